/*
 * Carries the modem dial settings as a Parcelable. Callers fill the object through setters, and
 * writeToParcel flattens its seven fields. CREATOR builds a fresh object and reads the fields back
 * in the same sequence, so both sides see the same values.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Dial settings handed to ModemDriver.connect; fields are sent in declaration order and read back
 * in the same order.
 */
public class DialParam implements Parcelable {
	private int retryCount;
	private boolean waitDialTone;
	private int timeout;
	private String prefix;
	private String dialNumber;
	private String apnName;
	private String accountName;

	/**
	 * Every read here must match a write in writeToParcel, field for field and type for type. A
	 * field added in only one place, or at a different position, shifts every later value.
	 */
	public static final Parcelable.Creator<DialParam> CREATOR = new Parcelable.Creator<DialParam>() {
		@Override
		public DialParam createFromParcel(Parcel in) {
			DialParam param = new DialParam();
			param.retryCount = in.readInt();
			// Booleans travel as ints: writeToParcel sends 1 or 0, and any nonzero value reads
			// back as true.
			param.waitDialTone = in.readInt() != 0;
			param.timeout = in.readInt();
			param.prefix = in.readString();
			param.dialNumber = in.readString();
			param.apnName = in.readString();
			param.accountName = in.readString();
			return param;
		}

		@Override
		public DialParam[] newArray(int size) {
			return new DialParam[size];
		}
	};

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setWaitDialTone(boolean waitDialTone) {
		this.waitDialTone = waitDialTone;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setDialNumber(String dialNumber) {
		this.dialNumber = dialNumber;
	}

	public void setApnName(String apnName) {
		this.apnName = apnName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	@Override
	public int describeContents() {
		// Returns 0 because none of the fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(retryCount);
		dest.writeInt(waitDialTone ? 1 : 0);
		dest.writeInt(timeout);
		dest.writeString(prefix);
		dest.writeString(dialNumber);
		dest.writeString(apnName);
		dest.writeString(accountName);
	}
}
