/*
 * Base for posted UI tasks: run() calls the subclass hook only if the fragment, held weakly, still
 * exists and is added to its activity.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

import java.lang.ref.WeakReference;

abstract class FragmentRunnable implements Runnable {
    private WeakReference<Fragment> fragmentRef;

    abstract void onFragmentReady();

    FragmentRunnable(Fragment f) {
        fragmentRef = new WeakReference<>(f);
    }

    @Override
    public void run() {
        Fragment f = fragmentRef.get();
        if (f != null && f.isAdded()) {
            onFragmentReady();
        }
    }

}
