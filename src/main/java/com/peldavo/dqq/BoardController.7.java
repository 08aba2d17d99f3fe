package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QCoordXYZ;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;
import java.nio.FloatBuffer;
import java.text.DecimalFormat;

import javax.microedition.khronos.opengles.GL10;

public class BoardController implements MenuDelegate {

	//vertex data
	private static FloatBuffer vertexFloatBuffer;
	private static FloatBuffer textureFloatBuffer;
	
	//ellipse
	public static float[] COS_TABLE = new float[360];
	public static float[] SIN_TABLE = new float[360];
	private static float[] ellipseVertices;
	private static FloatBuffer ellipseFloatBuffer;

	// Colors
	public static QColorRGB colorWhiteRGB;

	//gl state
	private GL10 gl;
	
	//config
	public float 
		cachedScaleFactor = 0,
		cachedShiftX = 0,
		cachedShiftY = 0;
	public int configDisplayMessageLengthDefaultDelay,
	configDisplayScreenFlashDelay,
	configGameLevelMaxTime,
	configGameLevelModeBonusLite,
	configGameLevelModeBonusFull,
	configGameLevelModeFullEnd,
	configGameLevelModeDemoStart,
	configGameLevelModeFullStart,
	configGameLifecycleDemoLevelLengthInSeconds,
	configGameLevelModeFun,
	configGameLevelModeLiteEnd,
	configGameLevelModeLiteStart,
	configGameLevelModeBonusStart;
	public String
	configGameLevelModeDemoPrefix,
	configGameLevelModeFullPrefix,
	configGameLevelModeFunPrefix,
	configGameLevelModeLitePrefix,
	configGameLevelModeBonusPrefix;
	private ConfigLoader configLoader;
	
	//main
	private int
	gameVersion,
	gameLifecycle,
	gameLevelCurrent,
	gameLevelPowerupCountDelay,
	gameLevelPowerup,
	gameLives,
	gameMode,
	gameScreenFlashColorDelay,
	gameScreenShake;
	private float 
	gameLevelTimeCurrent;
	private boolean
	gameLevelIsUsingCountDownToStart ,
	gameLevelIsCountDownToStart,
	gameLevelIsCountDownToEnd;	
	private QColorRGB gameScreenFlashColor;
	
	//renderer
	private FontRenderer fontRendererLarge,fontRendererSmall;
	
	private int gameLevelTimeGoal;

	//message state
	private String messageTextToRenderTop, messageTextToRenderBottom;
	private int messageTextToRenderLengthTop, messageTextToRenderLengthBottom;
	private boolean messageTextToRenderTopForced, messageTextToRenderBottomForced;

	//message string
	public  void drawMessageWithText(String _text){
		 drawMessageWithText(_text,colorWhiteRGB,configDisplayMessageLengthDefaultDelay,true);
	}
	public void drawMessageWithText(String _text,QColorRGB _color){
		drawMessageWithText(_text,_color,configDisplayMessageLengthDefaultDelay,true);
	}
	public void drawMessageWithText(String _text,QColorRGB _color,boolean _topOrBottom){
		drawMessageWithText(_text,_color,configDisplayMessageLengthDefaultDelay,_topOrBottom);
	}
	/**
	 * Does nothing until gameLifecycle is at least 3. A top request on a free top slot also clears
	 * the bottom slot. A forced slot is never overwritten, and a top request against a forced top
	 * slot changes neither slot. Null text empties the slot and resets its length to 0 and its
	 * color to white.
	 */
	public void drawMessageWithText(String _text,QColorRGB _color,int _length,boolean _topOrBottom){
		if (gameLifecycle>=3){
			if (_topOrBottom&&!messageTextToRenderTopForced){
				messageTextToRenderTop=null;
				
				if (_text!=null){
					messageTextToRenderLengthTop=_length; 
					messageTextToRenderTop=_text;
					
					setMessageTextToRenderColorTop(QColorRGB.take(_color));
				}else{
					messageTextToRenderLengthTop=0;
					setMessageTextToRenderColorTop(QColorRGB.take(colorWhiteRGB));;
				}		
				// the top slot was handled, so the bottom slot is cleared
				_topOrBottom=false;
				_text=null;
			}
			if (!_topOrBottom&&!messageTextToRenderBottomForced){
				messageTextToRenderBottom=null;
				
				if (_text!=null){
					messageTextToRenderLengthBottom=_length;
					messageTextToRenderBottom=_text;

		            setMessageTextToRenderColorBottom(QColorRGB.take(_color));
				}else{
					messageTextToRenderLengthBottom=0;
					setMessageTextToRenderColorBottom(QColorRGB.take(colorWhiteRGB));
				}
			}
		}
	}
	
