// Stand-in for the HTTP request library name.ilab.http: holds the client that requests use when
// none is given (the handler).
package name.ilab.http;

public class HttpManager {

    private static final HttpManager instance = new HttpManager();

    private e handler;

    public static HttpManager getInstance() {
        return instance;
    }

    public void setHandler(e handler) {
        this.handler = handler;
    }

    /** The client of the given name; this stand-in has only the default one, the handler. */
    public e a(String clientName) {
        return handler;
    }
}
