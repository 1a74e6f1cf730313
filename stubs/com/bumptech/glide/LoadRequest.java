// Stand-in for the Glide 3 request builders that m/s calls return (obfuscated in the code): each
// call hands on to the served Glide 3.7.0 builder of the same load.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LoadRequest {

    private final DrawableTypeRequest<?> mRequest;
    private DrawableRequestBuilder<?> mBuilder;

    LoadRequest(DrawableTypeRequest<?> request) {
        mRequest = request;
        mBuilder = request;
    }

    /** Crops the image to fill the view. */
    public LoadRequest j() {
        mBuilder = mBuilder.centerCrop();
        return this;
    }

    /** The animation the image appears with. */
    public LoadRequest a(int animationId) {
        mBuilder = mBuilder.animate(animationId);
        return this;
    }

    public LoadRequest a(DiskCacheStrategy strategy) {
        mBuilder = mBuilder.diskCacheStrategy(strategy);
        return this;
    }

    public LoadRequest a(Drawable placeholder) {
        mBuilder = mBuilder.placeholder(placeholder);
        return this;
    }

    public LoadRequest b(int placeholderResId) {
        mBuilder = mBuilder.placeholder(placeholderResId);
        return this;
    }

    public LoadRequest c(Drawable error) {
        mBuilder = mBuilder.error(error);
        return this;
    }

    public LoadRequest d(int errorResId) {
        mBuilder = mBuilder.error(errorResId);
        return this;
    }

    /** Loads the image into the view. */
    public void a(ImageView imageView) {
        mBuilder.into(imageView);
    }

    /** Fetches the image into the cache at the given size, showing it nowhere. */
    public void a(int width, int height) {
        mRequest.downloadOnly(width, height);
    }
}
