/*
 * Shows the baby's name, birthday and sex, read from SettingData, and lets the user change them.
 * Tapping any of the three texts opens BabyDialog for a result. When it returns RESULT_OK,
 * onActivityResult calls setTextBabyInfo to re-read SettingData and refresh the three texts. One
 * shared click listener also swaps the main layout and the maker-info layout, so after either of
 * those taps only one of the two is visible.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Setting extends Activity {
    /**
     * Request code passed to startActivityForResult; onActivityResult matches on it to tell
     * BabyDialog results apart from any other request.
     */
    private static final int BABY_DIALOG_ACTIVITY = 0;		// 아기 정보 입력 창
    private TextView mNameText;								// 아기 이름
    private TextView mDateText;								// 아기 생일
    private TextView mSexText;								// 아기 성별
    private ImageButton mInfoBtn;							// 만든이용 버튼
	private RelativeLayout mMainLayout;                     // Main 레이어
	private RelativeLayout mInfoLayout;                     // 만든이용 레이어
    
    /**
     * 액티비티 생성시 호출
     */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.setting);
    	
        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // 아기 이름
        mNameText = (TextView) findViewById(R.id.setting_name);
        mNameText.setOnClickListener(mClickBtn);
        
        // 아기 생일
        mDateText = (TextView) findViewById(R.id.setting_date);
        mDateText.setOnClickListener(mClickBtn);
        
        // 아기 성별
        mSexText = (TextView) findViewById(R.id.setting_sex);
        mSexText.setOnClickListener(mClickBtn);
        
        // 만든이용 버튼
        mInfoBtn = (ImageButton) findViewById(R.id.setting_dalteza);
        mInfoBtn.setOnClickListener(mClickBtn);
		
        // Main 레이어
		mMainLayout = (RelativeLayout) findViewById(R.id.setting_main_layout);
        // 만든이 레이어
		mInfoLayout = (RelativeLayout) findViewById(R.id.setting_info_layout);
		// The info layout is itself clickable, so a tap anywhere on it hides it and shows the main
		// layout again.
		mInfoLayout.setOnClickListener(mClickBtn);
		
		// 아기 정보를 화면에 표시
        setTextBabyInfo();
    }
    
	/**
	 * 버튼 클릭 이벤트 처리
	 */
    View.OnClickListener mClickBtn = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = null;
			// Dispatches on the tapped view's id; the name, date and sex cases fall through to the
			// same dialog launch.
			switch (v.getId()) {
			case R.id.setting_name:
			case R.id.setting_date:
			case R.id.setting_sex:
				// 아기 정보 팝업창 띄우기.
	            intent = new Intent(Setting.this, BabyDialog.class);
	            startActivityForResult(intent, BABY_DIALOG_ACTIVITY);
				break;
			case R.id.setting_dalteza:
				mMainLayout.setVisibility(View.INVISIBLE);
				mInfoLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.setting_info_layout:
				mMainLayout.setVisibility(View.VISIBLE);
				mInfoLayout.setVisibility(View.INVISIBLE);
				break;
			}
		}
	};
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case BABY_DIALOG_ACTIVITY:
            // A cancelled or otherwise non-OK result leaves the shown values unchanged.
            if (resultCode == RESULT_OK) {
                setTextBabyInfo();
            }
            else
            	super.onActivityResult(requestCode, resultCode, data);
            break;
        default:
        	super.onActivityResult(requestCode, resultCode, data);
        	break;
        }
    }
    
    /**
     * 아기 정보를 화면에 표시
     */
    private void setTextBabyInfo() {
    	// Makes a fresh SettingData on each refresh rather than keeping one in a field.
    	SettingData mSetData = new SettingData(this);

    	mNameText.setText(mSetData.getBabyName());
    	mDateText.setText(mSetData.getBabyBirthday());
    	mSexText.setText(mSetData.getBabySex());
    }
    
}
