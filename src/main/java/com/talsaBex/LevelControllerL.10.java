package com.talsaBex;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talsaBex.mapTools.LongMapAnchor;
import com.talsaBex.mapTools.LongMapCoinFuelAnchor;
import com.talsaBex.mapTools.LongMapTerrainAnchor;
import com.talsaBex.mapTools.PointObj;
import com.talsaBex.mapTools.TrigonometryBasics;
import java.util.ArrayList;
import java.util.Random;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.MathUtils;

/**
 * Turns a chain of terrain segments, one addLine call at a time, into sprites, static Box2D bodies
 * and anchor lists. The flag state, the coin memory, the coin/fuel toggle and ymax carry over from
 * call to call, so the order of segments matters.
 */
public class LevelControllerL {
    private PhysicsWorld mPhysicsWorld;
    private LongMapMainGameL gameLogicController;
    Sprite StartFlag;
    Sprite EndFlag;
    public ArrayList<Line> DynamicLineMap;
    public ArrayList<LongMapAnchor> MapObjectAnchorArrayList;
    public ArrayList<LongMapTerrainAnchor> MapTerrainAnchorArrayList;
    public ArrayList<LongMapCoinFuelAnchor> MapCoinsFuelAnchorArrayList;
    public boolean start_point_found = false;
    public boolean end_point_found = false;
    public boolean LastTimeCoins = false;
    boolean CoinsFuelTrigger = false;
    /**
     * AndEngine argument order: density 0.5, elasticity 0, friction 4, not a sensor, category bits
     * 1, mask 3 (collides with categories 1 and 2), group 0.
     */
    final FixtureDef lineFixtureDef = PhysicsFactory.createFixtureDef(0.5f, 0.0f, 4, false, (short) 1,
                (short) 3, (short) 0);
    Sprite beam;
    Sprite support;
    double Valuea = 0.0d;
    double Valueb = 0.0d;
    double Valuec = 0.0d;
    double Valued = 0.0d;
    public float thetaFloat;
    double theta = 0.0d;
    /**
     * Smallest y seen so far; it starts at 10000, so points with larger y never change it.
     */
    public float ymax = 10000.0f;
    public int groundHeight = 5000;
    /**
     * Shared by every call and overwritten before each polygon body is built.
     */
    public Vector2[] vertices = new Vector2[3];
    public Random randomGenerator = new Random();
    
