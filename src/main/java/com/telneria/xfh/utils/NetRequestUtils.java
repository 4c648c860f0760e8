/*
 * Sends a GET or POST through RetrofitClient and reports either the body text or the failure to an
 * IresponseCallBack. Both methods pass a null class, so RetrofitClient wraps the raw body in a
 * JsonResponse instead of parsing it, and its items are delivered on the main thread.
 */
package com.telneria.xfh.utils;

import com.telneria.xfh.Interfaces.IresponseCallBack;
import com.telneria.xxp.network.rx.JsonResponse;
import com.telneria.xxp.network.rx.ResultExceptionUtils;
import com.telneria.xxp.network.rx.RetrofitClient;
import com.telneria.xxp.network.rx.RxCallBack;
import com.telneria.xxp.network.rx.RxUtils;

import java.util.Map;

/**
 * Requests whose body comes back as text in a JsonResponse.
 */
public class NetRequestUtils {
    public static void postRequest(Map<String, String> headers, String url, Map<String, String> params, IresponseCallBack callBack) {
        // The params go out as a form-encoded body here and as the query string in getRequest;
        // null headers or params are sent as empty maps.
        RetrofitClient.getInstance().postAsync(null, url, params, headers).subscribe(RxUtils.getJsonResponseSubscriber(toRxCallBack(callBack)));
    }

    public static void getRequest(Map<String, String> headers, String url, Map<String, String> params, IresponseCallBack callBack) {
        RetrofitClient.getInstance().getAsync(null, url, params, headers).subscribe(RxUtils.getJsonResponseSubscriber(toRxCallBack(callBack)));
    }

    /**
     * Adapts the caller's callback to the RxCallBack that RxUtils' subscriber takes; each outcome
     * goes straight to the caller's callback with nothing added.
     */
    private static RxCallBack<JsonResponse> toRxCallBack(final IresponseCallBack callBack) {
        return new RxCallBack<JsonResponse>() {
            @Override
            public void onSucessed(JsonResponse data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                callBack.onFail(throwable);
            }
        };
    }
}
