/*
 * Turns each server operation of the app into one HTTP request, sent through a NetworkUtils object
 * that the constructor creates and stores in the inherited utils field, so the constructor must
 * finish before any method is called. Each method first asks PatchProxy whether an installed patch
 * takes over the call. If not, it picks a base URL from ApiEndpoints, an endpoint path, an
 * optional suffix of slash-joined path segments, query parameters, a body model or multipart form,
 * and sometimes a user_id header, and passes them to utils. The void methods return at once and
 * leave the reply to the listener wired up in the constructor; getCaptchaImage instead passes its
 * own byte listener. The four order and payment methods return whatever utils.syncPost or
 * utils.syncGet yields.
 */
package com.tordeza.tools;

import android.content.Context;
import android.util.Base64;

import com.tordeza.activity.CourseKnowledgeActivity;
import com.tordeza.application.MyApplication;
import com.tordeza.base.network.Header;
import com.tordeza.base.network.RequestParams;
import com.tordeza.base.tools.BaseApi;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CommitExamDetailsModel;
import com.tordeza.model.request.AddRealNameInfoModel;
import com.tordeza.model.request.AvatarReqModel;
import com.tordeza.model.request.CaseStoreModel;
import com.tordeza.model.request.CommitPaperReqModel;
import com.tordeza.model.request.CreateDiscusReqModel;
import com.tordeza.model.request.CreateModuleTopicReqModel;
import com.tordeza.model.request.CreateReplyReqModel;
import com.tordeza.model.request.CreateTopicReqModel;
import com.tordeza.model.request.DeleteContentReqModel;
import com.tordeza.model.request.EmailFindPwdReqModel;
import com.tordeza.model.request.ExchangeReqModel;
import com.tordeza.model.request.FeedbackModel;
import com.tordeza.model.request.FocusContentReqModel;
import com.tordeza.model.request.GenerateOrderReqModel;
import com.tordeza.model.request.GetTopicListByPlateModel;
import com.tordeza.model.request.GetUserLogInfoReqModel;
import com.tordeza.model.request.InviteUserDiscussionReqModel;
import com.tordeza.model.request.InviteUserToDiscusReqModel;
import com.tordeza.model.request.LikeContentReqModel;
import com.tordeza.model.request.MessageCodeAuthReqModel;
import com.tordeza.model.request.ModifyPwdModel;
import com.tordeza.model.request.NewUserInfoReqModel;
import com.tordeza.model.request.OrderReqModel;
import com.tordeza.model.request.OrganizationCaseListReqModel;
import com.tordeza.model.request.PhoneBindingForThirdReqModel;
import com.tordeza.model.request.QryTopicListByCaseListReqModel;
import com.tordeza.model.request.QryTopicListByCaseReqModel;
import com.tordeza.model.request.QueryArticleListReqModel;
import com.tordeza.model.request.ReceiveIntegralReqModel;
import com.tordeza.model.request.RecommentContentReqModel;
import com.tordeza.model.request.ReportContentReqModel;
import com.tordeza.model.request.ResetPasswordModel;
import com.tordeza.model.request.SearchCaseReqModel;
import com.tordeza.model.request.SearchDiseaseInfoReqModel;
import com.tordeza.model.request.ShakeInfoReqModel;
import com.tordeza.model.request.SpecialistReqModel;
import com.tordeza.model.request.SpecialtyModel;
import com.tordeza.model.request.StudyCommentListModel;
import com.tordeza.model.request.StudyCommentModel;
import com.tordeza.model.request.StudySubmitModel;
import com.tordeza.model.request.ThirdAccountModel;
import com.tordeza.model.request.TopicListReqModel;
import com.tordeza.model.request.TopicListSearchReqModel;
import com.tordeza.model.request.UserCaseViewReqModel;
import com.tordeza.model.request.UserLoginReModel;
import com.tordeza.model.request.UserShareModel;
import com.tordeza.model.request.UserUpdateInfoModel;
import com.tordeza.model.response.DataModel;
import com.tordeza.model.response.OrderResModel;
import com.tordeza.model.response.OrderStatusModel;
import com.tordeza.model.response.StudentIdentityInfoModel;
import com.tordeza.provider.KnowledgeCommentProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Declares no instance fields of its own. All state a request needs comes from its arguments, the
 * static ApiEndpoints values, the static patch hook below, and the utils object assigned in the
 * constructor.
 */
public class ApiService extends BaseApi {
    // Set by the Robust hot-fix framework; when a patch supports a call, it is dispatched there instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Wires the same listener in twice: once directly through setListener, and once wrapped in a
     * StringResultAdapter as the result callback. Both setters are called on the freshly built
     * NetworkUtils, so they have to follow the assignment. The ApiEndpoints instance is created
     * here and handed to NetworkUtils, while the methods below read ApiEndpoints' static fields
     * and getAddress() for their base URLs.
     */
    public ApiService(Context context, NetworkUtils.ResponseListener listener) {
        utils = new NetworkUtils(context, new ApiEndpoints());
        utils.setListener(listener);
        utils.setResultCallback(new StringResultAdapter(listener));
    }

