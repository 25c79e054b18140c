/*
 * Main window content: a filter field above a two-column table of scanned files showing file name
 * and score. Typing in the field filters the table, and double-clicking a row opens a dialog with
 * that file's full stats. The actions reach the table through getTable to add rows and read the
 * selection.
 */
package com.quabelix.sheetstats;

import com.quabelix.model.Model;
import com.quabelix.ui.EventUtils;
import com.quabelix.ui.WindowUtils;
import com.quabelix.ui.components.AdvancedTextField;
import com.quabelix.ui.components.TextComponentUtils;
import com.quabelix.ui.components.table.AdvancedTable;
import com.quabelix.ui.components.table.AdvancedTableModel;
import com.quabelix.ui.components.table.TableFactory;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class FileListPanel extends JPanel {

	private final Model model;
	private AdvancedTable<SheetMetrics> table;

	FileListPanel(Model model) {
		this.model = model;

		AdvancedTextField findFileField = new AdvancedTextField(model, "FindFile");
		TextComponentUtils.addUndoRedoCapability(findFileField);
		// Maps each SheetMetrics to a cell value by column index: 0 gives the file name, 1 the
		// score, and any other column null.
		AdvancedTableModel<SheetMetrics> tableModel = TableFactory.createAdvancedTableModel((metrics, col) -> {
			if (col == 0) {
				return metrics.getFileName();
			} else if (col == 1) {
				return metrics.getScore();
			}
			return null;
		});
		tableModel.setColumnNames(new String[] {"File name", "Score"});
		table = TableFactory.createAdvancedTable(tableModel, model);
		TextComponentUtils.link(findFileField, text -> table.filter(text, true));
		EventUtils.onDoubleClick(table, e -> {
			int row = table.rowAtPoint(((MouseEvent) e).getPoint());
			// Uses the row under the click point, not the selection, to pick the metrics for the
			// dialog.
			showStats(table.getElementAt(row));
		});

		setLayout(new BorderLayout());
		add(findFileField, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public void showStats(SheetMetrics metrics) {
		ScorePanel score = new ScorePanel(model, metrics);
		// The title uses the full path stored in the metrics, while the panel itself shows only
		// the base name.
		score.putClientProperty("Window.Title", "Stats for " + metrics.getFileName());
		WindowUtils.showDialog(model, score);
	}

	public AdvancedTable<SheetMetrics> getTable() {
		return table;
	}

}
