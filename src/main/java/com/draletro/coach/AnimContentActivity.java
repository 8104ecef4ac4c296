/*
 * Plays one exercise video in a loop and shows its description. The part index and row position
 * come from intent extras and select both a text record in Data.textString and a raw video
 * resource in mVideoId. The header buttons close the screen or open the offer wall.
 */
package com.draletro.coach;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.draletro.coach.data.Data;

public class AnimContentActivity extends BaseActivity {
	private VideoView mVideoView;
	/**
	 * Raw video resources by part and row, in the same layout as AnimActivity's image table, so a
	 * (posX, posY) pair picks the matching video.
	 */
	public static int[][] mVideoId = {
			{ R.raw.video_a11, R.raw.video_a12, R.raw.video_a21, R.raw.video_a22, R.raw.video_a31,
					R.raw.video_a32 },
			{ R.raw.video_b11, R.raw.video_b12, R.raw.video_b13, R.raw.video_b21, R.raw.video_b22 },
			{ R.raw.video_c11, R.raw.video_c12, R.raw.video_c13, R.raw.video_c21, R.raw.video_c22,
					R.raw.video_c23, R.raw.video_c31, R.raw.video_c32, R.raw.video_c33 },
			{ R.raw.video_d11, R.raw.video_d12, R.raw.video_d13, R.raw.video_d21, R.raw.video_d22,
					R.raw.video_d23, R.raw.video_d31, R.raw.video_d32, R.raw.video_d33,
					R.raw.video_d41, R.raw.video_d42, R.raw.video_d43 },
			{ R.raw.video_e11, R.raw.video_e12, R.raw.video_e13, R.raw.video_e14, R.raw.video_e21,
					R.raw.video_e22, R.raw.video_e23 },
			{ R.raw.video_f11, R.raw.video_f12, R.raw.video_f13, R.raw.video_f14, R.raw.video_f21,
					R.raw.video_f22, R.raw.video_f23, R.raw.video_f24, R.raw.video_f31,
					R.raw.video_f32, R.raw.video_f33 },
			{ R.raw.video_g11, R.raw.video_g12, R.raw.video_g13, R.raw.video_g21, R.raw.video_g22,
					R.raw.video_g23, R.raw.video_g31, R.raw.video_g32 },
			{ R.raw.video_h11, R.raw.video_h12, R.raw.video_h13 } };
	private Button mBtnBack, mBtnNull;
	private TextView mHeader, tv1, tv2, tv3, tv4, tv5;
	private ScrollView mScroll;
	private int mPosX, mPosY;
	private String[] mTextDes;
	/**
	 * Prefix of an android.resource URI; appending a raw resource id gives a URI that the
	 * VideoView can load from the app's own package.
	 */
	private final String fResPath = "android.resource://com.draletro.coach/";
	private String mPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anim_content);
		initData();
		setupView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initData() {
		// The keys match AnimActivity.POSX and POSY. Missing extras default to 0, which selects
		// the first item of the first part.
		mPosX = getIntent().getIntExtra("posX", 0);
		mPosY = getIntent().getIntExtra("posY", 0);
		// The description record: index 1 is the header title and indices 2 to 6 fill the five
		// labelled text lines in setupView.
		mTextDes = Data.textString[mPosX][mPosY];
	}

	private void initHeader() {
		mHeader = (TextView) findViewById(R.id.header_title);
		mBtnBack = (Button) findViewById(R.id.btn_back);
		mBtnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mBtnNull = (Button) findViewById(R.id.btn_null);
		mBtnNull.setText("更多");
		mBtnNull.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showOfferWall();
			}
		});
	}

	private void setupView() {
		initHeader();
		mHeader.setText(mTextDes[1]);
		mVideoView = (VideoView) findViewById(R.id.anim_content_video);
		int id = mVideoId[mPosX][mPosY];
		mPath = fResPath + id;
		mVideoView.setBackgroundColor(Color.TRANSPARENT);
		// Restarts the video when it ends, so the clip loops for as long as the screen is open.
		mVideoView.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mVideoView.start();
			}
		});
		mVideoView.setVideoURI(Uri.parse(mPath));
		mVideoView.start();
		tv1 = (TextView) findViewById(R.id.action_tv1);
		tv2 = (TextView) findViewById(R.id.action_tv2);
		tv3 = (TextView) findViewById(R.id.action_tv3);
		tv4 = (TextView) findViewById(R.id.action_tv4);
		tv5 = (TextView) findViewById(R.id.action_tv5);
		tv1.setText("锻炼部位:" + mTextDes[2]);
		tv2.setText("准备:" + mTextDes[3]);
		tv3.setText("过程:" + mTextDes[4]);
		tv4.setText("主要锻炼:" + mTextDes[5]);
		tv5.setText("次要锻炼:" + mTextDes[6]);

		// Scroll bars are hidden on the description area.
		mScroll = (ScrollView) findViewById(R.id.anim_content_scroll);
		mScroll.setVerticalScrollBarEnabled(false);
		mScroll.setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
