package com.garbetor.android.library.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	/**
	 * Writes the named assets into target one after another, in the order given. False when one
	 * could not be read or written.
	 */
	public static boolean copyAssets(Context context, File target, String... assetNames) {
		byte[] buffer = new byte[8192];
		try (OutputStream out = new FileOutputStream(target)) {
			for (String name : assetNames) {
				try (InputStream in = context.getAssets().open(name)) {
					int read;
					while ((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
					}
				}
			}
			return true;
		} catch (IOException e) {
			LogUtil.error("copy to " + target + " failed: " + e);
			return false;
		}
	}
}
