package com.pridarel.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtil {

	/**
	 * The bitmap as JPEG, its quality lowered until it fits in maxBytes.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, int maxBytes, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() > maxBytes && quality > 10) {
			quality -= 10;
			out.reset();
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		if (needRecycle) {
			bmp.recycle();
		}
		return out.toByteArray();
	}
}
