/*
 * Builds a two-tab internal window around one SVC data set. One tab shows a static drawing whose
 * scale, position and flip the user adjusts, and it can save that drawing as a PNG or as a flipped
 * SVC. The other tab replays the drawing on a worker thread with play, pause, stop, speed and flip
 * controls, and it can export the part before or after the paused point. The constructor only
 * stores the data, the parent and a FileWritingController. setDrawings must be called next: it
 * installs both drawing panels, then builds every widget, shows the frame and registers it with
 * the parent. The button handlers share the thread, started and paused fields, and updateProgress
 * and endRun change the progress bar and buttons from outside the frame.
 */
package Presentation.Detail;

import Application.FileWritingController;
import Application.captureImageHelper;

import Domain.svcData;

import Presentation.Drawing.Drawing;
import Presentation.Drawing.PlayedDrawing;
import Presentation.MainFrame;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Detail frame window responsible to display the drawing and corresponding playback:
 * * Drawing modifications
 * * Replication speed
 * * Export 
 *
 */
@SuppressWarnings("serial")
public class DetailInternalFrame extends JInternalFrame {
	/**
	 * Content of the playback tab, created in initComponentsReproduccio and used by initComponents
	 * as the second tab.
	 */
	private JPanel videoPanel;
	private svcData data;
	/**
	 * Receives this frame through afegirFrame once all components exist.
	 */
	private MainFrame parent;
	private JTabbedPane tabbed;
	private JButton btnPlay;
	private JButton btnPauseRes;
	private JButton btnStop;
	/**
	 * Runnable panel that replays the drawing; each Play wraps it in a new Thread, and Stop calls
	 * its reset.
	 */
	private PlayedDrawing playedPanel;
	/**
	 * Worker thread running playedPanel, which the pause, stop and export handlers suspend, resume
	 * and stop directly.
	 */
	private Thread thread;
	/**
	 * Set at the first Play and never cleared, so every later Play takes the branch that stops the
	 * previous thread first.
	 */
	private boolean started = false;
	/**
	 * True while the worker thread is suspended through the Pause button; each Play sets it to
	 * false.
	 */
	private boolean paused;
	private JSlider slider;
	/**
	 * Range and start value of the speed slider, whose value is passed unchanged to
	 * playedPanel.setSpeedFactor.
	 */
	private static final int FPS_MIN = -10;
	private static final int FPS_MAX = 10; 
	private static final int FPS_INIT = 	 1;
	private JButton btnExportUntil;
	private JButton btnExportFrom;
	private JPanel exportPanel;
	private JPanel controlPanel;
	/**
	 * Performs the partial SVC exports from the same data this frame displays.
	 */
	private FileWritingController controller;
	private JPanel drawPanel;
	/**
	 * Static drawing shown in the Drawing tab; the scale, position and flip controls all act on
	 * it.
	 */
	private Drawing drawnPanel;
	private JPanel proportionPanel;
	private JPanel positionPanel;
	private JRadioButton rdbtnAdaptToFrame;
	private JRadioButton rdbtnResize;
	private JSpinner spinnerResize;
	private JRadioButton rdbtnCenterPosition;
	private JRadioButton rdbtnCornerPosition;
	private JButton btnExportPNG;
	private JPanel flipPanel;
	private JCheckBox chckbxHorizontalFlip;
	private JCheckBox chckbxVerticalFlip;
	private JPanel playedFlipPanel;
	private JCheckBox checkBoxPlayedHorizontalFlip;
	private JCheckBox checkBoxPlayedVerticalFlip;
	private JButton btnExportFlippedSvc;
	private JPanel progressPanel;
	/**
	 * Uses JProgressBar's default range of 0 to 100, which matches the percentage computed in
	 * updateProgress.
	 */
	private JProgressBar progressBar;
	
	/**
	 * Standard constructor for the detail frame internal window.
	 * It receives the SVC data, the file name shown in the title
	 * and the parent window that contains this frame.
	 * The drawings to display are set later through setDrawings.
	 */
	public DetailInternalFrame(svcData data, String file, MainFrame parent) {
		// Title, then the resizable, closable, maximizable and iconifiable flags of
		// JInternalFrame.
		super("Drawing Detail: " + file, true, true, true, true);
		this.data = data;
		this.parent = parent;
		this.controller = new FileWritingController(data);
	}
	
