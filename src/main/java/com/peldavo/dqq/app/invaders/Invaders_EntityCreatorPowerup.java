/*
 * Creates powerup entities and sets each one's subtype from a 100-slot table, where a subtype
 * filling N slots is chosen with N percent probability. The table is loaded from and saved to
 * numbered pairs of subtype and percentage, filled in order from slot 0.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;

import java.util.Map;

public class Invaders_EntityCreatorPowerup extends Invaders_EntityCreator {
    public static final int ENTITY_CREATOR_TYPE_INVADERS_POWERUP_WIDTH = 16;
    public static final int ENTITY_CREATOR_TYPE_INVADERS_POWERUP_HEIGHT = 14;

    // One slot per percent; each holds a powerup subtype, or -1 for none
    private int[] powerupChance = new int[100];

    public Invaders_EntityCreatorPowerup(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) {
        super(entityFactory, boardController, entityCreatorType, entityCreatorId);

        this.setEntityCreatorEntityType(13);
        this.setEntityCreatorWidth(ENTITY_CREATOR_TYPE_INVADERS_POWERUP_WIDTH);
        this.setEntityCreatorHeight(ENTITY_CREATOR_TYPE_INVADERS_POWERUP_HEIGHT);

        // With every slot at -1, a creator whose table was never loaded leaves subtypes as
        // generated.
        for (int i = 0; i < 100; i++) {
            this.powerupChance[i] = -1;
        }
    }

    @Override
    public Entity createEntityWithForced(boolean _forced) {
        Entity ent = null;

        // A forced call skips shouldCreateEntity; the creator's own forced flag reaches
        // generateEntityWithForced but does not bypass that check.
        if (_forced || this.shouldCreateEntity()) {
            ent = super.generateEntityWithForced(_forced || this.forced);
            if (ent != null) {
                // With slots 0 to 29 holding 2, a draw of 17 sets subtype 2 and a draw of 64
                // leaves the subtype unchanged.
                int powerupChanceIndex = this.random.nextInt(100);
                int subType = this.powerupChance[powerupChanceIndex];
                if (subType != -1) {
                    ((Invaders_Entity) ent).setEntitySubType(subType);
                }
            }
        }
        return ent;
    }

    @Override
    public void serializeWithProperties(Map<String, String> _properties) {
        super.serializeWithProperties(_properties);
        int powerupType;
        int powerupPercentage;
        int powerupIndex = 0;
        int arrayIndex = 0;
        powerupPercentage = 0;
        powerupType = this.powerupChance[arrayIndex];
        // Writes runs of equal slots: 0 to 29 holding 2 and 30 to 49 holding 5 give
        // powerupType0=2, powerupPercentage0=30, powerupType1=5, powerupPercentage1=20; output
        // stops at the first -1 slot.
        while (arrayIndex < 100 && powerupType != -1) {
            while (arrayIndex < 100 && powerupType == this.powerupChance[arrayIndex]) {
                powerupPercentage++;
                arrayIndex++;
            }
            _properties.put("powerupType" + powerupIndex, String.valueOf(powerupType));
            _properties.put("powerupPercentage" + powerupIndex, String.valueOf(powerupPercentage));
            powerupIndex++;
            powerupPercentage = 0;
            if (arrayIndex < 100) {
                powerupType = this.powerupChance[arrayIndex];
            } else {
                powerupType = -1;
            }
        }
    }

    @Override
    public void deserializeWithProperties(Map<String, String> _properties) {
        super.deserializeWithProperties(_properties);

        for (int i = 0; i < 100; i++) {
            this.powerupChance[i] = -1;
        }
        // If powerupName0 exists, every entry is read from powerupNameN instead, and its value
        // must still parse as an integer.
        boolean usePowerupName = _properties.containsKey("powerupName0");
        int powerupPercentage;
        int powerupType;
        int arrayIndex = 0;
        int powerupIndex = 0;
        String obj;
        // Reading stops at the first index missing a type or percentage; slots past 100 in total
        // are dropped, and a zero or negative percentage fills nothing while reading continues.
        while (powerupIndex >= 0) {
            if (usePowerupName) {
                obj = _properties.get("powerupName" + powerupIndex);
            } else {
                obj = _properties.get("powerupType" + powerupIndex);
            }
            if (obj != null) {
                powerupType = Integer.parseInt(obj);
                obj = _properties.get("powerupPercentage" + powerupIndex);
                if (obj != null) {
                    powerupPercentage = Integer.parseInt(obj);
                    for (int j = 0; arrayIndex < 100 && j < powerupPercentage; j++) {
                        this.powerupChance[arrayIndex] = powerupType;
                        arrayIndex++;
                    }
                    powerupIndex++;
                } else {
                    powerupIndex = -1;
                }
            } else {
                powerupIndex = -1;
            }
        }
    }
}
