/*
 * Shows a list of body-part titles from the main_item string array. When a row is tapped, it
 * stores that row's text in MainTabActivity.part and opens MainTabActivity. onCreate must set the
 * layout before initData and setupView, because setupView finds the list in that layout and sizes
 * the adapter from the array that initData loads. Each row view carries a Holder as its tag, and
 * the click listener reads it back to get the shown text.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ChooseActivity extends BaseActivity{

	private final String TAG = "ChooseActivity";
	private ListView mListView;
	private String[] mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.choose);
		
		initData();
		
		setupView();
		
	}

	private void initData() {
		
		mTitle = getResources().getStringArray(R.array.main_item);
	}

	private void setupView() {
		
		mListView = (ListView) findViewById(R.id.choose_list);
		
		// The adapter gets only the count, while getView reads labels from mTitle directly, so
		// both come from the same array and stay in step.
		mListView.setAdapter(new MyAdapter(mTitle.length,this));
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				
				// Every row view comes from MyAdapter.getView, which always sets a Holder tag, so
				// this cast finds the row's TextView.
				Holder holder = (Holder)view.getTag();
			
				String part = (String) holder.mText.getText();
				
				Log.i(TAG, part);		
				
				
				// The static field is written before startActivity, so the new MainTabActivity's
				// onCreate reads this value when it builds its first tab intent.
				MainTabActivity.part = part;
				
				Intent intent = new Intent(ChooseActivity.this, MainTabActivity.class);
				
				startActivity(intent);		
				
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

	@Override
	protected void onStop() {
		super.onStop();
	}

	private class MyAdapter extends BaseAdapter{
		
		private int mCount;
		private LayoutInflater mInflater;
		
		MyAdapter(int count,Context context){
			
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

			if(convertView == null){
				
				Log.i(TAG, "null1");			
				convertView = mInflater.inflate(R.layout.choose_list_item, null);			
				Log.i(TAG, "null2");
				mHolder = new Holder();							
				convertView.setTag(mHolder);
				
			}else{
				mHolder = (Holder)convertView.getTag();
			}
						
			// Views are looked up on every call, for new and recycled rows alike, so the holder
			// always points into this convertView.
			mHolder.mLayout = (LinearLayout)convertView.findViewById(R.id.choose_list_item);
			
			mHolder.mText = (TextView) convertView.findViewById(R.id.choose_list_item_text);
			
			mHolder.mImage = (ImageView) convertView.findViewById(R.id.choose_item_image);
			
			// The background depends on position. With 5 rows, row 0 gets the top shape, row 4 the
			// bottom one, and rows 1 to 3 the middle one. A single row matches pos == 0 first and
			// gets the top shape.
			if( pos == 0){
				
				mHolder.mLayout.setBackgroundResource(R.drawable.list_item_bg_up);
				
			}else if(pos == mCount -1){
				
				mHolder.mLayout.setBackgroundResource(R.drawable.list_item_bg_bottom);
			
			}else{
					
				mHolder.mLayout.setBackgroundResource(R.drawable.list_item_bg_middle);
								
			}					
							
			mHolder.mText.setText(mTitle[pos]);
					
			return convertView;
			
		}		
		
	}
	private class Holder{
		
		public LinearLayout mLayout;	
		public TextView mText;		
		public ImageView mImage;
	}
}
