/*
 * Serves registered handlers, keyed by module and then by api name, both in process through
 * callApi and over HTTP through handle. handle decodes a JSON ApiParams body, passes it to callApi
 * and writes the JSON ApiResult back, using its status as the HTTP status code. The two-level map
 * is shared by every caller, so register, unregister and the lookup in callApi all lock this
 * instance. main registers one echoing handler under "frontapi"/"ping" and starts the server on
 * port 9000 at "/api".
 */
package com.github.soldatro.frontapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * API registry that keeps services in memory and serves them over REST.
 */
public class Frontapi implements IApiRegistry, HttpHandler {
    /**
     * The outer key is the module and the inner key the api name; register creates inner maps
     * lazily and unregister drops a whole one.
     */
    private final Map<String, Map<String, IApi>> modules = new HashMap<String, Map<String, IApi>>();
    private final Gson gson = new Gson();

    @Override
    public ApiResult callApi(String authKey, String module, String version, Object params) {
        // The key is checked before any lookup, so a missing key gives 403 even for an unknown
        // module.
        if (authKey == null || authKey.isEmpty()) {
            return new ApiResult(IApi.STATUS_FORBIDDEN, null);
        }
        IApi api = null;
        synchronized (this) {
            Map<String, IApi> apis = modules.get(module);
            if (apis != null) {
                // An exact name wins; otherwise the module's wildcard entry answers, so a handler
                // registered only as the wildcard receives every name, such as "add".
                api = apis.containsKey(version) ? apis.get(version) : apis.get(WILDCARD_API);
            }
        }
        if (api == null) {
            return new ApiResult(IApi.STATUS_NOT_FOUND, null);
        }
        // The handler runs outside the lock, so a slow call does not block registration or other
        // lookups.
        try {
            return new ApiResult(IApi.STATUS_OK, api.call(new ApiParams(authKey, module, version, params)));
        } catch (Exception e) {
            // Any exception becomes status 500 with its message as data, which can be null.
            return new ApiResult(IApi.STATUS_SERVER_ERROR, e.getMessage());
        }
    }

    @Override
    public synchronized void register(String module, String version, IApi api) {
        if (!modules.containsKey(module)) {
            modules.put(module, new HashMap<String, IApi>());
        }
        // Registering the same module and name again replaces the earlier handler.
        modules.get(module).put(version, api);
    }

    @Override
    public synchronized void unregister(String module) {
        modules.remove(module);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Because params is declared as Object, Gson decodes it into generic values such as maps,
        // lists and doubles.
        ApiParams p = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), ApiParams.class);
        ApiResult result = callApi(p.authKey, p.module, p.api, p.params);
        byte[] body = gson.toJson(result).getBytes("UTF-8");
        // The body length is sent up front, so the response is written with a fixed length.
        exchange.sendResponseHeaders(result.status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        // Disables Nagle's algorithm on the JDK HTTP server's sockets.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        Frontapi frontapi = new Frontapi();
        frontapi.register("frontapi", "ping", new IApi() {
            @Override
            public Object call(ApiParams apiParams) {
                return apiParams.params;
            }
        });
        HttpServer server = HttpServer.create(new InetSocketAddress(9000), 0);
        server.createContext("/api", frontapi);
        server.start();
    }
}
