package com.dorsaza.upos.uapi.card.mifare;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A Mifare (M1) card on the reader it was obtained for: authority and block operations.
 */
public interface M1CardHandler extends IInterface {
	/**
	 * keyType takes KeyTypeEnum.toInt codes. serialNo goes as bytes, though AuthEntity holds it as
	 * a String.
	 */
	int authority(int keyType, int blockNo, byte[] key, byte[] serialNo) throws RemoteException;
	int readBlock(int blockNo, byte[] buffer) throws RemoteException;
	int writeBlock(int blockNo, byte[] blockData) throws RemoteException;
	/**
	 * opType takes OperateTypeEnum.toInt codes.
	 */
	int operateBlock(int opType, int blockNo, byte[] opData, int count) throws RemoteException;
}
