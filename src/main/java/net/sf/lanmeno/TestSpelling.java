/*
 * Shows a text area holding sample text in a frame, then builds Jazzy spell dictionaries and
 * checks that text area on a new thread. main must call createTextArea before spellCheck, because
 * spellCheck reads m_editor. The main dictionary and phonetic rules come from classpath resources.
 * User additions go to a custom dictionary file in the home directory.
 */
package net.sf.lanmeno;

import com.swabunga.spell.engine.SpellDictionary;
import com.swabunga.spell.engine.SpellDictionaryHashMap;
import com.swabunga.spell.swing.JTextComponentSpellChecker;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.swing.JFrame;
import javax.swing.JTextArea;

public class TestSpelling {

	    /**
	     * Set by createTextArea; spellCheck passes it to the checker.
	     */
	    protected JTextArea m_editor;
	    protected JFrame jF ;
	    
	    /**
	     * Directory that holds custom.dic.
	     */
	    protected final File supportDir = new File(System.getProperty("user.home"));


	    TestSpelling () {
	        
	    }

	    /** creates a text area with sample text and shows it in a frame */
	    public void createTextArea () {
	    	
	        m_editor = new JTextArea();
	        try{
	         	m_editor.setFont(new Font("Mukti Narrow", Font.BOLD, 15)); 
	 		}
	 		catch(Exception e){
	 			System.out.println("can not find the font");
	 		}
            String textForJText = "\u00e0\u00a6\u2022\u00e0\u00a6\u00be\u00e0\u00a6\u00b0\u00e0\u00a6\u00be\u00e0\u00a6\u00aa \u00e0\u00a6\u2022\u00e0\u00a6\u00b8\u00e0\u00a6\u0178 ";
            m_editor.setText(textForJText);  	
	        jF = new JFrame();
            jF.setSize(400, 300);
            System.out.println("rowan");
            jF.add(m_editor);
            jF.show();
	    }

		public void spellCheck()
		{
			try
			{

				// The custom dictionary file is created empty on first use so the file-based
				// dictionary constructor below has something to open.
				File customDictFile = new File (supportDir, "custom.dic");
				
				//if no custom dictionary 
				if (!customDictFile.exists())		
				{
					customDictFile.createNewFile();
				}
												
				String phonetFile = "dict/phonet.bn";	
				String dictFile = "dict/bn_BD.dic";
				
				// Both resources are decoded as UTF-8 and looked up through the system class
				// loader.
				Reader phonetReader = new InputStreamReader(ClassLoader
						.getSystemResourceAsStream(phonetFile), "UTF-8");

				Reader mainDictReader = new InputStreamReader(ClassLoader
						.getSystemResourceAsStream(dictFile), "UTF-8");

				// initialise the main dictionary
				final SpellDictionary dictionary = new SpellDictionaryHashMap(
						mainDictReader, phonetReader);

								
				//set up the custom dictionary
				final SpellDictionary customDictionary = new SpellDictionaryHashMap(
						customDictFile);

				// run the spell check on a separate thread
				new Thread()
				{
					// The checker runs off the calling thread, while the frame stays on screen.
					public void run()
					{
						try
						{
							
							JTextComponentSpellChecker sc = new JTextComponentSpellChecker(
									dictionary, customDictionary, "Spell_Check");
							sc.spellCheck(m_editor);
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}
				}.start();
				
				// The readers are closed after both dictionaries have been built from them and the
				// thread has started.
				phonetReader.close();
				mainDictReader.close();
                
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

		}

	public static void main(String[] args)throws IOException
	{
		TestSpelling ts = new TestSpelling();
		ts.createTextArea();
		ts.spellCheck();

	}
	}
