/*
 * Retrofit endpoint declarations whose relative paths from Resources resolve against the base URL;
 * login and refresh yield a Token, the order lookup yields an OrderResponse, and the update yields
 * the raw body.
 */
package com.talveren.quantumgoqr.wiring;

import com.talveren.quantumgoqr.Model.OrderRequest;
import com.talveren.quantumgoqr.Model.OrderResponse;
import com.talveren.quantumgoqr.Model.Token;
import com.talveren.quantumgoqr.Model.TokenRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {


    @POST(Resources.LOGIN_URL)
    Call<Token> getLoginData(@Body TokenRequest tokenRequest);

    @POST(Resources.REFRESH_TOKEN_URL)
    Call<Token> getRefreshedToken(@Body String refreshToken);
    /**
     * The QRCode argument is sent as the ShippingDetailID query parameter.
     */
    @GET(Resources.GET_PRINT_ORDER_DETAILS)
    Call<OrderResponse> getPrintOrder(@Query("ShippingDetailID") String QRCode);

    @POST(Resources.UPDATE_PRINT_ORDER)
    Call<ResponseBody> uploadPrintOrder(@Body OrderRequest orderRequest);
}
