/*
 * Base of the application's actions: the label comes from the resource "<name>.Name", the action
 * registers itself under its name in the model's action context, and any exception that perform
 * throws is shown to the user in an error dialog.
 */
package com.quabelix.actions;

import com.quabelix.model.Model;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public abstract class DefaultAction extends AbstractAction {

	private final Model model;

	public DefaultAction(Model model, String name) {
		super(model.getRscString(name + ".Name"));
		this.model = model;
		model.getActionContext().register(name, this);
	}

	public Model getModel() {
		return model;
	}

	protected abstract boolean perform(ActionEvent e) throws Exception;

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			perform(e);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(model.getApp().getUserInterface(),
					ex.getMessage() != null ? ex.getMessage() : ex.toString(),
					model.getRscString("Application.Name"), JOptionPane.ERROR_MESSAGE);
		}
	}
}
