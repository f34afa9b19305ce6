/*
 * Fetches one print order by shipping detail ID and routes the outcome to a GetPrintOrderView.
 * request shows the progress bar, builds a new client and ApiService, then enqueues the call with
 * this object as its callback, and onResponse or onFailure reports back. A 401 leaves the progress
 * bar showing and passes GET_PRINT_ORDER to onTokenInvalid, leaving the view to decide what to do
 * next. onScreenPause cancels only the most recently enqueued call.
 */
package com.talveren.quantumgoqr.PresenterImpl;

import com.talveren.quantumgoqr.Custom.AppConstant;
import com.talveren.quantumgoqr.Custom.GlobalServiceCases;
import com.talveren.quantumgoqr.Model.MessageAndStatus;
import com.talveren.quantumgoqr.Model.OrderResponse;
import com.talveren.quantumgoqr.Presenter.GetPrintOrderPresenter;
import com.talveren.quantumgoqr.View.GetPrintOrderView;
import com.talveren.quantumgoqr.wiring.ApiService;
import com.talveren.quantumgoqr.wiring.BaseOkHttpBuilder;
import com.talveren.quantumgoqr.wiring.BaseRetrofitBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPrintOrderPresenterImpl implements Callback<OrderResponse>, GetPrintOrderPresenter {

    private GetPrintOrderView view;
    /**
     * Holds only the latest enqueued call, which each request replaces.
     */
    private Call<OrderResponse> call;
    private ApiService service;

    public GetPrintOrderPresenterImpl(GetPrintOrderView view) {
        this.view = view;
    }

    @Override
    public void onScreenPause() {
        // Retrofit reports a cancelled call through onFailure, so the view still gets
        // hideProgressBar, but no failure message.
        if (call != null)
            call.cancel();
    }

    @Override
    public void request(String SHIPPING_DETAIL_ID) {
        view.showProgressBar(GlobalServiceCases.GET_PRINT_ORDER);

        BaseOkHttpBuilder baseOkHttpBuilder = new BaseOkHttpBuilder();
        OkHttpClient httpClient = baseOkHttpBuilder.build();
        BaseRetrofitBuilder baseRetrofitBuilder = new BaseRetrofitBuilder();
        // A new OkHttp client and Retrofit instance are built on every request, so the presenter
        // reuses nothing between calls.
        service = baseRetrofitBuilder.build(httpClient).create(ApiService.class);
        call = service.getPrintOrder(SHIPPING_DETAIL_ID);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

        // Only 200 counts as success, and the body goes to the view unchanged.
        if (response.code() == AppConstant.OK) {
            view.hideProgressBar(GlobalServiceCases.GET_PRINT_ORDER);
            view.onSuccess(response.body());

        } else if (response.code() == AppConstant.UNAUTHORIZED) {
            // The progress bar is not hidden on 401; GET_PRINT_ORDER tells the view which call was
            // rejected.
            view.onTokenInvalid(GlobalServiceCases.GET_PRINT_ORDER);

        } else if (response.code() == AppConstant.NO_CONTENT) {
            // No content is reported as a failure with its own "Data not available" message
            // instead of as an empty success.
            view.hideProgressBar(GlobalServiceCases.GET_PRINT_ORDER);
            view.onFailure(new MessageAndStatus("Data not available", "Server/Network Issue"));
        } else {
            // Any other status, such as 400 or 500, gets the generic message.
            view.hideProgressBar(GlobalServiceCases.GET_PRINT_ORDER);
            view.onFailure(new MessageAndStatus("Server/Network Issue", "Server/Network Issue"));
        }
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable t) {
        view.hideProgressBar(GlobalServiceCases.GET_PRINT_ORDER);
        if (!call.isCanceled())
            view.onFailure(new MessageAndStatus("Server/Network Issue", "Server/Network Issue"));
    }
}
