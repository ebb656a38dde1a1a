/*
 * Reads PhysicsEditor body definitions and turns them into Box2D bodies. open parses an asset file
 * and keeps every body element under its name, and createBody later looks a body up by that name.
 * A body must therefore be opened before it is created, or an IllegalArgumentException follows.
 * The new body sits at the centre of the given shape. Each fixture element adds one Box2D fixture
 * for its first circle and one for each of its polygons. Every pixel value is divided by 32 to
 * give meters, and each vertex is shifted by half the shape's size so that it is measured from the
 * centre.
 */
package com.brineto;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.entity.shape.Shape;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The body shapes of a PhysicsEditor XML file (bodydef / bodies / body name dynamic / fixture
 * density friction restitution filter_* isSensor / polygon of vertex x y, or circle r x y), read
 * by open and built by createBody for a sprite. Vertices are pixels from the sprite's top-left
 * corner; a file opened later adds its bodies to those read before.
 */
public class PhysicsEditorShapeLibrary
{
	/**
	 * Pixels per meter; positions, radii and vertices are all divided by it.
	 */
	private static final float PIXEL_TO_METER_RATIO = 32f;

	/**
	 * Keyed by the name attribute; a later body with the same name replaces the earlier one.
	 */
	private final HashMap<String, Element> bodies = new HashMap<String, Element>();

	public void open(Context pContext, String pAssetPath)
	{
		try
		{
			InputStream stream = pContext.getAssets().open(pAssetPath);
			try
			{
				// getElementsByTagName finds body elements at any depth. Parsing finishes before
				// anything is stored, so a file that fails to parse adds no bodies.
				NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getElementsByTagName("body");
				for (int i = 0; i < list.getLength(); i++)
				{
					Element body = (Element) list.item(i);
					bodies.put(body.getAttribute("name"), body);
				}
			}
			finally
			{
				stream.close();
			}
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("cannot read shape file " + pAssetPath, e);
		}
	}

	/** Builds the named body at the shape's place and angle; the shape's size sets the origin. */
	public Body createBody(String pName, Shape pShape, PhysicsWorld pPhysicsWorld)
	{
		// Only "true", in any case, makes the body dynamic; an absent or different value makes it
		// static.
		return createBody(pName, pShape, pPhysicsWorld, Boolean.parseBoolean(body(pName).getAttribute("dynamic")) ? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody);
	}

	private Element body(String pName)
	{
		Element element = bodies.get(pName);
		if (element == null)
		{
			throw new IllegalArgumentException("no body " + pName + " in the opened shape files");
		}
		return element;
	}

	private Body createBody(String pName, Shape pShape, PhysicsWorld pPhysicsWorld, BodyDef.BodyType pType)
	{
		Element element = body(pName);
		// Half sizes move the origin to the shape's centre. Example: a 64x32 shape at (100, 50)
		// puts the body at (132/32, 66/32) = (4.125, 2.0625) m.
		float halfWidth = pShape.getWidth() / 2f;
		float halfHeight = pShape.getHeight() / 2f;

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pType;
		bodyDef.position.set((pShape.getX() + halfWidth) / PIXEL_TO_METER_RATIO, (pShape.getY() + halfHeight) / PIXEL_TO_METER_RATIO);
		// Shape rotation is in degrees and Box2D takes radians.
		bodyDef.angle = (float) Math.toRadians(pShape.getRotation());
		Body body = pPhysicsWorld.createBody(bodyDef);

		NodeList fixtures = element.getElementsByTagName("fixture");
		for (int i = 0; i < fixtures.getLength(); i++)
		{
			Element fixture = (Element) fixtures.item(i);
			FixtureDef fixtureDef = new FixtureDef();
			// These defaults apply only when the attribute is absent.
			fixtureDef.density = number(fixture, "density", 1f);
			fixtureDef.friction = number(fixture, "friction", 0.2f);
			fixtureDef.restitution = number(fixture, "restitution", 0f);
			fixtureDef.isSensor = Boolean.parseBoolean(fixture.getAttribute("isSensor"));
			// Filter values are parsed as floats and narrowed to short; the 65535 mask default
			// becomes -1, so every bit is set.
			fixtureDef.filter.categoryBits = (short) number(fixture, "filter_categoryBits", 1f);
			fixtureDef.filter.maskBits = (short) number(fixture, "filter_maskBits", 65535f);
			fixtureDef.filter.groupIndex = (short) number(fixture, "filter_groupIndex", 0f);

			NodeList circles = fixture.getElementsByTagName("circle");
			// Only the first circle of a fixture is used, while every polygon is used. The one
			// fixtureDef is reused, with its shape swapped before each createFixture.
			if (circles.getLength() > 0)
			{
				Element circle = (Element) circles.item(0);
				CircleShape circleShape = new CircleShape();
				circleShape.setRadius(number(circle, "r", 0f) / PIXEL_TO_METER_RATIO);
				// Example: a point at (0, 0) on a 64x32 shape becomes (-32/32, -16/32) = (-1,
				// -0.5) m from the body origin.
				circleShape.setPosition(new Vector2((number(circle, "x", 0f) - halfWidth) / PIXEL_TO_METER_RATIO, (number(circle, "y", 0f) - halfHeight) / PIXEL_TO_METER_RATIO));
				fixtureDef.shape = circleShape;
				body.createFixture(fixtureDef);
			}
			NodeList polygons = fixture.getElementsByTagName("polygon");
			for (int p = 0; p < polygons.getLength(); p++)
			{
				NodeList vertexes = ((Element) polygons.item(p)).getElementsByTagName("vertex");
				ArrayList<Vector2> points = new ArrayList<Vector2>();
				for (int v = 0; v < vertexes.getLength(); v++)
				{
					Element vertex = (Element) vertexes.item(v);
					points.add(new Vector2((number(vertex, "x", 0f) - halfWidth) / PIXEL_TO_METER_RATIO, (number(vertex, "y", 0f) - halfHeight) / PIXEL_TO_METER_RATIO));
				}
				PolygonShape polygonShape = new PolygonShape();
				// Vertices keep their order in the file.
				polygonShape.set(points.toArray(new Vector2[points.size()]));
				fixtureDef.shape = polygonShape;
				body.createFixture(fixtureDef);
			}
		}
		return body;
	}

	private static float number(Element pElement, String pName, float pDefault)
	{
		String value = pElement.getAttribute(pName);
		// An empty attribute gives the default; a value that is not a number throws
		// NumberFormatException.
		return value.length() == 0 ? pDefault : Float.parseFloat(value);
	}
}
