/*
 * Extracts a zip archive into a target directory, recreating each entry's folder path level by
 * level before writing the entry's bytes. Entries whose name contains a ".." component, has no
 * separator, or starts with one are skipped. Either slash is accepted as the separator in entry
 * names. Errors are printed and turned into a null result.
 */
package net.sf.lanmeno;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnZip {
    /**
     * Size of the copy buffer for entry data.
     */
    static final int BUFFER = 2048;

    /**
     * Extracts fName into outPath, or into the system temp directory when outPath is null. Returns
     * the top-level directory of the last processed entry, or null if none was processed or the
     * extraction failed.
     */
    public static String unzip(String fName, String outPath) {
        // Overwritten for each extracted entry, so the method returns the first path component of
        // the last one.
        String diName = null;
        String separator = null;
        String fiName = null;
        String tmpDir = null;
        ZipInputStream zis = null;
        BufferedOutputStream dest = null;

        try {
            if (outPath == null) {
                tmpDir = (System.getProperty("java.io.tmpdir") + File.separator);
            } else {
                // The entry path is appended directly to outPath, so the caller must end it with a
                // separator.
                tmpDir = (outPath);
            }
            FileInputStream fis = new FileInputStream(fName);
            zis = new ZipInputStream(
                    new BufferedInputStream(fis));

            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {

                byte data[] = new byte[BUFFER];
                String fileName = entry.getName();
                if (leavesBaseDir(fileName)) {
                    continue;
                }

                // The separator is chosen per entry: "/" if present, otherwise a backslash.
                int ind1 = fileName.indexOf("/");
                if (ind1 != -1) {
                    separator = "/";

                } else {
                    separator = "\\";
                }

                ind1 = fileName.indexOf(separator);
                // An entry with no separator is outside any directory and, like one that starts
                // with a separator, is not extracted.
                if (ind1 == -1) {
                    continue;
                }
                // For "doc/a/b/c.txt", this builds "doc" + File.separator + "a/b" + File.separator
                // + "c.txt". Middle components keep the archive's own separator.
                fiName = (fileName.substring(0, fileName.indexOf(separator))
                        + File.separator);
                int ind2 = fileName.lastIndexOf(separator);

                if (ind2 != -1 && ind1 != -1 && ind1 != ind2) {
                    fiName += (fileName.substring(fileName.indexOf(separator) + 1, fileName.lastIndexOf(separator)) + File.separator);
                    fiName = fiName
                            + fileName.substring(fileName.lastIndexOf(separator) + 1);
                } else {
                    fiName = fiName
                            + fileName.substring(fileName.lastIndexOf(separator) + 1);
                }

                diName = fileName.substring(0, fileName.indexOf(separator));
                int index = fileName.indexOf(separator);
                String dirName = null;
                String subDir = null;

                // Creates one directory level per pass, down to the entry's last component.
                while (index > 0) {

                    if (subDir != null) {
                        dirName = subDir
                                + fileName.substring(0, index);
                    } else {
                        dirName = fileName.substring(0, index);
                    }
                    String dName = tmpDir
                            + dirName;
                    File ff = new File(dName);
                    ff.mkdir();
                    subDir = dirName + File.separator;
                    fileName = fileName.substring(index + 1);
                    index = fileName.indexOf(separator);
                    if (index == -1 && fileName.length() > 0) {
                        FileOutputStream fos = new FileOutputStream(
                                tmpDir
                                + fiName);
                        dest = new BufferedOutputStream(fos, BUFFER);
                        int count;
                        // Reads only the current entry's bytes until that entry ends.
                        while ((count = zis.read(data, 0, BUFFER)) != -1) {
                            dest.write(data, 0, count);
                        }
                        dest.flush();
                        dest.close();
                    }
                }
            }            
            
            zis.close();

            return diName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the streams again after an exception.
            try {
                if (zis != null) {
                    zis.close();
                }
                if (dest != null) {
                    dest.close();
                }
            } catch (IOException e) {
            }
        }

        return null;

    }

    private static boolean leavesBaseDir(String entryName) {
        // Splits on either slash, so "a\..\b" and "a/../b" are both rejected.
        for (String part : entryName.split("[/\\\\]")) {
            if (part.equals("..")) {
                return true;
            }
        }
        return false;
    }

}
