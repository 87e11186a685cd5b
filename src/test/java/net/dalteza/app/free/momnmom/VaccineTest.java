/*
 * Tests the vaccine schedule under the ko-rKR locale. The first Vaccine start seeds a fixed list
 * and marks it done in SettingData. Each row shows a type icon, name, date, due period, hospital
 * and a state button. Tapping a row's state button opens VaccineSet, filled with that row's
 * values. OK returns a result that the Vaccine screen writes back into the row, while cancel
 * leaves the row unchanged.
 */
package net.dalteza.app.free.momnmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class VaccineTest {

	/**
	 * Renders a fresh row from the adapter instead of reading the list's children, so any position
	 * can be checked without a layout pass.
	 */
	private static View row(Vaccine vaccine, int position) {
		ListView list = (ListView) vaccine.findViewById(R.id.vaccine_list);
		return list.getAdapter().getView(position, null, list);
	}

	private static TextView view(View parent, int id) {
		return (TextView) parent.findViewById(id);
	}

	/**
	 * The type icon is set as the image, while the state button shows its state as a background,
	 * hence the flag.
	 */
	private static int picture(View parent, int id, boolean background) {
		ImageView img = (ImageView) parent.findViewById(id);
		return shadowOf(background ? img.getBackground() : img.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void scheduleIsSeededOnceAndListed() {
		Vaccine vaccine = AppWork.start(Vaccine.class);
		// The first start records that the schedule was seeded and lists 33 entries.
		assertTrue(new SettingData(vaccine).getVaccineInit());
		ListView list = (ListView) vaccine.findViewById(R.id.vaccine_list);
		assertEquals(33, list.getAdapter().getCount());

		View first = row(vaccine, 0);
		// Row 0 is not yet recorded: a prompt in place of a date, a placeholder hospital, the off
		// button and the normal name and date colours.
		assertEquals(R.drawable.vaccination_icon_02, picture(first, R.id.vaccine_item_type, false));
		assertEquals("B\ud615\uac04\uc5fc(1\ucc28)-HepB", view(first, R.id.vaccine_item_name).getText().toString());
		assertEquals("\uc811\uc885\uc77c\uc744 \uc124\uc815\ud574 \uc8fc\uc138\uc694.", view(first, R.id.vaccine_item_date).getText().toString());
		assertEquals("0~1\uc8fc", view(first, R.id.vaccine_item_duedate).getText().toString());
		assertEquals("\uc811\uc885\uc548\ud568", view(first, R.id.vaccine_item_hospital).getText().toString());
		assertEquals(R.drawable.vaccination_btn_off, picture(first, R.id.vaccine_item_state_btn, true));
		assertEquals(vaccine.getResources().getColor(R.color.vaccine_name), view(first, R.id.vaccine_item_name).getCurrentTextColor());
		assertEquals(vaccine.getResources().getColor(R.color.vaccine_date), view(first, R.id.vaccine_item_date).getCurrentTextColor());
		assertEquals(R.drawable.vaccination_icon_01, picture(row(vaccine, 2), R.id.vaccine_item_type, false));

		// A second start still lists 33 entries, so seeding happens once.
		assertEquals(33, ((ListView) AppWork.start(Vaccine.class).findViewById(R.id.vaccine_list)).getAdapter().getCount());
	}

	@Test
	public void vaccinationIsRecordedOnItsRowAndCancelChangesNothing() {
		Vaccine vaccine = AppWork.start(Vaccine.class);
		// Row 1 is used so row 0 can later show that only the tapped entry changes.
		row(vaccine, 1).findViewById(R.id.vaccine_item_state_btn).performClick();
		Intent request = shadowOf(vaccine).getNextStartedActivity();
		assertEquals(VaccineSet.class.getName(), request.getComponent().getClassName());

		VaccineSet set = Robolectric.buildActivity(VaccineSet.class, request).setup().get();
		View screen = set.getWindow().getDecorView();
		// A new record defaults to today's date as yyyy-MM-dd and an empty hospital.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), view(screen, R.id.vaccine_set_date).getText().toString());
		assertEquals("", view(screen, R.id.vaccine_set_hospital).getText().toString());
		// Month argument 1 shows up as 02 in the row, so the picker's month counts from zero.
		AppWork.pickDate(set, R.id.vaccine_set_date, 2026, 1, 3);
		((TextView) set.findViewById(R.id.vaccine_set_hospital)).setText("City clinic");
		set.findViewById(R.id.vaccine_set_state).performClick();
		set.findViewById(R.id.vaccine_set_ok_btn).performClick();
		// Toggling the state and pressing OK ends the editor with RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

		// The result is handed back by hand. Row 1 then shows the date, the hospital, the on
		// button and a white name, while row 0 keeps the off button.
		shadowOf(vaccine).receiveResult(request, Activity.RESULT_OK, shadowOf(set).getResultIntent());
		AppWork.finish();
		View done = row(vaccine, 1);
		assertEquals("2026-02-03", view(done, R.id.vaccine_item_date).getText().toString());
		assertEquals("City clinic", view(done, R.id.vaccine_item_hospital).getText().toString());
		assertEquals(R.drawable.vaccination_btn_on, picture(done, R.id.vaccine_item_state_btn, true));
		assertEquals(vaccine.getResources().getColor(R.color.white), view(done, R.id.vaccine_item_name).getCurrentTextColor());
		assertEquals(R.drawable.vaccination_btn_off, picture(row(vaccine, 0), R.id.vaccine_item_state_btn, true));

		done.findViewById(R.id.vaccine_item_state_btn).performClick();
		// Reopening row 1 fills the editor from the saved values, including the checked toggle.
		VaccineSet again = Robolectric.buildActivity(VaccineSet.class, shadowOf(vaccine).getNextStartedActivity()).setup().get();
		screen = again.getWindow().getDecorView();
		assertEquals("2026-02-03", view(screen, R.id.vaccine_set_date).getText().toString());
		assertEquals("City clinic", view(screen, R.id.vaccine_set_hospital).getText().toString());
		assertTrue(((ToggleButton) again.findViewById(R.id.vaccine_set_state)).isChecked());
		((TextView) again.findViewById(R.id.vaccine_set_hospital)).setText("Other");
		// Cancel discards the edited hospital: the result is RESULT_CANCELED and row 1 still reads
		// City clinic.
		again.findViewById(R.id.vaccine_set_cancel_btn).performClick();
		assertTrue(again.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
		assertEquals("City clinic", view(row(vaccine, 1), R.id.vaccine_item_hospital).getText().toString());
	}
}
