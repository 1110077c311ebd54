package com.tordeza.activity.fragment;

import com.tordeza.clinic.manager.ActivityNavigator;
import com.tordeza.provider.AnswerDisposeAdapter;

/**
 * A tapped inquiry, check or lab row of the reference answer opens its record, as in the diagnostic
 * log; other rows do nothing.
 */
public class ThinkingAnalysisActionListener implements AnswerDisposeAdapter.AnswerClickListener {
    final ThinkingAnalysisFragment fragment;

    ThinkingAnalysisActionListener(ThinkingAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnswerSelected(AnswerDisposeAdapter.AnswerItem item) {
        if (item.getType() == 1 || item.getType() == 2 || item.getType() == 3) {
            ActivityNavigator.openRecord(fragment.getActivity(), item.getTitle(), item.getExtra(),
                    item.getType(), item.getPriority(), item.getDetail(), item.getCount());
        }
    }
}
