package Presentation.Drawing;

import Domain.svcData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Base panel that maps the data coordinates onto the panel size, with auto or real scale, a
 * position mode and a flip mode.
 */
public abstract class Drawing extends JPanel
{
    svcData data;

    //ratios that are using to adapt data to the size of the panel
     double xRatio;
     double yRatio;

     //last maxs and mins before changing scale to autoscale
     double xDiference;
     double yDiference;
     double xMiddleDiference;
     double yMiddleDiference;

     //variables to do zoom
     int xMin;
     int yMin;

     //appearance ratio (proportion between width and height) (appRatio=w/y)

     double appearanceRatio;

     //constants for position and scale
     public static final int CENTER_POSITION = 0;
     public static final int CORNER_POSITION = 1;
     public static final int AUTO_SCALE = 2;
     public static final int REAL_SCALE = 3;
     public static final int NO_FLIP = 4;
     public static final int HORIZONTAL_FLIP = 5;
     public static final int VERTICAL_FLIP = 6;
     public static final int HORZ_VERT_FLIP = 7;

     //Variables to save position, scale, flip and value of scale
     int currentPosition;
     int currentScale;
     int currentFlip;
     double scaleValue;

    ///////////////////////////////////
    //         CONSTRUCTORS         //
    /////////////////////////////////

    public Drawing(svcData data)
    {
        this.data = data;

        // A new drawing starts unflipped, centered and auto scaled; scaleValue stays 0 until
        // setScaleValue is called.
        this.setBackground(Color.WHITE);
        this.currentFlip = NO_FLIP;
        this.currentPosition = CENTER_POSITION;
        this.currentScale = AUTO_SCALE;
    }

    ///////////////////////////////////
    //           METHODS            //
    /////////////////////////////////

    abstract void doDrawing(Graphics g);

    //draws a line using adjusted coordinates

     void drawNewLine(Graphics2D g2d, int[] current, int currentStatus, int[] next, int nextStatus)
    {
         //changes coordinates to adapt them to the screen size
         double[] relative = scaleCoordinates(current[0], current[1]);
         relative = flip(relative);
         int x = parseInteger(relative[0]);
         int y = parseInteger(relative[1]);

         //if the current status is diferent from the next one only a point is drawn
         //at the current coordinates, if the status is not switched, draws a new line
         //to the adjusted coordinates
        if (currentStatus != nextStatus)
        {
             g2d.drawLine(x, y, x, y);
        }
        else
        {
             double[] nextRelative = scaleCoordinates(next[0], next[1]);
             nextRelative = flip(nextRelative);
             int w = parseInteger(nextRelative[0]);
             int z = parseInteger(nextRelative[1]);

             g2d.drawLine(x, y, w, z);
        }
    }

    //returns the coordinates flipped or unflipped
    private double[] flip(double[] coords)
    {
        double xCoord = coords[0];
        double yCoord = coords[1];

        //parse the size variables to double from integer
        Dimension size = this.getSize();
        double h = size.height;
        double w = size.width;

        //if the flip type is NO_FLIP, flips the vertical coord
        if (this.currentFlip == NO_FLIP)
        {
            return new double[]{xCoord, h - yCoord};
        }

        //if the flip type is VERTICAL_FLIP, keeps both coords as they are
        else if (this.currentFlip == VERTICAL_FLIP)
        {
            return new double[]{xCoord, yCoord};
        }

        //if the flip type is HORIZONTAL_FLIP, flips both coords
        if (this.currentFlip == HORIZONTAL_FLIP)
        {
            return new double[]{w - xCoord, h - yCoord};
        }

        //if the flip type is HORZ_VERT_FLIP, flips the horizontal coord
        else if (this.currentFlip == HORZ_VERT_FLIP)
        {
            return new double[]{w - xCoord, yCoord};
        }

        // Any flip value other than the four flip constants puts every point at the origin.
        return new double[]{0,0};
    }

    //transform a double (to adapted coordinates) to integer (to draw a line)
    public int parseInteger(double number)
    {
        // Math.pow(10, 0) is 1, so this is plain rounding to the nearest integer, for example 12.5
        // becomes 13.
        Double d = Math.round(number * Math.pow(10, 0)) / Math.pow(10, 0);
        return d.intValue();
    }

    //gets the minimum and maxiumum values in drawing coordinates (not adapted but real)
    abstract int[] lookForMinsMaxsDrawing();

