/*
 * Declares a class with no fields or methods.
 */
package com.syratec.ws.agent.ui;

public class LogSettingsDialog {
}
