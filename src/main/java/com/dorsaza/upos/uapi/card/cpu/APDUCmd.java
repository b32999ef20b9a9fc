/*
 * Carries an APDU across Binder as a Parcelable. writeToParcel flattens the fields and
 * readFromParcel restores them, both in one fixed order. CREATOR builds a fresh command through
 * readFromParcel. Any change to a field's type or position has to be made in both methods at once,
 * or every later field is read from the wrong offset.
 */
package com.dorsaza.upos.uapi.card.cpu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One APDU command and its answer, exchanged with the card service; fields are sent in declaration
 * order and read back in the same order.
 */
public class APDUCmd implements Parcelable {
	private byte cla;
	private byte ins;
	private byte p1;
	private byte p2;
	private int lc;
	/**
	 * dataIn sits between lc and le, so this parcel order differs from Apdu's field order; the
	 * wire layout follows this class.
	 */
	private byte[] dataIn;
	private int le;
	private byte[] dataOut;
	private int dataOutLen;
	private byte swa;
	private byte swb;

	/**
	 * Parcelable requires this static field under this exact name, and the stub side rebuilds
	 * commands through it.
	 */
	public static final Parcelable.Creator<APDUCmd> CREATOR = new Parcelable.Creator<APDUCmd>() {
		@Override
		public APDUCmd createFromParcel(Parcel in) {
			APDUCmd cmd = new APDUCmd();
			cmd.readFromParcel(in);
			return cmd;
		}

		@Override
		public APDUCmd[] newArray(int size) {
			return new APDUCmd[size];
		}
	};

	public byte getCla() {
		return cla;
	}

	public void setCla(byte cla) {
		this.cla = cla;
	}

	public byte getIns() {
		return ins;
	}

	public void setIns(byte ins) {
		this.ins = ins;
	}

	public byte getP1() {
		return p1;
	}

	public void setP1(byte p1) {
		this.p1 = p1;
	}

	public byte getP2() {
		return p2;
	}

	public void setP2(byte p2) {
		this.p2 = p2;
	}

	public int getLc() {
		return lc;
	}

	public void setLc(int lc) {
		this.lc = lc;
	}

	public byte[] getDataIn() {
		return dataIn;
	}

	public void setDataIn(byte[] dataIn) {
		this.dataIn = dataIn;
	}

	public int getLe() {
		return le;
	}

	public void setLe(int le) {
		this.le = le;
	}

	public byte[] getDataOut() {
		return dataOut;
	}

	public void setDataOut(byte[] dataOut) {
		this.dataOut = dataOut;
	}

	public int getDataOutLen() {
		return dataOutLen;
	}

	public void setDataOutLen(int dataOutLen) {
		this.dataOutLen = dataOutLen;
	}

	public byte getSwa() {
		return swa;
	}

	public void setSwa(byte swa) {
		this.swa = swa;
	}

	public byte getSwb() {
		return swb;
	}

	public void setSwb(byte swb) {
		this.swb = swb;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(cla);
		dest.writeByte(ins);
		dest.writeByte(p1);
		dest.writeByte(p2);
		dest.writeInt(lc);
		// writeByteArray writes -1 for a null array, and createByteArray reads that back as null,
		// so null dataIn and dataOut survive the trip.
		dest.writeByteArray(dataIn);
		dest.writeInt(le);
		dest.writeByteArray(dataOut);
		dest.writeInt(dataOutLen);
		dest.writeByte(swa);
		dest.writeByte(swb);
	}

	/**
	 * Overwrites every field, so the proxy can update the caller's command in place with the
	 * service's answer; the arrays are replaced, not filled.
	 */
	public void readFromParcel(Parcel in) {
		cla = in.readByte();
		ins = in.readByte();
		p1 = in.readByte();
		p2 = in.readByte();
		lc = in.readInt();
		dataIn = in.createByteArray();
		le = in.readInt();
		dataOut = in.createByteArray();
		// Carried on its own and not checked against dataOut's length.
		dataOutLen = in.readInt();
		swa = in.readByte();
		swb = in.readByte();
	}
}