    /**
     * Adds one line segment to the map: places the flags, terrain, scenery objects, coin and fuel
     * anchors along the segment, and builds the matching static physics bodies and sprites.
     */
    public void addLine(final float x1, final float y1, final float x2, final float y2, final int lineWidth, final Scene level) {
        Line line = new Line(x1, y1, x2, y2);
        DynamicLineMap.add(line);
        
        boolean ElementWasAdded = false;
        Random rnd = new Random();
        int ObjLineCounter = 0;
        int DeepStoneLineCounter = 0;
        int BigForestLineCounter = 0;
        boolean BigDeepStones = false;
        int BigForest = 0;
        boolean AddSomeCoins = false;
        LongMapAnchor ForestAnchor = null;
        Line custom_line = new Line(x1, y1, x2, y2);
        float startX = custom_line.getX1();
        float startY = custom_line.getY1();
        int GrassValuePerLineW = 250;
        int GrassValuePerLineH = 120;
        int CoinValuePerLineW = 230;
        int SmallFrontObjectValuePerLineH = 200;
        int BigForestObjectValuePerLineH = 300;
        int SmallForestObjectValuePerLineH = 300;
        int SimpleDetailValuePerLineH = 200;
        boolean isLastLine = false;
        
        float LineWidth = MathUtils.distance(custom_line.getX1(), custom_line.getY1(), custom_line.getX2(), custom_line.getY2());
            
        double endX, endY;
        float LastLineX1 = 0, LastLineY1 = 0;
            
        boolean TreesOrBuildings = rnd.nextBoolean();
                
        //Check for flags
        if (!start_point_found) {
            // Only a result of 2 counts as a crossing, and its point is used. The flag is placed
            // once, 275 above that point, and later segments never move it.
            PointObj valueObj = TrigonometryBasics.intersect_point(
                gameLogicController.X1_LineStartFlag, gameLogicController.Y1_LineStartFlag, 
                gameLogicController.X2_LineStartFlag, gameLogicController.Y2_LineStartFlag,
                custom_line.getX1(), custom_line.getY1(), 
                custom_line.getX2(), custom_line.getY2());
            if (valueObj.result == 2){
                    start_point_found = true;
                    StartFlag.setPosition(valueObj.point.x,valueObj.point.y - 275f);
                    StartFlag.setVisible(true);
            }
        }
            
        if (!end_point_found) {
            PointObj valueObj = TrigonometryBasics.intersect_point(
                gameLogicController.X1_LineEndFlag, gameLogicController.Y1_LineEndFlag, 
                gameLogicController.X2_LineEndFlag, gameLogicController.Y2_LineEndFlag,
                custom_line.getX1(), custom_line.getY1(), 
                custom_line.getX2(), custom_line.getY2());
            if (valueObj.result == 2){
                    end_point_found = true;
                    EndFlag.setPosition(valueObj.point.x,valueObj.point.y - 275f);
                    EndFlag.setVisible(true);
            }
        }
            
        // Segments longer than 250 are cut into max_lines chunks of 250 each, and the remainder
        // joins the final chunk, which runs to (x2, y2). A length of 1100 gives 4 chunks: three of
        // 250 and a last one of 350. A segment of exactly 250 takes the single-piece path below.
        if(LineWidth > GrassValuePerLineW) {
            //=========BigLine SplitResult==================================================================
            
            //Affectations to manage big lines (> grass width)
            int max_lines = (int)(LineWidth / GrassValuePerLineW);
            
            // Thresholds by chunk count: 8 or more enables the large stones, 9 or more the type 4
            // forest, and 5 to 8 the case 1 forest counter.
            if(max_lines >= 8){
                    BigDeepStones = true;
            }
            
            // Coins need at least 5 chunks and are refused when the previous call added them, so
            // two consecutive segments never both carry coins.
            if(max_lines >= 9) {
                    BigForest = 2;
                    
                    if(!LastTimeCoins){
                            AddSomeCoins = true;
                    }
            } else if(max_lines >= 5) {
                    BigForest = 1;
                    
                    if(!LastTimeCoins){
                            AddSomeCoins = true;
                    }
                    
            } else if(max_lines >= 1) {
                    BigForest = 0;
            }
            
            //manage split lines
            for (int idx_line = 1; idx_line <= max_lines; idx_line++) {
                if(idx_line == max_lines){
                    isLastLine = true;
                    
                    endX = custom_line.getX2();
                    endY = custom_line.getY2();
                } else {
                    double dx = custom_line.getX2() - startX;
                    double dy = custom_line.getY2() - startY;
                    double dist = Math.sqrt(dx * dx + dy * dy);
                    // The direction is recomputed from the current chunk start each time, and
                    // chunk ends are rounded to whole pixels, so the rounding never drifts the
                    // split away from (x2, y2).
                    double ratio = GrassValuePerLineW / dist;

                    endX = Math.round(ratio * dx) + startX;
                    endY = Math.round(ratio * dy) + startY;
                    
                    // Holds the end of the latest non-final chunk, which becomes the start of the
                    // final chunk.
                    LastLineX1 = (float)endX;
                    LastLineY1 = (float)endY;
                }
                
                // Scenery goes only on interior chunks 2 through max_lines-2. A split of 3 or
                // fewer chunks gets none, and 4 chunks allow only chunk 2.
                if(idx_line > 1 && idx_line < max_lines-1){//==============================AddON LOTS OF ELEMENTS================================
                    
                    //Trees and buildings
                    if(TreesOrBuildings){
                        // Objects land on every other interior chunk: placed at counter 0, skipped
                        // at counter 1, and the tree-or-building choice is drawn again on each
                        // skip.
                        if(ObjLineCounter == 1){
                            ObjLineCounter = 0;
                            //Pick trees or buildings again
                            TreesOrBuildings = rnd.nextBoolean();
                        } else {
                            if(ObjLineCounter == 0){
                                // The anchor sits 200 out from the chunk end on the +90 degree
                                // side, then 350 along the chunk.
                                float TreesOrBuildingsLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180, (float)endX, (float)endY);
                                Vector2 TreesOrBuildingsNewEndLine1 =
                                        TrigonometryBasics.PointOnCircle(SmallFrontObjectValuePerLineH, 90 + TreesOrBuildingsLineAngle, new Vector2( (float)endX, (float)endY ));
                                
                                Vector2 TreesOrBuildingsNewEndLine2 =
                                        TrigonometryBasics.PointOnCircle(350, TreesOrBuildingsLineAngle, new Vector2( TreesOrBuildingsNewEndLine1.x, TreesOrBuildingsNewEndLine1.y ));
                                
                                LongMapAnchor BuildingTreeAnchor = new LongMapAnchor(new Vector2(TreesOrBuildingsNewEndLine2.x,
                                        TreesOrBuildingsNewEndLine2.y), TreesOrBuildingsLineAngle, 0, 0, 1, false);
                                MapObjectAnchorArrayList.add(BuildingTreeAnchor);
                                ElementWasAdded = true;
                            }
                            
                        ObjLineCounter++;
                        }
                    } else {
                        if(ObjLineCounter == 1){
                            ObjLineCounter = 0;
                            //Pick trees or buildings again
                            TreesOrBuildings = rnd.nextBoolean();
                        } else {
                            if(ObjLineCounter == 0){
                            // Same placement as the other branch; only the type argument differs,
                            // 0 here against 1 there.
                            float TreesOrBuildingsLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180, (float)endX, (float)endY);
                                Vector2 TreesOrBuildingsNewEndLine1 =
                                        TrigonometryBasics.PointOnCircle(SmallFrontObjectValuePerLineH, 90 + TreesOrBuildingsLineAngle, new Vector2( (float)endX, (float)endY ));
                                
                                Vector2 TreesOrBuildingsNewEndLine2 =
                                        TrigonometryBasics.PointOnCircle(350, TreesOrBuildingsLineAngle, new Vector2( TreesOrBuildingsNewEndLine1.x, TreesOrBuildingsNewEndLine1.y ));
                                
                                LongMapAnchor BuildingTreeAnchor = new LongMapAnchor(new Vector2(TreesOrBuildingsNewEndLine2.x,
                                        TreesOrBuildingsNewEndLine2.y), TreesOrBuildingsLineAngle, 0, 0, 0, false);
                                MapObjectAnchorArrayList.add(BuildingTreeAnchor);
                                ElementWasAdded = true;
                            }
                            
                            ObjLineCounter++;
                        }
                    }
                }
                
                if(idx_line > 1 && idx_line < max_lines-1){
                    
                    switch (BigForest) {
                    case 0:
                          break;
                    case 1:
                          if(BigForestLineCounter == 5) {
                                BigForestLineCounter = 0;
                                MapObjectAnchorArrayList.add(ForestAnchor);
                          } else {
                            if(BigForestLineCounter == 3){
					float BigForestLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180, (float)endX, (float)endY);
					Vector2 JointNewEndLine1 =
						TrigonometryBasics.PointOnCircle(SmallForestObjectValuePerLineH, 90 + BigForestLineAngle, new Vector2( (float)endX, (float)endY ));
						
					Vector2 JointNewEndLine2 =
						TrigonometryBasics.PointOnCircle(450, BigForestLineAngle, new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
                                                
                                        ForestAnchor = new LongMapAnchor(new Vector2(JointNewEndLine2.x, JointNewEndLine2.y),
                                                BigForestLineAngle, 0, 0, 5, false);
                            }
                            
                            BigForestLineCounter++;
                          }
                          break;
                    case 2:
                          // The counter cycles through ten interior chunks. The forest anchor is
                          // added on the fifth chunk of each cycle, 300 out and 500 along from
                          // that chunk's end.
                          if(BigForestLineCounter == 9) {
                                BigForestLineCounter = 0;
                          } else {
                            if(BigForestLineCounter == 4) {
					float BigForestLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180, (float)endX, (float)endY);
					Vector2 JointNewEndLine1 =
						TrigonometryBasics.PointOnCircle(BigForestObjectValuePerLineH, 90 + BigForestLineAngle, new Vector2( (float)endX, (float)endY ));
					
					Vector2 JointNewEndLine2 =
						TrigonometryBasics.PointOnCircle(500, BigForestLineAngle, new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
                                                
                                        ForestAnchor = new LongMapAnchor(new Vector2(JointNewEndLine2.x, JointNewEndLine2.y),
                                                BigForestLineAngle, 0, 0, 4, false);
                                        MapObjectAnchorArrayList.add(ForestAnchor);
                                        ElementWasAdded = true;
                            } 
                            
                            BigForestLineCounter++;
                            
                          }
                          break;
                    }//end of switch stmt
                    
                }
                
                //Create split line
                if(!isLastLine){
                    //Add the new smallest line
                    Line splitted_line = new Line(startX, startY, (float)endX, (float)endY);
                    
                    float currentLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180,
                            (float)endX, (float)endY);
 
                    Vector2 NewEndLine =
                        TrigonometryBasics.PointOnCircle(60, 90+currentLineAngle, new Vector2( startX, startY ));
                    
                    // One anchor per non-final chunk, 60 out from its start. Only the final
                    // chunk's anchor and the single-piece one get a length, the grass height 120,
                    // and a 1 where these pass 0.
                    LongMapTerrainAnchor SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(NewEndLine.x, NewEndLine.y),
                            TrigonometryBasics.getTargetAngle(startX, startY, 0, (float)endX, (float)endY),
                            0, 0, 0, 0, 360, 0, false);
                    MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
                    
