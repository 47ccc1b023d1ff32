package com.jalvolia.sdk;

/**
 * Posted once the document is held steady: the frame flashes and the photo is taken.
 */
final class TakeIdPhotoRunnable implements Runnable {
    private final ResultView view;

    TakeIdPhotoRunnable(ResultView view) {
        this.view = view;
    }

    public final void run() {
        view.setAlpha(0.3f);
        view.animate().alpha(1f).setDuration(300);
        ((JalvoLiaSessionActivityImpl) view.getContext()).takeIdPhoto();
    }
}
