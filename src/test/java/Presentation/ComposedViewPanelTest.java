/*
 * Shows one ComposedViewPanel for the SMALL drawing in a visible frame, then checks what getDada
 * returns and what a report built from it contains. The panel and the temporary folder are static
 * and made once, so both tests share them and the report is written beside drawing.svc.
 */
package Presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Application.Drawings;

import Domain.svcData;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComposedViewPanelTest {

	@TempDir
	static Path dir;
	static ComposedViewPanel panel;

	@BeforeAll
	static void showPanel() throws Exception {
		svcData data = Drawings.read(dir, Drawings.SMALL);
		// The frame is sized and shown so that each drawing has a nonzero size when it is
		// captured, since a BufferedImage cannot have a width or height of 0.
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			panel = new ComposedViewPanel(data, "drawing.svc", dir.toString(), new MainFrame());
			frame.add(panel);
			frame.setSize(1150, 900);
			frame.setVisible(true);
		});
	}

	@Test
	void getDadaAnswersTheFileTheDrawingsAndTheMeasures() throws Exception {
		assertEquals("drawing.svc", panel.getDada("fileName"));
		BufferedImage[] image = new BufferedImage[1];
		// The capture paints the component, so it runs on the event thread; the one-element array
		// carries the image out of the lambda.
		SwingUtilities.invokeAndWait(() -> image[0] = (BufferedImage) panel.getDada("realDrawing"));
		assertTrue(holds(image[0], Color.BLUE));
		assertFalse(holds(image[0], Color.RED));
		// 30 px is the pen-up length from (6,8) to (6,38), shown with two decimals.
		assertEquals("30.00 px", panel.getDada("airTotalLength"));
	}

	@Test
	void theReportShowsTheChosenFieldsAlone() throws Exception {
		File pdf = dir.resolve("report.pdf").toFile();
		JDialog[] dialog = new JDialog[1];
		SwingUtilities.invokeAndWait(() -> {
			dialog[0] = new SpecifyReportFieldsDialog(panel, pdf.getPath());
			// Clicking these two field buttons is expected to leave those fields out of the
			// report, as the assertions below check.
			Components.button(dialog[0], "Air Total Length").doClick();
			Components.button(dialog[0], "Speed vs Timestamp").doClick();
		});
		//A failed report shows its error and keeps the dialog open
		SwingUtilities.invokeLater(() -> Components.button(dialog[0], "OK").doClick());
		// Waits up to 600 times 100 ms for the dialog to be disposed; invokeLater keeps this
		// thread free in case the click opens a modal message.
		for (int i = 0; i < 600 && dialog[0].isDisplayable(); i++) {
			Thread.sleep(100);
		}
		assertFalse(dialog[0].isDisplayable());

		String text;
		try (PDDocument document = Loader.loadPDF(pdf)) {
			text = new PDFTextStripper().getText(document);
		}
		// The fields left selected appear with their values, while the two clicked ones are
		// absent.
		assertTrue(text.contains("Paper total length: 10.00 px"));
		assertTrue(text.contains("File name: drawing.svc"));
		assertTrue(text.contains("Pressure vs Timestamp"));
		assertFalse(text.contains("Air total length"));
		assertFalse(text.contains("Speed vs Timestamp"));
	}

	private static boolean holds(BufferedImage image, Color colour) {
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// A pixel must match the colour exactly, alpha included, since getRGB returns ARGB
				// values on both sides.
				if (image.getRGB(x, y) == colour.getRGB()) return true;
			}
		}
		return false;
	}
}
