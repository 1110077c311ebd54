/*
 * Delivers a list of medicine-about DataBeans or an error message, plus BaseView's inherited
 * callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.MedicineAboutListResModel;

import java.util.List;

/**
 * 获取用药相关性信息
 */
public interface MedicineAboutView extends BaseView {
    void showMedicineAbout(List<MedicineAboutListResModel.DataBean> list);
    void showMedicineError(String message);
}
