/*
 * Robolectric tests for three screens that share baby data through SettingData. BabyDialog is
 * filled in through its fields, a date picker and arrow buttons, then saves on OK; Setting shows
 * the saved values and re-reads them when BabyDialog returns a result. HomePage loads a page that
 * depends on the locale, drives a progress bar from its WebChromeClient, and maps its back and
 * previous buttons to WebView history.
 */
package net.dalteza.app.free.momnmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BabySettingHomePageTest {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Writes the same four settings BabyDialog saves on OK, so Setting can be tested without
	 * running the dialog.
	 */
	private static void saveBaby(String name, String birthday, String sex) {
		SettingData data = new SettingData(RuntimeEnvironment.getApplication());
		data.setBabyInfo(true);
		data.setBabyName(name);
		data.setBabyBirthday(birthday);
		data.setBabySex(sex);
		data.saveCommit();
	}

	@Test
	public void babyDialogSavesNameBirthdayAndSexAndShowsThemAgain() {
		BabyDialog dialog = Robolectric.buildActivity(BabyDialog.class).setup().get();
		// A new dialog defaults the birthday to today in yyyy-MM-dd and the sex to Boy.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(dialog, R.id.baby_dialog_birthday_text));
		assertEquals("Boy", text(dialog, R.id.baby_dialog_sex_text));

		EditText name = (EditText) dialog.findViewById(R.id.baby_dialog_name_edit);
		name.setText("Christopher Robin Milne");
		// Outside the Korean locale the name field keeps at most 15 characters; the rest of the
		// input is cut.
		assertEquals("Christopher Rob", name.getText().toString());

		// The picker's month is 0-based, so month 2 is shown as 03.
		AppWork.pickDate(dialog, R.id.baby_dialog_birthday_text, 2026, 2, 9);
		assertEquals("2026-03-09", text(dialog, R.id.baby_dialog_birthday_text));

		// Right turns Boy into Girl, and two lefts go Girl, Boy, Girl, so the arrows cycle between
		// the two values.
		dialog.findViewById(R.id.baby_dialog_sex_right_btn).performClick();
		assertEquals("Girl", text(dialog, R.id.baby_dialog_sex_text));
		dialog.findViewById(R.id.baby_dialog_sex_left_btn).performClick();
		dialog.findViewById(R.id.baby_dialog_sex_left_btn).performClick();
		dialog.findViewById(R.id.baby_dialog_ok_btn).performClick();

		// OK saves the fields, sets RESULT_OK and finishes.
		assertTrue(dialog.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		SettingData data = new SettingData(dialog);
		assertTrue(data.getBabyInfo());
		assertEquals("Christopher Rob", data.getBabyName());
		assertEquals("2026-03-09", data.getBabyBirthday());
		assertEquals("Girl", data.getBabySex());

		// A fresh dialog reads the saved values back into its fields.
		BabyDialog again = Robolectric.buildActivity(BabyDialog.class).setup().get();
		assertEquals("Christopher Rob", text(again, R.id.baby_dialog_name_edit));
		assertEquals("2026-03-09", text(again, R.id.baby_dialog_birthday_text));
		assertEquals("Girl", text(again, R.id.baby_dialog_sex_text));
	}

	@Test
	@Config(qualifiers = "ko-rKR")
	public void babyDialogRefusesAnEmptyNameAndKeepsKoreanNamesToFive() {
		BabyDialog dialog = Robolectric.buildActivity(BabyDialog.class).setup().get();
		// OK with an empty name only shows a toast; the dialog stays open and nothing is saved.
		dialog.findViewById(R.id.baby_dialog_ok_btn).performClick();

		assertEquals(dialog.getString(R.string.baby_insert_name), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isFinishing());
		assertFalse(new SettingData(dialog).getBabyInfo());

		EditText name = (EditText) dialog.findViewById(R.id.baby_dialog_name_edit);
		name.setText("abcdefgh");
		// In the Korean locale the limit is 5 characters.
		assertEquals("abcde", name.getText().toString());
	}

	@Test
	public void settingShowsTheBabyOpensTheDialogAndSwapsTheMakerInfo() {
		saveBaby("Anna", "2026-01-02", "Girl");
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		assertEquals("Anna", text(setting, R.id.setting_name));
		assertEquals("2026-01-02", text(setting, R.id.setting_date));
		assertEquals("Girl", text(setting, R.id.setting_sex));

		setting.findViewById(R.id.setting_date).performClick();
		// Tapping the birthday label starts BabyDialog so the baby can be edited.
		Intent request = shadowOf(setting).getNextStartedActivity();
		assertEquals(BabyDialog.class.getName(), request.getComponent().getClassName());

		// The dialog is confirmed with new values; the labels follow.
		saveBaby("Ben", "2025-12-31", "Boy");
		// Delivering the result makes Setting read SettingData again and refresh its labels.
		shadowOf(setting).receiveResult(request, Activity.RESULT_OK, new Intent());
		assertEquals("Ben", text(setting, R.id.setting_name));
		assertEquals("2025-12-31", text(setting, R.id.setting_date));
		assertEquals("Boy", text(setting, R.id.setting_sex));

		View main = setting.findViewById(R.id.setting_main_layout);
		View info = setting.findViewById(R.id.setting_info_layout);
		// The maker button hides the main layout and shows the info layout; tapping the info
		// layout swaps them back, and INVISIBLE keeps each layout's space.
		setting.findViewById(R.id.setting_dalteza).performClick();
		assertEquals(View.INVISIBLE, main.getVisibility());
		assertEquals(View.VISIBLE, info.getVisibility());
		info.performClick();
		assertEquals(View.VISIBLE, main.getVisibility());
		assertEquals(View.INVISIBLE, info.getVisibility());
	}

	@Test
	public void homePageLoadsTheTwitterPageOutsideKoreaAndFollowsProgress() {
		HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
		WebView web = (WebView) page.findViewById(R.id.homepage_webview);
		ShadowWebView shadow = shadowOf(web);
		// Outside Korea the fixed social page is loaded at start.
		assertEquals("http://social.example/home", shadow.getLastLoadedUrl());

		ProgressBar bar = (ProgressBar) page.findViewById(R.id.homepage_progress);
		// The bar follows each progress value and is hidden at 100.
		shadow.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(40, bar.getProgress());
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, bar.getVisibility());

		// Returning true keeps links inside this WebView, which loads the URL itself and shows the
		// bar again, reset to 1.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://social.example/next"));
		assertEquals("http://social.example/next", shadow.getLastLoadedUrl());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(1, bar.getProgress());

		// Two history entries make going back possible; the back button calls goBack and the
		// previous button calls goForward.
		shadow.pushEntryToHistory("http://social.example/home");
		shadow.pushEntryToHistory("http://social.example/next");
		page.findViewById(R.id.homepage_back_btn).performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		page.findViewById(R.id.homepage_previous_btn).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
	}

	@Test
	@Config(qualifiers = "ko-rKR")
	public void homePageLoadsTheCafeInKorea() {
		HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
		// The Korean locale loads the cafe page instead.
		assertEquals("http://cafe.example/home",
				shadowOf((WebView) page.findViewById(R.id.homepage_webview)).getLastLoadedUrl());
	}
}
