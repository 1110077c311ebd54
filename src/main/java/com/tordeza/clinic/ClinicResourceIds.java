/*
 * Gives each resource the clinic screens use a second name, ClinicResourceIds.<Kind>.<name>,
 * holding the same int as the generated R field of that name in this package. Nested holder
 * classes split the ids by resource type: view ids, layouts, strings, colors, two drawable groups,
 * animations, styles and one dimension. Callers pass these ints to the same Android APIs that
 * accept R values; nothing here resolves a resource or holds state. Every field reads its R
 * counterpart, so removing or renaming a resource breaks this file at compile time, and it must be
 * edited alongside the res folder.
 */
package com.tordeza.clinic;

/**
 * Names of the app's resources used by the clinic screens, grouped by kind.
 */
public final class ClinicResourceIds {

    /**
     * Private and never called, so the outer class cannot be instantiated; it only groups the
     * nested holders, which are reached statically.
     */
    private ClinicResourceIds() {
    }

    /**
     * View ids declared in layouts; pass them to findViewById on an inflated view or activity. An
     * id does not name the layout that owns it: the same id may occur in several layouts, and
     * findViewById returns null when the current hierarchy has no view with it. A lookup must
     * therefore run against the tree inflated from a layout that declares the view.
     */
    public static final class IdRes {
        /**
         * A view id not listed here is reached through R.id directly; listing it here adds no
         * resource, only a second name for the existing one.
         */
        public static final int btn_adddiff = R.id.btn_adddiff;
        public static final int btn_back = R.id.btn_back;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_change_diagnose = R.id.btn_change_diagnose;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int btn_finish = R.id.btn_finish;
        public static final int btn_record = R.id.btn_record;
        public static final int btn_start_simulation = R.id.btn_start_simulation;
        /**
         * Fields in every holder are sorted by name in character order, where the underscore sorts
         * before letters, which is why empty_tv precedes emptyselect; adding entries in that order
         * makes a duplicate name easy to spot.
         */
        public static final int empty_tv = R.id.empty_tv;
        public static final int emptyselect = R.id.emptyselect;
        public static final int et_search_content = R.id.et_search_content;
        public static final int gv_lise = R.id.gv_lise;
        public static final int ib_clear_search = R.id.ib_clear_search;
        public static final int ib_close = R.id.ib_close;
        public static final int ic_icon = R.id.ic_icon;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_background = R.id.iv_background;
        public static final int iv_check = R.id.iv_check;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_delete = R.id.iv_delete;
        public static final int iv_divider = R.id.iv_divider;
        public static final int iv_had_execute = R.id.iv_had_execute;
        public static final int iv_health_guide_arrow = R.id.iv_health_guide_arrow;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_media = R.id.iv_media;
        public static final int iv_modify_relative = R.id.iv_modify_relative;
        public static final int iv_modify_type = R.id.iv_modify_type;
        public static final int iv_patient = R.id.iv_patient;
        public static final int iv_record = R.id.iv_record;
        public static final int iv_success = R.id.iv_success;
        public static final int iv_type = R.id.iv_type;
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int ll_diagnose_item = R.id.ll_diagnose_item;
        public static final int ll_option = R.id.ll_option;
        public static final int loading = R.id.loading;
        public static final int model = R.id.model;
        public static final int pv_bg = R.id.pv_bg;
        public static final int rl_bottom = R.id.rl_bottom;
        public static final int rl_check = R.id.rl_check;
        public static final int rl_execute = R.id.rl_execute;
        public static final int rl_item_choose = R.id.rl_item_choose;
        public static final int rl_layout = R.id.rl_layout;
        public static final int rl_main = R.id.rl_main;
        public static final int rl_next = R.id.rl_next;
        /**
         * rv and rv_recycler are separate R.id entries with separate values, so a view declared
         * with one is not found by a lookup with the other.
         */
        public static final int rv = R.id.rv;
        public static final int rv_recycler = R.id.rv_recycler;
        /**
         * Field names copy the resource names exactly, including case, because each must match the
         * R field it reads.
         */
        public static final int tabLayout = R.id.tabLayout;
        public static final int tv_access_check = R.id.tv_access_check;
        public static final int tv_add_diagnose = R.id.tv_add_diagnose;
        public static final int tv_add_name = R.id.tv_add_name;
        public static final int tv_answer = R.id.tv_answer;
        public static final int tv_answer_content = R.id.tv_answer_content;
        public static final int tv_answer_option = R.id.tv_answer_option;
        public static final int tv_check = R.id.tv_check;
        public static final int tv_choose_diagnose = R.id.tv_choose_diagnose;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_delete = R.id.tv_delete;
        public static final int tv_diagnose = R.id.tv_diagnose;
        public static final int tv_diagnose_name = R.id.tv_diagnose_name;
        public static final int tv_empty_name = R.id.tv_empty_name;
        public static final int tv_finish_simulation = R.id.tv_finish_simulation;
        public static final int tv_had_choose_counts = R.id.tv_had_choose_counts;
        public static final int tv_health_guide_tip = R.id.tv_health_guide_tip;
        public static final int tv_info = R.id.tv_info;
        public static final int tv_inquiry = R.id.tv_inquiry;
        public static final int tv_line_one = R.id.tv_line_one;
        public static final int tv_line_two = R.id.tv_line_two;
        public static final int tv_modify_reason = R.id.tv_modify_reason;
        public static final int tv_modify_relative = R.id.tv_modify_relative;
        public static final int tv_modify_type = R.id.tv_modify_type;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_next = R.id.tv_next;
        public static final int tv_not_support = R.id.tv_not_support;
        public static final int tv_operation_type = R.id.tv_operation_type;
        public static final int tv_order = R.id.tv_order;
        public static final int tv_question = R.id.tv_question;
        public static final int tv_range = R.id.tv_range;
        public static final int tv_reason_diagnose_name = R.id.tv_reason_diagnose_name;
        public static final int tv_record = R.id.tv_record;
        public static final int tv_remove = R.id.tv_remove;
        public static final int tv_report = R.id.tv_report;
        public static final int tv_result = R.id.tv_result;
        public static final int tv_result_empty = R.id.tv_result_empty;
        /**
         * Numbered ids such as tv_rule1 to tv_rule5 are separate resources whose values are not
         * guaranteed to be consecutive, so code that walks them must list each field rather than
         * add an offset to the first.
         */
        public static final int tv_rule1 = R.id.tv_rule1;
        public static final int tv_rule2 = R.id.tv_rule2;
        public static final int tv_rule3 = R.id.tv_rule3;
        public static final int tv_rule4 = R.id.tv_rule4;
        public static final int tv_rule5 = R.id.tv_rule5;
        public static final int tv_screen = R.id.tv_screen;
        public static final int tv_sort_count = R.id.tv_sort_count;
        public static final int tv_status_index = R.id.tv_status_index;
        public static final int tv_status_info = R.id.tv_status_info;
        public static final int tv_step_guide_detail = R.id.tv_step_guide_detail;
        public static final int tv_support = R.id.tv_support;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_timer = R.id.tv_timer;
        public static final int tv_timer_over = R.id.tv_timer_over;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_transform_diagnose = R.id.tv_transform_diagnose;
        public static final int tv_treat = R.id.tv_treat;
        public static final int tv_unit = R.id.tv_unit;
        public static final int tv_value = R.id.tv_value;
        public static final int v_divider_left = R.id.v_divider_left;
        public static final int v_divider_right = R.id.v_divider_right;
        public static final int v_top = R.id.v_top;
        public static final int view_divider = R.id.view_divider;
        public static final int vs_check = R.id.vs_check;
        public static final int vs_inquiry = R.id.vs_inquiry;
        public static final int vv_view = R.id.vv_view;
    }