    public void accessLogin(Context context, String uuid) {
        // Every method in this class uses this guard. When no patch is installed, or isSupport
        // reports that the patch does not cover this call, the normal request runs. Otherwise the
        // arguments, boxed into an Object array in the same order as the parameters, are forwarded
        // to accessDispatchVoid. Here, as in the other methods, the same constant is passed to
        // both the check and the dispatch, and primitives are boxed with new Integer, new Long,
        // new Float or new Boolean so they fit the array.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{context, uuid}, this, changeQuickRedirect, false, 5989)) {
            // The uuid is passed as the suffix exactly as given, with no leading slash added,
            // unlike most suffixes in this class, which start with "/". It goes to the gateway
            // address returned by ApiEndpoints.getAddress(), with no header.
            utils.get(ApiEndpoints.getAddress(), "/cfgateway/access/login", uuid);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{context, uuid}, this, changeQuickRedirect, false, 5989);
        }
    }

    public void loginByAccount(Context context, String account, String password, boolean isBase64Coding) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{context, account, password, new Boolean(isBase64Coding)}, this, changeQuickRedirect, false, 5990)) {
            // Only two fields are set on the login model, account and user_psw. The account is
            // copied unchanged, whichever branch is taken for the password.
            UserLoginReModel userLoginReModel = new UserLoginReModel();
            userLoginReModel.setAccount(account);
            if (isBase64Coding) {
                // password is sent as user_psw. With isBase64Coding it is encoded with
                // Base64.DEFAULT, and the encoded text is passed through
                // CommUtils.replaceBlankEnter instead of trim. Without the flag the raw text is
                // sent unchanged, so the server must be told separately which form it is getting.
                userLoginReModel.setUser_psw(CommUtils.replaceBlankEnter(Base64.encodeToString(password.getBytes(), 0)));
            } else {
                // With the flag off, "abc" is sent as "abc". With it on, Base64.DEFAULT turns
                // "abc" into "YWJj" followed by the newline that flag appends, and that text is
                // handed to replaceBlankEnter.
                userLoginReModel.setUser_psw(password);
            }
            // Uses the three-argument post: base, path and body, with no suffix and no headers.
            // This differs from updatePassword, which passes an explicit empty suffix and a
            // user_id header.
            utils.post(ApiEndpoints.getAddress(), "/login/loginByAccount", userLoginReModel);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{context, account, password, new Boolean(isBase64Coding)}, this, changeQuickRedirect, false, 5990);
    }

    public void logout() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5991)) {
            // Sends a GET to the gateway with both suffix and parameters null and no user_id
            // header, so nothing in the request itself names the user being logged out.
            utils.get(ApiEndpoints.getAddress(), "/cfgateway/logout", null, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5991);
        }
    }

    public void getCaptchaImage(NetworkUtils.ResponseByteListener listener) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5993)) {
            // Uses getByte rather than get, and hands the caller's ResponseByteListener to it for
            // this one request, separately from the listener given in the constructor.
            // validateKaptcha and sendAuthCode talk to the same userSafetyUrl service.
            utils.getByte(ApiEndpoints.userSafetyUrl, "/kaptcha/image", null, listener);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{listener}, this, changeQuickRedirect, false, 5993);
        }
    }

    public void updatePassword(String userId, String oldPassword, String newPassword) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, oldPassword, newPassword}, this, changeQuickRedirect, false, 5995)) {
            ModifyPwdModel modifyPwdModel = new ModifyPwdModel();
            // Both passwords go through Base64 with flag 0 (Base64.DEFAULT), and trim then removes
            // the trailing newline the encoder adds. trim only strips the ends, so output long
            // enough to wrap (more than 57 input bytes) keeps its inner line breaks. For example,
            // "abc" becomes "YWJj".
            modifyPwdModel.setOld_password(Base64.encodeToString(oldPassword.getBytes(), 0).trim());
            modifyPwdModel.setNew_password(Base64.encodeToString(newPassword.getBytes(), 0).trim());
            // Posted to baseUrl with an empty suffix. The user id is sent only as the user_id
            // header, not in the model.
            utils.post(ApiEndpoints.baseUrl, "/usercenter/updatepass", "", modifyPwdModel, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, oldPassword, newPassword}, this, changeQuickRedirect, false, 5995);
    }

    public void getStoreCases(int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 5997)) {
            // Only paging comes from the caller. The keyword and the specialty classification type
            // are sent as null, with_statistics is fixed at 1 and mark_type at 0. getLearnCaseList
            // reuses this model class but sets fewer fields and posts to a different service.
            CaseStoreModel model = new CaseStoreModel();
            model.setPage_num(pageNum);
            model.setPage_size(pageSize);
            model.setKey_word(null);
            model.setIf_with_statistics(1);
            model.setMark_type(0);
            model.setSpecialty_classify_type(null);
            utils.post(ApiEndpoints.medicalCaseUrl, "/casestore/getStoreCase", model);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 5997);
    }

    public void searchCases(int pageNum, int pageSize, String diseaseName) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize), diseaseName}, this, changeQuickRedirect, false, 5998)) {
            // Sends the keyword and paging to /caseclip/queryCaseInfo. Unlike getStoreCases, no
            // statistics, mark or classification fields are set on the model.
            SearchCaseReqModel model = new SearchCaseReqModel();
            model.setKey_word(diseaseName);
            model.setPage_num(pageNum);
            model.setPage_size(pageSize);
            utils.post(ApiEndpoints.medicalCaseUrl, "/caseclip/queryCaseInfo", model);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize), diseaseName}, this, changeQuickRedirect, false, 5998);
    }

    public void searchDiseaseInfo(String diseaseName) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{diseaseName}, this, changeQuickRedirect, false, 5999)) {
            // Sends the same keyword to the same caseclip service as searchCases, but to
            // queryDiseaseInfo, with no paging fields at all.
            SearchDiseaseInfoReqModel searchDiseaseInfoReqModel = new SearchDiseaseInfoReqModel();
            searchDiseaseInfoReqModel.setKey_word(diseaseName);
            utils.post(ApiEndpoints.medicalCaseUrl, "/caseclip/queryDiseaseInfo", searchDiseaseInfoReqModel);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{diseaseName}, this, changeQuickRedirect, false, 5999);
    }

    public void getCaseClipData(int sortType, int pageNum, int pageSize, int type, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(sortType), new Integer(pageNum), new Integer(pageSize), new Integer(type), userId}, this, changeQuickRedirect, false, 6000)) {
            // All four integers become path segments in argument order. getCaseClipData(2, 1, 20,
            // 0, "u") requests /caseclip/getCaseClipData/2/1/20/0 with header user_id=u, and no
            // query parameters.
            utils.get(ApiEndpoints.medicalCaseUrl, "/caseclip/getCaseClipData", "/" + sortType + "/" + pageNum + "/" + pageSize + "/" + type, null, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(sortType), new Integer(pageNum), new Integer(pageSize), new Integer(type), userId}, this, changeQuickRedirect, false, 6000);
    }

    public void getMyCaseList(int pageNum, int pageSize, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize), userId}, this, changeQuickRedirect, false, 6001)) {
            // Paging goes in the path and the user id in the header. getMyCaseList(1, 20, "u")
            // requests /caseclip/getMyCaseList/1/20.
            utils.get(ApiEndpoints.medicalCaseUrl, "/caseclip/getMyCaseList", "/" + pageNum + "/" + pageSize, null, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize), userId}, this, changeQuickRedirect, false, 6001);
    }

    public void getCaseDetail(String caseId, int sortType, int tabType) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId, new Integer(sortType), new Integer(tabType)}, this, changeQuickRedirect, false, 6002)) {
            // Sends no user_id header. getCaseDetail("c1", 0, 1) requests
            // /casedetail/getCaseDetailForPhone/c1/0/1, and a null caseId is concatenated as the
            // text "null", giving /null/0/1.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casedetail/getCaseDetailForPhone", "/" + caseId + "/" + sortType + "/" + tabType, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{caseId, new Integer(sortType), new Integer(tabType)}, this, changeQuickRedirect, false, 6002);
        }
    }

    public void preBuyCase(String caseId, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId, userId}, this, changeQuickRedirect, false, 6003)) {
            // Has the same shape as sureBuyCase below: the case id as the only path segment plus
            // the user_id header. The two differ only in the endpoint name, so a change to one
            // shape usually applies to both.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casedetail/preBuyCase", "/" + caseId, null, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{caseId, userId}, this, changeQuickRedirect, false, 6003);
    }

    public void sureBuyCase(String caseId, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId, userId}, this, changeQuickRedirect, false, 6004)) {
            // The request is identical to preBuyCase except for the path /casedetail/sureBuyCase.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casedetail/sureBuyCase", "/" + caseId, null, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{caseId, userId}, this, changeQuickRedirect, false, 6004);
    }

    public void commentCase(String caseId, String userId, int score, String comment) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId, userId, new Integer(score), comment}, this, changeQuickRedirect, false, 6005)) {
            RecommentContentReqModel recommentContentReqModel = new RecommentContentReqModel();
            recommentContentReqModel.setRate(score);
            recommentContentReqModel.setContent(comment);
            // caseId goes in the path, while score and comment go in the body as rate and content.
            // The user id travels only in the header. commentCase("c1", "u", 5, "ok") posts {rate
            // 5, content "ok"} to /casedetail/commentCase/c1.
            utils.post(ApiEndpoints.medicalCaseUrl, "/casedetail/commentCase", "/" + caseId, recommentContentReqModel, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{caseId, userId, new Integer(score), comment}, this, changeQuickRedirect, false, 6005);
    }

    public void saveFeedback(String userId, FeedbackModel post) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, post}, this, changeQuickRedirect, false, 6006)) {
            // Builds a multipart form instead of a JSON body. The title, content and contact text
            // parts are added unconditionally, in that order.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("fb_title", post.getFb_title());
            builder.addFormDataPart("fb_content", post.getFb_content());
            builder.addFormDataPart("fb_contact", post.getFb_contact());
            // The image part fb_img is added only when getIcon() returns a file. It uses the
            // file's own name, and MultipartBody.FORM is given as its media type. Without an icon
            // the form has just the three text parts.
            if (post.getIcon() != null) {
                File file = post.getIcon();
                builder.addFormDataPart("fb_img", file.getName(), RequestBody.create(MultipartBody.FORM, file));
            }
            // Sent through utils.form with a null suffix and the user_id header. The builder is
            // passed unbuilt, so adding parts has to happen before this call.
            utils.form(ApiEndpoints.baseUrl, "/feedback/saveFeedback", null, new Header[]{new Header("user_id", userId)}, builder);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, post}, this, changeQuickRedirect, false, 6006);
    }

    public void newSaveFeedback(FeedbackModel post) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{post}, this, changeQuickRedirect, false, 6007)) {
            // Posts the whole FeedbackModel as a body with an empty suffix and a null header
            // array, rather than the multipart form that saveFeedback builds from the same model.
            utils.post(ApiEndpoints.baseUrl, "/feedback/newSaveFeedback", "", post, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{post}, this, changeQuickRedirect, false, 6007);
        }
    }

    public void updateUserInfo(String userId, UserUpdateInfoModel userUpdateInfoModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, userUpdateInfoModel}, this, changeQuickRedirect, false, 6009)) {
            // The caller's model is posted to userCenterUrl /updateinfo unchanged, with an empty
            // suffix. The user id goes only in the header.
            utils.post(ApiEndpoints.userCenterUrl, "/updateinfo", "", userUpdateInfoModel, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, userUpdateInfoModel}, this, changeQuickRedirect, false, 6009);
    }

    public void getDailyTaskList(String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 6011)) {
            // Uses an empty suffix and null parameters. The list is selected only through the
            // user_id header.
            utils.get(ApiEndpoints.baseUrl, "/dailyTask/dailyMobileTaskList", "", null, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId}, this, changeQuickRedirect, false, 6011);
    }

    public void finishDailyTask(String userId, int taskId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Integer(taskId)}, this, changeQuickRedirect, false, 6012)) {
            // taskId is the only path segment. finishDailyTask("u", 3) requests
            // /dailyTask/finishDailyTask/3 with header user_id=u.
            utils.get(ApiEndpoints.baseUrl, "/dailyTask/finishDailyTask", "/" + taskId, null, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer(taskId)}, this, changeQuickRedirect, false, 6012);
    }

    public void submitExamPaper(String userId, int schoolId, int total, float score, long time, List<CommitExamDetailsModel> details) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Integer(schoolId), new Integer(total), new Float(score), new Long(time), details}, this, changeQuickRedirect, false, 6013)) {
            // This method and the other /accessory/mqb calls build the header first and wrap it in
            // a one-element array at the call.
            Header header = new Header("user_id", userId);
            CommitPaperReqModel model = new CommitPaperReqModel();
            model.setSchoolId(schoolId);
            // schoolId, total, score, time and the detail list are sent as given, and the suffix
            // is null.
            model.setTotal(total);
            model.setScore(score);
            model.setTime(time);
            model.setDetails(details);
            // Posted to the gateway address from getAddress(), as are the history, questions and
            // schools calls below. All four go under /accessory/mqb and send the user_id header.
            utils.post(ApiEndpoints.getAddress(), "/accessory/mqb/addup", null, model, new Header[]{header});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer(schoolId), new Integer(total), new Float(score), new Long(time), details}, this, changeQuickRedirect, false, 6013);
    }

    public void getExamHistory(String userId, int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6014)) {
            Header header = new Header("user_id", userId);
            RequestParams params = new RequestParams();
            // Paging goes as query parameters rather than path segments. Each int becomes text by
            // concatenation with "", so page 2 of size 10 sends page_num=2 and page_size=10.
            params.add("page_num", "" + pageNum);
            params.add("page_size", "" + pageSize);
            utils.get(ApiEndpoints.getAddress(), "/accessory/mqb/history", null, params, new Header[]{header});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6014);
    }

    public void getExamQuestions(String userId, long examId, int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Long(examId), new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6015)) {
            Header header = new Header("user_id", userId);
            RequestParams params = new RequestParams();
            // examId is a long and is turned into decimal text with every digit kept, so
            // 1234567890123 is sent as exam_id=1234567890123, followed by the same paging
            // parameters as getExamHistory.
            params.add("exam_id", "" + examId);
            params.add("page_num", "" + pageNum);
            params.add("page_size", "" + pageSize);
            utils.get(ApiEndpoints.getAddress(), "/accessory/mqb/questions", null, params, new Header[]{header});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, new Long(examId), new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6015);
    }

    /**
     * Uses the same query-parameter paging and user_id header as getExamHistory, under the
     * /accessory/mqb/schools path.
     */
    public void getSchools(String userId, int mode, int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Integer(mode), new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6016)) {
            Header header = new Header("user_id", userId);
            RequestParams params = new RequestParams();
            // mode is sent under the name comments_total, next to the paging values.
            params.add("comments_total", "" + mode);
            params.add("page_num", "" + pageNum);
            params.add("page_size", "" + pageSize);
            utils.get(ApiEndpoints.getAddress(), "/accessory/mqb/schools", null, params, new Header[]{header});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer(mode), new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6016);
    }

    public void validateStudentIdentity(String orgId, String realName, int sex, String studentId, String phone, String email, String identityCardNum) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{orgId, realName, new Integer(sex), studentId, phone, email, identityCardNum}, this, changeQuickRedirect, false, 6017)) {
            // Each caller value is copied onto the model field of the same meaning. user_job is
            // then always null and profession always 3, whatever the caller holds.
            StudentIdentityInfoModel model = new StudentIdentityInfoModel();
            model.setOrg_id(orgId);
            model.setReal_name(realName);
            model.setSex(sex);
            model.setStudent_id(studentId);
            model.setPhone(phone);
            model.setEmail(email);
            model.setIdcard(identityCardNum);
            model.setUser_job(null);
            model.setProfession(3);
            // Posted to academyUrl with a null suffix and no headers, so the model's org and
            // identity fields are the only data sent.
            utils.post(ApiEndpoints.academyUrl, "/user/validate", null, model, null);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{orgId, realName, new Integer(sex), studentId, phone, email, identityCardNum}, this, changeQuickRedirect, false, 6017);
    }

    public void getOrganization(String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 6018)) {
            // Sends a GET with null suffix and parameters. The organization is chosen only by the
            // user_id header.
            utils.get(ApiEndpoints.baseUrl, "/userinfo/organizaion", null, null, new Header[]{new Header("user_id", userId)});
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{userId}, this, changeQuickRedirect, false, 6018);
        }
    }

    public void sendBindPhoneCode(String phone, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{phone, userId}, this, changeQuickRedirect, false, 6021)) {
            // The body is a JSON string built by concatenation, not a model. For phone "139" it is
            // { "phone_num":"139"}, and a null phone becomes "null" inside the quotes. The user id
            // travels only in the header.
            utils.post(ApiEndpoints.userCenterUrl, "/bindPhoneMessage", null, "{ \"phone_num\":\"" + phone + "\"}", new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{phone, userId}, this, changeQuickRedirect, false, 6021);
    }

    public void bindUserPhone(String userId, String phone, String code) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, phone, code}, this, changeQuickRedirect, false, 6022)) {
            // The user id appears twice: as the last path segment after phone and code, and in the
            // header. The argument order differs from the path order. bindUserPhone("u", "139",
            // "42") requests /cfgateway/login/userBindingPhone/139/42/u.
            utils.get(ApiEndpoints.getAddress(), "/cfgateway/login/userBindingPhone", "/" + phone + "/" + code + "/" + userId, null, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, phone, code}, this, changeQuickRedirect, false, 6022);
    }

    public void sendEmailAuthCode(String email, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{email, userId}, this, changeQuickRedirect, false, 6023)) {
            Header header = new Header("user_id", userId);
            RequestParams param = new RequestParams();
            // The address is sent as the query parameter email on bindingUrl, with the user_id
            // header and a null suffix. verifyEmailAuthCode uses the same base and the same
            // parameter name.
            param.add("email", email);
            utils.get(ApiEndpoints.bindingUrl, "/send/email/authcode", null, param, new Header[]{header});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{email, userId}, this, changeQuickRedirect, false, 6023);
    }

    public void resetPasswordByPhone(String phone, String code, String password) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{phone, code, password}, this, changeQuickRedirect, false, 6027)) {
            // The password is Base64-encoded with flag 0 and, unlike updatePassword, is not
            // trimmed. The value therefore keeps the newline that Base64.DEFAULT appends: "abc" is
            // sent as "YWJj" plus that newline.
            String pwd = Base64.encodeToString(password.getBytes(), 0);
            ResetPasswordModel resetPasswordModel = new ResetPasswordModel();
            resetPasswordModel.setPhone_no(phone);
            resetPasswordModel.setValid_code(code);
            resetPasswordModel.setPassword(pwd);
            // Posted to the gateway with the three-argument post, so there is no suffix and no
            // user_id header. The phone and code in the model are the only account details sent.
            utils.post(ApiEndpoints.getAddress(), "/cfgateway/login/phoneResetPassword", resetPasswordModel);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{phone, code, password}, this, changeQuickRedirect, false, 6027);
    }

    public void verifyEmailAuthCode(String code, String userId, String email) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{code, userId, email}, this, changeQuickRedirect, false, 6028)) {
            Header header = new Header("user_id", userId);
            RequestParams param = new RequestParams();
            // The code is sent as authcode and the address as email, both query parameters on
            // bindingUrl /email, with the user_id header. The argument order (code, userId, email)
            // differs from sendEmailAuthCode's (email, userId).
            param.add("authcode", code);
            param.add("email", email);
            utils.get(ApiEndpoints.bindingUrl, "/email", null, param, new Header[]{header});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{code, userId, email}, this, changeQuickRedirect, false, 6028);
    }

    public void uploadAvatar(File file, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{file, userId}, this, changeQuickRedirect, false, 6029)) {
            // A zero-length file is only logged, and the method returns without sending anything,
            // so no reply arrives for that call. File.length() also returns 0 for a path that does
            // not exist, so a missing file takes the same early return.
            if (file.length() == 0) {
                LogUtils.i("test", "The length of file is 0KB!");
                return;
            }
            Header mHeader = new Header("user_id", userId);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file becomes the single form part named avatar, using its own file name and
            // MultipartBody.FORM as its media type. It is sent through utils.form with a null
            // suffix and the user_id header.
            builder.addFormDataPart("avatar", file.getName(), RequestBody.create(MultipartBody.FORM, file));
            utils.form(ApiEndpoints.baseUrl, "/avatar/clipping", null, new Header[]{mHeader}, builder);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{file, userId}, this, changeQuickRedirect, false, 6029);
    }

    public void clipAvatar(AvatarReqModel avatarReqModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{avatarReqModel}, this, changeQuickRedirect, false, 6030)) {
            // A JSON alternative to uploadAvatar. The caller's AvatarReqModel is posted to baseUrl
            // /avatar/newClipping with no suffix and no header.
            utils.post(ApiEndpoints.baseUrl, "/avatar/newClipping", avatarReqModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{avatarReqModel}, this, changeQuickRedirect, false, 6030);
        }
    }

    public void getNewsList(String userId, int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6031)) {
            // Paging goes in the path and the user id in the header, on newsUrl. getNewsList("u",
            // 1, 10) requests /queryNewsList/1/10.
            utils.get(ApiEndpoints.newsUrl, "/queryNewsList", "/" + pageNum + "/" + pageSize, null, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6031);
    }

    public void getWeeklyInviteRank(String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 6034)) {
            // Sends a GET with null suffix and parameters. Only the user_id header selects whose
            // rank is meant.
            utils.get(ApiEndpoints.baseUrl, "/dailyTask/weeklyInviteRank", null, null, new Header[]{new Header("user_id", userId)});
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId}, this, changeQuickRedirect, false, 6034);
    }

    public void shareTask(String userId, int modeType) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Integer(modeType)}, this, changeQuickRedirect, false, 6035)) {
            UserShareModel userShareModel = new UserShareModel();
            // Unlike the other dailyTask calls, the user id goes into the body as user_id rather
            // than in a header. The call passes null for both suffix and headers.
            userShareModel.setUser_id(userId);
            userShareModel.setMode_type(modeType);
            utils.post(ApiEndpoints.baseUrl, "/dailyTask/userShare", null, userShareModel, null);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer(modeType)}, this, changeQuickRedirect, false, 6035);
    }

    public void getFreeHotCases() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6036)) {
            // Sends no suffix, parameters or header, so the request is the same for every caller.
            utils.get(ApiEndpoints.medicalCaseUrl, "/hot/free", null, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6036);
        }
    }

    public void getDiseaseList(String searchKey) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{searchKey}, this, changeQuickRedirect, false, 6038)) {
            // searchKey is placed in the path without encoding. getDiseaseList("flu") requests
            // /disease/queryDiseaseList/flu, and an empty key leaves only the trailing slash after
            // the path.
            utils.get(ApiEndpoints.medicalCaseUrl, "/disease/queryDiseaseList", "/" + searchKey, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{searchKey}, this, changeQuickRedirect, false, 6038);
        }
    }

    public void getMajorById(String majorId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{majorId}, this, changeQuickRedirect, false, 6039)) {
            // majorId is the single path segment. getMajorById("m1") requests
            // /disease/queryMajorById/m1.
            utils.get(ApiEndpoints.medicalCaseUrl, "/disease/queryMajorById", "/" + majorId, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{majorId}, this, changeQuickRedirect, false, 6039);
        }
    }

    public void getSpecialtyDiseaseList() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6040)) {
            // Sends no arguments, no suffix and no header. The whole list comes from the fixed
            // path.
            utils.get(ApiEndpoints.medicalCaseUrl, "/disease/querySpecialtyDiseaseList", null, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6040);
        }
    }

    public void getCaseDiseaseList(int pageNum, int pageSize, String diseaseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize), diseaseId}, this, changeQuickRedirect, false, 6041)) {
            // The disease id comes first, then the paging values. getCaseDiseaseList(1, 20,
            // "abc") requests /casestore/queryCaseDisesaseList/abc/1/20.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casestore/queryCaseDisesaseList", "/" + diseaseId + "/" + pageNum + "/" + pageSize, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize), diseaseId}, this, changeQuickRedirect, false, 6041);
        }
    }

    public void getGuideInfo(int type, String guideId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(type), guideId}, this, changeQuickRedirect, false, 6042)) {
            // guideId is a raw path segment, so a slash inside it would split it into two segments.
            // getGuideInfo(7, "x") requests /disease/queryGuideInfo/7/x.
            utils.get(ApiEndpoints.medicalCaseUrl, "/disease/queryGuideInfo", "/" + type + "/" + guideId, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), guideId}, this, changeQuickRedirect, false, 6042);
        }
    }

    public void getMajorInfo(int type, String diseaseId, int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(type), diseaseId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6043)) {
            // The path is type, diseaseId, pageNum, pageSize. getMajorInfo(7, "x", 1, 10)
            // requests /disease/majorInfo/7/x/1/10, and the slash rule for diseaseId still applies.
            utils.get(ApiEndpoints.medicalCaseUrl, "/disease/majorInfo", "/" + type + "/" + diseaseId + "/" + pageNum + "/" + pageSize, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), diseaseId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6043);
        }
    }

    public void getIfHaveRefresh() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6047)) {
            // Uses the two-argument get, so no suffix, parameters or headers are passed. Several
            // topicContentUrl calls below use this short form, or the three-argument form with
            // only a suffix.
            utils.get(ApiEndpoints.topicContentUrl, "/getIfHaveRefresh");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6047);
        }
    }

    public void getTopicList(TopicListReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6048)) {
            // The caller fills in the model, and this class posts it to topicContentUrl
            // /getTopicList without changing any field.
            utils.post(ApiEndpoints.topicContentUrl, "/getTopicList", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6048);
        }
    }

    public void searchTopics(TopicListSearchReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6049)) {
            // Posts the caller's search model unchanged to /getTopicListByKeyword. Keyword and
            // paging are whatever the model holds.
            utils.post(ApiEndpoints.topicContentUrl, "/getTopicListByKeyword", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6049);
        }
    }

    public void getTopicDetail(String topicId, int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{topicId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6050)) {
            // The suffix is topicId, pageNum, pageSize.
            utils.get(ApiEndpoints.topicContentUrl, "/getTopicDetail", "/" + topicId + "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{topicId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6050);
        }
    }

    public void getDiscussDetail(String discussId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{discussId}, this, changeQuickRedirect, false, 6052)) {
            // discussId is the only path segment. getDiscussDetail("d1") requests
            // /getDiscusDetail/d1 on topicContentUrl.
            utils.get(ApiEndpoints.topicContentUrl, "/getDiscusDetail", "/" + discussId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{discussId}, this, changeQuickRedirect, false, 6052);
        }
    }

    public void likeContent(LikeContentReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6053)) {
            // Like the focus, report and delete calls that follow, this posts the caller's model
            // unchanged to a topicContentUrl path named after the action, with no suffix or
            // header.
            utils.post(ApiEndpoints.topicContentUrl, "/likeContent", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6053);
        }
    }

    public void focusContent(FocusContentReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6054)) {
            // Posted unchanged to /focusContent. The model decides what is followed.
            utils.post(ApiEndpoints.topicContentUrl, "/focusContent", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6054);
        }
    }

    public void reportContent(ReportContentReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6055)) {
            // Posted unchanged to /reportContent. The model carries the target and any reason.
            utils.post(ApiEndpoints.topicContentUrl, "/reportContent", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6055);
        }
    }

    public void deleteContent(DeleteContentReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6056)) {
            // Posted unchanged to /deleteContent. The model carries the target.
            utils.post(ApiEndpoints.topicContentUrl, "/deleteContent", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6056);
        }
    }

    public void applyEssence(String discussId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{discussId}, this, changeQuickRedirect, false, 6057)) {
            // The discussion id is the only path segment, sent with a GET rather than a posted
            // model. applyEssence("d1") requests /applyEssence/d1.
            utils.get(ApiEndpoints.topicContentUrl, "/applyEssence", "/" + discussId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{discussId}, this, changeQuickRedirect, false, 6057);
        }
    }

    public void createDiscuss(CreateDiscusReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6058)) {
            // Posts the caller's model unchanged to /createDiscus on topicContentUrl.
            utils.post(ApiEndpoints.topicContentUrl, "/createDiscus", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6058);
        }
    }

    public void createReply(CreateReplyReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6059)) {
            // Posts the caller's model unchanged to /createReply on topicContentUrl.
            utils.post(ApiEndpoints.topicContentUrl, "/createReply", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6059);
        }
    }

    public void inviteUserToDiscuss(InviteUserToDiscusReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6060)) {
            // Posts the caller's model unchanged to /inviteUserToDiscus on topicContentUrl.
            utils.post(ApiEndpoints.topicContentUrl, "/inviteUserToDiscus", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6060);
        }
    }

    public void queryTopicsByCase(QryTopicListByCaseReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6062)) {
            // Posts to topicContentUrl /qryTopicListByCase. queryTopicsByCaseList further down
            // posts a different model to baseUrl /discover instead.
            utils.post(ApiEndpoints.topicContentUrl, "/qryTopicListByCase", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6062);
        }
    }

    public void getCaseReflectTopic(String caseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId}, this, changeQuickRedirect, false, 6063)) {
            // caseId is the single path segment. getCaseReflectTopic("c1") requests
            // /getCaseReflectTopic/c1.
            utils.get(ApiEndpoints.topicContentUrl, "/getCaseReflectTopic", "/" + caseId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{caseId}, this, changeQuickRedirect, false, 6063);
        }
    }

    public void getUserTopicList(int pageSize, int pageNum) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageSize), new Integer(pageNum)}, this, changeQuickRedirect, false, 6064)) {
            // Unlike most paged calls here, pageSize comes before pageNum in the arguments, while
            // the path takes pageNum first. getUserTopicList(20, 1) requests
            // /getUserTopicList/1/20. Swapping the two values asks for a different page without any
            // error.
            utils.get(ApiEndpoints.topicUserRelationUrl, "/getUserTopicList", "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageSize), new Integer(pageNum)}, this, changeQuickRedirect, false, 6064);
        }
    }

    public void getUserRelatedContent(int pageSize, int pageNum) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageSize), new Integer(pageNum)}, this, changeQuickRedirect, false, 6065)) {
            // Argument and path order as in getUserTopicList.
            // getUserRelatedContent(10, 2) requests /getUserRelatedContent/2/10.
            utils.get(ApiEndpoints.topicUserRelationUrl, "/getUserRelatedContent", "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageSize), new Integer(pageNum)}, this, changeQuickRedirect, false, 6065);
        }
    }

    public void getUserFocusList(int pageSize, int pageNum) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageSize), new Integer(pageNum)}, this, changeQuickRedirect, false, 6066)) {
            // Argument and path order as in getUserTopicList. getUserFocusList(15, 1)
            // requests /getUserFocusList/1/15.
            utils.get(ApiEndpoints.topicUserRelationUrl, "/getUserFocusList", "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageSize), new Integer(pageNum)}, this, changeQuickRedirect, false, 6066);
        }
    }

    public void getLatestSearchRecord() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6067)) {
            // Uses the two-argument get with no suffix, parameters or header on
            // topicUserRelationUrl.
            utils.get(ApiEndpoints.topicUserRelationUrl, "/getLatestSearchRecord");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6067);
        }
    }

    public void deleteLatestSearchRecord(int recordId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(recordId)}, this, changeQuickRedirect, false, 6068)) {
            // Deletion is a GET with the record id as the only path segment.
            // deleteLatestSearchRecord(5) requests /deleteLatestSearchRecord/5.
            utils.get(ApiEndpoints.topicUserRelationUrl, "/deleteLatestSearchRecord", "/" + recordId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(recordId)}, this, changeQuickRedirect, false, 6068);
        }
    }

    public void getLatestInvitedRecord(String topicId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{topicId}, this, changeQuickRedirect, false, 6069)) {
            // The topic id is a string segment. getLatestInvitedRecord("t1") requests
            // /getLatestInvitedRecord/t1.
            utils.get(ApiEndpoints.topicUserRelationUrl, "/getLatestInvitedRecord", "/" + topicId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{topicId}, this, changeQuickRedirect, false, 6069);
        }
    }

    public void deleteLatestInvitedRecord(int recordId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(recordId)}, this, changeQuickRedirect, false, 6070)) {
            // Has the same shape as deleteLatestSearchRecord, with an int record id.
            // deleteLatestInvitedRecord(8) requests /deleteLatestInvitedRecord/8.
            utils.get(ApiEndpoints.topicUserRelationUrl, "/deleteLatestInvitedRecord", "/" + recordId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(recordId)}, this, changeQuickRedirect, false, 6070);
        }
    }

    public void searchUsersByKeyword(InviteUserDiscussionReqModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6071)) {
            // Posts the caller's model unchanged to topicUserRelationUrl /getUserByKeyWord.
            utils.post(ApiEndpoints.topicUserRelationUrl, "/getUserByKeyWord", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6071);
        }
    }

    public void getTestHistory(int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6076)) {
            // Paging goes in the path on baseUrl, with no header. getTestHistory(1, 10) requests
            // /casetest/queryTestHistoryRecord/1/10.
            utils.get(ApiEndpoints.baseUrl, "/casetest/queryTestHistoryRecord", "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6076);
        }
    }

    public void getSymptomList() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6077)) {
            // Uses the two-argument get with no suffix or header.
            utils.get(ApiEndpoints.baseUrl, "/casetest/querySymptomList");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6077);
        }
    }

    public void getValidateInfo() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6078)) {
            // Reads from academyUrl, the same base that validateStudentIdentity posts to. No
            // arguments and no header are sent.
            utils.get(ApiEndpoints.academyUrl, "/user/validate/info");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6078);
        }
    }

    public void validateQrcode(String qrcode, String orgId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{qrcode, orgId}, this, changeQuickRedirect, false, 6079)) {
            // qrcode comes first, then orgId. validateQrcode("q", "o") requests /validQrcode/q/o
            // on qrcodeOuterUrl.
            utils.get(ApiEndpoints.qrcodeOuterUrl, "/validQrcode", "/" + qrcode + "/" + orgId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{qrcode, orgId}, this, changeQuickRedirect, false, 6079);
        }
    }

    public void useQrcode(String qrcode, String orgId, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{qrcode, orgId, userId}, this, changeQuickRedirect, false, 6080)) {
            // Keeps the qrcode/orgId prefix of validateQrcode and adds the user id as a third path
            // segment rather than a header. useQrcode("q", "o", "u") requests /useQrcode/q/o/u.
            utils.get(ApiEndpoints.qrcodeOuterUrl, "/useQrcode", "/" + qrcode + "/" + orgId + "/" + userId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{qrcode, orgId, userId}, this, changeQuickRedirect, false, 6080);
        }
    }

    public void easyRegister(String qrcode) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{qrcode}, this, changeQuickRedirect, false, 6081)) {
            // The qrcode is the only path segment. easyRegister("q") requests
            // /user/register/easyRegister/q on baseUrl.
            utils.get(ApiEndpoints.baseUrl, "/user/register/easyRegister", "/" + qrcode);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{qrcode}, this, changeQuickRedirect, false, 6081);
        }
    }

    public void getCaseSpecialList() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6084)) {
            // Uses the four-argument get with null suffix and parameters and no header.
            utils.get(ApiEndpoints.medicalCaseUrl, "/disease/queryCaseSpecialList", null, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6084);
        }
    }

    public void getCaseSpecialDetail(String specialId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{specialId}, this, changeQuickRedirect, false, 6085)) {
            // specialId is the single path segment. getCaseSpecialDetail("s1") requests
            // /disease/getCaseSpecialDetail/s1.
            utils.get(ApiEndpoints.medicalCaseUrl, "/disease/getCaseSpecialDetail", "/" + specialId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{specialId}, this, changeQuickRedirect, false, 6085);
        }
    }

    public void getHotCaseList() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6086)) {
            // Sends a GET with null suffix and parameters to medicalCaseUrl /hot/getHotCaseList.
            utils.get(ApiEndpoints.medicalCaseUrl, "/hot/getHotCaseList", null, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6086);
        }
    }

    public void getCaseCommentList(String caseId, int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6087)) {
            // caseId comes before the paging segments. getCaseCommentList("c1", 2, 10) requests
            // /casedetail/getCaseCommentList/c1/2/10.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casedetail/getCaseCommentList", "/" + caseId + "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{caseId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6087);
        }
    }

    public void thirdPartyLogin(int type, String nickName, String openId, String headImgUrl) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(type), nickName, openId, headImgUrl}, this, changeQuickRedirect, false, 6088)) {
            ThirdAccountModel model = new ThirdAccountModel();
            model.setType(type);
            // The nickname and avatar URL are Base64-encoded and trimmed before posting, while
            // openId goes unencoded as userid. The same four fields are built the same way in
            // bindThirdAccount and checkThirdBinding, so a change to this encoding has to be
            // repeated in all three.
            model.setNickname(Base64.encodeToString(nickName.getBytes(), 0).trim());
            model.setUserid(openId);
            model.setIcon(Base64.encodeToString(headImgUrl.getBytes(), 0).trim());
            utils.post(ApiEndpoints.baseUrl, "/user/register/one/key", model);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), nickName, openId, headImgUrl}, this, changeQuickRedirect, false, 6088);
    }

    /**
     * Builds the same four third-party fields as thirdPartyLogin, then adds phone and password
     * before posting to /user/account/binding on baseUrl.
     */
    public void bindThirdAccount(int type, String nickName, String openId, String headImgUrl, String phone, String password) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(type), nickName, openId, headImgUrl, phone, password}, this, changeQuickRedirect, false, 6089)) {
            ThirdAccountModel model = new ThirdAccountModel();
            model.setType(type);
            model.setNickname(Base64.encodeToString(nickName.getBytes(), 0).trim());
            model.setUserid(openId);
            model.setIcon(Base64.encodeToString(headImgUrl.getBytes(), 0).trim());
            // phone goes as account. password is encoded like the nickname and sent as password.
            model.setAccount(phone);
            model.setPassword(Base64.encodeToString(password.getBytes(), 0).trim());
            utils.post(ApiEndpoints.baseUrl, "/user/account/binding", model);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), nickName, openId, headImgUrl, phone, password}, this, changeQuickRedirect, false, 6089);
    }

    public void checkThirdBinding(int type, String nickName, String openId, String headImgUrl) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(type), nickName, openId, headImgUrl}, this, changeQuickRedirect, false, 6090)) {
            // Uses the same model and encoding as thirdPartyLogin, but posts to
            // /user/check/isbinding. No phone or password fields are set.
            ThirdAccountModel model = new ThirdAccountModel();
            model.setType(type);
            model.setNickname(Base64.encodeToString(nickName.getBytes(), 0).trim());
            model.setUserid(openId);
            model.setIcon(Base64.encodeToString(headImgUrl.getBytes(), 0).trim());
            utils.post(ApiEndpoints.baseUrl, "/user/check/isbinding", model);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), nickName, openId, headImgUrl}, this, changeQuickRedirect, false, 6090);
    }

    public void phoneRegister(String phone, String code, String referUserId, String password) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{phone, code, referUserId, password}, this, changeQuickRedirect, false, 6091)) {
            NewUserInfoReqModel userModel = new NewUserInfoReqModel();
            userModel.setPhone_no(phone);
            userModel.setValid_code(code);
            // referUserId is stored as invitation. The password is Base64-encoded with flag 0 and
            // not trimmed, so it keeps the encoder's trailing newline.
            userModel.setInvitation(referUserId);
            userModel.setPassword(Base64.encodeToString(password.getBytes(), 0));
            // user_name is set to an empty string rather than left unset.
            userModel.setUser_name("");
            // The query string device_type=1 is written into the path literal itself rather than
            // passed through RequestParams.
            utils.post(ApiEndpoints.getAddress(), "/cfgateway/login/phoneRegister?device_type=1", userModel);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{phone, code, referUserId, password}, this, changeQuickRedirect, false, 6091);
    }

    public void getUserCaseCount() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6096)) {
            // Uses the two-argument get on medicalCaseUrl with no suffix or header.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casecollection/getUserCount");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6096);
        }
    }

    public void getMyCases(int type, int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6097)) {
            // type is the first path segment, ahead of paging. getMyCases(1, 2, 10) requests
            // /casecollection/getMyCases/1/2/10.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casecollection/getMyCases", "/" + type + "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6097);
        }
    }

    public void queryMyCases(int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6098)) {
            // Paging only. queryMyCases(1, 20) requests /casecollection/qryMyCases/1/20 on
            // medicalCaseUrl.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casecollection/qryMyCases", "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6098);
        }
    }

    public void deleteMyCase(int caseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(caseId)}, this, changeQuickRedirect, false, 6099)) {
            // Here the slash sits at the end of the path and the suffix is the bare id.
            // deleteMyCase(42) passes /casecollection/deleteMyCase/ and 42.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casecollection/deleteMyCase/", String.valueOf(caseId));
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(caseId)}, this, changeQuickRedirect, false, 6099);
        }
    }

    public void queryArticleList(int pageNum, int pageSize, int orderType, int sortType) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize), new Integer(orderType), new Integer(sortType)}, this, changeQuickRedirect, false, 6101)) {
            QueryArticleListReqModel model = new QueryArticleListReqModel();
            model.setPage_num(pageNum);
            model.setPage_size(pageSize);
            // orderType is stored as select_type and sortType as sort_type. Both travel in the
            // posted body along with the paging values.
            model.setSelect_type(orderType);
            model.setSort_type(sortType);
            utils.post(ApiEndpoints.newsUrl, "/queryArticleList", model);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize), new Integer(orderType), new Integer(sortType)}, this, changeQuickRedirect, false, 6101);
    }

    public void shareArticle(String articleId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{articleId}, this, changeQuickRedirect, false, 6102)) {
            // articleId is the single path segment. shareArticle("a1") requests /shareArticle/a1
            // on newsUrl.
            utils.get(ApiEndpoints.newsUrl, "/shareArticle", "/" + articleId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{articleId}, this, changeQuickRedirect, false, 6102);
        }
    }

    public void queryPayCaseLease(String caseId, int learnState, int state) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId, new Integer(learnState), new Integer(state)}, this, changeQuickRedirect, false, 6103)) {
            // The suffix is caseId, then the learn state and the state.
            utils.get(ApiEndpoints.medicalCaseUrl, "/paycase/queryPayCaseLease", "/" + caseId + "/" + learnState + "/" + state);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{caseId, new Integer(learnState), new Integer(state)}, this, changeQuickRedirect, false, 6103);
        }
    }

    public void getMyCaseInfo(String caseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId}, this, changeQuickRedirect, false, 6104)) {
            // caseId is the only path segment under /caseclip/getMyCaseInfo.
            utils.get(ApiEndpoints.medicalCaseUrl, "/caseclip/getMyCaseInfo", "/" + caseId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{caseId}, this, changeQuickRedirect, false, 6104);
        }
    }

    public void getLearnCaseList(int pageNum, int pageSize, String diseaseName) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize), diseaseName}, this, changeQuickRedirect, false, 6106)) {
            // Reuses CaseStoreModel but sets only paging and the keyword. It posts to
            // topicContentUrl rather than to the medicalCaseUrl that getStoreCases uses. The
            // statistics, mark and classification fields that getStoreCases sets explicitly keep
            // whatever the new model starts with.
            CaseStoreModel model = new CaseStoreModel();
            model.setPage_num(pageNum);
            model.setPage_size(pageSize);
            model.setKey_word(diseaseName);
            utils.post(ApiEndpoints.topicContentUrl, "/getLearnCaseList", model);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize), diseaseName}, this, changeQuickRedirect, false, 6106);
    }

    public void getUserAchievementInfo() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6108)) {
            // Uses the two-argument get on caseTestUrl with no suffix or header.
            utils.get(ApiEndpoints.caseTestUrl, "/getUserAchievementInfo");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6108);
        }
    }

    public void insertSymptomList(String specialtyList) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{specialtyList}, this, changeQuickRedirect, false, 6109)) {
            SpecialtyModel specialtyModel = new SpecialtyModel();
            // The specialties arrive as one string and are copied into specialty_list without
            // being split or checked.
            specialtyModel.setSpecialty_list(specialtyList);
            utils.post(ApiEndpoints.baseUrl, "/casetest/insertSymptomList", specialtyModel);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{specialtyList}, this, changeQuickRedirect, false, 6109);
    }

    public void getUserTestInfo() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6110)) {
            // Sends a GET with null suffix and parameters to baseUrl /casetest/getUserTestInfo.
            utils.get(ApiEndpoints.baseUrl, "/casetest/getUserTestInfo", null, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6110);
        }
    }

    public void getStudyAchievementReport(String patientId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 6111)) {
            // This and the next two calls each take a patient id as their only segment, but they
            // hit different services. This one uses medicalCaseUrl /patient.
            utils.get(ApiEndpoints.medicalCaseUrl, "/patient/getStudyAchievementReport", "/" + patientId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{patientId}, this, changeQuickRedirect, false, 6111);
        }
    }

    public void getTestAchievementReport(String patientId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 6112)) {
            // The test report sits on baseUrl under /casetest/getTestAchievementReport.
            utils.get(ApiEndpoints.baseUrl, "/casetest/getTestAchievementReport", "/" + patientId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{patientId}, this, changeQuickRedirect, false, 6112);
        }
    }

    public void getCourseAchievementReport(String patientId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 6113)) {
            // The course report sits on baseUrl under /course but reuses the endpoint name
            // getStudyAchievementReport, so only the base and the /course prefix tell it apart
            // from the call two methods above.
            utils.get(ApiEndpoints.baseUrl, "/course/getStudyAchievementReport", "/" + patientId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{patientId}, this, changeQuickRedirect, false, 6113);
        }
    }

    public void getActivityEntrance() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6114)) {
            // Passes an empty string as the suffix, not null. getLearnTyrantsHistory does the
            // same.
            utils.get(ApiEndpoints.baseUrl, "/activity/getActivityEntrance", "");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6114);
        }
    }

    public void buildAutoLogin(String url) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 6115)) {
            ExchangeReqModel reqModel = new ExchangeReqModel();
            reqModel.setUrl(url);
            // The url is wrapped in an ExchangeReqModel and posted to baseUrl
            // /exchange/buildAutoLogin with no header.
            utils.post(ApiEndpoints.baseUrl, "/exchange/buildAutoLogin", reqModel);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 6115);
    }

    public void getAchievement(String patientId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 6117)) {
            // patientId is the only path segment, under /activity/getAchievement on baseUrl.
            utils.get(ApiEndpoints.baseUrl, "/activity/getAchievement", "/" + patientId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{patientId}, this, changeQuickRedirect, false, 6117);
        }
    }

    public void getLearnTyrants(String activityId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{activityId}, this, changeQuickRedirect, false, 6118)) {
            // activityId is the only path segment. getLearnTyrants("a1") requests
            // /activity/getLearnTyrants/a1.
            utils.get(ApiEndpoints.baseUrl, "/activity/getLearnTyrants", "/" + activityId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{activityId}, this, changeQuickRedirect, false, 6118);
        }
    }

    public void getLearnTyrantsHistory() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6119)) {
            // Has the same empty-string suffix as getActivityEntrance. Only the path
            // /activity/getLearnTyrantsHis is fixed.
            utils.get(ApiEndpoints.baseUrl, "/activity/getLearnTyrantsHis", "");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6119);
        }
    }

    public void shareActivity(String activityId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{activityId}, this, changeQuickRedirect, false, 6120)) {
            // activityId is the single segment. shareActivity("a1") requests
            // /activity/shareActivity/a1.
            utils.get(ApiEndpoints.baseUrl, "/activity/shareActivity", "/" + activityId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{activityId}, this, changeQuickRedirect, false, 6120);
        }
    }

    public void checkChallengeTimes(String activityId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{activityId}, this, changeQuickRedirect, false, 6122)) {
            // activityId is the single segment, under /activity/checkChallengeTimes on baseUrl.
            utils.get(ApiEndpoints.baseUrl, "/activity/checkChallengeTimes", "/" + activityId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{activityId}, this, changeQuickRedirect, false, 6122);
        }
    }

    public void getPatientDiagSituation(String patientId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 6123)) {
            // This call and getTreatmentRecord both go to patientUrl with the patient id as the
            // only segment.
            utils.get(ApiEndpoints.patientUrl, "/getPatientDiagSituation", "/" + patientId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{patientId}, this, changeQuickRedirect, false, 6123);
        }
    }

    public void getTreatmentRecord(String patientId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 6124)) {
            // patientId is the only segment. getTreatmentRecord("p1") requests /treatmentRecord/p1
            // on patientUrl.
            utils.get(ApiEndpoints.patientUrl, "/treatmentRecord", "/" + patientId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{patientId}, this, changeQuickRedirect, false, 6124);
        }
    }

    public void getPlateInfo(String type) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 6125)) {
            // type is a String here and is placed in the path unchanged. getPlateInfo("1")
            // requests /getPlateInfo/1 on topicPlateUrl.
            utils.get(ApiEndpoints.topicPlateUrl, "/getPlateInfo", "/" + type);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{type}, this, changeQuickRedirect, false, 6125);
        }
    }

    public void focusPlates(ArrayList<String> plates) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{plates}, this, changeQuickRedirect, false, 6126)) {
            // The list itself is the body, not wrapped in a model. cancelFocus and
            // focusSinglePlate handle one plate id at a time through a GET instead.
            utils.post(ApiEndpoints.topicPlateUrl, "/focusPlate", plates);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{plates}, this, changeQuickRedirect, false, 6126);
        }
    }

    public void cancelFocus(String plateId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{plateId}, this, changeQuickRedirect, false, 6127)) {
            // plateId is the single path segment under the path /cancleFocus on topicPlateUrl.
            utils.get(ApiEndpoints.topicPlateUrl, "/cancleFocus", "/" + plateId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{plateId}, this, changeQuickRedirect, false, 6127);
        }
    }

    public void getTopicListByPlate(GetTopicListByPlateModel requestModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requestModel}, this, changeQuickRedirect, false, 6128)) {
            // Posts the caller's model unchanged to topicPlateUrl /getTopicListByPlateId.
            utils.post(ApiEndpoints.topicPlateUrl, "/getTopicListByPlateId", requestModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requestModel}, this, changeQuickRedirect, false, 6128);
        }
    }

    public void getDefaultPlate(int moduleId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(moduleId)}, this, changeQuickRedirect, false, 6130)) {
            // moduleId is an int segment. getDefaultPlate(2) requests /getDefaultPlate/2.
            utils.get(ApiEndpoints.topicPlateUrl, "/getDefaultPlate", "/" + moduleId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(moduleId)}, this, changeQuickRedirect, false, 6130);
        }
    }

    public void focusSinglePlate(String plateId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{plateId}, this, changeQuickRedirect, false, 6131)) {
            // Follows a single plate through a GET with its id as the segment, unlike focusPlates,
            // which posts a list.
            utils.get(ApiEndpoints.topicPlateUrl, "/focusSinglePlate", "/" + plateId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{plateId}, this, changeQuickRedirect, false, 6131);
        }
    }

    public void buyAnswer(String caseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId}, this, changeQuickRedirect, false, 6132)) {
            // caseId is the only segment, under medicalCaseUrl /patient/buyAnswer.
            utils.get(ApiEndpoints.medicalCaseUrl, "/patient/buyAnswer", "/" + caseId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{caseId}, this, changeQuickRedirect, false, 6132);
        }
    }

    public void addRealNameInfo(String orgId, String orgName, String userName, String studentId, int sex, String email, long phone) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{orgId, orgName, userName, studentId, new Integer(sex), email, new Long(phone)}, this, changeQuickRedirect, false, 6134)) {
            // The caller's arguments map one to one onto the model. sex is stored as user_sex,
            // email as user_email and phone as user_phone.
            AddRealNameInfoModel model = new AddRealNameInfoModel();
            model.setOrg_id(orgId);
            model.setOrg_name(orgName);
            model.setUser_name(userName);
            model.setStudent_id(studentId);
            model.setUser_sex(sex);
            model.setUser_email(email);
            // phone is a long here, while validateStudentIdentity takes the phone as a String, so
            // this model holds it as a number rather than as text.
            model.setUser_phone(phone);
            // Posted to baseUrl with null suffix and null headers.
            utils.post(ApiEndpoints.baseUrl, "/user/addRealNameInfo", null, model, null);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{orgId, orgName, userName, studentId, new Integer(sex), email, new Long(phone)}, this, changeQuickRedirect, false, 6134);
    }

    public void getRealNameInfo() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6135)) {
            // Uses the two-argument get on baseUrl. getRealNameInfo reads what addRealNameInfo
            // posts to the same /user path prefix.
            utils.get(ApiEndpoints.baseUrl, "/user/getRealNameInfo");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6135);
        }
    }

    public void validateKaptcha(String code) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 6136)) {
            // code is the single path segment on the userSafetyUrl service that getCaptchaImage
            // reads from. validateKaptcha("x7") requests /kaptcha/validate/x7.
            utils.get(ApiEndpoints.userSafetyUrl, "/kaptcha/validate", "/" + code);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{code}, this, changeQuickRedirect, false, 6136);
        }
    }

    public void sendAuthCode(String account, String validcode) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{account, validcode}, this, changeQuickRedirect, false, 6138)) {
            RequestParams params = new RequestParams();
            // account and validcode go as query parameters with a null suffix and no header, to
            // the same userSafetyUrl base as the captcha calls.
            params.add("account", account);
            params.add("validcode", validcode);
            utils.get(ApiEndpoints.userSafetyUrl, "/new/send/authcode", null, params);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{account, validcode}, this, changeQuickRedirect, false, 6138);
    }

    public void phoneValidCodeLogin(String phone, String code) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{phone, code}, this, changeQuickRedirect, false, 6140)) {
            MessageCodeAuthReqModel messageCodeAuthReqModel = new MessageCodeAuthReqModel();
            messageCodeAuthReqModel.setPhone(phone);
            messageCodeAuthReqModel.setVcode(code);
            messageCodeAuthReqModel.setDevice_type("1");
            // phone, code and a fixed 1 form the path, with null parameters and null headers.
            // phoneValidCodeLogin("139", "42") requests
            // /cfgateway/login/phoneValidCodeLogin/139/42/1.
            utils.get(ApiEndpoints.getAddress(), "/cfgateway/login/phoneValidCodeLogin", "/" + phone + "/" + code + "/1", null, null);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{phone, code}, this, changeQuickRedirect, false, 6140);
    }

    public void createTopic(CreateTopicReqModel createTopicReqModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{createTopicReqModel}, this, changeQuickRedirect, false, 6141)) {
            // Posts to topicContentUrl /newCreateTopic. createModuleTopic below posts to a
            // different base.
            utils.post(ApiEndpoints.topicContentUrl, "/newCreateTopic", createTopicReqModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{createTopicReqModel}, this, changeQuickRedirect, false, 6141);
        }
    }

    public void createModuleTopic(CreateModuleTopicReqModel createTopicReqModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{createTopicReqModel}, this, changeQuickRedirect, false, 6142)) {
            // Posts to topicPlateUrl /newCreateTalkTopic, not the topicContentUrl used by
            // createTopic. The parameter name is the same as in createTopic, but the model type
            // differs.
            utils.post(ApiEndpoints.topicPlateUrl, "/newCreateTalkTopic", createTopicReqModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{createTopicReqModel}, this, changeQuickRedirect, false, 6142);
        }
    }

    public void getRankList() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6143)) {
            // Uses the two-argument get on baseUrl /casetest/queryRankList.
            utils.get(ApiEndpoints.baseUrl, "/casetest/queryRankList");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6143);
        }
    }

    public void getUserInfoList(String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 6144)) {
            // The user id is a path segment, not a header. getUserInfoList("u") requests
            // /casetest/queryUserInfoList/u.
            utils.get(ApiEndpoints.baseUrl, "/casetest/queryUserInfoList", "/" + userId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{userId}, this, changeQuickRedirect, false, 6144);
        }
    }

    public void shakeInfo(String longitude, String latitude) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{longitude, latitude}, this, changeQuickRedirect, false, 6145)) {
            ShakeInfoReqModel shakeInfoReqModel = new ShakeInfoReqModel();
            shakeInfoReqModel.setLongitude(longitude);
            shakeInfoReqModel.setLatitude(latitude);
            // Longitude and latitude travel as strings, exactly as the caller formatted them, and
            // type is fixed at 0.
            shakeInfoReqModel.setType(0);
            // Posted to baseUrl with null suffix and null headers.
            utils.post(ApiEndpoints.baseUrl, "/shake/shakeInfo", null, shakeInfoReqModel, null);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{longitude, latitude}, this, changeQuickRedirect, false, 6145);
    }

    public void getShakeRecordList(int pageNum) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, 6146)) {
            // Page size is fixed at 10, so callers pass only the page. getShakeRecordList(3)
            // requests /shake/userShakeRecordList/3/10.
            utils.get(ApiEndpoints.baseUrl, "/shake/userShakeRecordList", "/" + pageNum + "/" + 10);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, 6146);
        }
    }

    public void receiveIntegral(String shakeId, String detailId, String detailValue) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{shakeId, detailId, detailValue}, this, changeQuickRedirect, false, 6147)) {
            ReceiveIntegralReqModel receiveIntegralReqModel = new ReceiveIntegralReqModel();
            // The three identifiers are copied into the body as shake_id, detail_id and
            // detail_value, then posted to /shake/receiveIntegral.
            receiveIntegralReqModel.setShake_id(shakeId);
            receiveIntegralReqModel.setDetail_id(detailId);
            receiveIntegralReqModel.setDetail_value(detailValue);
            utils.post(ApiEndpoints.baseUrl, "/shake/receiveIntegral", receiveIntegralReqModel);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{shakeId, detailId, detailValue}, this, changeQuickRedirect, false, 6147);
    }

    public void createTestPatient(String caseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId}, this, changeQuickRedirect, false, 6148)) {
            // caseId is the single segment, under baseUrl /casetest/createTestPatient.
            utils.get(ApiEndpoints.baseUrl, "/casetest/createTestPatient", "/" + caseId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{caseId}, this, changeQuickRedirect, false, 6148);
        }
    }

    public void removeShakeRecord() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6149)) {
            // Uses the two-argument get on baseUrl /shake/removeShakeRecord with no suffix or
            // header.
            utils.get(ApiEndpoints.baseUrl, "/shake/removeShakeRecord");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6149);
        }
    }

    public void queryDiscoverInfos() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6150)) {
            // Uses the two-argument get on baseUrl /discover/queryDiscoverInfos.
            utils.get(ApiEndpoints.baseUrl, "/discover/queryDiscoverInfos");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6150);
        }
    }

    public void guessYouLike(int pageNum) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, 6151)) {
            utils.get(ApiEndpoints.baseUrl, "/userrecommend/guessYouLike");
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, 6151);
        }
    }

    public void userCaseView(UserCaseViewReqModel model) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6152)) {
            // Posts the caller's model unchanged to baseUrl /userrecommend/usercaseview.
            utils.post(ApiEndpoints.baseUrl, "/userrecommend/usercaseview", model);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6152);
        }
    }

    public void queryOrgCases(OrganizationCaseListReqModel model) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6153)) {
            // Posts the caller's model unchanged to baseUrl /discover/queryOrgSpecialityCaseInfos.
            utils.post(ApiEndpoints.baseUrl, "/discover/queryOrgSpecialityCaseInfos", model);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6153);
        }
    }

    public void queryOrgSpecialityInfo() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6154)) {
            // Uses the two-argument get on baseUrl /discover/queryOrgSpecialityinfo.
            utils.get(ApiEndpoints.baseUrl, "/discover/queryOrgSpecialityinfo");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6154);
        }
    }

    public void querySavantHotCases(int discover_type) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(discover_type)}, this, changeQuickRedirect, false, 6155)) {
            SpecialistReqModel specialistReqModel = new SpecialistReqModel();
            // discover_type is the only field set on the model before it is posted.
            specialistReqModel.setDiscover_type(discover_type);
            utils.post(ApiEndpoints.baseUrl, "/discover/querySavantBoutiqueHotCaseInfos", specialistReqModel);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(discover_type)}, this, changeQuickRedirect, false, 6155);
    }

    public void queryTopicsByCaseList(QryTopicListByCaseListReqModel requstModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{requstModel}, this, changeQuickRedirect, false, 6156)) {
            // Posts to baseUrl /discover/qryTopicListByCaseList, a different service from the
            // topicContentUrl call that queryTopicsByCase uses.
            utils.post(ApiEndpoints.baseUrl, "/discover/qryTopicListByCaseList", requstModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{requstModel}, this, changeQuickRedirect, false, 6156);
        }
    }

    public void getMyMsgList(String userId, int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6157)) {
            // The user id is the first path segment, not a header. getMyMsgList("u", 1, 20)
            // requests /msg/getMyMsgList/u/1/20 on the gateway.
            utils.get(ApiEndpoints.getAddress(), "/msg/getMyMsgList", "/" + userId + "/" + pageNum + "/" + pageSize, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6157);
        }
    }

    public void getUnreadCount(String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 6158)) {
            // The user id is the single segment. getUnreadCount("u") requests
            // /msg/getMyUnReadCount/u.
            utils.get(ApiEndpoints.getAddress(), "/msg/getMyUnReadCount", "/" + userId, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{userId}, this, changeQuickRedirect, false, 6158);
        }
    }

    public void updateMsgRead(String readIds, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{readIds, userId}, this, changeQuickRedirect, false, 6159)) {
            // readIds is one string placed before the user id as one segment. updateMsgRead("1,2",
            // "u") requests /msg/updateMsgRead/1,2/u.
            utils.get(ApiEndpoints.getAddress(), "/msg/updateMsgRead", "/" + readIds + "/" + userId, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{readIds, userId}, this, changeQuickRedirect, false, 6159);
        }
    }

    public void getHomeMsg() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6160)) {
            // Reads the current user id from the MyApplication instance when the call is made,
            // rather than taking it as an argument. The id is used as the single path segment.
            utils.get(ApiEndpoints.getAddress(), "/msg/getHomeMsg", "/" + MyApplication.getInstance().getCurrentUserId(), null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6160);
        }
    }

    public void loginByCode(String code) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 6161)) {
            // The code sits between two fixed segments of 1. loginByCode("c") requests
            // /third/loginByCode/1/c/1.
            utils.get(ApiEndpoints.getAddress(), "/third/loginByCode", "/1/" + code + "/1");
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{code}, this, changeQuickRedirect, false, 6161);
        }
    }

    public void loginByAccessToken(int type, String accessToken) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(type), accessToken}, this, changeQuickRedirect, false, 6162)) {
            // type takes the place of loginByCode's first fixed 1, while the trailing 1 stays.
            // loginByAccessToken(2, "t") requests /third/loginByAccesstoken/2/t/1.
            utils.get(ApiEndpoints.getAddress(), "/third/loginByAccesstoken", "/" + type + "/" + accessToken + "/1");
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), accessToken}, this, changeQuickRedirect, false, 6162);
        }
    }

    public void bindPhoneForThird(PhoneBindingForThirdReqModel phoneBindingForThirdReqModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{phoneBindingForThirdReqModel}, this, changeQuickRedirect, false, 6163)) {
            // Posts the caller's model unchanged to the gateway /third/userPhoneBindingForThird.
            utils.post(ApiEndpoints.getAddress(), "/third/userPhoneBindingForThird", phoneBindingForThirdReqModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{phoneBindingForThirdReqModel}, this, changeQuickRedirect, false, 6163);
        }
    }

    public void getFinanceInfo() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6164)) {
            // Uses the two-argument get on the gateway address with no suffix or header.
            utils.get(ApiEndpoints.getAddress(), "/curefunfinance/getUserFinanceInfo");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6164);
        }
    }

    public void unbindPhone(String phone, String code, String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{phone, code, userId}, this, changeQuickRedirect, false, 6165)) {
            // The path is phone, code, userId, the same order as bindUserPhone, which also sends
            // a header.
            utils.get(ApiEndpoints.getAddress(), "/login/userUnbindingPhone", "/" + phone + "/" + code + "/" + userId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{phone, code, userId}, this, changeQuickRedirect, false, 6165);
        }
    }

    public void queryStudyInfo(int plan_id) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(plan_id)}, this, changeQuickRedirect, false, 6166)) {
            // The slash closes both parts. queryStudyInfo(5) passes /study/queryStudyInfo/ and 5/,
            // so the id is followed by a trailing slash. The other study calls that take a plan id
            // below use the same shape.
            utils.get(ApiEndpoints.baseUrl, "/study/queryStudyInfo/", plan_id + "/", null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(plan_id)}, this, changeQuickRedirect, false, 6166);
        }
    }

    public void queryStudyRecordInfo() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6167)) {
            // Sends a GET with null suffix and parameters to baseUrl /study/queryStudyRecordInfo.
            utils.get(ApiEndpoints.baseUrl, "/study/queryStudyRecordInfo", null, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6167);
        }
    }

    public void saveStudyDiscuss(StudyCommentModel studyCommentModel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{studyCommentModel}, this, changeQuickRedirect, false, 6168)) {
            // Posts the caller's comment model unchanged to /study/saveDiscussInfo.
            utils.post(ApiEndpoints.baseUrl, "/study/saveDiscussInfo", studyCommentModel);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{studyCommentModel}, this, changeQuickRedirect, false, 6168);
        }
    }

    public void getStudyFabulousInfo(String plan_id) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{plan_id}, this, changeQuickRedirect, false, 6169)) {
            // Has the same trailing-slash shape as queryStudyInfo. getStudyFabulousInfo("p")
            // passes /study/studyFabulousInfo/ and p/.
            utils.get(ApiEndpoints.baseUrl, "/study/studyFabulousInfo/", plan_id + "/", null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{plan_id}, this, changeQuickRedirect, false, 6169);
        }
    }

    public void sharePlanInfo(String planId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{planId}, this, changeQuickRedirect, false, 6170)) {
            // Has the same trailing-slash shape. sharePlanInfo("p") passes /study/sharePlanInfo/
            // and p/.
            utils.get(ApiEndpoints.baseUrl, "/study/sharePlanInfo/", planId + "/", null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{planId}, this, changeQuickRedirect, false, 6170);
        }
    }

    public void getStudyCaseInfo(String plan_id) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{plan_id}, this, changeQuickRedirect, false, 6171)) {
            // Has the same trailing-slash shape, with the plan id in the suffix followed by "/".
            utils.get(ApiEndpoints.baseUrl, "/study/studyCaseInfo/", plan_id + "/", null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{plan_id}, this, changeQuickRedirect, false, 6171);
        }
    }

    public void saveSubmission(StudySubmitModel model) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6172)) {
            // Posts the caller's submission model unchanged to /study/saveSubmissionInfo.
            utils.post(ApiEndpoints.baseUrl, "/study/saveSubmissionInfo", model);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6172);
        }
    }

    public void planDiscussInfos(StudyCommentListModel model) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6173)) {
            // Posts the caller's list model unchanged to /study/planDiscussInfos.
            utils.post(ApiEndpoints.baseUrl, "/study/planDiscussInfos", model);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 6173);
        }
    }

    public void updateStudyTime(long time) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 6174)) {
            // time is written in decimal before the trailing slash. updateStudyTime(3600) passes
            // /study/updateUserStudyTime/ and 3600/.
            utils.get(ApiEndpoints.baseUrl, "/study/updateUserStudyTime/", time + "/", null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 6174);
        }
    }

    public void readStudyPlanInfo(String plan_id) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{plan_id}, this, changeQuickRedirect, false, 6175)) {
            // Has the same trailing-slash shape as the other plan-id calls, under
            // /study/readStudyPlanInfo/.
            utils.get(ApiEndpoints.baseUrl, "/study/readStudyPlanInfo/", plan_id + "/", null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{plan_id}, this, changeQuickRedirect, false, 6175);
        }
    }

    public void modifyPassword(String account, String password, String authcode) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{account, password, authcode}, this, changeQuickRedirect, false, 6176)) {
            // Encoded with flag 0 and not trimmed, as in resetPasswordByPhone. account and
            // authcode are sent unchanged to userSafetyUrl /modify/password.
            String pwd = Base64.encodeToString(password.getBytes(), 0);
            EmailFindPwdReqModel emailFindPwdReqModel = new EmailFindPwdReqModel();
            emailFindPwdReqModel.setAccount(account);
            emailFindPwdReqModel.setAuthcode(authcode);
            emailFindPwdReqModel.setPassword(pwd);
            utils.post(ApiEndpoints.userSafetyUrl, "/modify/password", emailFindPwdReqModel);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{account, password, authcode}, this, changeQuickRedirect, false, 6176);
    }

    public void sendResetPswEmail(String email) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{email}, this, changeQuickRedirect, false, 6177)) {
            RequestParams param = new RequestParams();
            // The address goes as the email query parameter with an empty suffix and no header, on
            // the same userSafetyUrl base as modifyPassword.
            param.add("email", email);
            utils.get(ApiEndpoints.userSafetyUrl, "/sendResetPswEmail", "", param);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{email}, this, changeQuickRedirect, false, 6177);
    }

    public void getFinanceRecord(int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6178)) {
            // Paging goes in the path on the gateway. getFinanceRecord(1, 20) requests
            // /curefunfinance/getUserFinanceRecord/1/20.
            utils.get(ApiEndpoints.getAddress(), "/curefunfinance/getUserFinanceRecord", "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6178);
        }
    }

    public void getPointRecords(int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6527)) {
            // The user's point records, pageNum then pageSize, on the base URL.
            utils.get(ApiEndpoints.baseUrl, "/userinfo/queryUserMarkInfo", "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6527);
        }
    }

    public void getHealthGuidanceRecord(String patientId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 6179)) {
            // patientId is the only path segment on the gateway address.
            utils.get(ApiEndpoints.getAddress(), "/consultingroom/patient/patientHealthGuidanceRecord", "/" + patientId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{patientId}, this, changeQuickRedirect, false, 6179);
        }
    }

    public void getCourseIntroduce(String courseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 6180)) {
            // This call and getCourseDetail both take the course id as the only segment, but they
            // call different /course endpoints on baseUrl.
            utils.get(ApiEndpoints.baseUrl, "/course/queryCourseIntroduceInfo", "/" + courseId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{courseId}, this, changeQuickRedirect, false, 6180);
        }
    }

    public void getTeacherCourses(String teacherId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{teacherId}, this, changeQuickRedirect, false, 6181)) {
            // teacherId is the only segment, under /course/queryTeacherCourseInfos.
            utils.get(ApiEndpoints.baseUrl, "/course/queryTeacherCourseInfos", "/" + teacherId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{teacherId}, this, changeQuickRedirect, false, 6181);
        }
    }

    public void getCourseDetail(String courseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 6182)) {
            // courseId is the only segment, under /course/queryCourseDetailInfo.
            utils.get(ApiEndpoints.baseUrl, "/course/queryCourseDetailInfo", "/" + courseId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{courseId}, this, changeQuickRedirect, false, 6182);
        }
    }

    public void getCourseComments(CourseKnowledgeActivity.PageRequest pageRequest) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{pageRequest}, this, changeQuickRedirect, false, 6183)) {
            // The body is a nested type of an activity class, and saveCourseComments posts a
            // nested type of a provider class. The fields of those types define what the server
            // receives.
            utils.post(ApiEndpoints.baseUrl, "/course/getCourseComments", pageRequest);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{pageRequest}, this, changeQuickRedirect, false, 6183);
        }
    }

    public void saveCourseComments(KnowledgeCommentProvider.CommentItem commentItem) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{commentItem}, this, changeQuickRedirect, false, 6184)) {
            // Posts the caller's comment item unchanged to /course/saveCourseComments.
            utils.post(ApiEndpoints.baseUrl, "/course/saveCourseComments", commentItem);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{commentItem}, this, changeQuickRedirect, false, 6184);
        }
    }

    public void getMyCourses() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6185)) {
            // Uses the three-argument get with a null suffix and no header.
            utils.get(ApiEndpoints.baseUrl, "/course/myCourseInfos", null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6185);
        }
    }

    public void shareCourse(String courseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 6186)) {
            // courseId is the single segment. shareCourse("c1") requests /course/shareCourse/c1.
            utils.get(ApiEndpoints.baseUrl, "/course/shareCourse", "/" + courseId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{courseId}, this, changeQuickRedirect, false, 6186);
        }
    }

    public DataModel generateOrder(GenerateOrderReqModel model) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6187)) {
            // Returns the result directly: syncPost is given DataModel.class, and its return value
            // is passed back unchanged instead of going to the listener.
            return utils.syncPost(DataModel.class, ApiEndpoints.medicalCaseUrl, "/casedetail/generateOrder", model);
        }
        // The patch's Object is cast to DataModel, so a patch that returns any other type makes
        // this line throw ClassCastException.
        return (DataModel) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, 6187);
    }

    public OrderResModel createWxPayOrder(OrderReqModel model) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6188)) {
            // This and createAliPayOrder differ only in the endpoint path. Both post an
            // OrderReqModel to the gateway and return an OrderResModel.
            return utils.syncPost(OrderResModel.class, ApiEndpoints.getAddress(), "/curefunfinance/pay/createWxPayOrder", model);
        }
        return (OrderResModel) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, 6188);
    }

    public OrderResModel createAliPayOrder(OrderReqModel model) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 6189)) {
            // Same as createWxPayOrder except for the path /curefunfinance/pay/createAliPayOrder.
            // A patched result is cast to OrderResModel.
            return utils.syncPost(OrderResModel.class, ApiEndpoints.getAddress(), "/curefunfinance/pay/createAliPayOrder", model);
        }
        return (OrderResModel) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, 6189);
    }

    public OrderStatusModel queryUserOrderType(String caseId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{caseId}, this, changeQuickRedirect, false, 6190)) {
            // Uses syncGet with caseId as the suffix. queryUserOrderType("c1") requests
            // /casedetail/queryUserOrderType/c1 and returns what syncGet produces for
            // OrderStatusModel.class.
            return utils.syncGet(OrderStatusModel.class, ApiEndpoints.medicalCaseUrl, "/casedetail/queryUserOrderType", "/" + caseId);
        }
        return (OrderStatusModel) PatchProxy.accessDispatch(new Object[]{caseId}, this, changeQuickRedirect, false, 6190);
    }

    public void getMyOrderCases(int pageNum, int pageSize) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6191)) {
            // Paging goes in the path on medicalCaseUrl. getMyOrderCases(1, 10) requests
            // /casedetail/myOrderCaseInfos/1/10.
            utils.get(ApiEndpoints.medicalCaseUrl, "/casedetail/myOrderCaseInfos", "/" + pageNum + "/" + pageSize);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 6191);
        }
    }

    public void querySpecialitySymptom(String specialtyId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{specialtyId}, this, changeQuickRedirect, false, 6192)) {
            // specialtyId is the single segment, under baseUrl
            // /discover/querySpecialitySymptomInfo.
            utils.get(ApiEndpoints.baseUrl, "/discover/querySpecialitySymptomInfo", "/" + specialtyId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{specialtyId}, this, changeQuickRedirect, false, 6192);
        }
    }

    public void createSign(String timestamp) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{timestamp}, this, changeQuickRedirect, false, 6193)) {
            // The timestamp string is the single segment, sent as given. createSign("100")
            // requests /createSign/100 on the gateway.
            utils.get(ApiEndpoints.getAddress(), "/createSign", "/" + timestamp);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{timestamp}, this, changeQuickRedirect, false, 6193);
        }
    }

    public void getCaseDepartment() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6194)) {
            // Uses the two-argument get on the gateway /caseknowledge/getCaseDepartment.
            utils.get(ApiEndpoints.getAddress(), "/caseknowledge/getCaseDepartment");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6194);
        }
    }

    public void getCaseDrugs() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6195)) {
            // Uses the two-argument get on the gateway /caseknowledge/getCaseDrugs.
            utils.get(ApiEndpoints.getAddress(), "/caseknowledge/getCaseDrugs");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6195);
        }
    }

    public void getCaseKnowledgeList(int departmentId, int pageNum, int pageSize, String keyword) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(departmentId), new Integer(pageNum), new Integer(pageSize), keyword}, this, changeQuickRedirect, false, 6196)) {
            // The keyword is appended after a literal ?keyword= inside the suffix rather than
            // through RequestParams. getCaseKnowledgeList(3, 1, 20, "x") builds /3/1/20?keyword=x,
            // and a null keyword is concatenated as keyword=null.
            utils.get(ApiEndpoints.getAddress(), "/caseknowledge/getCaseKnowledgeList", "/" + departmentId + "/" + pageNum + "/" + pageSize + "?keyword=" + keyword);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(departmentId), new Integer(pageNum), new Integer(pageSize), keyword}, this, changeQuickRedirect, false, 6196);
        }
    }

    public void getDrugHelperList(int departmentId, int pageNum, int pageSize, String keyword) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(departmentId), new Integer(pageNum), new Integer(pageSize), keyword}, this, changeQuickRedirect, false, 6197)) {
            // Same suffix shape and keyword rule as getCaseKnowledgeList: departmentId, then
            // paging, then the raw keyword query.
            utils.get(ApiEndpoints.getAddress(), "/caseknowledge/getDrugHelperList", "/" + departmentId + "/" + pageNum + "/" + pageSize + "?keyword=" + keyword);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(departmentId), new Integer(pageNum), new Integer(pageSize), keyword}, this, changeQuickRedirect, false, 6197);
        }
    }

    public void getCaseGuideList(int pageNum, int pageSize, String keyword) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pageNum), new Integer(pageSize), keyword}, this, changeQuickRedirect, false, 6198)) {
            // No department segment here. getCaseGuideList(1, 20, "x") requests
            // /caseknowledge/getCaseGuideList/1/20?keyword=x, with keyword concatenated as given.
            utils.get(ApiEndpoints.getAddress(), "/caseknowledge/getCaseGuideList", "/" + pageNum + "/" + pageSize + "?keyword=" + keyword);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pageNum), new Integer(pageSize), keyword}, this, changeQuickRedirect, false, 6198);
        }
    }

    public void getOrgUserInfo() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6199)) {
            // Uses the two-argument get on the gateway /organization/info/getOrgUserInfo.
            utils.get(ApiEndpoints.getAddress(), "/organization/info/getOrgUserInfo");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6199);
        }
    }

    public void getChannelStatistics(String channel) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{channel}, this, changeQuickRedirect, false, 6200)) {
            // channel follows the trailing slash of /statistics/channel/ directly, with no slash of
            // its own and nothing after it.
            utils.get(ApiEndpoints.baseUrl, "/statistics/channel/", channel, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{channel}, this, changeQuickRedirect, false, 6200);
        }
    }

    public void getTreatPerformance(String userId) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 6201)) {
            // The user id is the single segment on orgStatisticsUrl. getTreatPerformance("u")
            // requests /getTreatPerformanceByUserId/u.
            utils.get(ApiEndpoints.orgStatisticsUrl, "/getTreatPerformanceByUserId", "/" + userId);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{userId}, this, changeQuickRedirect, false, 6201);
        }
    }

    public void getExamScoreTrend(String userId, int type) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Integer(type)}, this, changeQuickRedirect, false, 6202)) {
            // The third segment is always 7. getExamScoreTrend("u", 1) requests
            // /getExamScoreTrendByUserId/u/1/7.
            utils.get(ApiEndpoints.orgStatisticsUrl, "/getExamScoreTrendByUserId", "/" + userId + "/" + type + "/" + 7);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer(type)}, this, changeQuickRedirect, false, 6202);
        }
    }

    public void getUserLogInfo(String userId, int pageNum, String searchTime) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{userId, new Integer(pageNum), searchTime}, this, changeQuickRedirect, false, 6203)) {
            GetUserLogInfoReqModel model = new GetUserLogInfoReqModel();
            model.setPage_num(pageNum);
            // The page size is fixed at 10 in the body. searchTime is passed through as a string
            // without being parsed, and the user id goes in the body rather than a header.
            model.setPage_size(10);
            model.setUser_id(userId);
            model.setSearch_time(searchTime);
            utils.post(ApiEndpoints.orgStatisticsUrl, "/getUserLogInfoByUserId", model);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{userId, new Integer(pageNum), searchTime}, this, changeQuickRedirect, false, 6203);
    }

    public void queryOrganizationCase() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6204)) {
            // Uses the two-argument get on baseUrl /discover/queryOrganizationCase with no suffix
            // or header.
            utils.get(ApiEndpoints.baseUrl, "/discover/queryOrganizationCase");
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6204);
        }
    }
}
