package com.quarifen.botonerasimpsons;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int circleCrop = 2130771973;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking = 2131230720;
        public static final int ga_dryRun = 2131230721;
        public static final int ga_reportUncaughtExceptions = 2131230722;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }
    public static final class drawable {
        public static final int background = 2130837504;
        public static final int btn_botonera = 2130837505;
        public static final int button_normal = 2130837506;
        public static final int button_pressed = 2130837507;
        public static final int ic_action_search = 2130837508;
        public static final int ic_botonerasims = 2130837509;
        public static final int ic_botonerasims2 = 2130837510;
        public static final int ic_menu_idea = 2130837511;
        public static final int ic_menu_share = 2130837512;
        public static final int ic_menu_star = 2130837513;
        public static final int q = 2130837514;
    }
    public static final class id {
        public static final int none = 2131427330;
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int adView = 2131427331;
        public static final int btn_chango = 2131427332;
        public static final int btn_cama = 2131427333;
        public static final int btn_peque = 2131427334;
        public static final int btn_don_barredora = 2131427335;
        public static final int btn_el_coco = 2131427336;
        public static final int btn_ese_perro = 2131427337;
        public static final int btn_tarapatin = 2131427338;
        public static final int btn_zorro = 2131427339;
        public static final int btn_ouch = 2131427340;
        public static final int btn_tengo_una_toalla = 2131427341;
        public static final int btn_tengo_tu_nariz = 2131427342;
        public static final int btn_soy_homero_el_malo = 2131427343;
        public static final int btn_pastel = 2131427344;
        public static final int btn_cuca = 2131427345;
        public static final int btn_una_toalla_mojada = 2131427346;
        public static final int txt_chango = 2131427347;
        public static final int txt_cama = 2131427348;
        public static final int txt_peque = 2131427349;
        public static final int txt_cuca = 2131427350;
        public static final int txt_don_barredora = 2131427351;
        public static final int txt_tarapatin = 2131427352;
        public static final int txt_ouch = 2131427353;
        public static final int txt_tengo_una_toalla = 2131427354;
        public static final int txt_el_coco = 2131427355;
        public static final int txt_una_toalla_mojada = 2131427356;
        public static final int txt_tengo_tu_nariz = 2131427357;
        public static final int txt_soy_homero_el_malo = 2131427358;
        public static final int txt_ese_perro = 2131427359;
        public static final int txt_zorro = 2131427360;
        public static final int txt_pastel = 2131427361;
        public static final int menu_star = 2131427362;
        public static final int menu_share = 2131427363;
        public static final int menu_search = 2131427364;
        public static final int menu_ideas = 2131427365;
    }
    public static final class integer {
        public static final int ga_dispatchPeriod = 2131296256;
        public static final int ga_sessionTimeout = 2131296257;
        public static final int google_play_services_version = 2131296258;
    }
    public static final class layout {
        public static final int activity_main = 2130903040;
    }
    public static final class menu {
        public static final int main = 2131361792;
    }
    public static final class raw {
        public static final int cama = 2130968576;
        public static final int chango = 2130968577;
        public static final int coco = 2130968578;
        public static final int cuca = 2130968579;
        public static final int donbarredora = 2130968580;
        public static final int gtm_analytics = 2130968581;
        public static final int ouch = 2130968582;
        public static final int pastel = 2130968583;
        public static final int peque = 2130968584;
        public static final int perro = 2130968585;
        public static final int soyhomeroelmalo = 2130968586;
        public static final int tarapatin = 2130968587;
        public static final int tengotunariz = 2130968588;
        public static final int tengounatoalla = 2130968589;
        public static final int toallamojada = 2130968590;
        public static final int zorro = 2130968591;
    }
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131034112;
        public static final int accept = 2131034113;
        public static final int action_settings = 2131034114;
        public static final int app_name = 2131034115;
        public static final int auth_google_play_services_client_facebook_display_name = 2131034116;
        public static final int auth_google_play_services_client_google_display_name = 2131034117;
        public static final int btn_cama = 2131034118;
        public static final int btn_chango = 2131034119;
        public static final int btn_cuca = 2131034120;
        public static final int btn_don_barredora = 2131034121;
        public static final int btn_el_coco = 2131034122;
        public static final int btn_ese_perro = 2131034123;
        public static final int btn_ouch = 2131034124;
        public static final int btn_pastel = 2131034125;
        public static final int btn_peque = 2131034126;
        public static final int btn_soy_homero_el_malo = 2131034127;
        public static final int btn_tarapatin = 2131034128;
        public static final int btn_tengo_tu_nariz = 2131034129;
        public static final int btn_tengo_una_toalla = 2131034130;
        public static final int btn_una_toalla_mojada = 2131034131;
        public static final int btn_zorro = 2131034132;
        public static final int com_quarifen_MainActivity = 2131034133;
        public static final int create_calendar_message = 2131034134;
        public static final int create_calendar_title = 2131034135;
        public static final int decline = 2131034136;
        public static final int ga_logLevel = 2131034137;
        public static final int ga_sampleFrequency = 2131034138;
        public static final int ga_trackingId = 2131034139;
        public static final int market_url_botonera_simpsons = 2131034140;
        public static final int menu_buscar = 2131034141;
        public static final int menu_calificar = 2131034142;
        public static final int menu_compartir = 2131034143;
        public static final int menu_ideas = 2131034144;
        public static final int store_picture_message = 2131034145;
        public static final int store_picture_title = 2131034146;
        public static final int txt_chango = 2131034148;
        public static final int txt_cama = 2131034147;
        public static final int txt_peque = 2131034155;
        public static final int txt_cuca = 2131034149;
        public static final int txt_don_barredora = 2131034150;
        public static final int txt_tarapatin = 2131034157;
        public static final int txt_ouch = 2131034153;
        public static final int txt_tengo_una_toalla = 2131034159;
        public static final int txt_el_coco = 2131034151;
        public static final int txt_una_toalla_mojada = 2131034160;
        public static final int txt_tengo_tu_nariz = 2131034158;
        public static final int txt_soy_homero_el_malo = 2131034156;
        public static final int txt_ese_perro = 2131034152;
        public static final int txt_zorro = 2131034161;
        public static final int txt_pastel = 2131034154;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int Theme_IAPTheme = 2131165186;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 2130771971, 2130771972, 2130771973 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
