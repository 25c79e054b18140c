/*
 * Opens a component in its own dialog over the application's main window.
 */
package com.quabelix.ui;

import com.quabelix.model.Model;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public final class WindowUtils {

	private WindowUtils() {
	}

	/**
	 * Shows the component in a dialog titled with its client property "Window.Title". The dialog
	 * is not modal, so several can stay open beside the main window.
	 */
	public static void showDialog(Model model, JComponent component) {
		JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(model.getApp().getUserInterface()),
				(String) component.getClientProperty("Window.Title"));
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.add(component);
		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.setVisible(true);
	}
}
