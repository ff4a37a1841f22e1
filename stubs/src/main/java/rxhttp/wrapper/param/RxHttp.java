// Stand-in for RxHttp's generated RxHttp class (not the real library): posts a form with OkHttp
// on Schedulers.io() and parses the JSON reply with Gson. A url without a host resolves against
// ApiConfig.baseUrl. The system property rxhttp.redirect (or environment variable RXHTTP_REDIRECT), e.g.
// http://127.0.0.1:8080, sends requests for api.example and api.leafone.cn to that address.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import wukong.paradice.thric.model.ApiConfig;

/**
 * Each reply is cached only under REQUEST_NETWORK_FAILED_READ_CACHE, in a file named by the MD5 of
 * the URL and form fields, leaving out excluded keys. That file is returned when the call throws
 * or answers with a non-2xx code. After each write, the folder keeps the newest files while their
 * total size fits within cacheMaxSize and deletes the rest.
 */
public class RxHttp {
    private static final List<String> REDIRECTED_HOSTS = Arrays.asList("api.example", "api.leafone.cn");
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;

    private final String url;
    private final List<String[]> form = new ArrayList<>();

    private RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url);
    }

    public RxHttp add(String key, Object value) {
        form.add(new String[]{key, String.valueOf(value)});
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        HttpUrl httpUrl = HttpUrl.get(ApiConfig.baseUrl).resolve(url);
        FormBody.Builder body = new FormBody.Builder();
        HttpUrl.Builder key = httpUrl.newBuilder();
        for (String k : RxHttpPlugins.excludeCacheKeys) key.removeAllQueryParameters(k);
        StringBuilder cacheKey = new StringBuilder(key.build().toString());
        for (String[] p : form) {
            body.add(p[0], p[1]);
            if (!RxHttpPlugins.excludeCacheKeys.contains(p[0])) cacheKey.append('&').append(p[0]).append('=').append(p[1]);
        }
        File cache = RxHttpPlugins.cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
                ? new File(RxHttpPlugins.cacheDir, ByteString.encodeUtf8(cacheKey.toString()).md5().hex()) : null;
        String redirect = System.getProperty("rxhttp.redirect", System.getenv("RXHTTP_REDIRECT"));
        if (redirect != null && REDIRECTED_HOSTS.contains(httpUrl.host())) {
            HttpUrl to = HttpUrl.get(redirect);
            httpUrl = httpUrl.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        if (debug) Log.d("RxHttp", "POST " + httpUrl + " " + cacheKey);
        String text;
        try (Response response = client.newCall(new Request.Builder().url(httpUrl).post(body.build()).build()).execute()) {
            text = response.body().string();
            if (debug) Log.d("RxHttp", response.code() + " " + text);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + httpUrl);
        } catch (IOException e) {
            if (cache == null || !cache.exists()) throw e;
            try (BufferedSource in = Okio.buffer(Okio.source(cache))) {
                return in.readUtf8();
            }
        }
        if (cache != null) writeCache(cache, text);
        return text;
    }

    private static void writeCache(File file, String text) {
        file.getParentFile().mkdirs();
        try {
            Okio.buffer(Okio.sink(file)).writeUtf8(text).close();
        } catch (IOException e) { // a reply that cannot be cached is still the reply
            return;
        }
        File[] files = file.getParentFile().listFiles();
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long size = 0;
        for (File f : files) if ((size += f.length()) > RxHttpPlugins.cacheMaxSize) f.delete();
    }
}
