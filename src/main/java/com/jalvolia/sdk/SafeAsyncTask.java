/*
 * Runs runTask on a background thread and then onResultMainThread on the main thread, catching any
 * Throwable from either and logging it through StringCipher.logThrowable instead of letting it
 * propagate. Subclasses supply runTask and may override onResultMainThread. Only the application
 * context of a given context is kept, so an Activity passed in is not held by the task.
 */
package com.jalvolia.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

abstract class SafeAsyncTask extends AsyncTask<Void, Void, Void> {
    @Nullable
    @SuppressLint({"StaticFieldLeak"})
    protected Context appContext = null;

    abstract void runTask();

    SafeAsyncTask(@Nullable Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
    }

    @MainThread
    protected void onResultMainThread() {
    }

    @Override // android.os.AsyncTask
    protected Void doInBackground(Void[] voids) {
        return executeSafely();
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Void result) {
        try {
            onResultMainThread();
        } catch (Throwable th) {
            StringCipher.logThrowable(th);
        }
    }

    protected final Void executeSafely() {
        try {
            // Errors are caught here so the task still finishes normally and reaches
            // onPostExecute; the result is always null.
            runTask();
        } catch (Throwable th) {
            StringCipher.logThrowable(th);
        }
        return null;
    }

    protected final void postExecuteSafely() {
        try {
            onResultMainThread();
        } catch (Throwable th) {
            StringCipher.logThrowable(th);
        }
    }
}
