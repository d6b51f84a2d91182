package net.sf.lanmeno;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;

/**
 * This class holds the support methods to log debugging and exception messages.
 */
public class BPadLogger {

	public static Logger logger;
	// Set Application-specific strings
	protected static final String APP_NAME = "LanmeNo";
	
	// Create the supporting directory in the user's local space
	protected static final File supportDir = new File(System.getProperty("user.home")+"/." + APP_NAME.toLowerCase());
	
	public static DateFormat df;
	
	
	public BPadLogger() {	
		// Ensure the support directory exists...
		try {
			if (!supportDir.exists())  {
				// The mkdirs result is ignored; without this directory the log file below cannot
				// be opened.
				supportDir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		logger = Logger.getLogger(LanmeNo.class);
		SimpleLayout simplelayout = new SimpleLayout();
		FileAppender fileappender = null;
		New.tmpFileName();
		
			try {
				// Append mode keeps the entries of earlier runs in the same file.
				fileappender = new FileAppender(simplelayout,
						supportDir.toString() + File.separator + "bPadlog"+ ".txt", true);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		logger.addAppender(fileappender);
		logger.setLevel(Level.DEBUG);
		
		//Date/time formatting for current Locale
		df = new SimpleDateFormat("EEEE,  d  M  yyyy, HH:mm:ss Z", Locale.getDefault());
		// This banner marks where each run begins in the appended file.
		logger.info("------------------ Start logging from  :  " + df.format(new Date()) +"  ------------------");
		
	}
}
