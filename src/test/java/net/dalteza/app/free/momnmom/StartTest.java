/*
 * Checks the launch path and a few small screens. Logo hands over to the tabbed FreeMomnMom after
 * a one-second delay, and the set of tabs depends on the locale. The baby dialog opens on top
 * unless a saved flag turns it off. The info and community screens each react to a single tap. The
 * test advances the main looper by hand, so it can see that nothing starts before the delay.
 */
package net.dalteza.app.free.momnmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TabHost;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void logoOpensTheTabsAfterOneSecond() {
		Logo logo = Robolectric.buildActivity(Logo.class).setup().get();
		ShadowActivity shadow = shadowOf(logo);

		// Right after setup nothing has been started, so the handover is deferred.
		assertNull(shadow.getNextStartedActivity());

		// Advancing exactly 1000 ms fires the handover, which sets fade animations and finishes
		// the logo.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		Intent next = shadow.getNextStartedActivity();
		assertEquals(FreeMomnMom.class.getName(), next.getComponent().getClassName());
		assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
		assertTrue(logo.isFinishing());

		// The tabs as a new user meets them outside Korea: no vaccine tab, and the baby dialog on top.
		FreeMomnMom main = Robolectric.buildActivity(FreeMomnMom.class, next).setup().get();
		// With no locale qualifier there are seven tabs, diary through setting.
		assertTabs(main, new String[] { "diary", "memo", "alarm", "growth", "homepage", "suda", "setting" },
				new Class<?>[] { Diary.class, Memo.class, Alarm.class, Growth.class, HomePage.class, Suda.class,
						Setting.class });
		assertNull(shadowOf(main.getTabHost()).getSpecByTag("vaccine"));
		assertEquals(BabyDialog.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Walks the tabs by index and checks each tag and the activity named by its content intent.
	 * Tags and screens must be given in tab order and be the same length.
	 */
	private static void assertTabs(FreeMomnMom main, String[] tags, Class<?>[] screens) {
		TabHost tabs = main.getTabHost();
		for (int i = 0; i < tags.length; i++) {
			tabs.setCurrentTab(i);
			assertEquals(tags[i], tabs.getCurrentTabTag());
			Intent content = shadowOf(shadowOf(tabs).getSpecByTag(tags[i])).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
		}
	}

	@Test
	@Config(qualifiers = "ko-rKR")
	public void koreanTabsPutVaccineAfterGrowthAndSkipTheBabyDialogOnceSaved() {
		// Saving the baby-info flag before the tabs start is what keeps the dialog from opening.
		SettingData data = new SettingData(RuntimeEnvironment.getApplication());
		data.setBabyInfo(true);
		data.saveCommit();

		FreeMomnMom main = Robolectric.buildActivity(FreeMomnMom.class).setup().get();
		// Under ko-rKR the vaccine tab sits between growth and homepage, making eight.
		assertTabs(main, new String[] { "diary", "memo", "alarm", "growth", "vaccine", "homepage", "suda", "setting" },
				new Class<?>[] { Diary.class, Memo.class, Alarm.class, Growth.class, Vaccine.class, HomePage.class,
						Suda.class, Setting.class });
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void infoDialogShowsItsPictureAndClosesOnTap() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDialog.class);
		// The imgID extra chooses the drawable the dialog shows.
		intent.putExtra("imgID", R.drawable.help_03);
		InfoDialog info = Robolectric.buildActivity(InfoDialog.class, intent).setup().get();

		ImageView img = (ImageView) info.findViewById(R.id.info_dialog_img);
		assertEquals(R.drawable.help_03, shadowOf(img.getDrawable()).getCreatedFromResId());
		img.performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void sudaButtonOpensTheCommunityPage() {
		Suda suda = Robolectric.buildActivity(Suda.class).setup().get();
		suda.findViewById(R.id.suda_btn).performClick();

		// The button starts a view intent for the community page.
		Intent view = shadowOf(suda).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://community.example/suda"), view.getData());
	}
}
