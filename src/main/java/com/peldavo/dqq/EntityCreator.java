/*
 * Decides when to spawn entities into a rectangular area of the board, builds and places them, and
 * optionally draws the creator itself as an image or a green square. A caller polls
 * createEntityWithForced; shouldCreateEntity advances delay, chance and successive-burst counters,
 * then generateEntityWithForced gets an entity from the factory or from cachedEntity, picks a
 * position and either configures it or parks it for the next call. Property maps carry the whole
 * state in and out, and the deserialized map is also copied onto every entity it creates.
 * Rectangles come from the QRect pool and are released whenever a field's rect is replaced.
 */
package com.peldavo.dqq;

import com.peldavo.dqq.util.QRect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class EntityCreator
{
    protected int entityCreatorType;
    protected String entityCreatorId;
    /**
     * Cap compared against entityCreatorEntities; creation stops while the live count is at or
     * above it.
     */
    protected int entityCreatorEntityMax;
    /**
     * Live entity count, raised by createEntityWithForced and lowered through decreaseEntities;
     * there is no clamping in either direction.
     */
    protected int entityCreatorEntities;
    /**
     * Number of polls to wait in normal mode: a create needs entityCreatorCreateDelayCount to
     * exceed this value.
     */
    protected int entityCreatorCreateDelay;
    protected int entityCreatorCreateChance;
    /**
     * Burst size; 0 turns bursts off, N makes a placed entity start a run of N creations in total.
     */
    protected int entityCreatorCreateSuccessive;
    protected int entityCreatorCreateSuccessiveDelay;
    protected boolean entityCreatorCreateCentered;
    /**
     * Running counters for the three rules above; they are serialized too, so a restored creator
     * resumes mid-countdown.
     */
    protected int entityCreatorCreateDelayCount;
    protected int entityCreatorCreateSuccessiveCount;
    protected int entityCreatorCreateSuccessiveDelayCount;
    /**
     * When set, every factory request is made with force on, whatever the caller passes.
     */
    protected boolean entityCreatorCreateForced;
    protected boolean entityCreatorImageDoDisplay;
    protected boolean entityCreatorImageHasAlpha;
    protected int entityCreatorEntityType;
    /**
     * -1111 in the entity type or either subtype bound means unset; a subtype is only chosen when
     * both bounds are set.
     */
    protected int entityCreatorEntitySubTypeMin;
    protected int entityCreatorEntitySubTypeMax;

    protected int entityCreatorX; // the creator's rect on the board
    protected int entityCreatorY;
    protected int entityCreatorWidth;
    protected int entityCreatorHeight;

    protected QRect entityCreatorImageRect; // the texture rect
    protected QRect entityCreatorEntityLocationRect; // the rect where entity creation will take place

    protected Map<String, String> entityCreatorAttributes;
    /**
     * Entity that was built but held back by the placement check; the next generate call reuses it
     * instead of asking the factory again.
     */
    Entity cachedEntity;

    // image info
    boolean useImage;
    /**
     * Four texture (u, v) pairs, only filled and used while useImage is true.
     */
    float[] imageTextCoords = new float[8];

    protected EntityFactory entityFactory;
    protected Random random;
    protected BoardController boardController;

    /**
     * While true, canCreateWithEntity returns false, so every generated entity is configured and
     * returned.
     */
    boolean initializingBoardMode;

    /**
     * Both rects are taken before the setters run because each setter releases the rect it
     * replaces; boardController is assigned before setEntityCreatorImageRect, which may ask it for
     * texture coordinates. Each of the four geometry setters rebuilds the location rect, so the
     * final one holds all four values.
     */
    public EntityCreator(EntityFactory entityFactory, BoardController boardController,int entityCreatorType, String entityCreatorId, int entityCreatorEntityMax, int entityCreatorX, int entityCreatorY, int entityCreatorWidth, int entityCreatorHeight, boolean entityCreatorImageDoDisplay, boolean entityCreatorImageHasAlpha, QRect entityCreatorImageRect) {
        this.entityCreatorImageRect = QRect.take(0, 0, 0, 0);
        this.entityCreatorEntityLocationRect = QRect.take(0, 0, 0, 0);

        this.entityFactory = entityFactory;
        this.boardController = boardController;

        setEntityCreatorType(entityCreatorType);
        setEntityCreatorId(entityCreatorId);
        setEntityCreatorEntityMax(entityCreatorEntityMax);
        setEntityCreatorX(entityCreatorX);
        setEntityCreatorY(entityCreatorY);
        setEntityCreatorWidth(entityCreatorWidth);
        setEntityCreatorHeight(entityCreatorHeight);
        setEntityCreatorImageDoDisplay(entityCreatorImageDoDisplay);
        setEntityCreatorImageHasAlpha(entityCreatorImageHasAlpha);
        setEntityCreatorImageRect(entityCreatorImageRect);

        setEntityCreatorEntityType(-1111);

        setEntityCreatorEntitySubTypeMin(-1111);
        setEntityCreatorEntitySubTypeMax(-1111);

        setEntityCreatorCreateDelay(1);

        random = new Random();
    }

    /**
     * Defaults to a cap of one entity, no area, no display; the zero-size image rect leaves
     * useImage false.
     */
    public EntityCreator(EntityFactory entityFactory, BoardController boardController,int entityCreatorType, String entityCreatorId) {
        this(entityFactory, boardController, entityCreatorType, entityCreatorId, 1, 0, 0, 0, 0, false, false, QRect.take(0, 0, 0, 0));
    }

    public void increaseEntities()
    {
        entityCreatorEntities++;
    }

    public void decreaseEntities()
    {
        entityCreatorEntities--;
    }

    /**
     * Booleans are written as 1 or 0, matching the == 1 test in deserializeWithProperties, and the
     * image rect is truncated to int.
     */
    public void serializeWithProperties(Map<String,String> properties) {
        // Added first, so the current values written below replace any stored key, counters included.
        if (entityCreatorAttributes != null) {
            properties.putAll(entityCreatorAttributes);
        }
        properties.put("entityCreatorType", String.valueOf(getEntityCreatorType()));
        properties.put("entityCreatorId", getEntityCreatorId());
        properties.put("entityCreatorEntityMax", String.valueOf(getEntityCreatorEntityMax()));
        properties.put("entityCreatorX", String.valueOf(getEntityCreatorX()));
        properties.put("entityCreatorY", String.valueOf(getEntityCreatorY()));
        properties.put("entityCreatorWidth", String.valueOf(getEntityCreatorWidth()));
        properties.put("entityCreatorHeight", String.valueOf(getEntityCreatorHeight()));
        properties.put("entityCreatorEntityType", String.valueOf(getEntityCreatorEntityType()));
        properties.put("entityCreatorEntitySubTypeMin", String.valueOf(getEntityCreatorEntitySubTypeMin()));
        properties.put("entityCreatorEntitySubTypeMax", String.valueOf(getEntityCreatorEntitySubTypeMax()));
        properties.put("entityCreatorEntities", String.valueOf(getEntityCreatorEntities()));
        properties.put("entityCreatorCreateDelay", String.valueOf(getEntityCreatorCreateDelay()));
        properties.put("entityCreatorCreateChance", String.valueOf(getEntityCreatorCreateChance()));
        properties.put("entityCreatorCreateSuccessive", String.valueOf(getEntityCreatorCreateSuccessive()));
        properties.put("entityCreatorCreateSuccessiveDelay", String.valueOf(getEntityCreatorCreateSuccessiveDelay()));

        properties.put("entityCreatorCreateDelayCount", String.valueOf(getEntityCreatorCreateDelayCount()));
        properties.put("entityCreatorCreateSuccessiveCount", String.valueOf(getEntityCreatorCreateSuccessiveCount()));
        properties.put("entityCreatorCreateSuccessiveDelayCount", String.valueOf(getEntityCreatorCreateSuccessiveDelayCount()));
        properties.put("entityCreatorCreateCentered", String.valueOf((isEntityCreatorCreateCentered() ? 1 : 0)));
        properties.put("entityCreatorCreateForced", String.valueOf((isEntityCreatorCreateForced() ? 1 : 0)));

        properties.put("entityCreatorImageDoDisplay", String.valueOf((isEntityCreatorImageDoDisplay() ? 1 : 0)));
        properties.put("entityCreatorImageHasAlpha", String.valueOf((isEntityCreatorImageHasAlpha() ? 1 : 0)));

        QRect ecir = getEntityCreatorImageRect();
        properties.put("entityCreatorImageRectX", String.valueOf((int) ecir.x));
        properties.put("entityCreatorImageRectY", String.valueOf((int) ecir.y));
        properties.put("entityCreatorImageRectWidth", String.valueOf((int) ecir.width));
        properties.put("entityCreatorImageRectHeight", String.valueOf((int) ecir.height));
    }

    /**
     * Every key is optional: a missing key keeps the current value, while a present but
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public void deserializeWithProperties(Map<String,String> properties) {
        String value;
        if ((value = properties.get("entityCreatorType")) != null) {
            setEntityCreatorType(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorId")) != null) {
            setEntityCreatorId(value);
        }
        if ((value = properties.get("entityCreatorEntityMax")) != null) {
            setEntityCreatorEntityMax(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorX")) != null) {
            setEntityCreatorX(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorY")) != null) {
            setEntityCreatorY(Integer.parseInt(value));
        }

        if ((value = properties.get("entityCreatorWidth")) != null) {
            setEntityCreatorWidth(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorHeight")) != null) {
            setEntityCreatorHeight(Integer.parseInt(value));
        }

        // type/class of entity to create
        if ((value = properties.get("entityCreatorEntityType")) != null) {
            setEntityCreatorEntityType(Integer.parseInt(value));
        }

        // fall back to the plain entityType key
        if (getEntityCreatorEntityType() == -1111 && (value = properties.get("entityType")) != null) {
            setEntityCreatorEntityType(Integer.parseInt(value));
        }

        // the subtype id from min to max
        if ((value = properties.get("entityCreatorEntitySubTypeMin")) != null) {
            setEntityCreatorEntitySubTypeMin(Integer.parseInt(value));
        }

        if ((value = properties.get("entityCreatorEntitySubTypeMax")) != null) {
            setEntityCreatorEntitySubTypeMax(Integer.parseInt(value));
        }

        // used to populate the entity count
        if ((value = properties.get("entityCreatorEntities")) != null) {
            setEntityCreatorEntities(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorCreateDelay")) != null) {
            setEntityCreatorCreateDelay(Integer.parseInt(value));
        }
        // 1/x chance of creating a sprite
        if ((value = properties.get("entityCreatorCreateChance")) != null) {
            setEntityCreatorCreateChance(Integer.parseInt(value));
        }

        // create entities centered in the location rect
        if ((value = properties.get("entityCreatorCreateCentered")) != null) {
            setEntityCreatorCreateCentered(Integer.parseInt(value) == 1 /* 1 is for true and 0 is for false */);
        }

        // 0 = off, anything else is num to create
        if ((value = properties.get("entityCreatorCreateSuccessive")) != null) {
            setEntityCreatorCreateSuccessive(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorCreateSuccessiveDelay")) != null) {
            setEntityCreatorCreateSuccessiveDelay(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorCreateDelayCount")) != null) {
            setEntityCreatorCreateDelayCount(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorCreateSuccessiveCount")) != null) {
            setEntityCreatorCreateSuccessiveCount(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorCreateSuccessiveDelayCount")) != null) {
            setEntityCreatorCreateSuccessiveDelayCount(Integer.parseInt(value));
        }
        if ((value = properties.get("entityCreatorCreateForced")) != null) {
            setEntityCreatorCreateForced(Integer.parseInt(value) == 1 /* 1 is for true and 0 is for false */);
        }

        // keep all properties; they are applied to every created entity
        entityCreatorAttributes = new HashMap<String, String>();
        entityCreatorAttributes.putAll(properties);


        if ((value = properties.get("entityCreatorImageDoDisplay")) != null) {
            setEntityCreatorImageDoDisplay(Integer.parseInt(value) == 1);
        }

        if ((value = properties.get("entityCreatorImageHasAlpha")) != null) {
            setEntityCreatorImageHasAlpha(Integer.parseInt(value) == 1);
        }

        // The current rect's values are copied into ints first, since the setter below releases
        // that rect; keys then override them one by one.
        QRect ecir = getEntityCreatorImageRect();
        int x, y, w, h;
        x = (int) ecir.x;
        y = (int) ecir.y;
        w = (int) ecir.width;
        h = (int) ecir.height;

        if ((value = properties.get("entityCreatorImageRectX")) != null) {
            x = Integer.parseInt(value);
        }
        if ((value = properties.get("entityCreatorImageRectY")) != null) {
            y = Integer.parseInt(value);
        }
        if ((value = properties.get("entityCreatorImageRectWidth")) != null) {
            w = Integer.parseInt(value);
        }
        if ((value = properties.get("entityCreatorImageRectHeight")) != null) {
            h = Integer.parseInt(value);
        }

        // A new rect is always installed, so texture coordinates are recomputed even when no image
        // key was present.
        setEntityCreatorImageRect(QRect.take(x, y, w, h));
    }

    public void prepareWithEntity(Entity newEntity) {
        // hook for subclasses, called on each newly generated entity
    }

    /**
     * Called once per poll; in a burst, successive creations skip the delay and chance rules.
     * Example in normal mode with delay 1 and chance 0: the first poll raises the count to 1, not
     * above 1; the second raises it to 2 and creates, resetting it to 0, so one entity every
     * second poll.
     */
    public boolean shouldCreateEntity() {
        boolean toCreate = false;
        // A burst is active: wait out the successive delay one poll at a time, then allow a create
        // while under the cap. The burst count itself is lowered in generateEntityWithForced, not
        // here.
        if (entityCreatorCreateSuccessiveCount > 0) {
            if (entityCreatorCreateSuccessiveDelayCount <= 0) {
                if (entityCreatorEntities < entityCreatorEntityMax) {
                    toCreate = true;
                } else {
                    // the limit has been reached, reset the successive creation
                    entityCreatorCreateSuccessiveCount = 0;
                    entityCreatorCreateSuccessiveDelayCount = 0;
                }
            } else {
                entityCreatorCreateSuccessiveDelayCount--;
            }
        } else {
            if (entityCreatorEntities < entityCreatorEntityMax) {
                entityCreatorCreateDelayCount++;
                if (entityCreatorCreateDelayCount > entityCreatorCreateDelay) {
                    // check chance of creating
                    if (entityCreatorCreateChance > 0) {
                        if (random.nextInt(entityCreatorCreateChance) == 0) {
                            entityCreatorCreateDelayCount = 0;
                            toCreate = true;
                        } else {
                            // On a miss the counter stays one below the threshold, so the very
                            // next poll tries the chance again instead of waiting the full delay.
                            entityCreatorCreateDelayCount = entityCreatorCreateDelay;
                        }
                    } else {
                        entityCreatorCreateDelayCount = 0;
                        toCreate = true;
                    }
                }
            }
        }

        return toCreate;
    }

    /**
     * Returns true only when not in initialization mode, the entity's interactive value is 3 and
     * the board reports a collision at the location; a true result makes generateEntityWithForced
     * cache the entity and return null.
     */
    public boolean canCreateWithEntity(Entity newEntity, QRect location) {
        return !initializingBoardMode&&newEntity.getEntityInteractive() == 3 && boardController.isCollisionWithLocation(location, null);
    }

    /**
     * forceCreate skips shouldCreateEntity entirely, so none of its counters move. Null comes back
     * when nothing was due, the factory returned null or the entity was cached; only a returned
     * entity is tagged and counted.
     */
    public Entity createEntityWithForced(boolean forceCreate) {
        Entity newEntity = null;
        if (forceCreate || shouldCreateEntity()) {
            newEntity = generateEntityWithForced(forceCreate);

            if (newEntity != null) {
                newEntity.setEntityCreatorId(entityCreatorId);
                increaseEntities();
            }
        }

        return newEntity;
    }

    public Entity generateEntityWithForced(boolean forceCreate) {
        Entity newEntity;

        if (cachedEntity != null) {
            newEntity = cachedEntity;
            cachedEntity = null;
        } else {
            // The factory is forced when either the caller or the creator's own flag asks for it.
            newEntity = entityFactory.createWithEntityType(entityTypeToCreate(), forceCreate||entityCreatorCreateForced);
        }

        if (newEntity != null) {
            // create sprite at x,y position

            final int entityWidth = (int)newEntity.getEntityWidth();
            final int entityHeight = (int) newEntity.getEntityHeight();

            int ecX, ecY, ecW, ecH;
            final QRect ecRect = getEntityCreatorEntityLocationRect();
            ecX = (int) ecRect.x;
            ecY = (int) ecRect.y;
            ecW = (int) ecRect.width;
            ecH = (int) ecRect.height;

            int spriteX = (int)ecRect.x;
            int spriteY = (int)ecRect.y;

            if (entityCreatorCreateCentered) {
                // Centers the entity in the location rect. Example: rect x 100, width 64, entity
                // width 16 gives 100 + 32 - 8 = 124.
                spriteX += (ecW / 2) - (entityWidth / 2);
                spriteY += (ecH / 2) - (entityHeight / 2);
            } else {
                // Random offset keeps the entity inside the rect: with x 100, width 64 and entity
                // width 16 the result is 100 to 147. If the entity is as wide or wider, nextInt
                // would get a non-positive bound, so it stays at the rect's origin.
                if (ecW > entityWidth) {
                    spriteX = ecX + random.nextInt(ecW - entityWidth);
                }
                if (ecH > entityHeight) {
                    spriteY = ecY + random.nextInt(ecH - entityHeight);
                }
            }

            if (!canCreateWithEntity(newEntity, QRect.use(spriteX, spriteY, entityWidth, entityHeight))) {
                boolean startOfSuccessiveCreate = false;
                // Burst bookkeeping. Example with successive 3 and delay 5: the first placed
                // entity finds the count at 0 and marks a start; the block below then sets count 2
                // and delay count 5. After five waiting polls the next entity drops count to 1,
                // then the next to 0, ending the burst after three entities.
                if (entityCreatorCreateSuccessive > 0) {
                    if (entityCreatorCreateSuccessiveCount >= 1) {
                        entityCreatorCreateSuccessiveCount--;
                        entityCreatorCreateSuccessiveDelayCount = entityCreatorCreateSuccessiveDelay;
                    } else {
                        startOfSuccessiveCreate = true;
                    }
                }



                // Subtype is drawn uniformly from min to max inclusive: min 2, max 4 gives 2 +
                // nextInt(3), so 2, 3 or 4. max must be at least min, or nextInt gets a
                // non-positive bound.
                if (entityCreatorEntitySubTypeMin != -1111 && entityCreatorEntitySubTypeMax != -1111 && entityCreatorEntitySubTypeMax > 0) {
                    // choose a subtype randomly from min to max
                    int entitySubType = entityCreatorEntitySubTypeMin + random.nextInt(entityCreatorEntitySubTypeMax - entityCreatorEntitySubTypeMin + 1/*so its from entitySubTypeMin to entitySubTypeMax (up to)*/);
                    newEntity.setEntitySubType(entitySubType);
                }

                final int _entityType = newEntity.getEntityType();
                newEntity.deserializeWithProperties(entityCreatorAttributes);
                newEntity.setEntityType(_entityType); // restore the type in case the creator properties overwrote it
                // Set after the attributes are applied, so the computed position is the one the
                // entity keeps.
                newEntity.setEntityXY(spriteX, spriteY);

                prepareWithEntity(newEntity);


                if (startOfSuccessiveCreate) {
                    // the current create counts as the first of the successive ones
                    entityCreatorCreateSuccessiveCount = entityCreatorCreateSuccessive-1;
                    // A burst of 1 leaves the count at 0, so no successive delay is started and
                    // normal mode resumes.
                    if (entityCreatorCreateSuccessiveCount > 0) {
                        entityCreatorCreateSuccessiveDelayCount = entityCreatorCreateSuccessiveDelay;
                    }
                }
            } else {
                // Parked for the next call; it is not counted or tagged until it is finally
                // returned.
                cachedEntity = newEntity;
                newEntity = null;
            }
        }

        return newEntity;
    }

    public boolean isRendered() {
        return entityCreatorImageDoDisplay;
    }

    /**
     * Draws the image when a non-empty texture rect is configured, otherwise a solid green
     * rectangle of the creator's area; the pooled render rect is released on both paths.
     */
    public void render() {
        if (isRendered()) {
            QRect imageRect = getRenderImageRect();

            if (useImage) {
                boardController.draw2DImageWithRect(imageRect, imageTextCoords, 1.0F, entityCreatorImageHasAlpha, 0, BoardController.colorWhiteRGB, false, false);
            } else {
                // draw a green filled square...

                GL10 gl = boardController.getGL();

                // Texturing is turned off so the flat color shows; it and the white color are
                // restored afterwards so later draws are not tinted or left untextured.
                gl.glDisable(GL10.GL_TEXTURE_2D);
                gl.glColor4f(0, 1, 0, 1);

                float maxY = imageRect.y + imageRect.height;
                float maxX = imageRect.x + imageRect.width;

                // Four vertices of two floats of four bytes each, 32 bytes; native byte order is
                // what GL reads from direct buffers.
                ByteBuffer vbb = ByteBuffer.allocateDirect(4 * 8);
                vbb.order(ByteOrder.nativeOrder());
                FloatBuffer vertexBuffer = vbb.asFloatBuffer();

                // Strip order x,maxY / maxX,maxY / x,y / maxX,y forms two triangles covering the
                // whole rectangle.
                vertexBuffer.put(imageRect.x);
                vertexBuffer.put(maxY);

                vertexBuffer.put(maxX);
                vertexBuffer.put(maxY);

                vertexBuffer.put(imageRect.x);
                vertexBuffer.put(imageRect.y);

                vertexBuffer.put(maxX);
                vertexBuffer.put(imageRect.y);

                // The puts advanced the buffer position, so it is rewound for GL to read from the
                // first vertex.
                vertexBuffer.position(0);

                gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
                gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

                gl.glColor4f(1, 1, 1, 1);
                gl.glEnable(GL10.GL_TEXTURE_2D);
            }

            QRect.release(imageRect);
        }
    }

    /**
     * Controls the first test in canCreateWithEntity, so while true no entity is held back in
     * cachedEntity.
     */
    public void turnOnForcedInitializationMode(boolean isInitializing) {
        initializingBoardMode = isInitializing;
    }

    public void setEntityCreatorX(int entityCreatorX) {
        this.entityCreatorX = entityCreatorX;
        // The location rect is rebuilt from all four geometry fields, so it always follows the
        // latest X, Y, width and height.
        setEntityCreatorEntityLocationRect(QRect.take(entityCreatorX, entityCreatorY, entityCreatorWidth, entityCreatorHeight));
    }

    public void setEntityCreatorY(int entityCreatorY) {
        this.entityCreatorY = entityCreatorY;
        setEntityCreatorEntityLocationRect(QRect.take(entityCreatorX, entityCreatorY, entityCreatorWidth, entityCreatorHeight));
    }

    public void setEntityCreatorWidth(int entityCreatorWidth) {
        this.entityCreatorWidth = entityCreatorWidth;
        setEntityCreatorEntityLocationRect(QRect.take(entityCreatorX, entityCreatorY, entityCreatorWidth, entityCreatorHeight));
    }

    public void setEntityCreatorHeight(int entityCreatorHeight) {
        this.entityCreatorHeight = entityCreatorHeight;
        setEntityCreatorEntityLocationRect(QRect.take(entityCreatorX, entityCreatorY, entityCreatorWidth, entityCreatorHeight));
    }

    /**
     * Takes ownership of the passed rect and releases the one it replaces. useImage needs a
     * positive width and height; only then are texture coordinates computed from the dimension the
     * board reports for configured type 5.
     */
    public void setEntityCreatorImageRect(QRect entityCreatorImageRect) {
        useImage = entityCreatorImageRect.width > 0 && entityCreatorImageRect.height > 0;
        if (useImage) {
            // initialize texture coords
            float dim = boardController.getTextureDimensionWithConfiguredType(5);
            boardController.populateTextureCoord(imageTextCoords, dim, entityCreatorImageRect);
        }

        if (this.entityCreatorImageRect != null) {
            QRect.release(this.entityCreatorImageRect);
        }

        this.entityCreatorImageRect = entityCreatorImageRect;
    }

    /**
     * generateEntityWithForced asks for the type through this method rather than reading the field
     * directly.
     */
    public int entityTypeToCreate() {
        return entityCreatorEntityType;
    }

    /**
     * Shifted by the board's render offsets; the caller owns the returned pooled rect and must
     * release it, as render does.
     */
    public QRect getRenderImageRect() {
        return QRect.take(Defines.BOARD_SHIFT_RENDER_X(entityCreatorX, boardController.configBoardOffsetX), Defines.BOARD_SHIFT_RENDER_Y(entityCreatorY, boardController.configBoardOffsetY), entityCreatorWidth, entityCreatorHeight);
    }

    public int getEntityCreatorType() {
        return entityCreatorType;
    }

    public void setEntityCreatorType(int entityCreatorType) {
        this.entityCreatorType = entityCreatorType;
    }

    public String getEntityCreatorId() {
        return entityCreatorId;
    }

    public void setEntityCreatorId(String entityCreatorId) {
        this.entityCreatorId = entityCreatorId;
    }

    public int getEntityCreatorEntityMax() {
        return entityCreatorEntityMax;
    }

    public void setEntityCreatorEntityMax(int entityCreatorEntityMax) {
        this.entityCreatorEntityMax = entityCreatorEntityMax;
    }

    public int getEntityCreatorX() {
        return entityCreatorX;
    }

    public int getEntityCreatorY() {
        return entityCreatorY;
    }

    public int getEntityCreatorWidth() {
        return entityCreatorWidth;
    }

    public int getEntityCreatorHeight() {
        return entityCreatorHeight;
    }

    public int getEntityCreatorEntityType() {
        return entityCreatorEntityType;
    }

    public void setEntityCreatorEntityType(int entityCreatorEntityType) {
        this.entityCreatorEntityType = entityCreatorEntityType;
    }

    public int getEntityCreatorEntitySubTypeMin() {
        return entityCreatorEntitySubTypeMin;
    }

    public void setEntityCreatorEntitySubTypeMin(int entityCreatorEntitySubTypeMin) {
        this.entityCreatorEntitySubTypeMin = entityCreatorEntitySubTypeMin;
    }

    public int getEntityCreatorEntitySubTypeMax() {
        return entityCreatorEntitySubTypeMax;
    }

    public void setEntityCreatorEntitySubTypeMax(int entityCreatorEntitySubTypeMax) {
        this.entityCreatorEntitySubTypeMax = entityCreatorEntitySubTypeMax;
    }

    public int getEntityCreatorEntities() {
        return entityCreatorEntities;
    }

    /**
     * Set from the serialized count on restore, so the cap keeps counting entities that already
     * exist.
     */
    public void setEntityCreatorEntities(int entityCreatorEntities) {
        this.entityCreatorEntities = entityCreatorEntities;
    }

    public int getEntityCreatorCreateDelay() {
        return entityCreatorCreateDelay;
    }

    public void setEntityCreatorCreateDelay(int entityCreatorCreateDelay) {
        this.entityCreatorCreateDelay = entityCreatorCreateDelay;
    }

    public int getEntityCreatorCreateChance() {
        return entityCreatorCreateChance;
    }

    public void setEntityCreatorCreateChance(int entityCreatorCreateChance) {
        this.entityCreatorCreateChance = entityCreatorCreateChance;
    }

    public int getEntityCreatorCreateSuccessive() {
        return entityCreatorCreateSuccessive;
    }

    public void setEntityCreatorCreateSuccessive(int entityCreatorCreateSuccessive) {
        this.entityCreatorCreateSuccessive = entityCreatorCreateSuccessive;
    }

    public int getEntityCreatorCreateSuccessiveDelay() {
        return entityCreatorCreateSuccessiveDelay;
    }

    public void setEntityCreatorCreateSuccessiveDelay(int entityCreatorCreateSuccessiveDelay) {
        this.entityCreatorCreateSuccessiveDelay = entityCreatorCreateSuccessiveDelay;
    }

    public boolean isEntityCreatorCreateCentered() {
        return entityCreatorCreateCentered;
    }

    public void setEntityCreatorCreateCentered(boolean entityCreatorCreateCentered) {
        this.entityCreatorCreateCentered = entityCreatorCreateCentered;
    }

    public int getEntityCreatorCreateDelayCount() {
        return entityCreatorCreateDelayCount;
    }

    /**
     * Also written on restore, so a paused delay resumes where it left off.
     */
    public void setEntityCreatorCreateDelayCount(int entityCreatorCreateDelayCount) {
        this.entityCreatorCreateDelayCount = entityCreatorCreateDelayCount;
    }

    public int getEntityCreatorCreateSuccessiveCount() {
        return entityCreatorCreateSuccessiveCount;
    }

    /**
     * A value above 0 puts shouldCreateEntity into burst mode on its next poll.
     */
    public void setEntityCreatorCreateSuccessiveCount(int entityCreatorCreateSuccessiveCount) {
        this.entityCreatorCreateSuccessiveCount = entityCreatorCreateSuccessiveCount;
    }

    public int getEntityCreatorCreateSuccessiveDelayCount() {
        return entityCreatorCreateSuccessiveDelayCount;
    }

    public void setEntityCreatorCreateSuccessiveDelayCount(int entityCreatorCreateSuccessiveDelayCount) {
        this.entityCreatorCreateSuccessiveDelayCount = entityCreatorCreateSuccessiveDelayCount;
    }

    public boolean isEntityCreatorCreateForced() {
        return entityCreatorCreateForced;
    }

    public void setEntityCreatorCreateForced(boolean entityCreatorCreateForced) {
        this.entityCreatorCreateForced = entityCreatorCreateForced;
    }

    public boolean isEntityCreatorImageDoDisplay() {
        return entityCreatorImageDoDisplay;
    }

    public void setEntityCreatorImageDoDisplay(boolean entityCreatorImageDoDisplay) {
        this.entityCreatorImageDoDisplay = entityCreatorImageDoDisplay;
    }

    public boolean isEntityCreatorImageHasAlpha() {
        return entityCreatorImageHasAlpha;
    }

    public void setEntityCreatorImageHasAlpha(boolean entityCreatorImageHasAlpha) {
        this.entityCreatorImageHasAlpha = entityCreatorImageHasAlpha;
    }

    /**
     * The stored pooled rect itself is returned; it is released the next time the image rect is
     * set.
     */
    public QRect getEntityCreatorImageRect() {
        return entityCreatorImageRect;
    }

    /**
     * The stored rect is returned directly and is released when any of the four geometry setters
     * runs.
     */
    public QRect getEntityCreatorEntityLocationRect() {
        return entityCreatorEntityLocationRect;
    }

    /**
     * Releases the rect it replaces and keeps the new one, which the caller hands over and must
     * not release.
     */
    public void setEntityCreatorEntityLocationRect(QRect entityCreatorEntityLocationRect) {
        if (this.entityCreatorEntityLocationRect != null) {
            QRect.release(this.entityCreatorEntityLocationRect);
        }
        this.entityCreatorEntityLocationRect = entityCreatorEntityLocationRect;
    }
}
