/*
 * Exercises the Memo screen under Robolectric. Each test writes entries straight into the stores,
 * then starts the activity and checks its list adapters, counters and drawable resource ids. The
 * today list mixes date header strings with Memo_TodayItem rows, newest date first, so position 0
 * is a header in every test here. Item numbers map to categories as 0 food, 1 she, 2 oo, 3 sleep
 * and 4 drug, as the counter and time assertions show. Daily summaries sit in a second store and
 * take the running counters with them. Every test seeds its stores before AppWork.start, so the
 * screen's first load already sees the seeded rows.
 */
package net.dalteza.app.free.momnmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoTest {
	/**
	 * One hour in milliseconds, used to place seeded entries relative to the current clock.
	 */
	private static final long HOUR = 3600 * 1000L;

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the resource id the background drawable was created from, so tests compare drawables
	 * by id rather than by instance.
	 */
	private static int background(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/**
	 * Writes one entry through the app's own store class with 0 as the second constructor
	 * argument; the migration test passes 4 instead before it writes old-format rows.
	 */
	private static void store(int item, String text, long date) {
		Memo_Today_DB db = new Memo_Today_DB(RuntimeEnvironment.getApplication(), 0);
		db.writeOpen();
		db.insertItem(new Memo_TodayItem(item, text, date));
		db.close();
	}

	@Test
	public void entryIsLoggedUnderItsCategoryAndDateNewestFirst() {
		// Thirty hours back always falls on an earlier calendar day, so the list must end up with
		// two date headers.
		long yesterday = System.currentTimeMillis() - 30 * HOUR;
		store(0, "milk", yesterday);

		Memo memo = AppWork.start(Memo.class);
		View input = memo.findViewById(R.id.memo_edit_text);
		// Food is the category chosen at start, paired with input background memo_comment_01.
		assertTrue(memo.findViewById(R.id.memo_food_btn).isSelected());
		assertEquals(R.drawable.memo_comment_01, background(input));

		// Choosing sleep clears food and swaps the input background, so the category buttons act
		// as one choice.
		memo.findViewById(R.id.memo_sleep_btn).performClick();
		assertTrue(memo.findViewById(R.id.memo_sleep_btn).isSelected());
		assertFalse(memo.findViewById(R.id.memo_food_btn).isSelected());
		assertEquals(R.drawable.memo_comment_04, background(input));

		((TextView) input).setText("nap");
		// The add click stores "nap" as item 3, the sleep category chosen above.
		memo.findViewById(R.id.memo_add_item_btn).performClick();
		AppWork.finish();

		// A successful add empties the input box.
		assertEquals("", text(memo, R.id.memo_edit_text));
		ListView list = (ListView) memo.findViewById(R.id.memo_today_list);
		assertEquals(View.VISIBLE, list.getVisibility());
		// Four positions: today's header, the nap row, yesterday's header and the milk row, so the
		// newer date block comes first.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(DateTime.memoTodayDate(memo, System.currentTimeMillis()), list.getAdapter().getItem(0));
		Memo_TodayItem nap = (Memo_TodayItem) list.getAdapter().getItem(1);
		assertEquals(3, nap.getItem());
		assertEquals("nap", nap.getText());
		assertEquals(DateTime.memoTodayDate(memo, yesterday), list.getAdapter().getItem(2));
		assertEquals("milk", ((Memo_TodayItem) list.getAdapter().getItem(3)).getText());

		// Position 0 renders as a bare TextView holding the header date, while position 1 renders
		// the row layout with a category image and text.
		View header = list.getAdapter().getView(0, null, list);
		assertEquals(DateTime.memoTodayDate(memo, System.currentTimeMillis()), ((TextView) header).getText().toString());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(R.drawable.memo_sleep_on,
				shadowOf(((ImageView) row.findViewById(R.id.today_list_item_img)).getDrawable()).getCreatedFromResId());
		assertEquals("nap", ((TextView) row.findViewById(R.id.today_list_item_text)).getText().toString());

		// Each category shows its own count and elapsed time. Sleep reads 0 min because nap was
		// just added, and food's 30 hours round down to 1 whole day.
		assertEquals("1", text(memo, R.id.memo_sleep_cnt_text));
		assertEquals("1", text(memo, R.id.memo_food_cnt_text));
		assertEquals("0 min", text(memo, R.id.memo_sleep_time_text));
		assertEquals("1 days", text(memo, R.id.memo_food_time_text));
	}

	@Test
	public void timeSinceEachCategoryUsesMinutesHoursOrDaysAndSkipsFutureEntries() {
		long now = System.currentTimeMillis();
		// Worked cases: 59 minutes stays in minutes, 90 minutes rounds down to 1 hour and 50 hours
		// to 2 days.
		store(1, "pee", now - 59 * 60 * 1000L);
		store(2, "poo", now - 90 * 60 * 1000L);
		store(4, "drops", now - 50 * HOUR);
		// This future drug entry raises the drug count to 2, but the elapsed drug time still comes
		// from the entry 50 hours back.
		store(4, "later", now + 5 * HOUR);

		Memo memo = AppWork.start(Memo.class);
		assertEquals("59 min", text(memo, R.id.memo_she_time_text));
		assertEquals("1 hours", text(memo, R.id.memo_oo_time_text));
		assertEquals("2 days", text(memo, R.id.memo_drug_time_text));
		// Sleep has no entry at all, and its elapsed text reads 0 min.
		assertEquals("0 min", text(memo, R.id.memo_sleep_time_text));
		assertEquals("2", text(memo, R.id.memo_drug_cnt_text));
	}

	@Test
	public void dailySummarySavesTheCountersAndTheyStartAgain() {
		long now = System.currentTimeMillis();
		store(0, "milk", now - 2 * HOUR);
		store(0, "milk", now - HOUR);
		store(2, "poo", now - HOUR);

		Memo memo = AppWork.start(Memo.class);
		// In daily mode the add button takes the total selector. With no summaries yet, the empty
		// image is memo_no_img_02, not the today screen's _01.
		memo.findViewById(R.id.memo_daily_btn).performClick();
		assertTrue(memo.findViewById(R.id.memo_daily_btn).isSelected());
		assertEquals(R.drawable.memo_total_item_btn_selector, background(memo.findViewById(R.id.memo_add_item_btn)));
		ImageView none = (ImageView) memo.findViewById(R.id.memo_no_list_img);
		assertEquals(View.VISIBLE, none.getVisibility());
		assertEquals(R.drawable.memo_no_img_02, shadowOf(none.getDrawable()).getCreatedFromResId());

		// Adding in daily mode saves one summary from the current counters: food 2 and oo 1 from
		// the seeded entries, drug 0, dated today. The counters then read 0.
		memo.findViewById(R.id.memo_add_item_btn).performClick();
		AppWork.finish();

		ListView daily = (ListView) memo.findViewById(R.id.memo_daily_list);
		assertEquals(View.VISIBLE, daily.getVisibility());
		assertEquals(1, daily.getAdapter().getCount());
		View row = daily.getAdapter().getView(0, null, daily);
		assertEquals("2", ((TextView) row.findViewById(R.id.daily_list_item_food_text)).getText().toString());
		assertEquals("1", ((TextView) row.findViewById(R.id.daily_list_item_oo_text)).getText().toString());
		assertEquals("0", ((TextView) row.findViewById(R.id.daily_list_item_drug_text)).getText().toString());
		assertEquals(DateTime.memoDailyDate(memo, System.currentTimeMillis()),
				((TextView) row.findViewById(R.id.daily_list_item_date_text)).getText().toString());
		assertEquals("0", text(memo, R.id.memo_food_cnt_text));
		assertEquals("0", text(memo, R.id.memo_oo_cnt_text));

		// Option 0 on the summary row deletes it after confirmation. The food counter then reads 2
		// again, so the seeded entries count once more when their summary is gone.
		AppWork.longPressAndChoose(memo, R.id.memo_daily_list, 0, 0);
		AppWork.confirm();
		assertEquals(0, daily.getAdapter().getCount());
		assertEquals("2", text(memo, R.id.memo_food_cnt_text));
		assertEquals(View.VISIBLE, none.getVisibility());

		// Switching back restores the today add button and shows the today list.
		memo.findViewById(R.id.memo_today_btn).performClick();
		assertEquals(R.drawable.memo_add_item_btn_selector, background(memo.findViewById(R.id.memo_add_item_btn)));
		assertEquals(View.VISIBLE, memo.findViewById(R.id.memo_today_list).getVisibility());
	}

	@Test
	public void todayEntryIsEditedOnItsRowThenDeleted() {
		long before = System.currentTimeMillis() - HOUR;
		store(1, "pee", before);
		Memo memo = AppWork.start(Memo.class);

		// Position 1 is the pee row, with 0 being its date header. Option 0 opens the editor,
		// while option 1 deletes.
		AppWork.longPressAndChoose(memo, R.id.memo_today_list, 1, 0);
		Intent request = shadowOf(memo).getNextStartedActivity();
		assertEquals(Memo_ModifyToday.class.getName(), request.getComponent().getClassName());

		// The editor is built from the captured intent, so it gets exactly what the memo screen
		// put in it.
		Memo_ModifyToday modify = Robolectric.buildActivity(Memo_ModifyToday.class, request).setup().get();
		assertEquals(R.drawable.memo_she_on, background(modify.findViewById(R.id.memo_modify_today_img)));
		assertEquals(DateTime.diaryTime(modify, before), text(modify, R.id.memo_modify_today_date));
		assertEquals("pee", text(modify, R.id.memo_modify_today_text));

		// Tapping the date starts a picker that carries the entry's current time under the "time"
		// extra. The reply below uses the same key.
		modify.findViewById(R.id.memo_modify_today_date).performClick();
		Intent when = shadowOf(modify).getNextStartedActivity();
		assertEquals(before, when.getLongExtra("time", 0));
		Time t = new Time();
		// Time.set takes second, minute, hour, day, zero-based month and year, so this is 07:15 on
		// 2 January 2026.
		t.set(0, 15, 7, 2, 0, 2026);
		long picked = t.toMillis(true);
		shadowOf(modify).receiveResult(when, Activity.RESULT_OK, new Intent().putExtra("time", picked));
		assertEquals(DateTime.diaryTime(modify, picked), text(modify, R.id.memo_modify_today_date));
		((TextView) modify.findViewById(R.id.memo_modify_today_text)).setText("big pee");
		modify.findViewById(R.id.memo_modify_today_ok_btn).performClick();
		assertTrue(modify.isFinishing());

		// The editor's result is handed back by hand. The list still holds one header plus one
		// row, now carrying the new text and the picked time.
		shadowOf(memo).receiveResult(request, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
		AppWork.finish();
		ListView list = (ListView) memo.findViewById(R.id.memo_today_list);
		assertEquals(2, list.getAdapter().getCount());
		Memo_TodayItem edited = (Memo_TodayItem) list.getAdapter().getItem(1);
		assertEquals("big pee", edited.getText());
		assertEquals(picked, edited.getDate());

		// Deleting the last row takes its header too, leaving 0 positions and the today empty
		// image.
		AppWork.longPressAndChoose(memo, R.id.memo_today_list, 1, 1);
		AppWork.confirm();
		assertEquals(0, list.getAdapter().getCount());
		ImageView none = (ImageView) memo.findViewById(R.id.memo_no_list_img);
		assertEquals(View.VISIBLE, none.getVisibility());
		assertEquals(R.drawable.memo_no_img_01, shadowOf(none.getDrawable()).getCreatedFromResId());

		// The help button opens the info screen showing help_02.
		AppWork.assertOpensInfo(memo, R.id.memo_help_btn, R.drawable.help_02);
	}

	@Test
	public void rowsTappedWhileEntriesAreAddedKeepTheListsWhole() {
		// Seeds one today entry and one summary, so the today list starts at 2 positions and the
		// daily list at 1.
		store(0, "milk", System.currentTimeMillis() - HOUR);
		Memo_Daily_DB db = new Memo_Daily_DB(RuntimeEnvironment.getApplication(), 0);
		db.writeOpen();
		db.insertItem(new Memo_DailyItem(1, 0, 0, 0, 0, System.currentTimeMillis() - 2 * HOUR));
		db.close();
		Memo memo = AppWork.start(Memo.class);
		ListView today = (ListView) memo.findViewById(R.id.memo_today_list);
		ListView daily = (ListView) memo.findViewById(R.id.memo_daily_list);

		((TextView) memo.findViewById(R.id.memo_edit_text)).setText("more milk");
		memo.findViewById(R.id.memo_add_item_btn).performClick();
		// A row tap arrives before the add is handled, yet each list still grows by exactly one:
		// today from 2 to 3, daily from 1 to 2.
		AppWork.tapBeforeHandled(today);
		AppWork.finish();
		assertEquals(3, today.getCount());

		memo.findViewById(R.id.memo_daily_btn).performClick();
		memo.findViewById(R.id.memo_add_item_btn).performClick();
		AppWork.tapBeforeHandled(daily);
		AppWork.finish();
		assertEquals(2, daily.getCount());
	}

	@Test
	public void oldStoreRowsAreCopiedOnce() {
		// Opening the stores with 4 as the second argument gives tables in the column layout the
		// raw inserts use: item as text, date as yyyy-MM-dd, and time as a separate text.
		Memo_Today_DB oldToday = new Memo_Today_DB(RuntimeEnvironment.getApplication(), 4);
		oldToday.writeOpen();
		oldToday.close();
		SQLiteDatabase today = RuntimeEnvironment.getApplication().openOrCreateDatabase("myMemoToday.db", 0, null);
		today.execSQL("insert into todayTable (item, content, date, time) values (?, ?, ?, ?)",
				new Object[] { "3", "old nap", "2011-03-05", "\uc624\ud6c4 03:20" });
		today.execSQL("insert into todayTable (item, content, date, time) values (?, ?, ?, ?)",
				new Object[] { "0", "noon milk", "2011-03-01", "\uc624\ud6c4 12:10" });
		today.execSQL("insert into todayTable (item, content, date, time) values (?, ?, ?, ?)",
				new Object[] { "0", "midnight milk", "2011-03-01", "\uc624\uc804 12:05" });
		today.close();
		Memo_Daily_DB oldDaily = new Memo_Daily_DB(RuntimeEnvironment.getApplication(), 4);
		oldDaily.writeOpen();
		oldDaily.close();
		SQLiteDatabase daily = RuntimeEnvironment.getApplication().openOrCreateDatabase("myMemoDaily.db", 0, null);
		daily.execSQL("insert into dailyTable (food, she, oo, sleep, drug, date) values (?, ?, ?, ?, ?, ?)",
				new Object[] { "5", "4", "3", "2", "1", "2011-03-04" });
		daily.close();

		// Starting the screen converts both stores, and SettingData then reports version 2 for
		// each.
		Memo memo = AppWork.start(Memo.class);
		SettingData data = new SettingData(memo);
		assertEquals(2, data.getTodayDBVer());
		assertEquals(2, data.getDailyDBVer());

		// Old date and time text become one millisecond value. Here that is 15:20 on 5 March 2011,
		// with month 2 meaning March because months count from zero.
		Time t = new Time();
		t.set(0, 20, 15, 5, 2, 2011);
		ListView list = (ListView) memo.findViewById(R.id.memo_today_list);
		Memo_TodayItem nap = (Memo_TodayItem) list.getAdapter().getItem(1);
		assertEquals(3, nap.getItem());
		assertEquals("old nap", nap.getText());
		assertEquals(t.toMillis(true), nap.getDate());
		// Both rows dated 2011-03-01 have a 12 o'clock time text but land on 12:10 and 00:05,
		// depending on their prefix. They sit at positions 3 and 4, after the header at 2.
		t.set(0, 10, 12, 1, 2, 2011);
		assertEquals(t.toMillis(true), ((Memo_TodayItem) list.getAdapter().getItem(3)).getDate());
		t.set(0, 5, 0, 1, 2, 2011);
		assertEquals(t.toMillis(true), ((Memo_TodayItem) list.getAdapter().getItem(4)).getDate());

		ListView dailyList = (ListView) memo.findViewById(R.id.memo_daily_list);
		Memo_DailyItem day = (Memo_DailyItem) dailyList.getAdapter().getItem(0);
		assertEquals(5, day.getFood());
		assertEquals(1, day.getDrug());
		// An old daily row's date becomes local midnight of that day.
		t.set(0, 0, 0, 4, 2, 2011);
		assertEquals(t.toMillis(true), day.getDate());

		// A second start still lists 5 today positions and 1 summary, so the copy is not repeated.
		Memo again = AppWork.start(Memo.class);
		assertEquals(5, ((ListView) again.findViewById(R.id.memo_today_list)).getAdapter().getCount());
		assertEquals(1, ((ListView) again.findViewById(R.id.memo_daily_list)).getAdapter().getCount());
	}
}
