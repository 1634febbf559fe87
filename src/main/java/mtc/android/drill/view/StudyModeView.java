/*
 * Study-mode contract: render cards from a start position, set a title, refresh one entry by
 * filename, and update the display state together with two navigation button enable flags.
 */
package mtc.android.drill.view;

import java.util.List;

import mtc.android.drill.model.CardModel;

public interface StudyModeView {

    /**
     * Display states passed to updateDisplayOptions.
     */
    enum DISPLAY {
        TARGET, BOTH, NATIVE
    }

    void renderEntries(int position, List<CardModel> models);

    void setContentTitle(String title);

    void updateDisplayOptions(DISPLAY state, boolean enableFirstNavButton, boolean enableSecondNavButton);

    void updateEntry(String filename);
}
