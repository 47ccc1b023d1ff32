/*
 * Builds the retry screen's view tree in code on each onCreateView: a vertical column holding the
 * header, a row with the ideal-pose image under the tinted oval beside the slideshow, and four
 * subtext lines. All sizes and margins come from one scale factor built from screen width, aspect
 * ratio and the theme's screen scale. The built views are stored in fields that stay null until
 * onCreateView has run.
 */
package com.jalvolia.sdk;

import android.app.Fragment;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The retry screen's content: a header, the ideal pose framed by the retry oval, the slideshow
 * when images are set, and up to four tips from RetryFeedback.
 */
public final class RetryContentFragment extends Fragment {
    ImageSlideshowView slideshowView;
    TextView headerTextView;
    TextView subtextView;
    TextView secondSubtextView;
    TextView thirdSubtextView;
    TextView fourthSubtextView;
    GradientDrawable imageBorderDrawable;
    View firstImageView;
    View secondImageView;
    ImageView ovalImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Screen width over dpToPx(340), times the aspect ratio relative to 16:9 (1.7777778),
        // times the theme's screen scale; e.g. if dpToPx(340) gives 1020 px on a 1080 px wide
        // screen, with an aspect value of 1.7777778 and a screen scale of 1, scale is about 1.059.
        float scale = Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * (CryptoConstants.getScreenAspectRatio() / 1.7777778F) * ThemeStyler.getScreenScale();
        // Both values are truncated to int after scaling; e.g. dpToPx(10) of 30 px at scale 1.059
        // gives 31.76, so margin is 31 px.
        int margin = (int) (ImageUtils.dpToPx(10) * scale);
        int imageSize = (int) (ImageUtils.dpToPx(120) * scale);

        XFractionLayout root = new XFractionLayout(getActivity());
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);

        // The size passed on is in sp, already multiplied by scale, so the header grows and
        // shrinks with the screen.
        headerTextView = newText(R.string.JalvoLia_retry_header, JalvoLiaSDK.customization.guidanceCustomization.headerTextSize * scale);
        headerTextView.setTypeface(Typefaces.subtext);
        headerTextView.setTextColor(ThemeStyler.getRetryHeaderTextColor(getActivity()));
        column.addView(headerTextView);

        imageBorderDrawable = new GradientDrawable();
        imageBorderDrawable.setColor(Color.TRANSPARENT);
        // The corner radius uses only the screen scale, not the full scale factor, while the
        // border width is passed straight to setStroke as pixels.
        imageBorderDrawable.setCornerRadius(ImageUtils.dpToPx(ThemeStyler.getRetryImageCornerRadius()) * ThemeStyler.getScreenScale());
        imageBorderDrawable.setStroke(ThemeStyler.getRetryImageBorderWidth(), ThemeStyler.getRetryImageBorderColor(getActivity()));

        LinearLayout images = new LinearLayout(getActivity());
        images.setGravity(Gravity.CENTER);
        FrameLayout idealFrame = new FrameLayout(getActivity());
        ImageView idealImage = new ImageView(getActivity());
        idealImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        idealImage.setImageResource(ThemeStyler.getRetryIdealImage(getActivity()));
        idealFrame.addView(idealImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ovalImageView = new ImageView(getActivity());
        ovalImageView.setImageResource(R.drawable.jalvolia_retry_oval);
        // SRC_IN recolours the oval's opaque pixels with the stroke colour and keeps its shape.
        ovalImageView.setColorFilter(ThemeStyler.getRetryOvalStrokeColor(getActivity()), PorterDuff.Mode.SRC_IN);
        // Added after the ideal image, so the oval is drawn on top of it inside the frame.
        idealFrame.addView(ovalImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        firstImageView = idealFrame;
        // Only this first image gets the shared border drawable as its background.
        firstImageView.setBackground(imageBorderDrawable);
        images.addView(firstImageView, new LinearLayout.LayoutParams(imageSize, imageSize));

        slideshowView = new ImageSlideshowView(getActivity());
        secondImageView = slideshowView;
        LinearLayout.LayoutParams slideshowParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        // The left margin spaces the slideshow from the ideal image; a GONE slideshow takes no
        // space, so the ideal image then sits centred alone.
        slideshowParams.leftMargin = margin;
        images.addView(secondImageView, slideshowParams);
        // The slideshow shows only when images are set; it then draws its own border.
        secondImageView.setVisibility(ThemeStyler.getRetryScreenSlideshowImages().length != 0 ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams imagesParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imagesParams.topMargin = margin;
        imagesParams.bottomMargin = margin;
        column.addView(images, imagesParams);

        // Four lines are always made; entries past the fourth are not shown, and with two entries
        // lines three and four are GONE.
        List<String> entries = RetryFeedback.getEntries();
        TextView[] subtexts = new TextView[4];
        for (int i = 0; i < subtexts.length; i++) {
            subtexts[i] = newText(0, JalvoLiaSDK.customization.guidanceCustomization.subtextTextSize * scale);
            subtexts[i].setTypeface(Typefaces.text);
            subtexts[i].setTextColor(ThemeStyler.getRetrySubtextColor(getActivity()));
            if (i < entries.size()) {
                subtexts[i].setText(entries.get(i));
            } else {
                subtexts[i].setVisibility(View.GONE);
            }
            column.addView(subtexts[i]);
        }
        // Fields point at the array slots in order, so subtextView shows the first entry when
        // there is one.
        subtextView = subtexts[0];
        secondSubtextView = subtexts[1];
        thirdSubtextView = subtexts[2];
        fourthSubtextView = subtexts[3];

        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        columnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Side padding is twice the scaled margin; a 31 px margin gives 62 px on each side.
        column.setPadding(margin * 2, 0, margin * 2, 0);
        root.addView(column, columnParams);
        return root;
    }

    /**
     * Callers pass a size already scaled; it is applied in sp, so the system font scale also
     * applies.
     */
    private TextView newText(int resId, float textSizeSp) {
        TextView textView = new TextView(getActivity());
        TextResources.setText(textView, resId);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return textView;
    }
}
