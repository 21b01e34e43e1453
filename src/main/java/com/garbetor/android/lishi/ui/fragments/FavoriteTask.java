/*
 * Toggles the shown experience's stored favorite flag on a background thread. It then copies the
 * returned state onto the in-memory item, shows a toast and refreshes the options menu.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.widget.Toast;

import com.garbetor.android.library.util.SafeAsyncTask;
import com.garbetor.android.lishi.db.ArticleDao;

// Toggles the favorite state of the shown item off the UI thread and reports the new state.
class FavoriteTask extends SafeAsyncTask<Void, Void, Boolean> {
    final ReadExperienceActivity activity;

    FavoriteTask(ReadExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The DAO's result is treated as the new favorite state.
        return new ArticleDao(activity).toggleFavorite(activity.currentExperience.getId());
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Updated before the menu refresh below, so the menu reflects the new state.
        activity.currentExperience.setFavorite(result.booleanValue());
        if (result) {
            Toast.makeText(activity, "已收藏", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
        }

        activity.refreshOptionsMenu();
    }
}
