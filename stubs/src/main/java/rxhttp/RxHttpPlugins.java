// Stand-in for RxHttp's RxHttpPlugins (not the real library): holds the cache settings that
// rxhttp.wrapper.param.RxHttp applies.
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    public static File cacheDir;
    public static long cacheMaxSize;
    public static CacheMode cacheMode;
    public static List<String> excludeCacheKeys = Collections.emptyList();

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = Arrays.asList(keys);
    }
}
