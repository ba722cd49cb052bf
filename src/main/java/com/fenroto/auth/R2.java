/*
 * Holds the integer resource ids the auth code passes to Android APIs, grouped by kind into
 * LayoutRes, StringRes and IdRes. Every field is a static final int with a constant initializer,
 * so the compiler copies each value into every class that reads it. Editing a value here therefore
 * reaches other classes only after they are recompiled. Being constant expressions, the fields can
 * also serve as switch case labels and annotation arguments. Each value has to match the id the
 * app's resource table holds for that resource at run time, or the lookups below fail.
 */
package com.fenroto.auth;

public final class R2 {
    /**
     * Layout ids for LayoutInflater.inflate; of this group, the shown code reads only
     * fragment_google_auth.
     */
    public static final class LayoutRes {
        public static final int abc_action_bar_title_item = 2131361792;
        public static final int abc_action_bar_up_container = 2131361793;
        public static final int abc_action_menu_item_layout = 2131361794;
        public static final int abc_action_menu_layout = 2131361795;
        public static final int abc_action_mode_bar = 2131361796;
        public static final int abc_action_mode_close_item_material = 2131361797;
        public static final int abc_activity_chooser_view = 2131361798;
        public static final int abc_activity_chooser_view_list_item = 2131361799;
        public static final int abc_alert_dialog_button_bar_material = 2131361800;
        public static final int abc_alert_dialog_material = 2131361801;
        public static final int abc_alert_dialog_title_material = 2131361802;
        public static final int abc_dialog_title_material = 2131361803;
        public static final int abc_expanded_menu_layout = 2131361804;
        public static final int abc_list_menu_item_checkbox = 2131361805;
        public static final int abc_list_menu_item_icon = 2131361806;
        public static final int abc_list_menu_item_layout = 2131361807;
        public static final int abc_list_menu_item_radio = 2131361808;
        public static final int abc_popup_menu_header_item_layout = 2131361809;
        public static final int abc_popup_menu_item_layout = 2131361810;
        public static final int abc_screen_content_include = 2131361811;
        public static final int abc_screen_simple = 2131361812;
        public static final int abc_screen_simple_overlay_action_mode = 2131361813;
        public static final int abc_screen_toolbar = 2131361814;
        public static final int abc_search_dropdown_item_icons_2line = 2131361815;
        public static final int abc_search_view = 2131361816;
        public static final int abc_select_dialog_material = 2131361817;
        public static final int abc_tooltip = 2131361818;
        public static final int notification_action = 2131361843;
        public static final int notification_action_tombstone = 2131361844;
        public static final int notification_template_custom_big = 2131361851;
        public static final int notification_template_icon_group = 2131361852;
        public static final int notification_template_part_chronometer = 2131361856;
        public static final int notification_template_part_time = 2131361857;
        public static final int select_dialog_item_material = 2131361858;
        public static final int select_dialog_multichoice_material = 2131361859;
        public static final int select_dialog_singlechoice_material = 2131361860;
        public static final int support_simple_spinner_dropdown_item = 2131361861;

        /**
         * Inflated by GoogleAuthFragment.onCreateView. The layout must contain views with the ids
         * btn_auth and btn_google_auth_close. Lookups use the value, so where this field sits in
         * the class has no effect.
         */
        public static final int fragment_google_auth = 2131361834;
    }

