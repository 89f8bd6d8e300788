package Persistence;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Keeps the settings of the application. The defaults ship with the program in
 * defaultSettings.properties; a value that is set is written to .svcanalytics/settings.properties
 * in the user's home, so it is kept across restarts.
 */
public class ApplicationSettings {

	private static ApplicationSettings instance;

	private File file = new File(System.getProperty("user.home"), ".svcanalytics/settings.properties");
	private Properties settings;

	private ApplicationSettings() {
		Properties defaults = new Properties();
		// defaultSettings.properties must be on the classpath; without it the stream is null and
		// the load fails.
		try (InputStream in = ApplicationSettings.class.getResourceAsStream("/defaultSettings.properties")) {
			defaults.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		//The saved settings go on top of the defaults
		settings = new Properties(defaults);
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				settings.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Synchronized so that calls from several threads create a single instance.
	 */
	public static synchronized ApplicationSettings getInstance() {
		if (instance == null) instance = new ApplicationSettings();
		return instance;
	}

	public String getApplicationSetting(String key) {
		return settings.getProperty(key);
	}

	/**
	 * Sets the value and saves every changed setting at once.
	 */
	public void setApplicationSetting(String key, String value) {
		// A key missing from the saved file falls back to its default. store writes only the keys
		// that were set, never the defaults.
		settings.setProperty(key, value);
		// Creates .svcanalytics on the first save; FileOutputStream fails when the folder is
		// missing.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			settings.store(out, "SVC Analytics settings");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
