/*
 * Reads game configuration, level layouts and saved games from XML through one pull-parser loop
 * and applies each element to the BoardController. It also writes saved games and the high score
 * back to the app's private files. loadGameConfiguration, loadLevelConfigurationWithFilePrefix and
 * loadGameWithFileName each set xmlMode, call loadFromXMLWithPath, and then reset the mode. The
 * loop passes every start and end tag to parserStartElement or parserEndElement, which dispatch on
 * that mode. Most attribute values first go through createStringReplacePropertiesWithProperties,
 * which resolves stringDef substitutions and entity names, and old-format levels are rewritten to
 * current attribute names by deprecated_convertFormatWithAttributes. saveGameWithFileName emits
 * the element and attribute names that the save mode reads back, so the two sides must change
 * together.
 */
package com.peldavo.dqq;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;
import com.peldavo.dqq.util.QSerialize;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parse state lives in instance fields (xmlMode and the temp_ fields) rather than in locals, so an
 * instance must parse only one document at a time. A nested or concurrent call to any load method
 * would overwrite that state in the middle of a parse.
 */
public class ConfigLoader
{
    /**
     * Decides how parserStartElement and parserEndElement read tags and where loadFromXMLWithPath
     * opens its path. CONFIG and LEVEL read bundled assets, GAME_SAVE reads app-private storage,
     * and NONE opens nothing. Calling loadFromXMLWithPath directly while the mode is NONE
     * therefore parses nothing and reports nothing.
     */
    private static final int XML_MODE_NONE = 0;
    private static final int XML_MODE_CONFIG = 1;
    private static final int XML_MODE_LEVEL = 2;
    private static final int XML_MODE_GAME_SAVE = 3;

    // identifiers used by the old level file format
    private static final int _OLD_DIRECTION_N = 0;
    private static final int _OLD_DIRECTION_S = 1;
    private static final int _OLD_DIRECTION_E = 2;
    private static final int _OLD_DIRECTION_W = 3;
    private static final int _OLD_DIRECTION_NE = 4;
    private static final int _OLD_DIRECTION_NW = 5;
    private static final int _OLD_DIRECTION_SE = 6;
    private static final int _OLD_DIRECTION_SW = 7;
    private static final int _OLD_DIRECTION_NEN = 8;
    private static final int _OLD_DIRECTION_NES = 9;
    private static final int _OLD_DIRECTION_NWN = 10;
    private static final int _OLD_DIRECTION_NWS = 11;
    private static final int _OLD_DIRECTION_SEN = 12;
    private static final int _OLD_DIRECTION_SES = 13;
    private static final int _OLD_DIRECTION_SWN = 14;
    private static final int _OLD_DIRECTION_SWS = 15;

    /**
     * These creator codes share the value 0 with the _BUGS_ creator code below. That works only
     * because each set is matched in its own namespace branch of
     * deprecated_convertFormatWithAttributes, never together.
     */
    private static final int _OLD_ENTITY_CREATOR_TYPE_BLASTER_ENEMY = 0;
    private static final int _OLD_ENTITY_CREATOR_TYPE_BLASTER_BRICK = 1;
    private static final int _OLD_ENTITY_CREATOR_TYPE_BLASTER_PARTICLE = 2;
    private static final int _OLD_ENTITY_CREATOR_TYPE_BLASTER_CANNONBALL = 3;
    private static final int _OLD_ENTITY_CREATOR_TYPE_BLASTER_CAPSULE = 4;
    private static final int _OLD_ENTITY_CREATOR_TYPE_BLASTER_POWERUP = 5;
    private static final int _OLD_ENTITY_CREATOR_TYPE_BUGS_BUG = 0;

    /**
     * Old entity codes, read from the entityName attribute in the second namespace branch of the
     * converter and mapped to current entity types. They start at 6, so codes below 6 or above 59
     * fall through the switch and keep their numeric value.
     */
    private static final int _OLD_ENTITY_TYPE_BUGS_ANT = 6;
    private static final int _OLD_ENTITY_TYPE_BUGS_CATERPILLAR = 7;
    private static final int _OLD_ENTITY_TYPE_BUGS_CATERPILLARSMALL = 8;
    private static final int _OLD_ENTITY_TYPE_BUGS_INCHWORM = 9;
    private static final int _OLD_ENTITY_TYPE_BUGS_INCHWORMSMALL = 10;
    private static final int _OLD_ENTITY_TYPE_BUGS_BUTTERFLYRED = 11;
    private static final int _OLD_ENTITY_TYPE_BUGS_BUTTERFLYBLUE = 12;
    private static final int _OLD_ENTITY_TYPE_BUGS_FLYINGANT = 13;
    private static final int _OLD_ENTITY_TYPE_BUGS_FLYINGANTFLYING = 14;
    private static final int _OLD_ENTITY_TYPE_BUGS_GNAT = 15;
    private static final int _OLD_ENTITY_TYPE_BUGS_DRAGONFLY = 16;
    private static final int _OLD_ENTITY_TYPE_BUGS_LADYBUG = 17;
    private static final int _OLD_ENTITY_TYPE_BUGS_FLY = 18;
    private static final int _OLD_ENTITY_TYPE_BUGS_BEE = 19;
    private static final int _OLD_ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW = 20;
    private static final int _OLD_ENTITY_TYPE_BUGS_BEETLE = 21;
    private static final int _OLD_ENTITY_TYPE_BUGS_GHOST = 22;
    private static final int _OLD_ENTITY_TYPE_BUGS_SPIDERCRAB = 23;
    private static final int _OLD_ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG = 24;
    private static final int _OLD_ENTITY_TYPE_BUGS_SPIDERCRABBABY = 25;
    private static final int _OLD_ENTITY_TYPE_BUGS_BEETLEGREEN = 26;
    private static final int _OLD_ENTITY_TYPE_BUGS_COCKROACH = 27;
    private static final int _OLD_ENTITY_TYPE_BUGS_SPIDERYELLOW = 28;
    private static final int _OLD_ENTITY_TYPE_BUGS_BEETLEHORNGREEN = 29;
    private static final int _OLD_ENTITY_TYPE_BUGS_MILKWEED = 30;
    private static final int _OLD_ENTITY_TYPE_BUGS_BEETLEBLUE = 31;
    private static final int _OLD_ENTITY_TYPE_BUGS_ANTFIRE = 32;
    private static final int _OLD_ENTITY_TYPE_BUGS_BUTTERFLYRED2 = 33;
    private static final int _OLD_ENTITY_TYPE_BUGS_BUTTERFLYBLUE2 = 34;
    private static final int _OLD_ENTITY_TYPE_BUGS_FLYINGANT2 = 35;
    private static final int _OLD_ENTITY_TYPE_BUGS_FLYINGANTFLYING2 = 36;
    private static final int _OLD_ENTITY_TYPE_BUGS_GNAT2 = 37;
    private static final int _OLD_ENTITY_TYPE_BUGS_DRAGONFLY2 = 38;
    private static final int _OLD_ENTITY_TYPE_BUGS_LADYBUG2 = 39;
    private static final int _OLD_ENTITY_TYPE_BUGS_FLY2 = 40;
    private static final int _OLD_ENTITY_TYPE_BUGS_WASP = 41;
    private static final int _OLD_ENTITY_TYPE_BUGS_ROLLYPOLLY = 42;
    private static final int _OLD_ENTITY_TYPE_BUGS_SPIDERCRABEGG = 43;
    private static final int _OLD_ENTITY_TYPE_BUGS_POWERUPKILL = 44;
    private static final int _OLD_ENTITY_TYPE_BUGS_POWERUPBOOT = 45;
    private static final int _OLD_ENTITY_TYPE_BUGS_POWERUPSPRAY = 46;
    private static final int _OLD_ENTITY_TYPE_BUGS_POWERUPHAND = 47;
    private static final int _OLD_ENTITY_TYPE_BUGS_POWERUPHANDS = 48;
    private static final int _OLD_ENTITY_TYPE_BUGS_POOP = 49;
    private static final int _OLD_ENTITY_TYPE_BUGS_FLOWERSMALL = 50;
    private static final int _OLD_ENTITY_TYPE_BUGS_FLOWERMEDIUM = 51;
    private static final int _OLD_ENTITY_TYPE_BUGS_BOOTPRINT = 52;
    private static final int _OLD_ENTITY_TYPE_BUGS_SPRAY = 53;
    private static final int _OLD_ENTITY_TYPE_BUGS_HAND = 54;
    private static final int _OLD_ENTITY_TYPE_BUGS_HANDS = 55;
    private static final int _OLD_ENTITY_TYPE_BUGS_POWERUPTIME = 56;
    private static final int _OLD_ENTITY_TYPE_BUGS_POWERUPHEART = 57;
    private static final int _OLD_ENTITY_TYPE_BUGS_POWERUP_FLYAWAY = 58;
    private static final int _OLD_ENTITY_TYPE_BUGS_BEETLEBIGBLACK = 59;

    /**
     * Old interactive layer codes, read from the interactive attribute. Unlike the type codes,
     * they are converted for every namespace, not only for the two named branches.
     */
    private static final int _OLD_INTERACTIVE_FULL = 0;
    private static final int _OLD_INTERACTIVE_PARTIAL_BOTTOM = 1;
    private static final int _OLD_INTERACTIVE_PARTIAL_TOP = 2;
    private static final int _OLD_INTERACTIVE_NONE_BOTTOM = 3;
    private static final int _OLD_INTERACTIVE_NONE_TOP = 4;
    private static final int _OLD_INTERACTIVE_NONE_BACKGROUND_2 = 5;
    private static final int _OLD_INTERACTIVE_NONE_BACKGROUND_1 = 6;

    /**
     * Old powerup codes for the first namespace branch, starting at 1. The converter keeps 1 to 14
     * as they are and renumbers the rest with no fixed offset, so these constants cannot be turned
     * into new codes by arithmetic.
     */
    private static final int _OLD_POWERUP_TINY = 1;
    private static final int _OLD_POWERUP_ENLARGE = 2;
    private static final int _OLD_POWERUP_CANNONS = 3;
    private static final int _OLD_POWERUP_FREEZE = 4;
    private static final int _OLD_POWERUP_GUNS = 5;
    private static final int _OLD_POWERUP_LASER = 6;
    private static final int _OLD_POWERUP_PULSATOR = 7;
    private static final int _OLD_POWERUP_2_TINY = 8;
    private static final int _OLD_POWERUP_2_ENLARGE = 9;
    private static final int _OLD_POWERUP_2_CANNONS = 10;
    private static final int _OLD_POWERUP_2_FREEZE = 11;
    private static final int _OLD_POWERUP_2_GUNS = 12;
    private static final int _OLD_POWERUP_2_LASER = 13;
    private static final int _OLD_POWERUP_2_PULSATOR = 14;
    private static final int _OLD_POWERUP_SLOW = 15;
    private static final int _OLD_POWERUP_DIVIDE = 16;
    private static final int _OLD_POWERUP_2_SLOW = 17;
    private static final int _OLD_POWERUP_2_DIVIDE = 18;
    private static final int _OLD_POWERUP_NEW = 19;
    private static final int _OLD_POWERUP_KILL = 20;
    private static final int _OLD_POWERUP_SPECIAL_SUPER_LASER = 21;
    private static final int _OLD_POWERUP_SPECIAL_SUPER_CANNONS = 22;
    private static final int _OLD_POWERUP_SPECIAL_BLASTER_BALL = 23;
    private static final int _OLD_POWERUP_SPECIAL_DESTROY_ENEMIES = 24;
    private static final int _OLD_POWERUP_SPECIAL_FREEZE_AND_GUNS = 25;
    private static final int _OLD_POWERUP_SPECIAL_SUPER_DIVIDE_BALLS = 26;
    private static final int _OLD_POWERUP_SPECIAL_MANY_NEW_LIVES = 27;
    private static final int _OLD_POWERUP_SPECIAL_GUNS_RAPID = 28;
    private static final int _OLD_POWERUP_SPECIAL_FREEZE_AND_SUPER_CANNONS = 29;

    /**
     * Powerup codes for the second namespace branch. Each one maps to the same number, so that
     * switch only renames the attribute and leaves its value unchanged.
     */
    private static final int _OLD_POWERUP_TYPE_BUGS_BOOT = 0;
    private static final int _OLD_POWERUP_TYPE_BUGS_SPRAY = 1;
    private static final int _OLD_POWERUP_TYPE_BUGS_KILL = 2;
    private static final int _OLD_POWERUP_TYPE_BUGS_HAND = 3;
    private static final int _OLD_POWERUP_TYPE_BUGS_HANDS = 4;
    private static final int _OLD_POWERUP_TYPE_BUGS_TIME = 5;
    private static final int _OLD_POWERUP_TYPE_BUGS_HEART = 6;

    /**
     * Receives every parsed setting, level object and restored value, and is also the source of
     * the state that saveGameWithFileName writes. Its configGameNamespace names the saved files
     * and selects the old-format conversion branch.
     */
    private BoardController boardController;
    /**
     * Builds entity elements that appear outside any entityCreator element; entities nested in a
     * creator are built by that creator instead.
     */
    private EntityFactory entityFactory;
    private EntityCreatorFactory entityCreatorFactory;
    /**
     * Used only in the two asset paths built by the load methods. Saved-file names use
     * boardController.configGameNamespace instead, so the two may differ.
     */
    private String configNamespace;

    /**
     * Holds the creator opened by the most recent entityCreator start tag until its end tag clears
     * it. While it is set, entity elements are built by this creator instead of the entity
     * factory.
     */
    private EntityCreator temp_entityCreator;
    /**
     * Each created creator takes the next value of this counter as its id string. Only the
     * constructor and loadLevelConfigurationWithFilePrefix reset it to 0, so creators restored
     * from a save continue numbering from wherever the previous load stopped.
     */
    private int temp_entityCreatorId;
    /**
     * Set by a gameLevelDef carrying gameLevelIsOldFormat=1 and cleared at that element's end tag.
     * While it is true, entity, creator and powerup attributes are converted, and entityName
     * values are resolved as entity types during string replacement.
     */
    private boolean temp_gameLevelIsOldFormat;
    /**
     * UUIDs taken from the saved controller element. They are matched against entities only after
     * parsing, because the entity elements come later in the file than the controller.
     */
    private String temp_mainEntityUUID;
    private String temp_entityToTrackUUID;
    /**
     * Set by each gameMenuDef start tag and read by every gameMenuSlot after it. No end-tag
     * handler resets it, so slots that follow a closed gameMenuDef still use the value of the last
     * one seen.
     */
    private boolean temp_isGameMenuDefMain;

    /**
     * Written by the three load entry points before parsing and set back to NONE afterwards; every
     * parser callback branches on it.
     */
    private int xmlMode; 
    
    /**
     * True only while loadGameWithFileName is parsing. It stops creators from spawning their
     * initial entity, because a saved game lists every live entity as its own element.
     */
    private boolean isLoadingFromSaved;
    /**
     * Source of asset streams, private file streams, the private file list and the shared
     * preferences read while parsing configDef.
     */
    private Context context;
    
    /**
     * The loader starts in mode NONE with no open creator and does no I/O until a load or save
     * method is called.
     */
    public ConfigLoader(BoardController _boardController, EntityFactory _entityFactory,
    								EntityCreatorFactory _entityCreatorFactory, Context _context, String _configNamespace)
    {
    	this.context = _context;
    	this.boardController = _boardController;
    	this.entityFactory = _entityFactory;
        this.entityCreatorFactory = _entityCreatorFactory;
        this.configNamespace = _configNamespace;

        this.temp_entityCreator = null;
        this.temp_entityCreatorId = 0;

        this.xmlMode = ConfigLoader.XML_MODE_NONE;
    }
    
    /**
     * The path is built from the namespace and getProfileString: namespace Ns gives
     * config/Config_Ns_Default.xml, which is read from assets. The mode is reset even after a
     * failed parse, because loadFromXMLWithPath catches every exception itself and returns
     * normally.
     */
    public void loadGameConfiguration()
    {
    	String configPath = "config/Config_" + this.configNamespace + "_" + this.getProfileString() + ".xml";
    	this.xmlMode = ConfigLoader.XML_MODE_CONFIG;
    	this.loadFromXMLWithPath(configPath);
        this.xmlMode = ConfigLoader.XML_MODE_NONE;
    }
    
