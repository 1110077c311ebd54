package com.tordeza.clinic.model.entry;

/**
 * One entry of the flow info's buttonStatusList: the name the server gives the dispose button of
 * type 1..5 (inquiry, check, accessory check, treat, diagnosis).
 */
public class ButtonStatusEntry {

    private int buttonType;
    private String buttonName;

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }
}
