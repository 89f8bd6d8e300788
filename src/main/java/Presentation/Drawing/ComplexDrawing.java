/*
 * Draws the whole recorded path in one pass, colouring each segment by the status of its starting
 * point (blue for status 1, red otherwise), and scales it to the panel from the bounds of all
 * points.
 */
package Presentation.Drawing;

import Domain.svcData;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class ComplexDrawing extends Drawing
{
    private int xMax;
    private int yMax;

    public ComplexDrawing(svcData dades)
    {
        super(dades);
    }

    public ComplexDrawing()
    {
        super(null);
    }


    @Override
    protected void doDrawing(Graphics g)
    {
       // Uses a copy of the graphics so colour changes stay out of the caller's context.
       Graphics2D g2d = (Graphics2D) g.create();
       calculateRatios();
       int[] currentCoords = data.getCoordinates(1);
       int currentStatus = data.getStatus(1);


       for (int i = 1; i < data.getTotalLines(); i++)
       {

         int[] nextCoords = data.getCoordinates(i);
         int nextStatus = data.getStatus(i);

         if (currentStatus == 1) {
             g2d.setColor(Color.blue);
         }
         else {
             g2d.setColor(Color.red);
         }


         drawNewLine(g2d, currentCoords, currentStatus, nextCoords, nextStatus);
         currentCoords = nextCoords;
         currentStatus = nextStatus;
      }
       g2d.dispose();
    }

    @Override
    int[] lookForMinsMaxsDrawing() {
        // The unfiltered bounds arrive as xMax, yMax, xMin, yMin; xMin and yMin are also kept in
        // inherited fields that are used when moving the image to a corner.
        int[] values = data.getMinsMaxs();
        xMax  = values[0];
        yMax = values[1];
        xMin = values[2];
        yMin = values[3];
        return new int[]{xMax, yMax, xMin, yMin};
    }
}