    /**
     * Adds one level's layout to whatever the board already holds; nothing here clears existing
     * entities or creators on the board.
     */
    public void loadLevelConfigurationWithFilePrefix(String _filePrefix, int _levelNumber)
    {
    	// Namespace Ns, prefix Full and level 3 give config/Ns/Ns_Full_3.xml; the namespace
    	// appears twice, once as the folder and once as the file prefix.
    	String configPath = ("config/" + this.configNamespace + "/" + 
    							this.configNamespace + "_" + _filePrefix + "_" + _levelNumber + ".xml");
        // Cleared first so that an open creator or the id count from a previous parse cannot carry
        // into this level.
        this.temp_entityCreator = null;
        this.temp_entityCreatorId = 0;
        this.xmlMode = ConfigLoader.XML_MODE_LEVEL;
        this.loadFromXMLWithPath(configPath);
        this.xmlMode = ConfigLoader.XML_MODE_NONE;
    }
    
    /**
     * Opens the path according to xmlMode and feeds every tag to the element handlers in document
     * order. Any exception ends the parse: a missing file, a malformed document, or a
     * NumberFormatException or NullPointerException thrown by a handler on a missing or bad
     * attribute. Elements handled before the failure stay applied, so one bad attribute leaves a
     * partly loaded config or level. The stack trace is printed and nothing reaches the caller.
     */
    public void loadFromXMLWithPath(String _path)
    {
    	InputStream is = null;
    	try
    	{
    		
    		// Config and level files are bundled assets, while saved games are app-private files.
    		// The same path string therefore names a different location in each mode.
    		if ((this.xmlMode == ConfigLoader.XML_MODE_CONFIG) ||
    				(this.xmlMode == ConfigLoader.XML_MODE_LEVEL)) 
			{
    			is = this.context.getResources().getAssets().open(_path);
			}
    		else if (this.xmlMode == ConfigLoader.XML_MODE_GAME_SAVE) 
    		{
    			is = this.context.openFileInput(_path);
			}
    		
    		// is stays null in mode NONE or any unknown mode, and the method then ends without
    		// parsing.
    		if (is != null)
    		{
    			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    			// With validation and namespaces off, attribute and element names reach the
    			// handlers exactly as written, prefixes included.
    			factory.setValidating(false);
	 	        factory.setNamespaceAware(false);
	 	        XmlPullParser xpp = factory.newPullParser();
	 	        
		        // A null encoding lets the parser detect the encoding from the document itself.
		        xpp.setInput(is, null);

		        int eventType = xpp.getEventType();
		        // One map is reused for every element and cleared at each start tag. A handler
		        // that kept the reference would see its contents replaced by the next element's
		        // attributes, so handlers must copy anything they keep.
		        Map<String,String> attributes = new HashMap<String,String>();
		        while (eventType != XmlPullParser.END_DOCUMENT) 
		        {
		        	// Only start and end tags are handled. Text, comments and other events are
		        	// skipped, so these files carry all their data in attributes.
		        	if(eventType == XmlPullParser.START_TAG) 
		        	{
		        		attributes.clear();
		        		for (int i = 0, imax=xpp.getAttributeCount(); i < imax; i++) 
		        		{
		        			attributes.put( xpp.getAttributeName(i), xpp.getAttributeValue(i));
		            	}
		            	
		        		// Element names are compared with equals in the handlers, so they are
		        		// case-sensitive.
		        		parserStartElement(xpp.getName(), attributes);
		            } 
		        	else if(eventType == XmlPullParser.END_TAG) 
		        	{
		        		parserEndElement(xpp.getName());
		            }
		            // next moves to the following event, and reaching END_DOCUMENT ends the loop.
		            eventType = xpp.next();
		        }
    		}
    	}
    	catch (Exception e) 
    	{
    		e.printStackTrace();
    	}
    	finally
    	{
    		// The stream is closed in finally, so it is released whether parsing finished or
    		// threw; an error while closing is ignored.
    		if (is != null)
    		{
    			try { is.close(); } catch (IOException e) {}
    		}
    	}
    }
    
