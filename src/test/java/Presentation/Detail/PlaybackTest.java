/*
 * Plays the pen-down detail of the SMALL drawing to its end, then checks that exporting up to the
 * current point is refused with a message. The frame is made on the event thread inside a visible
 * main window, and the test thread polls the buttons while playback runs.
 */
package Presentation.Detail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Application.Drawings;

import Domain.svcData;

import Presentation.Components;
import Presentation.MainFrame;

import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaybackTest {

	@TempDir
	Path dir;

	@Test
	void playbackRunsToTheEndAndThenHasNothingLeftToExport() throws Exception {
		svcData data = Drawings.read(dir, Drawings.SMALL);
		SimpleDetailInternalFrame[] frame = new SimpleDetailInternalFrame[1];
		SwingUtilities.invokeAndWait(() -> {
			MainFrame parent = new MainFrame();
			parent.setVisible(true);
			frame[0] = new SimpleDetailInternalFrame(data, "Blue", "drawing.svc", parent);
		});
		AbstractButton play = Components.button(frame[0], "Play");
		AbstractButton pause = Components.button(frame[0], "Pause");
		JProgressBar progress = (JProgressBar) Components.find(frame[0], c -> c instanceof JProgressBar);

		SwingUtilities.invokeAndWait(play::doClick);
		assertTrue(pause.isEnabled());
		// Play stays disabled while playback runs, so this waits up to 100 times 50 ms for it to
		// come back.
		for (int i = 0; i < 100 && !play.isEnabled(); i++) {
			Thread.sleep(50);
		}
		assertTrue(play.isEnabled());
		assertFalse(pause.isEnabled());
		assertEquals(100, progress.getValue());

		//A pause that lands after the last row leaves the export buttons enabled
		AbstractButton exportUntil = Components.button(frame[0], "Export until current point");
		// The button is forced on and clicked later on the event thread, since the modal message
		// would block invokeAndWait; waitForMessage then polls the open windows for it.
		SwingUtilities.invokeLater(() -> {
			exportUntil.setEnabled(true);
			exportUntil.doClick();
		});
		JOptionPane message = Components.waitForMessage();
		assertEquals("File has been entirely played!", message.getMessage());
		// Disposing the dialog's window closes the modal message and lets the queued click return.
		SwingUtilities.getWindowAncestor(message).dispose();
	}
}
