package Application;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A static class that takes pictures of the components of the application.
 */
public class captureImageHelper {

	/**
	 * Returns an image of what the component paints, at its current size.
	 */
	public static BufferedImage getScreenShot(Component component) {
		// A component that is not laid out has width or height 0, and the BufferedImage
		// constructor then throws.
		BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		component.paint(g);
		g.dispose();
		return image;
	}
}
