package com.talsaBex;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class LevelLoader {
	//------------------------------------------------------------------------------------------------------------
	// METHODS
	//------------------------------------------------------------------------------------------------------------
	
	public LevelController loadLevelFromAsset(final Context pContext, final String pAssetFilePath) throws SAXException {
		// Stays null unless the map's lines went to a LevelController: if parser setup fails or the
		// asset can't be opened, and in the LongMapMainGameL variant, whose LevelControllerL isn't
		// one. Setup and open errors are only printed, while SAX errors are rethrown wrapped.
		LevelController levelController = null;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// MapLoader matches tags by their local name, which a parser fills in only when it is
			// namespace aware.
			factory.setNamespaceAware(true);
			SAXParser saxparser = factory.newSAXParser();
			final XMLReader xmlReader = saxparser.getXMLReader();
			final MapLoader xmlParser = new MapLoader();
			xmlReader.setContentHandler(xmlParser);
			// Lines are added to the game's level controller while parsing, so that controller
			// must exist before this call.
			xmlReader.parse(new InputSource(new BufferedInputStream(pContext.getAssets().open(pAssetFilePath))));
			levelController = xmlParser.getLevelController();
		} catch (final SAXException se) {
			throw new SAXException(se);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return levelController;
	}
	
}
