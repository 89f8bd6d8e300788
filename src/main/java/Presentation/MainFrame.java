package Presentation;

import Application.FileReadingController;
import Application.SettingsController;

import Domain.svcData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Main window of the application. Its desktop holds an internal frame for every drawing of the
 * opened files, and the detail frames of those drawings.
 */
@SuppressWarnings("serial")
public class MainFrame extends JFrame {
	private JDesktopPane desktop;
	private JMenuBar menuBar;
	private JMenu mnFile;
	private JMenuItem mntmOpen;
	private JMenu mnSettings;
	private JMenuItem mntmTablet;
	private SettingsController settings = new SettingsController();

	public MainFrame() {
		initComponents();
	}

	//Adds an internal frame to the desktop of the window
	public void afegirFrame(JInternalFrame frame) {
		this.desktop.add(frame);
	}

	/**
	 * The chooser starts at the last folder a file was opened from, and the folder of the chosen
	 * file is kept for the next time.
	 */
	private void mntmOpenActionPerformed(ActionEvent event) {
		// getFileLocation gives the folder of the last opened file; given a null path,
		// JFileChooser starts in the user's default folder.
		JFileChooser chooser = new JFileChooser(this.settings.getFileLocation());
		FileNameExtensionFilter filter = new FileNameExtensionFilter("HandWriting Files (.svc)", "svc");
		chooser.setFileFilter(filter);
		chooser.setDialogTitle("Open a File");
		chooser.setMultiSelectionEnabled(false);
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			File file = chooser.getSelectedFile();
			// Saved before reading, so the folder is kept even when the file fails to open.
			this.settings.updateFileLocation(file.getParent());
			openFile(file);
		}
	}

	//Every drawing of the file is shown in its own internal frame
	private void openFile(File file) {
		// A read failure, such as a file with no rows ("The file is empty!"), shows its message
		// and opens no frame.
		try {
			ArrayList<svcData> drawings = new FileReadingController().getFileData(file.getPath());
			for (int i = 0; i < drawings.size(); i++) {
				ComposedViewPanel panel = new ComposedViewPanel(drawings.get(i), file.getName(), file.getParent(), this);
				// Resizable, closable, maximizable and iconifiable; drawings are numbered from 1.
				JInternalFrame frame = new JInternalFrame(file.getName() + " - Drawing " + (i + 1), true, true, true, true);
				frame.setContentPane(new JScrollPane(panel));
				// Each next frame moves 30 px right and down so earlier title bars stay visible:
				// the third drawing, i = 2, starts at (60, 60).
				frame.setBounds(30 * i, 30 * i, 1150, 750);
				frame.setVisible(true);
				afegirFrame(frame);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, e.getMessage(), "Warning", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}

	/**
	 * Shows the tablet values and saves them all when OK is pressed. The dimensions are written as
	 * "WxH".
	 */
	private void mntmTabletActionPerformed(ActionEvent event) {
		JTextField pxDimensions = new JTextField(this.settings.getTabletPxDimensions());
		JTextField mmDimensions = new JTextField(this.settings.getTabletMmDimensions());
		JTextField maxPressure = new JTextField(this.settings.getTabletMaxPressure());
		Object[] fields = {"Dimensions in pixels (WxH):", pxDimensions, "Dimensions in mm (WxH):", mmDimensions,
				"Maximum pressure:", maxPressure};
		// Cancel or closing saves nothing. On OK the three values are saved as typed, with no
		// check of the WxH form.
		if (JOptionPane.showConfirmDialog(this, fields, "Tablet Settings", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			this.settings.updateTabletPxDimensions(pxDimensions.getText());
			this.settings.updateTabletMmDimensions(mmDimensions.getText());
			this.settings.updateTabletMaxPressure(maxPressure.getText());
		}
	}

	private void initComponents() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 1200, 800);
		this.desktop = new JDesktopPane();
		// The desktop is the whole content pane, so internal frames can use the full window.
		setContentPane(this.desktop);

		this.menuBar = new JMenuBar();
		setJMenuBar(this.menuBar);

		this.mnFile = new JMenu("File");
		this.menuBar.add(this.mnFile);
		this.mntmOpen = new JMenuItem("Open SVC File...");
		this.mntmOpen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				mntmOpenActionPerformed(event);
			}
		});
		this.mnFile.add(this.mntmOpen);

		this.mnSettings = new JMenu("Settings");
		this.menuBar.add(this.mnSettings);
		this.mntmTablet = new JMenuItem("Tablet Settings...");
		this.mntmTablet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				mntmTabletActionPerformed(event);
			}
		});
		this.mnSettings.add(this.mntmTablet);
	}
}
