// Stand-in for the HTTP request library name.ilab.http: an answer to a request.
package name.ilab.http;

import java.util.Map;

public class BaseResponse {

    private ResponseType responseType;
    private int statusCode;
    private HttpMethod requestMethod;
    private String requestUrl;
    private Map<String, String> header;
    private String body;
    private String fileSavePath;

    public BaseResponse(ResponseType responseType, int statusCode, HttpMethod requestMethod, String requestUrl,
                        Map<String, String> header) {
        this.responseType = responseType;
        this.statusCode = statusCode;
        this.requestMethod = requestMethod;
        this.requestUrl = requestUrl;
        this.header = header;
    }

    public BaseResponse(BaseResponse response) {
        this(response.responseType, response.statusCode, response.requestMethod, response.requestUrl, response.header);
        this.body = response.body;
        this.fileSavePath = response.fileSavePath;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }
}
