/*
 * Carries the three tracks of one swipe, with a check result for each, across binder as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel handle the six fields in the same order,
 * each track followed by its result, tracks 1 to 3. Changing the order on one side shifts every
 * later field. An entity created with new and never set parcels as null tracks with results of 0.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tracks read by a swipe and the check result of each (0 passed, 1 failed, 2 not checked).
 */
public class MagCardInfoEntity implements Parcelable {
    /**
     * Track text may be null; writeString and readString carry a null through as null.
     */
    private String tk1;
    private int tk1ValidResult;
    private String tk2;
    private int tk2ValidResult;
    private String tk3;
    private int tk3ValidResult;

    public static final Parcelable.Creator<MagCardInfoEntity> CREATOR = new Parcelable.Creator<MagCardInfoEntity>() {
        @Override
        public MagCardInfoEntity createFromParcel(Parcel in) {
            // Fields are read back exactly in writeToParcel's order: tk1, its result, tk2, its
            // result, tk3, its result.
            MagCardInfoEntity entity = new MagCardInfoEntity();
            entity.tk1 = in.readString();
            entity.tk1ValidResult = in.readInt();
            entity.tk2 = in.readString();
            entity.tk2ValidResult = in.readInt();
            entity.tk3 = in.readString();
            entity.tk3ValidResult = in.readInt();
            return entity;
        }

        @Override
        public MagCardInfoEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework's use with
            // parcelled arrays.
            return new MagCardInfoEntity[size];
        }
    };

    public String getTk1() {
        return tk1;
    }

    public void setTk1(String tk1) {
        this.tk1 = tk1;
    }

    public int getTk1ValidResult() {
        return tk1ValidResult;
    }

    public void setTk1ValidResult(int tk1ValidResult) {
        this.tk1ValidResult = tk1ValidResult;
    }

    public String getTk2() {
        return tk2;
    }

    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

    public int getTk2ValidResult() {
        return tk2ValidResult;
    }

    public void setTk2ValidResult(int tk2ValidResult) {
        this.tk2ValidResult = tk2ValidResult;
    }

    public String getTk3() {
        return tk3;
    }

    public void setTk3(String tk3) {
        this.tk3 = tk3;
    }

    public int getTk3ValidResult() {
        return tk3ValidResult;
    }

    public void setTk3ValidResult(int tk3ValidResult) {
        this.tk3ValidResult = tk3ValidResult;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each track's text is written right before its check result; CREATOR depends on this
        // order.
        dest.writeString(tk1);
        dest.writeInt(tk1ValidResult);
        dest.writeString(tk2);
        dest.writeInt(tk2ValidResult);
        dest.writeString(tk3);
        dest.writeInt(tk3ValidResult);
    }
}
