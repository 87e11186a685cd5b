/*
 * Stores diary entries in an SQLite database file that holds several tables with the same four
 * columns. Each DiaryDB instance works on one of those tables, chosen by the index passed to its
 * constructor. The nested helper creates the tables on first open and on upgrade. writeOpen or
 * readOpen must be called before any insert, delete, update or query, since those use the handle
 * they set, and close releases it. Rows map to DiaryItem's picture string, date and content.
 */
package net.dalteza.app.free.momnmom;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DiaryDB
{
	// 각 컬럼에 대한 class내부 변수들..
	
	public static final String KEY_ID = "_id";
	public static final String KEY_IMG_URI = "imguri";
	public static final String KEY_DATE = "date";
	public static final String KEY_CONTENT = "content";
	
	/**
	 * Positions of each column in the cursors from getAllItemsCursor and getTimeCursor, which both
	 * list the columns in this order; changing either projection means changing these.
	 */
	public static final int ID_COLUMN = 0;
	public static final int IMG_URI_COLUMN = 1;
	public static final int DATE_COLUMN = 2;
	public static final int CONTENT_COLUMN = 3;
		
	public static final int DATABASE_VERSION = 2;
	private static final String DATABASE_NAME = "myDiary.db";
	private static final String DATABASE_TABLE = "diaryTable";
		
	/**
	 * Creates the table named diaryTable with its date column declared as text; the same name is
	 * the last entry of mDiaryTable, so table index 4 reaches this table.
	 */
	private static String DATABASE_CREATE =
		   	 "create table IF NOT EXISTS " + DATABASE_TABLE 
		   	+ "(" + KEY_ID + " integer primary key autoincrement, "		
		   	+ KEY_IMG_URI + " text not null,"		
		   	+ KEY_DATE + " text not null,"
			+ KEY_CONTENT + " text not null);";
	
	/**
	 * Table names selected by mTableIndex. Valid indexes are 0 to 4; any other value throws
	 * ArrayIndexOutOfBoundsException at the first insert, delete, update or query, not in the
	 * constructor.
	 */
	private static String []mDiaryTable = 
	{
		"diaryTable0",
		"diaryTable1",
		"diaryTable2",
		"diaryTable3",
		"diaryTable"
	};

	private DiaryDbHelper mDiaryDbHelper;
	private SQLiteDatabase mDiaryDb;
	private int mTableIndex = 0;
	private final Context mContext;

	private static class DiaryDbHelper extends SQLiteOpenHelper
	{		
		public DiaryDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
		{
			super(context, name, factory, version);
		}

		// SQL Statement to create a new database.
		
		@Override
		public void onCreate(SQLiteDatabase db)
		{			
			db.execSQL(DATABASE_CREATE);
			// Tables 0 to 3 are created with a long date column, unlike the table made just above.
			db.execSQL(getTableName(0));
			db.execSQL(getTableName(1));
			db.execSQL(getTableName(2));
			db.execSQL(getTableName(3));
		}

		// Called when the database needs to be upgraded.
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion)
		{		
			// Both branches rerun onCreate. Because each statement uses IF NOT EXISTS, existing
			// tables and their rows stay as they are and only missing tables are added.
			if (oldVersion == 1 && newVersion == DATABASE_VERSION)
			{
				onCreate(db);
			}
			else
			{
				onCreate(db);
			}
		}
	}
	
	/**
	 * Returns a whole CREATE TABLE statement for mDiaryTable[tableIndex], not a bare name;
	 * onCreate runs it through execSQL.
	 */
	private static String getTableName(int tableIndex)
	{
		String mRetTable = 
				"create table IF NOT EXISTS " + mDiaryTable[tableIndex] 
			   	+ "(" + KEY_ID + " integer primary key autoincrement, "		
			   	+ KEY_IMG_URI + " text not null,"		
			   	+ KEY_DATE + " long,"
				+ KEY_CONTENT + " text not null);";
		
		return mRetTable;
	}

	public DiaryDB(Context context, int tableIndex)
	{
		mContext = context;
		mTableIndex = tableIndex;
		mDiaryDbHelper = new DiaryDbHelper(mContext, DATABASE_NAME,null, DATABASE_VERSION);
	}

	/**
	 * Keeps the writable handle for the other methods. An SQLiteException is caught and reported
	 * as false, and the earlier handle, if any, is left in place.
	 */
	public boolean writeOpen() throws SQLException
	{
		boolean mRet = false;
		
		try
		{
			mDiaryDb = mDiaryDbHelper.getWritableDatabase();
			mRet = true;
		}
		catch(SQLiteException e)
		{
		}
		
		return mRet;
	}
	
	/**
	 * Same pattern as writeOpen but through getReadableDatabase; the returned flag is the only
	 * sign of failure.
	 */
	public boolean readOpen() throws SQLException
	{
		boolean mRet = false;
		
		try
		{
			mDiaryDb = mDiaryDbHelper.getReadableDatabase();
			mRet = true;
		}
		catch(SQLiteException e)
		{
		}
		
		return mRet;
	}
	
	// Close the database connection.
	public void close()
	{
		// Throws NullPointerException if neither open method has ever succeeded, since the handle
		// is set only there.
		mDiaryDb.close();
	}

	// Insert a new Diary.
	public long insertItem(DiaryItem item)
	{
		ContentValues newRow = new ContentValues();
		
		newRow.put(KEY_IMG_URI, item.getImgString());
		newRow.put(KEY_DATE, item.getDate());
		newRow.put(KEY_CONTENT, item.getContent());
		
		// Returns the new row id, or -1 when the insert fails; the item's mDBIndex is not stored.
		return mDiaryDb.insert(mDiaryTable[mTableIndex], null, newRow);
	}

	// Remove a Diary based on its index
	public boolean removeItem(long rowIndex)
	{
		// The long row id is concatenated into the WHERE clause. Returns true only when at least
		// one row was deleted, so an unknown id gives false.
		return mDiaryDb.delete(mDiaryTable[mTableIndex], KEY_ID + "=" + rowIndex, null) > 0;
	}

	// Update a Diary.
	public boolean updateItem(long rowIndex, DiaryItem item)
	{
		ContentValues newRow = new ContentValues();
		
		newRow.put(KEY_IMG_URI, item.getImgString());
		newRow.put(KEY_DATE, item.getDate());
		newRow.put(KEY_CONTENT, item.getContent());
		
		// All three data columns are overwritten; returns true only when a row with this id
		// exists.
		return mDiaryDb.update(mDiaryTable[mTableIndex], newRow, KEY_ID + "=" + rowIndex, null) > 0;
	}

	// Return all Diaries in the database.
	public Cursor getAllItemsCursor()
	{
		// With no filter and no ordering, rows come in whatever order SQLite scans them.
		Cursor retCursor = mDiaryDb.query(mDiaryTable[mTableIndex], new String[]
			{ 
				KEY_ID, KEY_IMG_URI, KEY_DATE, KEY_CONTENT
			},
			null, null, null, null, null);
		
		Log.e(" Diary DB ", " ============================================ getAllItemsCursor ===  " + retCursor.toString() );
		return retCursor;
	}
	
	public Cursor getTimeCursor()
	{
		// Same projection as getAllItemsCursor, but ordered by the date column, descending.
		Cursor retCursor = mDiaryDb.query(mDiaryTable[mTableIndex], new String[]
			{ 
				KEY_ID, KEY_IMG_URI, KEY_DATE, KEY_CONTENT
			},
			null, null, null, null, KEY_DATE + " DESC");
		
		Log.e(" Diary DB ", " ============================================ getAllItemsCursor ===  " + retCursor.toString() );
		return retCursor;
	}
}
