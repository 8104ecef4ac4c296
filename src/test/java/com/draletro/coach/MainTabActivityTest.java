/*
 * Walks all five radio buttons of MainTabActivity and checks that each brings the expected
 * activity class to the front with the expected number of list rows. The nutrition and guide tabs
 * both use the nutri_list id, so only their classes and row counts tell them apart. The fifth
 * button shows About, whose text must equal the about string resource.
 */
package com.draletro.coach;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

	@Test
	public void eachRadioButtonShowsItsTabWithItsList() {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		int[] radios = { R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button3 };
		Class<?>[] tabs = { AnimActivity.class, NutriActivity.class, FitActivity.class, PlanActivity.class };
		int[] lists = { R.id.anim_list, R.id.nutri_list, R.id.nutri_list, R.id.plan_anim_list };
		// 肩部 has 6 exercises, NutriData 19 rows, the guide 40 files, plan 0 day 0 eight exercises
		int[] rows = { 6, 19, 40, 8 };
		// The four arrays line up by index: button, tab class, list id and row count.
		for (int i = 0; i < radios.length; i++) {
			main.findViewById(radios[i]).performClick();
			Activity tab = main.getCurrentActivity();
			assertEquals(tabs[i], tab.getClass());
			assertEquals(rows[i], ((ListView) tab.findViewById(lists[i])).getAdapter().getCount());
		}
		// About has no list, so it is checked apart from the loop.
		main.findViewById(R.id.radio_button4).performClick();
		Activity about = main.getCurrentActivity();
		assertEquals(About.class, about.getClass());
		assertEquals(main.getString(R.string.about), ((TextView) about.findViewById(R.id.about)).getText().toString());
	}
}
