/*
 * Edits one vaccination record passed in through Intent extras and returns the edited values as an
 * activity result. Name and due date are shown read-only. The date is picked with a
 * DatePickerDialog, the hospital is typed in, and the done state is a toggle. mYear, mMonth and
 * mDay are shared by onCreate, the dialog, its listener and updateDateView, and hold a 1-based
 * month throughout. OK sends every field back with RESULT_OK, while cancel finishes without
 * setting a result.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Calendar;

public class VaccineSet extends Activity {

	private static final int DATE_DIALOG_ID = 1;

	
	private int mCallType;
	
	
	private int mDBIndex;
	private int mType;
	private String mName;
	private String mDate;
	private String mDueDate;
	private String mHospital;
	private int mState;
	
	private ImageView mTypeImg;
	private TextView mNameView;
	private TextView mDateView;
	private TextView mDueDateView;
	private EditText mHospitalView;
	private ToggleButton mStateBtn;
    
	// DATE
	private int mYear;
	/**
	 * Kept 1-based (1–12); converted to 0-based only where it is handed to DatePickerDialog.
	 */
	private int mMonth;
	private int mDay;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vaccine_set);

		//DATA GET
		Intent intent = getIntent();
		mCallType = intent.getIntExtra("calltype", 0);
		mDBIndex = intent.getIntExtra("dbindex", 0);
		mType = intent.getIntExtra("type", 0);
		mName = intent.getStringExtra("name");
		mDueDate = intent.getStringExtra("duedate");
		mDate = intent.getStringExtra("date");
		mHospital = intent.getStringExtra("hospital");
		mState = intent.getIntExtra("state", 0);
		
		
		findViewById(R.id.vaccine_set_ok_btn).setOnClickListener(mBtnClick);
		findViewById(R.id.vaccine_set_cancel_btn).setOnClickListener(mBtnClick);
		
		
		// Image
		mTypeImg = (ImageView)findViewById(R.id.vaccine_set_type);
		// Type 0 gets icon 02 and any other type gets icon 01.
		if(mType == 0)mTypeImg.setImageResource(R.drawable.vaccination_icon_02);
		else mTypeImg.setImageResource(R.drawable.vaccination_icon_01);
		

		// name and due date
		mNameView = (TextView)findViewById(R.id.vaccine_set_name);
		mNameView.setText(mName);
		
		mDueDateView = (TextView)findViewById(R.id.vaccine_set_duedate);
		mDueDateView.setText(mDueDate);

		
		
		// date
		mDateView =  (TextView)findViewById(R.id.vaccine_set_date);
		// showDialog builds the dialog through onCreateDialog only on first use and reuses it
		// afterwards, so the picker's starting date comes from the fields at that first tap.
		mDateView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		// The caller must supply the date and hospital extras, since both are dereferenced. The
		// literal text "null" means no date yet and falls back to today. Otherwise the text is
		// read by position: characters 0–3 give the year, 5–6 the month and 8–9 the day.
		if(mDate.equals("null"))curDate();
		else{
			mYear = Integer.parseInt(mDate.substring(0,4));
			mMonth = Integer.parseInt(mDate.substring(5,7));
			mDay = Integer.parseInt(mDate.substring(8, 10));
		}
		updateDateView();
		
		// Hospital
		mHospitalView = (EditText)findViewById(R.id.vaccine_set_hospital);
		// The "null" marker is shown as an empty field, so OK returns "" rather than "null" for
		// it.
		if(mHospital.equals("null"))mHospitalView.setText("");
		else mHospitalView.setText(mHospital);
		
		
		// state
		mStateBtn = (ToggleButton)findViewById(R.id.vaccine_set_state);
		// Any nonzero state shows as checked.
		if(mState == 0){
			mStateBtn.setChecked(false);
		}else {
			mStateBtn.setChecked(true);
		}
	}
	
	//DATE
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		
			case DATE_DIALOG_ID:
				// DatePicker months are 0-based, so the stored 1-based month is reduced by one.
				dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth-1, mDay);
		        break;

			default:
		        // Unknown ids produce no dialog.
		        dialog = null;
		        break;
		
		}
		
		return dialog;	
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, 
                                  int monthOfYear, int dayOfMonth) {
                mYear = year;
                // Converts the picker's 0-based month back to the 1-based form used everywhere
                // else.
                mMonth = monthOfYear+ 1;
                mDay = dayOfMonth;
                updateDateView();
            }
    };
	
    //Date
	private void updateDateView() {
		// Zero-padded to the layout that onCreate parses by position; for example year 7, month 3,
		// day 9 gives "0007-03-09".
		mDateView.setText( String.format("%04d-%02d-%02d",mYear, mMonth, mDay));   
    }
	
	private void curDate(){
		Calendar calendar = Calendar.getInstance();
		mYear= calendar.get(Calendar.YEAR);
    	// Calendar.MONTH is 0-based, hence the +1.
    	mMonth = calendar.get(Calendar.MONTH)+1;
    	mDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	View.OnClickListener mBtnClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				
				// Date and hospital are taken from the views, so they reflect the user's edits,
				// while dbindex, type, name and duedate are passed back unchanged from the
				// launching Intent.
				case R.id.vaccine_set_ok_btn:
					
					Intent intent = new Intent();
					
					intent.putExtra("dbindex",mDBIndex);
					intent.putExtra("type", mType);
					intent.putExtra("name", mName);
					
					intent.putExtra("date",mDateView.getText().toString());
					intent.putExtra("duedate", mDueDate);
					intent.putExtra("hospital",mHospitalView.getText().toString());
					
					// The toggle is collapsed to 0 or 1, so an incoming nonzero state such as 2
					// returns as 1.
					if(mStateBtn.isChecked() == false){
						intent.putExtra("state",0);	
					}
					else {
						intent.putExtra("state",1);
					}	
					Log.d("test","============================== state ="+mStateBtn.isChecked());
					// The result must be set before finish for the caller to receive it.
					VaccineSet.this.setResult(RESULT_OK, intent);
					VaccineSet.this.finish();
					break;
					
				// No result is set, so the caller receives RESULT_CANCELED with no data.
				case R.id.vaccine_set_cancel_btn:
					VaccineSet.this.finish();
					break;
			}
		}
	};
	
	
}
