package net.dalteza.app.free.momnmom;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
    }
    public static final class array {
        public static final int baby=0x7f060001;
        public static final int list_daily_menu=0x7f060004;
        public static final int list_menu=0x7f060003;
        public static final int month=0x7f060002;
        public static final int time=0x7f060000;
    }
    public static final class attr {
        /** 광고 청크 매칭을 위한 클라이언트 액션값 */
        public static final int action=0x7f010000;
        /**  클라이언트의 App 코드 입력  */
        public static final int appcode=0x7f010001;
        /**  광고 타입 지정 인자값  */
        public static final int adtype=0x7f010002;
        /**  성별  */
        public static final int gender=0x7f010003;
        /**  연령대  */
        public static final int age=0x7f010004;
        /**  재요청 주기  */
        public static final int reloadInterval=0x7f010005;
        /**  GPS 연동  */
        public static final int gps=0x7f010006;
        /**  배너 이펙트  */
        public static final int effect=0x7f010007;
        /**  배너 클릭시 전화 연결 허용  */
        public static final int allowcall=0x7f010008;
    }
    public static final class color {
        public static final int white=0x7f070000;
        public static final int date_color=0x7f070001;
        public static final int content_color=0x7f070002;
        public static final int list_bg=0x7f070003;
        public static final int vaccine_name=0x7f070004;
        public static final int vaccine_date=0x7f070005;
    }
    public static final class drawable {
        public static final int alarm_btn_every=0x7f020000;
        public static final int alarm_btn_frequency_selector=0x7f020001;
        public static final int alarm_btn_off=0x7f020002;
        public static final int alarm_btn_on=0x7f020003;
        public static final int alarm_btn_once=0x7f020004;
        public static final int alarm_btn_phone=0x7f020005;
        public static final int alarm_btn_phone_on=0x7f020006;
        public static final int alarm_btn_selector=0x7f020007;
        public static final int alarm_btn_time=0x7f020008;
        public static final int alarm_btn_time_push=0x7f020009;
        public static final int alarm_btn_vibe_selector=0x7f02000a;
        public static final int alarm_img_bg=0x7f02000b;
        public static final int alarm_text_bg=0x7f02000c;
        public static final int alarm_text_btn=0x7f02000d;
        public static final int bar_320_480=0x7f02000e;
        public static final int bar_480_800=0x7f02000f;
        public static final int bg=0x7f020010;
        public static final int bg_320_480=0x7f020011;
        public static final int bottom_comment=0x7f020012;
        public static final int box_bg=0x7f020013;
        public static final int box_bg_original=0x7f020014;
        public static final int box_pic=0x7f020015;
        public static final int center_comment=0x7f020016;
        public static final int custom_dialog_bg=0x7f020017;
        public static final int diary_btn_bg=0x7f020018;
        public static final int diary_btn_cancel=0x7f020019;
        public static final int diary_btn_del=0x7f02001a;
        public static final int diary_btn_ok=0x7f02001b;
        public static final int diary_dday=0x7f02001c;
        public static final int diary_edit_btn_selector=0x7f02001d;
        public static final int diary_img_nopic=0x7f02001e;
        public static final int dotndotbg=0x7f02001f;
        public static final int help_01=0x7f020020;
        public static final int help_02=0x7f020021;
        public static final int help_03=0x7f020022;
        public static final int help_04=0x7f020023;
        public static final int info_01=0x7f020024;
        public static final int info_02=0x7f020025;
        public static final int loading_bg=0x7f020026;
        public static final int main_btn_alarm=0x7f020027;
        public static final int main_btn_diary=0x7f020028;
        public static final int main_btn_health=0x7f020029;
        public static final int main_btn_qa=0x7f02002a;
        public static final int main_btn_setting=0x7f02002b;
        public static final int main_btn_suda=0x7f02002c;
        public static final int main_btn_todo=0x7f02002d;
        public static final int main_btn_vaccine=0x7f02002e;
        public static final int medical_btn_cm=0x7f02002f;
        public static final int medical_btn_del=0x7f020030;
        public static final int medical_btn_eidt=0x7f020031;
        public static final int medical_btn_eidt_all=0x7f020032;
        public static final int medical_btn_eidt_all_push=0x7f020033;
        public static final int medical_btn_eidt_push=0x7f020034;
        public static final int medical_btn_kg=0x7f020035;
        public static final int medical_btn_text=0x7f020036;
        public static final int medical_img_bg=0x7f020037;
        public static final int medical_img_down=0x7f020038;
        public static final int medical_img_up=0x7f020039;
        public static final int medical_list_line_01=0x7f02003a;
        public static final int medical_list_line_02=0x7f02003b;
        public static final int memo_add_item_btn_selector=0x7f02003c;
        public static final int memo_balloon_big=0x7f02003d;
        public static final int memo_balloon_small=0x7f02003e;
        public static final int memo_btn_01tap_off=0x7f02003f;
        public static final int memo_btn_01tap_on=0x7f020040;
        public static final int memo_btn_02tap_off=0x7f020041;
        public static final int memo_btn_02tap_on=0x7f020042;
        public static final int memo_comment_01=0x7f020043;
        public static final int memo_comment_02=0x7f020044;
        public static final int memo_comment_03=0x7f020045;
        public static final int memo_comment_04=0x7f020046;
        public static final int memo_comment_05=0x7f020047;
        public static final int memo_daily_btn_selector=0x7f020048;
        public static final int memo_drug_btn_selector=0x7f020049;
        public static final int memo_drug_off=0x7f02004a;
        public static final int memo_drug_on=0x7f02004b;
        public static final int memo_food_btn_selector=0x7f02004c;
        public static final int memo_food_off=0x7f02004d;
        public static final int memo_food_on=0x7f02004e;
        public static final int memo_no_img_01=0x7f02004f;
        public static final int memo_no_img_02=0x7f020050;
        public static final int memo_oo_btn_selector=0x7f020051;
        public static final int memo_oo_off=0x7f020052;
        public static final int memo_oo_on=0x7f020053;
        public static final int memo_she_btn_selector=0x7f020054;
        public static final int memo_she_off=0x7f020055;
        public static final int memo_she_on=0x7f020056;
        public static final int memo_sleep_btn_selector=0x7f020057;
        public static final int memo_sleep_off=0x7f020058;
        public static final int memo_sleep_on=0x7f020059;
        public static final int memo_today_btn_selector=0x7f02005a;
        public static final int memo_total_item_btn_selector=0x7f02005b;
        public static final int mom_icon=0x7f02005c;
        public static final int popup_btn=0x7f02005d;
        public static final int popup_btn_l=0x7f02005e;
        public static final int popup_btn_r=0x7f02005f;
        public static final int popup_info_intro=0x7f020060;
        public static final int pupup_mammam=0x7f020061;
        public static final int qa_title_bg=0x7f020062;
        public static final int qa_title_btn_back=0x7f020063;
        public static final int qa_title_btn_forward=0x7f020064;
        public static final int setting_bg=0x7f020065;
        public static final int setting_dalteza=0x7f020066;
        public static final int setting_name_tap=0x7f020067;
        public static final int slide_bar=0x7f020068;
        public static final int slide_bg=0x7f020069;
        public static final int suda=0x7f02006a;
        public static final int suda_btn=0x7f02006b;
        public static final int title=0x7f02006c;
        public static final int title_btn=0x7f02006d;
        public static final int title_btn_icon_help=0x7f02006e;
        public static final int title_btn_icon_info=0x7f02006f;
        public static final int title_btn_icon_plus=0x7f020070;
        public static final int title_btn_push=0x7f020071;
        public static final int top_comment=0x7f020072;
        public static final int vaccination_btn_off=0x7f020073;
        public static final int vaccination_btn_on=0x7f020074;
        public static final int vaccination_btn_set_01=0x7f020075;
        public static final int vaccination_btn_set_02=0x7f020076;
        public static final int vaccination_btn_text=0x7f020077;
        public static final int vaccination_count_1=0x7f020078;
        public static final int vaccination_count_2=0x7f020079;
        public static final int vaccination_count_3=0x7f02007a;
        public static final int vaccination_count_off=0x7f02007b;
        public static final int vaccination_icon_01=0x7f02007c;
        public static final int vaccination_icon_02=0x7f02007d;
        public static final int vaccination_icon_img=0x7f02007e;
        public static final int vaccination_text=0x7f02007f;
        public static final int vaccine_state_btn_selector=0x7f020080;
    }
    public static final class id {
        public static final int alarm_help_btn=0x7f0a0000;
        public static final int alarm_info_btn=0x7f0a0001;
        public static final int alarm_img_bg=0x7f0a0002;
        public static final int alarm_btn_milk=0x7f0a0003;
        public static final int alarm_time_text01=0x7f0a0004;
        public static final int alarm_btn_frequency=0x7f0a0005;
        public static final int alarm_btn_vibe=0x7f0a0006;
        public static final int alarm_vibe_text=0x7f0a0007;
        public static final int alarmTimebtn=0x7f0a0008;
        public static final int alarmTimetext=0x7f0a0009;
        public static final int baby_dialog_name=0x7f0a000a;
        public static final int baby_dialog_birthday=0x7f0a000b;
        public static final int baby_dialog_sex=0x7f0a000c;
        public static final int baby_dialog_name_edit=0x7f0a000d;
        public static final int baby_dialog_birthday_text=0x7f0a000e;
        public static final int baby_dialog_sex_text=0x7f0a000f;
        public static final int baby_dialog_sex_left_btn=0x7f0a0010;
        public static final int baby_dialog_sex_right_btn=0x7f0a0011;
        public static final int baby_dialog_ok_btn=0x7f0a0012;
        public static final int daily_list_item_food=0x7f0a0013;
        public static final int daily_list_item_she=0x7f0a0014;
        public static final int daily_list_item_oo=0x7f0a0015;
        public static final int daily_list_item_sleep=0x7f0a0016;
        public static final int daily_list_item_drug=0x7f0a0017;
        public static final int daily_list_item_balloon1=0x7f0a0018;
        public static final int daily_list_item_balloon2=0x7f0a0019;
        public static final int daily_list_item_balloon3=0x7f0a001a;
        public static final int daily_list_item_balloon4=0x7f0a001b;
        public static final int daily_list_item_balloon5=0x7f0a001c;
        public static final int daily_list_item_food_text=0x7f0a001d;
        public static final int daily_list_item_she_text=0x7f0a001e;
        public static final int daily_list_item_oo_text=0x7f0a001f;
        public static final int daily_list_item_sleep_text=0x7f0a0020;
        public static final int daily_list_item_drug_text=0x7f0a0021;
        public static final int daily_list_item_line=0x7f0a0022;
        public static final int daily_list_item_date_text=0x7f0a0023;
        public static final int datePicker=0x7f0a0024;
        public static final int timePicker=0x7f0a0025;
        public static final int datetime_dialog_ok=0x7f0a0026;
        public static final int datetime_dialog_cancel=0x7f0a0027;
        public static final int diary_help_btn=0x7f0a0028;
        public static final int diary_edit_btn=0x7f0a0029;
        public static final int diary_dday_img=0x7f0a002a;
        public static final int diary_dday_text=0x7f0a002b;
        public static final int diary_list=0x7f0a002c;
        public static final int diary_no_list_img=0x7f0a002d;
        public static final int diary_edit_img=0x7f0a002e;
        public static final int diary_edit_date_text=0x7f0a002f;
        public static final int diary_edit_top_comment=0x7f0a0030;
        public static final int diary_edit_content_text=0x7f0a0031;
        public static final int diary_edit_bottom_comment=0x7f0a0032;
        public static final int diary_edit_ok_btn=0x7f0a0033;
        public static final int diary_edit_cancel_btn=0x7f0a0034;
        public static final int diary_item_img=0x7f0a0035;
        public static final int diary_item_date_text=0x7f0a0036;
        public static final int diary_item_content_text=0x7f0a0037;
        public static final int growth_help_btn=0x7f0a0038;
        public static final int growth_info_btn=0x7f0a0039;
        public static final int medical_img_bg=0x7f0a003a;
        public static final int textbox01=0x7f0a003b;
        public static final int textbox02=0x7f0a003c;
        public static final int textbox03=0x7f0a003d;
        public static final int textbox04=0x7f0a003e;
        public static final int medical_btn_text01=0x7f0a003f;
        public static final int medical_btn_kg=0x7f0a0040;
        public static final int medical_btn_text02=0x7f0a0041;
        public static final int medical_btn_cm=0x7f0a0042;
        public static final int growth_add_btn=0x7f0a0043;
        public static final int growth_list=0x7f0a0044;
        public static final int growth_edit_kg=0x7f0a0045;
        public static final int growth_edit_kg_img=0x7f0a0046;
        public static final int growth_edit_cm=0x7f0a0047;
        public static final int growth_edit_cm_img=0x7f0a0048;
        public static final int growth_edit_date=0x7f0a0049;
        public static final int growth_edit_ok_btn=0x7f0a004a;
        public static final int growth_edit_cancel_btn=0x7f0a004b;
        public static final int medical_list_line_01=0x7f0a004c;
        public static final int medical_list_line_02_1=0x7f0a004d;
        public static final int medical_list_line_02_2=0x7f0a004e;
        public static final int medical_list_line_02_3=0x7f0a004f;
        public static final int diary_dday=0x7f0a0050;
        public static final int month=0x7f0a0051;
        public static final int avrweight=0x7f0a0052;
        public static final int avrheight=0x7f0a0053;
        public static final int stakg=0x7f0a0054;
        public static final int stacm=0x7f0a0055;
        public static final int babykg=0x7f0a0056;
        public static final int babycm=0x7f0a0057;
        public static final int kgImg=0x7f0a0058;
        public static final int cmImg=0x7f0a0059;
        public static final int babydate=0x7f0a005a;
        public static final int homepage_back_btn=0x7f0a005b;
        public static final int homepage_previous_btn=0x7f0a005c;
        public static final int homepage_progress=0x7f0a005d;
        public static final int homepage_webview=0x7f0a005e;
        public static final int info_dialog_img=0x7f0a005f;
        public static final int memo_help_btn=0x7f0a0060;
        public static final int memo_food_btn=0x7f0a0061;
        public static final int memo_she_btn=0x7f0a0062;
        public static final int memo_oo_btn=0x7f0a0063;
        public static final int memo_sleep_btn=0x7f0a0064;
        public static final int memo_drug_btn=0x7f0a0065;
        public static final int memo_food_balloon=0x7f0a0066;
        public static final int memo_she_balloon=0x7f0a0067;
        public static final int memo_oo_balloon=0x7f0a0068;
        public static final int memo_sleep_balloon=0x7f0a0069;
        public static final int memo_drug_balloon=0x7f0a006a;
        public static final int memo_food_cnt_text=0x7f0a006b;
        public static final int memo_she_cnt_text=0x7f0a006c;
        public static final int memo_oo_cnt_text=0x7f0a006d;
        public static final int memo_sleep_cnt_text=0x7f0a006e;
        public static final int memo_drug_cnt_text=0x7f0a006f;
        public static final int memo_food_time_text=0x7f0a0070;
        public static final int memo_she_time_text=0x7f0a0071;
        public static final int memo_oo_time_text=0x7f0a0072;
        public static final int memo_sleep_time_text=0x7f0a0073;
        public static final int memo_drug_time_text=0x7f0a0074;
        public static final int memo_edit_text=0x7f0a0075;
        public static final int memo_add_item_btn=0x7f0a0076;
        public static final int memo_today_btn=0x7f0a0077;
        public static final int memo_daily_btn=0x7f0a0078;
        public static final int memo_list_top_img=0x7f0a0079;
        public static final int memo_no_list_img=0x7f0a007a;
        public static final int memo_today_list=0x7f0a007b;
        public static final int memo_daily_list=0x7f0a007c;
        public static final int memo_modify_today_img=0x7f0a007d;
        public static final int memo_modify_today_date=0x7f0a007e;
        public static final int memo_modify_today_text=0x7f0a007f;
        public static final int memo_modify_today_ok_btn=0x7f0a0080;
        public static final int memo_modify_today_cancel_btn=0x7f0a0081;
        public static final int scroll_tabs=0x7f0a0082;
        public static final int setting_info_layout=0x7f0a0083;
        public static final int setting_main_layout=0x7f0a0084;
        public static final int setting_name=0x7f0a0085;
        public static final int setting_date=0x7f0a0086;
        public static final int setting_sex=0x7f0a0087;
        public static final int setting_dalteza=0x7f0a0088;
        public static final int suda_img=0x7f0a0089;
        public static final int suda_btn=0x7f0a008a;
        public static final int today_list_header_title=0x7f0a008b;
        public static final int today_list_item_img=0x7f0a008c;
        public static final int today_list_item_line1=0x7f0a008d;
        public static final int today_list_item_text=0x7f0a008e;
        public static final int today_list_item_line2=0x7f0a008f;
        public static final int today_list_item_time=0x7f0a0090;
        public static final int vaccine_info=0x7f0a0091;
        public static final int vaccine_btn=0x7f0a0092;
        public static final int vaccine_text=0x7f0a0093;
        public static final int vaccine_line=0x7f0a0094;
        public static final int vaccine_list=0x7f0a0095;
        public static final int vaccine_item_type=0x7f0a0096;
        public static final int vaccine_item_name=0x7f0a0097;
        public static final int vaccine_item_date=0x7f0a0098;
        public static final int vaccine_item_duedate=0x7f0a0099;
        public static final int vaccine_item_hospital=0x7f0a009a;
        public static final int vaccine_item_state_btn=0x7f0a009b;
        public static final int vaccine_set_type=0x7f0a009c;
        public static final int vaccine_set_name=0x7f0a009d;
        public static final int vaccine_set_img=0x7f0a009e;
        public static final int vaccine_set_line=0x7f0a009f;
        public static final int vaccine_set_duedate_text=0x7f0a00a0;
        public static final int vaccine_set_duedate=0x7f0a00a1;
        public static final int vaccine_set_date_text=0x7f0a00a2;
        public static final int vaccine_set_date=0x7f0a00a3;
        public static final int vaccine_set_hospital_text=0x7f0a00a4;
        public static final int vaccine_set_hospital=0x7f0a00a5;
        public static final int vaccine_set_state_text=0x7f0a00a6;
        public static final int vaccine_set_state=0x7f0a00a7;
        public static final int vaccine_set_ok_btn=0x7f0a00a8;
        public static final int vaccine_set_cancel_btn=0x7f0a00a9;
    }
    public static final class layout {
        public static final int alarm=0x7f030000;
        public static final int baby_dialog=0x7f030001;
        public static final int daily_list_item=0x7f030002;
        public static final int datetime_dialog=0x7f030003;
        public static final int diary=0x7f030004;
        public static final int diary_edit=0x7f030005;
        public static final int diary_item=0x7f030006;
        public static final int growth=0x7f030007;
        public static final int growth_edit=0x7f030008;
        public static final int growth_item=0x7f030009;
        public static final int homepage=0x7f03000a;
        public static final int info_dialog=0x7f03000b;
        public static final int logo=0x7f03000c;
        public static final int memo=0x7f03000d;
        public static final int memo_modify_today=0x7f03000e;
        public static final int momnmom=0x7f03000f;
        public static final int setting=0x7f030010;
        public static final int suda=0x7f030011;
        public static final int today_list_header=0x7f030012;
        public static final int today_list_item=0x7f030013;
        public static final int vaccine=0x7f030014;
        public static final int vaccine_item=0x7f030015;
        public static final int vaccine_set=0x7f030016;
    }
    public static final class raw {
        public static final int dingdong=0x7f050000;
    }
    public static final class string {
        public static final int momnmom=0x7f080000;
        public static final int diary_title=0x7f080001;
        public static final int diary_edit_title=0x7f080002;
        public static final int memo_title=0x7f080003;
        public static final int alarm_title=0x7f080004;
        public static final int growth_title=0x7f080005;
        public static final int homepage_title=0x7f080006;
        public static final int setting_title=0x7f080007;
        public static final int alarm_set_time=0x7f080008;
        public static final int alarm_vibration=0x7f080009;
        public static final int alarm_sound=0x7f08000a;
        public static final int alarm_set_please=0x7f08000b;
        public static final int alarm_receiver_milk=0x7f08000c;
        public static final int alarm_receiver_milk_please=0x7f08000d;
        public static final int baby_insert_name=0x7f08000e;
        public static final int read_data=0x7f08000f;
        public static final int yes=0x7f080010;
        public static final int no=0x7f080011;
        public static final int ok=0x7f080012;
        public static final int cancel=0x7f080013;
        public static final int delete=0x7f080014;
        public static final int delete_select=0x7f080015;
        public static final int deleting_select=0x7f080016;
        public static final int update=0x7f080017;
        public static final int wait=0x7f080018;
        public static final int load=0x7f080019;
        public static final int add=0x7f08001a;
        public static final int enter_weight=0x7f08001b;
        public static final int enter_height=0x7f08001c;
        public static final int enter_picture=0x7f08001d;
        public static final int enter_content=0x7f08001e;
        public static final int days=0x7f08001f;
        public static final int times=0x7f080020;
        public static final int min=0x7f080021;
        public static final int date=0x7f080022;
        public static final int average_w=0x7f080023;
        public static final int average_h=0x7f080024;
        public static final int baby_name=0x7f080025;
        public static final int baby_birthday=0x7f080026;
        public static final int baby_gender=0x7f080027;
        public static final int list_menu_title=0x7f080028;
        public static final int suda_title=0x7f080029;
        public static final int vaccine_title=0x7f08002a;
    }
    public static final class style {
        public static final int activity_theme=0x7f090000;
        public static final int title_text=0x7f090001;
        public static final int date_text=0x7f090002;
        public static final int content_text=0x7f090003;
        public static final int today_list_header_title=0x7f090004;
        public static final int today_list_item_text=0x7f090005;
        public static final int today_list_item_time=0x7f090006;
        public static final int memo_item_daily_cnt_text=0x7f090007;
        public static final int memo_item_cnt_text=0x7f090008;
        public static final int memo_item_time_text=0x7f090009;
        public static final int baby_dialog_text=0x7f09000a;
        public static final int baby_dialog_ok_text=0x7f09000b;
        public static final int vaccine_set_text=0x7f09000c;
        public static final int Dialog=0x7f09000d;
        public static final int DialogText=0x7f09000e;
        public static final int DialogText_Title=0x7f09000f;
    }
    public static final class styleable {
        /** 클라이언트 광고 연동 속성 데이터셋 */
        public static final int[] com_cauly_android_ad_AdView = {
        	0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
        	0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
        	0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link net.dalteza.app.free.momnmom.R.attr#action}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
          	 */
        public static final int com_cauly_android_ad_AdView_action = 0;
        /**
          <p>This symbol is the offset where the {@link net.dalteza.app.free.momnmom.R.attr#adtype}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
          	 */
        public static final int com_cauly_android_ad_AdView_adtype = 2;
        /**
          <p>This symbol is the offset where the {@link net.dalteza.app.free.momnmom.R.attr#age}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
          	 */
        public static final int com_cauly_android_ad_AdView_age = 4;
        /**
          <p>This symbol is the offset where the {@link net.dalteza.app.free.momnmom.R.attr#allowcall}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
          	 */
        public static final int com_cauly_android_ad_AdView_allowcall = 8;
        /**
          <p>This symbol is the offset where the {@link net.dalteza.app.free.momnmom.R.attr#appcode}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
          	 */
        public static final int com_cauly_android_ad_AdView_appcode = 1;
        /**
          <p>This symbol is the offset where the {@link net.dalteza.app.free.momnmom.R.attr#effect}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
          	 */
        public static final int com_cauly_android_ad_AdView_effect = 7;
        /**
          <p>This symbol is the offset where the {@link net.dalteza.app.free.momnmom.R.attr#gender}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
          	 */
        public static final int com_cauly_android_ad_AdView_gender = 3;
        /**
          <p>This symbol is the offset where the {@link net.dalteza.app.free.momnmom.R.attr#gps}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
          	 */
        public static final int com_cauly_android_ad_AdView_gps = 6;
        /**
          <p>This symbol is the offset where the {@link net.dalteza.app.free.momnmom.R.attr#reloadInterval}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
          	 */
        public static final int com_cauly_android_ad_AdView_reloadInterval = 5;
    };
}
