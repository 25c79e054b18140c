/*
 * Holds one model's actions by name. It creates the actions that open a web page on demand and
 * builds the File and Help menus from the registered actions among the names asked for.
 */
package com.quabelix.actions;

import com.quabelix.model.Model;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenu;

public final class ActionContext {

	private final Model model;
	private final Map<String, Action> actions = new HashMap<>();

	public ActionContext(Model model) {
		this.model = model;
	}

	void register(String name, Action action) {
		actions.put(name, action);
	}

	/**
	 * Gives the action registered under name, first creating one that opens the page of the
	 * resource "<name>.URL" in the desktop browser.
	 */
	public Action getBrowseAction(String name) {
		if (!actions.containsKey(name)) {
			new DefaultAction(model, name) {
				@Override
				protected boolean perform(ActionEvent e) throws Exception {
					Desktop.getDesktop().browse(new URI(getModel().getRscString(name + ".URL")));
					return true;
				}
			};
		}
		return actions.get(name);
	}

	public JMenu createFileMenu(String[] names) {
		return createMenu("File", names);
	}

	public JMenu createHelpMenu(String[] names) {
		return createMenu("Help", names);
	}

	private JMenu createMenu(String title, String[] names) {
		JMenu menu = new JMenu(title);
		for (String name : names) {
			if (actions.containsKey(name)) {
				menu.add(actions.get(name));
			}
		}
		return menu;
	}
}
