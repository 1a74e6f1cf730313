// Stand-in for the HTTP request library name.ilab.http: a hook that sees a request's data and
// answers on their way (readable and obfuscated member names).
package name.ilab.http;

public interface d {

    void a(String apiName, Object requestData, Class<?> type);

    void onRequest(String apiName, BaseRequest request, Object requestData, Class<?> type);

    void a(String apiName, BaseRequest request, Object requestData, Class<?> type);

    void onResponse(String apiName, ResponseType responseType, BaseResponse response);

    void a(String apiName, ResponseType responseType, BaseResponse response);

    void onResponseData(String apiName, ResponseType responseType, Object responseData, Class<?> type);

    void a(String apiName, ResponseType responseType, Object responseData, Class<?> type);
}
