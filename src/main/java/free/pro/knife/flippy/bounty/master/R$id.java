/*
 * Holds one int constant per view id name: a flat lookup table that other code reads by field
 * name, in the form the Android platform uses for view ids. There is no logic, no shared mutable
 * state and no required call order, because every field is static, final and fixed by its
 * initializer. The names are ordered by comparing characters by their character codes. The values
 * climb by exactly one per line, from 2131296256 at the top to 2131297291 at the bottom, so the
 * 1036 ids are all distinct. A private constructor blocks instantiation, so the class serves only
 * as a namespace.
 */
package free.pro.knife.flippy.bounty.master;

/**
 * Marking the class final stops any subclass from declaring a field of the same name that would
 * hide an entry. Since every member is static, nothing here depends on an object, and readers
 * always write R$id.name rather than going through an instance.
 */
public final class R$id {
    /**
     * Capitalized names come first because the ordering compares character codes, and every
     * capital letter (65 to 90) sorts below every lowercase letter (97 to 122). That is why SYM,
     * at 2131296264, still comes before the lowercase accessibility_action_clickable_span at
     * 2131296265. Among the capitals, SHIFT precedes SYM because H (72) is below Y (89).
     */
    public static final int ALT = 2131296256;
    /**
     * Each field is a compile-time constant, so Java copies the number itself into every class
     * that reads it, at the time that class is compiled. Editing a value here leaves
     * already-compiled readers holding the old number until they are rebuilt. The field name alone
     * does not keep them in step.
     */
    public static final int Bold = 2131296257;
    /**
     * Because the initializers are constant expressions, these fields may serve as case labels in
     * a switch statement, which Java refuses for ordinary variables. Two labels in one switch can
     * never clash by accident, since no value repeats in this table.
     */
    public static final int CTRL = 2131296258;
    public static final int FUNCTION = 2131296259;
    public static final int Heavy = 2131296260;
    public static final int META = 2131296261;
    public static final int Regular = 2131296262;
    public static final int SHIFT = 2131296263;
    public static final int SYM = 2131296264;
    /**
     * The values rise by exactly one per line, so this name sits at 2131296265, nine above ALT at
     * 2131296256, because nine capitalized names precede it. Inserting a name in the middle would
     * shift every later value by one. Any id kept as a raw number, rather than read through its
     * field, would then point at a different name.
     */
    public static final int accessibility_action_clickable_span = 2131296265;
    /**
     * The numbered custom-action names sort as text, not as numbers. After _0 (2131296266) and _1
     * (2131296267) come _10 through _19, and only then _2. Code that picks one of these by index
     * therefore cannot add the index to the value of _0: 2131296266 plus 2 gives 2131296268, which
     * is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131296266;
    public static final int accessibility_custom_action_1 = 2131296267;
    public static final int accessibility_custom_action_10 = 2131296268;
    public static final int accessibility_custom_action_11 = 2131296269;
    public static final int accessibility_custom_action_12 = 2131296270;
    public static final int accessibility_custom_action_13 = 2131296271;
    public static final int accessibility_custom_action_14 = 2131296272;
    public static final int accessibility_custom_action_15 = 2131296273;
    public static final int accessibility_custom_action_16 = 2131296274;
    public static final int accessibility_custom_action_17 = 2131296275;
    public static final int accessibility_custom_action_18 = 2131296276;
    public static final int accessibility_custom_action_19 = 2131296277;
    /**
     * _2 is 2131296278, twelve above _0, because _1 and the ten names _10 to _19 sit between them.
     * In the same way, _3 at 2131296289 comes right after _29 at 2131296288. The single digits _4
     * to _9 run back to back only because no two-digit name starts with 4 to 9.
     */
    public static final int accessibility_custom_action_2 = 2131296278;
    public static final int accessibility_custom_action_20 = 2131296279;
    public static final int accessibility_custom_action_21 = 2131296280;
    public static final int accessibility_custom_action_22 = 2131296281;
    public static final int accessibility_custom_action_23 = 2131296282;
    public static final int accessibility_custom_action_24 = 2131296283;
    public static final int accessibility_custom_action_25 = 2131296284;
    public static final int accessibility_custom_action_26 = 2131296285;
    public static final int accessibility_custom_action_27 = 2131296286;
    public static final int accessibility_custom_action_28 = 2131296287;
    public static final int accessibility_custom_action_29 = 2131296288;
    public static final int accessibility_custom_action_3 = 2131296289;
    public static final int accessibility_custom_action_30 = 2131296290;
    public static final int accessibility_custom_action_31 = 2131296291;
    public static final int accessibility_custom_action_4 = 2131296292;
    public static final int accessibility_custom_action_5 = 2131296293;
    public static final int accessibility_custom_action_6 = 2131296294;
    public static final int accessibility_custom_action_7 = 2131296295;
    public static final int accessibility_custom_action_8 = 2131296296;
    /**
     * _9 closes the run at 2131296297. The 32 names _0 to _31 fill 2131296266 through 2131296297
     * inclusive, with no gap, but in text order, so their values do not track their numbers.
     */
    public static final int accessibility_custom_action_9 = 2131296297;
    /**
     * action0 precedes action_bar because the digit 0 (48) sorts below the underscore (95). A name
     * that is a prefix of a longer one comes first, so action_bar (2131296299) precedes
     * action_bar_activity_content (2131296300).
     */
    public static final int action0 = 2131296298;
    public static final int action_bar = 2131296299;
    public static final int action_bar_activity_content = 2131296300;
    public static final int action_bar_container = 2131296301;
    public static final int action_bar_root = 2131296302;
    public static final int action_bar_spinner = 2131296303;
    public static final int action_bar_subtitle = 2131296304;
    public static final int action_bar_title = 2131296305;
    public static final int action_container = 2131296306;
    public static final int action_context_bar = 2131296307;
    public static final int action_divider = 2131296308;
    public static final int action_image = 2131296309;
    public static final int action_menu_divider = 2131296310;
    public static final int action_menu_presenter = 2131296311;
    public static final int action_mode_bar = 2131296312;
    public static final int action_mode_bar_stub = 2131296313;
    public static final int action_mode_close_button = 2131296314;
    public static final int action_share = 2131296315;
    public static final int action_text = 2131296316;
    /**
     * actions lands after action_text, not beside action0. After the shared prefix action, the
     * next characters compare as 0 (48), then underscore (95), then s (115), so every action_ name
     * sits between the two.
     */
    public static final int actions = 2131296317;
    public static final int activity_chooser_view_content = 2131296318;
    /**
     * ad_container precedes add because the underscore (95) is below d (100). The same rule keeps
     * the five ad_ names together, from 2131296319 to 2131296323, ahead of add at 2131296324.
     */
    public static final int ad_container = 2131296319;
    public static final int ad_control_button = 2131296320;
    public static final int ad_controls_view = 2131296321;
    public static final int ad_presenter_view = 2131296322;
    public static final int ad_view_container = 2131296323;
    public static final int add = 2131296324;
    /**
     * The bare name address comes first as the prefix of the others. Its suffixed forms then
     * follow in letter order of what comes after the underscore: b, c, e and t. That gives
     * address_bg, address_content_bg, address_et and address_title at 2131296326 to 2131296329.
     */
    public static final int address = 2131296325;
    public static final int address_bg = 2131296326;
    public static final int address_content_bg = 2131296327;
    public static final int address_et = 2131296328;
    public static final int address_title = 2131296329;
    public static final int adjust_height = 2131296330;
    public static final int adjust_width = 2131296331;
    /**
     * alertTitle follows adjust_width because their second letters compare as l (108) against d
     * (100). It precedes all because alert and all split at e (101) against l (108). The capital T
     * plays no part, since no other name starts with alert.
     */
    public static final int alertTitle = 2131296332;
    public static final int all = 2131296333;
    public static final int always = 2131296334;
    public static final int amazon_ok = 2131296335;
    public static final int amazon_remark = 2131296336;
    public static final int async = 2131296337;
    public static final int attached = 2131296338;
    public static final int auto = 2131296339;
    public static final int back = 2131296340;
    public static final int banner_ad_view_container = 2131296341;
    public static final int banner_container = 2131296342;
    public static final int banner_control_button = 2131296343;
    public static final int banner_control_view = 2131296344;
    public static final int banner_label = 2131296345;
    public static final int barrier = 2131296346;
    public static final int beginning = 2131296347;
    public static final int bg = 2131296348;
    public static final int blocking = 2131296349;
    public static final int bottom = 2131296350;
    public static final int bottom_to_top = 2131296351;
    public static final int browser_actions_header_text = 2131296352;
    public static final int browser_actions_menu_item_icon = 2131296353;
    public static final int browser_actions_menu_item_text = 2131296354;
    public static final int browser_actions_menu_items = 2131296355;
    public static final int browser_actions_menu_view = 2131296356;
    /**
     * btn and its suffixed forms, btn_bg through btn_space_right, precede buttonPanel. The split
     * comes at the second letter: t (116) below u (117).
     */
    public static final int btn = 2131296357;
    public static final int btn_bg = 2131296358;
    public static final int btn_earn = 2131296359;
    public static final int btn_show_ad = 2131296360;
    public static final int btn_space_bottom = 2131296361;
    public static final int btn_space_left = 2131296362;
    public static final int btn_space_right = 2131296363;
    public static final int buttonPanel = 2131296364;
    public static final int cancel_action = 2131296365;
    public static final int cash_bg = 2131296366;
    public static final int cash_selector = 2131296367;
    public static final int cash_time = 2131296368;
    /**
     * The five cash_view names differ only in a final single digit, so they take five back-to-back
     * values, 2131296369 to 2131296373. Within this run, index n maps to 2131296368 plus n. That
     * arithmetic holds only because no cash_view name with two digits breaks the run.
     */
    public static final int cash_view_1 = 2131296369;
    public static final int cash_view_2 = 2131296370;
    public static final int cash_view_3 = 2131296371;
    public static final int cash_view_4 = 2131296372;
    public static final int cash_view_5 = 2131296373;
    public static final int center = 2131296374;
    public static final int center_vertical = 2131296375;
    public static final int chains = 2131296376;
    public static final int checkbox = 2131296377;
    public static final int checked = 2131296378;
    public static final int chronometer = 2131296379;
    public static final int clicked = 2131296380;
    public static final int close = 2131296381;
    public static final int close_button_container = 2131296382;
    public static final int coin = 2131296383;
    public static final int coin_double_all = 2131296384;
    /**
     * collapseActionView follows coin_double_all because col and coi split at l (108) against i
     * (105). It precedes confirm because l is below n (110).
     */
    public static final int collapseActionView = 2131296385;
    public static final int confirm = 2131296386;
    public static final int confirm_btn = 2131296387;
    public static final int content = 2131296388;
    /**
     * contentPanel sorts before content_1 because the capital P (80) is below the underscore (95).
     * The plain name content comes before both as their shared prefix.
     */
    public static final int contentPanel = 2131296389;
    public static final int content_1 = 2131296390;
    public static final int content_2 = 2131296391;
    public static final int content_3 = 2131296392;
    public static final int content_4 = 2131296393;
    /**
     * content_slot_1 to content_slot_3 follow content_4, because the digit 4 (52) sorts below s
     * (115). The three slot names hold 2131296394 to 2131296396.
     */
    public static final int content_slot_1 = 2131296394;
    public static final int content_slot_2 = 2131296395;
    public static final int content_slot_3 = 2131296396;
    public static final int controller = 2131296397;
    public static final int count = 2131296398;
    public static final int custom = 2131296399;
    public static final int customPanel = 2131296400;
    public static final int dark = 2131296401;
    public static final int decor_content_parent = 2131296402;
    public static final int default_activity_button = 2131296403;
    public static final int detached = 2131296404;
    public static final int detailImageView = 2131296405;
    public static final int dialog_all = 2131296406;
    public static final int dialog_button = 2131296407;
    public static final int dialog_cancel = 2131296408;
    public static final int dialog_cancel_text = 2131296409;
    public static final int dialog_item_1 = 2131296410;
    public static final int dialog_item_2 = 2131296411;
    public static final int dialog_item_continue = 2131296412;
    /**
     * dialog_item_img precedes dialog_item_img2, and dialog_item_num precedes dialog_item_num2, as
     * prefixes. dialog_item_continue still comes before all of these, since c (99) is below i
     * (105) and n (110).
     */
    public static final int dialog_item_img = 2131296413;
    public static final int dialog_item_img2 = 2131296414;
    public static final int dialog_item_num = 2131296415;
    public static final int dialog_item_num2 = 2131296416;
    public static final int dialog_item_plus = 2131296417;
    public static final int dialog_item_plus2 = 2131296418;
    public static final int dialog_submit = 2131296419;
    public static final int dialog_submit_text = 2131296420;
    public static final int dimensions = 2131296421;
    public static final int direct = 2131296422;
    public static final int disableHome = 2131296423;
    public static final int edit_query = 2131296424;
    public static final int end = 2131296425;
    public static final int end_padder = 2131296426;
    /**
     * The names sharing the exo_ prefix form one unbroken run of 49 values, from exo_ad_overlay at
     * 2131296427 to exo_vr at 2131296475. No name outside the prefix sorts between them.
     */
    public static final int exo_ad_overlay = 2131296427;
    public static final int exo_artwork = 2131296428;
    public static final int exo_audio_track = 2131296429;
    public static final int exo_basic_controls = 2131296430;
    public static final int exo_bottom_bar = 2131296431;
    public static final int exo_buffering = 2131296432;
    public static final int exo_center_controls = 2131296433;
    public static final int exo_check = 2131296434;
    public static final int exo_content_frame = 2131296435;
    public static final int exo_controller = 2131296436;
    public static final int exo_controller_placeholder = 2131296437;
    public static final int exo_controls_background = 2131296438;
    public static final int exo_duration = 2131296439;
    public static final int exo_error_message = 2131296440;
    public static final int exo_extra_controls = 2131296441;
    public static final int exo_extra_controls_scroll_view = 2131296442;
    public static final int exo_ffwd = 2131296443;
    public static final int exo_ffwd_with_amount = 2131296444;
    public static final int exo_fullscreen = 2131296445;
    public static final int exo_icon = 2131296446;
    public static final int exo_main_text = 2131296447;
    public static final int exo_minimal_controls = 2131296448;
    public static final int exo_minimal_fullscreen = 2131296449;
    public static final int exo_next = 2131296450;
    public static final int exo_overflow_hide = 2131296451;
    public static final int exo_overflow_show = 2131296452;
    public static final int exo_overlay = 2131296453;
    public static final int exo_pause = 2131296454;
    public static final int exo_play = 2131296455;
    /**
     * exo_play_pause precedes exo_playback_speed because the underscore (95) is below b (98). The
     * bare exo_play comes first as the prefix of both.
     */
    public static final int exo_play_pause = 2131296456;
    public static final int exo_playback_speed = 2131296457;
    public static final int exo_position = 2131296458;
    public static final int exo_prev = 2131296459;
    public static final int exo_progress = 2131296460;
    public static final int exo_progress_placeholder = 2131296461;
    public static final int exo_repeat_toggle = 2131296462;
    public static final int exo_rew = 2131296463;
    public static final int exo_rew_with_amount = 2131296464;
    public static final int exo_settings = 2131296465;
    public static final int exo_settings_listview = 2131296466;
    public static final int exo_shuffle = 2131296467;
    public static final int exo_shutter = 2131296468;
    public static final int exo_sub_text = 2131296469;
    /**
     * exo_subtitle (2131296470) and exo_subtitles (2131296471) differ by one trailing letter.
     * Mixing them up gives an id exactly one away, which the compiler cannot catch, because both
     * are valid ints.
     */
    public static final int exo_subtitle = 2131296470;
    public static final int exo_subtitles = 2131296471;
    public static final int exo_text = 2131296472;
    public static final int exo_time = 2131296473;
    public static final int exo_track_selection_view = 2131296474;
    public static final int exo_vr = 2131296475;
    /**
     * expand_activities_button follows the whole exo_ run because exp and exo split at p (112)
     * against o (111).
     */
    public static final int expand_activities_button = 2131296476;
    public static final int expanded_menu = 2131296477;
    /**
     * feedback_item1 to feedback_item5 take consecutive values, 2131296478 to 2131296482. Within
     * this run, index n maps to 2131296477 plus n.
     */
    public static final int feedback_item1 = 2131296478;
    public static final int feedback_item2 = 2131296479;
    public static final int feedback_item3 = 2131296480;
    public static final int feedback_item4 = 2131296481;
    public static final int feedback_item5 = 2131296482;
    public static final int fill = 2131296483;
    public static final int fit = 2131296484;
    public static final int fixed_height = 2131296485;
    public static final int fixed_width = 2131296486;
    public static final int forever = 2131296487;
    public static final int glide_custom_view_target_tag = 2131296488;
    public static final int gone = 2131296489;
    public static final int group_divider = 2131296490;
    public static final int groups = 2131296491;
    public static final int guide_bottom = 2131296492;
    public static final int guide_bottom_sign = 2131296493;
    public static final int guide_close = 2131296494;
    public static final int guide_cons_top = 2131296495;
    public static final int guide_img = 2131296496;
    public static final int guide_left = 2131296497;
    public static final int guide_left_sign = 2131296498;
    public static final int guide_right = 2131296499;
    public static final int guide_right_sign = 2131296500;
    public static final int guide_slot_content = 2131296501;
    public static final int guide_top = 2131296502;
    /**
     * guide_top_bg comes after guide_top as a longer form of it, and guide_top_sign comes after
     * guide_top_bg because b (98) is below s (115). Each side name pairs with its _sign form in
     * the same way.
     */
    public static final int guide_top_bg = 2131296503;
    public static final int guide_top_sign = 2131296504;
    public static final int hand_animation = 2131296505;
    public static final int home = 2131296506;
    /**
     * homeAsUp follows home as its prefix. The capital A only matters against other names starting
     * with home, and no such name has an underscore after it.
     */
    public static final int homeAsUp = 2131296507;
    /**
     * The ia_ names form one run of 20 values, from ia_ad_content at 2131296508 to
     * ia_video_progressbar at 2131296527. ia_b_end_card_call_to_action follows ia_ad_content
     * because b (98) is above a (97).
     */
    public static final int ia_ad_content = 2131296508;
    public static final int ia_b_end_card_call_to_action = 2131296509;
    public static final int ia_buffering_overlay = 2131296510;
    public static final int ia_clickable_close_button = 2131296511;
    public static final int ia_close_button_background_item = 2131296512;
    public static final int ia_default_endcard_video_overlay = 2131296513;
    public static final int ia_endcard_video_overlay = 2131296514;
    public static final int ia_fl_close_button = 2131296515;
    public static final int ia_iv_close_button = 2131296516;
    public static final int ia_iv_expand_collapse_button = 2131296517;
    public static final int ia_iv_last_frame = 2131296518;
    public static final int ia_iv_mute_button = 2131296519;
    public static final int ia_iv_play_button = 2131296520;
    public static final int ia_paused_video_overlay = 2131296521;
    public static final int ia_texture_view_host = 2131296522;
    public static final int ia_tv_call_to_action = 2131296523;
    public static final int ia_tv_close_button = 2131296524;
    public static final int ia_tv_remaining_time = 2131296525;
    public static final int ia_tv_skip = 2131296526;
    public static final int ia_video_progressbar = 2131296527;
    public static final int icon = 2131296528;
    public static final int icon_group = 2131296529;
    public static final int icon_light = 2131296530;
    public static final int icon_only = 2131296531;
    /**
     * ifRoom follows icon_only because their second letters compare as f (102) against c (99). The
     * uppercase R matters only against names starting with if, of which there is one.
     */
    public static final int ifRoom = 2131296532;
    public static final int image = 2131296533;
    /**
     * image, imageView and image_view sit on consecutive lines because the bare name is the shared
     * prefix, and the capital V (86) sorts below the underscore (95). The two spellings are
     * distinct fields, 2131296534 and 2131296535.
     */
    public static final int imageView = 2131296534;
    public static final int image_view = 2131296535;
    public static final int info = 2131296536;
    /**
     * inn_texture_view comes before inner_circle because the underscore (95) is below e (101).
     * That is why it sits ahead of every inner name.
     */
    public static final int inn_texture_view = 2131296537;
    public static final int inner_circle = 2131296538;
    public static final int inner_parent_layout = 2131296539;
    /**
     * These eight names follow inner_parent_layout because, after inner, the underscore (95) is
     * below a (97). They hold 2131296540 to 2131296547.
     */
    public static final int inneractive_vast_endcard_gif = 2131296540;
    public static final int inneractive_vast_endcard_html = 2131296541;
    public static final int inneractive_vast_endcard_iframe = 2131296542;
    public static final int inneractive_vast_endcard_static = 2131296543;
    public static final int inneractive_webview_internal_browser = 2131296544;
    public static final int inneractive_webview_mraid = 2131296545;
    public static final int inneractive_webview_vast_endcard = 2131296546;
    public static final int inneractive_webview_vast_vpaid = 2131296547;
    public static final int interstitial_control_button = 2131296548;
    public static final int interstitial_control_view = 2131296549;
    public static final int invisible = 2131296550;
    public static final int italic = 2131296551;
    public static final int item = 2131296552;
    public static final int item_btn = 2131296553;
    public static final int item_coin_ic = 2131296554;
    public static final int item_content = 2131296555;
    public static final int item_count_time = 2131296556;
    public static final int item_refresh = 2131296557;
    public static final int item_shadow = 2131296558;
    public static final int item_slot_bg = 2131296559;
    public static final int item_touch_helper_previous_elevation = 2131296560;
    public static final int iv_back = 2131296561;
    public static final int iv_close = 2131296562;
    public static final int iv_lottery_title = 2131296563;
    public static final int iv_node = 2131296564;
    public static final int left = 2131296565;
    public static final int left_to_right = 2131296566;
    /**
     * The numeric suffixes sort as text. level15, level25 and level35 all come before level5, and
     * level5 comes before level50 as its prefix. So the values 2131296567 to 2131296571 do not
     * follow the size of the numbers.
     */
    public static final int level15 = 2131296567;
    public static final int level25 = 2131296568;
    public static final int level35 = 2131296569;
    public static final int level5 = 2131296570;
    public static final int level50 = 2131296571;
    /**
     * level_all follows level50 because the underscore (95) is above every digit (48 to 57). That
     * places the digit-suffixed names ahead of the underscore ones.
     */
    public static final int level_all = 2131296572;
    public static final int level_foreground = 2131296573;
    public static final int level_pb = 2131296574;
    public static final int light = 2131296575;
    public static final int line1 = 2131296576;
    /**
     * line3 directly follows line1 at 2131296577, because no line2 name exists in the table. The
     * values count names, not the numbers written in them.
     */
    public static final int line3 = 2131296577;
    public static final int listMode = 2131296578;
    public static final int listView = 2131296579;
    public static final int list_item = 2131296580;
    public static final int lottery_bg = 2131296581;
    public static final int lottery_phone_bg = 2131296582;
    public static final int lottery_task_content = 2131296583;
    public static final int lottery_task_name = 2131296584;
    public static final int lottery_view = 2131296585;
    /**
     * lotteryview follows lottery_view because v (118) is above the underscore (95). The two
     * fields differ only by that underscore but hold different values.
     */
    public static final int lotteryview = 2131296586;
    public static final int lucky_box_all = 2131296587;
    public static final int lucky_btn_all = 2131296588;
    public static final int lucky_remark_all = 2131296589;
    public static final int lucky_spin_pb_bg = 2131296590;
    public static final int lucky_spin_pb_fg = 2131296591;
    /**
     * lucky_vedio precedes lucky_vedio_all and lucky_vedio_double as their prefix, and all comes
     * before double by a (97) against d (100).
     */
    public static final int lucky_vedio = 2131296592;
    public static final int lucky_vedio_all = 2131296593;
    public static final int lucky_vedio_double = 2131296594;
    public static final int lucky_wheel = 2131296595;
    public static final int marqueeView = 2131296596;
    /**
     * The long run of names sharing this line's prefix spans 2131296597 to 2131296749, which is
     * 153 values. Adding or removing a name inside it moves every later id in the table.
     */
    public static final int mbridge_animation_click_view = 2131296597;
    public static final int mbridge_bottom_finger_bg = 2131296598;
    public static final int mbridge_bottom_icon_iv = 2131296599;
    public static final int mbridge_bottom_item_rl = 2131296600;
    public static final int mbridge_bottom_iv = 2131296601;
    public static final int mbridge_bottom_play_bg = 2131296602;
    public static final int mbridge_bottom_ration = 2131296603;
    public static final int mbridge_bottom_title_tv = 2131296604;
    public static final int mbridge_bt_container = 2131296605;
    public static final int mbridge_bt_container_root = 2131296606;
    public static final int mbridge_center_view = 2131296607;
    public static final int mbridge_choice_frl = 2131296608;
    public static final int mbridge_choice_one_countdown_tv = 2131296609;
    public static final int mbridge_cloud_view = 2131296610;
    public static final int mbridge_cta_layout = 2131296611;
    public static final int mbridge_ec_layout_center = 2131296612;
    public static final int mbridge_ec_layout_top = 2131296613;
    public static final int mbridge_full_animation_content = 2131296614;
    public static final int mbridge_full_animation_player = 2131296615;
    public static final int mbridge_full_iv_close = 2131296616;
    public static final int mbridge_full_pb_loading = 2131296617;
    public static final int mbridge_full_player_parent = 2131296618;
    public static final int mbridge_full_rl_close = 2131296619;
    public static final int mbridge_full_rl_playcontainer = 2131296620;
    public static final int mbridge_full_tv_display_content = 2131296621;
    public static final int mbridge_full_tv_display_description = 2131296622;
    public static final int mbridge_full_tv_display_icon = 2131296623;
    public static final int mbridge_full_tv_display_title = 2131296624;
    public static final int mbridge_full_tv_feeds_star = 2131296625;
    public static final int mbridge_full_tv_install = 2131296626;
    public static final int mbridge_interstitial_iv_close = 2131296627;
    public static final int mbridge_interstitial_pb = 2131296628;
    public static final int mbridge_interstitial_wv = 2131296629;
    public static final int mbridge_iv_adbanner = 2131296630;
    public static final int mbridge_iv_adbanner_bg = 2131296631;
    public static final int mbridge_iv_appicon = 2131296632;
    public static final int mbridge_iv_close = 2131296633;
    public static final int mbridge_iv_flag = 2131296634;
    public static final int mbridge_iv_icon = 2131296635;
    public static final int mbridge_iv_iconbg = 2131296636;
    public static final int mbridge_iv_link = 2131296637;
    public static final int mbridge_iv_logo = 2131296638;
    public static final int mbridge_iv_pause = 2131296639;
    public static final int mbridge_iv_play = 2131296640;
    public static final int mbridge_iv_playend_pic = 2131296641;
    public static final int mbridge_iv_sound = 2131296642;
    public static final int mbridge_iv_sound_animation = 2131296643;
    public static final int mbridge_iv_vastclose = 2131296644;
    public static final int mbridge_iv_vastok = 2131296645;
    public static final int mbridge_layout_bottomLayout = 2131296646;
    public static final int mbridge_ll_loading = 2131296647;
    public static final int mbridge_ll_playerview_container = 2131296648;
    public static final int mbridge_lv_desc_tv = 2131296649;
    public static final int mbridge_lv_icon_iv = 2131296650;
    public static final int mbridge_lv_item_rl = 2131296651;
    public static final int mbridge_lv_iv = 2131296652;
    public static final int mbridge_lv_iv_bg = 2131296653;
    public static final int mbridge_lv_iv_burl = 2131296654;
    /**
     * The bg name precedes burl because, after the shared b, the letters compare as g (103)
     * against u (117). cover then follows both because c is above b.
     */
    public static final int mbridge_lv_iv_cover = 2131296655;
    public static final int mbridge_lv_sv_starlevel = 2131296656;
    public static final int mbridge_lv_title_tv = 2131296657;
    public static final int mbridge_lv_tv_install = 2131296658;
    public static final int mbridge_more_offer_fl = 2131296659;
    public static final int mbridge_more_offer_ll_item = 2131296660;
    public static final int mbridge_my_big_img = 2131296661;
    public static final int mbridge_native_ec_controller = 2131296662;
    public static final int mbridge_native_ec_layout = 2131296663;
    public static final int mbridge_native_endcard_feed_btn = 2131296664;
    public static final int mbridge_native_order_camp_controller = 2131296665;
    public static final int mbridge_native_order_camp_feed_btn = 2131296666;
    public static final int mbridge_native_pb = 2131296667;
    public static final int mbridge_native_rl_root = 2131296668;
    public static final int mbridge_nativex_webview_layout = 2131296669;
    public static final int mbridge_nativex_webview_layout_webview = 2131296670;
    public static final int mbridge_order_view_h_lv = 2131296671;
    public static final int mbridge_order_view_iv_close = 2131296672;
    public static final int mbridge_order_view_lv = 2131296673;
    /**
     * The name ending in viewed_tv follows those ending in view_h_lv, view_iv_close and view_lv,
     * because after view the letters compare as e (101) against the underscore (95).
     */
    public static final int mbridge_order_viewed_tv = 2131296674;
    public static final int mbridge_playercommon_ll_loading = 2131296675;
    public static final int mbridge_playercommon_ll_sur_container = 2131296676;
    public static final int mbridge_playercommon_rl_root = 2131296677;
    public static final int mbridge_progress = 2131296678;
    public static final int mbridge_reward_bottom_widget = 2131296679;
    public static final int mbridge_reward_choice_one_like_iv = 2131296680;
    public static final int mbridge_reward_click_tv = 2131296681;
    public static final int mbridge_reward_cta_layout = 2131296682;
    public static final int mbridge_reward_desc_tv = 2131296683;
    public static final int mbridge_reward_end_card_item_iv = 2131296684;
    public static final int mbridge_reward_end_card_item_title_tv = 2131296685;
    public static final int mbridge_reward_end_card_like_tv = 2131296686;
    public static final int mbridge_reward_end_card_list_rlv = 2131296687;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131296688;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131296689;
    public static final int mbridge_reward_icon_riv = 2131296690;
    public static final int mbridge_reward_logo_iv = 2131296691;
    public static final int mbridge_reward_root_container = 2131296692;
    public static final int mbridge_reward_segment_progressbar = 2131296693;
    public static final int mbridge_reward_stars_mllv = 2131296694;
    public static final int mbridge_reward_title_tv = 2131296695;
    public static final int mbridge_rl_content = 2131296696;
    public static final int mbridge_rl_mediaview_root = 2131296697;
    public static final int mbridge_rl_playing_close = 2131296698;
    public static final int mbridge_sound_switch = 2131296699;
    public static final int mbridge_sv_starlevel = 2131296700;
    public static final int mbridge_tag_icon = 2131296701;
    public static final int mbridge_tag_title = 2131296702;
    public static final int mbridge_temp_container = 2131296703;
    public static final int mbridge_text_layout = 2131296704;
    public static final int mbridge_textureview = 2131296705;
    public static final int mbridge_title_layout = 2131296706;
    public static final int mbridge_top_control = 2131296707;
    public static final int mbridge_top_finger_bg = 2131296708;
    public static final int mbridge_top_icon_iv = 2131296709;
    public static final int mbridge_top_item_rl = 2131296710;
    public static final int mbridge_top_iv = 2131296711;
    public static final int mbridge_top_play_bg = 2131296712;
    public static final int mbridge_top_ration = 2131296713;
    public static final int mbridge_top_title_tv = 2131296714;
    public static final int mbridge_tv_appdesc = 2131296715;
    public static final int mbridge_tv_apptitle = 2131296716;
    public static final int mbridge_tv_count = 2131296717;
    public static final int mbridge_tv_cta = 2131296718;
    public static final int mbridge_tv_desc = 2131296719;
    public static final int mbridge_tv_install = 2131296720;
    public static final int mbridge_tv_number = 2131296721;
    public static final int mbridge_tv_number_layout = 2131296722;
    public static final int mbridge_tv_reward_status = 2131296723;
    public static final int mbridge_tv_title = 2131296724;
    public static final int mbridge_tv_vasttag = 2131296725;
    public static final int mbridge_tv_vasttitle = 2131296726;
    public static final int mbridge_vec_btn = 2131296727;
    public static final int mbridge_vec_iv_close = 2131296728;
    public static final int mbridge_vec_iv_icon = 2131296729;
    public static final int mbridge_vec_tv_desc = 2131296730;
    public static final int mbridge_vec_tv_title = 2131296731;
    public static final int mbridge_vfpv = 2131296732;
    public static final int mbridge_vfpv_fl = 2131296733;
    public static final int mbridge_video_common_alertview_cancel_button = 2131296734;
    public static final int mbridge_video_common_alertview_confirm_button = 2131296735;
    public static final int mbridge_video_common_alertview_contentview = 2131296736;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131296737;
    public static final int mbridge_video_common_alertview_line = 2131296738;
    public static final int mbridge_video_common_alertview_titleview = 2131296739;
    public static final int mbridge_video_progress_bar = 2131296740;
    public static final int mbridge_video_templete_container = 2131296741;
    public static final int mbridge_video_templete_progressbar = 2131296742;
    public static final int mbridge_video_templete_videoview = 2131296743;
    public static final int mbridge_video_templete_webview_parent = 2131296744;
    public static final int mbridge_videoview_bg = 2131296745;
    public static final int mbridge_view_cover = 2131296746;
    public static final int mbridge_viewgroup_ctaroot = 2131296747;
    public static final int mbridge_windwv_close = 2131296748;
    public static final int mbridge_windwv_content_rl = 2131296749;
    /**
     * media_actions follows the long prefixed run because me and mb split at e (101) against b
     * (98).
     */
    public static final int media_actions = 2131296750;
    public static final int media_controller_compat_view_tag = 2131296751;
    public static final int message = 2131296752;
    public static final int middle = 2131296753;
    public static final int mraid_video_view = 2131296754;
    public static final int mrec_ad_view_container = 2131296755;
    public static final int mrec_control_button = 2131296756;
    public static final int mrec_control_view = 2131296757;
    public static final int multiply = 2131296758;
    public static final int name_et = 2131296759;
    public static final int native_ad_content_linear_layout = 2131296760;
    public static final int native_ad_view_container = 2131296761;
    public static final int native_advertiser_text_view = 2131296762;
    public static final int native_body_text_view = 2131296763;
    public static final int native_control_button = 2131296764;
    public static final int native_control_view = 2131296765;
    public static final int native_cta_button = 2131296766;
    public static final int native_icon_and_text_layout = 2131296767;
    public static final int native_icon_image_view = 2131296768;
    public static final int native_icon_view = 2131296769;
    public static final int native_leader_icon_and_text_layout = 2131296770;
    public static final int native_media_content_view = 2131296771;
    public static final int native_title_text_view = 2131296772;
    public static final int nested_scrollview = 2131296773;
    public static final int network_content = 2131296774;
    public static final int network_ic = 2131296775;
    /**
     * never precedes no_network because their second letters compare as e (101) against o (111).
     * no_network then precedes none because the underscore (95) is below n (110).
     */
    public static final int never = 2131296776;
    public static final int no_network = 2131296777;
    public static final int none = 2131296778;
    public static final int normal = 2131296779;
    public static final int notification_background = 2131296780;
    public static final int notification_main_column = 2131296781;
    public static final int notification_main_column_container = 2131296782;
    /**
     * off precedes on because f (102) is below n (110), and on precedes one as its prefix. The
     * three values are 2131296783, 2131296784 and 2131296785.
     */
    public static final int off = 2131296783;
    public static final int on = 2131296784;
    public static final int one = 2131296785;
    public static final int options_view = 2131296786;
    public static final int outer_circle = 2131296787;
    /**
     * The p40_ names come before the package_ names because the digit 4 (52) is below a (97).
     */
    public static final int p40_btn = 2131296788;
    public static final int p40_ic = 2131296789;
    public static final int p40_pb = 2131296790;
    public static final int package_btn = 2131296791;
    public static final int package_ic = 2131296792;
    public static final int package_pb = 2131296793;
    public static final int packed = 2131296794;
    public static final int pangle_banner_root_view = 2131296795;
    public static final int parent = 2131296796;
    public static final int parentPanel = 2131296797;
    public static final int pb_all = 2131296798;
    public static final int pb_bg = 2131296799;
    public static final int pb_fg = 2131296800;
    public static final int percent = 2131296801;
    public static final int phone = 2131296802;
    public static final int phone_bg = 2131296803;
    public static final int phone_et = 2131296804;
    public static final int phone_title = 2131296805;
    /**
     * progressBar, progressBar1 and progress_circular appear in that order. The capital B (66) is
     * below the underscore (95), and the name ending in 1 follows its own prefix.
     */
    public static final int progressBar = 2131296806;
    public static final int progressBar1 = 2131296807;
    public static final int progress_circular = 2131296808;
    public static final int progress_horizontal = 2131296809;
    public static final int promise_bg = 2131296810;
    public static final int promise_left = 2131296811;
    public static final int promise_shopcar = 2131296812;
    public static final int promise_title = 2131296813;
    public static final int radio = 2131296814;
    /**
     * rate_confirm_start1 to rate_confirm_start5 take consecutive values, 2131296815 to
     * 2131296819. Within this run, index n maps to 2131296814 plus n.
     */
    public static final int rate_confirm_start1 = 2131296815;
    public static final int rate_confirm_start2 = 2131296816;
    public static final int rate_confirm_start3 = 2131296817;
    public static final int rate_confirm_start4 = 2131296818;
    public static final int rate_confirm_start5 = 2131296819;
    public static final int ratio_frame_layout = 2131296820;
    public static final int ratio_image_view = 2131296821;
    public static final int rcy_tv = 2131296822;
    public static final int receiver = 2131296823;
    public static final int receiver_bg = 2131296824;
    public static final int receiver_title = 2131296825;
    public static final int redeem_rcyview = 2131296826;
    public static final int refresh_network = 2131296827;
    public static final int remark = 2131296828;
    public static final int reward_all = 2131296829;
    public static final int reward_all_top_title = 2131296830;
    public static final int reward_color = 2131296831;
    public static final int reward_content = 2131296832;
    public static final int reward_light = 2131296833;
    public static final int reward_light_1 = 2131296834;
    public static final int reward_light_2 = 2131296835;
    public static final int reward_remark = 2131296836;
    public static final int reward_title = 2131296837;
    public static final int reward_title_p40 = 2131296838;
    public static final int reward_title_package = 2131296839;
    public static final int reward_type_icon = 2131296840;
    /**
     * The rewarded_ names follow every reward_ name because, after reward, the underscore (95)
     * sorts below e (101).
     */
    public static final int rewarded_control_button = 2131296841;
    public static final int rewarded_control_view = 2131296842;
    public static final int rewarded_interstitial_control_button = 2131296843;
    public static final int rewarded_interstitial_control_view = 2131296844;
    public static final int right = 2131296845;
    public static final int right_icon = 2131296846;
    public static final int right_side = 2131296847;
    public static final int right_to_left = 2131296848;
    public static final int scratch_arrive = 2131296849;
    public static final int scratch_bg = 2131296850;
    public static final int scratch_bottom = 2131296851;
    public static final int scratch_content = 2131296852;
    public static final int scratch_image_view = 2131296853;
    public static final int scratch_img = 2131296854;
    /**
     * scratch_img_1 to scratch_img_6 take 2131296855 to 2131296860, so index n maps to 2131296854
     * plus n. They come before scratch_img_bg because digits (48 to 57) are below letters.
     */
    public static final int scratch_img_1 = 2131296855;
    public static final int scratch_img_2 = 2131296856;
    public static final int scratch_img_3 = 2131296857;
    public static final int scratch_img_4 = 2131296858;
    public static final int scratch_img_5 = 2131296859;
    public static final int scratch_img_6 = 2131296860;
    public static final int scratch_img_bg = 2131296861;
    public static final int scratch_img_empty = 2131296862;
    public static final int scratch_img_iv = 2131296863;
    public static final int scratch_img_title = 2131296864;
    public static final int scratch_left = 2131296865;
    public static final int scratch_right = 2131296866;
    public static final int scratch_text = 2131296867;
    public static final int scratch_text_content = 2131296868;
    public static final int scratch_text_icon = 2131296869;
    public static final int scratch_text_view = 2131296870;
    public static final int scratch_top = 2131296871;
    public static final int scratch_top_title = 2131296872;
    /**
     * screen follows every scratch name because scre and scra split at e (101) against a (97).
     */
    public static final int screen = 2131296873;
    public static final int scrollIndicatorDown = 2131296874;
    public static final int scrollIndicatorUp = 2131296875;
    public static final int scrollView = 2131296876;
    public static final int search_badge = 2131296877;
    public static final int search_bar = 2131296878;
    public static final int search_button = 2131296879;
    public static final int search_close_btn = 2131296880;
    public static final int search_edit_frame = 2131296881;
    public static final int search_go_btn = 2131296882;
    public static final int search_mag_icon = 2131296883;
    public static final int search_plate = 2131296884;
    public static final int search_src_text = 2131296885;
    public static final int search_voice_btn = 2131296886;
    public static final int select_dialog_listview = 2131296887;
    public static final int shortcut = 2131296888;
    public static final int showCustom = 2131296889;
    public static final int showHome = 2131296890;
    public static final int showTitle = 2131296891;
    public static final int show_mrec_button = 2131296892;
    public static final int show_native_button = 2131296893;
    public static final int sign = 2131296894;
    /**
     * sign_1 to sign_7 hold 2131296895 to 2131296901, so index n maps to 2131296894 plus n.
     * sign_confirm_btn then follows, because c (99) is above every digit.
     */
    public static final int sign_1 = 2131296895;
    public static final int sign_2 = 2131296896;
    public static final int sign_3 = 2131296897;
    public static final int sign_4 = 2131296898;
    public static final int sign_5 = 2131296899;
    public static final int sign_6 = 2131296900;
    public static final int sign_7 = 2131296901;
    public static final int sign_confirm_btn = 2131296902;
    public static final int sign_content = 2131296903;
    public static final int sign_day = 2131296904;
    public static final int sign_ic = 2131296905;
    public static final int sign_reward_content = 2131296906;
    public static final int sign_reward_light_1 = 2131296907;
    public static final int sign_reward_light_2 = 2131296908;
    public static final int sign_reward_title = 2131296909;
    public static final int sign_reward_type_icon = 2131296910;
    public static final int sign_top_bg = 2131296911;
    public static final int sign_top_bg_all = 2131296912;
    public static final int slide_guide_text = 2131296913;
    public static final int slide_text = 2131296914;
    public static final int slot_1 = 2131296915;
    public static final int slot_2 = 2131296916;
    public static final int slot_3 = 2131296917;
    public static final int slot_btn = 2131296918;
    public static final int slot_btn_text = 2131296919;
    public static final int slot_empty = 2131296920;
    public static final int slot_machine = 2131296921;
    public static final int slot_rcyview = 2131296922;
    public static final int slot_top = 2131296923;
    public static final int sm_image = 2131296924;
    public static final int space1 = 2131296925;
    public static final int space2 = 2131296926;
    public static final int space_bottom = 2131296927;
    public static final int space_left = 2131296928;
    public static final int space_right = 2131296929;
    public static final int space_top = 2131296930;
    public static final int spacer = 2131296931;
    public static final int spherical_gl_surface_view = 2131296932;
    public static final int spin_bg = 2131296933;
    /**
     * spin_box0 to spin_box4 hold 2131296934 to 2131296938. Within this run, index n maps to
     * 2131296934 plus n.
     */
    public static final int spin_box0 = 2131296934;
    public static final int spin_box1 = 2131296935;
    public static final int spin_box2 = 2131296936;
    public static final int spin_box3 = 2131296937;
    public static final int spin_box4 = 2131296938;
    public static final int spin_selector = 2131296939;
    public static final int spin_time = 2131296940;
    /**
     * spin_times is followed by spin_times10, spin_times15, spin_times20 and then spin_times5,
     * because the suffixes compare as text: 1 then 2 then 5. The five values 2131296941 to
     * 2131296945 do not follow the size of those numbers.
     */
    public static final int spin_times = 2131296941;
    public static final int spin_times10 = 2131296942;
    public static final int spin_times15 = 2131296943;
    public static final int spin_times20 = 2131296944;
    public static final int spin_times5 = 2131296945;
    public static final int split_action_bar = 2131296946;
    public static final int spread = 2131296947;
    public static final int spread_inside = 2131296948;
    public static final int src_atop = 2131296949;
    public static final int src_in = 2131296950;
    public static final int src_over = 2131296951;
    public static final int standard = 2131296952;
    public static final int start = 2131296953;
    public static final int start_all = 2131296954;
    public static final int start_content = 2131296955;
    public static final int start_title = 2131296956;
    public static final int status_bar_latest_event_content = 2131296957;
    public static final int status_textview = 2131296958;
    public static final int sub_title = 2131296959;
    public static final int submenuarrow = 2131296960;
    public static final int submit_area = 2131296961;
    public static final int surface_view = 2131296962;
    public static final int tabMode = 2131296963;
    public static final int tabtitle = 2131296964;
    /**
     * The eight tag_ names run from 2131296965 to 2131296972. Their values are distinct from every
     * view id in the table, so using one as a key never coincides with another entry.
     */
    public static final int tag_accessibility_actions = 2131296965;
    public static final int tag_accessibility_clickable_spans = 2131296966;
    public static final int tag_accessibility_heading = 2131296967;
    public static final int tag_accessibility_pane_title = 2131296968;
    public static final int tag_screen_reader_focusable = 2131296969;
    public static final int tag_transition_group = 2131296970;
    public static final int tag_unhandled_key_event_manager = 2131296971;
    public static final int tag_unhandled_key_listeners = 2131296972;
    public static final int task_bg = 2131296973;
    public static final int task_btn = 2131296974;
    public static final int task_content = 2131296975;
    public static final int task_content_all = 2131296976;
    public static final int task_icon = 2131296977;
    public static final int task_item_bg = 2131296978;
    public static final int task_pb = 2131296979;
    public static final int task_rcyview = 2131296980;
    public static final int task_title = 2131296981;
    public static final int test = 2131296982;
    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle, textView, text_space_center and
     * texture_view fall in that order. The character after text compares as nothing, 2 (50), S
     * (83), S again, V (86), the underscore (95) and u (117).
     */
    public static final int text = 2131296983;
    public static final int text2 = 2131296984;
    public static final int textSpacerNoButtons = 2131296985;
    public static final int textSpacerNoTitle = 2131296986;
    public static final int textView = 2131296987;
    public static final int text_space_center = 2131296988;
    public static final int texture_view = 2131296989;
    public static final int time = 2131296990;
    public static final int title = 2131296991;
    public static final int titleDividerNoCustom = 2131296992;
    /**
     * titleDividerNoCustom precedes title_later because the capital D (68) is below the underscore
     * (95). title_later, title_pre and title_template then follow l, p, t.
     */
    public static final int title_later = 2131296993;
    public static final int title_pre = 2131296994;
    public static final int title_template = 2131296995;
    public static final int toast_content = 2131296996;
    public static final int top = 2131296997;
    public static final int topPanel = 2131296998;
    public static final int top_coin_bg = 2131296999;
    public static final int top_coin_cons = 2131297000;
    public static final int top_coin_ic = 2131297001;
    public static final int top_coin_tx = 2131297002;
    public static final int top_money_bg = 2131297003;
    public static final int top_money_cons = 2131297004;
    public static final int top_money_ic = 2131297005;
    public static final int top_money_tx = 2131297006;
    /**
     * top_title precedes top_to_bottom because ti and to split at i (105) against o (111).
     */
    public static final int top_title = 2131297007;
    public static final int top_to_bottom = 2131297008;
    /**
     * The tt_ names form the longest run in the table, 258 values, from 2131297009 to 2131297266.
     */
    public static final int tt_ad_closed_page_logo = 2131297009;
    public static final int tt_ad_closed_text = 2131297010;
    public static final int tt_ad_container = 2131297011;
    public static final int tt_ad_endcard_logo = 2131297012;
    public static final int tt_ad_loading_logo = 2131297013;
    public static final int tt_ad_logo = 2131297014;
    public static final int tt_ad_logo_layout = 2131297015;
    public static final int tt_ad_report_app_package_name = 2131297016;
    public static final int tt_ad_report_app_version = 2131297017;
    public static final int tt_ad_report_close_button = 2131297018;
    public static final int tt_ad_report_copy_button = 2131297019;
    public static final int tt_ad_report_creative_info = 2131297020;
    public static final int tt_ad_report_device = 2131297021;
    public static final int tt_ad_report_os = 2131297022;
    public static final int tt_ad_report_sdk_version = 2131297023;
    public static final int tt_ad_website = 2131297024;
    public static final int tt_app_icon = 2131297025;
    public static final int tt_app_name = 2131297026;
    public static final int tt_back_container = 2131297027;
    public static final int tt_back_container_des = 2131297028;
    public static final int tt_back_container_download = 2131297029;
    public static final int tt_back_container_icon = 2131297030;
    public static final int tt_back_container_title = 2131297031;
    public static final int tt_backup_draw_bg = 2131297032;
    public static final int tt_backup_logoLayout = 2131297033;
    public static final int tt_battery_time_layout = 2131297034;
    public static final int tt_bottom_bar = 2131297035;
    public static final int tt_bottom_bar_back = 2131297036;
    public static final int tt_bottom_bar_forward = 2131297037;
    public static final int tt_bottom_bar_go_to_browser = 2131297038;
    public static final int tt_bottom_bar_refresh = 2131297039;
    public static final int tt_browser_download_btn = 2131297040;
    public static final int tt_browser_download_btn_stub = 2131297041;
    public static final int tt_browser_new_bottom_bar_view_stub = 2131297042;
    public static final int tt_browser_new_title_bar_view_stub = 2131297043;
    public static final int tt_browser_progress = 2131297044;
    public static final int tt_browser_titlebar_dark_view_stub = 2131297045;
    public static final int tt_browser_titlebar_view_stub = 2131297046;
    public static final int tt_browser_webview = 2131297047;
    public static final int tt_browser_webview_loading = 2131297048;
    public static final int tt_browser_webview_page_loading = 2131297049;
    public static final int tt_browser_webview_top = 2131297050;
    /**
     * tt_bu_close follows tt_browser_webview_top because br and bu split at r (114) against u
     * (117).
     */
    public static final int tt_bu_close = 2131297051;
    public static final int tt_bu_desc = 2131297052;
    public static final int tt_bu_download = 2131297053;
    public static final int tt_bu_icon = 2131297054;
    public static final int tt_bu_img = 2131297055;
    public static final int tt_bu_name = 2131297056;
    public static final int tt_bu_score = 2131297057;
    public static final int tt_bu_score_bar = 2131297058;
    public static final int tt_bu_title = 2131297059;
    public static final int tt_bu_total_title = 2131297060;
    public static final int tt_bu_video_container = 2131297061;
    public static final int tt_click_lower_non_content_layout = 2131297062;
    public static final int tt_click_upper_non_content_layout = 2131297063;
    public static final int tt_column_line = 2131297064;
    public static final int tt_comment_backup = 2131297065;
    public static final int tt_comment_vertical = 2131297066;
    public static final int tt_dislike_header_back = 2131297067;
    public static final int tt_dislike_header_tv = 2131297068;
    public static final int tt_dislike_line1 = 2131297069;
    public static final int tt_dislike_title_content = 2131297070;
    public static final int tt_filer_words_lv = 2131297071;
    public static final int tt_filer_words_lv_second = 2131297072;
    public static final int tt_full_ad_app_name = 2131297073;
    public static final int tt_full_ad_appname = 2131297074;
    public static final int tt_full_ad_desc = 2131297075;
    public static final int tt_full_ad_download = 2131297076;
    public static final int tt_full_ad_icon = 2131297077;
    public static final int tt_full_comment = 2131297078;
    public static final int tt_full_desc = 2131297079;
    public static final int tt_full_image_full_bar = 2131297080;
    public static final int tt_full_image_reward_bar = 2131297081;
    public static final int tt_full_img = 2131297082;
    public static final int tt_full_rb_score = 2131297083;
    public static final int tt_full_reward_video_landing_loading = 2131297084;
    public static final int tt_full_reward_video_loading = 2131297085;
    public static final int tt_full_reward_video_loading_container = 2131297086;
    public static final int tt_full_root = 2131297087;
    public static final int tt_group_image1 = 2131297088;
    public static final int tt_group_image2 = 2131297089;
    public static final int tt_group_image3 = 2131297090;
    public static final int tt_hand_container = 2131297091;
    public static final int tt_id_click_area_type = 2131297092;
    public static final int tt_id_click_begin = 2131297093;
    public static final int tt_id_click_end = 2131297094;
    public static final int tt_id_click_tag = 2131297095;
    public static final int tt_id_direction = 2131297096;
    public static final int tt_id_is_video_picture = 2131297097;
    public static final int tt_id_open_landing_page = 2131297098;
    public static final int tt_id_ripple_bg = 2131297099;
    public static final int tt_id_root_web_view = 2131297100;
    public static final int tt_id_shine_width = 2131297101;
    public static final int tt_id_width = 2131297102;
    public static final int tt_image = 2131297103;
    public static final int tt_image_full_bar = 2131297104;
    public static final int tt_image_layout = 2131297105;
    public static final int tt_image_reward = 2131297106;
    public static final int tt_image_reward_container = 2131297107;
    public static final int tt_info_layout = 2131297108;
    public static final int tt_insert_ad_img = 2131297109;
    public static final int tt_insert_ad_logo = 2131297110;
    public static final int tt_insert_ad_text = 2131297111;
    public static final int tt_insert_dislike_icon_img = 2131297112;
    public static final int tt_insert_express_ad_fl = 2131297113;
    public static final int tt_interact_splash_click_bar_text = 2131297114;
    public static final int tt_interact_splash_progress_img = 2131297115;
    public static final int tt_interact_splash_top_img = 2131297116;
    public static final int tt_interact_splash_top_text = 2131297117;
    public static final int tt_interact_splash_wriggle_layout = 2131297118;
    public static final int tt_item_arrow = 2131297119;
    public static final int tt_item_tv = 2131297120;
    public static final int tt_layout_image_group = 2131297121;
    public static final int tt_loading_appname = 2131297122;
    public static final int tt_loading_container = 2131297123;
    public static final int tt_loading_icon = 2131297124;
    public static final int tt_loading_progress_number = 2131297125;
    public static final int tt_loading_progressbar = 2131297126;
    public static final int tt_loading_progressbar_background = 2131297127;
    public static final int tt_loading_tip = 2131297128;
    public static final int tt_lp_new_style_container = 2131297129;
    public static final int tt_main_image = 2131297130;
    public static final int tt_message = 2131297131;
    public static final int tt_native_video_container = 2131297132;
    public static final int tt_native_video_frame = 2131297133;
    public static final int tt_native_video_img_cover = 2131297134;
    /**
     * The viewStub name follows tt_native_video_img_cover as a longer form of it. The two values
     * are one apart, so a wrong pick is not caught by the compiler.
     */
    public static final int tt_native_video_img_cover_viewStub = 2131297135;
    public static final int tt_native_video_img_id = 2131297136;
    public static final int tt_native_video_layout = 2131297137;
    public static final int tt_native_video_play = 2131297138;
    public static final int tt_native_video_titlebar = 2131297139;
    public static final int tt_negtive = 2131297140;
    public static final int tt_open_ad_back_image = 2131297141;
    public static final int tt_open_ad_click_button = 2131297142;
    public static final int tt_open_ad_container = 2131297143;
    public static final int tt_open_ad_image = 2131297144;
    public static final int tt_open_ad_video_container = 2131297145;
    public static final int tt_pangle_ad_btn = 2131297146;
    public static final int tt_pangle_ad_close_layout = 2131297147;
    public static final int tt_pangle_ad_content = 2131297148;
    public static final int tt_pangle_ad_content_layout = 2131297149;
    public static final int tt_pangle_ad_icon = 2131297150;
    public static final int tt_pangle_ad_icon_adapter = 2131297151;
    public static final int tt_pangle_ad_image_layout = 2131297152;
    public static final int tt_pangle_ad_logo = 2131297153;
    public static final int tt_pangle_ad_main_img = 2131297154;
    public static final int tt_pangle_ad_root = 2131297155;
    public static final int tt_pangle_ad_score = 2131297156;
    public static final int tt_pangle_ad_score_num = 2131297157;
    public static final int tt_pangle_ad_title = 2131297158;
    public static final int tt_playable_ad_close = 2131297159;
    public static final int tt_playable_ad_close_layout = 2131297160;
    public static final int tt_playable_ad_dislike = 2131297161;
    public static final int tt_playable_ad_mute = 2131297162;
    public static final int tt_playable_loading = 2131297163;
    public static final int tt_playable_pb_view = 2131297164;
    public static final int tt_playable_play = 2131297165;
    public static final int tt_playable_progress_tip = 2131297166;
    public static final int tt_positive = 2131297167;
    public static final int tt_privacy_accept_btn = 2131297168;
    public static final int tt_privacy_back = 2131297169;
    public static final int tt_privacy_back_layout = 2131297170;
    public static final int tt_privacy_introduce_msg = 2131297171;
    public static final int tt_privacy_reject_btn = 2131297172;
    public static final int tt_privacy_webview = 2131297173;
    public static final int tt_ratio_image_view = 2131297174;
    public static final int tt_rb_score = 2131297175;
    public static final int tt_rb_score_backup = 2131297176;
    public static final int tt_reward_ad_appname = 2131297177;
    public static final int tt_reward_ad_appname_backup = 2131297178;
    public static final int tt_reward_ad_description = 2131297179;
    public static final int tt_reward_ad_download = 2131297180;
    public static final int tt_reward_ad_download_backup = 2131297181;
    public static final int tt_reward_ad_download_layout = 2131297182;
    public static final int tt_reward_ad_icon = 2131297183;
    public static final int tt_reward_ad_icon_backup = 2131297184;
    public static final int tt_reward_browser_webview = 2131297185;
    public static final int tt_reward_browser_webview_loading = 2131297186;
    public static final int tt_reward_full_endcard_backup = 2131297187;
    public static final int tt_reward_full_endcard_backup_container = 2131297188;
    public static final int tt_reward_full_endcard_vast = 2131297189;
    public static final int tt_reward_full_endcard_vast_image = 2131297190;
    public static final int tt_reward_full_endcard_vast_web = 2131297191;
    public static final int tt_reward_loading_container = 2131297192;
    public static final int tt_reward_playable_loading = 2131297193;
    public static final int tt_reward_root = 2131297194;
    public static final int tt_rl_download = 2131297195;
    public static final int tt_root_view = 2131297196;
    public static final int tt_splash_rock_img = 2131297197;
    public static final int tt_splash_rock_text = 2131297198;
    public static final int tt_splash_rock_top_text = 2131297199;
    public static final int tt_splash_slide_up_bg = 2131297200;
    public static final int tt_splash_slide_up_circle = 2131297201;
    public static final int tt_splash_slide_up_finger = 2131297202;
    public static final int tt_splash_slide_up_guide_bar = 2131297203;
    public static final int tt_title = 2131297204;
    public static final int tt_title_bar = 2131297205;
    public static final int tt_title_bar_browser_progress = 2131297206;
    public static final int tt_title_bar_close = 2131297207;
    public static final int tt_title_bar_feedback = 2131297208;
    public static final int tt_title_bar_title = 2131297209;
    public static final int tt_titlebar_back = 2131297210;
    public static final int tt_titlebar_browser_progress = 2131297211;
    public static final int tt_titlebar_close = 2131297212;
    public static final int tt_titlebar_debug_info = 2131297213;
    public static final int tt_titlebar_go_to_webview = 2131297214;
    public static final int tt_titlebar_title = 2131297215;
    public static final int tt_top_back = 2131297216;
    public static final int tt_top_countdown = 2131297217;
    public static final int tt_top_dislike = 2131297218;
    public static final int tt_top_layout_proxy = 2131297219;
    public static final int tt_top_mute = 2131297220;
    public static final int tt_top_skip = 2131297221;
    public static final int tt_up_slide = 2131297222;
    public static final int tt_up_slide_image = 2131297223;
    public static final int tt_user_info = 2131297224;
    public static final int tt_video_ad_bottom_layout = 2131297225;
    public static final int tt_video_ad_button = 2131297226;
    public static final int tt_video_ad_button_draw = 2131297227;
    public static final int tt_video_ad_close = 2131297228;
    public static final int tt_video_ad_close_layout = 2131297229;
    public static final int tt_video_ad_cover = 2131297230;
    public static final int tt_video_ad_cover_center_layout = 2131297231;
    public static final int tt_video_ad_cover_center_layout_draw = 2131297232;
    public static final int tt_video_ad_covers = 2131297233;
    public static final int tt_video_ad_finish_cover_image = 2131297234;
    public static final int tt_video_ad_full_screen = 2131297235;
    public static final int tt_video_ad_logo_image = 2131297236;
    public static final int tt_video_ad_name = 2131297237;
    public static final int tt_video_ad_replay = 2131297238;
    public static final int tt_video_back = 2131297239;
    public static final int tt_video_btn_ad_image_tv = 2131297240;
    public static final int tt_video_close = 2131297241;
    public static final int tt_video_container_back = 2131297242;
    public static final int tt_video_container_root = 2131297243;
    public static final int tt_video_current_time = 2131297244;
    public static final int tt_video_draw_layout_viewStub = 2131297245;
    public static final int tt_video_fullscreen_back = 2131297246;
    public static final int tt_video_loading_cover_image = 2131297247;
    public static final int tt_video_loading_progress = 2131297248;
    public static final int tt_video_loading_retry = 2131297249;
    public static final int tt_video_loading_retry_layout = 2131297250;
    public static final int tt_video_play = 2131297251;
    public static final int tt_video_retry = 2131297252;
    public static final int tt_video_retry_des = 2131297253;
    public static final int tt_video_reward_bar = 2131297254;
    public static final int tt_video_reward_container = 2131297255;
    public static final int tt_video_seekbar = 2131297256;
    public static final int tt_video_time_left_time = 2131297257;
    public static final int tt_video_time_play = 2131297258;
    public static final int tt_video_title = 2131297259;
    public static final int tt_video_top_layout = 2131297260;
    public static final int tt_video_top_title = 2131297261;
    public static final int tt_video_traffic_continue_play_btn = 2131297262;
    public static final int tt_video_traffic_continue_play_tv = 2131297263;
    public static final int tt_video_traffic_tip_layout = 2131297264;
    public static final int tt_video_traffic_tip_layout_viewStub = 2131297265;
    public static final int tt_video_traffic_tip_tv = 2131297266;
    /**
     * tv follows the whole tt_ run because their second letters compare as v (118) against t
     * (116). tv_content follows tv as its prefix.
     */
    public static final int tv = 2131297267;
    public static final int tv_content = 2131297268;
    /**
     * unchecked precedes uniform because their third letters compare as c (99) against i (105).
     */
    public static final int unchecked = 2131297269;
    public static final int uniform = 2131297270;
    public static final int unity_player_container = 2131297271;
    public static final int up = 2131297272;
    /**
     * useLogo follows up because their second letters compare as s (115) against p (112).
     */
    public static final int useLogo = 2131297273;
    public static final int video_decoder_gl_surface_view = 2131297274;
    public static final int view = 2131297275;
    /**
     * wave1 to wave5 hold 2131297276 to 2131297280, so index n maps to 2131297275 plus n.
     * wave_container follows because the underscore (95) is above every digit.
     */
    public static final int wave1 = 2131297276;
    public static final int wave2 = 2131297277;
    public static final int wave3 = 2131297278;
    public static final int wave4 = 2131297279;
    public static final int wave5 = 2131297280;
    public static final int wave_container = 2131297281;
    /**
     * wheelSurfView precedes when_playing because whe then splits at e (101) against n (110).
     */
    public static final int wheelSurfView = 2131297282;
    public static final int when_playing = 2131297283;
    public static final int wide = 2131297284;
    public static final int win = 2131297285;
    public static final int win_num = 2131297286;
    public static final int win_type = 2131297287;
    /**
     * withText follows win_type because their third letters compare as t (116) against n (110).
     * win, win_num and win_type come before it, with the bare win as their prefix.
     */
    public static final int withText = 2131297288;
    public static final int wrap = 2131297289;
    public static final int wrap_content = 2131297290;
    /**
     * zoom holds the top value, 2131297291, exactly 1035 above ALT. With one value per line, that
     * gives 1036 entries with no gap.
     */
    public static final int zoom = 2131297291;

    /**
     * A private constructor means no code outside the class can create an instance. Combined with
     * final, the type can be used only through its static fields.
     */
    private R$id() {
    }
}
