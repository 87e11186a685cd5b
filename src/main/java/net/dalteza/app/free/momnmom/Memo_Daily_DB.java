/*
 * Stores daily memo entries (five counts and a date) in one SQLite file that holds five tables.
 * The table index from the constructor picks the table used by every insert, delete and query. The
 * nested helper opens the file and creates all five tables. writeOpen or readOpen must be called
 * first, since they set the handle the other methods use, and close releases it. This class offers
 * insert and delete but no update, and its cursors list columns in the order of the *_COLUMN
 * constants.
 */
package net.dalteza.app.free.momnmom;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class Memo_Daily_DB {
	public static final String KEY_ID = "_id";
	public static final int ID_COLUMN = 0;
	
	public static final String KEY_FOOD = "food";
	public static final int FOOD_COLUMN = 1;
	
	public static final String KEY_SHE = "she";
	public static final int SHE_COLUMN = 2;
	
	public static final String KEY_OO = "oo";
	public static final int OO_COLUMN = 3;
	
	public static final String KEY_SLEEP = "sleep";
	public static final int SLEEP_COLUMN = 4;
	
	public static final String KEY_DRUG = "drug";
	public static final int DRUG_COLUMN = 5;
	
	public static final String KEY_DATE = "date";
	/**
	 * The *_COLUMN numbers give each key's position in the projections built by getAllItemsCursor
	 * and getTimeCursor; for example, getInt(SLEEP_COLUMN) reads "sleep".
	 */
	public static final int DATE_COLUMN = 6;
	
	private static final String DATABASE_NAME = "myMemoDaily.db";
	private static final String DATABASE_CREATE = "create table IF NOT EXISTS dailyTable(_id integer primary key autoincrement, food text not null,she text not null,oo text not null,sleep text not null,drug text not null,date text not null);";
	
	/**
	 * Indexes 0 to 3 name the integer-typed tables made by getTableName, and index 4 names the
	 * text-typed table from DATABASE_CREATE. Any other index throws ArrayIndexOutOfBoundsException
	 * when a method uses it.
	 */
	private static String[] mDailyTable={"dailyTable0","dailyTable1","dailyTable2","dailyTable3","dailyTable"};
	
	private static final String DATABASE_TABLE = "dailyTable";
	public static final int DATABASE_VERSION = 2;

	private int mTableIndex = 0;
	private SQLiteDatabase mDailyDb;
	private final Context mContext;

	private DailyDbHelper mDailyDbHelper;

	public Memo_Daily_DB(Context _context, int tableIndex) 
	{
		mContext = _context;
		mTableIndex = tableIndex;
		mDailyDbHelper = new DailyDbHelper(mContext, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
    private static String getTableName(int type)
    {
    	// Integer columns hold the five counts. The date column is declared long, which gives it
    	// numeric affinity, so DESC ordering compares numbers.
    	String mRetTable="create table IF NOT EXISTS "+mDailyTable[type]+"(_id integer primary key autoincrement, food integer,she integer,oo integer,sleep integer,drug integer,date long);";
    	return mRetTable;
    }
	
	public void writeOpen() throws android.database.SQLException {
		try {
			// A SQLiteException here is passed on to the caller, as the throws clause says.
			mDailyDb = mDailyDbHelper.getWritableDatabase();
		} catch (SQLiteException ex) {
			throw ex;
		}
	}

	public void readOpen() throws android.database.SQLException {
		try {
			mDailyDb = mDailyDbHelper.getReadableDatabase();
		} catch (SQLiteException ex) {
			throw ex;
		}
	}

	public void close() {
		mDailyDb.close();
	}
	
	public long insertItem(Memo_DailyItem _in)
	{
		ContentValues 	newRow = new ContentValues();
		newRow.put(KEY_FOOD, _in.getFood());
		newRow.put(KEY_SHE, _in.getShe());
		newRow.put(KEY_OO, _in.getOO());
		newRow.put(KEY_SLEEP, _in.getSleep());
		newRow.put(KEY_DRUG, _in.getDrug());
		newRow.put(KEY_DATE, _in.getDate());
		// Returns the new row id, or -1 when SQLite rejects the insert.
		return mDailyDb.insert(mDailyTable[mTableIndex], null, newRow);
	}

	public boolean removeItem(long aIndex)
	{
		// Deletes where, for example, "_id=12". The result is true only when a row with that id
		// existed.
		return mDailyDb.delete(mDailyTable[mTableIndex], KEY_ID + "=" + aIndex, null) > 0;
	}
	
	public Cursor getAllItemsCursor()
	{
		return mDailyDb.query(mDailyTable[mTableIndex],new String[] { KEY_ID, KEY_FOOD, KEY_SHE, KEY_OO, KEY_SLEEP, KEY_DRUG, KEY_DATE },
															null,
															null,
															null,
															null,
															null);
	}
	
	public Cursor getTimeCursor()
	{
		// Uses the same projection as getAllItemsCursor, ordered with the newest date first.
		Cursor retCursor=mDailyDb.query(mDailyTable[mTableIndex],new String[] { KEY_ID, KEY_FOOD, KEY_SHE, KEY_OO, KEY_SLEEP, KEY_DRUG, KEY_DATE },
				null
				, null
				, null
				, null
				, KEY_DATE+" DESC");
		return retCursor;
	}

	

	private static class DailyDbHelper extends SQLiteOpenHelper {

		public DailyDbHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase _db) {
			
			// Every statement uses IF NOT EXISTS, so running it again over an existing file adds
			// only the missing tables and keeps the rows of the others.
			_db.execSQL(DATABASE_CREATE);
			_db.execSQL(getTableName(0));
			_db.execSQL(getTableName(1));
			_db.execSQL(getTableName(2));
			_db.execSQL(getTableName(3));
		}

		@Override
		public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
			// Either branch reruns onCreate, so an upgrade from any version just adds the tables
			// that are absent.
			if(_oldVersion == 1 && _newVersion == DATABASE_VERSION){
				onCreate(_db);
			}else {
				onCreate(_db);
			}
		}
	}
}
