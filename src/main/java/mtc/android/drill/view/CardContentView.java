/*
 * Contract that CardContentActivity implements so a presenter can push the card total and the
 * display and view preferences, start study mode, reveal the main layout, and show download,
 * storage or connection prompts.
 */
package mtc.android.drill.view;

import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.model.ViewPreference;

public interface CardContentView {
    void setCardTotal(int total);

    void startStudyMode();

    void showFeedback();

    void closeNavMenu();

    void setDisplayPreference(DisplayPreference pref);

    void setViewPreference(ViewPreference pref);

    void showInitialLanguageDownload();

    void showInsufficientStorage();

    void showInternetConnectionError();

    void setMainLayoutVisible();
}
