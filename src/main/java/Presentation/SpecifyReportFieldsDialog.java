/*
 * A Swing dialog that lets the user choose which sections and measures appear in a generated
 * report, with every option ticked at the start. When OK is pressed it reads all 22 check boxes
 * into a map of fixed string keys to booleans. It hands that map, the parent view panel and the
 * destination string to a new ReportController, whose construction does the report work. If that
 * construction throws, the message is shown in an error box and the dialog stays open with the
 * user's choices intact; otherwise the dialog is disposed.
 */
package Presentation;

import Application.ReportController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Holds one check box per report option plus the two values passed in from the caller, which are
 * needed only when OK is pressed.
 */
@SuppressWarnings("serial")
public class SpecifyReportFieldsDialog extends JDialog {
	
	private JPanel contentPanel;
	private JSeparator separator;
	private JLabel lblDrawings;
	private JLabel lblCharts;
	private JLabel lblIntroduction;
	private JLabel lblMeasures;
	/**
	 * Each of these check boxes maps to exactly one key in the map built by the OK handler, so
	 * adding an option means adding a field, a map entry and a place in both layout groups.
	 */
	private JCheckBox chckbxRealDrawing;
	private JCheckBox chckbxTransitionDrawing;
	private JCheckBox chckbxMixDrawing;
	private JCheckBox chckbxPressureVsTimestamp;
	private JCheckBox chckbxSpeedVsTimestamp;
	private JCheckBox chckbxFileName;
	private JCheckBox chckbxFileLocation;
	private JCheckBox chckbxAirtime;
	private JCheckBox chckbxPaperTime;
	private JCheckBox chckbxAirAverageSpeed;
	private JCheckBox chckbxPaperAverageSpeed;
	private JCheckBox chckbxMinimumPressure;
	private JCheckBox chckbxMaximumPressure;
	private JCheckBox chckbxAveragePressure;
	private JCheckBox chckbxAirTotalLength;
	private JCheckBox chckbxPaperTotalLength;
	private JCheckBox chckbxPressureEntropy;
	private JCheckBox chckbxAzimuthEntropy;
	private JCheckBox chckbxAltitudeEntropy;
	private JCheckBox chckbxRealFractalDimension;
	private JCheckBox chckbxTransitionFractalDimension;
	private JCheckBox chckbxFullFractalDimension;
	private JPanel buttonPane;
	private JButton okButton;
	private JButton cancelButton;
	private JPanel titlePanel;
	private JLabel lblChooseTheVisible;
	/**
	 * Parent panel passed through unchanged to ReportController; the dialog itself never reads it.
	 */
	private ComposedViewPanel pare;
	/**
	 * Destination string passed through unchanged to ReportController together with the
	 * selections.
	 */
	private String fileDesti;
	
