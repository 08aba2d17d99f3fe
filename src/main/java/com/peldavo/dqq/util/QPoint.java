/*
 * Holds a mutable two-float point and offers three ways to obtain one, since the constructors are
 * private. take and release reuse instances through a last-in-first-out pool that only holds
 * points callers have released. use hands out one of 100 preallocated points in rotation, each
 * valid only until the ring wraps. create always allocates.
 */
package com.peldavo.dqq.util;

import java.util.ArrayList;
import java.util.List;

public class QPoint
{
// C structure
	public float x;
	public float y;
	
	/**
	 * Size in bytes of the two 4-byte float fields.
	 */
	public static final int sizeof = 2 * 4; // floats
// "Take" cache. Call QPoint.take instead of constructor. Call QPoint.release when done.
	private static List<QPoint> takeCache = new ArrayList<QPoint>();
	/**
	 * Kept equal to takeCache.size(); take removes the last element, so the most recently released
	 * point is reused first.
	 */
	private static int takeCacheSize = 0;
	
	public static QPoint take(int _x, int _y)
	{
		// An empty pool allocates a fresh point; otherwise a released instance is reused and
		// overwritten with the new coordinates.
		return ( takeCacheSize == 0 ) ? new QPoint(_x, _y) : takeCache.remove(--takeCacheSize).set(_x, _y);
	}
	
	public static QPoint take(float _x, float _y)
	{
		return ( takeCacheSize == 0 ) ? new QPoint(_x, _y) : takeCache.remove(--takeCacheSize).set(_x, _y);
	}
	
	public static QPoint take(QPoint _point)
	{
		return ( takeCacheSize == 0 ) ? new QPoint(_point.x, _point.y) : takeCache.remove(--takeCacheSize).set(_point);
	}
	
	/**
	 * The caller must stop using the point afterwards, since a later take hands the same instance
	 * out again with new values.
	 */
	public static void release(QPoint _point)
	{
		takeCache.add(_point);
		takeCacheSize++;
	}
	
// "Use" cache. Call QPoint.use instead of constructor. Do not call QPoint.release.
	private static int USE_CACHE_SIZE = 100;
	/**
	 * Filled in the static block below, so use never allocates.
	 */
	private static QPoint[] useCache = new QPoint[USE_CACHE_SIZE];
	private static int useCacheIndex = 0;
	
	static
	{
		for (int i=0; i<USE_CACHE_SIZE; i++)
			useCache[i] = new QPoint();
	}
	
	public static QPoint use(int _x, int _y) 
	{
		// The index advances before use, so the first call returns slot 1, and slot 0 follows slot
		// 99; a returned point is overwritten by the hundredth later use call.
		if (++useCacheIndex >= USE_CACHE_SIZE) useCacheIndex = 0;
		return useCache[useCacheIndex].set(_x, _y);
	}
	
	public static QPoint use(float _x, float _y) 
	{
		if (++useCacheIndex >= USE_CACHE_SIZE) useCacheIndex = 0;
		return useCache[useCacheIndex].set(_x, _y);
	}
	
	public static QPoint use(QPoint _point)
	{
		if (++useCacheIndex >= USE_CACHE_SIZE) useCacheIndex = 0;
		return useCache[useCacheIndex].set(_point);
	}
	
// Always create. Call QPoint.create instead of constructor.
	public static QPoint create(int _x, int _y)
	{
		return new QPoint(_x, _y);
	}
	
	public static QPoint create(float _x, float _y)
	{
		return new QPoint(_x, _y);
	}
	
	public static QPoint create(QPoint _p)
	{
		return new QPoint(_p);
	}

	
// Remainder class
	private QPoint(){}
	
	private QPoint(QPoint _p)
	{
		x = _p.x;
		y = _p.y;
	}
	
	private QPoint(float _x, float _y)
	{
		x = _x;
		y = _y;
	}
	
	public QPoint set(int _x, int _y)
	{
		x = _x;
		y = _y;
		
		return this;
	}
	
	public QPoint set(float _x, float _y)
	{
		x = _x;
		y = _y;
		
		return this;
	}
	
	public QPoint set(QPoint _point)
	{
		x = _point.x;
		y = _point.y;
		
		return this;
	}

}
