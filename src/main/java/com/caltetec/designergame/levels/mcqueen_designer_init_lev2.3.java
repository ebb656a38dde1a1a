package com.caltetec.designergame.levels;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.ArrayList;
import java.util.Random;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Places decorative track elements beside the race track, on its left and
 * right sides, and hides those elements that collide with the track.
 */
public class mcqueen_designer_init_lev2
{

    /**
     * Must be assigned before either method runs; both call rand.nextInt(5) on it and would throw
     * NullPointerException while it is still null.
     */
    public static Random rand;
    /**
     * Neither method reads this field, because each one's parameter of the same name hides it.
     */
    public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<>();
    /**
     * Both methods append here and never clear it, so repeated calls keep adding elements. The
     * collision pass below requires this list to line up by index with collision_AtrezzoOnTrack.
     */
    public static ArrayList<mcqueen_designer_animated_part> raceTrack_AtrezzoOnTrack = new ArrayList<>();
     public static ArrayList<Shape> collision_AtrezzoOnTrack = new ArrayList<>();
    public static ArrayList<Shape> collision_Track = new ArrayList<>();
    public static String Designer_path="images/mcqueen/designer/";

  public static BitmapTextureAtlas Designer_Parts_textureatlas =
                    new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

/**
 * Places decoration on every fourth track line: first 185 units out along the segment's
 * perpendicular, then 65 units out on the opposite side. It then hides any placed element that
 * collides with a track shape. An empty line list places nothing, and only the textures are
 * loaded.
 */
public static void create_track_elements_left(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity){
    
    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,Designer_path+ "terrain/cono0.png", 362, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element1 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"terrain/cono1.png", 394, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element2 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant1.png", 425, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element3 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant2.png", 456, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element4 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant3.png", 487, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element5 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant4.png", 518, 151, 1, 1, cActivity);
 
    int indicator_counter=0;
    int max_indicator_counter=0;
    float angle;
    double m;
    
            
    double cx,cy;
    for (Line curr_Line : track_raceTrack_MapLine) {
        if( indicator_counter==max_indicator_counter){
            angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
            curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            // Copies into locals so the nudges below never change the Line itself.
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            
            // nudge equal coordinates so the slope below never divides by zero
            if (x1 == x2) {
                
                x2++;
                
            }

            if (y1 == y2) {
                
                y2++;
                
            }

            if (x1 == y1) {
                
                y1++;
                
            }

            if (x2 == y2) {
                
                y2++;
                
            }

            if (x1 == y2) {
                
                y2++;
                
            }

            if (x2 == y1) {
                
                y1++;
                
            }
            max_indicator_counter=3;
            indicator_counter=0;
            // offset the point perpendicular to the segment
             if (angle < 0) {
                    
                    // Both operands are float, so a zero divisor gives infinity or NaN rather than
                    // an exception. (x2-x1)/(y1-y2) is the negative reciprocal of the segment's
                    // slope, so it is the slope of the perpendicular.
                    m = (x2- x1) / (y1- y2);
                    // (1, m)/sqrt(1+m²) has length 1, so the point lies exactly 185 from (x1, y1).
                    // Example: (10,20) to (14,23) gives m = -4/3 and sqrt(1+m²) = 5/3, so the
                    // offset is (111, -148), which has length 185.
                    cx = x1+185 / Math.sqrt(1 + Math.pow(m, 2.0));
                    cy = y1+185 * m / Math.sqrt(1 + Math.pow(m, 2.0));
                
                
                
             }else{
                 m = (x2- x1) / (y1- y2);
                    cx = x1 - (185 / Math.sqrt(1 + Math.pow(m, 2.0)));
                    cy = y1 - (185 * m / Math.sqrt(1 + Math.pow(m, 2.0)));
             }
               mcqueen_designer_animated_part item ;
               
            // nextInt(5) returns 0 to 4, so default never runs. It is there only so that item is
            // definitely assigned before its use below.
            switch(rand.nextInt(5)){
                // Every case centres the element using element1's width and height, whichever
                // texture it draws.
                case 0: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element1, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 1: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 2: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element3, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 3: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element4, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 4: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element5, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                default: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
            }
            
             item.setVisible(true);
             // AndEngine's attachChild refuses an entity that already has a parent, so the element
             // is detached first.
             item.detachSelf();
             mcqueen_game_commons.gEngine.getScene().attachChild(item);
             // Re-sorts by z-index after each attach so the new element is drawn in order with
             // what is already in the scene.
             mcqueen_game_commons.gEngine.getScene().sortChildren();
            /*
            * add to UNDER car collition list
            */
             raceTrack_AtrezzoOnTrack.add(item);
             
            
        }else{
            indicator_counter++;
        }
    }
      
    
    
