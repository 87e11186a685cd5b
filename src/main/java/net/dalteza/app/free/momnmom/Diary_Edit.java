/*
 * Screen for writing a new diary entry or changing an existing one, returned as a DiaryItem extra
 * named item. The item comes from saved state, from the launching intent when its type is
 * Diary.DIARY_MODIFY_ITEM, or is created fresh with the current time. Picking a picture and
 * changing the date go through startActivityForResult and come back in onActivityResult. OK
 * validates the input, shows a progress dialog and starts SendThread. That thread may save a
 * resized picture and sets the result, then messages mSendHandler, which dismisses the dialog and
 * finishes on the UI thread.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class Diary_Edit extends Activity
{
	/**
	 * Bundle keys written by onSaveInstanceState and read back in onCreate.
	 */
	private static final String SAVE_DATE = "date";
	private static final String SAVE_IMG = "img";
	private static final String SAVE_TEXT = "text";
	private static final String SAVE_TYPE = "type";
	private static final String SAVE_CHANGE_IMG = "changeimg";
	private static final String SAVE_DB_INDEX = "dbindex";
	
	/**
	 * Request codes for startActivityForResult, matched in onActivityResult.
	 */
	private static final int TAKE_GALLERY = 0;
	private static final int CHANGE_DATE = 1;
	private static final int MSG_END_THREAD = 0;
	
	private static final String IMAGE_SAVE_FOLDER = "/MomNMom/";
	/**
	 * The size that pictures are saved at and shown at, here and in Diary's list.
	 */
	public static final int IMAGE_WIDTH = 390;
	public static final int IMAGE_HIGHT = 350;
	
	private EditText mContentText;
	private TextView mDateText;
	private ImageView mImgView;
	
	private ProgressDialog mProgress;
	private ImageApi mImageApi;

	/**
	 * mChangeImgFlag becomes 1 only when an existing entry gets a new picture, which tells
	 * SendThread to save the picture again.
	 */
	private int mIntentType = 0;
	private int mChangeImgFlag = 0;
	
	private DiaryItem mItem = null;
	private File mDiaryFolder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diary_edit);			
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		mImageApi = new ImageApi(this);
		mDiaryFolder = new File(Environment.getExternalStorageDirectory() + IMAGE_SAVE_FOLDER);

		mImgView = (ImageView)findViewById(R.id.diary_edit_img);
		mDateText = (TextView)findViewById(R.id.diary_edit_date_text);
		mContentText = (EditText)findViewById(R.id.diary_edit_content_text);

		mImgView.setOnClickListener(mClick);
		mDateText.setOnClickListener(mClick);
		findViewById(R.id.diary_edit_ok_btn).setOnClickListener(mClick);
		findViewById(R.id.diary_edit_cancel_btn).setOnClickListener(mClick);		
		
		if(savedInstanceState != null)
		{
			// Restored state takes precedence over the intent, so unsaved edits survive
			// recreation; the launching item is not read again.
			if(mItem == null)
				mItem = new DiaryItem();
			
			mIntentType = savedInstanceState.getInt(SAVE_TYPE);
			mChangeImgFlag = savedInstanceState.getInt(SAVE_CHANGE_IMG);
			mItem.mDBIndex =  savedInstanceState.getLong(SAVE_DB_INDEX);
			mItem.setImgUri(savedInstanceState.getString(SAVE_IMG));
			mItem.setDate(savedInstanceState.getLong(SAVE_DATE));
			mItem.setContent(savedInstanceState.getString(SAVE_TEXT));
		}
		else
		{
			Intent intent = getIntent();
			mIntentType = intent.getIntExtra("type", 0);
			
			// A modified item arrives with its fields already set; a new one gets the current time
			// as its date, with empty picture and content.
			if(mIntentType == Diary.DIARY_MODIFY_ITEM)	
				mItem = intent.getParcelableExtra("item");					
			else
			{
				if(mItem == null)
					mItem = new DiaryItem();
				
				mItem.setDate(System.currentTimeMillis());
			}
		}
		
		// With an empty picture string, setImageView leaves the view as the layout shows it.
		setImageView(mItem.getImgString());
		setDateTextView(mItem.getDate());
		setContentTextView(mItem.getContent());
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{		
		super.onSaveInstanceState(outState);
		// Copies the typed text into the item first, since the EditText is read into mItem only
		// here and in sendEditData.
		mItem.setContent(mContentText.getText().toString());
		
		outState.putInt(SAVE_TYPE, mIntentType);
		outState.putInt(SAVE_CHANGE_IMG, mChangeImgFlag);
		outState.putLong(SAVE_DB_INDEX, mItem.mDBIndex);
		outState.putString(SAVE_IMG, mItem.getImgString());
		outState.putLong(SAVE_DATE, mItem.getDate());
		outState.putString(SAVE_TEXT, mItem.getContent());		
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Cancelled or failed results change nothing.
		if(resultCode == RESULT_OK)
		{			
			switch(requestCode)
			{
			case TAKE_GALLERY:
				String image = intent.getData().toString();
				mItem.setImgUri(image);
				setImageView(image);
				
				// A new entry needs no flag, because SendThread always saves the picture when the
				// type is not DIARY_MODIFY_ITEM.
				if(mIntentType == Diary.DIARY_MODIFY_ITEM)
					mChangeImgFlag = 1;
				break;
			case CHANGE_DATE:
				long time = intent.getLongExtra("time",  0);
				
				// A returned time of 0, which is also what a missing extra gives, keeps the
				// current date.
				if(time != 0)
				{
					mItem.setDate(time);
					setDateTextView(time);
				}
				break;
			}
		}
	}

	View.OnClickListener mClick = new View.OnClickListener()
	{		
		public void onClick(View v)
		{
			switch(v.getId())
			{
			case R.id.diary_edit_img:				
				// Lets the user choose any image content; the returned data URI is handled under
				// TAKE_GALLERY.
				Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
				mIntent.setType("image/*");
				
				startActivityForResult(mIntent, TAKE_GALLERY);
				break;
			case R.id.diary_edit_date_text:
				Intent dateIntent = new Intent(Diary_Edit.this, DateTimeDialog.class);
				dateIntent.putExtra("time", mItem.getDate());
				startActivityForResult(dateIntent, CHANGE_DATE);
				break;
			case R.id.diary_edit_ok_btn:
				if(sendEditDataCheck())
				{
					// The dialog stays up while SendThread runs and is dismissed by mSendHandler;
					// as a daemon, the thread does not keep the process alive.
					mProgress = ProgressDialog.show(Diary_Edit.this, "Please wait...", getResources().getString(R.string.wait));
					Thread mSendThread = new SendThread();
					mSendThread.setDaemon(true);
					mSendThread.start();					
				}
				break;
			case R.id.diary_edit_cancel_btn:
				finish();
				break;
			}
		}
	};
	
	class SendThread extends Thread
	{
		public void run()
		{
			// Example: editing an entry without touching the picture gives DIARY_MODIFY_ITEM with
			// flag 0, so the stored URI is kept. A new entry, or an edit with a new picture, is
			// resized and saved again.
			if(mIntentType != Diary.DIARY_MODIFY_ITEM || mChangeImgFlag != 0)
			{				
				mItem.setImgUri(editDataSave(mItem.getImgUri()));
			}
			
			sendEditData();			
			// The result is already set before this message, so the handler's finish delivers it
			// to the caller.
			mSendHandler.sendEmptyMessage(MSG_END_THREAD);
		}
	}
	
	/**
	 * Created during activity construction on the main thread, so its messages run there, where
	 * dismissing the dialog and finishing are allowed.
	 */
	Handler mSendHandler = new Handler()
	{		
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case MSG_END_THREAD:
				try
				{
					// Any exception from dismissing is logged, so finish below still runs.
					mProgress.dismiss();
				}
				catch(Exception e)
				{
					Log.e(" Diary_Edit ", " ============================================ mSendHandler ===  thread error " );
				}
				
				finish();
				break;
			}
		}
	};	
	
	private void setImageView(String image)
	{
		// An empty string leaves the image view untouched; otherwise the item's URI is set and the
		// picture is loaded within the IMAGE_WIDTH by IMAGE_HIGHT bounds.
		if(!image.equals(""))
		{		
			mItem.setImgUri(image);			
			mImgView.setImageBitmap(mImageApi.resizeBitmapLoadFromUri(mItem.getImgUri(), IMAGE_WIDTH, IMAGE_HIGHT));	
		}
	}
	
	private void setDateTextView(long time)
	{			
		mDateText.setText(DateTime.diaryTime(this, time));			
	}
	
	private void setContentTextView(String content)
	{
		mContentText.setText(content);
	}
	
	private boolean sendEditDataCheck()
	{
		boolean mRet = true;
		
		// The picture is checked first, so when both picture and text are missing, only the
		// picture message shows.
		if(mItem.getImgString().equals(""))
		{
			Toast.makeText(this, R.string.enter_picture, Toast.LENGTH_LONG).show();
			mRet = false;
		}
		else if(mContentText.getText().toString().equals(""))
		{
			Toast.makeText(this, R.string.enter_content, Toast.LENGTH_LONG).show();
			mRet = false;
		}
		
		return mRet;
	}
	
	private String editDataSave(Uri mUri)
	{
		// Targets the /MomNMom/ folder on external storage, with a file name from
		// getDateFormatFileName and the same 390 by 350 bounds used for display.
		Uri saved = mImageApi.resizeImageSave(mUri, mDiaryFolder, mImageApi.getDateFormatFileName(), IMAGE_WIDTH, IMAGE_HIGHT);
		// A picture that gives no resized copy is kept as it was picked.
		return saved == null ? mUri.toString() : saved.toString();
	}
	
	private void sendEditData()
	{
		// Runs on SendThread; the text is read once more here so edits made after the last saved
		// state are included.
		mItem.setContent(mContentText.getText().toString());		
		
		Intent mIntent = new Intent();
		// The whole item goes back as a Parcelable, including the mDBIndex it arrived with.
		mIntent.putExtra("item", mItem);
		setResult(RESULT_OK, mIntent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();		
	}
}
