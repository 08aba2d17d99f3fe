/*
 * Point of three float coordinates with the same two reuse schemes as the colour type. take and
 * release use a last-in first-out pool and allocate only when it is empty. use rotates through ten
 * preallocated instances, so its result holds only until ten more use calls.
 */
package com.peldavo.dqq.util;

import java.util.ArrayList;
import java.util.List;

public class QCoordXYZ
{
    public static QCoordXYZ take(float _x, float _y, float _z)
    {
        return takeCacheSize == 0 ? new QCoordXYZ(_x, _y, _z) : takeCache.remove(--takeCacheSize).set(_x, _y, _z);
    }

    public static QCoordXYZ take(QCoordXYZ _xyz)
    {
        return takeCacheSize == 0 ? new QCoordXYZ(_xyz.x, _xyz.y, _xyz.z) : takeCache.remove(--takeCacheSize).set(_xyz);
    }

    public static void release(QCoordXYZ _coord)
    {
        // Each release grows the pool by one, and take removes from the end, so the most recently
        // released coordinate is handed out first.
        takeCache.add(_coord);
        ++takeCacheSize;
    }

    public static QCoordXYZ use(float _x, float _y, float _z)
    {
        ++useCacheIndex;

        if (useCacheIndex >= QCoordXYZ.USE_CACHE_SIZE)
            useCacheIndex = 0;

        return QCoordXYZ.useCache[useCacheIndex].set(_x, _y, _z);
    }

    public static QCoordXYZ use(QCoordXYZ _xyz)
    {
        // Wraps at 10: after slot 9 the next call returns slot 0, overwriting whatever an earlier
        // caller still holds.
        ++useCacheIndex;

        if (useCacheIndex >= QCoordXYZ.USE_CACHE_SIZE)
            useCacheIndex = 0;

        return QCoordXYZ.useCache[useCacheIndex].set(_xyz);
    }

    private static List<QCoordXYZ> takeCache = new ArrayList<QCoordXYZ>();        //  released instances, reused last-in first-out by take().
    private static int takeCacheSize = 0;

    private static int USE_CACHE_SIZE = 10;
    private static QCoordXYZ[] useCache = new QCoordXYZ[QCoordXYZ.USE_CACHE_SIZE];
    private static int useCacheIndex = 0;

    static
    {
        for (int index = 0; index < QCoordXYZ.USE_CACHE_SIZE; ++index)
            QCoordXYZ.useCache[index] = new QCoordXYZ();
    }

    public float x;
    public float y;
    public float z;
    public final static int sizeof = (3 * 4);

    public QCoordXYZ() { }

    public QCoordXYZ(float _x, float _y, float _z)
    {
        this.x = _x;
        this.y = _y;
        this.z = _z;
    }

    public QCoordXYZ set(float _x, float _y, float _z)
    {
        this.x = _x;
        this.y = _y;
        this.z = _z;

        return this;
    }

    public QCoordXYZ set(QCoordXYZ _xyz)
    {
        this.x = _xyz.x;
        this.y = _xyz.y;
        this.z = _xyz.z;

        return this;
    }
}
