// Stand-in for the chef and recipe endpoints of the app's servers: follows and fans, recipe lists,
// keyword search, hot keys, favourites and praise.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.need;
import static server.Store.num;
import static server.Store.str;

final class RecipeApi {

    private static final int PAGE = 10;

    private RecipeApi() {
    }

    static void register(final Backend backend, final Store store) {
        final String c = "foodStreetData/chef/";
        backend.post(c + "findFocusByUserId", body -> Store.page(users(store, store.followed(str(body, "userId"))),
                Math.max(1, num(body, "pageNum")), PAGE));
        backend.post(c + "findFansByUserId", body -> Store.page(users(store, store.followers(str(body, "userId"))),
                Math.max(1, num(body, "pageNum")), PAGE));
        backend.post(c + "findAllFocusByUserId", body -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : store.followed(str(body, "userId"))) {
                JsonObject focus = new JsonObject();
                focus.addProperty("userId", id);
                focus.addProperty("loginUserId", str(body, "userId"));
                list.add(focus);
            }
            return list;
        });
        backend.post(c + "subscribe", body -> {
            store.user(str(body, "userId"));
            store.user(str(body, "followedUserId"));
            if (str(body, "userId").equals(str(body, "followedUserId"))
                    || !store.follows.add(str(body, "userId") + ">" + str(body, "followedUserId"))) {
                throw new Backend.ApiException("10012", "Already followed");
            }
            store.notify(str(body, "followedUserId"), str(body, "userId"), Store.FOLLOW, "", "");
            return null;
        });
        backend.post(c + "unsubscribe", body -> {
            if (!store.follows.remove(str(body, "userId") + ">" + str(body, "followedUserId"))) {
                throw new Backend.ApiException("10013", "Not followed");
            }
            return null;
        });
        backend.post(c + "collectRecipe", body -> {
            need(store.recipes, "recipeId", str(body, "recipeId"), "Recipe");
            if (!store.favourites.add(str(body, "userId") + ">" + str(body, "recipeId"))) {
                throw new Backend.ApiException("10014", "Already in the favourites");
            }
            return null;
        });
        backend.post(c + "uncollectRecipe", body -> {
            if (!store.favourites.remove(str(body, "userId") + ">" + str(body, "recipeId"))) {
                throw new Backend.ApiException("10015", "Not in the favourites");
            }
            return str(body, "recipeId");
        });
        backend.post(c + "addPraise", body -> {
            need(store.recipes, "recipeId", str(body, "recipeId"), "Recipe");
            store.user(str(body, "userId"));
            if (!store.praises.add(str(body, "userId") + ">" + str(body, "recipeId"))) {
                throw new Backend.ApiException("10011", "Already praised");
            }
            return null;
        });
        final String r = "foodStreetData/recipe/";
        backend.post(r + "getRecipeInfoList", body -> withUsers(store,
                Store.page(newest(store, ""), Math.max(1, num(body, "pageNum")), PAGE), str(body, "userId")));
        backend.post(r + "searchRecipe", body -> {
            String key = str(body, "keyWord").trim();
            if (!key.isEmpty() && num(body, "pageNum") <= 1) {
                Integer count = store.hotKeys.get(key);
                store.hotKeys.put(key, count == null ? 1 : count + 1);
            }
            return withUsers(store, Store.page(newest(store, key), Math.max(1, num(body, "pageNum")), PAGE),
                    str(body, "userId"));
        });
        backend.post(r + "getRecipeHotKey", body -> {
            // The most searched keys first
            List<Map.Entry<String, Integer>> keys = new ArrayList<>(store.hotKeys.entrySet());
            keys.sort((a, b) -> b.getValue() - a.getValue());
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> key : keys.subList(0, Math.min(PAGE, keys.size()))) {
                JsonObject hotKey = new JsonObject();
                hotKey.addProperty("name", key.getKey());
                list.add(hotKey);
            }
            return list;
        });
        backend.post(r + "getUserFavRecipeList", body -> {
            // The favourites after the recipe last shown (none: from the first)
            List<JsonObject> list = new ArrayList<>();
            boolean after = num(body, "lastRecipeId") == 0;
            for (JsonObject recipe : store.recipes) {
                String id = str(recipe, "recipeId");
                if (after && store.favourites.contains(str(body, "userId") + ">" + id) && list.size() < PAGE) {
                    list.add(recipe(store, recipe, str(body, "userId")));
                }
                after |= id.equals(str(body, "lastRecipeId"));
            }
            return list;
        });
    }

    private static List<JsonObject> users(Store store, List<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            list.add(store.publicUser(id));
        }
        return list;
    }

    /** The recipes whose title or main ingredient holds the key, newest first. */
    private static List<JsonObject> newest(Store store, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject recipe : store.recipes) {
            if (str(recipe, "title").contains(key) || str(recipe, "mainIngredient").contains(key)) {
                list.add(recipe);
            }
        }
        list.sort((a, b) -> str(b, "updateTime").compareTo(str(a, "updateTime")));
        return list;
    }

    /** RecipeWithUser: the recipe with its author. */
    private static List<JsonObject> withUsers(Store store, List<JsonObject> recipes, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject recipe : recipes) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(recipe, "recipeId"));
            item.addProperty("updateTime", str(recipe, "updateTime"));
            item.add("userInfo", store.publicUser(str(recipe, "uid")));
            item.add("recipeInfo", recipe(store, recipe, userId));
            list.add(item);
        }
        return list;
    }

    /** RecipeData with the counts computed and whether the user praised it. */
    private static JsonObject recipe(Store store, JsonObject recipe, String userId) {
        JsonObject out = recipe.deepCopy();
        String id = str(recipe, "recipeId");
        int praises = 0;
        for (String p : store.praises) {
            praises += p.endsWith(">" + id) ? 1 : 0;
        }
        int favourites = 0;
        for (String f : store.favourites) {
            favourites += f.endsWith(">" + id) ? 1 : 0;
        }
        out.addProperty("supportNumber", String.valueOf(praises));
        out.addProperty("favoriteNumber", String.valueOf(favourites));
        out.addProperty("isPraise", store.praises.contains(userId + ">" + id));
        return out;
    }
}
