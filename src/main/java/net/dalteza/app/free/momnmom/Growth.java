/*
 * Keeps a baby's growth log of weight and height entries and shows each one next to a standard
 * value for the baby's age in months and sex. Database work runs on daemon threads: each opens a
 * GrowthDB, changes rows, then calls loadGrowth. loadGrowth refills the adapter's staging list and
 * posts MSG_END_PROGRESS to mLoadHandler, which on the UI thread publishes that list and dismisses
 * the progress dialog. A long click stores the row position in mCurItem, which the menu, edit and
 * delete paths read later. On start, rows are first copied from the version-4 store, then the list
 * is loaded.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Growth extends Activity{
	private static final int DIALOG_LIST_MENU = 0;
	private static final int DIALOG_DELETE_QUESTION = 1;
	private static final int MSG_END_PROGRESS = 0;
	private static final int EDIT_GROWTH = 0;
	/**
	 * Filled by the worker threads through loadGrowth and shown only after mLoadHandler calls
	 * notifyDataSetChanged.
	 */
	private GrowthAdapter gGrowthAdapter;
	private ListView gGrowthList;
	private EditText gInputKg, gInputCm;
	/**
	 * Age in months, from 0 to 36, measured at creation time; used to pick the header's standard
	 * values.
	 */
	private int mBabyMonth;
	private String[] mMonth;
	private String[] mSexTable;
	private TextView mMonthText, mKgText, mCmText;
	/**
	 * Set on the UI thread before each add, delete or load thread starts, so that mLoadHandler has
	 * a dialog to dismiss when the thread reports back.
	 */
	private ProgressDialog mProgress;
	/**
	 * Position of the last long-clicked row. The menu and delete dialogs are created once and
	 * reused, so they read this field when clicked rather than keeping their own copy.
	 */
	private int mCurItem;
	/**
	 * Remembers the row and opens the action menu; returning true consumes the long click so no
	 * normal click follows.
	 */
	AdapterView.OnItemLongClickListener mListClick = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView <?> parent, View view, int position, long id) {
			mCurItem = position;
			showDialog(DIALOG_LIST_MENU);			
			return true;
		}
	};
	/**
	 * Dispatches the add, help and info buttons by view id.
	 */
	View.OnClickListener mImageBtnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.growth_add_btn:
				// Nothing is shown or started unless both fields parse as numbers; checkInputData
				// has already shown a toast for the first bad field.
				if(checkInputData()){
					Locale mCountry = getResources().getConfiguration().locale;
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", mCountry);
					dateFormat.format(new Date(System.currentTimeMillis()));
					// The dialog is shown before the thread starts, so the MSG_END_PROGRESS that
					// the thread posts always finds it.
					mProgress = ProgressDialog.show(Growth.this, "Please wait...", getResources().getString(R.string.add));
					// checkInputData has ensured both fields hold numbers. The entry is stamped
					// with the current time.
					GrowthItem item = new GrowthItem(Double.parseDouble(gInputKg.getText().toString()), 
							Double.parseDouble(gInputCm.getText().toString()), System.currentTimeMillis());
					NewItemThread mAddItemThread = new NewItemThread(item);
					mAddItemThread.setDaemon(true);
					mAddItemThread.start();
				}
				break;
			case R.id.growth_help_btn:
				// InfoDialog reads the "imgID" extra to decide which image to show; help and info
				// differ only in that drawable.
				Intent intent = new Intent(Growth.this, InfoDialog.class);
				intent.putExtra("imgID", R.drawable.help_03);
				startActivity(intent);
				break;
			case R.id.growth_info_btn:
				intent = new Intent(Growth.this, InfoDialog.class);
				intent.putExtra("imgID", R.drawable.info_01);
				startActivity(intent);
				break;
			}
		}
	};
	/**
	 * Created in a field initializer while the activity is being built on the main thread, so its
	 * messages run on the UI thread. That makes it the only place where the shown list is replaced
	 * and the views are touched after background work.
	 */
	Handler mLoadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case MSG_END_PROGRESS:
				// Emptying the inputs after each finished load also clears them after adding, so
				// the same entry is not easily added twice.
				gInputKg.setText("");
				gInputCm.setText("");
				gGrowthAdapter.notifyDataSetChanged();
				mProgress.dismiss();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.growth);
		// Portrait is locked, which also keeps a rotation from recreating the activity while a
		// worker thread runs.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mMonth = getResources().getStringArray(R.array.month);
		mSexTable = getResources().getStringArray(R.array.baby);
		gGrowthAdapter = new GrowthAdapter(this);
		gGrowthList = (ListView)findViewById(R.id.growth_list);
		gGrowthList.setOnItemLongClickListener(mListClick);
		gGrowthList.setAdapter(gGrowthAdapter);
		gInputKg = (EditText)findViewById(R.id.medical_btn_text01);
		// Four characters allow entries such as "12.5" or "75.3" and cap how large the typed
		// number can get.
		gInputKg.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
		gInputCm = (EditText)findViewById(R.id.medical_btn_text02);
		gInputCm.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
		mMonthText = (TextView)findViewById(R.id.textbox02);
		mKgText = (TextView)findViewById(R.id.textbox03);
		mCmText = (TextView)findViewById(R.id.textbox04);
		findViewById(R.id.growth_add_btn).setOnClickListener(mImageBtnClick);
		Locale mCountry = getResources().getConfiguration().locale; 
		// The info button is wired only when the locale's country is "KR"; elsewhere it is removed
		// from the layout with GONE.
		if(mCountry.getCountry().equals("KR")){
			findViewById(R.id.growth_info_btn).setOnClickListener(mImageBtnClick);
		}else{
			findViewById(R.id.growth_info_btn).setVisibility(View.GONE);
		}
		findViewById(R.id.growth_help_btn).setOnClickListener(mImageBtnClick);
		mBabyMonth = getMonthGap(System.currentTimeMillis());
		setBabyMonth(mBabyMonth);
		// The header shows standards for today's age; each row instead uses the age on the date of
		// its entry.
		mKgText.setText(getAverageKg(mBabyMonth)+" Kg");
		mCmText.setText(getAverageCm(mBabyMonth)+" Cm");
		// The first load runs off the UI thread; the dialog stays up until loadGrowth posts
		// MSG_END_PROGRESS.
		mProgress = ProgressDialog.show(this, "Please wait...", getResources().getString(R.string.load));
		LoadThread mLoadThread = new LoadThread();
		mLoadThread.setDaemon(true);
		mLoadThread.start();
	}	
	class LoadThread extends Thread {
		@Override
		public void run() {
			// The migration must run before loadGrowth so that copied rows show up.
			dbUpdateGrowth();
			loadGrowth();			
		}
	}
	/**
	 * Inserts one new entry, reloads the list and reports completion to mLoadHandler.
	 */
	class NewItemThread extends Thread {
		private GrowthItem mItem;
		public NewItemThread(GrowthItem item) {
			mItem = item;
		}
		@Override
		public void run() {
			// Each worker opens and closes its own GrowthDB with the same argument, 0, that
			// loadGrowth reads from.
			GrowthDB growthdb = new GrowthDB(Growth.this, 0);
			growthdb.writeOpen();
			growthdb.insertItem(mItem);
			growthdb.close();
			loadGrowth();
			mLoadHandler.sendEmptyMessage(MSG_END_PROGRESS);
		}
	}
	/**
	 * Deletes the entry at a list position captured when the thread was made.
	 */
	class RemoveThread extends Thread {
		private int mPosition;
		public RemoveThread(int position) {
			mPosition = position;
		}
		@Override
		public void run() {
			GrowthDB growthdb = new GrowthDB(Growth.this, 0);
			growthdb.writeOpen();
			// The item is looked up in the shown list, and its database id mDBIndex is used to
			// delete; the adapter's getItemId returns only the position, so it cannot serve here.
			GrowthItem mItem = (GrowthItem)gGrowthAdapter.getItem(mPosition);
			growthdb.removeItem(mItem.mDBIndex);
			growthdb.close();
			loadGrowth();
			mLoadHandler.sendEmptyMessage(MSG_END_PROGRESS);			
		}
	}
	/**
	 * Writes an edited entry back over the row with the same mDBIndex, then reloads.
	 */
	class UpdateThread extends Thread {
		private GrowthItem mItem;
		public UpdateThread(GrowthItem item) {
			mItem = item;
		}
		@Override
		public void run() {
			GrowthDB growthdb = new GrowthDB(Growth.this, 0);
			growthdb.writeOpen();
			growthdb.updateItem(mItem.mDBIndex, mItem);
			growthdb.close();
			loadGrowth();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request that ends with RESULT_OK is treated as an edit; this activity starts only
		// EDIT_GROWTH for a result. The edited item comes back in the same "item" extra that
		// editGrowth sent.
		if (resultCode == RESULT_OK) {
			GrowthItem item = data.getParcelableExtra("item");
			Log.e(" Growth "," ============================================ onActivityResult ===  "+item.getBabyKgString());
			Log.e(" Growth "," ============================================ onActivityResult ===  "+item.getBabyCmString());
			UpdateThread mUpdateThread = new UpdateThread(item);
			mUpdateThread.setDaemon(true);
			mUpdateThread.start();
		}
	}
	/**
	 * Runs on a worker thread. It rebuilds the adapter's staging list from the cursor that
	 * getTimeCursor returns, keeping that order, and posts MSG_END_PROGRESS whether or not rows
	 * were found, so the progress dialog is dismissed in both cases.
	 */
	private void loadGrowth() {
		GrowthDB growthdb = new GrowthDB(Growth.this, 0);
		growthdb.readOpen();
		Cursor mCursor = growthdb.getTimeCursor();
		// The cursor is closed once it is read, so the activity keeps none from earlier loads.
		startManagingCursor(mCursor);
		// The staging list is cleared before refilling, so a reload never duplicates rows; the UI
		// keeps the old copy until the handler publishes.
		gGrowthAdapter.removeAll();
		int mTotalItem = mCursor.getCount();
		if(mTotalItem == 0){
			stopManagingCursor(mCursor);
			mCursor.close();
			growthdb.close();			
			mLoadHandler.sendEmptyMessage(MSG_END_PROGRESS);
		}else{
			mCursor.moveToFirst();
			do {
				GrowthItem mNewItem = new GrowthItem(mCursor.getDouble(GrowthDB.BABYKG_COLUMN), mCursor.getDouble(GrowthDB.BABYCM_COLUMN), mCursor.getLong(GrowthDB.DATE_COLUMN));
				// The row id is kept on the item so that later edits and deletes can address the
				// same row.
				mNewItem.mDBIndex =  mCursor.getLong(GrowthDB.ID_COLUMN);
				gGrowthAdapter.addItem(mNewItem);
			}while(mCursor.moveToNext());
			stopManagingCursor(mCursor);
			mCursor.close();
			growthdb.close();
			mLoadHandler.sendEmptyMessage(MSG_END_PROGRESS);
		}
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
		case DIALOG_LIST_MENU:
			dialog = new AlertDialog.Builder(this).setTitle(R.string.list_menu_title).setItems(R.array.list_menu, 
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch(which) {
					// Menu entry 0 opens the editor; entry 1 asks for confirmation before
					// deleting.
					case 0:
						editGrowth();
						break;
					case 1:
						showDialog(DIALOG_DELETE_QUESTION);
						break;
					}
				}
			}).setNegativeButton(R.string.cancel, null).show();
			break;
		case DIALOG_DELETE_QUESTION:
			dialog = new AlertDialog.Builder(this).setTitle(R.string.delete_select).setPositiveButton(R.string.yes, 
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					mProgress = ProgressDialog.show(Growth.this, 
							"Please wait...", getResources().getString(R.string.deleting_select));
					// mCurItem is read when "yes" is pressed, so it deletes the row that was
					// long-clicked most recently.
					RemoveThread mRemoveItemThread = new RemoveThread(mCurItem);
					mRemoveItemThread.setDaemon(true);
					mRemoveItemThread.start();
				} 
			}).setNegativeButton(R.string.no,
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, 
						int whichButton) {
				}
			}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}	
	/**
	 * Keeps two lists: gLoadList for the workers to fill and gGrowthList for the ListView to read.
	 */
	class GrowthAdapter extends BaseAdapter {
		private List<GrowthItem> gGrowthList = new ArrayList<GrowthItem>();
		// The workers change gLoadList. notifyDataSetChanged, called on the UI thread, shows a
		// copy of it, so the list that the ListView reads changes only there.
		private List<GrowthItem> gLoadList = new ArrayList<GrowthItem>();
		private Context gContext;
		public GrowthAdapter(Context context) {
			gContext = context;
		}
		public void addItem(GrowthItem item) {
			gLoadList.add(item);
		}
		public void addFirstItem(GrowthItem item) {
			gLoadList.add(0, item);
		}
		public void removeItem(int position) {
			gLoadList.remove(position);
		}
		public void removeAll() {
			gLoadList.clear();
		}
		@Override
		public void notifyDataSetChanged() {
			// Copying, rather than sharing, means later changes by a worker to gLoadList do not
			// reach the ListView until the next notify.
			gGrowthList = new ArrayList<GrowthItem>(gLoadList);
			super.notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			return gGrowthList.size();
		}
		@Override
		public Object getItem(int position) {
			return gGrowthList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GrowthLayout gGrowthLayout;
			if(convertView == null) {
				gGrowthLayout = new GrowthLayout(gContext, (GrowthItem)this.getItem(position));
			}else {
				gGrowthLayout = (GrowthLayout)convertView;
				// Age is taken at the entry's own date, so an entry counts 95 days as 95/30 = 3
				// and is compared with month 3 of the tables.
				int	babyMonth = getMonthGap(gGrowthList.get(position).getDate());
				String avrKg = getAverageKg(babyMonth);
				String avrCm = getAverageCm(babyMonth);
				gGrowthLayout.setMonthText(babyMonth);
				gGrowthLayout.setStandKg(avrKg);
				gGrowthLayout.setStandCm(avrCm);			
				gGrowthLayout.setBabyKg(gGrowthList.get(position).getBabyKgString());
				gGrowthLayout.setBabyCm(gGrowthList.get(position).getBabyCmString());
				gGrowthLayout.setDateText(gGrowthList.get(position).getDate());
				gGrowthLayout.setKgImg(Double.parseDouble(avrKg),gGrowthList.get(position).getBabyKg());
				gGrowthLayout.setCmImg(Double.parseDouble(avrCm),gGrowthList.get(position).getBabyCm());
			}
			gGrowthLayout.mPosition = position;
			return gGrowthLayout;
		}		
	}
	/**
	 * One list row: the age label, the standard and measured weight and height, the entry date,
	 * and an up or down image for each measure.
	 */
	class GrowthLayout extends LinearLayout {
		private TextView gMonth;
		private TextView gSkg;
		private TextView gScm;
		private TextView gBkg;
		private TextView gBcm;
		private TextView gDate;
		private ImageView gKgImg;
		private ImageView gCmImg;
		public int mPosition;
		private Context mContext;
		public GrowthLayout(Context context, GrowthItem item) {
			super(context);
			mContext = context;
			LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with attachToRoot true places the row layout inside this LinearLayout, so
			// findViewById below finds its views.
			layoutInflater.inflate(R.layout.growth_item, this, true);
			gMonth = (TextView)findViewById(R.id.month);
			gSkg = (TextView)findViewById(R.id.stakg);
			gScm = (TextView)findViewById(R.id.stacm);
			gBkg = (TextView)findViewById(R.id.babykg);
			gBcm = (TextView)findViewById(R.id.babycm);
			gDate = (TextView)findViewById(R.id.babydate);
			gKgImg = (ImageView)findViewById(R.id.kgImg);
			gCmImg = (ImageView)findViewById(R.id.cmImg);
			int	babyMonth = getMonthGap(item.getDate());
			String avrKg = getAverageKg(babyMonth);
			String avrCm = getAverageCm(babyMonth);
			setMonthText(babyMonth);
			setStandKg(avrKg);
			setStandCm(avrCm);			
			setBabyKg(item.getBabyKgString());
			setBabyCm(item.getBabyCmString());
			setDateText(item.getDate());
			setKgImg(Double.parseDouble(avrKg),item.getBabyKg());
			setCmImg(Double.parseDouble(avrCm),item.getBabyCm());
		}
		public void setMonthText(int month) {
			gMonth.setText(mMonth[month]);
		}
		public void setStandKg(String skg) {
			gSkg.setText(skg+" Kg");
		}
		public void setStandCm(String scm) {
			gScm.setText(scm+" Cm");
		}
		public void setBabyKg(String bkg) {
			gBkg.setText(bkg+" Kg");
		}
		public void setBabyCm(String bcm) {
			gBcm.setText(bcm+"Cm");
		}
		public void setDateText(long date) {
			// The date text comes from DateTime.growthDate, given the entry's time in
			// milliseconds.
			gDate.setText(DateTime.growthDate(mContext, date));
		}
		public void setKgImg(double skg, double bkg) {
			// A value equal to the standard also counts as up: with a standard of 6.80 kg, 6.80
			// shows the up image and 6.79 the down one.
			if(bkg >= skg) {
				gKgImg.setImageResource(R.drawable.medical_img_up);
			}else{
				gKgImg.setImageResource(R.drawable.medical_img_down);
			}
		}
		public void setCmImg(double scm, double bcm) {
			if(bcm >= scm) {
				gCmImg.setImageResource(R.drawable.medical_img_up);
			}else{
				gCmImg.setImageResource(R.drawable.medical_img_down);
			}
		}
	}
	/**
	 * Counts whole days from the saved birthday up to time, one step at a time, and divides by 30.
	 * With 65 counted days the result is 65/30 = 2. A time before the birthday counts 0 days and
	 * gives month 0, and an empty birthday also gives 0.
	 */
	private int getMonthGap(long time) {
		SettingData mSetData = new SettingData(this);
		String date = mSetData.getBabyBirthday();
		int mRetMonth = 0;
		if(!date.equals("")){
			Calendar mToday = Calendar.getInstance();
			mToday.setTimeInMillis(time);
			Calendar birthday = Calendar.getInstance();
			// The birthday text is read as year at 0-4, month at 5-7 and day at 8-10; one is taken
			// from the month because Calendar months start at 0. The hour and minute stay those of
			// getInstance, which can shift the count by one day.
			birthday.set(Integer.parseInt(date.substring(0,4)), Integer.parseInt(date.substring(5,7))-1, Integer.parseInt(date.substring(8,10)));
			int count = 0;
			while(!birthday.after(mToday)) 
			{
				count++;
				birthday.add(Calendar.DATE, 1);
			}
			mRetMonth = count/30;
		}
		// Every standard table below has 37 entries, for months 0 to 36, so this cap keeps the
		// index in range.
		if(mRetMonth>36)mRetMonth = 36;
		return mRetMonth;
	}
	/**
	 * The tables are indexed by the month from getMonthGap and kept as text so they can be shown
	 * as they are and parsed only for the up/down compare.
	 */
	private String[] mMaleCm = {"50.8", "55.2", "59.2", "62.6", "65.3", "67.0", "69.1", "70.3", "71.9",
			"73.5", "74.5", "76.2", "77.7", "78.6", "79.4", "80.2","81.1","81.9","82.7","83.6","84.4","85.2","86.2",
			"87.1", "88.0", "88.7","89.3","90.0","90.6","91.3","92.0","92.6","93.2","93.8","94.4","95.1","95.7"};
	private String[] mMaleKg = {"3.36", "4.59", "5.90", "6.80", "7.56", "7.90", "8.50", "8.70", "9.00",
			"9.40", "9.60", "9.80", "10.30","10.53","10.76","11.00","11.23","11.46", "11.70", "11.84", "12.00", 
			"12.14", "12.39", "12.64", "12.90", "13.08", "13.26", "13.44", "13.62", "13.80", "14.00", "14.17",
			"14.33","14.50", "14.66", "14.83", "15.00"};
	private String[] mFemaleCm = {"50.0", "54.2", "58.1", "61.3", "63.8", "65.8", "67.7", "69.0", "70.6",
			"72.2", "73.6", "75.1", "76.6", "77.4", "78.2", "79.0", "80.0", "81.0", "82.0", "82.8", "83.5",
			"84.3", "85.2", "86.1", "87.0", "87.6", "88.2","88.8","89.4","90.0","90.7","91.3","91.8","92.4",
			"93.0", "93.6", "94.1"};
	private String[] mFemaleKg = {"3.26", "4.33", "5.50", "6.30", "7.10", "7.50", "8.00", "8.20", "8.46",
			"8.90", "9.28", "9.30", "9.82","10.05","10.28","10.50","10.73","10.96","11.20","11.47","11.74","12.00", 
			"12.17", "12.33", "12.50", "12.61", "12.72", "12.82", "12.93", "13.04", "13.15", "13.29", "13.43",
			"13.57","13.71", "13.85", "14.00"};
	private String getAverageKg(int month) {
		SettingData mSetData = new SettingData(this);
		String retText = "0";
		// The saved sex is compared with the first entry of R.array.baby: a match picks the male
		// table, and anything else, including an unset value, picks the female one.
		if(mSetData.getBabySex().equals(mSexTable[0]))retText = mMaleKg[month];
		else retText = mFemaleKg[month];
		return retText;
	}
	private String getAverageCm(int month) {
		SettingData mSetData = new SettingData(this);
		String retText ="0";
		if(mSetData.getBabySex().equals(mSexTable[0]))retText = mMaleCm[month];
		else retText = mFemaleCm[month];
		return retText;
	}
	/**
	 * Sends the long-clicked item to Growth_Edit; the result arrives in onActivityResult, which
	 * starts UpdateThread.
	 */
	private void editGrowth() {
		GrowthItem item = (GrowthItem)gGrowthAdapter.getItem(mCurItem);
		Intent intent = new Intent(this, Growth_Edit.class);
		intent.putExtra("item", item);
		startActivityForResult(intent, EDIT_GROWTH);
	}
	private boolean checkInputData() {
		boolean flag = false;
		// Weight is checked first, so when both fields are bad only the weight toast shows.
		if(!isNumber(gInputKg)){
			Toast.makeText(this, R.string.enter_weight, Toast.LENGTH_LONG).show();			
		}else{
			if(!isNumber(gInputCm)){
				Toast.makeText(this, R.string.enter_height, Toast.LENGTH_LONG).show();
			}else {
				flag = true;
			}
		}
		return flag;
	}
	/** Empty text, or text such as "." that is no number, counts as not entered. */
	static boolean isNumber(EditText input) {
		try {
			Double.parseDouble(input.getText().toString());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	/**
	 * mMonth is the R.array.month string array, indexed by the same 0 to 36 age that getMonthGap
	 * returns.
	 */
	private void setBabyMonth(int month) {
		mMonthText.setText(mMonth[month]);
	}
	/**
	 * Copies rows from the store opened with version 4 into the one opened with 0, unless the
	 * saved growth DB version is already 2. On an empty source it only marks version 2 and returns
	 * false. The rows are staged in a list of their own, since only the UI thread may change the
	 * list that the adapter shows.
	 */
	private boolean dbUpdateGrowth() {
		Log.e("test===","===================dbUpdateDiary============== enter ==");
		SettingData mSetData = new SettingData(this);
		// Both the early return and the normal end store the current version, so once it is saved
		// the copy does not run again.
		if(mSetData.getGrowthDBVer()!=GrowthDB.DATABASE_VERSION){		
			List<GrowthItem> mCopyList = new ArrayList<GrowthItem>();
			Log.e("test===","===================dbUpdateDiary============== start ==");
			GrowthDB mGrowthDB = new GrowthDB(Growth.this, 4);
			mGrowthDB.readOpen();
			Cursor mGrowthCursor = mGrowthDB.getAllItemsCursor();
			startManagingCursor(mGrowthCursor);
			if(mGrowthCursor.getCount() == 0) {
				mGrowthDB.close();
				mSetData.setGrowthDBVer(GrowthDB.DATABASE_VERSION);
				mSetData.saveCommit();
				return false;
			}
			// Walking from the last row back to the first inserts the rows into the new store in
			// the reverse of the source cursor's order.
			mGrowthCursor.moveToLast();
			do {
				String date = mGrowthCursor.getString(GrowthDB.DATE_COLUMN);
				Log.e("test===","===================dbUpdateDiary============== Item Date =="+date);
		        int mYear,mMonth,mDay;
				// Source dates are text with year at 0-4, month at 5-7 and day at 8-10, the same
				// layout as the birthday.
				mYear = Integer.parseInt(date.substring(0,4));
				mMonth = Integer.parseInt(date.substring(5,7));
				mDay = Integer.parseInt(date.substring(8,10));
				Log.e("test===","===================dbUpdateDiary============== Item Date =="+mYear);
				Log.e("test===","===================dbUpdateDiary============== Item Date =="+mMonth);
				Log.e("test===","===================dbUpdateDiary============== Item Date =="+mDay);
				String babyKG = mGrowthCursor.getString(GrowthDB.BABYKG_COLUMN);
				String babyCM = mGrowthCursor.getString(GrowthDB.BABYCM_COLUMN);
				Log.e("test===","===================dbUpdateDiary============== Item Date =="+babyKG);
				Log.e("test===","===================dbUpdateDiary============== Item Date =="+babyCM);
				// Source weight and height are stored as text, so they are parsed here before the
				// new item is built.
				double kg = Double.parseDouble(babyKG);
				double cm = Double.parseDouble(babyCM);
				Log.e("test===","===================dbUpdateDiary============== Item Date =="+kg);
				Log.e("test===","===================dbUpdateDiary============== Item Date =="+cm);
				Time time = new Time();
			    // Time takes second, minute, hour, day, month and year; the month is zero-based,
			    // hence the minus one. The entry is stamped at local midnight of that day.
			    time.set(0,0,0, mDay, mMonth-1, mYear);
			    long value = time.toMillis(true);
			    GrowthItem mItem = new GrowthItem(kg,cm,value);
			    mCopyList.add(mItem);
			} while(mGrowthCursor.moveToPrevious());
			mGrowthDB.close();
			Log.e("test===","===================dbUpdateDiary============== Copy ==");
			int totalCount = mCopyList.size();
			Log.e("test===","===================dbUpdateDiary============== Copy Total =="+totalCount);
			if(totalCount==0)return true; 	
			// The copied rows go to the store opened with 0, the one that loadGrowth and the
			// worker threads use.
			GrowthDB mNewGrowthDB = new GrowthDB(Growth.this, 0);
			mNewGrowthDB.writeOpen();
			for(int i=0;i<totalCount;i++){
				GrowthItem mNewItem = mCopyList.get(i);
				mNewGrowthDB.insertItem(mNewItem);			
			}
			mNewGrowthDB.close();			
		}
		mSetData.setGrowthDBVer(GrowthDB.DATABASE_VERSION);
		mSetData.saveCommit();
		return true;
	}
}
