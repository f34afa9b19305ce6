/*
 * Rebuilds each outgoing request with headers. When GlobalState holds a token it adds a bearer
 * Authorization header and an Accept header for JSON. Otherwise it sends an empty Authorization
 * value. The App header is set in both cases.
 */
package com.talveren.quantumgoqr.wiring;

import com.talveren.quantumgoqr.Custom.GlobalState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the headers of every outgoing request.
 */
class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final Request requestWithHeaders;

        // The token is read on every request, so a token stored after login or refresh applies to
        // later calls without rebuilding the client.
        if (GlobalState.singleton.getToken() != null)
            requestWithHeaders = request.newBuilder()
                    .header("Authorization", "bearer " + GlobalState.singleton.getToken().getToken())
                    .header("Accept", "application/json")
                    .header("App", "QuantumWR")
                    .method(request.method(), request.body())
                    .build();
        else
            requestWithHeaders = request.newBuilder()
                    .header("Authorization", "")
                    .header("App", "QuantumWR")
                    .method(request.method(), request.body())
                    .build();
        return chain.proceed(requestWithHeaders);

    }
}
