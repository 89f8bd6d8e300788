/*
 * Animates the two-colour path: each repaint draws only the segments the playback has reached,
 * colouring them like the static panel, while the bounds still come from every point so the scale
 * stays fixed as the path grows.
 */
package Presentation.Drawing;

import Domain.svcData;

import Presentation.Detail.ComplexDetailInternalFrame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class ComplexPlayedDrawing extends PlayedDrawing
{

    ///////////////////////////////////
    //          CONSTRUCTOR          //
    /////////////////////////////////

    public ComplexPlayedDrawing(svcData data, ComplexDetailInternalFrame parent)
    {
        super(data, parent);
    }


    @Override
    protected void doDrawing(Graphics g)
    {
       Graphics2D g2d = (Graphics2D) g.create();
       calculateRatios();
       int[] currentCoords = data.getCoordinates(1);
       int currentStatus = data.getStatus(1);


       // instant is advanced by the playback thread; with instant 3, indices 1 and 2 are visited,
       // so each step adds one iteration, and the total line count caps the loop.
       for (int i = 1; (i < instant) && (i < data.getTotalLines()); i++)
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
        int[] values = data.getMinsMaxs();
        int xMax = values[0];
        int yMax = values[1];
        xMin = values[2];
        yMin = values[3];
        return new int[]{xMax, yMax, xMin, yMin};
    }
}
