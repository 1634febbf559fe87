/*
 * Checks that TextBoldTransformUtil.apply with an empty filter returns the text unchanged and
 * attaches no StyleSpan anywhere in it, so nothing is marked bold.
 */
package mtc.android.drill.utils;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextBoldTransformUtilTest {

    @Test
    public void anEmptyFilterLeavesTheTextPlain() {
        Spanned text = TextBoldTransformUtil.apply("hello", "");

        assertEquals("hello", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), StyleSpan.class).length);
    }
}
