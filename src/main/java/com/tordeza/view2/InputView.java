/*
 * An input error message callback and an argument-free input reset.
 */
package com.tordeza.view2;

public interface InputView extends BaseView{

    void showInputError(String msg);
    void resetInput();
}
