package com.peldavo.dqq;

import java.util.ArrayList;

/**
 * handleActionWithEntity is empty in this class, so a subclass must override it for the handler to
 * have any effect.
 */
public class EntityActionHandler {
    protected int entityType;       /* entity type that depicts entity action handler */
    protected ArrayList<Integer> theEntitiesToApplyTo = new ArrayList<Integer>();
    protected EntityFactory entityFactory;
    protected BoardController boardController;

    /**
     * handleActionWithEntity(-)
     *
     * Handle the action the handler is supposed to perform against a given entity.
     *
     * @param _other   - the entity to act on
     */
    public void handleActionWithEntity(Entity _other){}

    public int getEntityType() { return entityType; }
    public void setEntityType(int _entityType_) { entityType=_entityType_; }
    /**
     * Types are appended without a duplicate check, so a type registered twice appears twice.
     */
    public void applyToEntityType(int _theEntityTypeToApplyTo){theEntitiesToApplyTo.add(_theEntityTypeToApplyTo);}
    /**
     * This returns the live list, not a copy, so changes made by the caller alter this handler.
     */
    public ArrayList<Integer> entitiesToApplyTo() { return(theEntitiesToApplyTo); }

    public EntityActionHandler(EntityFactory _entityFactory, final BoardController _boardController){
        super(); entityFactory=_entityFactory; boardController=_boardController;
    }
}
