/*
 * Settings screen callbacks for romanization state and visibility, plus the user's name, mission
 * and initials avatar.
 */
package mtc.android.drill.view;

public interface SettingsView {

    void enableRomanization(boolean enabled);

    void displayUserName(String fullname);

    void displayUserMission(String mission);

    void showRomanizationOption(boolean show);

    void displayUserInitialsAvatar(String initials);
}