    /**
     * Dispatches on xmlMode: config elements are handled only in CONFIG mode, and level and save
     * elements in LEVEL and GAME_SAVE. Those two modes share one branch, so a level file may also
     * hold controller elements and a save file may hold gameLevelDef. Unknown element names are
     * ignored in every mode.
     */
    protected void parserStartElement(String _elementName, Map<String,String> _attributeDict)
    {
    	switch (this.xmlMode)
    	{
		case XML_MODE_CONFIG:
    	if (_elementName.equals("stringDef"))
        {
            // Registers a substitution that createStringReplacePropertiesWithProperties applies to
            // later elements only. stringDef elements must therefore come before the elements
            // whose values refer to them. An element missing either attribute is ignored.
            String stringToReplace = _attributeDict.get("stringToReplace");
            String stringWith = _attributeDict.get("stringWith");
            if ((stringToReplace != null) && (stringWith != null))
            	this.boardController.setStringDef(stringToReplace, stringWith);
        }
        else if (_elementName.equals("configDef"))
        {
            // configDef values go through string replacement first, so any attribute may name a
            // stringDef instead of holding a literal. Every setting is optional: a missing
            // attribute leaves the controller's current value, so several configDef elements can
            // each set part of the configuration.
            Map<String,String> map = this.createStringReplacePropertiesWithProperties(_attributeDict);

            // The active render frequency set here is also used by
            // deprecated_convertFormatWithAttributes to rescale old creator delays. The
            // configuration must therefore be loaded before any old-format level.
            if (map.get("configGameRenderFrequencyPerSecActive") != null)
                this.boardController.configGameRenderFrequencyPerSecActive = Float.parseFloat(map.get("configGameRenderFrequencyPerSecActive"));
            
            if (map.get("configGameRenderFrequencyPerSecInActive") != null)
                this.boardController.configGameRenderFrequencyPerSecInActive = Float.parseFloat(map.get("configGameRenderFrequencyPerSecInActive"));
            
            if (map.get("configGameOrientation") != null)
                this.boardController.configGameOrientation = Integer.parseInt(map.get("configGameOrientation"));
            
            if (map.get("configGameHeaderSize") != null)
                this.boardController.configGameHeaderSize = Integer.parseInt(map.get("configGameHeaderSize"));
            
            if (map.get("configGameUseAccelerometer") != null)
                this.boardController.configGameUseAccelerometer = Float.parseFloat(map.get("configGameUseAccelerometer"));
            
            // Integer flags treat 1 as true and any other integer as false. A non-numeric value
            // such as true throws, which ends the whole configuration parse at this element.
            if (map.get("configGameUseFreeAngles") != null)
                this.boardController.configGameUseFreeAngles = (Integer.parseInt(map.get("configGameUseFreeAngles")) == 1);
            
            if (map.get("configGameUseFreeAnglesIncrementFactor") != null)
                this.boardController.configGameUseFreeAnglesIncrementFactor = Float.parseFloat(map.get("configGameUseFreeAnglesIncrementFactor"));
            
            if (map.get("configGameEntitiesRecheckMax") != null)
                this.boardController.configGameEntitiesRecheckMax = Integer.parseInt(map.get("configGameEntitiesRecheckMax"));
            
            if (map.get("configGameEntitiesMax") != null)
                this.boardController.configGameEntitiesMax = Integer.parseInt(map.get("configGameEntitiesMax"));
            
            if (map.get("configGameScoreMax") != null)
                this.boardController.configGameScoreMax = Integer.parseInt(map.get("configGameScoreMax"));
            
            if (map.get("configGameScoreHasNotChangedDelay") != null)
                this.boardController.configGameScoreHasNotChangedDelay = Integer.parseInt(map.get("configGameScoreHasNotChangedDelay"));
            
            if (map.get("configGameScoreIncreaseBonusThreshold") != null)
                this.boardController.configGameScoreIncreaseBonusThreshold = Integer.parseInt(map.get("configGameScoreIncreaseBonusThreshold"));
            
            if (map.get("configGameScoreIncreaseConsecutiveThreshold") != null)
                this.boardController.configGameScoreIncreaseConsecutiveThreshold = Integer.parseInt(map.get("configGameScoreIncreaseConsecutiveThreshold"));
            
            if (map.get("configGameScoreIncreaseConsecutiveThresholdCountMax") != null)
                this.boardController.configGameScoreIncreaseConsecutiveThresholdCountMax = Integer.parseInt(map.get("configGameScoreIncreaseConsecutiveThresholdCountMax"));
            
            if (map.get("configGameScoreIncreaseConsecutiveThresholdCountReset") != null)
                this.boardController.configGameScoreIncreaseConsecutiveThresholdCountReset = Integer.parseInt(map.get("configGameScoreIncreaseConsecutiveThresholdCountReset"));
            
            if (map.get("configGameScoreIncreaseConsecutiveThresholdDecreaseDelay") != null)
                this.boardController.configGameScoreIncreaseConsecutiveThresholdDecreaseDelay = Integer.parseInt(map.get("configGameScoreIncreaseConsecutiveThresholdDecreaseDelay"));
            
            if (map.get("configGameLevelMaxTime") != null)
                this.boardController.configGameLevelMaxTime = Integer.parseInt(map.get("configGameLevelMaxTime"));
            
            if (map.get("configGameLivesMax") != null)
                this.boardController.configGameLivesMax = Integer.parseInt(map.get("configGameLivesMax"));
            
            if (map.get("configGameLivesStart") != null)
                this.boardController.configGameLivesStart = Integer.parseInt(map.get("configGameLivesStart"));
            
            if (map.get("configGameVersionGameSavedFile") != null)
                this.boardController.configGameVersionGameSavedFile = map.get("configGameVersionGameSavedFile");
            
            if (map.get("configGameVersionGameInterruptedFile") != null)
                this.boardController.configGameVersionGameInterruptedFile = map.get("configGameVersionGameInterruptedFile");
            
            if (map.get("configGameVersionGameHighScoreSavedFile") != null)
                this.boardController.configGameVersionGameHighScoreSavedFile = map.get("configGameVersionGameHighScoreSavedFile");

            if (map.get("configGameApplicationFacebookAPIKey") != null)
                this.boardController.configGameApplicationFacebookAPIKey = map.get("configGameApplicationFacebookAPIKey");
            
            if (map.get("configGameApplicationHeyZapEnabled") != null)
                this.boardController.configGameApplicationHeyZapEnabled = (Integer.parseInt(map.get("configGameApplicationHeyZapEnabled")) == 1);
            
            // Rect attributes hold four comma-separated numbers in the order x,y,width,height, as
            // parsed by getRectFromAttribute.
            if (map.get("configGameApplicationHeyZapImage") != null)
                this.boardController.configGameApplicationHeyZapImage = this.getRectFromAttribute(map.get("configGameApplicationHeyZapImage"));
            
            if (map.get("configGameApplicationHeyZapTextureCoord") != null)
                this.boardController.configGameApplicationHeyZapTextureCoord = this.getRectFromAttribute(map.get("configGameApplicationHeyZapTextureCoord"));
            
            if (map.get("configGameApplicationDisplayName") != null)
                this.boardController.configGameApplicationDisplayName = map.get("configGameApplicationDisplayName");
            
            if (map.get("configGameApplicationDisplayNameLite") != null)
                this.boardController.configGameApplicationDisplayNameLite = map.get("configGameApplicationDisplayNameLite");
            
            if (map.get("configGameURLHome") != null)
                this.boardController.configGameURLHome = map.get("configGameURLHome");
            
            if (map.get("configGameURLBuy") != null)
                this.boardController.configGameURLBuy = map.get("configGameURLBuy");
            
            if (map.get("configGameURLInfo") != null)
                this.boardController.configGameURLInfo = map.get("configGameURLInfo");

            if (map.get("configGameURLRate") != null)
                this.boardController.configGameURLRate = map.get("configGameURLRate");
            
            if (map.get("configGameURLRateLite") != null)
                this.boardController.configGameURLRateLite = map.get("configGameURLRateLite");
            
            if (map.get("configGameURL") != null)
                this.boardController.configGameURL = map.get("configGameURL");
            
            if (map.get("configGameURLLite") != null)
                this.boardController.configGameURLLite = map.get("configGameURLLite");
            
            if (map.get("configGameURLMore") != null)
                this.boardController.configGameURLMore = map.get("configGameURLMore");
            
            if (map.get("configGameURLIcon") != null)
                this.boardController.configGameURLIcon = map.get("configGameURLIcon");
            
            if (map.get("configGameURLIconLite") != null)
                this.boardController.configGameURLIconLite = map.get("configGameURLIconLite");

            if (map.get("configGamePromptToRateHighScore") != null)
                this.boardController.configGamePromptToRateHighScore = Integer.parseInt(map.get("configGamePromptToRateHighScore"));
            
            if (map.get("configGamePromptToRateDaysInstalled") != null)
                this.boardController.configGamePromptToRateDaysInstalled = Integer.parseInt(map.get("configGamePromptToRateDaysInstalled"));
            
            if (map.get("configGamePromptToRateLiteHighScore") != null)
                this.boardController.configGamePromptToRateLiteHighScore = Integer.parseInt(map.get("configGamePromptToRateLiteHighScore"));
            
            if (map.get("configGamePromptToRateLiteDaysInstalled") != null)
                this.boardController.configGamePromptToRateLiteDaysInstalled = Integer.parseInt(map.get("configGamePromptToRateLiteDaysInstalled"));
            
            
            if (map.get("configScreenWidth") != null)
                this.boardController.configScreenWidth = Integer.parseInt(map.get("configScreenWidth"));
            
            if (map.get("configScreenHeight") != null)
                this.boardController.configScreenHeight = Integer.parseInt(map.get("configScreenHeight"));
            
            if (map.get("configBoardWidth") != null)
                this.boardController.configBoardWidth = Integer.parseInt(map.get("configBoardWidth"));
            
            if (map.get("configBoardHeight") != null)
                this.boardController.configBoardHeight = Integer.parseInt(map.get("configBoardHeight"));
            
	
            if (map.get("configBoardOffsetX") != null)
                this.boardController.configBoardOffsetX = Integer.parseInt(map.get("configBoardOffsetX"));
            
            if (map.get("configBoardOffsetY") != null)
                this.boardController.configBoardOffsetY = Integer.parseInt(map.get("configBoardOffsetY"));

            if (map.get("configBoardZoneDimensionWidth") != null)
                this.boardController.configBoardZoneDimensionWidth = Integer.parseInt(map.get("configBoardZoneDimensionWidth"));
            
            if (map.get("configBoardZoneDimensionHeight") != null)
                this.boardController.configBoardZoneDimensionHeight = Integer.parseInt(map.get("configBoardZoneDimensionHeight"));
            
            if (map.get("configBoardFroozenEntityBlinkDelay") != null)
                this.boardController.configBoardFroozenEntityBlinkDelay = Integer.parseInt(map.get("configBoardFroozenEntityBlinkDelay"));
            
            if (map.get("configBoardFroozenEntityStartBlinkDelay") != null)
                this.boardController.configBoardFroozenEntityStartBlinkDelay = Integer.parseInt(map.get("configBoardFroozenEntityStartBlinkDelay"));
            
            if (map.get("configBoardFroozenEntityDelayMax") != null)
                this.boardController.configBoardFroozenEntityDelayMax = Integer.parseInt(map.get("configBoardFroozenEntityDelayMax"));
            
            if (map.get("configBoardEntityTimeToLiveRenderDelay") != null)
                this.boardController.configBoardEntityTimeToLiveRenderDelay = Integer.parseInt(map.get("configBoardEntityTimeToLiveRenderDelay"));
            
            if (map.get("configBoardEntityCreatorsFroozenDelay") != null)
                this.boardController.configBoardEntityCreatorsFroozenDelay = Integer.parseInt(map.get("configBoardEntityCreatorsFroozenDelay"));

            if (map.get("configBoardImpactAreaWidth") != null)
                this.boardController.configBoardImpactAreaWidth = Integer.parseInt(map.get("configBoardImpactAreaWidth"));
            
            if (map.get("configBoardImpactAreaHeight") != null)
                this.boardController.configBoardImpactAreaHeight = Integer.parseInt(map.get("configBoardImpactAreaHeight"));

            
            if (map.get("configGameLifecycleSplashScreenDoDisplay") != null)
                this.boardController.configGameLifecycleSplashScreenDoDisplay = (Integer.parseInt(map.get("configGameLifecycleSplashScreenDoDisplay")) == 1);
            
            if (map.get("configGameLifecycleIntroductionDoDisplay") != null)
                this.boardController.configGameLifecycleIntroductionDoDisplay = (Integer.parseInt(map.get("configGameLifecycleIntroductionDoDisplay")) == 1);
            
            if (map.get("configGameLifecycleSplashScreenDelay") != null)
                this.boardController.configGameLifecycleSplashScreenDelay = Integer.parseInt(map.get("configGameLifecycleSplashScreenDelay"));
            
            if (map.get("configGameLifecycleIntroductionDelay") != null)
                this.boardController.configGameLifecycleIntroductionDelay = Integer.parseInt(map.get("configGameLifecycleIntroductionDelay"));
            
            if (map.get("configGameLifecycleEndDelay") != null)
                this.boardController.configGameLifecycleEndDelay = Integer.parseInt(map.get("configGameLifecycleEndDelay"));
            
            if (map.get("configGameLifecycleWonDelay") != null)
                this.boardController.configGameLifecycleWonDelay = Integer.parseInt(map.get("configGameLifecycleWonDelay"));
            
            if (map.get("configGameLifecycleBetweenLevelDelay") != null)
                this.boardController.configGameLifecycleBetweenLevelDelay = Integer.parseInt(map.get("configGameLifecycleBetweenLevelDelay"));
            
            if (map.get("configGameLifecycleBetweenLevelEntityDestroyDefaultDirection") != null)
                this.boardController.configGameLifecycleBetweenLevelEntityDestroyDefaultDirection = Integer.parseInt(map.get("configGameLifecycleBetweenLevelEntityDestroyDefaultDirection"));
            
            if (map.get("configGameLifecycleDemoLevelLengthInSeconds") != null)
                this.boardController.configGameLifecycleDemoLevelLengthInSeconds = Integer.parseInt(map.get("configGameLifecycleDemoLevelLengthInSeconds"));
            
            
            
            if (map.get("configDisplayGameMenuButtonTextureCoord") != null)
                this.boardController.configDisplayGameMenuButtonTextureCoord = this.getRectFromAttribute(map.get("configDisplayGameMenuButtonTextureCoord"));
            
            if (map.get("configDisplayGameMenuButtonImage") != null)
                this.boardController.configDisplayGameMenuButtonImage = this.getRectFromAttribute(map.get("configDisplayGameMenuButtonImage"));
            
            // Float.valueOf returns a boxed Float that is unboxed on assignment; it parses the
            // same way as parseFloat.
            if (map.get("configDisplayGameMenuButtonSelectedEnlargeFactor") != null)
                this.boardController.configDisplayGameMenuButtonSelectedEnlargeFactor = Float.valueOf(map.get("configDisplayGameMenuButtonSelectedEnlargeFactor"));
            
            if (map.get("configDisplayGameMenuItemsTextureCoord") != null)
                this.boardController.configDisplayGameMenuItemsTextureCoord = this.getRectFromAttribute(map.get("configDisplayGameMenuItemsTextureCoord"));
            
            if (map.get("configDisplayGameMenuItemsImage") != null)
                this.boardController.configDisplayGameMenuItemsImage = this.getRectFromAttribute(map.get("configDisplayGameMenuItemsImage"));
            
            if (map.get("configDisplayGameMenuAlphaFadeRate") != null)
                this.boardController.configDisplayGameMenuAlphaFadeRate = Float.valueOf(map.get("configDisplayGameMenuAlphaFadeRate"));
            
            if (map.get("configDisplayGameMenuAlphaFadeMin") != null)
                this.boardController.configDisplayGameMenuAlphaFadeMin = Float.valueOf(map.get("configDisplayGameMenuAlphaFadeMin"));
            
            if (map.get("configDisplayGameMenuDarkenAlpha") != null)
                this.boardController.configDisplayGameMenuDarkenAlpha = Float.valueOf(map.get("configDisplayGameMenuDarkenAlpha"));
            

            if (map.get("configDisplayDefaultBackgroundColor") != null)
                this.boardController.configDisplayDefaultBackgroundColor = this.getColorRGBFromAttribute(map.get("configDisplayDefaultBackgroundColor"));
            
            if (map.get("configDisplayDefaultBackgroundColorHD") != null)
                this.boardController.configDisplayDefaultBackgroundColorHD = this.getColorRGBFromAttribute(map.get("configDisplayDefaultBackgroundColorHD"));
            
            if (map.get("configDisplaySplashScreenBackgroundColor") != null)
                this.boardController.configDisplaySplashScreenBackgroundColor = this.getColorRGBFromAttribute(map.get("configDisplaySplashScreenBackgroundColor"));
            
            if (map.get("configDisplaySplashScreenTextureCoord") != null)
                this.boardController.configDisplaySplashScreenTextureCoord = this.getRectFromAttribute(map.get("configDisplaySplashScreenTextureCoord"));
            
            if (map.get("configDisplaySplashScreenImage") != null)
                this.boardController.configDisplaySplashScreenImage = this.getRectFromAttribute(map.get("configDisplaySplashScreenImage"));
            
            if (map.get("configDisplayIntroductionTextureCoord") != null)
                this.boardController.configDisplayIntroductionTextureCoord = this.getRectFromAttribute(map.get("configDisplayIntroductionTextureCoord"));
            
            if (map.get("configDisplayIntroductionImage") != null)
                this.boardController.configDisplayIntroductionImage = this.getRectFromAttribute(map.get("configDisplayIntroductionImage"));
            
            if (map.get("configDisplayBackgroundTextureCoord") != null)
                this.boardController.configDisplayBackgroundTextureCoord = this.getRectFromAttribute(map.get("configDisplayBackgroundTextureCoord"));
            
            // Integer.valueOf is unboxed for the comparison, so this flag behaves like the
            // parseInt flags: 1 means true, and non-numeric text throws.
            if (map.get("configDisplayHeaderFirst") != null)
                this.boardController.configDisplayHeaderFirst = (Integer.valueOf(map.get("configDisplayHeaderFirst")) == 1);
            
            if (map.get("configDisplayHeaderTextureCoord") != null)
                this.boardController.configDisplayHeaderTextureCoord = this.getRectFromAttribute(map.get("configDisplayHeaderTextureCoord"));
            
            if (map.get("configDisplayHeaderImageBuffer") != null)
                this.boardController.configDisplayHeaderImageBuffer = this.getRectFromAttribute(map.get("configDisplayHeaderImageBuffer"));
            
            
            if (map.get("configDisplayHeaderMenuButtonTextureCoord") != null)
                this.boardController.configDisplayHeaderMenuButtonTextureCoord = this.getRectFromAttribute(map.get("configDisplayHeaderMenuButtonTextureCoord"));
            
            if (map.get("configDisplayHeaderMenuButtonImage") != null)
                this.boardController.configDisplayHeaderMenuButtonImage = this.getRectFromAttribute(map.get("configDisplayHeaderMenuButtonImage"));
            
            
            if (map.get("configDisplayMenuButtonTextureCoord") != null)
                this.boardController.configDisplayMenuButtonTextureCoord = this.getRectFromAttribute(map.get("configDisplayMenuButtonTextureCoord"));
            
            if (map.get("configDisplayMenuSettingsButtonTextureCoord") != null)
                this.boardController.configDisplayMenuSettingsButtonTextureCoord = this.getRectFromAttribute(map.get("configDisplayMenuSettingsButtonTextureCoord"));
            
            if (map.get("configDisplayMenuSettingsHeaderTextureCoord") != null)
                this.boardController.configDisplayMenuSettingsHeaderTextureCoord = this.getRectFromAttribute(map.get("configDisplayMenuSettingsHeaderTextureCoord"));
            
            if (map.get("configDisplayMenuSettingsHeaderImage") != null)
                this.boardController.configDisplayMenuSettingsHeaderImage = this.getRectFromAttribute(map.get("configDisplayMenuSettingsHeaderImage"));
            
            if (map.get("configDisplayMenuButtonImage") != null)
                this.boardController.configDisplayMenuButtonImage = this.getRectFromAttribute(map.get("configDisplayMenuButtonImage"));
            
            if (map.get("configDisplayMenuItemsTextureCoord") != null)
                this.boardController.configDisplayMenuItemsTextureCoord = this.getRectFromAttribute(map.get("configDisplayMenuItemsTextureCoord"));
            
            if (map.get("configDisplayMenuItemsImage") != null)
                this.boardController.configDisplayMenuItemsImage = this.getRectFromAttribute(map.get("configDisplayMenuItemsImage"));
            
            if (map.get("configDisplayMenuButtonSelectedEnlargeFactor") != null)
                this.boardController.configDisplayMenuButtonSelectedEnlargeFactor = Float.valueOf(map.get("configDisplayMenuButtonSelectedEnlargeFactor"));

            if (map.get("configDisplayMenuSettingsAlphaFadeMin") != null)
                this.boardController.configDisplayMenuSettingsAlphaFadeMin = Float.valueOf(map.get("configDisplayMenuSettingsAlphaFadeMin"));
            
            if (map.get("configDisplayMenuAlphaFadeRate") != null)
                this.boardController.configDisplayMenuAlphaFadeRate = Float.valueOf(map.get("configDisplayMenuAlphaFadeRate"));
            
            if (map.get("configDisplayMenuAlphaFadeMin") != null)
                this.boardController.configDisplayMenuAlphaFadeMin = Float.valueOf(map.get("configDisplayMenuAlphaFadeMin"));
            
            if (map.get("configDisplayMenuDarkenAlpha") != null)
                this.boardController.configDisplayMenuDarkenAlpha = Float.valueOf(map.get("configDisplayMenuDarkenAlpha"));
            
            // This flag accepts YES or 1, compared case-sensitively, so yes or true give false.
            // Unlike the integer flags above it never throws, because it only compares strings.
            if (map.get("configDisplayMenuDemoGamesAvailable") != null)
                this.boardController.configDisplayMenuDemoGamesAvailable = (
                												(map.get("configDisplayMenuDemoGamesAvailable").equals("YES")) 
                												|| (map.get("configDisplayMenuDemoGamesAvailable").equals("1")));
            
            if (map.get("configDisplayMenuDemoGamesClosedTextureCoord") != null)
                this.boardController.configDisplayMenuDemoGamesClosedTextureCoord = this.getRectFromAttribute(map.get("configDisplayMenuDemoGamesClosedTextureCoord"));
            
            if (map.get("configDisplayMenuDemoGamesOpenedImage") != null)
                this.boardController.configDisplayMenuDemoGamesOpenedImage = this.getRectFromAttribute(map.get("configDisplayMenuDemoGamesOpenedImage"));

            if (map.get("configDisplayMenuDemoGamesOpenedTextureCoord") != null)
                this.boardController.configDisplayMenuDemoGamesOpenedTextureCoord = this.getRectFromAttribute(map.get("configDisplayMenuDemoGamesOpenedTextureCoord"));
            
            if (map.get("configDisplayMenuDemoGamesClosedImage") != null)
                this.boardController.configDisplayMenuDemoGamesClosedImage = this.getRectFromAttribute(map.get("configDisplayMenuDemoGamesClosedImage"));

            if (map.get("configDisplayMenuDemoGamesSlotsGameName1") != null)
                this.boardController.configDisplayMenuDemoGamesSlotsGameName1 = map.get("configDisplayMenuDemoGamesSlotsGameName1");

            if (map.get("configDisplayMenuDemoGamesSlotsGameName2") != null)
                this.boardController.configDisplayMenuDemoGamesSlotsGameName2 = map.get("configDisplayMenuDemoGamesSlotsGameName2");

            if (map.get("configDisplayMenuDemoGamesSlotsGameName3") != null)
                this.boardController.configDisplayMenuDemoGamesSlotsGameName3 = map.get("configDisplayMenuDemoGamesSlotsGameName3");

            if (map.get("configDisplayMenuDemoGamesSlotsGameName4") != null)
                this.boardController.configDisplayMenuDemoGamesSlotsGameName4 = map.get("configDisplayMenuDemoGamesSlotsGameName4");

            if (map.get("configDisplayMenuDemoGamesSlotsTextureCoord1") != null)
                this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord1 = this.getRectFromAttribute(map.get("configDisplayMenuDemoGamesSlotsTextureCoord1"));
            
            // Placed right after TextureCoord1 is parsed, so the parsed x, width and height are
            // available here and no later parse overwrites the result. When both the launched game
            // name and the namespace equal this literal, slot 1 is moved to the fixed y 896. That
            // happens when the launched version is 1 or when a purchase flag is stored true under
            // a key made of a fixed prefix and a game name.
            if (this.boardController.configLaunchedGameName.equals("Blaster2") &&
            	this.boardController.configGameNamespace.equals("Blaster2"))
            {
            	// Mode 0 is the private mode; a key that was never stored reads as false through
            	// the default argument.
            	SharedPreferences defaults = this.context.getSharedPreferences("PREF_DQQ", 0);
                boolean doEnableBB1 = ((this.boardController.configLaunchedGameVersion == 1) || 
					defaults.getBoolean("isGameUpgradePurchased-" + "Blaster", false));
            	
            	if (doEnableBB1)
            	{
            		this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord1 = QRect.take(
            													this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord1.x, 
            													896,
            													this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord1.width, 
            													this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord1.height);
            	}
            }
            

            if (map.get("configDisplayMenuDemoGamesSlotsTextureCoord2") != null)
                this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord2 = this.getRectFromAttribute(map.get("configDisplayMenuDemoGamesSlotsTextureCoord2"));

            // Placed after TextureCoord2 for the same reason as the block above. Here slot 1 and
            // slot 2 each check their own purchase flag, and launched version 1 enables both. For
            // example, version 0 with only the second flag stored true moves slot 2 to y 896 and
            // leaves slot 1 as parsed.
            if (this.boardController.configLaunchedGameName.equals("Blaster3") &&
                this.boardController.configGameNamespace.equals("Blaster3"))
            {
            	SharedPreferences defaults = this.context.getSharedPreferences("PREF_DQQ", 0);
            	
                boolean doEnableBB1 = ((this.boardController.configLaunchedGameVersion == 1) || 
                						defaults.getBoolean("isGameUpgradePurchased-" + "Blaster", false));
                boolean doEnableBB2 = ((this.boardController.configLaunchedGameVersion == 1) || 
                						defaults.getBoolean("isGameUpgradePurchased-" + "Blaster2", false));
                
            	if (doEnableBB1)
            	{
            		this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord1 = QRect.take(
            													this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord1.x, 
            													896,
            													this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord1.width, 
            													this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord1.height);
            	}
            	
            	if (doEnableBB2)
            	{
            		this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord2 = QRect.take(
            													this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord2.x, 
            													896,
            													this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord2.width, 
            													this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord2.height);
            	}
            }
            
            if (map.get("configDisplayMenuDemoGamesSlotsTextureCoord3") != null)
                this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord3 = this.getRectFromAttribute(map.get("configDisplayMenuDemoGamesSlotsTextureCoord3"));

            if (map.get("configDisplayMenuDemoGamesSlotsTextureCoord4") != null)
                this.boardController.configDisplayMenuDemoGamesSlotsTextureCoord4 = this.getRectFromAttribute(map.get("configDisplayMenuDemoGamesSlotsTextureCoord4"));
            
            if (map.get("configDisplayMenuDemoGamesSlotsImage") != null)
                this.boardController.configDisplayMenuDemoGamesSlotsImage = this.getRectFromAttribute(map.get("configDisplayMenuDemoGamesSlotsImage"));
            
            if (map.get("configDisplayFontSmallTextureCoord") != null)
                this.boardController.configDisplayFontSmallTextureCoord = this.getRectFromAttribute(map.get("configDisplayFontSmallTextureCoord"));
            
            if (map.get("configDisplayFontLargeTextureCoord") != null)
                this.boardController.configDisplayFontLargeTextureCoord = this.getRectFromAttribute(map.get("configDisplayFontLargeTextureCoord"));
            

            if (map.get("configDisplayFontSmallTextureCoordHD") != null)
                this.boardController.configDisplayFontSmallTextureCoordHD = this.getRectFromAttribute(map.get("configDisplayFontSmallTextureCoordHD"));
            
            if (map.get("configDisplayFontLargeTextureCoordHD") != null)
                this.boardController.configDisplayFontLargeTextureCoordHD = this.getRectFromAttribute(map.get("configDisplayFontLargeTextureCoordHD"));
            
            if (map.get("configDisplayMessageFades") != null)
                this.boardController.configDisplayMessageFades = (Integer.parseInt(map.get("configDisplayMessageFades")) == 1);
            
            if (map.get("configDisplayMessageLengthDefaultDelay") != null)
                this.boardController.configDisplayMessageLengthDefaultDelay = Integer.parseInt(map.get("configDisplayMessageLengthDefaultDelay"));
            
            // Points hold two comma-separated numbers x,y, as parsed by getPointFromAttribute.
            if (map.get("configDisplayMessageTextLocationMessageLarge") != null)
                this.boardController.configDisplayMessageTextLocationMessageLarge = this.getPointFromAttribute(map.get("configDisplayMessageTextLocationMessageLarge"));
            
            if (map.get("configDisplayMessageTextLocationMessageSmall") != null)
                this.boardController.configDisplayMessageTextLocationMessageSmall = this.getPointFromAttribute(map.get("configDisplayMessageTextLocationMessageSmall"));
            
            if (map.get("configDisplayMessageTextLocationHighScore") != null)
                this.boardController.configDisplayMessageTextLocationHighScore = this.getPointFromAttribute(map.get("configDisplayMessageTextLocationHighScore"));
            
            if (map.get("configDisplayMessageTextLocationScore") != null)
                this.boardController.configDisplayMessageTextLocationScore = this.getPointFromAttribute(map.get("configDisplayMessageTextLocationScore"));
            
            if (map.get("configDisplayMessageTextLocationKidsMode") != null)
                this.boardController.configDisplayMessageTextLocationKidsMode = this.getPointFromAttribute(map.get("configDisplayMessageTextLocationKidsMode"));
            
            if (map.get("configDisplayMessageTextLocationLives") != null)
                this.boardController.configDisplayMessageTextLocationLives = this.getPointFromAttribute(map.get("configDisplayMessageTextLocationLives"));
            
            if (map.get("configDisplayMessageTextLocationLevel") != null)
                this.boardController.configDisplayMessageTextLocationLevel = this.getPointFromAttribute(map.get("configDisplayMessageTextLocationLevel"));
            
            if (map.get("configDisplayMessageTextLocationLevelBonus") != null)
                this.boardController.configDisplayMessageTextLocationLevelBonus = this.getPointFromAttribute(map.get("configDisplayMessageTextLocationLevelBonus"));
            
            if (map.get("configDisplayMessageTextLocationTime") != null)
                this.boardController.configDisplayMessageTextLocationTime = this.getPointFromAttribute(map.get("configDisplayMessageTextLocationTime"));
            
            
            if (map.get("configDisplayCountDownTextureCoord") != null)
                this.boardController.configDisplayCountDownTextureCoord = this.getRectFromAttribute(map.get("configDisplayCountDownTextureCoord"));
            
            if (map.get("configDisplayCountDownImage") != null)
                this.boardController.configDisplayCountDownImage = this.getRectFromAttribute(map.get("configDisplayCountDownImage"));
            
            if (map.get("configDisplayCountDownLevelStartTimeToLive") != null)
                this.boardController.configDisplayCountDownLevelStartTimeToLive = Integer.parseInt(map.get("configDisplayCountDownLevelStartTimeToLive"));
            
            if (map.get("configDisplayCountDownLevelStartExpandRate") != null)
                this.boardController.configDisplayCountDownLevelStartExpandRate = Integer.parseInt(map.get("configDisplayCountDownLevelStartExpandRate"));
            
            if (map.get("configDisplayCountDownLevelStartAlphaMin") != null)
                this.boardController.configDisplayCountDownLevelStartAlphaMin = Float.parseFloat(map.get("configDisplayCountDownLevelStartAlphaMin"));
            
            if (map.get("configDisplayCountDownLevelStartDelay") != null)
                this.boardController.configDisplayCountDownLevelStartDelay = Integer.parseInt(map.get("configDisplayCountDownLevelStartDelay"));
            
            if (map.get("configDisplayCountDownLevelEndTimeToLive") != null)
                this.boardController.configDisplayCountDownLevelEndTimeToLive = Integer.parseInt(map.get("configDisplayCountDownLevelEndTimeToLive"));
            
            if (map.get("configDisplayCountDownLevelEndExpandRate") != null)
                this.boardController.configDisplayCountDownLevelEndExpandRate = Integer.parseInt(map.get("configDisplayCountDownLevelEndExpandRate"));
            
            if (map.get("configDisplayCountDownLevelEndAlphaMin") != null)
                this.boardController.configDisplayCountDownLevelEndAlphaMin = Float.parseFloat(map.get("configDisplayCountDownLevelEndAlphaMin"));
            
            if (map.get("configDisplayCountDownLevelEndDelay") != null)
                this.boardController.configDisplayCountDownLevelEndDelay = Integer.parseInt(map.get("configDisplayCountDownLevelEndDelay"));

            
            if (map.get("configDisplayPointsTextureCoordX") != null)
                this.boardController.configDisplayPointsTextureCoordX = Integer.parseInt(map.get("configDisplayPointsTextureCoordX"));
            
            if (map.get("configDisplayPointsTextureCoordY") != null)
                this.boardController.configDisplayPointsTextureCoordY = Integer.parseInt(map.get("configDisplayPointsTextureCoordY"));
            
            if (map.get("configDisplayPointsTimeToLive") != null)
                this.boardController.configDisplayPointsTimeToLive = Integer.parseInt(map.get("configDisplayPointsTimeToLive"));

            if (map.get("configDisplayPointsExpandRate") != null)
                this.boardController.configDisplayPointsExpandRate = Integer.parseInt(map.get("configDisplayPointsExpandRate"));
            
            if (map.get("configDisplayPointsAlphaMin") != null)
                this.boardController.configDisplayPointsAlphaMin = Float.parseFloat(map.get("configDisplayPointsAlphaMin"));
            
            if (map.get("configDisplayPointsFadeDelay") != null)
                this.boardController.configDisplayPointsFadeDelay = Integer.parseInt(map.get("configDisplayPointsFadeDelay"));
            
            if (map.get("configDisplayScreenFlashDelay") != null)
                this.boardController.configDisplayScreenFlashDelay = Integer.parseInt(map.get("configDisplayScreenFlashDelay"));
            
            if (map.get("configDisplayHeaderExtraAreaBannerTextureCoord") != null)
                this.boardController.configDisplayHeaderExtraAreaBannerTextureCoord = this.getRectFromAttribute(map.get("configDisplayHeaderExtraAreaBannerTextureCoord"));
            
            
            
            // These class names are only stored as strings here; this loader does nothing else
            // with them.
            if (map.get("configClassEntityFactoryCreate") != null)
                this.boardController.configClassEntityFactoryCreate = map.get("configClassEntityFactoryCreate");
            
            if (map.get("configClassEntityCreatorFactoryCreate") != null)
                this.boardController.configClassEntityCreatorFactoryCreate = map.get("configClassEntityCreatorFactoryCreate");
            
            if (map.get("configClassGameActionHandler") != null)
                this.boardController.configClassGameActionHandler = map.get("configClassGameActionHandler");
            
            if (map.get("configClassTouchActionHandler") != null)
                this.boardController.configClassTouchActionHandler = map.get("configClassTouchActionHandler");

            map.clear();
        }
        else if (_elementName.equals("textureDefs"))
        {
            // From here on, textureDefs, gameMenuDef, gameMenuSlot, textureDef, textureMap,
            // soundDef and levelDefs read the raw attributes. stringDef substitutions do not apply
            // to their values.
            if (_attributeDict.get("textureAmount") != null)
                this.boardController.configGameOpenGLTextures = Integer.parseInt(_attributeDict.get("textureAmount"));
        }
        else if (_elementName.equals("gameMenuDef"))
        {
            this.temp_isGameMenuDefMain = false;
            // Only the exact type value main marks the menu as main; any other type, or none,
            // gives false.
            if ((_attributeDict.get("type") != null) && (_attributeDict.get("type").equals("main")))
                this.temp_isGameMenuDefMain = true;
        }
        else if (_elementName.equals("gameMenuSlot"))
        {
            // Missing numbers default to 0 and a missing gameName to null. The slot is registered
            // even when the element has no attributes at all.
            int menuSlot = 0;
            int textureSlot = 0;
            String gameName = null;
            boolean upgradeInApp = false;
            
            if (_attributeDict.get("menuSlot") != null)
                menuSlot = Integer.parseInt(_attributeDict.get("menuSlot"));
            
            if (_attributeDict.get("textureSlot") != null)
                textureSlot = Integer.parseInt(_attributeDict.get("textureSlot"));
            
            if (_attributeDict.get("gameName") != null)
                gameName = _attributeDict.get("gameName");
            
            if (_attributeDict.get("upgradeInApp") != null)
            {
                // upgradeInApp accepts YES or 1, compared case-sensitively; any other value leaves
                // it false.
                if ((_attributeDict.get("upgradeInApp").equals("YES")) ||
                    (_attributeDict.get("upgradeInApp").equals("1")))
                    upgradeInApp = true;
            }

            this.boardController.setGameMenuDef(menuSlot, textureSlot, gameName, upgradeInApp, this.temp_isGameMenuDefMain);
        }
        else if (_elementName.equals("textureDef"))
        {
            // -1 marks a missing value. A textureDef whose textureId or textureDimension is
            // literally -1 is therefore dropped just like one without the attribute. All three
            // attributes are needed before the texture is added.
            int textureId = -1;
            if (_attributeDict.get("textureId") != null)
                textureId = Integer.parseInt(_attributeDict.get("textureId"));

            String textureFileName = null;
            if (_attributeDict.get("textureFileName") != null)
                textureFileName = _attributeDict.get("textureFileName");
            
            int textureDimension = -1;
            if (_attributeDict.get("textureDimension") != null)
                textureDimension = Integer.parseInt(_attributeDict.get("textureDimension"));
            
            if ((textureId != -1) && (textureFileName != null) && (textureDimension != -1))
            {
            	TextureDef textureDef = new TextureDef(textureId, textureFileName, textureDimension);
                this.boardController.configGameOpenGLTextureDefs.add(textureDef);
            }
        }
        else if (_elementName.equals("textureMap"))
        {
            // Names map in the listed order from 0 for TEXTURE_TYPE_GENERAL up to 8 for
            // TEXTURE_TYPE_GAMEMENU. An unknown or misspelled name leaves -1, and the mapping is
            // silently skipped.
            int textureType = -1;
            if (_attributeDict.get("textureType") != null)
            {
                String textureTypeString = _attributeDict.get("textureType");
                if (textureTypeString.equals("TEXTURE_TYPE_GENERAL"))
                    textureType = 0;
                
                else if (textureTypeString.equals("TEXTURE_TYPE_SPLASH"))
                    textureType = 1;

                else if (textureTypeString.equals("TEXTURE_TYPE_INTRO"))
                    textureType = 2;

                else if (textureTypeString.equals("TEXTURE_TYPE_BACKGROUND"))
                    textureType = 3;

                else if (textureTypeString.equals("TEXTURE_TYPE_HEADER"))
                    textureType = 4;

                else if (textureTypeString.equals("TEXTURE_TYPE_ENTITIES"))
                    textureType = 5;

                else if (textureTypeString.equals("TEXTURE_TYPE_FONTS"))
                    textureType = 6;

                else if (textureTypeString.equals("TEXTURE_TYPE_MENU"))
                    textureType = 7;

                else if (textureTypeString.equals("TEXTURE_TYPE_GAMEMENU"))
                    textureType = 8;
            }
            
            int textureReferencedId = -1;
            if (_attributeDict.get("textureReferencedId") != null)
                textureReferencedId = Integer.parseInt(_attributeDict.get("textureReferencedId"));
            
            if ((textureType != -1) && (textureReferencedId != -1))
                this.boardController.setTextureMap(textureType, textureReferencedId);
        }
        else if (_elementName.equals("entityDef"))
        {
	        // entityType goes through string replacement, which resolves a known entity name to
	        // its number or else parses the value as an integer. entityType and entityMax are
	        // required, and a missing one throws, which ends the configuration parse.
	        Map<String,String> map = this.createStringReplacePropertiesWithProperties(_attributeDict);
	        int _entityType = Integer.parseInt(map.get("entityType"));
	        this.boardController.setEntityDef(map.get("entityName"), _entityType);
	
	        // Keeps configEntityAmountUsed one above the highest type seen. Defining types 3 and
	        // then 7 leaves 8, and a later type 5 leaves it at 8.
	        if ((_entityType + 1) > this.boardController.configEntityAmountUsed)
	            this.boardController.configEntityAmountUsed = _entityType + 1;
	
	        int _entityMax = Integer.parseInt(map.get("entityMax"));
	        // A negative type is still registered by name above, but it gets no maximum.
	        if (_entityType >= 0)
	            this.boardController.setEntityDefMax(_entityType, _entityMax);
	
	        if (map.get("entityMainEntityType") != null)
	        {
	            // When several entityDef elements carry entityMainEntityType=1, the last one
	            // parsed sets the main type.
	            if (Integer.parseInt(map.get("entityMainEntityType")) == 1)
	                this.boardController.configGameMainEntityType = _entityType;
	        }
	        map.clear();
        }
        else if (_elementName.equals("soundDef")) 
        {
            // soundId is required; the other three attributes may be null and are passed on
            // unchanged.
            this.boardController.setSoundDef(Integer.parseInt(_attributeDict.get("soundId")),
            								_attributeDict.get("soundName"),
            								_attributeDict.get("soundFile"),
            								_attributeDict.get("soundFileExt"));
        }
        else if (_elementName.equals("levelDefs"))
        {
            if (_attributeDict.get("configGameLevelModeFunPrefix") != null)
                this.boardController.configGameLevelModeFunPrefix = _attributeDict.get("configGameLevelModeFunPrefix");
            
            if (_attributeDict.get("configGameLevelModeDemoPrefix") != null)
                this.boardController.configGameLevelModeDemoPrefix = _attributeDict.get("configGameLevelModeDemoPrefix");
            
            if (_attributeDict.get("configGameLevelModeLitePrefix") != null)
                this.boardController.configGameLevelModeLitePrefix = _attributeDict.get("configGameLevelModeLitePrefix");
            
            if (_attributeDict.get("configGameLevelModeFullPrefix") != null)
                this.boardController.configGameLevelModeFullPrefix = _attributeDict.get("configGameLevelModeFullPrefix");
            
            // The level-range numbers here are plain integers. configGameLevelModeBonusOn below
            // accepts YES or 1, as the demo-games flag does.
            if (_attributeDict.get("configGameLevelModeFun") != null)
                this.boardController.configGameLevelModeFun = Integer.parseInt(_attributeDict.get("configGameLevelModeFun"));
            
            if (_attributeDict.get("configGameLevelModeDemoStart") != null)
                this.boardController.configGameLevelModeDemoStart = Integer.parseInt(_attributeDict.get("configGameLevelModeDemoStart"));
            
            if (_attributeDict.get("configGameLevelModeDemoEnd") != null)
                this.boardController.configGameLevelModeDemoEnd = Integer.parseInt(_attributeDict.get("configGameLevelModeDemoEnd"));
            
            if (_attributeDict.get("configGameLevelModeLiteStart") != null)
                this.boardController.configGameLevelModeLiteStart = Integer.parseInt(_attributeDict.get("configGameLevelModeLiteStart"));
            
            if (_attributeDict.get("configGameLevelModeLiteEnd") != null)
                this.boardController.configGameLevelModeLiteEnd = Integer.parseInt(_attributeDict.get("configGameLevelModeLiteEnd"));
            
            if (_attributeDict.get("configGameLevelModeFullStart") != null)
                this.boardController.configGameLevelModeFullStart = Integer.parseInt(_attributeDict.get("configGameLevelModeFullStart"));
            
            if (_attributeDict.get("configGameLevelModeFullEnd") != null)
                this.boardController.configGameLevelModeFullEnd = Integer.parseInt(_attributeDict.get("configGameLevelModeFullEnd"));
            
            if (_attributeDict.get("configGameLevelModeBonusOn") != null)
                this.boardController.configGameLevelModeBonusOn = ((_attributeDict.get("configGameLevelModeBonusOn").equals("YES")) || 
                									(_attributeDict.get("configGameLevelModeBonusOn").equals("1")));
            
            if (_attributeDict.get("configGameLevelModeBonusPrefix") != null)
                this.boardController.configGameLevelModeBonusPrefix = _attributeDict.get("configGameLevelModeBonusPrefix");
            
            if (_attributeDict.get("configGameLevelModeBonusStart") != null)
                this.boardController.configGameLevelModeBonusStart = Integer.parseInt(_attributeDict.get("configGameLevelModeBonusStart"));
            
            if (_attributeDict.get("configGameLevelModeBonusLite") != null)
                this.boardController.configGameLevelModeBonusLite = Integer.parseInt(_attributeDict.get("configGameLevelModeBonusLite"));
            
            if (_attributeDict.get("configGameLevelModeBonusFull") != null)
                this.boardController.configGameLevelModeBonusFull = Integer.parseInt(_attributeDict.get("configGameLevelModeBonusFull"));

        }
    	break;
    	
    	case XML_MODE_LEVEL:
    	case XML_MODE_GAME_SAVE:
    		// Replacement runs before the element name is checked. For a gameLevelDef it therefore
    		// uses the old-format flag from before that element, which is false after any earlier
    		// gameLevelDef end tag. The controller, controllerLevelData and gameActionHandler
    		// branches ignore this map and read the raw attributes.
    		Map<String,String> replacedAttributesDict = this.createStringReplacePropertiesWithProperties(_attributeDict);
    		if (_elementName.equals("gameLevelDef"))
            {
                // Reset first, so a gameLevelDef without the attribute counts as current format
                // whatever an earlier level used.
                this.temp_gameLevelIsOldFormat = false;
                if (replacedAttributesDict.get("gameLevelIsOldFormat") != null)
                    if (Integer.parseInt(replacedAttributesDict.get("gameLevelIsOldFormat")) == 1)
                        this.temp_gameLevelIsOldFormat = true;
                
                
                // Each level option is applied only when present, so a level file overrides just
                // the flags it names. In a saved game, the controller element sets all of them
                // without condition.
                if (replacedAttributesDict.get("gameLevelIsUsingEntitiesToWin") != null)
                    this.boardController.setGameLevelIsUsingEntitiesToWin(Integer.parseInt(replacedAttributesDict.get("gameLevelIsUsingEntitiesToWin")) == 1);
                
                if (replacedAttributesDict.get("gameLevelIsUsingEntitiesToLive") != null)
                    this.boardController.setGameLevelIsUsingEntitiesToLive(Integer.parseInt(replacedAttributesDict.get("gameLevelIsUsingEntitiesToLive")) == 1);
                
                if (replacedAttributesDict.get("gameLevelIsUsingCountDownToStart") != null)
                    this.boardController.setGameLevelIsUsingCountDownToStart(Integer.parseInt(replacedAttributesDict.get("gameLevelIsUsingCountDownToStart")) == 1);
                
                if (replacedAttributesDict.get("gameLevelIsUsingCountDownToEnd") != null)
                    this.boardController.setGameLevelIsUsingCountDownToEnd(Integer.parseInt(replacedAttributesDict.get("gameLevelIsUsingCountDownToEnd")) == 1);
                
                if (replacedAttributesDict.get("gameLevelIsUsingClearLevelAfterLoseLife") != null)
                    this.boardController.setGameLevelIsUsingClearLevelAfterLoseLife(Integer.parseInt(replacedAttributesDict.get("gameLevelIsUsingClearLevelAfterLoseLife")) == 1);
                
                
                if (replacedAttributesDict.get("gameLevelTimeGoal") != null)
                    this.boardController.setGameLevelTimeGoal(Integer.parseInt(replacedAttributesDict.get("gameLevelTimeGoal")));
                
                if (replacedAttributesDict.get("gameLevelTimeGoalCountDown") != null)
                    this.boardController.setGameLevelTimeGoalCountDown(Integer.parseInt(replacedAttributesDict.get("gameLevelTimeGoalCountDown")) == 1);
                
                if (replacedAttributesDict.get("gameLevelTimeGoalWarning") != null)
                    this.boardController.setGameLevelTimeGoalWarning(Integer.parseInt(replacedAttributesDict.get("gameLevelTimeGoalWarning")));
                
                
                if (replacedAttributesDict.get("gameLevelScoreGoal") != null)
                    this.boardController.setGameLevelScoreGoal(Integer.parseInt(replacedAttributesDict.get("gameLevelScoreGoal")));
                
                // gameLevelLives sets the running lives count through setGameLives, the same
                // setter the saved controller element uses.
                if (replacedAttributesDict.get("gameLevelLives") != null)
                    this.boardController.setGameLives(Integer.parseInt(replacedAttributesDict.get("gameLevelLives")));
            }
            else if (_elementName.equals("entityCreator"))
            {
                // Old-format conversion edits the replaced map in place before anything reads it.
                // entityCreatorType, entityCreatorX and the other current names therefore exist by
                // the time the creator is deserialized.
                if (this.temp_gameLevelIsOldFormat)
                    this.deprecated_convertFormatWithAttributes(replacedAttributesDict);
                
                // An entityCreator without entityCreatorType, even after conversion, is ignored.
                // temp_entityCreator then keeps its previous value, which is null after any
                // earlier creator's end tag.
                if (replacedAttributesDict.get("entityCreatorType") != null)
                {
                    // Post-increment: the first creator of a level gets id 0, the next 1, and so
                    // on.
                    String entityCreatorIdString = String.valueOf(this.temp_entityCreatorId++);
                    if (entityCreatorIdString != null)
                    {
                        this.temp_entityCreator = this.entityCreatorFactory.createWithEntityCreatorType(
                        						Integer.parseInt(replacedAttributesDict.get("entityCreatorType")),
                        						entityCreatorIdString);

                        // When the factory returns null, the element is skipped. Entities nested
                        // inside it then fall back to the entity factory, because
                        // temp_entityCreator is null.
                        if (this.temp_entityCreator != null)
                        {
                        	// The creator is deserialized before addEntityCreator, so the board
                        	// receives it fully configured. This also happens before the initial
                        	// entity below, whose placement uses the creator's position and size.
                        	this.temp_entityCreator.deserializeWithProperties(replacedAttributesDict);

                        	this.boardController.addEntityCreator(this.temp_entityCreator);

                            // if we are loading a saved game, don't initialize new entities
                            if (this.isLoadingFromSaved == false)
                            {
                            	// Only level loads create an initial entity here; a saved game
                            	// already lists every live entity as its own element.
                            	if ((replacedAttributesDict.get("entityCreatorInitWithEntity") != null) && 
    	                            (Integer.parseInt(replacedAttributesDict.get("entityCreatorInitWithEntity")) == 1))
    	                        {
    	                            Entity e = this.temp_entityCreator.createEntityWithForced(true);
    	                            if (e != null)
    	                            {
    	                                if ((replacedAttributesDict.get("entityCreatorInitCentered") != null) && 
    	                                    (Integer.parseInt(replacedAttributesDict.get("entityCreatorInitCentered")) == 1))
    	                                {
    	                                    // Centers the entity in the creator's rectangle, and y
    	                                    // is computed the same way. Creator x 100, creator
    	                                    // width 60 and entity width 20 give 100 + (60 - 20) /
    	                                    // 2 = 120. The division is in float, so creator width
    	                                    // 61 gives 120.5.
    	                                    float x = (this.temp_entityCreator.entityCreatorX + 
    	                                    			((this.temp_entityCreator.entityCreatorWidth - e.getEntityWidth()) / 2.0f));
    	                                    							
    	                                    float y = (this.temp_entityCreator.entityCreatorY + 
    	                                    			((this.temp_entityCreator.entityCreatorHeight - e.getEntityHeight()) / 2.0f));

    	                                    e.setEntityX(x);
    	                                    e.setEntityY(y);
    	                                }
    	                                // prepareEntity runs once the position is final and before
    	                                // the board receives the entity, in the same order as for
    	                                // entity elements below.
    	                                e.prepareEntity();
    	                                this.boardController.addEntity(e);
    	                            }
    	                        }
                            }
                        }
                    }
                }
            }
            else if (_elementName.equals("entity"))
            {
                if (this.temp_gameLevelIsOldFormat)
                    this.deprecated_convertFormatWithAttributes(replacedAttributesDict);

                // A missing entityType leaves -1, which is not 0 and so passes the test below. An
                // entity of type 0 outside any creator is skipped.
                int entityType = -1;
                String entityTypeValue = replacedAttributesDict.get("entityType");
                if(entityTypeValue != null)
                {
                	entityType = Integer.parseInt(entityTypeValue);
                }
                
                if ((entityType != 0) || (this.temp_entityCreator != null))
                {
                    Entity entity = null;
                    
                    // Inside an entityCreator, the creator builds the entity with forced
                    // initialization turned on for this one call and off again at once. The
                    // creator is back in normal mode afterwards, and the element's attributes then
                    // overwrite whatever the creator chose.
                    if (this.temp_entityCreator != null)
                    {
                        this.temp_entityCreator.turnOnForcedInitializationMode(true);
                        entity = this.temp_entityCreator.createEntityWithForced(true);
                        this.temp_entityCreator.turnOnForcedInitializationMode(false);
                    }
                    else
                        entity = this.entityFactory.createWithEntityType(entityType, true);
                    
                    if (entity != null)
                    {
                        // Deserializing before prepareEntity lets preparation see the loaded
                        // position, type and state.
                        entity.deserializeWithProperties(replacedAttributesDict);
                        entity.prepareEntity();
                        this.boardController.addEntity(entity);
                    }
                }
            }
            else if (_elementName.equals("controller"))
            {
                // Every controller attribute is read without condition from the raw map. A save
                // missing any of them stops the parse at this element, before the entities are
                // loaded. saveGameWithFileName writes exactly these names.
                this.boardController.setGameSoundOn(Integer.parseInt(_attributeDict.get("gameSoundOn")) == 1);
                
                this.boardController.setGameVersion(Integer.parseInt(_attributeDict.get("gameVersion")));
                this.boardController.setGameLifecycle(Integer.parseInt(_attributeDict.get("gameLifecycle")));
                this.boardController.setGameLifecycleDelay(Integer.parseInt(_attributeDict.get("gameLifecycleDelay")));

                this.boardController.setGameLevelCurrent(Integer.parseInt(_attributeDict.get("gameLevelCurrent")));
                this.boardController.setGameLevelTotal(Integer.parseInt(_attributeDict.get("gameLevelTotal")));

                this.boardController.setGameLevelPowerup(Integer.parseInt(_attributeDict.get("gameLevelPowerup")));
                this.boardController.setGameLevelPowerupCountDelay(Integer.parseInt(_attributeDict.get("gameLevelPowerupCountDelay")));

                this.boardController.setGameLevelLifecycle(Integer.parseInt(_attributeDict.get("gameLevelLifecycle")));
                this.boardController.setGameLevelLifecycleDelay(Integer.parseInt(_attributeDict.get("gameLevelLifecycleDelay")));
                this.boardController.setGameLevelIsUsingEntitiesToWin(Integer.parseInt(_attributeDict.get("gameLevelIsUsingEntitiesToWin")) == 1);
                this.boardController.setGameLevelIsUsingEntitiesToLive(Integer.parseInt(_attributeDict.get("gameLevelIsUsingEntitiesToLive")) == 1);
                this.boardController.setGameLevelIsUsingCountDownToStart(Integer.parseInt(_attributeDict.get("gameLevelIsUsingCountDownToStart")) == 1);
                this.boardController.setGameLevelIsUsingCountDownToEnd(Integer.parseInt(_attributeDict.get("gameLevelIsUsingCountDownToEnd")) == 1);
                this.boardController.setGameLevelIsUsingClearLevelAfterLoseLife(Integer.parseInt(_attributeDict.get("gameLevelIsUsingClearLevelAfterLoseLife")) == 1);
                this.boardController.setGameLevelCountDownNumber(Integer.parseInt(_attributeDict.get("gameLevelCountDownNumber")));
                this.boardController.setGameLevelIsCountDownToStart(Integer.parseInt(_attributeDict.get("gameLevelIsCountDownToStart")) == 1);
                this.boardController.setGameLevelIsCountDownToEnd(Integer.parseInt(_attributeDict.get("gameLevelIsCountDownToEnd")) == 1);
                this.boardController.setGameLevelIsOver(Integer.parseInt(_attributeDict.get("gameLevelIsOver")) == 1);
                
                // The over-reason flags are restored one by one rather than recomputed, so a saved
                // game that ended mid-transition resumes in the same state.
                this.boardController.setGameLevelIsOverBecauseTimeUp(Integer.parseInt(_attributeDict.get("gameLevelIsOverBecauseTimeUp")) == 1);
                this.boardController.setGameLevelIsOverBecauseNoEntitiesLeftToLive(Integer.parseInt(_attributeDict.get("gameLevelIsOverBecauseNoEntitiesLeftToLive")) == 1);
                this.boardController.setGameLevelIsOverBecauseNoEntitiesLeftToWin(Integer.parseInt(_attributeDict.get("gameLevelIsOverBecauseNoEntitiesLeftToWin")) == 1);
                this.boardController.setGameLevelIsOverBecauseNoLivesLeft(Integer.parseInt(_attributeDict.get("gameLevelIsOverBecauseNoLivesLeft")) == 1);
                this.boardController.setGameLevelIsOverBecauseForced(Integer.parseInt(_attributeDict.get("gameLevelIsOverBecauseForced")) == 1);
                this.boardController.setGameLevelIsOverWonOrFailed(Integer.parseInt(_attributeDict.get("gameLevelIsOverWonOrFailed")) == 1);

                this.boardController.setGameLevelTimeGoal(Integer.parseInt(_attributeDict.get("gameLevelTimeGoal")));
                this.boardController.setGameLevelTimeGoalCountDown(Integer.parseInt(_attributeDict.get("gameLevelTimeGoalCountDown")) == 1);
                this.boardController.setGameLevelTimeGoalWarning(Integer.parseInt(_attributeDict.get("gameLevelTimeGoalWarning")));
                this.boardController.setGameLevelScoreGoal(Integer.parseInt(_attributeDict.get("gameLevelScoreGoal")));
                // This is the only float attribute in the element. It was written with
                // String.valueOf(float), which parseFloat reads back to the same value.
                this.boardController.setGameLevelTimeCurrent(Float.parseFloat(_attributeDict.get("gameLevelTimeCurrent")));

                this.boardController.setGameScore(Integer.parseInt(_attributeDict.get("gameScore")));
                this.boardController.setGameScoreLevel(Integer.parseInt(_attributeDict.get("gameScoreLevel")));
                this.boardController.setGameScoreHasNotChangedDelayCount(Integer.parseInt(_attributeDict.get("gameScoreHasNotChangedDelayCount")));
                this.boardController.setGameScoreNextBonusThresholdCount(Integer.parseInt(_attributeDict.get("gameScoreNextBonusThresholdCount")));
                this.boardController.setGameScoreLastThreshold(Integer.parseInt(_attributeDict.get("gameScoreLastThreshold")));
                this.boardController.setGameScoreLastThresholdCount(Integer.parseInt(_attributeDict.get("gameScoreLastThresholdCount")));
                this.boardController.setGameScoreLastThresholdCountDecreaseDelay(Integer.parseInt(_attributeDict.get("gameScoreLastThresholdCountDecreaseDelay")));

                this.boardController.setGameLives(Integer.parseInt(_attributeDict.get("gameLives")));
                this.boardController.setGameSaves(Integer.parseInt(_attributeDict.get("gameSaves")));
                
                this.boardController.setGameEntityCreatorFreezeCount(Integer.parseInt(_attributeDict.get("gameEntityCreatorFreezeCount")));
                this.boardController.setGameScreenShake(Integer.parseInt(_attributeDict.get("gameScreenShake")));
                // Colors are three comma-separated floats r,g,b, the format written by
                // setColorRGBToAttribute. A missing color attribute throws and ends the parse.
                this.boardController.setGameScreenFlashColor(this.getColorRGBFromAttribute(_attributeDict.get("gameScreenFlashColor")));
                this.boardController.setGameScreenFlashColorDelay(Integer.parseInt(_attributeDict.get("gameScreenFlashColorDelay")));
                
                // Message texts are passed as read, and a missing attribute passes null.
                this.boardController.setMessageTextToRenderTop(_attributeDict.get("messageTextToRenderTop"));
                this.boardController.setMessageTextToRenderLengthTop(Integer.parseInt(_attributeDict.get("messageTextToRenderLengthTop")));
                this.boardController.setMessageTextToRenderColorTop(this.getColorRGBFromAttribute(_attributeDict.get("messageTextToRenderColorTop")));
                this.boardController.setMessageTextToRenderBottom(_attributeDict.get("messageTextToRenderBottom"));
                this.boardController.setMessageTextToRenderLengthBottom(Integer.parseInt(_attributeDict.get("messageTextToRenderLengthBottom")));
                this.boardController.setMessageTextToRenderColorBottom(this.getColorRGBFromAttribute(_attributeDict.get("messageTextToRenderColorBottom")));
                
                // The UUIDs are only recorded here. Matching them to entities has to wait until
                // the entity elements that follow in the file have been loaded.
                if (_attributeDict.get("mainEntityUUID") != null)
                    this.temp_mainEntityUUID = _attributeDict.get("mainEntityUUID");
                
                if (_attributeDict.get("entityToTrackUUID") != null)
                    this.temp_entityToTrackUUID = _attributeDict.get("entityToTrackUUID");
            }
            else if (_elementName.equals("controllerLevelData"))
            {
                // Copies every attribute, without replacement, into gameLevelEntityData. Existing
                // keys are overwritten and other keys stay, because the map is not cleared first.
                Iterator<String> it = _attributeDict.keySet().iterator();
                while (it.hasNext()) 
                {
                	String key = it.next();
                    this.boardController.gameLevelEntityData.put(key, _attributeDict.get(key));
                }
            }
            else if (_elementName.equals("powerup"))
            {
                if (this.temp_gameLevelIsOldFormat)
                    this.deprecated_convertFormatWithAttributes(replacedAttributesDict);
                // Both attributes are required. In old format, the second namespace branch has
                // renamed percent to powerupPercent just above.
                int type = Integer.parseInt(replacedAttributesDict.get("powerupType"));
                float percent = Float.parseFloat(replacedAttributesDict.get("powerupPercent"));
                this.boardController.setLevelPowerupDef(type, percent);
            }
            else if (_elementName.equals("gameActionHandler"))
            {
                // The handler reads its own state from the raw attributes; with no handler, the
                // element is ignored.
                QSerialize gameActionHandler = this.boardController.getGameActionHandler();
                if (gameActionHandler != null)
                	gameActionHandler.deserializeWithProperties(_attributeDict);
            }
    		replacedAttributesDict.clear();
    		break;
    	}
    }
    
