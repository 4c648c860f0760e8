/*
 * Turns get and post calls into Observables over one Retrofit service built from RxNet's current
 * config. getApiService rebuilds that service, with a new OkHttp client, whenever
 * RxNet.getConfig() returns a different object, and it is synchronized so that concurrent callers
 * share one build. Each call fetches the body as a string, then wraps it in a JsonResponse or
 * parses it with Gson on an I/O thread, and delivers on the Android main thread. TLS trust comes
 * from RxNet's SSL socket factory, from its asset certificates, or from the system default.
 */
package com.telneria.xxp.network.rx;

import com.google.gson.Gson;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Sends requests with the config that RxNet publishes, to paths relative to its base URL. With a
 * null class an item is a JsonResponse holding the body text, else the body parsed by Gson; items
 * arrive on the main thread. A null map means none.
 */
public class RetrofitClient {
    /**
     * Created eagerly as the single instance; its service is built lazily, on the first request.
     */
    private static final RetrofitClient INSTANCE = new RetrofitClient();
    private final Gson gson = new Gson();
    /**
     * The config that the current apiService was built from, compared by identity.
     */
    private RxNet config;
    private ApiService apiService;

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public <T> Observable<T> getAsync(Class<T> clazz, String url, Map<String, String> params, Map<String, String> headers) {
        // Nothing is sent until the Observable is subscribed, and each subscription sends the
        // request again.
        return toResult(getApiService().get(url, orEmpty(params), orEmpty(headers)), clazz);
    }

    public <T> Observable<T> postAsync(Class<T> clazz, String url, Map<String, String> params, Map<String, String> headers) {
        return toResult(getApiService().post(url, orEmpty(params), orEmpty(headers)), clazz);
    }

    private <T> Observable<T> toResult(Observable<String> body, final Class<T> clazz) {
        // subscribeOn(io) runs the request and the parsing off the main thread;
        // observeOn(mainThread) delivers items and errors on it, so subscribers may touch views.
        return body.map(new Function<String, T>() {
            @Override
            public T apply(String text) {
                // With a class the body is parsed by Gson; a parse failure reaches onError as a
                // JsonParseException, which handleException maps to PARSE_ERROR.
                if (clazz != null) {
                    return gson.fromJson(text, clazz);
                }
                JsonResponse response = new JsonResponse();
                response.data = text;
                // Unchecked cast: with a null class the subscriber must expect JsonResponse items,
                // or it fails with ClassCastException where the item is used.
                return (T) response;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Map<String, String> orEmpty(Map<String, String> map) {
        // A fresh map for each call, so a caller's null never reaches Retrofit, which rejects a
        // null @QueryMap, @FieldMap or @HeaderMap.
        return map == null ? new HashMap<String, String>() : map;
    }

    /**
     * Built again whenever RxNet has published another config.
     */
    private synchronized ApiService getApiService() {
        RxNet rxNet = RxNet.getConfig();
        // Identity, not equals: a newly published config forces a rebuild even if its settings
        // match. RxNet.getConfig() must already return a config, since its base URL is read here.
        if (apiService == null || config != rxNet) {
            // The scalars converter yields the raw body as a String, so the Gson parsing happens
            // in toResult and not inside Retrofit.
            apiService = new Retrofit.Builder()
                    .baseUrl(rxNet.getBaserUrl())
                    .client(buildClient(rxNet))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Recorded only after a successful build, so a build that throws is tried again on the
            // next request.
            config = rxNet;
        }
        return apiService;
    }

    /**
     * RxNet's own client where it has one; else one with its interceptors that trusts its SSL
     * socket factory, or the certificates at its certificate paths in the application's assets.
     */
    private static OkHttpClient buildClient(RxNet rxNet) {
        // A client supplied by RxNet is used as it is, and the interceptors and certificate
        // settings below are then not applied.
        if (rxNet.getOkHttpClient() != null) {
            return rxNet.getOkHttpClient();
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (rxNet.getInterceptors() != null) {
            for (Interceptor interceptor : rxNet.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        try {
            if (rxNet.getSslSocketFactory() != null) {
                // The given factory is paired with the system's default trust manager, since
                // trustManager(null) starts from the platform's trust store.
                builder.sslSocketFactory(rxNet.getSslSocketFactory(), trustManager(null));
            } else if (rxNet.getCertificatePath() != null && !rxNet.getCertificatePath().isEmpty()) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) makes an empty key store, so only the listed asset certificates are
                // trusted, not the system's.
                keyStore.load(null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (String path : rxNet.getCertificatePath()) {
                    InputStream in = rxNet.getApplication().getAssets().open(path);
                    // Each asset path serves as the certificate's alias, so the paths must be
                    // distinct or a later one replaces an earlier entry.
                    keyStore.setCertificateEntry(path, factory.generateCertificate(in));
                    in.close();
                }
                X509TrustManager trustManager = trustManager(keyStore);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{trustManager}, null);
                builder.sslSocketFactory(context.getSocketFactory(), trustManager);
            }
        } catch (Exception e) {
            // Any key store, certificate or asset failure becomes an unchecked exception, thrown
            // out of getApiService on the caller's thread before any request is sent.
            throw new IllegalStateException("SSL setup failed", e);
        }
        return builder.build();
    }

    /**
     * The trust manager of the given certificates, or the system's where there are none.
     */
    private static X509TrustManager trustManager(KeyStore keyStore) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // The cast takes the first manager to be an X509 one, as it is for the platform's default
        // algorithm.
        return (X509TrustManager) factory.getTrustManagers()[0];
    }

    interface ApiService {
        @GET
        Observable<String> get(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

        @FormUrlEncoded
        @POST
        Observable<String> post(@Url String url, @FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);
    }
}
