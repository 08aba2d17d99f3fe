package com.peldavo.dqq.util;

import java.util.Map;

/**
 * Implement this interface to provide serialization of
 * game state under save game or restoration from a saved
 * game.
 *
 */
public interface QSerialize
{
	/**
	 * Writes state as string key/value pairs into the caller's map.
	 */
	public void serializeWithProperties(Map<String,String> _properties);
	/**
	 * Restores state from a map of the same string pairs.
	 */
	public void deserializeWithProperties(Map<String,String> _properties);
}
