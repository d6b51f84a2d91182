package net.sf.lanmeno;

/**
 * LanmeNoWithPrinting Class extends the LanmeNo class
 * with printing and page setup through a DocumentRenderer.
 */
public class LanmeNoWithPrinting extends LanmeNo {	
	/**
	 * One renderer per window, shared by printing and page setup.
	 */
	private final DocumentRenderer renderer = new DocumentRenderer();
	
	/**
	 * Prints the editor's document through the renderer.
	 */
	protected void printPage() {
		renderer.print(m_editor);
	}	
	
	/**
	 * Creates a new page setup dialog.
	 */
	protected void pageSetup() {
		renderer.pageDialog();
	}
}
