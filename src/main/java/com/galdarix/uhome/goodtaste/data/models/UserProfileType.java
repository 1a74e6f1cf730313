/*
 * Integer codes that name a user-profile field, with AVATAR (99) and NONE_SPECIFIED (100) set
 * apart from the run 1 through 7. The source-retained Type annotation can mark int values meant to
 * hold one of these codes.
 */
package com.galdarix.uhome.goodtaste.data.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class UserProfileType {

    public final static int ADDRESS = 3;
    public final static int SEX = 2;
    public final static int NIKE_NAME = 1;
    public final static int BIRTHDAY = 7;
    public final static int ABOUT = 4;
    public final static int EMAIL = 5;
    public final static int PHONE = 6;
    public final static int AVATAR = 99;

    public final static int NONE_SPECIFIED = 100;


    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
