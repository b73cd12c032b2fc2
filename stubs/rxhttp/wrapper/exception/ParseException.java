package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for RxHttp's ParseException (RxHttp is not served): the server refused. The localized
 * message is the server's error code, the message its text.
 */
public class ParseException extends IOException {
    public final String errorCode;

    /**
     * Response ignored here; RxHttp's ParseException keeps its request details.
     */
    public ParseException(String errorCode, String message, Response response) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
