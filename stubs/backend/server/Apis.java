// Stand-in for the app's servers as a whole: registers every area's endpoints on one backend, and
// the H5 pages that H5HybirdUrl addresses, made from the stored data.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static server.Store.find;
import static server.Store.str;

public final class Apis {

    private Apis() {
    }

    public static void register(final Backend backend, final Store store) {
        UserApi.register(backend, store);
        ShowBarApi.register(backend, store);
        RecipeApi.register(backend, store);
        VideoApi.register(backend, store);
        UpdateFiles.register(backend);
        backend.getHttpServer().createContext("/h5/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body;
                synchronized (backend) {
                    body = page(store, exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
                }
                Backend.send(exchange, body == null ? 404 : 200, "text/html; charset=utf-8",
                        (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /** cooker.html?cookerId, dish.html?dishId, show.html?showId, signup.html?userId */
    private static String page(Store store, String path, Map<String, String> q) {
        JsonObject o;
        if (path.endsWith("/cooker.html") && (o = store.publicUser(q.get("cookerId"))) != null) {
            return html(str(o, "nickName"), str(o, "introduction") + " · " + str(o, "fansNumber") + " fans");
        } else if (path.endsWith("/dish.html") && (o = find(store.recipes, "recipeId", q.get("dishId"))) != null) {
            JsonObject cook = store.publicUser(str(o, "uid"));
            return html(str(o, "title"), str(o, "cuisine") + (cook == null ? "" : " · " + str(cook, "nickName")));
        } else if (path.endsWith("/show.html") && (o = find(store.shows, "id", q.get("showId"))) != null) {
            return html(str(o, "content"), str(o, "createTime"));
        } else if (path.endsWith("/signup.html") && (o = store.publicUser(q.get("userId"))) != null) {
            return html("Sign up", str(o, "nickName"));
        }
        return null;
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }
}
