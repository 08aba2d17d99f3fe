/*
 * Adds a forced flag to the base entity creator and stores it in the property map as "1" or "0",
 * alongside whatever the parent writes.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.EntityCreator;
import com.peldavo.dqq.EntityFactory;

import java.util.Map;

public class Invaders_EntityCreator extends EntityCreator {
    protected boolean forced;

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public Invaders_EntityCreator(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) {
        super(entityFactory, boardController, entityCreatorType, entityCreatorId);
    }

    @Override
    public void serializeWithProperties(Map<String, String> _properties) {
        super.serializeWithProperties(_properties);
        _properties.put("forced", String.valueOf(this.isForced() ? 1 : 0));
    }

    @Override
    public void deserializeWithProperties(Map<String, String> _properties) {
        super.deserializeWithProperties(_properties);
        String obj = _properties.get("forced");
        if (obj != null) {
            // A missing key keeps the current flag; any number other than 1 clears it, and a
            // non-numeric value throws NumberFormatException.
            this.setForced(Integer.parseInt(obj) == 1);
        }
    }
}
