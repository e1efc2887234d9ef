/*
 * Runs VersioningHandler behind a real server. Each request should get a 302 whose Location puts
 * the path under a version folder and keeps the raw query, and a malformed target should make
 * getNewUri fail.
 */
package com.syratec.ws.agent.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;
import com.syratec.ws.agent.Main;

class VersioningHandlerTest {

    private static HttpResponse<Void> request(String target) throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress.
        HttpServer server = Main.startServer(0, target);
        try {
            // The escapes %26, %3D and %2B must come back unchanged; if %26 were decoded, the
            // value 1&r=2 would split into two parameters.
            URI uri = URI.create("http://localhost:" + server.getAddress().getPort() + "/agent/x?q=1%26r%3D2&s=a%2Bb");
            // The default HttpClient does not follow redirects, so the 302 itself comes back; the
            // body is discarded because the handler sends none.
            return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.discarding());
        }
        finally {
            // Stopping in finally frees the port even when send throws.
            server.stop(0);
        }
    }

    @Test
    void redirectsIntoTheVersionFolder() throws Exception {
        HttpResponse<Void> local = request(null);
        assertEquals(302, local.statusCode());
        // A null target gives a relative Location holding only the path and query.
        assertEquals("/V1.4092.0/agent/x?q=1%26r%3D2&s=a%2Bb", local.headers().firstValue("Location").orElseThrow());

        HttpResponse<Void> targeted = request("http://localhost:9000");
        assertEquals(302, targeted.statusCode());
        assertEquals("http://localhost:9000/V1.4092.0/agent/x?q=1%26r%3D2&s=a%2Bb", targeted.headers().firstValue("Location").orElseThrow());
    }

    @Test
    void malformedTargetFails() {
        VersioningHandler handler = new VersioningHandler("http://bad^host");
        // The character ^ is not allowed in a URI host, so parsing the target throws.
        assertThrows(URISyntaxException.class, () -> handler.getNewUri(URI.create("/agent/x")));
    }
}
