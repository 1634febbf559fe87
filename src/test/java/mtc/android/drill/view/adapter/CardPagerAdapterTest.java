/*
 * A Robolectric test of the card pager adapter inside a bare activity holding a 320 by 480
 * ViewPager. Each card points to a local audio file that does not exist yet. After the display
 * option is switched to TARGET, the first card hides its audio button. The file is then created
 * and notifyItemChanged is called with the file name and position 0. With no further layout pass,
 * the page already on screen must show the button.
 */
package mtc.android.drill.view.adapter;

import static mtc.android.drill.Screens.app;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;
import mtc.android.drill.view.StudyModeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardPagerAdapterTest {
    private ViewPager pager;

    private static CardModel card(String word, String translation, File audio) {
        return CardModel.builder().type(CardType.WORD).word(word).translation(translation)
                .alternateCharacters("").audioLocalPath(audio.getPath()).audioUrl("")
                .subphrases(new ArrayList<CardModel>()).build();
    }

    private void settle() {
        Screens.settle(pager, 320, 480);
    }

    /** The page on screen that shows the translation. */
    private View page(String translation) {
        // Pages are found among the pager's current children by their target text, not by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.target_text)).getText().toString().equals(translation)) {
                return page;
            }
        }
        // Fails the test when no attached page shows that translation.
        throw new AssertionError("no " + translation);
    }

    @Test
    public void audioDownloadedAfterTheOptionsChangedShowsOnTheCardOnScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new ViewPager(activity);
        activity.setContentView(pager, new ViewGroup.LayoutParams(320, 480));
        CardPagerAdapter adapter = new CardPagerAdapter(activity,
                new AudioPlayer(activity, app().getApplicationComponent().optionsCache()));
        pager.setAdapter(adapter);
        // The path is chosen, but the file is only created later in the test.
        File audio = new File(activity.getFilesDir(), "ohayo.mp3");
        adapter.setEntries(Arrays.asList(card("Good morning", "おはようございます", audio),
                card("hello", "こんにちは", new File(activity.getFilesDir(), "konnichiwa.mp3"))));
        settle();
        adapter.updateOptions(StudyModeView.DISPLAY.TARGET, false, false);
        settle();
        // While the file is missing, the audio button is hidden but still takes up its space.
        assertEquals(View.INVISIBLE, page("おはようございます").findViewById(R.id.audio).getVisibility());

        // createNewFile returns true only when the file did not exist before, which confirms the
        // earlier state.
        assertEquals(true, audio.createNewFile());
        // No settle() follows, so the page on screen must update in place.
        adapter.notifyItemChanged("ohayo.mp3", 0);

        assertEquals(View.VISIBLE, page("おはようございます").findViewById(R.id.audio).getVisibility());
    }
}
