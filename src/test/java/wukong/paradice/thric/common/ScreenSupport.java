package wukong.paradice.thric.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import wukong.paradice.thric.MainActivity;
import wukong.paradice.thric.R;

/**
 * What the screen tests share: waiting for worker threads and delayed posts, MainActivity's pages,
 * the next screen, and stubs/server/StubServer.java in its own process on a loopback port.
 */
public final class ScreenSupport {
    private static Process server;

    /** Runs the main looper, its clock included, until the condition holds (at most 5 s). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens MainActivity on page index (0..7) and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(int index, Class<T> type) {
        rearmClicks();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(index, false);
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no page " + type);
    }

    /** Starts the screen the activity asked for last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        rearmClicks();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * ButterKnife ignores clicks until a re-arm it posted has run; a test that ends before that
     * leaves the next tests' bound clicks dead, as the flag is static.
     */
    public static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The colour at the corner of the picture that Glide puts into the view. */
    public static int shownColour(ImageView view) {
        await(() -> view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** The colour of the placeholder picture that a row of data.db names. */
    public static int pictureColour(String url) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.replace("file:///android_asset/", ""))) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    /** Clicks the view below root whose text is the given one. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /** Sends the app's requests for its two fixed hosts to this loopback port. */
    public static void redirectTo(int port) {
        System.setProperty("rxhttp.redirect", "http://127.0.0.1:" + port);
    }

    /** Starts the stub server, sends the app's requests to it and returns its port. */
    public static int startServer() throws Exception {
        int port = freePort();
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StubServer.java",
                String.valueOf(port)).redirectErrorStream(true).start();
        // It prints one line once it listens.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        redirectTo(port);
        return port;
    }

    public static void stopServer() {
        server.destroy();
    }
}
