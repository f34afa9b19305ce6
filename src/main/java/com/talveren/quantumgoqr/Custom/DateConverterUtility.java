package com.talveren.quantumgoqr.Custom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns the service's date text (2024-03-05T14:20:00, with or without a fraction of a second)
 * into a readable date.
 */
public class DateConverterUtility {

    /**
     * @return the readable date, or the text as it was when it cannot be read
     */
    public String dateConverterToString(String date) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        input.setLenient(false);
        try {
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(input.parse(date.split("\\.")[0]));
        } catch (ParseException e) {
            return date;
        }
    }
}
