package Application;

import Domain.svcData;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Test helper: writes an svc file and reads it back the way the program does.
 */
public class Drawings {

	//A small drawing: three pen-down points, then two pen-up points (the first on the last pen-down point)
	public static final String[] SMALL = {
			"0 0 1000 1 10 20 256",
			"3 4 1010 1 10 20 512",
			"6 8 1020 1 20 30 768",
			"6 8 1030 0 20 30 0",
			"6 38 1070 0 30 40 0"};

	/**
	 * The name is always the same, so a second write in the same folder replaces the first.
	 */
	public static File write(Path dir, String content) throws Exception {
		File file = dir.resolve("drawing.svc").toFile();
		Files.writeString(file.toPath(), content);
		return file;
	}

	public static svcData read(Path dir, String... rows) throws Exception {
		// The first line is the row count, then one row per line. Only the first drawing of the
		// file is returned.
		File file = write(dir, rows.length + "\n" + String.join("\n", rows) + "\n");
		return new FileReadingController().getFileData(file.getPath()).get(0);
	}
}
