/*
 * Lists fitness article titles from the app's assets and opens FitContentActivity for a tapped
 * row, passing its index and title as extras. Rows from index 10 on are gated. Unless the "fit"
 * flag read through getSpBoolean is set, a tap shows a lock or unlock dialog from BaseActivity
 * instead of opening the article. The adapter reads titles straight from mTitle, so initData must
 * run before setupView.
 */
package com.draletro.coach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.draletro.coach.data.TextParser;

import java.util.ArrayList;

public class FitActivity extends BaseActivity {

	public static final String POS = "pos";
	public static final String TITLE = "title";
	
	private final String TAG = "FitActivity";
	/**
	 * nSCOREPOS is the first gated row. nSCORE is the threshold compared with getMyScore and
	 * passed to both dialogs. sSCORE is the flag key that is checked and handed to dialogUnlock.
	 */
	private final int nSCOREPOS = 10;
	private final float nSCORE = 40;
	private final String sSCORE = "fit";
	
	private ListView mListView;
	private ArrayList<String> mTitle;
	
	private Button mBtnBack;
	private Button mBtnNull;
	private TextView mHeader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.nutri);

		initData();

		setupView();

	}

	private void initData() {

		// Titles come from TextParser with the "fit/a" prefix and the number 40;
		// FitContentActivity loads bodies with the same prefix.
		mTitle = TextParser.getTitle(getAssets(),"fit/a", 40);
		
	}

	private void initHeader(){
		
		mHeader = (TextView) findViewById(R.id.header_title);
		
		mBtnBack = (Button) findViewById(R.id.btn_back);
		
		// INVISIBLE hides the back button but keeps its space in the header layout.
		mBtnBack.setVisibility(View.INVISIBLE);
		
		mBtnNull = (Button) findViewById(R.id.btn_null);
		
		mBtnNull.setText("更多");
		
		mBtnNull.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				showOfferWall();
				
			}
		});
		
	}
	
	private void pack(int pos){
		
		Intent intent = new Intent(this, FitContentActivity.class);
		// FitContentActivity turns this zero-based index into a one-based file name, so pos must
		// match the title's place in mTitle.
		intent.putExtra(POS, pos);
		intent.putExtra(TITLE,mTitle.get(pos));
		startActivity(intent);
		
	}
	
	private void setupView() {

		initHeader();	
		
		mHeader.setText("健美指南");
		
		mListView = (ListView) findViewById(R.id.nutri_list);
		
		mListView.setAdapter(new MyAdapter(mTitle.size(), this));
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				
				// Example: pos 9 always opens. Pos 10 with the flag unset and a score of 35 calls
				// dialogLock(40), while a score of 40 or more calls dialogUnlock instead.
				if(pos >= nSCOREPOS && !getSpBoolean(sSCORE)){
					
					if(getMyScore() < nSCORE){				
						dialogLock(nSCORE);					
					}else{
						
						dialogUnlock(sSCORE,nSCORE);								
					}	
								
				}else{
					
					pack(pos);
				}
				
			}
		});

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	private class MyAdapter extends BaseAdapter {

		private int mCount;
		private LayoutInflater mInflater;

		MyAdapter(int count, Context context) {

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
			Holder mHolder;

			if (convertView == null) {
			
				convertView = mInflater.inflate(R.layout.nutri_list_item, null);
				
				mHolder = new Holder();
				convertView.setTag(mHolder);

			} else {
				mHolder = (Holder) convertView.getTag();
			}
				
			mHolder.mText = (TextView) convertView
					.findViewById(R.id.nutri_item_text);

			mHolder.mText.setText(mTitle.get(pos));

			return convertView;

		}

	}

	private class Holder {

		public TextView mText;

	}
}
