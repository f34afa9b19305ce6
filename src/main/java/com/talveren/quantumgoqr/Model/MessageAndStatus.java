package com.talveren.quantumgoqr.Model;

/**
 * A message for the user and the status it belongs to.
 */
public class MessageAndStatus {
    private String message;
    private String status;

    public MessageAndStatus(String message, String status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }
}
