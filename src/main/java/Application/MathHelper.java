package Application;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MathHelper {
/* A static class that contains a useful method to help us doing some nice maths
 */

	/**
	 * Returns a String representation of a double value rounded to a certain number of decimal
	 * places.
	 * @param value A double value.
	 * @param places A number that represents to how many decimial places we want the result of
	 * the method to be rounded.
	 */
	public static String round(double value, int places) {
		// Zero skips the argument check and returns a fixed text. The comma in that text will not
		// match the output of DecimalFormat under a locale that uses '.' as its decimal separator.
		if (value != 0) {
		    if (places < 0) throw new IllegalArgumentException();
	
		    //We start creating a BigDecimal with the values receive as parameter.
		    BigDecimal bd = new BigDecimal(value);
		    //Now we round it to the given places to round.
		    bd = bd.setScale(places, RoundingMode.HALF_UP);
		    //Then we construct a pattern with the given number of decimal places
		    DecimalFormat df = new DecimalFormat("#.00");
		    df.setMinimumFractionDigits(places);
		    df.setMaximumFractionDigits(places);
		    //And we apply that pattern to the result.
		    String result = df.format(bd.doubleValue());
		    
		    // The "#.00" pattern drops the leading zero, so 0.5 formats as ".50". Here it becomes
		    // "0.50", and -0.5 becomes "- 0.50" with a space after the sign. With no decimal places
		    // the zero is already there.
		    if (places > 0 && bd.doubleValue() < 1 && bd.doubleValue() > -1) {
		    	if (result.contains("-")) {
		    		result = "- 0" + result.substring(1, result.length());
		    	} else {
		    		result = "0" + result;
		    	}
		    }
		    
		    return result;
		}
		return "0,00";
	}	
	
}
