/*
 * Sortable table over an AdvancedTableModel that can be filtered by text and maps its view rows
 * back to the model's elements.
 */
package com.quabelix.ui.components.table;

import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

public class AdvancedTable<T> extends JTable {

	private final AdvancedTableModel<T> tableModel;
	private final TableRowSorter<AdvancedTableModel<T>> sorter;

	AdvancedTable(AdvancedTableModel<T> tableModel) {
		super(tableModel);
		this.tableModel = tableModel;
		sorter = new TableRowSorter<>(tableModel);
		setRowSorter(sorter);
	}

	/**
	 * Shows only the rows with a cell that contains the text, or every row when the text is
	 * empty.
	 */
	public void filter(String text, boolean ignoreCase) {
		sorter.setRowFilter(text.isEmpty() ? null
				: RowFilter.regexFilter((ignoreCase ? "(?i)" : "") + Pattern.quote(text)));
	}

	public T getElementAt(int viewRow) {
		return tableModel.getElementAt(convertRowIndexToModel(viewRow));
	}

	/**
	 * Returns the element of the selected row, or null when no row is selected.
	 */
	public T getSelectedElement() {
		int row = getSelectedRow();
		return row < 0 ? null : getElementAt(row);
	}

	public AdvancedTableModel<T> getTableModel() {
		return tableModel;
	}
}
