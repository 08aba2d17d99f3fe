/*
 * Splits a moving or frozen ball into up to three extra balls. Three particle bursts go off at the
 * ball's top-left corner, bottom-right corner and centre. Up to eight spawn points 10 units from
 * the top-left corner are then tried through addBallWithX, with false as the last argument, until
 * three balls exist. Unlike the special divide, the new balls get no pulsator.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

class Blaster_SuperDivideBallEntityActionHandler extends Blaster_EntityActionHandler {
	
	public Blaster_SuperDivideBallEntityActionHandler(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}

	@Override
	public void handleActionWithEntity(Entity _entity) {
		if (_entity.getEntitySpeed() > 0 || _entity.isEntityFroozen()) {
			int ballDirection, ballsCreated, ii;
			float newBallX, newBallY;
			QRect rect = _entity.getEntityRect();
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)rect.x, (int)rect.y, 180, 3, 3);
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(rect.x + rect.width), (int)(rect.y + rect.height), 90, 3, 3);
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(rect.x + rect.width / 2.0f), (int)(rect.y + rect.height / 2.0f), 0, 3, 3);
			Entity newBall;
			// try up to 8 positions around the ball until 3 new balls have been created
			for (ballsCreated = ii = 0; ballsCreated < 3 && ii < 8; ii++) {
				Blaster_EntityBall ball = (Blaster_EntityBall)_entity;
				// Here ii == 0 falls to the default branch (left neighbour, direction 158), so the
				// straight neighbours come first; if every try succeeds, the balls go to the left,
				// to the right and to rect.y + 10, and the diagonals are never reached.
				switch (ii) {
					case 1:
						ballDirection = 23;
						newBallX = rect.x + 10.0f;
						newBallY = rect.y;
						break;
					case 2:
						ballDirection = 113;
						newBallX = rect.x;
						newBallY = rect.y + 10.0f;
						break;
					case 3:
						ballDirection = 248;
						newBallX = rect.x;
						newBallY = rect.y - 10.0f;
						break;
					case 4:
						ballDirection = 135;
						newBallX = rect.x - 10.0f;
						newBallY = rect.y + 10.0f;
						break;
					case 5:
						ballDirection = 225;
						newBallX = rect.x - 10.0f;
						newBallY = rect.y - 10.0f;
						break;
					case 6:
						ballDirection = 45;
						newBallX = rect.x + 10.0f;
						newBallY = rect.y + 10.0f;
						break;
					case 7:
						ballDirection = 315;
						newBallX = rect.x + 10.0f;
						newBallY = rect.y - 10.0f;
						break;
					default:
						ballDirection = 158;
						newBallX = rect.x - 10.0f;
						newBallY = rect.y;
						break;
				}
				newBall = ball.addBallWithX(newBallX, newBallY, ballDirection, _entity, false);
				// A failed spawn returns null and uses up a try without counting.
				if (newBall != null) {
					ballsCreated++;
				}
			}
		}
	}

}
