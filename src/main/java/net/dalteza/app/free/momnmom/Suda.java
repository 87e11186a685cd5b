/*
 * Community screen, held in portrait, whose single button hands the fixed SUDA_URL address to the
 * activity that handles ACTION_VIEW for it.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Community tab. The button opens SUDA_URL in the browser.
 */
public class Suda extends Activity {
	private static String SUDA_URL = "http://community.example/suda";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suda);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Each tap starts a new viewer activity, and this screen stays beneath it in the back
		// stack.
		findViewById(R.id.suda_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SUDA_URL)));
			}
		});
	}
}
