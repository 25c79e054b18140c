/*
 * Drives SheetStats as a user would, on workbooks written here with POI: its menus and window,
 * loading through the real file chooser (answered from a timer), filtering, double-clicking a row,
 * Show stats, the copy button, and a file that is not a workbook. Needs a display (Xvfb).
 */
package com.quabelix.sheetstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quabelix.ui.components.AdvancedTextField;
import com.quabelix.ui.components.table.AdvancedTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts a fresh application, waits until its window exists and takes the table from the
 * file list panel, and every window is disposed afterwards. Modal windows that would block the
 * event thread, the file chooser and the error message, are answered by a polling timer set up
 * before the click that opens them. Results are read back from the showing windows and from the
 * table's view rows, so the order and filtering a user sees are what gets checked.
 */
class SheetStatsTest {

	@TempDir
	Path dir;
	private SheetStats app;
	private AdvancedTable<SheetMetrics> table;

	@BeforeEach
	void start() throws Exception {
		app = new SheetStats();
		app.init(new String[0]);
		app.showInterface();
		// showInterface builds the frame in invokeLater, so this empty task returns only after
		// that queued work has run.
		SwingUtilities.invokeAndWait(() -> {});
		table = ((FileListPanel) app.getUserInterface()).getTable();
	}

	@AfterEach
	void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Disposing dialogs as well as the frame keeps one test's windows out of the window
			// list that the next test searches.
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	@Test
	void startShowsTheMenusAndTheFileList() {
		JMenuBar bar = app.getMenuBar();
		assertEquals(List.of("File", "Load sheets...", "Show stats"), texts(bar.getMenu(0)));
		assertEquals(List.of("Help", "Sheet viewer web page", "Treecell web page"), texts(bar.getMenu(1)));
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(app.getUserInterface());
		assertEquals("SheetStats", frame.getTitle());
		assertSame(bar, frame.getJMenuBar());
		assertTrue(frame.getContentPane() instanceof FileListPanel);
	}

	@Test
	void loadPutsEachFileOnTopAndShowsItsStats() throws Exception {
		File alpha = workbook("alpha"), beta = workbook("beta"), gamma = workbook("gamma");
		load(alpha);
		closeStats();
		// statsTitles lists every showing stats dialog, so alpha's is closed first to leave only
		// the two just loaded. The table then lists the latest file first.
		List<String> titles = load(beta, gamma);
		assertEquals(List.of("Stats for " + beta, "Stats for " + gamma), titles);
		assertEquals(List.of(gamma.getPath(), beta.getPath(), alpha.getPath()), fileNames());
	}

	@Test
	void typingInTheFieldFiltersTheTableIgnoringCase() throws Exception {
		load(workbook("alpha"), workbook("beta"));
		AdvancedTextField field = find(app.getUserInterface(), AdvancedTextField.class);
		assertEquals("FindFile", field.getName());
		// invokeAndWait returns after the document change and its listeners have run on the event
		// thread.
		SwingUtilities.invokeAndWait(() -> field.setText("BETA"));
		assertEquals(List.of(dir.resolve("beta.xlsx").toString()), fileNames());
		SwingUtilities.invokeAndWait(() -> field.setText(""));
		assertEquals(2, table.getRowCount());
	}

