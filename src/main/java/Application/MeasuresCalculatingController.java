package Application;

import Domain.svcData;

import java.util.ArrayList;

import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * This class will give us certain measures related to the data set that we receive.
 * For example the average time in the air that the tablet windows has taken to record 
 * the drawing expressed in a double,
 */
public class MeasuresCalculatingController {

	/**
	 * All measures are computed once, in the constructor. They will not change if data is changed
	 * later.
	 */
	private double airTimeValue;
	private double paperTimeValue;
	private double airAVGspeedValue;
	private double paperAVGspeedValue;
	private double minPressureValue;
	private double maxPressureValue;
	private double AVGPressureValue;
	private double airTotalLengthValue;
	private double paperTotalLengthValue;
	private double pressureEntropyValue;
	private double altitudeEntropyValue;
	private double azimuthEntropyValue;
	private double realFractalDimensionValue;
	private double transitionFractalDimensionValue;
	private double fullFractalDimensionValue;
	
	private svcData data;
	//To compute some measures we need information about our environment, the tablet type or any
	//other technical specification. That's why we need a Settings Controller
	private SettingsController settings;
	
	//The constructor stores all the data
	public MeasuresCalculatingController(svcData data) {
		this.data = data;
		settings = new SettingsController();

		//At this point all the measures will be calculated and stored
		//for future requests
		paperAVGspeedValue = calculateAVGspeedValue(1);
		airAVGspeedValue = calculateAVGspeedValue(0);
		paperTimeValue = calculateTimeValue(1);
		airTimeValue = calculateTimeValue(0);
		double[] pressures = calculatePressureValue();
		minPressureValue = pressures[0];
		maxPressureValue = pressures[1];
		AVGPressureValue = pressures[2];
		airTotalLengthValue = calculateTotalLengthValue(0);
		paperTotalLengthValue = calculateTotalLengthValue(1);
		pressureEntropyValue = calculatePressureEntropyDistinctValue();
		altitudeEntropyValue = calculateAltitudeEntropyDistinctValue();
		azimuthEntropyValue = calculateAzimuthEntropyDistinctValue();
		realFractalDimensionValue = calculateFractalDimensionValue(1);
		transitionFractalDimensionValue = calculateFractalDimensionValue(0);
		fullFractalDimensionValue = calculateFractalDimensionValue(3);
	}
	
	/**
	 * Creates a new dataset to work with JFreeChart
	 */
	public XYDataset createPressureDataset() {
		XYSeries series = new XYSeries("Pressure with respect to TimeStamp");
		ArrayList<Long> timestampValues = data.getTimestampValues(); //we take the timestamps
		ArrayList<Integer> pressureValues = data.getPressureValues();
		// The baseline is the timestamp at index 1, not index 0, so the first point plots at a
		// negative time whenever its timestamp is earlier.
		long first = timestampValues.get(1); //we store the first timestamp, so we can subtract later.
		
		for (int i = 0; i < data.getTotalLines(); i++) {
			long time = timestampValues.get(i) - first; //in milliseconds
			int pressure = pressureValues.get(i);
			series.add(time, pressure);
		}
		return new XYSeriesCollection(series);
	}
	
	/**
	 * Creates a new dataset to work with JFreeChart
	 */
	public XYDataset createSpeedDataset() {
		XYSeriesCollection coll = new XYSeriesCollection();
		XYSeries seriesUP = new XYSeries("Pen-up Speed with respect to TimeStamp");
		XYSeries seriesDOWN = new XYSeries("Pen-down Speed with respect to TimeStamp");
		long first = data.getTimestamp(1); //in milliseconds
		
		// Each speed uses a point and the next one, so the last point has no sample. Equal
		// timestamps divide by zero and give Infinity or NaN.
		for (int i = 0; i < data.getTotalLines()-1; i++) {
			int status = data.getStatus(i);
			int[] row = data.getCoordinates(i);
			int[] nextRow = data.getCoordinates(i+1);
			int xRow = row[0];
			int yRow = row[1];
			int xNextRow = nextRow[0];
			int yNextRow = nextRow[1];
			
			int xVect = xNextRow - xRow;
			int yVect = yNextRow - yRow;
			
			double distance = Math.sqrt( Math.pow(xVect, 2) + Math.pow(yVect, 2) );
			
			long timeRow = data.getTimestamp(i); //in milliseconds
			long timeNextRow = data.getTimestamp(i+1); //in milliseconds
			
			double time = timeNextRow - timeRow;
			
			double speed = distance / time;
			
			// Both series get a point at every time, with 0 in the series whose pen status does
			// not match. Any status other than 0 counts as pen-down.
			if (status == 0) {
				seriesUP.add(timeRow - first, speed);
				seriesDOWN.add(timeRow - first, 0.0);
			} else {
				seriesDOWN.add(timeRow - first, speed);
				seriesUP.add(timeRow - first, 0.0);
			}
		}
		coll.addSeries(seriesUP);
		coll.addSeries(seriesDOWN);
		return coll;
	}
	
