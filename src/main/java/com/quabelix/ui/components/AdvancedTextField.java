/*
 * A text field known by a name, so that it can be found among the components of a window.
 */
package com.quabelix.ui.components;

import com.quabelix.model.Model;

import javax.swing.JTextField;

public class AdvancedTextField extends JTextField {

	public AdvancedTextField(Model model, String name) {
		setName(name);
	}
}
