package com.telneria.xxp.network.rx;

/**
 * Receives one request's result. Subclass it with the result type, e.g. new RxCallBack<User>(){}:
 * SimpleModel reads that type argument to parse the body.
 */
public abstract class RxCallBack<T> {
    public abstract void onSucessed(T data);

    public abstract void onFailed(ResultExceptionUtils.ResponseThrowable throwable);
}
