/*
 * Stand-in for the game's server, for runs and tests on this machine only: the real server is not
 * rebuilt. A plain com.sun.net.httpserver server on 127.0.0.1 that keeps its state in memory and
 * answers the app's endpoints in the shapes of com.talvaro.data.model.responses.*, computed from the
 * requests it gets. The app reaches it when the system property talvaro.backend holds its url()
 * (see app.ui.BackendUrl): a call to https://api.backend.example/zcheck then arrives here as
 * /api.backend.example/zcheck.
 */
package com.talvaro.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * The server and its registry of endpoints. Each area of endpoints is a class of its own
 * implementing Endpoints, listed once in AREAS; start makes fresh instances of them, so each
 * started stub has its own state. Tests reach an area's state through area(Class).
 */
public final class BackendStub {

    /**
     * Answers one request: a StubReply is sent as it is, anything else as JSON with status 200.
     */
    public interface Handler {
        Object handle(StubRequest request) throws Exception;
    }

    /**
     * One area of endpoints; register calls stub.handle for each path it answers.
     */
    public interface Endpoints {
        void register(BackendStub stub);
    }

    /**
     * Every area of endpoints, one line each.
     */
    private static final List<Supplier<Endpoints>> AREAS = Arrays.asList(
            UpdateEndpoints::new
            , DashboardEndpoints::new
            , BackgroundEndpoints::new
            , ProfileEndpoints::new
            , GameEndpoints::new
            , RewardEndpoints::new
            , RecentEndpoints::new
            , WalletEndpoints::new
            , LoginEndpoints::new
            , MoneyEndpoints::new
    );

    public static final int DEFAULT_PORT = 8089;

    /**
     * Every request received, oldest first, answered or not.
     */
    public final List<StubRequest> requests = Collections.synchronizedList(new ArrayList<>());
    public final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final List<Endpoints> areas = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /**
     * Starts a stub on 127.0.0.1:port; port 0 takes a free port, which port() then tells.
     */
    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub();
        for (Supplier<Endpoints> area : AREAS) {
            Endpoints endpoints = area.get();
            endpoints.register(stub);
            stub.areas.add(endpoints);
        }
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        stub.server.setExecutor(stub.executor);
        stub.server.createContext("/", stub::serve);
        stub.server.start();
        return stub;
    }

    /**
     * Serves until the process is stopped: port from the first argument, else DEFAULT_PORT.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in on " + stub.url() + " (run the app with -Dtalvaro.backend=" + stub.url() + ")");
        new CountDownLatch(1).await();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The value for the talvaro.backend property, e.g. http://127.0.0.1:8089.
     */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Answers requests to pathAfterHost ("api.backend.example/zcheck"). A path ending in "/" also
     * answers every longer path under it ("r.arcade.example/first_game/" for first_game/42) unless
     * a longer registered path fits better.
     */
    public BackendStub handle(String pathAfterHost, Handler handler) {
        handlers.put(pathAfterHost, handler);
        return this;
    }

    /**
     * The running instance of an area listed in AREAS.
     */
    public <T extends Endpoints> T area(Class<T> type) {
        for (Endpoints endpoints : areas) {
            if (type.isInstance(endpoints)) {
                return type.cast(endpoints);
            }
        }
        throw new IllegalArgumentException(type.getName() + " is not listed in BackendStub.AREAS");
    }

    /**
     * The requests received for pathAfterHost, oldest first.
     */
    public List<StubRequest> requestsTo(String pathAfterHost) {
        List<StubRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (StubRequest request : requests) {
                if (request.path.equals(pathAfterHost)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    private Handler find(String path) {
        Handler handler = handlers.get(path);
        String best = null;
        if (handler == null) {
            for (String key : handlers.keySet()) {
                if (key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) {
                    best = key;
                }
            }
            handler = best == null ? null : handlers.get(best);
        }
        return handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        StubReply reply;
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            StubRequest request = new StubRequest(this, exchange.getRequestMethod(),
                    exchange.getRequestURI(), exchange.getRequestHeaders(), body);
            requests.add(request);
            Handler handler = find(request.path);
            if (handler == null) {
                reply = StubReply.json(404, error("404", "No stand-in for " + request.path));
            } else {
                Object answer = handler.handle(request);
                reply = answer instanceof StubReply ? (StubReply) answer : StubReply.json(200, answer);
            }
        } catch (Exception e) {
            reply = StubReply.json(500, error("500", String.valueOf(e)));
        }
        byte[] bytes = reply.body(gson);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> error(String code, String description) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 0);
        answer.put("error_code", code);
        answer.put("error_desc", description);
        return answer;
    }
}
