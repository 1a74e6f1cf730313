// Stand-in for the HTTP request library name.ilab.http: its JSON helpers (Gson) and its manager,
// under their obfuscated names.
package name.ilab.http;

import com.google.gson.Gson;

public class a_2 {

    public static String a(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> T a(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static HttpManager a() {
        return HttpManager.getInstance();
    }
}
