/*
 * Holds fixed English texts for the about dialog's title, the product name and the OK button.
 */
package com.syratec.integrations.client.bridge;

public final class Messages {
    public static final String ABOUT_DIALOG_TITLE = "About Agent Bridge";
    public static final String FIVE9_AGENT_BRIDGE_NAME = "Northwind Agent Bridge";
    public static final String LOGGING_OK_BUTTON = "OK";
}
