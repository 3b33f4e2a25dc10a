/*
 * Robolectric tests for the madah screen. They check the name and image shown first, the paging
 * arrows, and the error screen for a malformed list.db. startLauncher resolves the launcher
 * activity from the manifest, and DrillDownTest reuses it. startWithList gives the activity a
 * different list.db by adding a temporary APK as an extra asset path before the activity is
 * created. resetStatics clears the static state that the screens share, and DrillDownTest calls it
 * as well.
 */
package com.garrarex.ramezan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrarex.ramezan.xml.XML;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The first screen, started from the manifest's launcher entry, on the shipped list.db
 * and on broken ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMadahTest {

	/** The static fields survive between tests in one sandbox. */
	@After
	public void resetStatics() {
		// Each screen keeps its current selection in a static. Clearing them stops one test's
		// madah, shab or sher from leaking into the next.
		XML.IsError = false;
		XML.Madah_s = null;
		Setting.Muted = false;
		ActivityMadah.Madah_Current_Madah = null;
		ActivityShab.Shab_CurrentMadah = null;
		ActivitySher.Sher_CurrentShab = null;
		ActivityTextSher.TextSher_CurrentSher = null;
	}

	/**
	 * Asks the package manager which activity handles MAIN/LAUNCHER in this app's own package. A
	 * change to the manifest's launcher entry is therefore tested without changing this code.
	 */
	static Activity startLauncher() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0).activityInfo.name;
		// setup() runs create, start and resume, so the views are filled before the test reads
		// them.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main)
				.setup().get();
	}

	private static String name(Activity a) {
		return ((TextView) a.findViewById(R.id.activity_madah_txt_name)).getText().toString();
	}

	private static int visibility(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	@Test
	public void launcherShowsFirstMadahWithItsImage() throws Exception {
		Activity a = startLauncher();
		assertTrue(a instanceof ActivityMadah);
		// Matches the first madah in the shipped list.db.
		assertEquals("مداح اول", name(a));
		ImageView image = (ImageView) a.findViewById(R.id.activity_madah_imageview_madah);
		// madah1.png from the assets, 120 x 160
		assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void arrowsPageThroughMadahs() throws Exception {
		Activity a = startLauncher();
		ImageView image = (ImageView) a.findViewById(R.id.activity_madah_imageview_madah);
		// The first madah has nothing before it, so the left arrow is hidden.
		assertEquals(View.INVISIBLE, visibility(a, R.id.activity_madah_btn_arrow_left));
		assertEquals(View.VISIBLE, visibility(a, R.id.activity_madah_btn_arrow_right));

		a.findViewById(R.id.activity_madah_btn_arrow_right).performClick();
		assertEquals("مداح دوم", name(a));
		// Its madah2.png is not in the assets
		assertEquals(R.drawable.noimage, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, visibility(a, R.id.activity_madah_btn_arrow_left));
		// One step right reaches the last of the shipped list's two madahs, so the right arrow
		// hides.
		assertEquals(View.INVISIBLE, visibility(a, R.id.activity_madah_btn_arrow_right));

		a.findViewById(R.id.activity_madah_btn_arrow_left).performClick();
		assertEquals("مداح اول", name(a));
		assertTrue(image.getDrawable() instanceof BitmapDrawable);
		assertEquals(View.INVISIBLE, visibility(a, R.id.activity_madah_btn_arrow_left));
	}

	/** Starts ActivityMadah with the given list.db laid over the shipped one. */
	private static Activity startWithList(String list) throws Exception {
		// The zip entry path mirrors an APK's layout, so once the file is added as an asset path
		// the activity can open it as list.db.
		File apk = File.createTempFile("list", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/list.db"));
			zip.write(list.getBytes(StandardCharsets.UTF_8));
		}
		ActivityController<ActivityMadah> controller = Robolectric.buildActivity(ActivityMadah.class);
		// addAssetPath is hidden on AssetManager, so it is called by reflection. It must run on
		// the not-yet-created instance from get(), before setup() triggers onCreate, which is when
		// the list is read.
		ReflectionHelpers.callInstanceMethod(controller.get().getAssets(), "addAssetPath",
				ClassParameter.from(String.class, apk.getPath()));
		return controller.setup().get();
	}

	@Test
	public void brokenListShowsErrorScreen() throws Exception {
		// The first string is not well-formed XML. The other two parse, but unlike the accepted
		// list below, they lack madah-image and, in turn, shab and sher.
		String[] broken = {
				"<list><madah><madah-name>A</madah-name></list>",
				"<list><madah><madah-name>A</madah-name></madah></list>",
				"<list><madah><madah-name>A</madah-name><shab><shab-name>B</shab-name></shab>"
						+ "</madah></list>" };
		for (String list : broken) {
			Activity a = startWithList(list);
			// The error layout replaces the madah layout: its label is present and the name view
			// is absent.
			assertNotNull(list, a.findViewById(R.id.activity_xml_error_lable));
			assertNull(list, a.findViewById(R.id.activity_madah_txt_name));
			assertNull(XML.Madah_s);
			// Cleared here as the @After does between tests, so each broken list is judged on its
			// own.
			XML.IsError = false;
		}
		// A well-formed list with a single madah is shown, with both arrows hidden
		Activity a = startWithList("<list><madah><madah-name>A</madah-name><madah-image>a</madah-image>"
				+ "<shab><shab-name>B</shab-name><sher><id>c</id></sher></shab></madah></list>");
		assertEquals("A", name(a));
		assertEquals(View.INVISIBLE, visibility(a, R.id.activity_madah_btn_arrow_right));
		assertEquals(View.INVISIBLE, visibility(a, R.id.activity_madah_btn_arrow_left));
	}
}
