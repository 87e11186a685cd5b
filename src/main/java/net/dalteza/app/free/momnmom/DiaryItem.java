/*
 * Holds one diary entry: a picture URI string, a date as a long, text content, and a public
 * mDBIndex for its database row. It travels between activities as a Parcelable through CREATOR.
 */
package net.dalteza.app.free.momnmom;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class DiaryItem implements Parcelable
{
	/**
	 * Not set by any constructor, so it stays 0 until a caller assigns it; it is written to the
	 * parcel but not to DiaryDB rows.
	 */
	public long mDBIndex;
	private String mImgUri;
	private long mDate;
	private String mContent;
	
	public static final Parcelable.Creator<DiaryItem> CREATOR
    = new Parcelable.Creator<DiaryItem>() {
		public DiaryItem createFromParcel(Parcel in) {
		    return new DiaryItem(in);
		}
		
		public DiaryItem[] newArray(int size) {
		    return new DiaryItem[size];
		}
    };
    
    public DiaryItem(Parcel item)
    {
        readFromParcel(item);
    }
	
	/**
	 * The empty picture string is what Diary_Edit checks to detect that no picture has been
	 * chosen.
	 */
	public DiaryItem()
	{	
		mImgUri = "";
		mDate =	0;
		mContent = "";
	}
	
	public DiaryItem(String img, long date, String content)
	{
		mImgUri = img;
		mDate =	date;
		mContent = content;
	}
	
	public String getImgString()
	{
		return mImgUri;
	}
	
	public Uri getImgUri()
	{
		return Uri.parse(mImgUri);
	}
	
	public long getDate()
	{
		return mDate;
	}
	
	public String getContent()
	{		
		return mContent;
	}
	
	public void setImgUri(String imgUri)
	{
		mImgUri =  imgUri;
	}
	
	public void setDate(long date)
	{
		mDate =  date;
	}
	
	public void setContent(String content)
	{
		mContent =  content;
	}

	public int describeContents() {
	    return 0;
	}

	/**
	 * Field order must match readFromParcel exactly (long, string, long, string); reordering one
	 * side corrupts every field read after it.
	 */
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeLong(mDBIndex);
	    dest.writeString(mImgUri);
	    dest.writeLong(mDate);
	    dest.writeString(mContent);	    
	}
	
	private void readFromParcel(Parcel in)
	{
		mDBIndex = in.readLong();
		mImgUri = in.readString();
		mDate = in.readLong();
		mContent = in.readString();
	}
}
