/*
 * Main screen: a tab host whose tabs each launch one activity. The vaccine tab is added only for
 * the KR locale country, and BabyDialog is opened on top when SettingData.getBabyInfo() returns
 * false.
 */
package net.dalteza.app.free.momnmom;

import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TabHost;

import java.util.Locale;

public class FreeMomnMom extends TabActivity
{
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
                
        setContentView(R.layout.momnmom);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
	    // Tabs appear in the order they are added, each with a TabViewIcon indicator built from a
	    // drawable and an Intent as its content.
	    TabHost mTab = getTabHost();
	    mTab.addTab(mTab.newTabSpec("diary").setIndicator(new TabViewIcon(FreeMomnMom.this, R.drawable.main_btn_diary)).setContent(new Intent(FreeMomnMom.this,Diary.class)));	    
	    mTab.addTab(mTab.newTabSpec("memo").setIndicator(new TabViewIcon(FreeMomnMom.this, R.drawable.main_btn_todo)).setContent(new Intent(FreeMomnMom.this,Memo.class)));
	    mTab.addTab(mTab.newTabSpec("alarm").setIndicator(new TabViewIcon(FreeMomnMom.this, R.drawable.main_btn_alarm)).setContent(new Intent(FreeMomnMom.this,Alarm.class)));
	    mTab.addTab(mTab.newTabSpec("growth").setIndicator(new TabViewIcon(FreeMomnMom.this, R.drawable.main_btn_health)).setContent(new Intent(FreeMomnMom.this,Growth.class)));
	    
	    Locale mCountry = this.getResources().getConfiguration().locale;
	    
	    // Only configurations whose locale country is KR get the vaccine tab, so every later tab
	    // shifts by one; for example, homepage is tab index 5 there and 4 elsewhere.
	    if(mCountry.getCountry().equals("KR"))
	    mTab.addTab(mTab.newTabSpec("vaccine").setIndicator(new TabViewIcon(FreeMomnMom.this, R.drawable.main_btn_vaccine)).setContent(new Intent(FreeMomnMom.this,Vaccine.class)));
	    
	    mTab.addTab(mTab.newTabSpec("homepage").setIndicator(new TabViewIcon(FreeMomnMom.this, R.drawable.main_btn_qa)).setContent(new Intent(FreeMomnMom.this,HomePage.class)));
	    mTab.addTab(mTab.newTabSpec("suda").setIndicator(new TabViewIcon(FreeMomnMom.this, R.drawable.main_btn_suda)).setContent(new Intent(FreeMomnMom.this,Suda.class)));
	    mTab.addTab(mTab.newTabSpec("setting").setIndicator(new TabViewIcon(FreeMomnMom.this, R.drawable.main_btn_setting)).setContent(new Intent(FreeMomnMom.this,Setting.class)));
	    
	    // Checked each time this activity is created, so BabyDialog opens on every creation while
	    // getBabyInfo returns false.
	    SettingData mSetData = new SettingData(this);
	    
	    if(!mSetData.getBabyInfo())
	    {
	    	Intent intent = new Intent(this, BabyDialog.class);
	    	startActivity(intent);
	    }
    }
}
