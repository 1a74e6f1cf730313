package com.galdarix.uhome.goodtaste.utils;

import java.util.regex.Pattern;

/**
 * Checks of account input.
 */
public final class AccountUtil {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** A verification code: 6 digits. */
    private static final Pattern VERIFY = Pattern.compile("^\\d{6}$");

    private AccountUtil() {
    }

    public static boolean isMobileNum(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean getVerify(String code) {
        return code != null && VERIFY.matcher(code).matches();
    }
}
