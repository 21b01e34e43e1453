package com.garbetor.android.library.util;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Base of the app's background tasks. The tasks on EXECUTOR each open their own connection to the
 * same database file, so EXECUTOR runs them one after another.
 */
public abstract class SafeAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;
}
