package com.umeng.update;

/** Part of the stand-in for the Umeng update SDK (see UmengUpdateAgent): one update description. */
public class UpdateResponse {

	final int versionCode;
	final String version;
	final String updateLog;
	final String path;

	UpdateResponse(int versionCode, String version, String updateLog, String path) {
		this.versionCode = versionCode;
		this.version = version;
		this.updateLog = updateLog;
		this.path = path;
	}
}
