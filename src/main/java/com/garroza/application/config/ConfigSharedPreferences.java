package com.garroza.application.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings and saved page fields, all in the one preferences file
 * named by Constant.RUNSYSTEMCONFIG.
 */
public class ConfigSharedPreferences {

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(Constant.RUNSYSTEMCONFIG, Context.MODE_PRIVATE);
	}

	// 未保存时为false
	public static boolean readBoolean(Context context, String key) {
		return getPreferences(context).getBoolean(key, false);
	}

	public static String readString(Context context, String key) {
		return getPreferences(context).getString(key, "");
	}

	// 未保存时为0
	public static int readInt(Context context, String key) {
		return getPreferences(context).getInt(key, 0);
	}

	public static void write(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static void write(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}
}