	/**
	 * Stores both panels before building the UI, because both layouts add playedPanel and
	 * drawnPanel directly. A second call would rebuild every component and call afegirFrame again.
	 */
	public void setDrawings(PlayedDrawing payedPanel, Drawing drawnPanel) {
		this.playedPanel = payedPanel;
		this.playedPanel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		this.drawnPanel = drawnPanel;
		this.drawnPanel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		initComponents();
		// Sizes the frame from the preferred sizes set during the build, such as the 650 by 580
		// playback panel.
		pack();
	}
	
	/**
	 * Converts a count of processed lines into a percentage of data.getTotalLines() with integer
	 * division. For example, 250 of 1000 lines gives 250 * 100 / 1000 = 25. A total of zero makes
	 * the division throw ArithmeticException.
	 */
	public void updateProgress(int val) {
		int progress = val * 100 / data.getTotalLines();
		this.progressBar.setValue(progress);
		this.progressBar.repaint();
	}
	
	/**
	 * Returns the buttons to the idle state with only Play enabled. It leaves started true, so the
	 * next Play still stops the old thread and resets the panel first.
	 */
	public void endRun() {
		this.btnPlay.setEnabled(true);
		this.btnPauseRes.setEnabled(false);
		this.btnStop.setEnabled(false);
	}
	
	/**
	 * Each replay needs a new Thread over playedPanel, because a Java thread cannot be started
	 * twice.
	 */
	private void btnPlayActionPerformed(ActionEvent event) {
		if(!this.started) {
			this.thread = new Thread(this.playedPanel);
			this.started = true;
			this.paused = false;
			// While a replay runs, Play is disabled and Pause and Stop become available.
			this.btnPauseRes.setEnabled(true);
			this.btnStop.setEnabled(true);
			this.btnPlay.setEnabled(false);
			this.thread.start();
		} else  {
			// On any Play after the first, this stops the old thread, zeroes the progress bar and
			// resets playedPanel, so the replay begins from the start. The remaining steps match
			// the first branch.
			btnStopActionPerformed(null);
			this.thread = new Thread(this.playedPanel);
			this.started = true;
			this.paused = false;
			this.btnPauseRes.setEnabled(true);
			this.btnStop.setEnabled(true);
			this.btnPlay.setEnabled(false);
			this.thread.start();
		}
	}
	
	/**
	 * Toggles between suspending and resuming the worker thread. The two export buttons are
	 * enabled only while it is suspended, because exports read the current playback instant.
	 */
	private void btnPauseResActionPerformed(ActionEvent event) {
		if(this.paused) {
			this.btnPauseRes.setText("Pause");
			this.btnExportUntil.setEnabled(false);
			this.btnExportFrom.setEnabled(false);
			this.thread.resume();
		} else  {
			this.btnPauseRes.setText("Resume");
			this.btnExportUntil.setEnabled(true);
			this.btnExportFrom.setEnabled(true);
			this.thread.suspend();
		}
		// The flag is flipped after the thread call, so afterwards it describes the new state.
		this.paused = !this.paused;
	}
	
	/**
	 * Does nothing before the first Play. Otherwise it returns the buttons to the idle state,
	 * relabels Pause, ends the thread, empties the progress bar and resets playedPanel.
	 */
	private void btnStopActionPerformed(ActionEvent event) {
		if(this.started) {
			this.btnPlay.setEnabled(true);
			this.btnPauseRes.setEnabled(false);
			this.btnStop.setEnabled(false);
			this.btnExportUntil.setEnabled(false);
			this.btnExportFrom.setEnabled(false);
			this.btnPauseRes.setText("Pause");
			this.thread.stop();
			this.progressBar.setValue(0);
			this.playedPanel.reset();
		}
	}
	
	/**
	 * Passes the slider value, an integer from -10 to 10, straight to playedPanel each time the
	 * slider moves.
	 */
	private void sliderStateChanged(ChangeEvent event) {
		this.playedPanel.setSpeedFactor(this.slider.getValue());
	}
	
