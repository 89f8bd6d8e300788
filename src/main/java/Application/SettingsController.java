/*
 * Reads and writes application settings through the ApplicationSettings singleton, each update/get
 * pair bound to one fixed key. Values stay strings and callers parse them: dimensions are split on
 * "x" with the first part used, and max pressure is read as a double.
 */
package Application;

import Persistence.ApplicationSettings;

public class SettingsController {

	public void updateFileLocation( String location ) {
		ApplicationSettings.getInstance().setApplicationSetting("defaultFileLocation", location);
	}
	
	public String getFileLocation( ) {
		return ApplicationSettings.getInstance().getApplicationSetting("defaultFileLocation");
	}
	
	public void updateTabletPxDimensions ( String dimensions ) {
		ApplicationSettings.getInstance().setApplicationSetting("tabletPxDimensions", dimensions);
	}
	
	/**
	 * A value such as "1000x500" yields 1000 as the part callers use.
	 */
	public String getTabletPxDimensions () {
		return ApplicationSettings.getInstance().getApplicationSetting("tabletPxDimensions");
	}
	
	public void updateTabletMmDimensions ( String dimensions ) {
		ApplicationSettings.getInstance().setApplicationSetting("tabletMmDimensions", dimensions);
	}
	
	public String getTabletMmDimensions () {
		return ApplicationSettings.getInstance().getApplicationSetting("tabletMmDimensions");
	}
	
	public void updateTabletMaxPressure ( String maxPressure ) {
		ApplicationSettings.getInstance().setApplicationSetting("tabletMaxPressure", maxPressure);
	}
	
	public String getTabletMaxPressure () {
		return ApplicationSettings.getInstance().getApplicationSetting("tabletMaxPressure");
	}
	
}
