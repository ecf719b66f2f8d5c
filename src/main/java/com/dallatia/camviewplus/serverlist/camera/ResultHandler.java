package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

/**
 * Holds a parsed barcode result together with the activity it was scanned in.
 *
 */
public class ResultHandler {

    private static final String logTag = "r";

    private final ParsedResult parsedResult;
    private final Activity activity;


    /**
     * Constructor
     * @param activity    Activity object.
     * @param result      A {@link ParsedResult} encapsulating the result of parsing a barcode's text.
     */
    ResultHandler(Activity activity, ParsedResult result) {
        this.parsedResult = result;
        this.activity = activity;
    }

    /**
     * Getter.
     * @return the {@link Activity} associated with this {@link ResultHandler}.
     */
    Activity getActivity() {
        return activity;
    }

    /**
     * @return The text to be displayed when describing the scanned result.
     */
    public CharSequence getDisplayContents() {
        // Throws a NullPointerException if the handler was built with a null parsed result.
        String contents = parsedResult.getDisplayResult();
        // Carriage returns are removed so that CRLF line breaks in the scanned text show as single
        // newlines.
        contents = contents.replace("\r", "");
        
        return contents;
    }

    /**
     * Getter.
     * @return The raw {@link ParsedResult} encapsulating the result of parsing a barcode's text.
     */
    public ParsedResult getResult() {
        return parsedResult;
    }
}