    /**
     * Closing tags end the state opened by the matching start tag. Only level and save modes have
     * such state; config mode needs none.
     */
    protected void parserEndElement(String elementName)
    {
    	if ((this.xmlMode == ConfigLoader.XML_MODE_LEVEL) ||
    		(this.xmlMode == ConfigLoader.XML_MODE_GAME_SAVE))
		{
    		if (elementName.equals("entityCreator"))
            {
                // Clearing it here confines creator-built entities to elements nested inside the
                // entityCreator. Entity elements after the end tag use the entity factory again.
                this.temp_entityCreator = null;
            }
            else if (elementName.equals("gameLevelDef"))
            {
                // Old-format conversion stops at the level's end, so later elements in the same
                // file are read in the current format.
                this.temp_gameLevelIsOldFormat = false;
            }
		}
    }

    /**
     * A fixed profile name used in the configuration path. Since the method is public and not
     * final, a subclass can return another name to load a different configuration file.
     */
    public String getProfileString()
    {
        return "Default";
    }

    /**
     * Returns a new map with each value replaced by its stringDef substitution when one exists;
     * the input map is left untouched. entityType, and entityName in old format, is instead
     * resolved through getEntityDefEntityType and stored under both entityType and
     * entityCreatorEntityType. In that case the original entityName key is not copied. Entries
     * with null values are dropped.
     */
    public Map<String,String> createStringReplacePropertiesWithProperties(Map<String,String> _properties)
    {
    	Map<String,String> properties_replaced = new HashMap<String,String>();
        
    	Iterator<String> it = _properties.keySet().iterator();
        while (it.hasNext()) 
        {
        	String key = it.next();
            String value = _properties.get(key);
            if (value != null)
            {
                if (key.equals("entityType") || 
                		(this.temp_gameLevelIsOldFormat && key.equals("entityName")))
                {
                    // When the lookup returns -1 or -1111, the value must be a plain integer, or
                    // parseInt throws and ends the parse. For example, if no entity is named 7,
                    // entityType="7" comes out as entityType=7 and entityCreatorEntityType=7.
                    int type = this.boardController.getEntityDefEntityType(value);
                    if ((type == -1111) || (type == -1)) 
                        type = Integer.parseInt(value);
                    
                    properties_replaced.put("entityType", Integer.toString(type)); 
                    properties_replaced.put("entityCreatorEntityType", Integer.toString(type));
                }
                else
                {
                    // A null result means no substitution exists, so the original value is kept.
                    String value_replaced = this.boardController.getStringDefValue(value);
                    if (value_replaced != null) properties_replaced.put(key, value_replaced);
                    else properties_replaced.put(key, value);
                }
            }
        }

        return properties_replaced;
    }

