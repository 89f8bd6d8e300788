/*
 * Builds a detail frame for the two-colour trace, pairing a static panel of the whole path with a
 * played panel that animates the same data.
 */
package Presentation.Detail;

import Domain.svcData;

import Presentation.Drawing.ComplexDrawing;
import Presentation.Drawing.ComplexPlayedDrawing;
import Presentation.MainFrame;

public class ComplexDetailInternalFrame extends DetailInternalFrame
{

    private ComplexPlayedDrawing playedPanel;
    private ComplexDrawing drawnPanel;

    ///////////////////////////////////
    //          CONSTRUCTOR          //
    /////////////////////////////////

    public ComplexDetailInternalFrame(svcData data, String file, MainFrame parent)
    {
        super(data, file, parent);
        drawnPanel = new ComplexDrawing(data);
        // Passing this lets the played panel report progress and the end of playback back to the
        // frame.
        playedPanel = new ComplexPlayedDrawing(data, this);
        super.setDrawings(playedPanel, drawnPanel);
    }
}
