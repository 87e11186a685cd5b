/*
 * Edits one GrowthItem received in the "item" extra. Weight and height go into two text fields,
 * and the date goes into a label that opens a date picker. OK checks both fields, copies them into
 * the item and returns it under the same key with RESULT_OK; Cancel closes without setting a
 * result. A picked date is written into the item at once, but it reaches the caller only through
 * OK.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.format.Time;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Growth_Edit extends Activity{

	private static final int DATE_DIALOG_ID = 0;
	
	private GrowthItem mItem;
	
	private EditText mKG;
	private EditText mCM;
	private TextView mDate;

	
	protected void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.growth_edit);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// The caller must put a GrowthItem under "item"; without it mItem is null and the
		// getBabyKgString call below throws NullPointerException.
		mItem = getIntent().getParcelableExtra("item");
		
		mKG = (EditText)findViewById(R.id.growth_edit_kg);
		InputFilter[] editFilters = new InputFilter[1];
		// One filter array is shared by both fields and caps each at four characters, so "3.25"
		// fits and a fifth character is refused.
		editFilters[0] = new InputFilter.LengthFilter(4);
		mKG.setFilters(editFilters);
		mKG.setText(mItem.getBabyKgString());

		mCM = (EditText)findViewById(R.id.growth_edit_cm);
		mCM.setFilters(editFilters);
		mCM.setText(mItem.getBabyCmString());

		mDate = (TextView)findViewById(R.id.growth_edit_date);
		mDate.setOnClickListener(mClick);
		setDateText(mItem.getDate());

		findViewById(R.id.growth_edit_ok_btn).setOnClickListener(mClick);
		findViewById(R.id.growth_edit_cancel_btn).setOnClickListener(mClick);
	}
	
	
	View.OnClickListener mClick = new View.OnClickListener() {  
		public void onClick(View v){
			switch(v.getId()){
				case R.id.growth_edit_date: showDialog(DATE_DIALOG_ID);break;
				case R.id.growth_edit_ok_btn:{
					
					// Empty or non-numeric text is refused with Growth's prompts, and the screen
					// stays open.
					if (!Growth.isNumber(mKG)) {
						Toast.makeText(Growth_Edit.this, R.string.enter_weight, Toast.LENGTH_LONG).show();
						break;
					}
					if (!Growth.isNumber(mCM)) {
						Toast.makeText(Growth_Edit.this, R.string.enter_height, Toast.LENGTH_LONG).show();
						break;
					}
					// parseDouble runs only after isNumber has passed for that field.
					mItem.setBabyKg(Double.parseDouble(mKG.getText().toString()));
					mItem.setBabyCm(Double.parseDouble(mCM.getText().toString()));
					
					Intent intent = new Intent();
					intent.putExtra("item", mItem);
					Growth_Edit.this.setResult(Activity.RESULT_OK,intent);
					finish();
				}break;
				case R.id.growth_edit_cancel_btn:{
					finish();
				}break;
			}
		}
	};
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			Time time = new Time();
			// Time.month is 0-based, as DatePickerDialog expects, so year, month and day pass
			// across unchanged. showDialog builds this dialog once and reuses it on later
			// openings; because onPrepareDialog only calls super, the picker keeps its last
			// choice.
			time.set(mItem.getDate());
			dialog = new DatePickerDialog(this, mDateSetListener,
					time.year,time.month, time.monthDay);
			break;
		}
		return dialog;
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener =
		new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
				Time time = new Time();
				// Sets midnight of the chosen day in the device time zone. toMillis(true) ignores
				// any daylight-saving flag when it turns that time into milliseconds.
				time.set(dayOfMonth,monthOfYear, year);

				mItem.setDate(time.toMillis(true));
				setDateText(mItem.getDate());
			}
	};

	private void setDateText(long time) {
		mDate.setText(DateTime.growthDate(this,time));
	}
}
