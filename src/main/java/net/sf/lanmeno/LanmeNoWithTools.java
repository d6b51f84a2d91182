package net.sf.lanmeno;

/**
 * The window that Launcher shows; on Mac OS X it also gets the application menu.
 */
@SuppressWarnings("serial")
public class LanmeNoWithTools extends LanmeNoWithPrinting {

	public LanmeNoWithTools() {
		// MacOSXApplication is loaded only on Mac OS X, where its API exists.
		if (System.getProperty("os.name").startsWith("Mac OS X")) {
			new MacOSXApplication(this);
		}
	}
}
