/*
 * A clickable text span that passes its stored text to a listener when tapped, and draws in a
 * fixed color without an underline.
 */
package mtc.android.drill.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickSpan extends ClickableSpan {
    private OnClickListener mListener;
    private String mClickableText;
    private int textColor;
    public ClickSpan(OnClickListener listener,String clickableText, int textColor) {
        mListener = listener;
        mClickableText=clickableText;
        this.textColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes taps do nothing.
        if (mListener != null) {
            mListener.onClick(mClickableText);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {// override updateDrawState
        // The super call sets the default link color and underline first, so the two settings
        // below must come after it to replace them.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // set to false to remove underline
        ds.setColor(textColor);
    }
    public interface OnClickListener {
        void onClick(String clickableText);
    }
}
