/*
 * Drives the exercise tab inside a MainTabActivity built by Robolectric, checking the sliding part
 * labels, the round trip through the part picker and opening an exercise detail. setUp builds a
 * fresh tab host for each test and takes its current child, the exercise tab the host shows first.
 * tearDown puts the static MainTabActivity.part back to 肩部, because a static outlives each test
 * and the detail test expects 肩部. Started intents are read from the shadow of the host, not the
 * child, and each target screen is then built from that intent by hand.
 */
package com.draletro.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.draletro.coach.data.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** The exercise tab: switching the part, the part picker and the exercise detail. */
@RunWith(RobolectricTestRunner.class)
public class AnimActivityTest {

	/**
	 * The tab host; activities started from any tab are recorded on it.
	 */
	private Activity mMain;
	private Activity mAnim;

	@Before
	public void setUp() {
		mMain = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		mAnim = ((MainTabActivity) mMain).getCurrentActivity();
	}

	@After
	public void tearDown() {
		// Without this reset a test that switched to 胸部 would leave later tests in this JVM on
		// that part.
		MainTabActivity.part = "肩部";
	}

	private TextView text(Activity activity, int id) {
		return (TextView) activity.findViewById(id);
	}

	private TextView text(View row, int id) {
		return (TextView) row.findViewById(id);
	}

	private ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.anim_list);
	}

	@Test
	public void panelLabelSwitchesThePartAndClosesThePanel() {
		// The panel starts closed, so the handle must be tapped before the part labels are shown.
		text(mAnim, R.id.panelHandle).performClick();
		assertTrue(mAnim.findViewById(R.id.panelContent).isShown());

		TextView chest = text(mAnim, R.id.sliding_tv5);
		chest.performClick();
		// Lets work posted to the main looper run, so the list holds the new part's rows before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();

		// 胸部 lists 7 exercises, where 肩部 lists 6.
		assertEquals(7, list(mAnim).getAdapter().getCount());
		View row = list(mAnim).getChildAt(0);
		assertEquals("哑铃卧推", text(row, R.id.item_text_main).getText().toString());
		ImageView image = (ImageView) row.findViewById(R.id.item_image);
		// getCreatedFromResId names the drawable resource the row image was made from.
		assertEquals(R.drawable.picture_e11, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("锻炼部位/胸部", text(mAnim, R.id.anim_choose).getText().toString());
		// The chosen label turns white while the others, such as sliding_tv1, are black.
		assertEquals(Color.WHITE, chest.getCurrentTextColor());
		assertEquals(Color.BLACK, text(mAnim, R.id.sliding_tv1).getCurrentTextColor());
		assertFalse(mAnim.findViewById(R.id.panelContent).isShown());
	}

	@Test
	public void pickerTapStartsTheTabsWithThatPart() {
		mAnim.findViewById(R.id.anim_selector).performClick();
		Intent toChooser = shadowOf(mMain).getNextStartedActivity();
		// Robolectric only records the intent, so the chooser is built from it here.
		Activity chooser = Robolectric.buildActivity(ChooseActivity.class, toChooser).setup().get();
		ListView parts = (ListView) chooser.findViewById(R.id.choose_list);
		assertEquals(8, parts.getAdapter().getCount());

		// The chooser answers by starting MainTabActivity again, not by returning a result.
		parts.performItemClick(parts.getChildAt(3), 3, 3);

		Intent toMain = shadowOf(chooser).getNextStartedActivity();
		assertEquals(MainTabActivity.class.getName(), toMain.getComponent().getClassName());
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, toMain).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView back = list(main.getCurrentActivity());
		// The part at chooser row 3 lists 12 exercises, starting with 哑铃划船.
		assertEquals(12, back.getAdapter().getCount());
		assertEquals("哑铃划船", text(back.getChildAt(0), R.id.item_text_main).getText().toString());
	}

	@Test
	public void freeRowOpensItsDetailWithItsClip() {
		// Row 2 of 肩部 is free; LockTest shows row 4 of the same part is locked.
		list(mAnim).performItemClick(list(mAnim).getChildAt(2), 2, 2);

		Intent toDetail = shadowOf(mMain).getNextStartedActivity();
		Activity detail = Robolectric.buildActivity(AnimContentActivity.class, toDetail).setup().get();
		assertEquals("哑铃侧平举", text(detail, R.id.header_title).getText().toString());
		assertEquals("锻炼部位:肩部", text(detail, R.id.action_tv1).getText().toString());
		// The expected text is read from Data.textString, so this check keeps matching if that
		// table is edited.
		assertEquals("次要锻炼:" + Data.textString[0][2][6], text(detail, R.id.action_tv5).getText().toString());
		ShadowVideoView video = shadowOf((VideoView) detail.findViewById(R.id.anim_content_video));
		// The clip is addressed by an android.resource URI made of the package name and the raw
		// resource id.
		assertEquals("android.resource://com.draletro.coach/" + R.raw.video_a21, video.getVideoURIString());

		// Calling the completion listener by hand plays the end of the clip; the detail then
		// starts it again.
		video.getOnCompletionListener().onCompletion(null);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		detail.findViewById(R.id.btn_back).performClick();
		assertTrue(detail.isFinishing());
	}
}
