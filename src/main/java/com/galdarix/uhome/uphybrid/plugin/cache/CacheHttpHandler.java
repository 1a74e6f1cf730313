package com.galdarix.uhome.uphybrid.plugin.cache;

import android.content.Context;

import com.galdarix.uhome.vdn.HttpClientAdapter;

/**
 * The default HTTP client of the cache plugin's requests (the resource package list); it sends
 * like the vdn client, over OkHttp.
 */
public class CacheHttpHandler extends HttpClientAdapter {

    public CacheHttpHandler(Context context) {
        super(context);
    }
}
