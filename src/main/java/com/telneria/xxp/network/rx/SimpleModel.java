/*
 * Sends a request for a URL with parameter and optional header maps, then hands the result to a
 * typed callback. The target class comes from the callback's generic type.
 */
package com.telneria.xxp.network.rx;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class SimpleModel<T> implements ISimpleModel<T> {
    @Override
    public void getData(String url, Map<String, String> hash, RxCallBack<T> callback) {
        // Delegates with a null header map.
        getData(url, hash, null, callback);
    }

    @Override
    public void getData(String url, Map<String, String> hash, Map<String, String> headMap, RxCallBack<T> callback) {
        Class<T> clazz = null;
        if (callback != null) {
            // This is a ParameterizedType only when the callback's class extends a generic
            // superclass with its type argument fixed; otherwise, or with a null callback, clazz
            // stays null.
            Type type = callback.getClass().getGenericSuperclass();//获取运行期类的父类类型
            if (type instanceof ParameterizedType) {
                //获取泛型类型的泛型参数
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                if (types != null && types.length > 0) {
                    clazz = (Class<T>) types[0];
                }
            }
        }
        // The subscriber is built from the callback.
        RetrofitClient.getInstance()
                .postAsync(clazz, url, hash, headMap)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }
}
