/*
 * Implements the default behavior of a board entity: construction with defaults, per-step movement
 * and lifetime handling, reactions to collisions, drawing through OpenGL ES, and saving and
 * restoring state as string properties. Board and screen sizes are copied from the BoardController
 * at construction, and every change to the entity's rect recomputes a cached off-screen flag that
 * isRendered reads. Each game step calls move, which can end the entity through
 * destroyEntityWithExplode. That path removes interactive entities from the controller and calls
 * release, which hands the object to the EntityFactory cache until reinitialize readies it for
 * reuse. render draws either a sprite frame and then advances its animation, or a fallback made of
 * colored rectangles.
 */
package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

import javax.microedition.khronos.opengles.GL10;

/**
 * Most fields read here, such as entityRect, entitySpeed and health, are inherited from Entity.
 * The fields below add board geometry, animation counters and cached flags.
 */
public class EntityImpl extends Entity {

    /**
     * Number of move calls during which reverseDirection ignores further requests after a
     * reversal. move counts it down by one per call, so a new reversal is accepted once three
     * moves have brought it back to zero.
     */
    private static final int ENTITY_IMPL_REVERSE_DIRECTION_DELAY = 3;

    /**
     * Returns true when rectangle a lies entirely outside rectangle b on any side. Touching edges
     * count as outside because the tests use <= and >=. For example, a at x 100 with width 20
     * against b at x 0 with width 100 gives 100 >= 100, so a is outside.
     */
    final static boolean IS_NOT_IN_CLIPPING_BOUNDS(float _aX, float _aY, float _aWidth, float _aHeight, float _bX, float _bY, float _bWidth, float _bHeight) {
        return _aX + _aWidth <= _bX ||
                _aX >= _bX + _bWidth ||
                _aY + _aHeight <= _bY ||
                _aY >= _bY + _bHeight;
    }

    /**
     * Copied from the BoardController config at construction and not refreshed by reinitialize.
     * The screen size bounds the clipping test.
     */
    protected int screenWidth, screenHeight;

    /**
     * The board size limits positions in forceEntityOnBoardX/Y and isPositionInvalid. The offsets
     * place the clip area and shift rendered rects.
     */
    protected int boardWidth, boardHeight, boardOffsetX, boardOffsetY;

    /**
     * Set once release has run, so the creator count, factory destruction and cache hand-off
     * happen once per life. reinitialize clears it.
     */
    protected boolean isReleased = false;

    /**
     * Counts down in move; while it is above zero, reverseDirection does nothing.
     */
    protected int entityDirectionReverseDelayCount;

    /**
     * Current animation frame column. getSpriteImageLocationX offsets the sprite's source x by
     * this index times the sprite width.
     */
    protected int spriteImageFrameIndex;

    /**
     * Counts calls to imageFrameIncrementIndexes toward spriteImageFrameIncDelay before the frame
     * index steps.
     */
    protected int spriteImageFrameIncDelayCount;

    /**
     * True while a bouncing animation is stepping backwards through the frames.
     */
    protected boolean spriteImageFrameCurrentlyDecrementing;

    /**
     * Both hold the rotation normalized to 0..359 after setSpriteImageRotation; the degrees value
     * is what the sprite draw uses.
     */
    protected int spriteImageRotationIndex, spriteImageRotationDegrees;

    /**
     * Half of the board's frozen blink delay, computed in the constructor and in reinitialize.
     * isRendered hides the entity while the frozen render delay is above it.
     */
    protected int cachedHalfFroozenEntityBlinkDelay;

    /**
     * Half of the board's time-to-live render delay, used by isRendered in the same way as the
     * frozen blink half.
     */
    protected int cachedHalfTimeToLiveRenderDelay;

    /**
     * True for interactive values 0, 1, 2 and 5. Such entities apply their own step in move, skip
     * the board controller's collision pass, and are not removed from the controller when
     * destroyed.
     */
    protected boolean cachedIsNonInteractive;

    /**
     * True when the rect, grown by the image buffer on every side, lies fully outside the visible
     * area. Every setter that changes position or size recomputes it.
     */
    protected boolean cachedIsNotInClippingBounds;

    /**
     * Parsed directions of entityDirectionPath, or null when no path is set. A null array makes
     * reverseDirection flip the angle instead of the traversal direction.
     */
    private int[] entityDirectionPathArray;

    /**
     * Texture coordinates for one quad, two floats for each of four corners. populateTextureCoord
     * fills the array in place on each sprite render.
     */
    private float[] entityTextureCoords = new float[8];

    /**
     * Creates an entity with type -1, interactive 3, an empty rect at the origin, direction -1, no
     * path and speed 0. With direction -1 and speed 0, getLocationOnMoveWithRect takes no step.
     */
    public EntityImpl(EntityFactory _entityFactory,
                      BoardController _boardController) {

        this(_entityFactory, _boardController, -1, 3, QRect.take(0, 0, 0, 0), -1, null, 0);

    }

    /**
     * Adds placement and motion and defaults the rest. Subtype, category, color and stuck settings
     * get -1111, which the code below treats as unset. A time to live of -1 never counts down in
     * move, and edge-destroy distances of 0 turn off isPositionInvalid.
     */
    public EntityImpl(EntityFactory _entityFactory,
                      BoardController _boardController,
                      int _entityType,
                      int _entityInteractive,
                      QRect _entityRect,
                      int _entityDirection,
                      String _entityDirectionPath,
                      int _entitySpeed) {

        this(_entityFactory, _boardController, _entityType, _entityInteractive, _entityRect, _entityDirection, _entityDirectionPath, _entitySpeed, -1111, -1111, false, false, 0, 0, -1, -1, 0, 0, -1111, -1111, -1111);

    }


    /**
     * Adds lifetime and board-edge settings and defaults the sprite: not displayed, alpha 0.99
     * with the same minimum, no fade and no expansion. Rotation is -1111, and the frame count of 0
     * is raised to 1 by the full constructor.
     */
    public EntityImpl(EntityFactory _entityFactory,
                      BoardController _boardController,
                      int _entityType,
                      int _entityInteractive,
                      QRect _entityRect,
                      int _entityDirection,
                      String _entityDirectionPath,
                      int _entitySpeed,
                      int _entitySubType,
                      int _entityCategory,
                      boolean _entityToWin,
                      boolean _entityToLive,
                      int _entityRectImageBufferWidth,
                      int _entityRectImageBufferHeight,
                      int _entityTimeToLive,
                      int _entityTimeToLiveWarning,
                      int _entityBoardEdgeDestroyX,
                      int _entityBoardEdgeDestroyY,
                      int _entityIndicateStuckDelay,
                      int _entityIndicateStuckTries,
                      int _entityColor) {

        this(_entityFactory,
                _boardController,
                _entityType,
                _entityInteractive,
                _entityRect,
                _entityDirection,
                _entityDirectionPath,
                _entitySpeed,
                _entitySubType,
                _entityCategory,
                _entityToWin,
                _entityToLive,
                _entityRectImageBufferWidth,
                _entityRectImageBufferHeight,
                _entityTimeToLive,
                _entityTimeToLiveWarning,
                _entityBoardEdgeDestroyX,
                _entityBoardEdgeDestroyY,
                _entityIndicateStuckDelay,
                _entityIndicateStuckTries,
                _entityColor,
                false,
                0,
                0,
                0,
                0,
                false,
                0.99f,
                0,
                false,
                0,
                0.99f,
                -1111,
                0,
                0,
                false);

    }

    /**
     * Adds sprite settings and defaults scoring and health: no points and no rejuvenation. Health
     * is -1111, so move, isRendered and adjustHealth skip all health logic.
     */
    public EntityImpl(EntityFactory _entityFactory,
                      BoardController _boardController,
                      int _entityType,
                      int _entityInteractive,
                      QRect _entityRect,
                      int _entityDirection,
                      String _entityDirectionPath,
                      int _entitySpeed,
                      int _entitySubType,
                      int _entityCategory,
                      boolean _entityToWin,
                      boolean _entityToLive,
                      int _entityRectImageBufferWidth,
                      int _entityRectImageBufferHeight,
                      int _entityTimeToLive,
                      int _entityTimeToLiveWarning,
                      int _entityBoardEdgeDestroyX,
                      int _entityBoardEdgeDestroyY,
                      int _entityIndicateStuckDelay,
                      int _entityIndicateStuckTries,
                      int _entityColor,
                      boolean _spriteImageDoDisplay,
                      int _spriteImageWidth,
                      int _spriteImageHeight,
                      int _spriteImageLocationX,
                      int _spriteImageLocationY,
                      boolean _spriteImageHasAlpha,
                      float _spriteImageAlpha,
                      int _spriteImageExpandRate,
                      boolean _spriteImageDoFade,
                      int _spriteImageDoFadeDelay,
                      float _spriteImageAlphaMinimum,
                      int _spriteImageRotation,
                      int _spriteImageFrames,
                      int _spriteImageFrameIncDelay,
                      boolean _spriteImageFrameDoDecrement) {
        this(_entityFactory,
                _boardController,
                _entityType,
                _entityInteractive,
                _entityRect,
                _entityDirection,
                _entityDirectionPath,
                _entitySpeed,
                _entitySubType,
                _entityCategory,
                _entityToWin,
                _entityToLive,
                _entityRectImageBufferWidth,
                _entityRectImageBufferHeight,
                _entityTimeToLive,
                _entityTimeToLiveWarning,
                _entityBoardEdgeDestroyX,
                _entityBoardEdgeDestroyY,
                _entityIndicateStuckDelay,
                _entityIndicateStuckTries,
                _entityColor,
                _spriteImageDoDisplay,
                _spriteImageWidth,
                _spriteImageHeight,
                _spriteImageLocationX,
                _spriteImageLocationY,
                _spriteImageHasAlpha,
                _spriteImageAlpha,
                _spriteImageExpandRate,
                _spriteImageDoFade,
                _spriteImageDoFadeDelay,
                _spriteImageAlphaMinimum,
                _spriteImageRotation,
                _spriteImageFrames,
                _spriteImageFrameIncDelay,
                _spriteImageFrameDoDecrement,
                0,
                false,
                0,
                -1111,
                0,
                0,
                0,
                0);

    }

