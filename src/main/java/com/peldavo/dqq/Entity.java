package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;
import com.peldavo.dqq.util.QSerialize;

import java.util.Map;

/**
 * This is the abstract base for board entities. It holds shared state, while movement, rendering,
 * impact handling and lifetime are left to subclasses. The sprite color and both rectangles come
 * from take pools and are returned with release when replaced.
 */
public abstract class Entity implements QSerialize{

    /**
     * These are the interactive modes held in entityInteractive. The values run from 0 to 6 with
     * no gaps. ENTITY_INTERACTIVE_TOTAL is the count of those values, not a mode itself, so it
     * belongs in sizing or bounds checks. When a mode is added, keep TOTAL one past the last mode.
     */
    public final static int           ENTITY_INTERACTIVE_NONE_BACKGROUND_1 = 0;
    public final static int           ENTITY_INTERACTIVE_NONE_BACKGROUND_2 = 1;
    public final static int           ENTITY_INTERACTIVE_NONE_BOTTOM = 2;
    public final static int           ENTITY_INTERACTIVE_FULL = 3;
    public final static int           ENTITY_INTERACTIVE_PARTIAL_BOTTOM = 4;
    public final static int           ENTITY_INTERACTIVE_NONE_TOP = 5;
    public final static int           ENTITY_INTERACTIVE_PARTIAL_TOP = 6;
    public final static int           ENTITY_INTERACTIVE_TOTAL = 7;
    
    /**
     * Returns the point _radius away from (_x, _y) along _direction. It reads the per-degree
     * tables on BoardController instead of computing sine and cosine. The sine term is subtracted
     * from _y, so a positive table value moves the point toward smaller y. The result comes from
     * QPoint.take.
     */
    public static final QPoint locationOnCircle(int _x, int _y, int _radius, int _direction /* 0-359 */) {
        // Out-of-range directions are clamped, not wrapped, because the tables are indexed by
        // whole degrees 0 to 359. For example, 400 becomes 359 rather than 40, and -10 becomes 0
        // rather than 350. A caller that wants wraparound must reduce the angle itself before
        // calling.
        if (_direction < 0) {
            _direction = 0;
        } else if (_direction > 359) {
            _direction = 359;
        }
        
        return(QPoint.take(_x + (_radius * BoardController.COS_TABLE[_direction]), 
                           _y - (_radius * BoardController.SIN_TABLE[_direction])));
    }
    
    
    
    /**
     * Both map methods are abstract, and each subclass writes and reads its own keys. The two
     * methods must stay in step with each other for a save and load round trip to work.
     */
    public abstract void serializeWithProperties(Map<String, String> _properties);
    public abstract void deserializeWithProperties(Map<String, String> _properties);
    
    /**
     * the factory which was used to create this entity
     */
    protected EntityFactory entityFactory;
    
    /**
     * the boardController this entity is associated with
     */
    protected BoardController boardController;
    
    protected abstract void release();
    
    /**
     * points for each ...
     */
    protected int                     pointsForNoHealth;             /* points earned when entityUsedUp */
    protected boolean              pointsForNoHealthDoShow;       /* display points earned when entityUsedUp */
    protected int                     pointsForImpactMainEntity;     /* only effective when a like-entityType impacts the main-entity or vice-versa */
    
    /**
     * properties for health management
     */
    protected int                     health;                         /* health remaining on entity */
    protected int                     healthMax;                      /* maximum health allowed on entity */
    protected int                     healthRejuvenateAmount;         /* amount to rejuvenate entityHealth with */
    protected int                     healthRejuvenateDelay;          /* time delay between each rejuvenation */
    protected int                     healthRejuvenateDelayCount;     /* count used during rejuvenation */
    protected int                     healthImpactToMainEntity;       /* health-impact on the main-entity based on this entity's UUID */
    
    /**
     * color for building the entity image
     */
    protected QColorRGB          spriteImageColor = QColorRGB.take(BoardController.colorWhiteRGB); /* color of object */
    
    /**
     * identifiers ...
     */
    protected int                     entityType;                     /* designate the type of entity this is */
    protected int                     entityInteractive;              /* type of interactive this is relative to other entities */
    protected String               entityUuid;                     /* unique identifier */
    protected String               entityCreatorId;                /* uuid of entity that created this one */
    protected int                     entitySubType;                  /* specific immediate subtype index */
    protected int                     entityCategory;                 /* category this entity falls into, e.g. if NPC or an entity that keeps a score etc. */
    
