package net.sf.lanmeno;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Zip{
	final int BUFFER = 2048;
	/**
	 * Shared read buffer reused by every call, so one Zip instance must not add files from two
	 * threads at once.
	 */
	byte data[] = new byte[BUFFER];
	private String tmpDir = null;

	public Zip(){}
	
	//dirFile is the entry's path relative to the parent directory
	public void addToZipArchive(File f, String dirFile, BufferedInputStream origin, ZipOutputStream out){
		try{
			BPadLogger.logger.debug("Adding file to archive: "+ f.toString());
			FileInputStream fi = new FileInputStream(f);
			origin = new BufferedInputStream(fi, BUFFER);
			// The entry name is the path relative to parentDir, so the zipped directory becomes
			// the top-level folder.
			ZipEntry entry = new ZipEntry(dirFile);
			out.putNextEntry(entry);
			int count;
			
			// The last read may return fewer than 2048 bytes; a 5000-byte file copies as 2048,
			// 2048, 904.
			while((count = origin.read(data, 0, BUFFER))!=-1){
				out.write(data, 0, count);
			}
			origin.close();
		}catch(Exception e){ 
			BPadLogger.logger.debug("Exception in adding a file for zip");
			e.printStackTrace();
		}
	}
	
	//children is a path relative to parentDir; directories are added recursively
	public void addToZip(String parentDir, String children, BufferedInputStream origin, ZipOutputStream out){
		BPadLogger.logger.debug("Adding file to zip, from addToZip(), Zip: parent directory: " + parentDir + " fileName:" + children);
		
		File f = new File(parentDir, children);
		// children must name a directory under parentDir, since list() returns null otherwise.
		String[] files = f.list();
		
		for(int i=0; i<files.length; i++){
			String dirFile = children + File.separator + files[i];
			File child = new File(parentDir, dirFile);
			if(!child.isDirectory()){
				addToZipArchive(child, dirFile, origin, out);
			}else{
				// An empty directory adds no entry, so it is absent from the archive.
				addToZip(parentDir, dirFile, origin, out);
			}
		}
	}
	
	public void zipFiles(String parentDir, String dirName, String saveLocation, String fileName){//dirName is relative to parentDir
		try{
			BufferedInputStream origin = null;
			FileOutputStream dest = new FileOutputStream(saveLocation + File.separator + fileName);
			CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
			ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(checksum));
			BPadLogger.logger.debug("Adding file to zip, from zipFiles(), Zip: parent directory: " + parentDir + " fileName:" + dirName);
			addToZip(parentDir, dirName, origin, out);
			out.close();
		}catch(Exception e){ e.printStackTrace();}
	}
	
}
