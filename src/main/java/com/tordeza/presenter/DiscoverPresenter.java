/*
 * Builds the discover screen for a CaseListView from a chain of requests. refresh starts with the
 * case-special list (identifier 150), and the handling of that reply goes on to request discover
 * info. The 220 branch turns the discover data into an ordered list of section headers and items,
 * shows it, and then asks for a guess-you-like page. Guess-you-like pages arrive as 275 and are
 * handed over through showCaseList. The page counter is advanced only in the 220 branch and
 * lowered on failed 275 replies. loadPage uses its own index and leaves page unchanged.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.model.request.UserCaseViewReqModel;
import com.tordeza.model.response.CaseSpecialListResModel;
import com.tordeza.model.response.DiscoverInfoModel;
import com.tordeza.model.response.GuessYouLikeModel;
import com.tordeza.provider.CaseSpecialBannerProvider;
import com.tordeza.provider.CaseListAdapter2;
import com.tordeza.provider.ExpertAdapter;
import com.tordeza.provider.ExploreThreeCasesAdapter;
import com.tordeza.provider.GreatCaseAdapter;
import com.tordeza.provider.MedicineKnowledgeCatalogAdapter;
import com.tordeza.provider.ZoneAdapter;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseListView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private CaseListView listener;
    private ApiService requester;
    /**
     * Holds the next guess-you-like page index. It is post-incremented when requested from the 220
     * branch and decremented when that request fails, so it points back at the page that was not
     * delivered.
     */
    public int page = 0;

    public DiscoverPresenter(Context context, CaseListView listener) {
        this.context = context;
        this.listener = listener;
        requester = new ApiService(context, this);
    }

    public void refresh() {
        requester.getCaseSpecialList();
    }

    /**
     * Requests the given page directly; page is neither read nor changed here.
     */
    public void loadPage(int index) {
        requester.guessYouLike(index);
    }

    public void reportCaseView(UserCaseViewReqModel requestParam) {
        requester.userCaseView(requestParam);
    }

    @Override
    public void success(int identifier, String response) {
        // The code is read once, before any branch, and every identifier shares it. Only "0000"
        // takes the data paths below.
        String code = ApiService.getRequestCode(response);
        switch (identifier) {
            case 220:
                // 发现页信息
                if ("0000".equals(code)) {
                    DiscoverInfoModel model = JsonUtils.readJson2Entity(response, DiscoverInfoModel.class);
                    if (model != null && model.getData() != null) {
                        DiscoverInfoModel.DataModel data = model.getData();

                        // Items are appended in display order. The catalog item always comes
                        // first, then each section's header followed by its content. An empty or
                        // missing section is skipped whole, header included.
                        List<me.drakeet.multitype.Item> objects = new ArrayList<>();
                        objects.add(new MedicineKnowledgeCatalogAdapter.CatalogItem(data.getChinese_medicine_type()));
                        // 专家带教
                        List<DiscoverInfoModel.Teacher> teacher_infos = data.getTeacher_infos();
                        if (teacher_infos != null && teacher_infos.size() > 0) {
                            objects.add(new ZoneAdapter.ExpertCourseItem(context, "course", 0));
                            // Flags the last teacher on the model object itself, so its row can be
                            // drawn as the section end. The teachers are then added directly as
                            // list items.
                            teacher_infos.get(teacher_infos.size() - 1).isEdn = true;
                            objects.addAll(teacher_infos);
                        }
                        // 技能传承
                        DiscoverInfoModel.SavantInfo savant_info = data.getSavant_info();
                        if (savant_info != null) {
                            objects.add(new ZoneAdapter.ExpertColumnItem(context, savant_info.getSavant_id(), savant_info.getCase_number()));
                            objects.add(new ExpertAdapter.ExpertItem(savant_info));
                        }
                        // 专科病例
                        List<CaseListInfoModel> speciality_cases = data.getSpeciality_cases();
                        if (speciality_cases != null && speciality_cases.size() > 0) {
                            objects.add(new ZoneAdapter.DepartmentCaseItem(context));
                            int size = speciality_cases.size();
                            for (int i = 0; i < size; i++) {
                                CaseListInfoModel item = speciality_cases.get(i);
                                // The second argument marks the last case of the section. With
                                // three cases the flags are false, false, true.
                                objects.add(new CaseListAdapter2.CaseListItem(item, i == size - 1));
                            }
                        }
                        // 全科病例
                        List<CaseListInfoModel> general_cases = data.getGeneral_practice_cases();
                        if (general_cases != null && general_cases.size() > 0) {
                            objects.add(new ZoneAdapter.GeneralPracticeItem(context, data.getSpeciality_id()));
                            int size = general_cases.size();
                            for (int i = 0; i < size; i++) {
                                CaseListInfoModel item = general_cases.get(i);
                                objects.add(new CaseListAdapter2.CaseListItem(item, i == size - 1));
                            }
                        }
                        // 精品案例
                        List<CaseListInfoModel> boutique_cases = data.getBoutique_cases();
                        if (boutique_cases != null && boutique_cases.size() > 0) {
                            objects.add(new ZoneAdapter.GreatCaseItem(context));
                            // Boutique and hot cases are each wrapped into a single grouped item,
                            // not one item per case.
                            objects.add(new GreatCaseAdapter.GreatCaseItem(boutique_cases));
                        }
                        // 热门病例
                        List<CaseListInfoModel> hot_cases = data.getHot_cases();
                        if (hot_cases != null && hot_cases.size() > 0) {
                            objects.add(new ZoneAdapter.HotRankItem(context));
                            objects.add(new ExploreThreeCasesAdapter.ThreeCasesItem(true, hot_cases));
                        }
                        listener.showCaseItems(objects);
                        // page++ sends the current value and then advances it: from 0 the request
                        // asks for page 0 and page becomes 1, and a later 275 failure brings it
                        // back to 0.
                        requester.guessYouLike(page++);
                    }
                }
                break;
            case 275:
                if ("0000".equals(code)) {
                    // 猜你喜欢
                    GuessYouLikeModel model = JsonUtils.readJson2Entity(response, GuessYouLikeModel.class);
                    if (model != null && model.getData() != null) {
                        List<CaseListInfoModel> infoModels = model.getData();
                        if (infoModels != null) {
                            for (CaseListInfoModel item : infoModels) {
                                item.isGuess = true;
                            }
                        }
                        listener.showCaseList(infoModels);
                    }
                } else {
                    // A non-"0000" reply lowers page, so the same index is requested again next
                    // time.
                    page--;
                }
                break;
            case 150: {
                // 病例专题列表
                if ("0000".equals(code)) {
                    CaseSpecialListResModel listModel = JsonUtils.readJson2Entity(response, CaseSpecialListResModel.class);
                    if (listModel != null && listModel.getData() != null) {
                        // A banner is shown only for a non-empty list. The else branches below
                        // also request discover info, so an empty or failed special list still
                        // lets the rest of the page load.
                        List<CaseSpecialListResModel.DataBean.ListBean> list = listModel.getData().getList();
                        if (list != null && list.size() != 0) {
                            if (listener != null) {
                                CaseSpecialBannerProvider.BannerItem bannerItem = new CaseSpecialBannerProvider.BannerItem(list);
                                listener.showCaseProvider(bannerItem);
                                requester.queryDiscoverInfos();
                            }
                        } else {
                            requester.queryDiscoverInfos();
                        }
                    } else {
                        requester.queryDiscoverInfos();
                    }
                } else {
                    requester.queryDiscoverInfos();
                }
                break;
            }
        }
    }

    @Override
    public void failure(int identifier, String errorString) {
        listener.showFailure(identifier, errorString);
        switch (identifier) {
            case 150: {
                // On a 150 failure the chain still moves on to discover info, so the rest of the
                // screen can load without the banner.
                requester.queryDiscoverInfos();
                break;
            }
            case 221:
            case 275:
                // Only identifiers 221 and 275 roll back page on failure.
                page--;
                break;
            default: {
                break;
            }
        }
    }
}
