/*
 * Shows a picture, chosen by the resource id in the "imgID" int extra, as a portrait panel with
 * the screen behind it dimmed by half. A tap on the picture finishes the activity and returns to
 * whatever was underneath.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Panel-style screen that shows the picture given in the "imgID" extra over a dimmed window. A tap
 * on the picture closes it.
 */
public class InfoDialog extends Activity {

	private final static float WINDOW_DIM_VALUE = 0.5f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		// Assigning flags, rather than or-ing them in, leaves the dim flag as the only one set on
		// these fresh window attributes.
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = WINDOW_DIM_VALUE;
		getWindow().setAttributes(lpWindow);

		setContentView(R.layout.info_dialog);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		ImageView mImg = (ImageView) findViewById(R.id.info_dialog_img);
		// A missing extra gives id 0, which is passed on as it is.
		mImg.setImageResource(getIntent().getIntExtra("imgID", 0));
		mImg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 패널 테마 적용
	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		super.onApplyThemeResource(theme, resid, first);
		// Forcing the panel style after the activity's own theme makes its attributes override
		// those already in the theme.
		theme.applyStyle(android.R.style.Theme_Panel, true);
	}
}
