/*
 * Maps any throwable from a request to a ResponseThrowable carrying a numeric code and a fixed
 * message to show. HTTP errors keep their status code, while the local codes 1000 to 1003 mark
 * unknown, parse, network and timeout failures; they lie outside the HTTP status range, so the two
 * kinds never share a code.
 */
package com.telneria.xxp.network.rx;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request's failure into a ResponseThrowable with a code and a message to show.
 */
public class ResultExceptionUtils {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    /**
     * An HTTP error keeps its status as the code.
     */
    public static ResponseThrowable handleException(Throwable e) {
        // A failure that is already mapped passes through unchanged, so mapping it twice keeps its
        // first code.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            // The status comes from the HTTP response, so a 404 is reported with code 404.
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误");
        }
        // The checks run in order; a throwable that matches none of them, a null included, falls
        // through to UNKNOWN.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "网络连接超时");
        }
        // Gson's JsonSyntaxException extends JsonParseException, so a malformed body in
        // RetrofitClient's parsing ends up here with PARSE_ERROR.
        if (e instanceof JsonParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code, String message) {
            super(throwable);
            this.code = code;
            this.message = message;
        }

        /**
         * Returns the display message rather than the cause's text, so anything that logs or shows
         * getMessage gets that message.
         */
        @Override
        public String getMessage() {
            return message;
        }
    }
}