    /**
     * Expects x,y,width,height. Fewer than four tokens throws NoSuchElementException, and a
     * non-number throws NumberFormatException; either one ends the current parse. StringTokenizer
     * skips empty fields, so 1,,2,3,4 reads as 1,2,3,4. Tokens after the fourth are ignored, and
     * parseFloat trims spaces around each number.
     */
    private QRect getRectFromAttribute(String _attribute)
    {
        QRect result = QRect.take(0, 0, 0, 0);

        StringTokenizer st = new StringTokenizer(_attribute, ",");

        result.x = Float.parseFloat(st.nextToken());
        result.y = Float.parseFloat(st.nextToken());
        result.width = Float.parseFloat(st.nextToken());
        result.height = Float.parseFloat(st.nextToken());

        return result;
    }

    /**
     * Same parsing rules as getRectFromAttribute, with two tokens read as x,y.
     */
    private QPoint getPointFromAttribute(String _attribute)
    {
        QPoint point = QPoint.take(0, 0);

        StringTokenizer st = new StringTokenizer(_attribute, ",");

        point.x = Float.parseFloat(st.nextToken());
        point.y = Float.parseFloat(st.nextToken());

        return point;
    }
    
    /**
     * Same parsing rules as getRectFromAttribute, with three tokens read as r,g,b.
     */
    private QColorRGB getColorRGBFromAttribute(String _attribute)
    {
    	QColorRGB result = QColorRGB.take(0.0f, 0.0f, 0.0f);

        StringTokenizer st = new StringTokenizer(_attribute, ",");

        result.r = Float.parseFloat(st.nextToken());
        result.g = Float.parseFloat(st.nextToken());
        result.b = Float.parseFloat(st.nextToken());

        return result;
    }

