/*
 * Forwards study actions to an ApiService that has this presenter as its listener: case info,
 * records, comments, submissions, sharing, reading, praise and study time. Each reply is then
 * mapped back to view methods by request id. In success, the code "0000" calls the id's positive
 * view action, and any other code is passed to a message method paired with that id. Failure sends
 * the raw response to that same message method, so both paths share one error slot per id. Every
 * method except the constructor first offers the call to the static Robust patchRedirect.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.StudyCommentListModel;
import com.tordeza.model.request.StudyCommentModel;
import com.tordeza.model.request.StudySubmitModel;
import com.tordeza.model.response.StudyInfoModel;
import com.tordeza.model.response.StudyRecordModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.StudyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName StudyPresenter
 * @Description Study Controller
 */

public class StudyPresenter implements NetworkUtils.ResponseListener {
    
    /**
     * Robust hot-patch hook shared by all instances; while it is null, every method runs its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private StudyView view;
    /**
     * Created with this presenter as listener, so all replies come back through success and
     * failure.
     */
    private ApiService requester;
    private Context context;
    
    public StudyPresenter(Context context, StudyView studyView) {
        view = studyView;
        requester = new ApiService(context, this);
        this.context = context;
    }
    
    /**
     * caseId is boxed into an Integer only for the patch check, because PatchProxy takes an Object
     * array; the normal path passes the int straight on.
     */
    public void loadStudyInfo(int caseId) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{new Integer(caseId)},this,patchRedirect,false,5263)){//5263
             PatchProxy.accessDispatchVoid(new Object[]{new Integer(caseId)},this,patchRedirect,false,5263);
        }else{
            requester.queryStudyInfo(caseId);
        }
    }
    
    public void loadStudyRecords() {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{},this,patchRedirect,false,5264)){//5264
             PatchProxy.accessDispatchVoid(new Object[]{},this,patchRedirect,false,5264);
        }else{
            requester.queryStudyRecordInfo();
        }
    }
    
    /**
     * Takes the request-side StudyCommentListModel; the reply is parsed in success into the
     * response class of the same simple name.
     */
    public void loadCommentList(StudyCommentListModel model) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{model},this,patchRedirect,false,5265)){//5265
             PatchProxy.accessDispatchVoid(new Object[]{model},this,patchRedirect,false,5265);
        }else{
            requester.planDiscussInfos(model);
        }
    }
    
    public void submitComment(StudyCommentModel model) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{model},this,patchRedirect,false,5266)){//5266
             PatchProxy.accessDispatchVoid(new Object[]{model},this,patchRedirect,false,5266);
        }else{
            requester.saveStudyDiscuss(model);
        }
    }
    
    /**
     * Takes the case id as a String, unlike loadStudyInfo, which takes an int.
     */
    public void loadStudyDetail(String caseId) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{caseId},this,patchRedirect,false,5267)){//5267
             PatchProxy.accessDispatchVoid(new Object[]{caseId},this,patchRedirect,false,5267);
        }else{
            requester.getStudyCaseInfo(caseId);
        }
    }
    
    public void submitStudy(StudySubmitModel model) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{model},this,patchRedirect,false,5268)){//5268
             PatchProxy.accessDispatchVoid(new Object[]{model},this,patchRedirect,false,5268);
        }else{
            requester.saveSubmission(model);
        }
    }
    
    /**
     * sharePlan, readPlan and praise each take only a plan id, pass it on unchanged and return
     * nothing; their outcome is seen only through success or failure.
     */
    public void sharePlan(String planId) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{planId},this,patchRedirect,false,5269)){//5269
             PatchProxy.accessDispatchVoid(new Object[]{planId},this,patchRedirect,false,5269);
        }else{
            requester.sharePlanInfo(planId);
        }
    }
    
    public void readPlan(String planId) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{planId},this,patchRedirect,false,5270)){//5270
             PatchProxy.accessDispatchVoid(new Object[]{planId},this,patchRedirect,false,5270);
        }else{
            requester.readStudyPlanInfo(planId);
        }
    }
    
    public void praise(String planId) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{planId},this,patchRedirect,false,5271)){//5271
             PatchProxy.accessDispatchVoid(new Object[]{planId},this,patchRedirect,false,5271);
        }else{
            requester.getStudyFabulousInfo(planId);
        }
    }
    
    /**
     * time is boxed into a Long for the patch check only; nothing here converts its unit before
     * passing it on.
     */
    public void updateStudyDuration(long time) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{new Long(time)},this,patchRedirect,false,5272)){//5272
             PatchProxy.accessDispatchVoid(new Object[]{new Long(time)},this,patchRedirect,false,5272);
        }else{
            requester.updateStudyTime(time);
        }
    }
    
    @Override
    public void success(int requestId, String response) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5273)){//5273
             PatchProxy.accessDispatchVoid(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5273);
        }else{
            // The code is read once and compared with "0000" in every branch; calling equals on it
            // requires getRequestCode to return a non-null string.
            String requestCode = ApiService.getRequestCode(response);
            
            switch (requestId) {
                
                case 238:
                    if (requestCode.equals("0000")) {
                        StudyRecordModel model = JsonUtils.readJson2Entity(response, StudyRecordModel.class);
                        // The whole parsed StudyRecordModel goes to the view.
                        view.showStudyRecord(model);
                    } else {
                        view.showStudyWarning(requestCode);
                    }
                    break;
                
                case 237:
                    if (requestCode.equals("0000")) {
                        StudyInfoModel model = JsonUtils.readJson2Entity(response, StudyInfoModel.class);
                        // Only the data field of StudyInfoModel reaches the view, so the wrapper
                        // model is dropped here.
                        view.showStudyInfo(model.data);
                        
                    } else {
                        view.showStudyTip(requestCode);
                    }
                    break;
                
                case 244:
                    if (requestCode.equals("0000")) {
                        // The fully qualified name is needed because the request-side
                        // StudyCommentListModel is imported under the same simple name.
                        com.tordeza.model.response.StudyCommentListModel model = JsonUtils.readJson2Entity(response,
                                                                                                           com.tordeza.model.response.StudyCommentListModel.class);
                        view.showStudyComments(model);
                    } else {
                        view.showStudyNotice(requestCode);
                    }
                    break;
                
                // For ids 239, 241, 242 and 245 the reply body is not parsed: success only
                // triggers a view action, and the code is used just to choose the message method.
                case 239:
                    if (requestCode.equals("0000")) {
                        view.hideStudyList();
                    } else {
                        view.showStudyLabel(requestCode);
                    }
                    break;
                case 241:
                    if (requestCode.equals("0000")) {
                        view.resetStudy();
                    } else {
                        view.showStudyError(requestCode);
                    }
                    break;
                case 242:

                    if (requestCode.equals("0000")) {
                        view.clearStudy();
                    } else {
                        view.showStudyAlert(requestCode);
                    }
                    
                    break;
                case 245:
                    if (requestCode.equals("0000")) {
                        view.refreshStudy();
                    } else {
                        view.showStudyTitle(requestCode);
                    }
                    
                    break;
                // Because 243 and 246 end without break, a 243 reply also runs the 246 and 240
                // branches, and a 246 reply also runs the 240 branch. With "0000", a 243 reply
                // therefore calls hideStudy, loadMoreStudy and resetStudyList, in that order.
                case 243:
                    if (requestCode.equals("0000")) {
                        view.hideStudy();
                        
                    } else {
                        view.showStudyHint(requestCode);
                    }
                    // falls through
                case 246:
                    if (requestCode.equals("0000")) {
                        view.loadMoreStudy();
                    } else {
                        view.showStudyBody(requestCode);
                    }
                    // falls through
                case 240:
                    if (requestCode.equals("0000")) {
                        view.resetStudyList();
                    } else {
                        view.showStudyFooter(requestCode);
                    }
                    
                // The 240 branch ends here as well, since default only breaks.
                default:
                    break;
                
            }
        }
    }
    
    /**
     * No code is parsed on failure: the raw response string itself goes to the message method for
     * the id. Ids that are not listed are ignored.
     */
    @Override
    public void failure(int requestId, String response) {
        if (patchRedirect != null && 
            PatchProxy.isSupport(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5274)){//5274
             PatchProxy.accessDispatchVoid(new Object[]{new Integer( requestId), response},this,patchRedirect,false,5274);
        }else{
            switch (requestId) {
                
                case 238:
                    view.showStudyWarning(response);
                    break;
                
                case 237:
                    view.showStudyTip(response);
                    break;
                
                case 239:
                    view.showStudyLabel(response);
                    break;
                
                case 244:
                    view.showStudyNotice(response);
                    break;
    
                case 242:
                    view.showStudyAlert(response);
                    break;
    
                case 246:
                    view.showStudyBody(response);
                    break;

                case 245:
                    view.showStudyTitle(response);
                    break;
                // Every case here breaks, so a failed 243 reaches only showStudyHint, while a
                // successful 243 reply runs three branches.
                case 243:
                    view.showStudyHint(response);
                    break;
                case 240:
                    view.showStudyFooter(response);
                    break;
                case 241:
                    view.showStudyError(response);
                    break;
                default:
                    break;
            }
        }
    }
}
