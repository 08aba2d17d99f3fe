/*
 * RGB colour of three floats with two static reuse schemes. take and release share a last-in
 * first-out pool, and a new instance is allocated only when the pool is empty. use hands out one
 * of ten preallocated instances in rotation, so a value from use is overwritten by the tenth later
 * use call.
 */
package com.peldavo.dqq.util;

import java.util.ArrayList;
import java.util.List;

public class QColorRGB
{
    public static QColorRGB take(float _r, float _g, float _b)
    {
        // A reused colour has all three components overwritten, so values from its earlier use
        // never show through.
        return takeCacheSize == 0 ? new QColorRGB(_r, _g, _b) : takeCache.remove(--takeCacheSize).set(_r, _g, _b);
    }

    public static QColorRGB take(QColorRGB _color)
    {
        return takeCacheSize == 0 ? new QColorRGB(_color.r, _color.g, _color.b) : takeCache.remove(--takeCacheSize).set(_color);
    }

    public static void release(QColorRGB _color)
    {
        takeCache.add(_color);
        ++takeCacheSize;
    }

    public static QColorRGB use(float _r, float _g, float _b)
    {
        // The index advances before the read, so the first call returns slot 1, and slot 0 comes
        // round after slot 9.
        ++useCacheIndex;

        if (useCacheIndex >= QColorRGB.USE_CACHE_SIZE)
            useCacheIndex = 0;

        return QColorRGB.useCache[useCacheIndex].set(_r, _g, _b);
    }

    public static QColorRGB use(QColorRGB _color)
    {
        ++useCacheIndex;

        if (useCacheIndex >= QColorRGB.USE_CACHE_SIZE)
            useCacheIndex = 0;

        return QColorRGB.useCache[useCacheIndex].set(_color);
    }

    private static List<QColorRGB> takeCache = new ArrayList<QColorRGB>();        //  released instances, reused last-in first-out by take().
    private static int takeCacheSize = 0;

    private static int USE_CACHE_SIZE = 10;
    private static QColorRGB[] useCache = new QColorRGB[QColorRGB.USE_CACHE_SIZE];
    private static int useCacheIndex = 0;

    static
    {
        for (int index = 0; index < QColorRGB.USE_CACHE_SIZE; ++index)
            QColorRGB.useCache[index] = new QColorRGB();
    }

    public float r;
    public float g;
    public float b;
    /**
     * Byte size of the three 4-byte floats, 12 in all.
     */
    public final static int sizeof = (3 * 4);

    public QColorRGB() { }

    public QColorRGB(float _r, float _g, float _b)
    {
        this.r = _r;
        this.g = _g;
        this.b = _b;
    }

    public QColorRGB(QColorRGB _c)
    {
        this.r = _c.r;
        this.g = _c.g;
        this.b = _c.b;
    }

    public QColorRGB set(float _r, float _g, float _b)
    {
        this.r = _r;
        this.g = _g;
        this.b = _b;

        return this;
    }

    public QColorRGB set(QColorRGB _c)
    {
        this.r = _c.r;
        this.g = _c.g;
        this.b = _c.b;

        return this;
    }
}
