/*
 * Robolectric tests of the adapter for pairs that can be downloaded, shown in a small 320 by 150
 * list. Setup renders twenty English pairs, each told apart by its target locale, and records
 * every pair the listener reports. One test checks that a tap on a row from before a re-render is
 * dropped. The other checks that a row showing download progress, once scrolled away and reused
 * for another pair, goes back to showing its download button.
 */
package mtc.android.drill.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.model.TranslationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvailableLanguageAdapterTest {
    private final AvailableLanguageAdapter adapter = new AvailableLanguageAdapter();
    private final List<TranslationModel> entries = new ArrayList<>();
    /**
     * Each reported model is recorded as its toString, so tests can count the taps that got
     * through.
     */
    private final List<String> selected = new ArrayList<>();
    private RecyclerView list;

    /** Twenty pairs in a list three rows high. */
    @Before
    public void setUp() {
        Screens.reset();
        list = Screens.list(adapter, 320, 150);
        // The listener is attached before any entries are rendered.
        adapter.setLanguageSelectListener((model, position) -> selected.add(model.toString()));
        for (int i = 0; i < 20; i++) {
            entries.add(TranslationModel.builder().fromName("English").toName("Language " + i)
                    .fromLocale("en_US").toLocale("l" + i).build());
        }
        adapter.renderEntries(entries);
        Screens.settle(list, 320, 150);
    }

    @Test
    public void aTapWhileTheListIsRefreshedIsIgnored() {
        // The button is captured before renderEntries runs again with the same list, so the click
        // below lands on a row from the earlier render.
        View download = list.getChildAt(0).findViewById(R.id.download);
        adapter.renderEntries(entries);

        download.performClick();

        assertTrue(selected.isEmpty());
        // After a fresh layout the first row is current again, and one tap is recorded exactly
        // once.
        Screens.settle(list, 320, 150);
        list.getChildAt(0).findViewById(R.id.download).performClick();
        assertEquals(1, selected.size());
    }

    @Test
    public void aRowReusedForAnotherPairShowsItsDownloadButton() {
        View spinning = list.getChildAt(0);
        // Puts the first row into its downloading state.
        adapter.showDownloadProgress(list.getChildViewHolder(spinning));

        for (int i = 0; i < 4; i++) {
            // Four scrolls of 48 pixels, 192 in all, move the first row off screen so it is reused
            // for adapter position 7.
            list.scrollBy(0, 48);
        }

        assertEquals(7, list.getChildAdapterPosition(spinning));
        // After rebinding, the reused row shows the download button and hides the progress bar, so
        // the spinner does not carry over to the new pair.
        assertEquals(View.VISIBLE, spinning.findViewById(R.id.download).getVisibility());
        assertEquals(View.GONE, spinning.findViewById(R.id.progress_bar).getVisibility());
    }
}
