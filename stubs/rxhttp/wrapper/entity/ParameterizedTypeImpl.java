package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for RxHttp's ParameterizedTypeImpl (RxHttp is not served): rawType&lt;types&gt;.
 */
public class ParameterizedTypeImpl {
    public static ParameterizedType get(Type rawType, Type... types) {
        return (ParameterizedType) TypeToken.getParameterized(rawType, types).getType();
    }
}
