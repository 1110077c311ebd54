package com.tordeza.view;

import com.tordeza.net.request.AdviceAddModel;
import com.tordeza.net.request.AssertionOperateModel;
import com.tordeza.pojo.InfoFlowModel;

import java.util.ArrayList;

/**
 * What the curtain and its four panels ask of the virtual clinic: the requests behind a question,
 * a checkup, a diagnosis or a batch of advices, the info-flow records they produce, and the
 * curtain's movement.
 */
public interface ChatCallback {
    void onAsk(int askId, String content);

    void onCheckupSelected(int id);

    void onDiagnoseSelected(int itemId);

    void sendAssertion(AssertionOperateModel operateModel);

    void addAdvice(ArrayList<AdviceAddModel> adviceAddModels);

    void onAdviceSubmitted();

    void addInfoFlow(InfoFlowModel infoFlowModel);

    int getLastRowId();

    void onCurtainOpened();

    void onCurtainClosed();

    void onCurtainRestored();

    void onShadeAlphaChanged(float alpha);
}
