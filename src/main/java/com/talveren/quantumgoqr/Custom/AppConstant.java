package com.talveren.quantumgoqr.Custom;

/**
 * HTTP status codes that the presenters compare against.
 */
public final class AppConstant {
    public static final int OK = 200;
    public static final int NO_CONTENT = 204;
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
}