    /**
     * boolean flags for entity management
     */
    protected boolean              entityToWin;                   /* if the entity kept alive will win the game */
    protected boolean              entityToLive;                  /* if the entity should continue to be active */
    protected boolean              entityFroozen;                 /* one way of handling entities that have died */
    protected int                     entityFroozenSpeed;            /* can store negative value to slow down process */
    protected int                     entityFroozenCount;            /* count for each frame of the frozen process */
    protected int                     entityFroozenRenderDelay;      /* delay between pixel rendering */
    protected boolean              entityIsDestroyed;             /* entity has been destroyed */
    
    /**
     * this entity's relationship to the borders
     */
    protected int                     entityBoardEdgeDestroyY;        /* time-to-live is run against Y-board (top/bottom) */
    protected int                     entityBoardEdgeDestroyX;        /* time-to-live is run against X-board (left/right) */
    
    /**
     * display color
     */
    protected int                     entityColor;                    /* a value used to set the color */
    
    /**
     * timing-related values
     */
    protected int                     entityTimeToLive;               /* amount of time each entity lives - See Note-5 */
    protected int                     entityTimeToLiveWhenCreated;    /* used when creating cloned entities */
    protected int                     entityTimeToLiveWarning;        /* warning time before entity goes away, allow for blinking */
    protected int                     entityTimeToLiveRenderDelay;    /* delay between blinks before a rendered disappearance */
    
    /**
     * if this entity is marked as stuck by an entity that is equivalent or more powerful than the
     * current entity, then if a tries/count value is set, then increment the associated tries or a
     * count while the entity is stuck, and upon reaching the tries value (when set), force the entity
     * to be released from limbo
     */
    protected int                     entityStuckTries;               /* maximum force-free tries/count */
    protected int                     entityStuckCount;               /* count value so far */
    
    /**
     * some miscellaneous stuff
     */
    protected int                     entityIndicateStuckDelay;       /* delay between each color display */
    protected int                     entityIndicateStuckTries;       /* number of color transformations */
    protected int                     entityLastImpactDirection;      /* direction the entity is heading when it last impacted an entity */
    
    /**
     * speed-reducing related values
     */
    protected int                     entitySpeedToAdjustTo;          /* amount speed should be slowed down to in percent */
    protected int                     entitySpeedToAdjustToDelay;     /* the delay before the slow-down is to occur */
    protected int                     entitySpeedToAdjustToDelayCount;/* count up to the entitySpeedToAdjustToDelay */
    
    /**
     * where the entity is in relation to the main-window's playable area
     */
    protected int                     screenHeight;
    protected int                     screenWidth;
    
    /**
     * where the entity is in relation to the GL board
     */
    protected int                     boardHeight;
    protected int                     boardWidth;
    protected int                     boardOffsetX;
    protected int                     boardOffsetY;
    
    /**
     * where the entity is in relation to its own direction and the impact it makes upon objects,
     * if and only if this is needed for the entity
     */
    protected QRect               entityRect = QRect.take(0, 0, 0, 0); /* rectangle the entity is rendered in */
    protected int                     entityRectImageBufferWidth;    /* number of pixels rendered in x-direction */
    protected int                     entityRectImageBufferHeight;   /* number of pixels rendered in y-direction */
    
    /**
     * where the entity is in relation to its own direction and the impact it makes upon objects,
     * if and only if this is needed for the entity
     */
    protected int                     entityDirection;               /* direction entity is traveling in */
    protected String               entityDirectionPath;           /* our specific directional course */
    
    /**
     * motion-related values for following a direction path
     */
    protected int                     entityDirectionPathCount;      /* count of string for our specific directional course */
    protected int                     entityDirectionPathIndex;      /* index into the direction-path string */
    protected int                     entityDirectionPathIndexDelay; /* time delay between index increment/decrement */
    protected int                     entityDirectionPathIndexDelayCount; /* current count on the delay */
    protected boolean              entityDirectionPathIndexDirection;  /* current direction of the index on the string */
    protected int                     entityOldDirection;            /* storage of old direction while stuck */
    
    /**
     * velocity of entity determined as a function of the ticks used by the board
     */
    protected int                     entitySpeed;                   /* how fast entity is propelled, outside of incrementY */
    
