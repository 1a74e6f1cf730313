/*
 * Builds a request whose body is the JSON of appId, appVersion and dnsVersion, posted by default
 * to a fixed endpoint, and turns the reply into a Response with dnsUrl, retCode and retInfo. go()
 * fills method, URL and body only where still null, calls the hook twice, then passes itself to
 * the HTTP client. The client answers through one of three final onResponse overloads, each ending
 * in the overridable onResponse(int, Response).
 */
package com.galdarix.uhome.vdn.generated;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import name.ilab.http.BaseRequest;
import name.ilab.http.BaseResponse;
import name.ilab.http.HttpMethod;
import name.ilab.http.ResponseType;
import name.ilab.http.Utils;
import name.ilab.http.d;
import name.ilab.http.e;

@SuppressWarnings("unchecked")
public class DnsJsonUrlRequest extends BaseRequest {

    public static final String API_NAME = DnsJsonUrlRequest.class.getName();
    public static final String HOOK_NAME = null;

    /**
     * Starts with an empty header map, the hook looked up under the null HOOK_NAME, a fresh
     * Request and a text response type.
     */
    public DnsJsonUrlRequest() {
        this.header = new HashMap<>();
        this.hook = Utils.getHook(HOOK_NAME);
        this.request = new Request();
        this.responseType = ResponseType.TEXT;
    }

    public Response response;
    public d hook;
    public Request request;

    /**
     * The hook's a() call runs after method, URL and header are set but before the body is
     * generated, so changes made to the Request at that point are still serialized; onRequest then
     * sees the finished request.
     */
    public DnsJsonUrlRequest go(e httpClient) {
        request.generateMethod();
        request.generateUrl();
        request.generateHeader();
        if (hook != null) {
            hook.a(API_NAME, request, Request.class);
        }
        request.generateBody();
        if (hook != null) {
            hook.onRequest(API_NAME, this, request, Request.class);
        }
        httpClient.request(this);
        return this;
    }

    public DnsJsonUrlRequest go() {
        return go(Utils.getMockHttpClient());
    }

    /**
     * Inner class: method, url and body here are the enclosing request's fields, and each
     * generator keeps a value the caller already set.
     */
    public class Request {

        private void generateMethod() {
            if (method == null) {
                method = HttpMethod.POST;
            }
        }

        private void generateUrl() {
            if (url == null) {
                url = "https://203.0.113.10:7923/SaasServer/v1.0/dns/getDnsJsonUrl";
            }
        }

        private void generateHeader() {
        }

        /**
         * Gson serializes the public fields, e.g. appId "a" and dnsVersion "3" with appVersion
         * left null give {"appId":"a","dnsVersion":"3"}, since nulls are dropped by default.
         */
        private void generateBody() {
            if (body == null) {
                body = new Gson().toJson(this);
            }
        }

        public String appId;
        public String appVersion;
        public String dnsVersion;

    }

    /**
     * File replies keep only status, method, URL, headers and the file save path; no body is
     * parsed.
     */
    private void generateResponseData(int statusCode, HttpMethod method, String url, Map<String, String> header, File file) {
        this.response = new Response(responseType, statusCode, method, url, header);
        this.response.setFileSavePath(fileSavePath);
        fillResponseHeader(header);
    }

    private void generateResponseData(int statusCode, HttpMethod method, String url, Map<String, String> header, byte[] bytes) {
        this.response = new Response(responseType, statusCode, method, url, header);
        fillResponseHeader(header);
    }

    /**
     * Parses the text body into Response; if Gson throws, the trace is printed and a Response
     * copied from the raw BaseResponse is used instead.
     */
    private void generateResponseData(BaseResponse baseResponse) {
        try {
            this.response = new GsonBuilder().serializeNulls().create().fromJson(baseResponse.getBody(), Response.class);
        } catch (Exception e) {
            e.printStackTrace();
            this.response = new Response(baseResponse);
        }
        fillResponseHeader(baseResponse.getHeader());
    }

    private void fillResponseHeader(Map<String, String> header) {
    }

    @Override
    public final void onResponse(int statusCode, Map<String, String> header, String body) {
        BaseResponse response = new BaseResponse(responseType, statusCode, method, url, header);
        response.setBody(body);
        if (hook != null) {
            hook.onResponse(API_NAME, responseType, response);
        }
        generateResponseData(response);
        if (hook != null) {
            hook.onResponseData(API_NAME, responseType, this.response, Response.class);
        }
        onResponse(statusCode, this.response);
    }

    @Override
    public final void onResponse(int statusCode, Map<String, String> header, File file) {
        generateResponseData(statusCode, method, url, header, file);
        onResponse();
    }

    @Override
    public final void onResponse(int statusCode, Map<String, String> header, byte[] bytes) {
        generateResponseData(statusCode, method, url, header, bytes);
        onResponse();
    }

    /**
     * Shared tail for file and byte replies; the status passed on is read back from the built
     * response.
     */
    private void onResponse() {
        if (hook != null) {
            hook.onResponse(API_NAME, responseType, response);
            hook.onResponseData(API_NAME, responseType, response, Response.class);
        }
        onResponse(response.getStatusCode(), response);
    }

    @SuppressWarnings("all")
    public boolean onResponse(int statusCode, Response response) {
        return false;
    }

    public class Response extends BaseResponse {

        public Response(ResponseType responseType, int statusCode, HttpMethod requestMethod, String requestUrl, Map<String, String> headers) {
            super(responseType, statusCode, requestMethod, requestUrl, headers);
        }

        public Response(BaseResponse baseResponse) {
            super(baseResponse);
        }

        public String dnsUrl;
        public String retCode;
        public String retInfo;

    }

}
