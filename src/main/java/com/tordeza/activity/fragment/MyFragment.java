/*
 * Builds the "my" tab: one RecyclerView whose MultiTypeAdapter shows a profile header and then a
 * fixed menu of rows and dividers, each row tagged with an activity to open. Data flows from
 * UserFinancePresenter callbacks (finance, org user, real name) into fields of the HeaderAdapter,
 * and then the whole list is rebound with notifyDataSetChanged. Binding the header can start
 * another request: an org user with identity 4 asks for real-name info, and that reply rebinds the
 * header again. Reloads come from pull-to-refresh, an RxBus tag, and app-wide flags checked on
 * resume and when the tab becomes visible.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.CourseListActivity;
import com.tordeza.activity.FeedbackActivity;
import com.tordeza.activity.InviteFriendActivity;
import com.tordeza.activity.MessageListActivity;
import com.tordeza.activity.MyCaseActivity;
import com.tordeza.activity.MyDiscussionActivity;
import com.tordeza.activity.OrderListActivity;
import com.tordeza.activity.SettingActivity;
import com.tordeza.activity.StudyRecordAllPlatformActivity;
import com.tordeza.activity.TodayMissionActivity;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.response.GetOrgUserInfoResModel;
import com.tordeza.model.response.GetRealNameInfoResModel;
import com.tordeza.model.response.GetUserFinanceInfoResModel;
import com.tordeza.model.response.UserInfoModel;
import com.tordeza.presenter.UserFinancePresenter;
import com.tordeza.tools.AppHelper;
import com.tordeza.view2.UserProfileView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;

public class MyFragment extends BaseFragment implements UserProfileView {

    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private MultiTypeAdapter adapter;
    private HeaderAdapter headerAdapter;
    /**
     * Created in initData, or lazily by whichever loader runs first, so the loaders can be called
     * in any order.
     */
    private UserFinancePresenter presenter;
    /**
     * Last identity seen in an org-user reply. bindHeader stores it here so the real-name branch
     * can still read it after the org-user data itself has been cleared.
     */
    private int identity;
    /**
     * Written only by bindHeader. It is -1 until known or when identity 4 has no real-name data, 1
     * for any identity other than 4, and otherwise the office_check value of the real-name reply.
     */
    public int certifyState = -1;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDestroy. Between the two calls, the
        // IDENTITY_STATE_REFRESH subscriber below can fire.
        RxBus.get().register(this);
    }

    @Override
    protected void initView(View mRootView) {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.rv_menu);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refresh_layout);

        //下拉刷新
        refreshLayout.setMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // A pull reloads finance and org-user info. The spinner is stopped by showOrgUser or
        // showOrgUserError, not by the finance reply.
        refreshLayout.setOnRefreshListener(() -> {
            loadData6();
        });
    }

    @Override
    protected void initData() {
        ArrayList<Item> bookList = new ArrayList<>();
        bookList.add(new HeaderAdapter.HeaderItem());//添加一个头部item
        bookList.addAll(buildMenuItems());
        adapter = new MultiTypeAdapter(bookList);
        // Each Item class is bound by the provider registered for it. A new row type needs both an
        // entry in buildMenuItems and a register call here.
        adapter.register(MenuAdapter.MenuItem.class, new MenuAdapter());
        adapter.register(com.tordeza.provider.DividerAdapter.DividerItem.class, new com.tordeza.provider.DividerAdapter());
        adapter.register(MiddleDividerAdapter.MiddleDividerItem.class, new MiddleDividerAdapter());
        adapter.register(SectionDividerAdapter.SectionDividerItem.class, new SectionDividerAdapter());
        // The fragment keeps this provider instance so that presenter callbacks can hand it data
        // before asking the adapter to rebind.
        headerAdapter = new HeaderAdapter(MyFragment.this);
        adapter.register(HeaderAdapter.HeaderItem.class, headerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //初始化 presenter
        presenter = new UserFinancePresenter(getContext(), this);
        loadData6();
    }

    /**
     * Loads finance and org-user info but not real-name info. Real-name info is requested only
     * when the header binds an org user with identity 4, through refreshMyInfo.
     */
    final void loadData6() {
        if (presenter == null) {
            presenter = new UserFinancePresenter(getContext(), this);
        }
        //加载我的积分信息
        presenter.loadFinanceInfo();
        //获取机构用户信息
        presenter.loadOrgUserInfo();
    }

    /**
     * Called from HeaderAdapter.bindHeader when identity is 4. showProfileRealName stores the
     * reply in the header and triggers one more bind.
     */
    public void refreshMyInfo() {
        if (presenter == null) {
            presenter = new UserFinancePresenter(getContext(), this);
        }
        //获取实名信息
        presenter.loadRealNameInfo();
    }

    /**
     * Bus event: reloads only the org user info, not finance or real-name info. Before the tab is
     * first shown there is no header to refresh; initData loads it all then.
     */
    @Subscribe(tags = {@Tag("IDENTITY_STATE_REFRESH")})
    public void getOrgUserInfo(String value) {
        if (headerAdapter == null) {
            return;
        }
        if (presenter == null) {
            presenter = new UserFinancePresenter(getContext(), this);
        }
        //获取机构用户信息
        presenter.loadOrgUserInfo();
    }

    /**
     * Builds three blocks of rows: seven entries, then two, then one. Each block opens and closes
     * with a DividerItem, entries inside a block are separated by a MiddleDividerItem, and a
     * SectionDividerItem sits between blocks. The first MenuItem argument is the type that
     * bindMenu maps to an activity, so list order and type number are independent; type 9
     * (orders), for example, is shown second.
     */
    private ArrayList<Item> buildMenuItems() {
        ArrayList<Item> data = new ArrayList<>();
        data.add(new com.tordeza.provider.DividerAdapter.DividerItem());
        data.add(new MenuAdapter.MenuItem(1, R.mipmap.ic_my_case, R.string.my_case));
        data.add(new MiddleDividerAdapter.MiddleDividerItem());
        data.add(new MenuAdapter.MenuItem(9, R.mipmap.my_order, R.string.my_order));
        data.add(new MiddleDividerAdapter.MiddleDividerItem());
        data.add(new MenuAdapter.MenuItem(8, R.mipmap.my_course, R.string.my_course));
        data.add(new MiddleDividerAdapter.MiddleDividerItem());
        data.add(new MenuAdapter.MenuItem(10, R.mipmap.ic_my_study_record, R.string.studyrecord_title));
        data.add(new MiddleDividerAdapter.MiddleDividerItem());
        data.add(new MenuAdapter.MenuItem(2, R.mipmap.ic_my_mission, R.string.my_mission));
        data.add(new MiddleDividerAdapter.MiddleDividerItem());
        data.add(new MenuAdapter.MenuItem(3, R.mipmap.ic_my_discussion, R.string.my_discussion));
        data.add(new MiddleDividerAdapter.MiddleDividerItem());
        data.add(new MenuAdapter.MenuItem(4, R.mipmap.ic_my_message, R.string.my_message));
        data.add(new com.tordeza.provider.DividerAdapter.DividerItem());

        data.add(new SectionDividerAdapter.SectionDividerItem());

        data.add(new com.tordeza.provider.DividerAdapter.DividerItem());
        data.add(new MenuAdapter.MenuItem(5, R.mipmap.ic_invite_friend, R.string.my_invitation));
        data.add(new MiddleDividerAdapter.MiddleDividerItem());
        data.add(new MenuAdapter.MenuItem(6, R.mipmap.ic_my_feedback, R.string.feedback));
        data.add(new com.tordeza.provider.DividerAdapter.DividerItem());

        data.add(new SectionDividerAdapter.SectionDividerItem());

        data.add(new com.tordeza.provider.DividerAdapter.DividerItem());
        data.add(new MenuAdapter.MenuItem(7, R.mipmap.ic_my_setting, R.string.setting));
        data.add(new com.tordeza.provider.DividerAdapter.DividerItem());

        return data;
    }

    /**
     * Acts only when this tab is the visible one. A pending reload flag is cleared before loading.
     * The avatar, nickname and profile flags each only rebind the list, because bindHeader reads
     * those values directly from MyApplication.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isVisibleToUser = getUserVisibleHint();
        if (isVisibleToUser) {//可见时
            //加载数据
            if (MyApplication.getInstance().isNeedReloadMyInfo()) {
                MyApplication.getInstance().setNeedReloadMyInfo(false);
                loadData6();
            }
            if (MyApplication.getInstance().isAvatarUpdated()) {
                MyApplication.getInstance().setAvatarUpdated(false);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            if (MyApplication.getInstance().isNicknameUpdated()) {
                MyApplication.getInstance().setNicknameUpdated(false);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            if (MyApplication.getInstance().isProfileUpdated()) {
                MyApplication.getInstance().setProfileUpdated(false);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Runs whenever the visibility hint changes, whether or not onResume runs. Only the reload
     * flag is checked here, not the avatar, nickname or profile flags.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//可见时
            //加载数据
            if (MyApplication.getInstance().isNeedReloadMyInfo()) {
                loadData6();
                MyApplication.getInstance().setNeedReloadMyInfo(false);
            }
        }
    }

    /**
     * Returns early when the activity is missing or finishing, so nothing is rebound. Otherwise it
     * stores the saved account as extra data and marks finance and my-info as loaded in
     * MyApplication. It does not stop the refresh spinner.
     */
    @Override
    public void showFinanceInfo(final GetUserFinanceInfoResModel.DataBean financeInfo) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        MyApplication app = MyApplication.getInstance();
        headerAdapter.setFinanceInfo(financeInfo);
        adapter.notifyDataSetChanged();
        String account = SharedPreferencesUtils.getAccount(getActivity());
        app.setExtraData(account);
        app.setFinanceInfoLoaded(true);
        app.setMyInfoLoaded(true);
    }

    /**
     * Failures reported here leave the header and the refresh spinner unchanged.
     */
    @Override
    public void showFailure(int code, String errorMsg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProfileError(String msg) {

    }

    /**
     * The tip text is not shown; this callback only ends the pull-to-refresh animation.
     */
    @Override
    public void showProfileTip(String msg) {
        refreshLayout.setRefreshing(false);
    }

    /**
     * The stored reply is applied and then cleared by the bindHeader call that this notify
     * triggers.
     */
    @Override
    public void showProfileRealName(GetRealNameInfoResModel response) {
        headerAdapter.setRealNameInfo(response);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showOrgUser(GetOrgUserInfoResModel.DataBean orgUser) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        headerAdapter.setOrgUserInfo(orgUser);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showOrgUserError(String errorMsg) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends bus delivery registered in onActivityCreated, so bus events no longer reach this
        // fragment.
        RxBus.get().unregister(this);
    }

    /**
     * Inflates item_middle_divider for the separator between rows of one block. Binding does
     * nothing because the item carries no data.
     */
    static class MiddleDividerAdapter extends ItemViewProvider<MiddleDividerAdapter.MiddleDividerItem, MiddleDividerAdapter.MiddleDividerHolder> {

        static class MiddleDividerItem implements Item {

        }

        static class MiddleDividerHolder extends RecyclerView.ViewHolder {

            public MiddleDividerHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        protected MiddleDividerHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return createMiddleDividerHolder(layoutInflater, viewGroup);
        }

        @Override
        protected void onBindViewHolder(MiddleDividerHolder holder, MiddleDividerItem item) {
            bindMiddleDivider(holder, item);
        }

        protected MiddleDividerHolder createMiddleDividerHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new MiddleDividerHolder(layoutInflater.inflate(R.layout.item_middle_divider, viewGroup, false));
        }

        protected void bindMiddleDivider(MiddleDividerHolder holder, MiddleDividerItem item) {

        }
    }

    /**
     * Inflates layout_divider for the gap between blocks. Like the middle divider, its item has no
     * data and its bind is empty.
     */
    static class SectionDividerAdapter extends ItemViewProvider<SectionDividerAdapter.SectionDividerItem, SectionDividerAdapter.SectionDividerHolder> {

        static class SectionDividerItem implements Item {

        }

        static class SectionDividerHolder extends RecyclerView.ViewHolder {

            public SectionDividerHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        protected SectionDividerHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return createSectionDividerHolder(layoutInflater, viewGroup);
        }

        @Override
        protected void onBindViewHolder(SectionDividerHolder holder, SectionDividerItem item) {
            bindSectionDivider(holder, item);
        }

        protected SectionDividerHolder createSectionDividerHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new SectionDividerHolder(layoutInflater.inflate(R.layout.layout_divider, viewGroup, false));
        }

        protected void bindSectionDivider(SectionDividerHolder holder, SectionDividerItem item) {

        }
    }

    static class MenuAdapter extends ItemViewProvider<MenuAdapter.MenuItem, MenuAdapter.MenuHolder> {

        /**
         * type selects the target activity in bindMenu; iconRes is a drawable resource and title a
         * string resource id, both passed directly to the TextView.
         */
        static class MenuItem implements Item {
            int type;
            int iconRes;
            int title;

            public MenuItem(int type, int iconRes, int title) {
                this.type = type;
                this.iconRes = iconRes;
                this.title = title;
            }
        }

        static class MenuHolder extends RecyclerView.ViewHolder {
            TextView nameView;

            public MenuHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_menu);
            }
        }

        @Override
        protected MenuHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return createMenuHolder(layoutInflater, viewGroup);
        }

        @Override
        protected void onBindViewHolder(MenuHolder holder, MenuItem item) {
            bindMenu(holder, item);
        }

        protected MenuHolder createMenuHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new MenuHolder(layoutInflater.inflate(R.layout.item_my_menu, viewGroup, false));
        }

        /**
         * Puts the icon on the left and the arrow on the right, then records the target activity
         * class as a tag under key R.id.tv_menu. For example, type 8 tags CourseListActivity. A
         * type outside 1 to 10 sets no tag, so a recycled view keeps the tag from the row it
         * showed before. Each bind attaches a new MenuItemClickListener built with this provider.
         */
        protected void bindMenu(MenuHolder holder, MenuItem item) {
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, R.mipmap.home_next, 0);
            holder.nameView.setText(item.title);
            switch (item.type) {
                case 1:
                    holder.nameView.setTag(R.id.tv_menu, MyCaseActivity.class);
                    break;
                case 2:
                    holder.nameView.setTag(R.id.tv_menu, TodayMissionActivity.class);
                    break;
                case 3:
                    holder.nameView.setTag(R.id.tv_menu, MyDiscussionActivity.class);
                    break;
                case 4:
                    holder.nameView.setTag(R.id.tv_menu, MessageListActivity.class);
                    break;
                case 5:
                    holder.nameView.setTag(R.id.tv_menu, InviteFriendActivity.class);
                    break;
                case 6:
                    holder.nameView.setTag(R.id.tv_menu, FeedbackActivity.class);
                    break;
                case 7:
                    holder.nameView.setTag(R.id.tv_menu, SettingActivity.class);
                    break;
                case 8:
                    holder.nameView.setTag(R.id.tv_menu, CourseListActivity.class);
                    break;
                case 9:
                    holder.nameView.setTag(R.id.tv_menu, OrderListActivity.class);
                    break;
                case 10:
                    holder.nameView.setTag(R.id.tv_menu, StudyRecordAllPlatformActivity.class);
                    break;
            }
            holder.nameView.setOnClickListener(new MenuItemClickListener(this));
        }
    }

    /**
     * Holds the latest presenter replies for the header. Finance info persists and is reapplied on
     * every bind. Org-user and real-name replies are applied once and then cleared, so later binds
     * leave the related views as the previous bind set them.
     */
    static class HeaderAdapter extends ItemViewProvider<HeaderAdapter.HeaderItem, HeaderAdapter.HeaderHolder> {

        MyFragment fragment;
        /**
         * The application singleton supplies avatar, phone, user name and real name fresh on every
         * bind, which is why the app flags in onResume only need a rebind.
         */
        private MyApplication app;
        private GetUserFinanceInfoResModel.DataBean financeInfo;
        private GetOrgUserInfoResModel.DataBean orgUserInfo;
        private GetRealNameInfoResModel realNameInfo;

        public HeaderAdapter(MyFragment fragment) {
            this.fragment = fragment;
            app = MyApplication.getInstance();
        }

        public void setFinanceInfo(GetUserFinanceInfoResModel.DataBean financeInfo) {
            this.financeInfo = financeInfo;
        }

        public void setOrgUserInfo(GetOrgUserInfoResModel.DataBean orgUserInfo) {
            this.orgUserInfo = orgUserInfo;
        }

        public void setRealNameInfo(GetRealNameInfoResModel realNameInfo) {
            this.realNameInfo = realNameInfo;
        }

        static class HeaderItem implements Item {

        }


        static class HeaderHolder extends RecyclerView.ViewHolder {
            CircleImageView avatarView;
            TextView phoneView;
            TextView userNameView;
            TextView levelView;
            TextView markView;
            ImageView unCertifyIcon;
            ImageView certifiedIcon;
            TextView unCertifyOrgView;
            TextView orgNameView;
            ImageView errorIcon;
            RelativeLayout avatarLayout;

            public HeaderHolder(View itemView) {
                super(itemView);
                avatarView = (CircleImageView) itemView.findViewById(R.id.civ_avatar);
                phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
                userNameView = (TextView) itemView.findViewById(R.id.tv_name);
                levelView = (TextView) itemView.findViewById(R.id.tv_my_level);
                markView = (TextView) itemView.findViewById(R.id.tv_mark);
                unCertifyIcon = (ImageView) itemView.findViewById(R.id.iv_un_certify);
                certifiedIcon = (ImageView) itemView.findViewById(R.id.iv_is_certified);
                unCertifyOrgView = (TextView) itemView.findViewById(R.id.tv_org_name_un);
                orgNameView = (TextView) itemView.findViewById(R.id.tv_org_name_yes);
                errorIcon = (ImageView) itemView.findViewById(R.id.iv_right_error);
                avatarLayout = (RelativeLayout) itemView.findViewById(R.id.rl_avatar);
            }
        }

        @Override
        protected HeaderHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return createHeaderHolder(layoutInflater, viewGroup);
        }

        @Override
        protected void onBindViewHolder(HeaderHolder holder, HeaderItem item) {
            bindHeader(holder, item);
        }

        protected HeaderHolder createHeaderHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new HeaderHolder(layoutInflater.inflate(R.layout.item_my_fragment_header, viewGroup, false));
        }

        /**
         * Applies data in a fixed order: app profile fields, then finance, then org user, then
         * real name. A real-name reply in the same bind overrides the icons and org-name
         * visibility set by the org-user branch.
         */
        protected void bindHeader(HeaderHolder holder, HeaderItem item) {
            // An empty avatar URL leaves the image view as it was.
            if (!TextUtils.isEmpty(app.getUserAvatar())) {
                ImageUtils.showUserAvatar(app.getUserAvatar(), holder.avatarView);
            }

            //用户手机号
            if (TextUtils.isEmpty(app.getUserPhone()) || "0".equals(app.getUserPhone())) {
                holder.phoneView.setVisibility(View.GONE);
            } else {
                holder.phoneView.setVisibility(View.VISIBLE);
                holder.phoneView.setText(AppHelper.maskPhone(Long.valueOf(app.getUserPhone())));
            }

            //用户昵称
            if (TextUtils.isEmpty(app.getRealName())) {
                holder.userNameView.setText(app.getUserName());
            } else {
                holder.userNameView.setText(app.getRealName());
            }

            // With no finance reply yet, the level and points views keep their current text.
            if (financeInfo != null) {
                //用户等级
                holder.levelView.setText(fragment.getString(R.string.personage_user_level, financeInfo.getUser_grade()));
                //用户积分
                holder.markView.setText(fragment.getString(R.string.my_current_mark, financeInfo.getUser_point()));
            }

            if (orgUserInfo != null) {
                //用户身份认证
                int identity = orgUserInfo.getIdentity();
                fragment.identity = identity;
                String org_name = orgUserInfo.getOrg_name();
                if (4 == identity) {
                    holder.certifiedIcon.setVisibility(View.VISIBLE);
                    holder.orgNameView.setEnabled(true);
                    fragment.refreshMyInfo();
                } else {
                    fragment.certifyState = 1;
                    holder.certifiedIcon.setImageResource(R.mipmap.bg_my_certified);
                    holder.unCertifyIcon.setVisibility(View.GONE);
                    holder.unCertifyOrgView.setVisibility(View.GONE);
                    holder.orgNameView.setVisibility(View.VISIBLE);
                    holder.orgNameView.setText(TextUtils.isEmpty(org_name) ? "" : org_name);
                    if (1 == identity) {
                        holder.certifiedIcon.setVisibility(View.GONE);
                        holder.orgNameView.setEnabled(false);
                    } else {
                        holder.certifiedIcon.setVisibility(View.VISIBLE);
                        holder.orgNameView.setEnabled(true);
                    }
                }
                // Clearing prevents a loop. The rebind caused by the real-name reply finds
                // orgUserInfo null, so refreshMyInfo is not called again. Without this, every
                // identity-4 bind would request real-name info, and every reply would bind again.
                orgUserInfo = null;
            }

            if (realNameInfo != null) {
                //用户机构认证
                if (realNameInfo.getData() == null && 4 == fragment.identity) {
                    //未认证
                    holder.certifiedIcon.setImageResource(R.mipmap.bg_my_un_certified);
                    holder.unCertifyIcon.setVisibility(View.VISIBLE);
                    holder.unCertifyOrgView.setVisibility(View.VISIBLE);
                    holder.orgNameView.setVisibility(View.GONE);
                    fragment.certifyState = -1;
                } else if (realNameInfo.getData() != null) {

                    GetRealNameInfoResModel.DataBean data = realNameInfo.getData();

                    // office_check becomes certifyState as is. Only CHECK_PASS shows the certified
                    // icon and org name; every other value shows the uncertified state.
                    int office_check = data.getOffice_check();
                    String org_name = data.getOrg_name();
                    fragment.certifyState = office_check;
                    if (UserInfoModel.DataModel.CHECK_PASS == office_check) {//已认证
                        holder.certifiedIcon.setImageResource(R.mipmap.bg_my_certified);
                        holder.unCertifyIcon.setVisibility(View.GONE);
                        holder.unCertifyOrgView.setVisibility(View.GONE);
                        holder.orgNameView.setText(TextUtils.isEmpty(org_name) ? "" : org_name);
                        holder.orgNameView.setVisibility(View.VISIBLE);
                    } else {//未认证
                        holder.certifiedIcon.setImageResource(R.mipmap.bg_my_un_certified);
                        holder.unCertifyIcon.setVisibility(View.VISIBLE);
                        holder.unCertifyOrgView.setVisibility(View.VISIBLE);
                        holder.orgNameView.setVisibility(View.GONE);
                    }

                }
                // Cleared so that later binds, such as those from avatar or nickname changes, do
                // not reapply a stale reply.
                realNameInfo = null;
            }

            // The same three listener instances are attached on every bind. The avatar area and
            // the error icon share one listener.
            holder.orgNameView.setOnClickListener(onCertifyClick);
            holder.unCertifyOrgView.setOnClickListener(onCertifyClick);
            holder.markView.setOnClickListener(onMarkClick);
            holder.errorIcon.setOnClickListener(onErrorClick);
            holder.avatarLayout.setOnClickListener(onErrorClick);

        }

        /**
         * Field initializers create one instance of each listener per HeaderAdapter, each holding
         * this provider, and every header bind reuses them.
         */
        View.OnClickListener onCertifyClick = new IdentifyClickListener(this);

        View.OnClickListener onErrorClick = new UserInfoClickListener(this);

        View.OnClickListener onMarkClick = new PointRecordClickListener(this);
    }
}
