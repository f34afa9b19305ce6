/*
 * Starts an upload of the given OrderRequest to the server.
 */
package com.talveren.quantumgoqr.Presenter;

import com.talveren.quantumgoqr.Model.OrderRequest;

public interface UpdatePrintOrderPresenter extends BasePresenter{
    void request(final OrderRequest ORDER_REQUEST);

}
