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

public class mcqueen_progressbar_designer_racemap2_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

    // Reads a race track's points from an XML asset and joins them into a closed loop of Line entities.
    public  ArrayList<Line> create_track_from_XML(String track,String tag_keyname,String tag_keyname_line)
    {
        ArrayList<Line> temp_track_raceTrack_MapLine = new ArrayList<>();

    	AssetManager assetManager = getAssets();
        InputStream stream = null;
        try {
        	stream = assetManager.open(track);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        if (stream !=null)
        {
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
                try {
                    document = db.parse(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (SAXException e) {
                e.printStackTrace();
            }


            Element root = document.getDocumentElement();

            Vector2 FirstPoint = null, LastPoint = null;

            NodeList deadNodeList = root.getElementsByTagName(tag_keyname);
            Element carElement;
            int numEntities,idx;

            // Points are read only when exactly one tag_keyname element exists and its "max"
            // attribute is above zero; otherwise the list stays empty.
            if (deadNodeList.getLength()==1)
            {
                carElement = (Element) deadNodeList.item(0);
                if (Integer.parseInt(carElement.getAttribute("max"))>0) {

                	Element entityElement;
                    float LineX_start,LineY_start;
                    int LineType;

                    // Descendants come back in document order, so the order of points in the file
                    // is the order in which they are joined.
                    NodeList entitiesItemsNodList = carElement.getElementsByTagName(tag_keyname_line);
                    numEntities = entitiesItemsNodList.getLength();
                    for (idx = 0; idx < numEntities; idx++) {
                        entityElement = (Element) entitiesItemsNodList.item(idx);
                        // A non-integer id throws NumberFormatException and stops the load.
                        Integer.parseInt(entityElement.getAttribute("id"));
                        LineX_start = Float.parseFloat(entityElement.getAttribute("x1"));
                        LineY_start = Float.parseFloat(entityElement.getAttribute("y1"));
                        LineType = Integer.parseInt(entityElement.getAttribute("tline"));

                        // Only points with tline 0 add segments; any other type is read and
                        // skipped.
                        switch(LineType)
                        {
                            case 0:
                            	// idx is the position in the node list, not a count of type-0
                            	// points, so the first and second entries of the file set the
                            	// start and the first segment.
                            	if (idx==0)
                            	{
                                    FirstPoint=new Vector2(LineX_start,LineY_start);
                            	}
                            	else
                            	if (idx==1)
                            	{
                                    Vector2 SecondPoint=new Vector2(LineX_start,LineY_start);
                                    Line lineMap = new Line(FirstPoint.x, FirstPoint.y, SecondPoint.x, SecondPoint.y);
                                    temp_track_raceTrack_MapLine.add(lineMap);
									Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+FirstPoint.x+" Y1:"+FirstPoint.y+ " X2:"+SecondPoint.x+" LINE Y2:"+SecondPoint.y);
                                    LastPoint=SecondPoint;
                            	}
                            	else
                            	{
                                    // Each later point extends the chain from the previous one.
                                    // For example, points A, B, C give A-B here and B-C, and then
                                    // C-A when the loop is closed, so n points give n lines.
                                    Vector2 CurrentPoint=new Vector2(LineX_start,LineY_start);
                                    Line lineMap = new Line(LastPoint.x, LastPoint.y, CurrentPoint.x, CurrentPoint.y);

	                                Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+ " X2:"+CurrentPoint.x+" LINE Y2:"+CurrentPoint.y);

                                    temp_track_raceTrack_MapLine.add(lineMap);
                                    LastPoint=CurrentPoint;
                            	}
                                break;
                            default:
                                break;
                        }
                    }
                    // Closing segment from the last point back to the first one.
                    Line  lineMap = new Line(LastPoint.x, LastPoint.y, FirstPoint.x, FirstPoint.y);

	                Log.d("RACETRACK LINE","RACETRACK LAST LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+ " X2:"+FirstPoint.x+" LINE Y2:"+FirstPoint.y);

                    temp_track_raceTrack_MapLine.add(lineMap);
                }
            }

        }
        else
        {
        	// Null is returned only when the asset cannot be opened; a file without a usable point
        	// list yields an empty list instead.
        	temp_track_raceTrack_MapLine = null;
        }


        return temp_track_raceTrack_MapLine;
    }


}
