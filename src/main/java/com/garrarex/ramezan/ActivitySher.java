/*
 * Lists the items of the Shab held in the static Sher_CurrentShab through Adapter_Sher, which
 * serves both as the list adapter and as the click listener. The heading shows the name of the
 * Madah chosen earlier, read from ActivityShab.Shab_CurrentMadah. Both static fields must be set
 * before this screen starts.
 */
package com.garrarex.ramezan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.garrarex.ramezan.adapter.Adapter_Sher;
import com.garrarex.ramezan.xml.Shab;

public class ActivitySher extends Activity {
	static public Shab Sher_CurrentShab = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Before setContentView, since a window feature can only be requested before content is
		// set.
		Setting.ScreenConfig(this);
		setContentView(R.layout.activity_sher);
		InitForm();
	}
	private void InitForm(){
		InitList();
		TextView txtNameSher = findViewById(R.id.activity_sher_txt_name);
		Setting.SetSizeView(Setting.PercentWidth(1.75f), Setting.PercentHeight(8f), txtNameSher);
		txtNameSher.setTypeface(Setting.EntezarFont);
		// The heading comes from ActivityShab's static Madah, not from Sher_CurrentShab.
		txtNameSher.setText(ActivityShab.Shab_CurrentMadah.Name);

		
	}
	
	private void InitList() {
		ListView lv = findViewById(R.id.activity_sher_listview);
		// The adapter receives the selected Shab; its rows and click handling come from that
		// object.
		Adapter_Sher adapter = new Adapter_Sher(this, R.layout.item_sher,Sher_CurrentShab);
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
		// Recomputed on every menu opening so it follows the latest Setting.Muted.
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
