/*
 * Sends each call on a new connection: the ApiParams go out as a JSON POST body and the JSON reply
 * is decoded into an ApiResult.
 */
package com.github.soldatro.frontapi.client;

import com.github.soldatro.frontapi.ApiParams;
import com.github.soldatro.frontapi.ApiResult;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Client of Frontapi over REST.
 */
public class RestApiClient implements IApiClient {
    private final Gson gson = new Gson();
    private final String url;

    public RestApiClient(String url) {
        this.url = url;
    }

    @Override
    public ApiResult call(String authKey, String module, String api, Object params) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.getOutputStream().write(gson.toJson(new ApiParams(authKey, module, api, params)).getBytes("UTF-8"));
        // getInputStream throws for codes of 400 and above, so those bodies come from the error
        // stream; a 404 reply still decodes into an ApiResult.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        try {
            return gson.fromJson(new InputStreamReader(in, "UTF-8"), ApiResult.class);
        } finally {
            in.close();
        }
    }
}
