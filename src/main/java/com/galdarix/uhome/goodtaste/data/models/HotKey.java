/*
 * Stores one search hot key as a row with a long key and a name.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the `HotKey` table, mapped by HotKey_Adapter.
 */
public class HotKey extends BaseModel {

    private long id;
    private String name;

    public HotKey() {
    }

    /**
     * Only the name is set here; the id stays 0.
     */
    public HotKey(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
