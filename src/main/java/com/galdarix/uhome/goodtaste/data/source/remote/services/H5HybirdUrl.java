package com.galdarix.uhome.goodtaste.data.source.remote.services;

import android.net.Uri;

import com.galdarix.uhome.goodtaste.data.DataManager;

/**
 * The addresses of the H5 pages, on the server of the app's setting (see DataManager).
 */
public final class H5HybirdUrl {

    private static final H5HybirdUrl INSTANCE = new H5HybirdUrl();

    private H5HybirdUrl() {
    }

    public static H5HybirdUrl instance() {
        return INSTANCE;
    }

    /** A cook's personal page, as the user sees it. */
    public static String getCookerPersonalH5Url(String cookerId, String userId) {
        return page("cooker").appendQueryParameter("cookerId", cookerId)
                .appendQueryParameter("userId", userId).toString();
    }

    /** A recipe's detail page. */
    public static String getDishDetailH5Url(String dishId, String userId) {
        return page("dish").appendQueryParameter("dishId", dishId)
                .appendQueryParameter("userId", userId).toString();
    }

    /** The sign-up page of the video events. */
    public static String getSignUpH5Url(String userId) {
        return page("signup").appendQueryParameter("userId", userId).toString();
    }

    /** The page a shared show opens. */
    public static String getShowShareH5Url(String showId) {
        return page("show").appendQueryParameter("showId", showId).toString();
    }

    private static Uri.Builder page(String name) {
        return Uri.parse(DataManager.instance().getServerUrl()).buildUpon()
                .appendEncodedPath("h5/" + name + ".html");
    }
}
