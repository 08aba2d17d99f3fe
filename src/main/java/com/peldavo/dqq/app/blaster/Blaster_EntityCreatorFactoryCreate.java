/*
 * Builds the entity creator for each Blaster creator type number 0 to 8, and tunes four of those
 * types with private subclasses. create picks a class by type, then sets the creator's size, its
 * display and alpha flags, and its source rectangle in the sprite image from the constant groups
 * above it. The particle creator turns each generation into a particle burst and yields no entity.
 * The cannon ball, gun and laser creators each lay one wall entity over their own area when
 * deserialized, and keep a serialized flag so this happens only once. After a successful
 * generation they play a sound and spawn particles, and the gun and laser also draw a one-frame
 * downward recoil.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityCreator;
import com.peldavo.dqq.EntityCreatorFactoryCreate;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

/**
 * Holds no fields, so every create call builds a fresh creator and one instance can serve all
 * types.
 */
public class Blaster_EntityCreatorFactoryCreate implements EntityCreatorFactoryCreate 
{
	/**
	 * Each group gives a sprite's source rectangle in the image (X, Y, width, height) and the
	 * creator's board size, which copies the sprite size, so editing a SPRITE_WIDTH or
	 * SPRITE_HEIGHT also resizes the creator.
	 */
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_WIDTH						= 56;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_HEIGHT						= 26;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_X							= 100;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_Y							= 270;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICK_WIDTH								= ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_WIDTH;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICK_HEIGHT								= ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_HEIGHT;
	
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_WIDTH						= 36;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_HEIGHT						= 36;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_X							= 494;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_Y							= 280;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMY_WIDTH								= ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_WIDTH;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMY_HEIGHT								= ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_HEIGHT;
	
	public static final int ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_WIDTH					= 10;
	public static final int ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_HEIGHT					= 10;
	public static final int ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_X						= 918;
	public static final int ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_Y						= 892;
	public static final int ENTITYCREATOR_TYPE_BLASTER_PARTICLE_WIDTH							= ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_WIDTH;
	public static final int ENTITYCREATOR_TYPE_BLASTER_PARTICLE_HEIGHT							= ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_HEIGHT;
	
	public static final int ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_WIDTH					= 18;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_HEIGHT					= 34;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_X						= 324;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_Y						= 990;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_WIDTH							= ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_WIDTH;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_HEIGHT						= ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_HEIGHT;
	
	/**
	 * Capsule and brick share row Y 270: the capsule covers X 54 to 99 (54 + 46 = 100) and the
	 * brick starts at X 100, so the two sprites sit side by side.
	 */
	public static final int ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_WIDTH						= 46;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_HEIGHT					= 22;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_X							= 54;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_Y							= 270;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CAPSULE_WIDTH							= ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_WIDTH;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CAPSULE_HEIGHT							= ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_HEIGHT;
	
	public static final int ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_WIDTH						= 46;
	public static final int ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_HEIGHT					= 46;
	public static final int ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_X							= 928;
	public static final int ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_Y							= 856;
	public static final int ENTITYCREATOR_TYPE_BLASTER_POWERUP_WIDTH							= ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_WIDTH;
	public static final int ENTITYCREATOR_TYPE_BLASTER_POWERUP_HEIGHT							= ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_HEIGHT;
	
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_WIDTH					= 18;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_HEIGHT					= 32;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_X						= 542;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_Y						= 832;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_WIDTH							= ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_WIDTH;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_HEIGHT							= ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_HEIGHT;
	
	/**
	 * Gun and laser sprites share X 742 and a 20 by 43 size; only Y differs (833 against 790), and
	 * 833 - 790 = 43, so the laser cell sits directly above the gun cell.
	 */
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_WIDTH					= 20;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_HEIGHT					= 43;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_X						= 742;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_Y						= 833;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_WIDTH							= ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_WIDTH;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_HEIGHT							= ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_HEIGHT;
	
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_WIDTH					= 20;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_HEIGHT					= 43;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_X						= 742;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_Y						= 790;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_WIDTH							= ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_WIDTH;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_HEIGHT						= ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_HEIGHT;
	
