package com.syratec.ws.agent.handler;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public class RedirectHandler implements HttpHandler {
    protected final String target;

    public RedirectHandler(String target) {
        this.target = target;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getResponseHeaders().set("Location", getNewUri(exchange.getRequestURI()).toASCIIString());
        }
        catch (URISyntaxException ex) {
            throw new IOException(ex);
        }
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    // Keeps the path, query and fragment of the current URI on the target's scheme, host and port.
    protected URI getNewUri(URI currentUri) throws URISyntaxException {
        URI targetUri = new URI(target);
        return withRawQueryAndFragment(new URI(targetUri.getScheme(),
                null,
                targetUri.getHost(),
                targetUri.getPort(),
                currentUri.getPath(),
                null,
                null), currentUri);
    }

    // Appends the raw query and fragment of the given URI as they came, so escapes such as %26 stay.
    protected static URI withRawQueryAndFragment(URI uri, URI from) throws URISyntaxException {
        return new URI(uri
                + (from.getRawQuery() == null ? "" : "?" + from.getRawQuery())
                + (from.getRawFragment() == null ? "" : "#" + from.getRawFragment()));
    }
}
