/*
 * Schedules a one-shot or repeating reminder broadcast through AlarmManager and shows when it will
 * next fire. onCreate loads the stored on/off, vibrate, repeat and interval-index settings from
 * SettingData into fields and widgets. The toggle listener and the interval dialog then call
 * onAlarm or offAlarm, which build the same receiver intent, chosen by the vibrate flag.
 * setAlarmText saves a computed fire time to SettingData and reuses it until the alarm is turned
 * off or the interval changes, and onPause writes the fields back. AlarmOnSet is static so the
 * receivers can clear it after a one-shot alarm.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Alarm extends Activity {

	/**
	 * Notification ID used by both receivers, so each new reminder replaces the previous
	 * notification instead of stacking.
	 */
	static final int NAPNOTI = 1;

	NotificationManager mNotiManager; 
	
	// SharedPreferens 관리.
	// 알람과 관련된 설정 저장 및 불러오기 클래스
	private SettingData mSetData;
	
	/**
	 * While MilkBtn is checked, the other two toggles are made unclickable. This keeps the
	 * receiver class that offAlarm rebuilds the same as the one onAlarm scheduled, and keeps the
	 * repeat mode fixed for a scheduled alarm.
	 */
	private ToggleButton MilkBtn, AutoSetBtn , VibeOnBtn;
    
    private TextView mSetText;
    private TextView mVibeText; 
    private TextView mTimeText;    
    
    // 알람관련 변수 선언
    int AlarmTerm = 30;
    
    // 알람 설정 여부
    public static boolean AlarmOnSet = false;  
    /**
     * AlarmAutoSet makes onAlarm use setRepeating instead of set; AlarmVibeSet makes it target
     * AlarmVibeReceiver instead of AlarmReceiver.
     */
    boolean AlarmAutoSet = false;
    boolean AlarmVibeSet = false;
    /**
     * Copy of the stored flag that says whether a fire time has been saved; only setAlarmText
     * reads or writes it.
     */
    boolean AlarmTimeSet = false;
    
    /**
     * Position in AlarmTermTable and in the R.array.time labels at once, so the two must list
     * intervals in the same order; the receivers index their own copies of the table with the same
     * stored value.
     */
    private int AlarmTermIndex = 0;
    /**
     * Seconds: onAlarm adds them with Calendar.SECOND and multiplies by 1000 for milliseconds, so
     * 7200 is two hours and 14400 is four hours. The largest, 14400 * 1000 = 14,400,000 ms, still
     * fits in an int.
     */
    private int AlarmTermTable[] = {7200,9000,10800,12600,14400}; // 알람 시간 선택시 사용
    private String TimeTable[];
    
    private Button TimeBtn;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm);		
				
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		mNotiManager   = (NotificationManager)getSystemService(NOTIFICATION_SERVICE); 
		
		mSetData   = new SettingData(this);
		
		// 클릭 리스너 설정
		MilkBtn = (ToggleButton) findViewById(R.id.alarm_btn_milk);
		AutoSetBtn = (ToggleButton) findViewById(R.id.alarm_btn_frequency);
		VibeOnBtn = (ToggleButton) findViewById(R.id.alarm_btn_vibe);
		
        MilkBtn.setOnClickListener(mClickListener);
        AutoSetBtn.setOnClickListener(mClickListener);
        VibeOnBtn.setOnClickListener(mClickListener);
       
        // The info button is shown only when the locale's country is KR; the help button appears
        // everywhere, and both share mInfoListener.
        Locale mCountry = getResources().getConfiguration().locale;  
        if(mCountry.getCountry().equals("KR"))
        	findViewById(R.id.alarm_info_btn).setOnClickListener(mInfoListener); 
        else
        	findViewById(R.id.alarm_info_btn).setVisibility(View.GONE);
        
        findViewById(R.id.alarm_help_btn).setOnClickListener(mInfoListener);
        
        // 글씨 설정
        mSetText = (TextView) findViewById(R.id.alarm_time_text01);
        mVibeText = (TextView) findViewById(R.id.alarm_vibe_text);
        mTimeText = (TextView) findViewById(R.id.alarmTimetext);
        // Must be loaded before setTimeText reads it.
        TimeTable = getResources().getStringArray(R.array.time); 

        // 저장된 상태값을 불러어서 초기화
        // 아이콘 및 관련 text 반영               
        AlarmOnSet = mSetData.getAlarmOnOff();          
        // Restoring the on state also restores the lock on the repeat and vibrate toggles that
        // mClickListener applies.
        if(AlarmOnSet == true){
        	AutoSetBtn.setClickable(false);
            VibeOnBtn.setClickable(false);
        }else{
        	AutoSetBtn.setClickable(true);
            VibeOnBtn.setClickable(true);
        }
        setAlarmIcon(AlarmOnSet); 
        // With the alarm off, this also clears the stored fire-time flag and commits. With it on,
        // it shows the stored time, or computes, shows and stores one when none is stored.
        setAlarmText(AlarmOnSet);
        
        AlarmVibeSet = mSetData.getAlarmVib();
        setVibIcon(AlarmVibeSet);
        setVibeText(AlarmVibeSet);
        
        AlarmAutoSet = mSetData.getAlarmFreq();
        setFreqIcon(AlarmAutoSet);
        
        // setTimeText then shows the TimeTable label at this index.
        AlarmTermIndex = mSetData.getAlarmTerm();
        setTimeText(AlarmTermIndex);
                       
        TimeBtn = (Button) findViewById(R.id.alarmTimebtn);
        TimeBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 new AlertDialog.Builder(Alarm.this) 
				 		.setTitle(R.string.alarm_set_time) 
				 		.setItems(R.array.time, new DialogInterface.OnClickListener() { 
				 			public void onClick( DialogInterface dialog, int which) { 
				 				
				 				// which is the position of the tapped list item, used directly as
				 				// the table index; picking the second item, for example, selects
				 				// 9000 s.
				 				AlarmTermIndex = which;
				 				setTimeText(AlarmTermIndex);
				 				// 알람시간이 변경되었으므로 건너뜁니다.
				 			    mSetData.setIsAlarmTime(false);
				 			    // Clearing the flag before setAlarmText makes it compute and store
				 			    // a new time from the new interval instead of showing the old one.
				 			    mSetData.saveCommit();				 				
				 				setAlarmText(AlarmOnSet);
				 				
				 				// The running alarm is cancelled and then rescheduled so
				 				// AlarmManager follows the new interval. Both calls build matching
				 				// PendingIntents, so reversing the order would cancel the alarm
				 				// just set.
				 				if(AlarmOnSet == true){ // 알람 on 상태이면				 					
				 					offAlarm();
				 					onAlarm(); // 반복주기 변경을 위해 
				 				}			 				
				 			} 			
				 		}) 
				 		.setNegativeButton(R.string.cancel, null) 
				 		.show(); 
			}
		});
	}
		
	 /**
	  * Fires one interval from now, for example index 2 gives now plus 10800 s, three hours later.
	  * With repeat on, it then fires every 10,800,000 ms. AlarmManager.RTC does not wake a
	  * sleeping device; delivery waits until it is awake.
	  */
	 private void onAlarm() {
		 
		    AlarmManager am = ( AlarmManager ) getSystemService( ALARM_SERVICE );  
		    Intent intent;

		    // 진동여부에 따라 
		    if(AlarmVibeSet){ // 진동
		    	intent = new Intent( this, AlarmVibeReceiver.class ); // 알람 리시버 클래스와 인텐트 생성  
		    }else{ // 소리
		    	intent = new Intent( this, AlarmReceiver.class ); // 알람 리시버 클래스와 인텐트 생성  
		    }
			// With request code 0 and no flags, this matches any earlier PendingIntent for the
			// same receiver class. That lets offAlarm's cancel find it and makes a new set replace
			// an older alarm.
			PendingIntent sender = PendingIntent.getBroadcast( this, 0, intent, 0 ); // pending intent 생성  
		    Calendar calendar = Calendar.getInstance();
		    calendar.setTimeInMillis( System.currentTimeMillis() );
		    calendar.add( Calendar.SECOND, AlarmTermTable[AlarmTermIndex] );
		    
		    if(AlarmAutoSet){
		    	am.setRepeating( AlarmManager.RTC, calendar.getTimeInMillis(),AlarmTermTable[AlarmTermIndex]*1000, sender ); // 알람 시작  
		    }else{ 
		    	am.set(AlarmManager.RTC, calendar.getTimeInMillis() , sender );
		    }
	 }
	 
	 /**
	  * Cancelling works only if AlarmVibeSet still names the class that onAlarm used, which the
	  * toggle lock keeps true while the alarm is on.
	  */
	 private void offAlarm() {
		    AlarmManager am = ( AlarmManager ) getSystemService( ALARM_SERVICE );  
		    Intent intent;
		    
		    // 진동여부에 따라 
		    if(AlarmVibeSet){ // 진동
		    	intent = new Intent( this, AlarmVibeReceiver.class ); // 알람 리시버 클래스와 인텐트 생성  
		    }else{ // 소리
		    	intent = new Intent( this, AlarmReceiver.class ); // 알람 리시버 클래스와 인텐트 생성  
		    }
			
			PendingIntent sender = PendingIntent.getBroadcast( this, 0, intent, 0 ); // pending intent 생성  
		    am.cancel(sender);
	 }
	 
	    // 클릭 이벤트 처리   
	    View.OnClickListener mInfoListener = new View.OnClickListener() { 
	    	// Both buttons open InfoDialog, differing only in the image resource passed under
	    	// "imgID".
	    	public void onClick(View v) {

	    		switch (v.getId()) {
	            case R.id.alarm_info_btn: { 
	                Intent intent = new Intent(Alarm.this, InfoDialog.class); 
	                intent.putExtra("imgID", R.drawable.info_02);
	                startActivity(intent); 
	                break; 
	            }
	            case R.id.alarm_help_btn: { 
	                Intent intent = new Intent(Alarm.this, InfoDialog.class); 
	                intent.putExtra("imgID", R.drawable.help_04);
	                startActivity(intent); 
	                break; 
	            }   	            
	    		}
	    	}
	    }; 
		 
	    // 클릭 이벤트 처리   
	    View.OnClickListener mClickListener = new View.OnClickListener() { 
			// A ToggleButton has already flipped its checked state when onClick runs, so isChecked
			// reports the new state.
			public void onClick(View v) { 
				 
				switch (v.getId()) {
	            case R.id.alarm_btn_milk: { 
	            	if(MilkBtn.isChecked()){
	            		// 체크 되어 있으면
	            		AutoSetBtn.setClickable(false);
	                    VibeOnBtn.setClickable(false);
	                    // AlarmOnSet is set before setAlarmText so it takes the on branch. The
	                    // stored fire-time flag was cleared when the alarm was last turned off, so
	                    // a fresh time is computed and saved.
	                    AlarmOnSet = true;	                    	
	            		
						setAlarmText(AlarmOnSet);
	            		onAlarm();
	            	}else{
	            		// 체크 되어 있지 않으면
	            		AutoSetBtn.setClickable(true);
	                    VibeOnBtn.setClickable(true);
	                    // Turning off clears the stored fire time through setAlarmText, then
	                    // cancels the scheduled broadcast.
	                    AlarmOnSet = false;
	            		
							setAlarmText(AlarmOnSet);
	            		offAlarm();
	            	}
	            	                    
	                break; 
	            } 
	            // Repeat and vibrate changes only update fields. They reach AlarmManager the next
	            // time onAlarm runs and reach SettingData in onPause.
	            case R.id.alarm_btn_frequency: {
                	// 주기 전환.
	            	if(AutoSetBtn.isChecked()){
	            		AlarmAutoSet = true;	            		
	            	}else{
	            		AlarmAutoSet = false;	            		
	            	}
	            	break;
	            }
	            case R.id.alarm_btn_vibe: {
                	// 소리 / 진동 전환.
	            	if(VibeOnBtn.isChecked()){
	            		AlarmVibeSet = true;	            		
	            	}else{
	            		AlarmVibeSet = false;	            		
	            	}
	            	
	            	setVibeText(AlarmVibeSet); 
	            	
	            	break;
	            }
				}
			}
		};
	    
	    // 소리 / 진동 아이콘 변경
		private void setVibIcon(boolean flag){
			if(flag){
				VibeOnBtn.setChecked(true);
			}else{
				VibeOnBtn.setChecked(false);
			}		
		}
		
		// 소리 / 진동 텍스트 변경
		private void setVibeText(boolean flag){
			if(flag){
				mVibeText.setText(R.string.alarm_vibration);
			}else{
				mVibeText.setText(R.string.alarm_sound);
			}					
		}
		
		// 알람 아이콘 변경
		private void setAlarmIcon(boolean flag){
			if(flag){
				MilkBtn.setChecked(true);
			}else{
				MilkBtn.setChecked(false);
			}		
		}
		
		// 현재 시간으로 부터의 알람 시간 표시
		private void setAlarmText(boolean flag){
			long setTime;

			if(flag){
			
				AlarmTimeSet = mSetData.getIsAlarmTime();
			
				Locale mCountry = getResources().getConfiguration().locale;
						
				// 현재 시간에 알람 주기에 따라 분을 추가
						
				if(AlarmTimeSet == false){ // 저장된 알람시간이 없다면.
					// Fire time is now plus the interval in ms: at index 0 that is 7,200,000 ms
					// ahead. "a hh:mm" gives the locale's AM/PM marker followed by 12-hour time.
					setTime = System.currentTimeMillis()+AlarmTermTable[AlarmTermIndex]*1000;
							
					SimpleDateFormat timeFormat = new SimpleDateFormat("a hh:mm", mCountry);  
					String time = timeFormat.format(new Date(setTime));
							
					mSetText.setText(time);
					// Storing the time makes later visits show the same value; the receivers push
					// it forward by one interval on each repeating fire.
					mSetData.setIsAlarmTime(true);
					mSetData.setAlarmTime(setTime);
					mSetData.saveCommit();
					
				}else{
					setTime = mSetData.getAlarmTime();
					SimpleDateFormat timeFormat = new SimpleDateFormat("a hh:mm", mCountry);  
					String time = timeFormat.format(new Date(setTime));
					mSetText.setText(time);
				} 					
					
			}else{
				// Off: the prompt text replaces any shown time.
				mSetText.setText(R.string.alarm_set_please);		
				
				// 알람이 꺼졌으므로 저장된 알람시간을 무효화합니다.
			    mSetData.setIsAlarmTime(false);
			    mSetData.saveCommit();	
			}
					
		}
		
		// 자동반복 아이콘 변경
		private void setFreqIcon(boolean flag){
			if(flag){
				AutoSetBtn.setChecked(true);
			}else{
				AutoSetBtn.setChecked(false);
			}		
		}
		
		// 설정 간격 시간
		private void setTimeText(int index){				
			// Label for the current term index, in the same order as AlarmTermTable.
			String TermText = TimeTable[AlarmTermIndex];
			mTimeText.setText(TermText);								
		}
				
		@Override
		protected void onPause() {
			// Every setting on this screen is saved here, including the static AlarmOnSet.
			// Both receivers clear that flag after a one-shot alarm, so this save does not write
			// the alarm back as on.
			super.onPause();
			
			// 설정값 저장
			mSetData.setAlarmOnOff(AlarmOnSet); // 알람 설정 상태 저장
			mSetData.setAlarmFreq(AlarmAutoSet); // 자동반복 설정 상태 저장
			mSetData.setAlarmVib(AlarmVibeSet); // 진동 설정 상태 저장
			
			mSetData.setAlarmTerm(AlarmTermIndex); // 설정시간 저장
			
			mSetData.saveCommit();
		}
}
