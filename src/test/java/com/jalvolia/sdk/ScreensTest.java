/*
 * Drives each screen of the session activity under Robolectric and checks the text, colours and
 * timing it takes from the static customization and the retry feedback list. setUp resets that
 * shared static state, builds a session activity and removes its own get-ready dialog, so show()
 * can add the fragment under test into the activity's container. Time moves only when idle()
 * advances the paused main looper. Every delay, enable and timeout is therefore checked against
 * simulated milliseconds, not wall time.
 */
package com.jalvolia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** Each screen shown in the session activity, with what it takes from the customization. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Built again before each test, so fragments added by one test never remain for the next.
     */
    private JalvoLiaSessionActivity activity;
    /**
     * The container every screen is added to by show(); read once from the activity in setUp.
     */
    private int containerId;

    @Before
    public void setUp() {
        // The customization is a static field, so a fresh instance stops colours set by an earlier
        // test from reaching this one.
        JalvoLiaSDK.customization = new JalvoLiaCustomization();
        // The feedback list is shared static state. Clearing it means the retry screen has no
        // feedback unless a test adds some, and that decides whether it opens on phase 0 or phase
        // 1.
        RetryFeedback.getEntries().clear();
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit transactions right away.
        activity = Robolectric.buildActivity(JalvoLiaSessionActivity.class).setup().get();
        // The session's own get-ready dialog makes way for the screen under test.
        activity.getFragmentManager().beginTransaction().remove(activity.retryFragment).commitNow();
        containerId = activity.containerId;
    }

    private <T extends Fragment> T show(T fragment) {
        // commit() only schedules the transaction; the 100 ms idle below runs it along with the
        // fragment's first posted work.
        activity.getFragmentManager().beginTransaction().add(containerId, fragment).commit();
        idle(100);
        return fragment;
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due in
        // that span; tests use it in place of sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Every retry test builds the screen this way, with zoomTimeout set to false.
     */
    private static RetryFragment retryFragment() {
        RetryFragment fragment = new RetryFragment();
        Bundle args = new Bundle();
        args.putBoolean("zoomTimeout", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void versionWarningHoldsItsButtonForSevenSeconds() {
        JalvoLiaSDK.customization.guidanceCustomization.foregroundColor = 0xFF123456;
        VersionWarningFragment fragment = show(new VersionWarningFragment());
        assertEquals("Version Warning", fragment.headerView.getText().toString());
        assertEquals(0xFF123456, fragment.headerView.getCurrentTextColor());
        // The button starts disabled. The check at 7100 ms, just past the seven seconds, gives the
        // enable a margin.
        assertFalse(fragment.actionButton.isEnabled());
        idle(7100);
        assertTrue(fragment.actionButton.isEnabled());
    }

    @Test
    public void retryWithoutFeedbackGoesStraightToTheReadyScreen() {
        JalvoLiaSDK.customization.guidanceCustomization.readyScreenHeaderTextColor = 0xFF00AA00;
        RetryFragment fragment = show(retryFragment());
        // Phase 1 is the get-ready screen. With no feedback entries, the retry content fragment
        // never gets a view.
        assertEquals(1, fragment.phase);
        assertNull(fragment.contentFragment.getView());
        assertEquals("Get ready for your video selfie", fragment.feedbackFragment.headerTextView.getText().toString());
        assertEquals(0xFF00AA00, fragment.feedbackFragment.headerTextView.getCurrentTextColor());
        assertEquals("I'm ready", fragment.actionButton.getText().toString());
    }

    @Test
    public void retryWithFeedbackListsItThenSlidesToTheReadyScreen() {
        RetryFeedback.getEntries().add("Hold the phone at eye level");
        JalvoLiaSDK.customization.guidanceCustomization.retryScreenHeaderTextColor = 0xFFAA0000;
        RetryFragment fragment = show(retryFragment());
        // One feedback entry makes the screen open on phase 0, the retry list. That entry fills
        // the first subtext and the second subtext stays hidden.
        assertEquals(0, fragment.phase);
        assertEquals("Let's try that again", fragment.contentFragment.headerTextView.getText().toString());
        assertEquals(0xFFAA0000, fragment.contentFragment.headerTextView.getCurrentTextColor());
        assertEquals("Hold the phone at eye level", fragment.contentFragment.subtextView.getText().toString());
        assertEquals(View.GONE, fragment.contentFragment.secondSubtextView.getVisibility());
        assertEquals("OK", fragment.actionButton.getText().toString());

        // Clicking OK starts the move to phase 1; 1000 ms of idling lets it finish before the
        // button label is read.
        fragment.actionButton.performClick();
        idle(1000);
        assertEquals(1, fragment.phase);
        assertEquals("I'm ready", fragment.actionButton.getText().toString());
    }

    @Test
    public void anAppsTextOverrideShowsOnTheRetryScreensHeader() {
        RetryFeedback.getEntries().add("Hold the phone at eye level");
        // Text overrides are static SDK state, so the finally block restores an empty map for the
        // tests that follow.
        JalvoLiaSDK.setTextOverrides(Collections.singletonMap(R.string.JalvoLia_retry_header, "Once more, please"));
        try {
            RetryFragment fragment = show(retryFragment());
            assertEquals("Once more, please", fragment.contentFragment.headerTextView.getText().toString());
        } finally {
            JalvoLiaSDK.setTextOverrides(Collections.<Integer, String>emptyMap());
        }
    }

    @Test
    public void retryScreenCancelsTheSessionAfterSixtySeconds() {
        show(retryFragment());
        // Counting show()'s 100 ms, the activity is still open at 58.1 s and must be finishing by
        // 61.1 s, which brackets the 60 s cancel.
        idle(58000);
        assertFalse(activity.isFinishing());
        idle(3000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultScreenShowsUploadAndTimesOutSixtySecondsAfterTheLastProgress() {
        JalvoLiaSDK.customization.resultScreenCustomization.foregroundColor = 0xFF654321;
        ResultFragment fragment = show(ResultFragment.newInstance(false));
        TextView progressText = fragment.getView().findViewById(R.id.progressTextView);
        assertEquals("Uploading your face scan", progressText.getText().toString());
        assertEquals(0xFF654321, progressText.getCurrentTextColor());

        // Progress arrives at 50.1 s and restarts the 60 s count. At 100.1 s, which is 100 s after
        // showing, the session is still open; at 111.1 s, 61 s after that progress, it is
        // finishing.
        idle(50000);
        fragment.updateProgress(0.5f);
        idle(50000);
        assertFalse(activity.isFinishing());
        idle(11000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackBarShowsTheMessageForTheFeedback() {
        JalvoLiaSDK.customization.feedbackCustomization.textColor = 0xFF0000FF;
        // Inflated with no parent, so setupViews() is called by hand before the default message
        // and its colour are read.
        FeedbackView view = (FeedbackView) LayoutInflater.from(activity).inflate(R.layout.jalvolia_feedback_view, null);
        view.setupViews();
        TextView text = view.findViewById(R.id.zoomFeedbackText);
        assertEquals("Frame your face", text.getText().toString());
        assertEquals(0xFF0000FF, text.getCurrentTextColor());

        view.setFeedback(FaceFeedback.HOLD_STEADY);
        // The new message is read only after 500 ms of idling, so any posted change has run.
        idle(500);
        assertEquals("Hold steady", text.getText().toString());
    }
}
