/*
 * Hooks small event handlers onto components.
 */
package com.quabelix.ui;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.Consumer;

public final class EventUtils {

	private EventUtils() {
	}

	/**
	 * Calls handler with the mouse event each time the component is double-clicked.
	 */
	public static void onDoubleClick(Component component, Consumer<AWTEvent> handler) {
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					handler.accept(e);
				}
			}
		});
	}
}