    for (Line curr_Line : track_raceTrack_MapLine) {
        if( indicator_counter==max_indicator_counter){
        
            angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
            curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
                        
            if (x1 == x2) {
                
                x2++;
                
            }

            if (y1 == y2) {
                
                y2++;
                
            }

            if (x1 == y1) {
                
                y1++;
                
            }

            if (x2 == y2) {
                
                y2++;
                
            }

            if (x1 == y2) {
                
                y2++;
                
            }

            if (x2 == y1) {
                
                y1++;
                
            }
            
            max_indicator_counter=3;
            indicator_counter=0;
                
             // The signs are the reverse of the first loop's, so the 65-unit point lands on the
             // other side of (x1, y1) from the 185-unit point.
             if (angle < 0) {
                m = (x2- x1) / (y1- y2);
                // Same unit perpendicular as above, scaled to 65. For the (10,20) to (14,23)
                // example the offset is (39, -52).
                cx= x1 - (65 / Math.sqrt(1 + Math.pow(m, 2.0)));
                cy= y1 - (65 * m / Math.sqrt(1 + Math.pow(m, 2.0)));
                
             }else{
                 m = (x2- x1) / (y1 - y2);
                    cx = x1+  65 / Math.sqrt(1 + Math.pow(m, 2.0));
                    cy = y1+ 65 * m / Math.sqrt(1 + Math.pow(m, 2.0));
             }
               mcqueen_designer_animated_part item ;
               
            switch(rand.nextInt(5)){
                case 0: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element1, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 1: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 2: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element3, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 3: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element4, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 4: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element5, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                default: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
            }
            
             item.setVisible(true);
              item.detachSelf();
             mcqueen_game_commons.gEngine.getScene().attachChild(item);
             mcqueen_game_commons.gEngine.getScene().sortChildren();
            /*
            * add to UNDER car collition list
            */
             raceTrack_AtrezzoOnTrack.add(item);
             
            
        }else{
            indicator_counter++;
        }
    }
    
    // hide elements that overlap the track
    for (Shape sprite1 : collision_Track) {
            // Checks every track shape against every decoration shape, including those from
            // earlier calls, because the lists are static.
            for (Shape sprite2 : collision_AtrezzoOnTrack) {
                if (sprite1.collidesWith(sprite2)) {
                    // indexOf finds the first equal entry. The element it hides is the one at that
                    // same index in raceTrack_AtrezzoOnTrack, so the two lists must be filled in
                    // the same order and have the same length.
                    int idx=collision_AtrezzoOnTrack.indexOf(sprite2);
                     // Only hidden. The element stays attached to the scene and stays in the list.
                     raceTrack_AtrezzoOnTrack.get(idx).setVisible(false);
                }
            }

            } 

}

/**
 * Mirror of create_track_elements_left: the same textures, spacing and collision pass, with the
 * angle test inverted. The 185-unit and 65-unit elements therefore land on the opposite sides from
 * the left variant.
 */
