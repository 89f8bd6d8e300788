package Application;

import Domain.svcData;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

public class FileReadingController {
	
	/**
	 * Returns one svcData per drawing. Rows with fewer than 7 whitespace-separated fields end a
	 * drawing. The count on the first line is only checked for zero; reading goes on until end of
	 * file, so that count never limits the rows read.
	 */
	public ArrayList<svcData> getFileData(String fileName) throws Exception {
		
		//The array that we will return. It's the number of different drawings that the file contains.
		ArrayList<svcData> drawings = new ArrayList<>();
		
		//We use a BufferedReader to read the file
		try (BufferedReader bf = new BufferedReader(new FileReader(fileName))) {
	
			//In the first line of the svc files there is the number of lines of the file.
			int linesNum = Integer.parseInt(bf.readLine());
		
			//If the file is empty then there is no drawing that can be returned.
			if (linesNum == 0) throw new Exception("The file is empty!");
		
			//We'll cald 'sline' the literal content of any line of the file.
			String sLine;
		
			//This will be an object in which we accumulate all the read data later.
			svcData data = new svcData();
		
			//We use this value to mark in which line we are in a certain instant.
			int lineNum = 1;
			//We pass through all the lines of the file until we reach its end.
			while ((sLine = bf.readLine()) != null) {
			
				//We separate the line using whitespaces. Thus we have every parameter of a matrix
				//separately.
				String line[] = sLine.split("\\s"); 
			
				//If there is not enough parameters that means that we jave reached the end of a drawing.
				//So we close the previous object we were accumulating data in, starting a new one.
				if (line.length < 7) {
					// A separator row adds the drawing built so far even when it holds no rows. Two
					// separators in a row therefore give an empty svcData in the list.
					drawings.add(data);
					data = new svcData(); //new data for a new drawing
					// The row number is reset to 0 and then incremented below, so each new drawing
					// also starts at row 1. Row 1 is the first row put into every svcData.
					lineNum = 0; //reset the line number
				} else {
					//We store the new lines in the data object.
					data.putLine(lineNum, line);
				}
		
				lineNum++; //We update the line number.
			}
			//We store the last drawing in the file at the end of the list.
			drawings.add(data);
		
			return drawings; //And we return it.
		}
	}
	
}
