// Stand-in for the HTTP request library name.ilab.http: the answer base under its obfuscated name.
package name.ilab.http;

import java.util.Map;

public class c extends BaseResponse {

    public c(ResponseType responseType, int statusCode, HttpMethod method, String url, Map<String, String> header) {
        super(responseType, statusCode, method, url, header);
    }

    public c(c response) {
        super(response);
    }
}
