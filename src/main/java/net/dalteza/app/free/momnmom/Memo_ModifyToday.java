/*
 * Lets the user edit one memo entry. onCreate takes a Memo_TodayItem from the launching intent's
 * "item" extra and shows its picture, date and text. Tapping the date opens DateTimeDialog for a
 * result, and a nonzero returned time updates both the item and the label. OK saves the edited
 * text into that same item and returns it with RESULT_OK. Cancel finishes without setting a
 * result.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class Memo_ModifyToday extends Activity {
	private static final int CHANGE_DATE = 0;

	private ImageView	 mImg;
	private TextView	 mDate;
	private EditText 	 mText;
	private Memo_TodayItem mItem;
	
	/**
	 * Indexed by the item's getItem() value, so that value must be 0 to 4, or the lookup in
	 * onCreate throws ArrayIndexOutOfBoundsException.
	 */
	private int[] imgTable = {R.drawable.memo_food_on,R.drawable.memo_she_on,R.drawable.memo_oo_on,R.drawable.memo_sleep_on,R.drawable.memo_drug_on};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memo_modify_today);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		mImg	= (ImageView) findViewById(R.id.memo_modify_today_img);
		mDate	= (TextView) findViewById(R.id.memo_modify_today_date);
		mText	= (EditText) findViewById(R.id.memo_modify_today_text);
		
		mDate.setOnClickListener(mClick);
		findViewById(R.id.memo_modify_today_ok_btn).setOnClickListener(mClick);
		findViewById(R.id.memo_modify_today_cancel_btn).setOnClickListener(mClick);

		// The caller must supply this extra: without it mItem is null and the next use throws a
		// NullPointerException.
		mItem = getIntent().getParcelableExtra("item");

		mImg.setBackgroundResource(imgTable[mItem.getItem()]);

		setDateTextView(mItem.getDate());
		mText.setText(mItem.getText());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
			case CHANGE_DATE :
				long time = data.getLongExtra("time", 0);
				// A time of 0, which is also the default when the extra is absent, is ignored and
				// the old date is kept.
				if(time != 0) {
					mItem.setDate(time);
					setDateTextView(time);
				}
				break;
			}			
		}
	}

	View.OnClickListener mClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.memo_modify_today_date :
				changeDate();
				break;
			case R.id.memo_modify_today_ok_btn :
				// The result has to be set before finish() so the calling activity receives it.
				modifyResult();
				finish();
				break;
			case R.id.memo_modify_today_cancel_btn :
				finish();
				break;
			}
		}
	};

	private void setDateTextView(long time) {
		mDate.setText(DateTime.diaryTime(this, time));
	}
	private void changeDate() {
		Intent intent = new Intent(this, DateTimeDialog.class);
		intent.putExtra("time", mItem.getDate());
		startActivityForResult(intent, CHANGE_DATE);
	}
	private void modifyResult() {
		// Only the text is copied here, because a date change was already written into mItem when
		// the dialog returned.
		mItem.setText(mText.getText().toString());

		Intent intent = new Intent();
		intent.putExtra("item", mItem);
		setResult(RESULT_OK, intent);
	}
}