    /**
     * The inverse of getColorRGBFromAttribute. Components 1.0, 0.5 and 0.0 become 1.0,0.5,0.0 in
     * Java's float formatting, which parseFloat reads back exactly.
     */
    private String setColorRGBToAttribute(QColorRGB _attribute)
    {
        return _attribute.r + "," + _attribute.g + "," + _attribute.b;
    }
    
    /**
     * The saved, interrupted and bonus-interrupted groups differ only in the type word in the file
     * name. Each group passes that name to the same save, load, delete and exists methods.
     */
    public void saveGame()
    {
        this.saveGameWithFileName(this.getSaveGameFileName());
    }
    
    public void loadGame()
    {
        this.loadGameWithFileName(this.getSaveGameFileName());
    }
    
    public void deleteGame()
    {
        this.deleteGameWithFileName(this.getSaveGameFileName());
    }
    
    public boolean doesSavedGameExist()
    {
        return this.doesSavedGameExistWithFileName(this.getSaveGameFileName());
    }

    /**
     * Namespace Ns, game version 0 and saved-file version 2 give Ns_lite_Saved_2.xml. Changing
     * configGameVersionGameSavedFile therefore makes older saves invisible to doesSavedGameExist
     * instead of loading them.
     */
    public String getSaveGameFileName()
    {
        return this.getGameFileNameWithNamespace(
        								this.boardController.configGameNamespace,
        								"Saved",
        								this.boardController.configGameVersionGameSavedFile);
    }
    
    public void saveGameInterrupted()
    {
        this.saveGameWithFileName(this.getSaveGameInterruptedFileName());
    }
    
    public void loadGameInterrupted()
    {
        this.loadGameWithFileName(this.getSaveGameInterruptedFileName());
    }
    
    public void deleteGameInterrupted()
    {
        this.deleteGameWithFileName(this.getSaveGameInterruptedFileName());
    }
    
    public boolean doesSavedGameInterruptedExist()
    {
        return this.doesSavedGameExistWithFileName(this.getSaveGameInterruptedFileName());
    }


    /**
     * Uses the saved-file version setting, so only the type word Interrupted separates this file
     * from the regular save.
     */
    public String getSaveGameInterruptedFileName()
    {
        return this.getGameFileNameWithNamespace(
        										this.boardController.configGameNamespace,
        										"Interrupted",
        										this.boardController.configGameVersionGameSavedFile);
    }
    
    public void saveBonusInterrupted()
    {
        this.saveGameWithFileName(this.getSaveBonusInterruptedFileName());
    }
    
    public void loadBonusInterrupted()
    {
        this.loadGameWithFileName(this.getSaveBonusInterruptedFileName());
    }
    
    public void deleteBonusInterrupted()
    {
        this.deleteGameWithFileName(this.getSaveBonusInterruptedFileName());
    }
    
    public boolean doesSavedBonusInterruptedExist()
    {
        return this.doesSavedGameExistWithFileName(this.getSaveBonusInterruptedFileName());
    }
    
    /**
     * Same naming as the other two save groups, with the type word Interrupted_Bonus.
     */
    public String getSaveBonusInterruptedFileName()
    {
        return this.getGameFileNameWithNamespace(
								        		this.boardController.configGameNamespace,
								        		"Interrupted_Bonus",
								        		this.boardController.configGameVersionGameSavedFile);
    }

