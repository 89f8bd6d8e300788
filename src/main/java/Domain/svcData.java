package Domain;

import java.util.ArrayList;

/**
 * One drawing of an svc file: its rows in the order they were read. Each row holds the fields
 * x y timestamp status azimuth altitude pressure, where status 1 is pen-down and 0 pen-up.
 * Every getter counts rows from 0, which is the row put with line number 1.
 */
public class svcData {

	//The position of every field inside a row
	private static final int X = 0, Y = 1, TIMESTAMP = 2, STATUS = 3, AZIMUTH = 4, ALTITUDE = 5, PRESSURE = 6;

	//Every row of the drawing, with its 7 fields as numbers.
	private ArrayList<long[]> lines = new ArrayList<>();

	/**
	 * Stores the row read at the given line number of the drawing, counted from 1.
	 * @param line the 7 fields of the row as they were written in the file
	 */
	public void putLine(int lineNum, String[] line) {
		long[] row = new long[7];
		for (int i = 0; i < 7; i++) {
			// A row with fewer than 7 fields, or a field that is not a whole number, fails here
			// before anything is stored. Fields past the seventh are ignored.
			row[i] = Long.parseLong(line[i]);
		}
		// Rows are placed by line number, so they may arrive in any order as long as every earlier
		// position is filled. A number past size + 1 throws. A repeated number inserts before the
		// earlier row and shifts it down.
		lines.add(lineNum - 1, row);
	}

	public int getTotalLines() {
		return lines.size();
	}

	//Returns the point of a row as {x, y}
	public int[] getCoordinates(int i) {
		return new int[]{getField(i, X), getField(i, Y)};
	}

	public int getStatus(int i) {
		return getField(i, STATUS);
	}

	public long getTimestamp(int i) {
		return lines.get(i)[TIMESTAMP];
	}

	public int getPressure(int i) {
		return getField(i, PRESSURE);
	}

	public ArrayList<Long> getTimestampValues() {
		ArrayList<Long> values = new ArrayList<>();
		for (long[] row : lines) {
			values.add(row[TIMESTAMP]);
		}
		return values;
	}

	public ArrayList<Integer> getPressureValues() {
		return getValues(PRESSURE);
	}

	public ArrayList<Integer> getAzimuthValues() {
		return getValues(AZIMUTH);
	}

	public ArrayList<Integer> getAltitudeValues() {
		return getValues(ALTITUDE);
	}

	//Returns the row as it is written in an svc file
	public String getStringLine(int i) {
		long[] row = lines.get(i);
		return row[X] + " " + row[Y] + " " + getParcialStringLine(i);
	}

	//Returns the row as it is written in an svc file, without its x and y
	public String getParcialStringLine(int i) {
		long[] row = lines.get(i);
		return row[TIMESTAMP] + " " + row[STATUS] + " " + row[AZIMUTH] + " " + row[ALTITUDE] + " " + row[PRESSURE];
	}

	/**
	 * Returns the bounds of all the points as {xMax, yMax, xMin, yMin}.
	 */
	public int[] getMinsMaxs() {
		return lookForMinsMaxs(-1);
	}

	/**
	 * Returns the bounds of the points with the given status, in the same order as getMinsMaxs.
	 */
	public int[] getFilteredMinsMaxs(int status) {
		return lookForMinsMaxs(status);
	}

	//A status of -1 takes every point into account
	private int[] lookForMinsMaxs(int status) {
		// With no row of the given status the result stays {MIN_VALUE, MIN_VALUE, MAX_VALUE,
		// MAX_VALUE}, so each maximum is below its minimum.
		int xMax = Integer.MIN_VALUE, yMax = Integer.MIN_VALUE;
		int xMin = Integer.MAX_VALUE, yMin = Integer.MAX_VALUE;
		for (int i = 0; i < lines.size(); i++) {
			if (status == -1 || getStatus(i) == status) {
				int[] coords = getCoordinates(i);
				xMax = Math.max(xMax, coords[0]);
				yMax = Math.max(yMax, coords[1]);
				xMin = Math.min(xMin, coords[0]);
				yMin = Math.min(yMin, coords[1]);
			}
		}
		return new int[]{xMax, yMax, xMin, yMin};
	}

	private int getField(int i, int field) {
		// The cast keeps only the low 32 bits, so a value beyond the int range wraps. Timestamps
		// are read whole through getTimestamp.
		return (int) lines.get(i)[field];
	}

	private ArrayList<Integer> getValues(int field) {
		ArrayList<Integer> values = new ArrayList<>();
		for (int i = 0; i < lines.size(); i++) {
			values.add(getField(i, field));
		}
		return values;
	}
}