    /**
     * Layout resource ids for setContentView or LayoutInflater.inflate. Each inflation builds a
     * fresh view tree, and the ids from IdRes are looked up on the tree it returns. When inflating
     * a list row, passing the parent with attachToRoot false keeps the row's root layout params
     * without adding the row to the parent.
     */
    public static final class LayoutRes {
        public static final int activity_clinic_diagnose_modify_dialog = R.layout.activity_clinic_diagnose_modify_dialog;
        public static final int activity_clinic_main = R.layout.activity_clinic_main;
        public static final int activity_clinic_search = R.layout.activity_clinic_search;
        public static final int activity_clinic_treat = R.layout.activity_clinic_treat;
        public static final int activity_clinic_treat_result = R.layout.activity_clinic_treat_result;
        public static final int activity_clinic_warning_dialog = R.layout.activity_clinic_warning_dialog;
        public static final int activity_video = R.layout.activity_video;
        public static final int dialog_clinic_loading = R.layout.dialog_clinic_loading;
        public static final int dialog_clinic_relative_detail = R.layout.dialog_clinic_relative_detail;
        public static final int fragment_clinic_help = R.layout.fragment_clinic_help;
        public static final int fragment_clinic_init_dialog = R.layout.fragment_clinic_init_dialog;
        public static final int fragment_clinic_patient_info = R.layout.fragment_clinic_patient_info;
        public static final int fragment_health_guidance_finish = R.layout.fragment_health_guidance_finish;
        public static final int fragment_selectclince = R.layout.fragment_selectclince;
        public static final int item_accessory_check = R.layout.item_accessory_check;
        public static final int item_check_first_level = R.layout.item_check_first_level;
        public static final int item_check_second_level = R.layout.item_check_second_level;
        public static final int item_clinic_check_report = R.layout.item_clinic_check_report;
        public static final int item_clinic_check_result_divider = R.layout.item_clinic_check_result_divider;
        public static final int item_clinic_check_result_title = R.layout.item_clinic_check_result_title;
        public static final int item_clinic_dispose_title = R.layout.item_clinic_dispose_title;
        public static final int item_clinic_multimedia = R.layout.item_clinic_multimedia;
        public static final int item_clinic_record_image_check = R.layout.item_clinic_record_image_check;
        public static final int item_clinic_record_inquiry = R.layout.item_clinic_record_inquiry;
        public static final int item_clinic_record_laboratory_check = R.layout.item_clinic_record_laboratory_check;
        public static final int item_clinic_record_line_divider = R.layout.item_clinic_record_line_divider;
        public static final int item_clinic_record_simply_top = R.layout.item_clinic_record_simply_top;
        public static final int item_clinic_record_status_info = R.layout.item_clinic_record_status_info;
        public static final int item_clinic_record_status_title = R.layout.item_clinic_record_status_title;
        public static final int item_clinic_record_time = R.layout.item_clinic_record_time;
        public static final int item_clinic_record_title = R.layout.item_clinic_record_title;
        public static final int item_clinic_record_title_left = R.layout.item_clinic_record_title_left;
        public static final int item_clinic_record_treat = R.layout.item_clinic_record_treat;
        public static final int item_clinic_search = R.layout.item_clinic_search;
        public static final int item_clinic_status_catalog = R.layout.item_clinic_status_catalog;
        public static final int item_diagnostic_result = R.layout.item_diagnostic_result;
        public static final int item_diagnostic_title = R.layout.item_diagnostic_title;
        public static final int item_guidance_option = R.layout.item_guidance_option;
        public static final int item_seereason_empty_text = R.layout.item_seereason_empty_text;
        public static final int item_seereson_diagnose_reason = R.layout.item_seereson_diagnose_reason;
        public static final int layout_image_guide_component = R.layout.layout_image_guide_component;
        public static final int layout_treat_result_item = R.layout.layout_treat_result_item;
        public static final int layout_warn_popup = R.layout.layout_warn_popup;
        public static final int new_activity_clinic_no_choose_reason = R.layout.new_activity_clinic_no_choose_reason;
        public static final int new_activity_clinic_see_reason = R.layout.new_activity_clinic_see_reason;
    }

