/*
 * Lists the parts of the Madah that ActivityMadah passed in through the static Shab_CurrentMadah
 * field, with that Madah's name as heading. Adapter_Shab serves both as the list adapter and as
 * the item-click listener. The field must be assigned before this screen starts, because InitForm
 * dereferences it straight away.
 */
package com.garrarex.ramezan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.garrarex.ramezan.adapter.Adapter_Shab;
import com.garrarex.ramezan.xml.Madah;

public class ActivityShab extends Activity {
	static public Madah Shab_CurrentMadah=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView because ScreenConfig requests a window feature, which must
		// happen before content is set.
		Setting.ScreenConfig(this);
		setContentView(R.layout.activity_shab);
		
		InitForm();
	}
	private void InitForm(){
		InitList();
		TextView txtNameShab = findViewById(R.id.activity_shab_txt_name);
		// The screen size and EntezarFont used here are set by Setting.InitFont, which this
		// activity does not call; it relies on ActivityMadah having run it.
		Setting.SetSizeView(Setting.PercentWidth(1.75f), Setting.PercentHeight(8f), txtNameShab);
		txtNameShab.setTypeface(Setting.EntezarFont);
		txtNameShab.setText(Shab_CurrentMadah.Name);
		
	}
	private void InitList() {
		ListView lv = findViewById(R.id.activity_shab_listview);
		// The same adapter object handles both the rows and the item clicks.
		Adapter_Shab adapter = new Adapter_Shab(this, R.layout.item_shab,Shab_CurrentMadah);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(adapter);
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
		// Icon and title are recomputed from Setting.Muted each time the menu opens.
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
			Setting.Muted = !Setting.Muted;
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}


}
