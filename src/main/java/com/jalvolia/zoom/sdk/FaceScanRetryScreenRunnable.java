/*
 * Picks the screen shown after a failed face scan. When the session config disables both retry and
 * fallback retry, a lockout fragment is shown; otherwise the retry is recorded and a retry
 * fragment is added to the fragment container. In both cases a FaceScanRetryResultRemovalTask is
 * posted one second later to remove the result fragment. Nothing happens if the activity is
 * already finishing.
 */
package com.jalvolia.zoom.sdk;

import android.os.Bundle;
import android.os.Handler;

final class FaceScanRetryScreenRunnable implements Runnable {
    final ZoomSessionActivityImpl$FaceScanCallback$5 parent;

    FaceScanRetryScreenRunnable(ZoomSessionActivityImpl$FaceScanCallback$5 parent) {
        this.parent = parent;
    }

    public final void run() {
        if(!this.parent.this$1.this$0.isFinishing()) {
            // A lockout passes LOCKED_OUT to access$2400, but the method does not return here, so
            // the branch below still runs.
            if(RetryUtils.isLockedOut(this.parent.this$1.this$0)) {
                ZoomSessionActivityImpl.access$2400(this.parent.this$1.this$0, ZoomSessionStatus.LOCKED_OUT);
            }

            if(!ZoomSDK.sessionConfig.retryEnabled && !ZoomSDK.sessionConfig.fallbackRetryEnabled) {
                // Before the lockout screen is built, access$2600 is called and ZoomSessionCleanup
                // state is cleared.
                ZoomSessionActivityImpl.access$2600(this.parent.this$1.this$0);
                ZoomSessionCleanup.clear();
                LockoutFragment lockoutFragment = new LockoutFragment();
                Bundle args = new Bundle();
                args.putString("reason", null);
                lockoutFragment.setArguments(args);
                this.parent.this$1.this$0.lockoutFragment = lockoutFragment;
                this.parent.this$1.this$0.showLockoutFragment();
            } else {
                RetryUtils.recordRetry(this.parent.this$1.this$0);
                RetryFragment retryFragment = new RetryFragment();
                Bundle args = new Bundle();
                args.putBoolean("RetryWarningFlag", false);
                args.putBoolean("zoomTimeout", false);
                retryFragment.setArguments(args);
                this.parent.this$1.this$0.retryFragment = retryFragment;
                // Added under the tag "RetryZoom" with a plain commit(), while the later removal
                // uses commitAllowingStateLoss.
                this.parent.this$1.this$0.getFragmentManager().beginTransaction().add(this.parent.this$1.this$0.fragmentContainerId, this.parent.this$1.this$0.retryFragment, "RetryZoom").commit();
            }

            // A Handler made with no arguments uses the calling thread's looper, so the removal
            // runs on that same thread 1000 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new FaceScanRetryResultRemovalTask(this, this.parent.this$1.this$0.resultFragment), 1000L);
        }

    }
}
