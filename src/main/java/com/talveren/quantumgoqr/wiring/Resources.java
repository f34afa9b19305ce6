/*
 * Service base URL and endpoint paths used by the ApiService annotations; the paths have no
 * leading slash, so they resolve beneath the base URL's api/ segment.
 */
package com.talveren.quantumgoqr.wiring;

public final class Resources {
    public static final String SERVICE_MAIN_URL = "https://printorders.example/api/";
    public static final String LOGIN_URL = "account/token";
    public static final String REFRESH_TOKEN_URL = "account/RefreshToken";
    public static final String GET_PRINT_ORDER_DETAILS ="CreativeArtWork/GetPrintOrderDetailsMobile";
    public static final String UPDATE_PRINT_ORDER ="CreativeArtWork/UpdateProductionPrintOrderFromMobile";
}
