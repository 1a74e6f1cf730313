/*
 * Wraps Glide so a screen can load a URL, a local file or a drawable resource into an ImageView
 * with one call. Every display overload applies center-crop, the fade_in animation and result-only
 * disk caching. The static with(...) overloads return Glide's RequestManager bound to the given
 * Context, Activity or Fragment, so those requests follow that owner's lifecycle. The display and
 * fetchImage methods go through a singleton obtained from get(), which holds the application
 * Context. The display variants differ only in whether a placeholder and an error image are given,
 * and whether these are Drawables or resource ids.
 */
package com.galdarix.uhome.goodtaste.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galdarix.uhome.goodtaste.R;

import java.io.File;

/**
 * 图片加载，在Glide的基础之上再一次封装
 */
public class ImageDownLoader {
    /**
     * Application Context taken in the constructor and used by every display call, so the
     * singleton does not hold on to an Activity.
     */
    private Context mContext;
    /**
     * Created by the first get() call and reused after that.
     */
    private static ImageDownLoader sInstance;

    /**
     * 通过此方式返回的Glide对象@RequestManager拥有相同的生命周期
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    /**
     * android.app.Fragment exists only from API 11 (Honeycomb), so this overload is marked for
     * that level and above.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(android.support.v4.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * The first caller's context decides mContext; later calls return the same instance whatever
     * context they pass.
     */
    public static ImageDownLoader get(Context context) {
        if (sInstance == null) {
            sInstance = new ImageDownLoader(context);
        }
        return sInstance;
    }

    /**
     * 构造函数
     */
    private ImageDownLoader(Context context) {
        // Keeps only the application Context, so passing an Activity to get() does not tie the
        // singleton to it; a null context throws NullPointerException here.
        mContext = context.getApplicationContext();
    }


    /**
     * RESULT stores the transformed image (cropped and resized) in the disk cache rather than the
     * source. The placeholder shows until the load finishes, and the error drawable replaces it if
     * the load fails.
     */
    public void display(String url, Drawable placeholder, Drawable error, ImageView imageView) {
        //快速实现占位图和失败提示图
        Glide.with(mContext).load(url)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholder)
                .error(error).into(imageView);
    }

    public void display(String url, Drawable placeholder, ImageView imageView) {
        //快速实现占位图
        Glide.with(mContext).load(url)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholder).into(imageView);
    }

    /**
     * Same chain as the Drawable overload, but takes resource ids, and Glide resolves them into
     * drawables.
     */
    public void display(String url, @android.support.annotation.DrawableRes int placeholderResId, @android.support.annotation.DrawableRes int
            errorResId, ImageView imageView) {
        //快速实现占位图和失败提示图
        Glide.with(mContext).load(url)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    public void display(String url, @android.support.annotation.DrawableRes int placeholderResId, ImageView imageView) {
        //快速实现占位图
        Glide.with(mContext).load(url)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholderResId).into(imageView);
    }

    /**
     * Loads a bundled drawable resource through the same crop, fade and cache chain, with no
     * placeholder or error image.
     */
    public void display(@android.support.annotation.DrawableRes int resId, ImageView imageView) {
        Glide.with(mContext).load(resId)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * The File overloads mirror the URL ones, so local images get the same crop, fade and cache
     * behaviour.
     */
    public void display(File file, Drawable placeholder, Drawable error, ImageView imageView) {
        //快速实现占位图和失败提示图
        Glide.with(mContext).load(file)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholder)
                .error(error).into(imageView);
    }

    public void display(File file, Drawable placeholder, ImageView imageView) {
        //快速实现占位图
        Glide.with(mContext).load(file)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholder).into(imageView);
    }

    public void display(File file, @android.support.annotation.DrawableRes int placeholderResId, @android.support.annotation.DrawableRes int
            errorResId, ImageView imageView) {
        //快速实现占位图和失败提示图
        Glide.with(mContext).load(file)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    public void display(File file, @android.support.annotation.DrawableRes int placeholderResId, ImageView imageView) {
        //快速实现占位图
        Glide.with(mContext).load(file)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(placeholderResId).into(imageView);
    }


    /**
     * 显示
     *
     * @param url
     * @param imageView
     */
    public void display(String url, ImageView imageView) {
        // Sets no placeholder or error image, so nothing is requested for display while loading or
        // on failure.
        Glide.with(mContext).load(url)
                .centerCrop()
                .animate(R.anim.fade_in)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * 某些特殊需求下提前下载图片到缓存中
     */
    public void fetchImage(String url, int width, int height) {
        // TextUtils.isEmpty treats null and "" alike, so both are skipped. downloadOnly fetches
        // the image at the given size into Glide's cache without a target view and without the
        // crop or animation used by display.
        if (!TextUtils.isEmpty(url))
            Glide.with(mContext).load(url).downloadOnly(width, height);
    }

}
