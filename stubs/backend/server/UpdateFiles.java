// Stand-in for the update server of vdn's DNS table and uphybrid's resource packages: answers
// getDnsJsonUrl and getResource from what was published here, and serves the published files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateFiles {

    private static final String JSON = "application/json; charset=utf-8";

    private final Backend backend;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> packages = new LinkedHashMap<>();
    private String dnsFile;
    private int listVersion;

    private UpdateFiles(Backend backend) {
        this.backend = backend;
    }

    public static UpdateFiles register(Backend backend) {
        final UpdateFiles updateFiles = new UpdateFiles(backend);
        backend.getHttpServer().createContext("/SaasServer/v1.0/dns/getDnsJsonUrl", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Backend.readAll(exchange.getRequestBody());
                updateFiles.answer(exchange, updateFiles.dnsJsonUrl());
            }
        });
        backend.getHttpServer().createContext("/SaasServer/v1.0/dns/getResource", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(Backend.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                updateFiles.answer(exchange, updateFiles.packageList(JsonParser.parseString(body).getAsJsonObject()));
            }
        });
        backend.getHttpServer().createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] file = updateFiles.file(exchange.getRequestURI().getPath().substring("/files/".length()));
                Backend.send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            }
        });
        return updateFiles;
    }

    /** Publishes a new DNS table (JSON, url to "native://ip|{params}"); the app fetches it by its new name. */
    public synchronized String publishDnsTable(String table) {
        dnsFile = "dns_" + (files.size() + 1) + ".table";
        files.put(dnsFile, table.getBytes(StandardCharsets.UTF_8));
        return dnsFile;
    }

    /**
     * Publishes a resource package (a zip) for immediate download, with the MD5 the publisher
     * gives, or the file's own when null; the package list gets a new version.
     */
    public synchronized void publishPackage(String name, String version, byte[] zip, String md5) {
        String fileName = name + "@" + version + ".zip";
        files.put(fileName, zip);
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("version", version);
        item.addProperty("downloadUrl", backend.getBaseUrl() + "files/" + fileName);
        item.addProperty("md5", md5 != null ? md5 : md5(zip));
        item.addProperty("immediate", true);
        item.add("homePageUrlList", new JsonArray());
        packages.put(name, item);
        listVersion++;
    }

    private synchronized byte[] file(String name) {
        return files.get(name);
    }

    private synchronized JsonObject dnsJsonUrl() {
        JsonObject answer = success();
        answer.addProperty("dnsUrl", dnsFile == null ? null : backend.getBaseUrl() + "files/" + dnsFile);
        return answer;
    }

    /** The latest package of each name, or "00001" when the app already has this list version. */
    private synchronized JsonObject packageList(JsonObject request) {
        String version = String.valueOf(listVersion);
        if (request.has("resourceVersion") && version.equals(request.get("resourceVersion").getAsString())) {
            JsonObject answer = new JsonObject();
            answer.addProperty("retCode", "00001");
            answer.addProperty("retInfo", "no newer resource packages");
            return answer;
        }
        JsonObject answer = success();
        answer.addProperty("version", version);
        JsonArray list = new JsonArray();
        for (JsonObject item : packages.values()) {
            list.add(item);
        }
        answer.add("packageList", list);
        return answer;
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", Backend.SUCCESS);
        answer.addProperty("retInfo", "success");
        return answer;
    }

    private void answer(HttpExchange exchange, JsonObject answer) throws IOException {
        Backend.send(exchange, 200, JSON, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
