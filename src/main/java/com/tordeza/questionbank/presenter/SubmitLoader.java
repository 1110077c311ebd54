package com.tordeza.questionbank.presenter;

import android.support.v4.app.LoaderManager;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.loader.AnswerSheetLoader;
import com.tordeza.questionbank.loader.AnsweredCountLoader;
import com.tordeza.questionbank.loader.MyAnswerLoader;
import com.tordeza.questionbank.loader.QuestionItemLoader;
import com.tordeza.questionbank.model.entry.AnswerSheetEntry;
import com.tordeza.questionbank.model.entry.MyAnswerEntry;
import com.tordeza.questionbank.view.AnswerSheetView;

import java.util.List;

/**
 * Runs the loaders that read qb.db for the paper screen and hands each result to the view: the
 * questions of a page (showFilter), the answers not yet submitted (showMyAnswers), the answered
 * count (onSheetSelected) and the answer sheet (showAnswerSheet).
 */
public class SubmitLoader {
    private final AnswerSheetView view;
    private final LoaderManager loaderManager;

    public SubmitLoader(AnswerSheetView view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
    }

    public void load(BaseLoader loader) {
        QuestionLoader.run(loaderManager, loader, new QuestionLoader.Delivery() {
            @Override
            @SuppressWarnings("unchecked")
            public void deliver(BaseLoader finished, Object data) {
                if (finished instanceof QuestionItemLoader) {
                    view.showFilter((QuestionItemLoader.QuestionBankResult) data);
                } else if (finished instanceof MyAnswerLoader) {
                    view.showMyAnswers((List<MyAnswerEntry>) data);
                } else if (finished instanceof AnsweredCountLoader) {
                    view.onSheetSelected((Integer) data);
                } else if (finished instanceof AnswerSheetLoader) {
                    view.showAnswerSheet((List<AnswerSheetEntry>) data);
                }
            }
        });
    }

    public void execute(BaseLoader loader) {
        load(loader);
    }
}
