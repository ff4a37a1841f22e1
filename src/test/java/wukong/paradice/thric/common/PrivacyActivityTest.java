/*
 * One stub server process serves the whole class. Each test points the app's requests either at it
 * or at a port where nothing listens, opens PrivacyActivity with a type extra, and reads the URL
 * its WebView loaded.
 */
package wukong.paradice.thric.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.await;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import wukong.paradice.thric.R;

/** The two policy pages, from the policy API or, when it cannot be reached, from assets. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * Set once in start() and read by the test that needs the live server.
     */
    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        port = ScreenSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        ScreenSupport.stopServer();
    }

    private static String shown(int type) {
        // The type extra chooses which page is shown, policy or user agreement.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        WebView webView = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        // setup() alone does not set the URL, so await runs the main looper for up to 5 s until
        // one is loaded.
        await(() -> web.getLastLoadedUrl() != null);
        return web.getLastLoadedUrl();
    }

    @Test
    public void eachPageIsTheOneThePolicyApiNames() {
        // Each test sets the redirect itself, because the other test changes the same system
        // property and test order is not fixed.
        ScreenSupport.redirectTo(port);
        assertEquals("http://api.example/m/page/privacy_policy.html", shown(PrivacyActivity.ShowPolicy));
        assertEquals("http://api.example/m/page/user_agreement.html", shown(PrivacyActivity.ShowUserAgreement));
    }

    @Test
    public void withTheServerDownEachPageComesFromAssets() throws Exception {
        // freePort closes its socket before returning, so nothing listens there, the request fails
        // and the asset page is loaded.
        ScreenSupport.redirectTo(ScreenSupport.freePort());
        assertEquals("file:///android_asset/privacy_policy.html", shown(PrivacyActivity.ShowPolicy));
        assertEquals("file:///android_asset/user_agreement.html", shown(PrivacyActivity.ShowUserAgreement));
    }
}
