/*
 * Checks reading and writing of svc files through the two file controllers, using files that
 * Drawings writes into a temporary folder made for each test. The reading tests also check,
 * through assertClosed, that the reader leaves no handle open on the file. The writing tests
 * compare the exported text exactly, so a trailing newline or a wrong count line fails them.
 */
package Application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Domain.svcData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileControllersTest {

	@TempDir
	Path dir;

	@Test
	void readsEveryDrawingOfAFile() throws Exception {
		// The count line says 4 and a blank line parts the rows, so two drawings of two rows each
		// are expected; getStringLine and getTimestamp count rows from 0.
		String file = Drawings.write(dir, "4\n1 2 100 1 3 4 5\n6 7 110 0 8 9 0\n\n10 20 200 1 30 40 50\n11 21 210 1 31 41 51\n").getPath();
		ArrayList<svcData> drawings = new FileReadingController().getFileData(file);

		assertEquals(2, drawings.size());
		assertEquals(2, drawings.get(0).getTotalLines());
		assertEquals("6 7 110 0 8 9 0", drawings.get(0).getStringLine(1));
		assertEquals("10 20 200 1 30 40 50", drawings.get(1).getStringLine(0));
		assertEquals(210, drawings.get(1).getTimestamp(1));
		assertClosed(file);
	}

	@Test
	void anEmptyFileIsRefused() throws Exception {
		String file = Drawings.write(dir, "0\n").getPath();
		// Only the message is checked, so an exception of any type passes.
		Exception e = assertThrows(Exception.class, () -> new FileReadingController().getFileData(file));
		assertEquals("The file is empty!", e.getMessage());
		assertClosed(file);
	}

	@Test
	void thePartsBeforeAndAfterAPointHoldEveryRowOnce() throws Exception {
		svcData data = Drawings.read(dir, Drawings.SMALL);
		FileWritingController controller = new FileWritingController(data);
		String before = dir.resolve("before.svc").toString();
		String after = dir.resolve("after.svc").toString();
		// Splitting at point 2 is expected to put rows 0 and 1 before it and rows 2 to 4 after it,
		// each part headed by its own row count.
		controller.exportPartBeforePoint(2, before);
		controller.exportPartAfterPoint(2, after);

		assertEquals("2\n" + Drawings.SMALL[0] + "\n" + Drawings.SMALL[1], Files.readString(Path.of(before)));
		assertEquals("3\n" + String.join("\n", Drawings.SMALL[2], Drawings.SMALL[3], Drawings.SMALL[4]),
				Files.readString(Path.of(after)));
		//The exported part is read again as a drawing of its own
		assertEquals(3, new FileReadingController().getFileData(after).get(0).getTotalLines());
	}

	@Test
	void theFlippedDrawingIsMirroredWithinTheTablet() throws Exception {
		svcData data = Drawings.read(dir, "1000 2000 5 1 6 7 8");
		String both = dir.resolve("both.svc").toString();
		String vertical = dir.resolve("vertical.svc").toString();
		// With code 7 both coordinates change, x 1000 becoming 64023, which is 65023 minus 1000;
		// with code 6 only y changes.
		new FileWritingController(data).exportFlippedDrawing(7, both);
		new FileWritingController(data).exportFlippedDrawing(6, vertical);

		assertEquals("1\n64023 38639 5 1 6 7 8", Files.readString(Path.of(both)));
		assertEquals("1\n1000 38639 5 1 6 7 8", Files.readString(Path.of(vertical)));
	}

	//No open file handle of this process points at the file any more
	private static void assertClosed(String file) throws IOException {
		// toRealPath resolves any symbolic link in the temporary path, so it can be compared with
		// the resolved targets the descriptor links point to.
		Path real = Path.of(file).toRealPath();
		// /proc/self/fd exists only on Linux, where each open descriptor of the process is a link
		// to what it holds open; try-with-resources closes the listing itself.
		try (Stream<Path> handles = Files.list(Path.of("/proc/self/fd"))) {
			assertFalse(handles.anyMatch(handle -> {
				try {
					return Files.readSymbolicLink(handle).equals(real);
				} catch (IOException e) {
					// A link that cannot be read, such as one whose descriptor closed after the
					// listing, counts as no match.
					return false;
				}
			}));
		}
	}
}
