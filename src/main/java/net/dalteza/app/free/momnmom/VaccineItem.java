/*
 * Holds one vaccination record whose fields mirror the columns VaccineDB stores, with plain
 * getters and setters. VaccineDB reads the six data fields when building a row. The row index is
 * not a constructor argument; it stays 0 until setDbIndex is called.
 */
package net.dalteza.app.free.momnmom;

public class VaccineItem {
    
    
    /**
     * Row id of this record in the table; insertItem does not fill it, so the caller sets it from
     * the returned id or a cursor.
     */
    private int mDBIndex;
   
    private int mType;
    private String mName;
    private String mDate;
    private String mDueDate;
    private String mHospital;
    private int mState;
    
    /**
     * The index field is left at 0 here.
     */
    public VaccineItem(int _type, String _name, String _date, String _duedate, String _hospital, int _state) {
        mType = _type;
        mName = _name;
        mDate = _date;
        mDueDate = _duedate;
        mHospital = _hospital;
        mState = _state;
    }
    
    public int getDbIndex(){
    	return mDBIndex;
    }
    
    public int getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }
    
    public String getDate() {
        return mDate;
    }
    
    public String getDueDate() {
        return mDueDate;
    }
    
    public String getHospital() {
        return mHospital;
    }
    
    public int getState() {
        return mState;
    }
    
    public void setDbIndex(int _index){ 
    	mDBIndex = _index;
    }
    
    public void setType(int type) {
    	mType = type;
    }

    public void setName(String name) {
    	mName = name;
    }
    
    public void setDate(String date) {
    	mDate= date;
    }
    
    public void setDueDate(String date) {
    	mDueDate= date;
    }
    
    public void setHospital(String hospital) {
    	mHospital= hospital;
    }
    
    public void setState(int state) {
    	mState= state;
    }
}
