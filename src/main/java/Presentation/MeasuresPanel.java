/*
 * Builds a Swing panel that shows handwriting measures computed for one svcData sample, along with
 * a pressure chart and a speed chart plotted against timestamp. The data constructor creates a
 * MeasuresCalculatingController and then builds every component. Building the charts calls the
 * controller for their datasets, and after that getMeasures writes the rounded controller results
 * into the value labels. getDada later reads those labels back by string key, or returns a
 * captured image of either chart. The steps must run in this order: controller, then components,
 * then values.
 */
package Presentation;

import Application.MathHelper;
import Application.MeasuresCalculatingController;
import Application.captureImageHelper;

import Domain.svcData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

/**
 * Measures panel is the panel where all measures are calculated and shown
 *
 */
public class MeasuresPanel extends JPanel {

    private JLabel lblGeneralMesaures;
    private JSeparator separator;
    private JSeparator separatorVertical;
    private JLabel lblAirTime;
    private JLabel lblPaperTime;
    private JLabel lblAirAVGspeed;
    private JLabel lblPaperAVGspeed;
    private JLabel lblMinPressure;
    private JLabel lblMaxPressure;
    private JLabel lblAVGpressure;
    private JLabel lblpaperTotalLength;
    private JLabel lblAirTotalLength;
    private JLabel lblPressureEntropy;
    private JLabel lblAltitudeEntropy;
    private JLabel lblAzimuthEntropy;
    private JLabel lblRealFractalDimension;
    private JLabel lblFullFractalDimension;
    private JLabel lblTransitionFractalDimension;
    /**
     * Value labels start with only a unit or a placeholder such as "ts" or "0.0" until getMeasures
     * replaces their text. getDada returns this display text, units included, rather than the
     * numbers.
     */
    private JLabel airTimeValue;
    private JLabel paperTimeValue;
    private JLabel airAVGspeedValue;
    private JLabel paperAVGspeedValue;
    private JLabel minPressureValue;
    private JLabel maxPressureValue;
    private JLabel AVGPressureValue;
    private JLabel airTotalLengthValue;
    private JLabel paperTotalLengthValue;
    private JLabel AltitudeEntropyValue;
    private JLabel AzimuthEntropyValue;
    private JLabel PressureEntropyValue;
    private JLabel RealFractalDimensionValue;
    private JLabel TransitionFractalDimensionValue;
    private JLabel FullFractalDimensionValue;
    /**
     * Created in initComponents from createChart and captured as images by getDada for the
     * "speedChart" and "pressureChart" keys.
     */
    private ChartPanel speedChart;
    private ChartPanel pressureChart;
    /**
     * Source of every displayed number and of both chart datasets. Only the data constructor
     * assigns it.
     */
    private MeasuresCalculatingController controller;
    
    /**
     * Measures panel constructor
     * @param selectedData the data to measure
     */
    public MeasuresPanel(svcData selectedData, ComposedViewPanel pare ) {
        
        // The controller must exist before initComponents runs, because initComponents calls
        // createChart, which asks the controller for the pressure and speed datasets. With these
        // two steps swapped, createChart would dereference a null controller.
        controller = new MeasuresCalculatingController(selectedData);
        
        // Components come before getMeasures, which calls setText on the value labels this method
        // creates.
        initComponents();
        getMeasures();
    }
    
    
    /**
     * Creates no controller, labels, charts or layout, so every field stays null. getDada on such
     * an instance throws NullPointerException for any of the label keys, so callers that need
     * values must use the data constructor.
     */
    public MeasuresPanel(){
        
    }
    