	@Override
	public EntityCreator create(EntityFactory eFactory, BoardController bController, int entityCreatorType, String entityCreatorId) 
	{
		// Stays null for any type number outside 0 to 8, and that null is what the caller
		// receives.
		EntityCreator ec = null;
		switch (entityCreatorType) 
		{
			case 0:
			{
				ec = new EntityCreator(eFactory,bController,entityCreatorType,entityCreatorId);
				ec.setEntityCreatorWidth(ENTITYCREATOR_TYPE_BLASTER_BRICK_WIDTH);
				ec.setEntityCreatorHeight(ENTITYCREATOR_TYPE_BLASTER_BRICK_HEIGHT);
				ec.setEntityCreatorImageDoDisplay(true);
				// Alpha is on only for cannon ball, gun and laser (cases 3, 6 and 7); every other
				// case turns it off.
				ec.setEntityCreatorImageHasAlpha(false);
				ec.setEntityCreatorImageRect(QRect.take(ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_X,ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_Y,ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_WIDTH,ENTITYCREATOR_TYPE_BLASTER_BRICK_SPRITE_HEIGHT));//Brick
			}
			break;
			
			case 1:
			{
				ec = new EntityCreator(eFactory,bController,entityCreatorType,entityCreatorId);
				ec.setEntityCreatorWidth(ENTITYCREATOR_TYPE_BLASTER_ENEMY_WIDTH);
				ec.setEntityCreatorHeight(ENTITYCREATOR_TYPE_BLASTER_ENEMY_HEIGHT);
				ec.setEntityCreatorImageDoDisplay(true);
				ec.setEntityCreatorImageHasAlpha(false);
				ec.setEntityCreatorImageRect(QRect.take(ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_X,ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_Y,ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_WIDTH,ENTITYCREATOR_TYPE_BLASTER_ENEMY_SPRITE_HEIGHT));//Enemy
			}
			break;
			
			case 2:
			{
				// Uses the particle subclass, whose generation emits a burst and returns no
				// entity.
				ec = new Blaster_ParticleEntityCreatorEntityCreator(eFactory,bController,entityCreatorType,entityCreatorId);
				ec.setEntityCreatorWidth(ENTITYCREATOR_TYPE_BLASTER_PARTICLE_WIDTH);
				ec.setEntityCreatorHeight(ENTITYCREATOR_TYPE_BLASTER_PARTICLE_HEIGHT);
				ec.setEntityCreatorImageDoDisplay(true);
				ec.setEntityCreatorImageHasAlpha(false);
				ec.setEntityCreatorImageRect(QRect.take(ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_X,ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_Y,ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_WIDTH,ENTITYCREATOR_TYPE_BLASTER_PARTICLE_SPRITE_HEIGHT));//Particle
			}
			break;
			
			case 3:
			{
				// Uses the cannon ball subclass, which adds the wall-on-load, location and
				// firing-effect behaviour.
				ec = new Blaster_CannonBallEntityCreatorEntityCreator(eFactory,bController,entityCreatorType,entityCreatorId);
				ec.setEntityCreatorWidth(ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_WIDTH);
				ec.setEntityCreatorHeight(ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_HEIGHT);
				ec.setEntityCreatorImageDoDisplay(true);
				ec.setEntityCreatorImageHasAlpha(true);
				ec.setEntityCreatorImageRect(QRect.take(ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_X,ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_Y,ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_WIDTH,ENTITYCREATOR_TYPE_BLASTER_CANNONBALL_SPRITE_HEIGHT));//CannonBall
			}
			break;
			
			case 4:
			{
				ec = new EntityCreator(eFactory,bController,entityCreatorType,entityCreatorId);
				ec.setEntityCreatorWidth(ENTITYCREATOR_TYPE_BLASTER_CAPSULE_WIDTH);
				ec.setEntityCreatorHeight(ENTITYCREATOR_TYPE_BLASTER_CAPSULE_HEIGHT);
				ec.setEntityCreatorImageDoDisplay(true);
				ec.setEntityCreatorImageHasAlpha(false);
				ec.setEntityCreatorImageRect(QRect.take(ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_X,ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_Y,ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_WIDTH,ENTITYCREATOR_TYPE_BLASTER_CAPSULE_SPRITE_HEIGHT));//Capsule
			}
			break;
			
			case 5:
			{
				ec = new EntityCreator(eFactory,bController,entityCreatorType,entityCreatorId);
				ec.setEntityCreatorWidth(ENTITYCREATOR_TYPE_BLASTER_POWERUP_WIDTH);
				ec.setEntityCreatorHeight(ENTITYCREATOR_TYPE_BLASTER_POWERUP_HEIGHT);
				ec.setEntityCreatorImageDoDisplay(true);
				ec.setEntityCreatorImageHasAlpha(false);
				ec.setEntityCreatorImageRect(QRect.take(ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_X,ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_Y,ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_WIDTH,ENTITYCREATOR_TYPE_BLASTER_POWERUP_SPRITE_HEIGHT));//Powerup
			}
			break;
			
			case 6:
			{
				// Uses the gun subclass; type 6 maps to the ENEMYGUN constants, not to BRICKBOMB,
				// whose group is declared before them.
				ec = new Blaster_EnemyGunEntityCreatorEntityCreator(eFactory,bController,entityCreatorType,entityCreatorId);
				ec.setEntityCreatorWidth(ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_WIDTH);
				ec.setEntityCreatorHeight(ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_HEIGHT);
				ec.setEntityCreatorImageDoDisplay(true);
				ec.setEntityCreatorImageHasAlpha(true);
				ec.setEntityCreatorImageRect(QRect.take(ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_X,ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_Y,ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_WIDTH,ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN_SPRITE_HEIGHT));//Enemy Gun
			}
			break;
			
			case 7:
			{
				// Uses the laser subclass, whose generated entity is stretched into a vertical
				// beam.
				ec = new Blaster_EnemyLaserEntityCreatorEntityCreator(eFactory,bController,entityCreatorType,entityCreatorId);
				ec.setEntityCreatorWidth(ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_WIDTH);
				ec.setEntityCreatorHeight(ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_HEIGHT);
				ec.setEntityCreatorImageDoDisplay(true);
				ec.setEntityCreatorImageHasAlpha(true);
				ec.setEntityCreatorImageRect(QRect.take(ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_X,ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_Y,ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_WIDTH,ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER_SPRITE_HEIGHT));//Enemy Laser
			}
			break;
			
			case 8:
			{
				// Brick bomb is type 8 and uses the plain creator with its own constant group.
				ec = new EntityCreator(eFactory,bController,entityCreatorType,entityCreatorId);
				ec.setEntityCreatorWidth(ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_WIDTH);
				ec.setEntityCreatorHeight(ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_HEIGHT);
				ec.setEntityCreatorImageDoDisplay(true);
				ec.setEntityCreatorImageHasAlpha(false);
				ec.setEntityCreatorImageRect(QRect.take(ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_X,ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_Y,ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_WIDTH,ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB_SPRITE_HEIGHT));//Brick Bomb
			}
			break;
		}
		return ec;
	}
	
