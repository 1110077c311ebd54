/*
 * Loads the symptom list and saves chosen symptoms for a SpecialtyView2. The symptoms chosen
 * earlier are given by name at construction and kept for this presenter's lifetime. On reply 205
 * they mark the matching entries as chosen, and their ids are collected for the view.
 * insertSymptomList sends ids that are already joined into one string.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.tordeza.model.response.SymptomListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SpecialtyView2;

import java.util.ArrayList;
import java.util.List;

public class SymptomCallback implements NetworkUtils.ResponseListener {

	private SpecialtyView2 callback;
	private ApiService requester;
	/**
	 * Matched against symptom names, not ids; null or empty means nothing is chosen.
	 */
	private List<String> selectedSymptoms;


	public SymptomCallback(Context context, SpecialtyView2 callback,List<String> selectedSymptoms) {
		this.callback = callback;
		this.requester = new ApiService(context, this);
		this.selectedSymptoms = selectedSymptoms;
	}

	public void loadSymptoms() {
		requester.getSymptomList();
	}

	public void insertSymptomList(String symptomIds) {
		requester.insertSymptomList(symptomIds);
	}

	@Override
	public void success(int requestId, String res) {
		// Progress is hidden first, so the early returns below still clear it.
		callback.hideProgress();
		String resCode = ApiService.getRequestCode(res);
		switch (requestId) {
		case 177:
			if (resCode.equals("0000")) {
				// A reply to 177 only tells the view the symptoms are saved, and error codes are
				// silent.
				callback.showSymptomsSaved();
			}
			break;
		case 205:
			if (resCode.equals("0000")) {
				SymptomListModel baseModelList = JsonUtils.readJson2Entity(res, SymptomListModel.class);
				if (baseModelList != null) {
					SymptomListModel.DataBean data = baseModelList.getData();
					// A missing data section or an empty list returns without calling the view, so
					// it keeps whatever it showed before.
					if (data == null) {
						return;
					}
					List<SymptomListModel.DataBean.SymptomModel> list = data.getSymptom_list();
					if (list == null || list.size() == 0) {
						return;
					}
					ArrayList<CaseSpecialtyModel> items = new ArrayList<>();
					// A leading "all" entry with an empty id, chosen only when nothing is
					// selected. Example: selected ["A"] with a list of A and B gives all=0, A=1,
					// B=0, and selectedIds holds A's id.
					CaseSpecialtyModel allSpecialty = new CaseSpecialtyModel("", "全部症状", null);
					if (selectedSymptoms == null || selectedSymptoms.size() == 0) {
						allSpecialty.setIsChoose(1);
					} else {
						allSpecialty.setIsChoose(0);
					}
					items.add(allSpecialty);
					ArrayList<String> selectedIds = new ArrayList<>();
					for (SymptomListModel.DataBean.SymptomModel model : list) {
						// Real entries get "" as the third argument, while the "all" entry gets
						// null.
						CaseSpecialtyModel item = new CaseSpecialtyModel(model.getSymptom_id(), model.getSymptom_name(), "");
						// contains compares whole names exactly, so a name that differs in
						// spelling or spacing stays unchosen.
						if (selectedSymptoms != null && selectedSymptoms.contains(model.getSymptom_name())) {
							item.setIsChoose(1);
							// Ids are converted with String.valueOf, so the view gets strings
							// whatever type getSymptom_id returns.
							selectedIds.add(String.valueOf(model.getSymptom_id()));
						} else {
							item.setIsChoose(0);
						}
						items.add(item);
					}
					// Entries keep the server's order, after the "all" entry, and selectedIds
					// follows that same order.
					callback.showSpecialties(items,selectedIds);
				}
			}
			break;
		}
	}

	@Override
	public void failure(int requestId, String res) {
		callback.hideProgress();
		callback.showFailure(requestId, res);
	}
}
