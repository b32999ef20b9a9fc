/*
 * Performs the remote login once the service connects, on the thread DeviceServiceConnection
 * starts. It then sets the manager's loginState and reports a status code to the listener.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

class LoginRunnable implements Runnable{
 	final DeviceServiceConnection connection;
 	LoginRunnable(DeviceServiceConnection connection){
 		this.connection = connection;
 	}
 	
 	@Override
 	public void run() {
       
        int logined = 1;
        try {
        	// When init received no bundle, the engine gets an empty one instead of null.
        	if(this.connection.manager.loginBundle == null){
        		this.connection.manager.loginBundle = new Bundle();
        	}
        	if(this.connection.manager.needLogin){
        		logined = this.connection.manager.engine.login(this.connection.manager.loginBundle, this.connection.manager.loginAccount);
        	}else{
        		logined = 1;
        	}
		} catch (RemoteException e) {
			Log.e("MainAction", "login with remote exception", e);
			logined = 1;
		}
        // A result of 1, or a RemoteException, means not logged in. For example, login returning 0
        // gives LOGINED and status 0, while returning 1 gives LOGOUTED and status 1.
        if(logined != 1){
        	this.connection.manager.loginState = LoginState.LOGINED;
        }else{
        	this.connection.manager.loginState = LoginState.LOGOUTED;
        }
        
        Log.e("MainAction", "onServiceConnected mListener:" + this.connection.manager.statusListener +  " logined:" + logined);
        if (this.connection.manager.statusListener != null) {
        	// With login skipped, logined stays 1, so loginState becomes LOGOUTED while the
        	// listener is told 0.
        	if(this.connection.manager.needLogin){
        		this.connection.manager.statusListener.onStatus(logined);
        	}else{
        		this.connection.manager.statusListener.onStatus(0);
        	}
           
        }
 	}
 }
