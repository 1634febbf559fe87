/*
 * Login screen callbacks: loading state, non-member error, reset, and two navigation targets.
 */
package mtc.android.drill.view;

public interface LoginView {
    void navigateToCardContent();

    void navigateToFirstLanguageSelection();

    void showLoading();

    void showNoneMemberError();

    void resetInitialLogin();
}
