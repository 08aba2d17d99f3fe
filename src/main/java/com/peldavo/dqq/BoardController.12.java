package com.peldavo.dqq;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import com.peldavo.dqq.util.QArray2D;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BoardController implements MenuDelegate {
  private ConfigLoader configLoader;
  private Context mContext;
  private int gameVersion;

  public String configGameApplicationDisplayName;
  public String configGameApplicationDisplayNameLite;

  private int gameMode;
  private int gameLifecycle;
  private int gameScoreHigh;
  private int gameSaves;

  public int configGameEntitiesRecheckMax;

  private boolean enumUsingBlockResults_invokeCollisionsWithEntityZone;




  /**
   * Destroyed entities and _ignore never count. Stops at the first hit.
   */
  public boolean isCollisionWithLocation(
      QRect _location,
      Entity _ignore,
      Map<Object,Entity> _zone) {
    enumUsingBlockResults_isCollisionWithLocation = false;
    for (Entity entity : _zone.values()) {
      if (
          entity != _ignore &&
          !entity.isEntityIsDestroyed() &&
          QRect.RectIntersectsRect(_location, entity.getEntityRect())) {
        enumUsingBlockResults_isCollisionWithLocation = true;
        break;
      }
    }
    return enumUsingBlockResults_isCollisionWithLocation;
  }
  private boolean enumUsingBlockResults_isCollisionWithLocation;

  public boolean isCollisionWithLocation(
      QRect _location,
      Entity _ignore,
      int _entityType,
      Map<Object,Entity> _zone) {
    enumUsingBlockResults_isCollisionWithLocation2 = false;
    for (Entity entity : _zone.values()) {
      if (
          entity != _ignore &&
          entity.getEntityType() == _entityType &&
          !entity.isEntityIsDestroyed() &&
          QRect.RectIntersectsRect(_location, entity.getEntityRect())) {
        enumUsingBlockResults_isCollisionWithLocation2 = true;
        break;
      }
    }
    return enumUsingBlockResults_isCollisionWithLocation2;
  }
  private boolean enumUsingBlockResults_isCollisionWithLocation2;

  public boolean isCollisionCheckIgnoreWithLocation(
      QRect _location,
      Entity _ignore,
      Entity _entityMoved) {
    int p1x = (int)_location.x;
    int p1y = (int)_location.y;
    int p4x = (int)((p1x+_location.width-1) / zoneWidth);
    int p4y = (int)((p1y+_location.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    if (isCollisionCheckIgnoreWithLocation(
        _location,
        _ignore,
        entitiesInteractiveFullZones.get(x,y),
        _entityMoved)) {
      return true;
    }
    }} // %zones

    // Entities still waiting in the add queue are not in any zone yet, so they are checked here
    // directly. Only queued type-3 entities can block.
    final int imax = entitiesInteractiveAddQueue.size();
    for (int i=0; i<imax; ++i) {
      final Entity e = entitiesInteractiveAddQueue.get(i);
      if (e==null) continue;
      else if (e==_ignore) continue;

      else if (e.getEntityInteractive()!=3) continue;
      else if (!QRect.RectIntersectsRect(e.getEntityRect(),_location)) continue;

      else if (!_entityMoved.checkMoveEntityAnywayWithImpactedEntity(e)) return true;
    }

    return false;
  }

  public boolean isCollisionCheckIgnoreWithLocation(
      QRect _location,
      Entity _ignore,
      Map<Object,Entity> _zone,
      Entity _entityMoved) {
    enumUsingBlockResults_isCollisionWithLocation4 = false;
    for (Entity entity : _zone.values()) {
      if (
          entity != _ignore &&
          !entity.isEntityIsDestroyed() &&
          QRect.RectIntersectsRect(_location, entity.getEntityRect()) &&
          !_entityMoved.checkMoveEntityAnywayWithImpactedEntity(entity)) {
        enumUsingBlockResults_isCollisionWithLocation4 = true;
        break;
      }
    }
    return enumUsingBlockResults_isCollisionWithLocation4;
  }
  private boolean enumUsingBlockResults_isCollisionWithLocation4;

  private int entityPassChecksCount;
  /**
   * Load factor 1 grows the map only once it is full.
   */
  private Map<Object,Entity> alreadyFoundInZones = new java.util.HashMap<Object,Entity>(2,1f); // auto-resize

  public void invokeCollisionsWithEntity(final Entity _entity, final int _amountOfEntities) {
    // Cleared per move, so an entity that spans several zones is impacted at most once by this
    // mover.
    alreadyFoundInZones.clear();

    // %is anything in the way?
    boolean isSpaceAvailable = true;
    QRect newLocation = _entity.getLocationOnMove();
    int p1x = (int)newLocation.x;
    int p1y = (int)newLocation.y;
    // The far zone index is taken from the pixel value of p1x, so it must be computed before p1x
    // is turned into a zone index. The -1 keeps a rect ending exactly on a zone edge out of the
    // next zone: x=30, width=20, zoneWidth=16 covers zones 1..3 (49/16=3), while x=0, width=16
    // covers only zone 0.
    int p4x = (int)((p1x+newLocation.width-1) / zoneWidth);
    int p4y = (int)((p1y+newLocation.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    // The && stops once one zone reports a blocked move, so later zones are not visited and get no
    // impacts. Calling the zone method first would change which entities are hit.
    isSpaceAvailable = isSpaceAvailable && invokeCollisionsWithEntityZone(
        entitiesInteractiveFullZones.get(x,y),
        _entity,
        newLocation);
    }} // %zones

    if (_entity.isEntityIsDestroyed()) ; // do nothing
    else if (_entity.getEntityInteractive() !=3) _entity.setEntityRect(QRect.take(newLocation));
    else if (isSpaceAvailable) { // %CASE 1: we can move to this free space
      // Removal must come before setEntityRect, because it finds the zones from the current rect.
      // Setting the rect first would leave the entity listed in its old zones.
      zonesRemoveWithEntity(_entity);
      _entity.setEntityRect(QRect.take(newLocation));
      zonesAddWithEntity(_entity);
    }
    else if (_amountOfEntities<=configGameEntitiesRecheckMax) { // %CASE 2: we can guess our old location
      // %can we move anyway?
      QRect.release(newLocation);
      newLocation = _entity.getLocationOnMove();
      if (!isCollisionCheckIgnoreWithLocation(newLocation,_entity,_entity)) {
        // %CASE 2: guessed fine; move anyway
        zonesRemoveWithEntity(_entity);
        _entity.setEntityRect(QRect.take(newLocation));
        zonesAddWithEntity(_entity);
      } // %else: leave this entity where it is
    }
    QRect.release(newLocation);
  }

  private Map<Object,Entity> alreadyImpactedByEntity = new java.util.HashMap<Object,Entity>(4,1f); // autoresize

  public boolean invokeCollisionsWithEntityZone(
      final Map<Object,Entity> _zone,
      final Entity _entity,
      final QRect _location) {
    // Starts true, so an empty zone, or one with no new intersecting entity, reports free space.
    // It turns false only when an impactable mover hits an entity that is still not destroyed
    // after the impacts.
    enumUsingBlockResults_invokeCollisionsWithEntityZone = true;
    for (Entity entity : _zone.values()) {
      entityPassChecksCount++;

      // %check for intersection
      if (entity==_entity) continue;
      else if (entity.isEntityIsDestroyed()) continue;
      else if (_entity.isEntityIsDestroyed()) continue;

      else if (!QRect.RectIntersectsRect(_location, entity.getEntityRect())) continue;

      // %have we already found this?
      else if (alreadyFoundInZones.get(entity)!=null) continue;
      alreadyFoundInZones.put(entity,entity);

      // %do the impact
      final int oldEntityDirection = _entity.getEntityDirection();
      final int sideHit = getSideOfImpactWithReceiverWithEntity(_entity,_location,entity.getEntityRect());
      if (sideHit!=-1) {
        _entity.impactWithEntity(
            entity,
            sideHit,
            true,
            alreadyFoundInZones.get(_entity)==null); // %only if we haven't already been found in this set of impacts
        alreadyImpactedByEntity.put(_entity,_entity);
      }

      // %only if we're impactable
      if (_entity.getEntityInteractive()==3) {
        // %if we're not moving in the same quadrant as entity
        final boolean movingInSameQuadrant = QDirection.isMovingSameQuadrantWithDirection(oldEntityDirection,entity.getEntityDirection());
        if (!movingInSameQuadrant) {
          // %n-side hit from us to entity for a projectile-entity
          if (entity.getEntitySpeed()>0) {
            // The other entity's next location decides which side it hit from, and that rect is
            // released once the side is known.
            final QRect erect = entity.getLocationOnMove();
            final int sideHit2 = getSideOfImpactWithReceiverWithEntity(entity,erect,_location);
            QRect.release(erect);
            if (sideHit2!=-1) {
              entity.impactWithEntity(
                  _entity,
                  sideHit2,
                  true,
                  alreadyImpactedByEntity.get(entity)==null);
              alreadyImpactedByEntity.put(entity,entity);
              _entity.impactWithEntity(entity,QDirection.oppositeWithDirection(sideHit2),false,false);
            }
          }
        }

        // %n-side hit from us to entity (here we are)
        entity.impactWithEntity(
            _entity,
            QDirection.oppositeWithDirection(sideHit), // (-1 ok)
            false,
            alreadyImpactedByEntity.get(entity)==null);
        alreadyImpactedByEntity.put(entity,entity);
        enumUsingBlockResults_invokeCollisionsWithEntityZone = enumUsingBlockResults_invokeCollisionsWithEntityZone && entity.isEntityIsDestroyed();
      }
    }
    return enumUsingBlockResults_invokeCollisionsWithEntityZone;
  }


  private int zoneWidth;
  private int zoneHeight;
  private QArray2D<Map<Object,Entity>> entitiesInteractiveFullZones = new QArray2D<Map<Object,Entity>>(40,40,false); // dynamic
  private Map<Object,Entity> alreadyImpactedByRect = new java.util.HashMap<Object,Entity>(4,1f); // autoresize

  public boolean impactEntitiesWithLocation(
      final QRect _location,
      final Entity _ignore,
      final Entity _entity) {
    return invokeEntitiesWithLocation(_location,_ignore,false,_entity);
  }

  public boolean explodeEntitiesWithLocation(
      final QRect _location,
      final Entity _ignore) {
    // %camouflage with holes
    ArrayList<Entity> ei = entitiesInteractive.get(0);
    int i=0; int imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      invokeEntitiesActionWithEntity(entity,_location,_ignore,true,null);
    }
    // %destroyable by projectiles
    ei = entitiesInteractive.get(1);
    i=0; imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      invokeEntitiesActionWithEntity(entity,_location,_ignore,true,null);
    }
    // %destroyable by movement
    ei = entitiesInteractive.get(2);
    i=0; imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      invokeEntitiesActionWithEntity(entity,_location,_ignore,true,null);
    }
    // %enemy projectiles
    ei = entitiesInteractive.get(5);
    i=0; imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      invokeEntitiesActionWithEntity(entity,_location,_ignore,true,null);
    }
    // Groups 0, 1, 2 and 5 are only exploded here. The call then covers groups 4, 6 and the zones
    // with explode set. Entities destroyed earlier in this pass are skipped there.
    return invokeEntitiesWithLocation(_location,_ignore,true,null);
  }

  public boolean invokeEntitiesWithLocation(
      final QRect _location,
      final Entity _ignore,
      final boolean _explode,
      final Entity _impactor) {
    // %objects to pass through
    boolean anyImpact = false;
    boolean impact = false;

    // Groups are fixed indexes into entitiesInteractive, so the list must hold at least seven
    // groups.
    ArrayList<Entity> ei = entitiesInteractive.get(4);
    int i=0; int imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      // The call runs before the ||, so every entity is visited even after an impact has been
      // found.
      impact = invokeEntitiesActionWithEntity(entity,_location,_ignore,_explode,_impactor);
      anyImpact = anyImpact || impact;
    }

    // %enemy rec passing-through
    ei = entitiesInteractive.get(6);
    i=0; imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      impact = invokeEntitiesActionWithEntity(entity,_location,_ignore,_explode,_impactor);
      anyImpact = anyImpact || impact;
    }

    // %check the zones covered by the location
    int p1x = (int)_location.x;
    int p1y = (int)_location.y;
    int p4x = (int)((p1x+_location.width-1) / zoneWidth);
    int p4y = (int)((p1y+_location.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    impact = invokeEntitiesWithEntityZone(
        entitiesInteractiveFullZones.get(x,y),
        _location,
        _ignore,
        _explode,
        _impactor);
    anyImpact = anyImpact || impact;
    }} // %zones

    // Within one call, this map stops an entity listed both in groups 4/6 and in a zone from being
    // impacted twice. Clearing it lets the next call impact the same entities again.
    alreadyImpactedByRect.clear(); // %done with this cycle

    return anyImpact;
  }

  public boolean invokeEntitiesActionWithEntity(
      final Entity _entity,
      final QRect _location,
      final Entity _ignore,
      final boolean _explode,
      final Entity _impactor) {
    if (_entity==_ignore) ;
    else if (_entity.isEntityIsDestroyed()) ;
    else if (!QRect.RectIntersectsRect(_location,_entity.getEntityRect())) ;
    else {
      if (_explode) {
        _entity.destroyEntityWithExplode(true,false,-1,0);
      }
      else if (alreadyImpactedByRect.get(_entity)!=null) ; // %this entity has already been impacted
      else {
        _entity.impactWithRect(_location,_impactor);
        alreadyImpactedByRect.put(_entity,_entity);
      }
      // True for any intersecting entity, including one exploded or skipped as already impacted.
      return true;
    }
    return false;
  }

  private boolean enumUsingBlockResults_invokeEntitiesWithEntityZone;

  public boolean invokeEntitiesWithEntityZone(
      final Map<Object,Entity> _zone,
      final QRect _location,
      final Entity _ignore,
      final boolean _explode,
      final Entity _impactor) {
    boolean impact = false;
    enumUsingBlockResults_invokeEntitiesWithEntityZone = false;
    for (Entity entity : _zone.values()) {
      impact = invokeEntitiesActionWithEntity(entity,_location,_ignore,_explode,_impactor);
      enumUsingBlockResults_invokeEntitiesWithEntityZone = enumUsingBlockResults_invokeEntitiesWithEntityZone || impact; // run it; then tag
    }
    return enumUsingBlockResults_invokeEntitiesWithEntityZone;
  }

  private ArrayList<ArrayList<Entity>> entitiesInteractive = new ArrayList<ArrayList<Entity>>(); // all entities grouped by interactive-type
  private List<Entity> entitiesInteractiveAddQueue = new java.util.ArrayList<Entity>();

  public void zonesAddWithEntity(final Entity _entity) {
    // %add to zone
    final QRect rect = _entity.getEntityRect();
    int p1x = (int)rect.x;
    int p1y = (int)rect.y;
    int p4x = (int)((p1x+rect.width-1) / zoneWidth);
    int p4y = (int)((p1y+rect.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    entitiesInteractiveFullZones.get(x,y).put(_entity,_entity);
    }} // %zones
  }
  public void zonesRemoveWithEntity(final Entity _entity) {
    // %rem from zone
    final QRect rect = _entity.getEntityRect();
    int p1x = (int)rect.x;
    int p1y = (int)rect.y;
    int p4x = (int)((p1x+rect.width-1) / zoneWidth);
    int p4y = (int)((p1y+rect.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    entitiesInteractiveFullZones.get(x,y).remove(_entity);
    }} // %zones
  }

  /**
   * Returns -1 when the entity has no direction. For a diagonal mover whose rects overlap on both
   * axes, the side is chosen by comparing the two overlap extents. For example, moving north-east
   * with x1=10, w1=10, x2=5 and y1=12, h1=10, y2=4 gives 15 < 18, so 180. Any direction outside
   * the four diagonals gets its opposite direction.
   */
  public int getSideOfImpactWithReceiverWithEntity(
      final Entity _entity,
      final QRect _initiator,
      final QRect _receiver) {
    int sideOfImpact = -1;
    if (_entity.getEntityDirection()==-1) ; // %no direction
    else {
      final QRect rect = _entity.getEntityRect();
      final int direction = _entity.getEntityDirection();

      final int x1 = (int)_initiator.x;
      final int y1 = (int)_initiator.y;
      final int w1 = (int)_initiator.width;
      final int h1 = (int)_initiator.height;
      final int x2 = (int)_receiver.x;
      final int y2 = (int)_receiver.y;
      final int w2 = (int)_receiver.width;
      final int h2 = (int)_receiver.height;

      final int x = (int)rect.x;
      final int y = (int)rect.y;
      final int w = (int)rect.width;
      final int h = (int)rect.height;

      if (QDirection.isMovingNorthEast(direction)) {
        if (x1 > x2 && y1 > y2) { // %impact diagonally
          if ((x1+w1)-x2 < (y1+h1)-y2) sideOfImpact = 180;
          else sideOfImpact = 270;
        }
        else if (x1 > x2) sideOfImpact = 270; // left
        else if (y1 > y2) sideOfImpact = 180; // down

        else if ((y2-(y+h)) < x2-(x+w)) sideOfImpact = 180; // down
        else sideOfImpact = 270; // left
      }
      else if (QDirection.isMovingNorthWest(direction)) {
        if (x1+w1 < x2+w2 && y1 > y2) { // %impact diagonally
          if ((x2+w2)-x1 < (y1+h1)-y2) sideOfImpact = 0;
          else sideOfImpact = 270;
        }
        else if (x1+w1 < x2+w2) sideOfImpact = 270;
        else if (y1 > y2) sideOfImpact = 0;

        else if ((y2-(y+h)) < x-(x2+w2)) sideOfImpact = 0; // right
        else sideOfImpact = 270; // left
      }
      else if (QDirection.isMovingSouthEast(direction)) {
        if (x1 > x2 && y2+h2 > y1+h1) { // %impact diagonally
          if ((x1+w1)-x2 < (y2+h2)-y1) sideOfImpact = 180;
          else sideOfImpact = 90;
        }
        else if (x1 > x2) sideOfImpact = 90;
        else if (y2+h2 > y1+h1) sideOfImpact = 180; // bottom

        else if ((y-(y2+h2)) < x2-(x+w)) sideOfImpact = 180;
        else sideOfImpact = 90;
      }
      else if (QDirection.isMovingSouthWest(direction)) {
        if (x1+w1 < x2+w2 && y2+h2 > y1+h1) { // %impact diagonally
          if ((x2+w2)-x1 < (y2+h2)-y1) sideOfImpact = 0;
          else sideOfImpact = 90;
        }
        else if (x1+w1 < x2+w2) sideOfImpact = 90;
        else if (y2+h2 > y1+h1) sideOfImpact = 0; // right

        else if ((y-(y2+h2)) < x-(x2+w2)) sideOfImpact = 0;
        else sideOfImpact = 90;
      }
      else sideOfImpact = QDirection.oppositeWithDirection(direction);
    }
    return sideOfImpact;
  }
  /**
   * The same side seen from the other rect: the opposite of the receiver's side.
   */
  public int getSideOfImpactWithInitiatorWithEntity(
      final Entity _entity,
      final QRect _initiator,
      final QRect _receiver) {
    return QDirection.oppositeWithDirection(getSideOfImpactWithReceiverWithEntity(_entity,_initiator,_receiver));
  }


  /**
   * Before leaving for the browser, an interrupted game is saved only when lifecycle is 3 and the
   * mode is not 0, 5 or 6.
   */
  public void gotoURL(final String _url) {
    if (gameMode==0) {}
    else if (gameMode==5) {}
    else if (gameMode==6) {}
    else if (gameLifecycle==3) {
      configLoader.saveGameInterrupted();
    }

    final Intent browse = new Intent(Intent.ACTION_VIEW,Uri.parse(_url));
    DQQActivity.ACTIVITY.startActivity(browse);
  }

  public void getChallengeMailString() {
    final Intent i = new Intent(Intent.ACTION_SEND);
    i.setType("text/plain");
    // Version 0 uses the Lite display name.
    final String appName = gameVersion==0?configGameApplicationDisplayNameLite:configGameApplicationDisplayName;
    final String to_s = "";
    final String subject_s = appName;
    final String body_s =
        "Check out this Android game called "+appName+". "+
        "I've achieved a high score of "+stringFormatCommasWithNum(gameScoreHigh)+" using a total of "+gameSaves+" saved games. "+
        "Can you beat it?"+
        "\n\n"+
        "";

    i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to_s});
    i.putExtra(android.content.Intent.EXTRA_SUBJECT, subject_s);
    i.putExtra(android.content.Intent.EXTRA_TEXT, body_s);

    // With no app to handle the share, the exception is dropped and the game carries on without
    // sending.
    try {
      DQQActivity.ACTIVITY.startActivity(Intent.createChooser(i, "Send mail..."));
    } catch (android.content.ActivityNotFoundException ex) {}
  }

  public void getFeedbackMailString() {
    final Intent i = new Intent(Intent.ACTION_SEND);
    i.setType("text/plain");

    final String appName = gameVersion==0?configGameApplicationDisplayNameLite:configGameApplicationDisplayName;
    final String to_s = "feedback@studio.example";
    final String subject_s = "Feedback for "+appName;
    final String body_s =
        new StringBuilder(
          ""+
          ""+
          "").toString();

    i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to_s});
    i.putExtra(android.content.Intent.EXTRA_SUBJECT, subject_s);
    i.putExtra(android.content.Intent.EXTRA_TEXT, body_s);

    try {
      DQQActivity.ACTIVITY.startActivity(Intent.createChooser(i, "Send mail..."));
    } catch (android.content.ActivityNotFoundException ex) {}
  }

  /**
   * One key per level, for example level 3 gives "bonus_Level_HighScore3", which is then passed
   * through scopeKey.
   */
  private String bonusHighScoreKey() {
    return scopeKey("bonus_Level_HighScore"+gameLevelCurrent);
  }

  private int gameLevelCurrent;

  private void bonusHighScoreLoad() {
    // Mode 0 is MODE_PRIVATE. A level with no stored score loads as 0.
    final SharedPreferences settings = mContext.getSharedPreferences("PREF_DQQ",0x0000);
    // %load prefs for high score
    setGameScoreHigh(settings.getInt(bonusHighScoreKey(),0));
  }


}
