/*
 * Renders the edited image, saves it as a JPEG and hands its path back as the screen's result.
 * onPreExecute shows a progress dialog on the main thread. doInBackground builds the bitmap with
 * createResultBitmap and writes it under VideoUtils.imageDirectory. onPostExecute dismisses the
 * dialog, sets the result and finishes the screen. The path passes between these steps through the
 * screen's savedImagePath field.
 */
package com.dravotor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.loopixo.lovephototovideomaker.R;
import com.videolib.libffmpeg.VideoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {

	final VideoTextAndStickerScreen owner;
	private ProgressDialog progressDialog;

	public SaveImageTask(VideoTextAndStickerScreen owner) {
		this.owner = owner;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected Void doInBackground(Void... params) {

		Log.v("TAG", "saveImageInCache is called");
		Bitmap bmp = owner.createResultBitmap();
		if (!VideoUtils.imageDirectory.exists()) {
			VideoUtils.imageDirectory.mkdirs();
		}

		// The name is the local time to the second plus .jpeg, so two saves within the same second
		// write to the same file.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyyMMdd_HHmmss");
		Date date = new Date();
		String dateStr = formatter.format(date);
		String fileName = dateStr + ".jpeg";
		final File file = new File(VideoUtils.imageDirectory, fileName);
		file.renameTo(file);

		owner.savedImagePath = VideoUtils.imageDirectory + "/" + fileName;
		Log.d("cache uri=", owner.savedImagePath);

		try (OutputStream fOut = new FileOutputStream(file)) {
			// Quality 100 is the highest JPEG setting; after writing, the broadcast asks the media
			// scanner to index the new file.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();
			owner.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(owner.savedImagePath))));
		} catch (Exception e) {
			e.printStackTrace();
			// No file was written, so no path goes back.
			owner.savedImagePath = null;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			progressDialog.dismiss();
			progressDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent editImg = new Intent(owner, VideoImageEditScreen.class);
		Log.d("TAG", "Image AddText Path :- " + owner.savedImagePath);
		editImg.putExtra("ImgPath", owner.savedImagePath);
		// The saved path travels under the ImgPath extra; a failed write gives RESULT_CANCELED,
		// and the photo stays as it was.
		owner.setResult(owner.savedImagePath != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, editImg);
		owner.finish();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// setCancelable(false) keeps back presses from dismissing the dialog while the file is
		// written.
		progressDialog = new ProgressDialog(owner, R.style.AppAlertDialog);
		progressDialog.setMessage("Saving image");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

}
