/*
 * Converts bitmaps to and from Base64 text through PNG bytes, and writes byte arrays to files on
 * external storage.
 */
package com.dorsaza.synthpayplugin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapStringUtils {

	public static String convertIconToString(Bitmap bitmap) {
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		// PNG is lossless, so the quality value 100 does not change the output; these bytes are
		// what convertStringToBitmap decodes back.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
		byte[] appicon = baos.toByteArray();// 转为byte数组  
		return Base64.encodeToString(appicon, Base64.DEFAULT);  
	
	}
	
	
	
	public static Bitmap convertStringToBitmap(String st) {  
        // Using Base64.DEFAULT on both sides accepts the line breaks that encodeToString inserts;
        // text that is not valid Base64 makes decode throw IllegalArgumentException, and bytes
        // that are not an image make decodeStream return null.
        byte[] bitmapArray = Base64.decode(st, Base64.DEFAULT);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(bitmapArray));
	}



	/**
	 * Synchronized on the class so concurrent writes run one at a time; nothing is written unless
	 * external storage is mounted.
	 */
	public static synchronized void writeData(String path, byte[] data,
			boolean isReplace) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			FileOutputStream output = null;
			BufferedOutputStream bufferedOutput =null;
			try {
				File newF = new File(path);
				// The path must contain File.separator; otherwise lastIndexOf returns -1 and
				// substring throws.
				String parentPath = path.substring(0, path.lastIndexOf(File.separator));
				File parent = new File(parentPath);
				if (!parent.exists()) {
					parent.mkdirs();
				}
				if (isReplace && newF.exists()) {
					newF.delete();
				}
				newF.createNewFile();
				output = new FileOutputStream(newF);
				bufferedOutput =new BufferedOutputStream(output);
				bufferedOutput.write(data);
				bufferedOutput.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if (null != output) {
					try {
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (null != bufferedOutput) {
					try {
						bufferedOutput.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			System.err.println("SD card is not amounted");
		}
	}
	
	
}
