// Stand-in for the user center and the user endpoints of the app's servers: accounts, sessions,
// profiles, points, direct messages, the app version, and the uploaded images it serves back.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static server.Store.find;
import static server.Store.num;
import static server.Store.str;

final class UserApi {

    private static final String[] PROFILE_FIELDS =
            {"", "nickName", "gender", "address", "introduction", "email", "phone", "birthday"};

    private UserApi() {
    }

    static void register(final Backend backend, final Store store) {
        final String u = "foodStreetData/user/";
        backend.post(u + "login", body -> {
            JsonObject user = find(store.users, "loginId", str(body, "loginId"));
            if (user == null) {
                throw new Backend.ApiException("10001", "The account does not exist");
            }
            if (!str(user, "password").equals(str(body, "password"))) {
                throw new Backend.ApiException("10002", "Wrong account or password");
            }
            return session(store, str(user, "userId"));
        });
        backend.post(u + "thirdPartyLogin", body -> {
            // Sign-in services are not rebuilt: no QQ or WeChat account can be checked here
            throw new Backend.ApiException("10016", "Third-party sign-in is not available");
        });
        backend.post("security/userlogout", body -> {
            store.sessions.remove(str(body, "accessToken"));
            return null;
        });
        backend.post(u + "applyRegMsgCode", body -> {
            String mobile = str(body, "mobile");
            String code = String.format("%06d", new Random().nextInt(1000000));
            store.codes.put(mobile, code);
            // No SMS can be sent from here: the code is printed instead
            System.out.println("Backend: verification code for " + mobile + ": " + code);
            return null;
        });
        backend.post(u + "register", body -> {
            String mobile = str(body, "mobile");
            if (!str(body, "code").equals(store.codes.get(mobile))) {
                throw new Backend.ApiException("10005", "Wrong verification code");
            }
            if (find(store.users, "loginId", mobile) != null) {
                throw new Backend.ApiException("10006", "The account is already registered");
            }
            store.codes.remove(mobile);
            JsonObject user = new JsonObject();
            user.addProperty("userId", store.newId());
            user.addProperty("loginId", mobile);
            user.addProperty("phone", mobile);
            user.addProperty("password", str(body, "password"));
            user.addProperty("nickName", str(body, "userName"));
            user.addProperty("score", "0");
            store.users.add(user);
            return null;
        });
        backend.post(u + "findUserInfoById", body -> {
            store.user(str(body, "userId"));
            return store.publicUser(str(body, "userId"));
        });
        backend.post(u + "updateUserInfoById", body -> {
            JsonObject user = store.user(str(body, "userId"));
            int type = num(body, "type");
            if (type == 99) {
                user.addProperty("avater", str(body, "value"));
            } else if (type == 100) {
                // Profile taken from a third party: each given field
                JsonObject info = body.getAsJsonObject("userInfo");
                for (String field : new String[]{"avater", "gender", "nickName", "address"}) {
                    if (info != null && !str(info, field).isEmpty()) {
                        user.addProperty(field, str(info, field));
                    }
                }
            } else if (type >= 1 && type < PROFILE_FIELDS.length) {
                user.addProperty(PROFILE_FIELDS[type], str(body, "value"));
            } else {
                throw new Backend.ApiException("10007", "Unknown profile field " + type);
            }
            return store.publicUser(str(body, "userId"));
        });
        backend.post(u + "uploadAvatar", body -> saveImage(backend, store, str(body, "fileContext")));
        backend.post("foodStreetData/recipe/picture/compressAndUploadPic", body -> {
            JsonObject url = new JsonObject();
            url.addProperty("url", saveImage(backend, store, str(body, "fileContext")));
            JsonObject photo = new JsonObject();
            photo.add("originalPicUrl", url);
            return photo;
        });
        backend.post("foodStreetData/app/getAppVersion", body -> {
            JsonObject version = store.appVersions.getAsJsonObject(str(body, "appId"));
            if (version == null) {
                throw new Backend.ApiException("10004", "Unknown app " + str(body, "appId"));
            }
            return version;
        });
        backend.post(u + "findUserPoint", body -> {
            JsonObject user = byName(store, str(body, "userName"));
            JsonObject score = new JsonObject();
            score.addProperty("userName", str(body, "userName"));
            score.addProperty("score", num(user, "score"));
            return score;
        });
        backend.post(u + "rewardUser", body -> {
            JsonObject giver = byName(store, str(body, "userName"));
            JsonObject taker = byName(store, str(body, "beUserName"));
            int points = num(body, "favContent");
            if (points <= 0 || points > num(giver, "score")) {
                throw new Backend.ApiException("10008", "Not enough points");
            }
            Store.add(giver, "score", -points);
            Store.add(taker, "score", points);
            JsonObject reward = new JsonObject();
            reward.addProperty("userName", str(body, "userName"));
            reward.addProperty("beUserName", str(body, "beUserName"));
            reward.addProperty("rewardScore", points);
            reward.addProperty("score", num(giver, "score"));
            return reward;
        });
        final String m = "foodStreetData/message/";
        backend.post(m + "getUnReadMsgList", body -> unread(store, str(body, "userId")));
        backend.post(m + "getUnReadMsgCount", body -> unread(store, str(body, "userId")).size());
        backend.post(m + "getUnReadMsgListV2", body -> {
            // One entry per sender: the number of unread messages and the newest one
            Map<String, JsonObject> bySender = new LinkedHashMap<>();
            for (JsonObject msg : unread(store, str(body, "userId"))) {
                JsonObject info = bySender.get(str(msg, "fromUid"));
                if (info == null) {
                    info = new JsonObject();
                    info.addProperty("fromUid", str(msg, "fromUid"));
                    info.addProperty("nickName", str(msg, "nickName"));
                    info.addProperty("avater", str(msg, "avater"));
                    bySender.put(str(msg, "fromUid"), info);
                }
                Store.add(info, "count", 1);
                info.addProperty("msg", str(msg, "msg"));
                info.addProperty("time", str(msg, "time"));
            }
            return bySender.values();
        });
        backend.post(m + "updateMsgStatus", body -> {
            for (String id : str(body, "ids").split(",")) {
                JsonObject msg = find(store.messages, "id", id.trim());
                if (msg != null) {
                    msg.addProperty("readState", num(body, "flag"));
                }
            }
            return null;
        });
        backend.getHttpServer().createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/images/".length());
                byte[] image;
                synchronized (backend) {
                    image = store.images.get(name);
                }
                if (image == null) {
                    Backend.send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    Backend.send(exchange, 200, "image/jpeg", image);
                }
            }
        });
    }

    private static JsonObject session(Store store, String userId) {
        String token = UUID.randomUUID().toString();
        store.sessions.put(token, userId);
        JsonObject login = new JsonObject();
        login.addProperty("userId", userId);
        login.addProperty("accessToken", token);
        return login;
    }

    /** A user by login id or user id. */
    private static JsonObject byName(Store store, String name) throws Backend.ApiException {
        JsonObject user = find(store.users, "loginId", name);
        return user != null ? user : store.user(name);
    }

    private static List<JsonObject> unread(Store store, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject msg : store.messages) {
            if (str(msg, "targetUid").equals(userId) && num(msg, "readState") == 0) {
                list.add(msg);
            }
        }
        return list;
    }

    /** Keeps a Base64 image and gives the address it is served at. */
    private static String saveImage(Backend backend, Store store, String base64) throws Backend.ApiException {
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Backend.ApiException("10009", "The image is not Base64");
        }
        if (image.length == 0) {
            throw new Backend.ApiException("10009", "The image is empty");
        }
        String name = store.newId() + ".jpg";
        store.images.put(name, image);
        return backend.getBaseUrl() + "images/" + name;
    }
}
