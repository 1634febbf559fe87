package mtc.android.drill;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** What the app's screen tests share: the application, free disk space, a clean bus, waiting. */
public final class Screens {
    private Screens() {
    }

    public static DrillApplication app() {
        return (DrillApplication) RuntimeEnvironment.getApplication();
    }

    /** The bus outlives a test; the phone has room for the audio. */
    public static void reset() {
        EventBus.getDefault().removeAllStickyEvents();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
    }

    /**
     * Runs the main thread, its clock going on 100 ms a step, until the condition holds; background
     * work (io scheduler, server) runs in real time.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
