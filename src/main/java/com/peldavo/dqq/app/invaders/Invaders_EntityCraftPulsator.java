/*
 * Shows a charge-up animation fixed to the board's main entity, then swaps itself for a separate
 * bullet fired in that craft's direction. Each move call turns the sprite with the craft and
 * recenters it 40 units out along the craft's weapon direction. When the animation reaches its
 * last frame, a type 19 entity is made, centered just beyond the pulsator, added to the board with
 * sound 108. Without a main entity the pulsator destroys itself.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityCraftPulsator extends Invaders_Entity {
    public static final int INVADERS_ENTITY_CRAFTPULSATOR_WIDTH = 42;
    public static final int INVADERS_ENTITY_CRAFTPULSATOR_HEIGHT = 32;
    public static final int INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_WIDTH = 42;
    public static final int INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_HEIGHT = 32;
    /**
     * Frames are configured as this value plus one, so a frame index equal to this value exists
     * and move can detect it.
     */
    public static final int INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_FRAMES = 16;
    public static final int INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_FRAME_DELAY = 1;
    public static final int INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_X = 0;
    public static final int INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_Y = 890;

    public Invaders_EntityCraftPulsator(EntityFactory _entityFactory, BoardController _boardController) {
        super(_entityFactory, _boardController, 18, 6, QRect.take(0, 0, INVADERS_ENTITY_CRAFTPULSATOR_WIDTH, INVADERS_ENTITY_CRAFTPULSATOR_HEIGHT), 90, null, 1, -1111, 2, false, false, 0, 0, -1, 0, 20, 1, -1111, -1111, -1111, true, INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_WIDTH, INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_HEIGHT, INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_X, INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_Y, true, 0.99f, 0, false, 0, 0.99f, 0, (INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_FRAMES + 1), INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_FRAME_DELAY, false, 0, false, 0, -1111, 0, 0, 0, 0);
    }

    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
        Invaders_EntityCraftPulsator retEntity = (Invaders_EntityCraftPulsator) super.reinitialize(_entityFactory, _boardController, _vars);
        if (retEntity != null) {
            retEntity.setEntityXY(0, 0);
            retEntity.setEntityDirection(90);
            retEntity.setEntitySpeed(1);
            retEntity.setSpriteImageFrames(INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_FRAMES + 1);
            retEntity.setSpriteImageFrameIncDelay(INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_FRAME_DELAY);
        }
        return retEntity;
    }

    @Override
    public void move() {
        // The cast assumes the main entity is an Invaders_EntityCraft; any other type throws
        // ClassCastException.
        Invaders_EntityCraft craft = (Invaders_EntityCraft) this.boardController.getMainEntity();
        if (craft != null) {
            // Subtracting 90 maps craft direction to sprite rotation, so a craft direction of 90
            // gives rotation 0.
            this.setSpriteImageRotation(craft.getEntityDirection() - 90);
            QPoint p = craft.locationForWeaponWithRadius(40, 0);
            // Centers the pulsator on p: with p at (100, 200) and the 42 by 32 rect, the top-left
            // becomes (79, 184).
            this.setEntityRect(QRect.take(p.x - (this.entityRect.width / 2.0f), p.y - (this.entityRect.height / 2.0f), this.entityRect.width, this.entityRect.height));

            // Once the charge animation completes, the pulsator is replaced by its bullet
            if (this.getSpriteImageFrameIndex() >= INVADERS_ENTITY_CRAFTPULSATOR_SPRITE_FRAMES) {
                this.destroyEntityWithExplode(false, false, -1, 0);

                Invaders_Entity bulletPulsator = (Invaders_Entity) this.entityFactory.createWithEntityType(19);
                if (bulletPulsator != null) {
                    // The radius is half the craft height plus the pulsator height; a 40-tall
                    // craft and 32-tall pulsator give 20 + 32 = 52, cast to int.
                    QPoint bp = craft.locationForWeaponWithRadius((int) (craft.getEntityRect().height / 2.0f + this.entityRect.height), 0);
                    bulletPulsator.setEntityX(bp.x - (bulletPulsator.getEntityRect().width / 2.0f));
                    bulletPulsator.setEntityY(bp.y - (bulletPulsator.getEntityRect().height / 2.0f));
                    bulletPulsator.setEntityDirection(craft.getEntityDirection());
                    this.boardController.addEntity(bulletPulsator);
                    this.boardController.playSoundWithId(108);
                    QPoint.release(bp);
                }
            }

            // p is released on both the normal and the firing path, after its only use above.
            QPoint.release(p);
        } else {
            this.destroyEntityWithExplode(false, false, -1, 0);
        }
    }
}