    /**
     * calculates the ratios according to the size of the frame and the values of the lines
     */
    protected void calculateRatios()
    {
        //looks for mins and maxs at the drawing
        int[] results = lookForMinsMaxsDrawing();
        int xMax = results[0];
        int yMax = results[1];
        xMin = results[2];
        yMin = results[3];

        //looks for the increasing of x and y (similar to width and height at square)
        int xIncreasing = xMax - xMin;
        int yIncreasing = yMax - yMin;

        //calculates the appearance ratio (width/height)
        appearanceRatio = (xIncreasing * 1.0) / (yIncreasing * 1.0);

        //calculates the width and height of the frame. frame size - 20 to leave a margin
        Dimension size = this.getSize();
        // 20 pixels are taken off each side of the size, leaving a margin; for example a 420x320
        // panel gives 400x300.
        double w = size.width - 20;
        double h = size.height - 20;

        //Calculate middle point of the actual image
        double xMiddleDrawing = ((xIncreasing/scaleValue) / 2) + (xMin/scaleValue);
        double yMiddleDrawing = ((yIncreasing/scaleValue) / 2) + (yMin/scaleValue);
        //calculates the middle point of the frame
        double xMiddleFrame = w / 2;
        double yMiddleFrame = h / 2;
        //Calculates the vector from the middle frame point to the image middle point
        xMiddleDiference = xMiddleFrame - xMiddleDrawing;
        yMiddleDiference = yMiddleFrame - yMiddleDrawing;

        //variables to adjust ratios if the drawing is flatter than the frame
        double aux1, aux2;

        // Below a 27000 difference between x and y spans, the spans are compared in the units of
        // the previous ratios, so the first call sees ratios of 0.
        if (xIncreasing - yIncreasing < 27000)
        {
            aux1 = w / xRatio;
            aux2 = h / yRatio;
        }
        else
        {
            aux1 = w;
            aux2 = h;
        }

        // The longer side fills the frame and the other side follows the appearance ratio; for
        // example a 400x300 frame with ratio 2 gives a height of 200.
        if (xIncreasing - aux1 > yIncreasing - aux2)
        {
            h = w / appearanceRatio;
        }
        else
        {
            w = h * appearanceRatio;
        }
        xRatio = w / xIncreasing;
        yRatio = h / yIncreasing;

        //Saves the diference to trasnform the manual scale to the autoscale image
        xDiference = xMin;
        yDiference = yMin;
    }


    //adapts the x and y coordinates to the size of the frame according to the different modes of scale
    protected double[] scaleCoordinates(int x, int y)
    {
        double[] result = new double[2];

        double xValue = x;
        double yValue = y;

        // Any scale value other than AUTO_SCALE or REAL_SCALE leaves the result at (0,0).
        if (currentScale == AUTO_SCALE)
        {
            //If it is in autoscale, just calculate the vector between data point and the minimum point
            //The ratios change the scale of this vector
            xValue -= xDiference;
            yValue -= yDiference;

            double xRelativeValue = xValue * xRatio;
            double yRelativeValue = yValue * yRatio;

            result[0] = xRelativeValue;
            result[1] = yRelativeValue;
        }
        else if (currentScale == REAL_SCALE)
        {
            //If it is in real scale, calulate first the vector without scaling
            double xRelative = xValue / scaleValue;
            double yRelative = yValue / scaleValue;

            //Depending on the use, it will move the image to the correct position
            if (currentPosition == CENTER_POSITION)
            {
                result = moveToCenter(xRelative, yRelative);
            }
            else if (currentPosition == CORNER_POSITION)
            {
                result = moveToCorner(xRelative, yRelative);
            }

        }


        return result;
    }

    //Moves the vector to the center of the image
    private double[] moveToCenter(double xRelative, double yRelative)
    {
        double[] result = new double[2];
        //xMiddleDiference and yMiddleDiference contains the vector that goes from the center of the
        //drawing to the center of the frame, so it is calculated adding this vector to the real coordinate
        result[0] = xRelative + xMiddleDiference;
        result[1] = yRelative + yMiddleDiference;
        return result;
    }

    //Moves the vector to the top left corner of the image
    private double[] moveToCorner(double xRelative, double yRelative)
    {
        double[] result = new double[2];
        //xMin and yMin contains the vector that goes from the origin of the coordinates to the
        //top left corner of the drawing. So it is calculated by subtracting it from the real coordinate
        result[0] = xRelative - (xMin/scaleValue);
        result[1] = yRelative - (yMin/scaleValue);
        return result;
    }

    @Override
    public void paintComponent(Graphics g)
    {
     super.paintComponent(g);

     // At least two rows are needed, since drawing starts at row 1.
     if (data.getTotalLines() > 1)
       doDrawing(g);
    }

    ///////////////////////////////////
    //        SETS AND GETS         //
    /////////////////////////////////

    public void setCurrentFlip(int currentFlip)
    {
        this.currentFlip = currentFlip;
    }

    public int getCurrentFlip()
    {
        return this.currentFlip;
    }

    public void setCurrentPosition(int posicioActual)
    {
        this.currentPosition = posicioActual;
    }

    public void setCurrentScale(int escalatActual)
    {
        this.currentScale = escalatActual;
    }

    public void setScaleValue(double valorEscalat)
    {
        this.scaleValue = valorEscalat;
    }
}
