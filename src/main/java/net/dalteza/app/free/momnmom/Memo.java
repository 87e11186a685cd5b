/*
 * Runs a memo screen where the user logs entries in five categories on a today list and rolls
 * their counts into daily records, both kept in two local databases. Each database change runs on
 * a daemon worker thread. The thread writes, reloads the lists and counters through loadDailyDB
 * and then loadTodayDB, and posts a message to mHandler. On the UI thread, mHandler publishes the
 * loaded data into the adapters, refreshes the count and elapsed-time texts, redraws the tab and
 * dismisses the load dialog. The adapters keep a load-side copy that workers fill and a shown copy
 * that only notifyDataSetChanged replaces. On start, LoadThread first migrates rows from an older
 * database layout, and the edit screen and long-press menus route their work back through the same
 * threads.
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
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state lives on the activity, and the inner adapter and thread classes reach its fields
 * directly, so the worker threads and the UI thread share the counters, times and adapter load
 * lists.
 */
public class Memo extends Activity {
	private ListView mTodayList;
	private ListView mDailyList;
	private EditText mInputText;

	private static final String SAVE_ITEM_INDEX = "itemIndex";
	private static final String SAVE_TAB_INDEX = "tabIndex";

	/**
	 * Per-category counts of today entries newer than the latest daily record; updateItemCnt maps
	 * indices 0 to 4 to food, she, oo, sleep and drug in that order.
	 */
	private int mFoodItemCnt, mSheItemCnt, mOOItemCnt, mSleepItemCnt,
			mDrugItemCnt;
	private TextView mFoodCntText, mSheCntText, mOOCntText, mSleepCntText,
			mDrugCntText;
	/**
	 * Millisecond timestamp of each category's latest entry that is not in the future, or 0 when
	 * there is none; convertTime turns 0 into the zero-minute text.
	 */
	private long mFoodItemTime, mSheItemTime, mOOItemTime, mSleepItemTime,
			mDrugItemTime;
	private TextView mFoodTimeText, mSheTimeText, mOOTimeText, mSleepTimeText,
			mDrugTimeText;
	private ProgressDialog mProgress;

	private ImageButton mFoodBtn, mSheBtn, mOOBtn, mSleepBtn, mDrugBtn;
	private ImageButton mItemBtn;
	private ImageButton mTodayBtn, mDailyBtn;
	private ImageView mNoListImg;

	private TodayMainAdapter mTodayMainAdapter;
	private DailyAdapter mDailyAdapter;
	/**
	 * Category chosen by the five buttons, 0 to 4; it sets the category of a new entry and the
	 * background of the input.
	 */
	private int mItemIndex;

	/**
	 * Flat list position of the last long-pressed row, read later by the menu actions and by
	 * RemoveThread.
	 */
	private int mSelItem;
	/**
	 * 0 selects the today tab and 1 the daily tab; it decides what the add button inserts and
	 * which table a delete touches.
	 */
	private int mListMode = 0;

	/**
	 * Date of the newest daily record, set by loadDailyDB; loadTodayDB counts only entries after
	 * it, so loadDailyDB has to run first whenever both run.
	 */
	private long mDailyTime = 0;

	private static final int DIALOG_LOAD = 0;
	private static final int DIALOG_DELETE_QUESTION = 1;
	private static final int DIALOG_TODAY_LIST_MENU = 2;
	private static final int DIALOG_DAILY_LIST_MENU = 3;

	/**
	 * Message codes for mHandler: MSG_TODAY_LIST refreshes the today side and clears the input,
	 * while MSG_LOAD refreshes both lists.
	 */
	private static final int MSG_LOAD = 0;
	private static final int MSG_TODAY_LIST = 1;

	/**
	 * Request code for the edit screen, matched again in onActivityResult.
	 */
	private static final int MOD_TODAY_ITEM = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.memo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mFoodCntText = (TextView) findViewById(R.id.memo_food_cnt_text);
		mSheCntText = (TextView) findViewById(R.id.memo_she_cnt_text);
		mOOCntText = (TextView) findViewById(R.id.memo_oo_cnt_text);
		mSleepCntText = (TextView) findViewById(R.id.memo_sleep_cnt_text);
		mDrugCntText = (TextView) findViewById(R.id.memo_drug_cnt_text);

		mFoodTimeText = (TextView) findViewById(R.id.memo_food_time_text);
		mSheTimeText = (TextView) findViewById(R.id.memo_she_time_text);
		mOOTimeText = (TextView) findViewById(R.id.memo_oo_time_text);
		mSleepTimeText = (TextView) findViewById(R.id.memo_sleep_time_text);
		mDrugTimeText = (TextView) findViewById(R.id.memo_drug_time_text);

		mFoodBtn = (ImageButton) findViewById(R.id.memo_food_btn);
		mSheBtn = (ImageButton) findViewById(R.id.memo_she_btn);
		mOOBtn = (ImageButton) findViewById(R.id.memo_oo_btn);
		mSleepBtn = (ImageButton) findViewById(R.id.memo_sleep_btn);
		mDrugBtn = (ImageButton) findViewById(R.id.memo_drug_btn);

		mItemBtn = (ImageButton) findViewById(R.id.memo_add_item_btn);

		mTodayBtn = (ImageButton) findViewById(R.id.memo_today_btn);
		mDailyBtn = (ImageButton) findViewById(R.id.memo_daily_btn);

		mFoodBtn.setOnClickListener(mImgBtnClick);
		mSheBtn.setOnClickListener(mImgBtnClick);
		mOOBtn.setOnClickListener(mImgBtnClick);
		mSleepBtn.setOnClickListener(mImgBtnClick);
		mDrugBtn.setOnClickListener(mImgBtnClick);

		mItemBtn.setOnClickListener(mImgBtnClick);

		mTodayBtn.setOnClickListener(mImgBtnClick);
		mDailyBtn.setOnClickListener(mImgBtnClick);

		findViewById(R.id.memo_help_btn).setOnClickListener(mImgBtnClick);

		mNoListImg = (ImageView) findViewById(R.id.memo_no_list_img);

		mInputText = (EditText) findViewById(R.id.memo_edit_text);
		mTodayList = (ListView) findViewById(R.id.memo_today_list);
		mDailyList = (ListView) findViewById(R.id.memo_daily_list);

