/*
 * Entry view contract: route to language selection or card content, or enable login.
 */
package mtc.android.drill.view;

public interface MainView {
    void navigateToFirstLanguageSelection();
    void navigateToCardContent();
    void enableLogin();
}
