/*
 * Holds a mutable float rectangle (origin x, y plus width and height), with the same take/release
 * pool and rotating 100-slot use ring as QPoint. Because every constructor is private, outside
 * code gets instances only through take and use. Static tests check overlap, point containment and
 * exact equality, taking rectangles and QPoint values. take recycles the most recently released
 * rectangle. A rectangle from use stays valid only until the ring wraps.
 */
package com.peldavo.dqq.util;

import java.util.ArrayList;
import java.util.List;

public class QRect
{
	private final static boolean DEBUG = false;
	
	public float x;
	public float y;
	public float width;
	public float height;
	
	/**
	 * Size in bytes of the four 4-byte float fields.
	 */
	public static final int sizeof = 4 * 4; // floats
// "Take" cache. Call QRect.take instead of constructor. Call QRect.release when done.
	private static List<QRect> takeCache = new ArrayList<QRect>();
	/**
	 * Mirrors takeCache.size(); take removes from the end, so the most recently released rectangle
	 * is reused first.
	 */
	private static int takeCacheSize = 0;
	
	public static QRect take(int _x, int _y, int _width, int _height)
	{
		// Allocates only when nothing released is waiting; otherwise all four fields of the reused
		// instance are overwritten.
		return ( takeCacheSize == 0 ) ? new QRect(_x, _y, _width, _height) : takeCache.remove(--takeCacheSize).set(_x, _y, _width, _height);
	}
	
	public static QRect take(float _x, float _y, float _width, float _height)
	{
		return ( takeCacheSize == 0 ) ? new QRect(_x, _y, _width, _height) : takeCache.remove(--takeCacheSize).set(_x, _y, _width, _height);
	}
	
	public static QRect take(QRect _rect)
	{
		return ( takeCacheSize == 0 ) ? new QRect(_rect.x, _rect.y, _rect.width, _rect.height) : takeCache.remove(--takeCacheSize).set(_rect);
	}
	
	/**
	 * After release the caller must drop its reference, since the next take may return and
	 * overwrite this instance.
	 */
	public static void release(QRect _rect)
	{
		takeCache.add(_rect);
		takeCacheSize++;
	}
	
// "Use" cache. Call QRect.use instead of constructor. Do not call QRect.release.
	private static int USE_CACHE_SIZE = 100;
	/**
	 * Preallocated in the static block below, so use never allocates.
	 */
	private static QRect[] useCache = new QRect[USE_CACHE_SIZE];
	private static int useCacheIndex = 0;
	
	static
	{
		for (int i=0; i<USE_CACHE_SIZE; i++)
			useCache[i] = new QRect();
	}
	
	public static QRect use(int _x, int _y, int _width, int _height)
	{
		// Pre-increment wraps 99 back to 0; a rectangle from use stays valid only until 100 more
		// use calls.
		if (++useCacheIndex >= USE_CACHE_SIZE) useCacheIndex = 0;
		return useCache[useCacheIndex].set(_x, _y, _width, _height);
	}
	
	public static QRect use(float _x, float _y, float _width, float _height)
	{
		if (++useCacheIndex >= USE_CACHE_SIZE) useCacheIndex = 0;
		return useCache[useCacheIndex].set(_x, _y, _width, _height);
	}
	
	public static QRect use(QRect _rect)
	{
		if (++useCacheIndex >= USE_CACHE_SIZE) useCacheIndex = 0;
		return useCache[useCacheIndex].set(_rect);
	}
	
	
// Remainder class
	private QRect()
	{
	}
	
	private QRect( int _x, int _y, int _width, int _height )
	{
		x = _x;
		y = _y;
		width = _width;
		height = _height;
	}

	private QRect( float _x, float _y, float _width, float _height )
	{
		x = _x;
		y = _y;
		width = _width;
		height = _height;
	}

	private QRect( QRect _rect )
	{
		x = _rect.x;
		y = _rect.y;
		width = _rect.width;
		height = _rect.height;
	}

	public QRect set(int _x, int _y, int _width, int _height)
	{
		x = _x;
		y = _y;
		width = _width;
		height = _height;
		
		return this;
	}
	
	public QRect set(float _x, float _y, float _width, float _height)
	{
		x = _x;
		y = _y;
		width = _width;
		height = _height;
		
		return this;
	}
	
	public QRect set(QRect _rect)
	{
		x = _rect.x;
		y = _rect.y;
		width = _rect.width;
		height = _rect.height;
		
		return this;
	}
	
	
// Debug section
	private static int debug_takeCacheSizeMax = 0;
	private static int debug_takeVsRelease = 0;
	private static int debug_takes = 0;
	private static int debug_releases = 0;


// Static methods
	public static final boolean RectIntersectsRect( QRect r1, QRect r2 )
	{
		// Edges that only touch do not count: with r1 at x=0, width 10 and r2 at x=10, 0+10 <= 10
		// holds, so the result is false.
		return !(
				r1.x 				+ r1.width	<= r2.x||
				r1.y				+ r1.height	<= r2.y ||
				r1.x				>= r2.x			+ r2.width ||
				r1.y				>= r2.y			+ r2.height
		);
	}

	public static final boolean RectContainsPoint( QRect r, QPoint p )
	{
		// Unlike the overlap test, edges are inclusive: a point at x = r.x + r.width counts as
		// inside.
		return ! (	p.x < r.x ||
				p.y < r.y ||
				p.x > r.x + r.width ||
				p.y > r.y + r.height);
	}
	
	public static final boolean RectEqualToRect( QRect r1, QRect r2 )
	{
		// Uses exact float comparison, so values that differ only by rounding are unequal.
		return (r1.x == r2.x && r1.y == r2.y && r1.width == r2.width && r1.height == r2.height);
	}
}