    /**
     * where the entity is in relation to the GL board, even though the entity doesn't
     * always know where it is within a coordinate system, we do need to temporarily store
     * some positional information in different forms based on how a GL-coordinate system
     * is oriented, having an old location allows us to calculate positional relations
     * based on history (along with motion)
     */
    protected QRect               entityRectOldLocation = QRect.take(0, 0, 0, 0); /* a QRect describing the old X,Y location for the entity */
    
    /**
     * sprite image display properties
     */
    protected boolean                 spriteImageHasAlpha;        /* flag indicating if the loaded sprite frame has alpha channel */
    protected float                   spriteImageAlpha;           /* alpha as a percent for entity */
    protected float                   spriteImageAlphaMinimum;    /* minimum alpha as a percent for a fade */
    protected boolean                 spriteImageDoDisplay;       /* do display or not */
    protected boolean                 spriteImageDoFade;          /* do alpha fade */
    protected int                     spriteImageDoFadeDelay;     /* delay between displays */
    protected int                     spriteImageDoFadeDelayWhenCreated;
    protected int                     spriteImageExpandRate;      /* expansion rate */
    protected int                     spriteImageWidth;           /* sprite's image width */
    protected int                     spriteImageHeight;          /* sprite's image height */
    protected int                     spriteImageLocationX;       /* sprite's image X location */
    protected int                     spriteImageLocationY;       /* sprite's image Y location */
    protected int                     spriteImageRotation;        /* sprite's own rotation */
    
    /**
     * this is related to how many frames there are for a given sprite run
     */
    protected int                     spriteImageFrames;          /* frames for entity */
    protected int                     spriteImageFrameIncDelay;   /* frame inc delay between next frame displayed */
    protected boolean              spriteImageFrameDoDecrement;/* decrement frame instead of increment */
    
