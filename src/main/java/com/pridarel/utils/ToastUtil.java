/*
 * Shows a toast with the given text at once, short unless a duration is given.
 */
package com.pridarel.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void showToast(Context ctx, String msg) {
		showToast(ctx, msg, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context ctx, String msg, int duration) {
		Toast.makeText(ctx, msg, duration).show();
	}
}