	/**
	 * Sums the distance between consecutive points only when both points have the given status.
	 * The step where the pen goes up or down is not counted. The result is rounded to 3 decimals.
	 */
	private double calculateTotalLengthValue(int status) {
		
		double ammount = 0; //the ammount of length for this measure
		
		//We pass throw all the lines of coordinates
		for (int i = 0; i < data.getTotalLines()-1; i++) {
			//To measure the length between two consecutive coordinates we need
			//this two rows
			int[] row = data.getCoordinates(i);
			int[] nextRow = data.getCoordinates(i+1);
			//The status of one of this points is enough to know if we are in the 
			//air, pen-up, or in the paper, pen-down. The status of the other point should
			//be the same.
			int rowStatus = data.getStatus(i);
			int nextStatus = data.getStatus(i+1);
			//If that's true:
			if (rowStatus == status && nextStatus == status) {
				//We do all the calc.
				int xRow = row[0];
				int yRow = row[1];
				int xNextRow = nextRow[0];
				int yNextRow = nextRow[1];
				
				int xVect = xNextRow - xRow;
				int yVect = yNextRow - yRow;
				
				//With that we can get the distance between two consecutive points.
				double distance = Math.sqrt( Math.pow(xVect, 2) + Math.pow(yVect, 2) );
				//If we are measuring and it meet the conditions we add the length to the total
				ammount += distance;
			} 
		}
		
		//Now we make a trick to sumarize the measure without too much decimals.
		ammount = Math.round(ammount*(Math.pow(10, 3)))/(Math.pow(10, 3));
		
		return ammount;
	}
	
	/**
	 * This method will calculate the minimum, maximum and the average amount of pressure
	 * of the given data set.
	 * @return the minimum, maximum and average amount of pressure at the same time
	 */
	private double[] calculatePressureValue() {
		
		// A pressure of 0 is left out of min and the average but still counts toward max. If every
		// pressure is 0, min stays at the sentinel and the average is 0/0, which is NaN.
		double min = 9999999999.0, max = 0, ammount = 0;
		int total = 0;
		//We pass throw all the lines of coordinates
		for (int i = 0; i < data.getTotalLines(); i++) {
			//We get each pressure
			int pressure = data.getPressure(i);
			if (pressure < min && pressure != 0) min = pressure; //if it is smaller, I come to the throne!
			if (pressure > max) max = pressure;//If it is bigger, I come to the throne!
			//Also I'm taking notes of the total amount and of how many times have I done it
			if (pressure != 0) {
				ammount += pressure;
				total++;
			}
		}
		
		double avg = ammount/total;
		avg = Math.round(avg*(Math.pow(10, 3)))/(Math.pow(10, 3));
		
		//We store those three ammounts and return them.
		double[] pressures = new double[3];
		// All three values are returned as a percentage of the tablet maximum set in the settings.
		// For example, 512 with a maximum of 1024 gives 50.0.
		pressures[0] = percentage(min);
		pressures[1] = percentage(max);
		pressures[2] = percentage(avg);
		
		return pressures;
	}
	
	/**
	 * Returns the percentage of the value with respect of the maximum pressure of the tablet.
	 * The maximum value is taken from the settings.
	 */
	private double percentage(double value) {
		// This throws if the setting is missing or not a number. A maximum of 0 gives Infinity or
		// NaN.
		double maxPressure = Double.parseDouble(settings.getTabletMaxPressure());
		return (value*100)/maxPressure;
	}
	
