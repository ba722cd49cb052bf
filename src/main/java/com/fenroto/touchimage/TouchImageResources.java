/*
 * Holds int constants naming view ids and layouts, grouped into Id and Layout the way Android's R
 * class is. TouchImageDialog inflates fragment_touch_image_view and looks up touch_image_view and
 * btn_touch_image_view_close. inflate and findViewById find resources by these numbers, so each
 * must equal the id that the app's packaged resources give that name. Being static final ints set
 * to constants, their values are copied into using classes at compile time. A changed value only
 * takes effect after those classes are recompiled.
 */
package com.fenroto.touchimage;

public final class TouchImageResources {

    /**
     * View ids, as passed to findViewById.
     */
    public static final class Id {
        /**
         * The TouchImageView inside the dialog layout, kept by TouchImageDialog.
         */
        public static final int touch_image_view = 2131230924;
        /**
         * The close button; its click dismisses the dialog.
         */
        public static final int btn_touch_image_view_close = 2131230761;

        /**
         * From here on, no id is read by TouchImageDialog.
         */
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
        public static final int alertTitle = 2131230749;
        public static final int async = 2131230752;
        public static final int blocking = 2131230756;
        public static final int bottom = 2131230757;
        public static final int buttonPanel = 2131230762;
        public static final int checkbox = 2131230768;
        public static final int chronometer = 2131230769;
        public static final int contentPanel = 2131230774;
        public static final int custom = 2131230776;
        public static final int customPanel = 2131230777;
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
        public static final int image = 2131230813;
        public static final int info = 2131230814;
        public static final int italic = 2131230816;
        public static final int left = 2131230825;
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
        public static final int wrap_content = 2131230948;

    }

    /**
     * Layout resources, as passed to LayoutInflater.inflate.
     */
    public static final class Layout {
        /**
         * Inflated by TouchImageDialog; it has to contain views with the two ids TouchImageDialog
         * looks up.
         */
        public static final int fragment_touch_image_view = 2131361840;
        /**
         * From here on, no layout is read by TouchImageDialog.
         */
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

    }
}
