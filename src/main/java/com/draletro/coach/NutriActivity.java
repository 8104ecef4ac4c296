/*
 * Shows nutrition article titles and opens NutriContentActivity for a tapped row, passing the row
 * index and title. A tap on a gated row with the flag unset opens nothing. Instead it compares
 * getMyScore with 40 and shows either dialogLock or dialogUnlock. The header's right button calls
 * showOfferWall from BaseActivity, and the back button is hidden.
 */
package com.draletro.coach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.draletro.coach.data.NutriData;

/**
 * List of nutrition titles taken from column 0 of NutriData.articles. Rows from index 10
 * onward are locked until the "nutri" flag is set.
 */
public class NutriActivity extends BaseActivity {

	public static final String POS = "pos";
	public static final String TITLE = "title";
	
	private final String TAG = "NutriActivity";
	/**
	 * Row index where the gate starts; rows 0 to 9 always open.
	 */
	private final int nSCOREPOS = 10;
	private final float nSCORE = 40;
	private final String sSCORE = "nutri";
	
	private ListView mListView;
	private String[] mTitle;
	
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
	
	private void initHeader(){
		
		mHeader = (TextView) findViewById(R.id.header_title);
		
		mBtnBack = (Button) findViewById(R.id.btn_back);
		
		// INVISIBLE hides the back button but keeps its space in the header.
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
	
	private void initData() {

		// The array size fixes the row count, because the adapter is built from mTitle.length. The
		// loop fills slot i from row i of articles.
		mTitle = new String[19];

		for(int i = 0,len = NutriData.articles.length;i<len;++i){
			
			Log.i(TAG,NutriData.articles[i][0]);
			mTitle[i] = NutriData.articles[i][0];
			
		}
		
	}

	private void pack(int pos){
		
		Intent intent = new Intent(this, NutriContentActivity.class);
		Log.i(TAG, "pos:"+pos); 
		Log.i(TAG, "title"+mTitle[pos]); 
		intent.putExtra(POS, pos);
		// NutriContentActivity uses pos as a row index into NutriData.articles, so it must
		// equal the data row.
		intent.putExtra(TITLE,mTitle[pos]);
		startActivity(intent);
		
	}
	
	private void setupView() {

		initHeader();
		
		mHeader.setText("营养工程");
		
		mListView = (ListView) findViewById(R.id.nutri_list);

		// mTitle.length is 19 here, so the list shows 19 rows.
		mListView.setAdapter(new MyAdapter(mTitle.length, this));

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				// Example: pos 12 with the nutri flag unset and a score below 40 calls
				// dialogLock(40). Once the flag is set, pos 12 opens like any other row.
				if(pos >= nSCOREPOS && !getSpBoolean(sSCORE)){
					
					if(getMyScore() < nSCORE){				
						dialogLock(nSCORE);					
					}else{
						
						// The literal is the same key as sSCORE, the flag read by getSpBoolean
						// above.
						dialogUnlock("nutri",nSCORE);								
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
				
			// The TextView is searched for again on recycled rows too, so the holder saves no
			// lookup here; it only carries the view as the tag.
			mHolder.mText = (TextView) convertView
					.findViewById(R.id.nutri_item_text);

			mHolder.mText.setText(mTitle[pos]);

			return convertView;

		}

	}

	private class Holder {

		public TextView mText;

	}
}
