/*
 * Abstract camera preview whose static create method picks a concrete preview, adds its view to a
 * container at full size and centered, and returns it. The pick depends on a device support check,
 * the caller's fallback flag, and a model and API level test in usesCamera2. Shared static state
 * holds the chosen preview size and the aspect ratio derived from it. initPreviewSize computes the
 * size once, and each create clears it first. attach registers two listeners on the host, and each
 * calls an abstract hook the first time a frame or message is meaningful.
 */
package com.jalvolia.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

abstract class CameraPreviewView implements ZoomEncryptStrings {
	/**
	 * Default until initPreviewSize succeeds; then it is width divided by height of the chosen
	 * size, e.g. 1920 by 1080 gives about 1.78.
	 */
	static float aspectRatio = 1.7f;

	interface PhotoCallback {
		void onBytes(byte[] bytes, int orientation);
	}

	@NonNull
	protected WeakReference<IdImages> hostRef = new WeakReference<>(null);
	private final IdImages.FrameListener frameListener = new NoOpCallbackAdapter() {
		// Set once and never cleared, so onFirstResult runs at most once per preview instance, on
		// the first frame whose feedback is not FACE_NOT_FOUND.
		private Boolean frameSeen = false;

		@Override
		public final void onFrame(ProcessingState state, FaceFeedback result) {
			if (!frameSeen && result != FaceFeedback.FACE_NOT_FOUND) {
				frameSeen = true;
				onFirstResult();
			}
		}
	};

	private final IdImages.MessageListener messageListener = new FeedbackListenerAdapter() {
		// Same once-only pattern: onMessageReady runs on the first visibility other than the
		// processing state.
		private Boolean messageSeen = false;

		@Override
		public final void onMessageChanged(MessageVisibility messageVisibility) {
			if (!messageSeen && messageVisibility != MessageVisibility.SHOULD_NOT_SHOW_MESSAGE_PHOENIX_IS_PROCESSING) {
				messageSeen = true;
				onMessageReady();
			}
		}
	};

	protected abstract void onFirstResult();

	protected abstract void onMessageReady();

	/**
	 * The listeners are the same instances for every host, so their once-only flags carry over if
	 * attach is called again with a new host.
	 */
	final void attach(IdImages host) {
		hostRef = new WeakReference<>(host);
		host.setMessageListener(messageListener);
		host.setFrameListener(frameListener);
	}

	abstract void begin();

	static float previewScale = 0;

	static String largestPreviewSize = "";

	public abstract void stop();

	abstract void takePhoto(PhotoCallback callback);

	abstract void setTorch(boolean active);

	static boolean useFallback = false;

	abstract void dispatchTouch(MotionEvent motionEvent, ViewGroup viewGroup);

	public abstract View getView();

	static CameraPreviewView create(ViewGroup container, Activity host, boolean fallback) throws SdkException {
		// Must be set before initPreviewSize, which reads it to choose between the two size
		// choosers.
		useFallback = fallback;
		// Clearing the cache makes each create recompute the size instead of reusing the earlier
		// one.
		previewSize = null;
		initPreviewSize(host);
		// Order of choice: GestureHandler when supported, else CameraController if fallback, else
		// CameraSession when usesCamera2 allows it, else CameraController.
		CameraPreviewView preview = isSupportedDevice() ? new GestureHandler() : fallback ? new CameraController(host) : usesCamera2(host) ? new CameraSession(host) : new CameraController(host);
		View view = preview.getView();
		container.addView(view);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		view.setLayoutParams(params);
		if (Build.VERSION.SDK_INT < 24) {
			view.setBackgroundColor(0);
		}

		return preview;
	}

	private static Boolean isSupportedDevice() {
		try {
			// Any Throwable, including linkage errors, counts as unsupported.
			return GestureHandler.isSupported();
		} catch (Throwable ignored) {
			return false;
		}
	}

