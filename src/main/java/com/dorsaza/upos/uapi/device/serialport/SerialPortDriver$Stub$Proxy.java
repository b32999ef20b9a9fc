/*
 * Client side of a serial port driver reached over Binder. Each method writes the interface token
 * and its arguments into a parcel, makes a blocking transact with the matching transaction code,
 * rethrows any remote exception through readException and then reads the int result. recv is the
 * only call that brings data back: the service fills a buffer of the caller's size and the proxy
 * copies it into the caller's array. Parcels are recycled in finally, so they return to the pool
 * even when transact throws.
 */
package com.dorsaza.upos.uapi.device.serialport;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SerialPortDriver$Stub$Proxy implements SerialPortDriver {
   private IBinder mRemote;

   SerialPortDriver$Stub$Proxy(IBinder remote) {
      this.mRemote = remote;
   }

   public IBinder asBinder() {
      return this.mRemote;
   }

   /**
    * Returns the int the service wrote after its no-exception header; if the service failed,
    * readException throws before any result is read.
    */
   public int connect(String config) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(SerialPortDriver$Stub.DESCRIPTOR);
         data.writeString(config);
         this.mRemote.transact(SerialPortDriver$Stub.TRANSACTION_connect, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public int disconnect() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(SerialPortDriver$Stub.DESCRIPTOR);
         this.mRemote.transact(SerialPortDriver$Stub.TRANSACTION_disconnect, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Returns nothing, but the reply still carries the exception header, so a failure on the
    * service side is rethrown here.
    */
   public void clrBuffer() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(SerialPortDriver$Stub.DESCRIPTOR);
         this.mRemote.transact(SerialPortDriver$Stub.TRANSACTION_clrBuffer, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   public String getInterfaceDescriptor() {
      return SerialPortDriver$Stub.DESCRIPTOR;
   }

   public int recv(byte[] buffer, int expectedLen, long timeout) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(SerialPortDriver$Stub.DESCRIPTOR);
         // the buffer length is sent so the service can allocate a matching out-buffer
         if(buffer == null) {
            data.writeInt(-1);
         } else {
            data.writeInt(buffer.length);
         }

         // expectedLen and timeout follow the buffer length because the stub reads int, int, long
         // in exactly that sequence.
         data.writeInt(expectedLen);
         data.writeLong(timeout);
         this.mRemote.transact(SerialPortDriver$Stub.TRANSACTION_recv, data, reply, 0);
         reply.readException();
         // The result int must be read before the array, since the stub writes them in that order.
         result = reply.readInt();
         // Copies the returned bytes into the caller's array; Parcel.readByteArray expects the
         // returned length to equal buffer.length, which holds because the stub allocated its
         // buffer from the length sent above.
         reply.readByteArray(buffer);
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public int send(byte[] buffer, int length) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(SerialPortDriver$Stub.DESCRIPTOR);
         // The whole array is sent and length travels as a separate int, so length does not
         // shorten what crosses the connection; the stub passes both to send unchanged.
         data.writeByteArray(buffer);
         data.writeInt(length);
         this.mRemote.transact(SerialPortDriver$Stub.TRANSACTION_send, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }
}
