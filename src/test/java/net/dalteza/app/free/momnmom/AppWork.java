package net.dalteza.app.free.momnmom;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Lets the app's worker threads end, then runs on the main thread what they handed to it. */
final class AppWork {
	private AppWork() {
	}

	static void finish() {
		// A dialog button's listener runs from the main looper, and may start the worker.
		shadowOf(Looper.getMainLooper()).idle();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith("net.dalteza.")) {
				try {
					t.join(10000);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
				assertFalse("worker still running: " + t, t.isAlive());
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
