package net.sf.lanmeno;

/**
 * Names for new documents.
 */
public class New {

	/**
	 * Returns a fresh timestamp name, the current time in milliseconds, which a new document's
	 * temporary directory gets.
	 */
	public static String tmpFileName() {
		return String.valueOf(System.currentTimeMillis());
	}
}
