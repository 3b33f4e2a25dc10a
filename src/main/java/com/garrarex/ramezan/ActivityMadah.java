/*
 * Shows one Madah entry at a time from the list XML.ReadFile loads into XML.Madah_s, with its
 * asset image, its name and left/right arrows to step through the list. Current_Index_Madah picks
 * the entry, and RefreshForm copies it into the static Madah_Current_Madah and redraws. Tapping
 * the image or the name hands that entry to ActivityShab through a static field. The options menu
 * flips the shared Setting.Muted flag.
 */
package com.garrarex.ramezan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrarex.ramezan.xml.Madah;
import com.garrarex.ramezan.xml.XML;

import java.io.IOException;

public class ActivityMadah extends Activity implements View.OnClickListener {
	//UI
	private ImageView ImageViewMadah = null;
	//Index
	private int Current_Index_Madah = 0;
	
	/**
	 * Static so other screens can read it. ActivityTextSher builds its address line from this
	 * field, and RefreshForm reassigns it on every index change.
	 */
	public static Madah Madah_Current_Madah = null;
	
	Button btnLeft;
	Button btnRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because ScreenConfig calls requestWindowFeature, which
		// Android only accepts before content is set.
		Setting.ScreenConfig(this);
		// Must precede InitForm: RefreshForm applies EntezarFont, and the size calls divide the
		// screen size that InitFont records.
		Setting.InitFont(this);
		XML.ReadFile(this);
		// On a parse error only the error layout is shown and InitForm never runs, so no list
		// views or listeners exist on this path.
		if (XML.IsError) {
			setContentView(R.layout.activity_xml_error);
			TextView lbl = findViewById(R.id.activity_xml_error_lable);
			lbl.setTypeface(Setting.DroidFont);
			
		} else {
			setContentView(R.layout.activity_madah);
			InitForm();
		}
	}
	private void InitForm() {
		// Init UI
		ImageViewMadah = findViewById(R.id.activity_madah_imageview_madah);
		ImageViewMadah.setOnClickListener(this);
	
		ImageView imgTitle = findViewById(R.id.activity_madah_imageview_title);
		btnLeft = findViewById(R.id.activity_madah_btn_arrow_left);
		btnRight = findViewById(R.id.activity_madah_btn_arrow_right);
		// btnLeft and btnRight must already be assigned here, because RefreshForm sets their
		// visibility.
		RefreshForm();
		
		// Size
		Setting.SetSizeView(Setting.PercentWidth(1.5f), Setting.PercentHeight(2.2f), ImageViewMadah);
		Setting.SetSizeView(Setting.PercentWidth(1.5f), Setting.PercentHeight(2.0f), imgTitle);
		LinearLayout lyMain = findViewById(R.id.activity_madah_layout_main);

		//Fix position
		lyMain.setPadding(0,Setting.PercentWidth(60f),0,Setting.PercentHeight(13.0f));
		
		TextView txtNameMadah = findViewById(R.id.activity_madah_txt_name);
		Setting.SetSizeView(Setting.PercentWidth(1.75f),
				Setting.PercentHeight(8f), txtNameMadah);
		txtNameMadah.setOnClickListener(this);
		//ArrowButton
		if(XML.Madah_s.size()>1){
			btnLeft.setOnClickListener(this);
			btnRight.setOnClickListener(this);
		}else{
			// With one entry the arrows stay hidden and never get listeners; RefreshForm also
			// hides both for index 0 of a one-item list.
			btnLeft.setVisibility(View.INVISIBLE);
			btnRight.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Loads the entry at Current_Index_Madah, shows its image and name, fades the image in, and
	 * shows only the arrows that lead to an existing entry.
	 */
	private void RefreshForm() {
		// Image
		Madah_Current_Madah = XML.Madah_s.get(Current_Index_Madah);
		try {
			ImageViewMadah.setImageBitmap(BitmapFactory.decodeStream(getAssets()
					.open(Madah_Current_Madah.ImageFileName)));
		} catch (IOException e) {
			// If the asset named by ImageFileName can't be opened, the placeholder image is shown
			// instead.
			ImageViewMadah.setImageResource(R.drawable.noimage);
			e.printStackTrace();
		}
		TextView txtNameMadah = findViewById(R.id.activity_madah_txt_name);
		txtNameMadah.setTypeface(Setting.EntezarFont);
		txtNameMadah.setText(Madah_Current_Madah.Name);

		// Aninmation
		Animation anim1 = new AlphaAnimation(0.0f, 1.0f);
		// 300 ms fade from transparent to opaque, replayed on every refresh.
		anim1.setDuration(300);
		ImageViewMadah.startAnimation(anim1);

		// Arrow Button
		if (Current_Index_Madah + 1 >= XML.Madah_s.size()) {
			// With 3 entries and index 2, 2 + 1 >= 3, so the right arrow hides; at index 0, 0 - 1
			// < 0 hides the left one.
			btnRight.setVisibility(View.INVISIBLE);
		}
		else{
			btnRight.setVisibility(View.VISIBLE);
		}
		if (Current_Index_Madah - 1 < 0) {
			btnLeft.setVisibility(View.INVISIBLE);
		}
		else{
			btnLeft.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_madah_btn_arrow_left:
			DecrementIndexMadah();
			break;
		case R.id.activity_madah_btn_arrow_right:
			IncrementIndexMadah();
			break;
		case R.id.activity_madah_imageview_madah:
		case R.id.activity_madah_txt_name:
			// Assigned before startActivity because ActivityShab reads this field in its onCreate.
			ActivityShab.Shab_CurrentMadah = Madah_Current_Madah;
			Intent intent = new Intent(this, ActivityShab.class);
			startActivity(intent);
			break;
		}
	}

	private void IncrementIndexMadah() {
		// Keeps the index at most size - 1; nothing is redrawn when already at the last entry.
		if (Current_Index_Madah + 1 < XML.Madah_s.size()) {
			Current_Index_Madah++;
			RefreshForm();
		}
	}

	private void DecrementIndexMadah() {
		// Keeps the index at 0 or above; at the first entry the tap does nothing.
		if (Current_Index_Madah - 1 >= 0) {
			Current_Index_Madah--;
			RefreshForm();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) { // Method called
															// before menu
															// click
		MenuItem m = menu.findItem(R.id.menu_mute);
		// Re-run on each menu opening, so the icon and title follow the latest value of
		// Setting.Muted.
		if (Setting.Muted) {
			m.setIcon(R.drawable.menu_unmute);
			m.setTitle("Mute");
		} else {
			m.setIcon(R.drawable.menu_mute);
			m.setTitle("unMute");
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_mute:
			// Flips the shared flag; ActivityTextSher reads it to decide whether to start playback
			// on its own.
			Setting.Muted = !Setting.Muted;
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

}
