/*
 * Opens a workbook file with Apache POI and walks every cell of every sheet, counting the shapes
 * on each sheet's drawing. It fills a SheetMetrics with these counts. All the work happens in the
 * constructor: scanWorkbook fills the counts first, then the score is derived from them, so
 * getMetrics returns a finished object.
 */
package com.quabelix.sheetstats;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public final class SheetScanner {

	private SheetMetrics metrics;
	private Set<CellType> cellTypes = new HashSet<>();
	private Set<String> formulas = new HashSet<>();
	private Set<String> values = new HashSet<>();
	private long cellCount;
	private long drawingCount;

	public SheetScanner(String fileName) throws Exception {
		metrics = new SheetMetrics();
		metrics.setFileName(fileName);
		// Opened read-only, so closing it releases the file without writing it back
		try (Workbook workbook = WorkbookFactory.create(new File(fileName), null, true)) {
			scanWorkbook(workbook);
		}
		// The score is a weighted sum of natural logs, so each extra item adds less than the one
		// before; the +1, and for cell types the floor of 1, keeps a zero count at log(1) = 0. For
		// example, 2 cell types contribute 1000 * ln 2 ≈ 693, and 99 non-blank cells add 50 * ln 100 ≈ 230.
		double sum = 1000 * Math.log(Math.max(metrics.getCellTypeCount(), 1)) +
				300 * Math.log(metrics.getCellStyleCount() + 1) +
				500 * Math.log(metrics.getFontCount() + 1) +
				400 * Math.log(metrics.getSheetCount() + 1) +
				300 * Math.log(metrics.getUniqueFormulas() + 1) +
				700 * Math.log(metrics.getChartCount() + 1) +
				100 * Math.log(metrics.getUniqueValues() + 1) +
				50 * Math.log(metrics.getCellCount() + 1);
		metrics.setScore((long) sum);
	}

	private void scanWorkbook(Workbook workbook) {
		metrics.setSheetCount(workbook.getNumberOfSheets());
		metrics.setCellStyleCount(workbook.getNumCellStyles());
		metrics.setFontCount(workbook.getNumberOfFonts());
		for (int i = 0;i < workbook.getNumberOfSheets();i++) {
			Sheet sheet = workbook.getSheetAt(i);
			// getLastRowNum() is the index of the last row, so it is included
			for (int r = 0;r <= sheet.getLastRowNum();r++) {
				Row row = sheet.getRow(r);
				if (row != null) {
					// getLastCellNum() is one past the last index, hence < here. An empty row
					// yields -1, so this loop is skipped.
					for (int c = 0;c < row.getLastCellNum();c++) {
						Cell cell = row.getCell(c);
						if (cell != null) {
							CellType type = cell.getCellType();
							// The type is added before the blank check, so BLANK counts as a cell
							// type even though blank cells are not counted.
							cellTypes.add(type);
							if (type != CellType.BLANK) {
								cellCount++;
							}
							if (type == CellType.FORMULA) {
								String formula = cell.getCellFormula();
								// Cell references are collapsed so that formulas differing only in
								// address count once: SUM(B2:B10) becomes SUM(A1:A1).
								formula = formula.replaceAll("[A-Z]+[0-9]+", "A1");
								formulas.add(formula);
							} else if (type == CellType.NUMERIC) {
								double value = cell.getNumericCellValue();
								// Numbers are keyed by their double text, so 3 and 3.0 both become
								// "3.0" and share one entry with the text "3.0".
								values.add("" + value);
							} else {
								// Booleans and errors have no string value, so their text (TRUE, #DIV/0!) is used
								String value = type == CellType.BOOLEAN || type == CellType.ERROR ? cell.toString() : cell.getStringCellValue();
								values.add(value);
							}
						}
					}
				}
			}
			Drawing<?> drawing = sheet.getDrawingPatriarch();
			if (drawing != null) {
				// Counts every shape the drawing yields, whatever its kind.
				for (Object shape : drawing) {
					drawingCount++;
				}
			}
		}
		metrics.setCellTypeCount(cellTypes.size());
		metrics.setCellCount(cellCount);
		metrics.setUniqueFormulas(formulas.size());
		metrics.setUniqueValues(values.size());
		metrics.setChartCount(drawingCount);
	}

	public SheetMetrics getMetrics() {
		return metrics;
	}
}
