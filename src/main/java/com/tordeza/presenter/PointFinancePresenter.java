/*
 * Loads paged point records through ApiService and sends parsed replies to a PointRecordView.
 * success handles ids 198 and 249, each parsed into its own model type; failure reports the
 * message and then hides progress.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.PointRecordResModel;
import com.tordeza.model.response.UserFinanceRecordResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.PointRecordView;

public class PointFinancePresenter implements NetworkUtils.ResponseListener {

	private ApiService requester;
	private PointRecordView listener;

	public PointFinancePresenter(Context context, PointRecordView listener) {
		requester = new ApiService(context, this);
		this.listener = listener;
	}

	public void loadRecords(int page, int size) {
		requester.getPointRecords(page, size);
	}
	
	@Override
	public void success(int requestId, String respStr) {
		// A null reply does nothing at all, so progress stays shown.
		if (respStr != null) {

			// Progress is hidden and points are reset for every non-null reply, before the id is
			// checked.
			listener.hideProgress();
			listener.resetPoints();

			String relCode = ApiService.getRequestCode(respStr);
			if (198 == requestId) {
				if (relCode.equals("0000")) {
					PointRecordResModel resEntity = JsonUtils.readJson2Entity(
							respStr, PointRecordResModel.class);

					PointRecordResModel.DataBean data = resEntity != null ? resEntity.getData() : null;
					// A "0000" reply without data makes no view call beyond the reset above.
					if (data != null) {
						listener.showPointRecord(data);
					}

				} else {
					listener.showPointError(relCode);
				}
			} else if (249 == requestId) {
				if (relCode.equals("0000")) {
					UserFinanceRecordResModel resEntity = JsonUtils.readJson2Entity(
							respStr, UserFinanceRecordResModel.class);
					if (resEntity != null && resEntity.getData() != null) {
						listener.showFinanceRecord(resEntity.getData());
					}
				} else {
					// Rejections for id 249 go to showPointTip, unlike id 198, which uses
					// showPointError.
					listener.showPointTip(relCode);
				}
			}
		}
	}

	@Override
	public void failure(int requestId, String msg) {
		listener.showFailure(requestId, msg);
		listener.hideProgress();
	}
}
