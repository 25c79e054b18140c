/*
 * Base of a desktop application: sets the start-up properties, creates the model in init, and
 * shows one main window whose title, menu bar and content come from the subclass. The user
 * interface panel is created once and is the one placed in the window.
 */
package com.quabelix.ui;

import com.quabelix.model.Model;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class Application {

	protected boolean isPro;
	protected JMenuBar menuBar;
	private Model model;
	private JPanel userInterface;

	protected abstract JPanel createUserInterface();

	public JMenuBar getMenuBar() {
		return menuBar;
	}

	public Model getModel() {
		return model;
	}

	public JPanel getUserInterface() {
		if (userInterface == null) {
			userInterface = createUserInterface();
		}
		return userInterface;
	}

	/**
	 * Sets the desktop properties that must be in place before the first window is made: the
	 * menu bar at the top of the screen on macOS, named after the application class, and
	 * anti-aliased text.
	 */
	public static void defineStartUpProperties(Class<?> appClass, String[] args) {
		System.setProperty("apple.laf.useScreenMenuBar", "true");
		System.setProperty("apple.awt.application.name", appClass.getSimpleName());
		System.setProperty("awt.useSystemAAFontSettings", "on");
	}

	public void init(String[] args) {
		model = new Model(this);
	}

	public void showInterface() {
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame(model.getRscString("Application.Name"));
			frame.setJMenuBar(getMenuBar());
			frame.setContentPane(getUserInterface());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.pack();
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
	}
}
