package net.sf.lanmeno;

//#########################################################################
//SplashScreenCloser
//Helper class to close splash screen
//#########################################################################
public class SplashScreenCloser implements Runnable {
	/**
	 * Runnable, so closing the shared splash screen can be handed to another thread or the event
	 * queue.
	 */
	public void run() {
		Launcher.fSplashScreen.dispose();
	}
}