                    // Stones use the -90 side, opposite to the trees, buildings and forest. With
                    // the large setting the cycle is six interior chunks, with a type 2 anchor 500
                    // along on the fourth. Otherwise the cycle is four chunks, with a type 3
                    // anchor 200 along on the second. Neither sets ElementWasAdded.
                    if(BigDeepStones){
                        
                            
                            if(idx_line > 1 && idx_line < max_lines-1) {
                                if(DeepStoneLineCounter == 5){
                                    DeepStoneLineCounter = 0;
                                } else {
                                    if(DeepStoneLineCounter == 3){
                                        float deepStoneLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180,
                                                (float)endX, (float)endY);
                                        Vector2 JointNewEndLine1 =
                                            TrigonometryBasics.PointOnCircle(60.0f, deepStoneLineAngle-90,
                                                    new Vector2( (float)endX, (float)endY ));
                                        
                                        Vector2 JointNewEndLine2 =
                                            TrigonometryBasics.PointOnCircle(500, deepStoneLineAngle,
                                                    new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
                                        LongMapAnchor DeepStoneAnchor = new LongMapAnchor(new Vector2(JointNewEndLine2.x, JointNewEndLine2.y),
                                                deepStoneLineAngle, 0, 0, 2, false);
                                        MapObjectAnchorArrayList.add(DeepStoneAnchor);
                                    }
                                    
                                    DeepStoneLineCounter++;
                                }
                            }
                            
                        
                    } else {
                        if(idx_line > 1 && idx_line < max_lines-1) {
                            if(DeepStoneLineCounter == 3){
                                DeepStoneLineCounter = 0;
                            } else {
                                if(DeepStoneLineCounter == 1){
                                    float deepStoneLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180,
                                                (float)endX, (float)endY);
                                        Vector2 JointNewEndLine1 =
                                            TrigonometryBasics.PointOnCircle(60.0f, deepStoneLineAngle-90,
                                                    new Vector2( (float)endX, (float)endY ));
                                        
                                        Vector2 JointNewEndLine2 =
                                            TrigonometryBasics.PointOnCircle(200, deepStoneLineAngle,
                                                    new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
                                        LongMapAnchor DeepStoneAnchor = new LongMapAnchor(new Vector2(JointNewEndLine2.x, JointNewEndLine2.y),
                                                deepStoneLineAngle, 0, 0, 3, false);
                                        MapObjectAnchorArrayList.add(DeepStoneAnchor);
                                }
                                
                                DeepStoneLineCounter++;
                            }
                        }
                    }
                        