		// A fresh start uses the food category and the today tab; a restored one reads the values
		// that onSaveInstanceState wrote.
		if (savedInstanceState == null) {
			mItemIndex = 0;
			mListMode = 0;
		} else {
			mItemIndex = savedInstanceState.getInt(SAVE_ITEM_INDEX);
			mListMode = savedInstanceState.getInt(SAVE_TAB_INDEX);
		}

		// Runs after the views are found, since it changes the selected button and the input
		// background.
		drawSetItem(mItemIndex);

		mTodayMainAdapter = new TodayMainAdapter(this);
		mDailyAdapter = new DailyAdapter(this);

		mTodayList.setOnItemLongClickListener(mListClick);
		mDailyList.setOnItemLongClickListener(mListClick);

		// Only the daily list gets its adapter here; the today list receives mTodayMainAdapter
		// from mHandler once the first load has filled it.
		mDailyList.setAdapter(mDailyAdapter);

		// The dialog stays up until mHandler dismisses it after LoadThread posts MSG_LOAD; the
		// daemon flag lets the process end without waiting on the thread.
		showDialog(DIALOG_LOAD);

		LoadThread mLoadThread = new LoadThread();
		mLoadThread.setDaemon(true);
		mLoadThread.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a confirmed edit is written back; UpdateThread finds the row by the returned item's
		// mDBIndex, so the edit screen has to send the item back with that index kept.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case MOD_TODAY_ITEM:
				Memo_TodayItem item = data.getParcelableExtra("item");

