/*
 * Service-side half of the PIN pad Binder interface: a concrete subclass implements the PinPad
 * methods, and incoming transactions are routed to them through onTransact. Each case checks the
 * interface token, reads arguments in the order PinPad$Stub$Proxy writes them, calls the abstract
 * method, then writes a no-exception marker followed by the result. asInterface chooses the path
 * for a given IBinder: the object itself when it lives in the same process, otherwise a proxy that
 * marshals every call. The transaction codes are shared with the proxy, so any change to a code or
 * an argument order must be made on both sides.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class PinPad$Stub extends Binder implements PinPad {
   /**
    * Used by attachInterface, by the token check in every case, and as the reply to
    * INTERFACE_TRANSACTION; it must equal the token the proxy writes.
    */
   static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.pinpad.PinPad";
   /**
    * Codes are matched by value, not by name, so renumbering one on only one side would route
    * calls to the wrong method; the codes cover 1 through 26 with no gaps or duplicates.
    */
   static final int TRANSACTION_cancelInput = 18;
   static final int TRANSACTION_calcWKeyKCV = 7;
   static final int TRANSACTION_deleteMKey = 12;
   static final int TRANSACTION_desByPlainKey = 10;
   static final int TRANSACTION_desByTmsKey = 11;
   static final int TRANSACTION_desEncByWKey = 8;
   static final int TRANSACTION_format = 13;
   static final int TRANSACTION_getDiversifiedDecryptData = 26;
   static final int TRANSACTION_getDiversifiedEncryptData = 25;
   static final int TRANSACTION_getKSN = 23;
   static final int TRANSACTION_getMac = 9;
   static final int TRANSACTION_getRandom = 14;
   static final int TRANSACTION_increaseKSN = 24;
   static final int TRANSACTION_inputOnlinePin = 16;
   static final int TRANSACTION_inputText = 15;
   static final int TRANSACTION_initPinPad = 1;
   static final int TRANSACTION_isInputting = 17;
   static final int TRANSACTION_loadEncryptMKey = 3;
   static final int TRANSACTION_loadKeyByCom = 4;
   static final int TRANSACTION_loadPlainDesKey = 6;
   static final int TRANSACTION_loadPlainMKey = 2;
   static final int TRANSACTION_loadWKey = 5;
   static final int TRANSACTION_ppDispText = 20;
   static final int TRANSACTION_ppScrClr = 21;
   static final int TRANSACTION_setSupportPinLen = 22;
   static final int TRANSACTION_setTimeOut = 19;

   public PinPad$Stub() {
      // Registers this object under DESCRIPTOR so queryLocalInterface in the same process returns
      // it directly instead of a proxy.
      this.attachInterface(this, DESCRIPTOR);
   }

   /**
    * Null in gives null out. For a binder owned by this process the stub itself is returned and
    * calls become plain method calls with no Parcel; otherwise a new proxy is created on every
    * call.
    */
   public static PinPad asInterface(IBinder binder) {
      PinPad pad;
      if(binder == null) {
         pad = null;
      } else {
         IInterface local = binder.queryLocalInterface(DESCRIPTOR);
         // The instanceof test rejects a local object registered under this descriptor that does
         // not implement PinPad, sending it down the proxy path instead.
         if(local != null && local instanceof PinPad) {
            pad = (PinPad)local;
         } else {
            pad = new PinPad$Stub$Proxy(binder);
         }
      }

      return pad;
   }

   public IBinder asBinder() {
      return this;
   }

   /**
    * Returns true for each code handled here. writeNoException runs only after the implementation
    * returns, so an exception thrown by a method skips the reply writes and propagates out of
    * onTransact.
    */
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Shared by the loadPlainMKey and loadEncryptMKey cases; it starts false on each call and
      // only one case runs per transaction, so a value never carries over.
      boolean flag = false;
      boolean handled = true;
      switch(code) {
      case TRANSACTION_initPinPad:
         data.enforceInterface(DESCRIPTOR);
         int initResult = this.initPinPad(data.readInt());
         reply.writeNoException();
         reply.writeInt(initResult);
         break;
      case TRANSACTION_loadPlainMKey:
         data.enforceInterface(DESCRIPTOR);
         int plainIndex = data.readInt();
         byte[] plainKey = data.createByteArray();
         int plainLength = data.readInt();
         // Any non-zero int reads as true, matching the proxy's 1 or 0 encoding.
         if(data.readInt() != 0) {
            flag = true;
         }

         int plainResult = this.loadPlainMKey(plainIndex, plainKey, plainLength, flag);
         reply.writeNoException();
         reply.writeInt(plainResult);
         break;
      case TRANSACTION_loadEncryptMKey:
         data.enforceInterface(DESCRIPTOR);
         int encryptIndex = data.readInt();
         byte[] encryptKey = data.createByteArray();
         int encryptLength = data.readInt();
         int decryptIndex = data.readInt();
         if(data.readInt() != 0) {
            flag = true;
         }

         int encryptResult = this.loadEncryptMKey(encryptIndex, encryptKey, encryptLength, decryptIndex, flag);
         reply.writeNoException();
         reply.writeInt(encryptResult);
         break;
      case TRANSACTION_loadKeyByCom:
         data.enforceInterface(DESCRIPTOR);
         int comResult = this.loadKeyByCom(data.readInt(), data.readInt());
         reply.writeNoException();
         reply.writeInt(comResult);
         break;
      case TRANSACTION_loadWKey:
         data.enforceInterface(DESCRIPTOR);
         // Java evaluates arguments left to right, so these inline reads consume masterIndex,
         // keyType, key, length in the order the proxy wrote them.
         int workKeyResult = this.loadWKey(data.readInt(), data.readInt(), data.createByteArray(), data.readInt());
         reply.writeNoException();
         reply.writeInt(workKeyResult);
         break;
      case TRANSACTION_loadPlainDesKey:
         data.enforceInterface(DESCRIPTOR);
         int desKeyResult = this.loadPlainDesKey(data.readInt(), data.createByteArray(), data.readInt());
         reply.writeNoException();
         reply.writeInt(desKeyResult);
         break;
      case TRANSACTION_calcWKeyKCV:
         data.enforceInterface(DESCRIPTOR);
         byte[] kcv = this.calcWKeyKCV(data.readInt(), data.readInt());
         reply.writeNoException();
         reply.writeByteArray(kcv);
         break;
      case TRANSACTION_desEncByWKey:
         data.enforceInterface(DESCRIPTOR);
         int desMasterIndex = data.readInt();
         int desKeyType = data.readInt();
         byte[] desInput = data.createByteArray();
         int desLength = data.readInt();
         int desMode = data.readInt();
         // Only the size of the caller's output buffer arrives, never its contents; a negative
         // size means no buffer, otherwise a zeroed array of that size is allocated for the
         // implementation to fill.
         int outputLength = data.readInt();
         byte[] desOutput;
         if(outputLength < 0) {
            desOutput = null;
         } else {
            desOutput = new byte[outputLength];
         }

         int desResult = this.desEncByWKey(desMasterIndex, desKeyType, desInput, desLength, desMode, desOutput);
         reply.writeNoException();
         reply.writeInt(desResult);
         // The filled buffer is written after the int result, the order in which the proxy reads
         // them back into the caller's array.
         reply.writeByteArray(desOutput);
         break;
      case TRANSACTION_getMac:
         data.enforceInterface(DESCRIPTOR);
         int macMasterIndex = data.readInt();
         int macKeyType = data.readInt();
         int macMode = data.readInt();
         byte[] macInput = data.createByteArray();
         byte[] mac = this.getMac(macMasterIndex, macKeyType, macMode, macInput);
         reply.writeNoException();
         reply.writeByteArray(mac);
         break;
      case TRANSACTION_desByPlainKey:
         data.enforceInterface(DESCRIPTOR);
         int plainKeyIndex = data.readInt();
         byte[] plainKeyInput = data.createByteArray();
         int plainKeyLength = data.readInt();
         int plainKeyAlgorithm = data.readInt();
         int plainKeyMode = data.readInt();
         byte[] plainKeyResult = this.desByPlainKey(plainKeyIndex, plainKeyInput, plainKeyLength, plainKeyAlgorithm, plainKeyMode);
         reply.writeNoException();
         reply.writeByteArray(plainKeyResult);
         break;
      case TRANSACTION_desByTmsKey:
         data.enforceInterface(DESCRIPTOR);
         int tmsIndex = data.readInt();
         byte[] tmsInput = data.createByteArray();
         int tmsLength = data.readInt();
         int tmsAlgorithm = data.readInt();
         int tmsMode = data.readInt();
         byte[] tmsResult = this.desByTmsKey(tmsIndex, tmsInput, tmsLength, tmsAlgorithm, tmsMode);
         reply.writeNoException();
         reply.writeByteArray(tmsResult);
         break;
      case TRANSACTION_deleteMKey:
         data.enforceInterface(DESCRIPTOR);
         boolean deleted = this.deleteMKey(data.readInt());
         reply.writeNoException();
         reply.writeInt(deleted ? 1 : 0);
         break;
      case TRANSACTION_format:
         data.enforceInterface(DESCRIPTOR);
         boolean formatted = this.format();
         reply.writeNoException();
         reply.writeInt(formatted ? 1 : 0);
         break;
      case TRANSACTION_getRandom:
         data.enforceInterface(DESCRIPTOR);
         byte[] random = this.getRandom();
         reply.writeNoException();
         reply.writeByteArray(random);
         break;
      case TRANSACTION_inputText:
         data.enforceInterface(DESCRIPTOR);
         // For inputText the listener binder is read first and mode second; asInterface wraps the
         // binder so the implementation can call the listener.
         int inputTextResult = this.inputText(OnPinPadInputListener$Stub.asInterface(data.readStrongBinder()), data.readInt());
         reply.writeNoException();
         reply.writeInt(inputTextResult);
         break;
      case TRANSACTION_inputOnlinePin:
         data.enforceInterface(DESCRIPTOR);
         byte[] pan = data.createByteArray();
         int pinMasterIndex = data.readInt();
         int pinMode = data.readInt();
         // For inputOnlinePin the listener is the last value read, after pan, index and mode.
         OnPinPadInputListener pinListener = OnPinPadInputListener$Stub.asInterface(data.readStrongBinder());
         int pinResult = this.inputOnlinePin(pan, pinMasterIndex, pinMode, pinListener);
         reply.writeNoException();
         reply.writeInt(pinResult);
         break;
      case TRANSACTION_isInputting:
         data.enforceInterface(DESCRIPTOR);
         boolean inputting = this.isInputting();
         reply.writeNoException();
         reply.writeInt(inputting ? 1 : 0);
         break;
      case TRANSACTION_cancelInput:
         data.enforceInterface(DESCRIPTOR);
         boolean cancelled = this.cancelInput();
         reply.writeNoException();
         reply.writeInt(cancelled ? 1 : 0);
         break;
      case TRANSACTION_setTimeOut:
         data.enforceInterface(DESCRIPTOR);
         // Void methods reply with the no-exception marker alone, which is all the proxy's
         // readException consumes.
         this.setTimeOut(data.readInt());
         reply.writeNoException();
         break;
      case TRANSACTION_ppDispText:
         data.enforceInterface(DESCRIPTOR);
         this.ppDispText(data.readString(), data.readInt());
         reply.writeNoException();
         break;
      case TRANSACTION_ppScrClr:
         data.enforceInterface(DESCRIPTOR);
         this.ppScrClr(data.readInt());
         reply.writeNoException();
         break;
      case TRANSACTION_setSupportPinLen:
         data.enforceInterface(DESCRIPTOR);
         this.setSupportPinLen(data.createIntArray());
         reply.writeNoException();
         break;
      case TRANSACTION_getKSN:
         data.enforceInterface(DESCRIPTOR);
         Bundle ksn = this.getKSN();
         reply.writeNoException();
         // The 1 or 0 marker precedes the Bundle so the proxy can return null without trying to
         // read one.
         if(ksn != null) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as being written as a method's return
            // value.
            ksn.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
         } else {
            reply.writeInt(0);
         }
         break;
      case TRANSACTION_increaseKSN:
         data.enforceInterface(DESCRIPTOR);
         boolean increased = this.increaseKSN(data.readInt());
         reply.writeNoException();
         reply.writeInt(increased ? 1 : 0);
         break;
      case TRANSACTION_getDiversifiedEncryptData:
         data.enforceInterface(DESCRIPTOR);
         int encryptDataIndex = data.readInt();
         String encryptFactor = data.readString();
         String encryptInput = data.readString();
         // Reads index, factor, input in the proxy's order; the result string, possibly null, is
         // the only value after the marker.
         String encryptedData = this.getDiversifiedEncryptData(encryptDataIndex, encryptFactor, encryptInput);
         reply.writeNoException();
         reply.writeString(encryptedData);
         break;
      case TRANSACTION_getDiversifiedDecryptData:
         data.enforceInterface(DESCRIPTOR);
         int decryptDataIndex = data.readInt();
         String decryptFactor = data.readString();
         String decryptInput = data.readString();
         String decryptedData = this.getDiversifiedDecryptData(decryptDataIndex, decryptFactor, decryptInput);
         reply.writeNoException();
         reply.writeString(decryptedData);
         break;
      // The standard Binder query for an object's descriptor. It is answered without
      // enforceInterface or writeNoException.
      case INTERFACE_TRANSACTION:
         reply.writeString(DESCRIPTOR);
         break;
      default:
         // Codes not listed here, including system codes other than INTERFACE_TRANSACTION, go to
         // Binder.onTransact, whose result becomes the return value.
         handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
   }
}
