/*
 * Stores growth records (weight, height, date) in one SQLite file that holds five tables. The
 * table index passed to the constructor picks the table that every insert, update, delete and
 * query uses. The nested helper opens the file and creates the tables. writeOpen or readOpen must
 * run before any other call, because they set the database handle the other methods read, and
 * close releases that handle. Queries return cursors whose column order matches the *_COLUMN
 * constants.
 */
package net.dalteza.app.free.momnmom;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class GrowthDB {
	public static final String KEY_ID = "_id";
	/**
	 * Each *_COLUMN number is the position of its key in the projections built by
	 * getAllItemsCursor and getTimeCursor, so cursor.getDouble(BABYKG_COLUMN) reads "babykg".
	 */
	public static final int ID_COLUMN = 0;
	
	public static final String KEY_BABYKG = "babykg";
	public static final int BABYKG_COLUMN = 1;
	
	public static final String KEY_BABYCM = "babycm";
	public static final int BABYCM_COLUMN = 2;
	
	public static final String KEY_DATE = "date";
	public static final int DATE_COLUMN = 3;
	
	private static final String DATABASE_NAME = "myGrowth.db";
	private static final String DATABASE_CREATE = "create table IF NOT EXISTS growthTable(_id integer primary key autoincrement, babykg text not null,babycm text not null,date text not null);";
	private static final String DATABASE_TABLE = "growthTable";
	public static final int DATABASE_VERSION = 2;
	
	/**
	 * Indexes 0 to 3 name tables with numeric columns made by getTableName, and index 4 names the
	 * table with text columns from DATABASE_CREATE. Any index outside 0..4 throws
	 * ArrayIndexOutOfBoundsException the first time a method uses it.
	 */
	private static String[] mGrowthTable={"growthTable0","growthTable1","growthTable2","growthTable3","growthTable"};
	private int mTableIndex = 0;

	private SQLiteDatabase gGrowthDB;
	private final Context gContext;

	private GrowthDbHelper gGrowthDbHelper;

	public GrowthDB(Context _context, int tableIndex) 
	{
		gContext = _context;
		mTableIndex = tableIndex;
		gGrowthDbHelper = new GrowthDbHelper(gContext, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
    private static String getTableName(int type)
    {
    	// The declared types double and long give the kg, cm and date columns numeric affinity, so
    	// sorting by date compares numbers rather than text.
    	String mRetTable="create table IF NOT EXISTS "+mGrowthTable[type]+"(_id integer primary key autoincrement, babykg double,babycm double,date long);";
    	return mRetTable;
    }
	
	public void writeOpen() throws android.database.SQLException {
		try {
			// A SQLiteException here is passed on to the caller, as the throws clause says.
			gGrowthDB = gGrowthDbHelper.getWritableDatabase();
		} catch (SQLiteException ex) {
			throw ex;
		}
	}

	public void readOpen() throws android.database.SQLException {
		try {
			gGrowthDB = gGrowthDbHelper.getReadableDatabase();
		} catch (SQLiteException ex) {
			throw ex;
		}
	}

	public void close() {
		gGrowthDB.close();
	}
	
	public long insertItem(GrowthItem aItem)
	{
		ContentValues 	newRow = new ContentValues();
		newRow.put(KEY_BABYKG, aItem.getBabyKg());
		newRow.put(KEY_BABYCM, aItem.getBabyCm());
		newRow.put(KEY_DATE, aItem.getDate());
		// Returns the new row id, or -1 if SQLite rejects the row.
		return gGrowthDB.insert(mGrowthTable[mTableIndex], null, newRow);
	}
	
	public boolean updateItem(long aIndex, GrowthItem aItem)
	{
		ContentValues newRow = new ContentValues();
		newRow.put(KEY_BABYKG, aItem.getBabyKg());
		newRow.put(KEY_BABYCM, aItem.getBabyCm());
		newRow.put(KEY_DATE, aItem.getDate());
		// The where clause becomes, for example, "_id=7". The result is true when at least one row
		// was changed and false when no row has that id.
		return gGrowthDB.update(mGrowthTable[mTableIndex], newRow, KEY_ID + "=" + aIndex, null) > 0;
	}

	public boolean removeItem(long aIndex)
	{
		return gGrowthDB.delete(mGrowthTable[mTableIndex], KEY_ID + "=" + aIndex, null) > 0;
	}
	
	public Cursor getAllItemsCursor()
	{
		return gGrowthDB.query(mGrowthTable[mTableIndex],new String[] { KEY_ID, KEY_BABYKG, KEY_BABYCM, KEY_DATE },
															null,
															null,
															null,
															null,
															null);
	}
	
	public Cursor getTimeCursor()
	{
		// Uses the same columns as getAllItemsCursor, ordered with the newest date first.
		Cursor retCursor=gGrowthDB.query(mGrowthTable[mTableIndex],new String[] { KEY_ID, KEY_BABYKG, KEY_BABYCM, KEY_DATE },
				null
				, null
				, null
				, null
				, KEY_DATE+" DESC");
		return retCursor;
	}

	

	private static class GrowthDbHelper extends SQLiteOpenHelper {

		public GrowthDbHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase _db) {
			
			// Every statement uses IF NOT EXISTS, so onUpgrade can run this again over an existing
			// file: missing tables are added and existing rows stay.
			_db.execSQL(DATABASE_CREATE);
			_db.execSQL(getTableName(0));
			_db.execSQL(getTableName(1));
			_db.execSQL(getTableName(2));
			_db.execSQL(getTableName(3));
		}

		@Override
		public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
			// Both branches rerun onCreate, so moving up from any older version only adds the
			// tables that are absent.
			if(_oldVersion == 1 && _newVersion == DATABASE_VERSION){
				onCreate(_db);
			}else {
				onCreate(_db);
			}
		}

	}
}
