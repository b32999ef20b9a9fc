/*
 * Carries one industry-card command and its result across a Binder call. The APDU base part is
 * flattened first, then the mode, slot, timeout, length, flag, status, control, check and count
 * values, then the send and receive buffers. readFromParcel must mirror writeToParcel field by
 * field, because the Parcel holds no field names and any reordering shifts every later value. The
 * service side builds an instance through CREATOR and writes it back, and the caller reloads its
 * own instance with readFromParcel.
 */
package com.dorsaza.upos.uapi.card.industry;

import android.os.Parcel;

import com.dorsaza.upos.uapi.card.cpu.APDUCmd;

/**
 * Parcelable command record exchanged with the card service: the APDU part first, then these fields
 * in declaration order, read back in the same order.
 */
public class IndustryCardCmd extends APDUCmd {
    byte mode;
    byte slot;
    int timeout;
    int length;
    byte flags;
    byte status;
    byte control;
    byte check;
    int count;
    byte[] sendBuffer;
    byte[] recvBuffer;

    public static final Creator CREATOR = new IndustryCardCmdCreator();

    public IndustryCardCmd() {
        // Both buffers start at 256 bytes. readFromParcel copies into these existing arrays, so
        // their lengths must match the incoming arrays or Parcel.readByteArray throws.
        this.sendBuffer = new byte[256];
        this.recvBuffer = new byte[256];
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public byte getSlot() {
        return slot;
    }

    public void setSlot(byte slot) {
        this.slot = slot;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte getFlags() {
        return flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getControl() {
        return control;
    }

    public void setControl(byte control) {
        this.control = control;
    }

    public byte getCheck() {
        return check;
    }

    public void setCheck(byte check) {
        this.check = check;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public byte[] getSendBuffer() {
        return sendBuffer;
    }

    public void setSendBuffer(byte[] sendBuffer) {
        this.sendBuffer = sendBuffer;
    }

    public byte[] getRecvBuffer() {
        return recvBuffer;
    }

    public void setRecvBuffer(byte[] recvBuffer) {
        this.recvBuffer = recvBuffer;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(mode);
        dest.writeByte(slot);
        dest.writeInt(timeout);
        dest.writeInt(length);
        // The this. prefix is required here: the writeToParcel parameter named flags shadows the
        // field, so a bare flags would name the int parameter, not this byte.
        dest.writeByte(this.flags);
        dest.writeByte(status);
        dest.writeByte(control);
        dest.writeByte(check);

        dest.writeInt(count);
        dest.writeByteArray(sendBuffer);
        dest.writeByteArray(recvBuffer);
    }

    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        mode = in.readByte();
        slot = in.readByte();
        timeout = in.readInt();
        length = in.readInt();
        flags = in.readByte();
        status = in.readByte();
        control = in.readByte();
        check = in.readByte();

        count = in.readInt();
        // Reads into the current arrays instead of allocating new ones, so the caller keeps its
        // own buffer references after a round trip.
        in.readByteArray(sendBuffer);
        in.readByteArray(recvBuffer);
    }
}
