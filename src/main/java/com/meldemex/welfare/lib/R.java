package com.meldemex.welfare.lib;

public final class R {
    private R() {
    }

    public static final class string {
        public static int withdrawal_prompt = 2131690570;

        private string() {
        }
    }

    public static final class raw {
        public static int w_raw_coin_change = 2131623937;

        private raw() {
        }
    }

    public static final class mipmap {
        public static int w_gif_treasure_box = 2131492992;
        public static int w_ic_approximately = 2131492993;
        public static int w_ic_approximately_white = 2131492994;
        public static int w_ic_arrow_right = 2131492995;
        public static int w_ic_back = 2131492996;
        public static int w_ic_back_w = 2131492997;
        public static int w_ic_btn_header_wechat = 2131492998;
        public static int w_ic_cash_money_choice = 2131492999;
        public static int w_ic_cash_on_mark = 2131493000;
        public static int w_ic_check_in_coin = 2131493001;
        public static int w_ic_check_in_coin_done = 2131493002;
        public static int w_ic_check_in_gift = 2131493003;
        public static int w_ic_check_in_gift_tip = 2131493004;
        public static int w_ic_close = 2131493005;
        public static int w_ic_close_white = 2131493006;
        public static int w_ic_cup_reward = 2131493007;
        public static int w_ic_dialog_close = 2131493008;
        public static int w_ic_loading = 2131493009;
        public static int w_ic_notify = 2131493010;
        public static int w_ic_notify_arrow_right = 2131493011;
        public static int w_ic_progress_amount_tip = 2131493012;
        public static int w_ic_task_header = 2131493013;
        public static int w_ic_user_coin = 2131493014;
        public static int w_ic_wallet = 2131493015;
        public static int w_ic_web_back = 2131493016;
        public static int w_ic_wechat = 2131493017;
        public static int w_ic_wechat_hollow = 2131493018;
        public static int w_ic_withdrawal_arrow = 2131493019;
        public static int w_ic_zfb = 2131493020;
        public static int w_img_amount_bg = 2131493021;
        public static int w_img_cash_coin_bg = 2131493022;
        public static int w_img_check_in_day_done = 2131493023;
        public static int w_img_check_in_day_on = 2131493024;
        public static int w_img_check_in_top = 2131493025;
        public static int w_img_coin_big = 2131493026;
        public static int w_img_coin_halo = 2131493027;
        public static int w_img_congratulations_txt = 2131493028;
        public static int w_img_cup = 2131493029;
        public static int w_img_cup_makeup = 2131493030;
        public static int w_img_eat_makeup = 2131493031;
        public static int w_img_gude_reward_1 = 2131493032;
        public static int w_img_guide_reward = 2131493033;
        public static int w_img_history_bg = 2131493034;
        public static int w_img_login_guide = 2131493035;
        public static int w_img_progress_amount_pac = 2131493036;
        public static int w_img_reward_gold_tip_1 = 2131493037;
        public static int w_img_reward_gold_tip_2 = 2131493038;
        public static int w_img_reward_user_bg = 2131493039;
        public static int w_img_tip_check_in = 2131493040;
        public static int w_img_tip_entry_withdrawal = 2131493041;
        public static int w_img_tip_item_withdrawal = 2131493042;
        public static int w_img_tip_wechat_withdrawal = 2131493043;
        public static int w_img_treasure_box_tip = 2131493044;
        public static int w_img_wallet_mask = 2131493045;
        public static int w_img_welfare_home_bg = 2131493046;
        public static int w_img_withdrawal_confirmed_ok = 2131493047;
        public static int w_img_withdrawal_ok = 2131493048;
        public static int w_luck_dog = 2131493049;
        public static int w_luck_duck = 2131493050;
        public static int w_luck_man = 2131493051;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int w_activity_bind_account = 2131428171;
        public static int w_activity_cash = 2131428172;
        public static int w_activity_fragment = 2131428173;
        public static int w_activity_history = 2131428174;
        public static int w_activity_rules = 2131428175;
        public static int w_activity_web = 2131428176;
        public static int w_dialog_check_in = 2131428177;
        public static int w_dialog_check_in_remind = 2131428178;
        public static int w_dialog_drink_task = 2131428179;
        public static int w_dialog_eat_task = 2131428180;
        public static int w_dialog_guide_login = 2131428181;
        public static int w_dialog_guide_new_user = 2131428182;
        public static int w_dialog_make_up = 2131428183;
        public static int w_dialog_remind_withdraw_cash = 2131428184;
        public static int w_dialog_reward_gold_tip = 2131428185;
        public static int w_dialog_reward_tip = 2131428186;
        public static int w_dialog_withdrawal_confirm = 2131428187;
        public static int w_dialog_withdrawal_result = 2131428188;
        public static int w_fragment_cash_v1 = 2131428189;
        public static int w_fragment_cash_v2 = 2131428190;
        public static int w_fragment_welfare = 2131428191;
        public static int w_item_cash_money = 2131428192;
        public static int w_item_cash_money_title_v2 = 2131428193;
        public static int w_item_cash_money_v2 = 2131428194;
        public static int w_item_check_in_day_list = 2131428195;
        public static int w_item_check_in_week_list = 2131428196;
        public static int w_item_empty_view = 2131428197;
        public static int w_item_history = 2131428198;
        public static int w_item_luck_user = 2131428199;
        public static int w_item_notify = 2131428200;
        public static int w_item_task_download = 2131428201;
        public static int w_item_task_normal = 2131428202;
        public static int w_item_task_title = 2131428203;
        public static int w_item_water_glass = 2131428204;
        public static int w_module_check_in = 2131428205;
        public static int w_module_user_login_info = 2131428206;
        public static int w_module_user_no_login = 2131428207;
        public static int w_tip_layout = 2131428208;
        public static int w_view_eat = 2131428209;
        public static int w_view_floating_reward = 2131428210;
        public static int w_view_reward_amount_progress = 2131428211;
        public static int w_view_treasure_chest_task_view = 2131428212;

