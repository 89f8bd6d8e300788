/*
 * Builds a detail frame that shows only the segments of one colour, passing the chosen colour name
 * to both the static panel and the played panel.
 */
package Presentation.Detail;

import Domain.svcData;

import Presentation.Drawing.SimpleDrawing;
import Presentation.Drawing.SimplePlayedDrawing;
import Presentation.MainFrame;

public class SimpleDetailInternalFrame extends DetailInternalFrame
{
    private SimplePlayedDrawing playedPanel;
    private SimpleDrawing drawnPanel;

    ///////////////////////////////////
    //          CONSTRUCTOR          //
    /////////////////////////////////

    public SimpleDetailInternalFrame(svcData dades, String color, String file, MainFrame parent)
    {
        super(dades, file, parent);
        drawnPanel = new SimpleDrawing(dades, color);
        playedPanel = new SimplePlayedDrawing(dades, color, this);
        // Both panels must exist before this call, since the base frame receives them together.
        super.setDrawings(playedPanel, drawnPanel);
    }
}
