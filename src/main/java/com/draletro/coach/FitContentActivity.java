/*
 * Shows one fitness article. The title comes from the intent extra set by FitActivity, and the
 * body is read from an asset text file chosen by the passed position.
 */
package com.draletro.coach;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draletro.coach.data.TextParser;

public class FitContentActivity extends BaseActivity {

	private final String TAG = "FitContentActivty";
	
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

		// A missing pos extra defaults to 0, which loads the first article file.
		mPos = getIntent().getIntExtra(FitActivity.POS, 0);
		mTitle = getIntent().getStringExtra(FitActivity.TITLE);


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
		
		mBtnNull.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				showOfferWall();
				
			}
		});
	}
	
	private void setupView() {

		initHeader();
		
		mHeader.setText(mTitle);
		
		mContent = (TextView) findViewById(R.id.content);
		
		// File names are one-based: pos 0 loads fit/a1.txt and pos 12 loads fit/a13.txt.
		mContent.setText(TextParser.getText(getAssets(), "fit/a"+(mPos+1)+".txt"));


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
