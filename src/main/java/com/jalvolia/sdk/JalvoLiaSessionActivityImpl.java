/*
 * The session activity runs the face scan and the ID scan, and every outcome ends in one result
 * Intent. onCreate binds the views and listeners, creates the engine's IdImages with a callback
 * moved to the UI thread, shows the version warning or the first screen, and starts the camera or
 * asks for camera permission. In the face path, the retry screen leads to onRetryScreenFinished,
 * then engine frames reach onEngineResult, and then uploadFaceScan hands the scan to the app's
 * processor on a worker thread. In the ID path, the type is chosen, the capture is set up, a photo
 * is taken and reviewed, and onReviewKept either goes on to the back or calls uploadIdScan.
 * ReplyCallback parses each JSON reply into success, retry or the end. processingState gates which
 * engine results count, and finishSession is the single exit; it acts only on its first call.
 */
package com.jalvolia.sdk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The session screen: camera preview, get-ready dialog, face feedback, upload, retry and result.
 * The scan goes to the app's request processor; its reply decides success, retry or the end.
 */
abstract class JalvoLiaSessionActivityImpl extends FragmentActivityCallback {
    /**
     * onEngineResult acts only in SESSION_STARTED. The state is PRE_SESSION_STARTED on the retry
     * screen and after the result view is removed, UPLOADING during the face upload, and COMPLETE
     * once finishSession runs.
     */
    enum PhoenixProcessingState {
        PRE_SESSION_STARTED,
        SESSION_STARTED,
        UPLOADING,
        COMPLETE
    }

    enum IDSide {
        FRONT,
        BACK
    }

    /**
     * Only this request code is handled in onRequestPermissionsResult; the session itself is
     * started and read under request code 1002.
     */
    static final int CAMERA_PERMISSION_REQUEST = 1003;

    PhoenixProcessingState processingState;
    boolean isPreviewReady;
    View previewView;
    View backgroundView;
    View headerView;
    View footerView;
    View leftFrameView;
    View rightFrameView;
    View centerFrameView;
    @Nullable View optionalView;
    View headerPanel;
    @Nullable CameraPreviewView cameraPreview;
    ViewGroup touchContainer;
    View toolbarView;
    View logoView;
    ImageView brandingImageView;
    Button cancelButton;
    FeedbackView feedbackView;
    @Nullable ResultFragment resultView;
    @Nullable RetryFragment retryFragment;
    @Nullable SessionDialogFragment feedbackFragment;
    @Nullable VersionWarningFragment versionWarning;
    int containerId;
    @Nullable JalvoLiaSessionStatus sessionStatus;
    /**
     * One random id per activity; newRequest sends it in every request, and finishSession puts it
     * in the result.
     */
    final String sessionId = UUID.randomUUID().toString();
    /**
     * Set in finishSession and checked in onDelayedStart, so a start posted before the end does
     * not begin the camera preview.
     */
    private boolean stopped;
    final Handler handler = new Handler(Looper.getMainLooper());