	private class Blaster_ParticleEntityCreatorEntityCreator extends EntityCreator
	{
		public Blaster_ParticleEntityCreatorEntityCreator(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) 
		{
			super(entityFactory, boardController, entityCreatorType, entityCreatorId);
		}
		
		@Override
		public Entity generateEntityWithForced(boolean forced)
		{
			int direction;
			// A non-numeric attribute value makes Integer.parseInt throw NumberFormatException;
			// the same holds for speed and colour below.
			if (entityCreatorAttributes.containsKey("entityDirection"))
			{
				direction			= Integer.parseInt(entityCreatorAttributes.get("entityDirection"));
			}
			else
			{
				// Without an "entityDirection" attribute, each generation takes a fresh random
				// direction from QDirection.
				direction			= QDirection.getNonAngleRandom();
			}
			// Speed defaults to 1 and colour to 2 when the attribute is absent.
			int speed				= 1;
			if (entityCreatorAttributes.containsKey("entitySpeed"))
			{
				speed				= Integer.parseInt(entityCreatorAttributes.get("entitySpeed"));
			}
			int color				= 2;
			if (entityCreatorAttributes.containsKey("entityColor"))
			{
				color				= Integer.parseInt(entityCreatorAttributes.get("entityColor"));
			}
			// Burst origin is offset from the creator's corner by (+5, +7); a creator at (50, 80)
			// bursts at (55, 87). The one colour value is passed for both colour parameters.
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, entityCreatorX+5, entityCreatorY+10-3, direction, color, color, speed, forced);
			return null;
		}
	}
	
	private class Blaster_CannonBallEntityCreatorEntityCreator extends EntityCreator
	{
		/**
		 * Persisted as "1" or "0" under "isWallCreated" so a reloaded board does not stack a
		 * second wall on this creator.
		 */
		private boolean		isWallCreated						= false;
		public Blaster_CannonBallEntityCreatorEntityCreator(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) 
		{
			super(entityFactory, boardController, entityCreatorType, entityCreatorId);
		}
		
		public boolean isWallCreated()
		{
			return isWallCreated;
		}

		public void setWallCreated(boolean isWallCreated) 
		{
			this.isWallCreated = isWallCreated;
		}

		@Override
		public void serializeWithProperties(Map<String,String> properties) 
		{
			super.serializeWithProperties(properties);
			properties.put("isWallCreated", String.valueOf((isWallCreated() ? 1 : 0)));
		}
		
		@Override
		public void deserializeWithProperties(Map<String,String> properties) 
		{
			super.deserializeWithProperties(properties);
			// When the key is absent the field keeps its current value, false for a new creator.
			String _isWallCreated = properties.get("isWallCreated");
			if (_isWallCreated != null)
			{
				setWallCreated(Integer.parseInt(_isWallCreated) == 1);
			}
			// No wall is added once the level is over, and none is added if one is already
			// recorded.
			if (isWallCreated() == false && boardController.isGameLevelIsOver() == false)
			{
				// Cover the creator's area with a wall entity
				int [] _entityAttributes 				= { 4 };
				// Entity type 6 is built with a single attribute value of 4; the array length is
				// passed alongside it.
				Entity e = entityFactory.createWithEntityType(6, true, _entityAttributes.length, _entityAttributes);
				// If the factory returns null the flag stays false, so the next deserialize tries
				// again.
				if (e != null)
				{
					// The wall takes the creator's own rectangle exactly, position and size.
					e.setEntityRect(QRect.take(entityCreatorX,entityCreatorY,entityCreatorWidth,entityCreatorHeight));
					boardController.addEntity(e);
					setWallCreated(true);
				}
			}
		}
		
		@Override
		public void setEntityCreatorEntityLocationRect(QRect rect)
		{
			super.setEntityCreatorEntityLocationRect(rect.set(entityCreatorX,entityCreatorY-16,16,16));
		}
		
		@Override
		public Entity generateEntityWithForced(boolean forced)
		{
			// All effects below run only when the base creator actually produced an entity.
			Entity e = super.generateEntityWithForced(forced);
			if (e != null)
			{
				// The cast throws ClassCastException if the board holds a handler of another
				// class; a null handler passes the cast and is then skipped.
				Blaster_GameActionHandler gameActionHandler = (Blaster_GameActionHandler)boardController.getGameActionHandler();
				// Wall highlights are added only when the game version is 3 or higher.
				if (gameActionHandler != null && gameActionHandler.getGameVersion() >= 3)
				{
					gameActionHandler.createWallHighlightsWithColor(0);
				}
				boardController.playSoundWithId(104);
				boardController.screenShakeWithSize(6);
				// Three bursts along the top edge: with the 18-wide sprite at x = 100 they start
				// at 100, 109 and 118, aimed at 0, 270 and 180. Only the first passes the trailing
				// true argument.
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, entityCreatorX, entityCreatorY, 0, 0, 0, 1, 3, true);
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, entityCreatorX+9, entityCreatorY+3, 270, 0, 0, 1, 3);
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, entityCreatorX+18, entityCreatorY, 180, 0, 0, 1, 3);
			}
			return e;
		}
	}
	
	private class Blaster_EnemyGunEntityCreatorEntityCreator extends EntityCreator
	{
		/**
		 * Set when a shot is fired and cleared by the next getRenderImageRect call, which is what
		 * limits the recoil to one draw.
		 */
		private boolean shiftGunY = false;
		/**
		 * Kept separately from the cannon ball's flag but stored under the same "isWallCreated"
		 * key.
		 */
		private boolean isWallCreated = false;
		public Blaster_EnemyGunEntityCreatorEntityCreator(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) 
		{
			super(entityFactory, boardController, entityCreatorType, entityCreatorId);
		}
		
		@Override
		public void serializeWithProperties(Map<String,String> properties) 
		{
			super.serializeWithProperties(properties);
			// Reads the field directly; this class has no accessor for it.
			properties.put("isWallCreated", String.valueOf((isWallCreated ? 1 : 0)));
		}
		
		@Override
		public void deserializeWithProperties(Map<String,String> properties) 
		{
			super.deserializeWithProperties(properties);
			String _isWallCreated = properties.get("isWallCreated");
			if (_isWallCreated != null)
			{
				isWallCreated = Integer.parseInt(_isWallCreated) == 1;
			}
			// A wall is added over the gun's area only if none was recorded and the level is
			// still running.
			if (isWallCreated == false && boardController.isGameLevelIsOver() == false)
			{
				// Same wall setup as the cannon ball: type 6 with one attribute, sized to the
				// creator.
				int [] _entityAttributes 				= { 4 };
				Entity e = entityFactory.createWithEntityType(6, true, _entityAttributes.length, _entityAttributes);
				if (e != null)
				{
					e.setEntityRect(QRect.take(entityCreatorX,entityCreatorY,entityCreatorWidth,entityCreatorHeight));
					boardController.addEntity(e);
					isWallCreated = true;
				}
			}
		}
		
		@Override
		public void setEntityCreatorEntityLocationRect(QRect rect)
		{
			super.setEntityCreatorEntityLocationRect(rect.set(entityCreatorX+(entityCreatorWidth/2)-2,entityCreatorY - 10, 4, 10));
		}
		
		@Override
		public Entity generateEntityWithForced(boolean forced)
		{
			Entity e = super.generateEntityWithForced(forced);
			if (e != null)
			{
				boardController.playSoundWithId(128);
				// Colour 2 and direction 270 overwrite whatever the base generation set on the
				// shot.
				e.setEntityColor(2);
				e.setEntityDirection(270);
				// The burst is centred horizontally on the gun's top edge, for example x 310 for a
				// 20-wide gun at x 300.
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, entityCreatorX+(entityCreatorWidth/2), entityCreatorY, 270, 2, 2, 1, 2, true);
				shiftGunY = true;
			}
			return e;
		}
		
	    @Override
	    public QRect getRenderImageRect() 
	    {
	        QRect rect = super.getRenderImageRect();
	        // Recoil: draw the gun shifted down for one frame after firing
	        if (shiftGunY)
	        {
	            rect.y += 3;
	            // Clearing here means only the first read after a shot is shifted; a second read
	            // in the same frame gets the unshifted rectangle.
	            shiftGunY = false;
	        }
	        return rect;
	    }
	}
	
	private class Blaster_EnemyLaserEntityCreatorEntityCreator extends EntityCreator
	{
		/**
		 * Same one-shot recoil flag as the gun, consumed by getRenderImageRect.
		 */
		private boolean shiftGunY = false;
		/**
		 * Stored under the shared "isWallCreated" key like the other two wall-laying creators.
		 */
		private boolean isWallCreated = false;
		public Blaster_EnemyLaserEntityCreatorEntityCreator(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) 
		{
			super(entityFactory, boardController, entityCreatorType, entityCreatorId);
		}
		
		@Override
		public void serializeWithProperties(Map<String,String> properties) 
		{
			super.serializeWithProperties(properties);
			properties.put("isWallCreated", String.valueOf((isWallCreated ? 1 : 0)));
		}
		
		@Override
		public void deserializeWithProperties(Map<String,String> properties) 
		{
			super.deserializeWithProperties(properties);
			String _isWallCreated = properties.get("isWallCreated");
			if (_isWallCreated != null)
			{
				isWallCreated = Integer.parseInt(_isWallCreated) == 1;
			}
			// As with the gun, a wall is added only if none was recorded and the level runs.
			if (isWallCreated == false && boardController.isGameLevelIsOver() == false)
			{
				int [] _entityAttributes 				= { 4 };
				Entity e = entityFactory.createWithEntityType(6, true, _entityAttributes.length, _entityAttributes);
				if (e != null)
				{
					e.setEntityRect(QRect.take(entityCreatorX,entityCreatorY,entityCreatorWidth,entityCreatorHeight));
					boardController.addEntity(e);
					isWallCreated = true;
				}
			}
		}
		
		@Override
		public void setEntityCreatorEntityLocationRect(QRect rect)
		{
			super.setEntityCreatorEntityLocationRect(rect.set(entityCreatorX+(entityCreatorWidth/2)-2,0, 4, entityCreatorY));
		}
		
		@Override
		public Entity generateEntityWithForced(boolean forced)
		{
			Entity e = super.generateEntityWithForced(forced);
			if (e != null)
			{
				// The laser beam spans from the top of the board down to the gun
				e.setEntityRect(QRect.take(entityCreatorX+(entityCreatorWidth/2)-2,0, 4, entityCreatorY));
				boardController.playSoundWithId(129);
				// The burst matches the gun's except for its final count argument, 4 here against
				// 2.
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, entityCreatorX+(entityCreatorWidth/2), entityCreatorY, 270, 2, 2, 1, 4, true);
				shiftGunY = true;
			}
			return e;
		}
		
	    @Override
	    public QRect getRenderImageRect() 
	    {
	        // Applies the same 3-unit downward shift as the gun for one read after firing.
	        QRect rect = super.getRenderImageRect();
	        if (shiftGunY)
	        {
	            rect.y += 3;
	            shiftGunY = false;
	        }
	        return rect;
	    }
	}
}
