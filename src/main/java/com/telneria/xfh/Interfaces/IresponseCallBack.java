/*
 * Receives the outcome of one request: the body text wrapped in a JsonResponse, or the failure as
 * a ResponseThrowable.
 */
package com.telneria.xfh.Interfaces;

import com.telneria.xxp.network.rx.JsonResponse;
import com.telneria.xxp.network.rx.ResultExceptionUtils;

public interface IresponseCallBack {
    void onSuccess(JsonResponse jsonResponse);

    void onFail(ResultExceptionUtils.ResponseThrowable throwable);
}
