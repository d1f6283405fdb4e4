/*
 * Checks the registry's status mapping in process, the HTTP round trip through main and
 * RestApiClient, and how Benchmark splits ids.
 */
package com.github.soldatro.frontapi;

import static org.junit.Assert.assertEquals;

import com.github.soldatro.frontapi.client.RestApiClient;
import com.github.soldatro.frontapi.test.Benchmark;
import com.github.soldatro.frontapi.test.Operation;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerArray;
import org.junit.Test;

public class FrontapiTest {
    @Test
    public void registryAnswersByStatus() {
        Frontapi frontapi = new Frontapi();
        frontapi.register("m", IApiRegistry.WILDCARD_API, new IApi() {
            public Object call(ApiParams p) throws Exception {
                if (p.params == null) {
                    throw new Exception("boom");
                }
                return p.api + p.params;
            }
        });
        // "add" is not registered by name, so the wildcard handler answers with "add" + 1 =
        // "add1".
        ApiResult ok = frontapi.callApi("k", "m", "add", 1);
        assertEquals(200, ok.status);
        assertEquals("add1", ok.data);
        assertEquals(403, frontapi.callApi("", "m", "add", 1).status);
        // Null params make the handler throw, so the result is 500 with the exception message.
        ApiResult error = frontapi.callApi("k", "m", "add", null);
        assertEquals(500, error.status);
        assertEquals("boom", error.data);
        frontapi.unregister("m");
        // After unregister the module is gone, so the lookup gives 404.
        assertEquals(404, frontapi.callApi("k", "m", "add", 1).status);
    }

    @Test
    public void serverAnswersPingOverRest() throws Exception {
        // main returns once the server has started and leaves it running, so port 9000 must be
        // free.
        Frontapi.main(null);
        RestApiClient client = new RestApiClient("http://localhost:9000/api");
        Map<String, String> params = Collections.singletonMap("x", "y");
        ApiResult ping = client.call("-", "frontapi", "ping", params);
        assertEquals(200, ping.status);
        // The echo handler returns params, which Gson decodes from the JSON object back into a map
        // equal to the one sent.
        assertEquals(params, ping.data);
        // "-" passes the key check; the unknown module then gives 404, read from the error stream.
        assertEquals(404, client.call("-", "none", "ping", params).status);
    }

    @Test
    public void benchmarkRunsEachOpIdOnce() throws Exception {
        // The extra eleventh slot stays 0, which shows that no id at or above totalRun is run.
        final AtomicIntegerArray counts = new AtomicIntegerArray(11);
        new Benchmark(new Operation() {
            public void run(int opId) {
                counts.incrementAndGet(opId);
            }
        }, 10, 3).run();
        assertEquals("[1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0]", counts.toString());
    }
}
