/*
 * A runtime exception that carries a string code, which defaults to "error". Each constructor
 * replaces the default only when given a non-null, non-empty code. getMessage appends the code in
 * brackets unless it is still "error".
 */
package com.galdarix.uhome.goodtaste.exception;

public class BaseException extends RuntimeException {
    private static final long serialVersionUID = -5037998666583915497L;

    public String code = "error";

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, String code) {
        super(message);
        if (null != code && !"".equals(code))
            this.code = code;
    }

    public BaseException(String message, Throwable cause, String code) {
        super(message, cause);
        if (null != code && !"".equals(code))
            this.code = code;
    }

    public BaseException(Throwable cause, String code) {
        super(cause);
        if (null != code && !"".equals(code))
            this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        // Example: message "timeout" with code "E42" gives "timeout[E42]". A null or empty code
        // leaves "error" in place, so the plain message is returned.
        if ("error".equals(getCode()))
            return super.getMessage();
        else
            return super.getMessage() + "[" + getCode() + "]";
    }

}
