/*
 * Checks that the app runs under NOSApplication, and that a launch from the launcher shows page
 * 101, fetched from the stub server, in both the label and the page text.
 */
package nl.alvelia.teletekst;

import org.robolectric.RuntimeEnvironment;

import nl.alvelia.teletekst.activities.Main;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs once for the class, before any test starts.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.startStubServer();
    }

    @Test
    public void launcherOpensMainOnTheStartPageFromThePageService() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NOSApplication);
        Main main = AppTestSupport.launchMain().get();
        assertEquals("101", AppTestSupport.pageLabel(main));
        assertTrue(AppTestSupport.pageText(main).startsWith("NIEUWS INDEX 101"));
    }
}
