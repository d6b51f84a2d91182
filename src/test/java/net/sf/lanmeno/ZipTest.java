/*
 * Checks Zip and UnZip together on files in a JUnit temporary folder. A tree zipped with zipFiles
 * and unpacked again must come back byte for byte, with dirName returned as the top-level
 * directory. A hand-built archive checks that an entry whose name climbs out of the output
 * directory is not written there, while a later entry is still extracted.
 */
package net.sf.lanmeno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startLog() {
		// The program creates the logger at its start, before Zip logs.
		new BPadLogger();
	}

	@Test
	public void zipThenUnzipRestoresTree() throws Exception {
		File parent = tmp.newFolder("parent");
		// 5000 random bytes exceed Zip's 2048-byte buffer, so the copy loop runs more than once,
		// and the fixed seed keeps the data the same on every run.
		byte[] big = new byte[5000];
		new Random(1).nextBytes(big);
		String[] names = { "1234/top.txt", "1234/empty.txt", "1234/a/big.bin" };
		// The empty file checks that a zero-length entry is still restored as a file.
		byte[][] contents = { "কলম".getBytes("UTF-8"), new byte[0], big };
		new File(parent, "1234/a").mkdirs();
		for (int i = 0; i < names.length; i++) {
			Files.write(new File(parent, names[i]).toPath(), contents[i]);
		}

		File saveDir = tmp.newFolder("save");
		new Zip().zipFiles(parent.getPath(), "1234", saveDir.getPath(), "doc.zip");
		File out = tmp.newFolder("out");
		String top = UnZip.unzip(new File(saveDir, "doc.zip").getPath(), out.getPath() + File.separator);

		assertEquals("1234", top);
		for (int i = 0; i < names.length; i++) {
			File restored = new File(out, names[i]);
			assertTrue(names[i], restored.isFile());
			assertArrayEquals(names[i], contents[i], Files.readAllBytes(restored.toPath()));
		}
	}

	@Test
	public void parentAndTopLevelEntriesAreSkippedAndTheNextExtracted() throws Exception {
		File archive = tmp.newFile("evil.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive));
		zip.putNextEntry(new ZipEntry("d/../../evil.txt"));
		zip.write(1);
		zip.putNextEntry(new ZipEntry("top.txt"));
		zip.write(3);
		zip.putNextEntry(new ZipEntry("d/ok.txt"));
		zip.write(2);
		zip.close();
		// The output folder sits inside another folder, so "d/../../evil.txt" resolved from it
		// would land in its parent, which is where the assertion looks.
		File out = tmp.newFolder("out", "inner");

		assertEquals("d", UnZip.unzip(archive.getPath(), out.getPath() + File.separator));
		assertFalse(new File(out.getParentFile(), "evil.txt").exists());
		assertTrue(new File(out, "d/ok.txt").isFile());
	}
}