	/**
	 * Texture ids and configured types are both indexes from 0 to 8.
	 */
	private int texture[] = new int[9];
	private int textureIdMappedToDimension[] = new int[9];
	private int textureIdMappedToType[] =new int[9];

	public void loadTextureId(int _configuredType) {
		loadTexture(getTextureId(_configuredType));
	}


	public int getTextureId(int _configuredType) {
		return textureIdMappedToType[ _configuredType ];
	}
	public int getTextureDimensionWithId(int _id){
		return textureIdMappedToDimension[_id];
	}
	public int getTextureDimensionWithConfiguredType(int _configuredType){
		return getTextureDimensionWithId(getTextureId(_configuredType));
	}
	public int getTexture(int _name){
		return texture[_name];
	}
	public void setTextureMap(int _textureType,int _textureReferencedId){
		textureIdMappedToType[ _textureType ] = 		_textureReferencedId;
	}
	/**
	 * A _blendAlpha of 0 draws nothing. textureCoords must hold 8 floats in the same corner order
	 * as the vertices. A nonzero _angle ends by resetting the whole matrix through
	 * loadIdentityTransformMatrix, so any transform applied before this call is lost.
	 */
	public void draw2DImageWithRect(QRect _rect, float textureCoords [], float _blendAlpha, boolean _imageHasAlpha, int _angle, QColorRGB _color, boolean _forcedColor,boolean _skipShift) {

		float rectX = _rect.x * cachedScaleFactor + (_skipShift?0:cachedShiftX);
		float rectY = _rect.y * cachedScaleFactor + (_skipShift?0:cachedShiftY);
		
		float rectWidth = _rect.width * cachedScaleFactor;
		float rectHeight = _rect.height * cachedScaleFactor;
		
		if (_blendAlpha!=0){
			
			if (!_forcedColor){
				_color = colorToApplyToImagesWithColor(_color);
			}
			
			float rectBottom = rectY + rectHeight,
			rectRight = rectX + rectWidth;
	//     				 X ,  Y

			vertexFloatBuffer.clear();
			// Corners go bottom-left, bottom-right, top-left, top-right, which is the order
			// GL_TRIANGLE_STRIP needs to cover the rect with two triangles.
			vertexFloatBuffer.put( rectX ); 								vertexFloatBuffer.put( rectBottom );
			vertexFloatBuffer.put( rectRight ); 			vertexFloatBuffer.put( rectBottom );
			vertexFloatBuffer.put( rectX );				vertexFloatBuffer.put( rectY );
			vertexFloatBuffer.put( rectRight );				vertexFloatBuffer.put( rectY );
			vertexFloatBuffer.position(0);

			textureFloatBuffer.clear();
			textureFloatBuffer.put( textureCoords );
			textureFloatBuffer.position(0);
			
			
			// A fully opaque image with alpha uses an alpha test at 0.5 instead of blending, so
			// its transparent pixels are cut out. A partly transparent one uses normal
			// source-alpha blending.
			if (_imageHasAlpha){
				if (_blendAlpha==1){
					gl.glDisable(GL10.GL_BLEND);
					gl.glEnable(GL10.GL_ALPHA_TEST);
					gl.glAlphaFunc (GL10.GL_GEQUAL, 0.5f);
					gl.glColor4f (_color.r, _color.g, _color.b, 1.0f);
				}else{
					gl.glEnable(GL10.GL_BLEND);
					gl.glDisable(GL10.GL_ALPHA_TEST);
					gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					gl.glColor4f (_color.r, _color.g, _color.b, _blendAlpha);
				}	
			}else{
				if (_blendAlpha==1){
					gl.glDisable(GL10.GL_BLEND);
					gl.glDisable(GL10.GL_ALPHA_TEST);
					gl.glColor4f (_color.r, _color.g, _color.b, 1f );
				}else{
					gl.glEnable(GL10.GL_BLEND);
					gl.glDisable(GL10.GL_ALPHA_TEST);
					// Images without alpha blend additively, so partial alpha brightens what lies
					// beneath.
					gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE );
					gl.glColor4f (_color.r, _color.g, _color.b, _blendAlpha);
				}
			}
			
			// Rotation is about the rect centre, so it translates there, rotates and translates
			// back.
			if (_angle!=0){
				float widthHalf = rectWidth/2,
				heightHalf = rectHeight/2;
				gl.glTranslatef(widthHalf + rectX, heightHalf + rectY, 0);
				gl.glRotatef(_angle, 0,0, 1.0f);
				gl.glTranslatef(-widthHalf - rectX, -heightHalf - rectY, 0);
			}

			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			
			gl.glFrontFace(GL10.GL_CCW);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexFloatBuffer);
			
