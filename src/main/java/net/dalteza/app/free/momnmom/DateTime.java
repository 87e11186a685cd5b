/*
 * Static helpers that format an epoch-millisecond time as text in the current locale. diaryTime
 * and memoTodayDate take their date pattern from the R.string.date resource, and diaryTime appends
 * the AM/PM marker and 12-hour time. The others use the fixed patterns "a hh:mm" or "yyyy.MM.dd".
 * Each call builds its own SimpleDateFormat, so calls share no state.
 */
package net.dalteza.app.free.momnmom;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {
	
	// 페이지 표시를 위한 날짜 계산. 
	public static String diaryTime(Context context,long time) {
															
		Locale mCountry = context.getResources().getConfiguration().locale;  
		
		SimpleDateFormat timeFormat = new SimpleDateFormat(context.getResources().getString(R.string.date)+" a hh:mm", mCountry);  

		String tempTime = timeFormat.format(new Date(time));

		return tempTime;
	}
	
	public static String memoTodayDate(Context context,long time) {
		
		Locale mCountry = context.getResources().getConfiguration().locale;  
		
		SimpleDateFormat timeFormat = new SimpleDateFormat(context.getResources().getString(R.string.date), mCountry);  

		String tempTime = timeFormat.format(new Date(time));

		return tempTime;
	}
	
	public static String memoTodayTime(Context context,long time) {
		
		Locale mCountry = context.getResources().getConfiguration().locale;  
			
		SimpleDateFormat timeFormat = new SimpleDateFormat("a hh:mm", mCountry); 

		String tempTime = timeFormat.format(new Date(time));

		return tempTime;
	}
	
	public static String memoDailyDate(Context context,long time) {
		
		Locale mCountry = context.getResources().getConfiguration().locale;  
		
		// memoDailyDate and growthDate use the same pattern: a four-digit year, then two-digit
		// month and day, separated by dots.
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd", mCountry); 

		String tempTime = timeFormat.format(new Date(time));

		return tempTime;
	}
	
	public static String growthDate(Context context,long time) {
		
		Locale mCountry = context.getResources().getConfiguration().locale;  
		
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd", mCountry); 

		String tempTime = timeFormat.format(new Date(time));

		return tempTime;
	}
}
