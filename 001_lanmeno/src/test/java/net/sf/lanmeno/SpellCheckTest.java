package net.sf.lanmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.JButton;

import org.junit.Test;

import com.swabunga.spell.swing.JSpellDialog;
import com.swabunga.spell.swing.JSpellForm;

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

		final JButton cancel = findButton(dialog, JSpellForm.CANCEL_CMD);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				cancel.doClick();
			}
		});
		ts.jF.dispose();
	}

	private static JButton findButton(Container c, String command) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && command.equals(((JButton) child).getActionCommand())) {
				return (JButton) child;
			}
			if (child instanceof Container) {
				JButton b = findButton((Container) child, command);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
