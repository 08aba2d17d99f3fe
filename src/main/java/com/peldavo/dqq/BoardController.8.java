package com.peldavo.dqq;

import com.peldavo.dqq.util.QArray;
import com.peldavo.dqq.util.QArray2D;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BoardController implements MenuDelegate {

  class EntityMoveResults {
    public int       entitiesToLive;
    public int       entitiesToWin;
  } /* EntityMoveResults */

  public static QColorRGB                       colorWhiteRGB;

  public int                                    configBoardZoneDimensionHeight;
  public int                                    configBoardZoneDimensionWidth;
  public int                                    configDisplayCountDownLevelStartDelay;
  public int                                    configEntityAmountUsed;
  public int                                    configGameLevelModeDemoStart;
  public int                                    configGameLivesStart;
  public int                                    configGameMainEntityType;
  public int                                    configGameScoreIncreaseBonusThreshold;
  private ConfigLoader                          configLoader;

  private Entity                                entityMain;
  private int                                   entityPassChecksCount;
  private int                                   entityPassChecksCountMax;
  private Entity                                entityToTrack;

  private GameActionHandler                     gameActionHandler;
  private int                                   gameEntityCreatorFreezeCount;
  private int                                   gameLevelCurrent;
  private boolean                               gameLevelIsCountDownToStart;
  private boolean                               gameLevelIsUsingClearLevelAfterLoseLife;
  private boolean                               gameLevelIsUsingCountDownToStart;
  private int                                   gameLevelPowerup;
  private int                                   gameLevelPowerupCountDelay;
  private int                                   gameLevelTotal;
  private int                                   gameMode;
  private int                                   gameVersion;
  private boolean                               restartingSessionSoDoNotPlaySound;

  private QPoint                    entityLiveWinCount                  = QPoint.take(0, 0);

  private ArrayList<ArrayList<Entity>>    entitiesInteractive               = new ArrayList<ArrayList<Entity>>();
  private List<Entity>              entitiesInteractiveAddQueue         = new ArrayList<Entity>();
  private List<Entity>              entitiesInteractiveRemoveQueue      = new ArrayList<Entity>();
  private QArray2D<Map<Object, Entity>>   entitiesInteractiveFullZones        = new QArray2D<Map<Object, Entity>>(40, 40, false);

  private Map<Object, Entity>             alreadyImpactedByEntity             = new HashMap<Object, Entity>(4, 1.0f);
  private Map<Object, Entity>             alreadyImpactedByRect               = new HashMap<Object, Entity>(4, 1.0f);
  private Map<Object, Entity>             alreadyFoundInZones                 = new HashMap<Object, Entity>(2, 1.0f);

  private List<EntityActionHandler>         entityActionAddQueue                = new ArrayList<EntityActionHandler>();
  private QArray<ArrayList<EntityActionHandler>> entityActions                       = new QArray<ArrayList<EntityActionHandler>>(100, false);

  private Map<String, EntityCreator>         entityCreators                      = new HashMap<String, EntityCreator>();
  private List<EntityCreator>                    entityCreatorsArray                 = new ArrayList<EntityCreator>();

  private float[]                               powerupDefChance                    = new float[100];

  public Map<String, Object>                    gameLevelEntityData;

  private EntityMoveResults                     entityMoveResults;

  /**
   * Clears the board for a new load. Queued additions are committed first, so they are destroyed
   * or kept like every other entity.
   */
  public void gameLevelClearWithForceAll(boolean _forceAll, boolean _includingMainEntity) {

    entityPassChecksCount = 0;
    entityPassChecksCountMax = 0;

    commitEntities();

    entityCreators.clear();
    entityCreatorsArray.clear();

    // These maps hold entities that need release() before the map is cleared.
    for (Entity alreadyImpactedEntity : alreadyImpactedByEntity.values()) {
      alreadyImpactedEntity.release();
    } /* for */
    alreadyImpactedByEntity.clear();

    for (Entity alreadyImpactedEntity : alreadyImpactedByRect.values()) {
      alreadyImpactedEntity.release();
    } /* for */
    alreadyImpactedByRect.clear();

    for (Entity alreadyFoundInZonesEntity : alreadyFoundInZones.values()) {
      alreadyFoundInZonesEntity.release();
    } /* for */
    alreadyFoundInZones.clear();

    gameLevelEntityData.clear();

    // Resets all 100 powerup chances to zero.
    for (int i=0; i < 100; i++) {
      powerupDefChance[i] = 0.0f;
    } /* for i */

    // Without _forceAll, entities and zones stay as they are; only creators, impact maps, level
    // data and powerup chances are cleared.
    if (_forceAll) {
      int exceptFirstEntityDef;
      if (_includingMainEntity) { /* erase everything - all entities */
        // -1111 stands for a type no entity is expected to have, so every entity is destroyed, the
        // main one included.
        exceptFirstEntityDef = -1111;
      } else { /* erase everything except main entity */
        exceptFirstEntityDef = configGameMainEntityType;
      } /* if _includingMainEntity */

      for (int i=0; i < 7; i++) {

        // Destroying must only queue removals. A direct removal from the list being iterated would
        // throw ConcurrentModificationException.
        for (Entity entity : entitiesInteractive.get(i)) {
          if (entity.getEntityType() != exceptFirstEntityDef) {
            entity.destroyEntityWithExplode(false, false, -1, 0);
          } /* if */
        } /* for */

      } /* for i */

      // Applies the removals that the destroy calls queued.
      commitEntities();

      /* keep entities of the excepted type, release all others */
      List<Entity> temp = new ArrayList<Entity>();

      for (int i=0; i < 7; i++) {

        for (Entity entity : entitiesInteractive.get(i)) {
          if (entity.getEntityType() == exceptFirstEntityDef) {
            temp.add(entity);
          } else {
            entity.release();
          } /* if */
        } /* for */

      } /* for i */

      for (int i=0; i < 7; i++) {
        entitiesInteractive.get(i).clear();
      } /* for i */

      // Zones are emptied before the kept entities are re-added, so kept zoned entities are
      // rezoned once and not left in old cells. Both dimensions must stay within the 40 by 40 zone
      // grid.
      for (int x=0; x < configBoardZoneDimensionWidth; x++) {
        for (int y=0; y < configBoardZoneDimensionHeight; y++) {
          entitiesInteractiveFullZones.get(x, y).clear();
        } /* for y */
      } /* for x */

      entitiesInteractiveAddQueue.clear();
      entitiesInteractiveRemoveQueue.clear();

      // Kept entities go back through the add queue so the commit below puts them in their
      // interactive list and in the zones again.
      for (Entity entity : temp) {
        addEntity(entity);
      } /* for */

      commitEntities();

      temp.clear();

    } /* if _forceAll */

    // Tracking is dropped so it cannot point at a released entity.
    setEntityToTrack(null);

  } /* gameLevelClearWithForceAll */

  /**
   * Restarts the current level without reloading its entities. With _doClearTime false, the level
   * time carries on.
   */
  public void gameLevelEndRestartSameWithDoClearTime(boolean _doClearTime) {

    entityPassChecksCount = 0;
    entityPassChecksCountMax = 0;

    commitEntities();

    /* release entities saved as still impacted last level */
    for (Entity alreadyImpactedEntity : alreadyImpactedByEntity.values()) {
      alreadyImpactedEntity.release();
    } /* for */
    alreadyImpactedByEntity.clear();

    for (Entity alreadyImpactedEntity : alreadyImpactedByRect.values()) {
      alreadyImpactedEntity.release();
    } /* for */
    alreadyImpactedByRect.clear();

    for (Entity alreadyFoundInZonesEntity : alreadyFoundInZones.values()) {
      alreadyFoundInZonesEntity.release();
    } /* for */
    alreadyFoundInZones.clear();

    setGameScoreHasNotChangedDelayCount(0);
    setGameScoreLastThresholdCount(0);
    setGameScoreLastThresholdCountDecreaseDelay(0);

    // The countdown starts at 3 when the level uses one, otherwise 0.
    setGameLevelCountDownNumber(gameLevelIsUsingCountDownToStart ? 3 : 0);
    setGameLevelIsCountDownToStart(gameLevelIsUsingCountDownToStart);
    setGameLevelIsCountDownToEnd(false);
    setGameLevelIsOver(false);
    setGameLevelIsOverBecauseTimeUp(false);
    setGameLevelIsOverBecauseNoEntitiesLeftToLive(false);
    setGameLevelIsOverBecauseNoEntitiesLeftToWin(false);
    setGameLevelIsOverBecauseNoLivesLeft(false);
    setGameLevelIsOverBecauseForced(false);
    setGameLevelIsOverWonOrFailed(false);
    // Lifecycle 1 while counting down to start, otherwise 2. gameLevelEnd sets 4.
    setGameLevelLifecycle(gameLevelIsCountDownToStart ? 1 : 2);

    setGameScreenFlashColor(QColorRGB.take(colorWhiteRGB));
    setGameScreenFlashColorDelay(0);
    setGameScreenShake(0);

    setGameEntityCreatorFreezeCount(0);

    if (_doClearTime) {
      setGameLevelTimeCurrent(0.0f);
    } /* if */

  } /* gameLevelEndRestartSameWithDoClearTime */

  public int gameLevelGetRandomDemoLevel() {
    // nextInt gives 0 to gameLevelTotal - 1, so with start 1 and total 10 the result is 1 to 10.
    // gameLevelTotal must be above 0, or nextInt throws IllegalArgumentException.
    return this.configGameLevelModeDemoStart + (new Random()).nextInt(this.gameLevelTotal);
  } /* gameLevelGetRandomDemoLevel */

  public void gameLevelForceEnd() {
    setGameLevelIsOver(true);
    setGameLevelIsOverWonOrFailed(false);
    setGameLevelIsOverBecauseForced(true);
    gameLevelEnd();
  } /* gameLevelForceEnd */

  public void gameSessionRestart() {
    gameSessionRestartIsGameInit(false);
  } /* gameSessionRestart */

  public void gameLevelStart() {
    gameLevelLoadWithForceAll(false, false);
    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionLevelStart();
    } /* if */
  } /* gameLevelStart */

  public void gameLevelRestart() {
    if (this.gameLevelIsUsingClearLevelAfterLoseLife) {
      gameLevelLoadWithForceAll(false, false);
    } else {
      gameLevelEndRestartSameWithDoClearTime(false);
    } /* if */
    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionLevelStart();
    } /* if */
  } /* gameLevelRestart */

  public void gameLevelEnd() {
    setGameLevelLifecycle(4);
    // Queued additions and removals are applied before the level-end handler sees the board.
    commitEntities();
    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionLevelEnd();
    } /* if */
  } /* gameLevelEnd */

  /**
   * At game init there is no running session, so no session-end is reported.
   */
  public void gameSessionRestartIsGameInit(boolean _isGameInit) {

    this.restartingSessionSoDoNotPlaySound = true;

    if (this.gameActionHandler != null && !_isGameInit) {
      this.gameActionHandler.handleActionSessionEnd();
    } /* if */

    setGameScore(0);

    setGameScoreNextBonusThresholdCount(this.configGameScoreIncreaseBonusThreshold);
    setGameScoreLastThreshold(0);
    setGameScoreLastThresholdCount(0);
    setGameScoreLastThresholdCountDecreaseDelay(0);

    setGameLives(this.configGameLivesStart);
    setGameSaves(0);
    // Modes 3 and 4 use the bonus high score. Modes 0 to 2 pick the starting level. Any other mode
    // keeps the current level.
    if (this.gameMode == 4 || this.gameMode == 3) {
      bonusHighScoreLoad();
    } else {
      setGameScoreHigh(this.configLoader.gameHighScoreLoad());
    } /* if */

    if (this.gameMode == 2) {
      setGameLevelCurrent(-1);
    } else if (this.gameMode == 0) {
      setGameLevelCurrent(gameLevelGetRandomDemoLevel());
    } else if (this.gameMode == 1) {
      setGameLevelCurrent(1);
    } /* if */

    setGameLevelPowerup(-1);
    setGameLevelPowerupCountDelay(0);

    // A full load that removes every entity, the main one included.
    gameLevelLoadWithForceAll(true, true);

    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionSessionStart();
    } /* if */
    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionLevelStart();
    } /* if */

    // Sound is suppressed only for the duration of the restart, handler callbacks included.
    this.restartingSessionSoDoNotPlaySound = false;

  } /* gameSessionRestartIsGameInit */

  public void gameSessionRestartDemoMode() {
    // The mode must be 0 before the restart so it picks a random demo level.
    setGameMode(0);
    gameSessionRestartIsGameInit(false);
    setGameModeIsMenu(false);
    if (this.gameVersion != 0) {
      String s = "Level " + this.gameLevelCurrent + " of " + getLevelTotalToDisplay();
      drawMessageWithText(s, BoardController.colorWhiteRGB, this.configDisplayCountDownLevelStartDelay * 4, true);
    } /* if */
  } /* gameSessionRestartDemoMode */

  public void setMainEntity(Entity _mainEntity) {
    this.entityMain = _mainEntity;
  } /* setMainEntity */

  public Entity getMainEntity() {
    return this.entityMain;
  } /* getMainEntity */

  public void setEntityToTrack(Entity _entity) {
    this.entityToTrack = _entity;
  } /* setEntityToTrack */

  public Entity getEntityToTrack() {
    return this.entityToTrack;
  } /* getEntityToTrack */

  public void addEntity(Entity _entity) {
    if (_entity != null) {
      this.entitiesInteractiveAddQueue.add(_entity);
    } /* if */
  } /* addEntity */

  public void removeEntity(Entity _entity) {
    if (_entity != null) {
      this.entitiesInteractiveRemoveQueue.add(_entity);
    } /* if */
  } /* removeEntity */

  /**
   * Adds and removes are queued and only take effect here. Additions are applied before removals,
   * so an entity queued for both ends up removed.
   */
  public void commitEntities() {
    commitEntitiesWithLiveWinCount(false);
  } /* commitEntities */

  public void commitEntitiesWithLiveWinCount(boolean _liveWinCount) {

    int i, imax, interactive;
    Entity entity;

    for (i = 0, imax = this.entitiesInteractiveAddQueue.size(); i < imax; i++) {
      entity = this.entitiesInteractiveAddQueue.get(i);
      if (entity != null) {
        // The interactive type selects one of the 7 lists, and 3 also places the entity in the
        // zones. The type must not change while the entity is on the board. Removal looks in the
        // list of its current type, so after a change the entity would stay in its old list.
        interactive = entity.getEntityInteractive();
        if (interactive == 3) {
          zonesAddWithEntity(entity);
        } /* if */
        this.entitiesInteractive.get(interactive).add(entity);

        // Only set by the move pass, because entities added this frame were not moved and so were
        // not counted yet.
        if (_liveWinCount) {
          if (entity.isEntityToLive()) {
            this.entityLiveWinCount.x++;
          } /* if */

          if (entity.isEntityToWin()) {
            this.entityLiveWinCount.y++;
          } /* if */
        } /* if */

      } /* if */
    } /* for i */

    for (i = 0, imax = this.entitiesInteractiveRemoveQueue.size(); i < imax; i++) {
      entity = this.entitiesInteractiveRemoveQueue.get(i);
      if (entity != null) {
        interactive = entity.getEntityInteractive();
        if (interactive == 3) {
          zonesRemoveWithEntity(entity);
        } /* if */
        this.entitiesInteractive.get(interactive).remove(entity);
      } /* if */
    } /* for i */

    this.entitiesInteractiveAddQueue.clear();
    this.entitiesInteractiveRemoveQueue.clear();

  } /* commitEntitiesWithLiveWinCount */

  /**
   * Returns the board's own list, not a copy. Changing it changes the board.
   */
  public List<Entity> getEntitiesWithInteractiveType(int _interactiveType) {
    return this.entitiesInteractive.get(_interactiveType);
  } /* getEntitiesWithInteractiveType */

  /**
   * Returns the same EntityMoveResults object on every call. Callers must read its values before
   * the next move.
   */
  public EntityMoveResults moveEntitiesWithDoRender(boolean _doRender) {

    int i, imax, j, jmax, entityType, entityActionEntityType;
    EntityActionHandler entityAction;
    Entity entity;
    List<Integer> entityTypes;

    this.entityPassChecksCount = 0; /* counts pass-checks done during this move */

    if (this.gameEntityCreatorFreezeCount > 0) {
      this.gameEntityCreatorFreezeCount--;
    } /* if */

    // A delay of 0 keeps the powerup until it is reset. A delay of 3 clears it on the third move.
    if (this.gameLevelPowerup != -1 && this.gameLevelPowerupCountDelay > 0 && --this.gameLevelPowerupCountDelay == 0) {
      /* powerup has run out */
      this.gameLevelPowerup = -1;
    } /* if */

    this.entityMoveResults.entitiesToLive = 0;
    this.entityMoveResults.entitiesToWin = 0;

    this.entityLiveWinCount.x = 0;
    this.entityLiveWinCount.y = 0;

    /* move non-zoned entities of the first three interactive types */
    moveNonInteractiveEntitiesOfEntityType(-1, 0, _doRender);
    moveNonInteractiveEntitiesOfEntityType(-1, 1, _doRender);
    moveNonInteractiveEntitiesOfEntityType(-1, 2, _doRender);

    /* move zoned entities and then call their entity action handlers */
    ArrayList<Entity> ei = this.entitiesInteractive.get(3);
    // imax is read once, so the zoned list must not shrink during this loop. Removals have to go
    // through the queue. Destroyed entities are skipped here, not removed.
    for (i = 0, imax = ei.size(); i < imax; i++) {
      entity = ei.get(i);
      entityType = entity.getEntityType();
      entity.move();
      if (entity.isEntityIsDestroyed()) {
        continue;
      } /* if */
      // Handlers for the entity's own type run first. Handlers under type 0 then run for every
      // entity.
      if (this.entityActions.get(entityType).size() > 0) {
        for (EntityActionHandler entityAction2 : this.entityActions.get(entityType)) {
          entityAction2.handleActionWithEntity(entity);
        } /* for */
      } /* if */
      if (this.entityActions.get(0).size() > 0) {
        for (EntityActionHandler entityAction2 : this.entityActions.get(0)) {
          entityAction2.handleActionWithEntity(entity);
        } /* for */
      } /* if */
      if (entity.isEntityIsDestroyed()) {
        continue;
      } /* if */
      if (_doRender) {
        entity.render();
      } /* if */
      /* count entities to live and to win in the same pass */
      if (entity.isEntityToLive()) {
        this.entityLiveWinCount.x++;
      } /* if */
      if (entity.isEntityToWin()) {
        this.entityLiveWinCount.y++;
      } /* if */
    } /* for i */
    // The maximum is taken after the zoned pass, so checks made while moving types 4 to 6 are not
    // included.
    if (this.entityPassChecksCount > this.entityPassChecksCountMax) {
      this.entityPassChecksCountMax = this.entityPassChecksCount;
    } /* if */

    /* move non-zoned entities of the remaining interactive types */
    moveNonInteractiveEntitiesOfEntityType(-1, 4, _doRender);
    moveNonInteractiveEntitiesOfEntityType(-1, 5, _doRender);
    moveNonInteractiveEntitiesOfEntityType(-1, 6, _doRender);

    /* commit queued additions and removals, counting added entities */
    commitEntitiesWithLiveWinCount(true);

    // The per-type handler lists are rebuilt every frame from the queue. A handler added once
    // applies only to the next move pass.
    this.alreadyImpactedByEntity.clear(); /* impacts between entities are only tracked within a single frame */
    for (i = 0; i < this.configEntityAmountUsed; i++) {
      this.entityActions.get(i).clear();
    } /* for i */
    /* add queued entity action handlers to per-type lists for easy per-frame access */
    for (i = 0, imax = this.entityActionAddQueue.size(); i < imax; i++) {
      entityAction = this.entityActionAddQueue.get(i);
      entityTypes = entityAction.entitiesToApplyTo();
      for (j = 0, jmax = entityTypes.size(); j < jmax; j++) { /* add to entity action lookup */
        entityActionEntityType = entityTypes.get(j);
        this.entityActions.get(entityActionEntityType).add(entityAction);
      } /* for j */
      // Empties the list the handler returned. If the handler returns the same list again without
      // refilling it, a re-added handler matches no types.
      entityTypes.clear();

    } /* for i */
    this.entityActionAddQueue.clear();

    // The counts are kept in a QPoint (x to live, y to win) and cast back to int.
    this.entityMoveResults.entitiesToLive = (int)this.entityLiveWinCount.x;
    this.entityMoveResults.entitiesToWin = (int)this.entityLiveWinCount.y;

    return this.entityMoveResults;

  } /* moveEntitiesWithDoRender */

  public void moveNonInteractiveEntitiesOfEntityType(int _entityType, int _interactive, boolean _doRender) {

    Entity entity;
    int i, entityType;

    // Zoned entities are moved only by moveEntitiesWithDoRender.
    if (_interactive == 3) {
      return;
    } /* if */

    for (i = this.entitiesInteractive.get(_interactive).size() - 1; i >= 0; i--) { /* going in reverse order so can remove while looping */
      entity = this.entitiesInteractive.get(_interactive).get(i);
      entityType = entity.getEntityType();
      // An _entityType of -1 moves every entity of this interactive type.
      if (_entityType != -1 && _entityType != entity.getEntityType()) {
        continue;
      } /* if */
      entity.move();
      // Removed directly, without the queue, because no zones need updating for this type.
      // Entities destroyed later by a handler are only skipped.
      if (entity.isEntityIsDestroyed()) {
        this.entitiesInteractive.get(_interactive).remove(i);
        continue;
      } /* if */
      if (this.entityActions.get(entityType).size() > 0) {
        for (EntityActionHandler entityAction : this.entityActions.get(entityType)) {
          entityAction.handleActionWithEntity(entity);
        } /* for */
      } /* if */
      if (this.entityActions.get(0).size() > 0) {
        for (EntityActionHandler entityAction : this.entityActions.get(0)) {
          entityAction.handleActionWithEntity(entity);
        } /* for */
      } /* if */
      if (entity.isEntityIsDestroyed()) {
        continue;
      } /* if */
      if (_doRender) {
        entity.render();
      } /* if */
      if (entity.isEntityToLive()) {
        this.entityLiveWinCount.x++;
      } /* if */
      if (entity.isEntityToWin()) {
        this.entityLiveWinCount.y++;
      } /* if */
    } /* for i */

  } /* moveNonInteractiveEntitiesOfEntityType */

  public void addEntityActionHandler(EntityActionHandler _handler) {
    this.entityActionAddQueue.add(_handler);
  } /* addEntityActionHandler */

  public EntityCreator entityCreatorById(String _id) {
    return this.entityCreators.get(_id);
  } /* entityCreatorById */

  public void removeAllEntityCreators() {
    this.entityCreators.clear();
    this.entityCreatorsArray.clear();
  } /* removeAllEntityCreators */

  public void addEntityCreator(EntityCreator _entityCreator) {
    // A second creator with the same id replaces the map entry, but the list keeps both.
    this.entityCreators.put(_entityCreator.getEntityCreatorId(), _entityCreator);
    this.entityCreatorsArray.add(_entityCreator);
  } /* addEntityCreator */

  public List<EntityCreator> getEntityCreators() {
    return this.entityCreatorsArray;
  } /* getEntityCreators */

  public void removeEntityCreatorById(String _id) {
    EntityCreator ec = this.entityCreators.get(_id);
    if (ec != null) {
      // Only the creator currently mapped to the id is taken off the list.
      this.entityCreatorsArray.remove(ec);
    } /* if */
    this.entityCreators.remove(_id);
  } /* removeEntityCreatorById */

} /* BoardController */