public static void create_track_elements_right(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity){
    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,Designer_path+ "terrain/cono0.png", 362, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element1 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"terrain/cono1.png", 394, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element2 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant1.png", 425, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element3 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant2.png", 456, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element4 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant3.png", 487, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element5 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant4.png", 518, 151, 1, 1, cActivity);
 
    int indicator_counter=0;
    int max_indicator_counter=0;
    float angle;
    double m;
     
    double cx,cy;
    for (Line curr_Line : track_raceTrack_MapLine) {
        if( indicator_counter==max_indicator_counter){
            angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
            curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            
            if (x1 == x2) {
                
                x2++;
                
            }

            if (y1 == y2) {
                
                y2++;
                
            }

            if (x1 == y1) {
                
                y1++;
                
            }

            if (x2 == y2) {
                
                y2++;
                
            }

            if (x1 == y2) {
                
                y2++;
                
            }

            if (x2 == y1) {
                
                y1++;
                
            }
            max_indicator_counter=3;
            indicator_counter=0;
            // The sign choice is the reverse of the left variant's first loop; the distance and
            // perpendicular are the same.
            if (angle >= 0) {
                m = (x2- x1) / (y1- y2);
                    cx = x1+  185 / Math.sqrt(1 + Math.pow(m, 2.0));
                    cy = y1+ 185 * m / Math.sqrt(1 + Math.pow(m, 2.0));
                
             }else{
                 m = (x2- x1) / (y1 - y2);
                    cx = x1 - (185 / Math.sqrt(1 + Math.pow(m, 2.0)));
                    cy = y1 - (185 * m / Math.sqrt(1 + Math.pow(m, 2.0)));
             }
              mcqueen_designer_animated_part item ;
              
            switch(rand.nextInt(5)){
                case 0: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element1, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 1: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 2: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element3, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 3: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element4, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 4: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element5, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                default: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
            }
            
             item.setVisible(true);

             item.detachSelf();
             mcqueen_game_commons.gEngine.getScene().attachChild(item);
             mcqueen_game_commons.gEngine.getScene().sortChildren();
            /*
            * add to UNDER car collition list
            */
             raceTrack_AtrezzoOnTrack.add(item);
             
            
        }else{
            indicator_counter++;
        }
    }
      
    
    
    // Continues with the counters left by the loop above, as in the left variant.
    for (Line curr_Line : track_raceTrack_MapLine) {
        if( indicator_counter==max_indicator_counter){
        
            angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
            curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
                
            if (x1 == x2) {
                
                x2++;
                
            }

            if (y1 == y2) {
                
                y2++;
                
            }

            if (x1 == y1) {
                
                y1++;
                
            }

            if (x2 == y2) {
                
                y2++;
                
            }

            if (x1 == y2) {
                
                y2++;
                
            }

            if (x2 == y1) {
                
                y1++;
                
            }
            
            max_indicator_counter=3;
            indicator_counter=0;
                
             // The sign choice is the reverse of the loop above, placing the 65-unit element on
             // the opposite side of the segment.
             if (angle >= 0) {
                m = (x2- x1) / (y1- y2);
                cx= x1 - (65 / Math.sqrt(1 + Math.pow(m, 2.0)));
                cy= y1 - (65 * m / Math.sqrt(1 + Math.pow(m, 2.0)));
                
             }else{
                 m = (x2- x1) / (y1 - y2);
                    cx = x1+ 65 / Math.sqrt(1 + Math.pow(m, 2.0));
                    cy = y1+ 65 * m / Math.sqrt(1 + Math.pow(m, 2.0));
             }
               mcqueen_designer_animated_part item ;
            switch(rand.nextInt(5)){
                case 0: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element1, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 1: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 2: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element3, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 3: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element4, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 4: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element5, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                default: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
            }
            
             item.setVisible(true);

             item.detachSelf();
             mcqueen_game_commons.gEngine.getScene().attachChild(item);
             mcqueen_game_commons.gEngine.getScene().sortChildren();
            /*
            * add to UNDER car collition list
            */
             raceTrack_AtrezzoOnTrack.add(item);
             
            
        }else{
            indicator_counter++;
        }
    }

    // hide elements that overlap the track
    for (Shape sprite1 : collision_Track) {
            for (Shape sprite2 : collision_AtrezzoOnTrack) {
                if (sprite1.collidesWith(sprite2)) {
                    // As in the left variant, this relies on the two static lists being
                    // index-aligned. An index past the end of raceTrack_AtrezzoOnTrack throws
                    // IndexOutOfBoundsException.
                    int idx=collision_AtrezzoOnTrack.indexOf(sprite2);
                     raceTrack_AtrezzoOnTrack.get(idx).setVisible(false);
                }
            }

            } 
}

}
