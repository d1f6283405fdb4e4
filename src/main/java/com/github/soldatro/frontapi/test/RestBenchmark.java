/*
 * Sends ping calls to the frontapi module through a REST client at a local endpoint and prints a
 * summary for each pass. Four passes each build a Benchmark from the ping operation, a run count
 * and a thread count: the first uses 1000 and 1 as a warm-up, the others 100000 and 32.
 */
package com.github.soldatro.frontapi.test;

import com.github.soldatro.frontapi.IApi;
import com.github.soldatro.frontapi.client.RestApiClient;

import java.util.HashMap;
import java.util.Map;

public class RestBenchmark {

    public static void main(String[] args) throws Exception {
        final int NUM_THREADS = 32;
        final int TOTAL_RUN = 100000;

        // One client per thread slot; each operation picks its client by opId modulo 32.
        final RestApiClient[] CLIENTS = new RestApiClient[NUM_THREADS];
        for (int i = 0; i < NUM_THREADS; i++) {
            CLIENTS[i] = new RestApiClient("http://localhost:9000/api");
        }

        final Map<String, Object> data = new HashMap<String, Object>();

        // first pass is a single-threaded warm-up
        final int NUM_MODES = 4;
        for (int i = 0; i < NUM_MODES; i++) {
            int total_run = i == 0 ? 1000 : TOTAL_RUN;
            int num_threads = i == 0 ? 1 : NUM_THREADS;

            Operation opPing = new Operation() {
                @Override
                public void run(int opId) {
                    try {
                        // Every call sends the open auth key and the same empty map; exceptions
                        // are only printed, so a pass continues.
                        CLIENTS[opId % NUM_THREADS].call(IApi.OPEN_AUTHKEY, "frontapi", "ping", data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            BenchmarkResult result = new Benchmark(opPing, total_run, num_threads).run();
            System.out.println(result.summarize());
        }
    }
}