    /**
     * Method that shows all measures in the panel
     */
    private void getMeasures(){
        
        // JLabel.setText takes a String, so MathHelper.round evidently returns a String, and the
        // unit is appended to it. For example, a rounded "12.5" becomes the label text "12.5 ts".
        // The time rows use "ts", the speed rows "px/ts", the pressure rows "%" and the length
        // rows "px".
        airTimeValue.setText(MathHelper.round(controller.getAirTimeValue(), 2)+" ts");
        paperTimeValue.setText(MathHelper.round(controller.getPaperTimeValue(), 2)+" ts");
        airAVGspeedValue.setText(MathHelper.round(controller.getAirAVGspeedValue(), 2)+" px/ts");
        paperAVGspeedValue.setText(MathHelper.round(controller.getPaperAVGspeedValue(), 2)+" px/ts");
        // The three pressure rows get a "%" suffix whatever scale the controller uses; no
        // conversion happens here.
        minPressureValue.setText(MathHelper.round(controller.getMinPressureValue(), 2)+" %");        
        maxPressureValue.setText(MathHelper.round(controller.getMaxPressureValue(), 2)+" %");             
        AVGPressureValue.setText(MathHelper.round(controller.getAVGPressureValue(), 2)+" %"); 
        airTotalLengthValue.setText(MathHelper.round(controller.getAirTotalLengthValue(), 2)+" px");
        paperTotalLengthValue.setText(MathHelper.round(controller.getPaperTotalLengthValue(), 2)+" px");
        // The entropy and fractal-dimension rows are set from round's result alone, with no unit
        // suffix. They replace the "0.0" or "0,00" placeholders set in initComponents.
        AltitudeEntropyValue.setText(MathHelper.round(controller.getAltitudeEntropyValue(), 2));
        AzimuthEntropyValue.setText(MathHelper.round(controller.getAzimuthEntropyValue(), 2));
        PressureEntropyValue.setText(MathHelper.round(controller.getPressureEntropyValue(), 2));
        RealFractalDimensionValue.setText(MathHelper.round(controller.getRealFractalDimensionValue(), 2));
        TransitionFractalDimensionValue.setText(MathHelper.round(controller.getTransitionFractalDimensionValue(), 2));
        FullFractalDimensionValue.setText(MathHelper.round(controller.getFullFractalDimensionValue(), 2));
                     
    }
    
    /**
     * Maps a case-sensitive key to the current display text (a String with its unit suffix) or,
     * for the two chart keys, to a java.awt.Image, so callers must cast the Object. Unknown keys
     * return null. A null key throws NullPointerException at the first equals call. The key names
     * do not always match field names; "avgPressure", for example, reads AVGPressureValue.
     */
    public Object getDada(String key){
         if(key.equals("airTime")){
            
            return airTimeValue.getText();
            
        }
        if(key.equals("paperTime")){
            
            return paperTimeValue.getText();
            
        }
        
        if(key.equals("airAVGspeed")){
            
            return airAVGspeedValue.getText();
            
        }
         
        if(key.equals("paperAVGspeed")){
            
            return paperAVGspeedValue.getText();
            
        }
        
        if(key.equals("minPressure")){
            
            return minPressureValue.getText();
            
        }
        
        if(key.equals("maxPressure")){
            
            return maxPressureValue.getText();
            
        }
        
        // The key is lower-camel "avgPressure" even though the field is AVGPressureValue.
        if(key.equals("avgPressure")){
            
            return AVGPressureValue.getText();
            
        }
        
        if(key.equals("airTotalLength")){
            
            return airTotalLengthValue.getText();
            
        }
        
        if(key.equals("paperTotalLength")){
            
            return paperTotalLengthValue.getText();
            
        }
        
        // The entropy keys return text with no unit, because getMeasures appends none for these
        // rows.
        if(key.equals("pressureEntropy")){
            
            return PressureEntropyValue.getText();
            
        }
        
        if(key.equals("azimuthEntropy")){
            
            return AzimuthEntropyValue.getText();
            
        }
        
        if(key.equals("altitudeEntropy")){
            
            return AltitudeEntropyValue.getText();
            
        }
        
        if(key.equals("realFractalDimension")){
            
            return RealFractalDimensionValue.getText();
            
        }
        
        if(key.equals("transitionFractalDimension")){
            
            return TransitionFractalDimensionValue.getText();
            
        }
        
        if(key.equals("fullFractalDimension")){
            
            return FullFractalDimensionValue.getText();
            
        }
        
        // Any key containing "Chart" ends up here, since every exact label key has already been
        // tried. Only "pressureChart" and "speedChart" produce an image; any other key such as
        // "fooChart" leaves bufImg null and returns null.
        if(key.contains("Chart")){
            
            BufferedImage bufImg = null;
            if(key.equals("pressureChart")){
                // captureImageHelper renders the current ChartPanel into a BufferedImage. If it
                // yields null, the method returns null below instead of wrapping it.
                bufImg = captureImageHelper.getScreenShot(pressureChart);
                
            }else{
                if(key.equals("speedChart")){
                    bufImg = captureImageHelper.getScreenShot(speedChart);
                }
            }
            if(bufImg != null){
                // ImageIcon wraps the BufferedImage and getImage hands back an Image, so callers
                // receive java.awt.Image rather than BufferedImage.
                return new ImageIcon(bufImg).getImage();
            }else{
                return null;
            } 
            
            
        }
        // A null return can mean either an unrecognised key or a failed chart capture, and callers
        // cannot tell which.
        return null;
    }
   
