/*
 * Drives a case discussion list: it owns the DiscussionAdapter, pages topics from the server ten
 * at a time and applies the filter chosen in TypeSelectDialog. loadFirstPage asks for the case's
 * reflect topic. The flag 139 reply adds that topic to the adapter if present and then requests a
 * list page, and each flag 173 reply appends a page and rebuilds topicIndexMap.
 * TypeSelectListenerImpl writes selectFlags, sortFlags and currentPage directly and restarts
 * loading. Paging and opening topics need a logged-in user and either a buyType of 2 or 3 or a
 * studyType of 1 or 2.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.DiscussionTopicDetailActivity;
import com.tordeza.activity.LoginActivity;
import com.tordeza.activity.UserInfoActivity;
import com.tordeza.adapter.DiscussionAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.model.entry.TopicResultEntry;
import com.tordeza.model.request.QryTopicListByCaseReqModel;
import com.tordeza.model.response.CaseReflectTopicModel;
import com.tordeza.model.response.QryTopicListByCaseResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view.TypeSelectDialog;
import com.tordeza.view2.CaseHintView;

import java.util.HashMap;
import java.util.List;

/**
 * 案例讨论presenter
 */
public class CaseDiscussionPresenter implements  IClickItemListener, NetworkUtils.ResponseListener{
    
	private CaseHintView view;
	private ApiService requester;
	Context context;
	private String caseId;
	DiscussionAdapter adapter;
	/**
	 * Maps a topic id to its adapter position, and is refilled from the adapter before it is read,
	 * because removals shift positions.
	 */
	private HashMap<String,Integer> topicIndexMap;
	private String identityTag;
	private int totalCount;// 总数
	/**
	 * Items already in the adapter before page 1 arrived, such as the reflect topic; they are
	 * added to totalCount for the displayed count.
	 */
	private int extraCount;// 首页加载前已有的个数
	/**
	 * Last page requested; requestNextPage increments it before sending, so 0 means none requested
	 * yet and the first page sent is 1.
	 */
	int currentPage=0;//当前页
	private int buyType;//购买类型
	private int studyType;//自由讨论权限类型
	private boolean loading = false; // 標記是否正在加載，避免重複加載數據
	/**构造器*/
	public CaseDiscussionPresenter(Context context,String caseId,CaseHintView view) {
		this.view = view;
		this.requester = new ApiService(context,this);
		this.context = context;
		this.caseId = caseId;
		topicIndexMap = new HashMap<String,Integer>();
		adapter = new DiscussionAdapter(context);
		adapter.setItemClickListener(this);
		// Resets the stored dialog choices to defaults that match null selectFlags and sortFlags,
		// which both resolve to index 0.
		SharedPreferencesUtils.saveBoolsParam(context, "typeDialogSelect",new Boolean[]{true,false,true,false,false});
	}
	public DiscussionAdapter getAdapter(){
    	return adapter;
    }
	public void loadFirstPage(){
		requester.getCaseReflectTopic(caseId);
	}
	
