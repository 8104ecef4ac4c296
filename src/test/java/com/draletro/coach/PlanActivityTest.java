/*
 * Drives the plan tab and PlanPickerActivity, which the plan_main button opens to choose a plan
 * and the plan_week button opens to choose a day. setUp keeps the host's ActivityController so
 * tests can pause, stop, restart and resume it around the picker, as the tabs go to the background
 * while the picker is on top. After the host resumes, the tests expect the plan list to show the
 * stored choice. Confirming with btn_null changes that choice, and btn_back leaves it. The last
 * test unlocks parts by spending points in the exercise tab, then opens plan rows that were
 * locked.
 */
package com.draletro.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The plan tab and the plan and day picker. */
@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {

	/**
	 * The controller, not just the activity, is kept to drive the host's lifecycle.
	 */
	private ActivityController<MainTabActivity> mMain;
	private Activity mPlan;

	@Before
	public void setUp() {
		mMain = Robolectric.buildActivity(MainTabActivity.class).setup();
		mMain.get().findViewById(R.id.radio_button3).performClick();
		mPlan = mMain.get().getCurrentActivity();
	}

	private Intent started() {
		return shadowOf((Activity) mMain.get()).getNextStartedActivity();
	}

	/** Scrolls a row into view and taps it. */
	private static void tapRow(ListView list, int pos) {
		// setSelection scrolls the row on screen and idling lets the layout run; children hold
		// only visible rows, so the child index is pos less the first visible position.
		list.setSelection(pos);
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, pos);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private ListView planList() {
		// Lets a pending refresh land before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) mPlan.findViewById(R.id.plan_anim_list);
	}

	/** Opens the picker from a plan screen button, as the tabs do while it is on top. */
	private Activity openPicker(int button) {
		mPlan.findViewById(button).performClick();
		Intent intent = started();
		// Stopping the host here lets pick bring it back with restart and resume, as after a real
		// return from the picker.
		mMain.pause().stop();
		return Robolectric.buildActivity(PlanPickerActivity.class, intent).setup().get();
	}

	/** Taps a picker row, then 完成 or back, and returns to the tabs. */
	private void pick(Activity picker, int row, int button) {
		tapRow((ListView) picker.findViewById(R.id.plan_picker_list), row);
		picker.findViewById(button).performClick();
		// Both 完成 and back finish the picker.
		assertTrue(picker.isFinishing());
		mMain.restart().resume();
	}

	private void assertFirstRow(int count, String name, int picture) {
		ListView list = planList();
		assertEquals(count, list.getAdapter().getCount());
		View row = list.getChildAt(0);
		assertEquals(name, text(row, R.id.plan_item_text_main));
		ImageView image = (ImageView) row.findViewById(R.id.plan_item_image);
		assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void pickingAPlanThenADayListsThatDayAndANewPlanStartsAtItsFirstDay() {
		// Plan 0, day 0: 8 exercises, starting with 哑铃卧推.
		assertFirstRow(8, "哑铃卧推", R.drawable.picture_e11);

		Activity plans = openPicker(R.id.plan_main);
		ListView list = (ListView) plans.findViewById(R.id.plan_picker_list);
		// Four plans; only the stored plan 0 shows its flag.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.picker_flag).getVisibility());
		assertEquals(View.INVISIBLE, list.getChildAt(3).findViewById(R.id.picker_flag).getVisibility());
		pick(plans, 3, R.id.btn_null);
		// Plan 3 opens on its first day: 9 exercises.
		assertFirstRow(9, "坐姿哑铃推举", R.drawable.picture_a12);

		Activity days = openPicker(R.id.plan_week);
		list = (ListView) days.findViewById(R.id.plan_picker_list);
		// The second day of plan 3 is 周三.
		assertEquals("周三", text(list.getChildAt(1), R.id.picker_text));
		pick(days, 1, R.id.btn_null);
		assertFirstRow(6, "负重引体向上", R.drawable.picture_d31);

		// A new plan starts at its first day, not at the day chosen in plan 3: 7 exercises.
		pick(openPicker(R.id.plan_main), 1, R.id.btn_null);
		assertFirstRow(7, "哑铃卧推", R.drawable.picture_e11);
	}

	/** Only the row at pos shows the flag, among the rows on screen. */
	private static void assertFlagOn(ListView list, int pos) {
		// Only rows on screen have child views, so only those are checked.
		for (int i = 0; i < list.getChildCount(); i++) {
			int visibility = list.getChildAt(i).findViewById(R.id.picker_flag).getVisibility();
			int expected = list.getFirstVisiblePosition() + i == pos ? View.VISIBLE : View.INVISIBLE;
			assertEquals(expected, visibility);
		}
	}

	/**
	 * A 200dp high screen cannot show all four picker rows, so views are recycled while scrolling
	 * and the flag must follow the row's position, not the view.
	 */
	@Test
	@Config(qualifiers = "h200dp")
	public void onAShortScreenThePickerFlagFollowsTheTappedRowThroughScrolling() {
		Activity plans = openPicker(R.id.plan_main);
		ListView list = (ListView) plans.findViewById(R.id.plan_picker_list);
		// Scrolling down a whole list height takes row 0 off screen; no other row may show the
		// flag.
		list.scrollListBy(list.getHeight());
		assertFlagOn(list, 0);
		tapRow(list, 3);
		list.scrollListBy(-list.getHeight());
		// Back at the top, only row 3 shows the flag, though the views were reused.
		assertFlagOn(list, 3);
	}

	@Test
	public void backFromThePickerKeepsTheStoredPlan() {
		// Row 2 is tapped but back is pressed, so plan 0 stays.
		pick(openPicker(R.id.plan_main), 2, R.id.btn_back);
		assertFirstRow(8, "哑铃卧推", R.drawable.picture_e11);
		Activity plans = openPicker(R.id.plan_main);
		ListView list = (ListView) plans.findViewById(R.id.plan_picker_list);
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.picker_flag).getVisibility());
	}

	@Test
	public void lockedRowNamesTheLockedPartsAndTheDayButtonKeepsTheStoredPlan() {
		// 仰卧举腿, whose clip video_f11 belongs to 腰腹
		tapRow(planList(), 6);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		// Seven parts are named, each followed by a space, and 小腿 is not among them.
		assertTrue(message.contains("肩部 前臂 上臂 背部 胸部 腰腹 大腿 "));
		assertFalse(message.contains("小腿"));
		assertNull(started());
		dialog.dismiss();

		Activity days = openPicker(R.id.plan_week);
		ListView list = (ListView) days.findViewById(R.id.plan_picker_list);
		// After the dialog, the day picker still lists the three days of the stored plan 0, ending
		// with 周五.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("周五", text(list.getChildAt(2), R.id.picker_text));
	}

	@Test
	public void rowOpensItsDetailOnceEveryPartButTheLastIsUnlocked() {
		// Seven times the 50 that unlocking 肩部 costs in LockTest, one spend for each label below.
		DianJinPlatform.setBalance(7 * 50);
		mMain.get().findViewById(R.id.radio_button0).performClick();
		Activity anim = mMain.get().getCurrentActivity();
		ListView exercises = (ListView) anim.findViewById(R.id.anim_list);
		// the first locked row refreshes the cached points from the service
		exercises.performItemClick(null, 4, 4);
		// Only this first dialog is dismissed; the loop below confirms the others.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		int[] labels = { R.id.sliding_tv1, R.id.sliding_tv2, R.id.sliding_tv3, R.id.sliding_tv4,
				R.id.sliding_tv5, R.id.sliding_tv6, R.id.sliding_tv7 };
		// Each label switches the part, the tap on locked row 4 shows the dialog, and its positive
		// button spends; idling passes the tap on through the main looper.
		for (int label : labels) {
			anim.findViewById(label).performClick();
			exercises.performItemClick(null, 4, 4);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}

		mMain.get().findViewById(R.id.radio_button3).performClick();
		tapRow(planList(), 6);
		Intent intent = started();
		assertEquals(AnimContentActivity.class.getName(), intent.getComponent().getClassName());
		// The intent carries the exercise's own part and row, here part 5 row 0, not the plan row
		// 6.
		assertEquals(5, intent.getIntExtra(PlanActivity.POSX, -1));
		assertEquals(0, intent.getIntExtra(PlanActivity.POSY, -1));
		// the third triceps row of the first day plays its own clip, video_c23
		tapRow(planList(), 5);
		// Plan row 5 maps to row 5 of its part.
		assertEquals(5, started().getIntExtra(PlanActivity.POSY, -1));
	}
}
