package Presentation;

import Application.captureImageHelper;

import Domain.svcData;

import Presentation.Detail.ComplexDetailInternalFrame;
import Presentation.Detail.SimpleDetailInternalFrame;
import Presentation.Drawing.ComplexDrawing;
import Presentation.Drawing.Drawing;
import Presentation.Drawing.SimpleDrawing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The view of one drawing of a file: its pen-down, pen-up and full drawings, each of which opens
 * its detail frame, beside the measures and charts of the drawing. The report of the drawing is
 * made from here.
 */
@SuppressWarnings("serial")
public class ComposedViewPanel extends JPanel {
	private svcData data;
	private String fileName;
	private String fileLocation;
	private MainFrame parent;
	private SimpleDrawing realDrawing;
	private SimpleDrawing transitionDrawing;
	private ComplexDrawing mixDrawing;
	private MeasuresPanel measuresPanel;
	private JButton btnReport;

	public ComposedViewPanel(svcData data, String fileName, String fileLocation, MainFrame parent) {
		this.data = data;
		this.fileName = fileName;
		this.fileLocation = fileLocation;
		this.parent = parent;
		initComponents();
	}

	/**
	 * Returns the value of a report field: the file name and location, an image of a drawing as it
	 * is shown, or, for any other key, what the measures panel gives.
	 */
	public Object getDada(String key) {
		if (key.equals("fileName")) {
			return this.fileName;
		}
		if (key.equals("fileLocation")) {
			return this.fileLocation;
		}
		if (key.equals("realDrawing")) {
			// The image has the drawing's current size, so the drawing must already be laid out; a
			// size of 0 makes getScreenShot throw.
			return captureImageHelper.getScreenShot(this.realDrawing);
		}
		if (key.equals("transitionDrawing")) {
			return captureImageHelper.getScreenShot(this.transitionDrawing);
		}
		if (key.equals("mixDrawing")) {
			return captureImageHelper.getScreenShot(this.mixDrawing);
		}
		// Every other key, unknown ones included, goes to the measures panel, e.g.
		// "airTotalLength" gives "30.00 px".
		return this.measuresPanel.getDada(key);
	}

	//Asks where the report goes and lets the user choose its fields
	private void btnReportActionPerformed(ActionEvent event) {
		JFileChooser chooser = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter("PDF Document (.pdf)", "pdf");
		chooser.setFileFilter(filter);
		chooser.setDialogTitle("Save the Report");
		chooser.setMultiSelectionEnabled(false);
		// Leaves only the PDF filter in the chooser.
		chooser.setAcceptAllFileFilterUsed(false);
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			String file = chooser.getSelectedFile().toString();
			// contains, not endsWith: a name with ".pdf" anywhere in it, such as "a.pdf.bak", is
			// kept unchanged.
			if (!file.contains(".pdf")) {
				file += ".pdf";
			}
			new SpecifyReportFieldsDialog(this, file);
		}
	}

	private void initComponents() {
		// "Blue" is the pen-down drawing and "Red" the pen-up one; the detail frames below are
		// opened with the same strings.
		this.realDrawing = new SimpleDrawing(this.data, "Blue");
		this.transitionDrawing = new SimpleDrawing(this.data, "Red");
		this.mixDrawing = new ComplexDrawing(this.data);
		this.measuresPanel = new MeasuresPanel(this.data, this);

		// One column of three rows of equal height, in the order they are added.
		JPanel drawingsPanel = new JPanel(new GridLayout(3, 1));
		drawingsPanel.add(createDrawingPanel("Pen-down Drawing", this.realDrawing, new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// The listeners read data, fileName and parent when clicked; each click opens a
				// new frame.
				new SimpleDetailInternalFrame(data, "Blue", fileName, parent);
			}
		}));
		drawingsPanel.add(createDrawingPanel("Pen-up Drawing", this.transitionDrawing, new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				new SimpleDetailInternalFrame(data, "Red", fileName, parent);
			}
		}));
		drawingsPanel.add(createDrawingPanel("Pen-up + Pen-down Drawing", this.mixDrawing, new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				new ComplexDetailInternalFrame(data, fileName, parent);
			}
		}));

		this.btnReport = new JButton("Create Report");
		this.btnReport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnReportActionPerformed(event);
			}
		});
		JPanel reportPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		reportPanel.add(this.btnReport);

		setLayout(new BorderLayout());
		add(reportPanel, BorderLayout.NORTH);
		add(drawingsPanel, BorderLayout.CENTER);
		add(this.measuresPanel, BorderLayout.EAST);
	}

	//A titled panel with the drawing and the button that opens its detail frame
	private JPanel createDrawingPanel(String title, Drawing drawing, ActionListener openDetail) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder(title));
		panel.add(drawing, BorderLayout.CENTER);
		JButton btnDetail = new JButton("Open Detail");
		btnDetail.addActionListener(openDetail);
		panel.add(btnDetail, BorderLayout.SOUTH);
		return panel;
	}
}
