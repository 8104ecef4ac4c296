/*
 * Shows one nutrition article. The title comes from NutriActivity's TITLE extra, and the body
 * comes from the matching row of NutriData.articles, indexed by the POS extra.
 */
package com.draletro.coach;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draletro.coach.data.NutriData;

public class NutriContentActivity extends BaseActivity {

	private final String TAG = "NutriContentActivty";
	
	private Activity mThis = this;
	
	private TextView mHeader;
	private TextView mContent;
	private int mPos;
	private String mTitle;
	private Button mBtnBack;
	private Button mBtnNull;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.content);

		initData();

		setupView();

	}
	
	private void initData() {

		// With no pos extra the index is 0, so the first article's body is shown under whatever
		// title was passed.
		mPos = getIntent().getIntExtra(NutriActivity.POS, 0);
		mTitle = getIntent().getStringExtra(NutriActivity.TITLE);

		Log.i(TAG, "pos"+mPos); 
		Log.i(TAG, "title:"+mTitle); 

	}
	
	private void initHeader(){

		mHeader = (TextView) findViewById(R.id.header_title);
		
		mBtnBack = (Button) findViewById(R.id.btn_back);
		
		mBtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// finish() ends only this activity, so the activity below it on the back stack
				// shows again.
				finish();
				
			}
		});
		
		mBtnNull = (Button) findViewById(R.id.btn_null);
		
		mBtnNull.setText("更多");
		
		// The right header button calls showOfferWall from BaseActivity, as on the list screens.
		mBtnNull.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				showOfferWall();
				
			}
		});
	}
	
	private void setupView() {

		initHeader();
		
		// The header shows the title extra as passed, not column 0 of the data row.
		mHeader.setText(mTitle);
		
		mContent = (TextView) findViewById(R.id.content);
		
		// Column 1 of the row holds the body and column 0 holds the title. For example, pos 3
		// shows articles[3][1].
		mContent.setText(NutriData.articles[mPos][1]);


	}	
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}
}
