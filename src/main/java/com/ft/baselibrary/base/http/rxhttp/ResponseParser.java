/*
 * Parses a response whose body is the Response wrapper with the requested type as its data, and
 * returns only the data. A status other than 1, or missing data, becomes a ParseException carrying
 * the server's error code and message, which ErrorInfo turns into a user message.
 */
package com.ft.baselibrary.base.http.rxhttp;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.utils.Converter;

/**
 * @Desc: 解析统一响应结构 Response 的 Parser
 */
public class ResponseParser<T> extends AbstractParser<T> {
    public ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }



    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        // 通过泛型解析实际数据
        final Response<T> data = (Response<T>) Converter.convert(response, ParameterizedTypeImpl.get(Response.class, mType));
        T t = data.getData();
        if (t == null && mType == String.class) {
            /*
             * 服务端可能只返回 message 而没有 data，
             * 此时把 message 作为数据返回，
             * 方便外部获取简单提示信息
             */
            t = (T) data.getMessage();
        }
        //返回码不等于1，说明数据不正确，抛出异常
        if (data.getStatus() != 1 || t == null) {
            // Also thrown when the status is 1 but the data is still null.
            throw new ParseException(data.getErrCode(), data.getMessage(), response);
        }
        return t;
    }
}
