package com.talveren.quantumgoqr.wiring;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseOkHttpBuilder {
    /**
     * this method builds the base okhttpclient that is then used in retrofit
     * @return {@link OkHttpClient}
     */
    public OkHttpClient build(){
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        // Connecting may take up to a minute; reads and writes give up sooner.
        httpClient.connectTimeout(1,TimeUnit.MINUTES).readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        // Every request passes through this interceptor, which sets the auth and App headers.
        httpClient.addInterceptor(new HeaderInterceptor());
        return httpClient.build();
    }
}
