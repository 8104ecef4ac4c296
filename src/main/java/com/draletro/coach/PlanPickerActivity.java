/*
 * Lets the user pick a main plan or a day of the current plan and saves the pick through the done
 * button. The PLANPOS extra chooses the mode: 4 lists PlanData.planMain, and any other value lists
 * the days in PlanData.planWeek at that index. Taps only move the flag and update mMainPos or
 * mSubPos in memory. The done button writes both to mSp and resets the day to 0 when the main plan
 * changed, while back closes without writing. mPosImage links the tap handler and the adapter so
 * that drawn rows put the flag on the picked row.
 */
package com.draletro.coach;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draletro.coach.data.PlanData;

public class PlanPickerActivity extends BaseActivity
{
    private final String TAG = "PlanPickActivity";

    /**
     * Row labels, taken from planMain or from one entry of planWeek.
     */
    private String[] mTitle;
    private ListView mListView;
    private Button mBtnNull;
    private Button mBtnBack;
    private TextView mHeader;

    /**
     * Mode from the intent: 4 for the main plan list, otherwise an index into PlanData.planWeek.
     */
    private int mPlanPos;
    private int mPosImage;
    /**
     * Pending picks, loaded from mSp and changed by taps; they reach mSp only through the done
     * button.
     */
    private int mMainPos;
    private int mSubPos;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.plan_picker);
        initData();
        setupView();
    }

    private void initData()
    {
        // With no extra the value is 0, which shows the days of planWeek[0].
        mPlanPos = getIntent().getIntExtra(PlanActivity.PLANPOS, 0);
        mMainPos = mSp.getSharedPreferences(PlanActivity.PLANMAINKEY, 0);
        mSubPos = mSp.getSharedPreferences(PlanActivity.PLANSUBKEY, 0);
        if (mPlanPos == 4)
        {
            mTitle = PlanData.planMain;
            // mPosImage is the row whose flag is shown: the stored choice, then the tapped row.
            mPosImage = mMainPos;
        }
        else
        {
            // mPlanPos must be a valid planWeek index here; PlanActivity sends the stored main
            // plan index.
            mTitle = PlanData.planWeek[mPlanPos];
            mPosImage = mSubPos;
        }
    }

    protected void onStart()
    {
        super.onStart();
        // Runs again after onCreate and whenever the screen returns. Any pick that has not been
        // saved reverts to the stored values, and the rows are redrawn so the flag shows them.
        // The adapter keeps the count it was built with.
        initData();
        mListView.invalidateViews();
    }

    private void initHeader()
    {
        mHeader = (TextView) findViewById(R.id.header_title);
        mBtnBack = (Button) findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Leaves without saving, so taps made since the screen opened are dropped.
                finish();
                overridePendingTransition(R.anim.put_down_in, R.anim.put_down_out);
            }
        });
        mBtnNull = (Button) findViewById(R.id.btn_null);
    }

    private void setupView()
    {
        initHeader();
        if (mPlanPos == 4)
        {
            mHeader.setText("选择锻炼计划");
        }
        else
        {
            mHeader.setText("选择锻炼日期");
        }

        mBtnNull.setText("完成");
        mBtnNull.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // A different main plan starts again from its first day
                if (mMainPos != mSp.getSharedPreferences(
                        PlanActivity.PLANMAINKEY, 0))
                {
                    // Example: the stored main plan is 1 and 2 is picked, so the day is saved as
                    // 0. In the day list mMainPos still equals the stored value, so the picked day
                    // is kept.
                    mSubPos = 0;
                }
                // Both keys are written together, and PlanActivity reads them again in its
                // onStart.
                mSp.setSharedPreferences(PlanActivity.PLANMAINKEY, mMainPos);
                mSp.setSharedPreferences(PlanActivity.PLANSUBKEY, mSubPos);
                finish();
                overridePendingTransition(R.anim.put_down_in, R.anim.put_down_out);
            }
        });

        mListView = (ListView) findViewById(R.id.plan_picker_list);
        mListView.setAdapter(new MyAdapter(mTitle.length, this));
        // Read once after the adapter is set and used only in the log.
        final int listLen = mListView.getCount();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
            {
                Log.i(TAG, "listLen:" + listLen);
                // Hides the flag of every row on screen so that only the tapped row shows one.
                for (int i = 0; i < mListView.getChildCount(); i++)
                {
                    Holder holder = (Holder) mListView.getChildAt(i).getTag();
                    holder.image.setVisibility(View.INVISIBLE);
                }
                Holder holder = (Holder) view.getTag();
                holder.image.setVisibility(View.VISIBLE);
                // Recorded so rows that getView draws later, such as after scrolling, keep the
                // flag on this row.
                mPosImage = pos;
                // Only the index for the current mode changes; the other stays as loaded.
                if (mPlanPos == 4)
                {
                    mMainPos = pos;
                }
                else
                {
                    mSubPos = pos;
                }

            }
        });
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    protected void onPause()
    {
        super.onPause();
    }

    protected void onResume()
    {
        super.onResume();
    }

    protected void onStop()
    {
        super.onStop();
    }

    /**
     * The count is fixed when the adapter is built, from mTitle's length.
     */
    private class MyAdapter extends BaseAdapter
    {
        private int mCount;
        private LayoutInflater mInflater;

        MyAdapter(int count, Context context)
        {
            Log.i(TAG, "adapter created");
            mCount = count;
            mInflater = LayoutInflater.from(context);
        }

        public int getCount()
        {
            return mCount;
        }

        public Object getItem(int position)
        {
            return position;
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(int pos, View convertView, ViewGroup parent)
        {
            Holder mHolder;

            if (convertView == null)
            {
                convertView = mInflater.inflate(
                        R.layout.plan_picker_list_item, null);
                mHolder = new Holder();
                convertView.setTag(mHolder);
            }
            else
            {
                mHolder = (Holder) convertView.getTag();
            }

            mHolder.mT1 = (TextView) convertView.findViewById(R.id.picker_text);
            mHolder.image = (ImageView) convertView.findViewById(R.id.picker_flag);
            // A recycled row is reset too, as it may still show the flag of the row it showed
            // before.
            if (pos == mPosImage)
            {
                mHolder.image.setVisibility(View.VISIBLE);
            }
            else
            {
                mHolder.image.setVisibility(View.INVISIBLE);
            }
            // pos indexes mTitle directly, so the adapter count must not exceed its length.
            mHolder.mT1.setText(mTitle[pos]);
            return convertView;
        }
    }

    /**
     * Per-row view cache kept as the row view's tag.
     */
    private class Holder
    {
        public TextView mT1;
        public ImageView image;
    }
}
