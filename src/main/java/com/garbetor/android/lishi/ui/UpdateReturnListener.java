/*
 * Umeng update callback held by MainActivity. When the check reports status 0, it shows Umeng's
 * update dialog over that activity with the returned info, and it ignores every other status.
 */
package com.garbetor.android.lishi.ui;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateReturnListener implements UmengUpdateListener {

    final MainActivity activity;

    UpdateReturnListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
        }

    }
}
