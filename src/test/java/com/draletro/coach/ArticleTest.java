/*
 * Opens the nutrition and fitness guide tabs through MainTabActivity, taps a row, builds the
 * screen from the recorded intent and checks its title and body. Nutrition text is compared with
 * NutriData.articles, while guide text is compared with the asset file decoded as GBK, so the
 * guide screen must decode with that same charset. A last test calls TextParser.getTitle directly
 * on a path with no file behind it.
 */
package com.draletro.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.widget.ListView;
import android.widget.TextView;

import com.draletro.coach.data.NutriData;
import com.draletro.coach.data.TextParser;

import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The nutrition and fitness guide tabs open their articles. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

	/** Checks the radio button of a tab, taps a row of its list and opens the screen it asks for. */
	private Activity openRow(int radio, int pos, Class<? extends Activity> screen) {
		// A fresh tab host per call, so tests share no activity state.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		main.findViewById(radio).performClick();
		ListView list = (ListView) main.getCurrentActivity().findViewById(R.id.nutri_list);
		// getChildAt counts from the first row on screen; with the list unscrolled, child pos is
		// row pos.
		list.performItemClick(list.getChildAt(pos), pos, pos);
		Intent intent = shadowOf((Activity) main).getNextStartedActivity();
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void nutritionRowOpensItsTitleAndBody() {
		Activity content = openRow(R.id.radio_button1, 2, NutriContentActivity.class);
		// Each article is a pair: index 0 the title, index 1 the body.
		assertEquals(NutriData.articles[2][0], text(content, R.id.header_title));
		assertEquals(NutriData.articles[2][1], text(content, R.id.content));
		content.findViewById(R.id.btn_back).performClick();
		assertTrue(content.isFinishing());
	}

	@Test
	public void guideRowOpensItsTitleAndWholeFileFromGbk() throws Exception {
		// Guide row 5 shows asset fit/a6.txt, so asset numbers run one ahead of rows.
		Activity content = openRow(R.id.radio_button2, 5, FitContentActivity.class);
		InputStream in = content.getAssets().open("fit/a6.txt");
		String file = new String(in.readAllBytes(), "GBK");
		in.close();
		assertEquals("组间休息", text(content, R.id.header_title));
		assertEquals(file, text(content, R.id.content));
		// The file's first line is the title, and the body shows the whole file, that line
		// included.
		assertTrue(file.startsWith("组间休息\n"));
		content.findViewById(R.id.btn_back).performClick();
		assertTrue(content.isFinishing());
	}

	@Test
	public void guideTitleOfAMissingFileIsNull() {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		// A path with no file still yields one entry per requested title, here a single null, so
		// callers must allow null titles.
		ArrayList<String> titles = TextParser.getTitle(assets, "fit/b", 1);
		assertEquals(1, titles.size());
		assertNull(titles.get(0));
	}
}
