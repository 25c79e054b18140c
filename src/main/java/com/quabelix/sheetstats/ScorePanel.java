/*
 * Dialog content that lists one file's counts and total score in a bordered MigLayout grid. A
 * footer below holds a sharing hint and a copy button. The grid is a field because addRow appends
 * to it and the copy button passes it to the clipboard helper.
 */
package com.quabelix.sheetstats;

import com.quabelix.io.TransferableUtils;
import com.quabelix.model.Model;
import com.quabelix.ui.FontUtils;

import java.awt.BorderLayout;
import java.io.File;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import net.miginfocom.swing.MigLayout;

public final class ScorePanel extends JPanel {

	private final Model model;
	private final SheetMetrics metrics;
	private JPanel grid;

	public ScorePanel(Model model, SheetMetrics metrics) {
		this.model = model;
		this.metrics = metrics;
		setName("ScorePanel");
		grid = new JPanel();
		grid.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		grid.setLayout(new MigLayout());
		File file = new File(metrics.getFileName());
		// Only the last path component is shown, e.g. /data/report.xlsx shows as report.xlsx.
		String fileName = file.getName();
		JTextField fileNameField = new JTextField(fileName, 12);
		// The name is enlarged by a factor of 2.0 and centred on a line of its own spanning the
		// grid.
		FontUtils.resizeFont(fileNameField, 2.0F);
		grid.add(fileNameField, "align center, span, push, wrap");
		addRow("# of sheets", metrics.getSheetCount(), false);
		addRow("# of fonts", metrics.getFontCount(), false);
		addRow("# of cells", metrics.getCellCount(), false);
		addRow("# of cell types", metrics.getCellTypeCount(), false);
		addRow("# of cell styles", metrics.getCellStyleCount(), false);
		addRow("# of unique formulas", metrics.getUniqueFormulas(), false);
		addRow("# of unique values", metrics.getUniqueValues(), false);
		addRow("# of charts/images", metrics.getChartCount(), false);
		// The separator spans both grid columns and sets the total apart from the counts.
		grid.add(new JSeparator(), "span 2, wrap");
		addRow("Total score", metrics.getScore(), true);
		JLabel site = new JLabel("https://" + model.getRscString("Application.Website") + "/ ");
		grid.add(site, "span, wrap");
		setLayout(new BorderLayout());
		add(grid, BorderLayout.CENTER);
		
		// Footer
		JPanel footer = new JPanel(new MigLayout());
		JLabel hint = new JLabel("Use #sheetstats when posting on social media.");
		JButton copyToClipboardButton = new JButton("Copy stats as image to clipboard");
		// Only the grid is passed, so the footer's hint and button are left out of what is copied.
		copyToClipboardButton.addActionListener(e -> TransferableUtils.copyToClipboard(grid));
		footer.add(hint, "pushx, growx, wrap");
		footer.add(copyToClipboardButton, "align right, wrap");
		add(footer, BorderLayout.SOUTH);
	}

	/**
	 * Adds one grid line: the label goes in the first column, then the value is right-aligned,
	 * with wrap ending the line. The value is grouped by the default locale's NumberFormat, e.g.
	 * 12345 shows as 12,345 in an English locale. makeBold styles both cells, as is done for the
	 * total.
	 */
	private void addRow(String name, long value, boolean makeBold) {
		JLabel label = new JLabel(name + " ");
		if (makeBold) FontUtils.makeBold(label);
		grid.add(label);
		JLabel valueLabel = new JLabel(NumberFormat.getInstance().format(value));
		if (makeBold) FontUtils.makeBold(valueLabel);
		grid.add(valueLabel, "al trailing, wrap");
	}

}
