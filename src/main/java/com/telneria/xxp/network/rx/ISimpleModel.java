/*
 * Contract for fetching a URL with parameters, optionally with headers, and reporting the typed
 * result to an RxCallBack.
 */
package com.telneria.xxp.network.rx;

import java.util.Map;

public interface ISimpleModel<T> {
    void getData(String url, Map<String, String> hash, RxCallBack<T> callback);

    void getData(String url, Map<String, String> hash, Map<String, String> headMap, RxCallBack<T> callback);
}
