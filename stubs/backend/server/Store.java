// Stand-in for the app servers' database: everything the backend stand-in knows, in memory, filled
// from the seed file at the start. Records are JSON objects with the field names of the app's models.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Store {

    /** The seed, relative to the project root (the working directory of tests and the start). */
    public static final String SEED = "stubs/backend/seed.json";

    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> shows = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> notifies = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> recipes = new ArrayList<>();
    final List<JsonObject> videos = new ArrayList<>();
    final List<JsonObject> videoComments = new ArrayList<>();
    /** search key -> how often it was searched */
    final Map<String, Integer> hotKeys = new LinkedHashMap<>();
    /** "follower>followed" */
    final Set<String> follows = new LinkedHashSet<>();
    /** "userId>targetId" for shows, recipes, videos and video comments */
    final Set<String> praises = new LinkedHashSet<>();
    /** "userId>recipeId" */
    final Set<String> favourites = new LinkedHashSet<>();
    /** access token -> user id */
    final Map<String, String> sessions = new HashMap<>();
    /** mobile -> verification code sent */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    /** app id -> AppVersion's fields */
    JsonObject appVersions = new JsonObject();
    private int lastId = 1000;

    /** Reads the seed file. */
    public static Store load(File seed) throws IOException {
        return load(read(seed));
    }

    /** The seed file's data, which tests change before handing it to load. */
    public static JsonObject read(File seed) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** A store holding the seed's data; every list of it is optional. */
    public static Store load(JsonObject root) {
        Store store = new Store();
        addAll(root, "users", store.users);
        addAll(root, "shows", store.shows);
        addAll(root, "comments", store.comments);
        addAll(root, "messages", store.messages);
        addAll(root, "recipes", store.recipes);
        addAll(root, "videos", store.videos);
        for (JsonElement key : array(root, "hotKeys")) {
            store.hotKeys.put(key.getAsString(), 1);
        }
        for (JsonElement follow : array(root, "follows")) {
            store.follows.add(follow.getAsString());
        }
        for (JsonElement favourite : array(root, "favourites")) {
            store.favourites.add(favourite.getAsString());
        }
        if (root.has("appVersions")) {
            store.appVersions = root.getAsJsonObject("appVersions");
        }
        return store;
    }

    private static JsonArray array(JsonObject root, String name) {
        return root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
    }

    private static void addAll(JsonObject root, String name, List<JsonObject> into) {
        for (JsonElement e : array(root, name)) {
            into.add(e.getAsJsonObject());
        }
    }

    synchronized String newId() {
        return String.valueOf(++lastId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String name) {
        String s = str(o, name);
        try {
            return s.isEmpty() ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void add(JsonObject o, String name, int delta) {
        o.addProperty(name, num(o, name) + delta);
    }

    /** The first record whose field has the value, or null. */
    static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject need(List<JsonObject> list, String field, String value, String what)
            throws Backend.ApiException {
        JsonObject o = find(list, field, value);
        if (o == null) {
            throw new Backend.ApiException("10004", what + " not found: " + value);
        }
        return o;
    }

    JsonObject user(String userId) throws Backend.ApiException {
        return need(users, "userId", userId, "User");
    }

    /** A user as others see it: the stored record less its password, counts computed. */
    JsonObject publicUser(String userId) {
        JsonObject user = find(users, "userId", userId);
        if (user == null) {
            return null;
        }
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("fansNumber", String.valueOf(followers(userId).size()));
        copy.addProperty("followsNumber", String.valueOf(followed(userId).size()));
        return copy;
    }

    List<String> followed(String userId) {
        List<String> ids = new ArrayList<>();
        for (String f : follows) {
            if (f.startsWith(userId + ">")) {
                ids.add(f.substring(userId.length() + 1));
            }
        }
        return ids;
    }

    List<String> followers(String userId) {
        List<String> ids = new ArrayList<>();
        for (String f : follows) {
            if (f.endsWith(">" + userId)) {
                ids.add(f.substring(0, f.length() - userId.length() - 1));
            }
        }
        return ids;
    }

    /** The notification types as the message screen tells them apart */
    static final String PRAISE = "1";
    static final String COMMENT = "2";
    static final String REMIND = "3";
    static final String FOLLOW = "4";

    /** A notification of the show bar for a user (ShowMessage's fields). */
    void notify(String toUserId, String fromUserId, String type, String msg, String photo) {
        JsonObject from = publicUser(fromUserId);
        if (toUserId.equals(fromUserId) || from == null) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", newId());
        n.addProperty("userId", fromUserId);
        n.addProperty("nickName", str(from, "nickName"));
        n.addProperty("avater", str(from, "avater"));
        n.addProperty("msg", msg);
        n.addProperty("time", now());
        n.addProperty("type", type);
        n.addProperty("loginUserId", toUserId);
        n.addProperty("photo", photo);
        n.addProperty("read", false);
        // unread as the app's messages count it
        n.addProperty("isRead", -1);
        notifies.add(n);
    }

    /** A page of a list: items [(page - 1) * size, page * size). */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }
}
