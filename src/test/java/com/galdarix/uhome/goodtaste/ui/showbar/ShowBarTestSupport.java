/*
 * Helpers the show bar tests share. logIn and logOut feed the user store the same actions the app
 * posts after a login or logout, with the store listening only while each action goes out. comment
 * and commentCount reach the backend's show endpoints through StartSupport.call. text flattens a
 * view tree into its strings. logIn posts the login action first and the profile action second, in
 * that order.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.data.models.LoginInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.google.gson.Gson;

import server.Backend;

/** What the show bar's tests share: logging in as the app does, asking the stand-in, screen texts. */
public final class ShowBarTestSupport {

    /**
     * Path prefix for the show endpoints; commentShowInfo and getCommentShowInfo are appended to
     * it.
     */
    static final String SHOWS = "foodStreetData/recipe/show/";

    private ShowBarTestSupport() {
    }

    /** Logs in as the app does on the login's answer, then gets the user's profile. */
    public static void logIn(HaierApplication app, String userId, String nickName) {
        // The login answer is placed in a Bundle under "resultAction". It is built by Gson from
        // JSON whose accessToken is "token-" plus the id, so user u1 gets token-u1.
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultAction", new Gson().fromJson(
                "{\"userId\":\"" + userId + "\",\"accessToken\":\"token-" + userId + "\"}", LoginInfo.class));
        userAction(app, "user_login", bundle);
        // The profile action carries the UserInfo object itself rather than a Bundle.
        userAction(app, "get_user_info", new Gson().fromJson(
                "{\"userId\":\"" + userId + "\",\"nickName\":\"" + nickName + "\"}", UserInfo.class));
    }

    public static void logOut(HaierApplication app) {
        // The logout action carries no data.
        userAction(app, "user_logout", null);
    }

    /**
     * The store is registered just before the post and unregistered right after, so it listens for
     * this one action and no longer.
     */
    private static void userAction(HaierApplication app, String id, Object data) {
        UserStore store = UserStore.get(app);
        store.register();
        app.getRxFlux().e().postRxAction(new com.a.a.a.a.a_2(id, data));
        store.unregister();
    }

    /**
     * toUserId and pId are sent empty; only the show, the sender and the text are filled in.
     */
    static void comment(Backend backend, String showId, String fromUserId, String content) throws Exception {
        StartSupport.call(backend, SHOWS + "commentShowInfo", "{\"showId\":\"" + showId + "\",\"fromUserId\":\"" + fromUserId
                + "\",\"toUserId\":\"\",\"content\":\"" + content + "\",\"pId\":\"\"}");
    }

    /**
     * Counts the elements of page 1's JSON array only, so comments past that page are not
     * included.
     */
    static int commentCount(Backend backend, String showId) throws Exception {
        return StartSupport.call(backend, SHOWS + "getCommentShowInfo", "{\"showId\":\"" + showId + "\",\"pageNum\":\"1\"}")
                .getAsJsonArray().size();
    }

    /** The texts under a view, one a line. */
    static String text(View view) {
        // A TextView returns its text as is, even when empty. A view that is neither a TextView
        // nor a ViewGroup yields "".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                // Empty children are skipped so no blank lines appear. For example, children "A",
                // "" and "B" give "A\nB".
                if (!child.isEmpty()) {
                    texts.append(texts.length() == 0 ? "" : "\n").append(child);
                }
            }
        }
        return texts.toString();
    }
}
