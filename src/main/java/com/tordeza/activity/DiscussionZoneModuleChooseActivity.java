/*
 * Lets the user pick a discussion plate and hands it back to the calling activity as a result.
 * start launches the screen for a result with an int "type" extra, and initData passes that type
 * to ModuleChoosePresenter and shows a loading indicator. The presenter answers through the
 * ModuleChooseView callbacks: showModule, showModuleError, showFailure and hideProgress.
 * showModule turns the response into matching group and child lists for an expandable list, with a
 * fixed first group for followed plates. A tap on a child row reaches clickItem through the
 * adapter's listener, which is attached only between onResume and onPause, and that puts plateId
 * and plateName into the result and closes the screen.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.ModuleCategoryAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.entry.DiscussionModuleChildModel;
import com.tordeza.model.entry.DiscussionModuleParentModel;
import com.tordeza.model.response.DiscussionZoneModuleChooseModelRes;
import com.tordeza.presenter.ModuleChoosePresenter;
import com.tordeza.view2.ModuleChooseView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DiscussionZoneModuleChooseActivity extends BaseActivity implements View.OnClickListener, IClickItemListener, ModuleChooseView {

    /**
     * Shared by all instances. When it is set and reports support for a method, that method passes
     * its arguments to it and returns without running its own body; while it is null every method
     * runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleCategoryAdapter moduleAdapter;

    private ExpandableListView moduleListView;

    /**
     * requestType becomes the "type" extra that initData reads. The caller receives the chosen
     * plate in its onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestType, int requestCode) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, new Integer(requestType), new Integer(requestCode)}, null, changeQuickRedirect, true, 2971)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(requestType), new Integer(requestCode)}, null, changeQuickRedirect, true, 2971);
            return;
        }
        Intent intent = new Intent(activity, DiscussionZoneModuleChooseActivity.class);
        intent.putExtra("type", requestType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2972)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2972);
            return;
        }
        // Sets the layout that holds the title, list and back button that initView looks up.
        setContentView(R.layout.activity_discussion_zone_module_choose);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2973)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2973);
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.module_choose);
        moduleListView = (ExpandableListView) findViewById(R.id.elv_list);
        // The adapter starts empty and is filled only in buildModuleList once the presenter
        // returns data.
        moduleAdapter = new ModuleCategoryAdapter(this);
        moduleListView.setAdapter(moduleAdapter);
        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2974)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2974);
            return;
        }
        // A launch without the extra falls back to type 0.
        int type = getIntent().getIntExtra("type", 0);

        // The presenter is kept only as a local. Its results come back through the view callbacks
        // that this class implements, not through a return value.
        ModuleChoosePresenter presenter = new ModuleChoosePresenter(this, this);
        presenter.loadModulesByType(type);
        // The indicator is shown after the request has started, and hideProgress hides it.
        showLoading();
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2975)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2975);
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2976)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2976);
            return;
        }
        super.onResume();
        // Re-registers this activity as the item listener on every resume. onPause clears it, so
        // item taps only reach clickItem while the screen is in the foreground.
        moduleAdapter.setClickListener(this);
    }

    @Override
    protected void onPause() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2977)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2977);
            return;
        }
        super.onPause();
        moduleAdapter.clearClickListener();
    }

    @Override
    public void showModule(DiscussionZoneModuleChooseModelRes.DataBean data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2978)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 2978);
            return;
        }
        // data must be non-null, since both getters are called on it directly. Either list may be
        // null, and buildModuleList handles that case.
        List<DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean> myFocusListBeen = data.getMy_focus_list();
        List<DiscussionZoneModuleChooseModelRes.DataBean.PartListBean> partListBeen = data.getPart_list();

        buildModuleList(myFocusListBeen, partListBeen);
    }

    /**
     * Builds two parallel lists: parentModelList holds the groups and childModelLists holds the
     * children, where index i of one belongs to index i of the other. Index 0 is the
     * followed-plates group and indexes 1..n follow the parts in response order. Example: 2 parts
     * with 3 and 1 plates plus 4 followed plates give groups [my, A, B] and child list sizes [4,
     * 3, 1]. The adapter is updated only when partListBeen is non-null; otherwise it keeps
     * whatever it showed before.
     */
    private void buildModuleList(List<DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean> myFocusListBeen, List<DiscussionZoneModuleChooseModelRes.DataBean.PartListBean> partListBeen) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{myFocusListBeen, partListBeen}, this, changeQuickRedirect, false, 2979)) {
            PatchProxy.accessDispatchVoid(new Object[]{myFocusListBeen, partListBeen}, this, changeQuickRedirect, false, 2979);
            return;
        }
        ArrayList<DiscussionModuleParentModel> parentModelList = new ArrayList<>();
        ArrayList<ArrayList<DiscussionModuleChildModel>> childModelLists = new ArrayList<>();
        // The fixed follow group is added only together with the parts. When partListBeen is null
        // the child lists built below are never handed to the adapter.
        if (partListBeen != null) {
            // The first group holds the plates the user follows
            DiscussionModuleParentModel myFocusModel = new DiscussionModuleParentModel();
            // "my" is the id of the fixed group, so it can never match a part_id from the server.
            myFocusModel.setPart_id("my");
            myFocusModel.setPart_name("我的关注");
            parentModelList.add(myFocusModel);

            int size = partListBeen.size();
            for (int i = 0; i < size; i++) {
                DiscussionModuleParentModel parentModel = new DiscussionModuleParentModel();
                DiscussionZoneModuleChooseModelRes.DataBean.PartListBean bean = partListBeen.get(i);
                parentModel.setPart_name(bean.getPart_name());
                parentModel.setPart_id(bean.getPart_id());
                parentModelList.add(parentModel);
            }
        }


        if (myFocusListBeen != null) {
            ArrayList<DiscussionModuleChildModel> myFocusChildList = new ArrayList<>();
            int size = myFocusListBeen.size();
            for (int i = 0; i < size; i++) {
                DiscussionModuleChildModel childModel = new DiscussionModuleChildModel();
                DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean myFocusListBean = myFocusListBeen.get(i);
                childModel.setPlate_id(myFocusListBean.getPlate_id());
                childModel.setPlate_name(myFocusListBean.getPlate_name());
                myFocusChildList.add(childModel);
            }
            childModelLists.add(myFocusChildList);
        } else {
            // An empty list keeps child index 0 lined up with the follow group even when no follow
            // list came back.
            childModelLists.add(new ArrayList<DiscussionModuleChildModel>());
        }

        if (partListBeen != null) {

            int parentCount = partListBeen.size();

            for (int i = 0; i < parentCount; i++) {
                // Each part's plate_list must be non-null, because size() is called on it
                // directly.
                List<DiscussionZoneModuleChooseModelRes.DataBean.PartListBean.PlateListBean> plateListBeen = partListBeen.get(i).getPlate_list();
                int childCount = plateListBeen.size();
                ArrayList<DiscussionModuleChildModel> childModels = new ArrayList<>();
                for (int j = 0; j < childCount; j++) {
                    DiscussionModuleChildModel childModel = new DiscussionModuleChildModel();
                    DiscussionZoneModuleChooseModelRes.DataBean.PartListBean.PlateListBean plateListBean = plateListBeen.get(j);
                    childModel.setPlate_id(plateListBean.getPlate_id());
                    childModel.setPlate_name(plateListBean.getPlate_name());

                    childModels.add(childModel);
                }
                childModelLists.add(childModels);
            }

            // Both lists are replaced before notifyDataSetChanged, so the adapter never sees group
            // and child counts that disagree.
            moduleAdapter.setGroupModels(parentModelList);
            moduleAdapter.setChildModels(childModelLists);
            moduleAdapter.notifyDataSetChanged();

            // Expands every group so that all plates show without tapping headers. The loop reads
            // getGroupCount after the new data is set, so it covers the follow group plus each
            // part.
            for (int i = 0; i < moduleAdapter.getGroupCount(); i++) {
                moduleListView.expandGroup(i);
            }
        }
    }


    @Override
    public void showModuleError(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2980)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2980);
            return;
        }
        // The message is mapped through ResponseCode.getMsg before it is shown as a toast.
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2981)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2981);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 2982)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 2982);
            return;
        }
        // code is ignored, and only the mapped error text is shown.
        CommUtils.showToast(this, ResponseCode.getMsg(error));
    }

    @Override
    public void clickItem(View v, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 2983)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 2983);
            return;
        }
        // The child model travels on the row view's tag under R.id.model, and position is not
        // used. A view with no model tag is ignored.
        Object object = v.getTag(R.id.model);
        if (object == null) {
            return;
        }

        DiscussionModuleChildModel model = (DiscussionModuleChildModel) object;

        Intent intent = new Intent();
        intent.putExtra("plateId", model.getPlate_id());
        intent.putExtra("plateName", model.getPlate_name());
        // The result is set before finish() so that the caller receives RESULT_OK with both
        // extras.
        setResult(Activity.RESULT_OK, intent);
        finish();

        // This still runs after finish(), because finish only asks for the activity to close and
        // does not return early.
        LogUtils.e("test", "model.getPlate_id()--model.getPlate_name()->" + model.getPlate_id() + "::" + model.getPlate_name());
    }
}