	@Test
	void doubleClickOpensTheStatsOfTheRowClicked() throws Exception {
		load(workbook("alpha"), workbook("beta"));
		closeStats();
		SwingUtilities.invokeAndWait(() -> {
			// Row 1 in view order is alpha, because beta was loaded later and sits on top. The
			// click lands two pixels inside its first cell with the click count of 2 that a
			// double-click needs.
			Rectangle cell = table.getCellRect(1, 0, true);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0,
					cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1));
		});
		assertEquals(List.of("Stats for " + dir.resolve("alpha.xlsx")), statsTitles());
	}

	@Test
	void showStatsOpensTheSelectedRowAndNothingWithoutSelection() throws Exception {
		load(workbook("alpha"), workbook("beta"));
		closeStats();
		SwingUtilities.invokeAndWait(() -> {
			// Item 1 of the File menu is Show stats, and doClick runs it at once with the
			// selection just set.
			table.setRowSelectionInterval(1, 1);
			app.getMenuBar().getMenu(0).getItem(1).doClick();
		});
		assertEquals(List.of("Stats for " + dir.resolve("alpha.xlsx")), statsTitles());
		closeStats();
		SwingUtilities.invokeAndWait(() -> {
			table.clearSelection();
			app.getMenuBar().getMenu(0).getItem(1).doClick();
		});
		assertEquals(List.of(), statsTitles());
	}

	@Test
	void copyButtonPutsTheGridImageOnTheClipboard() throws Exception {
		load(workbook("alpha"));
		// Searching from null covers every showing window, which finds the score panel inside the
		// stats dialog.
		ScorePanel score = find(null, ScorePanel.class);
		Component grid = ((BorderLayout) score.getLayout()).getLayoutComponent(BorderLayout.CENTER);
		SwingUtilities.invokeAndWait(() -> find(score, JButton.class).doClick());
		// The image must match the grid's size on screen, since the copy paints the component at
		// its current width and height.
		Image image = (Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
		assertEquals(grid.getWidth(), image.getWidth(null));
		assertEquals(grid.getHeight(), image.getHeight(null));
	}

	@Test
	void aFileThatIsNotAWorkbookEndsInAnErrorDialog() throws Exception {
		load(workbook("alpha"));
		File notes = dir.resolve("notes.xlsx").toFile();
		Files.writeString(notes.toPath(), "not a workbook");
		Object[] message = new Object[1];
		// The error dialog is modal inside load, so the timer records its message and closes it
		// with OK.
		answer(JOptionPane.class, pane -> {
			message[0] = pane.getMessage();
			pane.setValue(JOptionPane.OK_OPTION);
		});
		load(notes);
		assertNotNull(message[0]);
		assertEquals(List.of(dir.resolve("alpha.xlsx").toString()), fileNames());
	}

	/** Picks the files in the chooser that File > Load sheets opens, and gives the stats dialogs' titles. */
	private List<String> load(File... files) throws Exception {
		// The answer is queued before the menu click because the modal chooser holds the click
		// until it closes.
		answer(JFileChooser.class, chooser -> {
			chooser.setSelectedFiles(files);
			chooser.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> app.getMenuBar().getMenu(0).getItem(0).doClick());
		return statsTitles();
	}

	/** Acts on the first component of the type that a window shows, from a timer, as a user answering it. */
	private static <T> void answer(Class<T> type, Consumer<T> act) {
		// A Swing timer fires on the event thread even while a modal dialog pumps events. It stops
		// at the first match, so the act runs once.
		Timer timer = new Timer(50, null);
		timer.addActionListener(e -> {
			T component = find(null, type);
			if (component != null) {
				timer.stop();
				act.accept(component);
			}
		});
		timer.start();
	}

	private static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component)) {
			return type.cast(component);
		}
		// From null the search covers all of the application's windows but descends only into
		// showing ones, skipping disposed or hidden ones. Inside a window, every child container
		// is searched.
		Component[] children = component == null ? Window.getWindows() : ((Container) component).getComponents();
		for (Component child : children) {
			T found = child instanceof Container && (component != null || child.isShowing()) ? find(child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static List<String> statsTitles() {
		List<String> titles = new ArrayList<>();
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && window instanceof Dialog && ((Dialog) window).getTitle().startsWith("Stats for ")) {
				titles.add(((Dialog) window).getTitle());
			}
		}
		// Sorting makes the result independent of window order.
		titles.sort(null);
		return titles;
	}

	private static void closeStats() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof Dialog) {
					window.dispose();
				}
			}
		});
	}

	private List<String> fileNames() {
		List<String> names = new ArrayList<>();
		for (int row = 0; row < table.getRowCount(); row++) {
			names.add(table.getElementAt(row).getFileName());
		}
		return names;
	}

	private static List<String> texts(JMenu menu) {
		List<String> texts = new ArrayList<>(List.of(menu.getText()));
		for (int i = 0; i < menu.getItemCount(); i++) {
			texts.add(menu.getItem(i).getText());
		}
		return texts;
	}

	private File workbook(String name) throws Exception {
		File file = dir.resolve(name + ".xlsx").toFile();
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			workbook.createSheet(name).createRow(0).createCell(0).setCellValue(name);
			workbook.write(out);
		}
		return file;
	}
}
