/*
 * A single benchmarked action, invoked with its operation number.
 */
package com.github.soldatro.frontapi.test;

public interface Operation {
    public void run(int opId);
}
