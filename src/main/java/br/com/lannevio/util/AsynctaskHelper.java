/*
 * Starts an AsyncTask on the shared thread pool, so tasks run in parallel rather than one by one.
 */
package br.com.lannevio.util;

import android.os.AsyncTask;

public class AsynctaskHelper {
	@SafeVarargs
	public static <P> void executeAsyncTask(AsyncTask<P, ?, ?> task, P... params) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}
}
