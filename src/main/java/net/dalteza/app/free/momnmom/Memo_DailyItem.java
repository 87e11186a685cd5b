/*
 * Holds one daily memo entry: five int values, a long date and a public row id, which
 * Memo_Daily_DB copies into its columns of the same names. The setters and getters only store and
 * return the fields, and the constructor leaves mDBIndex at 0 for callers to fill.
 */
package net.dalteza.app.free.momnmom;

public class Memo_DailyItem {
    
	private int mFood;
	private int mShe;
	private int mOO;
	private int mSleep;
	private int mDrug;
	private long mDate;
	public long mDBIndex;
	
	public Memo_DailyItem(int _food,int _she,int _oo,int _sleep,int _drug,long _date)
	{
		mFood=_food;
		mShe=_she;
		mOO=_oo;
		mSleep=_sleep;
		mDrug=_drug;
		mDate=_date;
	}
	
	public void setFood(int _food)
	{
		mFood = _food;
	}
	
	public void setShe(int _she)
	{
		mShe = _she;
	}
	
	public void setOO(int _oo)
	{
		mOO = _oo;
	}
	
	public void setSleep(int _sleep)
	{
		mSleep = _sleep;
	}
	
	public void setDrug(int _drug)
	{
		mDrug = _drug;
	}

	public void setDate(long _date)
	{
		mDate = _date;
	}
	
	public int getFood()
	{
		return mFood;
	}
	
	public int getShe()
	{
		return mShe;
	}
	
	public int getOO()
	{
		return mOO;
	}
	
	public int getSleep()
	{
		return mSleep;
	}
	
	public int getDrug()
	{
		return mDrug;
	}
	
	public long getDate()
	{
		return mDate;
	}
}
