/*
 * Initializes DatabaseLoader with the application and has it load the database named "mqb.db" on
 * the IntentService worker thread instead of the main thread; init has to run before getInstance.
 */
package com.tordeza.service;

import android.app.IntentService;
import android.content.Intent;

import com.tordeza.data.DatabaseLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadAssetsDbService extends IntentService {
  public static ChangeQuickRedirect changeRedirect;

  public LoadAssetsDbService() {
    super("LoadAssetsDbService");
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { intent }, this, changeRedirect, false, 5816)) {
      PatchProxy.accessDispatchVoid(new Object[] { intent }, this, changeRedirect, false, 5816);
    } else {
      DatabaseLoader.init(getApplication());
      DatabaseLoader.getInstance().loadDatabase("mqb.db");
    }
  }
}
