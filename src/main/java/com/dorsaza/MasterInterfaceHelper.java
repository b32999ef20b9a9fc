/*
 * Starts a master-control update by binding to its service and reports progress to an
 * UpdateListener. update stores the context and listener and binds with a MasterServiceConnection
 * that holds this helper. setState records a state code, turns it into a message for the listener
 * and unbinds when the update ends. setState relies on update having set context first.
 */
package com.dorsaza;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

public class MasterInterfaceHelper
{
  public static final int CONNECT_ERROR = -2;
  public static final int CONN_DISCONN = -4;
  public static final int UNSUPPORT_ERROR = -3;
  public static final int UPDATE_END = 4;
  public static final int UPDATE_ERROR = -1;
  public static final int UPDATE_START = 3;
  private Context context;
  public UpdateListener mUpdateListener;
  /**
   * Starts at -1, the same value as UPDATE_ERROR, before any setState call.
   */
  int state = -1;
  private ServiceConnection serviceConnection = new MasterServiceConnection(this);
  
  public void update(Context context, UpdateListener listener)
  {
    this.context = context;
    this.mUpdateListener = listener;
    Log.d("UpdateHelper", "update");
    Intent intent = new Intent("com.dorsaza.tss.mastercontrol.do_update");
    intent.setPackage("com.dorsaza.tss.mastercontrol");
    // A failed bind is reported once as state -1.
    boolean ret = context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    Log.d("UpdateHelper", "ret = " + ret);
    if (!ret) {
      listener.onState(UPDATE_ERROR, "服务连接失败!");
    }
  }
  
  final void setState(int state)
  {
    // The state is recorded even without a listener; the message and the unbind on UPDATE_END
    // happen only when a listener is set.
    this.state = state;
    if (this.mUpdateListener != null)
    {
      String msg;
      switch (state)
      {
      case UPDATE_START: 
        msg = "开始更新";
        break;
      case UPDATE_END: 
        msg = "更新完成";
        // Unbinds through the same context that bound in update; the serviceConnection field is
        // assigned at construction and not cleared.
        if (this.serviceConnection != null) {
          this.context.unbindService(this.serviceConnection);
        }
        break;
      case CONNECT_ERROR: 
        msg = "服务连接失败!";
        break;
      case UNSUPPORT_ERROR: 
        msg = "暂不支持此接口";
        break;
      case CONN_DISCONN: 
        msg = "连接断开";
        break;
      // Codes outside the named cases, UPDATE_ERROR (-1) among them, get the generic unknown-error
      // text.
      default: 
        msg = "未知错误";
      }
      this.mUpdateListener.onState(state, msg);
    }
  }
}
