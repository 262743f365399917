package com.jd.ad.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int jad_color_accent = 2131034218;
        public static final int jad_color_primary = 2131034219;
        public static final int jad_color_primary_dark = 2131034220;
        public static final int jad_common_half_alpha = 2131034221;
        public static final int jad_common_white = 2131034222;
        public static final int jad_default_window_bg = 2131034223;
        public static final int jad_white = 2131034224;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int jad_back_close = 2131165370;
        public static final int jad_back_ic = 2131165371;
        public static final int jad_border_download_btn = 2131165372;
        public static final int jad_border_view = 2131165373;
        public static final int jad_btn1 = 2131165374;
        public static final int jad_btn_skip_background = 2131165375;
        public static final int jad_close_view = 2131165376;
        public static final int jad_ic_ad = 2131165377;
        public static final int jad_ic_ad_text = 2131165378;
        public static final int jad_ic_close = 2131165379;
        public static final int jad_ic_download_blue = 2131165380;
        public static final int jad_ic_download_font_blue = 2131165381;
        public static final int jad_ic_express_close = 2131165382;
        public static final int jad_jzt_ic = 2131165383;
        public static final int jad_logo_default = 2131165384;
        public static final int jad_logo_no_ic = 2131165385;
        public static final int jad_logo_normal = 2131165386;
        public static final int jad_shape_point_normal = 2131165387;
        public static final int jad_shape_point_select = 2131165388;
        public static final int jad_splash_click_area_arrow = 2131165389;
        public static final int jad_white_close = 2131165390;
    }

    public static final class id {
        private id() {
        }

        public static final int jad_banner_pointId = 2131230914;
        public static final int jad_close = 2131230915;
        public static final int jad_download = 2131230916;
        public static final int jad_glide_custom_view_target_tag = 2131230917;
        public static final int jad_image = 2131230918;
        public static final int jad_logo = 2131230919;
        public static final int jad_native_insert_ad_img = 2131230920;
        public static final int jad_native_insert_ad_root = 2131230921;
        public static final int jad_source = 2131230922;
        public static final int jad_splash_click_area_container = 2131230923;
        public static final int jad_splash_image = 2131230924;
        public static final int jad_splash_skip_btn = 2131230925;
        public static final int jad_src = 2131230926;
        public static final int jad_title = 2131230927;
        public static final int jad_toolbar_back = 2131230928;
        public static final int jad_toolbar_back_1 = 2131230929;
        public static final int jad_toolbar_title = 2131230930;
        public static final int jad_webView = 2131230931;
        public static final int rl_ad_image = 2131231133;
        public static final int tv_count = 2131231248;
    }

    public static final class layout {
        private layout() {
        }

        public static final int jad_activity_webview = 2131427397;
        public static final int jad_ad1 = 2131427398;
        public static final int jad_banner_layout = 2131427399;
        public static final int jad_feed_layout_tmp0 = 2131427400;
        public static final int jad_feed_layout_tmp1 = 2131427401;
        public static final int jad_feed_layout_tmp2 = 2131427402;
        public static final int jad_feed_layout_tmp3 = 2131427403;
        public static final int jad_feed_layout_tmp4 = 2131427404;
        public static final int jad_feed_layout_tmp5 = 2131427405;
        public static final int jad_interstitial_layout = 2131427406;
        public static final int jad_skip_btn = 2131427407;
        public static final int jad_splash_click_area_type1 = 2131427408;
        public static final int jad_splash_click_area_type2 = 2131427409;
        public static final int jad_splash_layout = 2131427410;
    }

    public static final class string {
        private string() {
        }

        public static final int jad_ad_txt = 2131820593;
        public static final int jad_download_now = 2131820594;
        public static final int jad_logo_txt = 2131820595;
        public static final int jad_sdk_name = 2131820596;
    }

    public static final class style {
        private style() {
        }

        public static final int JadWebTheme = 2131886303;
        public static final int jad_native_insert_dialog = 2131886769;
    }
}
