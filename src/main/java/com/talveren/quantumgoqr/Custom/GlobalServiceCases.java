package com.talveren.quantumgoqr.Custom;

/**
 * Names the service call that a view callback is about.
 */
public enum GlobalServiceCases {
    LOGIN,
    GET_PRINT_ORDER,
    UPDATE_PRINT_ORDER
}