        private layout() {
        }
    }

    public static final class id {
        public static int Breakfast = 2131230729;
        public static int Dinner = 2131230733;
        public static int Lunch = 2131230741;
        public static int ad_container_layout = 2131230820;
        public static int back_btn = 2131231041;
        public static int background_tip_layout = 2131231042;
        public static int barrier = 2131231046;
        public static int bg = 2131231052;
        public static int box_body = 2131231067;
        public static int box_custom = 2131231070;
        public static int box_root = 2131231075;
        public static int btn_amount_history = 2131231078;
        public static int btn_bind = 2131231079;
        public static int btn_check_in_confirm = 2131231080;
        public static int btn_close = 2131231081;
        public static int btn_close_bottom = 2131231082;
        public static int btn_dialog_confirm = 2131231083;
        public static int btn_exchange_coin = 2131231084;
        public static int btn_not_remind = 2131231087;
        public static int btn_open = 2131231088;
        public static int btn_reward = 2131231090;
        public static int btn_rmbAmount_history = 2131231091;
        public static int btn_rules = 2131231092;
        public static int btn_to_login = 2131231099;
        public static int btn_withdrawal = 2131231100;
        public static int cash_active_tip = 2131231112;
        public static int cash_amount = 2131231113;
        public static int cash_amount_bubble = 2131231114;
        public static int cash_amount_unit = 2131231115;
        public static int cash_recycler_view = 2131231116;
        public static int cash_reward_amount = 2131231117;
        public static int cash_reward_amount_bubble = 2131231118;
        public static int cash_reward_amount_unit = 2131231119;
        public static int cash_title = 2131231120;
        public static int center_layout = 2131231125;
        public static int circularProgressBar = 2131231141;
        public static int clickDialog = 2131231153;
        public static int coins_info_layout = 2131231192;
        public static int content_layout = 2131231201;
        public static int cup_container_layout = 2131231210;
        public static int dialog_bg_view = 2131231233;
        public static int eat_breakfast = 2131231507;
        public static int eat_dinner = 2131231508;
        public static int eat_lunch = 2131231509;
        public static int edt_name = 2131231515;
        public static int edt_phone = 2131231517;
        public static int floating_reward_one = 2131231552;
        public static int floating_reward_two = 2131231553;
        public static int floating_view = 2131231554;
        public static int fragment_container_view = 2131231559;
        public static int history_title_layout = 2131231582;
        public static int img_1 = 2131231618;
        public static int img_2 = 2131231619;
        public static int img_dialogx_pop_icon = 2131231623;
        public static int item_amount = 2131231640;
        public static int item_btn_task_action = 2131231641;
        public static int item_card_coin = 2131231642;
        public static int item_check_in_rv = 2131231644;
        public static int item_choice_view = 2131231645;
        public static int item_content = 2131231646;
        public static int item_cpu_iv = 2131231647;
        public static int item_dividing_line = 2131231648;
        public static int item_done_iv = 2131231649;
        public static int item_iv_check_in_tip = 2131231652;
        public static int item_iv_coin = 2131231653;
        public static int item_iv_header = 2131231655;
        public static int item_iv_makeup = 2131231656;
        public static int item_iv_mark = 2131231657;
        public static int item_moeny_size = 2131231659;
        public static int item_reward_size = 2131231661;
        public static int item_root = 2131231662;
        public static int item_root_layout = 2131231663;
        public static int item_state = 2131231664;
        public static int item_time = 2131231665;
        public static int item_tip_countdown = 2131231666;
        public static int item_title = 2131231667;
        public static int item_tv_cash = 2131231669;
        public static int item_tv_cash_desc = 2131231670;
        public static int item_tv_cash_unit = 2131231671;
        public static int item_tv_check_in_day = 2131231672;
        public static int item_tv_check_in_subTitle = 2131231673;
        public static int item_tv_check_in_title = 2131231674;
        public static int item_tv_coin = 2131231675;
        public static int item_tv_task_describe = 2131231677;
        public static int item_tv_task_name = 2131231678;
        public static int item_tv_task_title = 2131231679;
        public static int iv_amount_package = 2131231683;
        public static int iv_amount_tip = 2131231684;
        public static int iv_box_floating = 2131231687;
        public static int iv_box_tip = 2131231688;
        public static int iv_coin = 2131231689;
        public static int iv_top_img = 2131231696;
        public static int iv_user_amount_appro = 2131231697;
        public static int ll_withdrawal_way_wechat = 2131232390;
        public static int ll_withdrawal_way_zfb = 2131232391;
        public static int lottie_view = 2131232400;
        public static int lucky_user_banner = 2131232401;
        public static int lucky_user_layout = 2131232402;
        public static int lucky_user_tip = 2131232403;
        public static int no_login_content = 2131232495;
        public static int recycler_view = 2131232558;
        public static int refresh_layout = 2131232559;
        public static int reward_size_view = 2131232564;
        public static int tag_banner_last_visibility = 2131232939;
        public static int tag_banner_visibility_listener = 2131232940;
        public static int title = 2131232980;
        public static int top_img = 2131232992;
        public static int top_layout = 2131232993;
        public static int tv_check_in_reward = 2131233555;
        public static int tv_check_in_title = 2131233556;
        public static int tv_coin_user_balance_title = 2131233558;
        public static int tv_coins = 2131233559;
        public static int tv_content = 2131233560;
        public static int tv_dialog_content = 2131233562;
        public static int tv_dialog_tip = 2131233563;
        public static int tv_dialog_title = 2131233564;
        public static int tv_history_title = 2131233568;
        public static int tv_name_title = 2131233577;
        public static int tv_phone_title = 2131233581;
        public static int tv_reward_size = 2131233583;
        public static int tv_rules_content = 2131233584;
        public static int tv_tip = 2131233588;
        public static int tv_to_login_guide = 2131233590;
        public static int tv_user_amount = 2131233591;
        public static int tv_user_amount_rmb = 2131233592;
        public static int tv_user_rmb_amount = 2131233593;
        public static int tv_withdrawal_title = 2131233595;
        public static int tv_withdrawal_way = 2131233596;
        public static int txt_dialogx_button = 2131233600;
        public static int txt_dialogx_pop_text = 2131233603;
        public static int user_coin_amount_layout = 2131233618;
        public static int user_coin_title_layout = 2131233619;
        public static int user_coin_title_tv = 2131233620;
        public static int user_rmb_amount_layout = 2131233621;
        public static int user_rmb_title_layout = 2131233622;
        public static int view_coin = 2131233634;
        public static int view_coin_count = 2131233635;
        public static int view_coin_hint = 2131233636;
        public static int view_halo = 2131233637;
        public static int w_btn_check_in_guide = 2131233653;
        public static int w_btn_withdrawal_entry_guide = 2131233654;
        public static int w_btn_withdrawal_guide = 2131233655;
        public static int w_countdown_attach_listener = 2131233656;
        public static int w_countdown_handler = 2131233657;
        public static int w_countdown_is_running = 2131233658;
        public static int w_countdown_remaining_time = 2131233659;
        public static int w_countdown_runnable = 2131233660;
        public static int w_countdown_update_callback = 2131233661;
        public static int w_item_arrow = 2131233662;
        public static int w_item_title = 2131233663;
        public static int w_ll_history = 2131233664;
        public static int w_recycler_view = 2131233665;
        public static int w_refresh_layout = 2131233666;
        public static int w_reward_amount_go_withdrawal = 2131233667;
        public static int w_view_cash_item_guide = 2131233668;
        public static int wallet_mask_view = 2131233669;
        public static int web_view = 2131233670;

