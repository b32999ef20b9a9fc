package com.dorsaza;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorsaza.anypay.service.aidl.PayHelperReCall;

/**
 * The pay-service connection of AppHelper. On connect it keeps the service, watches its death,
 * registers the process listener and runs the transaction stored by callTrans.
 */
class ServiceConnectionImpl
  implements ServiceConnection
{
  /**
   * The transaction stored by callTrans runs only once the service is bound. Its result lands in
   * transResult.
   */
  public void onServiceConnected(ComponentName name, IBinder service)
  {
    AppHelper.payService = PayHelperReCall.Stub.asInterface(service);
    try
    {
      // The death link comes first, so deathRecipient hears of a crash even if a later call fails.
      service.linkToDeath(AppHelper.deathRecipient, 0);
      AppHelper.payService.registerListener(AppHelper.processListener);
      // A null transDataObject is sent as null, not as the text "null".
      AppHelper.transResult = AppHelper.payService.doTrans(AppHelper.transAppName, AppHelper.transBizId, 
        AppHelper.transDataObject == null ? null : AppHelper.transDataObject.toString());
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
  }
  
  public void onServiceDisconnected(ComponentName name)
  {
    AppHelper.payService = null;
  }
}