    /**
     * String resource ids; resolve them with Context.getString or Resources.getString, or pass
     * them to APIs that take a string resource, such as TextView.setText(int). A string holding
     * format specifiers is filled with getString(id, args...), and passing fewer arguments than it
     * expects throws when it is formatted, so each caller must match its string's placeholders.
     */
    public static final class StringRes {
        /**
         * getString resolves the id against the current configuration, so locale-specific values
         * in the res folders apply without any change to this file.
         */
        public static final int add_diagnose = R.string.add_diagnose;
        public static final int add_identity_diagnose = R.string.add_identity_diagnose;
        public static final int btn_i_know = R.string.btn_i_know;
        public static final int choose_exclude_reason_counts = R.string.choose_exclude_reason_counts;
        public static final int clinic_error_network = R.string.clinic_error_network;
        public static final int clinic_finish_simulation_start_guide_tips = R.string.clinic_finish_simulation_start_guide_tips;
        public static final int clinic_finish_simulation_start_guide_warning = R.string.clinic_finish_simulation_start_guide_warning;
        public static final int clinic_finish_simulation_without_finishing = R.string.clinic_finish_simulation_without_finishing;
        public static final int clinic_finish_simulation_without_finishing_warning = R.string.clinic_finish_simulation_without_finishing_warning;
        public static final int clinic_guide_back = R.string.clinic_guide_back;
        public static final int clinic_guide_dispose = R.string.clinic_guide_dispose;
        public static final int clinic_guide_next = R.string.clinic_guide_next;
        public static final int clinic_init_dialog_step_guide_detail = R.string.clinic_init_dialog_step_guide_detail;
        public static final int clinic_inquiry = R.string.clinic_inquiry;
        public static final int clinic_jump_tips = R.string.clinic_jump_tips;
        public static final int clinic_jump_warning = R.string.clinic_jump_warning;
        public static final int clinic_main_timer = R.string.clinic_main_timer;
        public static final int clinic_start_guide = R.string.clinic_start_guide;
        public static final int clinic_warning_finish_simulation = R.string.clinic_warning_finish_simulation;
        public static final int continue_to_add = R.string.continue_to_add;
        public static final int diagnose_modify_to_antidiastole = R.string.diagnose_modify_to_antidiastole;
        public static final int diagnose_modify_to_right = R.string.diagnose_modify_to_right;
        public static final int diagnose_remove_count = R.string.diagnose_remove_count;
        public static final int diagnose_support_count = R.string.diagnose_support_count;
        public static final int distance_exam_over = R.string.distance_exam_over;
        public static final int distance_match_over = R.string.distance_match_over;
        public static final int distance_test_over = R.string.distance_test_over;
        public static final int empty_dispose_in_status = R.string.empty_dispose_in_status;
        public static final int empty_patient_record = R.string.empty_patient_record;
        public static final int end_simulation = R.string.end_simulation;
        public static final int exam_time_over_hand_in = R.string.exam_time_over_hand_in;
        public static final int exam_time_warn = R.string.exam_time_warn;
        public static final int exit_confirm_simulation = R.string.exit_confirm_simulation;
        public static final int go_to_next_status = R.string.go_to_next_status;
        public static final int had_choose_diagnose_reason_count = R.string.had_choose_diagnose_reason_count;
        public static final int identity_reason = R.string.identity_reason;
        public static final int last_status = R.string.last_status;
        public static final int match_time_warn = R.string.match_time_warn;
        public static final int next_status = R.string.next_status;
        public static final int no_search_result = R.string.no_search_result;
        public static final int patient_info_upload_success = R.string.patient_info_upload_success;
        public static final int patient_info_uploading = R.string.patient_info_uploading;
        public static final int patient_next_status = R.string.patient_next_status;
        public static final int patient_next_status_warning = R.string.patient_next_status_warning;
        public static final int please_input_about_content_to_search = R.string.please_input_about_content_to_search;
        public static final int present_result_title = R.string.present_result_title;
        public static final int record_treat_content = R.string.record_treat_content;
        public static final int report_value_higher = R.string.report_value_higher;
        public static final int report_value_lower = R.string.report_value_lower;
        public static final int self_test_time_over_hand_in = R.string.self_test_time_over_hand_in;
        public static final int self_test_time_warn = R.string.self_test_time_warn;
        public static final int socre_rule1 = R.string.socre_rule1;
        public static final int socre_rule2 = R.string.socre_rule2;
        public static final int socre_rule3 = R.string.socre_rule3;
        /**
         * socre_rule3_1 sits between socre_rule3 and socre_rule4 only because of the name order;
         * it is its own resource with its own value.
         */
        public static final int socre_rule3_1 = R.string.socre_rule3_1;
        public static final int socre_rule4 = R.string.socre_rule4;
        public static final int socre_rule5 = R.string.socre_rule5;
        public static final int star_execute = R.string.star_execute;
        public static final int status_index = R.string.status_index;
        public static final int status_num_info = R.string.status_num_info;
        public static final int study_time = R.string.study_time;
        public static final int support_reason = R.string.support_reason;
        public static final int warning_current_dispose_count_beyond_max = R.string.warning_current_dispose_count_beyond_max;
        public static final int warning_dispose_count_beyond_max = R.string.warning_dispose_count_beyond_max;
        public static final int warning_dispose_execute_empty = R.string.warning_dispose_execute_empty;
        public static final int warning_last_treat_count_beyond_max = R.string.warning_last_treat_count_beyond_max;
        public static final int warning_treat_count_beyond_max = R.string.warning_treat_count_beyond_max;
    }

