package Presentation.Drawing;

import Domain.svcData;

import Presentation.Detail.DetailInternalFrame;

/**
 * Runnable that replays the drawing row by row, sleeping for the recorded time gap between rows.
 */
public abstract class PlayedDrawing extends Drawing implements Runnable
{
    protected int instant = 0;
    private boolean finished = false;

    //instance to interact with datailInternalframe
    private DetailInternalFrame parent;

    //sets the reproduction speed
    private int speedFactor = 1;

    ///////////////////////////////////
    //      CONSTRUCTOR AND SETS      //
    /////////////////////////////////

    public PlayedDrawing(svcData data, DetailInternalFrame parent)
    {
        super(data);
        this.parent = parent;
    }


    ///////////////////////////////////
    //           METHODS             //
    /////////////////////////////////

    @Override
    public void run()
    {
        repaint();

        //this while draws the polyline point by point, updating the progress each time
        while (!finished)
        {
            // The instant moves forward before the repaint, so the first repaint in the loop
            // already shows instant 1.
            instant++;
            parent.updateProgress(instant);
            repaint();

            try
            {
                //gets the time increase between the current and the next row
                long time = getTimeIncrease();
                // Zero or negative gaps move on without waiting.
                if (time > 0)
                {
                    //applies the speedFactor to the time increase
                    if (speedFactor >= 1)
                    {
                        Thread.sleep(time/speedFactor);
                    }
                    else if (speedFactor <= -1)
                    {
                        int factor = speedFactor * -1;
                        Thread.sleep(time*factor);
                    }
                    else
                    {
                        Thread.sleep(time);
                    }
                }
            }
            catch (InterruptedException e)
            {
                //ignored
            }

            //if the instant reach the last row calls the method endRun() at the detailInternalFrame
            if (data.getTotalLines() < instant)
            {
                finished = true;
                parent.endRun();
            }
        }
    }

    ///////////////////////////////////
    //           METHODS             //
    /////////////////////////////////

    //Sets the speed factor
    public void setSpeedFactor(int factor)
    {
        this.speedFactor = factor;
    }

    //Returns the speed factor
    public int getSpeedFactor()
    {
        return this.speedFactor;
    }

    //returns the time increase between the current instant and the next
    private long getTimeIncrease()
    {
        // For the last rows there is no next timestamp, so a fixed 10 is used as the gap.
        if (instant < data.getTotalLines() - 1)
        {
            long timeRow = data.getTimestamp(instant);
            long timeNextRow = data.getTimestamp(instant + 1);
            return timeNextRow - timeRow;
        }
        else
            return 10;
    }

    //restarts the playback from the beginning
    public void reset()
    {
        instant = 0;
        finished = false;
    }

    //returns the current playback instant
    public int getInstant()
    {
        return this.instant;
    }


}
