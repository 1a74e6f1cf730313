/*
 * Implements e by turning each BaseRequest into an OkHttp call and handing the outcome back
 * through request.onResponse. request builds and enqueues the call, the callback gathers the
 * status, headers and body, and answer picks the form of the result from responseType: a saved
 * File, raw bytes or a UTF-8 string. A status that is not successful keeps its code and headers
 * but passes a null body.
 */
package com.galdarix.uhome.vdn;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import name.ilab.http.BaseRequest;
import name.ilab.http.HttpMethod;
import name.ilab.http.ResponseType;
import name.ilab.http.e;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The HTTP client of the request library, sending over OkHttp. Answers arrive on OkHttp's thread;
 * a failed call answers with status -1 and no body.
 */
public class HttpClientAdapter implements e {

    /**
     * Every request that has a body is sent with this JSON media type, whatever the body holds.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client per adapter, shared by all of its calls, so they reuse its connection pool and
     * threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    public HttpClientAdapter(Context context) {
    }

    @Override
    public void request(final BaseRequest request) {
        Request.Builder builder = new Request.Builder().url(request.url);
        // Headers are optional; builder.header replaces any earlier value for the same name.
        if (request.header != null) {
            for (Map.Entry<String, String> entry : request.header.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // GET and DELETE go without a body. Every other method gets one, an empty string when
        // request.body is null, because OkHttp rejects a null body for methods such as POST.
        boolean hasBody = request.method != HttpMethod.GET && request.method != HttpMethod.DELETE;
        builder.method(request.method.name(),
                hasBody ? RequestBody.create(JSON, request.body == null ? "" : request.body) : null);
        // enqueue returns at once, so request never blocks its caller.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Utils.logger.severe("HTTP request failed : " + request.url + " " + e);
                // An empty header map, not null, lets onResponse read the headers without a null
                // check.
                answer(request, -1, new HashMap<String, String>(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Keeps one value per header name; for a repeated header, response.header gives
                // only the last value.
                Map<String, String> header = new HashMap<>();
                for (String name : response.headers().names()) {
                    header.put(name, response.header(name));
                }
                // The body is read fully before close, because close releases the body stream and
                // reading it afterwards would fail.
                byte[] bytes = response.body() == null ? null : response.body().bytes();
                response.close();
                // A status that is not successful, for example 404, passes its code and headers
                // but a null body, even when the server sent one.
                answer(request, response.code(), header, response.isSuccessful() ? bytes : null);
            }
        });
    }

    private void answer(BaseRequest request, int statusCode, Map<String, String> header, byte[] bytes) {
        // FILE answers are written to disk first; a null body or a failed save passes null in
        // place of a File.
        if (request.responseType == ResponseType.FILE) {
            request.onResponse(statusCode, header, bytes == null ? null : save(request, bytes));
        } else if (request.responseType == ResponseType.BYTES) {
            request.onResponse(statusCode, header, bytes);
        } else {
            request.onResponse(statusCode, header, bytes == null ? null : new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** Saves the answer in the request's folder under the last segment of the url. */
    private File save(BaseRequest request, byte[] bytes) {
        // For a url ending in /res/app.zip, the last segment is app.zip, so the file becomes
        // fileSavePath/app.zip.
        List<String> segments = okhttp3.HttpUrl.get(request.url).pathSegments();
        File file = new File(request.fileSavePath, segments.get(segments.size() - 1));
        try {
            file.getParentFile().mkdirs();
            // try-with-resources closes the stream even when the write fails, and an existing file
            // of that name is overwritten.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file;
        } catch (IOException e) {
            // The failure is logged and answered as a null body rather than thrown, so onResponse
            // still runs.
            Utils.logger.severe("Could not save " + file + " : " + e);
            return null;
        }
    }
}
