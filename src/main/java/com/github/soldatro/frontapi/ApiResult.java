package com.github.soldatro.frontapi;

/**
 * Result of an API call: one of the {@link IApi} STATUS_* codes and data.
 */
public class ApiResult {
    public final int status;
    public final Object data;

    public ApiResult(int status, Object data) {
        this.status = status;
        this.data = data;
    }
}
