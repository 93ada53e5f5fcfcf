// Stand-in for RxHttp's cache mode enum (minified j.f.b.b): only the mode the app uses.
package j.f.b;

public enum b {
    /** Ask the network first; when that fails, answer from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
