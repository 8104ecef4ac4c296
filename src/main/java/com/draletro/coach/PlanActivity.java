/*
 * Lists the exercise clips of the stored plan day and opens a clip once the body parts are
 * unlocked. initData reads the main plan and day indices from mSp and takes that day's rows from
 * PlanData.animList. MyAdapter draws each row and finds its thumbnail and video resource ids by
 * name through reflection. A tap maps the row's video id back to a position in
 * AnimContentActivity.mVideoId, then either shows an unlock dialog or starts AnimContentActivity
 * with that position. Two buttons open PlanPickerActivity for the day or the main plan, and
 * onStart reloads the rows so a saved pick shows on return.
 */
package com.draletro.coach;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draletro.coach.data.PlanData;

public class PlanActivity extends BaseActivity
{
    private final String TAG = "PlanActivity";
    /**
     * Rows of the current plan day; the adapter reads columns 0 to 2 as part, main and sub text,
     * and column 3 as the video resource name.
     */
    private String mPlan[][];
    private ListView mListView;
    private Button mBtnNull;
    private Button mBtnBack;
    private TextView mHeader;
    /**
     * These start as the stored main plan and day indices, but a list tap overwrites them with the
     * clip's row and column in AnimContentActivity.mVideoId, and those are what get passed on.
     */
    private int mPosX;
    private int mPosY;

    private TextView mSubView;
    private TextView mMainView;
    private TextView mPartView;
    private Button mLeftBtn;
    private Button mRightBtn;

    /**
     * Kept so the anonymous click listeners can build intents with this activity as context.
     */
    private Activity mThis;
    
    public final static String PLANMAINKEY = "planMainKey";
    public final static String PLANSUBKEY = "planSubKey";
    public final static String PLANPOS = "planPos";
    public final static String POSX = "posX";
    public final static String POSY = "posY";
    /**
     * Filled by ifUnlock with the names of the locked parts, each followed by a space, for the
     * unlock dialog's text.
     */
    private String mlockStr = "";
    public final static String PART = "part";

