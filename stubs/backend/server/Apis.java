// Stand-in for the app's servers as a whole: registers every area's endpoints on one backend.
package server;

public final class Apis {

    private Apis() {
    }

    public static void register(Backend backend, Store store) {
        UserApi.register(backend, store);
        ShowBarApi.register(backend, store);
        RecipeApi.register(backend, store);
        VideoApi.register(backend, store);
    }
}
