package com.qualenix.app;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_in_bottom = 2130772047;
        public static int slide_in_left = 2130772048;
        public static int slide_in_right = 2130772049;
        public static int slide_in_top = 2130772050;
        public static int slide_out_bottom = 2130772052;
        public static int slide_out_left = 2130772053;
        public static int slide_out_right = 2130772054;
        public static int slide_out_top = 2130772055;

        private anim() {
        }
    }

    public static final class array {
        public static int account_useful_links_names = 2130903040;
        public static int account_useful_links_urls = 2130903041;
        public static int country_codes = 2130903042;
        public static int onboarding_descriptions = 2130903043;
        public static int onboarding_titles = 2130903044;
        public static int provinces = 2130903045;

        private array() {
        }
    }

    public static final class attr {
        public static int hint = 2130969133;
        public static int label = 2130969207;
        public static int placeholder = 2130969491;

        private attr() {
        }
    }

    public static final class bool {
        public static int automatic_opt_in = 2131034114;
        public static int calendar_view = 2131034115;
        public static int change_password_enabled = 2131034116;
        public static int email_subscription = 2131034117;
        public static int fng_login_error = 2131034118;
        public static int google_places_images = 2131034119;
        public static int loyalty_program_subscription = 2131034121;
        public static int native_home_view = 2131034123;
        public static int phone_field_enabled = 2131034124;
        public static int printed_mail_subscription = 2131034125;
        public static int push_notifications_enabled = 2131034126;
        public static int referral_code = 2131034127;
        public static int validate_user = 2131034128;
        public static int webshop_email_parameter = 2131034129;

        private bool() {
        }
    }

    public static final class color {
        public static int account_useful_links_color = 2131099815;
        public static int black = 2131099822;
        public static int blue = 2131099823;
        public static int bottom_navigation_background_color = 2131099824;
        public static int bottom_navigation_icon_tint = 2131099825;
        public static int bottom_navigation_selected_icon_tint = 2131099826;
        public static int btn_big_action_background = 2131099833;
        public static int btn_link_bg_color = 2131099834;
        public static int btn_link_text_color = 2131099835;
        public static int contents_text = 2131099853;
        public static int encode_view = 2131099896;
        public static int hint = 2131100192;
        public static int ic_launcher_background = 2131100193;
        public static int md_theme_light_background = 2131100659;
        public static int md_theme_light_onBackground = 2131100660;
        public static int md_theme_light_onPrimary = 2131100661;
        public static int md_theme_light_onPrimaryContainer = 2131100662;
        public static int md_theme_light_onSecondary = 2131100663;
        public static int md_theme_light_onSecondaryContainer = 2131100664;
        public static int md_theme_light_onSurface = 2131100665;
        public static int md_theme_light_onSurfaceVariant = 2131100666;
        public static int md_theme_light_onTertiary = 2131100667;
        public static int md_theme_light_onTertiaryContainer = 2131100668;
        public static int md_theme_light_primary = 2131100669;
        public static int md_theme_light_primaryContainer = 2131100670;
        public static int md_theme_light_secondary = 2131100671;
        public static int md_theme_light_secondaryContainer = 2131100672;
        public static int md_theme_light_surface = 2131100673;
        public static int md_theme_light_surfaceVariant = 2131100674;
        public static int md_theme_light_tertiary = 2131100675;
        public static int md_theme_light_tertiaryContainer = 2131100676;
        public static int primaryColor = 2131100752;
        public static int primaryDarkColor = 2131100753;
        public static int primaryLightColor = 2131100754;
        public static int primaryTextColor = 2131100755;
        public static int result_minor_text = 2131101107;
        public static int result_points = 2131101108;
        public static int result_text = 2131101109;
        public static int result_view = 2131101110;
        public static int rewards_not_logged_bg_color = 2131101111;
        public static int status_text = 2131101118;
        public static int store_closed_sign_color = 2131101119;
        public static int store_open_sign_color = 2131101120;
        public static int tabColor = 2131101127;
        public static int tab_colors = 2131101128;
        public static int textGray = 2131101129;
        public static int textInput_border_color = 2131101130;
        public static int textInput_hint_text_color = 2131101131;
        public static int text_color_light = 2131101132;
        public static int text_color_primary = 2131101133;
        public static int tool_bar_background = 2131101134;
        public static int tool_bar_text_color = 2131101135;
        public static int transparent = 2131101138;
        public static int viewfinder_laser = 2131101205;
        public static int viewfinder_mask = 2131101206;
        public static int white = 2131101207;
        public static int white_percentage_75 = 2131101208;
        public static int windowBackground = 2131101209;

        private color() {
        }
    }

    public static final class dimen {
        public static int defaultRadius = 2131165287;
        public static int login_logo_top = 2131165363;
        public static int material_input_text_to_prefix_suffix_padding = 2131165688;
        public static int standard_padding = 2131165920;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_back_24 = 2131230842;
        public static int bg_bees = 2131230847;
        public static int bg_grapes = 2131230848;
        public static int bg_home = 2131230849;
        public static int bg_rewards = 2131230850;
        public static int calendar = 2131230859;
        public static int clock = 2131230860;
        public static int clock_icon = 2131230861;
        public static int gradient = 2131230899;
        public static int ic_calendar_star = 2131230901;
        public static int ic_close_24dp = 2131230904;
        public static int ic_home = 2131230905;
        public static int ic_home_store = 2131230906;
        public static int ic_home_tab = 2131230907;
        public static int ic_info = 2131230908;
        public static int ic_left_arrow = 2131230910;
        public static int ic_map_home_store = 2131230914;
        public static int ic_map_pin = 2131230915;
        public static int ic_map_store = 2131230916;
        public static int ic_notification = 2131230921;
        public static int ic_phone_black_24dp = 2131230922;
        public static int ic_profile = 2131230923;
        public static int ic_profile_tab = 2131230924;
        public static int ic_profile_white = 2131230925;
        public static int ic_rewards = 2131230926;
        public static int ic_right_arrow = 2131230927;
        public static int ic_search_24dp = 2131230928;
        public static int ic_shop = 2131230930;
        public static int ic_shop_tab = 2131230931;
        public static int ic_star = 2131230932;
        public static int ic_store_home = 2131230933;
        public static int ic_store_tab = 2131230934;
        public static int ic_store_tab_vector = 2131230935;
        public static int ic_stores = 2131230936;
        public static int ic_stores_tab = 2131230937;
        public static int ic_web_black_24dp = 2131230938;
        public static int logo_rewards = 2131230939;
        public static int logo_small = 2131230940;
        public static int nav_item_color_state = 2131231001;
        public static int phone_icon = 2131231015;
        public static int scrim_bottom = 2131231024;
        public static int spazza_logo_big = 2131231029;
        public static int std_button = 2131231032;
        public static int surfer_bg = 2131231033;
        public static int tab_selected = 2131231034;
        public static int tab_selector = 2131231035;
        public static int tab_unselected = 2131231036;
        public static int watermelon_bg = 2131231040;
        public static int white_button = 2131231041;
        public static int ww_logo_top_bar = 2131231044;

        private drawable() {
        }
    }

    public static final class font {
        public static int fonts = 2131296256;
        public static int nunito_bold = 2131296257;
        public static int nunito_light = 2131296258;
        public static int nunito_medium = 2131296259;
        public static int nunito_regular = 2131296260;
        public static int nunito_semibold = 2131296261;

        private font() {
        }
    }

    public static final class id {
        public static int PDFViewerFragment = 2131361799;
        public static int aboutYouFragment = 2131361807;
        public static int account = 2131361843;
        public static int accountFragment = 2131361844;
        public static int accountTiersCardView = 2131361845;
        public static int action_aboutYouFragment_to_addressFragment = 2131361850;
        public static int action_accountFragment_to_changePasswordFragment = 2131361851;
        public static int action_accountFragment_to_editAccountFragment = 2131361852;
        public static int action_accountFragment_to_receiptListFragment = 2131361853;
        public static int action_accountFragment_to_webviewFragment = 2131361854;
        public static int action_addressFragment_to_mainFragment = 2131361855;
        public static int action_createAccountFragment_to_aboutYouFragment = 2131361865;
        public static int action_home_to_webview = 2131361867;
        public static int action_loginCardFragment_to_loginCardUpdateProfileFragment = 2131361869;
        public static int action_loginFragment_to_createAccountContainer = 2131361870;
        public static int action_loginFragment_to_loginCardFragment = 2131361871;
        public static int action_mainFragment_to_createAccountFragment = 2131361872;
        public static int action_mainFragment_to_loginFragment = 2131361873;
        public static int action_mainFragment_to_onboardFragment = 2131361874;
        public static int action_mainFragment_to_validateUserFragment = 2131361875;
        public static int action_onboardFragment_to_createAccountContainerFragment = 2131361881;
        public static int action_onboardFragment_to_loginFragment = 2131361882;
        public static int action_receiptListFragment_to_webviewFragment = 2131361883;
        public static int action_rewardsFragment_to_webviewFragment = 2131361884;
        public static int action_storesFragment_to_storeDetailsFragment = 2131361885;
        public static int action_validateUserFragment_to_createAccountFragment = 2131361887;
        public static int action_webviewFragment_to_PDFViewerFragment = 2131361888;
        public static int addressFragment = 2131361892;
        public static int addressTwoTextInput = 2131361893;
        public static int address_info = 2131361894;
        public static int appBarLayout = 2131361908;
        public static int app_bar = 2131361909;
        public static int backButton = 2131361919;
        public static int barcode = 2131361920;
        public static int barcode_container = 2131361921;
        public static int basic_info = 2131361924;
        public static int birthdayTextInput = 2131361929;
        public static int bottom_navigation = 2131361932;
        public static int btn_learn_more = 2131361937;
        public static int btn_login = 2131361938;
        public static int btn_opt_in = 2131361939;
        public static int btn_skip = 2131361940;
        public static int btn_upgrade = 2131361941;
        public static int buildTextView = 2131361942;
        public static int calendar = 2131361945;
        public static int calendarFragment = 2131361946;
        public static int card = 2131361950;
        public static int cardNumberTextInput = 2131361951;
        public static int cardView = 2131361952;
        public static int cardview_account_user = 2131361953;
        public static int changePasswordFragment = 2131361964;
        public static int change_password_btn = 2131361965;
        public static int cityTextInput = 2131361970;
        public static int city_EditText = 2131361971;
        public static int claimButton = 2131361972;
        public static int container_home_store = 2131361985;
        public static int container_hours = 2131361986;
        public static int container_phone = 2131361987;
        public static int container_website = 2131361988;
        public static int country_EditText = 2131361997;
        public static int createAccountButton = 2131361999;
        public static int createAccountContainer = 2131362000;
        public static int createAccountFragment = 2131362001;
        public static int createAccountTopBar = 2131362002;
        public static int createAccount_email_textInput = 2131362003;
        public static int createAccount_firstName_textInput = 2131362004;
        public static int createAccount_lastName_textInput = 2131362005;
        public static int createAccount_password_textInput = 2131362006;
        public static int createAccount_password_textInputLayout = 2131362007;
        public static int createAccount_privacy_description = 2131362008;
        public static int create_account_btn = 2131362009;
        public static int current_tier = 2131362011;
        public static int date_tv = 2131362017;
        public static int description = 2131362025;
        public static int dots_indicator = 2131362041;
        public static int duration = 2131362052;
        public static int editAccountFragment = 2131362057;
        public static int edit_user_phone_container = 2131362059;
        public static int emailSubscriptionCardView = 2131362061;
        public static int emailTextInput = 2131362062;
        public static int emailTextView = 2131362063;
        public static int email_tv = 2131362064;
        public static int emptyCTAButton = 2131362066;
        public static int emptyDescription = 2131362067;
        public static int emptyTitle = 2131362068;
        public static int emptyView = 2131362069;
        public static int et_password = 2131362075;
        public static int et_verify_password = 2131362076;
        public static int expiryDate = 2131362080;
        public static int extension_EditText = 2131362081;
        public static int extra_info = 2131362082;
        public static int faqCardView = 2131362086;
        public static int firstNameTextInput = 2131362091;
        public static int forgotPasswordButton = 2131362101;
        public static int fragment_webview = 2131362104;
        public static int fullNameTextInput = 2131362106;
        public static int genderTextInput = 2131362108;
        public static int guideline = 2131362118;
        public static int hintContainer = 2131362121;
        public static int hintTextView = 2131362122;
        public static int history_detail = 2131362123;
        public static int history_title = 2131362124;
        public static int home = 2131362125;
        public static int homeFragment = 2131362127;
        public static int homeRecyclerView = 2131362128;
        public static int hours_recyclerview = 2131362132;
        public static int houseNumber_EditText = 2131362133;
        public static int image = 2131362141;
        public static int imageView = 2131362142;
        public static int imageView2 = 2131362143;
        public static int imageView3 = 2131362144;
        public static int imageView_home_link = 2131362145;
        public static int imageView_rewards_background = 2131362146;
        public static int imageView_store = 2131362147;
        public static int imageView_store_contact = 2131362148;
        public static int imageView_store_hours_time = 2131362149;
        public static int inputFieldContainer = 2131362154;
        public static int lastNameTextInput = 2131362162;
        public static int layoutSwipe = 2131362164;
        public static int layout_email_subscription = 2131362165;
        public static int layout_loyalty_program_subscription = 2131362166;
        public static int layout_printed_mail_subscription = 2131362167;
        public static int layout_rewards_not_logged = 2131362168;
        public static int layout_rewards_not_optin = 2131362169;
        public static int layout_root = 2131362170;
        public static int linearLayout_store_address = 2131362178;
        public static int loggedInContainer = 2131362182;
        public static int loggedOutContainer = 2131362183;
        public static int logged_container_ll = 2131362184;
        public static int loginButton = 2131362185;
        public static int loginCardFragment = 2131362186;
        public static int loginCardUpdateProfileFragment = 2131362187;
        public static int loginFragment = 2131362188;
        public static int loginWithCardButton = 2131362189;
        public static int loginWithEmailButton = 2131362190;
        public static int login_btn = 2131362191;
        public static int loyaltyProgramSubscriptionCardView = 2131362192;
        public static int main = 2131362194;
        public static int mainFragment = 2131362195;
        public static int main_nav_host_fragment = 2131362196;
        public static int map = 2131362197;
        public static int member_id = 2131362224;
        public static int menu_logout = 2131362237;
        public static int nameTextView = 2131362273;
        public static int name_tv = 2131362274;
        public static int nav_host_container = 2131362276;
        public static int nextButton = 2131362288;
        public static int next_tier = 2131362289;
        public static int not_logged_container_ll = 2131362295;
        public static int onboardFragment = 2131362302;
        public static int pager = 2131362307;
        public static int passwordTextInput = 2131362313;
        public static int pdfView = 2131362317;
        public static int phoneTextInput = 2131362321;
        public static int postalCodeTextInput = 2131362343;
        public static int postcode_EditText = 2131362344;
        public static int privacyCardView = 2131362346;
        public static int profileCardView = 2131362347;
        public static int progressBar = 2131362348;
        public static int progressBar1 = 2131362349;
        public static int progressBar2 = 2131362350;
        public static int progressBar3 = 2131362351;
        public static int progress_bar = 2131362352;
        public static int purchasesCardView = 2131362355;
        public static int purchases_btn = 2131362356;
        public static int quantity_tv = 2131362357;
        public static int receiptListFragment = 2131362360;
        public static int receipts_rv = 2131362361;
        public static int recyclerView = 2131362363;
        public static int referralCodeTextInput = 2131362364;
        public static int regionTextInput = 2131362365;
        public static int registerButton = 2131362366;
        public static int rewards = 2131362368;
        public static int rewardsFragment = 2131362369;
        public static int saveButton = 2131362377;
        public static int scrim_view = 2131362383;
        public static int scrollView = 2131362387;
        public static int scrollView_rewards = 2131362388;
        public static int search_bar = 2131362391;
        public static int search_box = 2131362393;
        public static int shopOnlineCardView = 2131362421;
        public static int skipButton = 2131362427;
        public static int storeDetailsFragment = 2131362457;
        public static int store_details = 2131362458;
        public static int stores = 2131362459;
        public static int storesFragment = 2131362460;
        public static int stores_list = 2131362461;
        public static int streetTextInput = 2131362462;
        public static int street_EditText = 2131362463;
        public static int subscribe_ll = 2131362467;
        public static int subscribe_loyalty_ll = 2131362468;
        public static int subscribe_loyalty_switch = 2131362469;
        public static int subscribe_loyalty_title = 2131362470;
        public static int subscribe_magazine_ll = 2131362471;
        public static int subscribe_mailing_list_switch = 2131362472;
        public static int subscribe_printed_mailing_list_switch = 2131362473;
        public static int subscribe_title = 2131362474;
        public static int swipe_view = 2131362477;
        public static int tabs = 2131362479;
        public static int tabsContainer = 2131362480;
        public static int termsCardView = 2131362494;
        public static int textInput = 2131362499;
        public static int textInputLayout = 2131362500;
        public static int textInput_aboutYou_birthday = 2131362501;
        public static int textInput_aboutYou_gender = 2131362502;
        public static int textInput_card_number = 2131362503;
        public static int textInput_phone = 2131362504;
        public static int textInput_postcode = 2131362505;
        public static int textView = 2131362510;
        public static int textView12 = 2131362511;
        public static int textView3 = 2131362512;
        public static int textView6 = 2131362513;
        public static int textView_header_title = 2131362514;
        public static int textView_home_store = 2131362515;
        public static int textView_store_address = 2131362516;
        public static int textView_store_distance = 2131362517;
        public static int textView_store_hours_days = 2131362518;
        public static int textView_store_hours_time = 2131362519;
        public static int textView_store_location = 2131362520;
        public static int textView_store_name = 2131362521;
        public static int textView_store_open = 2131362522;
        public static int textView_store_phone = 2131362523;
        public static int textView_store_web = 2131362524;
        public static int tier_description = 2131362534;
        public static int tier_progress = 2131362535;
        public static int tier_value = 2131362536;
        public static int time_tv = 2131362538;
        public static int title = 2131362539;
        public static int toolbar = 2131362543;
        public static int toolbar_layout = 2131362545;
        public static int topBar = 2131362547;
        public static int tv_account_signup_title = 2131362558;
        public static int tv_promo_description = 2131362559;
        public static int update_account_btn = 2131362564;
        public static int userAccountCardView = 2131362567;
        public static int username = 2131362568;
        public static int validateUserFragment = 2131362569;
        public static int value = 2131362570;
        public static int view_pager = 2131362574;
        public static int webview = 2131362583;
        public static int webviewFragment = 2131362584;

        private id() {
        }
    }

    public static final class integer {
        public static int min_age = 2131427367;
        private integer() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int fragment_about_you = 2131558447;
        public static int fragment_account = 2131558448;
        public static int fragment_address = 2131558449;
        public static int fragment_calendar = 2131558450;
        public static int fragment_card_login = 2131558451;
        public static int fragment_change_password = 2131558452;
        public static int fragment_create_account = 2131558453;
        public static int fragment_create_account_container = 2131558454;
        public static int fragment_edit_account = 2131558455;
        public static int fragment_home_list = 2131558456;
        public static int fragment_home_list_item = 2131558457;
        public static int fragment_home_voucher_item = 2131558458;
        public static int fragment_login = 2131558459;
        public static int fragment_login_card_update_profile = 2131558460;
        public static int fragment_main = 2131558461;
        public static int fragment_onboard = 2131558462;
        public static int fragment_onboarding_slide_page = 2131558463;
        public static int fragment_pdf_viewer = 2131558464;
        public static int fragment_receipt_list = 2131558465;
        public static int fragment_rewards = 2131558466;
        public static int fragment_shop_layout = 2131558467;
        public static int fragment_store_details = 2131558468;
        public static int fragment_store_list_item = 2131558469;
        public static int fragment_stores = 2131558470;
        public static int fragment_stores_list = 2131558471;
        public static int fragment_stores_map = 2131558472;
        public static int fragment_validate_user = 2131558473;
        public static int fragment_webview = 2131558474;
        public static int history_list_item = 2131558475;
        public static int item_home_card = 2131558476;
        public static int item_logged_out = 2131558477;
        public static int layout_account_logged = 2131558478;
        public static int layout_account_useful_link = 2131558479;
        public static int layout_basic_info_fields = 2131558480;
        public static int layout_hours_item = 2131558481;
        public static int layout_not_logged_account = 2131558482;
        public static int layout_not_logged_rewards = 2131558483;
        public static int layout_not_optin_rewards = 2131558484;
        public static int layout_store_details_content = 2131558485;
        public static int layout_store_list_header = 2131558486;
        public static int layout_text_field = 2131558487;
        public static int layout_top_bar_login = 2131558488;
        public static int layout_user_address_fields = 2131558489;
        public static int layout_user_extra_info_fields = 2131558490;
        public static int progress_layout = 2131558566;
        public static int receipt_layout = 2131558567;
        public static int tab_layout = 2131558573;

        private layout() {
        }
    }

    public static final class menu {
        public static int account_menu = 2131689472;
        public static int bottom_navigation_main = 2131689473;
        public static int search_menu = 2131689474;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_background = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_monochrome = 2131755011;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int account = 2131820544;
        public static int calendar = 2131820545;
        public static int home = 2131820546;
        public static int main = 2131820547;
        public static int rewards = 2131820548;
        public static int stores = 2131820549;

        private navigation() {
        }
    }

    public static final class string {
        public static int about_you_description_msg = 2132017179;
        public static int about_you_navigation_bar_title = 2132017180;
        public static int account_app_version_label = 2132017181;
        public static int account_change_password_title = 2132017182;
        public static int account_login_btn_title = 2132017183;
        public static int account_logout_btn_title = 2132017184;
        public static int account_my_purchases_btn_title = 2132017185;
        public static int account_navigation_bar_title = 2132017186;
        public static int account_program_description_text = 2132017187;
        public static int account_register_here = 2132017188;
        public static int account_signup_btn_title = 2132017189;
        public static int account_useful_links_title = 2132017190;
        public static int address_description_msg = 2132017191;
        public static int address_navigation_navigation_bar_title = 2132017192;
        public static int all_alert_default_btn_title = 2132017193;
        public static int all_alert_error_msg = 2132017194;
        public static int all_alert_error_title = 2132017195;
        public static int all_app_not_installed_alert_msg = 2132017196;
        public static int all_birthdate_input_title = 2132017197;
        public static int all_birthdate_input_validation_msg = 2132017198;
        public static int all_birthday_input_placeholder = 2132017199;
        public static int all_brochure_subscription_switch_description = 2132017200;
        public static int all_brochure_subscription_switch_title = 2132017201;
        public static int all_city_input_title = 2132017202;
        public static int all_country_input_title = 2132017203;
        public static int all_country_input_validation_msg = 2132017204;
        public static int all_email_input_placeholder = 2132017205;
        public static int all_email_input_title = 2132017206;
        public static int all_email_input_validation_msg = 2132017207;
        public static int all_extension_input_title = 2132017208;
        public static int all_first_name_input_placeholder = 2132017209;
        public static int all_first_name_input_title = 2132017210;
        public static int all_first_name_input_validation_msg = 2132017211;
        public static int all_full_name_input_placeholder = 2132017212;
        public static int all_full_name_input_title = 2132017213;
        public static int all_gender_input_placeholder = 2132017214;
        public static int all_gender_input_title = 2132017215;
        public static int all_gender_input_validation_msg = 2132017216;
        public static int all_generic_alert_error_msg = 2132017217;
        public static int all_house_number_input_title = 2132017218;
        public static int all_input_required = 2132017219;
        public static int all_input_validation_alert_title = 2132017220;
        public static int all_last_name_input_placeholder = 2132017221;
        public static int all_last_name_input_title = 2132017222;
        public static int all_last_name_input_validation_msg = 2132017223;
        public static int all_loyalty_subscription_switch_description = 2132017224;
        public static int all_loyalty_subscription_switch_title = 2132017225;
        public static int all_newsletter_subscription_switch_description = 2132017226;
        public static int all_newsletter_subscription_switch_title = 2132017227;
        public static int all_operation_failure_error_msg = 2132017228;
        public static int all_operation_time_out_error_msg = 2132017229;
        public static int all_password_input_password = 2132017230;
        public static int all_password_input_title = 2132017231;
        public static int all_password_input_validation_msg = 2132017232;
        public static int all_phone_input_description = 2132017233;
        public static int all_phone_input_placeholder = 2132017234;
        public static int all_phone_input_title = 2132017235;
        public static int all_postcode_input_placeholder = 2132017236;
        public static int all_postcode_input_title = 2132017237;
        public static int all_region_input_title = 2132017238;
        public static int all_required_input = 2132017239;
        public static int all_select_input = 2132017240;
        public static int all_street_input_title = 2132017241;
        public static int all_validation_alert_title = 2132017242;
        public static int api_url = 2132017244;
        public static int app_name = 2132017245;
        public static int base_url = 2132017247;
        public static int bottom_navigation_account_tab_title = 2132017248;
        public static int bottom_navigation_calendar_tab_title = 2132017249;
        public static int bottom_navigation_home_tab_title = 2132017250;
        public static int bottom_navigation_rewards_shop_title = 2132017251;
        public static int bottom_navigation_rewards_tab_title = 2132017252;
        public static int bottom_navigation_stores_tab_title = 2132017253;
        public static int chain_api_url = 2132017260;
        public static int chain_id = 2132017261;
        public static int change_password_button_title = 2132017262;
        public static int change_password_navigation_bar_title = 2132017263;
        public static int change_password_not_match_validation_msg = 2132017264;
        public static int change_password_verify_input_hint = 2132017265;
        public static int change_password_verify_input_title = 2132017266;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017271;
        public static int create_account_loyalty_program_description = 2132017292;
        public static int create_account_navigation_bar_title = 2132017293;
        public static int create_account_password_input_description = 2132017294;
        public static int create_account_phone_input_description = 2132017295;
        public static int create_account_privacy_description = 2132017296;
        public static int create_account_read_more_btn_title = 2132017297;
        public static int create_account_referral_code_description = 2132017298;
        public static int create_account_referral_code_input_hint = 2132017299;
        public static int create_account_referral_code_input_title = 2132017300;
        public static int cross_site_url = 2132017301;
        public static int default_web_client_id = 2132017302;
        public static int edit_account_address_description = 2132017303;
        public static int edit_account_birthdate_input_description = 2132017304;
        public static int edit_account_top_bar_title = 2132017305;
        public static int edit_account_update_btn_title = 2132017306;
        public static int empty_cta = 2132017307;
        public static int empty_promotions_description = 2132017308;
        public static int empty_promotions_title = 2132017309;
        public static int empty_receipts_description = 2132017310;
        public static int empty_receipts_title = 2132017311;
        public static int empty_vouchers_description = 2132017312;
        public static int empty_vouchers_title = 2132017313;
        public static int female = 2132017320;
        public static int firebase_database_url = 2132017322;
        public static int friday = 2132017323;
        public static int gcm_defaultSenderId = 2132017324;
        public static int google_api_key = 2132017325;
        public static int google_app_id = 2132017326;
        public static int google_crash_reporting_api_key = 2132017327;
        public static int google_storage_bucket = 2132017328;
        public static int login_btn_title = 2132017332;
        public static int login_fge_error_btn_title = 2132017333;
        public static int login_fge_error_msg = 2132017334;
        public static int login_forgot_password_btn_title = 2132017335;
        public static int login_navigation_bar_title = 2132017336;
        public static int male = 2132017348;
        public static int monday = 2132017371;
        public static int myprice_app_hostname = 2132017434;
        public static int password_regex = 2132017438;
        public static int password_reset_url = 2132017439;
        public static int privacy_url = 2132017453;
        public static int project_id = 2132017454;
        public static int push_notifications_active_btn_title = 2132017455;
        public static int push_notifications_description = 2132017456;
        public static int push_notifications_skip_btn_title = 2132017457;
        public static int push_notifications_title = 2132017458;
        public static int receipt_details_top_bar_title = 2132017459;
        public static int receipt_pdf_top_bar_title = 2132017460;
        public static int receipts_list_empty = 2132017461;
        public static int receipts_list_item_description = 2132017462;
        public static int receipts_list_order_number_label = 2132017463;
        public static int receipts_list_top_bar_title = 2132017464;
        public static int rewards_create_account_btn_title = 2132017466;
        public static int rewards_learn_more_btn_title = 2132017467;
        public static int rewards_login_btn_title = 2132017468;
        public static int rewards_opt_in_program_btn_title = 2132017469;
        public static int rewards_opt_in_program_description = 2132017470;
        public static int rewards_promo_description = 2132017471;
        public static int rewards_promo_description_bullet = 2132017472;
        public static int rewards_promo_title = 2132017473;
        public static int saturday = 2132017474;
        public static int service_url = 2132017479;
        public static int sign_up_flow_next_btn_title = 2132017483;
        public static int sso_token = 2132017484;
        public static int store_details_24_hours_label = 2132017486;
        public static int store_details_address_section_title = 2132017487;
        public static int store_details_closed_hours_label = 2132017488;
        public static int store_details_every_day_label = 2132017489;
        public static int store_details_google_attribution = 2132017490;
        public static int store_details_hours_section_title = 2132017491;
        public static int store_details_is_home_btn_title = 2132017492;
        public static int store_details_open_hours_label = 2132017493;
        public static int store_details_phone_section_title = 2132017494;
        public static int store_details_set_home_btn_title = 2132017495;
        public static int store_details_top_bar_title = 2132017496;
        public static int stores_home_table_section_title = 2132017497;
        public static int stores_list_tab_title = 2132017498;
        public static int stores_map_tab_title = 2132017499;
        public static int stores_nearby_table_section_title = 2132017500;
        public static int stores_search_bar_hint = 2132017501;
        public static int sunday = 2132017502;
        public static int thursday = 2132017503;
        public static int tuesday = 2132017504;
        public static int undisclosed = 2132017505;
        public static int user_validation_card_number_input_title = 2132017506;
        public static int user_validation_card_number_input_validation_msg = 2132017507;
        public static int user_validation_description_text = 2132017508;
        public static int user_validation_footer_text = 2132017509;
        public static int user_validation_max_attemps_error_msg = 2132017510;
        public static int user_validation_new_account_btn_title = 2132017511;
        public static int user_validation_postcode_input_title = 2132017512;
        public static int user_validation_postcode_missing_msg = 2132017513;
        public static int user_validation_question_text = 2132017514;
        public static int user_validation_title = 2132017515;
        public static int user_validation_top_bar_title = 2132017516;
        public static int user_validation_upgrade_btn_title = 2132017517;
        public static int user_validation_user_not_found_msg = 2132017518;
        public static int webshop_url = 2132017519;
        public static int wednesday = 2132017520;

        private string() {
        }
    }

    public static final class style {
        public static int AccountUsefulLinkButtonStyle = 2132082688;
        public static int AppTheme = 2132082698;
        public static int AppTheme_Button = 2132082699;
        public static int AppTheme_Button_BigButtonAction = 2132082700;
        public static int AppTheme_Button_SecondaryButton = 2132082701;
        public static int AppTheme_Button_TextButton_LinkButton_Borderless = 2132082702;
        public static int AppTheme_Button_TextButton_LinkButtons = 2132082703;
        public static int AppTheme_CardView_Account = 2132082704;
        public static int AppTheme_TabAppearance = 2132082705;
        public static int AppTheme_ToolBarStyle = 2132082706;
        public static int BaseButton = 2132082979;
        public static int Button = 2132082980;
        public static int SearchBar = 2132083044;
        public static int SearchView = 2132083045;
        public static int ShapeAppearence_RoundedRectangle = 2132083099;
        public static int StoresCollapsingToolbar = 2132083100;
        public static int TextAppearance_App_Toolbar_Title = 2132083101;
        public static int TextAppearance_Pager_Description = 2132083224;
        public static int TextAppearance_Pager_Title = 2132083225;
        public static int TextAppearance_StoreDetails = 2132083226;
        public static int TextAppearance_StoreDetails_Expanded = 2132083227;
        public static int TextAppearence_Account_Title = 2132083231;
        public static int TextAppearence_EditText_Placeholder = 2132083232;
        public static int TextAppearence_Tab = 2132083233;
        public static int TextAppearence_Tab_Selected = 2132083234;
        public static int TextBig = 2132083235;
        public static int TextInputEditTextStyle = 2132083236;
        public static int TextInputLayoutDropDownStyle = 2132083237;
        public static int TextInputLayoutStyle = 2132083238;
        public static int TextViewBigTextFormStyle = 2132083239;
        public static int TextViewBigTitleStyle = 2132083240;
        public static int TextViewDetailsSectionTitle = 2132083241;
        public static int TextViewFormHintStyle = 2132083242;
        public static int TextViewPromoTextStyle = 2132083243;
        public static int TextViewSubheadTextStyle = 2132083244;
        public static int ToolbarTitle = 2132083458;
        public static int Widget_App_TextInputLayout = 2132083459;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] MPTextInput = new int[]{2130969133, 2130969207, 2130969491};
        public static int MPTextInput_hint = 0;
        public static int MPTextInput_label = 1;
        public static int MPTextInput_placeholder = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static int searchable = 2132213760;

        private xml() {
        }
    }
}
