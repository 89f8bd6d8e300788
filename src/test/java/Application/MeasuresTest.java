/*
 * Checks the measures computed for the SMALL drawing against values worked out by hand, the bounds
 * that svcData reports, the two-decimal rounding of MathHelper, and that a saved tablet setting
 * reaches the measures. The last test writes the real settings file in the user's home and sets
 * the maximum pressure back to 1024 afterwards.
 */
package Application;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import Domain.svcData;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MeasuresTest {

	@TempDir
	Path dir;

	@Test
	void measuresOfASmallDrawing() throws Exception {
		MeasuresCalculatingController measures = new MeasuresCalculatingController(Drawings.read(dir, Drawings.SMALL));

		// Paper time is 1020 minus 1000 over the pen-down rows and air time is 1070 minus 1030
		// over the pen-up rows. The lengths are 5 + 5 from (0,0) to (3,4) to (6,8), and 30 from
		// (6,8) to (6,38), so the speeds are 10/20 and 30/40.
		assertEquals(20, measures.getPaperTimeValue());
		assertEquals(40, measures.getAirTimeValue());
		assertEquals(0.5, measures.getPaperAVGspeedValue());
		assertEquals(0.75, measures.getAirAVGspeedValue());
		assertEquals(10, measures.getPaperTotalLengthValue());
		assertEquals(30, measures.getAirTotalLengthValue());
		//Percentages of the default maximum pressure, 1024; a pressure of 0 is left out of the minimum
		assertEquals(25, measures.getMinPressureValue());
		// 256, 768 and their mean 512 give 25, 75 and 50 percent of 1024.
		assertEquals(75, measures.getMaxPressureValue());
		assertEquals(50, measures.getAVGPressureValue());
		//Pressures 256, 512, 768, 0, 0
		double entropy = 3 * 0.2 * log2(5) + 0.4 * log2(2.5);
		// Three pressures have probability 0.2 each and 0 has 0.4.
		assertEquals(entropy, measures.getPressureEntropyValue(), 1e-9);
		//3 distinct pen-down points, 2 pen-up and 4 in all, at 325 mm for 65023 px
		double r = Math.log(325.0 / 65023);
		// r is negative, so each expected dimension comes out positive.
		assertEquals(-Math.log(3) / r, measures.getRealFractalDimensionValue(), 1e-9);
		assertEquals(-Math.log(2) / r, measures.getTransitionFractalDimensionValue(), 1e-9);
		assertEquals(-Math.log(4) / r, measures.getFullFractalDimensionValue(), 1e-9);
	}

	@Test
	void boundsCoverThePointsOfTheGivenStatus() throws Exception {
		svcData data = Drawings.read(dir, Drawings.SMALL);
		// Over all rows x runs from 0 to 6 and y from 0 to 38; the pen-down rows stop at y 8, and
		// the pen-up rows hold only x 6, with y from 8 to 38.
		assertArrayEquals(new int[]{6, 38, 0, 0}, data.getMinsMaxs());
		assertArrayEquals(new int[]{6, 8, 0, 0}, data.getFilteredMinsMaxs(1));
		assertArrayEquals(new int[]{6, 38, 6, 8}, data.getFilteredMinsMaxs(0));
	}

	@Test
	void roundingKeepsTwoDecimalsAndOneLeadingZero() {
		assertEquals("0.50", MathHelper.round(0.5, 2));
		// A negative value keeps a space after its minus sign, and 0.999 rounds up to 1.00.
		assertEquals("- 0.50", MathHelper.round(-0.5, 2));
		assertEquals("1.00", MathHelper.round(0.999, 2));
		assertEquals("12.35", MathHelper.round(12.345, 2));
	}

	@Test
	void aChangedTabletSettingIsKeptAndReadByTheMeasures() throws Exception {
		SettingsController settings = new SettingsController();
		settings.updateTabletMaxPressure("2048");
		try {
			Properties saved = new Properties();
			try (FileInputStream in = new FileInputStream(new File(System.getProperty("user.home"), ".svcanalytics/settings.properties"))) {
				saved.load(in);
			}
			assertEquals("2048", saved.getProperty("tabletMaxPressure"));
			// 768 is 37.5 percent of 2048, so the new controller must read the saved value rather
			// than the default.
			assertEquals(37.5, new MeasuresCalculatingController(Drawings.read(dir, Drawings.SMALL)).getMaxPressureValue());
		} finally {
			// Restores the value that the other measures test relies on, even when an assertion
			// fails.
			settings.updateTabletMaxPressure("1024");
		}
	}

	private static double log2(double value) {
		return Math.log(value) / Math.log(2);
	}
}
