/*
 * Gathers the exam screens' resource ids into six nested holders by kind: ExamIdRes,
 * ExamLayoutRes, ExamStringRes, ExamColorRes, ExamDrawableRes and ExamImageRes. Exam code names a
 * resource through its holder, as in ExamIdRes.tv_title. Each constant only copies an R field and
 * holds no logic. Because every line names an R field directly, removing or renaming a resource
 * stops this file from compiling until the matching line is changed. Within each holder the names
 * are kept in alphabetical order, and new entries go in that order.
 */
package com.tordeza.exam;

import com.tordeza.R;

/**
 * The exam screens' resource ids, grouped by kind: each is the app's R id of the same name.
 */
public final class ExamResources {

    /**
     * View ids, used with findViewById and similar lookups. R.id values are shared across the
     * whole app, so an id like tv_title is the same number in every layout that declares it. A
     * lookup returns the first match in the view tree it searches, not a view from one particular
     * layout.
     */
    public static final class ExamIdRes {
        /**
         * btn_cancel and btn_cancel_start are two distinct ids despite the shared prefix, so a
         * view declared with one is not found by the other.
         */
        public static final int btn_back = R.id.btn_back;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_cancel_start = R.id.btn_cancel_start;
        public static final int btn_enter = R.id.btn_enter;
        public static final int btn_go_to_exam = R.id.btn_go_to_exam;
        public static final int btn_left = R.id.btn_left;
        public static final int btn_ok = R.id.btn_ok;
        public static final int btn_right = R.id.btn_right;
        public static final int btn_submit = R.id.btn_submit;
        public static final int content_et = R.id.content_et;
        public static final int et_name = R.id.et_name;
        public static final int ib_back = R.id.ib_back;
        public static final int ib_share = R.id.ib_share;
        public static final int iv_addition = R.id.iv_addition;
        public static final int iv_avatar = R.id.iv_avatar;
        /**
         * The avatar, name, point and time ids each come in _first, _second and _third forms
         * (iv_avatar_, tv_name_, tv_point_, tv_time_), twelve ids in all. When adding or dropping
         * a suffix, change all four sets together so the groups stay matched.
         */
        public static final int iv_avatar_first = R.id.iv_avatar_first;
        public static final int iv_avatar_second = R.id.iv_avatar_second;
        public static final int iv_avatar_third = R.id.iv_avatar_third;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_image = R.id.iv_image;
        public static final int iv_img = R.id.iv_img;
        public static final int iv_level_circle_bg = R.id.iv_level_circle_bg;
        /**
         * iv_my_avatar goes with tv_my_name, tv_my_point, tv_my_rank and tv_my_time, a fifth
         * parallel set marked by the _my_ infix rather than a position suffix.
         */
        public static final int iv_my_avatar = R.id.iv_my_avatar;
        public static final int iv_rank = R.id.iv_rank;
        public static final int iv_score = R.id.iv_score;
        public static final int layout_content = R.id.layout_content;
        public static final int layout_edit = R.id.layout_edit;
        public static final int layout_realname = R.id.layout_realname;
        public static final int ll_empty = R.id.ll_empty;
        public static final int ll_share = R.id.ll_share;
        public static final int lv_grad_rank = R.id.lv_grad_rank;
        public static final int model = R.id.model;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int rl_exam_empty = R.id.rl_exam_empty;
        public static final int rl_score_level = R.id.rl_score_level;
        public static final int rl_share_content = R.id.rl_share_content;
        public static final int rl_sub_title = R.id.rl_sub_title;
        public static final int rv = R.id.rv;
        public static final int rv_recycler = R.id.rv_recycler;
        public static final int swipe = R.id.swipe;
        public static final int tip_tv = R.id.tip_tv;
        /**
         * tv_account and tv_account_error, like tv_realname and tv_realname_error, come as a base
         * id and an _error id. A new field of that kind needs both ids added here.
         */
        public static final int tv_account = R.id.tv_account;
        public static final int tv_account_error = R.id.tv_account_error;
        public static final int tv_complete_num = R.id.tv_complete_num;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_departments = R.id.tv_departments;
        public static final int tv_des_title = R.id.tv_des_title;
        public static final int tv_detail = R.id.tv_detail;
        public static final int tv_easy_start = R.id.tv_easy_start;
        public static final int tv_end_time = R.id.tv_end_time;
        public static final int tv_exam_join_number = R.id.tv_exam_join_number;
        public static final int tv_exam_time = R.id.tv_exam_time;
        public static final int tv_exam_title = R.id.tv_exam_title;
        public static final int tv_info = R.id.tv_info;
        public static final int tv_join_exam_count = R.id.tv_join_exam_count;
        public static final int tv_my_name = R.id.tv_my_name;
        public static final int tv_my_point = R.id.tv_my_point;
        public static final int tv_my_rank = R.id.tv_my_rank;
        public static final int tv_my_time = R.id.tv_my_time;
        public static final int tv_name_first = R.id.tv_name_first;
        public static final int tv_name_second = R.id.tv_name_second;
        public static final int tv_name_third = R.id.tv_name_third;
        public static final int tv_nick = R.id.tv_nick;
        public static final int tv_nopublish = R.id.tv_nopublish;
        public static final int tv_notice = R.id.tv_notice;
        public static final int tv_point_first = R.id.tv_point_first;
        public static final int tv_point_second = R.id.tv_point_second;
        public static final int tv_point_third = R.id.tv_point_third;
        public static final int tv_prevent_cheat_hint = R.id.tv_prevent_cheat_hint;
        public static final int tv_rank = R.id.tv_rank;
        public static final int tv_realname = R.id.tv_realname;
        public static final int tv_realname_error = R.id.tv_realname_error;
        public static final int tv_remain_tip = R.id.tv_remain_tip;
        public static final int tv_result = R.id.tv_result;
        public static final int tv_score = R.id.tv_score;
        public static final int tv_sub_title = R.id.tv_sub_title;
        public static final int tv_sub_title_des = R.id.tv_sub_title_des;
        public static final int tv_time_first = R.id.tv_time_first;
        public static final int tv_time_second = R.id.tv_time_second;
        public static final int tv_time_third = R.id.tv_time_third;
        public static final int tv_tip = R.id.tv_tip;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_titletip = R.id.tv_titletip;
        public static final int tv_use_time = R.id.tv_use_time;
        /**
         * v_divider and view_bottom_divider use different prefixes for the same kind of name, and
         * both stay as the R names spell them.
         */
        public static final int v_divider = R.id.v_divider;
        public static final int view_bottom_divider = R.id.view_bottom_divider;
        public static final int view_count_down = R.id.view_count_down;
        public static final int view_front = R.id.view_front;
    }

