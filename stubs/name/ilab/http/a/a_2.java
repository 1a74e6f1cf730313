// Stand-in for the HTTP request library name.ilab.http: its file download request (GET, the answer
// saved into fileSavePath), under its obfuscated name.
package name.ilab.http.a;

import java.io.File;
import java.util.Map;

import name.ilab.http.BaseRequest;
import name.ilab.http.BaseResponse;
import name.ilab.http.HttpMethod;
import name.ilab.http.ResponseType;
import name.ilab.http.e;

public class a_2 extends BaseRequest {

    public a_2() {
        this.method = HttpMethod.GET;
        this.responseType = ResponseType.FILE;
    }

    public a_2 go(e httpClient) {
        httpClient.request(this);
        return this;
    }

    /** Override to handle the answer; response.a is the saved file, null when none was saved. */
    public boolean onResponse(int statusCode, b response) {
        return false;
    }

    @Override
    public final void onResponse(int statusCode, Map<String, String> header, File file) {
        b response = new b(statusCode, header);
        response.a = file;
        onResponse(statusCode, response);
    }

    @Override
    public final void onResponse(int statusCode, Map<String, String> header, String body) {
        onResponse(statusCode, new b(statusCode, header));
    }

    @Override
    public final void onResponse(int statusCode, Map<String, String> header, byte[] bytes) {
        onResponse(statusCode, new b(statusCode, header));
    }

    public class b extends BaseResponse {

        public File a;

        b(int statusCode, Map<String, String> header) {
            super(responseType, statusCode, method, url, header);
            setFileSavePath(fileSavePath);
        }
    }
}
