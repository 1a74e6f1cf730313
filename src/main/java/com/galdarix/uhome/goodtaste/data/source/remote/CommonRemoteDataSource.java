/*
 * Holds two proxied services, each with its own base URL picked for the same serverType: logout
 * goes to LogoutService and the avatar upload to UserService. The upload first builds its JSON
 * body in a callback that reads the file, then hands that body to the service.
 */
package com.galdarix.uhome.goodtaste.data.source.remote;

import android.support.annotation.NonNull;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.source.remote.services.LogoutService;
import com.galdarix.uhome.goodtaste.data.source.remote.services.UserService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;

import rx.bg;
import rx.c.z;
import rx.cw;

/**
 * 公共的接口：登出、上传头像
 */
public class CommonRemoteDataSource extends AbsRemoteDataSource {

    private final LogoutService logoutService;
    private final UserService userService;

    public CommonRemoteDataSource(int serverType, @NonNull OkHttpClient okHttpClient) {
        super(serverType, okHttpClient);
        logoutService = createService(pickBaseUrl(serverType, LogoutService.DEBUG_BASE_URL,
                LogoutService.DEBUG_VERIFY_BASE_URL, LogoutService.PRE_PRODUCT_BASE_RUL,
                LogoutService.PRODUCT_BASE_RUL), LogoutService.class);
        userService = createService(pickBaseUrl(serverType, UserService.DEBUG_BASE_URL,
                UserService.DEBUG_VERIFY_BASE_URL, UserService.PRE_PRODUCT_BASE_RUL,
                UserService.PRODUCT_BASE_RUL), UserService.class);
    }

    /** Ends the session of the given token. */
    public bg<BaseResult> logout(String accessToken) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("accessToken", accessToken);
        return logoutService.logout(paramJson).compose(getTransformer());
    }

    /** Sends the image file as Base64; emits the address the server keeps it at. */
    public bg<String> uploadAvatar(final String userId, final File file) {
        // The file is read inside the callback, so a missing or unreadable file is delivered as
        // onError and the z callback never receives a body. The whole file is held in memory while
        // it is encoded.
        return bg.a(new bg.a_2<JsonObject>() {
            @Override
            public void call(cw<? super JsonObject> subscriber) {
                JsonObject paramJson = new JsonObject();
                paramJson.addProperty("userId", userId);
                try {
                    // NO_WRAP keeps the Base64 text on a single line, with no line breaks
                    // inserted.
                    paramJson.addProperty("fileContext",
                            Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
                } catch (IOException e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(paramJson);
                subscriber.onCompleted();
            }
        }).n(new z<JsonObject, bg<String>>() {
            @Override
            public bg<String> call(JsonObject paramJson) {
                // The z callback gets the finished body and returns the service's stream, which
                // getTransformer2 unwraps to its String data.
                return userService.uploadAvatar(paramJson).compose(getTransformer2());
            }
        });
    }
}
