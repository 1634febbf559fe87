/*
 * Contract for one searchable tab: filter by query, render cards and refresh one by filename,
 * report its title, toggle romanization and stop audio.
 */
package mtc.android.drill.view;

import java.util.List;

import mtc.android.drill.model.CardModel;

public interface SearchableTabView {

    void filterAdapter(String query);

    void renderEntries(List<CardModel> models);

    void updateEntry(String filename);

    String getTabTitle();

    void setRomanization(boolean enabled);

    void stopAudioPlayback();
}
