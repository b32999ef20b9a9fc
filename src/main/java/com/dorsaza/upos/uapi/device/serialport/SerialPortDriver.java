package com.dorsaza.upos.uapi.device.serialport;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * One serial port of the terminal: connect, send, receive, clear and disconnect.
 */
public interface SerialPortDriver extends IInterface {
   int connect(String config) throws RemoteException;
   /**
    * length is passed alongside buffer, so it need not span the whole array.
    */
   int send(byte[] buffer, int length) throws RemoteException;
   /**
    * expectedLen and timeout are passed to the service unchanged.
    */
   int recv(byte[] buffer, int expectedLen, long timeout) throws RemoteException;
   int disconnect() throws RemoteException;
   void clrBuffer() throws RemoteException;
}
