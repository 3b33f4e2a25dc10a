/*
 * Shows the text of the Sher in the static TextSher_CurrentSher, read by ID through
 * XML.ReadFileContent and rendered as HTML. Above it sits an address line built from the three
 * static selections of the earlier screens. PlayerInit plays the Sher's sound file from external
 * storage, or hides the playback panel when the file can't be prepared. SeekUpdation moves the
 * seek bar every 333 ms through seekHandler until the Destroy flag stops it. onPause, onStop and
 * onDestroy release the player, and onResume rebuilds it.
 */
package com.garrarex.ramezan;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrarex.ramezan.xml.Sher;
import com.garrarex.ramezan.xml.XML;

import java.io.IOException;
import java.io.InputStream;

public class ActivityTextSher extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {
	// UI
	static public Sher TextSher_CurrentSher = null;
	
	SeekBar seek_bar;
	MediaPlayer player;

	Button play_button;
	Button bw_button; // <<
	Button fw_button; // >>
	/**
	 * Only StartPlayer and PausePlayer set this, to Playing or Pause.
	 */
	PlayState PlayerState;
	Handler seekHandler = new Handler();
	/**
	 * DestroyPlayer sets this and onResume clears it. It stops the seek-bar polling loop.
	 */
	Boolean Destroy = false;
	TextView text_shown;
	Runnable run = new Runnable() {
		@Override
		public void run() {
			if (!Destroy)
				SeekUpdation();
		}
	};
	/**
	 * True while the user drags the seek bar; it keeps the polling loop from overwriting the drag
	 * and lets onProgressChanged seek.
	 */
	boolean IsTouchedSeek = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Setting.ScreenConfig(this);
		setContentView(R.layout.activity_textsher);
		InitForm();
	}

	private void InitForm() {
		// txtAddress
		TextView txtAddress = findViewById(R.id.activity_textsher_txt_address);
		txtAddress.setTypeface(Setting.DroidFont);
		// Needs ActivityMadah.Madah_Current_Madah, ActivitySher.Sher_CurrentShab and
		// TextSher_CurrentSher to have been set by the screens before.
		txtAddress.setText(ActivityMadah.Madah_Current_Madah.Name
				+ " > "
				+ ActivitySher.Sher_CurrentShab.Name
				+ " > "
				+ TextSher_CurrentSher.Name);
		// txt
		TextView txtTextSher = findViewById(R.id.activity_textsher_txt_content);
		txtTextSher.setTypeface(Setting.DroidFont);
		txtTextSher.setText(Html.fromHtml(XML.ReadFileContent(this,
				TextSher_CurrentSher.ID)));
		
		
		PlayerInit();
		SeekUpdation();

	}

	/**
	 * Reads the whole asset into a buffer sized by available() and decodes it with the platform
	 * default charset; on IOException the fixed message in tContents is returned.
	 */
	public String LoadData(String inFile) {
		String tContents = "امکان نمایش این متن وجود ندارد!";

		try {
			InputStream stream = getAssets().open(inFile);

			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			stream.close();
			tContents = new String(buffer);
		} catch (IOException e) {
		}

		return tContents;

	}

	public void PlayerInit() {

		seek_bar = findViewById(R.id.activity_textshab_seekbar);
		play_button = findViewById(R.id.activity_textshab_btn_play);
		fw_button = findViewById(R.id.activity_textshab_btn_fw);
		bw_button = findViewById(R.id.activity_textshab_btn_bw);

		Boolean existSoundFile=false;
		try {
			
			String dirName = getResources().getString(R.string.app_name);
			// The sound file is read from <external storage>/Garrarex/<app_name>/<SoundFileName>.
			String mp3file = Environment.getExternalStorageDirectory()
					+ "/Garrarex/" + dirName + "/"
					+ TextSher_CurrentSher.SoundFileName;
			player = new MediaPlayer();
			
			player.setDataSource(mp3file);
			player.prepare();
			// When muted the player is prepared but not started; the play button can still start
			// it.
			if (!Setting.Muted)
				StartPlayer();
			fw_button.setOnClickListener(this);
			bw_button.setOnClickListener(this);
			play_button.setOnClickListener(this);
			// The seek bar's maximum is the duration in milliseconds, so progress values go
			// straight to seekTo.
			seek_bar.setMax(player.getDuration());
			seek_bar.setOnSeekBarChangeListener(this);
			existSoundFile=true;
		} catch (IllegalArgumentException | IllegalStateException | IOException e) {
		}
		
		// Set only after prepare succeeded, so any failure above hides the whole playback panel.
		if(!existSoundFile){
			LinearLayout ly=findViewById(R.id.activity_textshab_playback_panel);
			ly.setVisibility(View.INVISIBLE);
		}
	}

	public void SeekUpdation() {
		if (!Destroy) {
			if (!IsTouchedSeek)
				seek_bar.setProgress(player.getCurrentPosition());
			// Reposts itself; run checks Destroy again, so the loop ends once DestroyPlayer has
			// run.
			seekHandler.postDelayed(run, 333);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_textshab_btn_bw:
			SeekPlayer(-10000);
			break;
		case R.id.activity_textshab_btn_play:
			if (player.isPlaying()) {
				PausePlayer();
			} else {
				StartPlayer();
			}
			break;
		case R.id.activity_textshab_btn_fw:
			SeekPlayer(10000);
			break;
		}
	}

	private void SeekPlayer(int step) {
		int len = player.getDuration();
		int cu = player.getCurrentPosition();
		int goalPosition = cu + step;

		// With a 60000 ms track at 55000, +10000 gives 65000, which is not below the length, so
		// nothing happens; at 4000, -10000 gives -6000 and it seeks to 0.
		if (goalPosition > 0 && goalPosition < len) {
			player.seekTo(goalPosition);
		} else if (goalPosition <= 0) {
			player.seekTo(0);
		}

	}

	private void StartPlayer() {
		if (player != null) {
			player.start();
			PlayerState = PlayState.Playing;
			// The button background switches to the pause image while playing; PausePlayer
			// switches it back to play.
			play_button.setBackgroundResource(R.drawable.selector_pb_pause);
		}
	}

	private void PausePlayer() {
		if (player != null) {
			player.pause();
			PlayerState = PlayState.Pause;
			play_button.setBackgroundResource(R.drawable.selector_pb_play);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Seeks only during a user drag, so the progress set by SeekUpdation never feeds back into
		// seekTo.
		if (IsTouchedSeek) {
			player.seekTo(seek_bar.getProgress());
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		IsTouchedSeek = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (IsTouchedSeek) {
			// Final seek to where the drag ended, then polling updates of the bar resume.
			player.seekTo(seek_bar.getProgress());
			IsTouchedSeek = false;
		}

	}

	// ////////////////////////////
	@Override
	protected void onPause() {
		super.onPause();
		DestroyPlayer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause released the player: make it again and restart the poll.
		if (player == null) {
			Destroy = false;
			// Clears any pending run before restarting, so two polling loops can't run at once.
			seekHandler.removeCallbacks(run);
			PlayerInit();
			SeekUpdation();
		}
	}

	private void DestroyPlayer() {
		// Set first so the pending run stops; the player is nulled so onResume knows to rebuild it
		// and repeated calls skip the release.
		Destroy = true;
		if (player != null) {
			if (player.isPlaying()) {
				player.stop(); // stop the Player
			}
			player.release(); // release the object
			player = null; // point the object to null
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		DestroyPlayer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DestroyPlayer();
	}

}
