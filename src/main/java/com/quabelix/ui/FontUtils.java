/*
 * Changes the font of a component in place.
 */
package com.quabelix.ui;

import java.awt.Font;

import javax.swing.JComponent;

/**
 * Each method replaces the font with a derived copy, so later changes build on the altered font.
 */
public final class FontUtils {

	private FontUtils() {
	}

	public static void resizeFont(JComponent component, float factor) {
		Font font = component.getFont();
		component.setFont(font.deriveFont(font.getSize2D() * factor));
	}

	public static void makeBold(JComponent component) {
		// The style argument replaces the whole style, so an italic font loses its italic.
		component.setFont(component.getFont().deriveFont(Font.BOLD));
	}
}
