package net.sf.lanmeno;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints a SimTextPane and keeps the page format chosen in the page setup dialog.
 */
public class DocumentRenderer {

	PrinterJob job = PrinterJob.getPrinterJob();
	PageFormat format = job.defaultPage();

	/**
	 * Shows the page setup dialog; the format chosen is used by the next print, and Cancel keeps
	 * the one it had.
	 */
	public void pageDialog() {
		format = job.pageDialog(format);
	}

	/**
	 * Shows the print dialog and prints the editor's pages, as many as numberOfPages gives.
	 */
	public void print(SimTextPane editor) {
		// SimTextPane never returns NO_SUCH_PAGE, so the book limits the page count.
		Book book = new Book();
		book.append(editor, format, editor.numberOfPages(format));
		job.setPageable(book);
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				e.printStackTrace();
			}
		}
	}
}
