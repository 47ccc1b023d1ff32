/*
 * Carries a finished session's status, plus a session id that may be null, through an Android
 * Parcel. writeToParcel writes the status enum's name and then the id, and CREATOR reads them back
 * in that same order, so the two must change together.
 */
package com.jalvolia.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A session's outcome, handed back to the app in the activity result (request code 1002).
 */
public final class JalvoLiaSessionResult implements Parcelable {
	public static final Creator<JalvoLiaSessionResult> CREATOR = new Creator<JalvoLiaSessionResult>() {
		public final JalvoLiaSessionResult[] newArray(int size) {
			return new JalvoLiaSessionResult[size];
		}

		public final JalvoLiaSessionResult createFromParcel(Parcel parcel) {
			// valueOf turns the parcelled name back into the enum, so a name that
			// JalvoLiaSessionStatus does not declare throws IllegalArgumentException, and a null
			// name throws NullPointerException.
			JalvoLiaSessionResult result = new JalvoLiaSessionResult(JalvoLiaSessionStatus.valueOf(parcel.readString()));
			result.sessionId = parcel.readString();
			return result;
		}
	};
	@NonNull
	private final JalvoLiaSessionStatus status;
	@Nullable
	String sessionId;

	JalvoLiaSessionResult(@NonNull JalvoLiaSessionStatus status) {
		this.status = status;
	}

	@NonNull
	public final JalvoLiaSessionStatus getStatus() {
		return this.status;
	}

	@Nullable
	public final String getSessionId() {
		return this.sessionId;
	}

	public final int describeContents() {
		return 0;
	}

	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.status.name());
		dest.writeString(this.sessionId);
	}
}
