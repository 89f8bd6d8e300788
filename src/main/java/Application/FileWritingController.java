package Application;

import Domain.svcData;

import Presentation.Drawing.Drawing;

import java.io.BufferedWriter;
import java.io.FileWriter;

/**
 * Writes the held drawing back out in the same layout the reader expects: a count line first, then
 * one row per line.
 */
public class FileWritingController {

	//We only need to store one svcData object that contains the drawing that will be exported to a file.
	private svcData data;
	
	//The builder will just store the data object.
	public FileWritingController( svcData data ) {
		this.data = data;
	}
	
	/**
	 * Given an instant and a fileName, the part of the drawing that is before that point in time will
	 * be exported to the fileName. It will be formated as a common svc files.
	 */
	public void exportPartBeforePoint(int instant, String fileName) throws Exception {
		//We use a buffer writter to write the files.
		BufferedWriter bf = new BufferedWriter(new FileWriter(fileName));
		
		//On the first line we put the number of points that will form the file. In this case
		// is the number of point from 0 until the instant that selected previously.
		String linesNum = "" + instant;
		// The count written is the instant itself, so rows 0 to instant-1 are written. For
		// example, instant 5 writes "5" and then rows 0 to 4.
		bf.write(linesNum);
		//We pass for every point one at a time.
		for ( int i = 0; i < instant; i++ ) {
			//We go to a new line
			bf.newLine();
			//We get a String that contains the point as file format.
			String sline = data.getStringLine(i);
			//We put that text into the file.
			bf.write(sline);
		}
		//When we finish iterating, we just have to close the file.
		bf.close();
	}

	/**
	 * Given an instant and a fileName, the part of the drawing that is after that point in time will
	 * be exported to the fileName. It will be formated as a common svc files.
	 */
	public void exportPartAfterPoint(int instant, String fileName) throws Exception {
		//We use a buffer writter to write the files.
		BufferedWriter bf = new BufferedWriter(new FileWriter(fileName));
		
		//On the first line we put the number of points that will form the file. In this case
		// is the number of point from the instant that selected previously until the end of file.
		String linesNum = "" + ( data.getTotalLines() - instant );
		// This half starts at row "instant", so together with exportPartBeforePoint every row
		// appears exactly once. For example, 20 rows split at 5 gives "15" and rows 5 to 19.
		bf.write(linesNum);
		//We pass for every point one at a time.
		for ( int i = instant; i < data.getTotalLines(); i++ ) {
			//We go to a new line.
			bf.newLine();
			//We get a String that contains the point as file format.
			String sline = data.getStringLine(i);
			//We put that text into the file.
			bf.write(sline);
		}
		//When we finish iterating, we just have to close the file.
		bf.close();
	}
	
	/**
	 * Exports the whole drawing to the fileName with its coordinates flipped.
	 * @param flipType values from 4 (non-flipped), 5 (vertical axis flip), 6 (horizontal axis flip) to
	 * 7 (both axis flip)
	 */
	public void exportFlippedDrawing(int flipType, String fileName) throws Exception {
		//We use a buffer writter to write the files.
		BufferedWriter bf = new BufferedWriter(new FileWriter(fileName));
		
		//On the first line we put the number of points that will form the file. In this case
		// is the same number that the number of line of the previous line.
		String linesNum = "" + data.getTotalLines();
		// The rows are not split by drawing separators, so the count equals the number of rows
		// that follow.
		bf.write(linesNum);
		
		//We pass for every point one at a time.
		for ( int i = 0; i < data.getTotalLines(); i++ ) {
			//We go to a new line.
			bf.newLine();
			//We calculate the new coordinates for the flipped point in that line.
			String flippedCoords = flip(i, flipType);
			//and that text into a String
			String sline = flippedCoords + data.getParcialStringLine(i);
			//We put that text into the file.
			bf.write(sline);
		}
		//When we finish iterating, we just have to close the file.
		bf.close();
	}
	
	/**
	 * It will flip a certain point whithin the resolution dimensions of the tablet and returns the
	 * new coordinates as a String.
	 * @param line An instant, a row number in the data matrix of this object
	 * @param flipType values from 4 (non-flipped), 5 (vertical axis flip), 6 (horizontal axis flip) to
	 * 7 (both axis flip)
	 */
	private String flip( int line, int flipType ) {
		//We get the coordinates of the point we need to flip.
		int[] coords = data.getCoordinates(line);
		// Only the first two entries of coords, x then y, are used; the rest of the row comes from
		// getParcialStringLine.
		int xCoord = coords[0];
		int yCoord = coords[1];
		
		//These values represent the resolution of the tablet
		int h = 40639;
		// Mirroring uses the fixed bounds h and w, not the tablet settings. For example, x=1000
		// flipped on the vertical axis gives 65023-1000=64023.
		int w = 65023;
		String result = "";
		
		/* No flip */
		if (flipType == Drawing.NO_FLIP) {
			result += xCoord + " ";
			result += yCoord + " ";
		} else
		
		/* x axis flip */
		if (flipType == Drawing.HORIZONTAL_FLIP) {
			result += (w - xCoord) + " ";
			result += yCoord + " ";
		} else
		
		/* y axis flip */
		if (flipType == Drawing.VERTICAL_FLIP) {
			result += xCoord + " ";
			result += (h - yCoord) + " ";
		} else
		
		/* both axis flip */
		if (flipType == Drawing.HORZ_VERT_FLIP) {
			result += (w - xCoord) + " ";
			result += (h - yCoord) + " ";
		}
		
		// Any flipType outside 4 to 7 returns "", so the row is written without its coordinates.
		return result;
	}
	
}
