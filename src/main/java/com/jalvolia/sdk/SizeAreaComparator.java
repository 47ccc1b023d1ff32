package com.jalvolia.sdk;

import android.util.Size;

import java.util.Comparator;

final class SizeAreaComparator implements Comparator {
    SizeAreaComparator() {
    }

    @Override
    public final int compare(Object obj, Object other) {
        Size size = (Size) obj;
        Size otherSize = (Size) other;
        return Integer.compare(size.getHeight() * size.getWidth(), otherSize.getHeight() * otherSize.getWidth());
    }
}
