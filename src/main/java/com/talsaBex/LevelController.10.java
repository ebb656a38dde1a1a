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
 * Adds terrain lines to the level: places start and end flags, object, terrain
 * and coin anchors along each line, then builds the beam and support sprites
 * with their physics bodies and attaches them to the scene.
 */
public class LevelController {
	//============================================
	//LEVEL SYSTEM
	//============================================
	//Level Map Data Lines which will be generated dynamically during the gameplay
	public ArrayList<Line> DynamicLineMap;	
	public ArrayList<LongMapAnchor> MapObjectAnchorArrayList;
	public ArrayList<LongMapTerrainAnchor> MapTerrainAnchorArrayList;
	public ArrayList<LongMapCoinFuelAnchor> MapCoinsFuelAnchorArrayList;
	public boolean start_point_found = false;
	public boolean end_point_found = false;
	public boolean LastTimeCoins = false;
	boolean CoinsFuelTrigger = false;
	Sprite beam, support, StartFlag, EndFlag;
	/**
	 * Density 0.5, no bounce, friction 4. Category 1 with mask 3 makes terrain collide with
	 * categories 1 and 2.
	 */
	final FixtureDef lineFixtureDef = PhysicsFactory.createFixtureDef(0.5f,
			0f, 4.0f, false, (short) 1, (short) 3, (short) 0);
	double Valuea = 0, Valueb = 0, Valuec = 0, Valued = 0, theta = 0;
	public float ymax = 10000;
	public int groundHeight = 5000;
	public float thetaFloat;
	/**
	 * One shared buffer, overwritten for each beam.
	 */
	public Vector2[] vertices = new Vector2[3];
	public Random randomGenerator = new Random();
	private PhysicsWorld mPhysicsWorld;
	private LongMapMainGame gameLogicController = null;

