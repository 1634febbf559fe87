package mtc.android.drill;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.activity.LoginActivity;
import mtc.android.drill.view.activity.MainActivity;
import mtc.android.drill.view.language_selection.DownloadLanguageFragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import rx.Subscription;

/** What the app's screen tests share: the application, free disk space, a clean bus, waiting. */
public final class Screens {
    private Screens() {
    }

    public static DrillApplication app() {
        return (DrillApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * The bus and the activities' statics outlive a test (a new process would start them afresh);
     * the phone has room for the audio.
     */
    public static void reset() {
        EventBus.getDefault().removeAllStickyEvents();
        MainActivity.firsttime = false;
        MainActivity.time = 0;
        MainActivity.rated = false;
        LoginActivity.languagedownload = false;
        try {
            // ButterKnife ignores clicks until the looper of an ended test would have let them again.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            // The field is static, hence the null receiver.
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // 100,000 blocks with 50,000 free and available, so checks for space before a download
        // pass.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
    }

    /** Signs a user of the stand-in back end in through the app's repository, as the login page's redirect does. */
    public static void signIn(String code) {
        // Blocks until the repository's stream ends. lastOrDefault(null) keeps an empty stream
        // from throwing.
        app().getApplicationComponent().userRepository().requestUserData(code).toBlocking().lastOrDefault(null);
    }

    /** The dialog fragment of the given class that the activity shows. */
    public static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        // Relies on the dialog being shown with its simple class name as tag. Gives null when it
        // isn't shown or has another tag.
        return type.cast(activity.getFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** The radio button with the given text, pressed as a finger presses it. */
    public static void press(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a RadioButton, or this cast fails.
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(text)) {
                button.setPressed(true);
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * A signed-in user's first visit to the card screen: it offers the initial download, the user
     * picks the pair (e.g. "Japanese (from English)") and confirms; it returns once the cards show.
     */
    public static ActivityController<CardContentActivity> cardsOf(String pair) throws Exception {
        ActivityController<CardContentActivity> controller = Robolectric.buildActivity(CardContentActivity.class).setup();
        CardContentActivity activity = controller.get();
        // Waits for the choices as well as the dialog, since the radio buttons fill in after it
        // appears.
        waitUntil(() -> dialog(activity, DownloadLanguageFragment.class) != null
                && ((ViewGroup) dialog(activity, DownloadLanguageFragment.class).getView()
                        .findViewById(R.id.selection_rg)).getChildCount() > 0);
        View view = dialog(activity, DownloadLanguageFragment.class).getView();
        press((ViewGroup) view.findViewById(R.id.selection_rg), pair);
        View confirm = view.findViewById(R.id.view_selection_confirmation);
        waitUntil(confirm::isShown);
        confirm.findViewById(R.id.download_btn).performClick();
        TextView total = (TextView) activity.findViewById(R.id.card_total_text);
        // The cards show once the total reads like "12 Cards" and the download dialog has gone.
        waitUntil(() -> total.getText().toString().matches("\\d+ Cards")
                && dialog(activity, DownloadLanguageFragment.class) == null);
        return controller;
    }

    /**
     * Whether the presenter's use case (the field of that name) has had its runs cancelled, as a
     * closed screen's presenter does so that no late answer reaches the released view.
     */
    public static boolean cancelled(Object presenter, String useCase) throws Exception {
        Field field = presenter.getClass().getDeclaredField(useCase);
        field.setAccessible(true);
        Field runs = UseCase.class.getDeclaredField("subscriptions");
        runs.setAccessible(true);
        // Depends on UseCase keeping its runs in a Subscription field named subscriptions.
        // Renaming that field breaks this reflective read.
        return ((Subscription) runs.get(field.get(presenter))).isUnsubscribed();
    }

    /**
     * Runs the main thread, its clock going on 100 ms a step, until the condition holds; background
     * work (io scheduler, server) runs in real time.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The 10 s limit is wall-clock time, not the looper's clock. The short sleep gives
        // background threads time between steps.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            // The condition is checked before the deadline, so one that holds on the last step
            // still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** A list of the adapter's rows in a plain activity's window of width by height pixels. */
    public static RecyclerView list(RecyclerView.Adapter<?> adapter, int width, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A fixed window size lets the list lay out only the rows that fit.
        activity.setContentView(list, new ViewGroup.LayoutParams(width, height));
        return list;
    }

    /** Runs the main thread (a click's debounce ends), then lays the view out at width by height. */
    public static void settle(View view, int width, int height) {
        // idle() runs only what is already due, without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
