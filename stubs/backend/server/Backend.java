// Stand-in for the app's servers, which can't be had: a small HTTP server on this machine, in memory.
// Each area registers its endpoints; JSON answers are wrapped as {"retCode", "retInfo", "data"}.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class Backend {

    public static final String SUCCESS = "00000";

    /** An endpoint taking the posted JSON body and giving the answer's data. */
    public interface Api {
        Object call(JsonObject body) throws ApiException;
    }

    /** An answer with a result code other than success. */
    public static class ApiException extends Exception {
        public final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer httpServer;
    private final Gson gson = new Gson();

    private Backend(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a backend on the given port of this machine, 0 for a free one. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.httpServer.start();
        return backend;
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        httpServer.stop(0);
    }

    public HttpServer getHttpServer() {
        return httpServer;
    }

    /** Registers a JSON endpoint under the path the app's service interface names. */
    public void post(String path, final Api api) {
        httpServer.createContext("/" + path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject answer = new JsonObject();
                try {
                    String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                    JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    Object data;
                    // One call at a time: the areas share the in-memory store
                    synchronized (Backend.this) {
                        data = api.call(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                    }
                    answer.addProperty("retCode", SUCCESS);
                    answer.addProperty("retInfo", "success");
                    answer.add("data", gson.toJsonTree(data));
                } catch (ApiException e) {
                    answer.addProperty("retCode", e.code);
                    answer.addProperty("retInfo", e.getMessage());
                } catch (RuntimeException e) {
                    answer.addProperty("retCode", "99999");
                    answer.addProperty("retInfo", String.valueOf(e.getMessage()));
                }
                send(exchange, 200, "application/json; charset=utf-8",
                        answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
