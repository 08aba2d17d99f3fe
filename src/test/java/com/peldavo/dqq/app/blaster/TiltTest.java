/*
 * Checks that accelerometer tilt steers Blaster's handler only while the game's config enables it,
 * and that listening stops when the activity is left and resumes on return. The host's printed
 * output is discarded.
 */
package com.peldavo.dqq.app.blaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavo.dqq.AccelerometerManager;
import com.peldavo.dqq.AppHost;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: the device's accelerometer reaches the game's handler when the game's config turns tilt on. */
@RunWith(RobolectricTestRunner.class)
public class TiltTest {
	private final AppHost host = new AppHost(new PrintStream(OutputStream.nullOutputStream()));

	private int blasterDirection() {
		return host.onGL(() -> ((Blaster_GameActionHandler) AppHost.field(host.board(), "gameActionHandler")).getPreviousDirection());
	}

	@Test
	public void tiltSteersBlasterOnlyWithTiltOnAndOnlyWhileResumed() {
		new BlasterPlay(host).startBlaster();
		assertTrue(AccelerometerManager.isListening());

		// Each tilt sets the handler's previous direction: x 0.5 gives 127, and x -2 is clamped to
		// 0.
		host.tilt(0.5f, 0, 9.8f);
		assertEquals(127, blasterDirection());
		host.tilt(-2f, 0, 9.8f);
		assertEquals("clamped at 90", 0, blasterDirection());

		// With tilt off, the direction stays at 0, the last value set before the config changed.
		host.onGL(() -> host.board().configGameUseAccelerometer = 0);
		host.tilt(0.5f, 0, 9.8f);
		assertEquals("tilt off in the config", 0, blasterDirection());

		host.leave();
		assertFalse(AccelerometerManager.isListening());
		host.back();
		assertTrue(AccelerometerManager.isListening());
	}
}
