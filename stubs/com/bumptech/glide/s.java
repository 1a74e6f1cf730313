// Stand-in for Glide 3's RequestManager under the obfuscated name the code uses: a(model) starts a
// load of a URL, a file or a resource id, handing on to the served Glide 3.7.0.
package com.bumptech.glide;

import java.io.File;

public class s {

    private final RequestManager mManager;

    s(RequestManager manager) {
        mManager = manager;
    }

    public LoadRequest a(String url) {
        return new LoadRequest(mManager.load(url));
    }

    public LoadRequest a(File file) {
        return new LoadRequest(mManager.load(file));
    }

    public LoadRequest a(int resId) {
        return new LoadRequest(mManager.load(resId));
    }
}
