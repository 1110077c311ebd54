/*
 * Drives an expert detail screen. The two load methods hand requests to an ApiService that was
 * built with this presenter as its ResponseListener, and success or failure then turns each reply
 * into view calls. Replies are told apart only by request id: 218 is parsed as
 * SpecialistDetailModel and flattened into a multitype Item list, and 219 is parsed as
 * DiscussionPlateTopicListModel and turned into discussion items. Every method except the
 * constructor first checks the static Robust patchRedirect and, when PatchProxy reports support,
 * dispatches there instead of running its own body.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.model.request.QryTopicListByCaseListReqModel;
import com.tordeza.model.response.DiscussionPlateTopicListModel;
import com.tordeza.model.response.DiscussionTopicListItemModel;
import com.tordeza.model.response.SpecialistDetailModel;
import com.tordeza.provider.DiscussionAdapter;
import com.tordeza.provider.SpecialistDividerAdapter;
import com.tordeza.provider.SpecialistIntroduceAdapter;
import com.tordeza.provider.SpecialistTitleAdapter;
import com.tordeza.provider.TalkCaseListAdapter;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SpecialistView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

/**
 * @ClassName SpecialistPresenter
 * @Description 专家详情页
 */

public class SpecialistPresenter implements NetworkUtils.ResponseListener {
    
    /**
     * Robust hot-patch hook shared by all instances. While it is null, each method runs its own
     * body. Each method passes its own fixed number along with its boxed arguments.
     */
    public static ChangeQuickRedirect patchRedirect;
    private SpecialistView view;
    /**
     * Built with this presenter as its listener, so replies to every request it makes are handled
     * by success and failure below.
     */
    private ApiService requester;
    private Context context;
    
    public SpecialistPresenter(Context context, SpecialistView specialistView){
        // Passing this registers the presenter as the ResponseListener for all requests made
        // through requester.
        requester = new ApiService(context, this);
        this.context = context;
        view = specialistView;
    }
    
