package com.galdarix.uhome.goodtaste.utils;

import android.content.Context;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.exception.BaseException;

import java.io.IOException;

/**
 * Turns an error into the text shown to the user.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    /**
     * The message of the app's own errors (server answers and input checks); for a failed
     * connection the no-network text; otherwise the general request error.
     */
    public static String handelError(Throwable throwable, Context context) {
        if (throwable instanceof BaseException) {
            return throwable.getMessage();
        }
        if (throwable instanceof IOException) {
            return context.getString(R.string.net_no);
        }
        return context.getString(R.string.request_error1);
    }
}
