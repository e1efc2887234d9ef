package com.syratec.ws.agent.ui;

import com.syratec.cc.ui.i18n.agent.MessageConstants;
import com.syratec.integrations.client.bridge.Messages;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.log4j.Logger;

public class AboutDialog extends JFrame {

    private static final String LOGO_RESOURCE = "resources/icon/Five9_product_logo_100_52.png";
    private static final String ICON_RESOURCE = "resources/icon/bridge.png";
    private static final String FIVE9_VCC_NAME = "{0} {1}";
    private static final Logger LOG = Logger.getLogger(AboutDialog.class);

    public AboutDialog() {
        super(Messages.ABOUT_DIALOG_TITLE);
        LOG.trace("AboutDialog::AboutDialog()");
        setResizable(false);
        setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        // REMAINDER makes the description panel and the button each end their row, so the button
        // sits below the panel.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;

        // A RuntimeException thrown while loading images is logged and swallowed, so the window is
        // still built, just without the logo or icon.
        try {

            URL logoUrl = AboutDialog.class.getClassLoader().getResource(LOGO_RESOURCE);
            // getResource returns null for a missing resource, and in that case no logo label is
            // added.
            if (logoUrl != null) {
                ImageIcon icon = new ImageIcon(Toolkit.getDefaultToolkit().createImage(logoUrl));
                add(new JLabel(icon));
            }

            URL iconUrl = LogSettingsDialog.class.getClassLoader().getResource(ICON_RESOURCE);
            if (iconUrl != null) {
                setIconImage(Toolkit.getDefaultToolkit().createImage(iconUrl));
            }
        }
        catch (RuntimeException ex) {
            LOG.error("Error loading icon", ex);
        }

        // The seven rows match the seven labels added below, two of which are blank spacers.
        JPanel panelDescription = new JPanel(new GridLayout(7, 1));
        panelDescription.setBorder(new EmptyBorder(5, 15, 5, 5));
        panelDescription.add(new Label(Messages.FIVE9_AGENT_BRIDGE_NAME));
        panelDescription.add(new Label(""));
        panelDescription.add(new Label(MessageFormat.format(FIVE9_VCC_NAME, "Northwind", "Service Edition")));
        panelDescription.add(new Label(MessageFormat.format(MessageConstants.MSG_ABOUT_AGENT_VERSION_ID, "1.4092.0")));
        panelDescription.add(new Label(MessageFormat.format(MessageConstants.MSG_ABOUT_AGENT_BUILD_ID, "WEBAGENT", "20220820", "1101")));
        panelDescription.add(new Label(""));
        panelDescription.add(new Label("Copyright (c) 2001-2022 Northwind Inc. All Rights Reserved."));

        add(panelDescription, c);

        JButton okButton = new JButton(new AbstractAction(Messages.LOGGING_OK_BUTTON) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The action only hides the window and does not dispose it, so the same instance
                // can be shown again.
                setVisible(false);
            }
        });

        // NONE keeps the button at its preferred size, and LINE_END pushes it to the trailing edge
        // of its row.
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.LINE_END;
        add(okButton, c);

        // pack sizes the window to its layout, then 30 by 20 pixels of slack are added, so a
        // 300x200 packed window becomes 330x220.
        pack();
        Dimension curSize = getSize();
        setSize(curSize.width + 30, curSize.height + 20);
    }

    public void centerLocation() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1920 pixel wide screen, a 330 pixel wide window gets x = (1920 - 330) / 2 = 795.
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        setLocation(x, y);
    }
}
