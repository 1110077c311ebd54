/*
 * Describes one clinic question: its content, a reference result and reason, a type code, and an
 * optional list of media strings. Its equals compares two questions by value. The three strings
 * start as empty strings rather than null, so objects built with the default constructor can be
 * compared without extra null checks.
 */
package com.tordeza.model.entry;

import com.tordeza.base.tools.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 出诊题目信息
 */
public class ClinicTopicModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String content = "";  //诊疗题目
    private String result = "";    //参照结果
    private String reason = "";     //参照原因
    private int result_type;      //试题类型
    /**
     * The media list has no default value, so it stays null until setMedia is called. equals
     * treats null as a separate case.
     */
    private List<String> media;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    public List<String> getMedia() {
        return media;
    }

    public void setMedia(List<String> media) {
        this.media = media;
    }

    @Override
    public boolean equals(Object obj) {
        // When a supported dispatch is registered, its Boolean result is returned in place of the
        // comparison below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 5403)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 5403)).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            // A null argument or any non-ClinicTopicModel argument is unequal. Subclass instances
            // pass this instanceof test.
            if (obj == null || !(obj instanceof ClinicTopicModel)) {
                return false;
            }
            ClinicTopicModel mob = (ClinicTopicModel) obj;
            boolean flag = true;
            // The three strings are dereferenced on this object, so content, result and reason
            // must not have been set to null here. The argument's values may be null, which simply
            // compares as unequal.
            if (!getContent().equals(mob.getContent()) || !getResult().equals(mob.getResult()) || !getReason().equals(mob.getReason()) || getResult_type() != mob.getResult_type()) {
                flag = false;
            }
            if (!flag) {
                return false;
            }
            List<String> mediaThis = getMedia();
            List<String> mediaMob = mob.getMedia();
            // Two null media lists count as equal. A null list on only one side counts as unequal,
            // so a null list never equals an empty list.
            if (mediaThis == null && mediaMob == null) {
                return true;
            }
            if (mediaThis == null || mediaMob == null) {
                return false;
            }
            // With both lists non-null, the verdict is delegated entirely to
            // CollectionUtils.isEqualCollection.
            return CollectionUtils.isEqualCollection(mediaThis, mediaMob);
        }
    }
}
