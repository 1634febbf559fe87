/*
 * The start: runs the app in Robolectric, which plays the phone. Not part of the app and not a test:
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * It starts the stand-in back end (stubs/server) on this machine, points the app at it, launches the
 * launcher activity and follows each activity the app starts. For each screen it writes a PNG under
 * target/screens/ and prints the texts shown. It plays the phone's part (the user's tap on "Sign in")
 * and the sign-in page's part (the page's redirect to the app's redirect URL with a code); everything
 * else is the app's own.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import mtc.android.drill.R;
import mtc.android.drill.view.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final String REDIRECT = "https://cdn.example/iosRedirect";
    private static StandInServer server;
    /**
     * This path is relative to the working directory the run starts in.
     */
    private final File screens = new File("target/screens");
    private int shot;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        // The property must be set before any activity is built, because the app reads its base
        // URL from it.
        System.setProperty("drill.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        // The data directory reports 100,000 blocks, 50,000 of them free and 50,000 available, so
        // any free-space check sees room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The loop ends when a screen starts no activity, and after five screens at most, so a
        // chain of redirects cannot loop forever.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(activity);
            View login = activity.findViewById(R.id.login);
            // The tap happens only when the button is actually shown.
            if (login != null && login.isShown()) {
                System.out.println("The user taps " + ((TextView) login).getText());
                login.performClick();
            }
            if (activity instanceof LoginActivity) {
                signIn((WebView) activity.findViewById(R.id.webview));
            }
            // This takes the activity this screen started; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** The sign-in page's part: it sends the browser to the app's redirect URL with a code. */
    private void signIn(WebView webView) throws Exception {
        System.out.println("Sign-in page: redirect to " + REDIRECT + "?code=member-start");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, REDIRECT + "?code=member-start");
        settle();
    }

    /** Lets the app's background work and its delayed steps run for a while. */
    private void settle() throws InterruptedException {
        // Thirty rounds advance the looper clock by 3 s in total. The sleeps give background
        // threads about 1.5 s of real time.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        write(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog can belong to an earlier screen, so only one owned by this activity is
        // written.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            write(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void write(View view, String name) throws Exception {
        // The two-digit counter keeps the files in the order they were taken, e.g.
        // "01-LoginActivity.png".
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        // createBitmap throws for a zero width or height, so the view must be laid out by then.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + file + ":");
        printTexts(view);
    }

    private void printTexts(View view) {
        // Recursion stops at TextViews. Only texts that are shown and not empty are printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
