/*
 * Creates the advanced table models and the tables that show them.
 */
package com.quabelix.ui.components.table;

import com.quabelix.model.Model;

import java.util.function.BiFunction;

public final class TableFactory {

	private TableFactory() {
	}

	public static <T> AdvancedTableModel<T> createAdvancedTableModel(BiFunction<T, Integer, Object> cellFunction) {
		return new AdvancedTableModel<>(cellFunction);
	}

	public static <T> AdvancedTable<T> createAdvancedTable(AdvancedTableModel<T> tableModel, Model model) {
		return new AdvancedTable<>(tableModel);
	}
}