    /**
     * Full constructor; every other constructor delegates here. The board and screen sizes and the
     * BoardController must be in place before setEntityRect, because that setter reads them to
     * build the clipping cache.
     */
    public EntityImpl(EntityFactory _entityFactory,
                      BoardController _boardController,
                      int _entityType,
                      int _entityInteractive,
                      QRect _entityRect,
                      int _entityDirection,
                      String _entityDirectionPath,
                      int _entitySpeed,
                      int _entitySubType,
                      int _entityCategory,
                      boolean _entityToWin,
                      boolean _entityToLive,
                      int _entityRectImageBufferWidth,
                      int _entityRectImageBufferHeight,
                      int _entityTimeToLive,
                      int _entityTimeToLiveWarning,
                      int _entityBoardEdgeDestroyX,
                      int _entityBoardEdgeDestroyY,
                      int _entityIndicateStuckDelay,
                      int _entityIndicateStuckTries,
                      int _entityColor,
                      boolean _spriteImageDoDisplay,
                      int _spriteImageWidth,
                      int _spriteImageHeight,
                      int _spriteImageLocationX,
                      int _spriteImageLocationY,
                      boolean _spriteImageHasAlpha,
                      float _spriteImageAlpha,
                      int _spriteImageExpandRate,
                      boolean _spriteImageDoFade,
                      int _spriteImageDoFadeDelay,
                      float _spriteImageAlphaMinimum,
                      int _spriteImageRotation,
                      int _spriteImageFrames,
                      int _spriteImageFrameIncDelay,
                      boolean _spriteImageFrameDoDecrement,
                      int _pointsForNoHealth,
                      boolean _pointsForNoHealthDoShow,
                      int _pointsForImpactMainEntity,
                      int _health,
                      int _healthMax,
                      int _healthRejuvenateAmount,
                      int _healthRejuvenateDelay,
                      int _healthImpactToMainEntity) {

        // Geometry values are copied as ints now, so later changes to the controller's config do
        // not reach this entity.
        setScreenWidth(_boardController.configScreenWidth);

        setScreenHeight(_boardController.configScreenHeight);

        setBoardWidth(_boardController.configBoardWidth);

        setBoardHeight(_boardController.configBoardHeight);

        setBoardOffsetX(_boardController.configBoardOffsetX);

        setBoardOffsetY(_boardController.configBoardOffsetY);

        // Each new entity gets a random UUID string. Serialization stores it, and deserialization
        // can replace it with a saved one.
        setEntityUuid(UUID.randomUUID().toString());

        setEntityFactory(_entityFactory);

        setBoardController(_boardController);

        setEntityType(_entityType);

        setEntityInteractive(_entityInteractive);

        // The passed rect becomes the entity's own; a later setEntityRect hands it to
        // QRect.release.
        setEntityRect(_entityRect);

        // The old location starts at the initial rect, so didMove and stuck detection compare
        // against the starting position until move records a new one.
        setEntityRectOldLocation(QRect.take(_entityRect));

        setEntityDirection(_entityDirection);

        // A non-null path also sets entityDirection to the path's first entry, replacing
        // _entityDirection stored just above.
        setEntityDirectionPath(_entityDirectionPath);

        setEntitySpeed(_entitySpeed);

        // -1 means no speed ramp is pending; move only ramps while this differs from -1.
        setEntitySpeedToAdjustTo(-1);

        setEntitySubType(_entitySubType);

        setEntityCategory(_entityCategory);

        setEntityToWin(_entityToWin);

        setEntityToLive(_entityToLive);

        setEntityRectImageBufferWidth(_entityRectImageBufferWidth);

        setEntityRectImageBufferHeight(_entityRectImageBufferHeight);

        // Sets the remaining, initial and warning times to live together.
        setEntityTimeToLive(_entityTimeToLive, _entityTimeToLiveWarning);

        setEntityBoardEdgeDestroyX(_entityBoardEdgeDestroyX);

        setEntityBoardEdgeDestroyY(_entityBoardEdgeDestroyY);

        setEntityIndicateStuckDelay(_entityIndicateStuckDelay);

        setEntityIndicateStuckTries(_entityIndicateStuckTries);

        setEntityColor(_entityColor);

        setSpriteImageDoDisplay(_spriteImageDoDisplay);

        setSpriteImageWidth(_spriteImageWidth);

        setSpriteImageHeight(_spriteImageHeight);

        setSpriteImageLocationX(_spriteImageLocationX);

        setSpriteImageLocationY(_spriteImageLocationY);

        setSpriteImageHasAlpha(_spriteImageHasAlpha);

        setSpriteImageAlpha(_spriteImageAlpha);

        setSpriteImageExpandRate(_spriteImageExpandRate);

        setSpriteImageDoFade(_spriteImageDoFade);

        setSpriteImageDoFadeDelay(_spriteImageDoFadeDelay);

        setSpriteImageAlphaMinimum(_spriteImageAlphaMinimum);

        setSpriteImageRotation(_spriteImageRotation);

        // At least one frame is kept, so a count of zero or less becomes 1.
        setSpriteImageFrames(_spriteImageFrames <= 0 ? 1 : _spriteImageFrames);

        setSpriteImageFrameIncDelay(_spriteImageFrameIncDelay);

        setSpriteImageFrameDoDecrement(_spriteImageFrameDoDecrement);

        setPointsForNoHealth(_pointsForNoHealth);

        setPointsForNoHealthDoShow(_pointsForNoHealthDoShow);

        setPointsForImpactMainEntity(_pointsForImpactMainEntity);

        setHealth(_health);

        setHealthMax(_healthMax);

        setHealthRejuvenateAmount(_healthRejuvenateAmount);

        setHealthRejuvenateDelay(_healthRejuvenateDelay);

        setHealthImpactToMainEntity(_healthImpactToMainEntity);

        // -1 means no side has been hit yet. impactWithEntity records the side, and move reads it
        // and then clears it.
        setEntityLastImpactDirection(-1);

        // White tint. deserializeWithProperties later writes the r, g and b fields of this same
        // object, so it must be non-null.
        setSpriteImageColor(QColorRGB.take(BoardController.colorWhiteRGB));

        // Integer division, so a blink delay of 9 gives 4.
        cachedHalfFroozenEntityBlinkDelay = _boardController.configBoardFroozenEntityBlinkDelay / 2;

        cachedHalfTimeToLiveRenderDelay = _boardController.configBoardEntityTimeToLiveRenderDelay / 2;

    }

    /**
     * Readies a cached instance for a new life. It gets a new UUID, and its frozen, stuck,
     * animation, reverse and time-to-live counters are cleared. The last impact becomes -1, no
     * speed ramp is pending, and isReleased is set to false so release works again. Type, rect,
     * speed, health and sprite settings keep their previous values. The return value is this same
     * object.
     */
    @Override
    public Entity reinitialize(EntityFactory _entityFactory,
                               BoardController _boardController,
                               int[] _vars) {

        setEntityFactory(_entityFactory);

        setBoardController(_boardController);

        setEntityUuid(UUID.randomUUID().toString());

        setEntityRectOldLocation(QRect.take(0, 0, 0, 0));

        setEntityOldDirection(270);

        setEntitySpeedToAdjustTo(-1);

        setEntityLastImpactDirection(-1);

        setEntityFroozen(false);

        setEntityFroozenSpeed(0);

        setEntityFroozenCount(0);

        setEntityFroozenRenderDelay(0);

        setEntityStuckCount(0);

        setEntityStuckTries(0);

        setSpriteImageFrameCurrentlyDecrementing(false);

        setSpriteImageFrameIncDelayCount(0);

        setSpriteImageFrameIndex(0);

        setEntityDirectionReverseDelayCount(0);

        setEntityTimeToLiveRenderDelay(0);

        setEntityTimeToLiveWhenCreated(0);

        // Both halves are recomputed from the controller passed in here.
        cachedHalfFroozenEntityBlinkDelay = _boardController.configBoardFroozenEntityBlinkDelay / 2;

        cachedHalfTimeToLiveRenderDelay = _boardController.configBoardEntityTimeToLiveRenderDelay / 2;

        setEntityIsDestroyed(false);
        
        isReleased = false;

        return this;

    }

    /**
     * Runs once per life. It lowers the owning creator's entity count when that creator is still
     * registered, lets the factory drop the entity, then hands it to the EntityFactory cache.
     * Further calls before reinitialize do nothing, so destroyEntityWithExplode and finalize can
     * both call it.
     */
    @Override
    public void release() {
        
        if (!isReleased) {

            // A null creator id means there is no creator count to lower. cloneEntity raises the
            // same count, so each clone's release balances its own increase.
            if (getEntityCreatorId() != null) {
                EntityCreator entityCreator = boardController.entityCreatorById(getEntityCreatorId());
                if (entityCreator != null) {
                    entityCreator.decreaseEntities();
                }
            }

            entityFactory.destroyWithEntity(this);

            EntityFactory.cacheRelease(boardController, this);

            isReleased = true;
            
        }

    }

    /**
     * Gives garbage collection a final chance to run release. The isReleased guard makes this do
     * nothing for entities already released.
     */
    @Override
    protected void finalize() throws Throwable {
        release();
    }

    /**
     * Parses a path string of a count followed by directions, separated by colons, commas or
     * spaces, into entityDirectionPathArray. For "3:90,180,270" the count is 3, the array becomes
     * {90, 180, 270}, and entityDirection is set to 90 as soon as the first entry is read. A
     * non-null path also turns traversal forward. The raw string is kept for serialization.
     */
    @Override
    public void setEntityDirectionPath(String _entityDirectionPath) {

        // The previous parsed path is dropped first, so a null path leaves the array null and
        // reverseDirection falls back to flipping the angle.
        if (this.entityDirectionPathArray != null) {
            this.entityDirectionPathArray = null;
        }

        if (_entityDirectionPath != null) {

            entityDirectionPathIndexDirection = true;

            // -1 marks that the count token has not been read yet; after that, index is the next
            // slot to fill.
            int index = -1;

            // First token is the number of directions, the rest are the directions themselves
            StringTokenizer st = new StringTokenizer(_entityDirectionPath, ":, ");
            while (st.hasMoreTokens()) {
                if (index == -1) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric token, and a
                    // negative count makes the array allocation throw NegativeArraySizeException.
                    entityDirectionPathCount = Integer.parseInt(st.nextToken());
                    this.entityDirectionPathArray = new int[entityDirectionPathCount];
                    index = 0;
                } else if (index < entityDirectionPathCount) {
                    this.entityDirectionPathArray[index++] = Integer.parseInt(st.nextToken());
                    // Entry 0 also serves as the starting direction.
                    if (index == 1) {
                        entityDirection = this.entityDirectionPathArray[0];
                    }
                }
            }

        }

