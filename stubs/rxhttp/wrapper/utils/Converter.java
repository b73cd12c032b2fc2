package rxhttp.wrapper.utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Stand-in for RxHttp's response converter (RxHttp is not served): the body's JSON read as type.
 */
public class Converter {
    public static final Gson GSON = new Gson();

    public static <R> R convert(okhttp3.Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        return GSON.fromJson(body == null ? "" : body.string(), type);
    }
}
