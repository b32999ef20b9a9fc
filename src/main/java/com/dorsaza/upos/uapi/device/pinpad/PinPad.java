/*
 * Declares the PIN pad operations offered over Binder as an IInterface, so that a stub and a proxy
 * can carry each of them. Every method can throw RemoteException if its transaction fails.
 * Fourteen calls return an int or a boolean. The cryptographic ones return byte arrays or strings,
 * and getKSN returns a Bundle.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The PIN pad: key loading, encryption and MAC, PIN and text input, KSN handling.
 */
public interface PinPad extends IInterface {
   int initPinPad(int type) throws RemoteException;
   int loadPlainMKey(int index, byte[] key, int length, boolean flag) throws RemoteException;
   int loadEncryptMKey(int index, byte[] key, int length, int decryptIndex, boolean flag) throws RemoteException;
   int loadKeyByCom(int index, int type) throws RemoteException;
   int loadWKey(int masterIndex, int keyType, byte[] key, int length) throws RemoteException;
   int loadPlainDesKey(int index, byte[] key, int length) throws RemoteException;
   byte[] calcWKeyKCV(int masterIndex, int keyType) throws RemoteException;
   /**
    * Unlike desByPlainKey and desByTmsKey, which return their result as a new array, desEncByWKey
    * takes an output array from the caller and also returns an int.
    */
   int desEncByWKey(int masterIndex, int keyType, byte[] input, int length, int mode, byte[] output) throws RemoteException;
   byte[] getMac(int masterIndex, int keyType, int mode, byte[] input) throws RemoteException;
   byte[] desByPlainKey(int index, byte[] input, int length, int algorithm, int mode) throws RemoteException;
   byte[] desByTmsKey(int index, byte[] input, int length, int algorithm, int mode) throws RemoteException;
   boolean deleteMKey(int index) throws RemoteException;
   boolean format() throws RemoteException;
   byte[] getRandom() throws RemoteException;
   /**
    * Both input calls take the listener, but at different positions: first for inputText and last
    * for inputOnlinePin.
    */
   int inputText(OnPinPadInputListener listener, int mode) throws RemoteException;
   int inputOnlinePin(byte[] pan, int masterIndex, int mode, OnPinPadInputListener listener) throws RemoteException;
   boolean isInputting() throws RemoteException;
   boolean cancelInput() throws RemoteException;
   void setTimeOut(int timeout) throws RemoteException;
   void ppDispText(String text, int line) throws RemoteException;
   void ppScrClr(int line) throws RemoteException;
   /**
    * The allowed lengths come as an int array, so several PIN lengths can be given in one call.
    */
   void setSupportPinLen(int[] lengths) throws RemoteException;
   Bundle getKSN() throws RemoteException;
   boolean increaseKSN(int index) throws RemoteException;
   String getDiversifiedEncryptData(int index, String factor, String input) throws RemoteException;
   String getDiversifiedDecryptData(int index, String factor, String input) throws RemoteException;
}
