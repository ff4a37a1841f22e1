// Stand-in for RxHttp's CookieStore (not the real library): an OkHttp CookieJar that keeps the
// cookies of each host in a file of that folder.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSource;
import okio.Okio;

/**
 * Stores each host's cookies as one line each in a file named after the host. New cookies replace
 * stored ones with the same name and path. Expired cookies are dropped whenever the file is read.
 */
public class CookieStore implements CookieJar {
    private final File dir;

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> all = new ArrayList<>(cookies);
        for (Cookie old : read(url)) {
            boolean replaced = false;
            for (Cookie c : cookies) replaced |= c.name().equals(old.name()) && c.path().equals(old.path());
            if (!replaced) all.add(old);
        }
        StringBuilder text = new StringBuilder();
        for (Cookie c : all) text.append(c).append('\n');
        dir.mkdirs();
        try {
            Okio.buffer(Okio.sink(new File(dir, url.host()))).writeUtf8(text.toString()).close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : read(url)) if (c.matches(url)) result.add(c);
        return result;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File file = new File(dir, url.host());
        if (!file.exists()) return cookies;
        try (BufferedSource in = Okio.buffer(Okio.source(file))) {
            String line;
            while ((line = in.readUtf8Line()) != null) {
                Cookie c = Cookie.parse(url, line);
                if (c != null && c.expiresAt() > System.currentTimeMillis()) cookies.add(c);
            }
        } catch (IOException ignored) {
        }
        return cookies;
    }
}