        entityDirectionPath = _entityDirectionPath;

    }

    /**
     * Keeps cachedIsNonInteractive in step with the value, so every change of interactivity must
     * go through this setter.
     */
    @Override
    public void setEntityInteractive(int _entityInteractive) {

        entityInteractive = _entityInteractive;

        cachedIsNonInteractive = entityInteractive == 5 ||
                entityInteractive == 2 ||
                entityInteractive == 0 ||
                entityInteractive == 1;

    }

    /**
     * Replaces the rect and recomputes the clipping cache. The clip area starts at the board
     * offsets and spans the screen size. When the header is not displayed first, the area shrinks
     * by the header size along the orientation axis: orientation 0 narrows the width and
     * orientation 1 the height. For a 480 by 320 screen with orientation 0 and a header of 40, the
     * area is 440 wide.
     */
    @Override
    public void setEntityRect(QRect _entityRect) {

        // The previous rect is handed to QRect.release before the new one is stored. A null rect,
        // as on first construction, is skipped.
        if (entityRect != null) {
            QRect.release(entityRect);
        }

        entityRect = _entityRect;

        float dx = 0, dy = 0;
        if (!boardController.configDisplayHeaderFirst) {
            dx = (boardController.configGameOrientation == 0 ? boardController.configGameHeaderSize : 0);
            dy = (boardController.configGameOrientation == 1 ? boardController.configGameHeaderSize : 0);
        }

        // The rect is grown by the image buffer on every side; for example, x 50 with width 20 and
        // buffer 5 becomes x 45 with width 30. The entity therefore stays rendered while any part
        // of its buffered drawing area is on screen.
        cachedIsNotInClippingBounds = IS_NOT_IN_CLIPPING_BOUNDS(entityRect.x - entityRectImageBufferWidth, entityRect.y - entityRectImageBufferHeight, entityRect.width + (entityRectImageBufferWidth * 2), entityRect.height + (entityRectImageBufferHeight * 2), boardOffsetX, boardOffsetY, screenWidth - dx, screenHeight - dy);

    }

    /**
     * Uses the board's maximum frozen delay as the duration.
     */
    @Override
    public void setEntityFroozen(boolean _froozen) {

        setEntityFroozen(_froozen, boardController.configBoardFroozenEntityDelayMax);

    }

    /**
     * Freezing stores the current speed in entityFroozenSpeed and sets the speed to -1; move then
     * only runs the frozen countdown. Only the first freeze stores the speed, so a repeated freeze
     * just restarts the countdown at _delay instead of storing -1. Unfreezing restores the stored
     * speed and clears both counters. Unfreezing an entity that is not frozen changes nothing.
     */
    @Override
    public void setEntityFroozen(boolean _froozen, int _delay) {

        boolean wasFroozen = isEntityFroozen();

        entityFroozen = _froozen;

        if (_froozen) {

            if (!wasFroozen) {

                entityFroozenSpeed = entitySpeed;

                entitySpeed = -1;

            }

            entityFroozenCount = _delay;

        } else if (wasFroozen) {

            entitySpeed = entityFroozenSpeed;

            entityFroozenCount = 0;

            entityFroozenSpeed = 0;

        }

    }

    /**
     * Keeps the starting fade delay beside the counter that imageAlphaValue counts down, since the
     * fade formula needs the original value.
     */
    @Override
    public void setSpriteImageDoFadeDelay(int _spriteImageDoFadeDelay) {

        spriteImageDoFadeDelayWhenCreated = _spriteImageDoFadeDelay;

        spriteImageDoFadeDelay = _spriteImageDoFadeDelay;

    }

    /**
     * Normalizes the rotation into 0..359 for the degrees and index fields, while
     * spriteImageRotation keeps the raw value. A value of -1111 leaves all three at -1111. For
     * example, -90 becomes 270 and 725 becomes 5.
     */
    @Override
    public void setSpriteImageRotation(int _spriteImageRotation) {

        spriteImageRotationIndex = _spriteImageRotation;

        spriteImageRotationDegrees = _spriteImageRotation;

        spriteImageRotation = _spriteImageRotation;

        if (spriteImageRotation != -1111) {

            while (spriteImageRotationDegrees < 0) {
                spriteImageRotationDegrees += 360;
            }
            while (spriteImageRotationDegrees >= 360) {
                spriteImageRotationDegrees -= 360;
            }

            spriteImageRotationIndex = spriteImageRotationDegrees / 1;

        }

    }

    /**
     * Returns whatever string the factory maps entityType to.
     */
    @Override
    public String print() {

        return entityFactory.stringWithEntityType(entityType);

    }

    @Override
    public float getEntityX() {

        return entityRect.x;

    }

    /**
     * Clamps the new x onto the board before storing it, then refreshes the clipping cache the
     * same way setEntityRect does.
     */
    @Override
    public void setEntityX(float _entityX) {

        entityRect.x = forceEntityOnBoardX(_entityX, entityRect.width);

        float dx = 0, dy = 0;
        if (!boardController.configDisplayHeaderFirst) {
            dx = (boardController.configGameOrientation == 0 ? boardController.configGameHeaderSize : 0);
            dy = (boardController.configGameOrientation == 1 ? boardController.configGameHeaderSize : 0);
        }

        cachedIsNotInClippingBounds = IS_NOT_IN_CLIPPING_BOUNDS(entityRect.x - entityRectImageBufferWidth, entityRect.y - entityRectImageBufferHeight, entityRect.width + (entityRectImageBufferWidth * 2), entityRect.height + (entityRectImageBufferHeight * 2), boardOffsetX, boardOffsetY, screenWidth - dx, screenHeight - dy);

    }

    @Override
    public float getEntityY() {

        return entityRect.y;

    }

    /**
     * Clamps the new y onto the board, then refreshes the clipping cache.
     */
    @Override
    public void setEntityY(float _entityY) {

        entityRect.y = forceEntityOnBoardY(_entityY, entityRect.height);

        float dx = 0, dy = 0;
        if (!boardController.configDisplayHeaderFirst) {
            dx = (boardController.configGameOrientation == 0 ? boardController.configGameHeaderSize : 0);
            dy = (boardController.configGameOrientation == 1 ? boardController.configGameHeaderSize : 0);
        }

        cachedIsNotInClippingBounds = IS_NOT_IN_CLIPPING_BOUNDS(entityRect.x - entityRectImageBufferWidth, entityRect.y - entityRectImageBufferHeight, entityRect.width + (entityRectImageBufferWidth * 2), entityRect.height + (entityRectImageBufferHeight * 2), boardOffsetX, boardOffsetY, screenWidth - dx, screenHeight - dy);

    }

    /**
     * Clamps both coordinates, then refreshes the clipping cache once.
     */
    @Override
    public void setEntityXY(float _entityX, float _entityY) {

        entityRect.x = forceEntityOnBoardX(_entityX, entityRect.width);

        entityRect.y = forceEntityOnBoardY(_entityY, entityRect.height);

        float dx = 0, dy = 0;
        if (!boardController.configDisplayHeaderFirst) {
            dx = (boardController.configGameOrientation == 0 ? boardController.configGameHeaderSize : 0);
            dy = (boardController.configGameOrientation == 1 ? boardController.configGameHeaderSize : 0);
        }

        cachedIsNotInClippingBounds = IS_NOT_IN_CLIPPING_BOUNDS(entityRect.x - entityRectImageBufferWidth, entityRect.y - entityRectImageBufferHeight, entityRect.width + (entityRectImageBufferWidth * 2), entityRect.height + (entityRectImageBufferHeight * 2), boardOffsetX, boardOffsetY, screenWidth - dx, screenHeight - dy);

    }

    @Override
    public float getEntityWidth() {

        return entityRect.width;

    }

    /**
     * The width is stored without re-clamping x; only the clipping cache is refreshed.
     */
    @Override
    public void setEntityWidth(float _entityWidth) {

        entityRect.width = _entityWidth;

        float dx = 0, dy = 0;
        if (!boardController.configDisplayHeaderFirst) {
            dx = (boardController.configGameOrientation == 0 ? boardController.configGameHeaderSize : 0);
            dy = (boardController.configGameOrientation == 1 ? boardController.configGameHeaderSize : 0);
        }

        cachedIsNotInClippingBounds = IS_NOT_IN_CLIPPING_BOUNDS(entityRect.x - entityRectImageBufferWidth, entityRect.y - entityRectImageBufferHeight, entityRect.width + (entityRectImageBufferWidth * 2), entityRect.height + (entityRectImageBufferHeight * 2), boardOffsetX, boardOffsetY, screenWidth - dx, screenHeight - dy);

    }

    @Override
    public float getEntityHeight() {

        return entityRect.height;

    }

    /**
     * The height is stored without re-clamping y; only the clipping cache is refreshed.
     */
    @Override
    public void setEntityHeight(float _entityHeight) {

        entityRect.height = _entityHeight;

        float dx = 0, dy = 0;
        if (!boardController.configDisplayHeaderFirst) {
            dx = (boardController.configGameOrientation == 0 ? boardController.configGameHeaderSize : 0);
            dy = (boardController.configGameOrientation == 1 ? boardController.configGameHeaderSize : 0);
        }

        cachedIsNotInClippingBounds = IS_NOT_IN_CLIPPING_BOUNDS(entityRect.x - entityRectImageBufferWidth, entityRect.y - entityRectImageBufferHeight, entityRect.width + (entityRectImageBufferWidth * 2), entityRect.height + (entityRectImageBufferHeight * 2), boardOffsetX, boardOffsetY, screenWidth - dx, screenHeight - dy);

    }

    /**
     * This form also sets the warning threshold to the same value, so the warning blink begins on
     * the first countdown step in move.
     */
    @Override
    public void setEntityTimeToLive(int _timeToLive) {

        setEntityTimeToLive(_timeToLive, _timeToLive);

    }

    /**
     * Resets the countdown and records the starting value, which imageAlphaValue uses as the top
     * of its fade range.
     */
    @Override
    public void setEntityTimeToLive(int _timeToLive, int _timeToLiveWarning) {

        entityTimeToLiveWhenCreated = _timeToLive;

        entityTimeToLive = _timeToLive;

        entityTimeToLiveWarning = _timeToLiveWarning;

    }

    /**
     * Writes each saved field as a string under its field name. Booleans become 1 or 0, and the
     * sprite color is written as three separate channel keys. The creator id, UUID and path are
     * written only when non-null, so on reading, a missing key leaves the current value in place.
     */
    @Override
    public void serializeWithProperties(Map<String, String> _properties) {

        _properties.put("entityType", String.valueOf(getEntityType()));

        _properties.put("entityInteractive", String.valueOf(getEntityInteractive()));

        _properties.put("entityX", String.valueOf(entityRect.x));

        _properties.put("entityY", String.valueOf(entityRect.y));

        _properties.put("entityWidth", String.valueOf(entityRect.width));

        _properties.put("entityHeight", String.valueOf(entityRect.height));

        _properties.put("entityOldLocationX", String.valueOf(entityRectOldLocation.x));

        _properties.put("entityOldLocationY", String.valueOf(entityRectOldLocation.y));

        _properties.put("entityOldLocationWidth", String.valueOf(entityRectOldLocation.width));

        _properties.put("entityOldLocationHeight", String.valueOf(entityRectOldLocation.height));

        if (getEntityCreatorId() != null) {
            _properties.put("entityCreatorId", getEntityCreatorId());
        }

        if (getEntityUuid() != null) {
            _properties.put("entityUuid", getEntityUuid());
        }

        _properties.put("entityDirection", String.valueOf(getEntityDirection()));

        _properties.put("entityOldDirection", String.valueOf(getEntityOldDirection()));

        _properties.put("entitySpeed", String.valueOf(getEntitySpeed()));

        _properties.put("entitySubType", String.valueOf(getEntitySubType()));

        _properties.put("entityCategory", String.valueOf(getEntityCategory()));

        _properties.put("entityToWin", String.valueOf(isEntityToWin() ? 1 : 0));

        _properties.put("entityToLive", String.valueOf(isEntityToLive() ? 1 : 0));

        _properties.put("entityIsDestroyed", String.valueOf(isEntityIsDestroyed() ? 1 : 0));

        _properties.put("entityRectImageBufferWidth", String.valueOf(getEntityRectImageBufferWidth()));

        _properties.put("entityRectImageBufferHeight", String.valueOf(getEntityRectImageBufferHeight()));

        _properties.put("entityFroozen", String.valueOf(isEntityFroozen() ? 1 : 0));

        _properties.put("entityFroozenSpeed", String.valueOf(getEntityFroozenSpeed()));

        _properties.put("entityFroozenCount", String.valueOf(getEntityFroozenCount()));

        _properties.put("entityFroozenRenderDelay", String.valueOf(getEntityFroozenRenderDelay()));

        _properties.put("entityTimeToLiveWhenCreated", String.valueOf(getEntityTimeToLiveWhenCreated()));

        _properties.put("entityTimeToLive", String.valueOf(getEntityTimeToLive()));

        _properties.put("entityTimeToLiveWarning", String.valueOf(getEntityTimeToLiveWarning()));

        _properties.put("entityTimeToLiveRenderDelay", String.valueOf(getEntityTimeToLiveRenderDelay()));

        _properties.put("entityBoardEdgeDestroyX", String.valueOf(getEntityBoardEdgeDestroyX()));

        _properties.put("entityBoardEdgeDestroyY", String.valueOf(getEntityBoardEdgeDestroyY()));

        _properties.put("entityColor", String.valueOf(getEntityColor()));

        _properties.put("spriteImageDoDisplay", String.valueOf(isSpriteImageDoDisplay() ? 1 : 0));

        // The raw sprite fields are read directly, because getSpriteImageLocationX/Y add frame and
        // row offsets that would otherwise be saved into the base location.
        _properties.put("spriteImageWidth", String.valueOf(spriteImageWidth));

        _properties.put("spriteImageHeight", String.valueOf(spriteImageHeight));

        _properties.put("spriteImageLocationX", String.valueOf(spriteImageLocationX));

        _properties.put("spriteImageLocationY", String.valueOf(spriteImageLocationY));

        _properties.put("spriteImageHasAlpha", String.valueOf(getSpriteImageHasAlpha() ? 1 : 0));

        _properties.put("spriteImageAlpha", String.valueOf(getSpriteImageAlpha()));

        _properties.put("spriteImageExpandRate", String.valueOf(getSpriteImageExpandRate()));

        _properties.put("spriteImageDoFade", String.valueOf(isSpriteImageDoFade() ? 1 : 0));

        _properties.put("spriteImageDoFadeDelay", String.valueOf(getSpriteImageDoFadeDelay()));

        _properties.put("spriteImageDoFadeDelayWhenCreated", String.valueOf(getSpriteImageDoFadeDelayWhenCreated()));

        _properties.put("spriteImageAlphaMinimum", String.valueOf(getSpriteImageAlphaMinimum()));

        _properties.put("spriteImageRotation", String.valueOf(getSpriteImageRotation()));

        _properties.put("spriteImageRotationIndex", String.valueOf(getSpriteImageRotationIndex()));

        _properties.put("spriteImageRotationDegrees", String.valueOf(getSpriteImageRotationDegrees()));

        _properties.put("spriteImageFrames", String.valueOf(getSpriteImageFrames()));

        _properties.put("spriteImageFrameIndex", String.valueOf(getSpriteImageFrameIndex()));

        _properties.put("spriteImageFrameIncDelay", String.valueOf(getSpriteImageFrameIncDelay()));

        _properties.put("spriteImageFrameIncDelayCount", String.valueOf(getSpriteImageFrameIncDelayCount()));

        _properties.put("spriteImageFrameDoDecrement", String.valueOf(isSpriteImageFrameDoDecrement() ? 1 : 0));

        _properties.put("spriteImageFrameCurrentlyDecrementing", String.valueOf(isSpriteImageFrameCurrentlyDecrementing() ? 1 : 0));

        _properties.put("entityDirectionReverseDelayCount", String.valueOf(getEntityDirectionReverseDelayCount()));

        if (entityDirectionPath != null) {
            _properties.put("entityDirectionPath", getEntityDirectionPath());
        }

        _properties.put("entityDirectionPathIndex", String.valueOf(getEntityDirectionPathIndex()));

        _properties.put("entityDirectionPathIndexDelay", String.valueOf(getEntityDirectionPathIndexDelay()));

        _properties.put("entityDirectionPathIndexDelayCount", String.valueOf(getEntityDirectionPathIndexDelayCount()));

        _properties.put("entityIndicateStuckDelay", String.valueOf(getEntityIndicateStuckDelay()));

        _properties.put("entityIndicateStuckTries", String.valueOf(getEntityIndicateStuckTries()));

        _properties.put("entityStuckCount", String.valueOf(getEntityStuckCount()));

        _properties.put("entityStuckTries", String.valueOf(entityStuckTries));

        _properties.put("entityLastImpactDirection", String.valueOf(getEntityLastImpactDirection()));

        _properties.put("entitySpeedToAdjustTo", String.valueOf(getEntitySpeedToAdjustTo()));

        _properties.put("entitySpeedToAdjustToDelay", String.valueOf(getEntitySpeedToAdjustToDelay()));

        _properties.put("entitySpeedToAdjustToDelayCount", String.valueOf(getEntitySpeedToAdjustToDelayCount()));

        _properties.put("pointsForNoHealth", String.valueOf(getPointsForNoHealth()));

        _properties.put("pointsForNoHealthDoShow", String.valueOf(isPointsForNoHealthDoShow() ? 1 : 0));

        _properties.put("pointsForImpactMainEntity", String.valueOf(getPointsForImpactMainEntity()));

        _properties.put("health", String.valueOf(getHealth()));

        _properties.put("healthMax", String.valueOf(getHealthMax()));

        _properties.put("healthRejuvenateAmount", String.valueOf(getHealthRejuvenateAmount()));

        _properties.put("healthRejuvenateDelay", String.valueOf(getHealthRejuvenateDelay()));

        _properties.put("healthRejuvenateDelayCount", String.valueOf(getHealthRejuvenateDelayCount()));

        _properties.put("healthImpactToMainEntity", String.valueOf(getHealthImpactToMainEntity()));

        _properties.put("spriteImageColorR", String.valueOf(getSpriteImageColor().r));

        _properties.put("spriteImageColorG", String.valueOf(getSpriteImageColor().g));

        _properties.put("spriteImageColorB", String.valueOf(getSpriteImageColor().b));

    }

    /**
     * Reads the keys written by serializeWithProperties and changes only the fields whose key is
     * present. Values go through the regular setters, so their side effects apply, and keys that
     * another setter would overwrite are read after that setter. A value that is not a number
     * makes Integer.valueOf or Float.valueOf throw NumberFormatException, leaving the fields read
     * up to that point changed.
     */
    @Override
    public void deserializeWithProperties(Map<String, String> _properties) {

        String entityTypeValue = _properties.get("entityType");
        if (entityTypeValue != null) {
            setEntityType(Integer.valueOf(entityTypeValue));
        }

        String entityInteractiveValue = _properties.get("entityInteractive");
        if (entityInteractiveValue != null) {
            setEntityInteractive(Integer.valueOf(entityInteractiveValue));
        }

        // A coordinate with no key keeps the current rect's value. These must be read before
        // setEntityRect hands the current rect to QRect.release.
        float x = entityRect.x,
                y = entityRect.y,
                w = entityRect.width,
                h = entityRect.height;

        String entityXValue = _properties.get("entityX");
        if (entityXValue != null) {
            x = Float.valueOf(entityXValue);
        }

        String entityYValue = _properties.get("entityY");
        if (entityYValue != null) {
            y = Float.valueOf(entityYValue);
        }

        String entityWidthValue = _properties.get("entityWidth");
        if (entityWidthValue != null) {
            w = Float.valueOf(entityWidthValue);
        }

        String entityHeightValue = _properties.get("entityHeight");
        if (entityHeightValue != null) {
            h = Float.valueOf(entityHeightValue);
        }

        // setEntityRect does not clamp, so a saved position is restored exactly as written.
        setEntityRect(QRect.take(x, y, w, h));

        // An old-location value with no key keeps the current old-location value.
        float oldX = entityRectOldLocation.x,
                oldY = entityRectOldLocation.y,
                oldWidth = entityRectOldLocation.width,
                oldHeight = entityRectOldLocation.height;

        String entityOldLocationXValue = _properties.get("entityOldLocationX");
        if (entityOldLocationXValue != null) {
            oldX = Float.valueOf(entityOldLocationXValue);
        }

        String entityOldLocationYValue = _properties.get("entityOldLocationY");
        if (entityOldLocationYValue != null) {
            oldY = Float.valueOf(entityOldLocationYValue);
        }

        String entityOldLocationWidthValue = _properties.get("entityOldLocationWidth");
        if (entityOldLocationWidthValue != null) {
            oldWidth = Float.valueOf(entityOldLocationWidthValue);
        }

        String entityOldLocationHeightValue = _properties.get("entityOldLocationHeight");
        if (entityOldLocationHeightValue != null) {
            oldHeight = Float.valueOf(entityOldLocationHeightValue);
        }

        setEntityRectOldLocation(QRect.take(oldX, oldY, oldWidth, oldHeight));

        String entityUuidValue = _properties.get("entityUuid");
        if (entityUuidValue != null) {
            setEntityUuid(entityUuidValue);
        }

        String entityCreatorIdValue = _properties.get("entityCreatorId");
        if (entityCreatorIdValue != null) {
            setEntityCreatorId(entityCreatorIdValue);
        }

        String entityDirectionValue = _properties.get("entityDirection");
        if (entityDirectionValue != null) {
            setEntityDirection(Integer.valueOf(entityDirectionValue));
        }

        String entityOldDirectionValue = _properties.get("entityOldDirection");
        if (entityOldDirectionValue != null) {
            setEntityOldDirection(Integer.valueOf(entityOldDirectionValue));
        }

        String entitySpeedValue = _properties.get("entitySpeed");
        if (entitySpeedValue != null) {
            setEntitySpeed(Integer.valueOf(entitySpeedValue));
        }

        String entityIsDestroyedValue = _properties.get("entityIsDestroyed");
        if (entityIsDestroyedValue != null) {
            setEntityIsDestroyed(Integer.valueOf(entityIsDestroyedValue) == 1);
        }

        String entitySubTypeValue = _properties.get("entitySubType");
        if (entitySubTypeValue != null) {
            setEntitySubType(Integer.valueOf(entitySubTypeValue));
        }

        String entityCategoryValue = _properties.get("entityCategory");
        if (entityCategoryValue != null) {
            setEntityCategory(Integer.valueOf(entityCategoryValue));
        }

        String entityToWinValue = _properties.get("entityToWin");
        if (entityToWinValue != null) {
            setEntityToWin(Integer.valueOf(entityToWinValue) == 1);
        }

        String entityToLiveValue = _properties.get("entityToLive");
        if (entityToLiveValue != null) {
            setEntityToLive(Integer.valueOf(entityToLiveValue) == 1);
        }

        String entityRectImageBufferWidthValue = _properties.get("entityRectImageBufferWidth");
        if (entityRectImageBufferWidthValue != null) {
            setEntityRectImageBufferWidth(Integer.valueOf(entityRectImageBufferWidthValue));
        }

        String entityRectImageBufferHeightValue = _properties.get("entityRectImageBufferHeight");
        if (entityRectImageBufferHeightValue != null) {
            setEntityRectImageBufferHeight(Integer.valueOf(entityRectImageBufferHeightValue));
        }

        String entityTimeToLiveValue = _properties.get("entityTimeToLive");
        if (entityTimeToLiveValue != null) {
            setEntityTimeToLive(Integer.valueOf(entityTimeToLiveValue).intValue());
        }

        // Read after the time to live, whose setter also overwrites this value.
        String entityTimeToLiveWhenCreatedValue = _properties.get("entityTimeToLiveWhenCreated");
        if (entityTimeToLiveWhenCreatedValue != null) {
            setEntityTimeToLiveWhenCreated(Integer.valueOf(entityTimeToLiveWhenCreatedValue));
        }

        // setEntityTimeToLive above also set the warning to the time to live, so the saved warning
        // must be applied after it.
        String entityTimeToLiveWarningValue = _properties.get("entityTimeToLiveWarning");
        if (entityTimeToLiveWarningValue != null) {
            setEntityTimeToLiveWarning(Integer.valueOf(entityTimeToLiveWarningValue));
        }

        String entityTimeToLiveRenderDelayValue = _properties.get("entityTimeToLiveRenderDelay");
        if (entityTimeToLiveRenderDelayValue != null) {
            setEntityTimeToLiveRenderDelay(Integer.valueOf(entityTimeToLiveRenderDelayValue));
        }

        String entityBoardEdgeDestroyXValue = _properties.get("entityBoardEdgeDestroyX");
        if (entityBoardEdgeDestroyXValue != null) {
            setEntityBoardEdgeDestroyX(Integer.valueOf(entityBoardEdgeDestroyXValue));
        }

        String entityBoardEdgeDestroyYValue = _properties.get("entityBoardEdgeDestroyY");
        if (entityBoardEdgeDestroyYValue != null) {
            setEntityBoardEdgeDestroyY(Integer.valueOf(entityBoardEdgeDestroyYValue));
        }

        String entityColorValue = _properties.get("entityColor");
        if (entityColorValue != null) {
            setEntityColor(Integer.valueOf(entityColorValue));
        }

        // Restoring a frozen value of 1 stores the current speed, sets the speed to -1 and starts
        // the countdown at the board maximum. The saved frozen speed and count read next replace
        // those values.
        String entityFroozenValue = _properties.get("entityFroozen");
        if (entityFroozenValue != null) {
            setEntityFroozen(Integer.valueOf(entityFroozenValue) == 1);
        }

        String entityFroozenSpeedValue = _properties.get("entityFroozenSpeed");
        if (entityFroozenSpeedValue != null) {
            setEntityFroozenSpeed(Integer.valueOf(entityFroozenSpeedValue));
        }

        String entityFroozenCountValue = _properties.get("entityFroozenCount");
        if (entityFroozenCountValue != null) {
            setEntityFroozenCount(Integer.valueOf(entityFroozenCountValue));
        }

        String entityFroozenRenderDelayValue = _properties.get("entityFroozenRenderDelay");
        if (entityFroozenRenderDelayValue != null) {
            setEntityFroozenRenderDelay(Integer.valueOf(entityFroozenRenderDelayValue));
        }

        String spriteImageDoDisplayValue = _properties.get("spriteImageDoDisplay");
        if (spriteImageDoDisplayValue != null) {
            setSpriteImageDoDisplay(Integer.valueOf(spriteImageDoDisplayValue) == 1);
        }

        String spriteImageWidthValue = _properties.get("spriteImageWidth");
        if (spriteImageWidthValue != null) {
            setSpriteImageWidth(Integer.valueOf(spriteImageWidthValue));
        }

        String spriteImageHeightValue = _properties.get("spriteImageHeight");
        if (spriteImageHeightValue != null) {
            setSpriteImageHeight(Integer.valueOf(spriteImageHeightValue));
        }

        String spriteImageLocationXValue = _properties.get("spriteImageLocationX");
        if (spriteImageLocationXValue != null) {
            setSpriteImageLocationX(Integer.valueOf(spriteImageLocationXValue));
        }

        String spriteImageLocationYValue = _properties.get("spriteImageLocationY");
        if (spriteImageLocationYValue != null) {
            setSpriteImageLocationY(Integer.valueOf(spriteImageLocationYValue));
        }

        String spriteImageHasAlphaValue = _properties.get("spriteImageHasAlpha");
        if (spriteImageHasAlphaValue != null) {
            setSpriteImageHasAlpha(Integer.valueOf(spriteImageHasAlphaValue) == 1);
        }

        String spriteImageAlphaValue = _properties.get("spriteImageAlpha");
        if (spriteImageAlphaValue != null) {
            setSpriteImageAlpha(Float.valueOf(spriteImageAlphaValue));
        }

        String spriteImageExpandRateValue = _properties.get("spriteImageExpandRate");
        if (spriteImageExpandRateValue != null) {
            setSpriteImageExpandRate(Integer.valueOf(spriteImageExpandRateValue));
        }

        String spriteImageDoFadeValue = _properties.get("spriteImageDoFade");
        if (spriteImageDoFadeValue != null) {
            setSpriteImageDoFade(Integer.valueOf(spriteImageDoFadeValue) == 1);
        }

        String spriteImageDoFadeDelayValue = _properties.get("spriteImageDoFadeDelay");
        if (spriteImageDoFadeDelayValue != null) {
            setSpriteImageDoFadeDelay(Integer.valueOf(spriteImageDoFadeDelayValue));
        }

        // Read after setSpriteImageDoFadeDelay, which writes the same field.
        String spriteImageDoFadeDelayWhenCreatedValue = _properties.get("spriteImageDoFadeDelayWhenCreated");
        if (spriteImageDoFadeDelayWhenCreatedValue != null) {
            setSpriteImageDoFadeDelayWhenCreated(Integer.valueOf(spriteImageDoFadeDelayWhenCreatedValue));
        }

        String spriteImageAlphaMinimumValue = _properties.get("spriteImageAlphaMinimum");
        if (spriteImageAlphaMinimumValue != null) {
            setSpriteImageAlphaMinimum(Float.valueOf(spriteImageAlphaMinimumValue));
        }

        String spriteImageRotationValue = _properties.get("spriteImageRotation");
        if (spriteImageRotationValue != null) {
            setSpriteImageRotation(Integer.valueOf(spriteImageRotationValue));
        }

        // setSpriteImageRotation recomputes the index and degrees, so the saved values are applied
        // after it.
        String spriteImageRotationIndexValue = _properties.get("spriteImageRotationIndex");
        if (spriteImageRotationIndexValue != null) {
            setSpriteImageRotationIndex(Integer.valueOf(spriteImageRotationIndexValue));
        }

        String spriteImageRotationDegreesValue = _properties.get("spriteImageRotationDegrees");
        if (spriteImageRotationDegreesValue != null) {
            setSpriteImageRotationDegrees(Integer.valueOf(spriteImageRotationDegreesValue));
        }

        String spriteImageFramesValue = _properties.get("spriteImageFrames");
        if (spriteImageFramesValue != null) {
            setSpriteImageFrames(Integer.valueOf(spriteImageFramesValue));
        }

        String spriteImageFrameIndexValue = _properties.get("spriteImageFrameIndex");
        if (spriteImageFrameIndexValue != null) {
            setSpriteImageFrameIndex(Integer.valueOf(spriteImageFrameIndexValue));
        }

        String spriteImageFrameIncDelayValue = _properties.get("spriteImageFrameIncDelay");
        if (spriteImageFrameIncDelayValue != null) {
            setSpriteImageFrameIncDelay(Integer.valueOf(spriteImageFrameIncDelayValue));
        }

        String spriteImageFrameIncDelayCountValue = _properties.get("spriteImageFrameIncDelayCount");
        if (spriteImageFrameIncDelayCountValue != null) {
            setSpriteImageFrameIncDelayCount(Integer.valueOf(spriteImageFrameIncDelayCountValue));
        }

        String spriteImageFrameDoDecrementValue = _properties.get("spriteImageFrameDoDecrement");
        if (spriteImageFrameDoDecrementValue != null) {
            setSpriteImageFrameDoDecrement(Integer.valueOf(spriteImageFrameDoDecrementValue) == 1);
        }

        String spriteImageFrameCurrentlyDecrementingValue = _properties.get("spriteImageFrameCurrentlyDecrementing");
        if (spriteImageFrameCurrentlyDecrementingValue != null) {
            setSpriteImageFrameCurrentlyDecrementing(Integer.valueOf(spriteImageFrameCurrentlyDecrementingValue) == 1);
        }

        String entityDirectionReverseDelayCountValue = _properties.get("entityDirectionReverseDelayCount");
        if (entityDirectionReverseDelayCountValue != null) {
            setEntityDirectionReverseDelayCount(Integer.valueOf(entityDirectionReverseDelayCountValue));
        }

        // Parsing the path sets entityDirection to the path's first entry and turns traversal
        // forward, replacing the direction restored earlier. The saved index and delay counters
        // read next are applied on top.
        String entityDirectionPathValue = _properties.get("entityDirectionPath");
        if (entityDirectionPathValue != null) {
            setEntityDirectionPath(entityDirectionPathValue);
        }

        String entityDirectionPathIndexValue = _properties.get("entityDirectionPathIndex");
        if (entityDirectionPathIndexValue != null) {
            setEntityDirectionPathIndex(Integer.valueOf(entityDirectionPathIndexValue));
        }

        String entityDirectionPathIndexDelayValue = _properties.get("entityDirectionPathIndexDelay");
        if (entityDirectionPathIndexDelayValue != null) {
            setEntityDirectionPathIndexDelay(Integer.valueOf(entityDirectionPathIndexDelayValue));
        }

        String entityDirectionPathIndexDelayCountValue = _properties.get("entityDirectionPathIndexDelayCount");
        if (entityDirectionPathIndexDelayCountValue != null) {
            setEntityDirectionPathIndexDelayCount(Integer.valueOf(entityDirectionPathIndexDelayCountValue));
        }

        String entityIndicateStuckDelayValue = _properties.get("entityIndicateStuckDelay");
        if (entityIndicateStuckDelayValue != null) {
            setEntityIndicateStuckDelay(Integer.valueOf(entityIndicateStuckDelayValue));
        }

        String entityIndicateStuckTriesValue = _properties.get("entityIndicateStuckTries");
        if (entityIndicateStuckTriesValue != null) {
            setEntityIndicateStuckTries(Integer.valueOf(entityIndicateStuckTriesValue));
        }

        String entityStuckCountValue = _properties.get("entityStuckCount");
        if (entityStuckCountValue != null) {
            setEntityStuckCount(Integer.valueOf(entityStuckCountValue));
        }

        String entityStuckTriesValue = _properties.get("entityStuckTries");
        if (entityStuckTriesValue != null) {
            setEntityStuckTries(Integer.valueOf(entityStuckTriesValue));
        }

        String entityLastImpactDirectionValue = _properties.get("entityLastImpactDirection");
        if (entityLastImpactDirectionValue != null) {
            setEntityLastImpactDirection(Integer.valueOf(entityLastImpactDirectionValue));
        }

        String entitySpeedToAdjustToValue = _properties.get("entitySpeedToAdjustTo");
        if (entitySpeedToAdjustToValue != null) {
            setEntitySpeedToAdjustTo(Integer.valueOf(entitySpeedToAdjustToValue));
        }

        String entitySpeedToAdjustToDelayValue = _properties.get("entitySpeedToAdjustToDelay");
        if (entitySpeedToAdjustToDelayValue != null) {
            setEntitySpeedToAdjustToDelay(Integer.valueOf(entitySpeedToAdjustToDelayValue));
        }

        String entitySpeedToAdjustToDelayCountValue = _properties.get("entitySpeedToAdjustToDelayCount");
        if (entitySpeedToAdjustToDelayCountValue != null) {
            setEntitySpeedToAdjustToDelayCount(Integer.valueOf(entitySpeedToAdjustToDelayCountValue));
        }

        String pointsForNoHealthValue = _properties.get("pointsForNoHealth");
        if (pointsForNoHealthValue != null) {
            setPointsForNoHealth(Integer.valueOf(pointsForNoHealthValue));
        }

        String pointsForNoHealthDoShowValue = _properties.get("pointsForNoHealthDoShow");
        if (pointsForNoHealthDoShowValue != null) {
            setPointsForNoHealthDoShow(Integer.valueOf(pointsForNoHealthDoShowValue) == 1);
        }

        String pointsForImpactMainEntityValue = _properties.get("pointsForImpactMainEntity");
        if (pointsForImpactMainEntityValue != null) {
            setPointsForImpactMainEntity(Integer.valueOf(pointsForImpactMainEntityValue));
        }

        String healthValue = _properties.get("health");
        if (healthValue != null) {
            setHealth(Integer.valueOf(healthValue));
        }

        String healthMaxValue = _properties.get("healthMax");
        if (healthMaxValue != null) {
            setHealthMax(Integer.valueOf(healthMaxValue));
        }

        String healthRejuvenateAmountValue = _properties.get("healthRejuvenateAmount");
        if (healthRejuvenateAmountValue != null) {
            setHealthRejuvenateAmount(Integer.valueOf(healthRejuvenateAmountValue));
        }

        String healthRejuvenateDelayValue = _properties.get("healthRejuvenateDelay");
        if (healthRejuvenateDelayValue != null) {
            setHealthRejuvenateDelay(Integer.valueOf(healthRejuvenateDelayValue));
        }

        String healthRejuvenateDelayCountValue = _properties.get("healthRejuvenateDelayCount");
        if (healthRejuvenateDelayCountValue != null) {
            setHealthRejuvenateDelayCount(Integer.valueOf(healthRejuvenateDelayCountValue));
        }

        String healthImpactToMainEntityValue = _properties.get("healthImpactToMainEntity");
        if (healthImpactToMainEntityValue != null) {
            setHealthImpactToMainEntity(Integer.valueOf(healthImpactToMainEntityValue));
        }

        // The color channels are written straight into the existing spriteImageColor object, not
        // through a setter.
        String spriteImageColorRValue = _properties.get("spriteImageColorR");
        if (spriteImageColorRValue != null) {
            spriteImageColor.r = Float.valueOf(spriteImageColorRValue);
        }

        String spriteImageColorGValue = _properties.get("spriteImageColorG");
        if (spriteImageColorGValue != null) {
            spriteImageColor.g = Float.valueOf(spriteImageColorGValue);
        }

        String spriteImageColorBValue = _properties.get("spriteImageColorB");
        if (spriteImageColorBValue != null) {
            spriteImageColor.b = Float.valueOf(spriteImageColorBValue);
        }

    }

    /**
     * Copies this entity by writing its state to a property map and asking the factory to build an
     * entity of the same type from it. It then raises the creator's entity count, which the
     * clone's own release lowers again.
     */
    @Override
    public Entity cloneEntity() {

        Map<String, String> properties = new HashMap<String, String>(50);

        serializeWithProperties(properties);

        Entity clone = entityFactory.createWithEntityType(entityType, true, properties);

        // The map is only needed during the factory call.
        properties.clear();

        if (getEntityCreatorId() != null) {
            EntityCreator entityCreator = boardController.entityCreatorById(getEntityCreatorId());
            if (entityCreator != null) {
                entityCreator.increaseEntities();
            }
        }

        return clone;

    }

    /**
     * Does nothing in this class; it is public and non-final, so subclasses can override it.
     */
    @Override
    public void prepareEntity() {
    }

    /**
     * True when the entity is within the edge-destroy distance of a board edge, on an axis whose
     * distance is positive; a distance of 0 or less turns that axis off. With a board 320 wide,
     * width 20 and distance 10, an x below 10 or above 290 is invalid.
     */
    public boolean isPositionInvalid() {

        return (entityBoardEdgeDestroyX > 0 && (entityRect.x < entityBoardEdgeDestroyX || entityRect.x > (boardWidth - entityRect.width) - entityBoardEdgeDestroyX)) ||
                (entityBoardEdgeDestroyY > 0 && (entityRect.y < entityBoardEdgeDestroyY || entityRect.y > (boardHeight - entityRect.height) - entityBoardEdgeDestroyY));

    }

    /**
     * Runs one game step in a fixed order. It destroys the entity on zero health or past the edge
     * limits, counts down the reverse delay and rejuvenates health. It then either runs the frozen
     * countdown, or ramps speed, steps or collides, detects being stuck, follows the direction
     * path and counts down time to live. Each destroy releases the entity, and the later checks
     * read isEntityIsDestroyed so a destroyed entity takes no further action.
     */
    @Override
    public void move() {

        // Saved before any path step or random stuck turn can change entityDirection.
        entityOldDirection = entityDirection;

        // Health of -1111 means health is not tracked. Otherwise, zero health destroys the entity
        // with an explosion opposite the side last hit and awards pointsForNoHealth.
        if (health != -1111 && health <= 0) {

            destroyEntityWithExplode(true, false, QDirection.oppositeWithDirection(getEntityLastImpactDirection()), pointsForNoHealth);

        }

        // The impact side is used up here, so each step sees only sides recorded by
        // impactWithEntity since the previous step.
        setEntityLastImpactDirection(-1);

        if (isEntityIsDestroyed()) {
            return;
        }

        if (isPositionInvalid()) {

            destroyEntityWithExplode(false, false, -1, 0);

            return;

        }

        if (entityDirectionReverseDelayCount > 0) {
            --entityDirectionReverseDelayCount;
        }

        // Rejuvenation runs only once the level lifecycle has reached running, for tracked health
        // above zero and a positive amount. The counter must exceed the delay, so a delay of 3
        // heals on every fourth step; adjustHealth caps the result at healthMax.
        if (boardController.getGameLevelLifecycle() >= BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING &&
                health != -1111 &&
                health > 0 &&
                healthRejuvenateAmount > 0 &&
                ++healthRejuvenateDelayCount > healthRejuvenateDelay) {

            healthRejuvenateDelayCount = 0;

            adjustHealth(healthRejuvenateAmount);

        }

        // While frozen, the entity does not move and its time to live does not count down.
        if (entityFroozen) {

            // When the countdown runs out, setEntityFroozen(false) ends the freeze and restores
            // the stored speed. Near the end, the render delay cycles from the blink delay down to
            // 1 so isRendered can make the entity blink.
            if (--entityFroozenCount <= 0) {

                setEntityFroozen(false);

            } else if (entityFroozenCount < boardController.configBoardFroozenEntityStartBlinkDelay) {

                if (--entityFroozenRenderDelay <= 0) {

                    entityFroozenRenderDelay = boardController.configBoardFroozenEntityBlinkDelay;

                }

            }

        } else {

            // Speed moves one unit toward the target each time the counter exceeds the delay. From
            // speed 2 to target 5 with delay 3, that is one unit every fourth step, reaching 5
            // after twelve steps, at which point the target is cleared to -1.
            if (entitySpeedToAdjustTo != -1 &&
                    entitySpeedToAdjustTo != entitySpeed &&
                    ++entitySpeedToAdjustToDelayCount > entitySpeedToAdjustToDelay) {

                entitySpeed = (entitySpeed < entitySpeedToAdjustTo ? ++entitySpeed : --entitySpeed);

                if (entitySpeed == entitySpeedToAdjustTo) {

                    entitySpeedToAdjustTo = -1;

                }

                entitySpeedToAdjustToDelayCount = 0;

            }


            // Nothing happens here without a positive speed or a nonzero expand rate. The old
            // location is recorded first so stuck detection and didMove can compare against it.
            if (entitySpeed > 0 || spriteImageExpandRate != 0) {

                setEntityRectOldLocation(QRect.take(entityRect));

                // Non-interactive entities apply their step directly. The others hand the step to
                // the board controller's collision pass, together with the factory's entity total.
                if (cachedIsNonInteractive) {

                    setEntityRect(getLocationOnMoveWithRect(entityRect, entityDirection, entitySpeed));

                } else {

                    boardController.invokeCollisionsWithEntity(this, entityFactory.totalEntities());

                }

                // Stuck detection runs only when both settings are not -1111 and the entity has
                // positive speed but kept the same x and y. With delay 5 and tries 2, every sixth
                // still step counts a try: tries 1 and 2 turn to a random direction, and the third
                // destroys the entity. Any step that moves resets both counters.
                if (entityIndicateStuckDelay != -1111 &&
                        entityIndicateStuckTries != -1111 &&
                        entitySpeed > 0 &&
                        entityRectOldLocation.x == entityRect.x &&
                        entityRectOldLocation.y == entityRect.y) {

                    if (++entityStuckCount > entityIndicateStuckDelay) {

                        if (++entityStuckTries > entityIndicateStuckTries) {

                            stuckWithIsFinalTry(true);

                            entityStuckTries = entityStuckCount = 0;

                        } else {

                            stuckWithIsFinalTry(false);

                            entityStuckCount = 0;

                        }

                    }

                } else {
                    entityStuckTries = entityStuckCount = 0;
                }

                // Applies the direction at the current index, then advances the index. The counter
                // must reach the delay, so a delay of 0 or 1 changes direction on every step.
                // Going forward through {90, 180, 270}, the directions come out as 90, 180, 270,
                // 90.
                if (!isEntityIsDestroyed() &&
                        entityDirectionPath != null &&
                        entityDirectionPathCount > 0 &&
                        ++entityDirectionPathIndexDelayCount >= entityDirectionPathIndexDelay) {

                    entityDirectionPathIndexDelayCount = 0;

                    entityDirection = entityDirectionPathArray[entityDirectionPathIndex];

                    if (entityDirectionPathIndexDirection) {

                        if (++entityDirectionPathIndex >= entityDirectionPathCount) {

                            entityDirectionPathIndex = 0;

                        }

                    } else {

                        // Going backwards, the index jumps to the last entry as soon as it goes
                        // below 0.
                        if (--entityDirectionPathIndex < 0) {

                            entityDirectionPathIndex = entityDirectionPathCount - 1;

                        }

                    }

                }

            }

            // Time to live counts down only while it is positive, so -1 or 0 never expires.
            // Reaching 0 destroys the entity without an explosion or points. Below the warning
            // threshold, the render delay cycles so isRendered makes the entity blink.
            if (!isEntityIsDestroyed() &&
                    !entityFroozen &&
                    entityTimeToLive > 0) {

                if (--entityTimeToLive <= 0) {

                    destroyEntityWithExplode(false, false, -1, 0);

                } else if (entityTimeToLive < entityTimeToLiveWarning) {

                    if (--entityTimeToLiveRenderDelay <= 0) {

                        entityTimeToLiveRenderDelay = boardController.configBoardEntityTimeToLiveRenderDelay;

                    }

                }

            }

        }

    }

    /**
     * On the last try, the entity is destroyed with an explosion in direction 270 and no points.
     * Earlier tries pick a random direction from QDirection.
     */
    @Override
    public void stuckWithIsFinalTry(boolean _isFinalTry) {

        if (_isFinalTry) {

            destroyEntityWithExplode(true, false, 270, 0);

        } else {

            entityDirection = QDirection.getRandom();

        }

    }

    /**
     * Hitting a plain rect clears the recorded impact side, so a later zero-health destroy in move
     * uses no side from an earlier entity hit.
     */
    @Override
    public void impactWithRect(QRect _rect, Entity _entity) {

        setEntityLastImpactDirection(-1);

    }

    /**
     * Reacts only on the first impact and only while both entities are alive. The hit side is
     * recorded for move. When the other entity has the configured main entity type, it receives
     * healthImpactToMainEntity through adjustHealth. This entity is then destroyed with an
     * explosion facing away from the hit side, and pointsForImpactMainEntity is awarded.
     */
    @Override
    public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {

        if (_firstImpact &&
                !_entity.isEntityIsDestroyed() &&
                !isEntityIsDestroyed()) {

            setEntityLastImpactDirection(_sideHit);

            // The _entity != this test keeps a main-type entity from damaging and destroying
            // itself.
            if (_entity.getEntityType() == boardController.configGameMainEntityType &&
                    _entity != this) {

                _entity.adjustHealth(healthImpactToMainEntity);

                destroyEntityWithExplode(true, false, QDirection.oppositeWithDirection(_sideHit), pointsForImpactMainEntity);

            }

        }

    }

    /**
     * Drawing rect: the entity rect grown by the image buffer on each side and truncated to int,
     * with x and y passed through the Defines board shift helpers using the board offsets. It
     * comes from QRect.use. render passes it straight to the sprite draw, but in the fallback path
     * takes a QRect from it.
     */
    public QRect imageRenderRect() {

        return QRect.use(Defines.BOARD_SHIFT_RENDER_X((int) entityRect.x - entityRectImageBufferWidth, boardOffsetX),
                Defines.BOARD_SHIFT_RENDER_Y((int) entityRect.y - entityRectImageBufferHeight, boardOffsetY),
                (int) entityRect.width + (entityRectImageBufferWidth * 2),
                (int) entityRect.height + (entityRectImageBufferHeight * 2));

    }

    /**
     * Draws nothing when isRendered is false. With a sprite, it fills the texture coordinates for
     * the current frame and row, computes the faded alpha and draws one rotated, tinted quad, then
     * advances the animation. Otherwise it draws a fallback: a dark red rect over the buffered
     * area, a bright red rect for the entity bounds and a 2 by 2 black center mark.
     */
    @Override
    public void render() {

        if (!isRendered()) {
            return;
        }


        if (spriteImageDoDisplay) {

            // Dimension of the texture configured for type 5, passed to populateTextureCoord with
            // the current frame's source rect.
            float textureDimension = boardController.getTextureDimensionWithConfiguredType(5);

            boardController.populateTextureCoord(entityTextureCoords,
                    textureDimension,
                    QRect.use(getSpriteImageLocationX(), getSpriteImageLocationY(), getSpriteImageWidth(), getSpriteImageHeight()));

            // imageAlphaValue counts down the fade delay, so it runs once per drawn frame.
            float alpha = imageAlphaValue();

            // An unset rotation is drawn unrotated.
            int rotationDegrees = spriteImageRotationDegrees == -1111 ? 0 : spriteImageRotationDegrees;

            boardController.draw2DImageWithRect(imageRenderRect(), entityTextureCoords, alpha, spriteImageHasAlpha, rotationDegrees, spriteImageColor, false, false);

            // The animation advances only for frames actually drawn, so hidden or off-screen
            // entities keep their frame.
            finalizeRender();

        } else {

            // Without a sprite, draw the entity as plain colored rectangles
            FloatBuffer vertexBuffer;
            ByteBuffer vbb;

            // GL state is changed here and restored at the end: textures are turned off for flat
            // colored quads, and afterwards the identity matrix, white color and textures are
            // restored for later draws.
            GL10 gl = boardController.getGL();

            gl.glDisable(GL10.GL_TEXTURE_2D);

            QRect r = QRect.take(imageRenderRect());

            // Translates to the rect center, rotates about z and translates back, so the quads
            // turn around their own center instead of the origin.
            if (spriteImageRotation != 0 && spriteImageRotation != -1111) {

                float widthHalf = r.width / 2, heightHalf = r.height / 2;

                gl.glTranslatef(r.x + widthHalf, r.y + heightHalf, 0);
                gl.glRotatef(spriteImageRotation, 0, 0, 1);
                gl.glTranslatef(-widthHalf - r.x, -heightHalf - r.y, 0);

            }

            gl.glColor4f(0.7f, 0.0f, 0.0f, 1.0f);
            // 4 bytes per float times 8 floats gives four corners of x and y. The buffer uses
            // native byte order, as GL expects for direct buffers.
            vbb = ByteBuffer.allocateDirect(4 * 8);
            vbb.order(ByteOrder.nativeOrder());
            vertexBuffer = vbb.asFloatBuffer();
            {
                // The corner order (x, y+h), (x+w, y+h), (x, y), (x+w, y) zigzags, so the triangle
                // strip's two triangles cover the whole rect.
                vertexBuffer.put(r.x);
                vertexBuffer.put(r.y + r.height);

                vertexBuffer.put(r.x + r.width);
                vertexBuffer.put(r.y + r.height);

                vertexBuffer.put(r.x);
                vertexBuffer.put(r.y);

                vertexBuffer.put(r.x + r.width);
                vertexBuffer.put(r.y);
            }
            ((Buffer) vertexBuffer).position(0);
            // The buffer was rewound to position 0 just above, so GL reads from the first vertex;
            // each vertex is two tightly packed floats.
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

            // The inner rect removes the buffer from each side; for example, r at x 10 with width
            // 40 and buffer 5 gives x 15 with width 30.
            gl.glColor4f(1.0f, 0.0f, 0.0f, 1.0f);
            int _x = (int) r.x + entityRectImageBufferWidth,
                    _y = (int) r.y + entityRectImageBufferHeight,
                    _w = (int) r.width - (entityRectImageBufferWidth * 2),
                    _h = (int) r.height - (entityRectImageBufferHeight * 2);
            vbb = ByteBuffer.allocateDirect(4 * 8);
            vbb.order(ByteOrder.nativeOrder());
            vertexBuffer = vbb.asFloatBuffer();
            {
                vertexBuffer.put(_x);
                vertexBuffer.put(_y + _h);

                vertexBuffer.put(_x + _w);
                vertexBuffer.put(_y + _h);

                vertexBuffer.put(_x);
                vertexBuffer.put(_y);

                vertexBuffer.put(_x + _w);
                vertexBuffer.put(_y);
            }
            ((Buffer) vertexBuffer).position(0);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

            // Small black marker at the center
            gl.glColor4f(0.0f, 0.0f, 0.0f, 1.0f);
            // innerX + width/2 - buffer - 1 equals r.x + r.width/2 - 1, so the 2-wide mark sits on
            // the center. With r.x 10 and width 40, it spans 29 to 31.
            _x = (int) (_x + ((r.width / 2) - entityRectImageBufferWidth - 1));
            _y = (int) (_y + ((r.height / 2) - entityRectImageBufferHeight - 1));
            _w = 2;
            _h = 2;
            vbb = ByteBuffer.allocateDirect(4 * 8);
            vbb.order(ByteOrder.nativeOrder());
            vertexBuffer = vbb.asFloatBuffer();
            {
                vertexBuffer.put(_x);
                vertexBuffer.put(_y + _h);

                vertexBuffer.put(_x + _w);
                vertexBuffer.put(_y + _h);

                vertexBuffer.put(_x);
                vertexBuffer.put(_y);

                vertexBuffer.put(_x + _w);
                vertexBuffer.put(_y);
            }
            ((Buffer) vertexBuffer).position(0);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

            // Resets the transform left by the rotation before the next draw.
            if (spriteImageRotation != 0) {

                boardController.loadIdentityTransformMatrix(gl);

            }

            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            gl.glEnable(GL10.GL_TEXTURE_2D);

            // The QRect taken from the render rect is handed back through QRect.release.
            QRect.release(r);

        }

    }

    /**
     * Hidden when the entity is off screen. Outside menu mode, two cases blink: a frozen entity
     * that had a positive speed, during the last part of its freeze, and an entity in its
     * time-to-live warning phase. Each is hidden while its render delay is above half its blink
     * delay; with a delay of 10, counting 10 down to 1 hides on 10 to 6 and shows on 5 to 1.
     * Tracked health of 0 or less also hides it.
     */
    @Override
    public boolean isRendered() {

        boolean render = true;

        if (cachedIsNotInClippingBounds) {

            render = false;

        } else if (!boardController.isGameModeIsMenu()) {

            if (entityFroozen && entityFroozenSpeed > 0) {

                if (entityFroozenCount < boardController.configBoardFroozenEntityStartBlinkDelay &&
                        entityFroozenRenderDelay > cachedHalfFroozenEntityBlinkDelay) {

                    render = false;

                }

            } else if (entityTimeToLive > 0 && entityTimeToLiveRenderDelay > cachedHalfTimeToLiveRenderDelay) {

                render = false;

            }

        }

        if (render && health != -1111) {

            if (health > 0) {

                render = true;

            } else {

                render = false;

            }

        }

        return render;

    }

    /**
     * Rect the entity would occupy after one step at its current direction and speed, taken from
     * the QRect pool for the caller.
     */
    @Override
    public QRect getLocationOnMove() {

        return getLocationOnMoveWithRect(entityRect, entityDirection, entitySpeed);

    }

    /**
     * Computes the next rect from _rect, _direction and _speed, starting from a QRect taken from
     * entityRect. With free angles, the step follows the controller's cosine and sine tables
     * scaled by speed and the increment factor; otherwise only the sixteen listed directions move.
     * A displayed sprite with a nonzero expand rate then grows the rect around its center, and the
     * result is clamped onto the board.
     */
    @Override
    public QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed) {

        QRect newRect = QRect.take(entityRect);

        // No speed, or direction -1, leaves the position unchanged, though expansion and clamping
        // still apply.
        if (_speed > 0 && _direction != -1) {

            if (boardController.configGameUseFreeAngles) {

                float newX = _rect.x;
                float newY = _rect.y;
                float sp = (float) _speed;

                // The direction is clamped into 0..359 so it stays a valid table index.
                if (_direction < 0) {
                    _direction = 0;
                } else if (_direction > 359) {
                    _direction = 359;
                }

                float _x = BoardController.COS_TABLE[_direction] * sp * boardController.configGameUseFreeAnglesIncrementFactor;
                float _y = BoardController.SIN_TABLE[_direction] * sp * boardController.configGameUseFreeAnglesIncrementFactor;

                newX += _x;
                // y is subtracted, so a positive table sine value lowers y.
                newY -= _y;

                newRect.set(newX, newY, _rect.width, _rect.height);

            } else {

                // Grid mode truncates positions to whole units. Axis directions move 2 units per
                // speed, the 45-degree ones 1 unit on each axis, and the ones between mix 2 and 1;
                // direction 68 with speed 3 moves x by 3 and y by 6. Any other direction matches
                // no case and leaves the position unchanged.
                int newX = (int) _rect.x;
                int newY = (int) _rect.y;

                switch (_direction) {
                    case 0:
                        newX += (_speed * 2);
                        break;
                    case 23:
                        newY += _speed;
                        newX += (_speed * 2);
                        break;
                    case 45:
                        newY += _speed;
                        newX += _speed;
                        break;
                    case 68:
                        newY += (_speed * 2);
                        newX += _speed;
                        break;

                    case 90:
                        newY += (_speed * 2);
                        break;
                    case 113:
                        newY += (_speed * 2);
                        newX -= _speed;
                        break;
                    case 135:
                        newY += _speed;
                        newX -= _speed;
                        break;
                    case 158:
                        newY += _speed;
                        newX -= (_speed * 2);
                        break;

                    case 180:
                        newX -= (_speed * 2);
                        break;
                    case 203:
                        newY -= _speed;
                        newX -= (_speed * 2);
                        break;
                    case 225:
                        newY -= _speed;
                        newX -= _speed;
                        break;
                    case 248:
                        newY -= (_speed * 2);
                        newX -= _speed;
                        break;

                    case 270:
                        newY -= (_speed * 2);
                        break;
                    case 293:
                        newY -= (_speed * 2);
                        newX += _speed;
                        break;
                    case 315:
                        newY -= _speed;
                        newX += _speed;
                        break;
                    case 338:
                        newY -= _speed;
                        newX += (_speed * 2);
                        break;
                    default:
                        break;
                }

                newRect.set(newX, newY, _rect.width, _rect.height);

            }

        }

        if (boardController.configGameUseFreeAngles) {

            // Growth keeps the center fixed: a rate of 2 turns a 20 by 20 rect at (10, 10) into 24
            // by 24 at (8, 8).
            if (spriteImageDoDisplay && spriteImageExpandRate != 0) {

                newRect.x -= spriteImageExpandRate;
                newRect.y -= spriteImageExpandRate;
                newRect.width += (spriteImageExpandRate * 2);
                newRect.height += (spriteImageExpandRate * 2);

            }

        } else {

            if (spriteImageDoDisplay && spriteImageExpandRate != 0) {

                newRect.x -= spriteImageExpandRate;
                newRect.y -= spriteImageExpandRate;
                newRect.width += (spriteImageExpandRate * 2);
                newRect.height += (spriteImageExpandRate * 2);

            }

        }

        // Clamping uses the expanded size, so a grown rect is pushed back inside the board.
        newRect.x = forceEntityOnBoardX(newRect.x, newRect.width);
        newRect.y = forceEntityOnBoardY(newRect.y, newRect.height);

        return newRect;

    }

    /**
     * Keeps x between 0 and boardWidth minus width: with a board 320 wide and width 20, 310
     * becomes 300 and -5 becomes 0.
     */
    public float forceEntityOnBoardX(float _x, float _width) {

        if (_x < 0) {

            _x = 0;

        } else if (_x >= boardWidth - _width) {

            _x = (boardWidth - _width);

        }

        return _x;

    }

    /**
     * Same rule on the vertical axis, using boardHeight.
     */
    public float forceEntityOnBoardY(float _y, float _height) {

        if (_y < 0) {

            _y = 0;

        } else if (_y >= boardHeight - _height) {

            _y = (boardHeight - _height);

        }

        return _y;

    }

    /**
     * Ends the entity in a fixed order: optional explosion, a score change with an optional
     * floating points entity, the destroyed flag, removal from the board controller for
     * interactive entities, then release. The flag is set before removal and release, so later
     * isEntityIsDestroyed checks in move return early.
     */
    @Override
    public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {

        if (_explode) {

            generateExplosionWithDirection(_direction, _explodeForced);

        }

        // Zero points changes neither the score nor the display. The points entity is shown only
        // when pointsForNoHealthDoShow is set, whichever reason caused the destruction.
        if (_points != 0) {

            boardController.gameScoreAdjustWithPoints(_points);

            if (isPointsForNoHealthDoShow()) {

                generatePoints(_points);

            }

        }

        entityIsDestroyed = true;

        // Non-interactive entities are not removed from the controller here.
        if (!cachedIsNonInteractive) {

            boardController.removeEntity(this);

        }

        release();

    }

    /**
     * Asks the factory for an entity of type 2 with three values: the points and the integer
     * center of this entity. It is added to the board only when the points are nonzero and the
     * factory returned an entity.
     */
    public void generatePoints(int _points) {

        // points, center x, center y
        int[] vars = {_points,
                (int) (entityRect.x + (entityRect.width / 2)),
                (int) (entityRect.y + (entityRect.height / 2))};

        Entity points = entityFactory.createWithEntityType(2, false, 3, vars);

        if (_points != 0 && points != null) {

            boardController.addEntity(points);

        }

    }

    /**
     * Empty in this class and public, so subclasses can override it. destroyEntityWithExplode
     * calls it whenever _explode is true.
     */
    public void generateExplosionWithDirection(int _direction, boolean _forced) {

    }

    /**
     * Called after a sprite draw. The constructor keeps spriteImageFrames at least 1, and
     * imageFrameIncrementIndexes itself skips single-frame sprites.
     */
    public void finalizeRender() {

        if (spriteImageFrames > 0) {

            imageFrameIncrementIndexes();

        }

    }

    /**
     * Frames sit side by side in the texture: location 64, width 32 and frame 2 give a source x of
     * 128.
     */
    @Override
    public int getSpriteImageLocationX() {

        return (spriteImageFrames > 0) ? spriteImageLocationX + (spriteImageFrameIndex * spriteImageWidth) : spriteImageLocationX;

    }

    /**
     * Selects the row from the color, or from the subtype when the color is -1111. Rows are
     * stacked by sprite height, and an index of -1111, 0 or below keeps the base row. Color 3 with
     * height 16 and base 0 gives y 48.
     */
    @Override
    public int getSpriteImageLocationY() {

        int index = getEntityColor();

        if (index == -1111) {
            index = getEntitySubType();
        }

        return (index != -1111 && index > 0) ? spriteImageLocationY + (spriteImageHeight * index) : spriteImageLocationY;

    }

    /**
     * Returns the base alpha unless fading. A fade first waits out spriteImageDoFadeDelay, counted
     * down once per call, then scales the alpha by how much time to live remains past the fade
     * delay, never going below the minimum. With 100 initial, fade delay 20, alpha 1.0 and 60
     * remaining, the alpha is (60 - 20) / (100 - 20) = 0.5.
     */
    public float imageAlphaValue() {

        float alpha = spriteImageAlpha;

        if (spriteImageDoFade) {

            if (spriteImageDoFadeDelay > 0) {

                --spriteImageDoFadeDelay;

            } else {

                alpha = Math.max((entityTimeToLive - spriteImageDoFadeDelayWhenCreated) / (float) (entityTimeToLiveWhenCreated - spriteImageDoFadeDelayWhenCreated) * spriteImageAlpha, spriteImageAlphaMinimum);

            }

        }

        return alpha;

    }

    /**
     * Steps the animation once every spriteImageFrameIncDelay calls, for sprites with more than
     * one frame. At the end it either wraps to frame 0 or, with decrement on, bounces. Stepping
     * past the last frame goes to frames - 2 and stepping below 0 goes to 1, so four frames play
     * 0, 1, 2, 3, 2, 1, 0, 1 and so on.
     */
    public void imageFrameIncrementIndexes() {

        if (spriteImageFrames > 1) {

            // The counter must reach the delay, so a delay of 0 or 1 steps on every call.
            if (++spriteImageFrameIncDelayCount >= spriteImageFrameIncDelay) {

                spriteImageFrameIncDelayCount = 0;

                if (spriteImageFrameCurrentlyDecrementing) {

                    if (--spriteImageFrameIndex < 0) {

                        spriteImageFrameCurrentlyDecrementing = false;

                        spriteImageFrameIndex = 1;

                    }

                } else {

                    if (++spriteImageFrameIndex >= spriteImageFrames) {

                        if (spriteImageFrameDoDecrement) {

                            spriteImageFrameCurrentlyDecrementing = true;

                            spriteImageFrameIndex = spriteImageFrames - 2;

                        } else {

                            spriteImageFrameIndex = 0;

                        }

                    }

                }

            }

        }

    }

    /**
     * Turns the entity around at most once per delay window. Without a path, the angle goes
     * through Defines.reverseDegrees; with a path, the traversal direction flips so move walks the
     * path backwards. Calls made while the delay count from an earlier reversal is still above
     * zero are ignored.
     */
    @Override
    public void reverseDirection() {

        if (entityDirectionReverseDelayCount <= 0) {

            entityDirectionReverseDelayCount = ENTITY_IMPL_REVERSE_DIRECTION_DELAY;

            if (entityDirectionPathArray == null) {

                entityDirection = (int) Defines.reverseDegrees(entityDirection);

            } else {

                entityDirectionPathIndexDirection = !entityDirectionPathIndexDirection;

            }

        }

    }

    /**
     * Adds the amount to tracked health and clamps the result to 0..healthMax: 8 plus 5 with a
     * maximum of 10 gives 10, and 3 minus 7 gives 0. Untracked health (-1111) is left alone.
     * Reaching 0 does not destroy the entity here; move does that on its next call.
     */
    @Override
    public void adjustHealth(int _health) {

        if (health != -1111) {

            int h = health + _health;

            if (h < 0) {

                h = 0;

            } else if (h > healthMax) {

                h = healthMax;

            }

            setHealth(h);

        }

    }

    /**
     * Untracked health stays untouched. move destroys the entity on its next call once health is
     * 0.
     */
    @Override
    public void adjustHealthToZero() {

        if (health != -1111) {

            setHealth(0);

        }

    }

    /**
     * Starts a speed ramp toward _speed with a fresh counter, so the first unit change comes after
     * _delay + 1 unfrozen steps.
     */
    @Override
    public void setSpeedToAdjustTo(int _speed, int _delay) {

        setEntitySpeedToAdjustTo(_speed);

        setEntitySpeedToAdjustToDelay(_delay);

        setEntitySpeedToAdjustToDelayCount(0);

    }

    /**
     * Compares against the location recorded at the start of the last step that moved or expanded;
     * width and height are ignored.
     */
    public boolean didMove() {

        return (entityRectOldLocation.x != entityRect.x || entityRectOldLocation.y != entityRect.y);

    }

    /**
     * The center as a point, that is, a placement of zero size.
     */
    @Override
    public QPoint locationOfCenter() {

        return locationOfPlacementFromCenter(0, 0);

    }

    /**
     * Top-left corner for something of the given size centered on this entity; with x 100, width
     * 40 and a placement width 10, x is 120 - 5 = 115. _width and _height are halved with integer
     * division, so 11 halves to 5.
     */
    @Override
    public QPoint locationOfPlacementFromCenter(int _width, int _height) {

        return QPoint.take((entityRect.x + (entityRect.width / 2)) - (_width / 2),
                (entityRect.y + (entityRect.height / 2)) - (_height / 2));

    }

    /**
     * Same position as locationOfPlacementFromCenter, returned as a rect of the given size.
     */
    @Override
    public QRect locationOfRectPlacementFromCenter(int _width, int _height) {

        return QRect.take((entityRect.x + (entityRect.width / 2)) - (_width / 2),
                (entityRect.y + (entityRect.height / 2)) - (_height / 2),
                _width,
                _height);

    }

    /**
     * Always false in this class; it is public, so subclasses can override it.
     */
    @Override
    public boolean checkMoveEntityAnywayWithImpactedEntity(Entity _impactedEntity) {

        return false;

    }

    /**
     * These protected accessors let serialization and subclasses read and set the rotation,
     * animation and reverse counters directly, without the normalization done by
     * setSpriteImageRotation.
     */
    protected int getSpriteImageRotationIndex() {

        return spriteImageRotationIndex;

    }

    protected void setSpriteImageRotationIndex(int _spriteImageRotationIndex) {

        spriteImageRotationIndex = _spriteImageRotationIndex;

    }

    protected int getSpriteImageRotationDegrees() {

        return spriteImageRotationDegrees;

    }

    protected void setSpriteImageRotationDegrees(int _spriteImageRotationDegrees) {

        spriteImageRotationDegrees = _spriteImageRotationDegrees;

    }

    protected int getSpriteImageFrameIndex() {

        return spriteImageFrameIndex;

    }

    protected void setSpriteImageFrameIndex(int _spriteImageFrameIndex) {

        spriteImageFrameIndex = _spriteImageFrameIndex;

    }

    protected int getSpriteImageFrameIncDelayCount() {

        return spriteImageFrameIncDelayCount;

    }

    protected void setSpriteImageFrameIncDelayCount(int _spriteImageFrameIncDelayCount) {

        spriteImageFrameIncDelayCount = _spriteImageFrameIncDelayCount;

    }

    protected boolean isSpriteImageFrameCurrentlyDecrementing() {

        return spriteImageFrameCurrentlyDecrementing;

    }

    protected void setSpriteImageFrameCurrentlyDecrementing(boolean _spriteImageFrameCurrentlyDecrementing) {

        spriteImageFrameCurrentlyDecrementing = _spriteImageFrameCurrentlyDecrementing;

    }

    protected int getEntityDirectionReverseDelayCount() {

        return entityDirectionReverseDelayCount;

    }

    protected void setEntityDirectionReverseDelayCount(int _entityDirectionReverseDelayCount) {

        entityDirectionReverseDelayCount = _entityDirectionReverseDelayCount;

    }

    /**
     * Plain accessors for the geometry copied from the controller. Setting them does not refresh
     * the clipping cache, which is only recomputed on the next rect, position or size change.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getBoardWidth() {
        return boardWidth;
    }

    public void setBoardWidth(int boardWidth) {
        this.boardWidth = boardWidth;
    }

    public int getBoardHeight() {
        return boardHeight;
    }

    public void setBoardHeight(int boardHeight) {
        this.boardHeight = boardHeight;
    }

    public int getBoardOffsetX() {
        return boardOffsetX;
    }

    public void setBoardOffsetX(int boardOffsetX) {
        this.boardOffsetX = boardOffsetX;
    }

    public int getBoardOffsetY() {
        return boardOffsetY;
    }

    public void setBoardOffsetY(int boardOffsetY) {
        this.boardOffsetY = boardOffsetY;
    }

}