        private id() {
        }
    }

    public static final class drawable {
        public static int w_ic_tip_bubble_green = 2131166601;
        public static int w_ic_tip_bubble_red = 2131166602;
        public static int w_layer_wallet_bg = 2131166603;
        public static int w_selector_cash_btn = 2131166604;
        public static int w_selector_task_btn_bg = 2131166605;
        public static int w_shape_amount_bg = 2131166606;
        public static int w_shape_btn_bg = 2131166607;
        public static int w_shape_btn_bg_white = 2131166608;
        public static int w_shape_cash_bg = 2131166609;
        public static int w_shape_cash_btn_off = 2131166610;
        public static int w_shape_cash_btn_on = 2131166611;
        public static int w_shape_cash_money_v2_off = 2131166612;
        public static int w_shape_cash_money_v2_on = 2131166613;
        public static int w_shape_check_in_bg_inner = 2131166614;
        public static int w_shape_check_in_bg_out = 2131166615;
        public static int w_shape_check_in_dialog_bg = 2131166616;
        public static int w_shape_cup_bg = 2131166617;
        public static int w_shape_cup_choice_bg = 2131166618;
        public static int w_shape_drink_task_btn_bg = 2131166619;
        public static int w_shape_drink_task_dialog_bg = 2131166620;
        public static int w_shape_drink_task_top_bg = 2131166621;
        public static int w_shape_eat_item_bg = 2131166622;
        public static int w_shape_eat_none_header = 2131166623;
        public static int w_shape_eat_reward_header = 2131166624;
        public static int w_shape_edt_bg = 2131166625;
        public static int w_shape_gude_close_btn = 2131166626;
        public static int w_shape_item_money_off = 2131166627;
        public static int w_shape_item_money_on = 2131166628;
        public static int w_shape_loading_dialog_bg = 2131166629;
        public static int w_shape_notify_bg = 2131166630;
        public static int w_shape_progress_tip_bg = 2131166631;
        public static int w_shape_reward_amount_progress_btn = 2131166632;
        public static int w_shape_reward_tip_confirm_btn_bg = 2131166633;
        public static int w_shape_reward_tip_dialog_bg = 2131166634;
        public static int w_shape_rules_bg = 2131166635;
        public static int w_shape_task_bottom_bg = 2131166636;
        public static int w_shape_task_btn_enable_bg = 2131166637;
        public static int w_shape_task_btn_unenable_bg = 2131166638;
        public static int w_shape_task_center_bg = 2131166639;
        public static int w_shape_task_top_bg = 2131166640;
        public static int w_shape_tip_bg_color = 2131166641;
        public static int w_shape_user_amount_btn_bg = 2131166642;
        public static int w_shape_user_info_bg_1 = 2131166643;
        public static int w_shape_user_info_bg_2 = 2131166644;
        public static int w_shape_user_rmb_amount_btn_bg = 2131166645;
        public static int w_shape_wallet_btn_bg = 2131166646;
        public static int w_shape_withdrawal_btn_bg = 2131166647;
        public static int w_shape_withdrawal_confirm_bg = 2131166648;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int default_background_stroke_width = 2131100001;
        public static int default_btn_corners = 2131100002;
        public static int default_card_bg_corners = 2131100003;
        public static int default_dialog_bg_corners = 2131100004;
        public static int default_stroke_width = 2131100006;

