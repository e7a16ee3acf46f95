package com.garrivio.android.lib.facebook;

public final class R {
    public static final class attr {
        public static final int confirm_logout=0x7f01000c;
        public static final int fetch_user_info=0x7f01000d;
        public static final int login_text=0x7f01000e;
        public static final int logout_text=0x7f01000f;
        public static final int preset_size=0x7f010010;
        public static final int radius_in_meters=0x7f010008;
        public static final int results_limit=0x7f010009;
        public static final int search_text=0x7f01000a;
        public static final int show_search_box=0x7f01000b;
        public static final int extra_fields=0x7f010001;
        public static final int show_pictures=0x7f010000;
        public static final int show_title_bar=0x7f010002;
        public static final int title_text=0x7f010003;
        public static final int done_button_text=0x7f010004;
        public static final int title_bar_background=0x7f010005;
        public static final int done_button_background=0x7f010006;
        public static final int multi_select=0x7f010007;
    };
    public static final class color {
        public static final int com_facebook_blue=0x7f080000;
        public static final int com_facebook_loginfragment_connected_text_color=0x7f080001;
        public static final int com_facebook_loginfragment_connected_shadow_color=0x7f080002;
        public static final int com_facebook_loginfragment_not_connected_text_color=0x7f080003;
        public static final int com_facebook_loginview_text_color=0x7f080004;
        public static final int white=0x7f080005;
        public static final int black=0x7f080006;
        public static final int green=0x7f080007;
        public static final int orange=0x7f080008;
        public static final int lite_blue=0x7f080009;
        public static final int blue=0x7f08000a;
        public static final int grey=0x7f08000b;
    };
    public static final class dimen {
        public static final int com_facebook_loginfragment_profile_picture_width=0x7f090000;
        public static final int com_facebook_loginfragment_profile_picture_height=0x7f090001;
        public static final int com_facebook_loginview_padding_left=0x7f090002;
        public static final int com_facebook_loginview_padding_right=0x7f090003;
        public static final int com_facebook_loginview_padding_top=0x7f090004;
        public static final int com_facebook_loginview_padding_bottom=0x7f090005;
        public static final int com_facebook_loginview_width=0x7f090006;
        public static final int com_facebook_loginview_height=0x7f090007;
        public static final int com_facebook_loginview_text_size=0x7f090008;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f090009;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09000a;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f09000b;
    };
    public static final class drawable {
        public static final int xml_bg_btn_cancel=0x7f02007d;
        public static final int xml_bg_btn_post=0x7f02007e;
        public static final int xml_btn_back=0x7f02007f;
        public static final int xml_btn_logout=0x7f020080;
        public static final int bar=0x7f020001;
        public static final int bar_back1=0x7f020002;
        public static final int bar_back2=0x7f020003;
        public static final int bar_clogo=0x7f020004;
        public static final int bar_share=0x7f020005;
        public static final int bg_btn_cancel_hit=0x7f020006;
        public static final int bg_btn_cancel_normal=0x7f020007;
        public static final int bg_btn_post_hit=0x7f020008;
        public static final int bg_btn_post_normal=0x7f020009;
        public static final int bg_header=0x7f02000a;
        public static final int bg_post=0x7f02000b;
        public static final int btn_back_hit=0x7f02000c;
        public static final int btn_back_normal=0x7f02000d;
        public static final int btn_logout_hit=0x7f02000e;
        public static final int btn_logout_normal=0x7f02000f;
        public static final int com_facebook_button_check=0x7f020012;
        public static final int com_facebook_button_check_off=0x7f020013;
        public static final int com_facebook_button_check_on=0x7f020014;
        public static final int com_facebook_button_grey_focused=0x7f020015;
        public static final int com_facebook_button_grey_normal=0x7f020016;
        public static final int com_facebook_button_grey_pressed=0x7f020017;
        public static final int com_facebook_close=0x7f020018;
        public static final int com_facebook_icon=0x7f020019;
        public static final int com_facebook_list_divider=0x7f02001a;
        public static final int com_facebook_list_section_header_background=0x7f02001b;
        public static final int com_facebook_loginbutton_blue=0x7f02001c;
        public static final int com_facebook_loginbutton_blue_focused=0x7f02001d;
        public static final int com_facebook_loginbutton_blue_normal=0x7f02001e;
        public static final int com_facebook_loginbutton_blue_pressed=0x7f02001f;
        public static final int com_facebook_loginbutton_silver=0x7f020020;
        public static final int com_facebook_loginfragment_background_gradient=0x7f020021;
        public static final int com_facebook_logo=0x7f020022;
        public static final int com_facebook_picker_item_background=0x7f020023;
        public static final int com_facebook_picker_list_focused=0x7f020024;
        public static final int com_facebook_picker_list_longpressed=0x7f020025;
        public static final int com_facebook_picker_list_pressed=0x7f020026;
        public static final int com_facebook_picker_list_selector=0x7f020027;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f020028;
        public static final int com_facebook_picker_list_selector_disabled=0x7f020029;
        public static final int com_facebook_picker_top_button=0x7f02002a;
        public static final int com_facebook_place_default_icon=0x7f02002b;
        public static final int com_facebook_profile_default_icon=0x7f02002c;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f02002d;
        public static final int com_facebook_profile_picture_blank_square=0x7f02002e;
        public static final int com_facebook_top_background=0x7f02002f;
        public static final int com_facebook_top_button=0x7f020030;
        public static final int facebook=0x7f020049;
        public static final int icon=0x7f020061;
        public static final int icon_hack=0x7f020062;
        public static final int index_edit_bar1=0x7f020063;
        public static final int instgram_bg=0x7f020064;
        public static final int login=0x7f020066;
        public static final int logout=0x7f020069;
        public static final int no_login=0x7f020074;
        public static final int x=0x7f02007c;
        public static final int m_bar_back2=0x7f02006e;
        public static final int m_xml_btn_back=0x7f020071;
        public static final int m_bar_back1=0x7f02006d;
        public static final int m_bar=0x7f02006c;
        public static final int m_bar_clogo=0x7f02006f;
        public static final int m_bar_share=0x7f020070;
        public static final int me=0x7f020072;
        public static final int loading_thumb=0x7f020065;
        public static final int splash = 0x7f02007a;
        public static final int no_login_down = 0x7f020075;
        public static final int logout_down = 0x7f02006b;
        public static final int login_down = 0x7f020068;
        public static final int login_button = 0x7f020067;
        public static final int logout_button = 0x7f02006a;
        public static final int thumb_share = 0x7f02007b;
        public static final int ic_action_search = 0x7f02005b;
        public static final int ic_launcher  = 0x7f02005c;;
    };
    public static final class id {
        public static final int com_facebook_picker_list_view=0x7f06003c;
        public static final int com_facebook_picker_activity_circle=0x7f06003d;
        public static final int com_facebook_loginfragment_logo_image=0x7f06003e;
        public static final int com_facebook_loginfragment_profile_name=0x7f06003f;
        public static final int com_facebook_loginfragment_login_button=0x7f060040;
        public static final int com_facebook_picker_row_activity_circle=0x7f060041;
        public static final int com_facebook_picker_checkbox=0x7f060042;
        public static final int com_facebook_picker_title=0x7f060045;
        public static final int com_facebook_picker_image=0x7f060043;
        public static final int com_facebook_picker_profile_pic_stub=0x7f060044;
        public static final int com_facebook_picker_checkbox_stub=0x7f060046;
        public static final int com_facebook_picker_list_section_header=0x7f060047;
        public static final int com_facebook_picker_top_bar=0x7f060048;
        public static final int com_facebook_picker_done_button=0x7f060049;
        public static final int com_facebook_picker_divider=0x7f06004a;
        public static final int com_facebook_picker_title_bar_stub=0x7f06004b;
        public static final int com_facebook_picker_title_bar=0x7f06004c;
        public static final int com_facebook_placepickerfragment_search_box_stub=0x7f06004d;
        public static final int search_box=0x7f06004e;
        public static final int picker_subtitle=0x7f06004f;
        public static final int login = 0x7f060053;
        public static final int txt = 0x7f060052;
        public static final int user_pic = 0x7f060051;
        public static final int main_list = 0x7f060054;
        public static final int layout_header = 0x7f060055;
        public static final int txt_header = 0x7f060056;
        public static final int img_back = 0x7f060057;
        public static final int layout_top  = 0x7f060059;
        public static final int img_next = 0x7f060058;
        public static final int btn_post = 0x7f06005a;
        public static final int edt_msg = 0x7f06005c;
        public static final int layout_post = 0x7f06005b;
        public static final int btn_logout = 0x7f06005f;
        public static final int btn_cancel = 0x7f060060;
        public static final int layout_logout = 0x7f06005d;
        public static final int txt_name_login = 0x7f06005e;
        public static final int imageView1 = 0x7f06002d;
        public static final int textView1 = 0x7f060021;
        public static final int tokenLabel = 0x7f060061;
        public static final int tokenEdit = 0x7f060062;
        public static final int tokenExpiresLabel = 0x7f060063;
        public static final int tokenExpiresEdit = 0x7f060064;
        public static final int refresh_button  = 0x7f060065;
        public static final int tip_label = 0X7f060066;
        public static final int usefulTip = 0X7f060067;
        public static final int small=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int large=0x7f060002;
        public static final int menu_settings = 0x7f060068;
    };
    public static final class layout {
        public static final int com_facebook_friendpickerfragment=0x7f030007;
        public static final int com_facebook_loginfragment=0x7f030008;
        public static final int com_facebook_picker_activity_circle_row=0x7f030009;
        public static final int com_facebook_picker_checkbox=0x7f03000a;
        public static final int com_facebook_picker_image=0x7f03000b;
        public static final int com_facebook_picker_list_row=0x7f03000c;
        public static final int com_facebook_picker_list_section_header=0x7f03000d;
        public static final int com_facebook_picker_search_box=0x7f03000e;
        public static final int com_facebook_picker_title_bar=0x7f03000f;
        public static final int com_facebook_picker_title_bar_stub=0x7f030010;
        public static final int com_facebook_placepickerfragment=0x7f030011;
        public static final int com_facebook_placepickerfragment_list_row=0x7f030012;
        public static final int post_fb_act = 0x7f030015;
        public static final int main = 0x7f030014;
        public static final int token_refresh = 0x7f030017;
    };
    public static final class menu {
        public static final int activity_main = 0x7f0c0000;
    };
    public static final class string {
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f070000;
        public static final int com_facebook_loginview_log_in_button=0x7f070002;
        public static final int com_facebook_loginview_logged_in_as=0x7f070003;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f070004;
        public static final int com_facebook_loginview_log_out_action=0x7f070005;
        public static final int com_facebook_loginview_cancel_action=0x7f070006;
        public static final int com_facebook_logo_content_description=0x7f070007;
        public static final int com_facebook_loginfragment_log_in_button=0x7f070008;
        public static final int com_facebook_loginfragment_logged_in=0x7f070009;
        public static final int com_facebook_loginfragment_not_logged_in=0x7f07000a;
        public static final int com_facebook_placepicker_subtitle_format=0x7f07000b;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f07000c;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f07000d;
        public static final int com_facebook_picker_done_button_text=0x7f07000e;
        public static final int com_facebook_choose_friends=0x7f07000f;
        public static final int com_facebook_nearby=0x7f070010;
        public static final int app_id = 0x7f070022;
        public static final int app_name = 0x7f070011;
        public static final int title_activity_main = 0x7f070014;
        public static final int hello_world = 0x7f070012;
        public static final int menu_settings = 0x7f070013;
         public static final int cancel = 0x7f07001a;
        public static final int facebook_error = 0x7f070019;
        public static final int com_facebook_loginview_log_out_button = 0x7f070001;
        public static final int name_login = 0x7f070015;
        public static final int please_wait = 0x7f070016;
        public static final int refresh_button  = 0x7f07001c;
        public static final int refresh_token_title  = 0x7f07001b;
        public static final int refresh_button_pending = 0x7f07001d;
        public static final int refresh_token_tip = 0x7f07001e;
        public static final int error = 0x7f070018;
        public static final int tip_label = 0x7f070017;
        public static final int access_token_label = 0x7f070020;
        public static final int access_token_expires_label = 0x7f070021;
        public static final int refresh_token_binding_error = 0x7f07001f;
    };
    public static final class style {
        public static final int AppTheme=0x7f0a0002;
        public static final int com_facebook_loginview_default_style=0x7f0a0000;
        public static final int com_facebook_loginview_silver_style=0x7f0a0001;
    };
    public static final class styleable {
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010007
        };
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int[] com_facebook_login_view = {
            0x7f01000c,
            0x7f01000d,
            0x7f01000e,
            0x7f01000f
        };
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int[] com_facebook_picker_fragment = {
            0x7f010000,
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005,
            0x7f010006
        };
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010008,
            0x7f010009,
            0x7f01000a,
            0x7f01000b
        };
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010010
        };
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    };
}
