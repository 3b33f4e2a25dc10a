/*
 * Shows the Shab entries of one Madah as list rows and opens ActivitySher for the tapped entry.
 * getView inflates a row per position, sets the entry's name in the shared font and fades it in,
 * and onItemClick hands the chosen Shab over through a static field before starting the activity.
 * Both methods index cm.Shabha, the same list given to the superclass, so positions match the
 * rows.
 */
package com.garrarex.ramezan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrarex.ramezan.ActivitySher;
import com.garrarex.ramezan.R;
import com.garrarex.ramezan.Setting;
import com.garrarex.ramezan.xml.Madah;
import com.garrarex.ramezan.xml.Shab;

public class Adapter_Shab extends ArrayAdapter<Shab> implements AdapterView.OnItemClickListener
{
	private Context context;
	/**
	 * Kept so getView and onItemClick can index the same Shabha list the superclass counts.
	 */
	Madah current_madah = null;
	
	public Adapter_Shab(Context context, int textViewResourceId, Madah cm)
	{
		// cm must be non-null; its Shabha list is the adapter's backing data and sets the row
		// count.
		super(context, textViewResourceId, cm.Shabha);
		this.context = context;
		current_madah = cm;
	}
	
	@SuppressLint("ViewHolder")
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.item_shab, parent, false);
        
        Shab cs = current_madah.Shabha.get(position);
        
        TextView item_shab_lable = rowView.findViewById(R.id.item_shab_lable);
        item_shab_lable.setText(cs.Name);
        item_shab_lable.setTypeface(Setting.DroidFont);
        
        // Animation on Letters
        LinearLayout item_shab_border = rowView.findViewById(R.id.item_shab_border);
        // One animation object is started on both label and border, so they fade from transparent
        // to opaque together over 600 ms.
        Animation anim1 = new AlphaAnimation( 0f, 1f );
        anim1.setDuration(600);
        item_shab_lable.startAnimation(anim1);
        item_shab_border.startAnimation(anim1);
        
        return rowView;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The selection travels through a static field rather than an Intent extra, so it must be
		// set before startActivity.
		ActivitySher.Sher_CurrentShab = current_madah.Shabha.get(position);
		Intent intent = new Intent(context, ActivitySher.class);
		context.startActivity(intent);
	}
}
