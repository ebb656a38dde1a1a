/*
 * SAX handler that turns an SVG map into terrain lines. Known SVG and metadata tags are passed
 * over, and any other start tag throws, which aborts the parse. Each path's d attribute is split
 * into numbers. For paths whose style lacks #ff0000, consecutive points are scaled and added as
 * lines to LongMapMainGame's LevelController, or to LevelControllerL when the running instance is
 * a LongMapMainGameL.
 */
package com.talsaBex;

import org.andengine.util.SAXUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MapLoader extends DefaultHandler {
	
	private LevelController levelController;
	private LongMapMainGame gameLogicController;
	
	private final StringBuilder mStringBuilder = new StringBuilder();
	/**
	 * Map units are multiplied by this before lines are added, so a point at (1, 2) lands at (20,
	 * 40).
	 */
	private int multiplier = 20;
	private boolean mInLine;
	private boolean mInLevel;
	
	public LevelController getLevelController() {
		return levelController;
	}

	public LongMapMainGame getGameLogicController() {
		return gameLogicController;
	}
	
	@Override
	public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) throws SAXException {
								
		// With a namespace-aware parser, localName has no prefix. The empty branches accept a tag
		// and do nothing with it.
		if (localName.equals("svg")){
			
		}
		else if (localName.equals("defs")){
			
		}
		else if (localName.equals("sodipodi:namedview") || localName.equals("namedview")){
			
		}
		else if (localName.equals("metadata")){
			
		}
		else if (localName.equals("rdf:RDF") || localName.equals("RDF")){
			
		}
		else if (localName.equals("cc:Work") || localName.equals("Work")){
			
		}			
		else if (localName.equals("dc:format") || localName.equals("format")){
			
		}
		else if (localName.equals("dc:type")){
			
		}
		else if (localName.equals("grid") || localName.equals("type")){
			
		}
		else if (localName.equals("dc:title") || localName.equals("title")){
			
		}
		else if (localName.equals("g")){
			
		}
		
		else if (localName.equals("path")){
		
				// getAttributeOrThrow throws when style or d is missing, so a path lacking either
				// fails the whole parse.
				if (SAXUtils.getAttributeOrThrow(attributes,"style").contains("#ff0000")) {
					String points = SAXUtils.getAttributeOrThrow(attributes,"d");
					
					String [] parseado = points.split("[LCAzMm ,]+");
					
					float[] dataPoints = new float[parseado.length];
					for (int i = 0; i < parseado.length; i++) {
						try {
							dataPoints[i] = Float.valueOf(parseado[i].trim());
						} catch (NumberFormatException nfe) {System.out.println("NumberFormatException: " + nfe.getMessage());};
					}
					
								
				}else {
					
				//every other path becomes a chain of lines
					String points = SAXUtils.getAttributeOrThrow(attributes,"d");
					
					// A d that begins with a command letter leaves an empty first token, which
					// fails to parse and stays 0, so point data starts at index 1. For "M 1,2 L
					// 3,4" the array is [0, 1, 2, 3, 4], and the loop adds one line from (20, 40)
					// to (60, 80).
					String [] parseado = points.split("[LzCMm ,]+");


					// A token that is not a number, such as a command letter outside the split
					// pattern, prints a message and leaves its slot at 0.
					float[] dataPoints = new float[parseado.length];
					for (int i = 0; i < parseado.length; i++) {
						try {
							dataPoints[i] = Float.valueOf(parseado[i].trim());
						} catch (NumberFormatException nfe) {System.out.println("NumberFormatException: " + nfe.getMessage());};
					}
					
					// Handed back by getLevelController; null in the LongMapMainGameL variant, which has none.
					levelController = LongMapMainGame.getInstance().levelController;
					// Each step of 2 joins consecutive points, and the bound keeps i+4 inside the
					// array.
					// The LongMapMainGameL variant builds its terrain with its own LevelControllerL.
					for (int i = 0; i < dataPoints.length-4; i += 2){
						if (LongMapMainGame.getInstance() instanceof LongMapMainGameL) {
							((LongMapMainGameL) LongMapMainGame.getInstance()).levelControllerL.addLine(dataPoints[i+1]*multiplier,dataPoints[i+2]*multiplier,dataPoints[i+3]*multiplier,dataPoints[i+4]*multiplier, 1, LongMapMainGame.getInstance().levelScene);
						} else
						LongMapMainGame.getInstance().levelController.addLine(dataPoints[i+1]*multiplier,dataPoints[i+2]*multiplier,dataPoints[i+3]*multiplier,dataPoints[i+4]*multiplier, 1, LongMapMainGame.getInstance().levelScene);
					}
							
						
				}
		}					
		else {
			// Any tag not listed above ends the parse, so a new SVG element type in a map must be
			// added here.
			throw new SAXException("Unexpected start tag: '" + localName + "'.");
		}

	}
	
	@Override
	public void characters(final char[] pCharacters, final int pStart, final int pLength) throws SAXException {
		this.mStringBuilder.append(pCharacters, pStart, pLength);
	}
	
	@Override
	public void endElement(final String uri, final String localName, final String name) throws SAXException {
		if(localName.equals("svg")){

		}
		else if(localName.equals("defs")){
			
		}
		else if (localName.equals("sodipodi:namedview")){
			
		}
		else if (localName.equals("metadata")){
			
		}
		else if (localName.equals("rdf:RDF")){
			
		}
		else if (localName.equals("cc:Work")){
			
		}
		else if (localName.equals("dc:format")){
			
		}
		else if (localName.equals("dc:type")){
			
		}
		else if (localName.equals("dc:title")){
			
		}
		else if (localName.equals("g")){
			
		}
		else if (localName.equals("path")){
		
		}
		

		// The buffer filled by characters is emptied after every end tag, so text never carries
		// from one element to the next.
		this.mStringBuilder.setLength(0);
	}
	
	
}