    /**
     * Returns nothing and always passes the fixed argument 1. The screen is only filled later,
     * when a reply is handled in success.
     */
    public void loadSpecialistDetail(){
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{},this,patchRedirect,false,5256)){//5256
             PatchProxy.accessDispatchVoid(new Object[]{},this,patchRedirect,false,5256);
        }else{
            requester.querySavantHotCases(1);
        }
    }
    /**
     * The request model is passed through unchanged, with no null check or copying here.
     */
    public void loadTopicList(QryTopicListByCaseListReqModel qryTopicListByCaseListReqModel){
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{qryTopicListByCaseListReqModel},this,patchRedirect,false,5257)){//5257
             PatchProxy.accessDispatchVoid(new Object[]{qryTopicListByCaseListReqModel},this,patchRedirect,false,5257);
        }else{
            requester.queryTopicsByCaseList(qryTopicListByCaseListReqModel);
        }
    }
    /**
     * A null response is dropped before the progress indicator is hidden. Ids other than 218 and
     * 219 are ignored entirely, so in those cases the view gets no call at all.
     */
    @Override
    public void success(int requestId, String response) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5258)){//5258
             PatchProxy.accessDispatchVoid(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5258);
        }else{
            if (response == null) {
                return;
            }
            // The code is read before the id is checked, and equals is later called on it, so a
            // non-null response must yield a non-null code.
            String respCode = ApiService.getRequestCode(response);
            if (218 == requestId) {
                view.hideProgress();
                
                // Only "0000" counts as success and any other code goes to showSpecialistError. A
                // reply that parses to null or has no data leaves the progress hidden and shows
                // nothing else.
                if (respCode.equals("0000")) {
                    
                    SpecialistDetailModel model = JsonUtils.readJson2Entity(response,
                                                                            SpecialistDetailModel.class);
                    if (model != null) {
                        if (model.getData()!=null){
    
                            SpecialistDetailModel.DataBean dataBean = model.getData();
                            SpecialistDetailModel.DataBean.SavantInfoBean savantInfoBean = dataBean.getSavant_info();
                            List<CaseListInfoModel> caseListInfoModels = dataBean.getCase_list();
                            
                            // Items are added in display order: the introduction, then the theme
                            // title and cases only when the case list is non-empty, then one
                            // divider. With three cases the list holds six items: intro, title,
                            // cases 0 and 1 with isShowDiv false, case 2 with true, and the
                            // divider. With no cases it holds only intro and divider.
                            List<Item> list = new ArrayList<>();
                            // Without savant info nothing is shown, even when cases are present.
                            if (savantInfoBean != null){
                                list.add(new SpecialistIntroduceAdapter.SpecialistIntroduceItem(savantInfoBean));
                                if (caseListInfoModels != null&&caseListInfoModels.size()!=0){
                                    //专家主题
                                    list.add(new SpecialistTitleAdapter.SpecialistTitleItem(savantInfoBean.getSavant_theme()));
                                    //学习病例
                                    int size = caseListInfoModels.size();
                                    for (int i = 0;i < size;i++){
                                        CaseListInfoModel caseListInfoModel = caseListInfoModels.get(i);
                                        boolean isShowDiv = false;
                                        // Only the last case gets isShowDiv true; with size 1 the
                                        // single case is also the last.
                                        if (i == (size -1)){
                                            isShowDiv = true;
                                        }
                                     
                                        list.add(new TalkCaseListAdapter.TalkCaseItem(caseListInfoModel,isShowDiv));
                                        
                                    }
                            
                                }
                                //分割条
                                list.add(new SpecialistDividerAdapter.SpecialistDividerItem());
                                
                                // The list and the savant info are handed over together, so the
                                // view gets both the rows and the header data in one call.
                                view.showSpecialistInfo(list,savantInfoBean);
                            }
                           
    
                        }
    
                    }
                } else {
                    view.showSpecialistError(respCode);
                }
                
            } else if (219 == requestId){
                // Progress is hidden before the code is checked, so it is hidden for both error
                // codes and successful replies.
                view.hideProgress();
                
                if (respCode.equals("0000")) {
                    DiscussionPlateTopicListModel model = JsonUtils.readJson2Entity(response,
                                                                                    DiscussionPlateTopicListModel
                                                                                            .class);
                    if (model != null) {
                        if (model.getData() != null) {
                            DiscussionPlateTopicListModel.DataModel dataModel = model.getData();
                            
                            // A null topic list skips the view call. An empty list still reaches
                            // the view as an empty item list together with the data model.
                            if (dataModel.getTopic_list() != null) {
                                
                                List<DiscussionTopicListItemModel> discussionTopicListItemModels = model.getData()
                                        .getTopic_list();
                                List<Item> listItems = new ArrayList<>();
                                if (discussionTopicListItemModels != null) {
                                    // Each topic becomes exactly one DiscussionItem, in the order
                                    // the reply lists them.
                                    for (DiscussionTopicListItemModel discussionTopicListItemModel : discussionTopicListItemModels){
                                        listItems.add(new DiscussionAdapter.DiscussionItem(discussionTopicListItemModel));
                                    }
                                }
                                view.showSpecialistTopics(listItems,dataModel);
                            }
                        }
                        
                    }
                }else {
                    // A failing code for topics goes to showSpecialistTip rather than
                    // showSpecialistError, so the two requests report errors through different
                    // view methods.
                    view.showSpecialistTip(respCode);
                }
            }
        }
    }

    @Override
    public void failure(int requestId, String response) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5259)){//5259
             PatchProxy.accessDispatchVoid(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5259);
        }else{
            view.hideProgress();
            // Any failed request, whatever its id, hides progress and then passes the id and raw
            // response to the view, which decides what to show.
            view.showFailure(requestId,response);
            
        }
    }

}