    /** ----------------------------------------------------------------------------------------------
     * Class Local Functions
     */
    public EntityFactory getEntityFactory() {
        return entityFactory;
    }
    public void setEntityFactory(EntityFactory _entityFactory_) {
        entityFactory = _entityFactory_;
    }
    public BoardController getBoardController() {
        return boardController;
    }
    public void setBoardController(BoardController _boardController_) {
        boardController = _boardController_;
    }
    public int getPointsForNoHealth() {
        return pointsForNoHealth;
    }
    public void setPointsForNoHealth(int _pointsForNoHealth_) {
        pointsForNoHealth = _pointsForNoHealth_;
    }
    public boolean isPointsForNoHealthDoShow() {
        return pointsForNoHealthDoShow;
    }
    public void setPointsForNoHealthDoShow(boolean _pointsForNoHealthDoShow_) {
        pointsForNoHealthDoShow = _pointsForNoHealthDoShow_;
    }
    public int getPointsForImpactMainEntity() {
        return pointsForImpactMainEntity;
    }
    public void setPointsForImpactMainEntity(int _pointsForImpactMainEntity_) {
        pointsForImpactMainEntity = _pointsForImpactMainEntity_;
    }
    public int getHealth() {
        return health;
    }
    /**
     * The value is stored without clamping, so health can be set above healthMax or below zero.
     * Any bounding is up to the caller or the subclass.
     */
    public void setHealth(int _health_) {
        health = _health_;
    }
    public int getHealthMax() {
        return healthMax;
    }
    public void setHealthMax(int _healthMax_) {
        healthMax = _healthMax_;
    }
    public int getHealthRejuvenateAmount() {
        return healthRejuvenateAmount;
    }
    public void setHealthRejuvenateAmount(int _healthRejuvenateAmount_) {
        healthRejuvenateAmount = _healthRejuvenateAmount_;
    }
    public int getHealthRejuvenateDelay() {
        return healthRejuvenateDelay;
    }
    public void setHealthRejuvenateDelay(int _healthRejuvenateDelay_) {
        healthRejuvenateDelay = _healthRejuvenateDelay_;
    }
    public int getHealthRejuvenateDelayCount() {
        return healthRejuvenateDelayCount;
    }
    public void setHealthRejuvenateDelayCount(int _healthRejuvenateDelayCount_) {
        healthRejuvenateDelayCount = _healthRejuvenateDelayCount_;
    }
    public int getHealthImpactToMainEntity() {
        return healthImpactToMainEntity;
    }
    public void setHealthImpactToMainEntity(int _healthImpactToMainEntity_) {
        healthImpactToMainEntity = _healthImpactToMainEntity_;
    }
    public QColorRGB getSpriteImageColor() {
        return spriteImageColor;
    }
    public void setSpriteImageColor(QColorRGB _spriteImageColor_) {
        // The old color goes back through QColorRGB.release before the new one is stored, so this
        // entity takes ownership of whatever it is given. The argument must not be the instance
        // already held, or that instance is released while this entity still points to it. Null is
        // accepted; the check above then skips the release on the next call.
        if (spriteImageColor != null) {QColorRGB.release(spriteImageColor);}
        spriteImageColor = _spriteImageColor_;
    }
    public int getEntityType() {
        return entityType;
    }
    public void setEntityType(int _entityType_) {
        entityType = _entityType_;
    }
    public int getEntityInteractive() {
        return entityInteractive;
    }
    public void setEntityInteractive(int _entityInteractive_) {
        entityInteractive = _entityInteractive_;
    }
    public String getEntityUuid() {
        return entityUuid;
    }
    public void setEntityUuid(String _entityUuid_) {
        entityUuid = _entityUuid_;
    }
    public String getEntityCreatorId() {
        return entityCreatorId;
    }
    public void setEntityCreatorId(String _entityCreatorId_) {
        entityCreatorId = _entityCreatorId_;
    }
    public int getEntitySubType() {
        return entitySubType;
    }
    public void setEntitySubType(int _entitySubType_) {
        entitySubType = _entitySubType_;
    }
    public int getEntityCategory() {
        return entityCategory;
    }
    public void setEntityCategory(int _entityCategory_) {
        entityCategory = _entityCategory_;
    }
    public boolean isEntityToWin() {
        return entityToWin;
    }
    public void setEntityToWin(boolean _entityToWin_) {
        entityToWin = _entityToWin_;
    }
    public boolean isEntityToLive() {
        return entityToLive;
    }
    public void setEntityToLive(boolean _entityToLive_) {
        entityToLive = _entityToLive_;
    }
    public QRect getEntityRect() {
        return entityRect;
    }
    public void setEntityRect(QRect _entityRect_) {
        // This follows the same ownership rule as the color setter. The previous rectangle goes to
        // QRect.release first, so the argument must not be the rectangle already stored here.
        if (entityRect != null) {QRect.release(entityRect);}
        entityRect = _entityRect_;
    }
    public int getEntityRectImageBufferWidth() {
        return entityRectImageBufferWidth;
    }
    public void setEntityRectImageBufferWidth(int _entityRectImageBufferWidth_) {
        entityRectImageBufferWidth = _entityRectImageBufferWidth_;
    }
    public int getEntityRectImageBufferHeight() {
        return entityRectImageBufferHeight;
    }
    public void setEntityRectImageBufferHeight(int _entityRectImageBufferHeight_) {
        entityRectImageBufferHeight = _entityRectImageBufferHeight_;
    }
    public int getEntityDirection() {
        return entityDirection;
    }
    /**
     * The direction is stored as given. Unlike locationOnCircle, this setter does not clamp it to
     * 0-359.
     */
    public void setEntityDirection(int _entityDirection_) {
        entityDirection = _entityDirection_;
    }
    public String getEntityDirectionPath() { 
        return entityDirectionPath;
    }
    public void setEntityDirectionPath(String _entityDirectionPath_) {
        entityDirectionPath = _entityDirectionPath_;
    }
    public int getEntitySpeed() {
        return entitySpeed;
    }
    public void setEntitySpeed(int _entitySpeed_) {
        entitySpeed = _entitySpeed_;
    }
    public boolean isEntityIsDestroyed() {
        return entityIsDestroyed;
    }
    public void setEntityIsDestroyed(boolean _entityIsDestroyed_) {
        entityIsDestroyed = _entityIsDestroyed_;
    }
    public boolean isEntityFroozen() {
        return entityFroozen;
    }
    public void setEntityFroozen(boolean _entityFroozen_) {
        entityFroozen = _entityFroozen_;
    }
    /**
     * This overloads the plain boolean setter above. Because it is abstract, anything beyond
     * storing the flag belongs to the subclass.
     */
    public abstract void setEntityFroozen(boolean _froozen, int _delay);
    public int getEntityFroozenSpeed() {
        return entityFroozenSpeed;
    }
    public void setEntityFroozenSpeed(int _entityFroozenSpeed_) {
        entityFroozenSpeed = _entityFroozenSpeed_;
    }
    public int getEntityFroozenCount() {
        return entityFroozenCount;
    }
    public void setEntityFroozenCount(int _entityFroozenCount_) {
        entityFroozenCount = _entityFroozenCount_;
    }
    public int getEntityFroozenRenderDelay() {
        return entityFroozenRenderDelay;
    }
    public void setEntityFroozenRenderDelay(int _entityFroozenRenderDelay_) {
        entityFroozenRenderDelay = _entityFroozenRenderDelay_;
    }
    public int getEntityTimeToLiveWhenCreated() {
        return entityTimeToLiveWhenCreated;
    }
    public void setEntityTimeToLiveWhenCreated(int _entityTimeToLiveWhenCreated_) {
        entityTimeToLiveWhenCreated = _entityTimeToLiveWhenCreated_;
    }
    public int getEntityTimeToLive() {
        return entityTimeToLive;
    }
    /**
     * There is no plain setter for entityTimeToLive; both forms are abstract. Each subclass
     * therefore decides how the lifetime is applied, in line with Note-5 below.
     */
    public abstract void setEntityTimeToLive(int _entityTimeToLive_);
    public abstract void setEntityTimeToLive(int _entityTimeToLive_, int _entityTimeToLiveWarning_);
    public int getEntityTimeToLiveWarning() {
        return entityTimeToLiveWarning;
    }
    public void setEntityTimeToLiveWarning(int _entityTimeToLiveWarning_) {
        entityTimeToLiveWarning = _entityTimeToLiveWarning_;
    }
    public int getEntityTimeToLiveRenderDelay() {
        return entityTimeToLiveRenderDelay;
    }
    public void setEntityTimeToLiveRenderDelay(int _entityTimeToLiveRenderDelay_) {
        entityTimeToLiveRenderDelay = _entityTimeToLiveRenderDelay_;
    }
    public int getEntityBoardEdgeDestroyX() {
        return entityBoardEdgeDestroyX;
    }
    public void setEntityBoardEdgeDestroyX(int _entityBoardEdgeDestroyX_) {
        entityBoardEdgeDestroyX = _entityBoardEdgeDestroyX_;
    }
    public int getEntityBoardEdgeDestroyY() {
        return entityBoardEdgeDestroyY;
    }
    public void setEntityBoardEdgeDestroyY(int _entityBoardEdgeDestroyY_) {
        entityBoardEdgeDestroyY = _entityBoardEdgeDestroyY_;
    }
    public int getEntityIndicateStuckDelay() {
        return entityIndicateStuckDelay;
    }
    public void setEntityIndicateStuckDelay(int _entityIndicateStuckDelay_) {
        entityIndicateStuckDelay = _entityIndicateStuckDelay_;
    }
    public int getEntityIndicateStuckTries() {
        return entityIndicateStuckTries;
    }
    public void setEntityIndicateStuckTries(int _entityIndicateStuckTries_) {
        entityIndicateStuckTries = _entityIndicateStuckTries_;
    }
    public int getEntityColor() {
        return entityColor;
    }
    public void setEntityColor(int _entityColor_) {
        entityColor = _entityColor_;
    }
    public boolean isSpriteImageDoDisplay() {
        return spriteImageDoDisplay;
    }
    public void setSpriteImageDoDisplay(boolean _spriteImageDoDisplay_) {
        spriteImageDoDisplay = _spriteImageDoDisplay_;
    }
    public int getSpriteImageWidth() {
        return spriteImageWidth;
    }
    public void setSpriteImageWidth(int _spriteImageWidth_) {
        spriteImageWidth = _spriteImageWidth_;
    }
    public int getSpriteImageHeight() {
        return spriteImageHeight;
    }
    public void setSpriteImageHeight(int _spriteImageHeight_) {
        spriteImageHeight = _spriteImageHeight_;
    }
    public int getSpriteImageLocationX() {
        return spriteImageLocationX;
    }
    public void setSpriteImageLocationX(int _spriteImageLocationX_) {
        spriteImageLocationX = _spriteImageLocationX_;
    }
    public int getSpriteImageLocationY() {
        return spriteImageLocationY;
    }
    public void setSpriteImageLocationY(int _spriteImageLocationY_) {
        spriteImageLocationY = _spriteImageLocationY_;
    }
    public boolean getSpriteImageHasAlpha() {
        return spriteImageHasAlpha;
    }
    public void setSpriteImageHasAlpha(boolean _spriteImageHasAlpha_) {
        spriteImageHasAlpha = _spriteImageHasAlpha_;
    }
    public float getSpriteImageAlpha() {
        return spriteImageAlpha;
    }
    public void setSpriteImageAlpha(float _spriteImageAlpha_) {
        spriteImageAlpha = _spriteImageAlpha_;
    }
    public int getSpriteImageExpandRate() {
        return spriteImageExpandRate;
    }
    public void setSpriteImageExpandRate(int _spriteImageExpandRate_) {
        spriteImageExpandRate = _spriteImageExpandRate_;
    }
    public boolean isSpriteImageDoFade() {
        return spriteImageDoFade;
    }
    public void setSpriteImageDoFade(boolean _spriteImageDoFade_) {
        spriteImageDoFade = _spriteImageDoFade_;
    }
    public int getSpriteImageDoFadeDelay() {
        return spriteImageDoFadeDelay;
    }
    public void setSpriteImageDoFadeDelay(int _spriteImageDoFadeDelay_) {
        spriteImageDoFadeDelay = _spriteImageDoFadeDelay_;
    }
    public int getSpriteImageDoFadeDelayWhenCreated() {
        return spriteImageDoFadeDelayWhenCreated;
    }
    public void setSpriteImageDoFadeDelayWhenCreated(int _spriteImageDoFadeDelayWhenCreated) {
        spriteImageDoFadeDelayWhenCreated = _spriteImageDoFadeDelayWhenCreated;
    }
    public float getSpriteImageAlphaMinimum() {
        return spriteImageAlphaMinimum;
    }
    public void setSpriteImageAlphaMinimum(float _spriteImageAlphaMinimum_) {
        spriteImageAlphaMinimum = _spriteImageAlphaMinimum_;
    }
    public int getSpriteImageRotation() {
        return spriteImageRotation;
    }
    public void setSpriteImageRotation(int _spriteImageRotation_) {
        spriteImageRotation = _spriteImageRotation_;
    }
    public int getSpriteImageFrames() {
        return spriteImageFrames;
    }
    public void setSpriteImageFrames(int _spriteImageFrames_) {
        spriteImageFrames = _spriteImageFrames_;
    }
    public int getSpriteImageFrameIncDelay() {
        return spriteImageFrameIncDelay;
    }
    public void setSpriteImageFrameIncDelay(int _spriteImageFrameIncDelay_) {
        spriteImageFrameIncDelay = _spriteImageFrameIncDelay_;
    }
    public boolean isSpriteImageFrameDoDecrement() {
        return spriteImageFrameDoDecrement;
    }
    public void setSpriteImageFrameDoDecrement(boolean _spriteImageFrameDoDecrement_) {
        spriteImageFrameDoDecrement = _spriteImageFrameDoDecrement_;
    }
    public int getEntityDirectionPathCount() {
        return entityDirectionPathCount;
    }
    public void setEntityDirectionPathCount(int _entityDirectionPathCount_) {
        entityDirectionPathCount = _entityDirectionPathCount_;
    }
    public int getEntityDirectionPathIndex() {
        return entityDirectionPathIndex;
    }
    public void setEntityDirectionPathIndex(int _entityDirectionPathIndex_) {
        entityDirectionPathIndex = _entityDirectionPathIndex_;
    }
    public int getEntityDirectionPathIndexDelay() {
        return entityDirectionPathIndexDelay;
    }
    public void setEntityDirectionPathIndexDelay(int _entityDirectionPathIndexDelay_) {
        entityDirectionPathIndexDelay = _entityDirectionPathIndexDelay_;
    }
    public int getEntityDirectionPathIndexDelayCount() {
        return entityDirectionPathIndexDelayCount;
    }
    public void setEntityDirectionPathIndexDelayCount(int _entityDirectionPathIndexDelayCount_) {
        entityDirectionPathIndexDelayCount = _entityDirectionPathIndexDelayCount_;
    }
    public boolean isEntityDirectionPathIndexDirection() {
        return entityDirectionPathIndexDirection;
    }
    public void setEntityDirectionPathIndexDirection(boolean _entityDirectionPathIndexDirection_) {
        entityDirectionPathIndexDirection = _entityDirectionPathIndexDirection_;
    }
    public QRect getEntityRectOldLocation() {
        return entityRectOldLocation;
    }
    public void setEntityRectOldLocation(QRect _entityRectOldLocation_) {
        // This follows the same release-then-replace rule as setEntityRect. The argument must not
        // be the rectangle already stored in entityRectOldLocation.
        if (entityRectOldLocation != null) {QRect.release(entityRectOldLocation);}
        entityRectOldLocation = _entityRectOldLocation_;
    }
    public int getEntityOldDirection() {
        return entityOldDirection;
    }
    public void setEntityOldDirection(int _entityOldDirection_) {
        entityOldDirection = _entityOldDirection_;
    }
    public int getEntityStuckCount() {
        return entityStuckCount;
    }
    public void setEntityStuckCount(int _entityStuckCount_) {
        entityStuckCount = _entityStuckCount_;
    }
    public int getEntityStuckTries() {
        return entityStuckTries;
    }
    public void setEntityStuckTries(int _entityStuckTries_) {
        entityStuckTries = _entityStuckTries_;
    }
    public int getEntityLastImpactDirection() {
        return entityLastImpactDirection;
    }
    public void setEntityLastImpactDirection(int _entityLastImpactDirection_) {
        entityLastImpactDirection = _entityLastImpactDirection_;
    }
    public abstract void reverseDirection();
    public int getEntitySpeedToAdjustTo() {
        return entitySpeedToAdjustTo;
    }
    /**
     * Stores the target speed percent as given. It does not touch the delay or the delay count.
     */
    public void setEntitySpeedToAdjustTo(int _entitySpeedToAdjustTo_) {
        entitySpeedToAdjustTo = _entitySpeedToAdjustTo_;
    }
    /**
     * This differs from setEntitySpeedToAdjustTo. It takes the percent together with the delay
     * before the change applies, and it is abstract, so what it does with them is left to each
     * subclass.
     */
    public abstract void setSpeedToAdjustTo(int _speed, int _delay);
    public int getEntitySpeedToAdjustToDelay() {
        return entitySpeedToAdjustToDelay;
    }
    public void setEntitySpeedToAdjustToDelay(int _entitySpeedToAdjustToDelay_) {
        entitySpeedToAdjustToDelay = _entitySpeedToAdjustToDelay_;
    }
    public int getEntitySpeedToAdjustToDelayCount() {
        return entitySpeedToAdjustToDelayCount;
    }
    public void setEntitySpeedToAdjustToDelayCount(int _entitySpeedToAdjustToDelayCount_) {
        entitySpeedToAdjustToDelayCount = _entitySpeedToAdjustToDelayCount_;
    }
    public abstract QRect locationOfRectPlacementFromCenter(int _width_, int _height_);
    public abstract QPoint locationOfCenter();
    public abstract QPoint locationOfPlacementFromCenter(int _width_, int _height_);
    public abstract QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed);

    public abstract QRect getLocationOnMove();

    /**
     * This abstract method is package-private, so only subclasses inside com.peldavo.dqq can
     * implement it. A concrete entity in any other package cannot compile.
     */
    abstract boolean checkMoveEntityAnywayWithImpactedEntity(Entity _impactedEntity);

    /**
     * lets certain entities display themselves when another entity is struck by an
     * external entity
     */
    public abstract void prepareEntity();

    public abstract void render();
    public abstract boolean isRendered();

    public abstract void move();

    public abstract void impactWithRect(QRect _location_, Entity _entity);

    public abstract void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact);

    public abstract void stuckWithIsFinalTry(boolean _isFinalTry);

    public abstract void adjustHealth(int _by);

    public abstract void adjustHealthToZero();

    public abstract void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points);

    /**
     * This is also package-private, so the same package restriction applies to implementers.
     */
    abstract String print();
    /**
     * This returns an Entity rather than void, so callers should use the returned reference
     * instead of assuming the receiver was reset in place.
     */
    public abstract Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars);
    public abstract Entity cloneEntity();
    
    public abstract float getEntityWidth();
    public abstract float getEntityHeight();
    public abstract float getEntityX();
    public abstract float getEntityY();
    public abstract void setEntityWidth(float _width);
    public abstract void setEntityHeight(float _height);
    public abstract void setEntityX(float _x);
    public abstract void setEntityY(float _y);
    public abstract void setEntityXY(float _x, float _y); 
}
// ********************************* END CLASS ENTITY *********************************
/* Notes
 *
 * Note-5 (where)
 *
 * Call this method to set the live-time for entities that are rendered using a specific
 * OpenGL coordinate board.
 *
 */
