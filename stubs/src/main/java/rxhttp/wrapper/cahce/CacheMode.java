// Stand-in for RxHttp's CacheMode (not the real library; the package keeps its "cahce" spelling).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network; when that fails, answer with the last cached reply. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
