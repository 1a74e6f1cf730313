/*
 * Builds, sends and reads one request for the list of resource packages. The send call fills in
 * defaults on the request: POST when no method is set, a URL from serverAddress, and a body from
 * the params text. Hooks are called before and after the body is built. The result comes back
 * through one of three onResponse overloads. A text body is parsed into a ResourceResponse, while
 * byte and file responses only wrap the status and headers. Every path ends in handleResponse,
 * which a subclass overrides to consume the result.
 */
package com.galdarix.uhome.uphybrid.plugin.cache.resource;

import java.io.File;
import java.util.List;
import java.util.Map;

import name.ilab.http.HttpMethod;
import name.ilab.http.ResponseType;
import name.ilab.http.a_2;
import name.ilab.http.b;
import name.ilab.http.c;
import name.ilab.http.d;
import name.ilab.http.e;

public class ResourcePackageListRequest extends b {

    /**
     * The inner params object writes straight into this request's method, url and body, so it
     * belongs to this one request.
     */
    public ResourcePackageListParams params = new ResourcePackageListParams();

    public ResourcePackageListRequest() {
        this.responseType = ResponseType.TEXT;
    }

    /**
     * Order matters here. defaultMethod runs before buildUrl because buildUrl checks the method to
     * decide on a query string. buildBody runs after the first hook pass, so hooks can still
     * change params before they become the body.
     */
    public ResourcePackageListRequest send(e client) {
        params.defaultMethod();

        params.buildUrl();

        params.validate();

        for (d hook : this.obtainHookList()) {
            hook.a("com.galdarix.uhome.uphybrid.plugin.cache.generated.ResourcePackageListRequest", params, ResourcePackageListParams.class);
        }

        params.buildBody();

        for (d hook : this.obtainHookList()) {
            hook.a("com.galdarix.uhome.uphybrid.plugin.cache.generated.ResourcePackageListRequest", this, params, ResourcePackageListParams.class);
        }

        // @formatter:off

        client.request(this);

        // @formatter:on

        return this;
    }

    /**
     * Sends with the client returned by a_2.a().a for the key "[DEFAULT_CLIENT]"; otherwise this
     * is the same as send(client).
     */
    public ResourcePackageListRequest send() {
        return send(a_2.a().a("[DEFAULT_CLIENT]"));
    }

    public ResourceResponse response;

    /**
     * The base version ignores the response and returns false. None of this class's callers read
     * the return value.
     */
    public boolean handleResponse(int statusCode, ResourceResponse response) {
        // Override this method
        return false;
    }

    /**
     * If parsing throws, the stack trace is printed and the response falls back to wrapping the
     * raw response. In that case code, packages and the other parsed fields stay null.
     * handleHeaders currently does nothing.
     */
    private void parseResponse(c response) {
        try {
            this.response = ResourceResponse.parse(response.getBody());
        } catch (Exception e) {
            e.printStackTrace();
            this.response = new ResourceResponse(response);
        }
        handleHeaders(response.getHeader());
    }

    /**
     * The byte body is dropped. The response carries only type, status, method, url and headers,
     * so its parsed fields stay null.
     */
    private void handleBytesResponse(int statusCode, HttpMethod method, String url, Map<String, String> headers, byte[] body) {
        response = new ResourceResponse(responseType, statusCode, method, url, headers);
        handleHeaders(headers);
    }

    private void handleFileResponse(int statusCode, HttpMethod method, String url, Map<String, String> headers, File file) {
        response = new ResourceResponse(responseType, statusCode, method, url, headers);
        // fileSavePath is the inherited field that was set on this request, not the path of the
        // file argument.
        response.setFileSavePath(fileSavePath);
        handleHeaders(headers);
    }

    private void handleHeaders(Map<String, String> headers) {
    }

    /**
     * Holds two parallel sets of result fields, code/message/packages and
     * retCode/retInfo/packageList, both filled only by parse.
     */
    public static class ResourceResponse extends c {
        public String code;
        public String message;
        public String version;

        public List<ResourcePackage> packages;

        // the names ResourcePackageManager reads
        public String retCode;
        public String retInfo;
        public List<ResourcePackage> packageList;

        public ResourceResponse(c response) {
            super(response);
        }

        public ResourceResponse(ResponseType responseType, int statusCode, HttpMethod method, String url, Map<String, String> header) {
            super(responseType, statusCode, method, url, header);
        }

