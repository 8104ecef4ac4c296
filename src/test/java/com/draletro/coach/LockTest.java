/*
 * Checks how locked rows in the exercise, nutrition and guide tabs react to the points balance
 * kept by DianJinPlatform. setUp sets the balance to 0 before each host is built, because it is
 * static and would carry across tests. A locked row shows a dialog with the current balance;
 * confirming opens the offer wall when there are no points, or spends the part's price through
 * consume, and only a successful spend opens the row afterwards. Offline, the tap only shows a
 * toast. The service answers on the calling thread, so balance can read its result right after the
 * call.
 */
package com.draletro.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.webservice.WebServiceListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Locked rows, the lock and unlock dialogs, and the offer wall, through the points stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

	/**
	 * The toast text DianJinPlatform.showOfferWall shows; finding it proves the offer wall was
	 * asked for.
	 */
	private static final String OFFER_WALL = "积分墙在此处只是替身";

	private MainTabActivity mMain;

	@Before
	public void setUp() {
		// Must come before building the host, in case the tabs read the balance while starting.
		DianJinPlatform.setBalance(0);
		mMain = Robolectric.buildActivity(MainTabActivity.class).setup().get();
	}

	private Activity tab(int radio) {
		mMain.findViewById(radio).performClick();
		return mMain.getCurrentActivity();
	}

	/**
	 * The row view is passed as null; the tabs' handling here works from the position alone.
	 */
	private static void tapRow(Activity tab, int list, int pos) {
		((ListView) tab.findViewById(list)).performItemClick(null, pos, pos);
	}

	/** Taps the dialog's positive button; the dialog hands the tap on through the main looper. */
	private static void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent started() {
		return shadowOf((Activity) mMain).getNextStartedActivity();
	}

	private float balance() {
		// A one-element array lets the anonymous listener hand its answer back to this method.
		final float[] balance = new float[1];
		DianJinPlatform.getBalance(mMain, new WebServiceListener<Float>() {
			@Override
			public void onResponse(int responseCode, Float result) {
				balance[0] = result;
			}
		});
		return balance[0];
	}

	@Test
	public void withoutPointsALockedRowShowsTheLockDialogWhichOffersTheOfferWall() {
		Activity nutri = tab(R.id.radio_button1);
		// Nutrition row 12 is locked.
		tapRow(nutri, R.id.nutri_list, 12);

		AlertDialog lock = ShadowAlertDialog.getLatestAlertDialog();
		// The balance is a float, so 0 is printed as 0.0.
		assertTrue(shadowOf(lock).getMessage().toString().contains("您当前有0.0M币"));
		assertNull(started());
		// With no points, confirming opens the offer wall instead of spending.
		confirm(lock);
		assertEquals(OFFER_WALL, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unlockSpendsThePriceThroughTheServiceAndARefusedSpendKeepsTheLock() {
		DianJinPlatform.setBalance(60);
		Activity anim = tab(R.id.radio_button0);
		// Row 4 of 肩部 is locked; this first tap only shows the dialog with the balance of 60.
		tapRow(anim, R.id.anim_list, 4);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("您当前有60.0M币"));
		assertNull(started());

		tapRow(anim, R.id.anim_list, 4);
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		// 60 less 50 leaves 10, so unlocking 肩部 cost 50.
		assertEquals(10, balance(), 0);
		tapRow(anim, R.id.anim_list, 4);
		Intent detail = started();
		assertEquals(AnimContentActivity.class.getName(), detail.getComponent().getClassName());
		// Once unlocked, the row opens its detail, carrying its row 4 as POSY.
		assertEquals(4, detail.getIntExtra(AnimActivity.POSY, -1));

		// 前臂 costs 50 more than the 10 left: the service refuses and 前臂 stays locked
		anim.findViewById(R.id.sliding_tv2).performClick();
		tapRow(anim, R.id.anim_list, 4);
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		// consume answered NOT_ENOUGH, so the balance is untouched.
		assertEquals(10, balance(), 0);
		tapRow(anim, R.id.anim_list, 4);
		// The refused spend left the row locked, so no detail starts.
		assertNull(started());
	}

	@Test
	public void withoutANetworkNothingIsSpent() {
		DianJinPlatform.setBalance(60);
		Activity fit = tab(R.id.radio_button2);
		// Guide row 10 is locked; the first tap, still online, shows the dialog, which is
		// dismissed so the dialog count below can prove no new one appears.
		tapRow(fit, R.id.nutri_list, 10);
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		int dialogs = ShadowDialog.getShownDialogs().size();

		ConnectivityManager connectivity = (ConnectivityManager) mMain.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the tab treat the device as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tapRow(fit, R.id.nutri_list, 10);

		assertEquals("解锁此部分需要联网获得M币数据，请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertEquals(60, balance(), 0);
		assertNull(started());
	}

	@Test
	public void moreInTheHeaderShowsTheOfferWall() {
		// btn_null is the header button of the plan tab.
		tab(R.id.radio_button3).findViewById(R.id.btn_null).performClick();
		assertEquals(OFFER_WALL, ShadowToast.getTextOfLatestToast());
	}
}
