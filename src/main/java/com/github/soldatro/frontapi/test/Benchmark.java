/*
 * Runs an operation totalRun times split across numThreads threads and measures the wall time from
 * the first start to the last join.
 */
package com.github.soldatro.frontapi.test;

public class Benchmark {
    private final Operation operation;
    private final int totalRun, numThreads;

    public Benchmark(Operation operation, int totalRun, int numThreads) {
        this.operation = operation;
        this.totalRun = totalRun;
        this.numThreads = numThreads;
    }

    public BenchmarkResult run() throws InterruptedException {
        Thread[] threads = new Thread[numThreads];
        long start = System.nanoTime();
        for (int t = 0; t < numThreads; t++) {
            final int first = t;
            threads[t] = new Thread() {
                @Override
                public void run() {
                    // Thread t takes ids t, t+numThreads, and so on; for 10 runs on 3 threads that
                    // gives 0,3,6,9 then 1,4,7 then 2,5,8, each id exactly once.
                    for (int opId = first; opId < totalRun; opId += numThreads) {
                        operation.run(opId);
                    }
                }
            };
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        return new BenchmarkResult(totalRun, numThreads, System.nanoTime() - start);
    }
}
