/*
 * Holds one run's counts and elapsed time and formats them.
 */
package com.github.soldatro.frontapi.test;

public class BenchmarkResult {
    private final int totalRun, numThreads;
    private final long nanos;

    public BenchmarkResult(int totalRun, int numThreads, long nanos) {
        this.totalRun = totalRun;
        this.numThreads = numThreads;
        this.nanos = nanos;
    }

    public String summarize() {
        // The rate uses double arithmetic; for example, 1000 calls in 500,000,000 ns give 2000
        // calls/s.
        return String.format("%d calls on %d threads in %d ms: %.0f calls/s",
                totalRun, numThreads, nanos / 1000000, totalRun * 1e9 / nanos);
    }
}