    /**
     * String ids given straight to APIs that accept a resource id, such as Toast.makeText(Context,
     * int, int), which resolves the text itself.
     */
    public static final class StringRes {
        public static final int abc_action_bar_home_description = 2131558400;
        public static final int abc_action_bar_up_description = 2131558401;
        public static final int abc_action_menu_overflow_description = 2131558402;
        public static final int abc_action_mode_done = 2131558403;
        public static final int abc_activity_chooser_view_see_all = 2131558404;
        public static final int abc_activitychooserview_choose_application = 2131558405;
        public static final int abc_capital_off = 2131558406;
        public static final int abc_capital_on = 2131558407;
        public static final int abc_font_family_body_1_material = 2131558408;
        public static final int abc_font_family_body_2_material = 2131558409;
        public static final int abc_font_family_button_material = 2131558410;
        public static final int abc_font_family_caption_material = 2131558411;
        public static final int abc_font_family_display_1_material = 2131558412;
        public static final int abc_font_family_display_2_material = 2131558413;
        public static final int abc_font_family_display_3_material = 2131558414;
        public static final int abc_font_family_display_4_material = 2131558415;
        public static final int abc_font_family_headline_material = 2131558416;
        public static final int abc_font_family_menu_material = 2131558417;
        public static final int abc_font_family_subhead_material = 2131558418;
        public static final int abc_font_family_title_material = 2131558419;
        public static final int abc_search_hint = 2131558420;
        public static final int abc_searchview_description_clear = 2131558421;
        public static final int abc_searchview_description_query = 2131558422;
        public static final int abc_searchview_description_search = 2131558423;
        public static final int abc_searchview_description_submit = 2131558424;
        public static final int abc_searchview_description_voice = 2131558425;
        public static final int abc_shareactionprovider_share_with = 2131558426;
        public static final int abc_shareactionprovider_share_with_application = 2131558427;
        public static final int abc_toolbar_collapse_description = 2131558428;
        public static final int app_name = 2131558429;
        /**
         * The one message for both failure paths: GoogleAuthFragment shows it when reading the
         * result throws, and GoogleAuthHelper shows it when the task reports an ApiException.
         */
        public static final int auth_error_text = 2131558431;
        public static final int common_google_play_services_enable_button = 2131558437;
        public static final int common_google_play_services_enable_text = 2131558438;
        public static final int common_google_play_services_enable_title = 2131558439;
        public static final int common_google_play_services_install_button = 2131558440;
        public static final int common_google_play_services_install_text = 2131558441;
        public static final int common_google_play_services_install_title = 2131558442;
        public static final int common_google_play_services_notification_channel_name = 2131558443;
        public static final int common_google_play_services_notification_ticker = 2131558444;
        public static final int common_google_play_services_unknown_issue = 2131558445;
        public static final int common_google_play_services_unsupported_text = 2131558446;
        public static final int common_google_play_services_update_button = 2131558447;
        public static final int common_google_play_services_update_text = 2131558448;
        public static final int common_google_play_services_update_title = 2131558449;
        public static final int common_google_play_services_updating_text = 2131558450;
        public static final int common_google_play_services_wear_update_text = 2131558451;
        public static final int common_open_on_phone = 2131558452;
        public static final int common_signin_button_text = 2131558453;
        public static final int common_signin_button_text_long = 2131558454;
        public static final int search_menu_title = 2131558477;
        public static final int sign_description_text = 2131558479;
        public static final int sign_text = 2131558480;
        public static final int status_bar_notification_info_overflow = 2131558481;
    }

    /**
     * View ids that findViewById compares with the ids of views in an inflated layout; a value
     * with no matching view yields null.
     */
    public static final class IdRes {
        public static final int action_bar = 2131230727;
        public static final int action_bar_activity_content = 2131230728;
        public static final int action_bar_container = 2131230729;
        public static final int action_bar_root = 2131230730;
        public static final int action_bar_spinner = 2131230731;
        public static final int action_bar_subtitle = 2131230732;
        public static final int action_bar_title = 2131230733;
        public static final int action_container = 2131230734;
        public static final int action_context_bar = 2131230735;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_menu_divider = 2131230738;
        public static final int action_menu_presenter = 2131230739;
        public static final int action_mode_bar = 2131230740;
        public static final int action_mode_bar_stub = 2131230741;
        public static final int action_mode_close_button = 2131230742;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int activity_chooser_view_content = 2131230745;
        public static final int add = 2131230746;
        public static final int adjust_height = 2131230747;
        public static final int adjust_width = 2131230748;
        public static final int alertTitle = 2131230749;

        public static final int async = 2131230752;
        public static final int auto = 2131230753;
        public static final int blocking = 2131230756;

