/*
 * Loads three kinds of treatment statistics for a user: performance, exam score trend and a paged
 * user log. It does this by forwarding to an ApiService that was given this presenter as its
 * listener. success parses the replies for request ids 269, 270 and 271 into their response models
 * and hands them to the view. Every failure goes to one view method together with its id. Every
 * method except the constructor first consults the static Robust patchRedirect.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetExamScoreTrendResModel;
import com.tordeza.model.response.GetTreatPerformanceResModel;
import com.tordeza.model.response.GetUserLogInfoResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.TreatmentView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName TreatStatsPresenter
 */

public class TreatStatsPresenter implements NetworkUtils.ResponseListener {
    /**
     * Robust hot-patch hook shared by all instances; while it is null, every method runs its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ApiService requester;
    private TreatmentView view;
    
    /**
     * The Context is not kept; it is used only to build the ApiService, which reports back to this
     * presenter.
     */
    public TreatStatsPresenter(Context context, TreatmentView treatStatsView) {
        requester = new ApiService(context, this);
        view = treatStatsView;
    }
    
    public void loadTreatPerformance(String userId) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{userId},this,patchRedirect,false,5275)){//5275
             PatchProxy.accessDispatchVoid(new Object[]{userId},this,patchRedirect,false,5275);
        }else{
            requester.getTreatPerformance(userId);
        }
    }
    
    /**
     * userId and the boxed type are both handed to the patch check, so a patch sees the same
     * arguments the request would get.
     */
    public void loadExamScoreTrend(String userId, int type) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{userId, new Integer( type)},this,patchRedirect,false,5276)){//5276
             PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer( type)},this,patchRedirect,false,5276);
        }else{
            // The user id and type are forwarded unchanged.
            requester.getExamScoreTrend(userId, type);
        }
    }

    /**
     * Paging state is not tracked here, so the caller must supply the page number and search time
     * each time.
     */
    public void loadUserLog(String userId, int pageNum, String searchTime) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{userId, new Integer( pageNum), searchTime},this,patchRedirect,false,5277)){//5277
             PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer( pageNum), searchTime},this,patchRedirect,false,5277);
        }else{
            requester.getUserLogInfo(userId, pageNum, searchTime);
        }
    }
    @Override
    public void success(int requestId, String response) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5278)){//5278
             PatchProxy.accessDispatchVoid(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5278);
        }else{
            // A null response is dropped with no view call.
            if (response == null) {
                return;
            }
            String requestCode = ApiService.getRequestCode(response);
            switch (requestId) {
                
                case 269:
                    
                    // Putting the "0000" constant first means a null code goes to the message
                    // branch instead of throwing.
                    if ("0000".equals(requestCode)) {
                        GetTreatPerformanceResModel model = JsonUtils.readJson2Entity(response,
                                                                                      GetTreatPerformanceResModel.class);
                        // If parsing yields null, the reply is ignored without any view call.
                        if (model != null) {
                            view.showTreatPerformance(model);
                        }
                    } else {
                        view.showTreatTip(requestCode);
                    }
                    
                    break;
                
                case 270:
                    if ("0000".equals(requestCode)) {
                        GetExamScoreTrendResModel model = JsonUtils.readJson2Entity(response,
                                                                                    GetExamScoreTrendResModel.class);
                        if (model != null) {
                            // Performance replies pass the whole model, while trend and log
                            // replies pass only their data bean, which is not checked for null.
                            GetExamScoreTrendResModel.DataBean trend = model.getData();
                            view.showExamTrend(trend);
                        }
                    } else {
                        view.showTreatWarning(requestCode);
                    }
                    
                    break;
                
                case 271:
                    if ("0000".equals(requestCode)) {
                        GetUserLogInfoResModel model = JsonUtils.readJson2Entity(response,
                                                                                   GetUserLogInfoResModel.class);
                        if (model != null) {
                            GetUserLogInfoResModel.DataBean log = model.getData();
                            view.showUserLogs(log);
                        }
                    } else {
                        view.showTreatNotice(requestCode);
                    }
                    break;

                // Other ids are ignored.
                default:
                    break;
            }
        }
    }
    
    @Override
    public void failure(int requestId, String response) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5279)){//5279
             PatchProxy.accessDispatchVoid(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5279);
        }else{
            // Every failure, whatever its id, goes to showTreatError with the id, so the view must
            // tell the three requests apart itself.
            view.showTreatError(requestId,response);
            
            
        }
    }
}
