/*
 * Lists vaccine records kept in VaccineDB and saves edits made to one of them in VaccineSet.
 * onCreate shows a wait dialog and starts LoadThread, which seeds the table once, reads every row
 * into the adapter's pending list and posts MSG_LIST_LOAD. The Handler then publishes that list on
 * the UI thread and closes the dialog. Tapping a row's state button sends that item's fields to
 * VaccineSet; onActivityResult rebuilds the item from the returned extras, and UpdateThread writes
 * it, reloads all rows and posts MSG_LIST_ADD. The worker threads only touch the adapter's pending
 * list, and the ListView sees a copy of it taken in notifyDataSetChanged.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Vaccine extends Activity {
	/**
	 * Codes the worker threads post to mHandler; MSG_LIST_LOAD closes the load dialog and
	 * MSG_LIST_ADD closes the add dialog after the list is refreshed.
	 */
	private static final int MSG_LIST_LOAD          = 1;
    private static final int MSG_LIST_ADD           = 2;
    private static final int MSG_LIST_DELETE        = 3;
    
    /**
     * Ids passed to showDialog; onCreateDialog builds a dialog only for DIALOG_WAIT_LOAD and
     * DIALOG_WAIT_ADD and hands any other id to the superclass.
     */
    private static final int DIALOG_WAIT_LOAD       = 1;
    private static final int DIALOG_WAIT_ADD        = 2;
    private static final int DIALOG_WAIT_DELETE     = 3;
    private static final int DIALOG_DELETE_QUESTION = 4;
    
    /**
     * VACCINE_MOD is both the request code for VaccineSet and the "calltype" extra sent with it,
     * so onActivityResult matches the returned result by this value.
     */
    private static final int VACCINE_MOD      = 0;
    private static final int VACCINE_NEW      = 1;
	
    private ListView mVaccineList;
    private VaccineAdapter mVaccineAdapter;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vaccine);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        // The adapter is attached while still empty; rows appear only when the handler receives
        // MSG_LIST_LOAD and copies the pending list.
        mVaccineAdapter = new VaccineAdapter(this);
        mVaccineList = (ListView) findViewById(R.id.vaccine_list);
        mVaccineList.setAdapter(mVaccineAdapter);
        // The dialog is shown before the thread starts because the handler dismisses
        // DIALOG_WAIT_LOAD as soon as loading ends.
        showDialog(DIALOG_WAIT_LOAD);
        
        LoadThread mLoadThread = new LoadThread();
        mLoadThread.setDaemon(true);
        mLoadThread.start();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	// Only VACCINE_MOD results with RESULT_OK lead to a database write; cancelled results and
    	// other request codes change nothing.
    	switch(requestCode) {
    		case VACCINE_MOD :{
    				if(resultCode == RESULT_OK) {
    					// The extra keys mirror the ones the state button's listener puts, and
    					// missing int extras default to 0.
    					VaccineItem item = new VaccineItem(data.getIntExtra("type", 0),
    							                           data.getStringExtra("name"),
    							                           data.getStringExtra("date"),
    							                           data.getStringExtra("duedate"),
    							                           data.getStringExtra("hospital"),
    							                           data.getIntExtra("state", 0));
    					// The row id is not a constructor argument, so it is set separately;
    					// UpdateThread uses it to pick the row to overwrite.
    					item.setDbIndex(data.getIntExtra("dbindex", 0));
    					// The add wait dialog is reused for the update, and UpdateThread's
    					// MSG_LIST_ADD is what closes it.
    					showDialog(DIALOG_WAIT_ADD);
    					UpdateThread mUpdateThread = new UpdateThread(VACCINE_MOD,item);
    					mUpdateThread.setDaemon(true);
    					mUpdateThread.start();
    				}
    				break;
    			}
    		default : {
    			break;
    		}
    	}
    }
    
    /**
     * Appends every row to the adapter's pending list and returns true; returns false, leaving the
     * list as it was, when the database cannot be opened for reading or has no rows. It appends
     * without clearing, and it does not refresh the view, so callers post a message for that.
     */
    private boolean loadVaccine() {
		VaccineDB mVaccineDB = new VaccineDB(this);
		Cursor mVaccineCursor;
		int mTotalItem;
		VaccineItem mItem;
		
		if(mVaccineDB.readOpen() == false)
	    	return false;
	    mVaccineCursor = mVaccineDB.getAllItemsCursor();
	    // The cursor is closed once it is read, so the activity keeps none from earlier loads.
	    startManagingCursor(mVaccineCursor);
	    
	    mTotalItem = mVaccineCursor.getCount();
	    // The do-while below reads the first row before testing, so an empty cursor has to be
	    // closed and turned away here.
	    if(mTotalItem == 0) {	
	    	stopManagingCursor(mVaccineCursor);
	    	mVaccineCursor.close();
	    	mVaccineDB.close();
	    	return false;
	    }
	    // build vaccine list
	    mVaccineCursor.moveToFirst();
	    do {
	    		// Column positions come from VaccineDB constants, and the list order is the order
	    		// getAllItemsCursor returns.
	    		mItem = new VaccineItem(mVaccineCursor.getInt(VaccineDB.TYPE_COLUMN),
	    								mVaccineCursor.getString(VaccineDB.NAME_COLUMN),
	    								mVaccineCursor.getString(VaccineDB.DATE_COLUMN),
	    								mVaccineCursor.getString(VaccineDB.DUEDATE_COLUMN),
	    								mVaccineCursor.getString(VaccineDB.HOSPITAL_COLUMN),
	    								mVaccineCursor.getInt(VaccineDB.STATE_COLUMN));
	    		// Keeps the database id so a later edit updates this exact row.
	    		mItem.setDbIndex(mVaccineCursor.getInt(VaccineDB.ID_COLUMN));
	    		mVaccineAdapter.addItem(mItem);
	    } while (mVaccineCursor.moveToNext());
	    
	    stopManagingCursor(mVaccineCursor);
	    mVaccineCursor.close();
	    mVaccineDB.close();
	    return true;
	}

	/**
	 * showDialog builds a dialog through this only the first time an id is shown and reuses it
	 * afterwards, so each message text is set once.
	 */
	protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        switch(id) {
        case DIALOG_WAIT_LOAD:
        	{
	            ProgressDialog mProgress = new ProgressDialog(this);
	
	            mProgress.setTitle("Please wait...");
	            mProgress.setMessage(getResources().getString(R.string.load));
	            dialog = mProgress;
            }
            break;
        case DIALOG_WAIT_ADD:
        	{
	            ProgressDialog mProgress = new ProgressDialog(this);
	
	            mProgress.setTitle("Please wait...");
	            mProgress.setMessage(getResources().getString(R.string.add));
	            dialog = mProgress;
            }
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }

        return dialog;
    }
	
	/**
	 * Created with the activity on the main thread, so handleMessage runs there, where the adapter
	 * and dialogs may be touched.
	 */
	Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what) {
            case MSG_LIST_LOAD: 
            	{
            		// Copies the pending list into the list the ListView reads and redraws it.
            		mVaccineAdapter.notifyDataSetChanged();
                
		            try {
		            	// dismissDialog throws IllegalArgumentException for an id never shown; the
		            	// catch logs that instead of ending the activity.
		            	dismissDialog(DIALOG_WAIT_LOAD);
		            } catch (Exception e) {
		            	Log.e(" Diary "," ============================================ mLoadHandler ===  load error ");
		            }
		            break;
            	}
            case MSG_LIST_ADD:
            	{
            		// The update reloaded the whole pending list, so the same copy-and-redraw
            		// shows the edited row.
            		mVaccineAdapter.notifyDataSetChanged();
                
            		try {
            			dismissDialog(DIALOG_WAIT_ADD);
            		} catch (Exception e) {
            			Log.e(" Diary "," ============================================ mLoadHandler ===  add error ");
            		}
            		break;
            	} 
            }
        }
    };
	
	/**
	 * Seeding runs before reading so a first launch lists the seeded rows; MSG_LIST_LOAD is sent
	 * whatever loadVaccine returns, so the dialog closes even with an empty or unreadable
	 * database.
	 */
	class LoadThread extends Thread {
        public void run() {
        	initVaccineDB();
        	loadVaccine();
            mHandler.sendEmptyMessage(MSG_LIST_LOAD);
        }
    }
	class UpdateThread extends Thread {
		private VaccineItem mItem = null;
	    public UpdateThread(int type, VaccineItem item) {
	    	mItem = item;
	    	Log.d("test", "===========================================" + item.getName());
	    	Log.d("test", "===========================================" + item.getState());
	    }
	    /**
	     * Writes the edited item over its row, then rebuilds the pending list from the database
	     * rather than patching one entry.
	     */
	    public void run() {
	    	VaccineDB mVaccineDB = new VaccineDB(Vaccine.this);
	    	
	    	// When the database cannot be opened for writing, the row stays as it was, but the
	    	// list is still reloaded and the dialog still closed.
	    	if(mVaccineDB.writeOpen()) {
	    		mVaccineDB.updateItem(mItem.getDbIndex(), mItem);
	    		mVaccineDB.close();
	    	}
	    	// Clearing is needed because loadVaccine appends: with 30 rows and no clear, the list
	    	// would hold 60 entries after one edit.
	    	mVaccineAdapter.removeAllItem();
	    	loadVaccine();
	    	mHandler.sendEmptyMessage(MSG_LIST_ADD);
	    }
	}
    /**
     * Feeds VaccineItem rows to the ListView and builds a VaccineLayout for each visible row.
     */
    class VaccineAdapter extends BaseAdapter {
    	private Context mContext;
        private List<VaccineItem> mList = new ArrayList<VaccineItem>();
        // The workers change mLoadList. notifyDataSetChanged, called on the UI thread, shows a
        // copy of it, so the list that the ListView reads changes only there.
        private List<VaccineItem> mLoadList = new ArrayList<VaccineItem>();
        
        public VaccineAdapter(Context context) {
        	mContext = context;
        }
        
        /**
         * These mutators change only the pending list, so nothing shows until
         * notifyDataSetChanged; removeItem with a position outside the list throws
         * IndexOutOfBoundsException.
         */
        public void addItem(VaccineItem item) {
        	mLoadList.add(item);
        }
        
        public void addFirstItem(VaccineItem item) {
        	mLoadList.add(0,item);
        }
        
        public void removeItem(int position) {
        	mLoadList.remove(position);
        }
        
        public void removeAllItem() {
        	mLoadList.clear();
        }
        
        @Override
        public void notifyDataSetChanged() {
        	// After a load of 3 rows, mLoadList holds 3 items while mList is still empty; this
        	// copy makes getCount return 3 before the ListView is told to redraw.
        	mList = new ArrayList<VaccineItem>(mLoadList);
        	super.notifyDataSetChanged();
        }
        
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are list positions, not database ids, so they shift whenever rows are added or
			// removed.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VaccineLayout mVaccineLayout;
            // A new row is bound by the constructor; a recycled row must have all six fields
            // reset, or it would keep values from the item it showed before.
            if (convertView == null)
            {    
            	mVaccineLayout = new VaccineLayout(mContext, (VaccineItem) getItem(position));
            }
            else 
            {   
				mVaccineLayout = (VaccineLayout) convertView;
				
            	mVaccineLayout.setType(mList.get(position).getType());
            	mVaccineLayout.setName(mList.get(position).getName());
            	mVaccineLayout.setDate(mList.get(position).getDate());
            	mVaccineLayout.setDueDate(mList.get(position).getDueDate());
            	mVaccineLayout.setHospital(mList.get(position).getHospital());
            	mVaccineLayout.setState(mList.get(position).getState());
            }  
            // The state button reads mPosition when clicked, so it has to follow every rebind of a
            // recycled row.
            mVaccineLayout.mPosition = position;
            
			return mVaccineLayout;
		}
    	
    }
    /**
     * One list row inflated from R.layout.vaccine_item, holding the child views for one item.
     */
    class VaccineLayout extends RelativeLayout {
    	private ImageView    mType;
    	private TextView     mName;
    	private TextView     mDate;
    	private TextView     mDueDate;
    	private TextView     mHospital;
    	private ImageButton  mState;
    	
    	public int mPosition;
    	
    	/**
    	 * mName, mDate, mHospital and mState are all found before setStateImg runs, since it
    	 * colors the first three and sets the button background.
    	 */
    	public VaccineLayout(Context context, VaccineItem item) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.vaccine_item, this, true);
			mType = (ImageView) findViewById(R.id.vaccine_item_type);
			setTypeImg(item.getType());
			mName = (TextView) findViewById(R.id.vaccine_item_name);
			mName.setText(item.getName());
			// selected so that long names scroll
			mName.setSelected(true);
			mDate = (TextView) findViewById(R.id.vaccine_item_date);
			setDateText(item.getDate());
			mDueDate = (TextView) findViewById(R.id.vaccine_item_duedate);
			mDueDate.setText(item.getDueDate());
			mHospital = (TextView) findViewById(R.id.vaccine_item_hospital);
			setHospitalText(item.getHospital());
			mState = (ImageButton) findViewById(R.id.vaccine_item_state_btn);
			setStateImg(item.getState());
			// The listener looks up the item at click time through mPosition instead of keeping
			// the item this row was built with, so a recycled row opens the item it currently
			// shows.
			mState.setOnClickListener(new View.OnClickListener() {
				   @Override
				   public void onClick(View v) {
				    switch(v.getId()) {
				    	case R.id.vaccine_item_state_btn : {
					    		Intent intent = new Intent(Vaccine.this, VaccineSet.class);
					    		
					    		// calltype carries the same VACCINE_MOD value used as the request
					    		// code below.
					    		intent.putExtra("calltype",VACCINE_MOD);
					    		
					    		VaccineItem item = (VaccineItem) mVaccineAdapter.getItem(mPosition);
					    		intent.putExtra("dbindex",item.getDbIndex());
					    		intent.putExtra("type",item.getType());
					    		intent.putExtra("name",item.getName());
					    		intent.putExtra("duedate", item.getDueDate());
					    		intent.putExtra("date",item.getDate());
					    		intent.putExtra("hospital", item.getHospital());
					    		intent.putExtra("state", item.getState());
					    		// The edited fields come back through onActivityResult with
					    		// requestCode VACCINE_MOD.
					    		Vaccine.this.startActivityForResult(intent,VACCINE_MOD);
					    		break;
				    		}
				    }
				}});   
		}

		/**
		 * These setters are what getView calls to rebind a recycled row.
		 */
		public void setType(int type) {
			setTypeImg(type);
		}
		public void setName(String name) {
			mName.setText(name);
			// selected so that long names scroll
			mName.setSelected(true);
		}
		
		public void setDate(String date) {
			setDateText(date);
		}
		
		public void setDueDate(String dueDate) {
			mDueDate.setText(dueDate);
		}
		public void setHospital(String hospital) {
			setHospitalText(hospital);
		}
		public void setState(int state) {
			setStateImg(state);
		}
		
		/**
		 * Types 0 and 1 each pick an icon; any other value leaves the current image, which on a
		 * recycled row is the previous item's icon.
		 */
		void setTypeImg(int type) {
			switch(type) {
				case 0 : {
							mType.setImageResource(R.drawable.vaccination_icon_02);
							break;
						 }
				case 1 : {
							mType.setImageResource(R.drawable.vaccination_icon_01);
							break;
						 }
			}
		}
		/**
		 * Seeded rows store the text "null" for date and hospital until set, and that text is
		 * shown as a fixed message instead.
		 */
		void setDateText(String date) {
			if(date.equals("null"))
				mDate.setText("\uc811\uc885\uc77c\uc744 \uc124\uc815\ud574 \uc8fc\uc138\uc694.");
			else 
				mDate.setText(date);
		}
		void setHospitalText(String hospital) {
			if(hospital.equals("null"))
				mHospital.setText("\uc811\uc885\uc548\ud568");
			else 
				mHospital.setText(hospital);
		}
		/**
		 * State 0 uses the vaccine_name and vaccine_date colors with the off background, state 1
		 * uses white text with the on background, and other values change nothing; neither case
		 * touches the due date's color.
		 */
		void setStateImg(int state) {
			switch(state) {
			case 0 : {
						mName.setTextColor(getResources().getColor(R.color.vaccine_name));
						mDate.setTextColor(getResources().getColor(R.color.vaccine_date));
						mHospital.setTextColor(getResources().getColor(R.color.vaccine_date));
						mState.setBackgroundResource(R.drawable.vaccination_btn_off);
						break;
					}
			case 1 : {
						mName.setTextColor(getResources().getColor(R.color.white));
						mDate.setTextColor(getResources().getColor(R.color.white));
						mHospital.setTextColor(getResources().getColor(R.color.white));
						mState.setBackgroundResource(R.drawable.vaccination_btn_on);
						break;
					}
			}
		}
    }
    
    /**
     * Inserts the default schedule once, guarded by a flag in SettingData. The flag is set and
     * committed only after the inserts and close, so if the write open fails nothing is inserted
     * and the next load tries again.
     */
    private void initVaccineDB() {
    	SettingData mSetData = new SettingData(this);
    	
    	if(!mSetData.getVaccineInit()) {
	    	VaccineDB mVaccineDB = new VaccineDB(this);
	    	
		    if(!mVaccineDB.writeOpen()) 
		    	return ;
			
			VaccineItem item;
			// 0~1 weeks
			item = new VaccineItem(0,"B\ud615\uac04\uc5fc(1\ucc28)-HepB","null","0~1\uc8fc","null",0);		mVaccineDB.insertItem(item);
			item = new VaccineItem(0,"\uacb0\ud575-BCG(\ub0b4\ud53c\uc6a9)","null","0~4\uc8fc","null",0);		mVaccineDB.insertItem(item);
			item = new VaccineItem(1,"\uacb0\ud575-BCG(\uacbd\ud53c\uc6a9)","null","0~4\uc8fc","null",0);		mVaccineDB.insertItem(item);
			// 1 month
			item = new VaccineItem(0,"B\ud615\uac04\uc5fc(2\ucc28)-HepB","null","1\uac1c\uc6d4","null",0);		mVaccineDB.insertItem(item);
			// 2 months
			item = new VaccineItem(0,"\uc18c\uc544\ub9c8\ube44(1\ucc28)-IPV","null","2\uac1c\uc6d4","null",0);	   	mVaccineDB.insertItem(item);
			item = new VaccineItem(0,"D.P.T(1\ucc28)-\ub514\ud504\ud14c\ub9ac\uc544,\ud30c\uc0c1\ud48d,\ubc31\uc77c\ud574-DTaP","null","2\uac1c\uc6d4","null",0);mVaccineDB.insertItem(item);
			// 2~3 months
			item = new VaccineItem(1,"\ub1cc\uc218\ub9c9\uc5fc(1\ucc28)-Hib","null","2~3\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			item = new VaccineItem(1,"\ud3d0\uad6c\uade0(1\ucc28)-PCV","null","2~3\uac1c\uc6d4","null",0);		mVaccineDB.insertItem(item);
			item = new VaccineItem(1,"\ub85c\ud0c0\ubc14\uc774\ub7ec\uc2a4(1\ucc28)","null","2~3\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			// 4 months
			item = new VaccineItem(0,"\uc18c\uc544\ub9c8\ube44(2\ucc28)-IPV","null","4\uac1c\uc6d4","null",0);	   	mVaccineDB.insertItem(item);
			item = new VaccineItem(0,"D.P.T(2\ucc28)-\ub514\ud504\ud14c\ub9ac\uc544,\ud30c\uc0c1\ud48d,\ubc31\uc77c\ud574-DTaP","null","4\uac1c\uc6d4","null",0);mVaccineDB.insertItem(item);
			// 4~5 months
			item = new VaccineItem(1,"\ub1cc\uc218\ub9c9\uc5fc(2\ucc28)-Hib","null","4~5\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			item = new VaccineItem(1,"\ud3d0\uad6c\uade0(2\ucc28)-PCV","null","4~5\uac1c\uc6d4","null",0);		mVaccineDB.insertItem(item);
			item = new VaccineItem(1,"\ub85c\ud0c0\ubc14\uc774\ub7ec\uc2a4(2\ucc28)","null","4~5\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			// 6 months
			item = new VaccineItem(0,"\uc18c\uc544\ub9c8\ube44(3\ucc28)-IPV","null","6\uac1c\uc6d4","null",0);	   	mVaccineDB.insertItem(item);
			item = new VaccineItem(0,"D.P.T(3\ucc28)-\ub514\ud504\ud14c\ub9ac\uc544,\ud30c\uc0c1\ud48d,\ubc31\uc77c\ud574-DTaP","null","6\uac1c\uc6d4","null",0);mVaccineDB.insertItem(item);
			item = new VaccineItem(0,"B\ud615\uac04\uc5fc(3\ucc28)-HepB","null","6\uac1c\uc6d4","null",0);		mVaccineDB.insertItem(item);
			// 6~7 months
			item = new VaccineItem(1,"\ub1cc\uc218\ub9c9\uc5fc(3\ucc28)-Hib","null","6~7\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			item = new VaccineItem(1,"\ud3d0\uad6c\uade0(3\ucc28)-PCV","null","6~7\uac1c\uc6d4","null",0);		mVaccineDB.insertItem(item);
			item = new VaccineItem(1,"\ub85c\ud0c0\ubc14\uc774\ub7ec\uc2a4(3\ucc28)","null","6~7\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			// 12 months
			item = new VaccineItem(0,"\uc77c\ubcf8\ub1cc\uc5fc(1\ucc28)-JEV(\uc0ac\ubc31\uc2e0)","null","12\uac1c\uc6d4","null",0);mVaccineDB.insertItem(item);
			item = new VaccineItem(0,"\uc77c\ubcf8\ub1cc\uc5fc(2\ucc28)-JEV(\uc0ac\ubc31\uc2e0)","null","12\uac1c\uc6d4","null",0);mVaccineDB.insertItem(item);
			// 12~15 months
			item = new VaccineItem(0,"M.M.R(1\ucc28)-\ud64d\uc5ed,\uc720\ud589\uc131,\uc774\ud558\uc120\uc5fc,\ud48d\uc9c4","null","12~15\uac1c\uc6d4","null",0);mVaccineDB.insertItem(item);
			item = new VaccineItem(0,"\uc218\ub450-Var","null","12~15\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			
			item = new VaccineItem(1,"\ub1cc\uc218\ub9c9\uc5fc(\ucd94\uac00)-Hib","null","12~15\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			item = new VaccineItem(1,"\ud3d0\uad6c\uade0(\ucd94\uac00)-PCV","null","12~15\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			item = new VaccineItem(1,"A\ud615\uac04\uc5fc(1\ucc28)-HepA","null","12~15\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			// 18~21 months
			item = new VaccineItem(1,"A\ud615\uac04\uc5fc(2\ucc28)-HepA","null","18~21\uac1c\uc6d4","null",0);	mVaccineDB.insertItem(item);
			// 18 months
			item = new VaccineItem(0,"D.P.T(\ucd94\uac00)-\ub514\ud504\ud14c\ub9ac\uc544,\ud30c\uc0c1\ud48d,\ubc31\uc77c\ud574-DTaP","null","18\uac1c\uc6d4","null",0);mVaccineDB.insertItem(item);
			// 24 months
			item = new VaccineItem(0,"\uc77c\ubcf8\ub1cc\uc5fc(3\ucc28)-JEV(\uc0ac\ubc31\uc2e0)","null","24\uac1c\uc6d4","null",0);mVaccineDB.insertItem(item);
			// 4~6 years
			item = new VaccineItem(0,"M.M.R(2\ucc28)-\ud64d\uc5ed,\uc720\ud589\uc131,\uc774\ud558\uc120\uc5fc,\ud48d\uc9c4","null","4~6\uc138","null",0);mVaccineDB.insertItem(item);
			item = new VaccineItem(0,"\uc18c\uc544\ub9c8\ube44(\ucd94\uac00)-IPV","null","4~6\uc138","null",0);	   mVaccineDB.insertItem(item);
			item = new VaccineItem(0,"D.P.T(\ucd94\uac00)-\ub514\ud504\ud14c\ub9ac\uc544,\ud30c\uc0c1\ud48d,\ubc31\uc77c\ud574-DTaP","null","4~6\uc138","null",0);mVaccineDB.insertItem(item);
			
			mVaccineDB.close();
		    // The flag is saved only after the database is closed, so the seeding is marked done
		    // only once all the inserts above have run.
		    mSetData.setVaccineInit(true);
		    mSetData.saveCommit();
	    }
    } 
}
