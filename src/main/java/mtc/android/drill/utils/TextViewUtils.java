package mtc.android.drill.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

/**
 * Makes only the first occurrence of searchText clickable.
 */
public class TextViewUtils {
    /**
     * Apply color and attach a click listener to the provided search text of the TextView
     */
    public static void clickify(TextView tv, String searchText, final ClickSpan.OnClickListener clickSpanListener) {
        CharSequence text = tv.getText();
        String contentText=tv.getText().toString();
        if (TextUtils.isEmpty(searchText) || TextUtils.isEmpty(contentText)){
            return;
        }
        int start = contentText.indexOf(searchText);
        int end = start + searchText.length();
        // start<0 means not found. The other checks guard the span bounds.
        if (start < 0 || start>end || end>contentText.length()){
            return;
        }
        ClickSpan clickableSpan = new ClickSpan(clickSpanListener, contentText.substring(start, end), Color.parseColor("#8834AB"));
        // If the text is already Spannable, the span is added in place so existing spans are kept.
        // Otherwise the text is copied into a new SpannableString.
        if (text instanceof Spannable) {
            ((Spannable) tv.getText()).setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString s = SpannableString.valueOf(contentText);
            s.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(s);
        }

        MovementMethod m = tv.getMovementMethod();
        // LinkMovementMethod is required for ClickableSpan clicks to be delivered.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    /**
     * Check if the TextView gets Ellipsized on the screen
     */
    public static void hasEllipsized(final TextView tv, final EllipsizeCallback callback){
        // This is posted so the check runs after layout; before that, getLayout() is null and the
        // line count is not known. The layout never has more lines than the maximum, so its last
        // line's ellipsis tells whether the text was cut.
        tv.post(new Runnable() {
            @Override
            public void run() {
                boolean isEllipsized = tv.getLayout() != null
                        && tv.getLayout().getEllipsisCount(tv.getLineCount() - 1) > 0;
                callback.ellipsized(isEllipsized);
            }
        });
    }
    public interface EllipsizeCallback {
        void ellipsized(boolean isEllipsized);
    }
}
