// Stand-in for the HTTP request library name.ilab.http: hooks by name and the mock client.
package name.ilab.http;

public class Utils {

    /** No hooks are registered in this stand-in. */
    public static d getHook(String name) {
        return null;
    }

    /** This stand-in has no mock data: the default client answers. */
    public static e getMockHttpClient() {
        return HttpManager.getInstance().a("[DEFAULT_CLIENT]");
    }
}
