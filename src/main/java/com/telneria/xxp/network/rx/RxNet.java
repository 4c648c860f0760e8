/*
 * Holds the network settings (debug flag, Application, base URL, OkHttp client, SSL socket
 * factory, certificate paths, callback and interceptors) in one process-wide instance.
 * RxNetBuilder fills a fresh instance and registers it through the static init, and getConfig then
 * hands that instance to callers. Setters can still change fields after registration, and because
 * the instance is shared, every later getConfig caller sees those changes.
 */
package com.telneria.xxp.network.rx;

import android.app.Application;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RxNet {
    private boolean isDebug = false;
    /**
     * Written under the class lock by init(RxNet) but read without it in getConfig; volatile makes
     * the stored reference visible to those reads.
     */
    private static volatile RxNet rxNet = null;
    private Application application = null;
    private String baserUrl = null;
    private OkHttpClient okHttpClient = null;
    private SSLSocketFactory sslSocketFactory = null;
    private List<String> certificatePath = null;
    private NetCallback netCallback = null;
    private List<Interceptor> interceptors = null;

    /**
     * Callers must register an instance first through RxNetBuilder.init or RxNet.init; until then
     * the field is null and this throws.
     */
    public static RxNet getConfig() {
        if (rxNet == null) {
            throw new RuntimeException("RxNet框架尚未初始化");
        }
        return rxNet;
    }

    /**
     * Replaces any earlier instance, and passing null makes getConfig throw again.
     */
    public static synchronized void init(final RxNet rxNet) {
        RxNet.rxNet = rxNet;
    }

    public boolean isIsDebug() {
        return isDebug;
    }

    public void setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Instance method despite the name: it only sets the application field, exactly as
     * setApplication does.
     */
    public void init(Application application) {
        this.application = application;
    }

    public String getBaserUrl() {
        return baserUrl;
    }

    public void setBaserUrl(String baserUrl) {
        this.baserUrl = baserUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public List<String> getCertificatePath() {
        return certificatePath;
    }

    public void setCertificatePath(List<String> certificatePath) {
        this.certificatePath = certificatePath;
    }

    public NetCallback getNetCallback() {
        return netCallback;
    }

    public void setNetCallback(NetCallback netCallback) {
        this.netCallback = netCallback;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
