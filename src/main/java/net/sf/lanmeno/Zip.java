package net.sf.lanmeno;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Zip {

    /**
     * One buffer per instance, so an instance must not zip on two threads at once.
     */
    final int BUFFER = 2048;
    byte data[] = new byte[BUFFER];
    private String tmpDir = null;

    public Zip() {
    }

    /**
     * <p>
     * add files to archive
     * </p>
     * 
     * @param f
     *            the file to add
     * @param dirFile
     *            name of the zip entry
     * @param origin
     *            keeps the file content
     * @param out
     *            out stream
     */
    public void addToZipArchive(File f, String dirFile,
            BufferedInputStream origin, ZipOutputStream out) {

        FileInputStream fi = null;
        try {
            BPadLogger.logger.debug("Adding file to archive: " + f.toString());
            fi = new FileInputStream(f);
            origin = new BufferedInputStream(fi, BUFFER);
            // The entry name is the path relative to parentDir, built with File.separator. On
            // Windows the names therefore contain backslashes, which UnZip also accepts.
            ZipEntry entry = new ZipEntry(dirFile);
            out.putNextEntry(entry);
            int count;
            while ((count = origin.read(data, 0, BUFFER)) != -1) {
                out.write(data, 0, count);
            }
            // The entry is left open; the next putNextEntry or out.close() finishes it.
            origin.close();
        } catch (Exception e) {
            // A failed file is logged and skipped; the remaining files are still added.
            BPadLogger.logger.debug("Exception in adding a file for zip");
            e.printStackTrace();
        } finally {
            try {
                if (fi != null) {
                    fi.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * <p>
     * adds all files of a directory to the archive, going through its
     * sub-directories recursively
     * </p>
     * 
     * @param parentDir
     *            name is the System temporary directory
     * @param children
     *            directory's name where the current file is located
     * @param origin
     *            content of the file
     * @param out
     *            zip output stream
     */
    public void addToZip(String parentDir, String children,
            BufferedInputStream origin, ZipOutputStream out) {
        BPadLogger.logger.debug("Adding file to zip, from addToZip(), Zip: parent directory: "
                + parentDir + " fileName:" + children);
        File f = new File(parentDir, children);
        // children must name an existing directory under parentDir, because list() returns null
        // otherwise.
        String files[] = f.list();
        for (int i = 0; i < files.length; i++) {

            String fi = files[i];
            // The relative path grows with depth. Example: children "1234" and file "sub" give
            // "1234/sub", and a file inside it becomes "1234/sub/a.txt".
            String dirFile = children + File.separator + fi;
            File f2 = new File(parentDir, dirFile);
            if (!f2.isDirectory()) {
                addToZipArchive(f2, dirFile, origin, out);

            } else {
                addToZip(parentDir, dirFile, origin, out);
            }
        }
    }

    /**
     * <p>
     * zip files
     * </p>
     * 
     * @param parentDir
     *            System temporary directory
     * @param dirName
     *            the actual temporary file/directory where file is supposed to be zipped
     * @param saveLocation
     *            user given location to save zip file
     * @param fileName
     *            user chosen name for the zip file
     */
    public void zipFiles(String parentDir, String dirName, String saveLocation,
            String fileName) {

        ZipOutputStream out = null;
        try {
            BPadLogger.logger.debug("Received to zip with System tmp dir:" + parentDir
                    + ";timeStamp:" + dirName + ";user save dir:" + saveLocation
                    + ";user file name" + fileName);

            BufferedInputStream origin = null;
            // Writes to saveLocation + separator + fileName and replaces any existing file.
            FileOutputStream dest = new FileOutputStream(saveLocation
                    + File.separator + fileName);
            CheckedOutputStream checksum = new CheckedOutputStream(dest,
                    new Adler32());
            out = new ZipOutputStream(
                    new BufferedOutputStream(checksum));

            BPadLogger.logger.debug("Adding file to zip, from zipFiles(), Zip: parent directory: "
                    + parentDir + " fileName:" + dirName);
            // dirName becomes the first component of every entry name, which is the top-level
            // directory that UnZip returns.
            addToZip(parentDir, dirName, origin, out);
            // Closing finishes the last entry, writes the archive directory and closes the file.
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
