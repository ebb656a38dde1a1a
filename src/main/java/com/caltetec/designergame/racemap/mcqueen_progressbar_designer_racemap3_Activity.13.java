package com.caltetec.designergame.racemap;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity 
	            implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener 
{
	//Interstitial ad
    public InterstitialAd interstitial;
    private AdRequest adRequest;

	public volatile mcqueen_game_mediaplayerEx police_chase_sound,
			         				                  police_alert_sound,
			         				                  engine_sound1,
			         				                  brake_sound0,
			         				                  race_beep,
			         				                  jump, 
			         				                  lap, 
			         				                  win, 
			         				                  lose,
			         				                  skid,
			         				                  skid_end,
			         				                  crash,
			         				                  mcqueen_drowned,
			         				                  booster,
			         				                  high_speed_alert,
			         				                  crash_alert;
	public boolean isConnectedtoWIFIOn() 
	{
	    boolean isConnected_WifiOn = false;
	    ConnectivityManager connec =  (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Network types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types. Either one
	    // connected or still connecting counts as online.
	    if ( connec.getNetworkInfo(0).getState() == android.net.NetworkInfo.State.CONNECTED ||
	         connec.getNetworkInfo(0).getState() == android.net.NetworkInfo.State.CONNECTING ||
	         connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.CONNECTING ||
	         connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.CONNECTED ) 
	    {
	    	isConnected_WifiOn = true;
	    }
	    else if ( connec.getNetworkInfo(0).getState() != android.net.NetworkInfo.State.DISCONNECTED &&
	    	      connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.DISCONNECTED ) 
	    {
	    }
   return isConnected_WifiOn;
	}
	
	/**
	 * This makes a blocking HTTP request on the calling thread, waiting up to 5 s to connect.
	 * Android forbids network calls on the main thread, so this must run on a worker thread.
	 */
	public boolean ActiveInternetExists() 
	{
	
		 boolean ActiveInternetExists = false;
		 
		 try
		 {
	    URL url = new URL("http://www.google.com");        
	    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
	    urlc.setRequestProperty("User-Agent", "Android Application");
	    urlc.setRequestProperty("Connection", "close");
	    urlc.setConnectTimeout(1000 * 5); // milliseconds
	    urlc.connect();
	    // Only a plain 200 counts. Any other status, or any IOException, gives false.
	    if (urlc.getResponseCode() == 200)
	    { // Successful response
	    	ActiveInternetExists = true;
	    }  
		 }
		 catch (IOException e) 
		 {  
		  // Exception Occurs.  
		 }
		 
		 return ActiveInternetExists;
	}	
	/**
	 * Every sound field must be non-null here. Each one is stopped before it is released.
	 */
	private void release_all_sounds()
	{
		 police_chase_sound.stop();
		 police_chase_sound.release();
		 
		 police_alert_sound.stop();
		 police_alert_sound.release();
		 
		 engine_sound1.stop();
		 engine_sound1.release();

		 brake_sound0.stop();
		 brake_sound0.release();
				
		 race_beep.stop();
		 race_beep.release();
		 
		 jump.stop();
		 jump.release();
		 
		 lap.stop();
		 lap.release();
		 
		 win.stop();
		 win.release();
		 
		 lose.stop();
		 lose.release();
		 
		 skid.stop();
		 skid.release();
		 
		 skid_end.stop();
		 skid_end.release();
		 
		 crash.stop();
		 crash.release();
		 
		 mcqueen_drowned.stop();
		 mcqueen_drowned.release();
		 
		 booster.stop();
		 booster.release();
		 
		 high_speed_alert.stop();
		 high_speed_alert.release();
		 
		 crash_alert.stop();
		 crash_alert.release();	 		
	}
	/**
	 * This stays true from the moment a load starts until showAd displays an ad, so at most one
	 * load is ever pending.
	 */
	private boolean fetchingAdAndNotShownYet_flag;
	/**
	 * Returns true only when this call actually started a load. A pending load or a missing
	 * interstitial gives false.
	 */
	public boolean fetchAd()
	{
	    boolean fetchedAd_flag = false;
	    
	    if (fetchingAdAndNotShownYet_flag == false)
	    {
	        if(interstitial != null)
	        {
	            AdRequest adRequest = new AdRequest.Builder().build();
	            interstitial.loadAd(adRequest);
	            fetchedAd_flag = true;
	            fetchingAdAndNotShownYet_flag = true;
	        }
	    }	    
	    return fetchedAd_flag;
	}
	
	/**
	 * Returns true only if an ad was shown. A load is only started when requested and none is
	 * already pending.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag)
	{
	    boolean ShowedAndFetchedAd_flag = false;
	    
	    if(interstitial != null)
	    {
	        if (interstitial.isLoaded())
	        {
	            interstitial.show();
	            ShowedAndFetchedAd_flag = true;
	            fetchingAdAndNotShownYet_flag = false;
	        }
	        else if (initiateFetchAdIfNeeded_flag)
	        {
	            if (fetchingAdAndNotShownYet_flag == false)
	            {
	                fetchAd();
	            }
	        }
	    }	    
	    return ShowedAndFetchedAd_flag;
	}	
	@Override
    public void onClick(final mcqueen_racemap_button pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
	{

    }

	/**
	 * Builds a closed outline from the point list. Returns null only when the asset cannot be
	 * opened. Otherwise it returns a list, which stays empty if the container tag is not found
	 * exactly once or its "max" is not positive. Points A, B, C give lines A-B, B-C and C-A.
	 */
	public ArrayList<Line> create_track_from_XML(String asset_path, String tag_keyname, String tag_keyname_line)
	{
		ArrayList<Line> temp_track_raceTrack_MapLine = new ArrayList<Line>();
		
		AssetManager assetManager = getAssets();
	    InputStream stream = null;
		try 
		{
			stream = assetManager.open(asset_path);
		} 
		catch (IOException e2) 
		{
			e2.printStackTrace();
		}
		if(stream != null)
		{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    	dbf.setValidating(false);
    	dbf.setIgnoringComments(false);
    	dbf.setIgnoringElementContentWhitespace(true);    
    	dbf.setNamespaceAware(true);
    
		DocumentBuilder db = null;
		try 
		{
			db = dbf.newDocumentBuilder();
		} 
		catch (ParserConfigurationException e1) 
		{
			e1.printStackTrace();
		}
	
		Document document = null;
		try
		{
		  
		  document = db.parse(stream);		    
		}
		catch(IOException e)
		{
		  e.printStackTrace();
		}
		catch (SAXException e) 
		{
		  e.printStackTrace();
		}
	    Element root = document.getDocumentElement();
	    Vector2 FirstPoint = null;
	    Vector2 LastPoint = null;
	    
	    NodeList deadNodeList = root.getElementsByTagName(tag_keyname);

	    int numItems = 0;
	    // Zero or several matching container elements are both treated as no track.
	    if (deadNodeList.getLength() == 1)
	    {
	    	Element carElement = (Element) deadNodeList.item(0);
    	    	
	    	// "max" only gates whether any lines are built. The line count comes from the number
	    	// of child elements found.
	    	numItems  = Integer.parseInt(carElement.getAttribute("max"));
	    	if(numItems > 0)
	    	{
		 	    NodeList itemsNodList = carElement.getElementsByTagName(tag_keyname_line);
		 	    
		 	    int numEntities = itemsNodList.getLength();
		 	    float LineX_start;
		 	    float LineY_start;
		 	    int LineType = -1;
		 	    for (int idx = 0; idx < numEntities; idx++)
		 	    {
		 	    	Element entityElement = (Element) itemsNodList.item(idx);
	
		 	    	Integer.parseInt(entityElement.getAttribute("id"));
		 	    	LineX_start = Float.parseFloat( entityElement.getAttribute("x1"));
		 	    	LineY_start = Float.parseFloat( entityElement.getAttribute("y1"));
		 	    	// Only entries with tline 0 add a point. Other types are skipped, but they
		 	    	// still occupy an index.
		 	    	LineType    = Integer.parseInt( entityElement.getAttribute("tline"));
		 	    
		 	    	switch  (LineType)
		 	    	{
		 	    		case 0:
		 	    		{
		 	    			// Which point is which depends on the entry's position, not its "id".
		 	    			// The first entry must be type 0, because it is the only place
		 	    			// FirstPoint is set.
		 	    			if (idx == 0)
		 	    			{
		 	    				FirstPoint = new Vector2(LineX_start, LineY_start);
		 	    			}
		 	    			else if (idx == 1)
		 	    			{
		 	    				Vector2 SecondPoint = new Vector2(LineX_start, LineY_start);
				 	    		Line lineMap = new Line (FirstPoint.x, FirstPoint.y, SecondPoint.x, SecondPoint.y);
				 	    		temp_track_raceTrack_MapLine.add(lineMap);
				 	    		Log.d("RACETRACK LINE", "RACETRACK LINE ID:" + idx +" LINE X1:" + FirstPoint.x +" Y1:" +FirstPoint.y +" X2:" + SecondPoint.x +" LINE Y2:" +SecondPoint.y);
				 	    		LastPoint = SecondPoint;
		 	    			}
		 	    		
		 	    			else
		 	    			{
		 	    				// Each later point joins the previous one, so the entries'
		 	    				// document order is the drawing order.
		 	    				Vector2 CurrentPoint = new Vector2(LineX_start, LineY_start);
				 	    		Line lineMap = new Line (LastPoint.x, LastPoint.y, CurrentPoint.x, CurrentPoint.y);
				 	    		Log.d("RACETRACK LINE", "RACETRACK LINE ID:" + idx +" LINE X1:" + LastPoint.x +" Y1:" +LastPoint.y +" X2:" + CurrentPoint.x +" LINE Y2:" +CurrentPoint.y);
				 	    		temp_track_raceTrack_MapLine.add(lineMap);
				 	    		LastPoint = CurrentPoint;
		 	    			}				 	    		
			 	    		break;
		 	    		}//case 0
		 	    	}//switch  (LineType)
		 	    }//for (int idx = 0; idx < numEntities;
		 	   // closing line back to the first point
		 	   Line lineMap = new Line (LastPoint.x, LastPoint.y, FirstPoint.x, FirstPoint.y);
		 	   // At least two type-0 entries are needed here, since LastPoint is first set at
		 	   // index 1.
		 	   Log.d("RACETRACK LINE", "RACETRACK LAST LINE X1:" + LastPoint.x +" Y1:" +LastPoint.y +" X2:" + FirstPoint.x +" LINE Y2:" +FirstPoint.y);
	 	    		temp_track_raceTrack_MapLine.add(lineMap);
	 	    		
	    		}//if(numItems>0)
	    	}//if (deadNodeList.getLength() == 1)
		}
		else
		{
			temp_track_raceTrack_MapLine = null;
		}
		return temp_track_raceTrack_MapLine;
	}
}
