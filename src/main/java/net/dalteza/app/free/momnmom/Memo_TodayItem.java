/*
 * Holds one memo entry (an item number, text and date) plus a public database row index, and
 * carries it between activities as a Parcelable.
 */
package net.dalteza.app.free.momnmom;

import android.os.Parcel;
import android.os.Parcelable;

public class Memo_TodayItem implements Parcelable {
	private int		mItem;
	private String	mText;
	private long	mDate;
	/**
	 * Public and set by no constructor, so it stays 0 unless assigned directly or read from a
	 * parcel.
	 */
	public  long    mDBIndex;
	
	public Memo_TodayItem(Parcel item) {
		readFromParcel(item);
	}
	public Memo_TodayItem() {
		mItem = 0;
		mText = "";
		mDate = 0;
	}
	public Memo_TodayItem(int item, String text, long date) {
		mItem = item;
		mText = text;
		mDate = date;
	}
	
	public int getItem() {
		return mItem;
	}
	public String getText() {
		return mText;
	}
	public long getDate() {
		return mDate;
	}
	
	public void setItem(int item) {
		mItem = item;
	}
	public void setText(String text) {
		mText = text;
	}
	public void setDate(long date) {
		mDate = date;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// The field order here must match readFromParcel exactly, or values are read into the
		// wrong fields.
		dest.writeLong(this.mDBIndex);
		dest.writeInt(this.mItem);
		dest.writeString(this.mText);
		dest.writeLong(this.mDate);
	}
	
	/**
	 * Android uses this to rebuild items from a Parcel, for example when getParcelableExtra reads
	 * the "item" extra.
	 */
	public static final Parcelable.Creator<Memo_TodayItem> CREATOR = new Parcelable.Creator<Memo_TodayItem>() {
		public Memo_TodayItem createFromParcel(Parcel in) {
			return new Memo_TodayItem(in);
		}
		
		public Memo_TodayItem[] newArray(int size) {
			return new Memo_TodayItem[size];
		}
	};
	
	private void readFromParcel(Parcel in) {
		this.mDBIndex    = in.readLong();
		this.mItem  = in.readInt();
		this.mText  = in.readString();
		this.mDate  = in.readLong();
	}
}
