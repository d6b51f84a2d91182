/*
 * Hooks the Mac OS X application menu: preferences are off, About shows the application name in a
 * dialog over the given window, and Quit ends the JVM.
 */
package net.sf.lanmeno;

import javax.swing.JOptionPane;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

class MacOSXApplication extends Application {

	private static final int ZOOM_LIMIT = 60;

	
	public MacOSXApplication(LanmeNoWithTools vietPad) {
		// The editor has no preferences.
		setEnabledPreferencesMenu(false);
		addApplicationListener(new ApplicationAdapter() {
			public void handleAbout(ApplicationEvent e) {
				JOptionPane.showMessageDialog(vietPad, BPadLogger.APP_NAME);
				// Marking the event handled keeps the platform from also showing its default About
				// box.
				e.setHandled(true);
			}

			public void handleQuit(ApplicationEvent e) {
				// Ends the program as closing the window does.
				System.exit(0);
			}
		});
	}

}
