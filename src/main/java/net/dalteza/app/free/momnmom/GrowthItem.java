/*
 * Holds one growth record (weight, height, a date as a long and a public row id) and flattens it
 * into a Parcel so it can travel in an Intent extra, as Growth_Edit does in both directions.
 */
package net.dalteza.app.free.momnmom;

import android.os.Parcel;
import android.os.Parcelable;

public class GrowthItem implements Parcelable {
    
	private double gBkg;
	private double gBcm;
	private long gDate;
	/**
	 * Row id set by callers. The value constructor leaves it 0, and readFromParcel is the only
	 * method here that fills it.
	 */
	public long mDBIndex;
	
	// --------------------------------------------------------------
    // Parcelable
    // --------------------------------------------------------------

    public static final Parcelable.Creator<GrowthItem> CREATOR = new Parcelable.Creator<GrowthItem>() { 
        public GrowthItem createFromParcel(Parcel in) {
            return new GrowthItem(in);
        }   

        public GrowthItem[] newArray(int size) {
            return new GrowthItem[size];
        }   
    };  

    public GrowthItem(Parcel in) {
    	readFromParcel(in);
	}
	
	public GrowthItem(double abkg,double abcm,long aDate)
	{
		gBkg=abkg;
		gBcm=abcm;
		gDate=aDate;
	}
	
	public void setBabyKg(double _kg)
	{
		this.gBkg = _kg;
	}
	
	public void setBabyCm(double _cm)
	{
		this.gBcm = _cm;
	}

	public void setDate(long _date)
	{
		this.gDate = _date;
	}
	
	public double getBabyKg()
	{
		return gBkg;
	}
	
	public String getBabyKgString()
	{
		// String.valueOf gives, for example, "3.5" for 3.5 and "4.0" for 4.
		return String.valueOf(this.gBkg);
	}
	
	public double getBabyCm()
	{
		return gBcm;
	}
	
	public String getBabyCmString()
	{
		return String.valueOf(this.gBcm);
	}
	
	public long getDate()
	{
		return gDate;
	}

	
	public int describeContents() {
		return 0;
	}    

    public void writeToParcel(Parcel dest, int flags) {
    	
    	// Fields are written in this order and readFromParcel reads them in the same order;
    	// changing one side alone mixes the values up.
    	dest.writeLong(mDBIndex);
        dest.writeDouble(gBkg);
        dest.writeDouble(gBcm);
        dest.writeLong(gDate);
    }
    
    private void readFromParcel(Parcel in) {
		mDBIndex = in.readLong();
		gBkg = in.readDouble();
		gBcm = in.readDouble();
		gDate = in.readLong();
	}

}
