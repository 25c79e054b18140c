/*
 * Opens the stats dialog for one file. The metrics come from the action's "Stats" value when it is
 * set, otherwise from the table selection.
 */
package com.quabelix.sheetstats.actions;

import com.quabelix.actions.DefaultAction;
import com.quabelix.model.Model;
import com.quabelix.sheetstats.FileListPanel;
import com.quabelix.sheetstats.SheetMetrics;

import java.awt.event.ActionEvent;

public final class ShowSheetStatsAction extends DefaultAction {

	public ShowSheetStatsAction(Model model) {
		super(model, "ShowSheetStats");
	}

	@Override
	protected boolean perform(ActionEvent e) throws Exception {
		FileListPanel userInterface = (FileListPanel) getModel().getApp().getUserInterface();
		SheetMetrics metrics = (SheetMetrics) getValue("Stats");
		if (metrics == null) {
			// Fall back to the element selected in the table
			metrics = userInterface.getTable().getSelectedElement();
		}
		// Returns false without opening a dialog when neither source gives metrics.
		if (metrics != null) {
			userInterface.showStats(metrics);
			return true;
		}
		return false;
	}

}