	/**
	 * This method will calculate the average speed of all the lines in the data or the speed average
	 * of a whole movement either if it in the air or in the paper, returning that en a double.
	 * We detect the movements by checking the status of two consecutive coordinates.
	 * @param status If it's 1, it won't take into account movements where
	 * the pen is up. If it's 0 it will detect air ones.
	 * @return the average speed
	 */
	private double calculateAVGspeedValue(int status) {
		
		double ammount = 0; //The total ammount of speed
		int total = 0; //The total times
		
		//We pass trough all the coordinates
		for (int i = 0; i < data.getTotalLines()-1; i++) {
			//We need two consecutive coordinates
			int[] row = data.getCoordinates(i);
			int[] nextRow = data.getCoordinates(i+1);
			int rowStatus = data.getStatus(i);
			int nextStatus = data.getStatus(i+1);
			
			if (rowStatus == status && nextStatus == status) {
				//We calc. all the needed things
				
				int xRow = row[0];
				int yRow = row[1];
				int xNextRow = nextRow[0];
				int yNextRow = nextRow[1];
				
				int xVect = xNextRow - xRow;
				int yVect = yNextRow - yRow;
				
				double distance = Math.sqrt( Math.pow(xVect, 2) + Math.pow(yVect, 2) );
				
				long timeRow = data.getTimestamp(i); //in milliseconds
				long timeNextRow = data.getTimestamp(i+1); //in milliseconds
				
				double time = timeNextRow - timeRow;
				
				double speed = distance/time;
				ammount += speed;
				total ++;
			}
			
		}
		
		//and that's the magic
		double avg = ammount/total;
		avg = Math.round(avg*(Math.pow(10, 3)))/(Math.pow(10, 3));
		
		return avg;
	}
	
	/**
	 * The method to calculates the total amount of time recorded in air or in paper.
	 * @param status If it's 1, it won't take into account the time where
	 * the pen is up. If it's 0, it will detect air time.
	 */
	private double calculateTimeValue(int status) {
		double ammount = 0;
		long origin = 0, end = 0;
		
		//we pass through all lines
		for ( int i = 0; i < data.getTotalLines(); i++ ) {
			//we get the stats of the point, pen-up is 0 and pen-down is 1
			//Also the timestamp value of this very instant.
			int rowStatus = data.getStatus(i);
			long timestamp = data.getTimestamp(i);
			
			if (rowStatus == status) { //We are in!
				if (origin == 0 ) { //If we didn't set the first instant yet, we do it.
					origin = timestamp;
					end = timestamp;
				} else { //If we set the first instant earlier we turn it to the last.
					end = timestamp;
				}
			} else if (origin != 0 && end != 0) { //if we measure and the status is the incorrect one
				//we add the ammount
				ammount += end - origin;
				//and start a new measure from here
				origin = 0;
				end = 0;
			}
		}
		//we did it before, sure we can do it again.
		if (origin != 0 && end != 0) {
			ammount += end - origin;
			origin = 0;
			end = 0;
		}
		return ammount;
	}
	
	private double calculateAzimuthEntropyDistinctValue() {
		return calculateEntropyDistinctValue(data.getAzimuthValues());
	}
	
	private double calculateAltitudeEntropyDistinctValue() {
		return calculateEntropyDistinctValue(data.getAltitudeValues());
	}
	
	private double calculatePressureEntropyDistinctValue() {
		return calculateEntropyDistinctValue(data.getPressureValues());
	}
	
	/**
	 * Computes the base 2 entropy of the distinct values in the given list.
	 */
	private double calculateEntropyDistinctValue(ArrayList<Integer> values) {
		
		//This is the ammount that we are going to calculate
		double total = 0;
		//This array will store the different values we got.
		ArrayList<Integer> used = new ArrayList<>();
		
		//These loops will work as an iterator throw the lines of the set
		for (int i = 0; i < data.getTotalLines(); i++) {
			int value = values.get(i);
			//If we didn't treat this value yet...
			if (!used.contains(value)) {
				used.add(value); //we say that we have already treat it
				double real = frequency(values, value);
				double size = data.getTotalLines();
				//this is the real probability
				double px = real/size;
				//This is a part!, log_2(px) = log(px)/log(2)
				double part = px * ( Math.log(px) / Math.log(2) );
				//Also we started to increasing our ammount
				total += part;
			}
		}
		return total*(-1.0);
	}
	
	private int frequency(ArrayList<Integer> values, int value) {
		int num = 0;
		for(int i = 0; i < data.getTotalLines(); i++) {
			int current = values.get(i);
			if (current == value) num++;
		}
		return num;
	}
	
