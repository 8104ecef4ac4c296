/*
 * Stand-in for the offer-wall and points service (com.nd.dianjin, an ad and billing service that
 * is not rebuilt here). It answers unpaid: the balance starts at 0 and only a test's own call to
 * setBalance raises it. Answers come at once, on the caller's thread.
 */
package com.nd.dianjin;

import android.content.Context;
import android.widget.Toast;

import com.nd.dianjin.listener.AppActivatedListener;
import com.nd.dianjin.webservice.WebServiceListener;

public class DianJinPlatform {

	public enum Oriention {
		PORTRAIT
	}

	/** Answered by consume when the balance does not cover the amount. */
	public static final int NOT_ENOUGH = 1;

	private static float sBalance = 0;
	private static AppActivatedListener sListener;

	public static void initialize(Context context, int appId, String appKey) {
	}

	/** Kept only; nothing in the stand-in installs apps, so it is never called. */
	public static void setAppActivatedListener(AppActivatedListener listener) {
		sListener = listener;
	}

	public static void showOfferWall(Context context, Oriention oriention) {
		Toast.makeText(context, "积分墙在此处只是替身", Toast.LENGTH_SHORT).show();
	}

	public static void getBalance(Context context, WebServiceListener<Float> listener) {
		listener.onResponse(0, sBalance);
	}

	public static void consume(Context context, float amount, WebServiceListener<Integer> listener) {
		if (amount > sBalance) {
			listener.onResponse(NOT_ENOUGH, null);
			return;
		}
		sBalance -= amount;
		listener.onResponse(0, null);
	}

	/** For tests only: the app never calls it. */
	public static void setBalance(float balance) {
		sBalance = balance;
	}
}
