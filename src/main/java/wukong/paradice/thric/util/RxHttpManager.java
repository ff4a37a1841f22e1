/*
 * Sets up the shared HTTP stack. init configures RxHttp's global OkHttp client with a cookie
 * store, ten-second connect, read and write timeouts, debug logging and a disk cache, all under
 * the app's external cache directory. Requests that rely on this global setup need init to have
 * run first.
 */
package wukong.paradice.thric.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {
    //创建一个简单的OKHttp请求客户端
    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    //工具类的初始化代码，这里对RxHttp工具类进行初始化
    public static void init(Application application) {
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        //这里对RxHttp进行全局配置,非必须（也可单个请求配置）
        RxHttp.init(new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir)) //保存cookie
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        RxHttp.setDebug(true, true);

        //缓存全局配置，非必须（也可单个请求配置）
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        //参数剔除指定的key，以下设置可使得缓存(cacheKey)与时间无关
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
