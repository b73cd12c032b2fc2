/*
 * Builds one request from a URL, ordered parameters and optional files, then turns it into a cold
 * Observable. Each subscription builds the OkHttp Request, sends it on an IO thread, rejects a
 * non-2xx status and hands the response to the chosen parser. build decides the shape: a query for
 * GET, a form body for POST, and a multipart body for POST once any file has been added.
 */
package unnamed;

import com.ft.baselibrary.base.http.rxhttp.ResponseParser;
import com.ft.baselibrary.base.http.rxhttp.Url;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * One request: parameters are added, then asObject / asList unwrap the server's answer through
 * ResponseParser, and asString gives the body as it came. The call runs when subscribed, on an IO
 * thread, with the member's token in the "token" header.
 */
public class HttpRequest {
    public final String url;
    public final boolean isGet;
    /**
     * Insertion order is kept, and adding the same key again replaces its value.
     */
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final Map<String, File> files = new LinkedHashMap<>();

    public HttpRequest(String url, boolean isGet) {
        // Any URL starting with "http", which includes "https", is used as is. Any other is
        // appended to Url.baseUrl with no separator added, so "/book/list" becomes Url.baseUrl
        // followed by "/book/list".
        this.url = url.startsWith("http") ? url : Url.baseUrl + url;
        this.isGet = isGet;
    }

    public HttpRequest add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public HttpRequest addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    /**
     * Options for this request, set in the block. This layer always sends the token header and the
     * parameters as added and hands a refusal to the error callback, so each option is in effect
     * already; the caller's own observeOn picks the thread of the answer.
     */
    public HttpRequest configure(Scheduler scheduler, Configurer configurer) {
        // The block runs at once, before any request is built or sent.
        configurer.configure(new Options());
        return this;
    }

    public interface Configurer {
        void configure(Options options);
    }

    public static class Options {
        public void autoAddHeader() {
        }

        public void autoAddParam() {
        }

        public void receiveErrorCallback() {
        }
    }

    public <T> Observable<T> asObject(Class<T> clazz) {
        // The parser's onParse unwraps the server's answer into the given class.
        return execute(new ResponseParser<T>(clazz)::onParse);
    }

    public <T> Observable<List<T>> asList(Class<T> clazz) {
        // ParameterizedTypeImpl builds the List type with clazz as its element, so the parser can
        // read a list of that class.
        return execute(new ResponseParser<List<T>>(ParameterizedTypeImpl.get(List.class, clazz))::onParse);
    }

    public Observable<String> asString() {
        // The body must be read inside the parser, because execute closes the response once the
        // parser returns.
        return execute(response -> response.body().string());
    }

    public <T> Observable<T> execute(Function<Response, T> parser) {
        // fromCallable sends nothing until something subscribes, and every new subscription sends
        // the request again.
        return Observable.fromCallable(() -> {
            if (HttpClient.debug) {
                Logger.log("HttpClient", url + " " + params);
            }
            // Try-with-resources closes the response after parsing, which frees the connection
            // even when the parser throws.
            try (Response response = HttpClient.client.newCall(build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes HttpStatusCodeException, which reaches the
                    // subscriber's onError.
                    throw new HttpStatusCodeException(response);
                }
                return parser.apply(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Request build() {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, so a bad address fails
        // when the request is built, inside the subscription.
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every parameter is written into all three builders, and the method then uses only the
        // one that fits. A null value is left out of all three.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() != null) {
                // Values go through String.valueOf, so Integer 3 is sent as "3".
                String value = String.valueOf(param.getValue());
                query.addQueryParameter(param.getKey(), value);
                form.add(param.getKey(), value);
                multipart.addFormDataPart(param.getKey(), value);
            }
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            // Each file part carries the file's own name and the generic binary media type.
            multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), file.getValue()));
        }
        Request.Builder builder = new Request.Builder();
        String token = UserSession.getToken();
        // The header is set only when the session has a non-empty token, so requests made before
        // login carry none.
        if (token != null && !token.isEmpty()) {
            builder.header("token", token);
        }
        if (isGet) {
            return builder.url(query.build()).build();
        }
        // A POST with key=1 and no files sends a form body. Adding one file switches to multipart,
        // which still carries key=1 as a text part.
        return builder.url(url).post(files.isEmpty() ? form.build() : multipart.build()).build();
    }
}