    /**
     * Layout resource ids, for setContentView, LayoutInflater.inflate and the like. The prefix
     * orders them (activity_, fragment_, item_, then layout_), and a new layout goes into its
     * prefix group in alphabetical order.
     */
    public static final class ExamLayoutRes {
        public static final int activity_case_exam_detail = R.layout.activity_case_exam_detail;
        public static final int activity_exam_remark = R.layout.activity_exam_remark;
        public static final int activity_my_exam_grad_rank = R.layout.activity_my_exam_grad_rank;
        public static final int activity_new_my_exam = R.layout.activity_new_my_exam;
        public static final int fragment_be_removed_exam_range = R.layout.fragment_be_removed_exam_range;
        public static final int fragment_choose_case_prom = R.layout.fragment_choose_case_prom;
        public static final int fragment_choose_patient_error_hint = R.layout.fragment_choose_patient_error_hint;
        public static final int fragment_identifi = R.layout.fragment_identifi;
        public static final int item_case_exam = R.layout.item_case_exam;
        public static final int item_case_exam_result = R.layout.item_case_exam_result;
        public static final int item_case_exam_title = R.layout.item_case_exam_title;
        public static final int item_case_paper = R.layout.item_case_paper;
        public static final int item_my_exam_grad_rank = R.layout.item_my_exam_grad_rank;
        public static final int item_new_my_exam_swipe = R.layout.item_new_my_exam_swipe;
        public static final int layout_enter_exam_dialog = R.layout.layout_enter_exam_dialog;
        public static final int layout_foot_grad_rank = R.layout.layout_foot_grad_rank;
    }

