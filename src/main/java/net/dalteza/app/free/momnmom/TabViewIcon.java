/*
 * Wraps one image, drawn from the given resource id, in a vertical linear layout.
 */
package net.dalteza.app.free.momnmom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TabViewIcon extends LinearLayout
{
	public TabViewIcon(Context context, int icon) {
		super(context);
		
		ImageView mIcon = new ImageView(context);
    	mIcon.setImageResource(icon);
    	
    	setOrientation(LinearLayout.VERTICAL);
    	addView(mIcon);
	}
}
