/*
 * Drives printing through the File menu of a real LanmeNoWithTools window, whose DocumentRenderer
 * gets RecordingJob in place of the platform printer job. RecordingJob answers its dialogs at once
 * and paints every page into an image, so the tests can read back the book, its page format and
 * the number of pages printed. A separate test calls numberOfPages directly on a pane of set
 * height to check its rounding.
 */
package net.sf.lanmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.lang.reflect.Field;

import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PrintingTest {

	private LanmeNoWithTools window;
	private RecordingJob job = new RecordingJob();

	@Before
	public void openWindowWithLongText() throws Exception {
		window = new LanmeNoWithTools();
		StringBuilder text = new StringBuilder();
		// 120 lines make the editor taller than one page, so a page count above one can be
		// asserted.
		for (int i = 0; i < 120; i++) {
			text.append("line ").append(i).append('\n');
		}
		window.m_editor.setText(text.toString());
		window.setVisible(true);
		// The renderer field is private to LanmeNoWithPrinting, so reflection reaches it; its job
		// is replaced before any menu click, so neither dialog nor print reaches a real printer.
		Field renderer = LanmeNoWithPrinting.class.getDeclaredField("renderer");
		renderer.setAccessible(true);
		((DocumentRenderer) renderer.get(window)).job = job;
	}

	@After
	public void closeWindow() {
		window.dispose();
	}

	@Test
	public void printPrintsEditorPages() throws Exception {
		clickFileMenu(1);
		assertSame(window.m_editor, job.pageable.getPrintable(0));
		assertTrue("pages: " + job.pages, job.pages > 1);
		// The job counted the pages it printed, and the book was built with numberOfPages for the
		// same format, so these two must match.
		assertEquals(window.m_editor.numberOfPages(job.pageable.getPageFormat(0)), job.pages);
	}

	@Test
	public void pageSetupFormatIsUsedByNextPrint() throws Exception {
		// With chosen set, RecordingJob's pageDialog returns this landscape format instead of the
		// one passed in, as a user's choice would.
		job.chosen = new PageFormat();
		job.chosen.setOrientation(PageFormat.LANDSCAPE);
		// Item 0 is Page Setup and item 1 is Print, in the order LanmeNo adds them.
		clickFileMenu(0);
		clickFileMenu(1);
		PageFormat printed = job.pageable.getPageFormat(0);
		assertEquals(PageFormat.LANDSCAPE, printed.getOrientation());
		assertEquals(window.m_editor.numberOfPages(printed), job.pages);
	}

	@Test
	public void numberOfPagesRoundsPartialPageUp() throws Exception {
		JFrame frame = new JFrame();
		frame.setLayout(null);
		SimTextPane pane = new SimTextPane();
		frame.add(pane);
		frame.pack();
		int fh = (int) pane.heightOfFont();
		Paper paper = new Paper();
		// The imageable height is exactly ten font lines: a pane 20 lines tall needs 20 / 10 = 2
		// pages, and 21 lines leave one line over, so the count rounds up to 3.
		paper.setImageableArea(0, 0, 500, 10 * fh);
		PageFormat format = new PageFormat();
		format.setPaper(paper);

		pane.setSize(400, 20 * fh);
		assertEquals(2, pane.numberOfPages(format));
		pane.setSize(400, 21 * fh);
		assertEquals(3, pane.numberOfPages(format));
		frame.dispose();
	}

	private void clickFileMenu(final int item) throws Exception {
		// invokeAndWait runs the click on the event thread and returns only after the action ends,
		// so the job's fields are set before the assertions read them.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				JMenu file = window.getJMenuBar().getMenu(0);
				file.getItem(item).doClick();
			}
		});
	}

	/**
	 * A print job that needs no printer: its dialogs answer at once and it prints into an image.
	 */
	static class RecordingJob extends PrinterJob {
		Pageable pageable;
		PageFormat chosen;
		int pages;

		public void setPageable(Pageable document) {
			pageable = document;
		}

		public boolean printDialog() {
			return true;
		}

		public PageFormat pageDialog(PageFormat page) {
			return chosen != null ? chosen : page;
		}

		public void print() throws PrinterException {
			BufferedImage image = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
			// Every page reuses one image, since only the print call and the count are checked.
			for (int i = 0; i < pageable.getNumberOfPages(); i++) {
				Graphics g = image.createGraphics();
				pageable.getPrintable(i).print(g, pageable.getPageFormat(i), i);
				g.dispose();
				pages++;
			}
		}

		public void setPrintable(Printable painter) {
		}

		public void setPrintable(Printable painter, PageFormat format) {
		}

		public PageFormat defaultPage(PageFormat page) {
			return page;
		}

		public PageFormat validatePage(PageFormat page) {
			return page;
		}

		public void setCopies(int copies) {
		}

		public int getCopies() {
			return 1;
		}

		public String getUserName() {
			return null;
		}

		public void setJobName(String jobName) {
		}

		public String getJobName() {
			return null;
		}

		public void cancel() {
		}

		public boolean isCancelled() {
			return false;
		}
	}
}
