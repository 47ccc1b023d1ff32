/*
 * Orders camera Size values by pixel area, ascending, e.g. 640x480 (307200) sorts before 1280x720
 * (921600).
 */
package com.jalvolia.sdk;

import android.util.Size;

import java.util.Comparator;

final class SizeAreaComparator implements Comparator<Size> {
    SizeAreaComparator() {
    }

    @Override
    public final int compare(Size size, Size otherSize) {
        return Integer.compare(size.getHeight() * size.getWidth(), otherSize.getHeight() * otherSize.getWidth());
    }
}