                    // The next chunk starts at this chunk's rounded end, so the chunks join
                    // without gaps.
                    startX = splitted_line.getX2();
                    startY = splitted_line.getY2();
                } else {//Create last line
                    //Add the new smallest line
                    
                    if(LastLineX1 == 0 && LastLineY1 == 0){
                        LastLineX1 = custom_line.getX1();
                        LastLineY1 = custom_line.getY1();
                    }
                    
                    float LastSplittedLineWidth = (float)MathUtils.distance(LastLineX1, LastLineY1, x2, y2);
                    float currentLineAngle = TrigonometryBasics.getTargetAngle(LastLineX1, LastLineY1, 180, x2, y2);

                    Vector2 NewEndLine =
                        TrigonometryBasics.PointOnCircle(60, 90+currentLineAngle, new Vector2( LastLineX1, LastLineY1 ));
                    
                    LongMapTerrainAnchor SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(NewEndLine.x, NewEndLine.y),
                            TrigonometryBasics.getTargetAngle(LastLineX1, LastLineY1, 0, x2, y2), 0, 0, LastSplittedLineWidth,
                            GrassValuePerLineH, 360, 1, false);
                    MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
                }
            }
        } else {//=========SmallLine=========================================================
            float LastSplittedLineWidth = (float)MathUtils.distance(custom_line.getX1(), custom_line.getY1(), custom_line.getX2(), custom_line.getY2());
            float currentLineAngle = TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 180,
                    custom_line.getX2(), custom_line.getY2());

            Vector2 NewEndLine =
                TrigonometryBasics.PointOnCircle(60, 90+currentLineAngle, new Vector2( custom_line.getX1(), custom_line.getY1() ));
            
            LongMapTerrainAnchor SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(NewEndLine.x, NewEndLine.y),
                    TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 0,
                    custom_line.getX2(), custom_line.getY2()), 0, 0, LastSplittedLineWidth, GrassValuePerLineH, 360, 1, false);
            MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
        }
        
        // Stones and the case 1 forest do not set this flag, so the detail can appear beside them.
        // It sits 200 out from the segment start, then 150 back against the segment direction.
        if(!ElementWasAdded){
            //Add only a little detail
            float SimpleDetailLineAngle = TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 180,
                        custom_line.getX2(), custom_line.getY2());
            Vector2 SimpleDetailEndLine1 =
                TrigonometryBasics.PointOnCircle(SimpleDetailValuePerLineH, 90+SimpleDetailLineAngle,
                        new Vector2( custom_line.getX1(), custom_line.getY1() ));
            Vector2 SimpleDetailEndLine2 =
                TrigonometryBasics.PointOnCircle(150, 180+SimpleDetailLineAngle,
                        new Vector2( SimpleDetailEndLine1.x, SimpleDetailEndLine1.y ));
            
            LongMapAnchor SimpleDetailAnchor = new LongMapAnchor(new Vector2(SimpleDetailEndLine2.x, SimpleDetailEndLine2.y),
                    SimpleDetailLineAngle, 0, 0, 6, false);
            MapObjectAnchorArrayList.add(SimpleDetailAnchor);
        }
        
        if(AddSomeCoins){
            
            // Flipped once per coin-bearing segment and kept between calls, so coin groups and
            // fuel groups alternate. The first group is coins because the field starts false.
            if(CoinsFuelTrigger){
                CoinsFuelTrigger = false;
            } else {
                CoinsFuelTrigger = true;
            }
            
            Vector2 point1 = new Vector2(custom_line.getX1(), custom_line.getY1());
            Vector2 point2 = new Vector2(custom_line.getX2(), custom_line.getY2());
            float currentLineAngle = TrigonometryBasics.getTargetAngle(point1.x, point1.y, 180, point2.x, point2.y);
            Vector2 temppoint = new Vector2(custom_line.getX2(), custom_line.getY2());
            // nextInt(5)+2 is 2 to 6 and the loop is inclusive, so 3 to 7 anchors are placed. The
            // first lies 100 to 249 along from the segment end, the rest 115 apart, all 75 out on
            // the +90 side. For example, a first gap of 120 with numberCoins 2 gives offsets 120,
            // 235 and 350.
            int numberCoins = randomGenerator.nextInt(5)+2;

            for (int i = 0 ;i <= numberCoins; i++) {
                int tCoinValuePerLineW;
                if(i == 0){
                    tCoinValuePerLineW = randomGenerator.nextInt(150) + 100;//(100-249)
                } else {
                    tCoinValuePerLineW = CoinValuePerLineW/2;//half of standard width
                }
                Vector2 CoinNewEndLine1 =
                    TrigonometryBasics.PointOnCircle(tCoinValuePerLineW, currentLineAngle, new Vector2(temppoint.x, temppoint.y));
                Vector2 CoinNewEndLine2 =
                    TrigonometryBasics.PointOnCircle(75, 90+currentLineAngle, new Vector2( CoinNewEndLine1.x, CoinNewEndLine1.y ));

                if(CoinsFuelTrigger){//Coins
                    LongMapCoinFuelAnchor CoinDetailAnchor = new LongMapCoinFuelAnchor(new Vector2(CoinNewEndLine2.x, CoinNewEndLine2.y),
                            currentLineAngle, 0, 0, 0, false);
                    MapCoinsFuelAnchorArrayList.add(CoinDetailAnchor);
                } else {//Fuel
                    LongMapCoinFuelAnchor FuelDetailAnchor = new LongMapCoinFuelAnchor(new Vector2(CoinNewEndLine2.x, CoinNewEndLine2.y),
                            currentLineAngle, 0, 0, 1, false);
                    MapCoinsFuelAnchorArrayList.add(FuelDetailAnchor);
                }
                
                temppoint = CoinNewEndLine1;
            }
        }
        
        // Remembered so the next call can refuse coins.
        LastTimeCoins = AddSomeCoins;
        
        //######################Join two different terrain lines###############################################
        float currentLineAngle = TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 180,
                custom_line.getX2(), custom_line.getY2());
        Vector2 JointNewEndLine1 =
            TrigonometryBasics.PointOnCircle(60, currentLineAngle, new Vector2( custom_line.getX2(), custom_line.getY2() ));
        Vector2 JointNewEndLine2 =
            TrigonometryBasics.PointOnCircle(60, 90+currentLineAngle, new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
        
        // The joint is set 60 past the segment end along its direction and 60 out. Its height
        // matches the grass height 120, and its rotation pivots at its corner, so it turns about
        // the computed point. Z 320 draws it over the terrain pieces at 300.
        Sprite tJoint = new Sprite(JointNewEndLine2.x,JointNewEndLine2.y,gameLogicController.jointterrainTexture);
        tJoint.setHeight(GrassValuePerLineH);
        tJoint.setRotationCenter(0, 0);
        tJoint.setRotation(TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 0,
                        custom_line.getX2(), custom_line.getY2()));
        tJoint.setZIndex(320);
        level.attachChild(tJoint);
            
        //######################Add really physics box###############################################
         
        //get length of triangled beam 
        Valuea = x2 - x1;
		Valueb = y1 - y2;
		Valuec = Math.sqrt(Math.pow(Valuea, 2) + Math.pow(Valueb, 2));

		theta = Math.asin(Valueb / Valuec);
		thetaFloat = (float) theta;

		// Half the diagonal of a c by groundHeight box; with c=500 it is sqrt(250² + 2500²), about
		// 2512.5.
		Valued = Math.sqrt(Math.pow(Valuec / 2, 2)
				+ Math.pow(groundHeight / 2, 2));

		if (y2 > y1) {
			beam = new Sprite(x1, y1, x2 - x1, y2 - y1,
					gameLogicController.triangleFlippedTextureRegion);
			// Vertices are in body space around the sprite center: half the width and half the
			// height, divided by 32 to turn pixels into meters. Three of the four box corners form
			// the triangle.
			vertices[0] = new Vector2(-(x2 - x1) / 2 / 32, (y2 - y1) / 2 / 32);
			vertices[1] = new Vector2(-(x2 - x1) / 2 / 32, -(y2 - y1) / 2 / 32);
			vertices[2] = new Vector2((x2 - x1) / 2 / 32, (y2 - y1) / 2 / 32);
			// The 5000-tall support block starts 2 px above the segment's lower end, so it
			// overlaps the triangle.
			support = new Sprite(x1, y2 - 2, x2 - x1, groundHeight,
					gameLogicController.squareTextureRegion);
		final Body supportBody = PhysicsFactory.createBoxBody(
				gameLogicController.mPhysicsWorld, support, BodyDef.BodyType.StaticBody,
				lineFixtureDef);
		final Body BeaMBody = PhysicsFactory.createPolygonBody(
				gameLogicController.mPhysicsWorld, beam, vertices, BodyDef.BodyType.StaticBody,
				this.lineFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(beam, BeaMBody, true,
				true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(support, supportBody,
			    true, true));
		 // The tags tell the triangle body apart from the support body.
		 BeaMBody.setUserData("BTerrain");
		 supportBody.setUserData("STerrain");

		} else {
			// y1 - (y1 - y2) is y2, the upper end, so the sprite spans y2 to y1. A level segment
			// (y1 == y2) gives a zero-height triangle.
			beam = new Sprite(x1, y1 - (y1 - y2), (x2 - x1),
					(y1 - y2), gameLogicController.triangleTextureRegion);
			vertices[0] = new Vector2(-(x2 - x1) / 2 / 32, (y1 - y2) / 2 / 32);
			vertices[1] = new Vector2((x2 - x1) / 2 / 32, -(y1 - y2) / 2 / 32);
			vertices[2] = new Vector2((x2 - x1) / 2 / 32, (y1 - y2) / 2 / 32);
			// Here the lower end is y1, and the block is also 2 px wider than the beam.
			support = new Sprite(x1, y1-2, 2+(x2 - x1), groundHeight,
					gameLogicController.squareTextureRegion);
		final Body supportBody = PhysicsFactory.createBoxBody(
				gameLogicController.mPhysicsWorld, support, BodyDef.BodyType.StaticBody,
				lineFixtureDef);

		final Body BeaMBody = PhysicsFactory.createPolygonBody(
				gameLogicController.mPhysicsWorld, beam, vertices, BodyDef.BodyType.StaticBody,
				this.lineFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(beam, BeaMBody, true,
				true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(support, supportBody,
			    true, true));
		 BeaMBody.setUserData("BTerrain");
		 supportBody.setUserData("STerrain");
		}

        beam.setZIndex(300);
        support.setZIndex(300);
        level.attachChild(beam);
        level.attachChild(support);
        
        //track the highest point of the map (smallest y)
        if (y1 < ymax) {
            ymax = y1;
        } else if (y2 < ymax) {
                ymax = y2;
        }
    }
}
