package com.peldavo.dqq;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: launches the app under Robolectric and runs a script of steps, one a line
 * (-Dscript=file), or steps separated by ';' (-Dsteps="frames 120; tap 160 240; button 1").
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		List<String> script = new ArrayList<String>();
		String file = System.getProperty("script");
		if (file != null && !file.isEmpty()) {
			script.addAll(Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8));
		}
		String steps = System.getProperty("steps");
		if (steps != null && !steps.isEmpty()) {
			script.addAll(Arrays.asList(steps.split(";")));
		}
		new AppHost(System.out).run(script);
	}
}
