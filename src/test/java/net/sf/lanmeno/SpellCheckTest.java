package net.sf.lanmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;

import org.junit.Test;

import com.swabunga.spell.swing.JSpellDialog;

public class SpellCheckTest {

	@Test
	public void dictionaryWordPassesAndUnknownWordIsReported() throws Exception {
		TestSpelling ts = new TestSpelling();
		ts.createTextArea();
		ts.m_editor.setText("কলম জল ঝঝঝ");
		ts.spellCheck();

		JSpellDialog dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w instanceof JSpellDialog && w.isShowing()) {
					dialog = (JSpellDialog) w;
				}
			}
		}
		assertNotNull("no spell-check dialog", dialog);
		// The checker marks the word it reports.
		assertEquals("ঝঝঝ", ts.m_editor.getSelectedText());

		// Closing the dialog lets the check thread end, as no word follows.
		dialog.dispose();
		ts.jF.dispose();
	}
}