        private dimen() {
        }
    }

    public static final class color {
        public static int w_selector_task_btn_color = 2131035149;

        private color() {
        }
    }

    public static final class attr {
        public static int animStartDelay = 2130903088;
        public static int cpb_background_progressbar_color = 2130903384;
        public static int cpb_background_progressbar_color_direction = 2130903385;
        public static int cpb_background_progressbar_color_end = 2130903386;
        public static int cpb_background_progressbar_color_start = 2130903387;
        public static int cpb_background_progressbar_width = 2130903388;
        public static int cpb_indeterminate_mode = 2130903389;
        public static int cpb_inner_background_color = 2130903390;
        public static int cpb_progress = 2130903391;
        public static int cpb_progress_direction = 2130903392;
        public static int cpb_progress_max = 2130903393;
        public static int cpb_progressbar_color = 2130903394;
        public static int cpb_progressbar_color_direction = 2130903395;
        public static int cpb_progressbar_color_end = 2130903396;
        public static int cpb_progressbar_color_start = 2130903397;
        public static int cpb_progressbar_width = 2130903398;
        public static int cpb_round_border = 2130903399;
        public static int cpb_start_angle = 2130903400;
        public static int duration = 2130903570;
        public static int time = 2130904627;
        public static int w_text_width = 2130904800;

