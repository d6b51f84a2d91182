package net.sf.lanmeno;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * The main window: a SimTextPane editor with a File menu for page setup and printing.
 */
@SuppressWarnings("serial")
public class LanmeNo extends JFrame {

	protected SimTextPane m_editor;

	public LanmeNo() {
		super(BPadLogger.APP_NAME);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		m_editor = new SimTextPane();
		getContentPane().add(new JScrollPane(m_editor));

		JMenu fileMenu = new JMenu("File");
		JMenuItem pageSetupItem = new JMenuItem("Page Setup...");
		pageSetupItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pageSetup();
			}
		});
		fileMenu.add(pageSetupItem);
		JMenuItem printItem = new JMenuItem("Print...");
		printItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printPage();
			}
		});
		fileMenu.add(printItem);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(fileMenu);
		setJMenuBar(menuBar);

		setSize(640, 480);

		// The editor repaints on each timer event and takes the focus on the first.
		new Timer(500, m_editor).start();
	}

	/**
	 * Prints the document; LanmeNoWithPrinting does the work.
	 */
	protected void printPage() {
	}

	/**
	 * Sets up the page; LanmeNoWithPrinting does the work.
	 */
	protected void pageSetup() {
	}
}
