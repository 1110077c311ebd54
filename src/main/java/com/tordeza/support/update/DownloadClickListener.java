/*
 * Handles the confirm click on the update dialog for DownloadService. Under a forced update it
 * first closes the current activity, then shows the start notification and begins the APK
 * download.
 */
package com.tordeza.support.update;

import android.view.View;

import com.tordeza.application.ActivityStack;
import com.tordeza.base.interfaces.IClickItemListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DownloadClickListener implements IClickItemListener {
    public static ChangeQuickRedirect patchRedirect;
    final DownloadService service;

    DownloadClickListener(DownloadService service) {
        this.service = service;
    }

    @Override
    public void clickItem(View view, int position) {
        // The body runs only when no patch claims the call. showDownloadStart runs before
        // prepareApkFile so installIntent is set before the task can report completion.
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 5905)) {
            if (this.service.mustUpdate) {
                ActivityStack.getInstance().finishCurrent();
            }
            this.service.showDownloadStart();
            this.service.prepareApkFile();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 5905);
        }
    }
}