        private attr() {
        }
    }

    public static final class style {
        public static int w_loading_dialog = 2131756210;

        private style() {
        }
    }

    public static final class styleable {
        public static int CircularProgressBar_counterClockwise = 0;
        public static int CircularProgressBar_cpb_background_progressbar_color = 1;
        public static int CircularProgressBar_cpb_background_progressbar_color_direction = 2;
        public static int CircularProgressBar_cpb_background_progressbar_color_end = 3;
        public static int CircularProgressBar_cpb_background_progressbar_color_start = 4;
        public static int CircularProgressBar_cpb_background_progressbar_width = 5;
        public static int CircularProgressBar_cpb_indeterminate_mode = 6;
        public static int CircularProgressBar_cpb_inner_background_color = 7;
        public static int CircularProgressBar_cpb_progress = 8;
        public static int CircularProgressBar_cpb_progress_direction = 9;
        public static int CircularProgressBar_cpb_progress_max = 10;
        public static int CircularProgressBar_cpb_progressbar_color = 11;
        public static int CircularProgressBar_cpb_progressbar_color_direction = 12;
        public static int CircularProgressBar_cpb_progressbar_color_end = 13;
        public static int CircularProgressBar_cpb_progressbar_color_start = 14;
        public static int CircularProgressBar_cpb_progressbar_width = 15;
        public static int CircularProgressBar_cpb_round_border = 16;
        public static int CircularProgressBar_cpb_start_angle = 17;
        public static int CircularProgressBar_customAngle = 18;
        public static int CircularProgressBar_gradient = 19;
        public static int CircularProgressBar_gradientColorArray = 20;
        public static int CircularProgressBar_maxProgress = 21;
        public static int CircularProgressBar_progress = 22;
        public static int CircularProgressBar_progressbarBackgroundColor = 23;
        public static int CircularProgressBar_progressbarColor = 24;
        public static int CircularProgressBar_radius = 25;
        public static int CircularProgressBar_strokeWidth = 26;
        public static int CircularProgressBar_text = 27;
        public static int CircularProgressBar_textColor = 28;
        public static int CircularProgressBar_textSize = 29;
        public static int FloatingRewardView_animStartDelay = 0;
        public static int RollingTextView_android_gravity = 4;
        public static int RollingTextView_android_shadowColor = 6;
        public static int RollingTextView_android_shadowDx = 7;
        public static int RollingTextView_android_shadowDy = 8;
        public static int RollingTextView_android_shadowRadius = 9;
        public static int RollingTextView_android_text = 5;
        public static int RollingTextView_android_textAppearance = 0;
        public static int RollingTextView_android_textColor = 3;
        public static int RollingTextView_android_textSize = 1;
        public static int RollingTextView_android_textStyle = 2;
        public static int RollingTextView_duration = 10;
        public static int WEatTaskCard_time = 0;
        public static int WelfareTextViewBold_w_text_width = 0;
        public static int[] CircularProgressBar = {2130903377, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903404, 2130903682, 2130903683, 2130904160, 2130904285, 2130904290, 2130904291, 2130904299, 2130904485, 2130904539, 2130904583, 2130904603};
        public static int[] FloatingRewardView = {2130903088};
        public static int[] RollingTextView = {16842804, 16842901, 16842903, 16842904, 16842927, 16843087, 16843105, 16843106, 16843107, 16843108, 2130903570};
        public static int[] WEatTaskCard = {2130904627};
        public static int[] WelfareTextViewBold = {2130904800};

        private styleable() {
        }
    }
}