			gl.glEnable( GL10.GL_TEXTURE_2D );			
			gl.glEnableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
			
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFloatBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			
			gl.glDisableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
			gl.glDisable( GL10.GL_TEXTURE_2D );				
			gl.glDisableClientState( GL10.GL_VERTEX_ARRAY );
			
			gl.glColor4f (_color.r, _color.g, _color.b, 1);
			if (_angle!=0){
				loadIdentityTransformMatrix(gl);
			}
		}
	}

	/**
	 * _width and _height are used as radii, not diameters. ellipseVertices must hold 2*_segments
	 * floats. The angle is truncated to a whole degree to index the tables. For example, 36
	 * segments step 10 degrees and fill 72 floats.
	 */
	public void draw2DEllipseWithSegments(int _segments, float _width, float _height, QPoint _center, boolean _isFilled,
			QColorRGB _color, float _alpha,boolean _skipShift) {
		
		QPoint center = QPoint.take(_center.x * cachedScaleFactor + (_skipShift?0:cachedShiftX),
				_center.y * cachedScaleFactor + (_skipShift?0:cachedShiftY));
		
		float radius1 = _width * cachedScaleFactor;
		float radius2 = _height * cachedScaleFactor;
		
		//colors and textures, the commands which are made irrelevant through any color changing i.e. glColorPointer() 
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
		
		if (_alpha == 1){
			gl.glDisable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_ALPHA_TEST);
		}else{			
			gl.glEnable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_ALPHA_TEST);    
		    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE );
	    }
		gl.glColor4f (_color.r, _color.g, _color.b, _alpha);
		// Vertices are built around the origin and the centre is applied by translation, which is
		// undone before returning.
		gl.glTranslatef(center.x,center.y,0);
			
			int z=0;
			float iinc = (float)360.0/(float)_segments;
			for (float i=0;i<360;i+= iinc){
				
				 ellipseVertices[z++] = radius1*COS_TABLE[(int)i];
				 ellipseVertices[z++] = radius2*SIN_TABLE[(int)i];
			}

			ellipseFloatBuffer.clear();
			ellipseFloatBuffer.put( ellipseVertices );
			ellipseFloatBuffer.position(0);

			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, ellipseFloatBuffer);
			gl.glDrawArrays(_isFilled?GL10.GL_TRIANGLE_FAN:GL10.GL_LINE_LOOP,0,_segments);
			
		gl.glTranslatef(-center.x,-center.y,0);
		//re-enable textures
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// center was taken from the pool above and must go back exactly once.
		QPoint.release(center);
		
	}

	public void draw2DCircleWithSegments(int _segments, int _size, QPoint _center, boolean _isFilled,
			QColorRGB _color, float _alpha, boolean _skipShift) {
		// _size serves as both radii, giving a circle.
		draw2DEllipseWithSegments(_segments,_size,_size,_center,_isFilled,_color,_alpha,_skipShift);
	}

	/**
	 * Powerup indexes run from 0 to 99.
	 */
	private float[] powerupDefChance = new float[100];

	public void drawWithText(String _text, int _x,int _y, float _alpha, QColorRGB _colorRGB,boolean _smallOrLarge) {
		if (_smallOrLarge){
			fontRendererSmall.drawWithText(_text,_x,_y,_alpha,_colorRGB);
		}else{		
			fontRendererLarge.drawWithText(_text,_x,_y,_alpha,_colorRGB);
		}
	}

	/**
	 * Fills the 8 floats in the vertex order of draw2DImageWithRect with Y negated. For example, a
	 * 256 texture and a rect at 64,0 sized 64x32 give 0.25,-0.125, 0.5,-0.125, 0.25,0, 0.5,0.
	 */
	public void populateTextureCoord(float[]_textureCoord,float _textureDim, QRect _rect){
			//populate the texture coords, we are doing some inverted texture stuff here (no pun)
		//X
		_textureCoord[0] = 
		_textureCoord[4] = _rect.x/_textureDim;
		//Y
		_textureCoord[1] = 
		_textureCoord[3] = -(_rect.y + (_rect.height - 0))/_textureDim ;
		//X
		_textureCoord[2] =
		_textureCoord[6] = (_rect.x + (_rect.width-0))/_textureDim;
		//Y
		_textureCoord[5] =
		_textureCoord[7] = -_rect.y/_textureDim;
	
	}

	public void screenShakeWithSize(int _size){
		 gameScreenShake = _size;
	}

	public void screenFlashWithColor(QColorRGB _colorRGB) {
		setGameScreenFlashColor(_colorRGB);
		gameScreenFlashColorDelay = configDisplayScreenFlashDelay;
		
	}
	/**
	 * Groups digits by three using the default locale's separator. For example, 1234567 gives
	 * "1,234,567" in an English locale.
	 */
	public String stringFormatCommasWithNum(int  _num){
        double myNumber = _num;
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(myNumber);
	}

	/**
	 * This resets the current matrix to the stored offset and restores the flash color at full
	 * alpha.
	 */
	public void loadIdentityTransformMatrix(GL10 gl) {
		gl.glLoadIdentity();
		gl.glTranslatef(identityTransformMatrix.x,identityTransformMatrix.y,identityTransformMatrix.z);
		gl.glColor4f(gameScreenFlashColor.r,gameScreenFlashColor.g,gameScreenFlashColor.b,1);		
	}
	private QCoordXYZ identityTransformMatrix = QCoordXYZ.take(0,0,0);
	public QCoordXYZ getIdentityTransformMatrix() {
		return identityTransformMatrix;
	}
	/**
	 * Level ranges are inclusive at both ends. For example, start 1 and end 10 give 10.
	 */
	public int getLevelTotalToDisplay(){
		int _levelTotalToDisplay;
		
		// game modes 3 and 4 are the bonus levels
		if (gameMode == 3 || gameMode == 4){
			_levelTotalToDisplay = configGameLevelModeBonusFull - configGameLevelModeBonusStart + 1;
		}else{
			// game version 0 is lite
			if (gameVersion == 0){
				_levelTotalToDisplay= configGameLevelModeLiteEnd - configGameLevelModeLiteStart+ 1;
			}else{
				_levelTotalToDisplay= configGameLevelModeFullEnd - configGameLevelModeFullStart + 1;
			}
		}
		return _levelTotalToDisplay;
	}
	public boolean isBonusLevelAvailable(){
		//algorithm for bonus level availability
		boolean _returnVal=false;
		// A gameVersion other than 0 or 1 returns false.
		if (gameVersion == 1){
			//full version
			_returnVal = true;
		}else if (gameVersion == 0){
			//its lite, so make sure there's enough levels
			boolean isUpgraded = false;
			// isUpgraded is always false here, so lite depends only on the current level.
			if (isUpgraded){
				_returnVal = true;
			}else{
				if (gameLevelCurrent <= this.configGameLevelModeBonusLite){
					_returnVal = true;
				}else{
					_returnVal = false;
				}
			}
		}
		return _returnVal;		
	}
	public void setLevelPowerupDef(int _powerup, float _chance){
		powerupDefChance[_powerup] = _chance;
	}
	public float getLevelPowerupDefChance(int _powerup){
		return powerupDefChance[_powerup];
	}
	public void setGameLevelPowerup(int _powerup, int _countDelay){
		gameLevelPowerup=_powerup;
		gameLevelPowerupCountDelay = _countDelay;
	}
	/**
	 * A goal of -1 means no time limit and is left untouched. Extra time is capped at
	 * configGameLevelMaxTime.
	 */
	public void gameLevelTimeGoalAddTime(int _time){
		if (gameLevelTimeGoal!=-1){
			setGameLevelTimeGoal(gameLevelTimeGoal + _time);
			if (gameLevelTimeGoal >configGameLevelMaxTime){
				setGameLevelTimeGoal(configGameLevelMaxTime);
				drawMessageWithText("Max Level Time");
			}
			
			// This recomputes the end countdown against the new goal. For example, goal 60 and
			// current time 58.5 give 2. Time that pushes the goal more than 3 seconds ahead ends
			// the countdown.
			if (gameLevelIsCountDownToEnd && gameLevelTimeGoal >3){
				
				if ( gameLevelTimeCurrent >=gameLevelTimeGoal-1){
					setGameLevelCountDownNumber(1);
				}else if ( gameLevelTimeCurrent >=gameLevelTimeGoal-2){
					setGameLevelCountDownNumber(2);
				}else if ( gameLevelTimeCurrent >=gameLevelTimeGoal-3){
					setGameLevelCountDownNumber(3);
				}else{
					setGameLevelCountDownNumber(0);
					setGameLevelIsCountDownToEnd(false);									
					// back to the active level lifecycle
					setGameLevelLifecycle(2);

				}
				
			}
		}
	}

	
	/**
	 * Flags and goals are reset before the configuration load, so the level file can override
	 * them. Post-load adjustments come after it so that they override the file.
	 */
	public void gameLevelLoadWithForceAll(boolean _forceAll, boolean _includingMainEntity){
		
		gameLevelClearWithForceAll(_forceAll,_includingMainEntity);
		int
		levelInConfigToLoad;
		String
		filePrefix;
		
		// game modes: 0 demo, 2 fun, 3 and 4 bonus levels
		if (gameMode == 2){
			levelInConfigToLoad = configGameLevelModeFun;
			filePrefix = configGameLevelModeFunPrefix;
		}else if (gameMode == 0){
			// Levels are 1-based. For example, start 5 and level 3 load configuration level 7. Fun
			// mode always loads its single configured level.
			levelInConfigToLoad = configGameLevelModeDemoStart + (gameLevelCurrent-1);
			filePrefix = configGameLevelModeDemoPrefix;
		}else if (gameMode == 3 || gameMode == 4){
			levelInConfigToLoad = configGameLevelModeBonusStart + (gameLevelCurrent-1);
			filePrefix = configGameLevelModeBonusPrefix;
		}else{
			if (gameVersion == 0){
				levelInConfigToLoad = configGameLevelModeLiteStart + (gameLevelCurrent-1);
				filePrefix = configGameLevelModeLitePrefix;
			}else{
				levelInConfigToLoad = configGameLevelModeFullStart + (gameLevelCurrent-1);
				filePrefix = configGameLevelModeFullPrefix;
			}
		}
		
		setGameScoreLevel(0);
		setGameScoreHasNotChangedDelayCount(0);
		setGameScoreLastThresholdCount(0);
		setGameScoreLastThresholdCountDecreaseDelay(0);
		

		setGameLevelIsUsingEntitiesToWin(false);
		setGameLevelIsUsingEntitiesToLive(false);
		//countdown
		setGameLevelIsUsingCountDownToStart(false);
		setGameLevelIsUsingCountDownToEnd(false);
		setGameLevelIsUsingClearLevelAfterLoseLife(false);
		//goals
		setGameLevelTimeGoal(-1);
		setGameLevelTimeGoalCountDown(false);
		setGameLevelTimeGoalWarning(0);
		setGameLevelScoreGoal(-1);
		//flags
		setGameLevelIsOver(false);
		setGameLevelIsOverBecauseTimeUp(false);								
		setGameLevelIsOverBecauseNoEntitiesLeftToLive(false);
		setGameLevelIsOverBecauseNoEntitiesLeftToWin(false);
		setGameLevelIsOverBecauseNoLivesLeft(false);
		setGameLevelIsOverBecauseForced(false);
		setGameLevelIsOverWonOrFailed(false);
        //Load vals
		int oldleveliveshack = gameLives;
		configLoader.loadLevelConfigurationWithFilePrefix(filePrefix,levelInConfigToLoad);
		
		//post load adjustments
		if (gameMode == 4){
			//hack:force lives to old lives
			setGameLives(oldleveliveshack);
		}else if (gameMode == 0){
			//set timer to the demo level length
			setGameLevelTimeGoal(configGameLifecycleDemoLevelLengthInSeconds);
			//set score
			setGameLevelScoreGoal(-1);
		}else if (gameMode == 2){
			//no time limit outside the lite version
			if (gameVersion!=0){	
				setGameLevelTimeGoal(-1);				
			}
			//set score
			setGameLevelScoreGoal(-1);
		}
		
		//pre render adjustments
		//hack: set count down
		setGameLevelCountDownNumber( gameLevelIsUsingCountDownToStart ? 3 : 0);
		setGameLevelIsCountDownToStart( gameMode != 0 && gameLevelIsUsingCountDownToStart?true:false);
		setGameLevelIsCountDownToEnd(false);

		// lifecycle 1 counts down to start, 2 is active
		setGameLevelLifecycle(
			gameLevelIsCountDownToStart
			?1
			:2
		);

		setGameScreenFlashColor(QColorRGB.take(colorWhiteRGB));
		setGameScreenFlashColorDelay( 0);
		setGameScreenShake(0);
		setGameEntityCreatorFreezeCount(0);
		setGameLevelTimeCurrent(0);

		commitEntities();
		

	}

}
