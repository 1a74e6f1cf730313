/*
 * Groups three int constants for login kinds; the Type annotation has source retention, so it is
 * discarded at compile time.
 */
package com.galdarix.uhome.goodtaste.data.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class LoginType {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
    public static final int USER_NAME = 0;
    public static final int MOBILE = 1;
    public static final int EMAIL = 2;
}
