/*
 * Passes accelerometer readings to one AccelerometerListener. The listener is held in static
 * state, so a second startListening replaces the first. startListening registers the shared
 * sensorEventListener with the first accelerometer found. onSensorChanged then checks each reading
 * for a shake before passing the raw values on, and stopListening unregisters and clears the
 * listener. DQQActivity.CONTEXT must be set before isSupported or startListening is called.
 */
package com.peldavo.dqq;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

/**
 * Listens to the device's accelerometer through the SensorManager of DQQActivity.CONTEXT and hands
 * every reading on to one AccelerometerListener. A jump in force above SHAKE_THRESHOLD within
 * SHAKE_INTERVAL is also reported as a shake.
 */
public class AccelerometerManager
{
	/**
	 * About 24.5 m/s²: the change in force between two readings that counts as a shake.
	 */
	private static final float SHAKE_THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH;
	/**
	 * Milliseconds. The previous reading must be this recent, timed by the wall clock and not by
	 * the event's timestamp.
	 */
	private static final long SHAKE_INTERVAL = 200;

	private static Sensor sensor;
	private static SensorManager sensorManager;
	private static AccelerometerListener listener;
	private static boolean running = false;
	/**
	 * -1 means there is no previous reading, so the first reading after startListening can never
	 * be a shake.
	 */
	private static float lastForce = -1;
	private static long lastTime = 0;

	private static SensorManager getSensorManager() {
		return (SensorManager) DQQActivity.CONTEXT.getSystemService(Context.SENSOR_SERVICE);
	}

	public static boolean isListening() {
		return running;
	}

	public static void stopListening() {
		running = false;
		if (sensorManager != null) {
			sensorManager.unregisterListener(sensorEventListener);
		}
		listener = null;
	}

	public static boolean isSupported() {
		List<Sensor> sensors = getSensorManager().getSensorList(Sensor.TYPE_ACCELEROMETER);
		return sensors.size() > 0;
	}

	public static void startListening(AccelerometerListener accelerometerListener) {
		sensorManager = getSensorManager();
		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			sensor = sensors.get(0);
			lastForce = -1;
			// running takes registerListener's result. With no accelerometer this block is
			// skipped, and running and listener keep their old values.
			running = sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
			listener = accelerometerListener;
		}
	}

	private static SensorEventListener sensorEventListener = new SensorEventListener() {
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		public void onSensorChanged(SensorEvent event) {
			// After stopListening the field is null, so any later reading is dropped here.
			AccelerometerListener target = listener;
			if (target == null) {
				return;
			}
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			float force = (float) Math.sqrt(x * x + y * y + z * z);
			long now = System.currentTimeMillis();
			// Example: the force goes from about 10.05 for (1, 2, 9.8) to 41.23 for (40, 2, 9.8),
			// a jump of 31.2, which is above 24.5. If the two readings came under 200 ms apart,
			// onShake fires before this reading's onAccelerationChanged.
			if (lastForce >= 0 && Math.abs(force - lastForce) > SHAKE_THRESHOLD && now - lastTime < SHAKE_INTERVAL) {
				target.onShake(force);
			}
			lastForce = force;
			lastTime = now;
			target.onAccelerationChanged(x, y, z);
		}
	};
}
