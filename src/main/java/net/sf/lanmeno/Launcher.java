package net.sf.lanmeno;

import java.awt.EventQueue;

import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Starts the editor: shows the splash window, starts the log, opens the main window and closes
 * the splash.
 */
public class Launcher {

	/**
	 * Splash window, disposed by SplashScreenCloser.
	 */
	static JWindow fSplashScreen;

	public static void main(String[] args) {
		fSplashScreen = new JWindow();
		fSplashScreen.getContentPane().add(new JLabel(BPadLogger.APP_NAME, SwingConstants.CENTER));
		fSplashScreen.setSize(300, 100);
		fSplashScreen.setLocationRelativeTo(null);
		fSplashScreen.setVisible(true);

		// The logger must exist before anything logs.
		new BPadLogger();

		LanmeNoWithTools frame = new LanmeNoWithTools();
		frame.setVisible(true);

		EventQueue.invokeLater(new SplashScreenCloser());
	}
}
