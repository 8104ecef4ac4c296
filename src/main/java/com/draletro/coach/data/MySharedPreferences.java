/*
 * Keeps typed values in one private preferences file. Each setter writes through a single editor
 * created in the constructor and commits at once, and each getter returns the stored value or the
 * caller's default.
 */
package com.draletro.coach.data;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
	/*
	 * 初始化
	 */
	private SharedPreferences mPref;
	private SharedPreferences.Editor mEditor;
	private static final String MYSP = "MySharedPreference";
	public MySharedPreferences(Context context) {
		mPref = context.getSharedPreferences(MYSP, Context.MODE_PRIVATE);
		mEditor = mPref.edit();
	}
	/*
	 * 存储
	 */
	public void setSharedPreferences(String key, String data) {
		mEditor.putString(key, data);
		// commit writes synchronously on the calling thread, so the setter blocks until the value
		// is saved.
		mEditor.commit();
	}
	
	public void setSharedPreferences(String key, float data) {
		mEditor.putFloat(key, data);
		mEditor.commit();
	}
	
	public float getSharedPreferences(String key, float data) {
		// The second argument is only the fallback returned when the key is absent; it is never
		// stored.
		return mPref.getFloat(key, data);
	}
	
	public void setSharedPreferences(String key, int data) {
		mEditor.putInt(key, data);
		mEditor.commit();
	}
	
	public int getSharedPreferences(String key, int data) {
		return mPref.getInt(key, data);
	}
	
	public void setSharedPreferences(String key, boolean data) {
		mEditor.putBoolean(key, data);
		mEditor.commit();
	}
	/*
	 * 读取  
	 */
	public String getSharedPreferences(String key, String data) {
		return mPref.getString(key, data);
	}
	
	public boolean getSharedPreferences(String key, boolean data) {
		return mPref.getBoolean(key, data);
	}
}
