package com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retries a call that fails to connect or answers with a server error, a few times with a pause.
 */
public class RetryInterceptor implements Interceptor {

    private final int maxRetries;

    private final long intervalMillis;

    public RetryInterceptor(Builder builder) {
        this.maxRetries = builder.maxRetries;
        this.intervalMillis = builder.intervalMillis;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IOException lastError = null;
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            if (attempt > 0) {
                try {
                    Thread.sleep(intervalMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            try {
                Response response = chain.proceed(request);
                if (response.code() < 500 || attempt == maxRetries) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                lastError = e;
            }
        }
        throw lastError != null ? lastError : new IOException("retries interrupted");
    }

    public static class Builder {
        private int maxRetries = 2;
        private long intervalMillis = 1000;

        public Builder maxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder intervalMillis(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            return this;
        }
    }
}
