/*
 * Part of the stand-in for the game's server (see BackendStub): one answer.
 */
package com.talvaro.stub;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * An answer with its own status or content type; handlers that answer 200 with JSON just return
 * the response object instead.
 */
public final class StubReply {
    public final int status;
    public final String contentType;
    private final Object json;
    private final byte[] bytes;

    private StubReply(int status, String contentType, Object json, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.json = json;
        this.bytes = bytes;
    }

    public static StubReply json(int status, Object answer) {
        return new StubReply(status, "application/json; charset=UTF-8", answer, null);
    }

    public static StubReply bytes(String contentType, byte[] bytes) {
        return new StubReply(200, contentType, null, bytes);
    }

    byte[] body(Gson gson) {
        return bytes != null ? bytes : gson.toJson(json).getBytes(StandardCharsets.UTF_8);
    }
}
