/*
 * Checks ThemeStyler's scale and colour helpers against the customization: the preview scale on a
 * fixed screen, telling an ARGB value from a colour resource id, the rounded background of a
 * button, and the guidance background drawable. setUp installs a fresh static customization before
 * each test.
 */
package com.jalvolia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ThemeStylerTest {
    @Before
    public void setUp() {
        JalvoLiaSDK.customization = new JalvoLiaCustomization();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void previewScaleFollowsTheWorkedExample() {
        // 1080x1920 at density 3, 72 px status bar, 144 px navigation bar: 1604 / (1.7778 * 1080).
        assertEquals(0.835f, ThemeStyler.getScreenScale(), 0.001f);
    }

    @Test
    public void aColourResourceIdResolvesWhileAnArgbValueStays() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A resource id is looked up through the context, while a full ARGB value with alpha FF
        // comes back unchanged.
        assertEquals(context.getColor(android.R.color.holo_red_dark), ThemeStyler.resolveColor(context, android.R.color.holo_red_dark));
        assertEquals(0xFF123456, ThemeStyler.resolveColor(context, 0xFF123456));
    }

    @Test
    public void buttonStrokeTakesBorderWidthThenCornerRadius() {
        JalvoLiaSDK.customization.guidanceCustomization.buttonCornerRadius = 20;
        JalvoLiaSDK.customization.guidanceCustomization.buttonBorderWidth = 1;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IdentityButton button = new IdentityButton(activity);
        button.setEnabled(true);
        // The expected radius is the customized 20 converted from dp to px, then multiplied by the
        // screen scale.
        float radius = ImageUtils.dpToPx(ThemeStyler.getPrimaryButtonCornerRadius()) * ThemeStyler.getScreenScale();
        assertEquals(radius, ((GradientDrawable) button.getBackground()).getCornerRadius(), 0.01f);
    }

    @Test
    public void guidanceBackgroundKeepsAShapesSolidColourAndABitmapResource() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Turns off the white background so the customized background is used.
        JalvoLiaSDK.useWhiteBackground = false;
        JalvoLiaSDK.customization.guidanceCustomization.backgroundColors = R.drawable.jalvolia_button_background;
        GradientDrawable shape = (GradientDrawable) ThemeStyler.createBackgroundDrawable(context);
        // A shape resource gives a GradientDrawable whose solid colour carries over from the
        // resource.
        assertEquals(0xFF417FB2, shape.getColor().getDefaultColor());
        JalvoLiaSDK.customization.guidanceCustomization.backgroundColors = R.drawable.jalvolia_torch_active;
        // A bitmap resource gives a BitmapDrawable instead.
        assertTrue(ThemeStyler.createBackgroundDrawable(context) instanceof BitmapDrawable);
    }
}
