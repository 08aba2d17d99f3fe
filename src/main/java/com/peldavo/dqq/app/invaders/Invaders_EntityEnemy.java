/*
 * Enemy entity for the invaders board, driven once per tick through move. Each move records the
 * prior position, holds the heading at 270 while above a row with no path running, counts down to
 * a shot, and detects being stuck. A stuck enemy retries random headings and finally destroys
 * itself. Move can also reflect the heading at the playing-area edges and re-aim at random. The
 * extra state is zeroed by reinitialize and round-tripped through a string property map. Render
 * draws a fading health bar while recently shot, and destruction for points may spawn a powerup.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Defines;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Invaders_EntityEnemy extends Invaders_Entity {

    // Delay
    public static final int INVADERS_ENTITY_ENEMY_SHOOT_DELAY_DEFAULT = 100;

    // Stuck
    public static final int INVADERS_ENTITY_ENEMY_STUCK_DELAY = 6;
    /**
     * A tick counts as stuck when speed is positive and the integer position did not change. When
     * stuckCount passes 6, on the 7th stuck tick, a random heading is tried and the count
     * restarts. The 11th such try destroys the enemy, so that happens after 77 unbroken stuck
     * ticks.
     */
    public static final int INVADERS_ENTITY_ENEMY_STUCK_TRIES = 10;

    /**
     * The full bar and the two end caps are computed once in the constructor. The middle texture
     * coordinates are rebuilt in every render, because their width follows current health.
     */
    private float[] healthImageTextCoord = new float[8];
    private float[] healthImageStartTextCoord = new float[8];
    private float[] healthImageMidTextCoord = new float[8];
    private float[] healthImageEndTextCoord = new float[8];

    /**
     * The position at the start of move, truncated to int. It is compared with the position after
     * super.move to detect being stuck.
     */
    protected int oldX;
    protected int oldY;

    /**
     * stuckCount counts consecutive unmoved ticks, and stuckTries counts random redirections since
     * the enemy last moved.
     */
    protected int stuckCount;
    protected int stuckTries;

    /**
     * shootDelay is the shot period in move ticks, and zero disables shooting. shootDelayCount
     * counts down to the next shot.
     */
    protected int shootDelay;
    protected int shootDelayCount;

    /**
     * A positive randomMovesChance of N gives a 1-in-N chance per move of a random heading, and
     * zero disables it.
     */
    protected int randomMovesChance;
    protected boolean attemptToStayOnBoard;

    /**
     * powerupType becomes the subtype of the spawned powerup, with a 1-in-powerupTypeChance chance
     * per scoring destruction; a chance of zero never spawns one.
     */
    protected int powerupType;
    protected int powerupTypeChance;

    public Invaders_EntityEnemy(EntityFactory _entityFactory, BoardController _boardController,
            int _entityType, int _entityInteractive, QRect _entityRect, int _entityDirection,
            String _entityDirectionPath, int _entitySpeed, int _entitySubType, int _entityCategory,
            boolean _entityToWin, boolean _entityToLive, int _entityRectImageBufferWidth,
            int _entityRectImageBufferHeight, int _entityTimeToLive, int _entityTimeToLiveWarning,
            int _entityBoardEdgeDestroyX, int _entityBoardEdgeDestroyY, int _entityIndicateStuckDelay,
            int _entityIndicateStuckTries, int _entityColor, boolean _spriteImageDoDisplay,
            int _spriteImageWidth, int _spriteImageHeight, int _spriteImageLocationX, int _spriteImageLocationY,
            boolean _spriteImageHasAlpha, float _spriteImageAlpha, int _spriteImageExpandRate,
            boolean _spriteImageDoFade, int _spriteImageDoFadeDelay, float _spriteImageAlphaMinimum,
            int _spriteImageRotation, int _spriteImageFrames, int _spriteImageFrameIncDelay,
            boolean _spriteImageFrameDoDecrement, int _pointsForNoHealth, boolean _pointsForNoHealthDoShow,
            int _pointsForImpactMainEntity, int _health, int _healthMax, int _healthRejuvenateAmount,
            int _healthRejuvenateDelay, int _healthImpactToMainEntity,
            int _shootDelay) {
        super(_entityFactory, _boardController, _entityType, _entityInteractive, _entityRect, _entityDirection,
                _entityDirectionPath, _entitySpeed, _entitySubType, _entityCategory, _entityToWin, _entityToLive,
                _entityRectImageBufferWidth, _entityRectImageBufferHeight, _entityTimeToLive,
                _entityTimeToLiveWarning, _entityBoardEdgeDestroyX, _entityBoardEdgeDestroyY,
                _entityIndicateStuckDelay, _entityIndicateStuckTries, _entityColor,
                _spriteImageDoDisplay, _spriteImageWidth, _spriteImageHeight, _spriteImageLocationX,
                _spriteImageLocationY, _spriteImageHasAlpha, _spriteImageAlpha, _spriteImageExpandRate,
                _spriteImageDoFade, _spriteImageDoFadeDelay, _spriteImageAlphaMinimum, _spriteImageRotation,
                _spriteImageFrames, _spriteImageFrameIncDelay, _spriteImageFrameDoDecrement, _pointsForNoHealth,
                _pointsForNoHealthDoShow, _pointsForImpactMainEntity, _health, _healthMax,
                _healthRejuvenateAmount, _healthRejuvenateDelay, _healthImpactToMainEntity);
        setShootDelay(_shootDelay);
        // The countdown starts full, so the first shot comes only after a whole period. For
        // example, with a delay of 100 the first shot fires on the 100th move.
        setShootDelayCount(_shootDelay);
        // The 28-by-6 background region and the 3-by-6 cap regions match the sizes drawn in
        // render. The middle region starts at x 203, just after the start cap.
        float healthImageTextDim = boardController.getTextureDimensionWithConfiguredType(5);
        boardController.populateTextureCoord(healthImageTextCoord, healthImageTextDim, QRect.use(200,
                758, 28, 6));
        boardController.populateTextureCoord(healthImageStartTextCoord, healthImageTextDim, QRect.use(200,
                752, 3, 6));
        boardController.populateTextureCoord(healthImageEndTextCoord, healthImageTextDim, QRect.use(225,
                752, 3, 6));
    }

    public int getOldX() {
        return oldX;
    }

    public void setOldX(int oldX) {
        this.oldX = oldX;
    }

    public int getOldY() {
        return oldY;
    }

    public void setOldY(int oldY) {
        this.oldY = oldY;
    }

    public int getStuckCount() {
        return stuckCount;
    }

    public void setStuckCount(int stuckCount) {
        this.stuckCount = stuckCount;
    }

    public int getStuckTries() {
        return stuckTries;
    }

    public void setStuckTries(int stuckTries) {
        this.stuckTries = stuckTries;
    }

    public int getShootDelay() {
        return shootDelay;
    }

    public void setShootDelay(int shootDelay) {
        this.shootDelay = shootDelay;
    }

    public int getShootDelayCount() {
        return shootDelayCount;
    }

    public void setShootDelayCount(int shootDelayCount) {
        this.shootDelayCount = shootDelayCount;
    }

    public int getRandomMovesChance() {
        return randomMovesChance;
    }

    public void setRandomMovesChance(int randomMovesChance) {
        this.randomMovesChance = randomMovesChance;
    }

    public boolean isAttemptToStayOnBoard() {
        return attemptToStayOnBoard;
    }

    public void setAttemptToStayOnBoard(boolean attemptToStayOnBoard) {
        this.attemptToStayOnBoard = attemptToStayOnBoard;
    }

    public int getPowerupType() {
        return powerupType;
    }

    public void setPowerupType(int powerupType) {
        this.powerupType = powerupType;
    }

    public int getPowerupTypeChance() {
        return powerupTypeChance;
    }

    public void setPowerupTypeChance(int powerupTypeChance) {
        this.powerupTypeChance = powerupTypeChance;
    }

    // Entity

    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
        // The super call may return null, in which case nothing is reset. Because shootDelay is
        // zeroed here, a reused enemy does not shoot until a delay is set again.
        Invaders_EntityEnemy self = (Invaders_EntityEnemy)super.reinitialize(_entityFactory, _boardController, _vars);
        if (self != null) {
            self.setOldX(0);
            self.setOldY(0);
            self.setStuckCount(0);
            self.setStuckTries(0);
            self.setShootDelay(0);
            self.setShootDelayCount(0);
            self.setRandomMovesChance(0);
            self.setAttemptToStayOnBoard(false);
            self.setPowerupType(0);
            self.setPowerupTypeChance(0);
        }
        return self;
    }

    // Serialization

    @Override
    public void serializeWithProperties(Map<String, String> _properties) {
        // Every value is stored as a decimal string, and the boolean is stored as 1 or 0 so
        // deserialization can parse it as an int.
        super.serializeWithProperties(_properties);
        _properties.put("shootDelay", String.valueOf(getShootDelay()));
        _properties.put("shootDelayCount", String.valueOf(getShootDelayCount()));
        _properties.put("oldX", String.valueOf(getOldX()));
        _properties.put("oldY", String.valueOf(getOldY()));
        _properties.put("stuckCount", String.valueOf(getStuckCount()));
        _properties.put("stuckTries", String.valueOf(getStuckTries()));
        _properties.put("randomMovesChance", String.valueOf(getRandomMovesChance()));
        _properties.put("attemptToStayOnBoard", String.valueOf(isAttemptToStayOnBoard()? 1: 0));
        _properties.put("powerupType", String.valueOf(getPowerupType()));
        _properties.put("powerupTypeChance", String.valueOf(getPowerupTypeChance()));
    }

    @Override
    public void deserializeWithProperties(Map<String, String> _properties) {
        super.deserializeWithProperties(_properties);
        // A missing key leaves the current value unchanged, while a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        String obj = _properties.get("shootDelay");
        if (obj != null) {
            setShootDelay(Integer.parseInt(obj));
        }
        obj = _properties.get("shootDelayCount");
        if (obj != null) {
            setShootDelayCount(Integer.parseInt(obj));
        }
        obj = _properties.get("oldX");
        if (obj != null) {
            setOldX(Integer.parseInt(obj));
        }
        obj = _properties.get("oldY");
        if (obj != null) {
            setOldY(Integer.parseInt(obj));
        }
        obj = _properties.get("stuckCount");
        if (obj != null) {
            setStuckCount(Integer.parseInt(obj));
        }
        obj = _properties.get("stuckTries");
        if (obj != null) {
            setStuckTries(Integer.parseInt(obj));
        }
        obj = _properties.get("randomMovesChance");
        if (obj != null) {
            setRandomMovesChance(Integer.parseInt(obj));
        }
        obj = _properties.get("attemptToStayOnBoard");
        if (obj != null) {
            // Only the exact value 1 restores true; any other integer restores false.
            setAttemptToStayOnBoard(Integer.parseInt(obj) == 1);
        }
        obj = _properties.get("powerupType");
        if (obj != null) {
            setPowerupType(Integer.parseInt(obj));
        }
        obj = _properties.get("powerupTypeChance");
        if (obj != null) {
            setPowerupTypeChance(Integer.parseInt(obj));
        }
    }

    // Enemy

    /**
     * Whether this enemy lies within the visible board area.
     */
    public boolean isBulletShowOnBoard() {
        // Subtracting the width from the left bound counts a partly visible rectangle. For width
        // 20, x of 185 passes because 185 > 180, while any x of 520 or more fails. Only the top
        // bound of y is tested.
        return entityRect.x > 200.0f-entityRect.width && entityRect.x < 520.0f && entityRect.y > 200.0f;
    }

    /**
     * Brings a degree value by one turn into the range 0..359.
     */
    public int normalizeWithDegree(int _degree) {
        // Only one turn is added or removed. So -90 becomes 270 and 360 becomes 0, but -400 only
        // reaches -40 and stays out of range.
        int d = _degree;
        if (d < 0) {
            d += 360;
        }
        if (d >= 360) {
            d -= 360;
        }
        return d;
    }

    public void move() {
        // The position must be captured before super.move, or the stuck test below would compare
        // the new position with itself.
        this.oldX = (int)entityRect.x;
        this.oldY = (int)entityRect.y;
        // Above y 230, with no direction path under way, the heading is forced to 270 before this
        // tick's move.
        if (entityRect.y < 230.0f && entityDirectionPathCount == 0) {
            entityDirection = 270;
        }
        super.move();

        // Shooting
        if (shootDelay > 0 && --shootDelayCount <= 0) {
            shootDelayCount = shootDelay;
            shoot();
        }

        // Simple stuck test
        if (entitySpeed <= 0 || oldX != (int)entityRect.x || oldY != (int)entityRect.y) {
            if (!isEntityFroozen()) {
                stuckCount = 0;
                stuckTries = 0;
            }
        } else if (++stuckCount > INVADERS_ENTITY_ENEMY_STUCK_DELAY) {
            stuckTries++;
            if (stuckTries > INVADERS_ENTITY_ENEMY_STUCK_TRIES) {
                destroyEntityWithExplode(true, false, -1, 0);
            } else {
                entityDirection = QDirection.getAngleRandom();
                stuckCount = 0;
            }
        }

        // The heading is captured after the stuck handling, so a random re-aim happens only when
        // no edge reflection changed it this tick.
        int oldDirection = entityDirection;
        // While this is moving past an edge of the playing space, reflect
        // its direction to stay within the playing space.
        if (attemptToStayOnBoard) {
            // The rectangle's centre is tested against x 200 to 520 and y 200 to 600. The else-if
            // chain reflects at most one axis per tick.
            int halfWidth = (int)entityRect.width / 2;
            int halfHeight = (int)entityRect.height / 2;
            if (QDirection.isMovingWest(entityDirection) && entityRect.x + halfWidth < 200) {
                entityDirection = QDirection.reflectOnXAxisWithDirection(entityDirection);
            } else if (QDirection.isMovingEast(entityDirection) && entityRect.x + halfWidth > 520) {
                entityDirection = QDirection.reflectOnXAxisWithDirection(entityDirection);
            } else if (QDirection.isMovingSouth(entityDirection) && entityRect.y + halfHeight < 200) {
                entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
            } else if (QDirection.isMovingNorth(entityDirection) && entityRect.y + halfHeight > 600) {
                entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
            }
        }

        // nextInt(N) == 0 gives a 1-in-N chance. For example, 50 re-aims on about 2% of the moves
        // that kept their heading.
        if (randomMovesChance > 0 && oldDirection == entityDirection) {
            if (random.nextInt(randomMovesChance) == 0) {
                entityDirection = QDirection.getAngleRandom();
            }
        }
    }

    /**
     * Has no effect at this level; move calls it once per elapsed shoot period.
     */
    public void shoot() {
    }

    public void shotWithCraftBulletEntity(Invaders_Entity _bulletEntity, int _sideHit) {
        super.shotWithCraftBulletEntity(_bulletEntity, _sideHit);
        // The bullet is cast to Invaders_EntityCraftBullet, so any other entity type here throws
        // ClassCastException. Health changes by the bullet's impact value, and sound 103 plays.
        adjustHealth(((Invaders_EntityCraftBullet)_bulletEntity).getHealthImpactToEnemy());
        boardController.playSoundWithId(103);
    }

    /**
     * Reverses direction on the first impact with a craft or the main entity.
     */
    public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
        // The heading reverses only on a first impact between two live entities, where the other
        // has category 4 or type 11. The super call runs in every case.
        if (_firstImpact && !_entity.isEntityIsDestroyed() && !isEntityIsDestroyed() && (_entity.getEntityCategory() == 4 || _entity.getEntityType() == 11)) {
            reverseDirection();
        }
        super.impactWithEntity(_entity, _sideHit, _originator, _firstImpact);
    }

    /**
     * Drops a powerup by chance when destroyed for points.
     */
    public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
        // A powerup is only possible when points are positive. The stuck self-destruct in move
        // passes 0 points, so it never drops one.
        if (_points > 0 && powerupTypeChance > 0 && random.nextInt(powerupTypeChance) == 0) {
            Invaders_Entity powerup = (Invaders_Entity)entityFactory.createWithEntityType(13);
            if (powerup != null) {
                // The powerup is centred on this enemy and added before the enemy's own
                // destruction runs. A null from the factory skips it.
                powerup.setEntityRect(locationOfRectPlacementFromCenter((int)powerup.getEntityWidth(), (int)powerup.getEntityHeight()));
                powerup.setEntitySubType(powerupType);
                boardController.addEntity(powerup);
            }
        }
        super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
    }

    public void generateExplosionWithForced(boolean _forced) {
        // One of two explosion sounds, 104 or 105, is chosen with equal chance.
        if (random.nextInt(2) == 0) {
            boardController.playSoundWithId(104);
        } else {
            boardController.playSoundWithId(105);
        }
        super.generateExplosionWithForced(_forced);
    }

    public void render() {
        super.render();

        // Health bar while recently shot
        float alpha = 0.99f;
        // A bar is shown only while the shot countdown is positive. Below 37 it fades as count /
        // 40, so 20 gives 0.5; otherwise alpha stays 0.99.
        if (lastShotByBulletCountdown > 0) {
            if (lastShotByBulletCountdown < 37) {
                alpha = lastShotByBulletCountdown / 40.0f;
            }

            // The 28-wide bar is centred over the entity and drawn 8 units above its top, with
            // both axes shifted by the board offsets.
            int _x = (int)entityRect.x + ((int)entityRect.width-28)/2;
            int _y = Defines.BOARD_SHIFT_RENDER_Y((int)entityRect.y-8, boardOffsetY);
            boardController.draw2DImageWithRect(QRect.take(Defines.BOARD_SHIFT_RENDER_X(_x, boardOffsetX), _y, 28, 6),
                    healthImageTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
            if (health > 0) {
                // The float cast avoids integer division. Health 15 of 30 gives 11 pixels, and
                // full health gives 3 + 22 + 3 = 28, which fills the background exactly.
                int shieldImageLengthToShow = (int)((float)health / healthMax * 22.0f);
                boardController.draw2DImageWithRect(QRect.take(Defines.BOARD_SHIFT_RENDER_X(_x, boardOffsetX), _y, 3, 6),
                        healthImageStartTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
                // The texture width is the fill length, so the middle strip shows only as much of
                // the region as it covers on screen.
                boardController.populateTextureCoord(healthImageMidTextCoord, boardController.getTextureDimensionWithConfiguredType(5),
                        QRect.use(203, 752, shieldImageLengthToShow, 6));
                boardController.draw2DImageWithRect(QRect.take(Defines.BOARD_SHIFT_RENDER_X(_x+3, boardOffsetX), _y, shieldImageLengthToShow, 6),
                        healthImageMidTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
                // The end cap sits directly after the middle strip, so it follows the fill edge as
                // health drops.
                boardController.draw2DImageWithRect(QRect.take(Defines.BOARD_SHIFT_RENDER_X(_x+3+shieldImageLengthToShow, boardOffsetX), _y, 3, 6),
                        healthImageEndTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
            }
        }
    }
}
