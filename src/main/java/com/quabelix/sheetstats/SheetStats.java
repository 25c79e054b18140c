/*
 * Starts the desktop app: main sets the start-up properties, builds and initialises the
 * application, then shows its window. The window's content is a FileListPanel over the shared
 * model. The menu bar is built lazily from actions that are looked up by name in the model's
 * action context.
 */
package com.quabelix.sheetstats;

import com.quabelix.sheetstats.actions.LoadSheetAction;
import com.quabelix.sheetstats.actions.ShowSheetStatsAction;
import com.quabelix.ui.Application;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public final class SheetStats extends Application {

	public SheetStats() {
		isPro = false;
	}

	@Override
	protected JPanel createUserInterface() {
		return new FileListPanel(getModel());
	}

	@Override
	public JMenuBar getMenuBar() {
		// The menu bar is built only on the first call, and later calls return the cached bar.
		if (menuBar == null) {
			new LoadSheetAction(getModel());
			new ShowSheetStatsAction(getModel());
			getModel().getActionContext().getBrowseAction("BrowseSheetViewer");
			getModel().getActionContext().getBrowseAction("BrowseTreecell");
			menuBar = new JMenuBar();
			// Each name here matches one given to an action created above, so those actions are
			// created before the menus are built.
			JMenu fileMenu = getModel().getActionContext().createFileMenu(new String[] {
					"LoadSheet",
					"ShowSheetStats"});
			// An empty File menu is left off the bar, while the Help menu is always added.
			if (fileMenu.getItemCount() > 0) {
				menuBar.add(fileMenu);
			}
			JMenu helpMenu = getModel().getActionContext().createHelpMenu(new String[] {
					"BrowseSheetViewer",
					"BrowseTreecell"});
			menuBar.add(helpMenu);
		}
		return menuBar;
	}

	public static void main(String[] args) {
		Application.defineStartUpProperties(SheetStats.class, args);
		SheetStats app = new SheetStats();
		app.init(args);
		app.showInterface();
	}
}
