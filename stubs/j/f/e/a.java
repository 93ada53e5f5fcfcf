// Stand-in for RxHttp's file cookie store (minified j.f.e.a): an OkHttp CookieJar kept in one file,
// one cookie a line: name, value, expiresAt, domain, path, secure, httpOnly, hostOnly (tab separated).
package j.f.e;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public a(File file) {
        this.file = file;
        if (!file.isFile()) return;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t", -1);
                if (f.length < 8) continue;
                Cookie.Builder b = new Cookie.Builder().name(f[0]).value(f[1])
                        .expiresAt(Long.parseLong(f[2])).path(f[4]);
                if ("1".equals(f[7])) b.hostOnlyDomain(f[3]); else b.domain(f[3]);
                if ("1".equals(f[5])) b.secure();
                if ("1".equals(f[6])) b.httpOnly();
                cookies.add(b.build());
            }
        } catch (IOException | RuntimeException e) {
            Log.w("CookieJar", "unreadable cookie file " + file, e);
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie c : list) {
            cookies.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
            cookies.add(c);
        }
        StringBuilder sb = new StringBuilder();
        for (Cookie c : cookies) {
            // Session cookies stay in memory only.
            if (!c.persistent() || c.expiresAt() < System.currentTimeMillis()) continue;
            sb.append(c.name()).append('\t').append(c.value()).append('\t').append(c.expiresAt()).append('\t')
                    .append(c.domain()).append('\t').append(c.path()).append('\t').append(c.secure() ? 1 : 0).append('\t')
                    .append(c.httpOnly() ? 1 : 0).append('\t').append(c.hostOnly() ? 1 : 0).append('\n');
        }
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("CookieJar", "cannot write " + file, e);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        cookies.removeIf(c -> c.expiresAt() < now);
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.matches(url)) out.add(c);
        }
        return out;
    }
}
