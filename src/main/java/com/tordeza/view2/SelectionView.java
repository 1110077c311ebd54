/*
 * Delivers a list of Integer selections or an error message.
 */
package com.tordeza.view2;

import java.util.ArrayList;

public interface SelectionView extends BaseView{
    void showSelection(ArrayList<Integer> list);
    void showSelectionError(String message);
}
