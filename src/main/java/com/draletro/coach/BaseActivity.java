/*
 * Base for the app's screens. It removes the title bar, opens shared preferences and sets up the
 * offer-wall SDK before any subclass code runs. It keeps a local point score under the key
 * "score", which is refreshed from the SDK's balance and reward callbacks, plus a boolean unlock
 * flag for each content part. The lock and unlock dialogs let the user either earn points through
 * the offer wall or spend them through the SDK, and a successful spend sets that part's flag.
 */
package com.draletro.coach;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.draletro.coach.data.MySharedPreferences;
import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.listener.AppActivatedListener;
import com.nd.dianjin.webservice.WebServiceListener;

public class BaseActivity extends Activity {
	private ConnectivityManager mConnectManager;
	public MySharedPreferences mSp;
	public final String SCORE = "score";
	private final String TAG = "BaseActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must run before a subclass calls setContentView, so subclasses call super.onCreate
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		init();
	}

	private void init() {
		initData();
		initOfferWall();
	}

	/**
	 * mSp is created here, so getMyScore, getSpBoolean and the dialogs only work after onCreate
	 * has run.
	 */
	private void initData() {
		mConnectManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		mSp = new MySharedPreferences(this);
	}

	public float getMyScore() {
		return mSp.getSharedPreferences(SCORE, (float) 0.0);
	}

	/**
	 * If score is larger than the stored balance, the stored value stays the same; otherwise it
	 * drops by score, e.g. 80 - 50 leaves 30.
	 */
	public void spendMyScore(float score) {
		if (score > getMyScore())
			mSp.setSharedPreferences(SCORE, getMyScore());
		else
			mSp.setSharedPreferences(SCORE, getMyScore() - score);
	}

	public void setSpBoolean(String key, Boolean f) {
		mSp.setSharedPreferences(key, f);
	}

	/**
	 * Returns false for a part that has never been unlocked.
	 */
	public Boolean getSpBoolean(String key) {
		return mSp.getSharedPreferences(key, false);
	}

	public void showOfferWall() {
		DianJinPlatform.showOfferWall(this, DianJinPlatform.Oriention.PORTRAIT);
	}

	public void initOfferWall() {
		// offer wall app id and key (placeholders)
		DianJinPlatform.initialize(this, 0, "YOUR_APP_KEY");
		DianJinPlatform.setAppActivatedListener(new AppActivatedListener() {
			@Override
			public void onAppActivatedResponse(int responseCode, Float money) {
				switch (responseCode) {
				case 7:
					Log.i(TAG, "奖励M币:" + money);
					mSp.setSharedPreferences(SCORE, money);
					break;
				case 8:
					Log.i(TAG, "奖励M币:ERROR");
					break;
				default:
					Log.i(TAG, "奖励M币:ERROR");
					break;
				}
			}
		});
	}

	/**
	 * Fetches the balance from the SDK; only response code 0 writes it into the local score.
	 */
	public void getScore() {
		Log.i(TAG, "获取积分钱");

		DianJinPlatform.getBalance(this, new WebServiceListener<Float>() {
			@Override
			public void onResponse(int responseCode, Float balance) {
				switch (responseCode) {
				case 0:
					Log.i(TAG, "获取积分:" + balance);

					mSp.setSharedPreferences(SCORE, balance);
					Log.i(TAG, "获取积分成功:" + balance);

					break;

				default:
					break;
				}
			}
		});
	}

	private void spendScore(float score) {
		DianJinPlatform.consume(this, score, new WebServiceListener<Integer>() {
			@Override
			public void onResponse(int responseCode, Integer result) {
				switch (responseCode) {
				case 0:
					Log.i(TAG, "消费成功");
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Counts as online only when there is an active network that is both available and connected;
	 * with no active network, info is null and the result is false.
	 */
	private boolean connected() {

		NetworkInfo info = mConnectManager.getActiveNetworkInfo();
		if (info != null && info.isAvailable() && info.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Refreshes the score, then shows the cost and the stored balance; the only button opens the
	 * offer wall.
	 */
	public void dialogLock(float needScore) {
		getScore();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"\t\t您仅需" + needScore + "M币便可以永久解锁此部分所有内容哦！\n\t\n"
						+ "\t\t您当前有" + mSp.getSharedPreferences(SCORE, (float) 0.0) + "M币，您仅需"
						+ "花费30秒免费下载并安装软件便可获得M币。\n\n" + "[温馨提示]\n"
						+ "\t\t若您安装推荐的软件后觉得不喜欢，可以马上卸载，同样会为您增加M币！")
				.setCancelable(true).setTitle("温馨提示")
				.setPositiveButton("30秒获取M币", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						showOfferWall();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Refuses to proceed without a network connection. Otherwise it confirms the price, and on SDK
	 * response code 0 it stores true under posLockSp, which is the key AnimActivity checks before
	 * opening locked rows.
	 */
	public void dialogUnlock(final String posLockSp, final float spendScore) {
		if (!connected()) {
			Toast.makeText(this, "解锁此部分需要联网获得M币数据，请检查网络连接", Toast.LENGTH_LONG).show();
		} else {
			getScore();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					"\t\t您现在有" + mSp.getSharedPreferences(SCORE, (float) 0.0) + "M币，解锁此部分将花费"
							+ spendScore + "M币~").setCancelable(true).setTitle("温馨提示")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							DianJinPlatform.consume(BaseActivity.this, spendScore,
									new WebServiceListener<Integer>() {
										@Override
										public void onResponse(int responseCode, Integer result) {
											switch (responseCode) {
											case 0:
												Log.i(TAG, "消费成功");
												mSp.setSharedPreferences(posLockSp, true);
												break;
											default:
												break;
											}
										}
									});
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
