package net.dalteza.app.free.momnmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Lets the app's worker threads end, then runs on the main thread what they handed to it. */
final class AppWork {
	private AppWork() {
	}

	static void finish() {
		// A dialog button's listener runs from the main looper, and may start the worker.
		shadowOf(Looper.getMainLooper()).idle();
		joinWorkers();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void joinWorkers() {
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
	}

	/** Lets the workers end, then taps the list's last row before their message is handled. */
	static void tapBeforeHandled(ListView list) {
		joinWorkers();
		View row = list.getChildAt(list.getChildCount() - 1);
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A long press on a list row, then the menu item chosen in the dialog that it opens. */
	static void longPressAndChoose(Activity screen, int listId, int position, int menuItem) {
		ListView list = (ListView) screen.findViewById(listId);
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(menuItem);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the positive button of the latest dialog (yes, or a picker's set), then lets its work finish. */
	static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		finish();
	}

	/** Taps a date field, sets the picker that it opens (month 0-based) and confirms it. */
	static void pickDate(Activity screen, int fieldId, int year, int month, int day) {
		screen.findViewById(fieldId).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
		confirm();
	}

	/** Starts a screen as its tab would, and lets its loading work finish. */
	static <T extends Activity> T start(Class<T> screen) {
		T started = Robolectric.buildActivity(screen).setup().get();
		finish();
		return started;
	}

	/** Taps a help or info button and checks that it opens InfoDialog on the given picture. */
	static void assertOpensInfo(Activity screen, int buttonId, int picture) {
		screen.findViewById(buttonId).performClick();
		Intent info = shadowOf(screen).getNextStartedActivity();
		assertEquals(InfoDialog.class.getName(), info.getComponent().getClassName());
		assertEquals(picture, info.getIntExtra("imgID", 0));
	}
}
