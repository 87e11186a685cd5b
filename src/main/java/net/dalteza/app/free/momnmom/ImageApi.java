/*
 * Reads image sizes and decodes images from content URIs at a reduced scale, then either returns
 * the bitmap or writes it out as a JPEG file. Each size query opens the source and reads only its
 * header. The resize methods call both size queries first, derive a whole-number sample size from
 * them, then open the source once more to decode. A size of 0 from either query stops the resize,
 * and the method returns null.
 */
package net.dalteza.app.free.momnmom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageApi {
	
	private Context mContext;
	
	public ImageApi(Context context) {
		mContext = context;
	}
	
	public int getBitmapOfWidth(Uri fileUri) {

		int retVal = 0;

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inJustDecodeBounds fills outWidth and outHeight without allocating pixels. Any
			// exception, such as an unreadable URI, gives 0.
			options.inJustDecodeBounds = true;
			InputStream is = mContext.getContentResolver().openInputStream(fileUri);
			BitmapFactory.decodeStream(is, null, options);
			is.close();
			retVal = options.outWidth;
		} catch (Exception e) {
			retVal = 0;
		}

		return retVal;
	}

	public int getBitmapOfHeight(Uri fileUri) {

		int retVal = 0;

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream is = mContext.getContentResolver().openInputStream(fileUri);
			BitmapFactory.decodeStream(is, null, options);
			is.close();
			retVal = options.outHeight;
		} catch (Exception e) {
			retVal = 0;
		}

		return retVal;
	}

	public String getDateFormatFileName() {

		// Builds fourteen digits, year through seconds, for use as a file name. kk counts hours
		// from 1 to 24, so the hour after midnight appears as 24.
		SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddkkmmss", Locale.KOREA);
		Date nowDate = new Date(System.currentTimeMillis());
		return timeStampFormat.format(nowDate);
	}

	public Uri resizeImageSave(Uri loadImageUri, File saveImagesPath, String saveImagesName, int saveImageWidth,int saveImageHight) {

		Uri retVal = null;
		File saveImagePath = null;
		int imageWidth = getBitmapOfWidth(loadImageUri);
		int imageHight = getBitmapOfHeight(loadImageUri);
		int resizeImageScale = 0;
		int widthScale = 0;
		int hightScale = 0;
		BitmapFactory.Options opt = null;
		FileOutputStream sevedFileFos = null;
		Bitmap scaledBitmap = null;
		InputStream fileInputStream = null;

		if (imageWidth != 0 && imageHight != 0) {
			// saveImageWidth and saveImageHight must be non-zero. The larger of the two integer
			// ratios becomes the sample size: 1600x1200 into 400x400 gives 4 and 3, so 4, which
			// decodes at about 400x300. A source smaller than the target gives 0, which the
			// decoder treats like 1, meaning full size.
			widthScale = imageWidth / saveImageWidth;
			hightScale = imageHight / saveImageHight;
			if (widthScale >= hightScale)
				resizeImageScale = widthScale;
			else
				resizeImageScale = hightScale;
			if (!saveImagesPath.exists())
				saveImagesPath.mkdirs();
			// ".jpg" is appended to the name, and an existing file with that name is overwritten.
			saveImagePath = new File(saveImagesPath, saveImagesName + ".jpg");
			opt = new BitmapFactory.Options();
			opt.inSampleSize = resizeImageScale;
			try {
				sevedFileFos = new FileOutputStream(saveImagePath);
				fileInputStream = mContext.getContentResolver().openInputStream(loadImageUri);
				scaledBitmap = BitmapFactory.decodeStream(fileInputStream, null, opt);
				// A source that does not decode gives null, and so does this method.
				if (scaledBitmap == null)
					return null;
				// Quality 100 is the highest JPEG setting.
				scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, sevedFileFos);
				sevedFileFos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} finally {
				// Both streams are closed on every path, the error paths included.
				try {
					if (sevedFileFos != null)
						sevedFileFos.close();
					if (fileInputStream != null)
						fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The returned file URI points at the saved JPEG.
			retVal = Uri.fromFile(saveImagePath);
		} else {
			retVal = null;
		}

		return retVal;
	}
	
	public Bitmap resizeBitmapLoadFromUri(Uri loadImageUri,int resizeWidth,int resizeHight)
	{
		Bitmap retVal = null;
		int imageWidth = getBitmapOfWidth(loadImageUri);
		int imageHight = getBitmapOfHeight(loadImageUri);
		int resizeImageScale = 0;
		int widthScale = 0;
		int hightScale = 0;
		BitmapFactory.Options opt = null;
		InputStream fileInputStream = null;
		
		if (imageWidth != 0 && imageHight != 0) {
			// Uses the same scale rule as resizeImageSave, with the same non-zero requirement. Any
			// exception while decoding gives null.
			widthScale = imageWidth / resizeWidth;
			hightScale = imageHight / resizeHight;
			if (widthScale >= hightScale)
				resizeImageScale = widthScale;
			else
				resizeImageScale = hightScale;
			
			opt = new BitmapFactory.Options();
			opt.inSampleSize = resizeImageScale;
			try {
				fileInputStream = mContext.getContentResolver().openInputStream(loadImageUri);
				retVal = BitmapFactory.decodeStream(fileInputStream, null, opt);
				fileInputStream.close();
			} catch (Exception e) {
				retVal =null;
			}
		}
		return retVal;		
	}
}
