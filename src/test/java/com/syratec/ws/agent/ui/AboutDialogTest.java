/*
 * Opens an AboutDialog on the Swing event thread and checks its title, texts, logo height, window
 * icon and centred position. It then checks that OK hides the dialog without disposing it.
 * Components are reached by walking the content pane tree.
 */
package com.syratec.ws.agent.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AboutDialogTest {

    /**
     * Walks the tree depth-first and adds each parent before its children, so findFirst returns
     * the earliest component in tree order.
     */
    private static void collect(Container container, List<Component> found) {
        for (Component component : container.getComponents()) {
            found.add(component);
            if (component instanceof Container) {
                collect((Container) component, found);
            }
        }
    }

    @Test
    void showsCentredAndHidesOnOk() throws Exception {
        // The one-element array lets the lambda store the dialog, since captured locals must be
        // effectively final.
        AboutDialog[] dialog = new AboutDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new AboutDialog();
            dialog[0].setVisible(true);
        });
        Robot robot = new Robot();
        // Waits until pending events are handled, so the window has its size before it is centred.
        robot.waitForIdle();
        SwingUtilities.invokeAndWait(dialog[0]::centerLocation);
        robot.waitForIdle();

        assertEquals("About Agent Bridge", dialog[0].getTitle());
        List<Component> components = new ArrayList<>();
        collect(dialog[0].getContentPane(), components);
        // Filters AWT Label, not JLabel; the texts are plain AWT labels.
        List<String> texts = components.stream().filter(Label.class::isInstance)
                .map(c -> ((Label) c).getText()).collect(Collectors.toList());
        assertTrue(texts.containsAll(List.of("Northwind Agent Bridge", "Version 1.4092.0", "Build WEBAGENT-20220820-1101")));
        // The first JLabel in tree order is taken as the logo.
        JLabel logo = (JLabel) components.stream().filter(JLabel.class::isInstance).findFirst().orElseThrow();
        assertEquals(52, logo.getIcon().getIconHeight());
        assertNotNull(dialog[0].getIconImage());

        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centring uses integer halves of the free space, e.g. screen width 1920 and dialog width
        // 400 give x = 760.
        assertEquals(new Point((screen.width - dialog[0].getWidth()) / 2, (screen.height - dialog[0].getHeight()) / 2),
                dialog[0].getLocationOnScreen());

        JButton ok = (JButton) components.stream().filter(JButton.class::isInstance).findFirst().orElseThrow();
        SwingUtilities.invokeAndWait(ok::doClick);
        assertFalse(dialog[0].isVisible());
        // Still displayable means OK only hid the window; dispose would have made this false.
        assertTrue(dialog[0].isDisplayable());
    }
}
