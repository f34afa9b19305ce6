/*
 * Holds the values for a print-order update, which UpdatePrintOrderPresenterImpl passes to the
 * uploadPrintOrder call. Gson writes each field under the JSON key named in its @SerializedName
 * annotation.
 */
package com.talveren.quantumgoqr.Model;

import com.google.gson.annotations.SerializedName;

public class OrderRequest {

    @SerializedName("PrintOrderID")
    private int PrintOrderID;
    @SerializedName("CreativeID")
    private int CreativeID;
    @SerializedName("SellerID")
    private int SellerID;
    @SerializedName("ShipmentStatus")
    private String ShipmentStatus;
    @SerializedName("QtyReceived")
    private String QtyReceived;
    @SerializedName("ShippingDetailID")
    private String ShippingDetailID;

    /**
     * The argument order differs from the field order: the fourth argument is the received
     * quantity and the fifth is the shipment status. Both are Strings, so swapping them still
     * compiles.
     */
    public OrderRequest(int printOrderID, int creativeID, int sellerID, String qtyReceived, String shippingStatus, String shippingDetailID) {
        PrintOrderID = printOrderID;
        CreativeID = creativeID;
        SellerID = sellerID;
        QtyReceived = qtyReceived;
        ShipmentStatus = shippingStatus;
        ShippingDetailID = shippingDetailID;
    }

    public int getPrintOrderID() {
        return PrintOrderID;
    }

    public void setPrintOrderID(int printOrderID) {
        PrintOrderID = printOrderID;
    }

    public int getCreativeID() {
        return CreativeID;
    }

    public void setCreativeID(int creativeID) {
        CreativeID = creativeID;
    }

    public int getSellerID() {
        return SellerID;
    }

    public void setSellerID(int sellerID) {
        SellerID = sellerID;
    }

    /**
     * This accessor pair is named ShippingStatus but reads and writes the ShipmentStatus field,
     * which is serialized under the key ShipmentStatus.
     */
    public String getShippingStatus() {
        return ShipmentStatus;
    }

    public void setShippingStatus(String shippingStatus) {
        ShipmentStatus = shippingStatus;
    }

    public String getQtyReceived() {
        return QtyReceived;
    }

    public void setQtyReceived(String qtyReceived) {
        QtyReceived = qtyReceived;
    }

    public String getShippingDetailID() {
        return ShippingDetailID;
    }

    public void setShippingDetailID(String shippingDetailID) {
        ShippingDetailID = shippingDetailID;
    }
}
