/*
 * Background loader that finds the locally stored exam with a given server id and returns it only
 * when its count of detail rows equals expectedStatus; otherwise it returns null.
 */
package com.tordeza.loader;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.data.local.ExamDao;
import com.tordeza.data.local.ExamDetailDao;
import com.tordeza.model.entry.mpb.MqbExam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExamByServerIdLoader extends BaseLoader {
	public static ChangeQuickRedirect changeQuickRedirect;
	private long serverId;
	private int expectedStatus;
	public ExamByServerIdLoader(Context context, long serverId,int expectedStatus) {
		super(context);
		this.serverId = serverId;
		this.expectedStatus = expectedStatus;
	}

	@Override
	public Object loadInBackground() {
		return loadExam();
	}
	
	public MqbExam loadExam() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5369)) {
			return (MqbExam) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5369);
		}
		// The row stays in the inherited data field even when the count check rejects it and null
		// is returned.
		data = new ExamDao(getContext()).queryForFirst("server_id", serverId);

		MqbExam exam = null;
		if(null != data){
			// For example, with expectedStatus 50 and 48 detail rows the result is null.
			int count = new ExamDetailDao(getContext()).countDetails(((MqbExam) data).getId().longValue());
			//再次校验题目状态
			if(count == expectedStatus)
				exam = (MqbExam) data;
		}
		return exam;
	}
}
