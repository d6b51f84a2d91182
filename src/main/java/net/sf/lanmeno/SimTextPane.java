package net.sf.lanmeno;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JTextPane;
import javax.swing.plaf.basic.BasicTextPaneUI;
import javax.swing.text.Caret;

/**
 * Text pane that draws through SimTextUI, prints itself page by page and repaints on each timer or
 * action event.
 */
@SuppressWarnings("serial")
public class SimTextPane extends JTextPane implements Printable, ActionListener {

	private String sim_dir;
	private String file_separator = "\\";
	private boolean first_action = true;

	public SimTextPane() {
		startup();
    }

	public SimTextPane(final String sim_dir) {
		this.sim_dir = sim_dir;
		startup();
	}

	// set UI to SimTextUI and the default font size
	private void startup() {
		// set the file separator for the platform
		file_separator = System.getProperty("file.separator");

        // set the UI
		setUI(new SimTextUI(this));
		fontSize16();
	}
    
	// sets the font style to plain and size to 16
	private void fontSize16() {
		Font font = getFont();
		setFont(font.deriveFont(Font.PLAIN, 16f));
	}

	// repaint the screen
	public void actionPerformed(ActionEvent e) {
		// Only the first event requests focus; every event repaints.
		if (first_action) {
			requestFocus();
			first_action = false;
		}
		repaint();
	}

	/**
	 * Prints the pageable.
	 */
	public int print(Graphics g, PageFormat pf, int index) {
		Caret caret = getCaret();
		// The caret is hidden while painting so it does not show in the printout, then shown
		// again.
		caret.setVisible(false);
		double x = pf.getImageableX();
		// Shifts the whole pane up by one imageable height per page index, plus 3 more points.
		// Example: imageableY 72, height 648, index 2 gives y = 72 - 1296 - 3 = -1227.
		double y = (pf.getImageableY() -  (pf.getImageableHeight()*index) - 3);
		
		g.translate((int) x, (int) y);
		printAll(g);
		caret.setVisible(true);
		// Never returns NO_SUCH_PAGE, so the page count has to be limited by whoever drives
		// printing, for example with numberOfPages.
		return(Printable.PAGE_EXISTS);
	}	
	
	/**
	 * returns the # of lines in the document
	 * 
	 */

	public int linesInDocument() {
		Dimension dmn = new Dimension();
		dmn = this.getSize(dmn);
		// The font height is truncated to an int before dividing. Example: height 600 and font
		// height 19.6 give 600 / 19 = 31 lines.
		return (dmn.height / (int) heightOfFont());
	}

	/**
	 * calculates the height of current font
	 * 
	 */

	public double heightOfFont() {
		// Needs a displayable pane, because getGraphics returns null before the component is
		// shown.
		return (this.getGraphics().getFontMetrics().getHeight());
	}

	/**
	 * calculates the number lines that can fit in the Imageable area of a
	 * pageFormat
	 * 
	 */

	public int linesInPage(PageFormat pf) {
		return (int) (pf.getImageableHeight() / this.heightOfFont());
	}

	/**
	 * calculates the total number of pages required for printing the text area
	 * content
	 * 
	 */

	public int numberOfPages(PageFormat pf) {
		int linesDoc = this.linesInDocument();
		int linesPage = this.linesInPage(pf);

		// Rounds up: 70 lines at 30 per page give 2 pages plus a remainder of 10, so 3. A page
		// shorter than one line gives linesPage 0 and an ArithmeticException.
		int numberOfPages = linesDoc / linesPage;
		if (linesDoc % linesPage > 0) {
			numberOfPages++;
		}
		return numberOfPages;
	}

	/**
	 * UI delegate of SimTextPane.
	 */
	public static class SimTextUI extends BasicTextPaneUI {

		/**
		 * Text pane of this UI delegate.
		 */
		final SimTextPane pane;

		/**
		 * Constructor.
		 * 
		 * @param pane SimTextPane
		 */
		public SimTextUI(SimTextPane pane) {
			this.pane = pane;
		}

	}

}
