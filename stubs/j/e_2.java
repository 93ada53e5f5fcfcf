// Stand-in for RxHttp's cache setup (minified j.e_2): a response cache in a folder with a size bound,
// its default mode, and the parameter names left out of the cache key.
package j;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import j.f.b.b;
import okhttp3.HttpUrl;
import okio.ByteString;

public class e_2 {
    private static File dir;
    private static long maxSize;
    private static b mode;
    private static final Set<String> excluded = new HashSet<>();

    /** Cache responses in dir, at most maxSize bytes, with the given default mode. */
    public static synchronized void h(File cacheDir, long max, b cacheMode) {
        dir = cacheDir;
        maxSize = max;
        mode = cacheMode;
    }

    /** Query parameter names left out of the cache key. */
    public static synchronized void j(String... names) {
        excluded.addAll(Arrays.asList(names));
    }

    private static File file(HttpUrl url) {
        HttpUrl.Builder key = url.newBuilder();
        for (String name : excluded) key.removeAllQueryParameters(name);
        return new File(dir, ByteString.encodeUtf8(key.build().toString()).md5().hex());
    }

    /** The cached body for url, or null when there is none or the mode does not read the cache. */
    public static synchronized String read(HttpUrl url) {
        if (dir == null || mode != b.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
        File f = file(url);
        try {
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores body for url, then drops the oldest entries while the folder is over maxSize. */
    public static synchronized void write(HttpUrl url, String body) {
        if (dir == null) return;
        File f = file(url);
        try {
            dir.mkdirs();
            Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("RxHttpCache", "cannot write " + f, e);
            return;
        }
        File[] all = dir.listFiles();
        if (all == null) return;
        long total = 0;
        for (File x : all) total += x.length();
        Arrays.sort(all, Comparator.comparingLong(File::lastModified));
        for (File x : all) {
            if (total <= maxSize) break;
            if (x.equals(f)) continue;
            total -= x.length();
            x.delete();
        }
    }
}
