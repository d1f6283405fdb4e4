package com.github.soldatro.frontapi.client;

import com.github.soldatro.frontapi.ApiResult;

/**
 * Generic interface for clients of Frontapi.
 * 
 * 
 */
public interface IApiClient {

    /**
     * Invokes a Frontapi method.
     * 
     * @param authKey
     * @param module
     * @param api
     * @param params
     * @return
     * @throws Exception
     */
    public ApiResult call(String authKey, String module, String api, Object params)
            throws Exception;
}
