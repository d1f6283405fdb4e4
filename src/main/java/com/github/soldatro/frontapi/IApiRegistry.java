package com.github.soldatro.frontapi;

/**
 * Interface for API registry.
 * 
 * 
 */
public interface IApiRegistry {
    String WILDCARD_API = "*";

    /**
     * Invokes a registered API method.
     * 
     * @param authKey
     * @param module
     * @param version
     * @param params
     * @return
     */
    ApiResult callApi(String authKey, String module, String version, Object params);

    /**
     * Register an {@link IApi} service.
     * 
     * @param module
     * @param version
     * @param api
     */
    void register(String module, String version, IApi api);

    /**
     * Remove an {@link IApi} service.
     * 
     * @param module
     */
    void unregister(String module);
}
