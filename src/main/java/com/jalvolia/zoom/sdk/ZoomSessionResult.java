/*
 * Public, parcelable result of a session: its status, optional face biometric metrics, the count
 * of sessions performed and an optional session ID. Code in the package builds it from status and
 * metrics, then fills in the count and ID through the package-private setters. writeToParcel and
 * the private Parcel constructor must use the same field order: status, metrics, count, session
 * ID.
 */
package com.jalvolia.zoom.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class ZoomSessionResult implements Parcelable {
    public static final Creator<ZoomSessionResult> CREATOR = new Creator<ZoomSessionResult>() {
        public final ZoomSessionResult[] newArray(int size) {
            return new ZoomSessionResult[size];
        }

        public final ZoomSessionResult createFromParcel(Parcel parcel) {
            return new ZoomSessionResult(parcel, (byte) 0);
        }
    };
    private int countOfZoomSessionsPerformed;
    @Nullable
    private ZoomFaceBiometricMetrics faceMetrics;
    @Nullable
    private String sessionId;
    private ZoomSessionStatus status;

    public final int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Status is written by enum name, so it must be non-null when the result is parceled.
        dest.writeString(this.status.name());
        dest.writeParcelable(this.faceMetrics, 0);
        dest.writeInt(this.countOfZoomSessionsPerformed);
        dest.writeString(this.sessionId);
    }

    private ZoomSessionResult(Parcel in) {
        // valueOf throws if the name read is not a ZoomSessionStatus constant.
        this.status = ZoomSessionStatus.valueOf(in.readString());
        // Metrics are read with ZoomFaceBiometricMetrics' class loader; metrics written as null
        // read back as null.
        this.faceMetrics = in.readParcelable(ZoomFaceBiometricMetrics.class.getClassLoader());
        this.countOfZoomSessionsPerformed = in.readInt();
        this.sessionId = in.readString();
    }

    ZoomSessionResult(ZoomSessionStatus status, ZoomFaceBiometricMetrics faceMetrics) {
        this.status = status;
        this.faceMetrics = faceMetrics;
    }

    public final ZoomSessionStatus getStatus() {
        return this.status;
    }

    @Nullable
    public final ZoomFaceBiometricMetrics getFaceMetrics() {
        return this.faceMetrics;
    }

    /**
     * Autoboxes the int field, so this never returns null, and a count never set reads as 0.
     */
    public final Integer getCountOfZoomSessionsPerformed() {
        return this.countOfZoomSessionsPerformed;
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    final void setCountOfZoomSessionsPerformed(Integer count) {
        this.countOfZoomSessionsPerformed = count;
    }

    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Used by CREATOR; the byte argument is ignored, and the private Parcel constructor does the
     * reading.
     */
    ZoomSessionResult(Parcel in, byte unused) {
        this(in);
    }
}
