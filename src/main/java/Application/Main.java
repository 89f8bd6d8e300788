package Application;

import Presentation.MainFrame;

import java.awt.EventQueue;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * This just the main class of the application. It shows the main window.
 */
public class Main {

	/**
	 * The frame is built on the Swing event thread, as Swing requires.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					//We take the icon to show it on the main window 
					URL url = Main.class.getResource("/images/Icon.png");
					ImageIcon icon = new ImageIcon(url);
	
	
					// The look and feel is set before MainFrame is created, so its components pick
					// it up. Any failure here, or a missing icon resource, stops the window from
					// opening; the error is only printed.
					UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
					MainFrame frame = new MainFrame();
					//We sets the title to the window
					frame.setTitle("SVC Analytics");
					//We sets the icon
					frame.setIconImage(icon.getImage());
					//We make it visible
					frame.setVisible(true);
					//We sets it to maximize size
					frame.setExtendedState(frame.getExtendedState() | JFrame.MAXIMIZED_BOTH);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
