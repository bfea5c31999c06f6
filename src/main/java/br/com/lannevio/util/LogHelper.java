/*
 * Logs an exception with its stack trace at error level under the tag "lannevio".
 */
package br.com.lannevio.util;

import android.util.Log;

public class LogHelper {
	public static void log(Exception e) { Log.e("lannevio", String.valueOf(e), e); }
}
