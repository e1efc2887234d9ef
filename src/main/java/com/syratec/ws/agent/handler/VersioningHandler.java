/*
 * Puts a fixed version folder in front of a request URI's path. When a target is set, the parent
 * handler's rewritten URI is used as the base. The URI is rebuilt with no query or fragment, and
 * the base URI is passed along so that withRawQueryAndFragment can restore them.
 */
package com.syratec.ws.agent.handler;

import java.net.URI;
import java.net.URISyntaxException;

public class VersioningHandler extends RedirectHandler {
    private static final String VERSION_FOLDER = "/V1.4092.0";

    public VersioningHandler() {
        super(null);
    }

    public VersioningHandler(String target) {
        super(target);
    }

    @Override
    protected URI getNewUri(URI currentUri) throws URISyntaxException {
        URI baseNewUri;
        // With no target the current URI is kept, so a path of /app simply becomes VERSION_FOLDER
        // followed by /app.
        if (target == null) {
            baseNewUri = currentUri;
        } else {
            baseNewUri = super.getNewUri(currentUri);
        }
        return withRawQueryAndFragment(new URI(baseNewUri.getScheme(),
                baseNewUri.getUserInfo(),
                baseNewUri.getHost(),
                baseNewUri.getPort(),
                VERSION_FOLDER + baseNewUri.getPath(),
                null,
                null), baseNewUri);
    }
}
