/*
 * Persists one exam attempt as a row of the ORMLite table mqb_exam: user, server id, school id,
 * question total, score, consumed time and a finish flag. Most accessors pass nullable wrappers
 * straight through. Only the finish pair converts between the nullable column and a primitive int,
 * and both first offer the call to a Robust patch through the static changeQuickRedirect hook.
 */
package com.tordeza.model.entry.mpb;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@DatabaseTable(tableName = "mqb_exam")
public class MqbExam implements Serializable {

	/**
	 * Weights mix float and int, and an int times a float weight is float, so 10 * SCORE_SINGLE
	 * gives 15.0f, fitting the Float score field.
	 */
	public final static float SCORE_SINGLE = 1.5f;
	public final static int SCORE_MULTIPLE = 2;
	public final static int SCORE_A = 2;
	public final static float SCORE_B = 1.5f;

	public final static int MINI_SINGLE = 16;
	public final static int MINI_A = 28;
	public final static int MINI_B = 38;

	public final static int FULL_SINGLE = 90;
	public final static int FULL_A = 120;
	public final static int FULL_B = 150;

	public final static int TOTAL_MINI = 44;
	public final static int TOTAL_FULL = 180;

	/**
	 * getFinish() equals this only when the finish column holds 1.
	 */
	public final static int FINISH = 1;

	public static ChangeQuickRedirect changeQuickRedirect;

	private static final long serialVersionUID = -1457466870993921456L;

	@DatabaseField(columnName = "id", generatedId = true)
	private Long id;

	@DatabaseField(columnName = "server_id")
	private Long serverId;

	@DatabaseField(columnName = "user_id")
	private Long userId;

	@DatabaseField(columnName = "school_id")
	private Integer schoolId;

	@DatabaseField(columnName = "total")
	private Integer total;

	@DatabaseField(columnName = "score")
	private Float score;

	@DatabaseField(columnName = "consume_time")
	private Long consumeTime;

	@DatabaseField(columnName = "finish")
	private Integer finish;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Integer getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Integer schoolId) {
		this.schoolId = schoolId;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Float getScore() {
		return score;
	}

	public void setScore(Float score) {
		this.score = score;
	}

	public Long getConsumeTime() {
		return consumeTime;
	}

	public void setConsumeTime(Long consumeTime) {
		this.consumeTime = consumeTime;
	}

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public int getFinish() {

		   // When a patch is installed and claims method id 5410, its returned Integer replaces
		   // the column read below.
		   if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5410)) {
		        return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5410)).intValue();
		    } else {
		        // A row with a NULL finish column reads as 0 here instead of throwing
		        // NullPointerException on unboxing.
		        return this.finish == null ? 0 : this.finish.intValue();
		    }
	}

	public void setFinish(int finish) {
           // Same patch check keyed 5411; the argument is boxed because PatchProxy takes an Object
           // array.
           if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(finish)}, this, changeQuickRedirect, false, 5411)) {
               PatchProxy.accessDispatchVoid(new Object[]{new Integer(finish)}, this, changeQuickRedirect, false, 5411);
           } else {
               // Autoboxing stores the primitive, so after this call the field is never null.
               this.finish = finish;
           }
	}
}
