package com.telneria.xxp.network.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observers that hand a request's item to the callback's onSucessed and any error, mapped by
 * ResultExceptionUtils, to its onFailed.
 */
public class RxUtils {
    public static <T> Observer<T> getDefaultSubscriber(final RxCallBack<T> callBack) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                if (callBack != null) {
                    callBack.onSucessed(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callBack != null) {
                    callBack.onFailed(ResultExceptionUtils.handleException(e));
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * For requests made with no class, whose items are JsonResponse.
     */
    public static <T> Observer<T> getJsonResponseSubscriber(RxCallBack<JsonResponse> callBack) {
        return (Observer<T>) getDefaultSubscriber(callBack);
    }
}
