/*
 * Lists diary entries from a database, with all database work run on daemon threads. On create it
 * shows a wait dialog and starts a thread. That thread copies entries from the older store into
 * the current one when the saved version differs, then reads every entry into the adapter's
 * staging list. A Handler on the UI thread publishes that list, dismisses the matching wait dialog
 * and switches between the list and an empty-list image. Adding comes back from Diary_Edit, while
 * editing and deleting start from the long-press menu. Each follows the same worker-then-handler
 * path and reloads the whole list. A day count from the stored birthday is refreshed on every
 * resume.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Diary extends Activity {
    private ListView mDiaryList;
    private ImageView mNoListImag;
    private TextView mDDayText;
    private DiaryAdapter mDiaryAdapter;
    /**
     * Row of the last long press. The menu's edit and delete actions read it later, so it is set
     * before DIALOG_LIST_MENU is shown.
     */
    private int mCurItem;

    // ImageApi 
    private ImageApi mImageApi;

    // Dialog Message
    private static final int DIALOG_WAIT_LOAD = 1;
    private static final int DIALOG_WAIT_ADD = 2;
    private static final int DIALOG_WAIT_DELETE = 3;
    private static final int DIALOG_DELETE_QUESTION = 4;
    private static final int DIALOG_LIST_MENU = 5;

    // Handler Message
    private static final int MSG_LIST_LOAD = 1;
    /**
     * Each message tells the handler which wait dialog to close: LOAD closes DIALOG_WAIT_LOAD, ADD
     * closes DIALOG_WAIT_ADD and DELETE closes DIALOG_WAIT_DELETE.
     */
    private static final int MSG_LIST_ADD = 2;
    private static final int MSG_LIST_DELETE = 3;

    /**
     * Request codes that onActivityResult switches on. They also serve as the "type" extra sent to
     * Diary_Edit.
     */
    public static final int DIARY_NEW_ITEM = 0;
    public static final int DIARY_MODIFY_ITEM = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mImageApi = new ImageApi(this);

        mDiaryAdapter = new DiaryAdapter(this);
        mDiaryList = (ListView) findViewById(R.id.diary_list);
        mNoListImag = (ImageView) findViewById(R.id.diary_no_list_img);
        mDDayText = (TextView) findViewById(R.id.diary_dday_text);

        mDiaryList.setOnItemLongClickListener(mListClick);
        mNoListImag.setOnClickListener(mClick);

        findViewById(R.id.diary_edit_btn).setOnClickListener(mClick);
        findViewById(R.id.diary_help_btn).setOnClickListener(mClick);

        mDiaryList.setAdapter(mDiaryAdapter);

        // The dialog is shown before the thread starts, so the MSG_LIST_LOAD reply has a dialog to
        // dismiss.
        showDialog(DIALOG_WAIT_LOAD);

        LoadThread mLoadThread = new LoadThread();
        // As a daemon, the thread does not keep the process alive.
        mLoadThread.setDaemon(true);
        mLoadThread.start();

    }

    View.OnClickListener mClick = new View.OnClickListener() {
        public void onClick(View v) {
            Intent i;

            switch (v.getId()) {
            case R.id.diary_help_btn:
                i = new Intent(Diary.this, InfoDialog.class);
                i.putExtra("imgID", R.drawable.help_01);
                startActivity(i);
                break;
            case R.id.diary_edit_btn:
                i = new Intent(Diary.this, Diary_Edit.class);
                // Uses the same request code as the empty-list image but sends no "type" extra.
                startActivityForResult(i, DIARY_NEW_ITEM);
                break;
            case R.id.diary_no_list_img:
                i = new Intent(Diary.this, Diary_Edit.class);
                i.putExtra("type", DIARY_NEW_ITEM);
                startActivityForResult(i, DIARY_NEW_ITEM);
                break;
            }
        }
    };

    AdapterView.OnItemLongClickListener mListClick = new AdapterView.OnItemLongClickListener() {
        public boolean onItemLongClick(AdapterView<?> parent, View view,
                int position, long id) {
            mCurItem = position;
            showDialog(DIALOG_LIST_MENU);
            // Returning true consumes the long press, so no ordinary item click follows it.
            return true;
        }
    };

    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        DiaryItem item;

        // Only RESULT_OK results are handled, so a cancelled edit changes nothing. The returned
        // Intent is read for an "item" parcelable.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case DIARY_NEW_ITEM:
                showDialog(DIALOG_WAIT_ADD);
                item = data.getParcelableExtra("item");
                NewItemThread mAddItemThread = new NewItemThread(item);
                mAddItemThread.setDaemon(true);
                mAddItemThread.start();
                break;

            case DIARY_MODIFY_ITEM:
                // The edit path reuses DIALOG_WAIT_LOAD because UpdateThread replies with
                // MSG_LIST_LOAD, which closes that dialog.
                showDialog(DIALOG_WAIT_LOAD);
                item = data.getParcelableExtra("item");
                UpdateThread mUpdatethread = new UpdateThread(item);
                mUpdatethread.setDaemon(true);
                mUpdatethread.start();
                break;
            }
        }
    }

    class LoadThread extends Thread {
        @Override
        public void run() {
            // The copy must finish before loadDiary reads the current store; otherwise the copied
            // entries would not show until a later load.
            dbUpdateDiary();
            loadDiary();
            mLoadHandler.sendEmptyMessage(MSG_LIST_LOAD);
        }
    }

    class NewItemThread extends Thread {
        private DiaryItem mItem;

        public NewItemThread(DiaryItem item) {
            mItem = item;
        }

        @Override
        public void run() {
            long retVal;
            DiaryDB mDiaryDB = new DiaryDB(Diary.this, 0);

            // If the store cannot be opened, the message is still sent so the wait dialog closes
            // and the list stays as it was.
            if (!mDiaryDB.writeOpen()) {
                mLoadHandler.sendEmptyMessage(MSG_LIST_ADD);
                return;
            }

            retVal = mDiaryDB.insertItem(mItem);
            mDiaryDB.close();

            // A negative insert result skips the reload, and the handler republishes the unchanged
            // staging list.
            if (retVal >= 0) {
                mDiaryAdapter.removeAllItem();
                loadDiary();
            }

            mLoadHandler.sendEmptyMessage(MSG_LIST_ADD);
        }
    }

    class RemoveThread extends Thread {
        private int mPosition;

        public RemoveThread(int position) {
            mPosition = position;
        }

        @Override
        public void run() {
            DiaryDB mDiaryDB = new DiaryDB(Diary.this, 0);

            if (!mDiaryDB.writeOpen()) {
                mLoadHandler.sendEmptyMessage(MSG_LIST_DELETE);
                return;
            }

            // getItem reads the published list, so the position refers to the row the user saw
            // when the thread was created.
            DiaryItem mItem = (DiaryItem) mDiaryAdapter.getItem(mPosition);
            // Rows are removed by their database id, not by list position.
            mDiaryDB.removeItem(mItem.mDBIndex);
            mDiaryDB.close();

            mDiaryAdapter.removeAllItem();
            loadDiary();
            mLoadHandler.sendEmptyMessage(MSG_LIST_DELETE);
        }
    }

    class UpdateThread extends Thread {
        private DiaryItem mItem;

        public UpdateThread(DiaryItem item) {
            mItem = item;
        }

        @Override
        public void run() {
            boolean bRet;
            DiaryDB mDiaryDB = new DiaryDB(Diary.this, 0);

            if (!mDiaryDB.writeOpen()) {
                mLoadHandler.sendEmptyMessage(MSG_LIST_LOAD);
                return;
            }

            // The row is found by the mDBIndex carried inside the item that Diary_Edit returned,
            // which was set when the entry was loaded.
            bRet = mDiaryDB.updateItem(mItem.mDBIndex, mItem);
            mDiaryDB.close();

            if (bRet) {
                mDiaryAdapter.removeAllItem();
                loadDiary();
            }

            mLoadHandler.sendEmptyMessage(MSG_LIST_LOAD);
        }
    }

    /**
     * Created during field setup on the UI thread, so handleMessage runs there. This is where
     * notifyDataSetChanged publishes the staging list.
     */
    Handler mLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_LIST_LOAD:
                mDiaryAdapter.notifyDataSetChanged();
                // dismissDialog throws if no dialog with this id was shown. The exception is
                // logged, so checkNoListItem still runs.
                try {
                    dismissDialog(DIALOG_WAIT_LOAD);

                } catch (Exception e) {
                    Log.e(" Diary ",
                            " ============================================ mLoadHandler ===  load error ");
                }
                checkNoListItem();
                break;

            case MSG_LIST_ADD:
                mDiaryAdapter.notifyDataSetChanged();
                try {
                    dismissDialog(DIALOG_WAIT_ADD);

                } catch (Exception e) {
                    Log.e(" Diary ",
                            " ============================================ mLoadHandler ===  add error ");
                }
                checkNoListItem();
                break;

            case MSG_LIST_DELETE:
                mDiaryAdapter.notifyDataSetChanged();
                try {
                    dismissDialog(DIALOG_WAIT_DELETE);

                } catch (Exception e) {
                    Log.e(" Diary ",
                            " ============================================ mLoadHandler ===  delete error ");
                }
                checkNoListItem();
                break;
            }
        }
    };

    /**
     * Empties the staging list, then refills it from getTimeCursor. Returns false when the store
     * cannot be opened or holds no rows; in both cases the list stays empty.
     */
    private boolean loadDiary() {
        Cursor mDiaryCursor;
        DiaryDB mDiaryDB = new DiaryDB(this, 0);

        // Starting from an empty list means repeated loads never duplicate entries.
        mDiaryAdapter.removeAllItem();

        if (mDiaryDB.readOpen() == false) {
            return false;
        }

        mDiaryCursor = mDiaryDB.getTimeCursor();
        // Each load closes its cursor when it is read, so the activity keeps none from earlier
        // loads.
        startManagingCursor(mDiaryCursor);

        int count;
        int mTotalItem = mDiaryCursor.getCount();

        // With no rows, the cursor and the store are closed before the early return.
        if (mTotalItem == 0) {
            stopManagingCursor(mDiaryCursor);
            mDiaryCursor.close();
            mDiaryDB.close();
            return false;
        }

        DiaryItem mItem;
        String imgfile;
        long time;
        String text;

        mDiaryCursor.moveToFirst();
        do {
            // column 0 is the row index
            count = 1;

            imgfile = mDiaryCursor.getString(count++);
            time = mDiaryCursor.getLong(count++);
            text = mDiaryCursor.getString(count++);

            mItem = new DiaryItem(imgfile, time, text);
            // Keeping the row id on the item lets a later update or delete reach the same row.
            mItem.mDBIndex = mDiaryCursor.getLong(DiaryDB.ID_COLUMN);
            mDiaryAdapter.addItem(mItem);
        } while (mDiaryCursor.moveToNext());

        stopManagingCursor(mDiaryCursor);
        mDiaryCursor.close();
        mDiaryDB.close();
        return true;
    }

    /**
     * Copies entries from the store opened with 4 into the store opened with 0 when the saved
     * diary version differs from DiaryDB.DATABASE_VERSION. It converts each text date to
     * milliseconds along the way, then saves the current version so later launches skip the copy.
     * Returns false when a store cannot be opened or the old store is empty.
     */
    private boolean dbUpdateDiary() {
        long time;
        /* forDebug */Log.e("test===",
                "===================dbUpdateDiary============== enter ==");
        SettingData mSetData = new SettingData(this);

        if (mSetData.getDiaryDBVer() != DiaryDB.DATABASE_VERSION) {
            // The copy is staged in a list of its own, since only the UI thread may change the
            // list that the adapter shows.
            List<DiaryItem> mCopyList = new ArrayList<DiaryItem>();
            /* forDebug */Log.e("test===",
                    "===================dbUpdateDiary============== start ==");
            DiaryDB mDiaryDB = new DiaryDB(this, 4);
            // Returning here leaves the version unsaved, so the copy is tried again on the next
            // launch.
            if (!mDiaryDB.readOpen())
                return false;

            Cursor mDiaryCursor = mDiaryDB.getAllItemsCursor();
            startManagingCursor(mDiaryCursor);
            // The version is saved even for an empty old store, so the copy is not tried again.
            if (mDiaryCursor.getCount() == 0) {
                mDiaryDB.close();

                mSetData.setDiaryDBVer(DiaryDB.DATABASE_VERSION);
                mSetData.saveCommit();
                return false;
            }

            mDiaryCursor.moveToFirst();
            do {
                String date = mDiaryCursor.getString(DiaryDB.DATE_COLUMN);

                /* forDebug */Log.e("test===",
                        "===================dbUpdateDiary============== Item Date ==" + date);
                // The old store keeps the date as text: characters 0-3 are the year, 5-6 the
                // month, 8-9 the day, 11-12 the AM/PM marker, 14-15 the hour and 17-18 the
                // minute. As in Memo's copy, twelve o'clock counts as hour 0 and the afternoon marker
                // adds 12 to the hour. A string shorter than 19 characters makes substring throw.
                int mYear = Integer.parseInt(date.substring(0, 4));
                int mMonth = Integer.parseInt(date.substring(5, 7));
                int mDay = Integer.parseInt(date.substring(8, 10));
                /* forDebug */Log.e("test===",
                        "===================dbUpdateDiary============== Item Date ==" + date.substring(14,
                                16));
                /* forDebug */Log.e("test===",
                        "===================dbUpdateDiary============== Item Date ==" + date.substring(17,
                                19));
                int hour = Integer.parseInt(date.substring(14, 16));
                int min = Integer.parseInt(date.substring(17, 19));
                // For example, hour text "12" in the morning gives 12 % 12 = 0, and "03" in the
                // afternoon gives 3 + 12 = 15.
                hour = hour % 12;
                if (date.substring(11, 13).equals("오후"))
                    hour = hour + 12;

                Time t = new Time();
                // The stored month is 1-based while Time's is 0-based, so "05" becomes 4.
                t.set(0, min, hour, mDay, mMonth - 1, mYear);
                time = t.toMillis(true);

                DiaryItem mItem = new DiaryItem(mDiaryCursor.getString(DiaryDB.IMG_URI_COLUMN), time,
                        mDiaryCursor.getString(DiaryDB.CONTENT_COLUMN));
                mCopyList.add(mItem);

            } while (mDiaryCursor.moveToNext());
            mDiaryDB.close();
            /* forDebug */Log.e("test===",
                    "===================dbUpdateDiary============== Copy ==");
            int totalcount = mCopyList.size();
            /* forDebug */Log.e("test===",
                    "===================dbUpdateDiary============== Copy Total ==" + totalcount);
            if (totalcount == 0)
                return true;

            DiaryDB mDiaryDBNew = new DiaryDB(this, 0);
            // No row has been inserted yet, and the version stays unsaved, so the whole copy runs
            // again next launch.
            if (!mDiaryDBNew.writeOpen()) {
                return false;
            }

            for (int i = 0; i < totalcount; i++) {
                DiaryItem mNewItem = mCopyList.get(i);
                // Insert results are ignored, so a failed row does not stop the copy and the
                // version is still saved.
                mDiaryDBNew.insertItem(mNewItem);
            }
            mDiaryDBNew.close();
        }

        // Reached after a copy and also when the versions already match; in the second case the
        // same value is written again.
        mSetData.setDiaryDBVer(DiaryDB.DATABASE_VERSION);
        mSetData.saveCommit();

        return true;
    }

    /**
     * mCurItem is read here on the UI thread and handed to the thread, so a later long press
     * cannot change which row is deleted.
     */
    private void deleteDiary() {
        showDialog(DIALOG_WAIT_DELETE);

        RemoveThread mRemoveItemThread = new RemoveThread(mCurItem);
        mRemoveItemThread.setDaemon(true);
        mRemoveItemThread.start();
    }

    /**
     * The activity caches the dialog built for each id and reuses it on later showDialog calls.
     * Titles, messages and listeners are therefore fixed when the dialog is first built.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        switch (id) {
        case DIALOG_WAIT_LOAD:
            ProgressDialog loadDialog = new ProgressDialog(this);
            loadDialog.setTitle("Please wait...");
            loadDialog.setMessage(getResources().getString(R.string.load));
            dialog = loadDialog;
            break;

        case DIALOG_WAIT_ADD:
            ProgressDialog addDialog = new ProgressDialog(this);
            addDialog.setTitle("Please wait...");
            addDialog.setMessage(getResources().getString(R.string.add));
            dialog = addDialog;
            break;

        case DIALOG_WAIT_DELETE:
            ProgressDialog deleteWaitDialog = new ProgressDialog(this);
            deleteWaitDialog.setTitle("Please wait...");
            deleteWaitDialog
                    .setMessage(getResources().getString(R.string.deleting_select));
            dialog = deleteWaitDialog;
            break;

        case DIALOG_DELETE_QUESTION:
            dialog = new AlertDialog.Builder(this).setTitle(R.string.delete_select)
                    .setPositiveButton(R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int whichButton) {
                                    // Yes starts deleting the row at mCurItem; No only closes the
                                    // dialog.
                                    deleteDiary();
                                }
                            })
                    .setNegativeButton(R.string.no,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int whichButton) {
                                }
                            }).create();
            break;

        case DIALOG_LIST_MENU:
            dialog = new AlertDialog.Builder(this).setTitle(R.string.list_menu_title)
                    .setItems(R.array.list_menu, new DialogInterface.OnClickListener() {
                        // which indexes R.array.list_menu: 0 opens the editor and 1 asks to
                        // confirm the delete. Any other index does nothing.
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                            case 0:
                                modifyDiary();
                                break;

                            case 1:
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
     * Row view for one entry. diary_item is inflated into this layout, so findViewById finds its
     * children.
     */
    class DiaryLayout extends LinearLayout {
        private Context mContext;
        private ImageView mImg;
        private TextView mDate;
        private TextView mContent;

        /**
         * Set by getView to the row position it was last bound to.
         */
        public int mPosition;

        public DiaryLayout(Context context, DiaryItem item) {
            super(context);

            mContext = context;

            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mInflater.inflate(R.layout.diary_item, this, true);

            mImg = (ImageView) findViewById(R.id.diary_item_img);
            // The image is loaded from the item's URI and resized to Diary_Edit's width and
            // height.
            mImg.setImageBitmap(mImageApi.resizeBitmapLoadFromUri(item.getImgUri(),
                    Diary_Edit.IMAGE_WIDTH, Diary_Edit.IMAGE_HIGHT));

            mDate = (TextView) findViewById(R.id.diary_item_date_text);
            mContent = (TextView) findViewById(R.id.diary_item_content_text);
            mDate.setText(DateTime.diaryTime(mContext, item.getDate()));
            mContent.setText(item.getContent());
        }

        public void setImgBitmap(Uri imgUri) {
            mImg.setImageBitmap(mImageApi.resizeBitmapLoadFromUri(imgUri, Diary_Edit.IMAGE_WIDTH, Diary_Edit.IMAGE_HIGHT));
        }

        public void setDateText(long date) {
            mDate.setText(DateTime.diaryTime(mContext, date));
        }

        public void setContentText(String content) {
            mContent.setText(content);
        }
    }

    /**
     * Keeps two lists: the worker threads write mLoadList, and the ListView reads mList.
     */
    class DiaryAdapter extends BaseAdapter {
        private Context mContext;
        private List<DiaryItem> mList = new ArrayList<DiaryItem>();
        // The workers change mLoadList. notifyDataSetChanged, called on the UI thread, shows a
        // copy of it, so the list that the ListView reads changes only there.
        private List<DiaryItem> mLoadList = new ArrayList<DiaryItem>();

        public DiaryAdapter(Context context) {
            mContext = context;
        }

        public void addItem(DiaryItem item) {
            mLoadList.add(item);
        }

        public void addFirstItem(DiaryItem item) {
            mLoadList.add(0, item);
        }

        public void removeItem(int position) {
            mLoadList.remove(position);
        }

        public void removeAllItem() {
            mLoadList.clear();
        }

        @Override
        public void notifyDataSetChanged() {
            // The copy keeps the shown rows fixed while workers change mLoadList, until the next
            // call.
            mList = new ArrayList<DiaryItem>(mLoadList);
            super.notifyDataSetChanged();
        }

        public int getCount() {
            return mList.size();
        }

        public Object getItem(int position) {
            return mList.get(position);
        }

        public long getItemId(int position) {
            // The id is the position, not the database row; the row id lives in the item's
            // mDBIndex.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            DiaryLayout mDiaryLayout;

            // This adapter builds only DiaryLayout rows, so a reused view casts safely. It is then
            // bound to the item at the new position.
            if (convertView == null) {
                mDiaryLayout = new DiaryLayout(mContext, (DiaryItem) getItem(position));
            } else {
                mDiaryLayout = (DiaryLayout) convertView;
                mDiaryLayout.setImgBitmap(mList.get(position).getImgUri());
                mDiaryLayout.setDateText(mList.get(position).getDate());
                mDiaryLayout.setContentText(mList.get(position).getContent());
            }

            mDiaryLayout.mPosition = position;

            return mDiaryLayout;
        }
    }

    private void modifyDiary() {
        // The item, including its mDBIndex, goes to Diary_Edit, so the item that comes back
        // updates the same row.
        DiaryItem item = (DiaryItem) mDiaryAdapter.getItem(mCurItem);

        Log.e(" Diary_Edit ",
                " ============================================ modifyDiary ===  error "
                        + item.mDBIndex);

        Intent i = new Intent(Diary.this, Diary_Edit.class);
        i.putExtra("type", DIARY_MODIFY_ITEM);
        i.putExtra("item", item);

        startActivityForResult(i, DIARY_MODIFY_ITEM);
    }

    /**
     * INVISIBLE hides the view but keeps its layout space.
     */
    private void checkNoListItem() {
        if (mDiaryAdapter.getCount() == 0) {
            mDiaryList.setVisibility(View.INVISIBLE);
            mNoListImag.setVisibility(View.VISIBLE);
        } else {
            mDiaryList.setVisibility(View.VISIBLE);
            mNoListImag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Counts days from the stored birthday, read from characters 0-3, 5-6 and 8-9, up to now. It
     * moves mcal forward one day at a time until it passes the current moment. An empty birthday
     * or a future one gives 0, and each day in the past adds one. The loop runs once per day
     * counted.
     */
    private int getDDay() {
        SettingData mSetData = new SettingData(this);
        String date = mSetData.getBabyBirthday();

        if (!date.equals("")) {
            Calendar curdate = Calendar.getInstance();
            Calendar mcal = Calendar.getInstance();

            mcal.set(Integer.parseInt(date.substring(0, 4)),
                    Integer.parseInt(date.substring(5, 7)) - 1,
                    Integer.parseInt(date.substring(8, 10)));

            int nRetVal = 0;
            while (mcal.after(curdate) != true) {
                nRetVal++;
                mcal.add(Calendar.DAY_OF_MONTH, 1);
            }

            return nRetVal;
        }

        return 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume, so the count moves forward when the screen comes back on a
        // later day.
        mDDayText.setText(String.valueOf(getDDay()) + " "
                + getResources().getString(R.string.days));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
