/*
 * Table model over a list of elements: a cell function gives the value of each element in each
 * column, and the column class follows the values, so that numbers sort as numbers.
 */
package com.quabelix.ui.components.table;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import javax.swing.table.AbstractTableModel;

public class AdvancedTableModel<T> extends AbstractTableModel {

	private final List<T> elements = new ArrayList<>();
	private final BiFunction<T, Integer, Object> cellFunction;
	private String[] columnNames = {};

	AdvancedTableModel(BiFunction<T, Integer, Object> cellFunction) {
		this.cellFunction = cellFunction;
	}

	public void setColumnNames(String[] columnNames) {
		this.columnNames = columnNames;
		fireTableStructureChanged();
	}

	/**
	 * Inserts the element as the row at index and tells the tables that show this model.
	 */
	public void addElement(T element, int index) {
		elements.add(index, element);
		fireTableRowsInserted(index, index);
	}

	public T getElementAt(int row) {
		return elements.get(row);
	}

	@Override
	public int getRowCount() {
		return elements.size();
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public Class<?> getColumnClass(int column) {
		Object value = elements.isEmpty() ? null : getValueAt(0, column);
		return value == null ? Object.class : value.getClass();
	}

	@Override
	public Object getValueAt(int row, int column) {
		return cellFunction.apply(elements.get(row), column);
	}
}
