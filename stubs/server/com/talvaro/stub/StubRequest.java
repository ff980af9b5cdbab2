/*
 * Part of the stand-in for the game's server (see BackendStub): one request as it arrived.
 */
package com.talvaro.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A received request. path is the part after the leading "/", starting with the app's original
 * host: "api.backend.example/zcheck".
 */
public final class StubRequest {
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, List<String>> headers;
    public final byte[] body;
    private final BackendStub stub;

    StubRequest(BackendStub stub, String method, URI uri, Map<String, List<String>> headers, byte[] body) {
        this.stub = stub;
        this.method = method;
        this.path = uri.getPath().startsWith("/") ? uri.getPath().substring(1) : uri.getPath();
        this.headers = headers;
        this.body = body;
        String raw = uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /**
     * The JSON body read into one of the app's request classes; an empty body gives null.
     */
    public <T> T json(Class<T> type) {
        return stub.gson.fromJson(text(), type);
    }

    /**
     * The JSON body as a tree; an empty or non-object body gives an empty object.
     */
    public JsonObject jsonObject() {
        try {
            return new JsonParser().parse(text()).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * The first value of a header, or null; names are matched ignoring case.
     */
    public String header(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    /**
     * The parts of a multipart/form-data body by field name (a file part under its field name too);
     * any other body gives an empty map.
     */
    public Map<String, byte[]> parts() {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        // ISO-8859-1 keeps one char per byte, so file parts come back unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    @Override
    public String toString() {
        return method + " " + path + (query.isEmpty() ? "" : " " + query) + " " + text();
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
