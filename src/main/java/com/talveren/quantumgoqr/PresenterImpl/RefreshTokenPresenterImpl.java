/*
 * Requests a new token using a refresh token and reports to a RefreshTokenView, without any
 * progress bar. request first saves the current token again in GlobalState with the flag false,
 * then enqueues getRefreshedToken with this object as its callback. Only a 200 reaches
 * onRefreshTokenSuccess. Every other status, network error or cancellation ends in onTokenExpire.
 */
package com.talveren.quantumgoqr.PresenterImpl;

import com.talveren.quantumgoqr.Custom.AppConstant;
import com.talveren.quantumgoqr.Custom.GlobalState;
import com.talveren.quantumgoqr.Model.Token;
import com.talveren.quantumgoqr.Presenter.RefreshTokenPresenter;
import com.talveren.quantumgoqr.View.RefreshTokenView;
import com.talveren.quantumgoqr.wiring.ApiService;
import com.talveren.quantumgoqr.wiring.BaseOkHttpBuilder;
import com.talveren.quantumgoqr.wiring.BaseRetrofitBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefreshTokenPresenterImpl implements RefreshTokenPresenter, Callback<Token> {
    private RefreshTokenView view;
    private Call<Token> call;
    private ApiService service;

    public RefreshTokenPresenterImpl(RefreshTokenView view) {
        this.view = view;
    }

    @Override
    public void request(String REFRESH_TOKEN) {
        // Runs before the call is built, so the token is saved with the flag false even if the
        // refresh later fails.
        GlobalState.singleton.setToken(GlobalState.singleton.getToken(), false);
        BaseOkHttpBuilder baseOkHttpBuilder = new BaseOkHttpBuilder();
        OkHttpClient httpClient = baseOkHttpBuilder.build();
        BaseRetrofitBuilder baseRetrofitBuilder = new BaseRetrofitBuilder();
        service = baseRetrofitBuilder.build(httpClient).create(ApiService.class);
        call = service.getRefreshedToken(REFRESH_TOKEN);
        call.enqueue(this);
    }

    @Override
    public void onScreenPause() {
        if (call != null)
            call.cancel();
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        // The BAD_REQUEST branch and the final else both call onTokenExpire, so every non-200 code
        // is handled the same way.
        if (response.code() == AppConstant.OK)
            view.onRefreshTokenSuccess(response.body());
        else if (response.code() == AppConstant.BAD_REQUEST)
            view.onTokenExpire();
        else
            view.onTokenExpire();
    }

    @Override
    public void onFailure(Call<Token> call, Throwable t) {
        // There is no isCanceled check here, so a call cancelled by onScreenPause also triggers
        // onTokenExpire.
        view.onTokenExpire();
    }
}
