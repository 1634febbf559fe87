/*
 * Starts one of three activities as the root of a fresh task. Each navigate method gets the target
 * activity's calling intent, adds the task flags through addIntentFlags, and starts it from the
 * given context. A null context turns the call into a no-op. The class is injected as a singleton
 * and holds no state.
 */
package mtc.android.drill.navigation;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.activity.FirstLanguageSelectionActivity;
import mtc.android.drill.view.activity.LoginActivity;

@Singleton
public class ActivityNavigator {

    /**
     * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. Together
     * they clear the existing back stack, so Back from the launched screen does not return to
     * earlier screens.
     */
    private void addIntentFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Inject
    public ActivityNavigator() {
    }

    public void navigateToCardContent(Context context) {
        // Without a context there is nothing to start from, so the call silently does nothing.
        if(context != null) {
            Intent intentToLaunch = CardContentActivity.getCallingIntent(context);
            addIntentFlags(intentToLaunch);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToLogin(Context context) {
        if(context != null) {
            Intent intentToLaunch = LoginActivity.getCallingIntent(context);
            addIntentFlags(intentToLaunch);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToFirstLanguageSelection(Context context) {
        if(context != null) {
            Intent intentToLaunch = FirstLanguageSelectionActivity.getCallingIntent(context);
            addIntentFlags(intentToLaunch);
            context.startActivity(intentToLaunch);
        }
    }
}
