/*
 * Stand-in for the Heyzap social SDK, which no package registry here serves. It has only the two
 * members the game calls; it reaches no service and reports each call on standard output.
 */
package com.heyzap.sdk;

import android.content.Context;

public class HeyzapLib {
	public static void load(Context context) {
		System.out.println("HeyzapLib.load " + context.getPackageName());
	}

	public static void checkin(Context context) {
		System.out.println("HeyzapLib.checkin " + context.getPackageName());
	}
}