	/**
	 * This returns the fractal dimension for the points with the given status, or for all the
	 * points when the type is 3.
	 * @return a double value
	 */
	private double calculateFractalDimensionValue(int type) {
		double Nr;
		
		if (type == 3) {
			Nr = distinctPoints();
		}
		else {
			Nr = distinctPoints(type);
		}
		
		double fractalDimension;
		
		// With no matching points the dimension is 0. The settings are not read in that case.
		if (Nr <= 0) {
			fractalDimension = 0;
		} else {

			String[] dimension = settings.getTabletPxDimensions().split("x");
			//We take the resolution of the tablet in pixels.
			double pXw = Double.parseDouble(dimension[0]);
			dimension = settings.getTabletMmDimensions().split("x");
			//And also the dimension of our tablet.
			double mMw = Double.parseDouble(dimension[0]);
			//using a simple proportion we get the value of the resolution in mm.
			double r = mMw/pXw;
			fractalDimension = ( Math.log ( Nr ) / Math.log( r ));
			fractalDimension *= -1;
		}
		
		return fractalDimension;
	}
	
	//Returns the number of distinct points whithin the drawing that have the given status
	private  double distinctPoints (int type) {
		
		//We create an array of Strings to store all the points that we already
		//treated in order to count the distinct points.
		ArrayList<String> used = new ArrayList<>();
		//This will store the number we get.
		int num = 0;
		
		//We pass through all the line of coordinates
		for (int i = 0; i < data.getTotalLines(); i++) {
			//Only the points with the requested status are studied.
			int status = data.getStatus(i);
			if (status == type) {
				//extracting the coordinate we get the point
				int[] line = data.getCoordinates(i);
				//we put that point as a string
				String point = "" + line[0] + " " + line[1];
				//Did we already treat this point?
				if (!used.contains(point)) {
					//If no, we do know.
					used.add(point);
					num++; //a new distinct point
				} //if yes, we do know too.
			}
		}
		
		return num;
	}
	
	/**
	 * Returns the number of distinct points whithin the drawing, including the points on air
	 * the drawned part and the undrawned.
	 */
	private int distinctPoints () {
		
		//We create an array of Strings to store all the points that we already
		//treated in order to count the distinct points.
		ArrayList<String> used = new ArrayList<>();
		//This will store the number we get.
		int num = 0;
		
		//We pass through all the line of coordinates
		for (int i = 0; i < data.getTotalLines(); i++) {
			//It's not important to know if it's pen-up or pen-down we just study
			//the coordinate part.
			//extracting the coordinate we get the point
			int[] line = data.getCoordinates(i);
			//we put that point as a string
			String point = "" + line[0] + " " + line[1];
			//Did we already treat this point?
			if (!used.contains(point)) {
				//If no, we do know.
				used.add(point);
				num++; //a new distinct point
			} //if yes, we do know too.
		}
		
		return num;
	}
	
	//Getters for all the measured values
	/**
	 * @return the airTimeValue
	 */
	public double getAirTimeValue() {
		return airTimeValue;
	}

	/**
	 * @return the paperTimeValue
	 */
	public double getPaperTimeValue() {
		return paperTimeValue;
	}

	/**
	 * @return the airAVGspeedValue
	 */
	public double getAirAVGspeedValue() {
		return airAVGspeedValue;
	}

	/**
	 * @return the paperAVGspeedValue
	 */
	public double getPaperAVGspeedValue() {
		return paperAVGspeedValue;
	}

	/**
	 * @return the minPressureValue
	 */
	public double getMinPressureValue() {
		return minPressureValue;
	}

	/**
	 * @return the maxPressureValue
	 */
	public double getMaxPressureValue() {
		return maxPressureValue;
	}

	/**
	 * @return the aVGPressureValue
	 */
	public double getAVGPressureValue() {
		return AVGPressureValue;
	}

	/**
	 * @return the airTotalLengthValue
	 */
	public double getAirTotalLengthValue() {
		return airTotalLengthValue;
	}

	/**
	 * @return the paperTotalLengthValue
	 */
	public double getPaperTotalLengthValue() {
		return paperTotalLengthValue;
	}

	/**
	 * @return the pressureEntropyValue
	 */
	public double getPressureEntropyValue() {
		return pressureEntropyValue;
	}

	/**
	 * @return the altitudeEntropyValue
	 */
	public double getAltitudeEntropyValue() {
		return altitudeEntropyValue;
	}

	/**
	 * @return the azimuthEntropyValue
	 */
	public double getAzimuthEntropyValue() {
		return azimuthEntropyValue;
	}

	/**
	 * @return the realFractalDimensionValue
	 */
	public double getRealFractalDimensionValue() {
		return realFractalDimensionValue;
	}

	/**
	 * @return the transitionFractalDimensionValue
	 */
	public double getTransitionFractalDimensionValue() {
		return transitionFractalDimensionValue;
	}

	/**
	 * @return the fullFractalDimensionValue
	 */
	public double getFullFractalDimensionValue() {
		return fullFractalDimensionValue;
	}
}
