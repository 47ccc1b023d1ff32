/*
 * Builds the centre text of a guidance screen from arguments packed by newInstance: header and
 * message string ids, the layout variant, and the oval's top and bottom in pixels. onCreateView
 * reads them back, derives one scale factor for text sizes and margins, and places two TextViews
 * in an XFractionLayout using RelativeLayout.LayoutParams. onCreateView reads getArguments without
 * a null check, so instances need to come from newInstance.
 */
package com.jalvolia.sdk;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * The centre of a guidance screen: a header and a message. GENERIC centres both; READY_OVAL puts
 * the header above the oval and the message below it.
 */
public final class FeedbackCenterContentFragment extends Fragment {
    enum ScreenType {
        GENERIC,
        READY_OVAL
    }

    TextView headerTextView;
    TextView messageTextView;

    /**
     * ovalTop and ovalBottom are pixel offsets from this layout's top, since READY_OVAL turns them
     * into a header height and a top margin under ALIGN_PARENT_TOP.
     */
    static FeedbackCenterContentFragment newInstance(@StringRes int headerRes, @StringRes int messageRes, ScreenType screenType, int ovalTop, int ovalBottom) {
        FeedbackCenterContentFragment fragment = new FeedbackCenterContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("header", headerRes);
        bundle.putInt("message", messageRes);
        bundle.putSerializable("screenType", screenType);
        bundle.putInt("ovalTop", ovalTop);
        bundle.putInt("ovalBottom", ovalBottom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean readyOval = args.getSerializable("screenType") == ScreenType.READY_OVAL;
        // Screen width over 340 dp, times the aspect ratio relative to 16:9, times the theme
        // scale. For the ratio factor, 1080x1920 gives 1.0 and 1080x2400 gives 2.2222 / 1.7778 =
        // 1.25, so taller screens get larger text.
        float scale = Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * (CryptoConstants.getScreenAspectRatio() / 1.7777778F) * ThemeStyler.getScreenScale();
        // Shared by the side padding and the gaps to the oval; the int cast rounds the scaled
        // value down.
        int margin = (int) (ImageUtils.dpToPx(20) * scale);

        XFractionLayout root = new XFractionLayout(getActivity());
        headerTextView = new TextView(getActivity());
        messageTextView = new TextView(getActivity());
        TextResources.setText(headerTextView, args.getInt("header"));
        TextResources.setText(messageTextView, args.getInt("message"));
        headerTextView.setTypeface(Typefaces.subtext);
        messageTextView.setTypeface(Typefaces.text);
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.guidanceCustomization.headerTextSize * scale);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.guidanceCustomization.subtextTextSize * scale);
        // In READY_OVAL the header's box ends above the oval, so bottom gravity keeps its text
        // next to the oval.
        headerTextView.setGravity(Gravity.CENTER_HORIZONTAL | (readyOval ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL));
        messageTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // Needed so the GENERIC message can be placed BELOW the header.
        headerTextView.setId(View.generateViewId());

        RelativeLayout.LayoutParams headerParams;
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (readyOval) {
            // The header fills the space above the oval and the message starts below it.
            headerTextView.setTextColor(ThemeStyler.getReadyHeaderTextColor(getActivity()));
            messageTextView.setTextColor(ThemeStyler.getReadySubtextColor(getActivity()));
            // Oval top minus the margin, e.g. 300 - 40 = 260 px. It is floored at 0 because a
            // negative value is no height, and -1 or -2 would be read as MATCH_PARENT or
            // WRAP_CONTENT.
            headerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(0, args.getInt("ovalTop") - margin));
            headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            messageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // For example, ovalBottom 900 with a margin of 40 starts the message 940 px from the
            // top.
            messageParams.topMargin = args.getInt("ovalBottom") + margin;
        } else {
            ThemeStyler.applyForegroundTextColor(headerTextView);
            ThemeStyler.applyForegroundTextColor(messageTextView);
            headerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the header is centred, and the message hangs below it, so the pair as a whole
            // sits below the middle.
            headerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            messageParams.addRule(RelativeLayout.BELOW, headerTextView.getId());
            messageParams.topMargin = margin;
        }
        headerTextView.setPadding(margin, 0, margin, 0);
        messageTextView.setPadding(margin, 0, margin, 0);
        root.addView(headerTextView, headerParams);
        root.addView(messageTextView, messageParams);
        return root;
    }
}
