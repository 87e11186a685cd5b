/*
 * Stores the app's settings (baby details, alarm options, a vaccine flag and one version number
 * per database) in a single private preference file under fixed keys. Each setter only stages a
 * value in one shared editor. Nothing is written, or seen by the getters, until saveCommit runs,
 * so callers must set values first and commit after. Getters read the stored file directly and
 * fall back to a default when a key is absent.
 */
package net.dalteza.app.free.momnmom;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingData {
	private static final String MOMNMOM_FOLDER = "MomnMomSetData";
	private static final String BABY_INFO_FLAG = "BabyInfoFlag";
	private static final String ALARM_ONOFF = "AlarmOnOff";
	private static final String ALARM_VIB = "AlarmVib";
	private static final String ALARM_FREQUENCY = "AlarmFrequency";
	private static final String ALARM_TIME_TERM = "AlarmTimeTerm";
	private static final String IS_ALARM_TIME = "IsAlarmTime";
	private static final String BABY_NAME = "BabyName";
	private static final String BABY_BIRTHDAY = "BabyBirthday";
	private static final String BABY_SEX = "BabySex";
	private static final String VACCINE_INIT = "VaccineInit";
	private static final String ALARM_TIME = "AlarmTime";
	
	private static final String DIARY_DB_VERSION = "DiaryDBVersion";
	private static final String TODAY_DB_VERSION = "TodayDBVersion";
	private static final String DAILY_DB_VERSION = "DailyDBVersion";
	private static final String GROWTH_DB_VERSION = "GrowthDBVersion";
	
	
	private SharedPreferences mMomnMomSetting;
	/**
	 * One editor is created per instance and reused, so values staged by any setter on this object
	 * build up until the next commit.
	 */
	private SharedPreferences.Editor SettingEditor;
	
	private Context mContext;
	
	public SettingData(Context context) {
        mContext = context;
        // In private mode only this app can read the file.
        mMomnMomSetting = mContext.getSharedPreferences(MOMNMOM_FOLDER, Context.MODE_PRIVATE);
        SettingEditor = mMomnMomSetting.edit();
    }
	
	/**
	 * Writes every staged value to storage synchronously on the calling thread. Until then a
	 * getter still returns the old value: on an empty file, setAlarmTerm(5) followed by
	 * getAlarmTerm() gives 0.
	 */
	public void saveCommit() {
		SettingEditor.commit();
	}
	public void setBabyInfo(boolean entrymode) {
		SettingEditor.putBoolean(BABY_INFO_FLAG, entrymode);
	}
	
	/**
	 * A missing key reads as false, so the flag stays off until true has been committed.
	 */
	public boolean getBabyInfo() {
		return mMomnMomSetting.getBoolean(BABY_INFO_FLAG, false);
	}
	
	public void setBabyName(String name) {
		SettingEditor.putString(BABY_NAME, name);
	}
	
	public String getBabyName() {
		// Returns the empty string when no name was ever committed; the birthday and sex getters
		// follow the same rule.
		return mMomnMomSetting.getString(BABY_NAME, "");
	}
	
	public void setBabyBirthday(String birthday) {
		SettingEditor.putString(BABY_BIRTHDAY, birthday);
	}
	
	public String getBabyBirthday() {
		return mMomnMomSetting.getString(BABY_BIRTHDAY, "");
	}
	
	public void setBabySex(String sex) {
		SettingEditor.putString(BABY_SEX, sex);
	}
	
	public String getBabySex() {
		return mMomnMomSetting.getString(BABY_SEX, "");
	}
	
	public void setAlarmVib(boolean mode) {
		SettingEditor.putBoolean(ALARM_VIB, mode);
	}
	
	public boolean getAlarmVib() {
		return mMomnMomSetting.getBoolean(ALARM_VIB, false);
	}
	public void setAlarmFreq(boolean mode) {
		SettingEditor.putBoolean(ALARM_FREQUENCY, mode);
	}
	
	public boolean getAlarmFreq() {
		return mMomnMomSetting.getBoolean(ALARM_FREQUENCY, false);
	}
	
	public void setAlarmOnOff(boolean mode) {
		SettingEditor.putBoolean(ALARM_ONOFF, mode);
	}
	
	public boolean getAlarmOnOff() {
		return mMomnMomSetting.getBoolean(ALARM_ONOFF, false);
	}
	
	public void setAlarmTerm(int term) {
		SettingEditor.putInt(ALARM_TIME_TERM, term);
	}
	public int getAlarmTerm() {
		// Reads as 0 when no term has been committed.
		return mMomnMomSetting.getInt(ALARM_TIME_TERM, 0);
	}
	public void setIsAlarmTime(boolean mode) {
		SettingEditor.putBoolean(IS_ALARM_TIME, mode);
	}
	public boolean getIsAlarmTime() {
		return mMomnMomSetting.getBoolean(IS_ALARM_TIME, false);
	}
	
	public void setAlarmTime(long time) {
		SettingEditor.putLong(ALARM_TIME, time);
	}
	
	public long getAlarmTime() {
		// Returns 0 when no alarm time has been committed.
		return mMomnMomSetting.getLong(ALARM_TIME, 0);
	}
	
	public void setVaccineInit(boolean mode) {
		SettingEditor.putBoolean(VACCINE_INIT, mode);
	}
	
	public boolean getVaccineInit() {
		return mMomnMomSetting.getBoolean(VACCINE_INIT, false);
	}
	
	public void setDiaryDBVer(int ver) {
		SettingEditor.putInt(DIARY_DB_VERSION, ver);
	}

	public int getDiaryDBVer() {
		// Defaults to 1, not 0, when no version was ever stored; the other three database version
		// getters follow the same rule.
		return mMomnMomSetting.getInt(DIARY_DB_VERSION, 1);
	}
	
	public void setTodayDBVer(int ver) {
		SettingEditor.putInt(TODAY_DB_VERSION, ver);
	}

	public int getTodayDBVer() {
		return mMomnMomSetting.getInt(TODAY_DB_VERSION, 1);
	}
	
	public void setDailyDBVer(int ver) {
		SettingEditor.putInt(DAILY_DB_VERSION, ver);
	}

	public int getDailyDBVer() {
		return mMomnMomSetting.getInt(DAILY_DB_VERSION, 1);
	}	
	
	public void setGrowthDBVer(int ver) {
		SettingEditor.putInt(GROWTH_DB_VERSION, ver);
	}

	public int getGrowthDBVer() {
		return mMomnMomSetting.getInt(GROWTH_DB_VERSION, 1);
	}	
}
