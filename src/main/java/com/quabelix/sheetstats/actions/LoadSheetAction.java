/*
 * File-menu action that asks for one or more .xlsx files and scans each one. Each file's metrics
 * are added to the top of the main table, and its stats dialog is opened. The action relies on the
 * application's user interface being the FileListPanel that SheetStats creates.
 */
package com.quabelix.sheetstats.actions;

import com.quabelix.actions.DefaultAction;
import com.quabelix.io.JFileChooserUtils;
import com.quabelix.model.Model;
import com.quabelix.sheetstats.FileListPanel;
import com.quabelix.sheetstats.SheetMetrics;
import com.quabelix.sheetstats.SheetScanner;
import com.quabelix.ui.components.table.AdvancedTable;
import com.quabelix.ui.components.table.AdvancedTableModel;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

public final class LoadSheetAction extends DefaultAction {

	public LoadSheetAction(Model model) {
		super(model, "LoadSheet");
	}

	@Override
	protected boolean perform(ActionEvent e) throws Exception {
		JFileChooser fileChooser = JFileChooserUtils.showFileChooser(getModel(), true, true, new String[] {"xlsx"}, "Excel files", null);
		// A null chooser means nothing was picked, and false is returned.
		if (fileChooser != null) {
			for (File file : fileChooser.getSelectedFiles()) {
				// A scan failure throws out of perform, so files after the failing one are not
				// processed.
				SheetScanner scanner = new SheetScanner(file.getAbsolutePath());
				SheetMetrics metrics = scanner.getMetrics();
				FileListPanel userInterface = (FileListPanel) getModel().getApp().getUserInterface();
				AdvancedTable<SheetMetrics> table = userInterface.getTable();
				AdvancedTableModel<SheetMetrics> tableModel = table.getTableModel();
				// The metrics are inserted at index 0, so the most recently loaded file comes
				// first.
				tableModel.addElement(metrics, 0);
				userInterface.showStats(metrics);
			}
			return true;
		}
		return false;
	}

}