	/**
	 * Create the dialog.
	 */
	public SpecifyReportFieldsDialog(ComposedViewPanel pare, String fileDesti) {
		
		// All components and both button listeners are built before the dialog is shown, so the
		// first frame on screen is already complete.
		initComponents();
		setVisible(true);
		// These fields are assigned after setVisible returns; they are read only inside the OK
		// handler, which runs on a later button press.
		this.pare = pare;
		this.fileDesti = fileDesti;
	}
	
//	this function is called when the ok button is pressed
	private void okButtonActionPerformed(ActionEvent event) {
		
//		loads the parameters and calls the report controller to generate the report
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		// The wait cursor set just before stays on until the end of this method. Every key is
		// always put into the map, so the receiver gets an explicit false for an unticked box
		// rather than a missing key.
		HashMap<String, Boolean> params = new HashMap<String, Boolean>();
		
		// The key strings do not follow the field names or labels: "real" means the Pen-down
		// option, "transition" the Pen-up option and "mix" the combined one; any receiver must use
		// these exact spellings.
		params.put("realDrawing", chckbxRealDrawing.isSelected());
		params.put("transitionDrawing", chckbxTransitionDrawing.isSelected());
		params.put("mixDrawing", chckbxMixDrawing.isSelected());
		// The chart keys are shortened from the labels: Pressure vs Timestamp becomes
		// "pressureChart" and Speed vs Timestamp becomes "speedChart".
		params.put("pressureChart", chckbxPressureVsTimestamp.isSelected());
		params.put("speedChart", chckbxSpeedVsTimestamp.isSelected());
	
		// Introduction options, which control whether the file name and location are shown.
		params.put("fileName", chckbxFileName.isSelected());
		params.put("fileLocation", chckbxFileLocation.isSelected());
		
		// Measure options; the average speeds use "AVG" in their keys, so "airAVGspeed" is not the
		// same key as "airAvgSpeed".
		params.put("airTime", chckbxAirtime.isSelected());
		params.put("paperTime", chckbxPaperTime.isSelected());
		params.put("airAVGspeed", chckbxAirAverageSpeed.isSelected());
		params.put("paperAVGspeed", chckbxPaperAverageSpeed.isSelected());
		params.put("minPressure", chckbxMinimumPressure.isSelected());
		params.put("maxPressure", chckbxMaximumPressure.isSelected());
		params.put("avgPressure", chckbxAveragePressure.isSelected());
		params.put("airTotalLength", chckbxAirTotalLength.isSelected());
		params.put("paperTotalLength", chckbxPaperTotalLength.isSelected());
		params.put("pressureEntropy", chckbxPressureEntropy.isSelected());
		params.put("azimuthEntropy", chckbxAzimuthEntropy.isSelected());
		params.put("altitudeEntropy", chckbxAltitudeEntropy.isSelected());
		// The three fractal dimension keys use the same real, transition and full prefixes as the
		// drawing keys, where full corresponds to the Pen-up + Pen-down label.
		params.put("realFractalDimension", chckbxRealFractalDimension.isSelected());
		params.put("transitionFractalDimension", chckbxTransitionFractalDimension.isSelected());
		params.put("fullFractalDimension", chckbxFullFractalDimension.isSelected());
		
		// The controller's constructor does the work and nothing is kept from it. dispose is
		// reached only if the constructor returns normally, so a thrown exception leaves the
		// dialog open and lets the user change the selections and press OK again.
		try {
			new ReportController(params,pare,fileDesti);
			dispose();
		}catch(Exception e) {
//			opens a dialog with an error message
			JOptionPane.showMessageDialog(null, e.getMessage(),"Warning",JOptionPane.ERROR_MESSAGE);
			// The message box is modal, so the stack trace is printed only after the user has
			// closed the warning.
			e.printStackTrace();
		}
		// Runs on both the success path, after dispose, and the error path, so the wait cursor
		// never stays on an open dialog.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
//	this function is called when the cancel button is pressed
//	and closes the dialog
	private void cancelButtonActionPerformed(ActionEvent e) {
		// Closes the dialog without building the map or creating a controller, so no report is
		// produced.
		dispose();
	}
//	initialize contents of the dialog.
	private void initComponents() {
	contentPanel = new JPanel();
		// Closing from the window frame behaves like Cancel: the dialog is disposed and no report
		// is requested.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Places the dialog at screen position 100,100 with a size of 485 by 552 pixels, large
		// enough for the 15 measure boxes in the right column.
		setBounds(100, 100, 485, 552);
		getContentPane().setLayout(new BorderLayout());
		// White background for the option area only; the title and button panels keep the default
		// colour.
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		
		separator = new JSeparator();
		separator.setOrientation(SwingConstants.VERTICAL);
		
		lblDrawings = new JLabel("Drawings:");
		lblDrawings.setFont(new Font("SansSerif", Font.BOLD, 12));
		
		chckbxRealDrawing = new JCheckBox("Pen-down Drawing");
		chckbxRealDrawing.setSelected(true);
		
		chckbxTransitionDrawing = new JCheckBox("Pen-up Drawing");
		chckbxTransitionDrawing.setSelected(true);
		
		chckbxMixDrawing = new JCheckBox("Pen-up + Pen-down Drawing");
		chckbxMixDrawing.setSelected(true);
		
		lblCharts = new JLabel("Charts:");
		lblCharts.setFont(new Font("SansSerif", Font.BOLD, 12));
		
		chckbxPressureVsTimestamp = new JCheckBox("Pressure vs Timestamp");
		chckbxPressureVsTimestamp.setSelected(true);
		
		chckbxSpeedVsTimestamp = new JCheckBox("Speed vs Timestamp");
		chckbxSpeedVsTimestamp.setSelected(true);
		
		lblIntroduction = new JLabel("Introduction:");
		lblIntroduction.setFont(new Font("SansSerif", Font.BOLD, 12));
		
		chckbxFileName = new JCheckBox("File Name");
		chckbxFileName.setSelected(true);
		
		chckbxFileLocation = new JCheckBox("File Location");
		chckbxFileLocation.setSelected(true);
		
		lblMeasures = new JLabel("Measures:");
		lblMeasures.setFont(new Font("SansSerif", Font.BOLD, 12));
		
		chckbxAirtime = new JCheckBox("Airtime");
		chckbxAirtime.setSelected(true);
		
		chckbxPaperTime = new JCheckBox("Paper Time");
		chckbxPaperTime.setSelected(true);
		
		chckbxAirAverageSpeed = new JCheckBox("Air Average Speed");
		chckbxAirAverageSpeed.setSelected(true);
		
		chckbxPaperAverageSpeed = new JCheckBox("Paper Average Speed");
		chckbxPaperAverageSpeed.setSelected(true);
		
		chckbxMinimumPressure = new JCheckBox("Minimum Pressure");
		chckbxMinimumPressure.setSelected(true);
		
		chckbxMaximumPressure = new JCheckBox("Maximum Pressure");
		chckbxMaximumPressure.setSelected(true);
		
		chckbxAveragePressure = new JCheckBox("Average Pressure");
		chckbxAveragePressure.setSelected(true);
		
		chckbxAirTotalLength = new JCheckBox("Air Total Length");
		chckbxAirTotalLength.setSelected(true);
		
		chckbxPaperTotalLength = new JCheckBox("Paper Total Length");
		chckbxPaperTotalLength.setSelected(true);
		
		chckbxPressureEntropy = new JCheckBox("Pressure Entropy");
		chckbxPressureEntropy.setSelected(true);
		
		chckbxAzimuthEntropy = new JCheckBox("Azimuth Entropy");
		chckbxAzimuthEntropy.setSelected(true);
		
		chckbxAltitudeEntropy = new JCheckBox("Altitude Entropy");
		chckbxAltitudeEntropy.setSelected(true);
		
		chckbxRealFractalDimension = new JCheckBox("Pen-down Fractal Dimension");
		chckbxRealFractalDimension.setSelected(true);
		
		chckbxTransitionFractalDimension = new JCheckBox("Pen-up Fractal Dimension");
		chckbxTransitionFractalDimension.setSelected(true);
		
		chckbxFullFractalDimension = new JCheckBox("Pen-up + Pen-down Fractal Dim.");
		chckbxFullFractalDimension.setSelected(true);
		
		// Horizontal axis: a left column with the Charts, Drawings and Introduction labels, each
		// followed by its boxes indented 6 pixels, then a 2 pixel wide separator, then the
		// Measures column. The order here sets no vertical position, so listing Charts first does
		// not put it on top. The trailing container gap of 36 up to Short.MAX_VALUE takes up any
		// extra width.
		GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(Alignment.TRAILING)
				.addGroup(Alignment.LEADING, gl_contentPanel.createSequentialGroup()
					.addGap(21)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(lblCharts)
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addGap(6)
							.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
								.addComponent(chckbxSpeedVsTimestamp)
								.addComponent(chckbxPressureVsTimestamp)))
						.addComponent(lblDrawings)
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addGap(6)
							.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
								.addComponent(chckbxTransitionDrawing)
								.addComponent(chckbxRealDrawing)
								.addComponent(chckbxMixDrawing)))
						.addComponent(lblIntroduction)
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addGap(6)
							.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
								.addComponent(chckbxFileLocation)
								.addComponent(chckbxFileName))))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(separator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(lblMeasures)
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addGap(6)
							.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
								.addComponent(chckbxPaperTime)
								.addComponent(chckbxAirtime)
								.addComponent(chckbxAirAverageSpeed)
								.addComponent(chckbxPaperAverageSpeed)
								.addComponent(chckbxMinimumPressure)
								.addComponent(chckbxMaximumPressure)
								.addComponent(chckbxAveragePressure)
								.addComponent(chckbxAirTotalLength)
								.addComponent(chckbxPaperTotalLength)
								.addComponent(chckbxPressureEntropy)
								.addComponent(chckbxAzimuthEntropy)
								.addComponent(chckbxRealFractalDimension)
								.addComponent(chckbxAltitudeEntropy)
								.addComponent(chckbxTransitionFractalDimension)
								.addComponent(chckbxFullFractalDimension))))
					.addContainerGap(36, Short.MAX_VALUE))
		);
		// Vertical axis: the two columns are sequential groups placed side by side in one parallel
		// group, both starting 18 pixels below the top gap. Top to bottom, the left column shows
		// Introduction, Drawings and Charts, with 18 pixel gaps between sections. The separator
		// has a preferred height of 422 and a maximum of Short.MAX_VALUE, so it stretches to the
		// height of the taller column.
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addGap(18)
							.addComponent(lblIntroduction)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxFileName)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxFileLocation)
							.addGap(18)
							.addComponent(lblDrawings)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxRealDrawing)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxTransitionDrawing)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxMixDrawing)
							.addGap(18)
							.addComponent(lblCharts)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxPressureVsTimestamp)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxSpeedVsTimestamp))
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addGap(18)
							.addComponent(lblMeasures)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxAirtime)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxPaperTime)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxAirAverageSpeed)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxPaperAverageSpeed)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxMinimumPressure)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxMaximumPressure)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxAveragePressure)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxAirTotalLength)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxPaperTotalLength)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxPressureEntropy)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxAzimuthEntropy)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxAltitudeEntropy)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxRealFractalDimension)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxTransitionFractalDimension)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(chckbxFullFractalDimension))
						.addComponent(separator, GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE))
					.addContainerGap())
		);
		// GroupLayout is installed only after both axes are defined; every component placed in a
		// group is added to contentPanel by the layout.
		contentPanel.setLayout(gl_contentPanel);
			// Button row along the bottom edge, right-aligned, with OK first and Cancel after it.
			buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			
				okButton = new JButton("OK");
				// Anonymous listener that forwards to the named handler so the logic stays in one
				// method.
				okButton.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent event) {
//						when the ok button is pressed the function okButtonActionPerformed is called
						okButtonActionPerformed(event); 
					}
				});
				okButton.setActionCommand("OK");
				buttonPane.add(okButton);
				// Makes Enter trigger OK from anywhere in the dialog, including while a check box
				// has focus.
				getRootPane().setDefaultButton(okButton);
			
				cancelButton = new JButton("Cancel");
				// Forwards Cancel presses to the method that disposes the dialog.
				cancelButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
//						when the cancel button is pressed the function cancelButtonActionPerformed is called
						cancelButtonActionPerformed(e);
					}
				});
				cancelButton.setActionCommand("Cancel");
				buttonPane.add(cancelButton);
			// Title strip along the top edge; its default FlowLayout centres the label
			// horizontally.
			titlePanel = new JPanel();
			getContentPane().add(titlePanel, BorderLayout.NORTH);
			
			lblChooseTheVisible = new JLabel("Choose the visible report Fields");
			titlePanel.add(lblChooseTheVisible);
			// An opaque label paints its own background instead of letting the panel show through.
			lblChooseTheVisible.setOpaque(true);
			lblChooseTheVisible.setFont(new Font("SansSerif", Font.PLAIN, 18));
			lblChooseTheVisible.setHorizontalAlignment(SwingConstants.CENTER);
		}
}
