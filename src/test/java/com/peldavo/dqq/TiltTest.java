package com.peldavo.dqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavo.dqq.app.blaster.Blaster_GameActionHandler;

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

	/** What the demo-games selector does with the slot's game name. */
	private void switchTo(String namespace) throws Exception {
		java.lang.reflect.Method initialize = BoardController.class.getDeclaredMethod("initialize", String.class, int.class, boolean.class);
		initialize.setAccessible(true);
		initialize.invoke(host.board(), namespace, 0, false);
	}

	@Test
	public void tiltSteersBlasterOnlyWhileResumedAndOnlyWithTiltOn() {
		host.start().frames(5);
		assertTrue(AccelerometerManager.isListening());
		// the board switches games as the demo-games selector does
		host.onGL(() -> {
			switchTo("Blaster");
			return null;
		});
		host.frames(5);

		host.tilt(0.5f, 0, 9.8f);
		assertEquals(127, blasterDirection());
		host.tilt(-2f, 0, 9.8f);
		assertEquals("clamped at 90", 0, blasterDirection());

		host.leave();
		assertFalse(AccelerometerManager.isListening());
		host.back();
		assertTrue(AccelerometerManager.isListening());

		host.onGL(() -> {
			switchTo("Blaster");
			host.board().configGameUseAccelerometer = 0;
			return null;
		});
		host.tilt(0.5f, 0, 9.8f);
		assertEquals("tilt off in the config", 90, blasterDirection());
	}
}
