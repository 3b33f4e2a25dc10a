/*
 * Robolectric tests that walk from the madah screen through the shab and sher lists to a sher's
 * text and sound, opening each screen from the Intent the previous tap started. addSound registers
 * a media length for a file path, so the text screen's MediaPlayer can prepare and play without
 * real audio. The tests cover the address line, the text and its missing-text message, play and
 * pause, skip, seeking, playback after leaving and returning, and the mute menu on every list
 * screen.
 */
package com.garrarex.ramezan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * From the first screen down to a sher's text and sound, each screen opened by a tap on
 * the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class DrillDownTest {

	@After
	public void resetStatics() {
		// Reuses the same reset so both test classes clear the same static fields.
		new ActivityMadahTest().resetStatics();
	}

	/** Builds the activity that the last tap on from started. */
	private static <T extends Activity> T opened(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the recorded Intent. If the tap started nothing it
		// returns null, and the test fails on getComponent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String rowText(Activity a, int list, int row, int label) {
		ListView lv = (ListView) a.findViewById(list);
		// row is a child index of the laid-out ListView. It equals the adapter position only while
		// the list is scrolled to the top.
		return ((TextView) lv.getChildAt(row).findViewById(label)).getText().toString();
	}

	private static Activity tapRow(Activity a, int list, int row) {
		// Fires the list's item-click listener for that position, as a tap on the row would.
		shadowOf((ListView) a.findViewById(list)).performItemClick(row);
		return a;
	}

	private static ActivityShab openShabList() throws Exception {
		Activity madah = ActivityMadahTest.startLauncher();
		madah.findViewById(R.id.activity_madah_imageview_madah).performClick();
		return opened(madah, ActivityShab.class);
	}

	private static ActivitySher openSherList(int shab) throws Exception {
		return opened(tapRow(openShabList(), R.id.activity_shab_listview, shab), ActivitySher.class);
	}

	private static ActivityTextSher openSher(int shab, int sher) throws Exception {
		return opened(tapRow(openSherList(shab), R.id.activity_sher_listview, sher),
				ActivityTextSher.class);
	}

	/** Puts a sound file where PlayerInit looks for it and tells the MediaPlayer its length. */
	private static void addSound(String name, int durationMs) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), "Garrarex/Ramezan/" + name);
		// The file must exist because the app checks storage for it. It stays empty, because
		// ShadowMediaPlayer serves the duration registered below for this path instead of reading
		// it.
		file.getParentFile().mkdirs();
		file.createNewFile();
		// In MediaInfo, the second argument is the preparation delay. Zero lets prepare finish at
		// once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
				new ShadowMediaPlayer.MediaInfo(durationMs, 0));
	}

	private static int background(View v) {
		// The resource id the background was created from tells the play selector from the pause
		// selector.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void imageAndNameOpenShabList() throws Exception {
		ActivityShab shab = openShabList();
		assertEquals("مداح اول", text(shab, R.id.activity_shab_txt_name));
		assertEquals("شب اول", rowText(shab, R.id.activity_shab_listview, 0, R.id.item_shab_lable));
		assertEquals("شب دوم", rowText(shab, R.id.activity_shab_listview, 1, R.id.item_shab_lable));

		Activity madah = ActivityMadahTest.startLauncher();
		madah.findViewById(R.id.activity_madah_btn_arrow_right).performClick();
		// The name, as well as the image, opens the shab list for the madah currently shown.
		madah.findViewById(R.id.activity_madah_txt_name).performClick();
		shab = opened(madah, ActivityShab.class);
		assertEquals("مداح دوم", text(shab, R.id.activity_shab_txt_name));
		// The second madah has a single shab.
		assertEquals(1, ((ListView) shab.findViewById(R.id.activity_shab_listview)).getCount());
	}

	@Test
	public void shabRowOpensSherList() throws Exception {
		ActivitySher sher = openSherList(0);
		assertEquals("مداح اول", text(sher, R.id.activity_sher_txt_name));
		assertEquals("شعر اول", rowText(sher, R.id.activity_sher_listview, 0, R.id.item_sher_lable));
		assertEquals("شعر دوم", rowText(sher, R.id.activity_sher_listview, 1, R.id.item_sher_lable));
		// The first madah's second shab has a single sher.
		assertEquals(1, ((ListView) openSherList(1).findViewById(R.id.activity_sher_listview))
				.getCount());
	}

	@Test
	public void sherRowShowsAddressAndText() throws Exception {
		// The second entry, after a newline in content.db
		ActivityTextSher a = openSher(0, 1);
		// The address joins the madah, shab and sher names with " > ".
		assertEquals("مداح اول > شب اول > شعر دوم", text(a, R.id.activity_textsher_txt_address));
		Spanned content = (Spanned) ((TextView) a.findViewById(R.id.activity_textsher_txt_content))
				.getText();
		assertTrue(content.toString().contains("شب قدر"));
		// The content carries exactly one style span.
		assertEquals(1, content.getSpans(0, content.length(), StyleSpan.class).length);
		// No sound file: the panel is hidden, the text still shown
		assertEquals(View.INVISIBLE, a.findViewById(R.id.activity_textshab_playback_panel)
				.getVisibility());

		// The text screen reads its sher from this static. Rebuilding it without an Intent after
		// changing the ID shows the not-found message.
		ActivityTextSher.TextSher_CurrentSher.ID = "missing";
		a = Robolectric.buildActivity(ActivityTextSher.class).setup().get();
		assertTrue(text(a, R.id.activity_textsher_txt_content).endsWith("متن مورد نظر یافت نشد!"));
	}

	@Test
	public void soundPlaysAndIsControlled() throws Exception {
		// Registers the sound for the first sher, which the shipped data gives this file name.
		addSound("1.mp3", 60000);
		ActivityTextSher a = openSher(0, 0);
		View play = a.findViewById(R.id.activity_textshab_btn_play);
		SeekBar seek = (SeekBar) a.findViewById(R.id.activity_textshab_seekbar);
		assertEquals(View.VISIBLE, a.findViewById(R.id.activity_textshab_playback_panel)
				.getVisibility());
		// Not muted, so playback starts as soon as the screen is set up.
		assertTrue(a.player.isPlaying());
		assertEquals(R.drawable.selector_pb_pause, background(play));
		// The seek bar's range is the 60000 ms registered duration.
		assertEquals(60000, seek.getMax());

		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// The poll, every 333 ms, has caught up with the playback
		assertTrue(seek.getProgress() >= 1667);
		assertTrue(a.player.getCurrentPosition() - seek.getProgress() < 333);

		play.performClick();
		assertFalse(a.player.isPlaying());
		assertEquals(R.drawable.selector_pb_play, background(play));
		play.performClick();
		assertTrue(a.player.isPlaying());
		assertEquals(R.drawable.selector_pb_pause, background(play));

		// Pausing keeps the position fixed, so the skips below can be checked exactly.
		play.performClick();
		int at = a.player.getCurrentPosition();
		a.findViewById(R.id.activity_textshab_btn_fw).performClick();
		ShadowLooper.idleMainLooper();
		// Forward adds 10000 ms. For example, at about 2000 ms it goes to 12000, back returns to
		// 2000, and a second back would reach -8000, so it stops at 0.
		assertEquals(at + 10000, a.player.getCurrentPosition());
		a.findViewById(R.id.activity_textshab_btn_bw).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(at, a.player.getCurrentPosition());
		// Less than 10 s in, back clamps at the start
		a.findViewById(R.id.activity_textshab_btn_bw).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, a.player.getCurrentPosition());

		// A drag on the seek bar seeks
		a.onStartTrackingTouch(seek);
		seek.setProgress(30000);
		a.onStopTrackingTouch(seek);
		ShadowLooper.idleMainLooper();
		assertEquals(30000, a.player.getCurrentPosition());

		// Left for a moment and back, the sound plays again and the seek bar follows it
		a = Robolectric.buildActivity(ActivityTextSher.class).setup().pause().stop().restart()
				.start().resume().get();
		assertTrue(a.player.isPlaying());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		seek = (SeekBar) a.findViewById(R.id.activity_textshab_seekbar);
		// One second of playback gives at least 1000 - 333 = 667 ms of progress.
		assertTrue(seek.getProgress() >= 667);
		a.findViewById(R.id.activity_textshab_btn_play).performClick();
		assertFalse(a.player.isPlaying());
	}

	@Test
	public void menuTogglesMute() throws Exception {
		ActivityShab shab = openShabList();
		Activity[] screens = { ActivityMadahTest.startLauncher(), shab,
				opened(tapRow(shab, R.id.activity_shab_listview, 0), ActivitySher.class) };
		for (Activity a : screens) {
			// A RoboMenu filled by onCreateOptionsMenu lets the item's title and icon be read
			// directly.
			Menu menu = new RoboMenu(a);
			a.onCreateOptionsMenu(menu);
			MenuItem item = menu.findItem(R.id.menu_mute);
			assertNotNull(item);

			// clickMenuItem routes to onOptionsItemSelected, which flips the shared Setting.Muted.
			shadowOf(a).clickMenuItem(R.id.menu_mute);
			assertTrue(Setting.Muted);
			// The title and icon are refreshed in onMenuOpened, so it is called before they are
			// read.
			a.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, menu);
			assertEquals("Mute", item.getTitle());
			assertEquals(R.drawable.menu_unmute, shadowOf(item.getIcon()).getCreatedFromResId());

			shadowOf(a).clickMenuItem(R.id.menu_mute);
			assertFalse(Setting.Muted);
			a.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, menu);
			assertEquals("unMute", item.getTitle());
			assertEquals(R.drawable.menu_mute, shadowOf(item.getIcon()).getCreatedFromResId());
		}

		// Muted, a sher's sound waits for the play button
		Setting.Muted = true;
		addSound("1.mp3", 60000);
		ActivityTextSher a = openSher(0, 0);
		assertFalse(a.player.isPlaying());
		a.findViewById(R.id.activity_textshab_btn_play).performClick();
		assertTrue(a.player.isPlaying());
	}
}
