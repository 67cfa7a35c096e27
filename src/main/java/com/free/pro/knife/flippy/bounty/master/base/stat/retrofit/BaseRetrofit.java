/*
 * Builds and caches two shared Retrofit instances: one for the reward service with 60-second
 * timeouts and no connection retry, and one for statistics with 15-second timeouts, a
 * RetryInterceptor and connection retry on. Each getter creates its instance on first call under
 * double-checked locking on the class, and later calls return that same object. Base URLs come
 * from the system properties reward.base.url and stat.base.url, falling back to the release
 * addresses. Both instances use the RxJava call adapter and the default HttpConverterFactory, so
 * they share response parsing.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.retrofit;

import com.free.pro.knife.flippy.bounty.master.base.net.http.converter.HttpConverterFactory;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.interceptor.RetryInterceptor;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class BaseRetrofit {
    /**
     * 开发服务地址
     */
    private static final String BASE_URL_DEBUG = "http://dev.example:34043";
    /**
     * 外网正式服务地址
     */
    private static final String BASE_URL_RELEASE = "https://reward.example";

    public static final String STATISTICS_URL_DEBUG   = "https://stat.example";
    public static final String STATISTICS_URL_RELEASE = "https://stat.example";

    /**
     * These fields are volatile so that the unlocked null check in each getter sees a fully built
     * instance published by another thread.
     */
    private static volatile Retrofit statisticsRetrofit;
    private static volatile Retrofit sLongRetrofit;


    /**
     * Assigned only inside getStatisticsRetrofit, and holds the OkHttpClient that the statistics
     * Retrofit uses.
     */
    private static OkHttpClient client;

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new BaseRetrofit.TrustAllCerts()}, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return sSLSocketFactory;
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops a thread that
     * waited on the lock from building a second instance.
     */
    public static Retrofit getLongRetrofit() {
        if (sLongRetrofit == null) {
            synchronized (BaseRetrofit.class) {
                if (sLongRetrofit == null) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    // With retryOnConnectionFailure(false), OkHttp does not retry a failed
                    // connection, so callers see connection errors directly after waiting up to 60
                    // seconds per phase.
                    OkHttpClient okHttpClient
                            = new OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(false)
                            .build();
                    sLongRetrofit = new Retrofit.Builder()
                            .baseUrl(System.getProperty("reward.base.url", BASE_URL_RELEASE))
                            .client(okHttpClient)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .addConverterFactory(HttpConverterFactory.createDefault()).build();
                }
            }
        }
        return sLongRetrofit;
    }

    /**
     * Uses the same class lock as getLongRetrofit, so the first creation of either instance blocks
     * the first creation of the other.
     */
    public static Retrofit getStatisticsRetrofit() {
        if (statisticsRetrofit == null) {
            synchronized (BaseRetrofit.class) {
                if (statisticsRetrofit == null) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    // RetryInterceptor is added before the logging interceptor, so it wraps
                    // logging. Each call it makes to proceed therefore passes through logging
                    // again.
                    client = new OkHttpClient.Builder()
                            .addInterceptor(new RetryInterceptor(new RetryInterceptor.Builder()))
                            .addInterceptor(logging)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build();
                    statisticsRetrofit = new Retrofit.Builder()
                            .baseUrl(System.getProperty("stat.base.url", STATISTICS_URL_RELEASE))
                            .client(client)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .addConverterFactory(HttpConverterFactory.createDefault()).build();
                }
            }
        }
        return statisticsRetrofit;
    }

    public static class TrustAllCerts implements X509TrustManager {

        private TrustAllCerts() {
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        private TrustAllHostnameVerifier() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
}
