/*
 * Robolectric tests of the adapter for downloaded locales, shown in a 320 by 480 list. Each row's
 * delete button serves two purposes. In normal mode a tap reports that row's locale for removal at
 * once. In multi-delete mode a tap marks the row, and deleteSelectedLocales reports every marked
 * locale. Every call to the delete listener is recorded, so each test's final assertion describes
 * every deletion in order. The tests check that marks do not survive mode changes and removals,
 * and that taps on rows from before a re-render are dropped.
 */
package mtc.android.drill.view.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.model.LocaleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleAdapterTest {
    private final LocaleAdapter adapter = new LocaleAdapter();
    private final LocaleModel japanese = locale("Japanese", true);
    private final LocaleModel russian = locale("Russian", false);
    private final LocaleModel spanish = locale("Spanish", true);
    private final List<LocaleModel> locales = Arrays.asList(japanese, russian, spanish);
    /**
     * Each reported list is copied, so the record keeps the list as it was passed even if the
     * adapter changes it later.
     */
    private final List<List<LocaleModel>> deleted = new ArrayList<>();
    private RecyclerView list;

    private static LocaleModel locale(String to, boolean audioComplete) {
        // The id is the length of the name: Japanese gets 8, while Russian and Spanish both get 7.
        return LocaleModel.builder().id(to.length()).fromName("English").toName(to).fromLocale("en_US")
                .toLocale(to).content(Collections.emptyMap()).filesDirectory("").audioDownloadComplete(audioComplete)
                .build();
    }

    private void settle() {
        Screens.settle(list, 320, 480);
    }

    private void tapDelete(int position) {
        // The holder is looked up by adapter position at the moment of the tap, and the list is
        // settled afterwards so the next lookup sees the new layout.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.delete).performClick();
        settle();
    }

    /** Japanese (selected), Russian (its audio still downloading) and Spanish. */
    @Before
    public void setUp() {
        Screens.reset();
        list = Screens.list(adapter, 320, 480);
        // These listeners get empty bodies; only deletions are recorded.
        adapter.setOnActivateDeleteLocaleListener(selected -> { });
        adapter.setOnSelectLocaleListener(locale -> { });
        adapter.setOnDeleteLocaleListener(locales -> deleted.add(new ArrayList<>(locales)));
        adapter.renderEntries(locales);
        adapter.setSelected(japanese);
        settle();
    }

    @Test
    public void aMarkLeftFromAnEarlierDeleteModeDoesNotOutliveARemovedDownload() {
        adapter.setMultiDeleteActive(true);
        settle();
        // Marks Spanish while multi-delete mode is on.
        tapDelete(2);
        adapter.setMultiDeleteActive(false);
        settle();
        // Back in normal mode, this tap removes Russian straight away and produces the first
        // recorded deletion.
        tapDelete(1);
        adapter.setMultiDeleteActive(true);
        settle();
        tapDelete(1);
        // The expected record is Russian alone, then Spanish alone. The direct removal must not
        // take the earlier mark with it, and the final delete must report nothing besides Spanish.
        adapter.deleteSelectedLocales();

        assertEquals(Arrays.asList(Arrays.asList(russian), Arrays.asList(spanish)), deleted);
    }

    @Test
    public void aTapWhileTheListIsRefreshedIsIgnored() {
        // The button is captured before re-rendering the same list, so the tap below comes from a
        // row of the earlier render.
        View removeDownload = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete);
        adapter.renderEntries(locales);
        removeDownload.performClick();
        adapter.setMultiDeleteActive(true);
        settle();
        View mark = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete);
        adapter.renderEntries(locales);
        mark.performClick();
        settle();
        adapter.deleteSelectedLocales();

        // Exactly one deletion is recorded, and it is empty. Neither the stale removal nor the
        // stale mark counted.
        assertEquals(Arrays.asList(Arrays.asList()), deleted);
    }
}
