package com.galdarix.uhome.goodtaste.data.models;

/**
 * A server answer carrying data beside its result code; getTransformer2 unwraps it.
 */
public class BaseEntity<T> extends BaseResult {

    private T data;

    public BaseEntity(String retCode, String retInfo) {
        super(retCode, retInfo);
    }

    public T getData() {
        return data;
    }
}
