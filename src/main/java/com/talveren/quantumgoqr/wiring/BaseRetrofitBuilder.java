package com.talveren.quantumgoqr.wiring;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class BaseRetrofitBuilder {
    public Retrofit build(OkHttpClient okHttpClient) {
        // Network baseRetroFitAdapter
        RxJavaCallAdapterFactory rxAdapter = RxJavaCallAdapterFactory.createWithScheduler
                (Schedulers.io());
        // Rx calls subscribe on the io scheduler by default, so callers need not add subscribeOn.
        // Relative paths resolve against the base URL. The system property service.main.url, where
        // it is given, points the app at another service, such as the stand-in on this machine.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("service.main.url", Resources.SERVICE_MAIN_URL))
                .addCallAdapterFactory(rxAdapter)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
