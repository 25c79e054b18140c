/*
 * Mutable holder for one scanned file's results. SheetScanner sets each count and then the score,
 * and the table and ScorePanel read them back through the getters. It has no logic of its own.
 */
package com.quabelix.sheetstats;

public final class SheetMetrics {

	/**
	 * The path passed to the scanner. LoadSheetAction passes an absolute path, and ScorePanel
	 * shows only its last component.
	 */
	private String fileName;
	/**
	 * Derived from the other counts, so it only has meaning once SheetScanner has set them and
	 * computed it.
	 */
	private long score;
	private long sheetCount;
	private long cellCount;
	private long uniqueValues;
	private long uniqueFormulas;
	/**
	 * Number of distinct cell types seen, BLANK included, so it is at most the number of CellType
	 * constants.
	 */
	private long cellTypeCount;
	/**
	 * Counts every drawing shape, not only charts.
	 */
	private long chartCount;
	private long cellStyleCount;
	private long fontCount;

	public final String getFileName() {
		return fileName;
	}
	
	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public final long getScore() {
		return score;
	}
	public final void setScore(long fileScore) {
		this.score = fileScore;
	}
	public final long getSheetCount() {
		return sheetCount;
	}
	public final void setSheetCount(long sheetCount) {
		this.sheetCount = sheetCount;
	}
	public final long getCellCount() {
		return cellCount;
	}
	public final void setCellCount(long cellCount) {
		this.cellCount = cellCount;
	}
	public final long getUniqueFormulas() {
		return uniqueFormulas;
	}
	public final void setUniqueFormulas(long uniqueFormulas) {
		this.uniqueFormulas = uniqueFormulas;
	}
	public final long getUniqueValues() {
		return uniqueValues;
	}
	public final void setUniqueValues(long valuesCount) {
		this.uniqueValues = valuesCount;
	}
	public final long getCellTypeCount() {
		return cellTypeCount;
	}
	public final void setCellTypeCount(long cellTypeCount) {
		this.cellTypeCount = cellTypeCount;
	}
	public final long getChartCount() {
		return chartCount;
	}
	public final void setChartCount(long chartCount) {
		this.chartCount = chartCount;
	}
	public final long getCellStyleCount() {
		return cellStyleCount;
	}
	public final void setCellStyleCount(long cellStyleCount) {
		this.cellStyleCount = cellStyleCount;
	}
	public final long getFontCount() {
		return fontCount;
	}
	public final void setFontCount(long fontCount) {
		this.fontCount = fontCount;
	}
}
