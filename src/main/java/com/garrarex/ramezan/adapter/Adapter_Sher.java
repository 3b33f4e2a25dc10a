/*
 * Shows the Sher entries of one Shab as list rows and opens ActivityTextSher for the tapped entry.
 * getView builds each row from current_shab.Sherha with the shared font and a fade-in, and
 * onItemClick stores the chosen Sher in a static field before starting the activity. Both methods
 * index the list passed to the superclass, so positions stay aligned.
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
import android.widget.TextView;

import com.garrarex.ramezan.ActivityTextSher;
import com.garrarex.ramezan.R;
import com.garrarex.ramezan.Setting;
import com.garrarex.ramezan.xml.Shab;
import com.garrarex.ramezan.xml.Sher;

public class Adapter_Sher extends ArrayAdapter<Sher> implements AdapterView.OnItemClickListener
{
	private Context context;
	Shab current_shab = null;
	
	public Adapter_Sher(Context context, int textViewResourceId, Shab cs)
	{
		// cs must be non-null; its Sherha list is the backing data and sets the row count.
		super(context, textViewResourceId, cs.Sherha);
		this.context = context;
		current_shab = cs;
	}
	
	@SuppressLint("ViewHolder")
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.item_sher, parent, false);
        
        Sher cs = current_shab.Sherha.get(position);
        
        TextView item_sher_lable = rowView.findViewById(R.id.item_sher_lable);
        item_sher_lable.setText(cs.Name);
        item_sher_lable.setTypeface(Setting.DroidFont);
        
        // Animation on Letters
        Animation anim1 = new AlphaAnimation( 0f, 1f );
        // Only the label fades in here, from transparent to opaque over 600 ms, each time a row is
        // built.
        anim1.setDuration(600);
        item_sher_lable.startAnimation(anim1);
        
        return rowView;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Set before startActivity because the Sher is handed over through this static field, not
		// through the Intent.
		ActivityTextSher.TextSher_CurrentSher = current_shab.Sherha.get(position);
		Intent intent = new Intent(context, ActivityTextSher.class);
		context.startActivity(intent);
	}
}
