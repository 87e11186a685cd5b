/*
 * A dimmed, panel-styled activity where the user enters a baby's name, birthday and sex, prefilled
 * from SettingData. The birthday is held as year, 1-based month and day ints, parsed from a stored
 * "yyyy-MM-dd" string or taken from today, and edited through a DatePickerDialog. The sex flips
 * between the two entries of R.array.baby. On OK, a non-empty name causes all values to be written
 * back and the activity finishes with RESULT_OK; an empty name only shows a toast.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;

public class BabyDialog extends Activity{
	
	/**
	 * dimAmount 0.5 darkens the window behind this one halfway.
	 */
	private final static float WINDOW_DIM_VALUE = 0.5f; 

	private static final int DATE_DIALOG_ID = 1;
	private Button mOkBtn;
	private Button mSexRightBtn, mSexLeftBtn;
	private EditText mNameText;
	private TextView mDateText, mSexText;
	private int mSexIndex = 0;
	private String[] mSexTable;
	private SettingData mSetData;
	
	private	int mYear ;
	private	int mMonth ;
	private int mDay ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 음영 효과
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = WINDOW_DIM_VALUE;
		getWindow().setAttributes(lpWindow);
		
		setContentView(R.layout.baby_dialog);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		mSexTable = getResources().getStringArray(R.array.baby);
		
		mNameText = (EditText)findViewById(R.id.baby_dialog_name_edit);
        
		
		// 이름 최대 길이: 한국은 5자, 그 외는 15자
		Locale mCountry = getResources().getConfiguration().locale;  		
		// Name length limit depends on the locale's country: 5 characters for KR, 15 otherwise.
		if(mCountry.getCountry().equals("KR")) 
			mNameText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
		else
			mNameText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
		
		mDateText = (TextView)findViewById(R.id.baby_dialog_birthday_text);
		// Date Picker
		mDateText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		mSexText = (TextView)findViewById(R.id.baby_dialog_sex_text);
		mSexLeftBtn = (Button)findViewById(R.id.baby_dialog_sex_left_btn);
		mSexLeftBtn.setOnClickListener(mClickBtn);
		mSexRightBtn = (Button)findViewById(R.id.baby_dialog_sex_right_btn);
		mSexRightBtn.setOnClickListener(mClickBtn);
		mOkBtn = (Button)findViewById(R.id.baby_dialog_ok_btn);
		mOkBtn.setOnClickListener(mClickBtn);
		
		// 현재 저장되어 있는 정보가 있다면 불러오기
		mSetData = new SettingData(this);
		mNameText.setText(mSetData.getBabyName());
		
		String date = mSetData.getBabyBirthday();
		
		// 아기 생일 설정 불러오기
		if(date.equals("")){
			// An empty stored birthday means none was saved, so today's date is used.
			curDate(); // 파일에서 읽어오는 값이 초기값일 경우 현재 날짜로 변경
		}else{
			 // Fixed positions match updateTextView's output: characters 0–3 are the year, 5–6 the
			 // month and 8–9 the day. A string of any other shape makes substring or parseInt
			 // throw.
			 mYear = Integer.parseInt(date.substring(0, 4));
			 mMonth = Integer.parseInt(date.substring(5, 7));
			 mDay = Integer.parseInt(date.substring(8, 10));
		}
		updateTextView(); // 리스너에서 바로사용할것이기 때문에 텍스트뷰 정보를 바꾸어만
		
		// 아기 성별 설정 불러오기
		String sex = mSetData.getBabySex();
		// The stored label is compared with entry 1; anything else, including an empty string,
		// selects entry 0.
		if(sex.equals(mSexTable[1]))
			mSexIndex = 1;
		else   
			mSexIndex = 0; 

		mSexText.setText(mSexTable[mSexIndex]); // 문자열 매치 파일에 설정값이 나오기 때문에 처리
	}
			
	// 패널 테마 적용
	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		super.onApplyThemeResource(theme, resid, first);
	    theme.applyStyle(android.R.style.Theme_Panel, true);
	}
		
	
	/**
	 * Managed dialogs are cached after the first call for an id, so later openings show the
	 * picker's own last date instead of rereading the fields.
	 */
	protected Dialog onCreateDialog(int id) {
		
		Dialog dialog = null;
		
		switch(id) {
		case DATE_DIALOG_ID:
			// DatePickerDialog expects a 0-based month, so 1 is subtracted here and added back in
			// onDateSet.
			dialog = new DatePickerDialog(this, mDateSetListener,mYear, mMonth - 1, mDay);
			break;
		}
		
		return dialog;
	}
	
	// 날짜 표시. yyyy-MM-dd 형식
	private void updateTextView() {
		// Zero padding keeps the fixed character positions that onCreate parses; a single-digit
		// month or day gets a leading zero.
		mDateText.setText(String.format("%04d-%02d-%02d", mYear,mMonth,mDay));
	}
	
	// 현재 날짜 계산
	private void curDate(){

		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based; adding 1 keeps mMonth 1-based like the parsed and picked
		// values.
		mMonth = c.get(Calendar.MONTH)+1; // 0 부터 
		mDay = c.get(Calendar.DAY_OF_MONTH);
	}

	// Listener
	private DatePickerDialog.OnDateSetListener  mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, 
                              int monthOfYear, int dayOfMonth) {
            
        	mYear = year;
        	mMonth = monthOfYear + 1;
        	mDay = dayOfMonth;
            updateTextView();
        }
    };
    
    // 클릭 이벤트 처리
    View.OnClickListener mClickBtn = new View.OnClickListener() { 
		public void onClick(View v) { 
			 
			switch (v.getId()) { 
            case R.id.baby_dialog_sex_left_btn:
            case R.id.baby_dialog_sex_right_btn: { 
            	// 성별 변경
            	mSexIndex = (mSexIndex == 0?1:0);
            	mSexText.setText(mSexTable[mSexIndex]);
                break; 
            } 
            case R.id.baby_dialog_ok_btn: {
            	if(checkBabyInfo()){
            		// 설정한 정보를 저장
            		saveBabyInfo();
            		Intent intent = new Intent(); 
                    setResult(RESULT_OK, intent); 
                    finish(); 
            	}else{
            		// 아기 이름이 입력되지 않음.
            		Toast.makeText(BabyDialog.this, R.string.baby_insert_name, Toast.LENGTH_LONG).show(); 
            	}
                break;
            }
			} 
		} 
	};
	
	
	// 아기 이름을 입력하지 않을 경우 정보를 저장하지 않는다
	// 이름 이외의 항목들은 기본값이 존재 하므로 검사할필요가 없다.
	private boolean checkBabyInfo(){	
		// Only emptiness is checked; a name made only of spaces passes.
		if(!mNameText.getText().toString().equals(""))
			return true;
		else
			return false;
	}
	
	private void saveBabyInfo(){
		// Marks that baby info has been entered, alongside the three values.
		mSetData.setBabyInfo(true);
		mSetData.setBabyName(mNameText.getText().toString());
		mSetData.setBabyBirthday((String) mDateText.getText());
		mSetData.setBabySex((String) mSexText.getText());
		
		mSetData.saveCommit();
	}
	
}
