/*
 * Shows the tutorial list for one body part. The part name arrives as an intent extra, and
 * initData maps it to an index that selects a pair-wise title array and a row of thumbnails.
 * MyAdapter draws one list row per title pair. Eight tabs switch the part in place by re-running
 * initData and installing a new adapter. Tapping a row opens AnimContentActivity with the part
 * index and row position, but rows from position 4 onward need the part's stored unlock flag,
 * which is managed through BaseActivity.
 */
package com.draletro.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.miscwidgets.widget.Panel;

public class AnimActivity extends BaseActivity {
	private final String TAG = "AnimActivity";
	private Activity mThis = this;
	TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8;

	private RelativeLayout mChoose;
	private ListView mListView;
	private TextView mHeader, mPartView;
	private Button mBtnBack, mBtnNull;
	public static final String POSX = "posX";
	public static final String POSY = "posY";
	public static final String PART = "part";
	private String mPart;
	private Panel mPanel;
	/**
	 * Titles for the current part stored flat as main/sub pairs, so row r uses entries 2r and 2r+1
	 * and the row count is length / 2.
	 */
	private String mTitle[];

	/**
	 * Rows whose position is at least this value are locked, and unlocking costs nSCORE points;
	 * with 4, rows 0 to 3 are always free.
	 */
	public final int nSCOREPOS = 4;
	public final float nSCORE = 50;

	/**
	 * Row of mImageId for the current part, indexed by list position, so it needs at least as many
	 * entries as there are title pairs.
	 */
	private int[] mImageIdPart;
	/**
	 * One row per part, in the same order as R.array.main_item and the title arrays in initData;
	 * row lengths differ (6, 5, 9, 12, 7, 11, 8, 3).
	 */
	private int[][] mImageId = { { R.drawable.picture_a11, R.drawable.picture_a12,
			R.drawable.picture_a21, R.drawable.picture_a22, R.drawable.picture_a31,
			R.drawable.picture_a32 }, { R.drawable.picture_b11, R.drawable.picture_b12,
			R.drawable.picture_b13, R.drawable.picture_b21, R.drawable.picture_b22 },
			{ R.drawable.picture_c11, R.drawable.picture_c12, R.drawable.picture_c13,
					R.drawable.picture_c21, R.drawable.picture_c22, R.drawable.picture_c23,
					R.drawable.picture_c31, R.drawable.picture_c32, R.drawable.picture_c33 },
			{ R.drawable.picture_d11, R.drawable.picture_d12, R.drawable.picture_d13,
					R.drawable.picture_d21, R.drawable.picture_d22, R.drawable.picture_d23,
					R.drawable.picture_d31, R.drawable.picture_d32, R.drawable.picture_d33,
					R.drawable.picture_d41, R.drawable.picture_d42, R.drawable.picture_d43 },
			{ R.drawable.picture_e11, R.drawable.picture_e12, R.drawable.picture_e13,
					R.drawable.picture_e14, R.drawable.picture_e21, R.drawable.picture_e22,
					R.drawable.picture_e23 },
			{ R.drawable.picture_f11, R.drawable.picture_f12, R.drawable.picture_f13,
					R.drawable.picture_f14, R.drawable.picture_f21, R.drawable.picture_f22,
					R.drawable.picture_f23, R.drawable.picture_f24, R.drawable.picture_f31,
					R.drawable.picture_f32, R.drawable.picture_f33 },
			{ R.drawable.picture_g11, R.drawable.picture_g12, R.drawable.picture_g13,
					R.drawable.picture_g21, R.drawable.picture_g22, R.drawable.picture_g23,
					R.drawable.picture_g31, R.drawable.picture_g32 },
			{ R.drawable.picture_h11, R.drawable.picture_h12, R.drawable.picture_h13 } };