    // The ID capture: its views, the document's type and side, and the photos taken of it.
    View contentView;
    View captureTransition;
    View captureOverlay;
    View hintView;
    View captureFlash;
    View captureHeader;
    View captureControls;
    View holdSteadyView;
    TextView statusText;
    ResultView captureFrame;
    Button retryButton;
    Button captureButton;
    ImageView torchButton;
    boolean torchOn;
    JalvoLiaIDType idType = JalvoLiaIDType.ID_CARD;
    /**
     * Decides which slot onReviewKept fills and which instruction setUpCapture shows.
     */
    IDSide idScanSide = IDSide.FRONT;
    /**
     * Read only while isIDScanRetry is true; uploadIdScan calls name() on it only in that case.
     */
    JalvoLiaIDScanRetryMode idScanRetryMode;
    boolean isIDScanRetry;
    int retryCount;
    /**
     * JPEG bytes of the kept front and back photos; onRetryClicked sets both back to null.
     */
    byte[] frontImage;
    byte[] backImage;
    /**
     * Preview frames kept alongside each side's photo; each list is cleared when a new photo of
     * its side is kept.
     */
    final ArrayList<IdImages.IdImage> extraFrontImages = new ArrayList<>();
    final ArrayList<IdImages.IdImage> extraBackImages = new ArrayList<>();
    /**
     * Written by processPreviewFrame; onIdPhoto snapshots it into reviewFrame, and onReviewKept
     * consumes it.
     */
    @Nullable IdImages.IdImage latestPreviewFrame;
    // The ID selection screen: the user picks the type of document.
    View selectionView;
    TextView selectionHeader;
    ImageView selectionBrandingImage;
    IdentityButton idCardButton;
    IdentityButton passportButton;
    // The review screen: the photo just taken, kept or taken again.
    View reviewView;
    ImageView reviewImage;
    TextView reviewText;
    IdentityButton reviewKeepButton;
    IdentityButton reviewRetakeButton;
    /**
     * The photo under review; onReviewKept stores it only when the user keeps it.
     */
    byte[] reviewPhoto;
    @Nullable IdImages.IdImage reviewFrame;
    /**
     * uuids holds frontUuid first and, when a preview frame came with the front photo, one more id
     * for that frame, so it has one or two entries.
     */
    String frontUuid;
    ArrayList<String> uuids = new ArrayList<>();
    /**
     * The orientation the camera reported with the photo; it rotates the review image and goes
     * into the upload payload.
     */
    int rotation;
    /** The camera hands the photo of the document here. */
    final CameraPreviewView.PhotoCallback idPhotoCallback = new CameraPreviewView.PhotoCallback() {
        @Override
        public void onBytes(final byte[] jpeg, final int orientation) {
            // The camera may deliver the photo off the UI thread, and onIdPhoto touches views, so
            // the call is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onIdPhoto(jpeg, orientation);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes this object is a JalvoLiaSessionActivity and throws otherwise;
        // onDestroy clears the static reference.
        JalvoLiaSessionActivity.instance = (JalvoLiaSessionActivity) this;
        setContentView(R.layout.jalvolia_session_activity);
        containerId = R.id.fragmentContainer;
        backgroundView = findViewById(R.id.backgroundColor);
        ThemeStyler.applyMainBackground(backgroundView);
        // headerPanel and headerView refer to the same view.
        headerPanel = headerView = findViewById(R.id.headerPanel);
        footerView = findViewById(R.id.footerView);
        leftFrameView = findViewById(R.id.leftFrameView);
        rightFrameView = findViewById(R.id.rightFrameView);
        centerFrameView = findViewById(R.id.centerFrameView);
        // The three frame views share one drawable, whose border ThemeTransitionTask animates.
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(ThemeStyler.getBorderWidth(), ThemeStyler.resolveColor(this, JalvoLiaSDK.customization.frameCustomization.borderColor));
        centerFrameView.setBackground(frame);
        touchContainer = (ViewGroup) findViewById(R.id.cameraContainer);
        toolbarView = findViewById(R.id.toolbarView);
        logoView = findViewById(R.id.logoView);
        brandingImageView = (ImageView) findViewById(R.id.brandingImageView);
        // 0 means no branding image, so the drawable is set only for a real resource; otherwise
        // the layout's own content stays.
        if (JalvoLiaSDK.customization.overlayCustomization.brandingImage != 0) {
            brandingImageView.setImageDrawable(ContextCompat.getDrawable(this, JalvoLiaSDK.customization.overlayCustomization.brandingImage));
        }
        cancelButton = (Button) findViewById(R.id.cancelButton);
        feedbackView = (FeedbackView) findViewById(R.id.feedbackView);
        feedbackView.setupViews();
        // The touch listener and the click listener both receive the button; the click runs
        // CancelClickRunnable.
        cancelButton.setOnTouchListener(new StyledButtonTouchListener(this, cancelButton));
        cancelButton.setOnClickListener(new StyledButtonClickListener(this, cancelButton, new CancelClickRunnable(this)));
        touchContainer.setOnTouchListener(new CameraTouchListener(this));
        contentView = findViewById(R.id.idScanContent);
        captureOverlay = findViewById(R.id.idScanOverlay);
        captureFrame = (ResultView) findViewById(R.id.idCaptureFrame);
        statusText = (TextView) findViewById(R.id.idScanStatusText);
        holdSteadyView = findViewById(R.id.holdSteadyView);
        captureHeader = findViewById(R.id.idScanHeader);
        captureControls = findViewById(R.id.idScanControls);
        captureTransition = findViewById(R.id.idScanTransition);
        captureFlash = findViewById(R.id.idScanFlash);
        // hintView is just another reference to the feedback view.
        hintView = feedbackView;
        retryButton = (Button) findViewById(R.id.retryButton);
        // The view with id skipButton serves as the capture button and runs CaptureClickRunnable.
        captureButton = (Button) findViewById(R.id.skipButton);
        retryButton.setOnTouchListener(new StyledButtonTouchListener(this, retryButton));
        retryButton.setOnClickListener(new StyledButtonClickListener(this, retryButton, new RetryClickRunnable(this)));
        captureButton.setOnTouchListener(new StyledButtonTouchListener(this, captureButton));
        captureButton.setOnClickListener(new StyledButtonClickListener(this, captureButton, new CaptureClickRunnable(this)));
        torchButton = (ImageView) findViewById(R.id.torchButton);
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the torch between on and off.
                setTorch(!torchOn);
            }
        });
        reviewView = findViewById(R.id.idReviewScreen);
        reviewImage = (ImageView) findViewById(R.id.idReviewImage);
        reviewText = (TextView) findViewById(R.id.idReviewText);
        reviewKeepButton = (IdentityButton) findViewById(R.id.idReviewKeepButton);
        reviewRetakeButton = (IdentityButton) findViewById(R.id.idReviewRetakeButton);
        reviewKeepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReviewKept();
            }
        });
        reviewRetakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReviewRetake();
            }
        });
        selectionView = findViewById(R.id.idSelectionScreen);
        selectionHeader = (TextView) findViewById(R.id.idSelectionHeader);
        selectionBrandingImage = (ImageView) findViewById(R.id.idSelectionBrandingImage);
        idCardButton = (IdentityButton) findViewById(R.id.idCardButton);
        passportButton = (IdentityButton) findViewById(R.id.passportButton);
        idCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIdTypeChosen(JalvoLiaIDType.ID_CARD);
            }
        });
        passportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIdTypeChosen(JalvoLiaIDType.PASSPORT);
            }
        });
        // Posted rather than run directly, so both run after onCreate returns, in a later pass of
        // the main loop.
        handler.post(new ConfigureToolbarRunnable(this));
        handler.post(new ConfigureLogoRunnable(this));

        // Runs synchronously, before IdImages is created on the next line.
        new EngineSetupRunnable().run();
        idImages = new IdImages(new NoOpCallbackAdapter() {
            @Override
            public void onFrame(final ProcessingState state, final FaceFeedback feedback) {
                // The engine's frame callback may arrive off the UI thread, while onEngineResult
                // reads and changes views and processingState.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onEngineResult(state, feedback);
                    }
                });
            }
        });
        // Clears the shared list of retry reasons so an earlier session's reasons do not show;
        // FaceScanCallback adds a reason on each retry.
        RetryFeedback.getEntries().clear();
        // With the warning shown, the first screen waits until onDialogExit removes it.
        if (isVersionOutdated()) {
            versionWarning = new VersionWarningFragment();
            getFragmentManager().beginTransaction().add(containerId, versionWarning, "VersionWarning").commitAllowingStateLoss();
        } else {
            showFirstScreen();
        }
        // The camera starts whether or not the warning is shown; without permission,
        // onRequestPermissionsResult starts it later or ends the session.
        if (((JalvoLiaSessionActivity) this).getPermissionState() == PermissionState.GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        // An empty grantResults array, as when the request is interrupted, counts as a denial and
        // ends the session with CAMERA_PERMISSION_DENIED.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
            // If the retry screen was already shown before permission arrived, its light-mode
            // detection starts now that a camera exists.
            if (retryFragment != null && retryFragment.isAdded()) {
                retryFragment.startLightModeDetection(this);
            }
        } else {
            finishSession(JalvoLiaSessionStatus.CAMERA_PERMISSION_DENIED);
        }
    }

    /** Makes the camera and feeds its frames to the engine; a camera that can't start ends the session. */
    private void startCamera() {
        try {
            // Any Throwable from creating or attaching the camera ends the session through
            // reportError as DEVICE_SPECIFIC_ERROR.
            cameraPreview = CameraPreviewView.create(touchContainer, this, false);
            cameraPreview.attach(idImages);
            previewView = cameraPreview.getView();
        } catch (Throwable e) {
            reportError("The camera could not be started: " + e);
            return;
        }
        // The preview stays transparent and invisible until the fade-in; PreviewPinListener is
        // attached to its animator.
        previewView.setAlpha(0f);
        previewView.setVisibility(View.INVISIBLE);
        previewView.animate().setListener(new PreviewPinListener(this, this));
        // Beginning the preview is posted rather than done here.
        handler.post(new DelayedStartRunnable(this));
    }

    static void onDelayedStart(JalvoLiaSessionActivityImpl impl) {
        // The session may have ended between the post and this run, or the camera may never have
        // been created; either way nothing starts.
        if (impl.isStopped() || impl.cameraPreview == null) {
            return;
        }
        try {
            impl.cameraPreview.begin();
            // isPreviewReady becomes true only after begin returned without throwing.
            impl.isPreviewReady = true;
        } catch (Throwable e) {
            impl.reportError("The camera preview could not be started: " + e);
            return;
        }
        new SessionFadeInRunnable(impl, impl.handler).run();
    }

    /** A development build whose SDK version the server's configuration calls outdated shows the version warning first. */
    boolean isVersionOutdated() {
        try {
            // All three must hold. optBoolean gives false when the key is absent, and a config
            // that is not valid JSON gives false through the catch.
            return DeviceUtils.isDevModeTagAllowed(this) && SessionSettings.serverConfig != null
                    && new JSONObject(SessionSettings.serverConfig).optBoolean("sdkVersionOutdated");
        } catch (JSONException e) {
            return false;
        }
    }

    void showFirstScreen() {
        SessionType type = JalvoLiaSessionActivity.sessionType;
        // These kinds scan an ID only, from the ID selection; the others start with the face scan.
        if (type == SessionType.IDScanOnly || type == SessionType.IDScanOnlyMatchFaceMap || type == SessionType.OfficialIDPhoto) {
            showIdSelection();
        } else {
            showRetryScreen();
        }
    }

    /** The get-ready dialog: the retry screen, with the tips of the last try when there are any. */
    void showRetryScreen() {
        RetryFragment fragment = new RetryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("zoomTimeout", false);
        fragment.setArguments(bundle);
        retryFragment = fragment;
        // While the get-ready dialog is up, engine results are ignored until onRetryScreenFinished
        // sets SESSION_STARTED.
        processingState = PhoenixProcessingState.PRE_SESSION_STARTED;
        getFragmentManager().beginTransaction().add(containerId, fragment, "RetryZoom").commitAllowingStateLoss();
    }

    /**
     * The user is ready: the engine collects the session's frames, or a lockout ends the session.
     * The faded dialog stays until the result view replaces it.
     */
    @Override
    void onRetryScreenFinished() {
        // A lockout recorded earlier through setSessionStatus ends the session here instead of
        // starting a scan.
        if (sessionStatus == JalvoLiaSessionStatus.LOCKED_OUT) {
            finishSession(JalvoLiaSessionStatus.LOCKED_OUT);
            return;
        }
        // The state changes before beginSession, so the first frames already pass the gate in
        // onEngineResult.
        processingState = PhoenixProcessingState.SESSION_STARTED;
        feedbackView.setAlpha(1f);
        feedbackView.setVisibility(View.VISIBLE);
        idImages.beginSession();
    }

    /** What the engine made of a frame: face feedback, and once the scan is complete, the upload. */
    void onEngineResult(ProcessingState state, FaceFeedback feedback) {
        // Results arriving during the upload, on the retry screen, after the end or while
        // finishing are dropped.
        if (processingState != PhoenixProcessingState.SESSION_STARTED || isFinishing()) {
            return;
        }
        // Every accepted frame updates the feedback bar, whatever its state.
        feedbackView.setFeedback(feedback);
        // Only these two states act; any other state just shows feedback.
        if (state == ProcessingState.PROCESSING_COMPLETE_TIMED_OUT) {
            finishSession(JalvoLiaSessionStatus.TIMEOUT);
        } else if (state == ProcessingState.PROCESSING_COMPLETE_SUCCESS) {
            uploadFaceScan(idImages.scanData());
        }
    }

    /** Shows the upload progress and hands the face scan to the app's processor. */
    void uploadFaceScan(String scanData) {
        processingState = PhoenixProcessingState.UPLOADING;
        // The feedback bar fades out over 300 ms, and HideOnEndListener receives it for the end of
        // the fade.
        feedbackView.animate().alpha(0f).setDuration(300).setListener(new HideOnEndListener(feedbackView));
        // false marks the face-scan result view; uploadIdScan passes true.
        resultView = ResultFragment.newInstance(false);
        // The result view is in place before the request goes, so a quick reply finds it.
        new ResultViewShowTask(this, retryFragment).run();
        // Makes the commit take effect now instead of on a later loop pass, before the request is
        // sent.
        getFragmentManager().executePendingTransactions();
        JSONObject request = newRequest("session");
        try {
            // UTF-8 bytes, Base64 with NO_WRAP so the value has no line breaks; for example "abc"
            // becomes "YWJj".
            request.put("faceScan", Base64.encodeToString(scanData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The reply is parsed by ReplyCallback and routed to this FaceScanCallback's succeed or
        // retry.
        send(request.toString(), new FaceScanCallback().processorCallback);
    }

    JSONObject newRequest(String type) {
        try {
            // Every request carries type, sessionId and sessionType; String.valueOf sends a null
            // session type as the text "null".
            return new JSONObject().put("type", type).put("sessionId", sessionId)
                    .put("sessionType", String.valueOf(JalvoLiaSessionActivity.sessionType));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the app's processor on a worker thread; what it throws aborts the request. */
    void send(final String requestText, final JalvoLiaSessionRequestProcessor.Callback callback) {
        // The processor is read on the calling thread before the worker starts.
        final JalvoLiaSessionRequestProcessor processor = JalvoLiaSessionActivity.sessionRequestProcessor;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    processor.onSessionRequest(requestText, callback);
                } catch (RuntimeException e) {
                    callback.abortOnCatastrophicError();
                }
            }
        }, "JalvoLiaSession").start();
    }

    /** The processor gave up: the session ends as aborted. */
    void onRequestAborted() {
        // The abort can come from any thread, and finishSession touches the activity, so it is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishSession(JalvoLiaSessionStatus.REQUEST_ABORTED);
            }
        });
    }

    /**
     * The app processor's callback for one request. A reply that can't be read, or that is neither
     * a success nor a retry, ends the session as unsuccessful.
     */
    abstract class ReplyCallback implements JalvoLiaSessionRequestProcessor.Callback {
        abstract void onSuccess(JSONObject reply);

        abstract void onRetry(JSONObject reply);

        @Override
        public void processResponse(@NonNull String responseText) {
            JSONObject reply;
            try {
                reply = new JSONObject(responseText);
            } catch (JSONException e) {
                // Text that is not JSON becomes an empty object, whose optString("status") is "",
                // so it ends as unsuccessful. For example, "OK" ends the session this way.
                reply = new JSONObject();
            }
            String status = reply.optString("status");
            // The match is exact and case-sensitive: "Success" or "RETRY" also end the session as
            // unsuccessful.
            if ("success".equals(status)) {
                onSuccess(reply);
            } else if ("retry".equals(status)) {
                onRetry(reply);
            } else {
                endUnsuccessful();
            }
        }

        @Override
        public void updateProgress(float progress) {
            // Progress from the processor's thread is forwarded to the result view on the UI
            // thread.
            runOnUiThread(new ResultProgressRunnable(JalvoLiaSessionActivityImpl.this, progress));
        }

        @Override
        public void abortOnCatastrophicError() {
            onRequestAborted();
        }
    }

    void endUnsuccessful() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishSession(JalvoLiaSessionStatus.SESSION_UNSUCCESSFUL);
            }
        });
    }

    /** The face scan reply's handler: success with the next step where one is given, retry, or the end. */
    final class FaceScanCallback implements JalvoLiaFaceScanResultCallback {
        final JalvoLiaSessionActivityImpl impl = JalvoLiaSessionActivityImpl.this;
        final ReplyCallback processorCallback = new ReplyCallback() {
            @Override
            void onSuccess(JSONObject reply) {
                // A missing nextStep gives null, which ends the session successfully. A present
                // value must match a JalvoLiaIDScanNextStep constant name exactly, or valueOf
                // throws IllegalArgumentException.
                String nextStep = reply.optString("nextStep", null);
                succeed(nextStep == null ? null : JalvoLiaIDScanNextStep.valueOf(nextStep));
            }

            @Override
            void onRetry(JSONObject reply) {
                // A missing reason adds an empty string; each retry appends one entry to the
                // shared list that the retry screen draws on.
                RetryFeedback.getEntries().add(reply.optString("reason"));
                retry();
            }
        };

        @Override
        public void uploadMessageOverride(String message) {
            runOnUiThread(new ResultProgressTextRunnable(impl, message));
        }

        @Override
        public void uploadProgress(float progress) {
            runOnUiThread(new ResultProgressRunnable(impl, progress));
        }

        @Override
        public void succeed() {
            succeed(null);
        }

        @Override
        public void succeed(JalvoLiaIDScanNextStep nextStep) {
            // The lockout is reset on the calling thread, before the success work moves to the UI
            // thread.
            LockoutUtils.resetLockout(impl);
            runOnUiThread(new FaceScanSuccessRunnable(this, nextStep));
        }

        @Override
        public void retry() {
            runOnUiThread(new FaceScanRetryRunnable(this));
        }

        @Override
        public void cancel() {
            // A cancel from the app ends the session as SESSION_UNSUCCESSFUL, not as a user
            // cancel.
            endUnsuccessful();
        }
    }

    /** After a successful face scan: the end, or the ID capture the reply asks for. */
    static void handleNextStep(JalvoLiaSessionActivityImpl impl, @Nullable JalvoLiaIDScanNextStep nextStep) {
        // No next step, or SKIP, ends the face-only session as completed.
        if (nextStep == null || nextStep == JalvoLiaIDScanNextStep.SKIP) {
            impl.finishSession(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY);
            return;
        }
        // The result view is removed before onResultViewRemoved clears the reference; the state
        // drops to PRE_SESSION_STARTED until startIdScan sets SESSION_STARTED.
        if (impl.resultView != null) {
            impl.getFragmentManager().beginTransaction().remove(impl.resultView).commitAllowingStateLoss();
        }
        onResultViewRemoved(impl);
        if (nextStep == JalvoLiaIDScanNextStep.SELECTION_SCREEN) {
            impl.showIdSelection();
            return;
        }
        // Any step other than SELECTION_SCREEN, SKIP or SELECT_PASSPORT scans an ID card.
        impl.startIdScan(nextStep == JalvoLiaIDScanNextStep.SELECT_PASSPORT ? JalvoLiaIDType.PASSPORT : JalvoLiaIDType.ID_CARD);
    }

    /** The ID selection screen, in the selection colours, with its branding image where one is set. */
    void showIdSelection() {
        ThemeStyler.applySelectionBackground(selectionView);
        ThemeStyler.applySelectionForegroundColor(selectionHeader);
        int brandingImage = ThemeStyler.getSelectionBrandingImage();
        // The branding shows only when the customization flag is on and an image resource is set;
        // otherwise the view is GONE and takes no space.
        boolean showBranding = JalvoLiaSDK.customization.idScanCustomization.showSelectionScreenBrandingImage && brandingImage != 0;
        if (showBranding) {
            selectionBrandingImage.setImageResource(brandingImage);
        }
        selectionBrandingImage.setVisibility(showBranding ? View.VISIBLE : View.GONE);
        idCardButton.setupButtonForIdentityCheck();
        passportButton.setupButtonForIdentityCheck();
        selectionView.setVisibility(View.VISIBLE);
    }

    void onIdTypeChosen(JalvoLiaIDType idType) {
        selectionView.setVisibility(View.GONE);
        startIdScan(idType);
    }

    /** Switches to the ID capture of a document of that type, front first. */
    void startIdScan(JalvoLiaIDType idType) {
        this.idType = idType;
        idScanSide = IDSide.FRONT;
        // ID capture runs in SESSION_STARTED too; the switch of screens is posted to
        // IdScanTransitionRunnable.
        processingState = PhoenixProcessingState.SESSION_STARTED;
        handler.post(new IdScanTransitionRunnable(this, false));
    }

    /** Sets up the capture of the current side of a document of that type, in the capture look, with the torch on. */
    static void setUpCapture(JalvoLiaSessionActivityImpl impl, JalvoLiaIDType idType) {
        // Colours and text backgrounds come from the alternate look while it is active, but the
        // fonts below always come from the primary customization.
        JalvoLiaIDScanCustomization idScan = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization;
        TextView header = (TextView) impl.captureHeader;
        TextView holdSteady = (TextView) impl.holdSteadyView;
        // The header and the status text get the same colour and background treatment.
        for (TextView text : new TextView[]{header, impl.statusText}) {
            ThemeStyler.applyCaptureForegroundColor(text);
            applyTextBackground(text, idScan.captureScreenTextBackgroundColor, idScan.captureScreenTextBackgroundBorderColor,
                    ThemeStyler.getCaptureTextBackgroundBorderWidth(), ThemeStyler.getCaptureTextBackgroundCornerRadius());
        }
        ThemeStyler.applyCaptureFocusTextColor(holdSteady);
        JalvoLiaIDScanCustomization fonts = JalvoLiaSDK.customization.idScanCustomization;
        applyFont(header, fonts.headerFont, fonts.headerTextSize, fonts.headerTextSpacing);
        applyFont(impl.statusText, fonts.subtextFont, fonts.subtextTextSize, fonts.subtextTextSpacing);
        applyFont(holdSteady, fonts.captureScreenFocusMessageFont, fonts.captureScreenFocusMessageTextSize, fonts.captureScreenFocusMessageTextSpacing);
        applyFont(impl.retryButton, fonts.buttonFont, fonts.buttonTextSize, fonts.buttonTextSpacing);
        applyFont(impl.captureButton, fonts.buttonFont, fonts.buttonTextSize, fonts.buttonTextSpacing);
        impl.captureFrame.setIDType(idType);
        // A passport always gets the passport text whatever the side; an ID card gets the front or
        // back text by idScanSide.
        impl.statusText.setText(idType == JalvoLiaIDType.PASSPORT ? R.string.JalvoLia_idscan_capture_passport_instruction_message
                : impl.idScanSide == IDSide.BACK ? R.string.JalvoLia_idscan_capture_id_card_back_instruction_message
                : R.string.JalvoLia_idscan_capture_id_card_front_instruction_message);
        // Every capture setup ends with the torch switched on.
        impl.resetCamera();
    }

    /** A text on its own background: fill, border and corner radius. */
    static void applyTextBackground(TextView text, int color, int borderColor, int borderWidth, int cornerRadius) {
        GradientDrawable textBackground = new GradientDrawable();
        ThemeStyler.applyTextBackgroundColor(text.getContext(), text, textBackground, color);
        ThemeStyler.applyTextBackgroundStroke(text.getContext(), text, textBackground, borderColor, borderWidth, cornerRadius);
        text.setBackground(textBackground);
    }

    static void applyFont(TextView text, Typeface font, int size, float spacing) {
        text.setTypeface(font);
        // Sizes are in sp, scaled by the screen scale; for example, 20 at a scale of 1.5 gives 30
        // sp.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * ThemeStyler.getScreenScale());
        text.setLetterSpacing(spacing);
    }

    /**
     * Disables or enables all four capture controls together, cancel included.
     */
    static void setControlsEnabled(JalvoLiaSessionActivityImpl impl, boolean enabled) {
        impl.cancelButton.setEnabled(enabled);
        impl.retryButton.setEnabled(enabled);
        impl.captureButton.setEnabled(enabled);
        impl.torchButton.setEnabled(enabled);
    }

    static void onAnimationsFinished(JalvoLiaSessionActivityImpl impl) {
        setControlsEnabled(impl, true);
    }

    /** The torch lights the document; the preview starts again after a photo. */
    void resetCamera() {
        setTorch(true);
    }

    /** The torch button shows the torch's state and switches it. */
    void setTorch(boolean on) {
        torchOn = on;
        int image = on ? ThemeStyler.getActiveTorchButtonImage() : ThemeStyler.getInactiveTorchButtonImage();
        // A customization image of 0 falls back to the SDK's own torch drawables.
        torchButton.setImageResource(image != 0 ? image : on ? R.drawable.jalvolia_torch_active : R.drawable.jalvolia_torch_inactive);
        // torchOn and the icon change even when there is no camera, so the button still reflects
        // the requested state.
        if (cameraPreview == null) {
            return;
        }
        try {
            cameraPreview.setTorch(on);
        } catch (Throwable e) {
            Log.e("JalvoLia", "The torch could not be switched " + (on ? "on: " : "off: ") + e);
        }
    }

    /** The capture button: hold steady, then the photo. */
    void onCaptureClicked() {
        new HoldSteadyRunnable(this).run();
    }

    /** Starts the document again from its front. */
    void onRetryClicked() {
        // Everything captured so far is dropped and isIDScanRetry is cleared, so an ID card needs
        // both sides again.
        frontImage = null;
        backImage = null;
        extraFrontImages.clear();
        extraBackImages.clear();
        isIDScanRetry = false;
        idScanSide = IDSide.FRONT;
        setUpCapture(this, idType);
    }

    void takeIdPhoto() {
        // Without a camera the tap does nothing, and no error is reported.
        if (cameraPreview == null) {
            return;
        }
        try {
            cameraPreview.takePhoto(idPhotoCallback);
        } catch (Throwable e) {
            reportError("The ID photo could not be taken: " + e);
        }
    }

    /** The photo of the current side goes to the review screen, in the review look. */
    void onIdPhoto(byte[] jpeg, int orientation) {
        reviewPhoto = jpeg;
        // The preview frame is fixed at the moment of the photo, so frames arriving during review
        // do not replace it.
        reviewFrame = latestPreviewFrame;
        rotation = orientation;
        JalvoLiaIDScanCustomization idScan = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization;
        // Fully white in white-background mode; otherwise the primary customization's review
        // colour, even when the alternate look supplies the text colours.
        reviewView.setBackgroundColor(ThemeStyler.resolveColor(this, JalvoLiaSDK.useWhiteBackground ? Color.WHITE : JalvoLiaSDK.customization.idScanCustomization.reviewScreenBackgroundColors));
        reviewImage.setImageBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        // The bitmap is decoded as delivered, and the camera's orientation is applied by rotating
        // the view.
        reviewImage.setRotation(orientation);
        ThemeStyler.applyReviewForegroundColor(reviewText);
        applyTextBackground(reviewText, idScan.reviewScreenTextBackgroundColor, idScan.reviewScreenTextBackgroundBorderColor,
                ThemeStyler.getReviewTextBackgroundBorderWidth(), ThemeStyler.getReviewTextBackgroundCornerRadius());
        reviewKeepButton.setupButtonForIdentityCheck();
        reviewRetakeButton.setupButtonForIdentityCheck();
        reviewView.setVisibility(View.VISIBLE);
    }

    /** The same side again, with no upload. */
    void onReviewRetake() {
        reviewView.setVisibility(View.GONE);
        setUpCapture(this, idType);
        // The photo is not stored: the same side is captured again, and the next onIdPhoto
        // overwrites reviewPhoto.
        captureControls.setVisibility(View.VISIBLE);
        setControlsEnabled(this, true);
    }

    /**
     * The photo is kept: an ID card goes on to its back, except when only its front is retried;
     * then the document is uploaded.
     */
    void onReviewKept() {
        reviewView.setVisibility(View.GONE);
        byte[] jpeg = reviewPhoto;
        latestPreviewFrame = reviewFrame;
        boolean front = idScanSide == IDSide.FRONT;
        if (front) {
            frontImage = jpeg;
            frontUuid = UUID.randomUUID().toString();
            // Each kept front starts a fresh id list and clears the front extras, so an earlier
            // front's ids and frames are not sent.
            uuids = new ArrayList<>();
            uuids.add(frontUuid);
            extraFrontImages.clear();
        } else {
            backImage = jpeg;
            extraBackImages.clear();
        }
        // In fallback the preview frame taken with the photo goes along with it.
        if (latestPreviewFrame != null) {
            (front ? extraFrontImages : extraBackImages).add(latestPreviewFrame);
            if (front) {
                uuids.add(UUID.randomUUID().toString());
            }
            // Cleared so this frame does not join the next side's photo.
            latestPreviewFrame = null;
        }
        // Example traces: an ID card front outside a retry goes on to the back; a passport front
        // uploads at once; an ID card in a FRONT retry uploads after the front alone. With
        // idScanSide BACK, front is false, so the kept photo fills backImage and uploads.
        if (front && idType == JalvoLiaIDType.ID_CARD && !(isIDScanRetry && idScanRetryMode == JalvoLiaIDScanRetryMode.FRONT)) {
            idScanSide = IDSide.BACK;
            setUpCapture(this, idType);
            captureControls.setVisibility(View.VISIBLE);
            setControlsEnabled(this, true);
            return;
        }
        uploadIdScan();
    }

    /** Shows the upload progress and hands the document's photos to the app's processor. */
    void uploadIdScan() {
        // true marks the ID-scan result view; the commit is executed at once so the view exists
        // before the request goes out.
        resultView = ResultFragment.newInstance(true);
        getFragmentManager().beginTransaction().add(containerId, resultView, "Results").commitAllowingStateLoss();
        getFragmentManager().executePendingTransactions();
        JSONObject request = newRequest("idscan");
        try {
            request.put("idType", idType.name())
                    .put("retryMode", isIDScanRetry ? idScanRetryMode.name() : JSONObject.NULL)
                    .put("images", new JSONObject(new IdImagePayload(frontImage, backImage, extraFrontImages, extraBackImages,
                            isIDScanRetry, idScanRetryMode, idType, frontUuid, uuids, rotation).buildImageJson().toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        send(request.toString(), new IDScanCallback().processorCallback);
    }

    void prepareIDScanRetry() {
        // Counts ID-scan retries and drops any stored preview frame, so it does not join the
        // retried photo.
        retryCount++;
        latestPreviewFrame = null;
    }

    /** The ID scan reply's handler: success, a retry of one side, or the end. */
    final class IDScanCallback implements JalvoLiaIDScanResultCallback {
        final JalvoLiaSessionActivityImpl impl = JalvoLiaSessionActivityImpl.this;
        final ReplyCallback processorCallback = new ReplyCallback() {
            @Override
            void onSuccess(JSONObject reply) {
                succeed();
            }

            @Override
            void onRetry(JSONObject reply) {
                // A missing retryMode means FRONT, and a missing reason gives a null message. A
                // retryMode that is not FRONT or BACK makes valueOf throw.
                retry(JalvoLiaIDScanRetryMode.valueOf(reply.optString("retryMode", "FRONT")), reply.optString("reason", null));
            }
        };

        @Override
        public void uploadProgress(float uploadedPercent) {
            runOnUiThread(new ResultProgressRunnable(impl, uploadedPercent));
        }

        @Override
        public void succeed() {
            runOnUiThread(new IdScanSuccessRunnable(this));
        }

        @Override
        public void retry(JalvoLiaIDScanRetryMode mode, String message) {
            runOnUiThread(new IdScanRetryMessageRunnable(this, message, mode));
        }

        @Override
        public void retry(JalvoLiaIDScanRetryMode mode) {
            // The one-argument form is the same retry with no message.
            retry(mode, null);
        }

        @Override
        public void uploadMessageOverride(String message) {
            runOnUiThread(new ResultProgressTextRunnable(impl, message));
        }

        @Override
        public void cancel() {
            endUnsuccessful();
        }
    }

    static void setSessionStatus(JalvoLiaSessionActivityImpl impl, JalvoLiaSessionStatus status) {
        impl.sessionStatus = status;
    }

    /** The result view is gone: the retry screen on top leads to the next try. */
    static void onResultViewRemoved(JalvoLiaSessionActivityImpl impl) {
        // Back to PRE_SESSION_STARTED, so engine results are ignored until a new scan starts.
        impl.resultView = null;
        impl.processingState = PhoenixProcessingState.PRE_SESSION_STARTED;
    }

    boolean isStopped() {
        return stopped;
    }

    void fadeInCancelButton(int durationMs, int delayMs) {
        // Fades the cancel button to full opacity over durationMs after a delay of delayMs.
        cancelButton.animate().alpha(1f).setDuration(durationMs).setStartDelay(delayMs);
    }

    void onCancelClicked() {
        cancelSession(false);
    }

    void configureView(View view) {
        ThemeStyler.applyBackground(view);
    }

    void applyTheme() {
        ThemeStyler.applyBackground(toolbarView);
        ThemeStyler.applyBackground(logoView);
    }

    void onAnimationsComplete() {
        backgroundView.setAlpha(1f);
    }

    @Override
    void cancelSession(boolean timedOut) {
        // A timeout ends as TIMEOUT; anything else ends as USER_CANCELLED.
        finishSession(timedOut ? JalvoLiaSessionStatus.TIMEOUT : JalvoLiaSessionStatus.USER_CANCELLED);
    }

    @Override
    void onUploadTimeout() {
        finishSession(JalvoLiaSessionStatus.TIMEOUT);
    }

    @Override
    void onDialogCancelled(boolean cancelled) {
        finishSession(JalvoLiaSessionStatus.USER_CANCELLED);
    }

    /** The version warning's button: the warning goes and the session goes on. */
    @Override
    void onDialogExit() {
        // Removes the warning added in onCreate, then opens the screen it was holding back.
        getFragmentManager().beginTransaction().remove(versionWarning).commitAllowingStateLoss();
        versionWarning = null;
        showFirstScreen();
    }

    /** A camera or session error: the session ends, and its result says so. */
    @Override
    void reportError(String message) {
        // Logged under the tag "JalvoLia", then the session ends as DEVICE_SPECIFIC_ERROR.
        Log.e("JalvoLia", message);
        finishSession(JalvoLiaSessionStatus.DEVICE_SPECIFIC_ERROR);
    }

    @Override
    public void onBackPressed() {
        // Back replaces the default behaviour and ends the session as USER_CANCELLED.
        cancelSession(false);
    }

    /** Ends the session with a result that the app reads under request code 1002. */
    void finishSession(JalvoLiaSessionStatus status) {
        // Only the first call counts: after finish() isFinishing is true, so a later timeout or
        // error cannot overwrite the first status.
        if (isFinishing()) {
            return;
        }
        // stopped keeps a posted delayed start from beginning the preview, and COMPLETE makes
        // onEngineResult drop further frames.
        stopped = true;
        processingState = PhoenixProcessingState.COMPLETE;
        if (cameraPreview != null) {
            try {
                // A failure to stop the camera is only logged; the result is still set.
                cameraPreview.stop();
            } catch (Throwable e) {
                Log.e("JalvoLia", "The camera could not be stopped: " + e);
            }
        }
        JalvoLiaSessionResult result = new JalvoLiaSessionResult(status);
        result.sessionId = sessionId;
        // The activity result is RESULT_OK on every path, with the outcome carried in the status;
        // getActivitySessionResult reads it under EXTRA_SESSION_RESULT.
        setResult(RESULT_OK, new Intent().putExtra(JalvoLiaSDK.EXTRA_SESSION_RESULT, result));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points here, so a newer session activity's reference
        // survives an older one's destruction.
        if (JalvoLiaSessionActivity.instance == this) {
            JalvoLiaSessionActivity.instance = null;
        }
    }
}