    /**
     * Color resource ids, not ARGB values. A call that expects a color int, such as
     * setTextColor(int) or Paint.setColor, must first resolve the id with ContextCompat.getColor
     * or Resources.getColor; otherwise the raw id is read as a color.
     */
    public static final class ResColor {
        /**
         * A color's value can differ by configuration folder, so resolving it at use time picks up
         * the variant for the current configuration.
         */
        public static final int blue = R.color.blue;
        public static final int clinic_warn = R.color.clinic_warn;
        public static final int gray = R.color.gray;
        public static final int gray1 = R.color.gray1;
        public static final int gray3 = R.color.gray3;
        public static final int gray4 = R.color.gray4;
        public static final int light_blue_virtual_clinic = R.color.light_blue_virtual_clinic;
        public static final int white = R.color.white;
    }

    /**
     * Drawable resource ids for setImageResource, setBackgroundResource or
     * ContextCompat.getDrawable. Both this class and ResDrawable hold R.drawable values, and each
     * name appears in only one of them, so a caller must use the holder that declares the name or
     * go to R.drawable.
     */
    public static final class DrawableRes {
        public static final int ic_check_dot_not_select = R.drawable.ic_check_dot_not_select;
        public static final int ic_check_dot_select = R.drawable.ic_check_dot_select;
        public static final int ic_clinic_accessory_check_big = R.drawable.ic_clinic_accessory_check_big;
        public static final int ic_clinic_accessory_check_gray_big = R.drawable.ic_clinic_accessory_check_gray_big;
        public static final int ic_clinic_accessory_check_small = R.drawable.ic_clinic_accessory_check_small;
        public static final int ic_clinic_check_big = R.drawable.ic_clinic_check_big;
        public static final int ic_clinic_check_gray_big = R.drawable.ic_clinic_check_gray_big;
        public static final int ic_clinic_check_small = R.drawable.ic_clinic_check_small;
        public static final int ic_clinic_diagnose_small = R.drawable.ic_clinic_diagnose_small;
        public static final int ic_clinic_inquiry_big = R.drawable.ic_clinic_inquiry_big;
        public static final int ic_clinic_inquiry_gray_big = R.drawable.ic_clinic_inquiry_gray_big;
        public static final int ic_clinic_inquiry_small = R.drawable.ic_clinic_inquiry_small;
        public static final int ic_clinic_treat_big = R.drawable.ic_clinic_treat_big;
        public static final int ic_clinic_treat_gray_big = R.drawable.ic_clinic_treat_gray_big;
        public static final int ic_clinic_treat_middle = R.drawable.ic_clinic_treat_middle;
        public static final int ic_clinic_treat_small = R.drawable.ic_clinic_treat_small;
        public static final int ic_next = R.drawable.ic_next;
        public static final int img_catalog_select = R.drawable.img_catalog_select;
        public static final int img_clinic_accessory_check_image_small = R.drawable.img_clinic_accessory_check_image_small;
        public static final int img_clinic_accessory_check_laboratory_small = R.drawable.img_clinic_accessory_check_laboratory_small;
        public static final int img_clinic_default_audio = R.drawable.img_clinic_default_audio;
        public static final int img_clinic_default_video = R.drawable.img_clinic_default_video;
        public static final int img_clinic_media_audio = R.drawable.img_clinic_media_audio;
        public static final int img_clinic_media_image = R.drawable.img_clinic_media_image;
        public static final int img_clinic_media_video = R.drawable.img_clinic_media_video;
        public static final int img_guide_arrow = R.drawable.img_guide_arrow;
    }

