/*
 * Sends photo requests to a remote HTTP service and returns the replies as RxJava observables. The
 * constructor picks a base URL from the server type and builds a PhotoService with the inherited
 * createService. Each method then puts its arguments into a Gson JsonObject body, calls the
 * service and passes the reply through the inherited getTransformer2. sendPhotoMsg then reduces
 * the reply to an id string, while upLoadPhoto returns the transformed reply directly as a
 * PhotoInfo.
 */
package com.galdarix.uhome.goodtaste.data.source.remote;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;
import com.galdarix.uhome.goodtaste.data.source.PhotoDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.services.PhotoService;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.functions.Func1;

public class PhotoRemoteDateSource extends AbsRemoteDataSource implements PhotoDataSource{

    /**
     * Java's definite-assignment rule for a final field forces every switch branch to assign this
     * exactly once, so each new branch must do so too.
     */
    public final PhotoService photoService;

    public PhotoRemoteDateSource( int serverType, @NonNull OkHttpClient okHttpClient) {
        super(serverType, okHttpClient);

        // Pick the service host for the given server type
        switch (serverType) {
            // Server types 0, 1 and 2 each select a fixed host; any other value, negative ones
            // included, falls through to the named host in the default branch.
            case 0:
                photoService = createService("http://203.0.113.10:7480/", PhotoService.class);
                break;
            case 1:
                photoService = createService("http://203.0.113.20:7480/", PhotoService.class);
                break;
            case 2:
                photoService = createService("http://203.0.113.30:7480/", PhotoService.class);
                break;
            default:
                photoService = createService("http://service.example:7480/", PhotoService.class);
                break;
        }
    }

    @Override
    public Observable<String> sendPhotoMsg(String userId, String content, String imageUrl,String reminder)  {
        JsonObject paramJson= new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("content", content);
        paramJson.addProperty("imageUrl", imageUrl);
        paramJson.addProperty("reminder", reminder);
        // compose runs before map, so the Func1 receives the JsonElement that getTransformer2
        // emits rather than the raw service response.
        return photoService.sendPhotoMsg(paramJson).compose(getTransformer2()).map(new Func1<JsonElement, String>() {
            @Override
            public String call(JsonElement jsonElement) {
                // The "id" field of the response, or an empty string if absent
                String result = "";
                // Arrays, primitives and JSON null all fail this check and give an empty string
                // rather than an error.
                if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    JsonElement jsonId = null;
                    if (jsonObject != null && jsonObject.has("id")) {
                        jsonId = jsonObject.get("id");
                    }
                    if (jsonId != null && !jsonId.isJsonNull()) {
                        // getAsString also turns a numeric id into text, so an id of 42 becomes
                        // "42".
                        result = jsonId.getAsString();
                    }
                }
                return result;
            }
        });
    }

    @Override
    public Observable<PhotoInfo> upLoadPhoto(String userId, String fileContext) {
        JsonObject paramJson= new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("fileContext", fileContext);
        // No mapping step follows, so the element type that getTransformer2 yields here must
        // already match PhotoInfo.
        return photoService.upLoadPhoto(paramJson).compose(getTransformer2());
    }
}
