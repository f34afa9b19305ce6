package com.talveren.quantumgoqr.Presenter;

public interface GetPrintOrderPresenter extends BasePresenter{
    /**
     * Starts an asynchronous fetch. The order ID is passed as text.
     */
    void request(final String PRINT_ORDER_ID);
}