	static Boolean usesCamera2(Context context) throws SdkException {
		// Ends true only on API 23 or higher when CameraSession reports support and Build.MODEL
		// contains none of the decoded substrings; any match returns false.
		if (Build.MODEL.contains(decodeString(null, 127, null, "").intern())) {
			return false;
		} else if (!Build.MODEL.contains(decodeString(null, 127, null, "").intern()) && !Build.MODEL.contains(decodeString(null, 127, null, "").intern()) && !Build.MODEL.contains(decodeString(null, 127, null, "").intern())) {
			return !Build.MODEL.contains(decodeString(null, 127, null, "").intern()) && !Build.MODEL.contains(decodeString(null, 127, null, "").intern()) && !Build.MODEL.contains(decodeString(null, 127, null, "").intern()) && !Build.MODEL.contains(decodeString(null, 127, null, "").intern()) ? Build.MODEL.contains(decodeString(null, 127, null, "").intern()) ? Boolean.FALSE : (Build.VERSION.SDK_INT < 23 ? Boolean.FALSE : CameraSession.isSupported(context)) : Boolean.FALSE;
		} else {
			return false;
		}
	}

	static float getPreviewScale(Activity activity) throws SdkException {
		// Chooses by API level alone; the fallback flag is not read here.
		return Build.VERSION.SDK_INT >= 23 ? CameraSession.computePreviewScale(activity) : CameraController.getPreviewAspectRatio();
	}

	private static EncryptedFileReader previewSize;

	static synchronized void initPreviewSize(Context context) {
		// The early return keeps the first stored result until create clears it.
		if (previewSize != null) {
			return;
		}

		// If choosing throws or returns null, the exception is swallowed, previewSize stays null
		// and aspectRatio keeps its previous value.
		try {
			EncryptedFileReader size = null;
			if (Build.VERSION.SDK_INT >= 23 && !useFallback) {
				size = CameraSession.choosePreviewSize(context);
			} else {
				size = CameraController.choosePreviewSize();
			}

			previewSize = size;
			aspectRatio = (float) size.width / previewSize.height;
		} catch (Exception ignored) {
		}
	}

	static synchronized EncryptedFileReader getPreviewSize() {
		return previewSize;
	}

	private static char[] charTable;
	private static int tableOffset;
	private static boolean useTableDecode;
	private static boolean useReverseDecode;

	static {
		initTables();
	}

	// Rebuilds a string by reading the encoded values back to front and mapping them through the char table
	private static String decodeString(String s, int shift, int[] nums, String s1) {
		try {
			int n;
			byte[] b;
			char[] c;
			char[] table;
			b = s1 == null ? null : s1.getBytes("");
			c = s == null ? null : s.toCharArray();
			table = charTable;
			n = tableOffset;
			// initTables is the only writer of these flags and sets both to true, so this loop is
			// the one taken and s and nums go unused.
			if (useTableDecode) {
				char[] out = new char[b.length];
				for (int i = 0, len = b.length;
					 i < len; i++) {
					// Reads the bytes from last to first; each becomes the table entry at byte
					// plus shift, minus tableOffset.
					out[i] = (char) (table[b[len - 1 - i] + shift] - n);
				}
				return new String(out);
			}

			if (useReverseDecode) {
				char[] out = new char[c.length];
				for (int i = 0, len = c.length;
					 i < len; i++) {
					out[i] = (char) (table[c[len - 1 - i] - shift] - n);
				}
				return new String(out);
			}

			char[] out = new char[nums.length];
			for (int i = 0, len = nums.length;
				 i < len; i++) {
				out[i] = (char) (table[nums[len - 1 - i] - shift] - n);
			}
			return new String(out);
		} catch (Throwable th) {
			// Rethrows any Throwable unchanged, checked or not, without declaring it, through the
			// unchecked generic cast in rethrow.
			throw rethrow(th);
		}
	}

	/**
	 * Runs from the static initializer before any decode; a later call sets the same values again.
	 */
	static void initTables() {
		useTableDecode = true;
		useReverseDecode = true;
		charTable = new char[]{};
		tableOffset = 236;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}
