/*
 * Stores OkHttp cookies on disk, one file per host, so they outlast the process. On a save it
 * reads the host's file, merges in the new cookies and rewrites the whole file. On a load it reads
 * the file and keeps only the cookies that match the request URL. Both public calls are
 * synchronized on the jar, so no two threads can interleave a read, merge and write.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.Okio;

/**
 * Cookies kept on disk, one file per host, one Set-Cookie line per cookie.
 */
public class DiskCookieJar implements CookieJar {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final File dir;

    public DiskCookieJar(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Keyed by name plus path, so a new cookie replaces a stored one with the same name and
        // path, while one with the same name on another path is kept as well. LinkedHashMap keeps
        // the first insertion's position: stored a and b, then a new a, give the lines new a and
        // then b.
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie cookie : read(url)) {
            kept.put(cookie.name() + cookie.path(), cookie);
        }
        for (Cookie cookie : cookies) {
            kept.put(cookie.name() + cookie.path(), cookie);
        }
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : kept.values()) {
            // Each cookie is written in its Set-Cookie text form, which read turns back into a
            // Cookie with Cookie.parse.
            lines.append(cookie).append('\n');
        }
        // Creating the directory on every save means the directory may be missing at start or
        // removed later.
        dir.mkdirs();
        // The host's file is overwritten in full. Expired cookies were already dropped by read, so
        // each save also removes them from disk.
        try (FileOutputStream out = new FileOutputStream(new File(dir, url.host()))) {
            out.write(lines.toString().getBytes(UTF_8));
        } catch (IOException e) {
            // A write failure is only logged, and the file is left as far as the write got.
            Logger.error("DiskCookieJar", String.valueOf(e));
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            // Cookie.matches checks domain, path and the secure flag against this request, so a
            // cookie with path /a is not sent to /b.
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * The host's cookies that have not expired.
     */
    public List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // The file is named by the exact host, so cookies from a.example.com and example.com live
        // in separate files.
        File file = new File(dir, url.host());
        if (!file.exists()) {
            return cookies;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The whole file is read, then split into lines. Blank or unparseable lines give null
            // from Cookie.parse and are skipped.
            for (String line : Okio.buffer(Okio.source(in)).readString(UTF_8).split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                // A cookie whose expiry is at or before now is left out, both here and in any
                // later save.
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException e) {
            // On a read failure the cookies read up to that point are returned.
            Logger.error("DiskCookieJar", String.valueOf(e));
        }
        return cookies;
    }
}