    /**
     * Method that initialize all panel components
     */
    private void initComponents() {
        // Creates every label with a Cambria font: 20 point for the heading and 12 point for all
        // others. The value labels get placeholder text that getMeasures later overwrites. This
        // method must run after the controller is assigned, because the chart construction below
        // reads datasets from it.
        lblGeneralMesaures = new javax.swing.JLabel();
        lblGeneralMesaures.setText("General Measures");
        lblGeneralMesaures.setHorizontalAlignment(SwingConstants.CENTER);
        lblGeneralMesaures.setFont(new Font("Cambria", Font.PLAIN, 20));
        
        separator = new JSeparator();
        
        lblAirTime = new javax.swing.JLabel();
        lblAirTime.setText("Airtime:");
        lblAirTime.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblPaperTime = new javax.swing.JLabel();
        lblPaperTime.setText("Paper Time:");
        lblPaperTime.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblAirAVGspeed = new javax.swing.JLabel();
        lblAirAVGspeed.setText("Air average speed:");
        lblAirAVGspeed.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblPaperAVGspeed = new javax.swing.JLabel();
        lblPaperAVGspeed.setText("Paper average speed:");
        lblPaperAVGspeed.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblMinPressure = new javax.swing.JLabel();
        lblMinPressure.setText("Minimum Pressure:");
        lblMinPressure.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblMaxPressure = new javax.swing.JLabel();
        lblMaxPressure.setText("Maximum Pressure:");
        lblMaxPressure.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblAVGpressure = new javax.swing.JLabel();
        lblAVGpressure.setText("Average Pressure:");
        lblAVGpressure.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblAirTotalLength = new javax.swing.JLabel();
        lblAirTotalLength.setText("Air total length:");
        lblAirTotalLength.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        // The title decides which dataset createChart uses: it contains "Pressure", so the
        // pressure branch runs. The ChartPanel flags enable the properties, save and print menu
        // items and tooltips, but leave zoom off.
        JFreeChart chart = createChart("Pressure chart based on Timestamp"); 
        pressureChart = new ChartPanel(chart, true, true, true, false, true);
        // The cast assumes ChartPanel keeps JPanel's default FlowLayout. Left alignment only
        // affects components added inside the chart panel, not the chart drawing itself.
        FlowLayout flowLayout = (FlowLayout) pressureChart.getLayout();
        flowLayout.setAlignment(FlowLayout.LEFT);
        // This 500x270 preferred size matters because the vertical layout gives pressureChart its
        // preferred height rather than a fixed one. The horizontal layout pins both charts to 500
        // wide.
        pressureChart.setPreferredSize(new Dimension(500, 270));
        
        // The title lacks "Pressure", so createChart takes its else branch and plots the speed
        // dataset. Any title containing "Pressure" would silently produce a second pressure chart.
        JFreeChart chart2 = createChart("Speed chart based on Timestamp");
        speedChart = new ChartPanel(chart2, true, true, true, false, true);
        FlowLayout flowLayout2 = (FlowLayout) speedChart.getLayout();
        flowLayout2.setAlignment(FlowLayout.LEFT);
        speedChart.setPreferredSize(new Dimension(500, 270));
        
        // Drawn between the left and right column groups. The vertical layout fixes its height at
        // 255 and the horizontal layout its width at 4.
        separatorVertical = new JSeparator();
        separatorVertical.setOrientation(SwingConstants.VERTICAL);
        
        // The unit-only placeholder shows until getMeasures runs in the data constructor, right
        // after this method.
        airTimeValue = new javax.swing.JLabel("ts");
        airTimeValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        paperTimeValue = new javax.swing.JLabel("ts");
        paperTimeValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        airAVGspeedValue = new javax.swing.JLabel("px/ts");
        airAVGspeedValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        paperAVGspeedValue = new javax.swing.JLabel("px/ts");
        paperAVGspeedValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        minPressureValue = new javax.swing.JLabel("%");
        minPressureValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        maxPressureValue = new javax.swing.JLabel("%");
        maxPressureValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        AVGPressureValue = new javax.swing.JLabel("%");
        AVGPressureValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        airTotalLengthValue = new javax.swing.JLabel("px");
        airTotalLengthValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblpaperTotalLength = new javax.swing.JLabel();
        lblpaperTotalLength.setText("Paper total length:");
        lblpaperTotalLength.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        paperTotalLengthValue = new javax.swing.JLabel("px");
        paperTotalLengthValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblPressureEntropy = new javax.swing.JLabel();
        lblPressureEntropy.setText("Pressure Entropy:");
        lblPressureEntropy.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        PressureEntropyValue = new javax.swing.JLabel("0.0");
        PressureEntropyValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblAltitudeEntropy = new javax.swing.JLabel();
        lblAltitudeEntropy.setText("Altitude Entropy:");
        lblAltitudeEntropy.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblAzimuthEntropy = new javax.swing.JLabel();
        lblAzimuthEntropy.setText("Azimuth Entropy:");
        lblAzimuthEntropy.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        AltitudeEntropyValue = new javax.swing.JLabel("0.0");
        AltitudeEntropyValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        AzimuthEntropyValue = new javax.swing.JLabel("0.0");
        AzimuthEntropyValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblRealFractalDimension = new javax.swing.JLabel();
        lblRealFractalDimension.setText("Pen-down Fractal Dimension:");
        lblRealFractalDimension.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        RealFractalDimensionValue = new JLabel("0.0");
        RealFractalDimensionValue.setFont(new Font("Cambria", Font.PLAIN, 12)); 
        
        lblTransitionFractalDimension = new javax.swing.JLabel();
        lblTransitionFractalDimension.setText("Pen-up Fractal Dimension:");
        lblTransitionFractalDimension.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        // The placeholders for the two remaining fractal rows use "0,00" rather than "0.0".
        // getMeasures overwrites both with the controller's value.
        TransitionFractalDimensionValue = new javax.swing.JLabel("0,00");
        TransitionFractalDimensionValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        lblFullFractalDimension = new javax.swing.JLabel();
        lblFullFractalDimension.setText("Pen-up + Pen-down Fractal Dimension:");
        lblFullFractalDimension.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        FullFractalDimensionValue = new javax.swing.JLabel("0,00");
        FullFractalDimensionValue.setFont(new Font("Cambria", Font.PLAIN, 12));
        
        
        // GroupLayout requires every component added to this panel to appear in both the
        // horizontal and the vertical group, or layout throws IllegalStateException. Any new label
        // must be placed in both. Horizontally there are three bands: the heading, then the left
        // labels, left values, vertical separator and right labels, and finally the charts. The
        // right-hand value labels share a TRAILING parallel group with the 502-wide separator and
        // the charts, so they line up against the right edge of that span rather than beside their
        // own labels.
        GroupLayout groupLayout = new GroupLayout(this);
        groupLayout.setHorizontalGroup(
            groupLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(lblGeneralMesaures, GroupLayout.DEFAULT_SIZE, 501, Short.MAX_VALUE)
                    .addGap(41))
                .addGroup(groupLayout.createSequentialGroup()
                    .addGap(32)
                    .addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(lblAirTime)
                        .addComponent(lblAirAVGspeed)
                        .addComponent(lblPaperAVGspeed)
                        .addComponent(lblPaperTime)
                        .addComponent(lblMinPressure)
                        .addComponent(lblMaxPressure)
                        .addComponent(lblAVGpressure))
                    .addPreferredGap(ComponentPlacement.RELATED, 46, Short.MAX_VALUE)
                    .addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(paperTimeValue)
                        .addComponent(airAVGspeedValue)
                        .addComponent(paperAVGspeedValue)
                        .addComponent(minPressureValue)
                        .addComponent(AVGPressureValue)
                        .addComponent(maxPressureValue)
                        .addComponent(airTimeValue))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(separatorVertical, GroupLayout.PREFERRED_SIZE, 4, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(groupLayout.createParallelGroup(Alignment.LEADING, false)
                        	.addComponent(lblpaperTotalLength)
                            .addComponent(lblAirTotalLength)
                            .addComponent(lblPressureEntropy)
                            .addComponent(lblAltitudeEntropy)
                            .addComponent(lblAzimuthEntropy)
                            .addComponent(lblRealFractalDimension, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lblTransitionFractalDimension))
                        .addComponent(lblFullFractalDimension))
                    .addGap(89))
                .addGroup(groupLayout.createSequentialGroup()
                    .addGap(20)
                    .addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(speedChart, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pressureChart, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                        .addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(airTotalLengthValue)
                            .addComponent(paperTotalLengthValue)
                            .addComponent(PressureEntropyValue)
                            .addComponent(AltitudeEntropyValue)
                            .addComponent(AzimuthEntropyValue)
                            .addComponent(RealFractalDimensionValue)
                            .addComponent(separator, GroupLayout.PREFERRED_SIZE, 502, GroupLayout.PREFERRED_SIZE)
                            .addGroup(groupLayout.createParallelGroup(Alignment.LEADING, false)
                            	.addComponent(FullFractalDimensionValue, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(TransitionFractalDimensionValue, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                    .addContainerGap(26, Short.MAX_VALUE))
        );
        // Vertically, the heading is 38 high, followed by the separator and then the two columns
        // side by side. Each column stacks its rows with 18-pixel gaps so that labels and values
        // line up. AVGPressureValue is placed by its own fixed 198 gap (6 + 198 from the top of
        // the block) instead of following the chained rows, so adding or removing a left-hand row
        // means adjusting that number too. The two charts follow, pressureChart at its preferred
        // height and speedChart at 270.
        groupLayout.setVerticalGroup(
            groupLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(lblGeneralMesaures, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(groupLayout.createSequentialGroup()
                            .addGap(18)
                            .addComponent(lblAirTime)
                            .addGap(18)
                            .addComponent(lblPaperTime)
                            .addGap(18)
                            .addComponent(lblAirAVGspeed)
                            .addGap(18)
                            .addComponent(lblPaperAVGspeed)
                            .addGap(18)
                            .addComponent(lblMinPressure)
                            .addGap(18)
                            .addComponent(lblMaxPressure)
                            .addGap(18)
                            .addComponent(lblAVGpressure))
                        .addGroup(groupLayout.createSequentialGroup()
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(separatorVertical, GroupLayout.PREFERRED_SIZE, 255, GroupLayout.PREFERRED_SIZE)
                                .addGroup(groupLayout.createSequentialGroup()
                                    .addGap(6)
                                    .addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(groupLayout.createSequentialGroup()
                                            .addGap(198)
                                            .addComponent(AVGPressureValue))
                                        .addGroup(groupLayout.createSequentialGroup()
                                            .addGap(33)
                                            .addComponent(paperTimeValue)
                                            .addGap(18)
                                            .addComponent(airAVGspeedValue)
                                            .addGap(18)
                                            .addComponent(paperAVGspeedValue)
                                            .addGap(18)
                                            .addComponent(minPressureValue)
                                            .addGap(18)
                                            .addComponent(maxPressureValue))
                                        .addComponent(airTimeValue)))
                                .addGroup(groupLayout.createSequentialGroup()
                                    .addGap(6)
                                    .addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(groupLayout.createSequentialGroup()
                                            .addComponent(airTotalLengthValue)
                                            .addGap(18)
                                            .addComponent(paperTotalLengthValue)
                                            .addGap(18)
                                            .addComponent(PressureEntropyValue)
                                            .addGap(18)
                                            .addComponent(AltitudeEntropyValue)
                                            .addGap(18)
                                            .addComponent(AzimuthEntropyValue)
                                            .addGap(18)
                                            .addComponent(RealFractalDimensionValue)
                                            .addGap(18)
                                            .addComponent(TransitionFractalDimensionValue, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                            .addGap(18)
                                            .addComponent(FullFractalDimensionValue, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(groupLayout.createSequentialGroup()
                                            .addComponent(lblAirTotalLength)
                                            .addGap(18)
                                            .addComponent(lblpaperTotalLength)
                                            .addGap(18)
                                            .addComponent(lblPressureEntropy)
                                            .addGap(18)
                                            .addComponent(lblAltitudeEntropy)
                                            .addGap(18)
                                            .addComponent(lblAzimuthEntropy)
                                            .addGap(18)
                                            .addComponent(lblRealFractalDimension)
                                            .addGap(18)
                                            .addComponent(lblTransitionFractalDimension, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                            .addGap(18)
                                            .addComponent(lblFullFractalDimension, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)))))))
                    .addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE)
                    .addComponent(pressureChart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18)
                    .addComponent(speedChart, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                    .addGap(30))
        );
        // GroupLayout was constructed with this panel as its host, and it is installed only after
        // both groups are complete.
        this.setLayout(groupLayout);
    }
    
    /**
     * Method that create the charts
     * @param title the title for the chart
     * @return the chart
     */
    private JFreeChart createChart(String title)
    {
        // Every chart is a combined plot with a shared "TimeStamp" domain axis, and each subplot
        // supplies only its own range axis. Only one subplot is ever added, so the 10.0 gap
        // between subplots has nothing to separate.
        CombinedDomainXYPlot plot=new CombinedDomainXYPlot(new NumberAxis("TimeStamp"));
        plot.setGap(10.0);
        
        // The branch is chosen by substring match on the title, which is why initComponents passes
        // titles containing or lacking "Pressure".
        if(title.contains("Pressure")){
            
            XYDataset data = controller.createPressureDataset();
            XYItemRenderer renderer = new StandardXYItemRenderer();
            NumberAxis rangeAxis = new NumberAxis("Pressure");
            // The subplot's domain axis is null because CombinedDomainXYPlot supplies the shared
            // TimeStamp axis to its subplots.
            XYPlot subplot = new XYPlot(data, null, rangeAxis, renderer);
            subplot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
            // Weight 1 is the subplot's share of the plot area. With a single subplot it takes the
            // whole area.
            plot.add(subplot, 1);
            // Colours series 0 of the pressure dataset through the renderer attached to dataset 0.
            subplot.getRendererForDataset(subplot.getDataset(0)).setSeriesPaint(0,Color.blue);
            
        }else{
            
            // Used for every title without "Pressure", which here means the speed chart.
            XYDataset data2 = controller.createSpeedDataset();
            XYItemRenderer renderer2 = new StandardXYItemRenderer();
            NumberAxis rangeAxis2 = new NumberAxis("Speed");
            XYPlot subplot2 = new XYPlot(data2, null, rangeAxis2, renderer2);
            subplot2.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
            plot.add(subplot2, 1);
            // Two series colours are set, red for series 0 and blue for series 1, to tell apart
            // the two series the speed dataset is plotted with.
            subplot2.getRendererForDataset(subplot2.getDataset(0)).setSeriesPaint(0,Color.red);
            subplot2.getRendererForDataset(subplot2.getDataset(0)).setSeriesPaint(1,Color.blue);
        }
        // The CombinedDomainXYPlot constructor is given only the domain axis, so VERTICAL
        // orientation is set here to keep the domain (timestamp) axis horizontal.
        plot.setOrientation(PlotOrientation.VERTICAL);
        // The last argument turns the legend on, which names the dataset series under the plot.
        return new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT, plot, true);
    }

}
