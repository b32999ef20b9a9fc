/*
 * Handles the death of the bound pay service process. It unlinks itself, clears
 * AppHelper.payService so the next callTrans binds again, and reports the last transaction to the
 * end listener as resultCode -3 with its app name and transaction id.
 */
package com.dorsaza;

import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteDeathRecipient
  implements IBinder.DeathRecipient
{
  public void binderDied()
  {
    // A null service means the death was already handled or the service was unbound, so nothing is
    // reported.
    if (AppHelper.payService != null)
    {
      AppHelper.payService.asBinder().unlinkToDeath(AppHelper.deathRecipient, 0);
      AppHelper.payService = null;
      JSONObject json = new JSONObject();
      try
      {
        json.put(AppHelper.TRANS_APP_NAME, AppHelper.transAppName);
        json.put(AppHelper.TRANS_BIZ_ID, AppHelper.transBizId);
        json.put(AppHelper.RESULT_CODE, -3);
        json.put(AppHelper.RESULT_MSG, "远程错误");
        if (AppHelper.endListener != null) {
          AppHelper.endListener.onEnd(json.toString());
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
