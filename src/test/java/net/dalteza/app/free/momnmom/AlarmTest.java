/*
 * Robolectric tests that drive the alarm screen by clicking its buttons. They read what it
 * scheduled from the shadow AlarmManager and what it stored through SettingData, whose values
 * outlive one activity instance within a test. The receiver tests write settings first, send the
 * alarm broadcast with ring, then advance the main looper clock in notificationAfterOneSecond to
 * see the delayed notification and the broadcast end. Helpers text, alarms and ringText turn
 * views, scheduled alarms and ring times into values that can be compared.
 */
package net.dalteza.app.free.momnmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	/**
	 * One hour in milliseconds; the L keeps the products in long arithmetic, so 3 * HOUR is
	 * 10,800,000.
	 */
	private static final long HOUR = 3600 * 1000L;

	private static String text(Alarm a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static List<ScheduledAlarm> alarms() {
		Context app = RuntimeEnvironment.getApplication();
		// A cancelled alarm drops out of this list and a rescheduled one replaces its entry, which
		// is why a size of 1 is expected after the term changes.
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	private static String ringText(long time) {
		// Formats a ring time the way the screen's label is compared below: AM/PM marker, then
		// 12-hour hours and minutes in the default locale.
		return new SimpleDateFormat("a hh:mm", Locale.getDefault()).format(new Date(time));
	}

	@Test
	public void feedingAlarmTurnsOnOnceWithSoundAndOffAgain() {
		// setup() takes the activity through create, start and resume, so it starts from empty
		// settings: no ring time, sound mode and a 2-hour term.
		Alarm alarm = Robolectric.buildActivity(Alarm.class).setup().get();
		assertEquals(alarm.getString(R.string.alarm_set_please), text(alarm, R.id.alarm_time_text01));
		assertEquals(alarm.getString(R.string.alarm_sound), text(alarm, R.id.alarm_vibe_text));
		assertEquals("2 hours", text(alarm, R.id.alarmTimetext));

		// Bounding the trigger between the clock read before and after the click tolerates the
		// milliseconds the click itself takes.
		long before = System.currentTimeMillis();
		alarm.findViewById(R.id.alarm_btn_milk).performClick();
		ScheduledAlarm on = alarms().get(0);
		assertEquals(AlarmManager.RTC, on.getType());
		assertTrue(on.getTriggerAtMs() >= before + 2 * HOUR && on.getTriggerAtMs() <= System.currentTimeMillis() + 2 * HOUR);
		// An interval of 0 marks a one-shot alarm, because frequency was never toggled.
		assertEquals(0, on.getIntervalMs());
		// Sound mode aims the pending intent at AlarmReceiver; vibration mode picks
		// AlarmVibeReceiver instead.
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(on.operation).getSavedIntent().getComponent().getClassName());
		assertEquals(ringText(new SettingData(alarm).getAlarmTime()), text(alarm, R.id.alarm_time_text01));
		// While the alarm is on, the frequency and vibe buttons stop taking clicks.
		assertFalse(alarm.findViewById(R.id.alarm_btn_frequency).isClickable());
		assertFalse(alarm.findViewById(R.id.alarm_btn_vibe).isClickable());

		// A second click on the same toggle cancels the alarm, restores the prompt label, unlocks
		// the buttons and stores the flag as false.
		alarm.findViewById(R.id.alarm_btn_milk).performClick();
		assertTrue(alarms().isEmpty());
		assertEquals(alarm.getString(R.string.alarm_set_please), text(alarm, R.id.alarm_time_text01));
		assertTrue(alarm.findViewById(R.id.alarm_btn_vibe).isClickable());
		assertFalse(new SettingData(alarm).getIsAlarmTime());
	}

	@Test
	public void repeatingVibrationAlarmFollowsANewIntervalAndItsSettingsPersist() {
		ActivityController<Alarm> controller = Robolectric.buildActivity(Alarm.class).setup();
		Alarm alarm = controller.get();
		// Vibe changes both the mode label and, later, which receiver the alarm targets.
		alarm.findViewById(R.id.alarm_btn_vibe).performClick();
		assertEquals(alarm.getString(R.string.alarm_vibration), text(alarm, R.id.alarm_vibe_text));
		alarm.findViewById(R.id.alarm_btn_frequency).performClick();
		alarm.findViewById(R.id.alarm_btn_milk).performClick();

		ScheduledAlarm on = alarms().get(0);
		// Repeating alarms use the term as their interval, here the default 2 hours.
		assertEquals(2 * HOUR, on.getIntervalMs());
		assertEquals(AlarmVibeReceiver.class.getName(),
				shadowOf(on.operation).getSavedIntent().getComponent().getClassName());

		alarm.findViewById(R.id.alarmTimebtn).performClick();
		AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
		// The term dialog offers five choices; index 2 is the one labelled 3 hours.
		assertEquals(5, choose.getListView().getAdapter().getCount());
		long before = System.currentTimeMillis();
		shadowOf(choose).clickOnItem(2);
		assertEquals("3 hours", text(alarm, R.id.alarmTimetext));
		// Changing the term while the alarm is on reschedules it: one alarm, now with a 3-hour
		// interval and a trigger at least 3 hours after the pick.
		assertEquals(1, alarms().size());
		on = alarms().get(0);
		assertEquals(3 * HOUR, on.getIntervalMs());
		assertTrue(on.getTriggerAtMs() >= before + 3 * HOUR);
		long ring = new SettingData(alarm).getAlarmTime();
		assertTrue(ring >= before + 3 * HOUR);
		assertEquals(ringText(ring), text(alarm, R.id.alarm_time_text01));

		// Destroying the activity and building a fresh one shows that the toggles, term and ring
		// time come back from SettingData rather than from the old views.
		controller.pause().stop().destroy();
		Alarm again = Robolectric.buildActivity(Alarm.class).setup().get();
		assertTrue(((ToggleButton) again.findViewById(R.id.alarm_btn_milk)).isChecked());
		assertTrue(((ToggleButton) again.findViewById(R.id.alarm_btn_frequency)).isChecked());
		assertTrue(((ToggleButton) again.findViewById(R.id.alarm_btn_vibe)).isChecked());
		assertEquals("3 hours", text(again, R.id.alarmTimetext));
		assertEquals(ringText(ring), text(again, R.id.alarm_time_text01));
		// The alarm is still on after the restart, so vibe stays locked.
		assertFalse(again.findViewById(R.id.alarm_btn_vibe).isClickable());
	}

	@Test
	public void infoIsKoreanOnlyAndHelpAlwaysOpens() {
		Alarm alarm = Robolectric.buildActivity(Alarm.class).setup().get();
		// Outside the Korean locale the info button is hidden, while help still opens its picture.
		assertEquals(View.GONE, alarm.findViewById(R.id.alarm_info_btn).getVisibility());
		AppWork.assertOpensInfo(alarm, R.id.alarm_help_btn, R.drawable.help_04);
	}

	@Test
	@Config(qualifiers = "ko-rKR")
	public void koreanInfoButtonOpensItsPicture() {
		Alarm alarm = Robolectric.buildActivity(Alarm.class).setup().get();
		AppWork.assertOpensInfo(alarm, R.id.alarm_info_btn, R.drawable.info_02);
	}

	/** Delivers the alarm broadcast to the receiver as the system does, and gives what tells when it ends. */
	private static Future<?> ring(Context app, Class<?> receiver) {
		// The explicit intent reaches the receiver only if it is declared in the manifest, which
		// is what the loop below checks.
		app.sendBroadcast(new Intent(app, receiver));
		// Idling the main looper delivers the broadcast, so onReceive has run when this returns.
		shadowOf(Looper.getMainLooper()).idle();
		for (ShadowApplication.Wrapper held : shadowOf((Application) app).getRegisteredReceivers()) {
			if (held.getBroadcastReceiver().getClass() == receiver) {
				// This future completes only once the receiver's pending result is finished, so it
				// shows whether the broadcast is still being held open.
				return shadowOf(shadowOf(held.getBroadcastReceiver()).getOriginalPendingResult()).getFuture();
			}
		}
		throw new AssertionError("no receiver in the manifest: " + receiver);
	}

	/** The broadcast stays open, so the process is kept, until the notification one second later. */
	private static Notification notificationAfterOneSecond(Context app, Future<?> broadcast) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Right after onReceive there is no notification yet and the broadcast is still open.
		assertEquals(0, shadowOf(manager).size());
		assertFalse(broadcast.isDone());
		// Advancing the looper clock by 1000 ms runs the delayed work that notifies and then ends
		// the broadcast.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertTrue(broadcast.isDone());
		// Both receivers are expected to post under notification id 1.
		Notification noti = shadowOf(manager).getNotification(1);
		assertEquals(app.getString(R.string.alarm_receiver_milk), noti.tickerText.toString());
		assertEquals(app.getString(R.string.momnmom), shadowOf(noti).getContentTitle().toString());
		assertEquals(app.getString(R.string.alarm_receiver_milk_please), shadowOf(noti).getContentText().toString());
		Intent tap = shadowOf(noti.contentIntent).getSavedIntent();
		assertEquals(InfoDialog.class.getName(), tap.getComponent().getClassName());
		// Tapping the notification opens InfoDialog on the feeding picture.
		assertEquals(R.drawable.pupup_mammam, tap.getIntExtra("imgID", 0));
		return noti;
	}

	@Test
	public void soundAlarmPlaysTheToneThenNotifiesAndMovesARepeatingRingOn() {
		Context app = RuntimeEnvironment.getApplication();
		// Every media source reports a 500 ms duration and no preparation delay, so the tone can
		// play at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		MediaPlayer[] played = new MediaPlayer[1];
		// Captures the player the receiver creates, so the test can ask whether it is playing.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);
		SettingData data = new SettingData(app);
		data.setAlarmOnOff(true);
		data.setAlarmFreq(true);
		// With term 1 the next ring moves 9000 seconds, that is 2.5 hours, past the stored time,
		// as asserted below.
		data.setAlarmTerm(1);
		data.setAlarmTime(10 * HOUR);
		data.saveCommit();

		Future<?> broadcast = ring(app, AlarmReceiver.class);
		assertTrue(played[0].isPlaying());
		notificationAfterOneSecond(app, broadcast);

		data = new SettingData(app);
		// Repeating, so the receiver advances the stored ring time by the term and leaves the
		// alarm on: 10 h + 2.5 h = 12.5 h after the epoch.
		assertEquals(10 * HOUR + 9000 * 1000L, data.getAlarmTime());
		assertTrue(data.getAlarmOnOff());
	}

	@Test
	public void oneShotVibrationAlarmStaysOffWhenTheAlarmScreenIsLeft() {
		Context app = RuntimeEnvironment.getApplication();
		ActivityController<Alarm> controller = Robolectric.buildActivity(Alarm.class).setup();
		controller.get().findViewById(R.id.alarm_btn_vibe).performClick();
		controller.get().findViewById(R.id.alarm_btn_milk).performClick();

		Future<?> broadcast = ring(app, AlarmVibeReceiver.class);
		// The vibration receiver runs the vibrator for 2000 ms.
		assertEquals(2000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		notificationAfterOneSecond(app, broadcast);
		// A one-shot alarm switches itself off in the settings once it has rung.
		assertFalse(new SettingData(app).getAlarmOnOff());

		// Pausing the screen must not write its still-checked toggle back over the stored off
		// state.
		controller.pause();
		assertFalse(new SettingData(app).getAlarmOnOff());
	}
}
