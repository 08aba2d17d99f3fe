package com.peldavo.dqq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import com.peldavo.dqq.app.bugs.boobugs1L.DQQ_BooBugs1LActivity;
import com.peldavo.dqq.util.QRect;

import gl.StubGL10;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The host's part of the app under Robolectric: it starts DQQ_BooBugs1LActivity, does what the GL
 * surface would do on the view's own GL thread (surface created and changed on every resume, one
 * onDrawFrame a frame), passes touches and accelerometer readings in through the view and the
 * device, pauses and resumes the activity, shows the activities the app starts and runs the dialog
 * activity. Each step waits for the GL thread before the board is read.
 */
public class AppHost {
	private final PrintStream out;
	private ActivityController<DQQ_BooBugs1LActivity> controller;
	private DQQActivity activity;
	private final StubGL10 stubGL = new StubGL10();
	private final javax.microedition.khronos.opengles.GL10 gl = stubGL.gl();
	private ActivityController<DialogActivity> dialogController;
	private Intent dialogIntent;
	private final List<Intent> started = new ArrayList<Intent>();

	public AppHost(PrintStream out) {
		this.out = out;
	}

	/** Launches the activity as the launcher would, then lays out its surface. */
	public AppHost start() {
		return start(null);
	}

	/** As start(), with a step of the caller's run between the activity's create and its start. */
	public AppHost start(Runnable afterCreate) {
		controller = Robolectric.buildActivity(DQQ_BooBugs1LActivity.class).create();
		// The device has an accelerometer, as a phone has.
		addAccelerometer(controller.get());
		if (afterCreate != null) {
			afterCreate.run();
		}
		controller.start().postCreate(null).resume().visible();
		activity = controller.get();
		surface();
		return this;
	}

	public DQQActivity activity() {
		return activity;
	}

	public StubGL10 stubGL() {
		return stubGL;
	}

	public List<Intent> started() {
		return started;
	}

	public BoardController board() {
		return (BoardController) field(view(), "mBoardController");
	}

	DQQGLSurfaceView view() {
		return (DQQGLSurfaceView) field(activity, "mGLView");
	}

	private DQQRenderer renderer() {
		return (DQQRenderer) field(view(), "mRenderer");
	}

	/** Runs the task on the view's GL thread, as the view's own queued events run, and waits. */
	public <T> T onGL(final java.util.concurrent.Callable<T> task) {
		final CountDownLatch done = new CountDownLatch(1);
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		view().queueEvent(new Runnable() {
			public void run() {
				try {
					result.set(task.call());
				} catch (Throwable t) {
					failure.set(t);
				} finally {
					done.countDown();
				}
			}
		});
		try {
			if (!done.await(60, TimeUnit.SECONDS)) {
				throw new IllegalStateException("GL thread did not answer");
			}
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		if (failure.get() != null) {
			throw new RuntimeException(failure.get());
		}
		return result.get();
	}

	private void surface() {
		final int w = activity.getResources().getDisplayMetrics().widthPixels;
		final int h = activity.getResources().getDisplayMetrics().heightPixels;
		onGL(() -> {
			renderer().onSurfaceCreated(gl, null);
			renderer().onSurfaceChanged(gl, w, h);
			return null;
		});
	}

	// ---- steps ----

	public AppHost frames(int n) {
		for (int i = 0; i < n; i++) {
			onGL(() -> {
				renderer().onDrawFrame(gl);
				return null;
			});
			shadowOf(android.os.Looper.getMainLooper()).idle();
			collectStarted();
		}
		return this;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view().dispatchTouchEvent(e);
	}

	public AppHost tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(1);
	}

