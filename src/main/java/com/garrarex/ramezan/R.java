package com.garrarex.ramezan;

public final class R {
    public static final class anim {
        public static final int mainfadein=0x7f040000;
        public static final int splashfadeout=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int color_playback_push=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int madah_arrow_height=0x7f070003;
        public static final int madah_arrow_width=0x7f070002;
        public static final int madah_name_textsize=0x7f070004;
        public static final int sher_list_margin_bottom=0x7f070007;
        public static final int sher_list_margin_left=0x7f070006;
        public static final int sher_list_margin_right=0x7f070005;
        public static final int sher_list_margin_top=0x7f070008;
        public static final int sher_name_margintop=0x7f070009;
        public static final int sher_list_textsize=0x7f07000a;
        public static final int textsher_text_textsize=0x7f07000b;
        public static final int listview_fontsize=0x7f07000c;
    }
    public static final class drawable {
        public static final int background_grad=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int l_arrow=0x7f020002;
        public static final int l_arrow_red=0x7f020003;
        public static final int list_item=0x7f020004;
        public static final int list_item_focus=0x7f020005;
        public static final int logo=0x7f020006;
        public static final int menu_mute=0x7f020007;
        public static final int menu_unmute=0x7f020008;
        public static final int noimage=0x7f020009;
        public static final int pb_backward=0x7f02000a;
        public static final int pb_backward_focus=0x7f02000b;
        public static final int pb_forward=0x7f02000c;
        public static final int pb_forward_focus=0x7f02000d;
        public static final int pb_pause=0x7f02000e;
        public static final int pb_pause_focus=0x7f02000f;
        public static final int pb_play=0x7f020010;
        public static final int pb_play_focus=0x7f020011;
        public static final int pb_stop=0x7f020012;
        public static final int pb_stop_focus=0x7f020013;
        public static final int r_arrow=0x7f020014;
        public static final int r_arrow_red=0x7f020015;
        public static final int selector_arrowbutton_left=0x7f020016;
        public static final int selector_arrowbutton_right=0x7f020017;
        public static final int selector_list=0x7f020018;
        public static final int selector_pb_bw=0x7f020019;
        public static final int selector_pb_fw=0x7f02001a;
        public static final int selector_pb_pause=0x7f02001b;
        public static final int selector_pb_play=0x7f02001c;
        public static final int selector_pb_stop=0x7f02001d;
        public static final int title=0x7f02001e;
    }
    public static final class id {
        public static final int activity_madah_btn_arrow_left=0x7f0a0003;
        public static final int activity_madah_btn_arrow_right=0x7f0a0002;
        public static final int activity_madah_imageview_madah=0x7f0a0001;
        public static final int activity_madah_imageview_title=0x7f0a0005;
        public static final int activity_madah_layout_main=0x7f0a0000;
        public static final int activity_madah_txt_name=0x7f0a0004;
        public static final int activity_shab_listview=0x7f0a0007;
        public static final int activity_shab_txt_name=0x7f0a0006;
        public static final int activity_sher_listview=0x7f0a0009;
        public static final int activity_sher_txt_name=0x7f0a0008;
        public static final int activity_textshab_btn_bw=0x7f0a0010;
        public static final int activity_textshab_btn_fw=0x7f0a0012;
        public static final int activity_textshab_btn_play=0x7f0a0011;
        public static final int activity_textshab_playback_panel=0x7f0a000e;
        public static final int activity_textshab_seekbar=0x7f0a000f;
        public static final int activity_textsher_txt_address=0x7f0a000b;
        public static final int activity_textsher_txt_content=0x7f0a000d;
        public static final int activity_xml_error_lable=0x7f0a0013;
        public static final int item_shab_border=0x7f0a0014;
        public static final int item_shab_lable=0x7f0a0015;
        public static final int item_sher_border=0x7f0a0016;
        public static final int item_sher_lable=0x7f0a0017;
        public static final int menu_mute=0x7f0a0018;
        public static final int scrollView1=0x7f0a000c;
        public static final int scrollView2=0x7f0a000a;
    }
    public static final class layout {
        public static final int activity_madah=0x7f030000;
        public static final int activity_shab=0x7f030001;
        public static final int activity_sher=0x7f030002;
        public static final int activity_splash=0x7f030003;
        public static final int activity_textsher=0x7f030004;
        public static final int activity_xml_error=0x7f030005;
        public static final int item_shab=0x7f030006;
        public static final int item_sher=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060001;
        public static final int hello_world=0x7f060003;
        public static final int howis=0x7f060000;
    }
    public static final class style {
        /** 
    Base application theme, dependent on API level. This theme is replaced
    by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
 

        Theme customizations available in newer API levels can go in
        res/values-vXX/styles.xml, while customizations related to
        backward-compatibility can go here.
    

        Base application theme for API 11+. This theme completely replaces
        AppBaseTheme from res/values/styles.xml on API 11+ devices.
    

        API 11 theme customizations can go here.
    

        Base application theme for API 14+. This theme completely replaces
        AppBaseTheme from BOTH res/values/styles.xml and
        res/values-v11/styles.xml on API 14+ devices.
    

        API 14 theme customizations can go here.
    
         
        Theme Activity
     
 

        Base application theme for API 19+ and lower. This theme completely replaces
        AppBaseTheme 
    

        API 19 theme customizations can go here.
    
         
        Theme Activity
     
 */
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