        public static ResourceResponse parse(String jsonObject) {
            return a_2.a(jsonObject, ResourceResponse.class);
        }
    }

    @Override
    public final void onResponse(int statusCode, Map<String, String> headers, String body) {
        // The raw response is built and shown to hooks before parsing, so they see the body text
        // first. This path never calls clearHookList, unlike finishResponse.
        c response = new c(this.responseType, statusCode, this.method, this.url, headers);
        response.setBody(body);

        for (d hook : this.obtainHookList()) {
            hook.a("com.galdarix.uhome.uphybrid.plugin.cache.generated.ResourcePackageListRequest", this.responseType, response);
        }

        parseResponse(response);

        for (d hook : this.obtainHookList()) {
            hook.a("com.galdarix.uhome.uphybrid.plugin.cache.generated.ResourcePackageListRequest", this.responseType, this.response, ResourceResponse.class);
        }

        handleResponse(statusCode, this.response);
    }

    @Override
    public final void onResponse(int statusCode, Map<String, String> headers, byte[] body) {
        handleBytesResponse(statusCode, method, url, headers, body);
        finishResponse();
    }

    @Override
    public final void onResponse(int statusCode, Map<String, String> headers, File file) {
        handleFileResponse(statusCode, method, url, headers, file);
        finishResponse();
    }

    /**
     * Each hook is called twice, once without and once with the response class. The hook list is
     * then cleared before handleResponse runs, so hooks do not fire again for this request.
     */
    private void finishResponse() {
        for (d hook : this.obtainHookList()) {
            hook.a("com.galdarix.uhome.uphybrid.plugin.cache.generated.ResourcePackageListRequest", this.responseType, this.response);
            hook.a("com.galdarix.uhome.uphybrid.plugin.cache.generated.ResourcePackageListRequest", this.responseType, this.response, ResourceResponse.class);
        }

        this.clearHookList();

        // @formatter:off

        handleResponse(this.response.getStatusCode(), this.response);

        // @formatter:on
    }

    /**
     * Request parameters. The appId, appVersion and resourceVersion fields feed either the query
     * string or the body text.
     */
    public class ResourcePackageListParams {

        // 服务地址，用于替换URL中的{serverAddress}
        public transient String serverAddress;

        public String appId;
        public String appVersion;
        public String resourceVersion;

        /**
         * Fills in POST only when no method was set; a method the caller chose is kept.
         */
        private void defaultMethod() {
            if (ResourcePackageListRequest.this.method == null) {
                ResourcePackageListRequest.this.method = HttpMethod.POST;
            }
        }

        private void buildUrl() {
            // All URL building is skipped when the caller already set url, so no serverAddress
            // substitution or query string is applied then.
            if (ResourcePackageListRequest.this.url == null) {
                ResourcePackageListRequest.this.url = "{serverAddress}/SaasServer/v1.0/dns/getResource";

                ResourcePackageListRequest.this.url = ResourcePackageListRequest.this.url.replaceAll("\\{serverAddress(:String)?\\}",
                        String.valueOf(serverAddress));

                // Only GET or DELETE add a query string, and with the default POST this block is
                // skipped. For example, appId "a", appVersion "1" and a null resourceVersion give
                // "?appId=a&appVersion=1&resourceVersion=null", with values appended as they are.
                if (HttpMethod.GET.equals(ResourcePackageListRequest.this.method) || HttpMethod.DELETE.equals(ResourcePackageListRequest.this.method)) {
                    StringBuffer paramString = new StringBuffer(ResourcePackageListRequest.this.url);
                    paramString.append("?");
                    paramString.append("appId").append("=").append(appId).append("&");
                    paramString.append("appVersion").append("=").append(appVersion).append("&");
                    paramString.append("resourceVersion").append("=").append(resourceVersion).append("&");

                    // Removes the trailing '&' left by the last parameter.
                    paramString.deleteCharAt(paramString.length() - 1);

                    if (paramString.length() != ResourcePackageListRequest.this.url.length()) {
                        ResourcePackageListRequest.this.url = paramString.toString();
                    }
                }
            }
        }

        private void validate() {
        }

        /**
         * The body is built from this params object's toString only when the caller has not set
         * one.
         */
        private void buildBody() {
            if (ResourcePackageListRequest.this.body == null) {
                ResourcePackageListRequest.this.body = this.toString();
            }
        }

        @Override
        public String toString() {
            return a_2.a(this);
        }
    }

}
