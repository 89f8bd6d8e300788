/*
 * Produces a PDF report from the sections a caller has switched on: the constructor collects each
 * chosen section's content from the panel into a parameter map, adds section-header flags and the
 * tablet settings, compiles the JRXML template, fills it, writes the PDF to the destination path
 * and opens it with the desktop's default viewer. Construction is the whole operation.
 */
package Application;

import Presentation.ComposedViewPanel;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class ReportController {
	
	private ComposedViewPanel pare;
	/**
	 * Keys name report sections; a true value means the section goes into the report.
	 */
	private HashMap<String, Boolean> params;
	private HashMap<String, Object> data;
	private String fileDesti;
	
	public ReportController(HashMap<String, Boolean> params, ComposedViewPanel pare, String fileDesti) throws Exception {
		this.pare = pare;
		this.params = params;
		this.fileDesti = fileDesti;
		createReport();
	}
	
	private void createReport() throws Exception {
		
		data = new HashMap<String, Object>();
		prapareData();
		
		// The template path is relative, so it resolves against the process working directory.
		JasperReport jasperReport = JasperCompileManager.compileReport("src/Reports/OverviewReport.jrxml");
		// An empty data source is used because every value reaches the template through the
		// parameter map.
		JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, data, new JREmptyDataSource());
		JasperExportManager.exportReportToPdfFile(jasperPrint, fileDesti);
		
		try { 
		    File path = new File(fileDesti);
		    Desktop.getDesktop().open(path);
		} 
		catch(IOException ex){
		    ex.printStackTrace();
		    // The PDF is already written here; only opening it failed.
		    throw ex;
		}	
	}

	private void prapareData() {
		boolean headerIntro = false, headerDrawings = false, headerMeasures = false, headerCharts = false;
		
		Iterator<Map.Entry<String, Boolean>> it = params.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry<String, Boolean> pair = it.next();
	        
	        if (pair.getValue()) {
	        	data.put(pair.getKey(), pare.getDada(pair.getKey()));
	        	data.put(pair.getKey() + "Bool", true);
	        	
	        	// Substrings are checked in order, so a key holding both "file" and "Chart" raises
	        	// only the intro header, and a key matching none counts as a measure.
	        	if (pair.getKey().contains("file")) {
	        		headerIntro = true;
	        	} else if (pair.getKey().contains("Drawing")) {
	        		headerDrawings = true;
	        	} else if (pair.getKey().contains("Chart")) {
	        		headerCharts = true;
	        	} else {
	        		headerMeasures = true;
	        	}
	        	
	        } else {
	        	// Deselected sections still get a false flag so the template can hide them.
	        	data.put(pair.getKey() + "Bool", false);
	        }
	    }
	    
	    if (headerIntro) {
	    	data.put("introBool", true);
	    } else {
	    	data.put("introBool", false);
	    }
	    
	    if (headerDrawings) {
	    	data.put("drawingsHeaderBool", true);
	    } else {
	    	data.put("drawingsHeaderBool", false);
	    }
	    
	    if (headerCharts) {
	    	data.put("chartsHeaderBool", true);
	    } else {
	    	data.put("chartsHeaderBool", false);
	    }
	    
	    if (headerMeasures) {
	    	data.put("measuresHeaderBool", true);
	    } else {
	    	data.put("measuresHeaderBool", false);
	    }
	    
	    SettingsController settings = new SettingsController();
		String tabletPxDim = settings.getTabletPxDimensions();
		String tabletMmDim = settings.getTabletMmDimensions();
		String tabletMaxPressure = settings.getTabletMaxPressure();
		
		data.put("tabletPxDim", tabletPxDim);
		data.put("tabletMmDim", tabletMmDim);
		data.put("tabletMaxPressure", tabletMaxPressure);	    
	}
	
}
