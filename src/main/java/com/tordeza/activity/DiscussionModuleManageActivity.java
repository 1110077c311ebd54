/*
 * Lets the user manage which discussion plates they follow. A grid shows the followed plates plus
 * a trailing button cell, and an expandable list shows every part with its plates. initData asks
 * ModuleChoosePresenter for the data, and showModule passes the response to refreshModules, which
 * fills both adapters and plateIds. Tapping the button cell puts both views into an edit mode in
 * which tapping a plate moves it between the grid and its part group, while plateIds tracks the
 * followed ids. Tapping the cell again while its name is save_attention submits the ids through
 * TagSubmitPresenter, and onResume reloads when the application-wide plate-focus flag has been
 * raised.
 */
package com.tordeza.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.ModuleGridAdapter;
import com.tordeza.adapter.ModuleManageAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.entry.DiscussionModuleChildModel;
import com.tordeza.model.entry.DiscussionModuleParentModel;
import com.tordeza.model.response.DiscussionZoneModuleChooseModelRes;
import com.tordeza.presenter.ModuleChoosePresenter;
import com.tordeza.presenter.TagSubmitPresenter;
import com.tordeza.view2.AlertView;
import com.tordeza.view2.ModuleChooseView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DiscussionModuleManageActivity extends BaseActivity implements
        View.OnClickListener, ModuleGridAdapter.ItemClickListener, IClickItemListener, AlertView, ModuleChooseView {
    private GridView mGvMy;
    private ExpandableListView mElvListPart;
    private ImageView mIvArrow;
    /**
     * Whether the followed-plates grid is shown; onClick flips it together with the arrow icon.
     */
    private boolean myPlatesVisible = true;
    private ModuleManageAdapter manageAdapter;
    private ModuleGridAdapter gridAdapter;
    private TagSubmitPresenter tagSubmitPresenter;
    private ModuleChoosePresenter moduleChoosePresenter;
    /**
     * Ids of the followed plates as edited on this screen. Adds are not checked for duplicates, so
     * saveSelectedModules passes the ids through a HashSet before submitting.
     */
    private ArrayList<String> plateIds;
    /**
     * The same list object handed to gridAdapter in refreshModules, with the button cell as its
     * last element.
     */
    private List<DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean> myFocusList;
    /**
     * parentModels and childModels are parallel: index i of childModels holds the plates of the
     * part at index i of parentModels.
     */
    private ArrayList<DiscussionModuleParentModel> parentModels;
    private ArrayList<ArrayList<DiscussionModuleChildModel>> childModels;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_discussion_module_manage);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.discussion_zone);
        ImageView ivMenu = (ImageView) findViewById(R.id.iv_menu);
        ivMenu.setImageResource(R.drawable.ic_search);
        mGvMy = (GridView) findViewById(R.id.gv_my);
        mElvListPart = (ExpandableListView) findViewById(R.id.elv_list_part);
        mElvListPart.setDivider(null);
        mElvListPart.setDividerHeight(0);
        TextView editView = (TextView) findViewById(R.id.tv_my_attention);
        String editTitle = getString(R.string.my_attention_to_save);
        SpannableString editString = new SpannableString(editTitle);
        // Everything from the first '(' to the end is colored gray4, so the string resource must
        // contain '('. Otherwise indexOf returns -1, and setSpan rejects a negative start.
        int tipIndex = editTitle.indexOf("(");
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray4));
        editString.setSpan(foregroundSpan, tipIndex, editTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        editView.setText(editString);
        //箭头
        mIvArrow = (ImageView) findViewById(R.id.iv_arrow);
        //适配器
        gridAdapter = new ModuleGridAdapter(this);
        manageAdapter = new ModuleManageAdapter(this);
        mGvMy.setAdapter(gridAdapter);
        mElvListPart.setAdapter(manageAdapter);
        ivMenu.setOnClickListener(this);
        mIvArrow.setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        plateIds = new ArrayList<>();
        moduleChoosePresenter = new ModuleChoosePresenter(this, this);
        tagSubmitPresenter = new TagSubmitPresenter(this, this);
        moduleChoosePresenter.loadModules();
        showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                SearchActivity.launch(this, 1);
                break;
            case R.id.iv_arrow:
                if (myPlatesVisible) {
                    mGvMy.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.mipmap.ic_arrow_down_gray);
                    myPlatesVisible = false;
                } else {
                    mIvArrow.setImageResource(R.mipmap.ic_arrow_up_gray);
                    mGvMy.setVisibility(View.VISIBLE);
                    myPlatesVisible = true;
                }
                break;
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set again on every resume because onPause clears them.
        manageAdapter.setClickListener(this);
        if (gridAdapter != null) {
            gridAdapter.setItemClickListener(this);
        }
        // DiscussionPlateTopicListActivity sets this flag when a plate's follow state changed
        // there, and showModule lowers it again after a reload.
        if (MyApplication.getInstance().isPlateFocusChanged()) {
            if (moduleChoosePresenter == null) {
                moduleChoosePresenter = new ModuleChoosePresenter(this, this);
            }
            moduleChoosePresenter.loadModules();
            showLoading();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        manageAdapter.clearClickListener();
        if (gridAdapter != null) {
            gridAdapter.clearItemClickListener();
        }
    }

    @Override
    public void showModule(DiscussionZoneModuleChooseModelRes.DataBean response) {
        MyApplication.getInstance().setPlateFocusChanged(false);
        // Raises the application-wide module-changed flag; resetText raises it as well.
        MyApplication.getInstance().setModuleChanged(true);
        refreshModules(response.getMy_focus_list(), response.getPart_list());
    }

    /**
     * Rebuilds both views from a response. The response's followed list is reused, not copied: a
     * button cell is appended to it, with the module_manage_state string as its id and
     * manage_attention as its name. That id is how onItemClick and the plateIds loop recognize the
     * button. Example: three followed plates give a grid of four cells and three ids in plateIds.
     */
    private void refreshModules(List<DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean> list,
                                List<DiscussionZoneModuleChooseModelRes.DataBean.PartListBean> partList) {
        myFocusList = list;
        DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean focusListBean =
                new DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean();
        focusListBean.setPlate_name(getString(R.string.manage_attention));
        focusListBean.setPlate_id(getString(R.string.module_manage_state));
        list.add(focusListBean);
        gridAdapter.setList(list);
        int listSize = list.size();
        // Collects the ids of every real followed plate and skips the extra button cell. plateIds
        // is cleared first, so a reload does not append the same ids again.
        plateIds.clear();
        for (int index = 0; index < listSize; index++) {
            String plateId = list.get(index).getPlate_id();
            if (!plateId.equals(getString(R.string.module_manage_state))) {
                plateIds.add(plateId);
            }
        }
        // Fresh lists on each call, so a reload replaces the groups built earlier instead of
        // adding to them.
        parentModels = new ArrayList<>();
        childModels = new ArrayList<>();
        //分区
        if (partList != null) {
            int partListSize = partList.size();
            for (int index = 0; index < partListSize; index++) {
                DiscussionModuleParentModel parent = new DiscussionModuleParentModel();
                DiscussionZoneModuleChooseModelRes.DataBean.PartListBean partListBean =
                        partList.get(index);
                //取partName
                parent.setPart_name(partListBean.getPart_name());
                parent.setPart_id(partListBean.getPart_id());
                parentModels.add(parent);
                //取plateList
                List<DiscussionZoneModuleChooseModelRes.DataBean.PartListBean.PlateListBean> plateList =
                        partListBean.getPlate_list();
                int size = plateList.size();
                ArrayList<DiscussionModuleChildModel> tempList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    DiscussionModuleChildModel childModel = new DiscussionModuleChildModel();
                    DiscussionZoneModuleChooseModelRes.DataBean.PartListBean.PlateListBean plateListBean =
                            plateList.get(i);
                    childModel.setPlate_id(plateListBean.getPlate_id());
                    childModel.setPlate_name(plateListBean.getPlate_name());
                    childModel.setPart_id(plateListBean.getPart_id());
                    tempList.add(childModel);
                }
                childModels.add(tempList);
            }
            manageAdapter.setGroupModels(parentModels);
            manageAdapter.setChildModels(childModels);
            manageAdapter.notifyDataSetChanged();
            //展开所有
            int groupCount = manageAdapter.getGroupCount();
            if (groupCount > 0) {
                for (int j = 0; j < groupCount; j++) {
                    mElvListPart.expandGroup(j);
                }
            }
        }
    }

    /**
     * The HashSet drops duplicates and does not keep order, so [a, b, a] is sent as two ids in
     * either order.
     */
    private void saveSelectedModules() {
        if (plateIds != null) {
            tagSubmitPresenter.submitItems(new ArrayList<>(new HashSet<>(plateIds)));
            showLoading();
        }
    }

    /**
     * Puts a plate removed from the grid back at the end of each part whose id matches its part
     * id. A plate whose part id matches no group is not added anywhere. parentModels is null until
     * refreshModules has run, so this needs a loaded response.
     */
    private void addToPartGroup(DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean clickModel) {
        int groupCount = parentModels.size();
        for (int i = 0; i < groupCount; i++) {
            //id相同才加进去
            if (clickModel.getPart_id().equals(parentModels.get(i).getPart_id())) {
                ArrayList<DiscussionModuleChildModel> childResults = childModels.get(i);
                DiscussionModuleChildModel childModel = new DiscussionModuleChildModel();
                childModel.setPart_id(clickModel.getPart_id());
                childModel.setPlate_name(clickModel.getPlate_name());
                childModel.setPlate_id(clickModel.getPlate_id());
                childResults.add(childModel);
            }
        }
        manageAdapter.setChildModels(childModels);
        manageAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps plateIds in step with the grid: add appends even if the id is already present, and
     * remove drops one occurrence.
     */
    private void updateSelection(boolean isAdd, String plateId) {
        if (isAdd) {
            plateIds.add(plateId);
        } else {
            plateIds.remove(plateId);
        }
    }

    //整个平台的ListView的item点击监听
    @Override
    public void clickItem(View v, int childPosition) {
        // The adapter stores each row's model under the R.id.model tag; rows without one are
        // ignored.
        DiscussionModuleChildModel childModel = (DiscussionModuleChildModel) v.getTag(R.id.model);
        if (childModel != null) {
            //不是编辑状态,直接点开版块主题列表
            if (!manageAdapter.getSelectMode()) {
                openPlateTopics(childModel.getPlate_id());
            } else {
                //是编辑状态就将添加到我的关注
                String plateId = childModel.getPlate_id();
                // The id is recorded first, then the plate leaves its part group, then it appears
                // in the grid before the button cell.
                updateSelection(true, plateId);
                removeFromPartGroups(childModel);
                addMyFocusItem(childModel);
            }
        }
    }

    //分区中的添加到 "我的关注"
    private void addMyFocusItem(DiscussionModuleChildModel childModel) {
        // Inserts at getCount() - 1 so the button cell stays last. With three plates plus the
        // button the count is 4, so the new plate goes to index 3 and the button moves to 4. This
        // holds while the grid's count equals myFocusList's size.
        DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean addModel = new DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean();
        addModel.setPart_id(childModel.getPart_id());
        addModel.setPlate_name(childModel.getPlate_name());
        addModel.setPlate_id(childModel.getPlate_id());
        myFocusList.add(gridAdapter.getCount() - 1, addModel);
        gridAdapter.setList(myFocusList);
        gridAdapter.notifyDataSetChanged();
    }

    private void removeFromPartGroups(DiscussionModuleChildModel addModel) {
        // Removes the tapped model from every group list whose contains matches it, then refreshes
        // the expandable list.
        int listSize = childModels.size();
        if (listSize == 0) {
            return;
        }

        for (int i = 0; i < listSize; i++) {
            ArrayList<DiscussionModuleChildModel> list = childModels.get(i);
            if (list.contains(addModel)) {
                list.remove(addModel);
            }
        }
        manageAdapter.setChildModels(childModels);
        manageAdapter.notifyDataSetChanged();
    }

    /**
     * 设置是否选择所有
     */
    private void setAllChecked(boolean isCheck) {
        // Select mode is switched only when at least one group exists; with no parts loaded, the
        // list stays as it is.
        if (manageAdapter != null && manageAdapter.getGroupCount() != 0) {
            manageAdapter.setSelectMode(isCheck);
            manageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, final int position) {
        DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean itemClickModel = (DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean) view.getTag(R.id.model);
        if (itemClickModel != null) {
            String plateId = itemClickModel.getPlate_id();
            String plateName = itemClickModel.getPlate_name();
            //是否点击了最后一条
            if (plateId.equals(getString(R.string.module_manage_state))) {
                if (plateName.equals(getString(R.string.manage_attention))) {
                    //添加模块
                    gridAdapter.setEditMode(true);
                    gridAdapter.setHighlighted(true);
                    gridAdapter.notifyDataSetChanged();
                    //下面的模块全部选中
                    setAllChecked(true);
                } else if (plateName.equals(getString(R.string.save_attention))) {
                    //保存模块
                    gridAdapter.setEditMode(false);
                    gridAdapter.setHighlighted(false);
                    gridAdapter.notifyDataSetChanged();
                    //保存
                    saveSelectedModules();
                    //全部不选中
                    setAllChecked(false);
                }
            } else {
                // In edit mode, tapping a followed plate unfollows it locally: its id leaves
                // plateIds, it returns to its part group and it leaves the grid list. Outside edit
                // mode, the tap opens the plate's topics.
                if (gridAdapter.isHighlighted()) {
                    updateSelection(false, itemClickModel.getPlate_id());
                    addToPartGroup(itemClickModel);
                    myFocusList.remove(itemClickModel);
                    gridAdapter.notifyDataSetChanged();
                } else {
                    openPlateTopics(itemClickModel.getPlate_id());
                }
            }
        }
    }

    private void openPlateTopics(String plateId) {
        DiscussionPlateTopicListActivity.start(this, plateId);
    }

    @Override
    public void showModuleError(String e) {
        // ResponseCode.getMsg turns the error code into the text shown.
        CommUtils.showToast(this, ResponseCode.getMsg(e));
    }

    @Override
    public void resetText() {
        MyApplication.getInstance().setModuleChanged(true);
        CommUtils.showToast(this, getString(R.string.focus_success));
    }

    @Override
    public void showTextError(String e) {
        CommUtils.showToast(this, ResponseCode.getMsg(e));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int type, String msg) {
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

}
