/*
 * Pins down engine rules that every game rests on: EntityFactory's per-type and total entity
 * limits and their forced override, the way DQQRenderer turns MotionEvents into board touches, and
 * that both committed R classes list the same resource ids as the aapt-generated one. The renderer
 * test swaps in a board subclass that records touches and skips GL setup.
 */
package com.peldavo.dqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;

import gl.StubGL10;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the engine that every game rests on. */
@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

	@Test
	public void entityFactoryKeepsPerTypeAndTotalLimitsUnlessForced() {
		// A total cap of 3 and a per-type cap of 2 for type 2 drive the trace. Two creations
		// succeed and the third hits the type cap. A forced one brings the count to 3, and after
		// the type cap is raised to 10 the next creation fails on the total.
		BoardController board = new BoardController(RuntimeEnvironment.getApplication());
		board.configGameEntitiesMax = 3;
		board.setEntityDefMax(2, 2);
		EntityFactory factory = new EntityFactory(board);

		assertNotNull(factory.createWithEntityType(2));
		assertNotNull(factory.createWithEntityType(2));
		assertNull("per-type limit", factory.createWithEntityType(2));
		assertNotNull("forced past the limit", factory.createWithEntityType(2, true));
		board.setEntityDefMax(2, 10);
		assertNull("total limit", factory.createWithEntityType(2));
	}

	/** Records what the renderer hands to the board. */
	static class TouchRecorder extends BoardController {
		final List<String> touches = new ArrayList<String>();

		TouchRecorder() {
			super(RuntimeEnvironment.getApplication());
		}

		@Override
		public void touch(int x, int y, int touchType) {
			touches.add(x + "," + y + ":" + touchType);
		}

		/**
		 * The empty override keeps the base class's setGL from running against the stub GL.
		 */
		@Override
		public void setGL(javax.microedition.khronos.opengles.GL10 gl) {
		}
	}

	private static void send(DQQRenderer renderer, int action, float x, float y) {
		renderer.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void rendererFlipsYDropsRepeatedUpAndTurnsLoneMoveIntoBegan() {
		TouchRecorder board = new TouchRecorder();
		DQQRenderer renderer = new DQQRenderer();
		renderer.setBoardController(board);
		// On a surface 800 high, y is flipped against the height, so screen y 100 reaches the
		// board as 700.
		renderer.onSurfaceChanged(new StubGL10().gl(), 320, 800);

		send(renderer, MotionEvent.ACTION_DOWN, 10, 100);
		send(renderer, MotionEvent.ACTION_MOVE, 12, 110);
		send(renderer, MotionEvent.ACTION_UP, 12, 110);
		// The second up arrives with no touch in progress and is dropped. The move that follows
		// starts a new touch, so it is reported as TOUCH_BEGAN.
		send(renderer, MotionEvent.ACTION_UP, 12, 110);
		send(renderer, MotionEvent.ACTION_MOVE, 20, 200);
		send(renderer, MotionEvent.ACTION_CANCEL, 20, 200);

		assertEquals(List.of("10,700:" + Defines.TOUCH_BEGAN, "12,690:" + Defines.TOUCH_MOVED, "12,690:" + Defines.TOUCH_ENDED,
				"20,600:" + Defines.TOUCH_BEGAN, "20,600:" + Defines.TOUCH_CANCELED), board.touches);
	}

	private static TreeSet<String> ids(String path) throws Exception {
		TreeSet<String> ids = new TreeSet<String>();
		// Collects every "int name=0x...;" constant as name=value in a sorted set, so the
		// comparison covers names and ids together regardless of order.
		Matcher m = Pattern.compile("int (\\w+)=(0x[0-9a-f]+);").matcher(new String(Files.readAllBytes(Paths.get(path))));
		while (m.find()) {
			ids.add(m.group(1) + "=" + m.group(2));
		}
		return ids;
	}

	@Test
	public void committedRClassesMatchTheResourcesAaptPacks() throws Exception {
		// Reads the generated R.java under target/aapt as a plain file, so the build must have
		// produced it first.
		TreeSet<String> packed = ids("target/aapt/R.java");
		assertEquals(packed, ids("src/main/java/com/peldavo/dqq/R.java"));
		assertEquals(packed, ids("src/main/java/com/peldavo/dqq/app/bugs/boobugs1L/R.java"));
	}
}