    /**
     * The second drawable holder; its values are of the same kind as those in DrawableRes and go
     * to the same APIs.
     */
    public static final class ResDrawable {
        public static final int bg_health_guidance_not_select = R.drawable.bg_health_guidance_not_select;
        public static final int bg_health_guidance_select = R.drawable.bg_health_guidance_select;
        public static final int bg_rectangle_border_gray_solid_white = R.drawable.bg_rectangle_border_gray_solid_white;
        public static final int bg_rectangle_solid_blue = R.drawable.bg_rectangle_solid_blue;
        public static final int clince_else_icon = R.drawable.clince_else_icon;
        public static final int clince_support_icon = R.drawable.clince_support_icon;
        public static final int img_white_circle = R.drawable.img_white_circle;
    }

    /**
     * Animation resource ids, loaded with AnimationUtils.loadAnimation or passed to
     * Activity.overridePendingTransition(enterAnim, exitAnim), which takes effect only when called
     * right after startActivity or finish.
     */
    public static final class AnimRes {
        public static final int clinic_dispose_in = R.anim.clinic_dispose_in;
        public static final int clinic_dispose_out = R.anim.clinic_dispose_out;
    }

    /**
     * Style and theme resource ids. A theme id can go to Activity.setTheme, which must run before
     * setContentView inflates any view, or to a Dialog constructor that takes a theme id. A style
     * holding window animations goes to PopupWindow.setAnimationStyle or a window's
     * setWindowAnimations.
     */
    public static final class StyleRes {
        public static final int ClinicTranslucentTheme = R.style.ClinicTranslucentTheme;
        public static final int LoadingDialog = R.style.LoadingDialog;
        public static final int RelativeDialog = R.style.RelativeDialog;
        public static final int popupAnimation = R.style.popupAnimation;
    }

    /**
     * Holds the one dimension resource id. It is an id, not a size, so it must be resolved with
     * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset, which apply the
     * device density. References must spell the holder in lowercase as it stands.
     */
    public static final class dimen {
        public static final int image_shift = R.dimen.image_shift;
    }
}
