/*
 * Exercises sign-in and sign-out of the user repository. It runs against a local server that
 * answers the token, user and userinfo paths with canned JSON, and against the app's own user
 * cache. setUp builds a fresh server and repository for each test, and the same UserService proxy
 * fills both service slots of the constructor. Each test checks the terminal event of the returned
 * observable and what email the cache holds afterwards.
 */
package mtc.android.drill.data.repository.datasource;

import static mtc.android.drill.Screens.app;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.cache.serializer.LanguageUserSerializer;
import mtc.android.drill.data.entity.mapper.LanguageEntityMapper;
import mtc.android.drill.data.exception.MembershipRecordNumberNotFound;
import mtc.android.drill.data.service.LoginService;
import mtc.android.drill.data.service.UserService;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class UserDataRepositoryTest {
    private LocalServer server;
    private UserCache userCache;
    private UserDataRepository repository;

    @Before
    public void setUp() throws IOException {
        server = new LocalServer();
        // The token and user bodies are shared by every test. The userinfo body is put by each
        // test, so the test chooses which account comes back.
        server.bodies.put("/oauth2/token", "{\"access_token\": \"token-1\"}");
        server.bodies.put("/language/user", "{\"displayName\": \"Sample Tester\"}");
        userCache = app().getApplicationComponent().userCache();
        UserService userService = server.service(UserService.class);
        repository = new UserDataRepository(server.service(LoginService.class), userService, userService,
                new LanguageUserSerializer(), new LanguageEntityMapper(), userCache);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void anAccountWithoutAMembershipRecordNumberIsRefusedWhateverItsName() {
        // The account is otherwise complete, but its mrn is null. That must end in
        // MembershipRecordNumberNotFound, and no email may be cached.
        server.bodies.put("/userinfo",
                "{\"user\": {\"emailAddress\": \"tester@example.org\", \"mrn\": null, \"name\": \"Sample Tester\"}}");
        TestSubscriber<Object> subscriber = new TestSubscriber<>();

        repository.requestUserData("code-1").subscribe(subscriber);

        // awaitTerminalEvent blocks until the observable errs or completes, so the assertions run
        // only after the whole request chain has ended.
        subscriber.awaitTerminalEvent();
        subscriber.assertError(MembershipRecordNumberNotFound.class);
        assertNull(userCache.getEmail());
    }

    @Test
    public void clearingTheSignedInUserCompletes() {
        userCache.putEmail("tester@example.org");
        TestSubscriber<Object> subscriber = new TestSubscriber<>();

        repository.clearLoggedUser().subscribe(subscriber);

        // There is no await here: the test expects clearLoggedUser to have completed by the time
        // subscribe returns, and the email it put must be gone.
        subscriber.assertCompleted();
        assertNull(userCache.getEmail());
    }
}
