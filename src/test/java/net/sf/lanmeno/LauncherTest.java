/*
 * Runs the whole start-up through Launcher.main and checks what it leaves behind: the splash
 * window is disposed, a showing LanmeNoWithTools frame has a visible editor, and the log file in
 * the user's home holds the start banner.
 */
package net.sf.lanmeno;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class LauncherTest {

	@Test
	public void startShowsEditorClosesSplashAndLogsBanner() throws Exception {
		File log = new File(System.getProperty("user.home"), ".lanmeno/bPadlog.txt");
		// Deleting the log first means any banner found later must have been written by this
		// start.
		log.delete();

		Launcher.main(new String[0]);
		// Lets the SplashScreenCloser handed to the event queue run.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});

		assertFalse("splash not disposed", Launcher.fSplashScreen.isDisplayable());
		LanmeNoWithTools window = null;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof LanmeNoWithTools && f.isShowing()) {
				window = (LanmeNoWithTools) f;
			}
		}
		assertNotNull("main window not shown", window);
		assertTrue(window.m_editor.isShowing());
		String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		assertTrue(text, text.contains("Start logging from"));
		window.dispose();
	}
}