	/**
	 * Index of the current part into main_item, the title arrays and mImageId; it is also sent on
	 * as POSX and picks the highlighted tab.
	 */
	private int mPosX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.anim);

		preInitData();
		initData();
		setupView();
	}

	private void preInitData() {
		mThis = this;
		mPart = getIntent().getStringExtra(PART);
	}

	/**
	 * Finds the index of mPart in main_item and uses it to pick the title array, image row and
	 * mPosX together, so the three always refer to the same part.
	 */
	private void initData() {
		Log.i(TAG, mPart);
		String[] main = getResources().getStringArray(R.array.main_item);
		// Must list the title arrays in the same order as main_item, because the loop below pairs
		// them by index.
		int[] id = { R.array.肩部, R.array.前臂, R.array.上臂, R.array.背部, R.array.胸部, R.array.腰腹,
				R.array.大腿, R.array.小腿 };
		int len = main.length;
		int titleId = 0;
		// No break: if a name appeared twice, the last match would win.
		for (int index = 0; index < len; index++) {
			if (mPart.equals(main[index])) {
				titleId = id[index];
				mImageIdPart = mImageId[index];
				mPosX = index;
			}
		}
		mTitle = getResources().getStringArray(titleId);
		Log.i(TAG, "length:" + mTitle.length);

	}

	private void initChooser() {
		// Tabs 0 to 7 are laid out as two rows of four, which is why 0 and 4 get the left-edge
		// background and 3 and 7 the right-edge one.
		int[] id = { R.id.sliding_tv1, R.id.sliding_tv2, R.id.sliding_tv3, R.id.sliding_tv4,
				R.id.sliding_tv5, R.id.sliding_tv6, R.id.sliding_tv7, R.id.sliding_tv8 };
		tv1 = (TextView) findViewById(id[0]);
		tv2 = (TextView) findViewById(id[1]);
		tv3 = (TextView) findViewById(id[2]);
		tv4 = (TextView) findViewById(id[3]);
		tv5 = (TextView) findViewById(id[4]);
		tv6 = (TextView) findViewById(id[5]);
		tv7 = (TextView) findViewById(id[6]);
		tv8 = (TextView) findViewById(id[7]);
		// These labels become mPart and are looked up again in main_item by initData, so each must
		// equal the matching main_item entry exactly.
		final String[] labels = { "肩部", "前臂", "上臂", "背部", "胸部", "腰腹", "大腿", "小腿" };
		final TextView[] Chooser = { tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8 };
		// The tab of the part shown (mPosX, set by initData) starts highlighted.
		Chooser[mPosX].setTextColor(Color.WHITE);
		// The same position rule as the click handler written as a remainder: for mPosX 5, 5 % 4
		// is 1, which gives the middle background.
		Chooser[mPosX].setBackgroundResource(mPosX % 4 == 0 ? R.drawable.left_btn_n
				: mPosX % 4 == 3 ? R.drawable.right_btn_n : R.drawable.middle_btn_n);
		for (int i = 0; i <= 7; i++) {
			final int j = i;
			Chooser[j].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Log.i(TAG, "onClick" + j);
					// Resets all eight tabs to their unselected look first, so only the tapped tab
					// ends up highlighted.
					for (int k = 0; k <= 7; k++) {
						Chooser[k].setTextColor(Color.BLACK);
						if (k == 0 || k == 4)
							Chooser[k].setBackgroundResource(R.drawable.left_btn);
						else if (k == 3 || k == 7)
							Chooser[k].setBackgroundResource(R.drawable.right_btn);
						else
							Chooser[k].setBackgroundResource(R.drawable.middle_btn);
					}
					if (j == 0 || j == 4) {
						Chooser[j].setBackgroundResource(R.drawable.left_btn_n);
						Chooser[j].setTextColor(Color.WHITE);
					} else if (j == 3 || j == 7) {
						Chooser[j].setBackgroundResource(R.drawable.right_btn_n);
						Chooser[j].setTextColor(Color.WHITE);
					} else {
						Chooser[j].setBackgroundResource(R.drawable.middle_btn_n);
						Chooser[j].setTextColor(Color.WHITE);
					}

					// Order matters: mPart must change before initData, and initData must refill
					// mTitle and mImageIdPart before the new adapter reads them.
					mPart = labels[j];
					initData();
					mPartView.setText("锻炼部位/" + mPart);
					mListView.setAdapter(new MyAdapter(mTitle.length / 2, mThis));
					// Closes the tab panel once a part is chosen.
					mPanel.setOpen(false, true);
				}
			});
		}
	}

	private void initHeader() {
		mHeader = (TextView) findViewById(R.id.header_title);
		mBtnBack = (Button) findViewById(R.id.btn_back);
		mBtnBack.setVisibility(View.INVISIBLE);
		mBtnNull = (Button) findViewById(R.id.btn_null);
		mBtnNull.setText("更多");
		mBtnNull.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showOfferWall();
			}
		});
	}

	/**
	 * Sends the part index and row position; AnimContentActivity uses the pair to index its text
	 * and video tables, so row order here must match those tables.
	 */
	private void pack(int pos) {
		Intent intent = new Intent(this, AnimContentActivity.class);
		intent.putExtra(POSX, mPosX);
		intent.putExtra(POSY, pos);
		startActivity(intent);
	}

	private void setupView() {
		initHeader();
		mPanel = (Panel) findViewById(R.id.topPanel);
		mHeader.setText("动画教程");
		mListView = (ListView) findViewById(R.id.anim_list);
		mListView.setAdapter(new MyAdapter(mTitle.length / 2, this));
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// The unlock flag is stored under the part name itself. With too few points only
				// the lock dialog appears; otherwise dialogUnlock offers to spend nSCORE.
				if (pos >= nSCOREPOS && !getSpBoolean(mPart))
					if (getMyScore() < nSCORE)
						dialogLock(nSCORE);
					else
						dialogUnlock(mPart, nSCORE);
				else
					pack(pos);
			}
		});
		mChoose = (RelativeLayout) findViewById(R.id.anim_selector);
		mChoose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AnimActivity.this, ChooseActivity.class);
				intent.putExtra(PART, mPart);
				startActivity(intent);
			}
		});
		mPartView = (TextView) findViewById(R.id.anim_choose);
		mPartView.setText("锻炼部位/" + mPart);
		initChooser();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Serves a fixed number of rows and reads titles and images from the activity's current mTitle
	 * and mImageIdPart.
	 */
	private class MyAdapter extends BaseAdapter {

		private class Holder {
			public TextView mT1;
			public TextView mT2;
			public ImageView mImage;
		}

		private LayoutInflater mInflater;
		private int mCount;

		MyAdapter(int count, Context context) {
			super();
			Log.i(TAG, "adapter created");
			mCount = count;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mCount;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {

			Holder mHolder = null;
			// Inflates a row only when no recycled view is passed in and caches its child views in
			// a Holder tag, so recycled rows skip findViewById.
			if (convertView == null) {
				Log.i(TAG, "null1");

				convertView = mInflater.inflate(R.layout.anim_list_item, null);
				Log.i(TAG, "null2");

				mHolder = new Holder();
				mHolder.mT1 = (TextView) convertView.findViewById(R.id.item_text_main);
				mHolder.mT2 = (TextView) convertView.findViewById(R.id.item_text_sub);
				mHolder.mImage = (ImageView) convertView.findViewById(R.id.item_image);
				Log.i(TAG, "null3");

				convertView.setTag(mHolder);
			} else {
				mHolder = (Holder) convertView.getTag();
			}
			// For row 2, the main text is mTitle[4], the sub text is mTitle[5] and the image is
			// mImageIdPart[2].
			mHolder.mT1.setText(mTitle[pos * 2]);
			mHolder.mT2.setText(mTitle[pos * 2 + 1]);
			mHolder.mImage.setImageResource(mImageIdPart[pos]);
			Log.i(TAG, "null4");

			return convertView;
		}

	}
}
