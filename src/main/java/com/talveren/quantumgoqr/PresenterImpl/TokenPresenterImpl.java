/*
 * Performs login by enqueuing getLoginData with the TokenRequest, using this object as the
 * callback, after showing the LOGIN progress bar. onResponse always hides the bar first. It then
 * sends the Token to onLoginSuccess on 200, or a MessageAndStatus to onLoginFailure otherwise.
 * There is no separate 401 branch here, unlike the print-order presenters. onScreenPause cancels
 * the last enqueued call.
 */
package com.talveren.quantumgoqr.PresenterImpl;

import com.talveren.quantumgoqr.Custom.AppConstant;
import com.talveren.quantumgoqr.Custom.GlobalServiceCases;
import com.talveren.quantumgoqr.Model.MessageAndStatus;
import com.talveren.quantumgoqr.Model.Token;
import com.talveren.quantumgoqr.Model.TokenRequest;
import com.talveren.quantumgoqr.Presenter.TokenPresenter;
import com.talveren.quantumgoqr.View.TokenView;
import com.talveren.quantumgoqr.wiring.ApiService;
import com.talveren.quantumgoqr.wiring.BaseOkHttpBuilder;
import com.talveren.quantumgoqr.wiring.BaseRetrofitBuilder;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenPresenterImpl implements Callback<Token>, TokenPresenter {

    private TokenView view;
    /**
     * The last enqueued login call, kept so that onScreenPause can cancel it.
     */
    private Call<Token> call;
    private ApiService service;

    public TokenPresenterImpl(TokenView tokenView) {
        view = tokenView;
    }

    @Override
    public void request(TokenRequest tokenRequest) {
        view.showProgressBar(GlobalServiceCases.LOGIN);

        BaseOkHttpBuilder baseOkHttpBuilder = new BaseOkHttpBuilder();
        OkHttpClient httpClient = baseOkHttpBuilder.build();
        BaseRetrofitBuilder baseRetrofitBuilder = new BaseRetrofitBuilder();
        service = baseRetrofitBuilder.build(httpClient).create(ApiService.class);
        // Each login attempt replaces the stored call, so onScreenPause can reach only the most
        // recent one.
        call = service.getLoginData(tokenRequest);
        call.enqueue(this);
    }

    @Override
    public void onScreenPause() {
        if (call != null)
            call.cancel();
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        // Hidden before branching, so the bar is cleared for every HTTP status, error codes
        // included.
        view.hideProgressBar(GlobalServiceCases.LOGIN);
        if (response.code() == AppConstant.OK) {
            view.onLoginSuccess(response.body());
        } else if (response.code() == AppConstant.BAD_REQUEST) {

            try {
                // On 400 the server's error text becomes the message, with a fixed fallback when
                // there is no error body. If reading the body throws, the exception is printed and
                // the fallback is shown.
                view.onLoginFailure(new MessageAndStatus(response.errorBody() != null ? response.errorBody().string() : " Invalid username or password", "Login Failure"));
            } catch (IOException e) {
                e.printStackTrace();
                view.onLoginFailure(new MessageAndStatus(" Invalid username or password", "Login Failure"));
            }

        } else {
            // Any status other than 200 or 400, for example 401 or 500, gets the fixed "Login
            // Failure" text with no server detail.
            view.onLoginFailure(new MessageAndStatus("Login Failure", "Login Failure"));
        }
    }

    @Override
    public void onFailure(Call<Token> call, Throwable t) {
        // Network errors and calls cancelled by onScreenPause both land here; a cancelled call
        // only hides the progress bar.
        view.hideProgressBar(GlobalServiceCases.LOGIN);
        if (!call.isCanceled())
            view.onLoginFailure(new MessageAndStatus("Server/Network Issue", "Server/Network Issue"));
    }
}
