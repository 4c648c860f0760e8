/*
 * Assembles an RxNet step by step: created() wraps a new empty instance, and each with-method
 * writes one field into it and returns the builder for chaining. init() registers the result as
 * the global configuration. build() returns that same instance rather than a copy, so with-calls
 * made after build or init still change the registered object.
 */
package com.telneria.xxp.network.rx;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RxNetBuilder {
    private RxNet rxNet;

    private RxNetBuilder() {
        rxNet = new RxNet();
    }

    public static RxNetBuilder created() {
        return new RxNetBuilder();
    }


    public RxNetBuilder withIsDebug(boolean isDebug) {
        rxNet.setIsDebug(isDebug);
        return this;
    }

    public RxNetBuilder withBaserUrl(String baserUrl) {
        rxNet.setBaserUrl(baserUrl);
        return this;
    }

    public RxNetBuilder withOkHttpClient(OkHttpClient okHttpClient) {
        rxNet.setOkHttpClient(okHttpClient);
        return this;
    }

    public RxNetBuilder withSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        rxNet.setSslSocketFactory(sslSocketFactory);
        return this;
    }

    /**
     * Copies the varargs into a new list and replaces any list set before; calling it with no
     * paths stores an empty list, not null.
     */
    public RxNetBuilder withCertificatePath(String... certificatePathList) {
        List<String> list = new ArrayList<>();
        for (String path : certificatePathList) {
            list.add(path);
        }
        rxNet.setCertificatePath(list);
        return this;
    }

    public RxNetBuilder withNetCallback(NetCallback netCallback) {
        rxNet.setNetCallback(netCallback);
        return this;
    }

    public RxNetBuilder withApplication(Application application) {
        rxNet.setApplication(application);
        return this;
    }

    /**
     * Follows the same copy-and-replace rule as withCertificatePath, so each call drops the
     * interceptors passed earlier.
     */
    public RxNetBuilder withInterceptors(Interceptor... interceptors) {
        List<Interceptor> list = new ArrayList<>();
        for (Interceptor interceptor : interceptors) {
            list.add(interceptor);
        }
        rxNet.setInterceptors(list);
        return this;
    }

    public RxNet build() {
        return rxNet;
    }


    /*
    初始化
     */
    public void init() {
        // Overwrites any configuration registered before, so the last builder to call init wins.
        RxNet.init(build());
    }
}
