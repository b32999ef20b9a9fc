/*
 * Holds the single process-wide connection to the device service that every action here reaches
 * through getInstance().getEngine(). init replaces the instance. execute("login") then binds to
 * the service package, after which DeviceServiceConnection fills in engine and LoginRunnable
 * performs the remote login and sets loginState. The package-private fields are the state shared
 * with those helper classes. execute("logout") undoes the binding and clears the static instance,
 * so init must run again before further use.
 */
package com.dorsaza.upos.sdk.action.device;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.system.OnServiceStatusListener;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.engine.DeathRecipientListener;
import com.dorsaza.upos.uapi.engine.DeviceServiceEngine;

public class DeviceServiceManager extends Action {
    private static final String logTag = "MainAction";

    private static final String SERVICE_ACTION = "com.dorsaza.upos.uservice";

    /**
     * Null until init runs, and set back to null by logout once it unbinds.
     */
    private static DeviceServiceManager instance = null;
    /**
     * Assigned only in DeviceServiceConnection.onServiceConnected, so it is null between the bind
     * request and that callback.
     */
    DeviceServiceEngine engine = null;
    LoginState loginState = null;
    // whether the service login/logout calls are performed
    boolean needLogin = true;

    DeathRecipientListener deathListener;
    /**
     * Created once per manager and linked to the engine binder on connect; ServiceDeathRecipient
     * unlinks it when the binder dies.
     */
    IBinder.DeathRecipient deathRecipient = new ServiceDeathRecipient(this);

    private ServiceConnection serviceConnection = new DeviceServiceConnection(this);

    private  boolean serviceBound = false;

    private IccCardReader iccReader;
    Bundle loginBundle;
    String loginAccount;
    OnServiceStatusListener statusListener;
    private Context context;

    public static DeviceServiceManager getInstance(){
        return instance;
    }

    /**
     * Replaces any earlier instance; this overload leaves needLogin at its default of true.
     */
    @SuppressWarnings("static-access")
    public static void init(Context context, Bundle bundle, String account,
                            OnServiceStatusListener listener){
        instance = null;
        instance = new DeviceServiceManager(context, bundle, account,listener);
    }

    /**
     * Same as the other overload, but passing false skips the remote login and logout calls.
     */
    public static void init(Context context, Bundle bundle, String account,
                            OnServiceStatusListener listener, boolean needLogin){
        instance = null;
        instance = new DeviceServiceManager(context, bundle, account, listener,
                needLogin);
    }

    private DeviceServiceManager(Context context, Bundle bundle,
                                 String account, OnServiceStatusListener listener){
        this.loginBundle = bundle;
        this.loginAccount = account;
        this.statusListener = listener;
        this.context = context;

    }
    private DeviceServiceManager(Context context, Bundle bundle,
                                 String account, OnServiceStatusListener listener, boolean needLogin){
        this.loginBundle = bundle;
        this.loginAccount = account;
        this.context = context;
        this.statusListener = listener;
        this.needLogin = needLogin;
    }

    @Override
    public void execute(String param) {
        // param must not be null; any other string is ignored, and "setBinderDiedListener" runs
        // the same logout path as "logout".
        if(param.equals("login")){
            login();
        }else if(param.equals("logout")){
            logout();
        }else if(param.equals("setBinderDiedListener")){
            logout();
        }
    }

    private void login(){
        loginState = LoginState.LOGINING;
        Intent bindService = new Intent(SERVICE_ACTION);
        bindService.putExtra("device", 1);
        // Android only accepts binding by an action string when the intent also names a package.
        bindService.setPackage("com.dorsaza.upos.uapi");
        this.serviceBound = this.context.getApplicationContext().bindService(bindService, this.serviceConnection,
                Context.BIND_AUTO_CREATE);

        Log.e(logTag, "login isBindService:" + serviceBound);
        // A failed bind is reported as status 1 at once. A successful one is marked LOGINED here,
        // and LoginRunnable later overwrites that with the real login result.
        if(!serviceBound){
            loginState = LoginState.LOGOUTED;
            if (statusListener != null) {
                statusListener.onStatus(1);
            }
        }else{
            loginState = LoginState.LOGINED;
        }
    }

    private void logout(){
        loginState = LoginState.LOGOUTING;
        Log.e(logTag, "logout isNeedLogin:" + needLogin );
        try {
            // The remote logout is skipped when login was skipped, and a RemoteException is only
            // logged, so unbinding still happens.
            if(needLogin){
                engine.logout();
            }
        } catch (RemoteException e) {
            Log.e(logTag, "logout with remote exception", e);
        }
        loginState = LoginState.LOGOUTED;
        // After unbinding, the connection and the static instance are dropped, so getInstance()
        // returns null.
        if(serviceBound){
            context.getApplicationContext().unbindService(this.serviceConnection);
            this.serviceBound = false;
            this.serviceConnection = null;
            instance = null;
        }
        // Reset to true whatever init set it to.
        needLogin = true;
    }

    /**
     * get the engine instance
     * @return the service engine
     */
    public DeviceServiceEngine getEngine(){
        return this.engine;
    }

    /**
     * get the manager login state
     * @return the login state
     */
    public LoginState getLoginState(){
        return this.loginState;
    }

    /**
     * Null clears the stored reader, as the quit actions do.
     */
    public void setIccCardReader(IccCardReader reader) {
        iccReader = reader;
    }

    public IccCardReader getIccCardReader() {
        return iccReader;
    }

    /**
     * ServiceDeathRecipient calls this listener when the service binder dies; it may stay null.
     */
    public void setDeathListener(DeathRecipientListener listener){
        this.deathListener = listener;
    }

}
