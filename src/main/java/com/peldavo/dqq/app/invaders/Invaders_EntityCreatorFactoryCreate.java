/*
 * Maps a numeric creator type to an Invaders creator: 0 builds enemies, 1 enemy bombs, 2 powerups.
 * Each creator it builds has its creator image display switched off. The enemy and bomb creators
 * are private inner classes that set only the entity type and a 30 by 30 size. The enemy creator
 * also gives each entity a random direction when the creator's attributes name none.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityCreator;
import com.peldavo.dqq.EntityCreatorFactoryCreate;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;

public class Invaders_EntityCreatorFactoryCreate implements EntityCreatorFactoryCreate {
    @Override
    public EntityCreator create(EntityFactory _entityFactory, BoardController _boardController, int _entityCreatorType, String _entityCreatorId) {
        EntityCreator entityCreator = null;

        // Any type outside 0 to 2 matches no case, so entityCreator keeps its initial null and
        // callers must handle that.
        switch (_entityCreatorType) {
            case 0:
                entityCreator = new Invaders_EntityCreatorEnemy(_entityFactory, _boardController, _entityCreatorType, _entityCreatorId);
                entityCreator.setEntityCreatorImageDoDisplay(false);
                break;
            case 1:
                entityCreator = new Invaders_EntityCreatorEnemyBomb(_entityFactory, _boardController, _entityCreatorType, _entityCreatorId);
                entityCreator.setEntityCreatorImageDoDisplay(false);
                break;
            case 2:
                entityCreator = new Invaders_EntityCreatorPowerup(_entityFactory, _boardController, _entityCreatorType, _entityCreatorId);
                entityCreator.setEntityCreatorImageDoDisplay(false);
                break;
        }

        return entityCreator;
    }

    private class Invaders_EntityCreatorEnemy extends Invaders_EntityCreator {
        public static final int ENTITY_CREATOR_TYPE_INVADERS_ENEMY_WIDTH = 30;
        public static final int ENTITY_CREATOR_TYPE_INVADERS_ENEMY_HEIGHT = 30;

        public Invaders_EntityCreatorEnemy(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) {
            super(entityFactory, boardController, entityCreatorType, entityCreatorId);
            // Entity type and size are set after super, so they replace whatever the parent
            // constructor chose.
            setEntityCreatorEntityType(5);
            setEntityCreatorWidth(ENTITY_CREATOR_TYPE_INVADERS_ENEMY_WIDTH);
            setEntityCreatorHeight(ENTITY_CREATOR_TYPE_INVADERS_ENEMY_HEIGHT);
        }

        /**
         * The direction is left alone if any one of the four keys is present, whatever its value;
         * only when all four are absent is a random one drawn.
         */
        @Override
        public void prepareWithEntity(Entity _entity) {
            // Pick a random direction unless the creator's attributes specify one
            if (!this.entityCreatorAttributes.containsKey("direction")) {
                if (!this.entityCreatorAttributes.containsKey("angle")) {
                    if (!this.entityCreatorAttributes.containsKey("entityDirection")) {
                        if (!this.entityCreatorAttributes.containsKey("entityAngle")) {
                            _entity.setEntityDirection(QDirection.getRandom());
                        }
                    }
                }
            }
        }
    }

    /**
     * Does not override prepareWithEntity, so its entities receive no random direction from this
     * class.
     */
    private class Invaders_EntityCreatorEnemyBomb extends Invaders_EntityCreator {
        public static final int ENTITY_CREATOR_TYPE_INVADERS_ENEMYBOMB_WIDTH = 30;
        public static final int ENTITY_CREATOR_TYPE_INVADERS_ENEMYBOMB_HEIGHT = 30;

        public Invaders_EntityCreatorEnemyBomb(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) {
            super(entityFactory, boardController, entityCreatorType, entityCreatorId);
            // Makes entity type 11 where the enemy creator makes type 5; both use the same 30 by
            // 30 area.
            setEntityCreatorEntityType(11);
            setEntityCreatorWidth(ENTITY_CREATOR_TYPE_INVADERS_ENEMYBOMB_WIDTH);
            setEntityCreatorHeight(ENTITY_CREATOR_TYPE_INVADERS_ENEMYBOMB_HEIGHT);
        }
    }
}
