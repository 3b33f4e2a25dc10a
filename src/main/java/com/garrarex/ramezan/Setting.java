/*
 * Holds state shared by every screen in static fields: two asset fonts, the display size and the
 * mute flag. InitFont fills the fonts and the size, and PercentWidth and PercentHeight divide the
 * stored size to get pixel dimensions. SetSizeView writes those into a view's existing layout
 * params. ScreenConfig must be called before setContentView.
 */
package com.garrarex.ramezan;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class Setting {
	public static Typeface DroidFont=Typeface.DEFAULT;
	public static Typeface EntezarFont=Typeface.DEFAULT;
	/**
	 * Stays -1 until InitFont records the display size.
	 */
	public static int Screen_Width=-1;
	public static int Screen_Height=-1;
	public static Boolean Muted=false;	
	 public static void InitFont(Activity context){
		    DroidFont = Typeface.createFromAsset(context.getAssets(), "font.ttf");
		    EntezarFont = Typeface.createFromAsset(context.getAssets(), "entezar.ttf");
		    Display display = context.getWindowManager().getDefaultDisplay();
		    Screen_Width = display.getWidth(); 
		    Screen_Height = display.getHeight(); 
	 }
	 public static void ScreenConfig(Activity activity)
	 {
		 activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	 }
	 public static int PercentWidth(float w){
		 // Divides, not a percentage: with Screen_Width 1080, PercentWidth(1.5f) gives 720.
		 return (int)(Screen_Width/w);
	 }
	 public static int PercentHeight(float h){
		 return (int)(Screen_Height/h);
	 }
	 public static void SetSizeView(int w,int h,View view){
			ViewGroup.LayoutParams lyimage =view.getLayoutParams(); 
			// A negative value leaves that dimension as the layout set it.
			if(h>=0)
			lyimage.height =h;
			if(w>=0)
			lyimage.width =w;
		}
	
	

}
