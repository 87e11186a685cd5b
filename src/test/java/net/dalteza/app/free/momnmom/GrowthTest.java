/*
 * Robolectric tests for the growth screen, its edit form and the copying of rows from an older
 * store. The header turns the stored birthday and sex into an age in months with the standard
 * weight and height for it. The add button checks the kg and cm fields, then stores a measurement
 * and reloads the list, where arrows compare the baby with the standard. A long press on a row
 * edits or deletes it, and AppWork.finish waits for the app's worker threads and their main-thread
 * messages before each check.
 */
package net.dalteza.app.free.momnmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GrowthTest {

	/**
	 * Stores a birthday that many days before today, along with the sex, both read by the screen
	 * when it starts.
	 */
	private static void baby(int daysOld, String sex) {
		Calendar born = Calendar.getInstance();
		born.add(Calendar.DAY_OF_MONTH, -daysOld);
		SettingData data = new SettingData(RuntimeEnvironment.getApplication());
		data.setBabyBirthday(new SimpleDateFormat("yyyy-MM-dd").format(born.getTime()));
		data.setBabySex(sex);
		data.saveCommit();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static int image(View v, int id) {
		// Gives the resource id the row's drawable was created from, so arrows can be compared by
		// id.
		return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static ListView list(Growth growth) {
		return (ListView) growth.findViewById(R.id.growth_list);
	}

	@Test
	public void headerShowsTheAgeAndTheStandardForTheSex() {
		baby(75, "Boy");
		View header = AppWork.start(Growth.class).getWindow().getDecorView();
		// At 75 days the header shows 2 months with the boy standard for that age.
		assertEquals("2 months", text(header, R.id.textbox02));
		assertEquals("5.90 Kg", text(header, R.id.textbox03));
		assertEquals("59.2 Cm", text(header, R.id.textbox04));

		baby(75, "Girl");
		header = AppWork.start(Growth.class).getWindow().getDecorView();
		// The same age with sex Girl gives the girl standard.
		assertEquals("5.50 Kg", text(header, R.id.textbox03));
		assertEquals("58.1 Cm", text(header, R.id.textbox04));

		baby(5 * 365, "Boy");
		header = AppWork.start(Growth.class).getWindow().getDecorView();
		// Five years shows as 36 months with the 36-month standard, so the age is capped there.
		assertEquals("36 months", text(header, R.id.textbox02));
		assertEquals("15.00 Kg", text(header, R.id.textbox03));
	}

	@Test
	public void measurementIsCheckedStoredAndListedAgainstTheStandard() {
		baby(75, "Boy");
		Growth growth = AppWork.start(Growth.class);
		TextView kg = (TextView) growth.findViewById(R.id.medical_btn_text01);
		TextView cm = (TextView) growth.findViewById(R.id.medical_btn_text02);

		growth.findViewById(R.id.growth_add_btn).performClick();
		// Adding with empty fields asks for the weight first.
		assertEquals(growth.getString(R.string.enter_weight), ShadowToast.getTextOfLatestToast());
		kg.setText("6.512");
		// The kg field keeps at most two decimals, so 6.512 becomes 6.51.
		assertEquals("6.51", kg.getText().toString());
		growth.findViewById(R.id.growth_add_btn).performClick();
		assertEquals(growth.getString(R.string.enter_height), ShadowToast.getTextOfLatestToast());
		AppWork.finish();
		// A refused add stores nothing, so the list is still empty after the work ends.
		assertEquals(0, list(growth).getAdapter().getCount());
		// A lone dot does not count as a height.
		cm.setText(".");
		growth.findViewById(R.id.growth_add_btn).performClick();
		assertEquals(growth.getString(R.string.enter_height), ShadowToast.getTextOfLatestToast());
		AppWork.finish();
		assertEquals(0, list(growth).getAdapter().getCount());

		cm.setText("58.0");
		growth.findViewById(R.id.growth_add_btn).performClick();
		AppWork.finish();
		// A successful add clears both fields.
		assertEquals("", kg.getText().toString());
		assertEquals("", cm.getText().toString());

		ListView list = list(growth);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("2 months", text(row, R.id.month));
		// The row repeats the standard for 2 months next to the baby's values; the baby's cm
		// carries no space before the unit.
		assertEquals("5.90 Kg", text(row, R.id.stakg));
		assertEquals("59.2 Cm", text(row, R.id.stacm));
		assertEquals("6.51 Kg", text(row, R.id.babykg));
		assertEquals("58.0Cm", text(row, R.id.babycm));
		assertEquals(DateTime.growthDate(growth, System.currentTimeMillis()), text(row, R.id.babydate));
		// The baby is above the standard weight (6.51 > 5.90) and below the standard height (58.0
		// < 59.2), so the arrows point up and down.
		assertEquals(R.drawable.medical_img_up, image(row, R.id.kgImg));
		assertEquals(R.drawable.medical_img_down, image(row, R.id.cmImg));

		kg.setText("6.6");
		cm.setText("59.0");
		growth.findViewById(R.id.growth_add_btn).performClick();
		// The row is tapped before the second add's message is handled; the list must still count
		// both rows.
		AppWork.tapBeforeHandled(list);
		AppWork.finish();
		assertEquals(2, list.getCount());
	}

	@Test
	public void measurementIsEditedOnItsRowThenDeleted() {
		GrowthDB db = new GrowthDB(RuntimeEnvironment.getApplication(), 0);
		db.writeOpen();
		// Seeds one measurement before the screen first loads.
		db.insertItem(new GrowthItem(4.2, 55.5, System.currentTimeMillis()));
		db.close();
		Growth growth = AppWork.start(Growth.class);

		// Row 0, menu item 0 opens Growth_Edit filled with that row.
		AppWork.longPressAndChoose(growth, R.id.growth_list, 0, 0);
		Intent request = shadowOf(growth).getNextStartedActivity();
		Growth_Edit edit = Robolectric.buildActivity(Growth_Edit.class, request).setup().get();
		View screen = edit.getWindow().getDecorView();
		assertEquals("4.2", text(screen, R.id.growth_edit_kg));
		assertEquals("55.5", text(screen, R.id.growth_edit_cm));

		((TextView) edit.findViewById(R.id.growth_edit_kg)).setText("");
		// An empty weight is refused with a toast and the form stays open.
		edit.findViewById(R.id.growth_edit_ok_btn).performClick();
		assertEquals(edit.getString(R.string.enter_weight), ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());
		((TextView) edit.findViewById(R.id.growth_edit_kg)).setText("4.4");
		// The picker's month is 0-based, so month 4 shows as 05.
		AppWork.pickDate(edit, R.id.growth_edit_date, 2026, 4, 20);
		assertEquals("2026.05.20", text(screen, R.id.growth_edit_date));
		edit.findViewById(R.id.growth_edit_ok_btn).performClick();

		// Returning the editor's result updates the row in place: weight and date change while the
		// height stays.
		shadowOf(growth).receiveResult(request, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		AppWork.finish();
		assertEquals(1, list(growth).getAdapter().getCount());
		GrowthItem item = (GrowthItem) list(growth).getAdapter().getItem(0);
		assertEquals(4.4, item.getBabyKg(), 0);
		assertEquals(55.5, item.getBabyCm(), 0);
		Time t = new Time();
		// Time.set(day, month, year) gives midnight of the picked day, which is the date expected
		// to be stored.
		t.set(20, 4, 2026);
		assertEquals(t.toMillis(true), item.getDate());

		// Menu item 1 deletes after confirmation.
		AppWork.longPressAndChoose(growth, R.id.growth_list, 0, 1);
		AppWork.confirm();
		assertEquals(0, list(growth).getAdapter().getCount());
	}

	@Test
	public void oldStoreRowsAreCopiedOnceAndHelpOpens() {
		// Opening the store creates the old layout, then a row is written with weight, height and
		// date as text.
		GrowthDB old = new GrowthDB(RuntimeEnvironment.getApplication(), 4);
		old.writeOpen();
		old.close();
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("myGrowth.db", 0, null);
		db.execSQL("insert into growthTable (babykg, babycm, date) values (?, ?, ?)",
				new Object[] { "3.5", "50.1", "2011-03-05" });
		db.close();

		Growth growth = AppWork.start(Growth.class);
		// After copying, the stored growth store version is 2, and the text values become numbers
		// and a date at midnight.
		assertEquals(2, new SettingData(growth).getGrowthDBVer());
		GrowthItem item = (GrowthItem) list(growth).getAdapter().getItem(0);
		assertEquals(3.5, item.getBabyKg(), 0);
		assertEquals(50.1, item.getBabyCm(), 0);
		Time t = new Time();
		t.set(5, 2, 2011);
		assertEquals(t.toMillis(true), item.getDate());
		// A second start still lists one row, so the copy is made only once.
		assertEquals(1, list(AppWork.start(Growth.class)).getAdapter().getCount());

		// Outside the Korean locale the info button is hidden, while help opens its picture.
		assertEquals(View.GONE, growth.findViewById(R.id.growth_info_btn).getVisibility());
		AppWork.assertOpensInfo(growth, R.id.growth_help_btn, R.drawable.help_03);
	}

	@Test
	@Config(qualifiers = "ko-rKR")
	public void koreanInfoButtonOpensItsPicture() {
		Growth growth = AppWork.start(Growth.class);
		// In the Korean locale the info button opens its own picture.
		AppWork.assertOpensInfo(growth, R.id.growth_info_btn, R.drawable.info_01);
	}
}