    /**
     * Builds the whole document in memory and writes it in a single call. The element order
     * matters to loadGameWithFileName: controller first, then level data, powerups and the
     * handler, then creators, then entities. Every element is self-closing, so no entity is ever
     * nested inside a creator, and on load the entity factory builds every saved entity.
     */
    public void saveGameWithFileName(String _fileName)
    {
        StringBuilder buffer = new StringBuilder();
        Map<String,String> dictionary = new HashMap<String,String>();

        // No XML declaration is written; the pull parser accepts the root element directly, and
        // the version attribute is never read back.
        buffer.append("<game version=\"1.0\">\n");

        // Booleans are written as 1 or 0 to match the == 1 tests in the controller branch of
        // parserStartElement.
        dictionary.put("gameSoundOn", String.valueOf(this.boardController.getGameSoundOn()?1:0));
        
        dictionary.put("gameVersion", String.valueOf(this.boardController.getGameVersion()));
        dictionary.put("gameLifecycle", String.valueOf(this.boardController.getGameLifecycle()));
        dictionary.put("gameLifecycleDelay", String.valueOf(this.boardController.getGameLifecycleDelay()));

        dictionary.put("gameLevelCurrent", String.valueOf(this.boardController.getGameLevelCurrent()));
        dictionary.put("gameLevelTotal", String.valueOf(this.boardController.getGameLevelTotal()));

        dictionary.put("gameLevelPowerup", String.valueOf(this.boardController.getGameLevelPowerup()));
        dictionary.put("gameLevelPowerupCountDelay", String.valueOf(this.boardController.getGameLevelPowerupCountDelay()));

        dictionary.put("gameLevelLifecycle", String.valueOf(this.boardController.getGameLevelLifecycle()));
        dictionary.put("gameLevelLifecycleDelay", String.valueOf(this.boardController.getGameLevelLifecycleDelay()));

        dictionary.put("gameLevelIsUsingEntitiesToWin", String.valueOf(this.boardController.isGameLevelIsUsingEntitiesToWin()?1:0));
        dictionary.put("gameLevelIsUsingEntitiesToLive", String.valueOf(this.boardController.isGameLevelIsUsingEntitiesToLive()?1:0));

        dictionary.put("gameLevelIsUsingCountDownToStart", String.valueOf(this.boardController.isGameLevelIsUsingCountDownToStart()?1:0));
        dictionary.put("gameLevelIsUsingCountDownToEnd", String.valueOf(this.boardController.isGameLevelIsUsingCountDownToEnd()?1:0));
        dictionary.put("gameLevelIsUsingClearLevelAfterLoseLife", String.valueOf(this.boardController.isGameLevelIsUsingClearLevelAfterLoseLife()?1:0));

        dictionary.put("gameLevelCountDownNumber", String.valueOf(this.boardController.getGameLevelCountDownNumber()));

        dictionary.put("gameLevelIsCountDownToStart", String.valueOf(this.boardController.isGameLevelIsCountDownToStart()?1:0));
        dictionary.put("gameLevelIsCountDownToEnd", String.valueOf(this.boardController.isGameLevelIsCountDownToEnd()?1:0));

        dictionary.put("gameLevelIsOver", String.valueOf(this.boardController.isGameLevelIsOver()?1:0));
        dictionary.put("gameLevelIsOverBecauseTimeUp", String.valueOf(this.boardController.isGameLevelIsOverBecauseTimeUp()?1:0));

        dictionary.put("gameLevelIsOverBecauseNoEntitiesLeftToLive", String.valueOf(this.boardController.isGameLevelIsOverBecauseNoEntitiesLeftToLive()?1:0));
        dictionary.put("gameLevelIsOverBecauseNoEntitiesLeftToWin", String.valueOf(this.boardController.isGameLevelIsOverBecauseNoEntitiesLeftToWin()?1:0));

        dictionary.put("gameLevelIsOverBecauseNoLivesLeft", String.valueOf(this.boardController.isGameLevelIsOverBecauseNoLivesLeft()?1:0));
        dictionary.put("gameLevelIsOverBecauseForced", String.valueOf(this.boardController.isGameLevelIsOverBecauseForced()?1:0));
        dictionary.put("gameLevelIsOverWonOrFailed", String.valueOf(this.boardController.isGameLevelIsOverWonOrFailed()?1:0));

        dictionary.put("gameLevelTimeGoal", String.valueOf(this.boardController.getGameLevelTimeGoal()));
        dictionary.put("gameLevelTimeGoalCountDown", String.valueOf(this.boardController.isGameLevelTimeGoalCountDown()?1:0));
        dictionary.put("gameLevelTimeGoalWarning", String.valueOf(this.boardController.getGameLevelTimeGoalWarning()));

        dictionary.put("gameLevelScoreGoal", String.valueOf(this.boardController.getGameLevelScoreGoal()));
        // Written with String.valueOf(float) so parseFloat restores the same value on load.
        dictionary.put("gameLevelTimeCurrent", String.valueOf(this.boardController.getGameLevelTimeCurrent()));

        dictionary.put("gameScore", String.valueOf(this.boardController.getGameScore()));
        dictionary.put("gameScoreLevel", String.valueOf(this.boardController.getGameScoreLevel()));

        dictionary.put("gameScoreHasNotChangedDelayCount", String.valueOf(this.boardController.getGameScoreHasNotChangedDelayCount()));

        dictionary.put("gameScoreNextBonusThresholdCount", String.valueOf(this.boardController.getGameScoreNextBonusThresholdCount()));
        dictionary.put("gameScoreLastThreshold", String.valueOf(this.boardController.getGameScoreLastThreshold()));
        dictionary.put("gameScoreLastThresholdCount", String.valueOf(this.boardController.getGameScoreLastThresholdCount()));
        dictionary.put("gameScoreLastThresholdCountDecreaseDelay", String.valueOf(this.boardController.getGameScoreLastThresholdCountDecreaseDelay()));

        dictionary.put("gameLives", String.valueOf(this.boardController.getGameLives()));
        dictionary.put("gameSaves", String.valueOf(this.boardController.getGameSaves()));

        dictionary.put("gameEntityCreatorFreezeCount", String.valueOf(this.boardController.getGameEntityCreatorFreezeCount()));
        dictionary.put("gameScreenShake", String.valueOf(this.boardController.getGameScreenShake()));
        dictionary.put("gameScreenFlashColor", this.setColorRGBToAttribute(this.boardController.getGameScreenFlashColor()));
        dictionary.put("gameScreenFlashColorDelay", String.valueOf(this.boardController.getGameScreenFlashColorDelay()));

        dictionary.put("messageTextToRenderTop", this.boardController.getMessageTextToRenderTop());
        dictionary.put("messageTextToRenderLengthTop", String.valueOf(this.boardController.getMessageTextToRenderLengthTop()));
        dictionary.put("messageTextToRenderColorTop", this.setColorRGBToAttribute(this.boardController.getMessageTextToRenderColorTop()));

        dictionary.put("messageTextToRenderBottom", this.boardController.getMessageTextToRenderBottom());
        dictionary.put("messageTextToRenderLengthBottom", String.valueOf(this.boardController.getMessageTextToRenderLengthBottom()));
        dictionary.put("messageTextToRenderColorBottom", this.setColorRGBToAttribute(this.boardController.getMessageTextToRenderColorBottom()));

        // These two keys are written only when the entities exist, which matches the null checks
        // on load.
        if (this.boardController.getMainEntity() != null)
        {
            dictionary.put("mainEntityUUID", this.boardController.getMainEntity().getEntityUuid());
        }
        if (this.boardController.getEntityToTrack() != null)
        {
            dictionary.put("entityToTrackUUID", this.boardController.getEntityToTrack().getEntityUuid());
        }

        this.privateSerializeWithTagName("controller", buffer, dictionary);
        
        // Only String values are copied; entries of any other type in gameLevelEntityData are left
        // out of the save.
        Map<String,String> temp = new HashMap<String,String>();
        Iterator<String> it = this.boardController.gameLevelEntityData.keySet().iterator();
        while (it.hasNext()) 
        {
        	String key = it.next();
            Object value = this.boardController.gameLevelEntityData.get(key);
            if (value instanceof String) temp.put(key, (String)value);
        }
        this.privateSerializeWithTagName("controllerLevelData", buffer, temp);
        temp.clear();

        // Writes one powerup element for each type from 0 to 99, whatever the level defines, so
        // every chance is restored on load. Types of 100 or more are not saved.
        for (int i = 0, imax = 100; i < imax; i++)
        {
            dictionary.clear();
            dictionary.put("powerupType", String.valueOf(i));
            dictionary.put("powerupPercent", String.valueOf(this.boardController.getLevelPowerupDefChance(i)));
            this.privateSerializeWithTagName("powerup", buffer, dictionary);
        }

        QSerialize gameActionHandler = this.boardController.getGameActionHandler();
        if (gameActionHandler != null)
        {
            // The shared dictionary is cleared before each reuse, so keys from the controller or
            // the powerups cannot leak into the handler's element.
            dictionary.clear();
            gameActionHandler.serializeWithProperties(dictionary);
            this.privateSerializeWithTagName("gameActionHandler", buffer, dictionary);
        }

        // Creators are written before entities. Because each is self-closing, its end tag clears
        // temp_entityCreator on load before any entity element arrives.
        this.privateSerializeWithEnumeratorCreators(
        				this.boardController.getEntityCreators().iterator(), 
        				"entityCreator", 
        				buffer, 
        				dictionary);
        
        // entities are written grouped by interactive type
        this.privateSerializeWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(3).iterator(), 
        				"entity",
        				buffer,
        				dictionary);
        // The groups are written in the order 3, 4, 6, 2, 5, 0, 1. After loading, only the first
        // three are searched for the main and tracked entities.
        this.privateSerializeWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(4).iterator(), 
        				"entity", 
        				buffer, 
        				dictionary);
        this.privateSerializeWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(6).iterator(),
                        "entity",
                        buffer,
                        dictionary);
        this.privateSerializeWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(2).iterator(),
                        "entity",
                        buffer,
                        dictionary);
        this.privateSerializeWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(5).iterator(),
                        "entity",
                        buffer,
                        dictionary);
        this.privateSerializeWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(0).iterator(),
                        "entity", 
                        buffer, 
                        dictionary);
        this.privateSerializeWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(1).iterator(),
        				"entity", 
        				buffer, 
        				dictionary);

        buffer.append("</game>\n");

        try 
        {
			// MODE_PRIVATE replaces any existing file of that name. getBytes encodes the text with
			// the platform default charset.
			FileOutputStream fos = this.context.openFileOutput(_fileName, Context.MODE_PRIVATE);
			fos.write(buffer.toString().getBytes());
        	fos.close();
        	
		} catch (IOException e) 
		{
			// A write failure is only printed; the caller gets no signal, and the earlier file may
			// already have been replaced.
			e.printStackTrace();
		}
        dictionary.clear();
    }

    /**
     * Restores a saved game through the shared parse loop, then reconnects the main and tracked
     * entities by UUID. The mode and the saved flag are reset after parsing, and that reset always
     * runs, because loadFromXMLWithPath never throws.
     */
    public void loadGameWithFileName(String _fileName)
    {
    	// Cleared first, so a save without these attributes cannot reuse UUIDs from an earlier
    	// load.
    	this.temp_mainEntityUUID = null;
    	this.temp_entityToTrackUUID = null;
    	
        this.xmlMode = XML_MODE_GAME_SAVE;
        // Set before parsing so that creators read from the save do not spawn initial entities
        // alongside the saved ones.
        this.isLoadingFromSaved = true;

        // Parse until the end of the document
        this.loadFromXMLWithPath(_fileName);

        this.isLoadingFromSaved = false;
        this.xmlMode = XML_MODE_NONE;

        // Entities parsed from the file are committed before the UUID lookups walk the board's
        // entity lists. Only interactive types 3, 4 and 6 are searched, so a main or tracked
        // entity of any other type stays unassigned.
        this.boardController.commitEntities();
        this.reEstablishUUIDToEntitiesWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(3).iterator());
        this.reEstablishUUIDToEntitiesWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(4).iterator());
        this.reEstablishUUIDToEntitiesWithEnumerator(
        				this.boardController.getEntitiesWithInteractiveType(6).iterator());
    }

    /**
     * Scans the app's private file list for an exact, case-sensitive match. Returns false when the
     * list is null or empty.
     */
    public boolean doesSavedGameExistWithFileName(String _fileName)
    {
        boolean exists = false;
        
        String[] files = this.context.fileList();
        if (files != null)
        {
            for(int i=0;i<files.length;i++)
            {
                String fileName = files[i];
                
                if(fileName.equals(_fileName))
                    exists = true;
            }
            
        }

        return exists;
    }
    
    /**
     * A missing file is not an error here; the boolean result of deleteFile is ignored.
     */
    public void deleteGameWithFileName(String _fileName)
    {
        this.context.deleteFile(_fileName);
    }

    /**
     * Joins the namespace, the edition, the type and the version with underscores. Game version 0
     * gives lite and any other value gives full. Namespace Ns, game version 1, type HighScore and
     * version 3 give Ns_full_HighScore_3.xml, so lite and full editions keep separate saves and
     * high scores.
     */
    public String getGameFileNameWithNamespace(String _namespace, 
    													String _type,
    													String _version)
    {
        StringBuilder sb = new StringBuilder("");
        
        sb.append(_namespace).append("_");
        sb.append(this.boardController.getGameVersion() == 0 ? "lite" : "full").append("_");
        sb.append(_type).append("_");
        sb.append(_version).append(".xml");

        return sb.toString();
    }

    /**
     * Walks the given entities and assigns the main and tracked entities by UUID. Because of the
     * else-if, an entity whose UUID matches both is set only as main. Each entity is expected to
     * have a non-null UUID, since equals is called on it.
     */
    public void reEstablishUUIDToEntitiesWithEnumerator(Iterator<Entity> _enumerator)
    {
    	Entity entity;

        while (_enumerator.hasNext()) 
        {
        	entity = _enumerator.next();
        	if ((this.temp_mainEntityUUID != null) && entity.getEntityUuid().equals(this.temp_mainEntityUUID))
            {
                this.boardController.setMainEntity(entity);
            }
            else if ((this.temp_entityToTrackUUID != null) && entity.getEntityUuid().equals(this.temp_entityToTrackUUID))
            {
                this.boardController.setEntityToTrack(entity);
            }
        }
    }

    /**
     * The shared dictionary is cleared before each creator, so keys from the previous one cannot
     * carry over. When the loop ends, the dictionary still holds the last creator's properties.
     */
    public void privateSerializeWithEnumeratorCreators(Iterator<EntityCreator> _enumerator,
														String _tagName,
														StringBuilder _outputBuffer,
														Map<String,String> _dictionary)
    {
    	EntityCreator e;
    	while( _enumerator.hasNext() ) 
        {
            _dictionary.clear();

            e = _enumerator.next();
            e.serializeWithProperties(_dictionary);
            
            this.privateSerializeWithTagName(_tagName, _outputBuffer, _dictionary);
        }
    }
    
    /**
     * Same loop as privateSerializeWithEnumeratorCreators, for entities; the dictionary is cleared
     * before each one for the same reason.
     */
    public void privateSerializeWithEnumerator(Iterator<Entity> _enumerator,
												String _tagName,
												StringBuilder _outputBuffer,
												Map<String,String> _dictionary)
    {
    	Entity e;
    	while( _enumerator.hasNext() ) 
        {
            _dictionary.clear();

            e = _enumerator.next();
            e.serializeWithProperties(_dictionary);
            
            this.privateSerializeWithTagName(_tagName, _outputBuffer, _dictionary);
        }
    }

    /**
     * Writes one self-closing element with each map entry as an attribute, in the map's iteration
     * order, which does not matter to XML. Values are escaped and keys are not. A null value
     * reaches StringBuilder.append as null and is written as the text null.
     */
    public void privateSerializeWithTagName(String _tagName,
    											StringBuilder _outputBuffer,
    											Map<String,String> _dictionary)
    {
        _outputBuffer.append("<").append(_tagName);
        for (Map.Entry<String,String> entry : _dictionary.entrySet()) 
        {
        	_outputBuffer.append(" ").append(
        					entry.getKey()).append("=\"").append(
        					this.escapeAttributeValue(entry.getValue())).append("\"");
        }
        _outputBuffer.append("/>\n");
    }

    // escapes XML special characters so a value cannot break out of its attribute
    private String escapeAttributeValue(String _value)
    {
        // Null is returned unchanged for the caller to handle.
        if (_value == null)
            return null;

        // Replace "&" first. Otherwise the "&" inside the entities added by the later replacements
        // would be escaped a second time, and "<" would come out as "&amp;lt;" instead of "&lt;".
        // Apostrophes are left as they are because every attribute is written inside double
        // quotes.
        return _value.replace("&", "&amp;")
        			.replace("<", "&lt;")
        			.replace(">", "&gt;")
        			.replace("\"", "&quot;");
    }

    /**
     * Reads the whole file as text and parses it as a decimal integer. A missing or unreadable
     * file gives 0, and so does an empty one, because the -1111 start value is turned into 0. A
     * stored -1111 also comes back as 0. Content that is not a plain integer, including a trailing
     * newline, throws NumberFormatException, which this method does not catch.
     */
    public int gameHighScoreLoad()
    {
        int result = -1111;

        String filename = this.getHighScoreFileName();
        byte b[] = new byte[128];
        StringBuilder sb = new StringBuilder();

        try
        {
        	FileInputStream fis = this.context.openFileInput(filename);
        	String s = "";
        	// Reads in 128-byte chunks and decodes each chunk with the default charset. The file
        	// written by gameHighScoreSave holds only ASCII digits and a sign, so a chunk boundary
        	// cannot split a character.
        	int read = fis.read(b, 0, b.length);
        	
        	while(read != -1)
        	{
        		s = new String(b,0, read);
        		sb.append(s);
        		read = fis.read(b, 0, b.length);
        	}
        	fis.close();
        }
        catch (IOException ioe) {}
        
        String value = sb.toString();
        if (value != null && value.length() > 0)
        {
            result = Integer.parseInt(value);
        }

        if (result == -1111) result = 0;

        return result;
    }

    /**
     * Writes the score as decimal text and replaces any previous file, in the form
     * gameHighScoreLoad parses: 1500 is stored as the four characters 1500.
     */
    public void gameHighScoreSave(int _highScore)
    {
        String buffer = String.valueOf(_highScore);

        try 
        {
			FileOutputStream fos = this.context.openFileOutput(
														this.getHighScoreFileName(),
														Context.MODE_PRIVATE);
			fos.write(buffer.getBytes());
                    
			fos.close();
		} 
        catch (IOException e) 
		{
			e.printStackTrace();
		}
    }
    
    public void deleteHighScore()
    {
        this.context.deleteFile(this.getHighScoreFileName());
    }

    /**
     * Uses its own version setting, so high scores and saved games are versioned independently.
     */
    public String getHighScoreFileName()
    {
        return this.getGameFileNameWithNamespace(this.boardController.configGameNamespace,
        											"HighScore",
        											this.boardController.configGameVersionGameHighScoreSavedFile);
    }

    /**
     * Rewrites old attribute names and codes, in place, into current ones. Two namespace-specific
     * branches convert type codes first, then the generic renames below run for every namespace.
     * When two blocks write the same key, the later one wins, as with entityCreatorCreateDelay, so
     * the order of the blocks decides which source applies.
     */
    private void deprecated_convertFormatWithAttributes(Map<String,String> _attributes)
    {
        String configName = this.boardController.configGameNamespace;
        // The first pair of namespace names takes this branch. Namespaces outside both pairs get
        // only the generic renames that follow the branches.
        if (configName.equals("Blaster") || configName.equals("Blaster2"))
        {
            if (_attributes.get("creatorType") != null)
            {
                int creatorType = Integer.parseInt(_attributes.get("creatorType"));
                int type = creatorType;

                // Swaps codes 0 and 1 and keeps 2 to 5; any code not listed keeps its value.
                switch (creatorType)
                {
                    case _OLD_ENTITY_CREATOR_TYPE_BLASTER_PARTICLE:
                        type = 2;
                        break;
                    case _OLD_ENTITY_CREATOR_TYPE_BLASTER_CANNONBALL:
                        type = 3;
                        break;
                    case _OLD_ENTITY_CREATOR_TYPE_BLASTER_CAPSULE:
                        type = 4;
                        break;
                    case _OLD_ENTITY_CREATOR_TYPE_BLASTER_POWERUP:
                        type = 5;
                        break;
                    case _OLD_ENTITY_CREATOR_TYPE_BLASTER_BRICK:
                        type = 0;
                        break;
                    case _OLD_ENTITY_CREATOR_TYPE_BLASTER_ENEMY:
                        type = 1;
                        break;
                }
                // creatorType is removed here, so the generic creatorType rename further down
                // finds nothing for this namespace pair. Every converted creator is also marked to
                // create its entities centered.
                _attributes.put("entityCreatorType", String.valueOf(type));
                _attributes.remove("creatorType");
                _attributes.put("entityCreatorCreateCentered", "1");
            }

            if (_attributes.get("enemyType") != null)
            {
                int enemyType = Integer.parseInt(_attributes.get("enemyType"));

                // Negative codes expand to sub-type ranges: -1 gives 0 to 2, -2 gives 0 to 5, and
                // -3 gives 3 to 5. Any other value becomes a fixed entitySubType.
                if (enemyType == -1)
                {
                    _attributes.put("entityCreatorEntitySubTypeMin", "0");
                    _attributes.put("entityCreatorEntitySubTypeMax", "2");
                }
                else if (enemyType == -2)
                {
                    _attributes.put("entityCreatorEntitySubTypeMin", "0");
                    _attributes.put("entityCreatorEntitySubTypeMax", "5");
                }
                else if (enemyType == -3)
                {
                    _attributes.put("entityCreatorEntitySubTypeMin", "3");
                    _attributes.put("entityCreatorEntitySubTypeMax", "5");
                }
                else _attributes.put("entitySubType", String.valueOf(enemyType));

                _attributes.remove("enemyType");
            }
            if (_attributes.get("powerupType") != null)
            {
                int powerupType = Integer.parseInt(_attributes.get("powerupType"));
                int type = powerupType;

                // Codes 1 to 14 map to themselves, and the rest are renumbered with no fixed
                // offset: old 15 becomes 21, while old 21 becomes 18. Codes not listed keep their
                // value.
                switch (powerupType)
                {
                    case _OLD_POWERUP_TINY:
                        type = 1;
                        break;
                    case _OLD_POWERUP_2_TINY:
                        type = 8;
                        break;
                    case _OLD_POWERUP_ENLARGE:
                        type = 2;
                        break;
                    case _OLD_POWERUP_2_ENLARGE:
                        type = 9;
                        break;
                    case _OLD_POWERUP_FREEZE:
                        type = 4;
                        break;
                    case _OLD_POWERUP_2_FREEZE:
                        type = 11;
                        break;
                    case _OLD_POWERUP_GUNS:
                        type = 5;
                        break;
                    case _OLD_POWERUP_2_GUNS:
                        type = 12;
                        break;
                    case _OLD_POWERUP_SPECIAL_GUNS_RAPID:
                        type = 20;
                        break;
                    case _OLD_POWERUP_LASER:
                        type = 6;
                        break;
                    case _OLD_POWERUP_2_LASER:
                        type = 13;
                        break;
                    case _OLD_POWERUP_PULSATOR:
                        type = 7;
                        break;
                    case _OLD_POWERUP_2_PULSATOR:
                        type = 14;
                        break;
                    case _OLD_POWERUP_CANNONS:
                        type = 3;
                        break;
                    case _OLD_POWERUP_2_CANNONS:
                        type = 10;
                        break;
                    case _OLD_POWERUP_SPECIAL_SUPER_CANNONS:
                        type = 19;
                        break;
                    case _OLD_POWERUP_SPECIAL_FREEZE_AND_GUNS:
                        type = 29;
                        break;
                    case _OLD_POWERUP_DIVIDE:
                        type = 22;
                        break;
                    case _OLD_POWERUP_NEW:
                        type = 25;
                        break;
                    case _OLD_POWERUP_2_DIVIDE:
                        type = 24;
                        break;
                    case _OLD_POWERUP_SPECIAL_SUPER_LASER:
                        type = 18;
                        break;
                    case _OLD_POWERUP_SLOW:
                        type = 21;
                        break;
                    case _OLD_POWERUP_SPECIAL_SUPER_DIVIDE_BALLS:
                        type = 31;
                        break;
                    case _OLD_POWERUP_KILL:
                        type = 26;
                        break;
                    case _OLD_POWERUP_SPECIAL_MANY_NEW_LIVES:
                        type = 32;
                        break;
                    case _OLD_POWERUP_SPECIAL_DESTROY_ENEMIES:
                        type = 28;
                        break;
                    case _OLD_POWERUP_SPECIAL_BLASTER_BALL:
                        type = 27;
                        break;
                    case _OLD_POWERUP_2_SLOW:
                        type = 23;
                        break;
                    case _OLD_POWERUP_SPECIAL_FREEZE_AND_SUPER_CANNONS:
                        type = 30;
                        break;
                }
                // The converted code is stored under entitySubType, and powerupType is removed
                // from the map.
                _attributes.put("entitySubType", String.valueOf(type));
                _attributes.remove("powerupType");
            }
            // wallType and brickType both feed entitySubType, so when both are present brickType
            // wins, being written later. A generic subType key below overrides either.
            if (_attributes.get("wallType") != null)
            {
                _attributes.put("entitySubType", _attributes.get("wallType"));
                _attributes.remove("wallType");
            }
            if (_attributes.get("brickType") != null)
            {
                _attributes.put("entitySubType", _attributes.get("brickType"));
                _attributes.remove("brickType");
            }
        }
        else if (configName.equals("ByeBugs") || configName.equals("BooBugs"))
        {
            // Second namespace pair: entityName codes 6 to 42 gain 16 (6 becomes 22, 42 becomes
            // 58), while 43 to 59 map individually, for example 44 becomes 13. Other codes keep
            // their value, and the result replaces entityName with entityType.
            if (_attributes.get("entityName") != null)
            {
                int entityName = Integer.parseInt(_attributes.get("entityName"));
                int type = entityName;

                switch (entityName)
                {
                    case _OLD_ENTITY_TYPE_BUGS_ANT:
                        type = 22;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_CATERPILLAR:
                        type = 23;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_CATERPILLARSMALL:
                        type = 24;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_INCHWORM:
                        type = 25;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_INCHWORMSMALL:
                        type = 26;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BUTTERFLYRED:
                        type = 27;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BUTTERFLYBLUE:
                        type = 28;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_FLYINGANT:
                        type = 29;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_FLYINGANTFLYING:
                        type = 30;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_GNAT:
                        type = 31;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_DRAGONFLY:
                        type = 32;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_LADYBUG:
                        type = 33;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_FLY:
                        type = 34;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BEE:
                        type = 35;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW:
                        type = 36;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BEETLE:
                        type = 37;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_GHOST:
                        type = 38;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_SPIDERCRAB:
                        type = 39;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG:
                        type = 40;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_SPIDERCRABBABY:
                        type = 41;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BEETLEGREEN:
                        type = 42;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_COCKROACH:
                        type = 43;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_SPIDERYELLOW:
                        type = 44;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BEETLEHORNGREEN:
                        type = 45;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_MILKWEED:
                        type = 46;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BEETLEBLUE:
                        type = 47;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_ANTFIRE:
                        type = 48;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BUTTERFLYRED2:
                        type = 49;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BUTTERFLYBLUE2:
                        type = 50;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_FLYINGANT2:
                        type = 51;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_FLYINGANTFLYING2:
                        type = 52;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_GNAT2:
                        type = 53;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_DRAGONFLY2:
                        type = 54;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_LADYBUG2:
                        type = 55;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_FLY2:
                        type = 56;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_WASP:
                        type = 57;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_ROLLYPOLLY:
                        type = 58;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_SPIDERCRABEGG:
                        type = 19;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_POWERUPKILL:
                        type = 13;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_POWERUPBOOT:
                        type = 11;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_POWERUPSPRAY:
                        type = 12;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_POWERUPHAND:
                        type = 16;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_POWERUPHANDS:
                        type = 17;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BOOTPRINT:
                        type = 10;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_SPRAY:
                        type = 5;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_HAND:
                        type = 8;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_HANDS:
                        type = 9;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_POWERUPTIME:
                        type = 14;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_POWERUPHEART:
                        type = 15;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_BEETLEBIGBLACK:
                        type = 21;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_POWERUP_FLYAWAY:
                        type = 18;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_FLOWERSMALL:
                        type = 6;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_FLOWERMEDIUM:
                        type = 7;
                        break;
                    case _OLD_ENTITY_TYPE_BUGS_POOP:
                        type = 20;
                        break;
                }
                _attributes.remove("entityName");
                _attributes.put("entityType", String.valueOf(type));
            }
            // creatorType is kept here, so the generic rename further down writes
            // entityCreatorType again from the raw value. The only listed code maps 0 to 0, so
            // both writes agree.
            if (_attributes.get("creatorType") != null)
            {
                int creatorType = Integer.parseInt(_attributes.get("creatorType"));
                int type = creatorType;

                switch (creatorType)
                {
                    case _OLD_ENTITY_CREATOR_TYPE_BUGS_BUG:
                        type = 0;
                        break;
                }
                _attributes.put("entityCreatorType", String.valueOf(type));
            }
            // powerupName only triggers the conversion; the code itself is read from the separate
            // type attribute, which must exist and hold an integer. Codes 0 to 6 map to
            // themselves, and both old keys are removed.
            if (_attributes.get("powerupName") != null)
            {
                int powerupName = Integer.parseInt(_attributes.get("type"));
                int type = powerupName;

                switch (powerupName)
                {
                    case _OLD_POWERUP_TYPE_BUGS_BOOT:
                        type = 0;
                        break;
                    case _OLD_POWERUP_TYPE_BUGS_SPRAY:
                        type = 1;
                        break;
                    case _OLD_POWERUP_TYPE_BUGS_KILL:
                        type = 2;
                        break;
                    case _OLD_POWERUP_TYPE_BUGS_HAND:
                        type = 3;
                        break;
                    case _OLD_POWERUP_TYPE_BUGS_HANDS:
                        type = 4;
                        break;
                    case _OLD_POWERUP_TYPE_BUGS_TIME:
                        type = 5;
                        break;
                    case _OLD_POWERUP_TYPE_BUGS_HEART:
                        type = 6;
                        break;
                }
                _attributes.remove("powerupName");
                _attributes.remove("type");
                _attributes.put("powerupType", String.valueOf(type));
            }
            // Renamed so the powerup branch of parserStartElement finds powerupPercent.
            if (_attributes.get("percent") != null)
            {
                _attributes.put("powerupPercent", _attributes.get("percent"));
                _attributes.remove("percent");
            }
        }

        // Runs for every namespace. Old layers map as 0 to 3, 1 to 4, 2 and 3 both to 2, 4 to 5, 5
        // to 1, and 6 to 0; other values are copied unchanged.
        int interact = -1;
        String interactiveValue = _attributes.get("interactive");
        if(interactiveValue != null)
        {
        	interact = Integer.valueOf(interactiveValue);
        }
        if (interact != -1)
        {
            int type = interact;
            switch (interact)
            {
                case _OLD_INTERACTIVE_FULL:
                    type = 3;
                    break;
                case _OLD_INTERACTIVE_PARTIAL_BOTTOM:
                    type = 4;
                    break;
                case _OLD_INTERACTIVE_PARTIAL_TOP:
                    type = 2;
                    break;
                case _OLD_INTERACTIVE_NONE_BOTTOM:
                    type = 2;
                    break;
                case _OLD_INTERACTIVE_NONE_TOP:
                    type = 5;
                    break;
                case _OLD_INTERACTIVE_NONE_BACKGROUND_2:
                    type = 1;
                    break;
                case _OLD_INTERACTIVE_NONE_BACKGROUND_1:
                    type = 0;
                    break;
            }
            if (type != -1)
            {
                _attributes.put("entityInteractive", String.valueOf(type));
                _attributes.remove("interactive");                
            }
        }
        // subType is renamed after the namespace branches, so when present it overrides any
        // entitySubType they set from enemyType, powerupType, wallType or brickType.
        String subTypeValue = _attributes.get("subType");
        if(subTypeValue != null)
        {
        	_attributes.put("entitySubType", subTypeValue);
        	_attributes.remove("subType");
        }
        
       // The short geometry keys x, y, w and h become entity keys. Values are moved as text
       // without being parsed, so a bad number fails only when the entity deserializes it.
       String xValue = _attributes.get("x");
       if(xValue != null)
       {
    	   _attributes.put("entityX", xValue);
    	   _attributes.remove("x");
       }
       String yValue = _attributes.get("y");
       if(yValue != null)
       {
    	   _attributes.put("entityY", yValue);
    	   _attributes.remove("y");
       }
       String wValue = _attributes.get("w");
       if(wValue != null)
       {
    	   _attributes.put("entityWidth", wValue);
    	   _attributes.remove("w");
       }
       String hValue = _attributes.get("h");
       if(hValue != null)
       {
    	   _attributes.put("entityHeight", hValue);
    	   _attributes.remove("h");
       }
       // The image delta keys are renamed to the entity rect image buffer keys, with values moved
       // unchanged.
       String rectImageDeltaWidthValue = _attributes.get("rectImageDeltaWidth");
       if(rectImageDeltaWidthValue != null)
       {
    	   _attributes.put("entityRectImageBufferWidth", rectImageDeltaWidthValue);
    	   _attributes.remove("rectImageDeltaWidth");
       }
       String rectImageDeltaHeightValue = _attributes.get("rectImageDeltaHeight");
       if(rectImageDeltaHeightValue != null)
       {
    	   _attributes.put("entityRectImageBufferHeight", rectImageDeltaHeightValue);
    	   _attributes.remove("rectImageDeltaHeight");
       }
       // The direction path and its delay keep their values and gain the entity prefix.
       String directionPathIndexDelayValue = _attributes.get("directionPathIndexDelay");
       if(directionPathIndexDelayValue != null)
       {
    	   _attributes.put("entityDirectionPathIndexDelay", directionPathIndexDelayValue);
    	   _attributes.remove("directionPathIndexDelay");
       }
       String directionPathValue = _attributes.get("directionPath");
       if(directionPathValue != null)
       {
    	   _attributes.put("entityDirectionPath", directionPathValue);
    	   _attributes.remove("directionPath");
       }
       String directionValue = _attributes.get("direction");
       if(directionValue != null)
       {
    	   // old compass directions are converted to angles in degrees
    	   int direction;
    	   direction = Integer.parseInt(directionValue);
    	   // 0 is east and angles grow counter-clockwise: code 0 gives 90, 6 gives 315, and the
    	   // in-between codes use rounded half-steps, so 9 gives 23. Codes outside 0 to 15 are
    	   // kept as given.
    	   if (direction == _OLD_DIRECTION_N)
               direction = 90;
           else if (direction == _OLD_DIRECTION_S)
       		direction = 270;
           else if (direction == _OLD_DIRECTION_E)
       		direction = 0;
           else if (direction == _OLD_DIRECTION_W)
       		direction = 180;
           else if (direction == _OLD_DIRECTION_NE)
       		direction = 45;
           else if (direction == _OLD_DIRECTION_NW)
       		direction = 135;
           else if (direction == _OLD_DIRECTION_SE)
       		direction = 315;
           else if (direction == _OLD_DIRECTION_SW)
       		direction = 225;
           else if (direction == _OLD_DIRECTION_NEN)
       		direction = 68;
           else if (direction == _OLD_DIRECTION_NES)
       		direction = 23;
           else if (direction == _OLD_DIRECTION_NWN)
       		direction = 113;
           else if (direction == _OLD_DIRECTION_NWS)
       		direction = 158;
           else if (direction == _OLD_DIRECTION_SEN)
       		direction = 338;
           else if (direction == _OLD_DIRECTION_SES)
       		direction = 293;
           else if (direction == _OLD_DIRECTION_SWN)
       		direction = 203;
           else if (direction == _OLD_DIRECTION_SWS)
       		direction = 248;

           _attributes.put("entityDirection", String.valueOf(direction));
           _attributes.remove("direction");
       }
       // angle is applied after direction, so when both are present the raw angle replaces the
       // converted direction.
       String angleValue = _attributes.get("angle");
       if(angleValue != null)
       {
    	   _attributes.put("entityDirection", angleValue);
    	   _attributes.remove("angle");
       }
       // Speeds above 8 drop by one: old 9 and old 8 both become 8, and old 12 becomes 11. Speeds
       // of 8 and below are unchanged.
       String speedValue = _attributes.get("speed");
       if(speedValue != null)
       {
    	   int entitySpeed;
    	   entitySpeed = Integer.parseInt(speedValue);
    	   if (entitySpeed > 8)
               entitySpeed -= 1;
   		   _attributes.put("entitySpeed", String.valueOf(entitySpeed));
   		   _attributes.remove("speed");
       }
       // color and froozen move to their entity keys with values unchanged.
       String colorValue = _attributes.get("color");
       if(colorValue != null)
       {
    	   _attributes.put("entityColor", colorValue);
    	   _attributes.remove("color");
       }
       String froozenValue = _attributes.get("froozen");
       if(froozenValue != null)
       {
    	   _attributes.put("entityFroozen", froozenValue);
    	   _attributes.remove("froozen");
       }
       // posX, posY, width and height describe the creator's rectangle, unlike w and h above,
       // which size the entity.
       String posXValue = _attributes.get("posX");
       if(posXValue != null)
       {
    	   _attributes.put("entityCreatorX", posXValue);
    	   _attributes.remove("posX");
       }
       String posYValue = _attributes.get("posY");
       if(posYValue != null)
       {
    	   _attributes.put("entityCreatorY", posYValue);
    	   _attributes.remove("posY");
       }
       String widthValue = _attributes.get("width");
       if(widthValue != null)
       {
    	   _attributes.put("entityCreatorWidth", widthValue);
    	   _attributes.remove("width");
       }
       String heightValue = _attributes.get("height");
       if(heightValue != null)
       {
    	   _attributes.put("entityCreatorHeight", heightValue);
    	   _attributes.remove("height");
       }
       // max becomes the creator's entity limit.
       String maxValue = _attributes.get("max");
       if(maxValue != null)
       {
    	   _attributes.put("entityCreatorEntityMax", maxValue);
    	   _attributes.remove("max");
       }
       // This generic rename covers namespaces outside the two branches, plus the second branch,
       // which left creatorType in place.
       String creatorTypeValue = _attributes.get("creatorType");
       if(creatorTypeValue != null)
       {
    	   _attributes.put("entityCreatorType", creatorTypeValue);
    	   _attributes.remove("creatorType");
       }
       // The chance set here is overwritten further down when the same element also has a delay
       // attribute.
       String creatorDelayChanceValue = _attributes.get("creatorDelayChance");
       if(creatorDelayChanceValue != null)
       {
    	   _attributes.put("entityCreatorCreateChance", creatorDelayChanceValue);
    	   _attributes.remove("creatorDelayChance");
       }
       String creatorSuccessiveCreateValue = _attributes.get("creatorSuccessiveCreate");
       if(creatorSuccessiveCreateValue != null)
       {
    	   _attributes.put("entityCreatorCreateSuccessive", creatorSuccessiveCreateValue);
    	   _attributes.remove("creatorSuccessiveCreate");
       }
       String creatorSuccessiveCreateDelayValue = _attributes.get("creatorSuccessiveCreateDelay");
       if(creatorSuccessiveCreateDelayValue != null)
       {
    	   _attributes.put("entityCreatorCreateSuccessiveDelay", creatorSuccessiveCreateDelayValue);
    	   _attributes.remove("creatorSuccessiveCreateDelay");
       }
       // Rescales an old delay, divided by 20, to the configured active render frequency,
       // truncating toward zero. Old 40 at 30 per second gives 40 / 20 * 30 = 60, and old 7 at 30
       // gives 10.5, stored as 10. The frequency in effect when the level is parsed is used.
       String creatorDelayValue = _attributes.get("creatorDelay");
       if(creatorDelayValue != null)
       {
           int oldDelay = Integer.parseInt(creatorDelayValue);
           float oldRefreshRate = 20.0f;
           
           float delayRatio = ((float)oldDelay) / oldRefreshRate;
           int newDelay = (int)(this.boardController.configGameRenderFrequencyPerSecActive * delayRatio);
   		   _attributes.put("entityCreatorCreateDelay", String.valueOf(newDelay));
   		   _attributes.remove("creatorDelay");
       }
       // Applied after creatorDelay and creatorDelayChance, so it overwrites both results: delay 3
       // gives create delay 45 and create chance 6.
       String delayValue = _attributes.get("delay");
       if(delayValue != null)
       {
           int delay = Integer.parseInt(delayValue);
           int entityCreatorCreateDelay = delay * 15;
           int entityCreatorCreateChance = delay * 2;
   		   _attributes.put("entityCreatorCreateDelay", String.valueOf(entityCreatorCreateDelay));
    	   _attributes.put("entityCreatorCreateChance", String.valueOf(entityCreatorCreateChance));
   		   _attributes.remove("delay");
       }
       // initial=1 makes the creator spawn one centered entity when a level loads; any other value
       // just removes the key.
       String initialValue = _attributes.get("initial");
       if(initialValue != null)
       {
    	   if (Integer.parseInt(initialValue) == 1)
           {
    		   _attributes.put("entityCreatorInitWithEntity", "1");
    		   _attributes.put("entityCreatorInitCentered", "1");
           }
    	   _attributes.remove("initial");
       }
       // timeToLive keeps its value under the entity key; it is the last rename, and no later
       // block reads it.
       String timeToLiveValue = _attributes.get("timeToLive");
       if(timeToLiveValue != null)
       {
    	   _attributes.put("entityTimeToLive", timeToLiveValue);
    	   _attributes.remove("timeToLive");
       }
    }
}