    /**
     * String ids, resolved through getString or setText(int) when shown, so the text follows the
     * device locale wherever translated values exist. General entries such as app_name,
     * error_common and error_network sit beside the exam ones so they can be named through this
     * holder too.
     */
    public static final class ExamStringRes {
        public static final int app_name = R.string.app_name;
        public static final int cancel_exam = R.string.cancel_exam;
        public static final int case_exam_detail = R.string.case_exam_detail;
        /**
         * complete_num and complete_num_blue are separate strings, so editing the wording of one
         * leaves the other unchanged. Change both when the texts must match.
         */
        public static final int complete_num = R.string.complete_num;
        public static final int complete_num_blue = R.string.complete_num_blue;
        public static final int confirm_cancel_the_exam = R.string.confirm_cancel_the_exam;
        public static final int continue_exam = R.string.continue_exam;
        public static final int continue_receive = R.string.continue_receive;
        public static final int delete_this_message = R.string.delete_this_message;
        public static final int enter_exam_info = R.string.enter_exam_info;
        /**
         * error_network and exam_error_network are also separate strings, so the same split
         * applies when changing network error text.
         */
        public static final int error_common = R.string.error_common;
        public static final int error_network = R.string.error_network;
        public static final int exam_case_dec = R.string.exam_case_dec;
        public static final int exam_case_dec_no_remark = R.string.exam_case_dec_no_remark;
        public static final int exam_choose_sure = R.string.exam_choose_sure;
        public static final int exam_detail_des_normal = R.string.exam_detail_des_normal;
        public static final int exam_detail_des_title_have_all = R.string.exam_detail_des_title_have_all;
        public static final int exam_detail_des_title_only_case = R.string.exam_detail_des_title_only_case;
        public static final int exam_detail_finished = R.string.exam_detail_finished;
        public static final int exam_detail_sub_time_des = R.string.exam_detail_sub_time_des;
        public static final int exam_error_network = R.string.exam_error_network;
        public static final int exam_hand_in_by_time_out = R.string.exam_hand_in_by_time_out;
        public static final int exam_hand_in_time = R.string.exam_hand_in_time;
        public static final int exam_has_case_not_finish = R.string.exam_has_case_not_finish;
        public static final int exam_has_paper_not_finish = R.string.exam_has_paper_not_finish;
        public static final int exam_list_time = R.string.exam_list_time;
        /**
         * The open and close hints are two separate strings, and which one is shown is decided
         * outside this class.
         */
        public static final int exam_prevent_cheat_close_hint = R.string.exam_prevent_cheat_close_hint;
        public static final int exam_prevent_cheat_open_hint = R.string.exam_prevent_cheat_open_hint;
        public static final int exam_rank_score = R.string.exam_rank_score;
        public static final int exam_refresh_page_data = R.string.exam_refresh_page_data;
        public static final int exam_remark_hasinput = R.string.exam_remark_hasinput;
        public static final int exam_total_result_rank = R.string.exam_total_result_rank;
        public static final int exam_user_score = R.string.exam_user_score;
        /**
         * identify_tip1 and identify_tip2 pair by their digit with identify_title1 and
         * identify_title2.
         */
        public static final int identify_tip1 = R.string.identify_tip1;
        public static final int identify_tip2 = R.string.identify_tip2;
        public static final int identify_title1 = R.string.identify_title1;
        public static final int identify_title2 = R.string.identify_title2;
        public static final int modify = R.string.modify;
        public static final int my_exam = R.string.my_exam;
        public static final int my_exam_distance_from_finish = R.string.my_exam_distance_from_finish;
        public static final int my_exam_distance_from_start = R.string.my_exam_distance_from_start;
        /**
         * The myexam_ entries drop the underscore that my_exam and my_exam_distance_ keep. Both
         * spellings are the R names, so a search for one prefix misses the other group.
         */
        public static final int myexam_join_num = R.string.myexam_join_num;
        public static final int myexam_nofinish = R.string.myexam_nofinish;
        public static final int myexam_submited = R.string.myexam_submited;
        public static final int myexam_wait_to_publish_result = R.string.myexam_wait_to_publish_result;
        public static final int no_more = R.string.no_more;
        public static final int receive = R.string.receive;
        public static final int start_exam = R.string.start_exam;
        public static final int start_question = R.string.start_question;
        public static final int the_exam_submit_user_count = R.string.the_exam_submit_user_count;
        public static final int waiting_exam = R.string.waiting_exam;
    }

    /**
     * These are color resource ids, not color values: each int must go through Context.getColor or
     * ContextCompat.getColor before it is passed to a method that takes a color. Passing the id
     * straight to setTextColor(int) compiles but paints with the id's bits as if they were an ARGB
     * value.
     */
    public static final class ExamColorRes {
        public static final int blue = R.color.blue;
        public static final int gray = R.color.gray;
        public static final int my_exam_bg_red = R.color.my_exam_bg_red;
        public static final int white = R.color.white;
        public static final int yellow = R.color.yellow;
    }

    /**
     * Drawable resource ids, used with setBackgroundResource, setImageResource or a similar
     * resource setter. round_corner_gray_shape and round_corner_gray_shapebbb are two distinct
     * resources despite the shared stem.
     */
    public static final class ExamDrawableRes {
        public static final int bg_radius_blue = R.drawable.bg_radius_blue;
        public static final int bg_radius_border_blue = R.drawable.bg_radius_border_blue;
        public static final int bg_rectangle_22dp_solid_gray = R.drawable.bg_rectangle_22dp_solid_gray;
        public static final int list_item_avatar_shape = R.drawable.list_item_avatar_shape;
        public static final int round_corner_blue_shape = R.drawable.round_corner_blue_shape;
        public static final int round_corner_gray_shape = R.drawable.round_corner_gray_shape;
        public static final int round_corner_gray_shapebbb = R.drawable.round_corner_gray_shapebbb;
        public static final int round_corner_red_border = R.drawable.round_corner_red_border;
    }

    /**
     * Mixes two resource types in one holder: the three bg_self_case_test_level_ entries come from
     * R.mipmap and ic_exam_osce from R.drawable. Moving an image between those folders means
     * switching its line here from one R class to the other.
     */
    public static final class ExamImageRes {
        /**
         * high, low and medium follow alphabetical order, not level order, so their position here
         * cannot be used to rank them.
         */
        public static final int bg_self_case_test_level_high = R.mipmap.bg_self_case_test_level_high;
        public static final int bg_self_case_test_level_low = R.mipmap.bg_self_case_test_level_low;
        public static final int bg_self_case_test_level_medium = R.mipmap.bg_self_case_test_level_medium;
        public static final int ic_exam_osce = R.drawable.ic_exam_osce;
    }
}
