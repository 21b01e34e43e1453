package com.umeng.update;

/** Part of the stand-in for the Umeng update SDK (see UmengUpdateAgent). */
public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
