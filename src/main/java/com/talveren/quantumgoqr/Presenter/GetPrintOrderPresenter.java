package com.talveren.quantumgoqr.Presenter;

public interface GetPrintOrderPresenter extends BasePresenter{
    /**
     * Starts an asynchronous fetch. The scanned shipping detail ID is passed as text.
     */
    void request(final String SHIPPING_DETAIL_ID);
}
