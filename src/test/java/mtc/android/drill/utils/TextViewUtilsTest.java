/*
 * Lays out two TextViews, each 100 pixels wide, limited to two lines and ellipsized at the end, in
 * a set-up activity: one is too long to fit and one is short. It then checks what
 * TextViewUtils.hasEllipsized reports for each.
 */
package mtc.android.drill.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TextViewUtilsTest {

    /**
     * Native graphics mode measures text for real, so where lines break and where the text is cut
     * depend on actual glyph widths.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void textCutAtItsMaxLinesIsReportedEllipsized() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView cut = new TextView(activity);
        cut.setMaxLines(2);
        cut.setEllipsize(TextUtils.TruncateAt.END);
        cut.setText("a sentence far too long for two lines of a narrow view, so its end is cut off");
        TextView whole = new TextView(activity);
        whole.setMaxLines(2);
        whole.setEllipsize(TextUtils.TruncateAt.END);
        whole.setText("short");
        ViewGroup.LayoutParams narrow = new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.addContentView(cut, narrow);
        // A copy of the same layout params, so each view holds its own instance.
        activity.addContentView(whole, new ViewGroup.LayoutParams(narrow));
        final List<Boolean> ellipsized = new ArrayList<>();

        // Results arrive through callbacks; idling the main looper for 100 ms lets layout and the
        // callbacks run, and the list keeps them in call order: true for the cut text, false for
        // the short one.
        TextViewUtils.hasEllipsized(cut, ellipsized::add);
        TextViewUtils.hasEllipsized(whole, ellipsized::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(Arrays.asList(true, false), ellipsized);
    }
}
