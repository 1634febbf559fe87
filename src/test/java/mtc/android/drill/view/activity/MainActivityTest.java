/*
 * Robolectric tests of how the launcher activity routes the user. With nobody signed in, it shows
 * a login button that opens LoginActivity. With a cached user, a saved locale whose audio is
 * complete, and matching foreign and native options, it starts CardContentActivity. That activity
 * is then built from the started intent, and the test checks its toolbar, its drawer, and the
 * single category in its navigation list.
 */
package mtc.android.drill.view.activity;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.data.Fixtures;
import mtc.android.drill.data.cache.serializer.LanguageUserSerializer;
import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.database.LocaleDataSource;
import mtc.android.drill.data.database.MySQLiteHelper;
import mtc.android.drill.data.entity.LanguageUserEntity;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.di.components.ApplicationComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void withoutSignedInUserOffersSignIn() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View login = activity.findViewById(R.id.login);
        // The button becomes visible only once the activity has decided that nobody is signed in,
        // so the test waits before clicking it.
        waitUntil(() -> login.getVisibility() == View.VISIBLE);

        login.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesToTheCardsWithTheirNavigation() throws Exception {
        ApplicationComponent component = app().getApplicationComponent();
        LanguageUserEntity user = new LanguageUserEntity();
        user.displayName = "Elder Smith";
        // The user is stored in serialized form through putLanguageUser, just as a real sign-in
        // would leave it.
        component.userCache().putLanguageUser(new LanguageUserSerializer().serialize(user));
        LocaleDataSource locales = new LocaleDataSource(new MySQLiteHelper(app()), new LocaleSerializer(),
                new LocaleEntityMapper());
        // save returns the row id, which is passed back as a string to mark that locale's audio as
        // fully downloaded.
        long id = locales.save("English", "Chinese", Fixtures.locale("en", "zh"));
        locales.setAudioDownloadCompleted(String.valueOf(id));
        // The options name the same pair as the saved locale, English as the foreign language and
        // Chinese as the native one.
        component.optionsCache().putForeignOption("English");
        component.optionsCache().putNativeOption("Chinese");

        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CardContentActivity.class.getName(), started.getComponent().getClassName());

        // Building the cards activity from the very intent the launcher started gives it the same
        // extras.
        ActivityController<CardContentActivity> controller =
                Robolectric.buildActivity(CardContentActivity.class, started).setup();
        final CardContentActivity cards = controller.get();
        Toolbar toolbar = (Toolbar) cards.findViewById(R.id.toolbar);
        assertEquals("Drill", toolbar.getTitle().toString());
        assertTrue(toolbar.isShown());
        assertTrue(cards.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        final RecyclerView categories = (RecyclerView) cards.findViewById(R.id.nav_view_container)
                .findViewById(R.id.recycler_view);
        // Categories load asynchronously; the fixture locale is expected to yield exactly one.
        waitUntil(() -> categories.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(0) would return nothing. The fixed 500 by 1000 bounds leave room for the row.
        categories.measure(0, 0);
        categories.layout(0, 0, 500, 1000);
        assertEquals("Pronouns Words", ((TextView) categories.getChildAt(0)).getText().toString());
        // The class has no @After, so the cards activity is torn down here.
        controller.pause().stop().destroy();
    }
}