	/**
	 * Adds a terrain line to the level and automatically places anchors
	 * along it.
	 */
	public void addLine(float x1, float y1, float x2, float y2, int lineWidth,
			Scene level) {

		// Create temp line
		DynamicLineMap.add(new Line(x1, y1, x2, y2));

		float value;

		// Separate from randomGenerator, which drives the coins.
		Random rnd = new Random();

		boolean ElementWasAdded = false;

		// Random tree buildings on the line init
		int ObjLineCounter = 0, DeepStoneLineCounter = 0, BigForestLineCounter = 0;

		boolean BigDeepStones = false;
		int BigForest = 0;
		boolean AddSomeCoins = false;
		LongMapAnchor ForestAnchor = null;

		Line custom_line = new Line(x1, y1, x2, y2);

		float startX = custom_line.getX1();
		float startY = custom_line.getY1();

		// init Value of one Grass Spline horizontally
		int GrassValuePerLineW = 250;
		int GrassValuePerLineH = 120;

		// init Value of one Coin Spline horizontally
		int CoinValuePerLineW = 230;
		// init Value of one Small Front Object Spline horizontally
		int SmallFrontObjectValuePerLineH = 200;
		// init Value of one Big Forest Object Spline horizontally
		int BigForestObjectValuePerLineH = 300;
		// init Value of one little Forest Object Spline horizontally
		int SmallForestObjectValuePerLineH = 300;
		// init Value of One SimpleDetail Spline horizontally
		int SimpleDetailValuePerLineH = 200;
		boolean isLastLine = false;

		float LineWidth = (float) org.andengine.util.MathUtils.distance(
				custom_line.getX1(), custom_line.getY1(), custom_line.getX2(),
				custom_line.getY2());

		float currentLineAngle;
		Vector2 NewEndLine;
		LongMapTerrainAnchor SimpleTerrainAnchor;
		float SplittedLineWidth;

		float LastLineX1 = 0, LastLineY1 = 0;

		boolean TreesOrBuildings = rnd.nextBoolean();

		//
		// Does this line intersect the start flag ?
		//
		if (!start_point_found) {
			PointObj valueObj = TrigonometryBasics.intersect_point(
					gameLogicController.X1_LineStartFlag,
					gameLogicController.Y1_LineStartFlag,
					gameLogicController.X2_LineStartFlag,
					gameLogicController.Y2_LineStartFlag, custom_line.getX1(),
					custom_line.getY1(), custom_line.getX2(),
					custom_line.getY2());
			// Only result code 2 places the flag, 275 units above the intersection. Once it is
			// found, later lines skip this test.
			if (valueObj.result == 2) {
				start_point_found = true;
				StartFlag.setPosition(valueObj.point.x,
						valueObj.point.y - 275f);
				StartFlag.setVisible(true);
			}
		}

		//
		// Does this line intersect the end flag ?
		//
		if (!end_point_found) {
			PointObj valueObj = TrigonometryBasics.intersect_point(
					gameLogicController.X1_LineEndFlag,
					gameLogicController.Y1_LineEndFlag,
					gameLogicController.X2_LineEndFlag,
					gameLogicController.Y2_LineEndFlag, custom_line.getX1(),
					custom_line.getY1(), custom_line.getX2(),
					custom_line.getY2());

			if (valueObj.result == 2) {
				end_point_found = true;
				EndFlag.setPosition(valueObj.point.x, valueObj.point.y - 275f);
				EndFlag.setVisible(true);
			}
		}

		//
		// Add non-collision anchors
		//
		if (LineWidth > GrassValuePerLineW) {
			// Count of 250-unit segments; the last segment also takes the remainder. Example: a
			// 2100-unit line gives 8 segments, and the last runs from 1750 to 2100, 350 long.
			// Since LineWidth > 250, this is at least 1.
			int max_lines = (int) (LineWidth / GrassValuePerLineW);

			// 8 or more segments add big deep stones. 9 or more use forest cycle 2, and 5 to 8 use
			// cycle 1. Lines of 5 or more get coins unless the previous line had them.
			if (max_lines >= 8)
				BigDeepStones = true;
			if (max_lines >= 9) {
				BigForest = 2;
				if (!LastTimeCoins)
					AddSomeCoins = true;
			} else if (max_lines >= 5) {
				BigForest = 1;
				if (!LastTimeCoins)
					AddSomeCoins = true;
			} else if (max_lines >= 1)
				BigForest = 0;

			for (int idx_line = 1; idx_line <= max_lines; idx_line++) {

				double endX, endY;

				// isLastLine is never reset in the loop; it only matters on this final pass.
				if (idx_line == max_lines) {
					isLastLine = true;
					endX = custom_line.getX2();
					endY = custom_line.getY2();
				} else {
					// Line Distance
					double dx = custom_line.getX2() - startX;
					double dy = custom_line.getY2() - startY;
					// Measured from the current segment start, so each 250-unit step is re-aimed
					// at the real end point after the rounding below.
					double distToTarget = Math.sqrt(dx * dx + dy * dy);

					// Determine how far from (original) x1,y1 the new line
					// should go.

					// normalize
					double ratio = GrassValuePerLineW / distToTarget;

					// generate new points
					endX = Math.round(ratio * dx) + startX;
					endY = Math.round(ratio * dy) + startY;

					// Remembered so the final segment starts where the last inner segment ended.
					LastLineX1 = (float) endX;
					LastLineY1 = (float) endY;
				}

				// Objects go only on segments 2 through max_lines - 2, so the first and last two
				// segments stay clear. With max_lines of 3 or less, none are placed.
				if (idx_line > 1 && idx_line < max_lines - 1) {
					if (TreesOrBuildings) {
						// The counter alternates 0 and 1, so an object goes on every other
						// eligible segment, and the kind is rolled again after each gap. This
						// branch tags anchors type 1, the other branch type 0.
						if (ObjLineCounter == 1) {
							ObjLineCounter = 0;
							TreesOrBuildings = rnd.nextBoolean();
						} else if (ObjLineCounter == 0) {
							float TreesOrBuildingsLineAngle = TrigonometryBasics
									.getTargetAngle(startX, startY, 180, (float) endX,
											(float) endY);
							// get rotation point
							Vector2 TreesOrBuildingsNewEndLine1 = TrigonometryBasics
									.PointOnCircle(
											SmallFrontObjectValuePerLineH, 90
													+ TreesOrBuildingsLineAngle,
													new Vector2((float) endX,
															(float) endY));
							// get rotation point
							Vector2 TreesOrBuildingsNewEndLine2 = TrigonometryBasics
									.PointOnCircle(350,
											TreesOrBuildingsLineAngle, new Vector2(
													TreesOrBuildingsNewEndLine1.x,
													TreesOrBuildingsNewEndLine1.y));

							LongMapAnchor BuildingTreeAnchor = new LongMapAnchor(
									new Vector2(TreesOrBuildingsNewEndLine2.x,
											TreesOrBuildingsNewEndLine2.y),
											TreesOrBuildingsLineAngle, 0, 0, 1, false);
							MapObjectAnchorArrayList.add(BuildingTreeAnchor);
							ElementWasAdded = true;
							ObjLineCounter++;
						} else
							ObjLineCounter++;
					} else {
						if (ObjLineCounter == 1) {
							ObjLineCounter = 0;
							TreesOrBuildings = rnd.nextBoolean();
						} else if (ObjLineCounter == 0) {
							float TreesOrBuildingsLineAngle = TrigonometryBasics
									.getTargetAngle(startX, startY, 180, (float) endX,
											(float) endY);
							// get rotation point
							Vector2 TreesOrBuildingsNewEndLine1 = TrigonometryBasics
									.PointOnCircle(
											SmallFrontObjectValuePerLineH, 90
													+ TreesOrBuildingsLineAngle,
													new Vector2((float) endX,
															(float) endY));
							// get rotation point
							Vector2 TreesOrBuildingsNewEndLine2 = TrigonometryBasics
									.PointOnCircle(350,
											TreesOrBuildingsLineAngle, new Vector2(
													TreesOrBuildingsNewEndLine1.x,
													TreesOrBuildingsNewEndLine1.y));

							LongMapAnchor BuildingTreeAnchor = new LongMapAnchor(
									new Vector2(TreesOrBuildingsNewEndLine2.x,
											TreesOrBuildingsNewEndLine2.y),
											TreesOrBuildingsLineAngle, 0, 0, 0, false);
							MapObjectAnchorArrayList.add(BuildingTreeAnchor);
							ElementWasAdded = true;
							ObjLineCounter++;
						} else
							ObjLineCounter++;
					}

				}

				if (idx_line > 1 && idx_line < max_lines - 1) {
					switch (BigForest) {
					case 0:
						break;
					case 1:
						// Six-segment cycle. At count 3 the forest anchor is only built, using
						// that segment's position. At count 5 it is added, two segments later, and
						// the count restarts.
						if (BigForestLineCounter == 5) {
							BigForestLineCounter = 0;
							MapObjectAnchorArrayList.add(ForestAnchor);
						} else if (BigForestLineCounter == 3) {
							float BigForestLineAngle = TrigonometryBasics
									.getTargetAngle(startX, startY, 180, (float) endX,
											(float) endY);
							// get rotation point
							Vector2 JointNewEndLine1 = TrigonometryBasics
									.PointOnCircle(SmallForestObjectValuePerLineH,
											90 + BigForestLineAngle,
											new Vector2((float) endX, (float) endY));
							// get rotation point
							Vector2 JointNewEndLine2 = TrigonometryBasics
									.PointOnCircle(450, BigForestLineAngle,
											new Vector2(JointNewEndLine1.x,
													JointNewEndLine1.y));

							ForestAnchor = new LongMapAnchor(new Vector2(
									JointNewEndLine2.x, JointNewEndLine2.y),
									BigForestLineAngle, 0, 0, 5, false);
							BigForestLineCounter++;
						} else
							BigForestLineCounter++;

						break;
					case 2:

						// Ten-segment cycle. The anchor is added at count 4. At count 9 the count
						// resets, and the break skips the increment, so the next segment starts at
						// 0.
						if (BigForestLineCounter == 9) {
							BigForestLineCounter = 0;
							break;
						} else if (BigForestLineCounter == 4) {
							float BigForestLineAngle = TrigonometryBasics
									.getTargetAngle(startX, startY, 180, (float) endX,
											(float) endY);
							// get rotation point
							Vector2 JointNewEndLine1 = TrigonometryBasics
									.PointOnCircle(BigForestObjectValuePerLineH,
											90 + BigForestLineAngle,
											new Vector2((float) endX, (float) endY));
							// get rotation point
							Vector2 JointNewEndLine2 = TrigonometryBasics
									.PointOnCircle(500,
											BigForestLineAngle, new Vector2(
													JointNewEndLine1.x,
													JointNewEndLine1.y));

							ForestAnchor = new LongMapAnchor(new Vector2(
									JointNewEndLine2.x, JointNewEndLine2.y),
									BigForestLineAngle, 0, 0, 4, false);

							MapObjectAnchorArrayList.add(ForestAnchor);
							ElementWasAdded = true;
						}

						BigForestLineCounter++;

						break;
					}
				}

				if (!isLastLine) {

					Line splitted_line = new Line(startX, startY, (float) endX,
							(float) endY);

					// get rotation point
					currentLineAngle = TrigonometryBasics.getTargetAngle(startX,
							startY, 180, (float) endX, (float) endY);
					// this JointPoint is the new start point of any terrain or
					// object
					NewEndLine = TrigonometryBasics.PointOnCircle(60,
							90 + currentLineAngle, new Vector2(startX, startY));

					// The anchor sits 60 units off the segment start at right angles. Its rotation
					// uses the 0 variant of getTargetAngle, while offsets use the 180 variant.
					SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(
							NewEndLine.x, NewEndLine.y),
							TrigonometryBasics.getTargetAngle(startX,
									startY, 0, (float) endX, (float) endY), 0, 0,
									0, 0, 360, 0, false);
					MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);

					// Long lines cycle deep stones over six segments (type 2, 500 along); others
					// cycle over four (type 3, 200 along). Both use angle - 90, the opposite side
					// from trees and forests.
					if (BigDeepStones) {
						if (idx_line > 1 && idx_line < max_lines - 1) {
							if (DeepStoneLineCounter == 5)
								DeepStoneLineCounter = 0;
							else if (DeepStoneLineCounter == 3) {
								float deepStoneLineAngle = TrigonometryBasics
										.getTargetAngle(startX, startY, 180, (float) endX,
												(float) endY);
								// get rotation point
								Vector2 JointNewEndLine1 = TrigonometryBasics
										.PointOnCircle(60.0f, deepStoneLineAngle - 90,
												new Vector2((float) endX,
														(float) endY));
								// get rotation point
								Vector2 JointNewEndLine2 = TrigonometryBasics
										.PointOnCircle(500, deepStoneLineAngle,
												new Vector2(JointNewEndLine1.x,
														JointNewEndLine1.y));

								LongMapAnchor DeepStoneAnchor = new LongMapAnchor(
										new Vector2(JointNewEndLine2.x,
												JointNewEndLine2.y),
												deepStoneLineAngle, 0, 0, 2, false);

								MapObjectAnchorArrayList.add(DeepStoneAnchor);

								DeepStoneLineCounter++;
							} else
								DeepStoneLineCounter++;
						}
					} else {
						if (idx_line > 1 && idx_line < max_lines - 1) {
							if (DeepStoneLineCounter == 3)
								DeepStoneLineCounter = 0;
							else if (DeepStoneLineCounter == 1) {
								float deepStoneLineAngle = TrigonometryBasics
										.getTargetAngle(startX, startY, 180, (float) endX,
												(float) endY);
								// get rotation point
								Vector2 JointNewEndLine1 = TrigonometryBasics
										.PointOnCircle(60.0f, deepStoneLineAngle - 90,
												new Vector2((float) endX,
														(float) endY));
								// get rotation point
								Vector2 JointNewEndLine2 = TrigonometryBasics
										.PointOnCircle(200, deepStoneLineAngle,
												new Vector2(JointNewEndLine1.x,
														JointNewEndLine1.y));

								LongMapAnchor DeepStoneAnchor = new LongMapAnchor(
										new Vector2(JointNewEndLine2.x,
												JointNewEndLine2.y),
												deepStoneLineAngle, 0, 0, 3, false);

								MapObjectAnchorArrayList.add(DeepStoneAnchor);

								DeepStoneLineCounter++;
							} else
								DeepStoneLineCounter++;
						}

					}

					// The next segment starts at this segment's rounded end.
					startX = splitted_line.getX2();
					startY = splitted_line.getY2();

				} else {
					// With a single segment, no inner point was recorded, so the final segment
					// starts at the line's own start.
					if (LastLineX1 == 0 && LastLineY1 == 0) {
						LastLineX1 = custom_line.getX1();
						LastLineY1 = custom_line.getY1();
					}

					// For the last line
					float LastSplittedLineWidth = (float) org.andengine.util.MathUtils
							.distance(LastLineX1, LastLineY1, x2, y2);

					// get rotation point
					currentLineAngle = TrigonometryBasics.getTargetAngle(LastLineX1,
							LastLineY1, 180, x2, y2);
					// this JointPoint is the new start point of any terrain or
					// object
					NewEndLine = TrigonometryBasics.PointOnCircle(60,
							90 + currentLineAngle, new Vector2(LastLineX1,
									LastLineY1));

					// Only the final segment's anchor carries a width (its own length), height 120
					// and flag 1. Inner segments register width 0 and flag 0.
					SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(
							NewEndLine.x, NewEndLine.y),
							TrigonometryBasics.getTargetAngle(LastLineX1,
									LastLineY1, 0, x2, y2), 0, 0, LastSplittedLineWidth,
									GrassValuePerLineH, 360, 1, false);
					MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
				}

			}
		} else {

			// Short Lines get total values
			SplittedLineWidth = (float) org.andengine.util.MathUtils.distance(
					custom_line.getX1(), custom_line.getY1(),
					custom_line.getX2(), custom_line.getY2());

			// get rotation point
			currentLineAngle = TrigonometryBasics.getTargetAngle(
					custom_line.getX1(), custom_line.getY1(), 180,
					custom_line.getX2(), custom_line.getY2());
			// this JointPoint is the new start point of any terrain or object
			NewEndLine = TrigonometryBasics.PointOnCircle(60,
					90 + currentLineAngle, new Vector2(custom_line.getX1(),
							custom_line.getY1()));

			SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(
					NewEndLine.x, NewEndLine.y),
					TrigonometryBasics.getTargetAngle(custom_line.getX1(),
							custom_line.getY1(), 0, custom_line.getX2(),
							custom_line.getY2()), 0, 0, SplittedLineWidth,
							GrassValuePerLineH, 360, 1, false);
			MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
		}

		//
		// Add "detail" anchor if nothing else has been added
		//
		if (!ElementWasAdded) {
			// Rocks or BushObject
			// get rotation point
			float SimpleDetailLineAngle = TrigonometryBasics.getTargetAngle(
					custom_line.getX1(), custom_line.getY1(), 180,
					custom_line.getX2(), custom_line.getY2());
			// get rotation point
			Vector2 SimpleDetailEndLine1 = TrigonometryBasics.PointOnCircle(
					SimpleDetailValuePerLineH, 90 + SimpleDetailLineAngle,
					new Vector2(custom_line.getX1(), custom_line.getY1()));
			// get rotation point
			Vector2 SimpleDetailEndLine2 = TrigonometryBasics.PointOnCircle(
					150, 180 + SimpleDetailLineAngle, new Vector2(
							SimpleDetailEndLine1.x, SimpleDetailEndLine1.y));

			LongMapAnchor SimpleDetailAnchor = new LongMapAnchor(new Vector2(
					SimpleDetailEndLine2.x, SimpleDetailEndLine2.y),
					SimpleDetailLineAngle, 0, 0, 6, false);
			MapObjectAnchorArrayList.add(SimpleDetailAnchor);
		}

		//
		// Add Coins or Fuel
		//
		if (AddSomeCoins) {

			// Flips on every line that gets coins, so coin lines alternate between anchor types 0
			// and 1.
			if (CoinsFuelTrigger) {
				CoinsFuelTrigger = false;
			} else {
				CoinsFuelTrigger = true;
			}

			Vector2 point1 = new Vector2(custom_line.getX1(),
					custom_line.getY1());
			Vector2 point2 = new Vector2(custom_line.getX2(),
					custom_line.getY2());

			// get rotation point
			currentLineAngle = TrigonometryBasics.getTargetAngle(point1.x,
					point1.y, 180, point2.x, point2.y);
			// this JointPoint is the new start point of any terrain or
			// object
			Vector2 temppoint = new Vector2(custom_line.getX2(),
					custom_line.getY2());

			// 2 to 6, and the loop below is inclusive, so each line gets 3 to 7 anchors.
			int numberCoins = randomGenerator.nextInt(5) + 2;

			for (int i = 0; i <= numberCoins; i++) {
				if (i == 0) {
					// The first coin sits 100 to 249 units from the line end. Each later one is
					// 115 further on (230 / 2 in integer math). Example: numberCoins 4 gives five
					// coins, the last 560 to 709 units out.
					value = randomGenerator.nextInt(150) + 100;
				} else {
					value = CoinValuePerLineW / 2;
				}
				// get rotation point
				Vector2 CoinNewEndLine1 = TrigonometryBasics.PointOnCircle(
						(int) value, currentLineAngle,
						new Vector2(temppoint.x, temppoint.y));
				// get rotation point
				Vector2 CoinNewEndLine2 = TrigonometryBasics.PointOnCircle(75,
						90 + currentLineAngle, new Vector2(CoinNewEndLine1.x,
								CoinNewEndLine1.y));

				LongMapCoinFuelAnchor CoinDetailAnchor;
				if (CoinsFuelTrigger) {
					CoinDetailAnchor = new LongMapCoinFuelAnchor(new Vector2(
							CoinNewEndLine2.x, CoinNewEndLine2.y), currentLineAngle,
							0, 0, 0, false);
					MapCoinsFuelAnchorArrayList.add(CoinDetailAnchor);
				} else {
					CoinDetailAnchor = new LongMapCoinFuelAnchor(new Vector2(
							CoinNewEndLine2.x, CoinNewEndLine2.y), currentLineAngle,
							0, 0, 1, false);
					MapCoinsFuelAnchorArrayList.add(CoinDetailAnchor);
				}
				// Chains from the on-line point rather than the 75-unit offset one, so the offset
				// doesn't accumulate.
				temppoint = CoinNewEndLine1;
			}
		}

		// Coins never go on two lines in a row; a short line resets this to false.
		LastTimeCoins = AddSomeCoins;

		currentLineAngle = TrigonometryBasics.getTargetAngle(
				custom_line.getX1(), custom_line.getY1(), 180,
				custom_line.getX2(), custom_line.getY2());
		// get rotation point
		Vector2 JointNewEndLine1 = TrigonometryBasics.PointOnCircle(60,
				currentLineAngle, new Vector2(custom_line.getX2(),
						custom_line.getY2()));
		// get rotation point
		Vector2 JointNewEndLine2 = TrigonometryBasics.PointOnCircle(60,
				90 + currentLineAngle, new Vector2(JointNewEndLine1.x,
						JointNewEndLine1.y));

		// The joint sprite sits at the line end, 60 along and 60 across. It rotates about its own
		// origin, so rotation doesn't move that point. z 320 draws it over beam and support at
		// 300.
		Sprite tJoint = new Sprite(JointNewEndLine2.x, JointNewEndLine2.y,
				gameLogicController.jointterrainTexture);
		tJoint.setHeight(GrassValuePerLineH);
		tJoint.setRotationCenter(0.0f, 0.0f);
		tJoint.setRotation(TrigonometryBasics.getTargetAngle(
				custom_line.getX1(), custom_line.getY1(), 0,
				custom_line.getX2(), custom_line.getY2()));
		tJoint.setZIndex(320);
		level.attachChild(tJoint);

		Body BeaMBody;
		Body supportBody;
		// Line between any 2 Points

		Valuea = x2 - x1;
		Valueb = y1 - y2;

		Valuec = Math.sqrt(Math.pow(Valuea, 2) + Math.pow(Valueb, 2));
		// The line's angle from the x axis with y flipped. A zero-length line makes this 0/0, so
		// theta is NaN. Example: (0, 100) to (300, 500) gives a 300, b -400, c 500 and theta
		// asin(-0.8).
		theta = Math.asin(Valueb / Valuec);
		thetaFloat = (float) theta;

		// Half the diagonal of a c by groundHeight box; groundHeight / 2 is integer math, 2500.
		Valued = Math.sqrt(Math.pow(Valuec / 2, 2)
				+ Math.pow(groundHeight / 2, 2));

		if (y2 > y1) {

			beam = new Sprite(x1, y1, x2 - x1, y2 - y1,
					gameLogicController.triangleFlippedTextureRegion);
			// Box2D vertices are relative to the sprite centre and in meters at 32 px each. The
			// triangle's diagonal runs from (x1, y1) at one box corner to (x2, y2) at the opposite
			// one, so its collision edge lies on the terrain line.
			this.vertices[0] = new Vector2(-(x2 - x1) / 2 / 32, (y2 - y1) / 2 / 32);
			this.vertices[1] = new Vector2(-(x2 - x1) / 2 / 32,
					-(y2 - y1) / 2 / 32);
			this.vertices[2] = new Vector2((x2 - x1) / 2 / 32, (y2 - y1) / 2 / 32);

			// The support starts 2 px above the beam box's lower edge so the two overlap without a
			// seam, then extends groundHeight beyond it.
			support = new Sprite(x1, y2 - 2, x2 - x1, groundHeight,
					gameLogicController.squareTextureRegion);
			supportBody = PhysicsFactory.createBoxBody(gameLogicController.mPhysicsWorld, support,
					BodyDef.BodyType.StaticBody, lineFixtureDef);
		} else {
			beam = new Sprite(x1, y1 - (y1 - y2), x2 - x1, y1 - y2,
					gameLogicController.triangleTextureRegion);
			// Same triangle for the other slope: the box top is y2 here, and the diagonal joins
			// corner (x1, y1) to the opposite corner (x2, y2).
			this.vertices[0] = new Vector2(-(x2 - x1) / 2 / 32, (y1 - y2) / 2 / 32);
			this.vertices[1] = new Vector2((x2 - x1) / 2 / 32,
					-(y1 - y2) / 2 / 32);
			this.vertices[2] = new Vector2((x2 - x1) / 2 / 32, (y1 - y2) / 2 / 32);
			// Here the beam box's lower edge is y1; this support is also 2 px wider than the beam.
			support = new Sprite(x1, y1 - 2, 2 + (x2 - x1), groundHeight,
					gameLogicController.squareTextureRegion);
			supportBody = PhysicsFactory.createBoxBody(gameLogicController.mPhysicsWorld, support,
					BodyDef.BodyType.StaticBody, lineFixtureDef);
		}

		BeaMBody = PhysicsFactory.createPolygonBody(gameLogicController.mPhysicsWorld, beam,
				this.vertices, BodyDef.BodyType.StaticBody, lineFixtureDef);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(beam,
				BeaMBody, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(support,
				supportBody, true, true));

		// String tags tell a line's beam body from its support body.
		BeaMBody.setUserData("BTerrain");
		supportBody.setUserData("STerrain");

		beam.setZIndex(300);
		support.setZIndex(300);

		level.attachChild(beam);
		level.attachChild(support);

		// ymax only decreases from its start of 10000; y2 is checked only when y1 isn't below it.
		if (y1 < this.ymax) {
			ymax = y1;
		} else if (y2 < this.ymax) {
			ymax = y2;
		}
	}
}
