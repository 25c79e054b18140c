/*
 * Checks the scan of one small workbook written here with POI: its counts and score, and the
 * rules behind them (formulas that differ only in their references count once, 3 and "3.0" are
 * one value, a blank cell is a type but not a cell, every drawing shape is counted, every sheet
 * and its last row are read); then a workbook of boolean and error cells and one with no cells.
 */
package com.quabelix.sheetstats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SheetScannerTest {

	@TempDir
	Path dir;

	@Test
	void scanCountsAndScoresAWorkbook() throws Exception {
		File file = dir.resolve("known.xlsx").toFile();
		try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
			XSSFSheet first = workbook.createSheet("First");
			XSSFRow row = first.createRow(0);
			row.createCell(0).setCellValue(3);
			row.createCell(1).setCellValue("3.0");
			row.createCell(2).setCellValue("x");
			row.createCell(3);
			row = first.createRow(1);
			row.createCell(0).setCellFormula("SUM(A1:A2)");
			row.createCell(1).setCellFormula("SUM(C5:C9)");
			row.createCell(2).setCellFormula("A1*2");
			XSSFDrawing drawing = first.createDrawingPatriarch();
			drawing.createSimpleShape(drawing.createAnchor(0, 0, 0, 0, 0, 3, 1, 4));
			drawing.createSimpleShape(drawing.createAnchor(0, 0, 0, 0, 2, 3, 3, 4));
			workbook.createSheet("Second").createRow(2).createCell(0).setCellValue("z");
			workbook.write(out);
		}

		SheetMetrics metrics = new SheetScanner(file.getPath()).getMetrics();

		assertEquals(2, metrics.getSheetCount());
		assertEquals(7, metrics.getCellCount(), "the blank cell is not counted");
		assertEquals(4, metrics.getCellTypeCount(), "NUMERIC, STRING, FORMULA and BLANK");
		assertEquals(2, metrics.getUniqueFormulas(), "SUM(A1:A2) and SUM(C5:C9) are one");
		assertEquals(4, metrics.getUniqueValues(), "3 and \"3.0\" are one, with x, z and the blank's \"\"");
		assertEquals(2, metrics.getChartCount());
		assertEquals(1, metrics.getFontCount());
		assertEquals(1, metrics.getCellStyleCount());
		assertEquals(3743, metrics.getScore(), "1000 ln 4 + 300 ln 2 + 500 ln 2 + 400 ln 3 + 300 ln 3 + 700 ln 3 + 100 ln 5 + 50 ln 8");
	}

	@Test
	void scanReadsBooleanAndErrorCellsAndScoresAWorkbookWithNoCells() throws Exception {
		File kinds = dir.resolve("kinds.xlsx").toFile();
		File empty = dir.resolve("empty.xlsx").toFile();
		try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(kinds)) {
			XSSFRow row = workbook.createSheet().createRow(0);
			row.createCell(0).setCellValue(true);
			row.createCell(1).setCellErrorValue(FormulaError.DIV0);
			row.createCell(2).setCellValue("TRUE");
			workbook.write(out);
		}
		try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(empty)) {
			workbook.createSheet();
			workbook.write(out);
		}

		SheetMetrics metrics = new SheetScanner(kinds.getPath()).getMetrics();

		assertEquals(3, metrics.getCellCount());
		assertEquals(2, metrics.getUniqueValues(), "TRUE and \"TRUE\" are one, with #DIV/0!");
		assertEquals(831, new SheetScanner(empty.getPath()).getMetrics().getScore(), "no cell types add 0: 300 ln 2 + 500 ln 2 + 400 ln 2");
	}
}
