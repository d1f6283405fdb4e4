package com.github.soldatro.frontapi;

/**
 * Interface that Frontapi compatible services need to implement.
 * 
 * <p>
 * How to develop Frontapi compatible services:
 * <ul>
 * <li>Implement an {@link IApi} service.</li>
 * <li>Register the implementation with Frontapi via
 * {@link IApiRegistry#register(String, String, IApi)}.</li>
 * </ul>
 * 
 */
public interface IApi {
    /**
     * The REST benchmark sends this "-" as its auth key.
     */
    final static String OPEN_AUTHKEY = "-";

    /**
     * Values match the HTTP status codes of the same names.
     */
    final static int STATUS_OK = 200;
    final static int STATUS_FORBIDDEN = 403;
    final static int STATUS_NOT_FOUND = 404;
    final static int STATUS_SERVER_ERROR = 500;

    /**
     * Invokes an API method.
     * 
     * @param apiParams
     * @return
     * @throws Exception
     */
    Object call(ApiParams apiParams) throws Exception;

}
