/*
 * Animates only the segments of one colour: the colour name picks a status and a pen colour, only
 * segments that start at a point with that status are drawn, and the loop stops at the current
 * playback instant.
 */
package Presentation.Drawing;

import Domain.svcData;

import Presentation.Detail.SimpleDetailInternalFrame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class SimplePlayedDrawing extends PlayedDrawing
{
    private String color; //the color of the lines to draw
    private int type;


    ///////////////////////////////////
    //          CONSTRUCTOR          //
    /////////////////////////////////

    public SimplePlayedDrawing(svcData dades, String color, SimpleDetailInternalFrame parent)
    {
        super(dades, parent);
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
       // Must run before calculateRatios, because the bounds lookup filters points by the type set
       // here.
       setDrawingType(g2d);
       calculateRatios();
       int[] currentCoords = data.getCoordinates(1);
       int currentStatus = data.getStatus(1);


       for (int i = 1; (i < instant) && (i < data.getTotalLines()); i++)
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

       // The colour must not be null; any name other than Blue or Red leaves type 3 and keeps the
       // context's existing colour.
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
        // Bounds come only from points with the selected status, so the scale fits that colour's
        // segments.
        int[] values = data.getFilteredMinsMaxs(type);
        int xMax = values[0];
        int yMax = values[1];
        xMin = values[2];
        yMin = values[3];
        return new int[]{xMax, yMax, xMin, yMin};
    }
}
