/*
 * Shows a file chooser over the main window, filtered to the given extensions, and gives it back
 * only when the user approved a choice.
 */
package com.quabelix.io;

import com.quabelix.model.Model;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public final class JFileChooserUtils {

	private JFileChooserUtils() {
	}

	/**
	 * Returns the chooser after the user approved an open (or, with open false, a save) dialog
	 * started in dir, or null when the user cancelled it.
	 */
	public static JFileChooser showFileChooser(Model model, boolean open, boolean multiSelection, String[] extensions,
			String description, File dir) {
		JFileChooser fileChooser = new JFileChooser(dir);
		fileChooser.setMultiSelectionEnabled(multiSelection);
		fileChooser.setFileFilter(new FileNameExtensionFilter(description, extensions));
		int answer = open ? fileChooser.showOpenDialog(model.getApp().getUserInterface())
				: fileChooser.showSaveDialog(model.getApp().getUserInterface());
		return answer == JFileChooser.APPROVE_OPTION ? fileChooser : null;
	}
}