	public void requestNextPage(){
		QryTopicListByCaseReqModel model = new QryTopicListByCaseReqModel();
		model.setSelect_type(getSelectType());
		model.setSort_type(getSortType());
		model.setPage_num(++currentPage);
		model.setPage_size(10);
		model.setCase_id(caseId);
		requester.queryTopicsByCase(model);
	}
	Boolean[] sortFlags;
	/**
	 * Returns the index of the last true entry among the three sort flags, or 0 if none is true or
	 * no filter was confirmed yet; {false,true,true} gives 2.
	 */
	private int getSortType() {
		int type = 0;
		for(int i=0;i<3;i++){
			if(sortFlags == null){
				return type;
			}
			if(sortFlags[i]){//选中
				type = i;
			}
		}
		return type;
	}
	Boolean[] selectFlags;
	/**
	 * Same scheme over the two select flags: the last true index wins, and the default is 0.
	 */
	private int getSelectType() {
		int type = 0;
		for(int i=0;i<2;i++){
			if(selectFlags==null){//默认全部
				return type;
			}
			if(selectFlags[i]){//选中
				type = i;
			}
		}
		return type;
	}
	/**设置筛选条件*/
	public void setFilter(String identityTag,int buyType,int studyType){
		this.identityTag = identityTag;
		this.buyType = buyType;
		this.studyType = studyType;
	}
TypeSelectDialog filterDialog;
	/**显示筛选框*/
	public void showTypeDialog(){
		filterDialog = new TypeSelectDialog(context);
		filterDialog.show();
		filterDialog.setConfirmListener(new TypeSelectListenerImpl(this));
	}
	/**隐藏筛选框*/
	public void dismissTypeDialog(){
		if(filterDialog!=null)
			filterDialog.dismiss();
	}
	public void loadMore(){
		if(TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())){//未登录不做处理
			return;
		}
		// Paging is silently skipped unless buyType is 2 or 3 or studyType is 1 or 2, the same
		// rule onTopicClick uses.
		if(2!=buyType&&3!=buyType&&1!=studyType&&2!=studyType){
			return;
		}
		// Ten items per page: after page 2 with totalCount 25, 20 < 25 so page 3 is requested;
		// with totalCount 20 the no-more toast shows instead.
		if(currentPage*10<totalCount){
			if (requester != null && !loading) {
				// Blocks a second request while one is pending. Any flag 173 response or failure
				// sets it back to false.
				loading = true;
				requestNextPage();
			}
		}else{
			CommUtils.showToast(context.getApplicationContext(), R.string.no_more);
		}
	}
	@Override
	public void clickItem(View item, int position) {
		//进入个人详情界面
		if(position == 0){
			Intent intent = new Intent(context,UserInfoActivity.class);
			context.startActivity(intent);
		}
	}
	/**帖子点击监听*/
	public void onTopicClick(View item,Fragment fragment) {
		if(TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())){
			// The cast needs the presenter's context to be an Activity; success relies on the same
			// thing.
			ActivityUtils.openActivity((Activity) context, LoginActivity.class);
			return;
		}
		Object model = item.getTag(R.id.model);
		if (model != null) {
			QryTopicListByCaseResModel.DataBean.TopicListBean topic = (QryTopicListByCaseResModel.DataBean.TopicListBean) model;
			if(2==buyType||3==buyType||1==studyType||2==studyType){
				DiscussionTopicDetailActivity.startFromFragment(fragment,topic.getTopic_id(), 1);
			}else{
				CommUtils.showToast(context, R.string.you_not_buy_study_the_case);
			}
		}
	}
	
	/**
	 * 处理讨论详情界面刷新数据
	 */
	public void onTopicResult(Intent data) {
		TopicResultEntry resultEntity = data.getParcelableExtra("TopicResultEntry");
		if (resultEntity != null) {
			boolean isDel = resultEntity.isDelete();
			int likeNum = resultEntity.getLikeCount();
			int replyNum = resultEntity.getRelatedCount();
			String topicId = resultEntity.getTopicId();
			int size = adapter.getCount();
			for(int i=0;i<size;i++){
				topicIndexMap.put(adapter.getItem(i).getTopic_id(), i);
			}
			if (isDel) {//删除
				// On delete, the row at the mapped position is removed and the map cleared; the
				// next result or page load refills it.
				int position = topicIndexMap.get(topicId);
				adapter.remove(position);
				adapter.notifyDataSetChanged();
				topicIndexMap.clear();
			} else {
				// On update, an id not in the list is ignored; otherwise the new like and reply
				// counts are copied onto the row.
				Integer indexInt = topicIndexMap.get(topicId);
				if (indexInt!=null) {
					QryTopicListByCaseResModel.DataBean.TopicListBean topic = adapter.getItem(indexInt);
					if(topic!=null){
						topic.setLike_cnt(likeNum);
						topic.setRelated_cnt(replyNum);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	@Override
	public void success(int flag, String json) {
		// Replies that arrive after the Activity starts finishing are dropped, so no view or
		// adapter is touched.
		if(context==null||((Activity)context).isFinishing()){
			return;
		}
		if(json==null){
			return;
		}
		LogUtils.i("test", "CaseDetailDiscussionFragment----flag-->::"+flag+json);
		String code = ApiService.getRequestCode(json);
		switch (flag) {
		case 173:
			// Cleared before the code check so that a non-0000 reply still lets the next loadMore
			// send a request.
			loading = false;
			if (code.equals("0000")) {
				QryTopicListByCaseResModel model = JsonUtils.readJson2Entity(json,QryTopicListByCaseResModel.class);
				int num = adapter.getCount();//加载之前个数
				if(model!=null&&model.getData()!=null){
					if (model.getData().getTopic_list()!=null) {
						QryTopicListByCaseResModel.DataBean data = model.getData();
						List<QryTopicListByCaseResModel.DataBean.TopicListBean> list = data.getTopic_list();
						totalCount = data.getTotal_cnt();
						if (totalCount==0||list==null) {
							view.showTopicCount(String.format(context.getString(R.string.case_discussion_all_theme_count),num));
							return;
						}
						// On page 1, num counts items present before this page. With one reflect
						// topic and total_cnt 24, the shown count is 1 + 24 = 25.
						if(currentPage==1){
							extraCount = num;
						}
						view.showTopicCount(String.format(context.getString(R.string.case_discussion_all_theme_count),extraCount+totalCount));
						adapter.addList(list);
						int size = adapter.getCount();
						for(int i=0;i<size;i++){
							topicIndexMap.put(adapter.getItem(i).getTopic_id(), i);
						}
					}else{
						view.showTopicCount(String.format(context.getString(R.string.case_discussion_all_theme_count),num));
					}
				}else{
					view.showTopicCount(String.format(context.getString(R.string.case_discussion_all_theme_count),num));
				}
			}
			break;
       case 139:
    	   // Whether or not a reflect topic came back, the next topic page is requested, so any
    	   // reflect topic sits above the paged list.
    	   CaseReflectTopicModel addModel = JsonUtils.readJson2Entity(json, CaseReflectTopicModel.class);
    	   if(addModel!=null){
    		   if (addModel.getData()!=null) {
    			   QryTopicListByCaseResModel.DataBean.TopicListBean data = addModel.getData();
    			   adapter.add(data);
    			   adapter.notifyDataSetChanged();
				requestNextPage();
			}else{
				requestNextPage();
			}
    	   }else{
    		   requestNextPage();
    	   }
			break;
		default:
			break;
		}
	}

	@Override
	public void failure(int flag, String json) {
		//请求失败不显示消息
		if(flag==173){
			loading = false;
		}
	}

}
