// Stand-in for the HTTP request library name.ilab.http: a request a client (e) sends; the client
// answers through the onResponse form that responseType names.
package name.ilab.http;

import java.io.File;
import java.util.Map;

public abstract class BaseRequest {

    public HttpMethod method;
    public String url;
    public Map<String, String> header;
    public String body;
    public ResponseType responseType;
    /** FILE answers: the folder the file is saved in. */
    public String fileSavePath;

    public abstract void onResponse(int statusCode, Map<String, String> header, String body);

    public abstract void onResponse(int statusCode, Map<String, String> header, File file);

    public abstract void onResponse(int statusCode, Map<String, String> header, byte[] bytes);
}
