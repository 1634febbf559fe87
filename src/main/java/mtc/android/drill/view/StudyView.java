/*
 * Study screen contract: shuffle, toggles for audio autoplay and romanization, a display
 * preference, rendering from a start position, and scrolling to a position.
 */
package mtc.android.drill.view;

import java.util.List;

import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.DisplayPreference;

public interface StudyView {

    void shuffleCards();

    void setAudioAutoplayEnabled(boolean enabled);

    void setRomanizationEnabled(boolean enabled);

    void setDisplayPreference(DisplayPreference preference);

    void renderEntries(int position, List<CardModel> models);

    void scrollTo(int position);
}