        public static final int bottom = 2131230757;

        /**
         * The view with this id must be a SignInButton, because the generic findViewById result is
         * cast on assignment. A missing view yields null, which makes the following setSize call
         * throw NullPointerException.
         */
        public static final int btn_auth = 2131230759;

        /**
         * Any View type works for this id, since only a click listener is set on it; the click
         * dismisses the dialog.
         */
        public static final int btn_google_auth_close = 2131230760;
        public static final int buttonPanel = 2131230762;
        public static final int checkbox = 2131230768;
        public static final int chronometer = 2131230769;
        public static final int contentPanel = 2131230774;

        public static final int custom = 2131230776;
        public static final int customPanel = 2131230777;
        public static final int dark = 2131230778;
        public static final int decor_content_parent = 2131230779;
        public static final int default_activity_button = 2131230780;
        public static final int edit_query = 2131230789;
        public static final int end = 2131230791;

        public static final int expand_activities_button = 2131230797;
        public static final int expanded_menu = 2131230798;
        public static final int forever = 2131230803;

        public static final int home = 2131230807;
        public static final int icon = 2131230809;
        public static final int icon_group = 2131230810;
        public static final int icon_only = 2131230811;
        public static final int image = 2131230813;
        public static final int info = 2131230814;
        public static final int italic = 2131230816;

        public static final int left = 2131230825;
        public static final int light = 2131230826;
        public static final int line1 = 2131230827;
        public static final int line3 = 2131230828;
        public static final int listMode = 2131230829;
        public static final int list_item = 2131230830;
        public static final int message = 2131230840;

        public static final int multiply = 2131230843;
        public static final int none = 2131230847;
        public static final int normal = 2131230848;
        public static final int notification_background = 2131230849;
        public static final int notification_main_column = 2131230850;
        public static final int notification_main_column_container = 2131230851;
        public static final int parentPanel = 2131230856;
        public static final int progress_circular = 2131230861;
        public static final int progress_horizontal = 2131230862;
        public static final int radio = 2131230863;
        public static final int right = 2131230866;
        public static final int right_icon = 2131230867;
        public static final int right_side = 2131230868;
        public static final int screen = 2131230872;
        public static final int scrollIndicatorDown = 2131230874;
        public static final int scrollIndicatorUp = 2131230875;
        public static final int scrollView = 2131230876;
        public static final int search_badge = 2131230878;
        public static final int search_bar = 2131230879;
        public static final int search_button = 2131230880;
        public static final int search_close_btn = 2131230881;
        public static final int search_edit_frame = 2131230882;
        public static final int search_go_btn = 2131230883;
        public static final int search_mag_icon = 2131230884;
        public static final int search_plate = 2131230885;
        public static final int search_src_text = 2131230886;
        public static final int search_voice_btn = 2131230887;
        public static final int select_dialog_listview = 2131230888;
        public static final int shortcut = 2131230889;
        public static final int spacer = 2131230897;
        public static final int split_action_bar = 2131230898;
        public static final int src_atop = 2131230901;
        public static final int src_in = 2131230902;
        public static final int src_over = 2131230903;
        public static final int standard = 2131230904;
        public static final int start = 2131230905;
        public static final int submenuarrow = 2131230907;
        public static final int submit_area = 2131230908;
        public static final int tabMode = 2131230909;
        public static final int tag_transition_group = 2131230910;
        public static final int text = 2131230911;
        public static final int text2 = 2131230912;
        public static final int textSpacerNoButtons = 2131230913;
        public static final int textSpacerNoTitle = 2131230914;
        public static final int time = 2131230918;
        public static final int title = 2131230919;
        public static final int titleDividerNoCustom = 2131230920;
        public static final int title_template = 2131230921;

        public static final int top = 2131230922;
        public static final int topPanel = 2131230923;
        public static final int uniform = 2131230940;
        public static final int up = 2131230941;
        public static final int wide = 2131230945;
        public static final int wrap_content = 2131230948;
    }
}
