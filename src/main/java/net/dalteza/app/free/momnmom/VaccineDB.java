/*
 * Stores vaccination records in one SQLite table through a nested SQLiteOpenHelper that creates
 * the table on first open and, when the version number rises, drops and recreates it, discarding
 * every stored row. Callers must call writeOpen or readOpen first, because insertItem, removeItem,
 * updateItem and getAllItemsCursor all use the handle those methods set. close releases that
 * handle. Rows are built from VaccineItem getters, and reads come back as a raw Cursor whose
 * column positions match the index constants.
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

public class VaccineDB {

	public static final String KEY_ID       = "_id";
    public static final String KEY_TYPE  = "type";
    public static final String KEY_NAME  = "name";
    public static final String KEY_DATE  = "date";
    public static final String KEY_DUEDATE  = "duedate";
    public static final String KEY_HOSPITAL  = "hospital";
    public static final String KEY_STATE  = "state";
    
    /**
     * These indexes match the projection order in getAllItemsCursor (_id, type, name, date,
     * duedate, hospital, state), so for example cursor.getString(NAME_COLUMN) reads position 2,
     * the name.
     */
    public static final int ID_COLUMN       = 0;
    public static final int TYPE_COLUMN  = 1;
    public static final int NAME_COLUMN  = 2;
    public static final int DATE_COLUMN  = 3;
    public static final int DUEDATE_COLUMN  = 4;
    public static final int HOSPITAL_COLUMN = 5;
    public static final int STATE_COLUMN = 6;
    
    
    // DATABASE INFO
    private static final String DATABASE_NAME = "myVaccine.db";
    private static final String DATABASE_TABLE = "vaccineTable";
    /**
     * Raising this value makes onUpgrade run on the next open, which deletes the table and all its
     * rows.
     */
    private static final int DATABASE_VERSION = 1;
    
    /**
     * Name, date, duedate and hospital are declared not null, so an item with a null in any of
     * them cannot be stored; type and state are integers that may be null.
     */
    private static final String DATABASE_CREATE =
    		"create table " + DATABASE_TABLE + "(" + KEY_ID + " integer primary key autoincrement, "
    		+ KEY_TYPE + " integer," +  KEY_NAME + " text not null," + KEY_DATE + " text not null,"
            + KEY_DUEDATE + " text not null," + KEY_HOSPITAL + " text not null," + KEY_STATE + " integer);";
   
    /**
     * Stays null until writeOpen or readOpen succeeds, so calling close or any data method before
     * that throws NullPointerException.
     */
    private SQLiteDatabase mVaccineDb;

    private final Context mContext;
    private VaccineDbHelper mVaccineDbHelper;
    
    public VaccineDB(Context con){
    	mContext = con;
    	mVaccineDbHelper = new VaccineDbHelper(mContext, DATABASE_NAME, null,DATABASE_VERSION);
    }
    
    
    /**
     * Reports failure by returning false instead of throwing; mVaccineDb then keeps whatever value
     * it had before.
     */
    public boolean writeOpen() throws SQLException {
        boolean state = false;
        
    	try {
    		mVaccineDb = mVaccineDbHelper.getWritableDatabase();
    		state = true;
        } catch (SQLiteException ex) {
            ;
        }
    	
        return state;
    }
    
    /**
     * Same contract as writeOpen but asks the helper for a readable handle, which also triggers
     * table creation or upgrade if needed.
     */
    public boolean readOpen() throws SQLException {
        boolean state = false;
    	try {
            mVaccineDb = mVaccineDbHelper.getReadableDatabase();
    		state = true;
        } catch (SQLiteException ex) {
            ;
        }
    	
        return state;
    }
    
    public void close() {
    	// no exception check...
    	mVaccineDb.close();
    }
  
    /**
     * SQLiteDatabase.insert returns the new row id, or -1 if the row is rejected, for example by a
     * not-null column; the item's own db index is neither read nor set here.
     */
    public long insertItem(VaccineItem _item) {
        ContentValues newDbRow = new ContentValues();
        newDbRow.put(KEY_TYPE, _item.getType());
        newDbRow.put(KEY_NAME, _item.getName());
        newDbRow.put(KEY_DATE, _item.getDate());
        newDbRow.put(KEY_DUEDATE, _item.getDueDate());
        newDbRow.put(KEY_HOSPITAL, _item.getHospital());
        newDbRow.put(KEY_STATE, _item.getState());
        return mVaccineDb.insert(DATABASE_TABLE, null, newDbRow);
    }

   
    /**
     * Matches on _id only; returns false when no row has that id.
     */
    public boolean removeItem(long _rowIndex) {
        return mVaccineDb.delete(DATABASE_TABLE, KEY_ID + "="
                                    + _rowIndex, null) > 0;
    }
    

    /**
     * Overwrites all six data columns of the row, and returns true only if a row with that id
     * existed.
     */
    public boolean updateItem(long _rowIndex, VaccineItem _item) {
        ContentValues newDbRow = new ContentValues();
        newDbRow.put(KEY_TYPE, _item.getType());
        newDbRow.put(KEY_NAME, _item.getName());
        newDbRow.put(KEY_DATE, _item.getDate());
        newDbRow.put(KEY_DUEDATE, _item.getDueDate());
        newDbRow.put(KEY_HOSPITAL, _item.getHospital());
        newDbRow.put(KEY_STATE, _item.getState());
        return mVaccineDb.update(DATABASE_TABLE, newDbRow, KEY_ID + "="
                                    + _rowIndex, null) > 0;
    }

    /**
     * No selection or ordering is given, so all rows come back in unspecified order; the caller
     * owns the cursor and must close it.
     */
    public Cursor getAllItemsCursor(){
    	Cursor ret = mVaccineDb.query(DATABASE_TABLE,
    			new String[] { KEY_ID, KEY_TYPE, KEY_NAME, KEY_DATE, KEY_DUEDATE,KEY_HOSPITAL, KEY_STATE }, null, null, null, null, null);
    	Log.e(" Vaccine DB " ," ============================================ getAllItemsCursor ===  "+ret.toString() );
    	return ret;
    }

    
    private static class VaccineDbHelper extends SQLiteOpenHelper {

        public VaccineDbHelper(Context _context, String _name, SQLiteDatabase.CursorFactory _factory, int _version) {
            super(_context, _name, _factory, _version);
        }
        
        @Override
        public void onCreate(SQLiteDatabase _db) {
            _db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
            // Upgrade keeps no data: the old table is dropped and rebuilt empty from
            // DATABASE_CREATE.
            _db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(_db);
        }
    }
}
