package com.github.soldatro.frontapi;

/**
 * Parameters of an API call, as {@link IApi#call(ApiParams)} receives them.
 */
public class ApiParams {
    public final String authKey, module, api;
    public final Object params;

    public ApiParams(String authKey, String module, String api, Object params) {
        this.authKey = authKey;
        this.module = module;
        this.api = api;
        this.params = params;
    }
}
