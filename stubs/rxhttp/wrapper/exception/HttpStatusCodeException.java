package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for RxHttp's HttpStatusCodeException (RxHttp is not served): an answer outside
 * 200-299. The localized message is the status code, the result the answer's body.
 */
public class HttpStatusCodeException extends IOException {
    public final int statusCode;
    public final String result;

    public HttpStatusCodeException(Response response) throws IOException {
        super(response.message());
        statusCode = response.code();
        ResponseBody body = response.body();
        result = body == null ? "" : body.string();
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }

    public String getResult() {
        return result;
    }
}
