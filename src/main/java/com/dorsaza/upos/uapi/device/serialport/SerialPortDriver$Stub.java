/*
 * Service side of the serial port driver: a subclass implements connect, send, recv, disconnect
 * and clrBuffer, and onTransact decodes each incoming parcel, calls the matching method and writes
 * a no-exception header followed by any int result. asInterface gives callers the local object
 * in-process or a SerialPortDriver$Stub$Proxy otherwise. The transaction codes below are read by
 * both this class and the proxy, so the two sides agree only while they share these constants.
 */
package com.dorsaza.upos.uapi.device.serialport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SerialPortDriver$Stub extends Binder implements SerialPortDriver {
   static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.serialport.SerialPortDriver";
   /**
    * Codes run 1 to 5 in the order connect, send, recv, disconnect, clrBuffer; each number selects
    * one case in onTransact.
    */
   static final int TRANSACTION_clrBuffer = 5;
   static final int TRANSACTION_connect = 1;
   static final int TRANSACTION_disconnect = 4;
   static final int TRANSACTION_recv = 3;
   static final int TRANSACTION_send = 2;

   public SerialPortDriver$Stub() {
      this.attachInterface(this, DESCRIPTOR);
   }

   public static SerialPortDriver asInterface(IBinder binder) {
      SerialPortDriver result;
      if(binder == null) {
         result = null;
      } else {
         IInterface local = binder.queryLocalInterface(DESCRIPTOR);
         if(local != null && local instanceof SerialPortDriver) {
            result = (SerialPortDriver)local;
         } else {
            result = new SerialPortDriver$Stub$Proxy(binder);
         }
      }

      return result;
   }

   public IBinder asBinder() {
      return this;
   }

   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = true;
      switch(code) {
      case TRANSACTION_connect:
         data.enforceInterface(DESCRIPTOR);
         int connectResult = this.connect(data.readString());
         reply.writeNoException();
         reply.writeInt(connectResult);
         break;
      case TRANSACTION_send:
         data.enforceInterface(DESCRIPTOR);
         int sendResult = this.send(data.createByteArray(), data.readInt());
         reply.writeNoException();
         reply.writeInt(sendResult);
         break;
      case TRANSACTION_recv:
         data.enforceInterface(DESCRIPTOR);
         // A negative length, which the proxy writes when its buffer is null, gives recv a null
         // buffer; otherwise a zeroed array of that size is allocated for recv to fill. Example: a
         // caller's 64-byte buffer arrives as 64 and recv receives new byte[64].
         int bufferLength = data.readInt();
         byte[] buffer;
         if(bufferLength < 0) {
            buffer = null;
         } else {
            buffer = new byte[bufferLength];
         }

         // Arguments are evaluated left to right, so the expected length is read before the
         // timeout, matching the proxy's int-then-long order.
         int recvResult = this.recv(buffer, data.readInt(), data.readLong());
         reply.writeNoException();
         reply.writeInt(recvResult);
         // The buffer goes back after the result int so the proxy can read the int and then the
         // array.
         reply.writeByteArray(buffer);
         break;
      case TRANSACTION_disconnect:
         data.enforceInterface(DESCRIPTOR);
         int disconnectResult = this.disconnect();
         reply.writeNoException();
         reply.writeInt(disconnectResult);
         break;
      case TRANSACTION_clrBuffer:
         data.enforceInterface(DESCRIPTOR);
         this.clrBuffer();
         reply.writeNoException();
         break;
      case INTERFACE_TRANSACTION:
         reply.writeString(DESCRIPTOR);
         break;
      default:
         // Unknown codes go to Binder's default handling, whose return value tells the caller
         // whether the code was recognised.
         return super.onTransact(code, data, reply, flags);
      }

      return handled;
   }
}
