/*
 * Robolectric tests for the diary list, its edit form and the copying of rows from an older store.
 * Diary starts Diary_Edit with a "type" extra, and the editor validates picture and content,
 * copies the picture and returns a DiaryItem in the "item" extra. Diary then stores the item and
 * reloads its list; AppWork.finish waits for the app's worker threads and runs their main-thread
 * messages before each check. A long press on a row opens a menu whose first item edits and whose
 * second deletes after confirmation.
 */
package net.dalteza.app.free.momnmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.format.Time;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

	private static ListView list(Diary diary) {
		return (ListView) diary.findViewById(R.id.diary_list);
	}

	@Test
	public void emptyDiaryShowsDaysSinceBirthAndItsImageStartsANewEntry() {
		// The birthday is set 10 days back; the pattern accepts 10 or 11 days, so the check holds
		// whichever way the count rounds.
		Calendar born = Calendar.getInstance();
		born.add(Calendar.DAY_OF_MONTH, -10);
		SettingData data = new SettingData(RuntimeEnvironment.getApplication());
		data.setBabyBirthday(new SimpleDateFormat("yyyy-MM-dd").format(born.getTime()));
		data.saveCommit();

		Diary diary = AppWork.start(Diary.class);
		String days = ((TextView) diary.findViewById(R.id.diary_dday_text)).getText().toString();
		assertTrue(days, days.matches("1[01] days"));
		// An empty diary shows the placeholder image and hides the list.
		assertEquals(View.VISIBLE, diary.findViewById(R.id.diary_no_list_img).getVisibility());
		assertEquals(View.INVISIBLE, list(diary).getVisibility());

		diary.findViewById(R.id.diary_no_list_img).performClick();
		Intent edit = shadowOf(diary).getNextStartedActivity();
		assertEquals(Diary_Edit.class.getName(), edit.getComponent().getClassName());
		// The placeholder image starts the editor as a new entry.
		assertEquals(Diary.DIARY_NEW_ITEM, edit.getIntExtra("type", -1));

		AppWork.assertOpensInfo(diary, R.id.diary_help_btn, R.drawable.help_01);
	}

	@Test
	public void newEntryWithPictureIsListedThenEditedThenDeleted() throws Exception {
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "baby.png");
		// Writes an 800x700 PNG into the cache folder to act as the picked picture.
		ImageIO.write(new BufferedImage(800, 700, BufferedImage.TYPE_INT_RGB), "png", picture);

		Diary diary = AppWork.start(Diary.class);
		diary.findViewById(R.id.diary_edit_btn).performClick();
		Intent request = shadowOf(diary).getNextStartedActivity();

		Diary_Edit edit = Robolectric.buildActivity(Diary_Edit.class, request).setup().get();
		edit.findViewById(R.id.diary_edit_ok_btn).performClick();
		// The picture is checked before the content, so this toast names the picture.
		assertEquals(edit.getString(R.string.enter_picture), ShadowToast.getTextOfLatestToast());

		edit.findViewById(R.id.diary_edit_img).performClick();
		// The picture is requested through ACTION_GET_CONTENT for any image type.
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		edit.findViewById(R.id.diary_edit_ok_btn).performClick();
		assertEquals(edit.getString(R.string.enter_content), ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());

		edit.findViewById(R.id.diary_edit_date_text).performClick();
		Intent when = shadowOf(edit).getNextStartedActivity();
		assertEquals(DateTimeDialog.class.getName(), when.getComponent().getClassName());
		Time t = new Time();
		// Time.set takes second, minute, hour, day, 0-based month and year, so month 1 is
		// February.
		t.set(0, 30, 9, 14, 1, 2026);
		long picked = t.toMillis(true);
		// DateTimeDialog hands back its choice in milliseconds under the "time" extra.
		shadowOf(edit).receiveResult(when, Activity.RESULT_OK, new Intent().putExtra("time", picked));
		assertEquals(DateTime.diaryTime(edit, picked),
				((TextView) edit.findViewById(R.id.diary_edit_date_text)).getText().toString());

		((TextView) edit.findViewById(R.id.diary_edit_content_text)).setText("First smile");
		edit.findViewById(R.id.diary_edit_ok_btn).performClick();
		// Saving can run on a worker thread, so the test waits for it before checking the result.
		AppWork.finish();
		assertTrue(edit.isFinishing());
		Intent result = shadowOf(edit).getResultIntent();
		DiaryItem item = result.getParcelableExtra("item");
		File saved = new File(item.getImgUri().getPath());
		// The picture is copied into a MomNMom folder as a 14-digit name with a .jpg extension,
		// and the copy must exist.
		assertTrue(saved.getPath(), saved.getParentFile().getPath().endsWith("/MomNMom"));
		assertTrue(saved.getName(), saved.getName().matches("\\d{14}\\.jpg"));
		assertTrue(saved.exists());

		// Feeding the editor's result to Diary makes it insert the item and reload the list.
		shadowOf(diary).receiveResult(request, Activity.RESULT_OK, result);
		AppWork.finish();
		ListView list = list(diary);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("First smile", ((TextView) row.findViewById(R.id.diary_item_content_text)).getText().toString());
		assertEquals(DateTime.diaryTime(diary, picked),
				((TextView) row.findViewById(R.id.diary_item_date_text)).getText().toString());

		// Row 0, menu item 0 opens the editor in modify mode.
		AppWork.longPressAndChoose(diary, R.id.diary_list, 0, 0);
		Intent modify = shadowOf(diary).getNextStartedActivity();
		assertEquals(Diary.DIARY_MODIFY_ITEM, modify.getIntExtra("type", -1));
		Diary_Edit change = Robolectric.buildActivity(Diary_Edit.class, modify).setup().get();
		assertEquals("First smile", ((TextView) change.findViewById(R.id.diary_edit_content_text)).getText().toString());
		((TextView) change.findViewById(R.id.diary_edit_content_text)).setText("First laugh");
		change.findViewById(R.id.diary_edit_ok_btn).performClick();
		AppWork.finish();
		shadowOf(diary).receiveResult(modify, Activity.RESULT_OK, shadowOf(change).getResultIntent());
		AppWork.finish();
		assertEquals(1, list.getAdapter().getCount());
		DiaryItem changed = (DiaryItem) list.getAdapter().getItem(0);
		assertEquals("First laugh", changed.getContent());
		// Editing changes only the content; the picture and the date are kept.
		assertEquals(item.getImgString(), changed.getImgString());
		assertEquals(picked, changed.getDate());

		// Menu item 1 deletes once the confirmation dialog is answered yes, and the empty diary
		// shows the placeholder again.
		AppWork.longPressAndChoose(diary, R.id.diary_list, 0, 1);
		AppWork.confirm();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, diary.findViewById(R.id.diary_no_list_img).getVisibility());
	}

	@Test
	public void rowTappedWhileAnEntryIsAddedKeepsTheListWhole() {
		// Seeds one stored entry before the screen first loads.
		DiaryDB db = new DiaryDB(RuntimeEnvironment.getApplication(), 0);
		db.writeOpen();
		db.insertItem(new DiaryItem("file:///first.jpg", 1000L, "first"));
		db.close();
		Diary diary = AppWork.start(Diary.class);
		diary.findViewById(R.id.diary_edit_btn).performClick();
		Intent request = shadowOf(diary).getNextStartedActivity();

		shadowOf(diary).receiveResult(request, Activity.RESULT_OK,
				new Intent().putExtra("item", new DiaryItem("file:///second.jpg", 2000L, "second")));
		// The row is tapped after the worker ends but before its message updates the list; the
		// list must still count both entries afterwards.
		AppWork.tapBeforeHandled(list(diary));
		AppWork.finish();
		assertEquals(2, list(diary).getCount());
	}

	@Test
	public void oldStoreRowsAreCopiedOnce() {
		// Opening the store creates the old layout, then rows are written in the old text format.
		DiaryDB old = new DiaryDB(RuntimeEnvironment.getApplication(), 4);
		old.writeOpen();
		old.close();
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("myDiary.db", 0, null);
		// Old dates are text with Korean AM/PM markers, so 오후 04:20 is 16:20, 오후 12:10 is 12:10
		// and 오전 12:05 is 00:05.
		String[][] rows = { { "2011-03-05 오전 09:20", "morning" }, { "2011-03-06 오후 04:20", "afternoon" },
				{ "2011-03-04 오후 12:10", "noon" }, { "2011-03-04 오전 12:05", "midnight" } };
		for (String[] row : rows) {
			db.execSQL("insert into diaryTable (imguri, date, content) values (?, ?, ?)",
					new Object[] { "file:///old.jpg", row[0], row[1] });
		}
		db.close();

		Diary diary = AppWork.start(Diary.class);
		// After copying, the stored diary store version is 2.
		assertEquals(2, new SettingData(diary).getDiaryDBVer());
		ListView list = list(diary);
		assertEquals(4, list.getAdapter().getCount());
		// Newest first: day, hour and minute of March 2011 for each copied row.
		String[] contents = { "afternoon", "morning", "noon", "midnight" };
		// Each row is day, hour and minute; month 2 in Time.set is March.
		int[][] times = { { 6, 16, 20 }, { 5, 9, 20 }, { 4, 12, 10 }, { 4, 0, 5 } };
		Time t = new Time();
		for (int i = 0; i < 4; i++) {
			DiaryItem item = (DiaryItem) list.getAdapter().getItem(i);
			assertEquals(contents[i], item.getContent());
			t.set(0, times[i][2], times[i][1], times[i][0], 2, 2011);
			assertEquals(contents[i], t.toMillis(true), item.getDate());
		}

		// A second start leaves 4 rows, so the version mark stops the rows from being copied
		// twice.
		assertEquals(4, list(AppWork.start(Diary.class)).getAdapter().getCount());
	}
}
