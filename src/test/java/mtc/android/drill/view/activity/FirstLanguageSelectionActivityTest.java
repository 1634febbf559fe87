package mtc.android.drill.view.activity;

import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import mtc.android.drill.BackEnd;
import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.presenter.FirstLanguageSelectionPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FirstLanguageSelectionActivityTest extends BackEnd {
    private ActivityController<FirstLanguageSelectionActivity> controller;
    private FirstLanguageSelectionActivity activity;

    /** The member, signed in, opens the screen; it lists all the pairs once they have come in. */
    @Before
    public void open() throws Exception {
        Screens.signIn("member-1");
        controller = Robolectric.buildActivity(FirstLanguageSelectionActivity.class).setup();
        activity = controller.get();
        waitUntil(() -> container(R.id.all_languages_container).getChildCount() > 0);
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private ViewGroup container(int id) {
        return (ViewGroup) activity.findViewById(id);
    }

    @Test
    public void closingTheScreenCancelsItsRequestForTheSuggestedPairs() throws Exception {
        FirstLanguageSelectionPresenter presenter = activity.presenter;
        controller.pause().stop().destroy();
        controller = null;
        assertTrue(Screens.cancelled(presenter, "getUserInfoUseCase"));
    }
}
