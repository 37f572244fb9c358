package com.pridarel.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtil {

	/**
	 * The bitmap as JPEG, its quality lowered in steps of 10, down to 10 at most, until it fits in
	 * maxBytes.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, int maxBytes, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		do {
			out.reset();
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
			quality -= 10;
		} while (out.size() > maxBytes && quality >= 10);
		if (needRecycle) {
			bmp.recycle();
		}
		return out.toByteArray();
	}
}
