/*
 * Holds one print order as returned by the getPrintOrder call; GetPrintOrderPresenterImpl passes
 * it to the view's onSuccess. Gson fills each field from the JSON key in its @SerializedName. With
 * no declared constructor, the implicit no-argument one is used, so a key missing from the JSON
 * leaves its int at 0 and its String at null.
 */
package com.talveren.quantumgoqr.Model;

import com.google.gson.annotations.SerializedName;

public class OrderResponse {


    @SerializedName("PrintOrderID")
    private int PrintOrderID;
    @SerializedName("CreativeID")
    private int CreativeID;
    @SerializedName("SellerID")
    private int SellerID;
    /**
     * The two dates are kept as raw strings; nothing here parses them.
     */
    @SerializedName("DateReceived")
    private String DateReceived;
    /**
     * POQuantity and QuantityRequired are ints, so a missing key gives 0, which looks the same as
     * a real zero.
     */
    @SerializedName("POQuantity")
    private int POQuantity;
    @SerializedName("StatusName")
    private String StatusName;
    @SerializedName("DateOrdered")
    private String DateOrdered;
    @SerializedName("QuantityRequired")
    private int QuantityRequired;
    @SerializedName("WarehouseName")
    private String WarehouseName;
    @SerializedName("Printer")
    private String Printer;
    /**
     * QtyShipped is a String even though the other quantities are ints, so a JSON number for it is
     * stored as its text.
     */
    @SerializedName("QtyShipped")
    private String QtyShipped;
    /**
     * Kept as a String, matching the text ID passed to getPrintOrder and the same key in
     * OrderRequest.
     */
    @SerializedName("ShippingDetailID")
    private String ShippingDetailID;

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

    public String getDateReceived() {
        return DateReceived;
    }

    public void setDateReceived(String dateReceived) {
        DateReceived = dateReceived;
    }

    public int getPOQuantity() {
        return POQuantity;
    }

    /**
     * Needs this. because the parameter has the same name as the field.
     */
    public void setPOQuantity(int POQuantity) {
        this.POQuantity = POQuantity;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getDateOrdered() {
        return DateOrdered;
    }

    public void setDateOrdered(String dateOrdered) {
        DateOrdered = dateOrdered;
    }

    public int getQuantityRequired() {
        return QuantityRequired;
    }

    public void setQuantityRequired(int quantityRequired) {
        QuantityRequired = quantityRequired;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public String getPrinter() {
        return Printer;
    }

    public void setPrinter(String printer) {
        Printer = printer;
    }

    public String getQtyShipped() {
        return QtyShipped;
    }

    public void setQtyShipped(String qtyShipped) {
        QtyShipped = qtyShipped;
    }

    public String getShippingDetailID() {
        return ShippingDetailID;
    }

    public void setShippingDetailID(String shippingDetailID) {
        ShippingDetailID = shippingDetailID;
    }
}
