/*
 * Wraps an Android SoundPool: init creates the pool, addSound loads a raw resource under a
 * caller-chosen index, and both play methods look that index up and play it at the current
 * music-stream volume. init must run before the other calls, which use its pool and context.
 */
package com.peldavo.dqq;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {

	private SoundPool mSoundPool = null;
	private Map<Integer, Integer> mSoundPoolMap = new HashMap<Integer, Integer>();
	private AudioManager mAudioManager = null;
	private Context mContext = null;
	
	public void release()
	{
		if (mSoundPool != null) {
		    mContext = null;
		    mSoundPool.release();
		    mSoundPool = null;
		    mAudioManager = null;
		    mSoundPoolMap.clear();
		}
	}
	
	public void init(Context theContext)
	{
		// Releasing first frees any earlier pool, so init can be called again.
		release();

		mContext = theContext;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	}


	public void addSound(int index, int resourceId)
	{
		mSoundPoolMap.put(index, mSoundPool.load(mContext, resourceId, 1));
	}

	public void playSound(int index)
	{
		Integer i = mSoundPoolMap.get(index);
		if (i != null) {
			float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Turns the stream level into a 0 to 1 scale, e.g. level 7 of max 15 gives about 0.47
			// for both channels.
			streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			mSoundPool.play(i, streamVolume, streamVolume, 1, 0, 1f);
		}

	}

	public void playLoopedSound(int index)
	{
		float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		Integer i = mSoundPoolMap.get(index);
		if (i != null) {
			// A loop count of -1 repeats the sound until it is stopped.
			mSoundPool.play(i, streamVolume, streamVolume, 1, -1, 1f);
		}
	}
}
