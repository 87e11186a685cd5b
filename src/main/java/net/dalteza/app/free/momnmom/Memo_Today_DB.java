package net.dalteza.app.free.momnmom;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps one database file that holds five tables. Each instance works on the one table chosen by
 * its index.
 */
public class Memo_Today_DB {
	/* Key값 */
	public static final String  KEY_ID      = "_id";
	public static final String 	KEY_ITEM 	= "item";
	public static final String 	KEY_CONTENT = "content";
	public static final String 	KEY_DATE 	= "date";
    public static final String 	KEY_TIME 	= "time";
    /* 칼럼 순서 */
    public static final int    ID_COLUMN      = 0;
	public static final int    ITEM_COLUMN    = 1;
	public static final int    CONTENT_COLUMN = 2;
	public static final int    DATE_COLUMN    = 3;
	public static final int    TIME_COLUMN    = 4;
	
	/* DB의 위치와 Main 테이블 정보 */
    private static final String DATABASE_TABLE = "todayTable";
    private static final String DATABASE_CREATE = "create table IF NOT EXISTS " +
    											  DATABASE_TABLE + "(" + KEY_ID + " integer primary key autoincrement, " +
    											  KEY_ITEM + " text not null," + KEY_CONTENT + " text not null," +
    											  KEY_DATE + " text not null," + KEY_TIME + " text not null);";

    private static final String DATABASE_NAME = "myMemoToday.db";
    
    /**
     * Indexes 0 to 3 are the numbered tables, with an integer item and a long date. Index 4 is the
     * base table, whose columns are all text and which also has the time column.
     */
    private static String[] mTodayTable = {DATABASE_TABLE + "0", DATABASE_TABLE + "1", DATABASE_TABLE + "2", DATABASE_TABLE +"3", DATABASE_TABLE};

    private int mTableIndex = 0;
    
    public static final int DATABASE_VERSION = 2;

    private final Context 		   mContext;
    private TodayDbHelper 		   mTodayDbHelper;
    private SQLiteDatabase         mTodayDb;
    
    /**
     * index must be 0 to 4; it picks the table from mTodayTable for every later call.
     */
    public Memo_Today_DB(Context context, int index) {
        this.mContext = context;
        this.mTableIndex = index;
        mTodayDbHelper = new TodayDbHelper(mContext, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    /**
     * Returns a create statement, not a name, for the numbered table at index 0 to 3.
     */
    private static String getTableName(int index) {
    	String mRetTable = "create table IF NOT EXISTS " +
    				   mTodayTable[index] + "(" + KEY_ID + " integer primary key autoincrement, " +
    				   KEY_ITEM + " integer," + KEY_CONTENT + " text not null," +
    				   KEY_DATE + " long);";
    	return mRetTable;	
    }

    //---opens the database---
    public void writeOpen() throws SQLException {
    	try {
    		mTodayDb = mTodayDbHelper.getWritableDatabase();
    	} catch(SQLiteException err) {
    		// Passed on to the caller, as the throws clause says.
    		throw err;
    	}
    }
    
    //---opens the database---
    public void readOpen() throws SQLException {
    	try {
    		mTodayDb = mTodayDbHelper.getReadableDatabase();
    	} catch(SQLiteException err) {
    		throw err;
    	}
    }

    //---closes the database---
    public void close() {
    	mTodayDb.close();
    }
   
    //---insert an item into the database---
    public long insertItem(Memo_TodayItem item) {
        
    	// Create a new row of values to insert.
    	ContentValues newRow = new ContentValues();
        
    	// Assign values for each row.
        newRow.put(KEY_ITEM, item.getItem());
        newRow.put(KEY_CONTENT, item.getText());
        newRow.put(KEY_DATE, item.getDate());

        // Insert the row.
        return mTodayDb.insert(mTodayTable[mTableIndex], null, newRow);
    }
    
    //---deletes a particular item---
    public boolean removeItem(long rowIndex) {
    	// rowIndex is a long, so the built clause is always a plain numeric comparison. Returns
    	// true when at least one row was deleted.
    	int ret = mTodayDb.delete(mTodayTable[mTableIndex], KEY_ID + "=" + rowIndex, null);
    	boolean bRet;
    	
    	if(ret > 0)
    		bRet = true;
    	else
    		bRet = false;
    	
    	return bRet;
    }
    
    //---updates an item---
    public boolean updateItem(long rowIndex, Memo_TodayItem item) {
    	ContentValues newRow = new ContentValues();
        
    	// Assign values for each row.
        newRow.put(KEY_ITEM, item.getItem());
        newRow.put(KEY_CONTENT, item.getText());
        newRow.put(KEY_DATE, item.getDate());
        
        // Returns true when at least one row was changed.
        int ret = mTodayDb.update(mTodayTable[mTableIndex], newRow, KEY_ID + "=" + rowIndex, null);
    	boolean bRet;
    	
    	if(ret > 0)
    		bRet = true;
    	else
    		bRet = false;
    	
    	return bRet;
    }

    /**
     * Use only with index 4, because this selects the time column that the numbered tables lack.
     */
    public Cursor getOldItemsCursor() {
        return this.mTodayDb.query(mTodayTable[mTableIndex], new String[] {KEY_ID, KEY_ITEM, KEY_CONTENT, 
        												KEY_DATE, KEY_TIME}, 
        												null, 
        												null, 
        												null, 
        												null, 
    											   		null);
    }
    
    //---retrieves all the items---
    public Cursor getAllItemsCursor() {
        return this.mTodayDb.query(mTodayTable[mTableIndex], new String[] {KEY_ID, KEY_ITEM, KEY_CONTENT, 
        												KEY_DATE}, 
        												null, 
        												null, 
        												null, 
        												null,
        												null);
    }

    //---retrieves all the items, newest date first---
    public Cursor getTimeCursor() {
        // In the numbered tables the date column has numeric affinity, so the longs sort as
        // numbers.
        return this.mTodayDb.query(mTodayTable[mTableIndex], new String[] {KEY_ID, KEY_ITEM, KEY_CONTENT, 
        												KEY_DATE}, 
        												null, 
        												null, 
        												null, 
        												null, KEY_DATE + " DESC");
    }

    
    private static class TodayDbHelper extends SQLiteOpenHelper {
		public TodayDbHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		// Called when no database exists in disk and the helper class needs
        // to create a new one.
        @Override
        public void onCreate(SQLiteDatabase db) {
        	// All five tables are created together, so any table index works on a new file.
        	db.execSQL(DATABASE_CREATE);

        	db.execSQL(getTableName(0));
        	db.execSQL(getTableName(1));
        	db.execSQL(getTableName(2));
        	db.execSQL(getTableName(3));
        }

        // Called when there is a database version mismatch meaning that
        // the version of the database on disk needs to be upgraded to 
        // the current version.
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        	// Every statement uses IF NOT EXISTS, so rerunning onCreate keeps existing tables and
        	// rows and only adds missing tables.
        	onCreate(db);
        }
    }
	
	
}
