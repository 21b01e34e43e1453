/*
 * Background task that copies the database out of assets while AppStart's loading view is shown.
 * It then records whether the copy succeeded and hands control back to AppStart's delayed launch,
 * whatever the outcome.
 */
package com.garbetor.android.lishi;

import android.content.Context;
import android.view.View;

import com.garbetor.android.library.util.LogUtil;
import com.garbetor.android.library.util.PreferenceUtil;
import com.garbetor.android.library.util.SafeAsyncTask;
import com.garbetor.android.lishi.db.DatabaseHelper;

class DataInitTask extends SafeAsyncTask<Void, Void, Boolean> {

    final AppStart appStart;
    Context context;

    public DataInitTask(AppStart appStart, Context context) {
        this.appStart = appStart;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return DatabaseHelper.copyDatabaseFromAssets(appStart);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Runs before doInBackground, so the loading view is visible for the whole copy.
        appStart.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        PreferenceUtil.setDataInitialized(appStart, result);
        if (result) {
            LogUtil.info("==========初始化数据成功==========");
        } else {
            LogUtil.error("==========初始化数据失败==========");
        }

        // Called on success and failure alike, so the app moves on to the main screen even without
        // a copied database.
        appStart.scheduleMainLaunch();
    }
}
