package mtc.android.drill.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static helpers for orientation, view margins and the free space of internal storage.
 */
public class AndroidUtils {

    /**
     * 1024 × 1024 = 1,048,576 bytes. So 100 MB is 104,857,600 bytes and 20 MB is 20,971,520 bytes.
     */
    private static final long MEGABYTE = 1024L * 1024L;

    /**
     * Below this much free space a language pair may still be downloaded, but only after the user
     * has been warned.
     */
    private static final long ENOUGH_STORAGE_BYTES = 100 * MEGABYTE;

    /**
     * Below this much free space nothing more is downloaded.
     */
    private static final long MINIMUM_STORAGE_BYTES = 20 * MEGABYTE;

    private AndroidUtils() {
    }

    public static boolean isOrientationInLandscape(Resources resources) {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Sets the margins, in pixels, of a view whose layout params are margin params, and asks for a
     * new layout so they take effect.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // If the view's params have no margins, the view is left unchanged and no layout is
        // requested.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * True while the internal storage (where the app's files directory lives) has at least 100 MB
     * free.
     */
    public static boolean hasEnoughStorage() {
        // From 20 MB up to just under 100 MB, this method and doesNotHaveStorage() both return
        // false.
        return availableInternalStorage() >= ENOUGH_STORAGE_BYTES;
    }

    /**
     * True when the internal storage has less than 20 MB free.
     */
    public static boolean doesNotHaveStorage() {
        return availableInternalStorage() < MINIMUM_STORAGE_BYTES;
    }

    /**
     * Free bytes available to the app on the data partition. The int-based StatFs calls are used
     * because the long ones need API 18.
     */
    @SuppressWarnings("deprecation")
    private static long availableInternalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // The cast happens before the multiply. For example, 2,000,000 blocks of 4096 bytes is
        // 8,192,000,000 bytes, which is past the int range and would overflow as an int product.
        return (long) stat.getAvailableBlocks() * stat.getBlockSize();
    }
}
