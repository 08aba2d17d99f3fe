/*
 * Checks AccelerometerManager under Robolectric with an accelerometer added through AppHost. It
 * tests isSupported before and after the sensor exists, checks that readings reach the listener in
 * order with a shake between them, and checks that nothing arrives after stopListening.
 */
package com.peldavo.dqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerManagerTest {

	static class Recorder implements AccelerometerListener {
		final List<String> got = new ArrayList<String>();

		public void onAccelerationChanged(float x, float y, float z) {
			got.add(x + "," + y + "," + z);
		}

		public void onShake(float force) {
			got.add("shake");
		}
	}

	/**
	 * Sends one reading to every registered listener. The timestamp can be fixed because the
	 * manager times shakes by the wall clock.
	 */
	private static void send(SensorManager sm, float x, float y, float z) {
		ShadowSensorManager shadow = Shadow.extract(sm);
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { x, y, z })
				.setTimestamp(1).build());
	}

	@Test
	public void listensOnlyWithAnAccelerometerAndHandsEveryReadingOnUntilStopped() {
		// This must come first, because the manager gets its SensorManager from this context.
		DQQActivity.CONTEXT = RuntimeEnvironment.getApplication();
		SensorManager sm = (SensorManager) DQQActivity.CONTEXT.getSystemService(Context.SENSOR_SERVICE);
		assertFalse("no accelerometer on the device", AccelerometerManager.isSupported());

		AppHost.addAccelerometer(DQQActivity.CONTEXT);
		assertTrue(AccelerometerManager.isSupported());
		Recorder recorder = new Recorder();
		AccelerometerManager.startListening(recorder);
		assertTrue(AccelerometerManager.isListening());
		send(sm, 1, 2, 9.8f);
		// The force jumps by about 31.2, above the 24.5 threshold, and the two sends run back to
		// back, so "shake" sits between the two readings.
		send(sm, 40, 2, 9.8f);
		assertEquals(List.of("1.0,2.0,9.8", "shake", "40.0,2.0,9.8"), recorder.got);

		AccelerometerManager.stopListening();
		assertFalse(AccelerometerManager.isListening());
		// stopListening cleared the listener, so this reading is dropped and the count stays at 3.
		send(sm, 3, 3, 3);
		assertEquals(3, recorder.got.size());
	}
}
