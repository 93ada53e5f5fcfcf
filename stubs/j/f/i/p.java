// Stand-in for RxHttp's entry class (minified j.f.i.p): keeps the OkHttpClient every request goes through,
// the log switch, and a synchronous GET that applies the cache mode set in j.e_2.
package j.f.i;

import android.util.Log;

import java.io.IOException;
import java.util.Map;

import j.e_2;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class p {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean log;
    private static boolean logBody;

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** debug: log each request and its outcome; body: log response bodies too. */
    public static void p(boolean debug, boolean body) {
        log = debug;
        logBody = body;
    }

    /**
     * GET url with params as its query. On success the body is cached; when the network fails the
     * cached body is returned if there is one, else the failure is rethrown. Call off the main thread.
     */
    public static String get(String url, Map<String, String> params) throws IOException {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        }
        HttpUrl httpUrl = builder.build();
        if (log) Log.d("RxHttp", "GET " + httpUrl);
        try (Response response = client.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + httpUrl);
            String body = response.body().string();
            if (logBody) Log.d("RxHttp", body);
            e_2.write(httpUrl, body);
            return body;
        } catch (IOException e) {
            String cached = e_2.read(httpUrl);
            if (log) Log.d("RxHttp", "failed: " + e + (cached != null ? ", using cache" : ""));
            if (cached != null) return cached;
            throw e;
        }
    }
}
