/*
 * Uploads an OrderRequest through uploadPrintOrder and reports to an UpdatePrintOrderView. The
 * response is typed as a raw ResponseBody and its content is never read; only the status code
 * decides the result. request shows the progress bar and enqueues the call with this object as its
 * callback. A 200 hides the bar and reports a fixed success text, and a 401 leaves the bar showing
 * and calls onTokenInvalid. Any other code or a network error hides the bar and shows a generic
 * failure.
 */
package com.talveren.quantumgoqr.PresenterImpl;

import com.talveren.quantumgoqr.Custom.AppConstant;
import com.talveren.quantumgoqr.Custom.GlobalServiceCases;
import com.talveren.quantumgoqr.Model.MessageAndStatus;
import com.talveren.quantumgoqr.Model.OrderRequest;
import com.talveren.quantumgoqr.Presenter.UpdatePrintOrderPresenter;
import com.talveren.quantumgoqr.View.UpdatePrintOrderView;
import com.talveren.quantumgoqr.wiring.ApiService;
import com.talveren.quantumgoqr.wiring.BaseOkHttpBuilder;
import com.talveren.quantumgoqr.wiring.BaseRetrofitBuilder;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePrintOrderPresenterImpl implements Callback<ResponseBody>, UpdatePrintOrderPresenter {

    private UpdatePrintOrderView view;
    /**
     * The latest upload call; onScreenPause cancels it, and the next request overwrites it.
     */
    private Call<ResponseBody> call;
    private ApiService service;

    public UpdatePrintOrderPresenterImpl(UpdatePrintOrderView view) {
        this.view = view;
    }

    @Override
    public void onScreenPause() {
        if (call != null)
            call.cancel();
    }

    @Override
    public void request(OrderRequest ORDER_REQUEST) {
        view.showProgressBar(GlobalServiceCases.UPDATE_PRINT_ORDER);
        BaseOkHttpBuilder baseOkHttpBuilder = new BaseOkHttpBuilder();
        OkHttpClient httpClient = baseOkHttpBuilder.build();
        BaseRetrofitBuilder baseRetrofitBuilder = new BaseRetrofitBuilder();
        // The client and service are rebuilt on every request rather than kept between uploads.
        service = baseRetrofitBuilder.build(httpClient).create(ApiService.class);
        call = service.uploadPrintOrder(ORDER_REQUEST);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == AppConstant.OK) {
            view.hideProgressBar(GlobalServiceCases.UPDATE_PRINT_ORDER);
            // The success text is fixed here and does not come from the server's reply.
            view.onUpdateSuccess("Successfully updated");
        } else if (response.code() == AppConstant.UNAUTHORIZED) {
            // The bar stays visible on 401; UPDATE_PRINT_ORDER tells the view which call was
            // rejected.
            view.onTokenInvalid(GlobalServiceCases.UPDATE_PRINT_ORDER);
        } else {
            // Any status other than 200 or 401 gets the generic failure message.
            view.hideProgressBar(GlobalServiceCases.UPDATE_PRINT_ORDER);
            view.onUpdateFailure(new MessageAndStatus("Server/Network Issue", "Server/Network Issue"));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A call cancelled by onScreenPause also arrives here; it only hides the progress bar.
        view.hideProgressBar(GlobalServiceCases.UPDATE_PRINT_ORDER);
        if (!call.isCanceled())
            view.onUpdateFailure(new MessageAndStatus("Server/Network Issue", "Server/Network Issue"));
    }
}
