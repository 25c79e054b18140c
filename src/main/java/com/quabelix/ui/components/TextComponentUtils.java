/*
 * Adds behaviour to text components: undo with Ctrl+Z and redo with Ctrl+Y, and a handler that is
 * given the text after each change.
 */
package com.quabelix.ui.components;

import java.awt.event.ActionEvent;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * Both helpers attach listeners to the component's current document, so a document set on it later
 * gets neither undo recording nor change handling.
 */
public final class TextComponentUtils {

	private TextComponentUtils() {
	}

	public static void addUndoRedoCapability(JTextComponent component) {
		// One UndoManager per call records the document's undoable edits. The keys go in the
		// focused-state input map and reach their actions through the names "undo" and "redo".
		UndoManager undoManager = new UndoManager();
		component.getDocument().addUndoableEditListener(undoManager);
		component.getInputMap().put(KeyStroke.getKeyStroke("control Z"), "undo");
		component.getInputMap().put(KeyStroke.getKeyStroke("control Y"), "redo");
		component.getActionMap().put("undo", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The check keeps undo from throwing when nothing is left to undo. Redo below is
				// guarded the same way.
				if (undoManager.canUndo()) {
					undoManager.undo();
				}
			}
		});
		component.getActionMap().put("redo", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (undoManager.canRedo()) {
					undoManager.redo();
				}
			}
		});
	}

	public static void link(JTextComponent component, Consumer<String> handler) {
		component.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				// The handler runs inside the document notification and must not change that
				// document there. setText removes and then inserts, so it can call the handler
				// twice, first with the old text gone.
				handler.accept(component.getText());
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				handler.accept(component.getText());
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				handler.accept(component.getText());
			}
		});
	}
}