	/**
	 * Freezes playback and returns the current instant from playedPanel. If the thread is running,
	 * it is suspended and the button is relabelled Resume, but paused is left unchanged. An
	 * instant beyond data.getTotalLines() means the replay has passed the last line; the thrown
	 * message is shown by the calling export handler.
	 */
	private int getInstant() throws Exception {
		if(!this.paused) {
			this.btnPauseRes.setText("Resume");
			this.thread.suspend();
		}
		int instant = this.playedPanel.getInstant();
		if(instant > this.data.getTotalLines())
			throw new Exception("File has been entirely played!");
		else
			return instant;
	}
	
	/**
	 * Saves the data up to the paused instant into an SVC file the user chooses. Any exception,
	 * including the fully-played case from getInstant, appears as an error dialog.
	 */
	private void btnExportUntilActionPerformed(ActionEvent event) {
		try {
			// The instant is read before the file dialog opens, so the point being exported stays
			// fixed while the user picks a file.
			int instant = getInstant();
			String fileName = createFile();
			controller.exportPartBeforePoint(instant, fileName);
		} catch(Exception e) {
			JOptionPane.showMessageDialog(this, e.getMessage(), "Warning", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Saves the data from the paused instant onward; it reads the instant, picks the file and
	 * reports errors the same way as the export-until handler.
	 */
	private void btnExportFromActionPerformed(ActionEvent event) {
		try {
			int instant = getInstant();
			String fileName = createFile();
			controller.exportPartAfterPoint(instant, fileName);
		} catch(Exception e) {
			JOptionPane.showMessageDialog(this, e.getMessage(), "Warning", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Asks for a save location filtered to .svc files and returns its path, or null if the dialog
	 * is cancelled or closed. The extension check is a substring test, so "notes" becomes
	 * "notes.svc" while "a.svc.bak" is kept as typed.
	 */
	private String createFile() {
		JFileChooser chooser = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter("HandWriting Files (.svc)", "svc");
		chooser.setFileFilter(filter);
		chooser.setDialogTitle("Save a File");
		chooser.setMultiSelectionEnabled(false);
		chooser.setAcceptAllFileFilterUsed(false);
		if(chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
			String file = chooser.getSelectedFile().toString();
			if(!file.contains(".svc")) {
				file += ".svc";
			}
			return file;
		}
		return null;
	}
	
	/**
	 * Combines the two drawing-tab checkboxes into one flip constant. Both checked gives
	 * HORZ_VERT_FLIP, one checked gives that axis alone, and none gives NO_FLIP. Both checkboxes
	 * share this handler, so the result follows their current pair of states.
	 */
	private void drawingFlipActionPerformed(ActionEvent e) {
		if(this.chckbxHorizontalFlip.isSelected() && this.chckbxVerticalFlip.isSelected()) {
			this.drawnPanel.setCurrentFlip(Drawing.HORZ_VERT_FLIP);
		} else if(this.chckbxHorizontalFlip.isSelected()) {
			this.drawnPanel.setCurrentFlip(Drawing.HORIZONTAL_FLIP);
		} else if(this.chckbxVerticalFlip.isSelected()) {
			this.drawnPanel.setCurrentFlip(Drawing.VERTICAL_FLIP);
		} else {
			this.drawnPanel.setCurrentFlip(Drawing.NO_FLIP);
		}
		// Repaints so drawnPanel is redrawn with the new flip.
		this.repaint();
	}
	
	/**
	 * Uses the same four-way mapping for the playback tab's checkboxes. It changes only
	 * playedPanel; the flipped SVC export reads drawnPanel's flip.
	 */
	private void playedFlipActionPerformed(ActionEvent e) {
		if(this.checkBoxPlayedHorizontalFlip.isSelected() && this.checkBoxPlayedVerticalFlip.isSelected()) {
			this.playedPanel.setCurrentFlip(Drawing.HORZ_VERT_FLIP);
		} else if(this.checkBoxPlayedHorizontalFlip.isSelected()) {
			this.playedPanel.setCurrentFlip(Drawing.HORIZONTAL_FLIP);
		}else if(this.checkBoxPlayedVerticalFlip.isSelected()) {
			this.playedPanel.setCurrentFlip(Drawing.VERTICAL_FLIP);
		} else {
			this.playedPanel.setCurrentFlip(Drawing.NO_FLIP);
		}
		this.repaint();
	}
	
	/**
	 * Switches drawnPanel to REAL_SCALE with the spinner's current number and enables the position
	 * choice, which is active only in this mode.
	 */
	private void rdbtnEscalarActionPerformed(ActionEvent event) {
		this.drawnPanel.setCurrentScale(Drawing.REAL_SCALE);
		// The spinner holds an Integer, so converting through its string form yields the same int;
		// for example, 30 becomes "30" and then 30.
		this.drawnPanel.setScaleValue(Integer.parseInt(String.valueOf(this.spinnerResize.getValue())));
		this.rdbtnCenterPosition.setEnabled(true);
		this.rdbtnCornerPosition.setEnabled(true);
		this.repaint();
	}
	
	/**
	 * AUTO_SCALE fits the drawing to the panel, so the position buttons are disabled while it is
	 * active.
	 */
	private void rdbtnAdaptarFinestraActionPerformed(ActionEvent event) {
		this.drawnPanel.setCurrentScale(Drawing.AUTO_SCALE);
		this.rdbtnCenterPosition.setEnabled(false);
		this.rdbtnCornerPosition.setEnabled(false);
		this.repaint();
	}
	
	/**
	 * Every spinner change also selects Scale and applies the new value, so editing the number
	 * alone leaves Adapt to the Frame mode.
	 */
	private void spinnerEscalarStateChanged(ChangeEvent event) {
		this.drawnPanel.setCurrentScale(Drawing.REAL_SCALE);
		this.drawnPanel.setScaleValue(Integer.parseInt(String.valueOf(this.spinnerResize.getValue())));
		this.rdbtnResize.setSelected(true);
		this.rdbtnCenterPosition.setEnabled(true);
		this.rdbtnCornerPosition.setEnabled(true);
		this.repaint();
	}
	
	/**
	 * Bound to rdbtnCornerPosition; sets CORNER_POSITION on drawnPanel.
	 */
	private void rdbtnCentrarOrigenActionPerformed(ActionEvent event) {
		this.drawnPanel.setCurrentPosition(Drawing.CORNER_POSITION);
	    this.repaint();
	}
	
	/**
	 * Bound to rdbtnCenterPosition; sets CENTER_POSITION on drawnPanel.
	 */
	private void rdbtnCentrarCentreActionPerformed(ActionEvent event) {
		this.drawnPanel.setCurrentPosition(Drawing.CENTER_POSITION);
	    this.repaint();
	}
	
	/**
	 * Writes the data, flipped the way drawnPanel currently is, to an SVC file the user chooses,
	 * using a new FileWritingController over the same data. Cancelling the dialog writes nothing.
	 * A failure shows an error dialog and prints the stack trace.
	 */
	private void btnExportFlippedSvcActionPerformed(ActionEvent event) {
		JFileChooser chooser = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter("HandWriting Files  (.svc)", "svc");
		chooser.setFileFilter(filter);
		chooser.setDialogTitle("Save a File");
		chooser.setMultiSelectionEnabled(false);
		chooser.setAcceptAllFileFilterUsed(false);
		if (chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
			String file = chooser.getSelectedFile().toString();
			if(!file.contains(".svc")) {
				file += ".svc";
			}
			try {
				FileWritingController control = new FileWritingController(this.data);
				control.exportFlippedDrawing(this.drawnPanel.getCurrentFlip(),file);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, e.getMessage(), "Atenci\u00f3", JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Captures drawnPanel as an image before the chooser opens, then writes it as PNG to the
	 * chosen path. ".png" is appended unless the name already contains it, and a write failure
	 * shows an error dialog.
	 */
	private void btnExportarPNGactionPerformed(ActionEvent event) {
		BufferedImage img = captureImageHelper.getScreenShot(this.drawnPanel);
		JFileChooser chooser = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter("Image (.png)", "png");
		chooser.setFileFilter(filter);
		chooser.setDialogTitle("Save a File");
		chooser.setMultiSelectionEnabled(false);
		chooser.setAcceptAllFileFilterUsed(false);
		if (chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
			String file = chooser.getSelectedFile().toString();
			if(!file.contains(".png")) {
				file += ".png";
			}
			try {
				ImageIO.write(img, "png", new File(file));
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, e.getMessage(), "Atenci\u00f3", JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds both tabs first, because the tabbed pane reads drawPanel and videoPanel. It then
	 * shows the frame, hands it to the parent and tries to select it. A vetoed selection is only
	 * printed, and the frame stays shown.
	 */
	private void initComponents() {
        initComponentsDibuix();
        initComponentsReproduccio();
        
        this.tabbed = new JTabbedPane();
		this.tabbed.addTab("Drawing", null, this.drawPanel, null);
		this.tabbed.addTab("Video Playback", null, this.videoPanel, "Video Playback");
		this.setContentPane(this.tabbed);
		this.setVisible(true);
		this.parent.afegirFrame(this);
		try {
			this.setSelected(true);
		} catch (PropertyVetoException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Lays out the playback tab: playedPanel sits above a 22-pixel progress strip, and below them
	 * is a row of control, flip and export panels 221, 121 and 184 pixels wide. playedPanel takes
	 * all extra space, starting from 638 by 430.
	 */
	private void initComponentsReproduccio() {
		this.videoPanel = new JPanel();
		this.videoPanel.setSize(new Dimension(650, 580));
		this.videoPanel.setPreferredSize(new Dimension(650, 580));
		this.videoPanel.setMinimumSize(new Dimension(650, 580));
		Font font = new Font("Serif", Font.ITALIC, 12);

		this.exportPanel = new JPanel();
		this.exportPanel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		
		this.controlPanel = new JPanel();
		this.controlPanel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		
		this.playedFlipPanel = new JPanel();
		this.playedFlipPanel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		
		this.progressPanel = new JPanel();

		// The layout holds only references to the panels, so it can be defined before the progress
		// bar and buttons inside them exist.
		GroupLayout gl_panelReproduccio = new GroupLayout(this.videoPanel);
		gl_panelReproduccio.setHorizontalGroup(gl_panelReproduccio
				.createParallelGroup(Alignment.LEADING).addGroup(gl_panelReproduccio.createSequentialGroup()
						.addGroup(gl_panelReproduccio.createParallelGroup(Alignment.LEADING)
								.addGroup(gl_panelReproduccio.createSequentialGroup().addContainerGap()
										.addGroup(gl_panelReproduccio.createParallelGroup(Alignment.LEADING)
												.addComponent(this.progressPanel, GroupLayout.DEFAULT_SIZE, 638, Short.MAX_VALUE)
												.addComponent(this.playedPanel, GroupLayout.DEFAULT_SIZE, 638,
														Short.MAX_VALUE)))
								.addGroup(gl_panelReproduccio.createSequentialGroup().addGap(44)
										.addComponent(this.controlPanel, GroupLayout.PREFERRED_SIZE, 221,
												GroupLayout.PREFERRED_SIZE)
										.addGap(18).addComponent(this.playedFlipPanel, GroupLayout.PREFERRED_SIZE, 121,
												GroupLayout.PREFERRED_SIZE)
										.addGap(18).addComponent(this.exportPanel, GroupLayout.PREFERRED_SIZE, 184,
												GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		gl_panelReproduccio.setVerticalGroup(gl_panelReproduccio.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelReproduccio.createSequentialGroup().addContainerGap()
						.addComponent(this.playedPanel, GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(this.progressPanel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(gl_panelReproduccio.createParallelGroup(Alignment.LEADING)
								.addComponent(this.controlPanel, GroupLayout.PREFERRED_SIZE, 98,
										GroupLayout.PREFERRED_SIZE)
								.addGroup(gl_panelReproduccio.createSequentialGroup().addGap(11).addComponent(
										this.exportPanel, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
								.addGroup(gl_panelReproduccio.createSequentialGroup().addGap(16).addComponent(this.playedFlipPanel, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		
		// The progress bar gets its own layout, which stretches it across the strip at a fixed
		// height of 24.
		this.progressBar = new JProgressBar();
		GroupLayout gl_panel = new GroupLayout(this.progressPanel);
		gl_panel.setHorizontalGroup(
			gl_panel.createParallelGroup(Alignment.TRAILING)
				.addComponent(this.progressBar, GroupLayout.DEFAULT_SIZE, 634, Short.MAX_VALUE)
		);
		gl_panel.setVerticalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addComponent(this.progressBar, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		this.progressPanel.setLayout(gl_panel);
		
		// Both playback flip checkboxes call the same handler, which reads the two of them
		// together.
		this.checkBoxPlayedHorizontalFlip = new JCheckBox("Horizontal Flip");
		this.checkBoxPlayedHorizontalFlip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				playedFlipActionPerformed(e);
			}
		});
		this.checkBoxPlayedVerticalFlip = new JCheckBox("Vertical Flip");
		this.checkBoxPlayedVerticalFlip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				playedFlipActionPerformed(e);
			}
		});
		GroupLayout gl_playedFlipPanel = new GroupLayout(this.playedFlipPanel);
		gl_playedFlipPanel.setHorizontalGroup(
			gl_playedFlipPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_playedFlipPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_playedFlipPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(this.checkBoxPlayedHorizontalFlip)
						.addComponent(this.checkBoxPlayedVerticalFlip))
					.addContainerGap(34, Short.MAX_VALUE))
		);
		gl_playedFlipPanel.setVerticalGroup(
			gl_playedFlipPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_playedFlipPanel.createSequentialGroup()
					.addContainerGap()
					.addComponent(this.checkBoxPlayedHorizontalFlip)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(this.checkBoxPlayedVerticalFlip)
					.addGap(25))
		);
		this.playedFlipPanel.setLayout(gl_playedFlipPanel);
		
		// Both export buttons start disabled; only pausing a replay enables them.
		this.btnExportUntil = new JButton("Export until current point");
		this.btnExportUntil.setEnabled(false);
		this.btnExportUntil.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnExportUntilActionPerformed(event);
			}
		});
		this.exportPanel.add(this.btnExportUntil);

		this.btnExportFrom = new JButton("Export from current point");
		this.btnExportFrom.setEnabled(false);
		this.btnExportFrom.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnExportFromActionPerformed(event);
			}
		});
		this.exportPanel.add(this.btnExportFrom);
		
		this.btnPlay = new JButton("Play");
		this.controlPanel.add(this.btnPlay);
		
		this.btnPauseRes = new JButton("Pause");
		this.controlPanel.add(this.btnPauseRes);
		this.btnPauseRes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnPauseResActionPerformed(event);
			}
		});
		this.btnPauseRes.setEnabled(false);
		
		this.btnStop = new JButton("Stop");
		this.controlPanel.add(this.btnStop);
		this.btnStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnStopActionPerformed(event);
			}
		});
		this.btnStop.setEnabled(false);
		
		// The slider spans -10 to 10 and starts at 1. With a major spacing of 10, the painted
		// labels appear at -10, 0 and 10, with a minor tick at each unit.
		this.slider = new JSlider(JSlider.HORIZONTAL, FPS_MIN, FPS_MAX, FPS_INIT);
		this.controlPanel.add(this.slider);
		this.slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				sliderStateChanged(event);
			}
		});
		this.slider.setMajorTickSpacing(10);
		this.slider.setMinorTickSpacing(1);
		this.slider.setPaintTicks(true);
		this.slider.setPaintLabels(true);
		// An empty border adds 10 pixels below the slider so its labels are not clipped.
		this.slider.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		this.slider.setFont(font);
		// Play's listener is attached here, after the other controls, and starts a replay through
		// btnPlayActionPerformed.
		this.btnPlay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnPlayActionPerformed(event);
			}
		});
		this.videoPanel.setLayout(gl_panelReproduccio);
	}
	
	/**
	 * Builds the Drawing tab: drawnPanel above a row holding the scale, position and flip panels
	 * and the two export buttons.
	 */
	private void initComponentsDibuix() {
		this.drawPanel = new JPanel();
		this.proportionPanel = new JPanel();
		this.proportionPanel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		this.positionPanel = new JPanel();
		this.positionPanel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		
		this.btnExportPNG = new JButton("Export as PNG Image");
		this.btnExportPNG.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnExportarPNGactionPerformed(event);
			}
		});
		this.btnExportPNG.setHorizontalTextPosition(SwingConstants.CENTER);
		
		this.flipPanel = new JPanel();
		this.flipPanel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		
		this.chckbxHorizontalFlip = new JCheckBox("Horizontal Flip");
		this.chckbxHorizontalFlip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				drawingFlipActionPerformed(event);
			}
		});
		this.chckbxVerticalFlip = new JCheckBox("Vertical Flip");
		this.chckbxVerticalFlip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				drawingFlipActionPerformed(e);
			}
		});
		
		GroupLayout gl_flipPanel = new GroupLayout(this.flipPanel);
		gl_flipPanel.setHorizontalGroup(
			gl_flipPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_flipPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_flipPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(this.chckbxHorizontalFlip)
						.addComponent(this.chckbxVerticalFlip))
					.addContainerGap(14, Short.MAX_VALUE))
		);
		gl_flipPanel.setVerticalGroup(
			gl_flipPanel.createParallelGroup(Alignment.TRAILING)
				.addGroup(Alignment.LEADING, gl_flipPanel.createSequentialGroup()
					.addContainerGap()
					.addComponent(this.chckbxHorizontalFlip)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(this.chckbxVerticalFlip)
					.addContainerGap(12, Short.MAX_VALUE))
		);
		this.flipPanel.setLayout(gl_flipPanel);
		
		this.btnExportFlippedSvc = new JButton("Export flipped SVC");
		this.btnExportFlippedSvc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnExportFlippedSvcActionPerformed(event);
			}
		});
		this.btnExportFlippedSvc.setHorizontalTextPosition(SwingConstants.CENTER);
		
		// drawnPanel takes all extra space from a 638 by 461 start. The scale, position and flip
		// panels and the stacked 43-pixel export buttons share the row below it.
		GroupLayout gl_panelDibuix = new GroupLayout(this.drawPanel);
		gl_panelDibuix.setHorizontalGroup(
			gl_panelDibuix.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelDibuix.createSequentialGroup()
					.addGroup(gl_panelDibuix.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelDibuix.createSequentialGroup()
							.addContainerGap()
							.addComponent(this.drawnPanel, GroupLayout.DEFAULT_SIZE, 638, Short.MAX_VALUE))
						.addGroup(gl_panelDibuix.createSequentialGroup()
							.addGap(42)
							.addComponent(this.proportionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addGap(18)
							.addComponent(this.positionPanel, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
							.addGap(18)
							.addComponent(this.flipPanel, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
							.addGap(18)
							.addGroup(gl_panelDibuix.createParallelGroup(Alignment.LEADING)
								.addComponent(this.btnExportPNG)
								.addComponent(this.btnExportFlippedSvc, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))))
					.addContainerGap())
		);
		gl_panelDibuix.setVerticalGroup(
			gl_panelDibuix.createParallelGroup(Alignment.TRAILING)
				.addGroup(gl_panelDibuix.createSequentialGroup()
					.addContainerGap()
					.addComponent(this.drawnPanel, GroupLayout.DEFAULT_SIZE, 461, Short.MAX_VALUE)
					.addGroup(gl_panelDibuix.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelDibuix.createSequentialGroup()
							.addGap(18)
							.addGroup(gl_panelDibuix.createParallelGroup(Alignment.LEADING)
								.addComponent(this.proportionPanel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.positionPanel, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
								.addComponent(this.flipPanel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addGap(27))
						.addGroup(Alignment.TRAILING, gl_panelDibuix.createSequentialGroup()
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(this.btnExportPNG, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(this.btnExportFlippedSvc, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
							.addGap(12))))
		);
		
		// The initial selections are Center position and Adapt to the Frame, which together match
		// drawnPanel in AUTO_SCALE mode.
		this.rdbtnCenterPosition = new JRadioButton("Center position");
		this.rdbtnCenterPosition.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				rdbtnCentrarCentreActionPerformed(event);
			}
		});
		this.rdbtnCenterPosition.setSelected(true);
		
		this.rdbtnCornerPosition = new JRadioButton("Corner position");
		this.rdbtnCornerPosition.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				rdbtnCentrarOrigenActionPerformed(event);
			}
		});
		
		this.rdbtnAdaptToFrame = new JRadioButton("Adapt to the Frame");
		this.rdbtnAdaptToFrame.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				rdbtnAdaptarFinestraActionPerformed(event);
			}
		});
		this.rdbtnAdaptToFrame.setSelected(true);
		
		this.rdbtnResize = new JRadioButton("Scale");
		this.rdbtnResize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				rdbtnEscalarActionPerformed(event);
			}
		});
		
		// Position buttons start disabled, matching Adapt to the Frame; choosing Scale or changing
		// the spinner enables them.
		this.rdbtnCenterPosition.setEnabled(false);
		this.rdbtnCornerPosition.setEnabled(false);
		
		// Each ButtonGroup keeps exactly one choice selected in its pair, one group for scaling
		// and one for position.
		ButtonGroup groupProporcio = new ButtonGroup();
		groupProporcio.add(this.rdbtnAdaptToFrame);
		groupProporcio.add(this.rdbtnResize);
		
		ButtonGroup groupPosicio = new ButtonGroup();
		groupPosicio.add(this.rdbtnCenterPosition);
		groupPosicio.add(this.rdbtnCornerPosition);
		
		GroupLayout gl_panelPosicio = new GroupLayout(this.positionPanel);
		gl_panelPosicio.setHorizontalGroup(
			gl_panelPosicio.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelPosicio.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_panelPosicio.createParallelGroup(Alignment.LEADING)
						.addComponent(this.rdbtnCenterPosition)
						.addComponent(this.rdbtnCornerPosition))
					.addContainerGap(71, Short.MAX_VALUE))
		);
		gl_panelPosicio.setVerticalGroup(
			gl_panelPosicio.createParallelGroup(Alignment.TRAILING)
				.addGroup(Alignment.LEADING, gl_panelPosicio.createSequentialGroup()
					.addContainerGap()
					.addComponent(this.rdbtnCenterPosition)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(this.rdbtnCornerPosition)
					.addContainerGap(12, Short.MAX_VALUE))
		);
		this.positionPanel.setLayout(gl_panelPosicio);

		// The listener is added before the model is replaced, so spinnerEscalarStateChanged
		// receives changes from the new model.
		this.spinnerResize = new JSpinner();
		this.spinnerResize.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				spinnerEscalarStateChanged(event);
			}
		});
		// The spinner starts at 0, cannot go below 0, has no upper bound and steps by 10.
		this.spinnerResize.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(10)));
		
		GroupLayout gl_panelProporcio = new GroupLayout(this.proportionPanel);
		gl_panelProporcio.setHorizontalGroup(
			gl_panelProporcio.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelProporcio.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_panelProporcio.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelProporcio.createSequentialGroup()
							.addComponent(this.rdbtnResize)
							.addGap(31)
							.addComponent(this.spinnerResize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addComponent(this.rdbtnAdaptToFrame))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		gl_panelProporcio.setVerticalGroup(
			gl_panelProporcio.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelProporcio.createSequentialGroup()
					.addContainerGap()
					.addComponent(this.rdbtnAdaptToFrame)
					.addGap(4)
					.addGroup(gl_panelProporcio.createParallelGroup(Alignment.BASELINE)
						.addComponent(this.spinnerResize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(this.rdbtnResize))
					.addContainerGap())
		);
		this.proportionPanel.setLayout(gl_panelProporcio);
		// The Drawing tab layout is installed last, after all the panels it positions have their
		// own layouts.
		this.drawPanel.setLayout(gl_panelDibuix);
	}
}
