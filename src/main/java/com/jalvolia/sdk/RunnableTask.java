/*
 * Runs a given Runnable on the AsyncTask background thread with SafeAsyncTask's error logging; it
 * keeps no context and uses the empty main-thread step.
 */
package com.jalvolia.sdk;

final class RunnableTask extends SafeAsyncTask {
    private Runnable task;

    RunnableTask(Runnable runnable) {
        super(null);
        this.task = runnable;
    }

    @Override // com.jalvolia.sdk.SafeAsyncTask
    final void runTask() {
        this.task.run();
    }

    @Override // com.jalvolia.sdk.SafeAsyncTask
    protected final void onPostExecute(Void result) {
        super.postExecuteSafely();
    }

    @Override // com.jalvolia.sdk.SafeAsyncTask
    protected final Void doInBackground(Void[] voids) {
        return super.executeSafely();
    }
}
