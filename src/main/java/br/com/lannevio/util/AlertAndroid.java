/*
 * Shows a platform AlertDialog with a resource message and an OK button that only closes it.
 */
package br.com.lannevio.util;

import android.app.AlertDialog;
import android.content.Context;

public class AlertAndroid {
	public static void showConfirmDialog(Context context, int message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}
}
