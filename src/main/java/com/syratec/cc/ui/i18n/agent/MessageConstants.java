/*
 * Holds the version and build text patterns, whose numbered placeholders such as {0} take the
 * values in order.
 */
package com.syratec.cc.ui.i18n.agent;

public final class MessageConstants {
    public static final String MSG_ABOUT_AGENT_VERSION_ID = "Version {0}";
    public static final String MSG_ABOUT_AGENT_BUILD_ID = "Build {0}-{1}-{2}";
}
