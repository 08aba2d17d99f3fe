/*
 * Turns a touch into a weapon shot, acting only on the start of a touch and firing the main
 * craft's weapon when the conditions below hold.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Defines;
import com.peldavo.dqq.EntityCreatorFactory;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.TouchActionHandler;

public class Invaders_TouchActionHandler extends TouchActionHandler
{
    public Invaders_TouchActionHandler(EntityFactory _entityFactory, EntityCreatorFactory _entityCreatorFactory, BoardController _boardController)
     {
        super(_entityFactory, _entityCreatorFactory, _boardController);
     }

     public void doAction(int touchType, int x, int y)
     {
        if (touchType == Defines.TOUCH_BEGAN)
        {
            Invaders_EntityCraft mainEntity = (Invaders_EntityCraft)this.boardController.getMainEntity();

            // Fires only for x of at least 445 and y of at most 275, and only when a craft exists
            // and reports it can fire.
            if (x >= 445 && y <= 275 && mainEntity != null && mainEntity.canFireWeapon())
                mainEntity.fireWeapon();
        }
     }
}