				showDialog(DIALOG_LOAD);
				UpdateThread mUpdatethread = new UpdateThread(item);
				mUpdatethread.setDaemon(true);
				mUpdatethread.start();
				break;
			default:

			}
		}
	}

	/**
	 * Keeps the chosen category and tab across recreation so onCreate can restore them.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(SAVE_ITEM_INDEX, mItemIndex);
		outState.putInt(SAVE_TAB_INDEX, mListMode);
	}

	/**
	 * Replaces the daily adapter's load list with every daily row and records the newest record
	 * date in mDailyTime. It returns false when the table is empty, leaving mDailyTime at 0 so
	 * that every today entry gets counted.
	 */
	private boolean loadDailyDB() {
		boolean result = true;

		mDailyTime = 0;

		// Clears only the load list; what the ListView shows changes when mHandler calls
		// notifyDataSetChanged.
		mDailyAdapter.removeAll();

		Memo_Daily_DB mDailyDB = new Memo_Daily_DB(Memo.this, 0);
		mDailyDB.readOpen();
		Cursor mCursor;
		mCursor = mDailyDB.getTimeCursor();
		// The cursor is closed once it is read, so the activity keeps none from earlier loads.
		startManagingCursor(mCursor);

		int mTotalItem = mCursor.getCount();

		if (mTotalItem == 0) {
			stopManagingCursor(mCursor);
			mCursor.close();
			mDailyDB.close();
			result = false;
		} else {
			mCursor.moveToFirst();
			do {
				// columns: key, food, she, oo, sleep, drug, date
				Memo_DailyItem mItem = new Memo_DailyItem(
						mCursor.getInt(Memo_Daily_DB.FOOD_COLUMN),
						mCursor.getInt(Memo_Daily_DB.SHE_COLUMN),
						mCursor.getInt(Memo_Daily_DB.OO_COLUMN),
						mCursor.getInt(Memo_Daily_DB.SLEEP_COLUMN),
						mCursor.getInt(Memo_Daily_DB.DRUG_COLUMN),
						mCursor.getLong(Memo_Daily_DB.DATE_COLUMN));
				mItem.mDBIndex = mCursor.getLong(Memo_Daily_DB.ID_COLUMN);
				mDailyAdapter.addItem(mItem);

				// Example: records stamped 100 and 300 leave mDailyTime at 300 whatever order the
				// cursor returns them in.
				if (mItem.getDate() > mDailyTime) {
					mDailyTime = mItem.getDate();
				}
			} while (mCursor.moveToNext());

			stopManagingCursor(mCursor);
			mCursor.close();
			mDailyDB.close();

		}
		return result;
	}

	/**
	 * Rebuilds the today sections, counters and latest times from the today table. Consecutive
	 * rows whose day text from DateTime.memoTodayDate matches go into one TodaySubAdapter, and a
	 * change of day closes the current section under the previous day's text and opens a new one.
	 * Example: rows on days A, A, B give section A with two entries, then section B with one. Rows
	 * of one day must be adjacent in cursor order, since a repeated key replaces the earlier
	 * section in the map while the header list gains a second entry.
	 */
	private boolean loadTodayDB() {
		boolean result = true;

		// Counters and times are reset first because the loop below only ever adds to them.
		resetItemCnt();
		resetItemTime();

		mTodayMainAdapter.removeAll();

		Memo_Today_DB mTodayDB = new Memo_Today_DB(Memo.this, 0);
		mTodayDB.readOpen();
		Cursor mCursor;
		mCursor = mTodayDB.getTimeCursor();
		// The cursor is closed once it is read, so the activity keeps none from earlier loads.
		startManagingCursor(mCursor);

		int mTotalItem = mCursor.getCount();

		if (mTotalItem == 0) {
			stopManagingCursor(mCursor);
			mCursor.close();
			mTodayDB.close();
			result = false;
		} else {
			mCursor.moveToFirst();

			// columns: key, item, content, date
			String prevDate = DateTime.memoTodayDate(Memo.this,
					mCursor.getLong(Memo_Today_DB.DATE_COLUMN));
			TodaySubAdapter mTodaySubAdapter = new TodaySubAdapter(this);

			do {
				Memo_TodayItem mItem = new Memo_TodayItem(
						mCursor.getInt(Memo_Today_DB.ITEM_COLUMN),
						mCursor.getString(Memo_Today_DB.CONTENT_COLUMN),
						mCursor.getLong(Memo_Today_DB.DATE_COLUMN));
				mItem.mDBIndex = mCursor.getLong(Memo_Today_DB.ID_COLUMN);

				long todaySetTime = mCursor.getLong(Memo_Today_DB.DATE_COLUMN);
				String date = DateTime.memoTodayDate(Memo.this, todaySetTime);

				if (prevDate.equals(date)) {
					mTodaySubAdapter.addItem(mItem);
				} else {
					mTodayMainAdapter.addSection(prevDate, mTodaySubAdapter);
					mTodaySubAdapter = new TodaySubAdapter(this);
					mTodaySubAdapter.addItem(mItem);
				}

				// Only entries after the newest daily record are counted. Once a daily record is
				// saved at time T, entries at or before T drop out of the counts, while the
				// latest-time texts still consider every row.
				if (todaySetTime > mDailyTime) {
					updateItemCnt(mItem.getItem());
				}
				updateItemTime(mItem.getItem(), mItem.getDate());
				prevDate = date;
			} while (mCursor.moveToNext());

			// The loop never closes the last group, so it is added here.
			mTodayMainAdapter.addSection(prevDate, mTodaySubAdapter);
			stopManagingCursor(mCursor);
			mCursor.close();
			mTodayDB.close();
		}
		return result;
	}

	/**
	 * Each dialog is built once per id and then cached by the activity, so later
	 * showDialog(DIALOG_LOAD) calls reuse the same ProgressDialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case DIALOG_LOAD:
			this.mProgress = new ProgressDialog(this);
			this.mProgress.setTitle("Please wait...");
			this.mProgress.setMessage(getResources().getString(R.string.load));
			dialog = this.mProgress;
			break;
		case DIALOG_DELETE_QUESTION:
			dialog = new AlertDialog.Builder(Memo.this)
					.setTitle(R.string.delete_select)
					.setPositiveButton(R.string.yes,
							new DialogInterface.OnClickListener() {
								// Deletes the row at mSelItem in whichever list mListMode names.
								public void onClick(DialogInterface dialog,
										int whichButton) {
									deleteItem();
								}
							})
					.setNegativeButton(R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();
			break;
		case DIALOG_TODAY_LIST_MENU:
			dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.list_menu_title)
					.setItems(R.array.list_menu,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Index 0 edits the entry and 1 asks before deleting; the
									// order follows R.array.list_menu.
									switch (which) {
									case 0:
										modifyTodayItem();
										break;
									case 1:
										showDialog(DIALOG_DELETE_QUESTION);
										break;
									}
								}
							}).setNegativeButton(R.string.cancel, null).show();
			break;
		case DIALOG_DAILY_LIST_MENU:
			dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.list_menu_title)
					.setItems(R.array.list_daily_menu,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// The daily menu offers only the delete action, at index 0.
									switch (which) {
									case 0:
										showDialog(DIALOG_DELETE_QUESTION);
										break;
									}
								}
							}).setNegativeButton(R.string.cancel, null).show();

			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * Runs the delete on a worker with the position captured now, so a later long-press cannot
	 * change which row this thread removes.
	 */
	private void deleteItem() {
		showDialog(DIALOG_LOAD);

		RemoveThread mRemoveItemThread = new RemoveThread(mSelItem);
		mRemoveItemThread.setDaemon(true);
		mRemoveItemThread.start();
	}

	/**
	 * mSelItem is the flat list position, which TodayMainAdapter.getItem maps back to the entry;
	 * the edited entry comes back in onActivityResult under MOD_TODAY_ITEM.
	 */
	private void modifyTodayItem() {
		Memo_TodayItem item = (Memo_TodayItem) mTodayMainAdapter
				.getItem(mSelItem);
		Intent intent = new Intent(Memo.this, Memo_ModifyToday.class);
		intent.putExtra("item", item);
		startActivityForResult(intent, MOD_TODAY_ITEM);
	}

	/**
	 * Builds the entry from the selected category, the typed text and the current time; the input
	 * is cleared only after the insert, by MSG_TODAY_LIST.
	 */
	private void addTodayItem() {
		showDialog(DIALOG_LOAD);
		Memo_TodayItem item = new Memo_TodayItem(mItemIndex, mInputText
				.getText().toString(), System.currentTimeMillis());
		AddTodayItemThread mAddItemThread = new AddTodayItemThread(item);
		mAddItemThread.setDaemon(true);
		mAddItemThread.start();
	}

	/**
	 * Snapshots the five current counts into one daily record stamped now. After the insert,
	 * loadDailyDB moves mDailyTime to that stamp, so the reload in the same thread drops every
	 * entry made before it and the counts start again.
	 */
	private void addDailyItem() {
		showDialog(DIALOG_LOAD);
		Memo_DailyItem item = new Memo_DailyItem(mFoodItemCnt, mSheItemCnt,
				mOOItemCnt, mSleepItemCnt, mDrugItemCnt, System
						.currentTimeMillis());
		AddDailyItemThread mAddItemThread = new AddDailyItemThread(item);
		mAddItemThread.setDaemon(true);
		mAddItemThread.start();
	}

	private void resetItemCnt() {
		mFoodItemCnt = 0;
		mSheItemCnt = 0;
		mOOItemCnt = 0;
		mSleepItemCnt = 0;
		mDrugItemCnt = 0;
	}

	/**
	 * Categories outside 0 to 4 are ignored.
	 */
	private void updateItemCnt(int item) {
		switch (item) {
		case 0:
			mFoodItemCnt++;
			break;
		case 1:
			mSheItemCnt++;
			break;
		case 2:
			mOOItemCnt++;
			break;
		case 3:
			mSleepItemCnt++;
			break;
		case 4:
			mDrugItemCnt++;
			break;
		}
	}

	private void setTextItemCnt() {
		mFoodCntText.setText(String.valueOf(mFoodItemCnt));
		mSheCntText.setText(String.valueOf(mSheItemCnt));
		mOOCntText.setText(String.valueOf(mOOItemCnt));
		mSleepCntText.setText(String.valueOf(mSleepItemCnt));
		mDrugCntText.setText(String.valueOf(mDrugItemCnt));
	}

	private void resetItemTime() {
		mFoodItemTime = 0;
		mSheItemTime = 0;
		mOOItemTime = 0;
		mSleepItemTime = 0;
		mDrugItemTime = 0;
	}

	/**
	 * Keeps the largest timestamp per category and skips any that lies in the future, so an
	 * elapsed time never comes out negative.
	 */
	private void updateItemTime(int item, long settime) {
		if (settime <= System.currentTimeMillis()) {
			switch (item) {
			case 0:
				if (settime > mFoodItemTime) {
					mFoodItemTime = settime;
				}
				break;
			case 1:
				if (settime > mSheItemTime) {
					mSheItemTime = settime;
				}
				break;
			case 2:
				if (settime > mOOItemTime) {
					mOOItemTime = settime;
				}
				break;
			case 3:
				if (settime > mSleepItemTime) {
					mSleepItemTime = settime;
				}
				break;
			case 4:
				if (settime > mDrugItemTime) {
					mDrugItemTime = settime;
				}
				break;
			}
		}
	}

	/**
	 * Formats the time since a timestamp in the largest whole unit, rounded down. gapTime is in
	 * minutes: 1440 or more gives days, 60 or more gives hours, and anything less gives minutes.
	 * Example: 90 minutes ago gives 1 with the times string, and 1500 minutes ago gives 1 day. A
	 * timestamp of 0 means there is no entry and keeps the zero-minute text.
	 */
	private String convertTime(long time) {
		String retText = "0 " + getResources().getString(R.string.min);

		if (time != 0) {
			long curTime = System.currentTimeMillis();
			long gapTime = (curTime - time) / 1000 / 60;

			if ((gapTime / 60 / 24) > 0) {
				// day text
				long temp = gapTime / 60 / 24;
				retText = temp + " "	+ getResources().getString(R.string.days);
			} else if ((gapTime / 60) > 0) {
				// hour text
				long temp = gapTime / 60;
				retText = temp + " "
						+ getResources().getString(R.string.times);
			} else {
				// minute text
				retText = gapTime + " " + getResources().getString(R.string.min);
			}
		}
		return retText;
	}

	private void setTextItemTime() {
		mFoodTimeText.setText(convertTime(mFoodItemTime));
		mSheTimeText.setText(convertTime(mSheItemTime));
		mOOTimeText.setText(convertTime(mOOItemTime));
		mSleepTimeText.setText(convertTime(mSleepItemTime));
		mDrugTimeText.setText(convertTime(mDrugItemTime));
	}

	private void clearItemBtnSelected() {
		mFoodBtn.setSelected(false);
		mSheBtn.setSelected(false);
		mOOBtn.setSelected(false);
		mSleepBtn.setSelected(false);
		mDrugBtn.setSelected(false);
	}

	private void clearTabBtnSelected() {
		mTodayBtn.setSelected(false);
		mDailyBtn.setSelected(false);
	}

	/**
	 * Clears all five buttons and then selects one, so exactly one shows as selected for index 0
	 * to 4, and its comment drawable becomes the input background; any other index leaves none
	 * selected.
	 */
	private void drawSetItem(int index) {
		clearItemBtnSelected();

		switch (index) {
		case 0:
			mFoodBtn.setSelected(true);
			mInputText.setBackgroundResource(R.drawable.memo_comment_01);
			break;
		case 1:
			mSheBtn.setSelected(true);
			mInputText.setBackgroundResource(R.drawable.memo_comment_02);
			break;
		case 2:
			mOOBtn.setSelected(true);
			mInputText.setBackgroundResource(R.drawable.memo_comment_03);
			break;
		case 3:
			mSleepBtn.setSelected(true);
			mInputText.setBackgroundResource(R.drawable.memo_comment_04);
			break;
		case 4:
			mDrugBtn.setSelected(true);
			mInputText.setBackgroundResource(R.drawable.memo_comment_05);
			break;
		}
	}

	/**
	 * Tab 0 shows the today list with the input, and tab 1 shows the daily list without it. Either
	 * tab shows its empty image instead when its adapter has no rows, and the add button switches
	 * its drawable. The counts read here come from the shown copies, so this must run after
	 * notifyDataSetChanged, as mHandler does.
	 */
	private void drawTabBtn(int index) {
		clearTabBtnSelected();

		switch (index) {
		case 0:
			mTodayBtn.setSelected(true);
			mItemBtn.setBackgroundResource(R.drawable.memo_add_item_btn_selector);

			if (mTodayMainAdapter.getCount() == 0) {
				mNoListImg.setImageResource(R.drawable.memo_no_img_01);
				mNoListImg.setVisibility(View.VISIBLE);
				mTodayList.setVisibility(View.INVISIBLE);
				mDailyList.setVisibility(View.INVISIBLE);
				
			}else{
				mNoListImg.setVisibility(View.INVISIBLE);
				mTodayList.setVisibility(View.VISIBLE);
				mDailyList.setVisibility(View.INVISIBLE);
			}
			mInputText.setVisibility(View.VISIBLE);
			break;
		case 1:
			mDailyBtn.setSelected(true);
			mItemBtn.setBackgroundResource(R.drawable.memo_total_item_btn_selector);
			
			if (mDailyAdapter.getCount() == 0) {
				mNoListImg.setImageResource(R.drawable.memo_no_img_02);
				mNoListImg.setVisibility(View.VISIBLE);
				mTodayList.setVisibility(View.INVISIBLE);
				mDailyList.setVisibility(View.INVISIBLE);
				
			}else{
				mNoListImg.setVisibility(View.INVISIBLE);
				mTodayList.setVisibility(View.INVISIBLE);
				mDailyList.setVisibility(View.VISIBLE);
			}
			mInputText.setVisibility(View.INVISIBLE);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Moves today entries from the older database layout into the current one once, guided by the
	 * version stored in SettingData. Rows are read from last to first, converted to millisecond
	 * dates, staged in a TodaySubAdapter and then inserted into the current table in that order.
	 * The stored version is updated both when the old table is empty and after the copy, so later
	 * starts skip this work; it returns false only in the empty case.
	 */
	private boolean dbUpdateToday() {
		Log.e("test===",
				"===================dbUpdateDiary============== enter ==");
		SettingData mSetData = new SettingData(this);

		if (mSetData.getTodayDBVer() != Memo_Today_DB.DATABASE_VERSION) {
			TodaySubAdapter mTodaySubAdapter = new TodaySubAdapter(this);
			Log.e(
					"test===",
					"===================dbUpdateDiary============== start ==");
			Memo_Today_DB mTodayDB = new Memo_Today_DB(Memo.this, 4);
			mTodayDB.readOpen();
			Cursor mTodayCursor = mTodayDB.getOldItemsCursor();
			startManagingCursor(mTodayCursor);

			if (mTodayCursor.getCount() == 0) {
				mTodayDB.close();
				mSetData.setTodayDBVer(Memo_Today_DB.DATABASE_VERSION);
				mSetData.saveCommit();
				return false;
			} else {
				mTodayCursor.moveToLast();

				// old rows keep date and time as text; convert them to millis
				do {
					String date = mTodayCursor
							.getString(Memo_Today_DB.DATE_COLUMN);
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ date);
					// Date text is read by fixed positions: the year from characters 0 to 3, the
					// month from 5 to 6 and the day from 8 to 9; a shorter or non-numeric text
					// throws.
					int mYear = Integer.parseInt(date.substring(0, 4));
					int mMonth = Integer.parseInt(date.substring(5, 7));
					int mDay = Integer.parseInt(date.substring(8, 10));

					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ mYear);
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ mMonth);
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ mDay);

					String timeText = mTodayCursor
							.getString(Memo_Today_DB.TIME_COLUMN);
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ timeText);

					// Time text holds a two-character marker, then the hour at characters 3 to 4
					// and the minute at 6 to 7.
					int mHour = Integer.parseInt(timeText.substring(3, 5));
					int mMin = Integer.parseInt(timeText.substring(6, 8));

					// Twelve o'clock counts as hour 0, and the afternoon marker adds 12, so 오후 03
					// becomes 15, 오후 12 stays 12 and 오전 12 becomes 0.
					mHour = mHour % 12;
					if (timeText.substring(0, 2).equals("오후")) {
						mHour = mHour + 12;
					}
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ timeText.substring(0, 2));
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ timeText.substring(3, 5));
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ timeText.substring(6, 8));
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ mHour);
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ mMin);

					Time time = new Time();
					// Time.set takes second, minute, hour, day, zero-based month and year, hence
					// mMonth - 1; toMillis(true) ignores the daylight-saving flag.
					time.set(0, mMin, mHour, mDay, mMonth - 1, mYear);
					long value = time.toMillis(true);

					Memo_TodayItem mItem = new Memo_TodayItem(
							mTodayCursor.getInt(Memo_Today_DB.ITEM_COLUMN),
							mTodayCursor.getString(Memo_Today_DB.CONTENT_COLUMN),
							value);

					mTodaySubAdapter.addItem(mItem);
				} while (mTodayCursor.moveToPrevious());

				mTodayDB.close();

				// Copy Start
				Log
						.e(
								"test===",
								"===================dbUpdateDiary============== Copy ==");
				int totalCount = mTodaySubAdapter.getCount();
				Log
						.e(
								"test===",
								"===================dbUpdateDiary============== Copy Total =="
										+ totalCount);

				if (totalCount == 0) {
					return true;
				}

				Memo_Today_DB mNewTodayDB = new Memo_Today_DB(Memo.this, 0);
				mNewTodayDB.writeOpen();

				for (int i = 0; i < totalCount; i++) {
					Memo_TodayItem mNewItem = (Memo_TodayItem) mTodaySubAdapter
							.getItem(i);
					mNewTodayDB.insertItem(mNewItem);
				}
				mNewTodayDB.close();
				// Copy End
			}
		}
		mSetData.setTodayDBVer(Memo_Today_DB.DATABASE_VERSION);
		mSetData.saveCommit();

		return true;
	}

	/**
	 * Same one-time migration for daily records. Old rows hold only a day, so each date becomes
	 * local midnight of that day.
	 */
	private boolean dbUpdateDaily() {
		Log.e("test===",
				"===================dbUpdateDiary============== enter ==");
		SettingData mSetData = new SettingData(this);

		if (mSetData.getDailyDBVer() != Memo_Daily_DB.DATABASE_VERSION) {
			// Converted rows are staged in a list of their own, since only the UI thread may change
			// the list that mDailyAdapter shows.
			List<Memo_DailyItem> mCopyList = new ArrayList<Memo_DailyItem>();
			Log
					.e(
							"test===",
							"===================dbUpdateDiary============== start ==");
			Memo_Daily_DB mDailyDB = new Memo_Daily_DB(Memo.this, 4);
			mDailyDB.readOpen();
			Cursor mDailyCursor = mDailyDB.getAllItemsCursor();
			startManagingCursor(mDailyCursor);

			if (mDailyCursor.getCount() == 0) {
				mDailyDB.close();
				mSetData.setDailyDBVer(Memo_Daily_DB.DATABASE_VERSION);
				mSetData.saveCommit();
				return false;
			} else {
				mDailyCursor.moveToLast();

				// old rows keep the date as text; convert it to millis
				do {
					String date = mDailyCursor
							.getString(Memo_Daily_DB.DATE_COLUMN);
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ date);
					int mYear = Integer.parseInt(date.substring(0, 4));
					int mMonth = Integer.parseInt(date.substring(5, 7));
					int mDay = Integer.parseInt(date.substring(8, 10));

					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ mYear);
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ mMonth);
					Log
							.e(
									"test===",
									"===================dbUpdateDiary============== Item Date =="
											+ mDay);

					Time time = new Time();
					// Hour and minute are 0, so each record lands at the start of its day.
					time.set(0, 0, 0, mDay, mMonth - 1, mYear);
					long value = time.toMillis(true);

					Memo_DailyItem mItem = new Memo_DailyItem(
							mDailyCursor.getInt(Memo_Daily_DB.FOOD_COLUMN),
							mDailyCursor.getInt(Memo_Daily_DB.SHE_COLUMN),
							mDailyCursor.getInt(Memo_Daily_DB.OO_COLUMN),
							mDailyCursor.getInt(Memo_Daily_DB.SLEEP_COLUMN),
							mDailyCursor.getInt(Memo_Daily_DB.DRUG_COLUMN), value);

					mCopyList.add(mItem);
				} while (mDailyCursor.moveToPrevious());

				mDailyDB.close();

				// Copy
				Log
						.e(
								"test===",
								"===================dbUpdateDiary============== Copy ==");
				int totalCount = mCopyList.size();
				Log
						.e(
								"test===",
								"===================dbUpdateDiary============== Copy Total =="
										+ totalCount);

				if (totalCount == 0) {
					return true;
				}

				Memo_Daily_DB mNewDailyDB = new Memo_Daily_DB(Memo.this, 0);
				mNewDailyDB.writeOpen();
				for (int i = 0; i < totalCount; i++) {
					Memo_DailyItem mNewItem = mCopyList.get(i);
					mNewDailyDB.insertItem(mNewItem);
				}
				mNewDailyDB.close();
			}
		}
		mSetData.setDailyDBVer(Memo_Daily_DB.DATABASE_VERSION);
		mSetData.saveCommit();

		return true;
	}

	/**
	 * Serves daily records to mDailyList, one row per record in load order.
	 */
	class DailyAdapter extends BaseAdapter {
		private Context mContext;
		private List<Memo_DailyItem> mList = new ArrayList<Memo_DailyItem>();
		// The workers change mLoadList. notifyDataSetChanged, called on the UI thread, shows a
		// copy of it, so the list that the ListView reads changes only there.
		private List<Memo_DailyItem> mLoadList = new ArrayList<Memo_DailyItem>();

		public DailyAdapter(Context context) {
			mContext = context;
		}

		public void addItem(Memo_DailyItem item) {
			mLoadList.add(item);
		}

		public void addFirstItem(Memo_DailyItem item) {
			mLoadList.add(0, item);
		}

		public void removeItem(int position) {
			mLoadList.remove(position);
		}

		public void removeAll() {
			mLoadList.clear();
		}

		@Override
		public void notifyDataSetChanged() {
			// Copies the load list rather than sharing it, so later worker changes stay hidden
			// until the next call.
			mList = new ArrayList<Memo_DailyItem>(mLoadList);
			super.notifyDataSetChanged();
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A recycled row gets all six fields rewritten, so it never shows the record it held
		 * before; a new row is filled by its constructor and then again here.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			DailyLayout mDailyLayout;

			if (convertView == null) {
				mDailyLayout = new DailyLayout(mContext,
						(Memo_DailyItem) getItem(position));
			} else {
				mDailyLayout = (DailyLayout) convertView;
			}
			mDailyLayout.setFoodText(mList.get(position).getFood());
			mDailyLayout.setSheText(mList.get(position).getShe());
			mDailyLayout.setOOText(mList.get(position).getOO());
			mDailyLayout.setSleepText(mList.get(position).getSleep());
			mDailyLayout.setDrugText(mList.get(position).getDrug());
			mDailyLayout.setDate(mList.get(position).getDate());
			mDailyLayout.mPosition = position;
			return mDailyLayout;
		}
	}

	/**
	 * One daily row, showing five counts and the record date formatted by DateTime.memoDailyDate.
	 */
	class DailyLayout extends RelativeLayout {
		private TextView mFoodText;
		private TextView mSheText;
		private TextView mOOText;
		private TextView mSleepText;
		private TextView mDrugText;
		private TextView mDate;
		public int mPosition;

		public DailyLayout(Context context, Memo_DailyItem item) {
			super(context);

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.daily_list_item, this, true);

			mFoodText = (TextView) findViewById(R.id.daily_list_item_food_text);
			mFoodText.setText(String.valueOf(item.getFood()));
			mSheText = (TextView) findViewById(R.id.daily_list_item_she_text);
			mSheText.setText(String.valueOf(item.getShe()));
			mOOText = (TextView) findViewById(R.id.daily_list_item_oo_text);
			mOOText.setText(String.valueOf(item.getOO()));
			mSleepText = (TextView) findViewById(R.id.daily_list_item_sleep_text);
			mSleepText.setText(String.valueOf(item.getSleep()));
			mDrugText = (TextView) findViewById(R.id.daily_list_item_drug_text);
			mDrugText.setText(String.valueOf(item.getDrug()));
			mDate = (TextView) findViewById(R.id.daily_list_item_date_text);
			setDate(item.getDate());
		}

		public void setFoodText(int count) {
			mFoodText.setText(String.valueOf(count));
		}

		public void setSheText(int count) {
			mSheText.setText(String.valueOf(count));
		}

		public void setOOText(int count) {
			mOOText.setText(String.valueOf(count));
		}

		public void setSleepText(int count) {
			mSleepText.setText(String.valueOf(count));
		}

		public void setDrugText(int count) {
			mDrugText.setText(String.valueOf(count));
		}

		public void setDate(long date) {
			mDate.setText(DateTime.memoDailyDate(Memo.this, date));
		}
	}

	/**
	 * Flattens the day sections into one list. Each section is a header row followed by its
	 * entries, so a section of n entries takes n + 1 positions.
	 */
	public class TodayMainAdapter extends BaseAdapter {
		public static final int TYPE_SECTION_HEADER = 0;

		/**
		 * Shown sections in insertion order, which keeps them aligned by index with the headers
		 * adapter.
		 */
		public final Map<String, TodaySubAdapter> sections = new LinkedHashMap<String, TodaySubAdapter>();
		public final ArrayAdapter<String> headers;
		// The workers change the two load fields. notifyDataSetChanged, called on the UI thread,
		// copies them into headers and sections, which the ListView reads.
		private final List<String> mLoadHeaders = new ArrayList<String>();
		private final Map<String, TodaySubAdapter> mLoadSections = new LinkedHashMap<String, TodaySubAdapter>();

		public TodayMainAdapter(Context context) {
			headers = new ArrayAdapter<String>(context,
					R.layout.today_list_header);
		}

		public void addSection(String section, TodaySubAdapter adapter) {
			mLoadHeaders.add(section);
			mLoadSections.put(section, adapter);
		}

		public void removeAll() {
			mLoadHeaders.clear();
			mLoadSections.clear();
		}

		@Override
		public void notifyDataSetChanged() {
			headers.clear();
			headers.addAll(mLoadHeaders);
			sections.clear();
			sections.putAll(mLoadSections);
			super.notifyDataSetChanged();
		}

		/**
		 * Walks the sections, subtracting each section's size until the position falls inside one.
		 * Example: with section A of 2 entries and section B of 3, position 0 is header A, 1 and 2
		 * are A's entries, 3 reduces to 0 and gives header B, and 4 gives B's first entry. A
		 * header position returns the day text rather than an entry, and a position past the end
		 * returns null.
		 */
		public Object getItem(int position) {
			Object section = null;
			Iterator<String> iterator = sections.keySet().iterator();

			while (iterator.hasNext()) {
				section = iterator.next();
				TodaySubAdapter adapter = sections.get(section);
				int size = adapter.getCount() + 1;

				if (position == 0) {
					return section;
				}

				if (position < size) {
					return adapter.getItem(position - 1);
				}
				position -= size;
			}
			return null;
		}

		@Override
		public int getCount() {
			int total = 0;
			for (TodaySubAdapter adapter : sections.values()) {
				total += adapter.getCount() + 1;
			}
			return total;
		}

		/**
		 * One type for headers plus each section's own type count; with BaseAdapter's default of
		 * one type per section, three sections give 4.
		 */
		@Override
		public int getViewTypeCount() {
			int total = 1;
			for (TodaySubAdapter adapter : sections.values()) {
				total += adapter.getViewTypeCount();
			}
			return total;
		}

		/**
		 * Same walk as getItem, but the type offset grows by each passed section's type count.
		 * With default subtypes, section A's entries are type 1 and section B's are type 2, and an
		 * out-of-range position gives -1.
		 */
		@Override
		public int getItemViewType(int position) {
			int type = 1;

			for (Object section : sections.keySet()) {
				TodaySubAdapter adapter = sections.get(section);
				int size = adapter.getCount() + 1;

				if (position == 0) {
					return TYPE_SECTION_HEADER;
				}
				if (position < size) {
					return type + adapter.getItemViewType(position - 1);
				}

				position -= size;
				type += adapter.getViewTypeCount();
			}
			return -1;
		}

		public boolean areAllItemsSelectable() {
			return false;
		}

		/**
		 * Header rows are disabled so that they take no clicks.
		 */
		@Override
		public boolean isEnabled(int position) {
			return (getItemViewType(position) != TYPE_SECTION_HEADER);
		}

		/**
		 * sectionnum counts the passed sections so headers.getView gets the header index, and
		 * totalposition is passed down so the entry row keeps its flat position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int sectionnum = 0;
			int totalposition = position;

			for (Object section : sections.keySet()) {
				TodaySubAdapter adapter = sections.get(section);
				int size = adapter.getCount() + 1;

				if (position == 0) {
					return headers.getView(sectionnum, convertView, parent);
				}
				if (position < size) {
					return adapter.getView(position - 1, totalposition,
							convertView, parent);
				}
				position -= size;
				sectionnum++;
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	/**
	 * Holds one day's entries; TodayMainAdapter draws them through the four-argument getView, not
	 * the standard one.
	 */
	class TodaySubAdapter extends BaseAdapter {
		private List<Memo_TodayItem> mList = new ArrayList<Memo_TodayItem>();
		private Context mContext;

		public TodaySubAdapter(Context context) {
			mContext = context;
		}

		public void addItem(Memo_TodayItem item) {
			mList.add(item);
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return null;
		}

		/**
		 * A new row is filled by its constructor and a recycled row is refreshed from the entry,
		 * so either way the row shows the entry at position.
		 */
		public View getView(int position, int totalposition, View convertView,
				ViewGroup parent) {
			TodayLayout mTodayLayout;

			if (convertView == null) {
				mTodayLayout = new TodayLayout(mContext,
						(Memo_TodayItem) getItem(position));
			} else {
				mTodayLayout = (TodayLayout) convertView;
				mTodayLayout.setImg(mList.get(position).getItem());
				mTodayLayout.setContent(mList.get(position).getText());
				mTodayLayout.setTime(mList.get(position).getDate());
			}
			mTodayLayout.mPosition = totalposition;
			return mTodayLayout;
		}
	}

	/**
	 * One today row, showing the category icon, the text and the entry time formatted by
	 * DateTime.memoTodayTime.
	 */
	class TodayLayout extends RelativeLayout {
		private ImageView mImg;
		private TextView mContent;
		private TextView mTime;
		private Context mContext;
		public int mPosition;

		/**
		 * Icons indexed by category 0 to 4, in the same order as updateItemCnt; any other index
		 * throws.
		 */
		private int mImageID[] = { R.drawable.memo_food_on,
				R.drawable.memo_she_on, R.drawable.memo_oo_on,
				R.drawable.memo_sleep_on, R.drawable.memo_drug_on };

		public TodayLayout(Context context, Memo_TodayItem item) {
			super(context);

			mContext = context;

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.today_list_item, this, true);

			mImg = (ImageView) findViewById(R.id.today_list_item_img);
			mImg.setImageResource(mImageID[item.getItem()]);
			mContent = (TextView) findViewById(R.id.today_list_item_text);
			mContent.setText(item.getText());
			mTime = (TextView) findViewById(R.id.today_list_item_time);
			setTime(item.getDate());
		}

		public void setImg(int index) {
			mImg.setImageResource(mImageID[index]);
		}

		public void setContent(String content) {
			mContent.setText(content);
		}

		public void setTime(long time) {
			mTime.setText(DateTime.memoTodayTime(mContext, time));
		}
	}

	/**
	 * Inserts one entry and reloads the today data only when the insert result is non-negative,
	 * but always posts MSG_TODAY_LIST so the load dialog is dismissed either way.
	 */
	class AddTodayItemThread extends Thread {
		private Memo_TodayItem mItem;

		public AddTodayItemThread(Memo_TodayItem item) {
			mItem = item;
		}

		public void run() {
			Memo_Today_DB mTodayDB = new Memo_Today_DB(Memo.this, 0);
			mTodayDB.writeOpen();
			long retValue = mTodayDB.insertItem(mItem);
			mTodayDB.close();

			if (retValue >= 0) {
				// Only today data is reloaded, because no daily record changed and mDailyTime from
				// the last daily load still holds.
				loadTodayDB();
			}

			mHandler.sendEmptyMessage(MSG_TODAY_LIST);
		}
	}

	/**
	 * After inserting a daily record, reloads the daily list first so mDailyTime covers the new
	 * record, then the today data so the counts restart from it.
	 */
	class AddDailyItemThread extends Thread {
		private Memo_DailyItem mItem;

		public AddDailyItemThread(Memo_DailyItem item) {
			mItem = item;
		}

		public void run() {
			Memo_Daily_DB mDailyDB = new Memo_Daily_DB(Memo.this, 0);
			mDailyDB.writeOpen();
			long retValue = mDailyDB.insertItem(mItem);
			mDailyDB.close();

			if (retValue >= 0) {
				loadDailyDB();
				loadTodayDB();
			}

			mHandler.sendEmptyMessage(MSG_LOAD);
		}
	}

	/**
	 * Removes the row at the captured position from the list of the current tab. Deleting a daily
	 * record reloads both lists, because removing the newest record lowers mDailyTime and brings
	 * older entries back into the counts.
	 */
	class RemoveThread extends Thread {
		private int mPosition;

		public RemoveThread(int position) {
			mPosition = position;
		}

		public void run() {
			if (mListMode == 0) {
				Memo_Today_DB mTodayDB = new Memo_Today_DB(Memo.this, 0);
				mTodayDB.writeOpen();
				// getItem maps the flat position to the entry, whose mDBIndex is the row key.
				Memo_TodayItem mItem = (Memo_TodayItem) mTodayMainAdapter
						.getItem(mPosition);
				mTodayDB.removeItem(mItem.mDBIndex);
				mTodayDB.close();

				loadTodayDB();

				mHandler.sendEmptyMessage(MSG_TODAY_LIST);
			} else {
				Memo_Daily_DB mDailyDB = new Memo_Daily_DB(Memo.this, 0);
				mDailyDB.writeOpen();
				Memo_DailyItem mItem = (Memo_DailyItem) mDailyAdapter
						.getItem(mPosition);
				mDailyDB.removeItem(mItem.mDBIndex);
				mDailyDB.close();

				loadDailyDB();
				loadTodayDB();
				
				mHandler.sendEmptyMessage(MSG_LOAD);
			}
		}
	}

	/**
	 * Runs both migrations, then loads the daily list before the today data so the counts use the
	 * newest daily date.
	 */
	class LoadThread extends Thread {
		public LoadThread() {

		}

		public void run() {
			dbUpdateToday();
			dbUpdateDaily();
			loadDailyDB();
			loadTodayDB();

			mHandler.sendEmptyMessage(MSG_LOAD);
		}
	}

	/**
	 * Writes the edited entry over its row by mDBIndex and reloads only the today data, since the
	 * daily records are unchanged.
	 */
	class UpdateThread extends Thread {
		private Memo_TodayItem mItem;

		public UpdateThread(Memo_TodayItem item) {
			mItem = item;
		}

		public void run() {
			Memo_Today_DB mTodayDB = new Memo_Today_DB(Memo.this, 0);
			mTodayDB.writeOpen();
			mTodayDB.updateItem(mItem.mDBIndex, mItem);
			mTodayDB.close();

			loadTodayDB();

			mHandler.sendEmptyMessage(MSG_LOAD);
		}
	}

	/**
	 * Created on the UI thread, so messages from the workers are handled there. Each case first
	 * publishes the load lists into the shown lists, then rewrites the texts and the tab, and
	 * finally dismisses the load dialog.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_TODAY_LIST:
				mTodayMainAdapter.notifyDataSetChanged();
				// The today list first receives its adapter here, once the first load has
				// finished.
				mTodayList.setAdapter(mTodayMainAdapter);
				setTextItemCnt();
				setTextItemTime();
				// Only this case clears the input, since it follows adding or removing a today
				// entry.
				mInputText.setText("");
				drawTabBtn(mListMode);
				dismissDialog(DIALOG_LOAD);
				break;
			case MSG_LOAD:
				mTodayMainAdapter.notifyDataSetChanged();
				mTodayList.setAdapter(mTodayMainAdapter);
				// Only this case publishes the daily records, which the workers sending MSG_LOAD
				// may have changed.
				mDailyAdapter.notifyDataSetChanged();
				setTextItemCnt();
				setTextItemTime();
				drawTabBtn(mListMode);
				dismissDialog(DIALOG_LOAD);
			}
		}
	};

	AdapterView.OnItemLongClickListener mListClick = new AdapterView.OnItemLongClickListener() {
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Saves the flat position before opening the menu for whichever list was pressed,
			// because the menu actions read it later.
			mSelItem = position;
			switch (parent.getId()) {
			case R.id.memo_today_list:
				showDialog(DIALOG_TODAY_LIST_MENU);
				break;
			case R.id.memo_daily_list:
				showDialog(DIALOG_DAILY_LIST_MENU);
				break;
			}
			return true;
		}
	};

	/**
	 * The category buttons change only mItemIndex and the highlight, and the add button inserts an
	 * entry on the today tab or a daily record on the daily tab.
	 */
	View.OnClickListener mImgBtnClick = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.memo_help_btn:
				Intent intent = new Intent(Memo.this, InfoDialog.class);
				// The help screen receives the image to show under the imgID extra.
				intent.putExtra("imgID", R.drawable.help_02);
				startActivity(intent);
				break;
			case R.id.memo_food_btn:
				mItemIndex = 0;
				drawSetItem(mItemIndex);
				break;
			case R.id.memo_she_btn:
				mItemIndex = 1;
				drawSetItem(mItemIndex);
				break;
			case R.id.memo_oo_btn:
				mItemIndex = 2;
				drawSetItem(mItemIndex);
				break;
			case R.id.memo_sleep_btn:
				mItemIndex = 3;
				drawSetItem(mItemIndex);
				break;
			case R.id.memo_drug_btn:
				mItemIndex = 4;
				drawSetItem(mItemIndex);
				break;
			case R.id.memo_add_item_btn:
				if (mListMode == 0) {
					addTodayItem();
				} else {
					addDailyItem();
				}
				break;
			case R.id.memo_today_btn:
				mListMode = 0;
				drawTabBtn(mListMode);
				break;
			case R.id.memo_daily_btn:
				mListMode = 1;
				drawTabBtn(mListMode);
				break;
			}
		}
	};

}
