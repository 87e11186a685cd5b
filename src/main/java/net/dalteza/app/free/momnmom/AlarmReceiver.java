package net.dalteza.app.free.momnmom;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;

/**
 * Plays the sound for an alarm set by Alarm. One second later it posts the notification and
 * updates the stored schedule.
 */
public class AlarmReceiver extends BroadcastReceiver {
	
	boolean AlarmAutoSet = false;
	private SettingData mSetData;  
	private Context mContext;
	
    private int AlarmTermIndex = 0;
    private int AlarmTermTable[] = {7200,9000,10800,12600,14400}; // 알람 시간 선택시 사용

	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		MediaPlayer player = MediaPlayer.create(context,R.raw.dingdong);
		// The player lets go of its resources once the tone has played.
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
		
		// The Handler is bound to the thread running onReceive, so the Runnable runs there after
		// 1000 ms. goAsync keeps the broadcast open, and with it the process, until the Runnable
		// finishes it.
		final PendingResult mResult = goAsync();
		Handler mHandler = new Handler(); 
		mHandler.postDelayed(new Runnable() {
			public void run() {			
				Notification noti = new Notification(R.drawable.mom_icon,mContext.getResources().getString(R.string.alarm_receiver_milk),System.currentTimeMillis());
				noti.flags |= Notification.FLAG_AUTO_CANCEL;

				// 팝업창 호출하기
				Intent intent = new Intent(mContext,InfoDialog.class);
				intent.putExtra("imgID",R.drawable.pupup_mammam); // 정보가 들어 있는 이미지 ID 전달
				// Starting an activity from a context outside an Activity requires
				// FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				// 알림 클릭 시 실행할 인텐트
				PendingIntent contentIntent = PendingIntent.getActivity(mContext,
						0, intent, 0);
				
				noti.setLatestEventInfo(mContext,mContext.getResources().getString(R.string.momnmom),mContext.getResources().getString(R.string.alarm_receiver_milk_please),contentIntent);
				NotificationManager mNotiManager = (NotificationManager) mContext
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Notification ID 1 replaces any earlier alarm notification instead of adding
				// another.
				mNotiManager.notify(Alarm.NAPNOTI, noti);
				
				// 다음 주기를 등록하기 위한 알람 시간 저장
				mSetData = new SettingData(mContext);			
				AlarmAutoSet = mSetData.getAlarmFreq();
						
				// With repeat on, the stored time moves forward one interval so Alarm shows the
				// next ring; index 0 adds 7200 s. Otherwise the alarm is marked off, including the
				// static flag that Alarm.onPause saves.
				if(AlarmAutoSet){
						long setTime = mSetData.getAlarmTime();
						AlarmTermIndex = mSetData.getAlarmTerm();
						setTime = setTime + AlarmTermTable[AlarmTermIndex]*1000;
						mSetData.setAlarmTime(setTime);
						mSetData.saveCommit();
						
				}else{
					Alarm.AlarmOnSet = false;
					mSetData.setAlarmOnOff(false);
					mSetData.saveCommit();
				}
				mResult.finish();
			}
		}, 1000);
			
		
	}

}
