/*
 * Client-side marshalling for a PIN pad service reached over Android Binder: each method packs its
 * arguments into a Parcel, sends it through the remote IBinder under its own transaction code, and
 * unpacks the reply into a Java value. Arguments must be written in exactly the order
 * PinPad$Stub.onTransact reads them, because a Parcel is a flat sequence of values with no field
 * names or types recorded. Each method obtains two pooled Parcels per call and recycles them in
 * finally. No method keeps state between calls beyond the binder reference.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wraps an IBinder owned by another process; PinPad$Stub.asInterface creates one only when
 * queryLocalInterface finds no PinPad in the caller's own process.
 */
class PinPad$Stub$Proxy implements PinPad {
   /**
    * The only field; every method sends through it, and nothing after the constructor reassigns
    * it.
    */
   private IBinder remote;

   PinPad$Stub$Proxy(IBinder remote) {
      this.remote = remote;
   }

   public IBinder asBinder() {
      return this.remote;
   }

   /**
    * Must match the string the service passes to enforceInterface, or every call made through this
    * proxy is rejected with a SecurityException.
    */
   public String getInterfaceDescriptor() {
      return PinPad$Stub.DESCRIPTOR;
   }

   /**
    * The simplest round trip, one int out and one int back; the other int-returning methods follow
    * the same steps with different arguments.
    */
   public int initPinPad(int type) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         // The token goes first because the receiving case calls enforceInterface before reading
         // any argument.
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(type);
         // Flag 0 makes the call synchronous, so transact blocks until the service has finished
         // writing the reply.
         this.remote.transact(PinPad$Stub.TRANSACTION_initPinPad, data, reply, 0);
         // Rethrows an exception the service recorded in the reply; it must run before readInt,
         // because the stub writes the status ahead of the result.
         reply.readException();
         result = reply.readInt();
      } finally {
         // The finally block runs on every path, including when transact throws RemoteException or
         // readException rethrows, so the pooled Parcels are always returned.
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * The write order index, key, length, flag must match the reads in the stub's loadPlainMKey
    * case one for one.
    */
   public int loadPlainMKey(int index, byte[] key, int length, boolean flag) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         // writeByteArray writes a length prefix and then the bytes, or -1 for a null array, which
         // the stub's createByteArray turns back into null.
         data.writeByteArray(key);
         // length travels as its own int after the array; nothing on this side ties it to
         // key.length.
         data.writeInt(length);
         // Booleans cross as 1 or 0, and the stub treats any non-zero int as true.
         data.writeInt(flag?1:0);
         this.remote.transact(PinPad$Stub.TRANSACTION_loadPlainMKey, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Same layout as loadPlainMKey with decryptIndex inserted before the flag, so the stub reads
    * five values in this order.
    */
   public int loadEncryptMKey(int index, byte[] key, int length, int decryptIndex, boolean flag) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         data.writeByteArray(key);
         data.writeInt(length);
         data.writeInt(decryptIndex);
         data.writeInt(flag?1:0);
         this.remote.transact(PinPad$Stub.TRANSACTION_loadEncryptMKey, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Only two ints are sent; this Parcel carries no key bytes.
    */
   public int loadKeyByCom(int index, int type) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         data.writeInt(type);
         this.remote.transact(PinPad$Stub.TRANSACTION_loadKeyByCom, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Order is masterIndex, keyType, key, length, which the stub reads inline as readInt, readInt,
    * createByteArray, readInt.
    */
   public int loadWKey(int masterIndex, int keyType, byte[] key, int length) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(masterIndex);
         data.writeInt(keyType);
         data.writeByteArray(key);
         data.writeInt(length);
         this.remote.transact(PinPad$Stub.TRANSACTION_loadWKey, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Three values in order index, key, length; the key array is written with its own length prefix
    * ahead of the separate length int.
    */
   public int loadPlainDesKey(int index, byte[] key, int length) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         data.writeByteArray(key);
         data.writeInt(length);
         this.remote.transact(PinPad$Stub.TRANSACTION_loadPlainDesKey, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * createByteArray builds a new array from the reply and returns null if the service returned a
    * null array.
    */
   public byte[] calcWKeyKCV(int masterIndex, int keyType) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      byte[] result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(masterIndex);
         data.writeInt(keyType);
         this.remote.transact(PinPad$Stub.TRANSACTION_calcWKeyKCV, data, reply, 0);
         reply.readException();
         result = reply.createByteArray();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Unlike the other methods, output is an in/out buffer: only its size is sent, the service
    * fills an array of that size, and the bytes are copied back into the caller's array after the
    * int result.
    */
   public int desEncByWKey(int masterIndex, int keyType, byte[] input, int length, int mode, byte[] output) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(masterIndex);
         data.writeInt(keyType);
         data.writeByteArray(input);
         data.writeInt(length);
         data.writeInt(mode);
         // the output buffer travels only as its length; -1 marks a null buffer
         if(output == null) {
            data.writeInt(-1);
         } else {
            // For example, an 8-byte output sends 8, and the stub allocates new byte[8] for the
            // implementation to fill.
            data.writeInt(output.length);
         }

         this.remote.transact(PinPad$Stub.TRANSACTION_desEncByWKey, data, reply, 0);
         reply.readException();
         // The int is read before the array because the stub writes desResult first and desOutput
         // second.
         result = reply.readInt();
         // readByteArray copies into the existing array instead of creating one, which is how the
         // caller's output receives the bytes; Parcel throws if the length written by the service
         // differs from output.length.
         reply.readByteArray(output);
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Here mode precedes input, while desByPlainKey puts the array right after index; each layout
    * must match its own stub case.
    */
   public byte[] getMac(int masterIndex, int keyType, int mode, byte[] input) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      byte[] result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(masterIndex);
         data.writeInt(keyType);
         data.writeInt(mode);
         data.writeByteArray(input);
         this.remote.transact(PinPad$Stub.TRANSACTION_getMac, data, reply, 0);
         reply.readException();
         result = reply.createByteArray();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Index, array, length, algorithm, mode, in that order; the result comes back as a new array or
    * null.
    */
   public byte[] desByPlainKey(int index, byte[] input, int length, int algorithm, int mode) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      byte[] result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         data.writeByteArray(input);
         data.writeInt(length);
         data.writeInt(algorithm);
         data.writeInt(mode);
         this.remote.transact(PinPad$Stub.TRANSACTION_desByPlainKey, data, reply, 0);
         reply.readException();
         result = reply.createByteArray();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Same layout and reply handling as desByPlainKey; only the transaction code sent differs.
    */
   public byte[] desByTmsKey(int index, byte[] input, int length, int algorithm, int mode) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      byte[] result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         data.writeByteArray(input);
         data.writeInt(length);
         data.writeInt(algorithm);
         data.writeInt(mode);
         this.remote.transact(PinPad$Stub.TRANSACTION_desByTmsKey, data, reply, 0);
         reply.readException();
         result = reply.createByteArray();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public boolean deleteMKey(int index) throws RemoteException {
      boolean result = false;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         this.remote.transact(PinPad$Stub.TRANSACTION_deleteMKey, data, reply, 0);
         reply.readException();
         // Any non-zero reply maps to true; 0 leaves the false default set at the top.
         int value = reply.readInt();
         if(value != 0) {
            result = true;
         }
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Carries only the interface token; the boolean is decoded from the reply int as in deleteMKey.
    */
   public boolean format() throws RemoteException {
      boolean result = false;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         this.remote.transact(PinPad$Stub.TRANSACTION_format, data, reply, 0);
         reply.readException();
         int value = reply.readInt();
         if(value != 0) {
            result = true;
         }
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * No arguments are sent; the length of the returned array is whatever the service wrote.
    */
   public byte[] getRandom() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      byte[] result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         this.remote.transact(PinPad$Stub.TRANSACTION_getRandom, data, reply, 0);
         reply.readException();
         result = reply.createByteArray();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * The listener crosses processes as a binder reference rather than as data, and the stub wraps
    * it with OnPinPadInputListener$Stub.asInterface so the service can call it.
    */
   public int inputText(OnPinPadInputListener listener, int mode) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         IBinder listenerBinder;
         if(listener != null) {
            listenerBinder = listener.asBinder();
         } else {
            listenerBinder = null;
         }

         // A null listener is still written as a null binder rather than skipped, so the following
         // mode int stays at the position the stub reads it from.
         data.writeStrongBinder(listenerBinder);
         data.writeInt(mode);
         this.remote.transact(PinPad$Stub.TRANSACTION_inputText, data, reply, 0);
         reply.readException();
         // The int is the value the service's inputText returned before transact unblocked.
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Here the listener is written last, after pan, masterIndex and mode, whereas inputText writes
    * it first.
    */
   public int inputOnlinePin(byte[] pan, int masterIndex, int mode, OnPinPadInputListener listener) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeByteArray(pan);
         data.writeInt(masterIndex);
         data.writeInt(mode);
         IBinder listenerBinder;
         if(listener != null) {
            listenerBinder = listener.asBinder();
         } else {
            listenerBinder = null;
         }

         data.writeStrongBinder(listenerBinder);
         this.remote.transact(PinPad$Stub.TRANSACTION_inputOnlinePin, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * No arguments; the reply int is decoded to a boolean the same way as in deleteMKey.
    */
   public boolean isInputting() throws RemoteException {
      boolean result = false;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         this.remote.transact(PinPad$Stub.TRANSACTION_isInputting, data, reply, 0);
         reply.readException();
         int value = reply.readInt();
         if(value != 0) {
            result = true;
         }
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Sends only the token; true only when the service replied with a non-zero int.
    */
   public boolean cancelInput() throws RemoteException {
      boolean result = false;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         this.remote.transact(PinPad$Stub.TRANSACTION_cancelInput, data, reply, 0);
         reply.readException();
         int value = reply.readInt();
         if(value != 0) {
            result = true;
         }
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Void methods still wait for the reply and call readException, so an exception thrown by the
    * service reaches the caller instead of being lost.
    */
   public void setTimeOut(int timeout) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(timeout);
         this.remote.transact(PinPad$Stub.TRANSACTION_setTimeOut, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   public void ppDispText(String text, int line) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         // writeString accepts null, and the stub's readString returns it as null.
         data.writeString(text);
         data.writeInt(line);
         this.remote.transact(PinPad$Stub.TRANSACTION_ppDispText, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * Sends one int; the reply holds only the exception status.
    */
   public void ppScrClr(int line) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(line);
         this.remote.transact(PinPad$Stub.TRANSACTION_ppScrClr, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * writeIntArray writes the count and then each int, or -1 for a null array; the stub rebuilds
    * it with createIntArray.
    */
   public void setSupportPinLen(int[] lengths) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeIntArray(lengths);
         this.remote.transact(PinPad$Stub.TRANSACTION_setSupportPinLen, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * The service writes a 1 marker before a present Bundle and 0 when it returns null, so the
    * marker is read first to learn whether a Bundle follows.
    */
   public Bundle getKSN() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      Bundle result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         this.remote.transact(PinPad$Stub.TRANSACTION_getKSN, data, reply, 0);
         reply.readException();
         if(reply.readInt() != 0) {
            result = Bundle.CREATOR.createFromParcel(reply);
            // Returning from inside try still runs finally, and the Bundle is fully read out of
            // reply before the Parcel is recycled.
            return result;
         }

         result = null;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * One int out; the boolean is decoded from the reply int, non-zero meaning true.
    */
   public boolean increaseKSN(int index) throws RemoteException {
      boolean result = false;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         this.remote.transact(PinPad$Stub.TRANSACTION_increaseKSN, data, reply, 0);
         reply.readException();
         int value = reply.readInt();
         if(value != 0) {
            result = true;
         }
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Two strings follow the index, factor then input; the reply is one string, null if the service
    * returned null.
    */
   public String getDiversifiedEncryptData(int index, String factor, String input) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         data.writeString(factor);
         data.writeString(input);
         this.remote.transact(PinPad$Stub.TRANSACTION_getDiversifiedEncryptData, data, reply, 0);
         reply.readException();
         result = reply.readString();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Same wire layout as getDiversifiedEncryptData; only the transaction code selects the
    * decrypting method.
    */
   public String getDiversifiedDecryptData(int index, String factor, String input) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken(PinPad$Stub.DESCRIPTOR);
         data.writeInt(index);
         data.writeString(factor);
         data.writeString(input);
         this.remote.transact(PinPad$Stub.TRANSACTION_getDiversifiedDecryptData, data, reply, 0);
         reply.readException();
         result = reply.readString();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }
}
