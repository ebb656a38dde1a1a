package com.caltetec.designergame.racemap;

import android.content.res.AssetManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.LayoutGameActivity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class mcqueen_progressbar_designer_racemap4_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

// ===========================================================
// FUNCTIONS
// ===========================================================
	
	
    // Reads race track points from an XML asset and joins them into a closed contour of Line entities.
    // Returns null when the asset cannot be opened.
    public ArrayList<Line> create_track_from_XML(String asset_path,String tag_keyname,String tag_keyname_line)
    {
	    ArrayList<Line> temp_track_raceTrack_MapLine = new ArrayList<Line>();
	    Vector2 FirstPoint = null;
	    Vector2 SecondPoint = null;
	    Vector2 CurrentPoint = null;
	    Vector2 LastPoint = null;

	    Line lineMap;		
		
		AssetManager assetManager = getAssets();

		InputStream stream = null;
		try {
			stream = assetManager.open(asset_path);
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		if (stream != null) { // if the xml file found
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setValidating(false);
			dbf.setIgnoringComments(false);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setNamespaceAware(true);

			DocumentBuilder db = null;
			try {
				db = dbf.newDocumentBuilder();
			} catch (ParserConfigurationException e1) {
				e1.printStackTrace();
			}
			Document document = null;
			try {
				document = db.parse(stream);
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			Element root = document.getDocumentElement();
			// running the root node
			
				NodeList deadNodeList = root.getElementsByTagName(tag_keyname);
				// Zero or several track elements give an empty list rather than null.
				if (deadNodeList.getLength() == 1) { // only when there is exactly one track element
					Element carElement = (Element) deadNodeList.item(0);
					// get max
					int max = Integer.parseInt(carElement.getAttribute("max"));
					// max is only checked to be positive. The point count comes from the child
					// elements.
					if (max > 0) { // if max>0
						NodeList entitiesItemsNodList = carElement
								.getElementsByTagName(tag_keyname_line);

						int numEntities = entitiesItemsNodList.getLength();
					
						for (int idx = 0; idx < numEntities; idx++) {
							Element entityElement = (Element) entitiesItemsNodList
									.item(idx);

							// the id is parsed but not used
							Integer.parseInt(entityElement
									.getAttribute("id"));

							float LineX_start = Float
									.parseFloat(entityElement
											.getAttribute("x1"));

							float LineY_start = Float
									.parseFloat(entityElement
											.getAttribute("y1"));

							int LineType = Integer.parseInt(entityElement.getAttribute("tline"));
							
							// Only tline 0 adds a point. Elements of other types still advance
							// idx, so idx 0 and 1 mean element positions, not the first and second
							// contour points.
							switch (LineType)
							{
							case 0:
							// continue contour line
										if (idx==0)
										{
										// The contour needs its first two points at elements 0 and
										// 1. Both FirstPoint and LastPoint must be set before the
										// closing segment is built.
										FirstPoint = new Vector2(LineX_start,LineY_start);	
										}
										else if (idx==1)
										{
											SecondPoint = new Vector2(LineX_start,LineY_start);
											// The first segment waits for the second point because
											// a single point makes no line.
											lineMap = new Line(FirstPoint.x,FirstPoint.y,SecondPoint.x,SecondPoint.y);
											temp_track_raceTrack_MapLine.add(lineMap);
											Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+FirstPoint.x+" Y1:"+FirstPoint.y+" X2:"+SecondPoint.x+" LINE Y2:"+SecondPoint.y);
											LastPoint = SecondPoint;
										}
										else
										{
											CurrentPoint = new Vector2(LineX_start,LineY_start);
											lineMap = new Line(LastPoint.x,LastPoint.y,CurrentPoint.x,CurrentPoint.y);
											Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+CurrentPoint.x+" LINE Y2:"+CurrentPoint.y);
											temp_track_raceTrack_MapLine.add(lineMap);	
											// LastPoint carries the chain forward, so points are
											// joined in document order.
											LastPoint = CurrentPoint;
										}
							break;
							}
						}
						
						// close the contour back to the first point
						SecondPoint = new Vector2(FirstPoint.x,FirstPoint.y);
						// The closing segment makes N points give N lines. For example, points A,
						// B, C and D give AB, BC, CD and DA.
						lineMap = new Line(LastPoint.x,LastPoint.y,SecondPoint.x,SecondPoint.y);
						Log.d("RACETRACK LINE","RACETRACK LAST LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+SecondPoint.x+" LINE Y2:"+SecondPoint.y);
						temp_track_raceTrack_MapLine.add(lineMap);
					}
				}																	
		}
		else
		{
			// A null result marks a missing asset, while an empty list marks a file that gave no
			// track.
			temp_track_raceTrack_MapLine = null;
		}
        
	    return temp_track_raceTrack_MapLine;    	
    }    

}
