package com.dorsaza.upos.uapi.card.industry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an IndustryCardCmd from a parcel; a fresh command's 256-byte buffers take the bytes in
 * place.
 */
class IndustryCardCmdCreator implements Parcelable.Creator<IndustryCardCmd> {
    @Override
    public IndustryCardCmd createFromParcel(Parcel in) {
        // A new command for each parcel, so no two results share buffers.
        IndustryCardCmd cmd = new IndustryCardCmd();
        cmd.readFromParcel(in);
        return cmd;
    }

    @Override
    public IndustryCardCmd[] newArray(int size) {
        return new IndustryCardCmd[size];
    }
}