	public AppHost drag(float x1, float y1, float x2, float y2, int steps) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		return frames(1);
	}

	/** Sends one accelerometer reading through the device's sensor manager. */
	public AppHost tilt(float x, float y, float z) {
		SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = Shadow.extract(sm);
		SensorEvent event = SensorEventBuilder.newBuilder(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { x, y, z })
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build();
		shadow.sendSensorEventToListeners(event);
		return frames(1);
	}

	/** Puts an accelerometer on the device, as a phone has one. */
	public static void addAccelerometer(Context context) {
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = Shadow.extract(sm);
		if (sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
	}

	public AppHost leave() {
		controller.pause().stop();
		return this;
	}

	public AppHost back() {
		controller.restart().start().resume();
		surface();
		return this;
	}

	/** Taps the middle of the button with this id in the menu the board shows now. */
	public AppHost button(final int id) {
		float[] p = onGL(() -> buttonPoint(id));
		if (p == null) {
			throw new IllegalStateException("no menu button " + id + " shown");
		}
		return tap(p[0], p[1]);
	}

	private float[] buttonPoint(int id) {
		BoardController b = board();
		int lifecycle = (Integer) field(b, "gameLifecycle");
		int mode = (Integer) field(b, "gameMode");
		Menu menu = (Menu) field(b, lifecycle == -2 ? "gameMenu" : mode == 5 ? "settingsMenu" : mode == 6 ? "socializeMenu" : "mainMenu");
		if (menu == null) {
			return null;
		}
		int count = (Integer) field(menu, "buttonCount");
		int[] ids = (int[]) field(menu, "buttonSlotId");
		QRect[] rects = (QRect[]) field(menu, "imageRect");
		for (int i = 0; i < count; i++) {
			if (ids[i] == id) {
				return boardToScreen(b, rects[i].x + rects[i].width / 2, rects[i].y + rects[i].height / 2);
			}
		}
		return null;
	}

	/** Taps where the board draws this board point. */
	public AppHost tapBoard(float bx, float by) {
		float[] p = onGL(() -> boardToScreen(board(), bx, by));
		return tap(p[0], p[1]);
	}

	/** Draws frames until the shown game plays, past its splash and intro (150 at most). */
	public AppHost untilPlaying() {
		until(150, () -> (Integer) onGL(() -> field(board(), "gameLifecycle")) == 3);
		return this;
	}

	/** Frames until the condition holds (at most max); true if it did. Read between frames. */
	public boolean until(int max, java.util.function.BooleanSupplier done) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) {
			frames(1);
		}
		return done.getAsBoolean();
	}

	/** Taps the shown game's demo-games slot that names this game; true if the board switched to it. */
	public boolean selectGame(String game) {
		BoardController b = board();
		int slot = onGL(() -> java.util.Arrays.asList(b.configDisplayMenuDemoGamesSlotsGameName1,
				b.configDisplayMenuDemoGamesSlotsGameName2, b.configDisplayMenuDemoGamesSlotsGameName3).indexOf(game));
		if (slot < 0) {
			return false;
		}
		if (!(Boolean) onGL(() -> field(b, "gameModeIsMenu"))) {
			tap(160, 200); // in the demo a tap opens the main menu
		}
		if (!(Boolean) onGL(() -> field(b, "menuDemoGamesOpen"))) {
			QRect r = b.configDisplayMenuDemoGamesClosedImage;
			tapBoard(r.x + r.width / 2, r.y + r.height - 10);
		}
		QRect t = ((QRect[]) onGL(() -> field(b, "displayMenuDemoGameSlotsTouchBoundingRect")))[slot];
		tapBoard((t.x + t.width) / 2, (t.y + t.height) / 2); // width and height hold the far edges
		return game.equals(onGL(() -> board().configGameNamespace));
	}

	/** Screen point (top-left origin) where the board draws a board point. */
	public float[] boardToScreen(BoardController b, float bx, float by) {
		float scale = (Float) field(b, "cachedScaleFactor");
		float shiftX = (Float) field(b, "cachedShiftX");
		float shiftY = (Float) field(b, "cachedShiftY");
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		return new float[] { bx * scale + shiftX + 0.5f, h - (by * scale + shiftY) - 0.5f };
	}

	/** Clicks the button with this text on the dialog shown, and hands its result back. */
	public AppHost dialog(String text) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d == null || dialogController == null) {
			throw new IllegalStateException("no dialog shown");
		}
		Button clicked = null;
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			Button button = d.getButton(which);
			if (button != null && text.contentEquals(button.getText())) {
				clicked = button;
			}
		}
		if (clicked == null) {
			throw new IllegalStateException("no dialog button " + text);
		}
		clicked.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Activity dialogActivity = dialogController.get();
		int resultCode = shadowOf(dialogActivity).getResultCode();
		Intent data = shadowOf(dialogActivity).getResultIntent();
		out.println("  dialog closed: result " + (resultCode == Activity.RESULT_OK ? "OK" : "CANCELED")
				+ (data == null ? "" : extras(data)));
		dialogController.pause().stop().destroy();
		dialogController = null;
		shadowOf(activity).receiveResult(dialogIntent, resultCode, data);
		controller.restart().start().resume();
		surface();
		return this;
	}

	/** Records what the app started; a DialogActivity is run over the paused app, as the system does. */
	private void collectStarted() {
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			started.add(intent);
			out.println("  started: " + describe(intent));
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(DialogActivity.class.getName())) {
				dialogIntent = intent;
				controller.pause().stop();
				dialogController = Robolectric.buildActivity(DialogActivity.class, intent).setup();
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d != null && d.isShowing()) {
					ShadowAlertDialog sd = Shadow.extract(d);
					out.println("  dialog shown: " + sd.getTitle() + " / " + sd.getMessage());
				}
			}
		}
	}

	static String describe(Intent intent) {
		StringBuilder sb = new StringBuilder();
		sb.append("action=").append(intent.getAction());
		if (intent.getComponent() != null) {
			sb.append(" component=").append(intent.getComponent().getShortClassName());
		}
		if (intent.getData() != null) {
			sb.append(" data=").append(intent.getData());
		}
		sb.append(extras(intent));
		Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		if (inner != null) {
			sb.append(" [").append(describe(inner)).append("]");
		}
		return sb.toString();
	}

	private static String extras(Intent intent) {
		StringBuilder sb = new StringBuilder();
		Bundle b = intent.getExtras();
		if (b != null) {
			for (String k : new java.util.TreeSet<String>(b.keySet())) {
				if (!k.equals(Intent.EXTRA_INTENT)) {
					Object v = b.get(k);
					sb.append(" ").append(k).append("=").append(v instanceof Object[] ? java.util.Arrays.toString((Object[]) v) : v);
				}
			}
		}
		return sb.toString();
	}

	// ---- what the board shows ----

	public String state() {
		return onGL(() -> {
			BoardController b = board();
			if (b == null) {
				return "(app paused)";
			}
			StringBuilder sb = new StringBuilder();
			sb.append("ns=").append(b.configGameNamespace);
			sb.append(" lifecycle=").append(constantName(BoardController.GAME_LIFECYCLE.class, (Integer) field(b, "gameLifecycle")));
			sb.append(" levelLifecycle=").append(field(b, "gameLevelLifecycle"));
			sb.append(" mode=").append(constantName(BoardController.GAME_MODE.class, (Integer) field(b, "gameMode")));
			sb.append(" menu=").append(((Boolean) field(b, "gameModeIsMenu")) ? "open" : "closed");
			sb.append(" level=").append(field(b, "gameLevelCurrent"));
			sb.append(" score=").append(field(b, "gameScore"));
			sb.append(" high=").append(field(b, "gameScoreHigh"));
			sb.append(" lives=").append(field(b, "gameLives"));
			sb.append(" top=").append(quote(field(b, "messageTextToRenderTop")));
			sb.append(" bottom=").append(quote(field(b, "messageTextToRenderBottom")));
			Entity main = b.getMainEntity();
			if (main != null) {
				sb.append(" main=").append(typeName(main)).append("@").append((int) main.getEntityRect().x).append(",").append((int) main.getEntityRect().y);
			}
			sb.append(" entities=").append(entityCounts(b));
			if (b.configDisplayMenuDemoGamesAvailable) {
				sb.append(" selector=").append(((Boolean) field(b, "menuDemoGamesOpen")) ? "open" : "closed");
			}
			return sb.toString();
		});
	}

	/** Live entities of the board, counted by type name; read on the GL thread. */
	@SuppressWarnings("unchecked")
	public static Map<String, Integer> entityCounts(BoardController b) {
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		for (List<Entity> list : (List<List<Entity>>) field(b, "entitiesInteractive")) {
			for (Entity e : list) {
				counts.merge(typeName(e), 1, Integer::sum);
			}
		}
		return counts;
	}

	private static String typeName(Entity e) {
		String name = e.print();
		return name == null || name.isEmpty() ? "type" + e.getEntityType() : name;
	}

	public Map<String, Integer> entities() {
		return onGL(() -> entityCounts(board()));
	}

	private static String quote(Object o) {
		return o == null ? "-" : "\"" + o + "\"";
	}

	private static String constantName(Class<?> holder, int value) {
		for (Field f : holder.getFields()) {
			try {
				if (f.getType() == int.class && f.getInt(null) == value) {
					return f.getName().replaceFirst("^GAME_(LIFECYCLE|MODE)_", "");
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return String.valueOf(value);
	}

	public static Object field(Object target, String name) {
		Class<?> c = target.getClass();
		while (c != null) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(target);
			} catch (NoSuchFieldException e) {
				c = c.getSuperclass();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	// ---- scripts ----

	/** Runs one script line and prints the step and what the board then shows. */
	public void step(String line) {
		String s = line.trim();
		if (s.isEmpty() || s.startsWith("#")) {
			return;
		}
		out.println("> " + s);
		String[] a = s.split("\\s+");
		switch (a[0]) {
			case "frames": frames(Integer.parseInt(a[1])); break;
			case "tap": tap(Float.parseFloat(a[1]), Float.parseFloat(a[2])); break;
			case "drag": drag(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4]),
					a.length > 5 ? Integer.parseInt(a[5]) : 10); break;
			case "tilt": tilt(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3])); break;
			case "leave": leave(); break;
			case "return": back(); break;
			case "button": button(Integer.parseInt(a[1])); break;
			case "dialog": dialog(s.substring(s.indexOf(' ') + 1)); break;
			default: throw new IllegalArgumentException("unknown step: " + s);
		}
		out.println("  " + state());
	}

	public void run(List<String> script) {
		out.println("> start");
		start();
		out.println("  " + state());
		for (String line : script) {
			step(line);
		}
	}
}
