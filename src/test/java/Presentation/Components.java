package Presentation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Test helper: finds the components of a window the way a user sees them.
 */
public class Components {

	public static AbstractButton button(Container root, String text) {
		// The first match in depth-first order, or null.
		return (AbstractButton) find(root, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
	}

	public static Component find(Container root, Predicate<Component> test) {
		// A component is tested before its children, so an outer match wins over an inner one.
		for (Component component : root.getComponents()) {
			if (test.test(component)) return component;
			if (component instanceof Container) {
				Component found = find((Container) component, test);
				if (found != null) return found;
			}
		}
		return null;
	}

	//Waits for the message dialog that the program shows, and returns its pane
	public static JOptionPane waitForMessage() throws InterruptedException {
		// Up to 500 tries 20 ms apart, about 10 seconds, then null.
		for (int i = 0; i < 500; i++) {
			for (Window window : Window.getWindows()) {
				// Only dialogs on screen are searched; the first one holding a JOptionPane is
				// taken.
				if (window instanceof JDialog && window.isShowing()) {
					Component pane = find((Container) window, c -> c instanceof JOptionPane);
					if (pane != null) return (JOptionPane) pane;
				}
			}
			Thread.sleep(20);
		}
		return null;
	}
}
