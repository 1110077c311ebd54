package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer to checking the text of a captcha image: validate is true when it matched.
 */
public class KaptchaValidateResModel extends BaseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private boolean validate;

        public boolean isValidate() {
            return validate;
        }

        public void setValidate(boolean validate) {
            this.validate = validate;
        }
    }
}
