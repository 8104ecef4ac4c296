package com.draletro.coach;

import android.os.Bundle;
import android.util.Log;

/**
 * The fifth tab: a short text about the app, from layout about.
 */
public class About extends BaseActivity {

	private final String TAG = "About";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
