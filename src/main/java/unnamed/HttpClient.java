/*
 * Static holder for the OkHttp client and the debug flag, both read by each HttpRequest when it
 * runs.
 */
package unnamed;

import okhttp3.OkHttpClient;

/**
 * Requests to the library's server: get sends the parameters in the query, post in a form (a
 * multipart form once a file is added). Both go through the client given to init.
 */
public class HttpClient {
    /**
     * A plain client until init replaces it. A request reads this field when it executes, so it
     * uses whichever client was set by then.
     */
    public static OkHttpClient client = new OkHttpClient();
    /**
     * When true, each request logs its URL and parameters before it is sent.
     */
    public static boolean debug;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(url, true);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest(url, false);
    }
}
