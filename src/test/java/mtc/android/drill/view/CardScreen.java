package mtc.android.drill.view;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mtc.android.drill.BackEnd;
import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the card screen's tests share: the back end, the screen on a downloaded pair, a finger. */
public abstract class CardScreen extends BackEnd {
    protected static final String JAPANESE = "Japanese (from English)";
    protected static final String SPANISH = "Spanish (from English)";
    protected ActivityController<CardContentActivity> controller;
    protected CardContentActivity activity;

    /** Lets the main thread finish what it was given (a click's debounce too), then closes. */
    @After
    public void close() throws Exception {
        // A test that closes the screen itself sets controller to null, and then there is nothing
        // left to close.
        if (controller == null) return;
        waitUntil(() -> true);
        controller.pause().stop().destroy();
    }

    /** A returning user (the first launch is over) opens the app on the pair's cards. */
    protected void open(String pair) throws Exception {
        // Marks the first launch as done; without it MainActivity treats the run as a first launch
        // and the drawer opens by itself.
        app().getSharedPreferences("FIRST", 0).edit().putBoolean("FIRST", false).commit();
        launch(pair);
    }

    /** Signs in, launches the app (MainActivity reads the "FIRST" flags), downloads the pair. */
    protected void launch(String pair) throws Exception {
        Screens.signIn("member-1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity is done once it starts its next activity; it is torn down and the cards
        // screen is built on its own.
        waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        main.pause().stop().destroy();
        controller = Screens.cardsOf(pair);
        activity = controller.get();
        // The pair is downloaded once the total reads like "4 Cards".
        waitUntil(() -> cardTotal().matches("\\d+ Cards"));
    }

    protected String cardTotal() {
        return ((TextView) activity.findViewById(R.id.card_total_text)).getText().toString();
    }

    /** The speed the user set for the audio, as the audio settings keep it. */
    protected static void playbackSpeed(float speed) {
        app().getApplicationComponent().optionsCache().playbackSpeed(speed);
    }

    /** The user takes a moment (leaving a view stops the audio and holds it back half a second). */
    protected static void aMoment() {
        // One second covers the half-second hold-back with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen's fragment of the given type, or one a fragment holds (the search's tabs). */
    protected <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            // The fragment list can hold null entries, and a child list can be null; both are
            // skipped.
            List<Fragment> children = fragment == null ? null : fragment.getChildFragmentManager().getFragments();
            for (Fragment child : children == null ? Collections.<Fragment>emptyList() : children) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The toolbar's navigation button: the drawer's, or in search the back arrow. */
    protected View toolbarButton() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no toolbar button");
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** A finger's tap: down, then up 50 ms later. */
    protected static void tap(View view) {
        tap(view, SystemClock.uptimeMillis());
    }

    /** Two taps, the second 100 ms after the first is lifted. */
    protected static void doubleTap(View view) {
        // First down at 0, up at 50; second down at 150, so the finger is lifted for 100 ms.
        long down = SystemClock.uptimeMillis();
        tap(view, down);
        tap(view, down + 150);
    }

    private static void tap(View view, long down) {
        // Taps the view's centre, in view coordinates.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's drag across the view, dx to the left and dy up, in 110 ms. */
    protected static void drag(View view, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        // Starts at 80% of the width and height so a leftward and upward drag has room inside the
        // view.
        float x = view.getWidth() * 0.8f, y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, each a tenth of the way, e.g. dx 200 moves x by 20 per step.
            // The up at 110 ms comes 10 ms after the last move.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
                    x - dx * i / 10, y - dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x - dx, y - dy, 0));
    }

    /**
     * As Screens.waitUntil, with the display drawing the window at each step: what moves by
     * animation at drawing time (the drawer sliding) goes on only then.
     */
    protected void drawUntil(Callable<Boolean> condition) throws Exception {
        View window = activity.getWindow().getDecorView();
        // A bitmap the window's size; the decor view must already be laid out, since createBitmap
        // throws on a zero width or height.
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            // Drawing at every step is what moves the drawer's animation on.
            window.draw(screen);
            return condition.call();
        });
    }

    /**
     * The file the audio device was handed and its speed, e.g. "en_US - ja_JP/konnichiwa.mp3 at
     * 0.75", read from the AudioPlayer's player before the device reports the end; "" if none.
     */
    protected static String playing(Object audioPlayer) throws Exception {
        Object player = field(audioPlayer, "player");
        // No player means nothing has been handed to the device yet.
        if (player == null) return "";
        // Only the parent folder's name and the file name are kept, e.g. "en_US -
        // ja_JP/konnichiwa.mp3".
        File file = new File(((android.net.Uri) field(field(player, "source"), "uri")).getPath());
        float speed = (Float) field(field(player, "playbackParameters"), "speed");
        return file.getParentFile().getName() + "/" + file.getName() + " at " + speed;
    }

    /** A field's value, where the app or the stand-in keeps it to itself. */
    protected static Object field(Object target, String name) throws Exception {
        // Walks up the superclasses, since getDeclaredField finds only fields the class itself
        // declares.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // Needed to read private fields.
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        // Reached only when no class up to Object declares the field.
        throw new NoSuchFieldException(name);
    }
}
