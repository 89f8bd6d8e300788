package Presentation.Drawing;

import Domain.svcData;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Draws only the segments whose status matches the chosen color, scaled to the bounds of those
 * points alone.
 */
public class SimpleDrawing extends Drawing
{
    private String color;

    //status of the lines to draw, also used to get max and mins according to it
    private int type;

    ///////////////////////////////////
    //          CONSTRUCTOR          //
    /////////////////////////////////

    public SimpleDrawing(svcData dades, String color)
    {
        super(dades);
        this.color = color;
    }

    /**
     * draws the polyline
     * @param g Graphics
     */
    @Override
    protected void doDrawing(Graphics g)
    {
       Graphics2D g2d = (Graphics2D) g.create();
       // The type has to be set before calculateRatios, because the filtered bounds depend on it.
       setDrawingType(g2d);
       calculateRatios();
       int[] currentCoords = data.getCoordinates(1);
       int currentStatus = data.getStatus(1);


       for (int i = 1; i < data.getTotalLines(); i++)
       {

         int[] nextCoords = data.getCoordinates(i);
         int nextStatus = data.getStatus(i);

         //only the lines with the selected status are drawn
         if (currentStatus == type)
         {

             drawNewLine(g2d, currentCoords, currentStatus, nextCoords, nextStatus);
         }

         currentCoords = nextCoords;
         currentStatus = nextStatus;
      }
       g2d.dispose();
    }

    private void setDrawingType(Graphics2D g2d)
    {
        //if the color is neither Blue nor Red, type 3 is used
       type = 3;

       // The color name is matched case-sensitively, and a null color throws here.
       if (color.equals("Blue"))
       {
           g2d.setColor(Color.blue);
           type = 1;
       }
       else if (color.equals("Red"))
       {
           g2d.setColor(Color.red);
           type = 0;
       }
    }

    @Override
    int[] lookForMinsMaxsDrawing()
    {
        // The bounds cover only the points with the chosen status.
        int[] values = data.getFilteredMinsMaxs(type);
        int xMax = values[0];
        int yMax = values[1];
        xMin = values[2];
        yMin = values[3];
        return new int[]{xMax, yMax, xMin, yMin};
    }
}