    protected void onCreate(Bundle savedInstanceState)
    {
        Log.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan);
        initData();
        setupView();
    }

    private void initData()
    {
        mThis = this;
        // PlanActivity reads the same keys that PlanPickerActivity writes when its done button is
        // tapped, so these follow the last saved pick.
        mPosX = mSp.getSharedPreferences(PLANMAINKEY, 0);
        mPosY = mSp.getSharedPreferences(PLANSUBKEY, 0);
        Log.i(TAG, "posX:" + mPosX);
        Log.i(TAG, "posY:" + mPosY);
        // The first index selects the main plan and the second the day within it, giving that
        // day's rows.
        mPlan = PlanData.animList[mPosX][mPosY];
        Log.i(TAG, "length:" + mPlan.length);
    }

    private void initHeader()
    {
        mHeader = (TextView) findViewById(R.id.header_title);

        mBtnBack = (Button) findViewById(R.id.btn_back);
        // The back button is hidden on this screen, and the header's spare button is relabelled to
        // open the offer wall.
        mBtnBack.setVisibility(View.INVISIBLE);
        mBtnNull = (Button) findViewById(R.id.btn_null);
        mBtnNull.setText("更多");
        mBtnNull.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                showOfferWall();
            }
        });
    }

    // Every body part except the last one must be unlocked; the missing ones are collected in mlockStr
    private boolean ifUnlock()
    {
        // Reset on each call so names from an earlier check do not pile up in the dialog.
        mlockStr = "";
        boolean result = true;
        String[] lock = getResources()
                .getStringArray(R.array.main_item);
        int len = lock.length;
        // Leaves the last entry of main_item out of the check; with a single entry the loop never
        // runs and the result is true.
        len -= 1;
        for (int i = 0; i < len; i++)
        {
            if (!getSpBoolean(lock[i]))
            {
                result = false;
                mlockStr += lock[i] + " ";
            }
        }
        return result;
    }

    private void setupView()
    {
        initHeader();
        mHeader.setText("健身计划");

        mListView = (ListView) findViewById(R.id.plan_anim_list);
        Log.i(TAG, "length" + mPlan.length);
        // The row count is fixed when the adapter is built, which is why onStart builds a new one
        // after reloading mPlan.
        mListView.setAdapter(new MyAdapter(mPlan.length, this));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
            {
                // The tag is the Holder set in getView, whose mVideoId was resolved when the row
                // was bound.
                Holder holder = (Holder) view.getTag();
                int vid = holder.mVideoId;
                // Searches the whole table. If several entries match, the last one wins; if none
                // does, mPosX and mPosY keep their earlier values.
                for (int i = 0, x = AnimContentActivity.mVideoId.length; i < x; i++)
                {
                    for (int j = 0, y = AnimContentActivity.mVideoId[i].length; j < y; j++)
                    {
                        if (vid == AnimContentActivity.mVideoId[i][j])
                        {
                            mPosX = i;
                            mPosY = j;
                        }
                    }
                }
                // ifUnlock must run before the message is built, since it is what fills mlockStr.
                if (!ifUnlock())
                {
                    // The dialog can be dismissed, and its one button opens the offer wall instead
                    // of the clip.
                    AlertDialog.Builder builder = new AlertDialog.Builder(PlanActivity.this);
                    builder.setMessage("\t您只要解锁动画教程所有的锻炼部位，就能使用此部分所有的功能！\n" + mlockStr + "\t还需要解锁！")
                            .setCancelable(true)
                            .setTitle("温馨提示")
                            .setPositiveButton("30秒获取M币", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    PlanActivity.this.showOfferWall();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else
                {
                    Intent intent = new Intent(PlanActivity.this, AnimContentActivity.class);
                    // Sends the clip's table coordinates found above, not the plan indices.
                    intent.putExtra(POSX, mPosX);
                    intent.putExtra(POSY, mPosY);
                    startActivity(intent);
                }
            }
        });

        mPartView = (TextView) findViewById(R.id.plan_item_part);
        mMainView = (TextView) findViewById(R.id.plan_item_text_main);
        mSubView = (TextView) findViewById(R.id.plan_item_text_sub);

        mLeftBtn = (Button) findViewById(R.id.plan_week);
        mLeftBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mThis, PlanPickerActivity.class);
                // The picker treats any value other than 4 as an index into PlanData.planWeek.
                // This passes the stored plan, as a list tap overwrites mPosX with a clip's part.
                intent.putExtra(PLANPOS, mSp.getSharedPreferences(PLANMAINKEY, 0));
                startActivity(intent);

                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        });

        mRightBtn = (Button) findViewById(R.id.plan_main);
        mRightBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mThis, PlanPickerActivity.class);
                // 4 makes the picker list the main plans instead of one plan's days.
                intent.putExtra(PLANPOS, 4);
                startActivity(intent);

                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        });
    }

    /**
     * Runs after onCreate and each time the screen returns, so initData picks up any plan saved in
     * PlanPickerActivity in the meantime. The adapter is rebuilt because its count comes from the
     * new mPlan length.
     */
    protected void onStart()
    {
        super.onStart();
        initData();
        mListView.setAdapter(new MyAdapter(mPlan.length, this));
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Each position maps to one row of mPlan; getItem and getItemId simply return the position.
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
                convertView = mInflater.inflate(R.layout.plan_list_item, null);
                mHolder = new Holder();
                convertView.setTag(mHolder);
            }
            else
            {
                mHolder = (Holder) convertView.getTag();
            }

            // Views are looked up again on every bind, for new and recycled rows alike.
            mHolder.mT3 = (TextView) convertView.findViewById(R.id.plan_item_part);
            mHolder.mT1 = (TextView) convertView.findViewById(R.id.plan_item_text_main);
            mHolder.mT2 = (TextView) convertView.findViewById(R.id.plan_item_text_sub);
            mHolder.mImage = (ImageView) convertView.findViewById(R.id.plan_item_image);

            // The thumbnail drawable shares the video resource name with "video" replaced by "picture"
            int imageId = 0;
            try
            {
                Log.i(TAG, mPlan[pos][3].replace("video", "picture"));
                // String.replace swaps every occurrence of "video" in the name, and getField needs
                // the exact name of a public field in R.drawable.
                java.lang.reflect.Field field = R.drawable.class.getField(mPlan[pos][3].replace("video", "picture"));
                // If the field is missing, imageId stays 0 and that value is passed to
                // setImageResource.
                imageId = field.getInt(null);
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (NoSuchFieldException e)
            {
                e.printStackTrace();
            }
            mHolder.mImage.setImageResource(imageId);
            // Column 0 goes to the part label, 1 to the main text and 2 to the sub text.
            mHolder.mT3.setText(mPlan[pos][0]);
            mHolder.mT1.setText(mPlan[pos][1]);
            mHolder.mT2.setText(mPlan[pos][2]);

            try
            {
                // Column 3 names a raw resource, and its id is kept in the holder for the click
                // handler's lookup. If the lookup fails, mVideoId keeps what it held, which for a
                // recycled row is the id of the row drawn there before.
                java.lang.reflect.Field field = R.raw.class.getField(mPlan[pos][3]);
                mHolder.mVideoId = field.getInt(null);
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (NoSuchFieldException e)
            {
                e.printStackTrace();
            }

            return convertView;
        }
    }

    /**
     * Per-row view cache stored as the row view's tag; mVideoId links the row to its clip for the
     * click handler.
     */
    private class Holder
    {
        public int mVideoId;
        public TextView mT1;
        public TextView mT2;
        public TextView mT3;
        public ImageView mImage;
    }
}
