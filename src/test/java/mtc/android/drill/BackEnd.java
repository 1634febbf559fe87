package mtc.android.drill;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Tests of the app against the stand-in back end, started for the class on a free port of
 * 127.0.0.1 with the app pointed at it; each test starts as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackEnd {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        // Set after the server has started, so its port is known. The app reads this property for
        // its base URL.
        System.setProperty("drill.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs before every test, so statics and sticky events from the previous test don't carry
     * over.
     */
    @Before
    public void startProcess() {
        Screens.reset();
    }
}
