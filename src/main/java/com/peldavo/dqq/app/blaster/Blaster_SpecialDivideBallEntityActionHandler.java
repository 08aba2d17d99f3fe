/*
 * Splits a moving or frozen ball into up to four extra balls when this action fires. It throws two
 * particle bursts from opposite corners of the ball's rectangle. It then walks eight candidate
 * spawn points 10 units from the rectangle's top-left corner, asking the ball to add a new ball at
 * each until four succeed or the candidates run out. Every ball created gets the powerup pulsator.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

class Blaster_SpecialDivideBallEntityActionHandler extends Blaster_EntityActionHandler {
	
	public Blaster_SpecialDivideBallEntityActionHandler(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}

	@Override
	public void handleActionWithEntity(Entity _entity) {
		// A ball that is stopped and not frozen is left alone, so nothing explodes or splits.
		if (_entity.getEntitySpeed() > 0 || _entity.isEntityFroozen()) {
			int ballDirection, ballsCreated, ii;
			float newBallX, newBallY;
			QRect rect = _entity.getEntityRect();
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)rect.x, (int)rect.y, 180, 2, 3);
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(rect.x + rect.width), (int)(rect.y + rect.height), 0, 3, 2);
			Entity newBall;
			// try up to 8 positions around the ball until 4 new balls have been created
			for (ballsCreated = ii = 0; ballsCreated < 4 && ii < 8; ii++) {
				Blaster_EntityBall ball = (Blaster_EntityBall)_entity;
				switch (ii) {
					// The default branch serves ii == 0, so the first four tries are the diagonals
					// and the last four are the straight neighbours.
					default:
						ballDirection = 135;
						newBallX = rect.x - 10.0f;
						newBallY = rect.y + 10.0f;
						break;
					case 1:
						ballDirection = 225;
						newBallX = rect.x - 10.0f;
						newBallY = rect.y - 10.0f;
						break;
					case 2:
						ballDirection = 45;
						newBallX = rect.x + 10.0f;
						newBallY = rect.y + 10.0f;
						break;
					case 3:
						ballDirection = 315;
						newBallX = rect.x + 10.0f;
						newBallY = rect.y - 10.0f;
						break;
					case 4:
						ballDirection = 158;
						newBallX = rect.x - 10.0f;
						newBallY = rect.y;
						break;
					case 5:
						ballDirection = 23;
						newBallX = rect.x + 10.0f;
						newBallY = rect.y;
						break;
					case 6:
						ballDirection = 113;
						newBallX = rect.x;
						newBallY = rect.y + 10.0f;
						break;
					case 7:
						ballDirection = 248;
						newBallX = rect.x;
						newBallY = rect.y - 10.0f;
						break;
				}
				// A null result means no ball was placed at that point; only non-null results
				// count toward the four.
				newBall = ball.addBallWithX(newBallX, newBallY, ballDirection, _entity, true);
				if (newBall != null) {
					((Blaster_EntityBall)newBall).setPowerupPulsator();
					ballsCreated++;
				}
			}
		}
	}

}
