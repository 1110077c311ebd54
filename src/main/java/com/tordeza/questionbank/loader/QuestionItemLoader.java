/*
 * Turns the stored questions of one category into the flat, ordered list of view items a multitype
 * list displays, plus counters the screen needs. buildQuestionItems reads the questions through
 * QuestionDao and fetches every question's answer options in one AnswerDao call. It then walks the
 * questions in order, appending stem, image and audio items followed by type-specific topic,
 * option, analysis and continue-button items. Exam mode comes from the constructor, while the
 * describe points, counts and skip mode are read from static fields of NewQuestionBankActivity
 * when the loader is created. Everything is returned in a QuestionBankResult, or null when the
 * questions or their answers are missing.
 */
package com.tordeza.questionbank.loader;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.questionbank.activity.NewQuestionBankActivity;
import com.tordeza.questionbank.answer.AnswerAdapter;
import com.tordeza.questionbank.answer.AnswerOptionAdapter;
import com.tordeza.questionbank.answer.AudioAdapter;
import com.tordeza.questionbank.answer.ContinueButtonAdapter;
import com.tordeza.questionbank.answer.ExamPointParseAdapter;
import com.tordeza.questionbank.answer.HorizonAnswerAdapter;
import com.tordeza.questionbank.answer.MultipleAnswerAdapter;
import com.tordeza.questionbank.answer.PaperTypeAdapter;
import com.tordeza.questionbank.answer.QuestionImageAdapter;
import com.tordeza.questionbank.answer.QuestionStemAdapter;
import com.tordeza.questionbank.answer.TopicAdapter;
import com.tordeza.questionbank.answer.TypeDeclareAdapter;
import com.tordeza.questionbank.dao.AnswerDao;
import com.tordeza.questionbank.dao.QuestionDao;
import com.tordeza.questionbank.model.entry.AnswerEntry;
import com.tordeza.questionbank.model.entry.QuestionEntry;
import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.List;

public class QuestionItemLoader extends BaseLoader {

    /**
     * Sort id passed to QuestionDao.findBySortId to choose which questions are loaded.
     */
    private int categoryId;

    /**
     * Compared with 1 to decide whether a continue button ends the list, and also handed to every
     * option item.
     */
    private int examMode;
    /**
     * Passed with describeCounts to the declare item on the first question; if either list is
     * null, no declare item is added.
     */
    private ArrayList<Integer> describePoints;
    private ArrayList<Integer> describeCounts;
    /**
     * Skip mode taken from NewQuestionBankActivity; only type 1 questions also require it to equal
     * 1 before adding the continue button.
     */
    private int showFlag;
    /**
     * Number of questions with a non-empty my_answer, reset at the start of every build.
     */
    private int answeredCount = 0;

    public QuestionItemLoader(Context context, int categoryId, int examMode) {
        super(context);
        this.categoryId = categoryId;
        this.examMode = examMode;
        // These are read once here, so later changes to the activity's static fields do not reach
        // a loader that already exists.
        describePoints = NewQuestionBankActivity.questionPoints;
        describeCounts = NewQuestionBankActivity.questionCounts;
        showFlag = NewQuestionBankActivity.questionSkipMode;

    }

    @Override
    public Object loadInBackground() {
        // Runs on the loader's background thread; the QuestionBankResult is returned as a plain
        // Object.
        return buildQuestionItems();
    }

    /**
     * Returns null, not an empty result, when the DAO gives no question list or when no answers
     * exist for any of the collected ids. Otherwise each question of type 1, 3, 4 or 5 adds at
     * least a topic item, while any other type adds only its stem, image and audio items.
     */
    public QuestionBankResult buildQuestionItems() {
        QuestionBankResult result = new QuestionBankResult();
        ArrayList<Item> items = new ArrayList<>();
        // Reset because the field outlives a single call; a reloaded loader would otherwise keep
        // counting from the previous total.
        answeredCount = 0;

        QuestionDao questionDao = new QuestionDao(getContext());
        List<QuestionEntry> question = questionDao.findBySortId(categoryId);
        if(question == null)
        	return null;
        int size = question.size();

        // Ids are gathered in question order so that all answer options can be fetched with a
        // single DAO query.
        ArrayList<String> ids = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            QuestionEntry questionItem = question.get(i);
            String questionId = questionItem.getQuestion_id();
            ids.add(questionId);
        }
        AnswerDao answerDao = new AnswerDao(getContext());
        List<List<AnswerEntry>> answers2 = answerDao.findAnswersByQuestionIds(ids);
        // If no answers exist for any of the ids, the whole build returns null, even though the
        // questions themselves were found.
        if(answers2 == null || answers2.size() == 0)
        	return null;

        for (int i = 0; i < size; i++) {
            QuestionEntry questionItem = question.get(i);
            String questionId = questionItem.getQuestion_id();
            // Options for this question, filled from the matching group in answers2; the scan runs
            // over all groups again for every question.
            List<AnswerEntry> answers = new ArrayList<AnswerEntry>();

            // 找出属于该题的答案列表
            for(List<AnswerEntry> list : answers2){
                // Each inner list is treated as one question's options, so only its first entry's
                // question id is checked. The first matching list is copied and the search stops.
                // A question with no matching list keeps an empty option list.
                if(list!=null && list.size() != 0){
                    String questionId2 = list.get(0).getQuestion_id();
                    if(questionId2.equals(questionId)){
                        answers.addAll(list);
                        break;
                    }
                }
            }
            int type = questionItem.getQuestion_type();
            int sortId = questionItem.getSort_id();
            String myAnswer = questionItem.getMy_answer();
            // Counts answered questions of every type, including types the switch below does not
            // handle.
            if(!TextUtils.isEmpty(myAnswer))
            	answeredCount++;
            String questionStem = questionItem.getQuestion_stem();
            String questionProblem = questionItem.getQuestion_problem();
            String questionProblemPic = questionItem.getQuestion_problem_pic();
            String myAnswerId = questionItem.getMy_answer_id();
            String questionAnswer = questionItem.getQuestion_answer();
            String questionExamPoint = questionItem.getQuestion_exam_point();
            String questionAnswerAnalysis = questionItem.getQuestion_answer_analysis();
            String questionStemMusic = questionItem.getQuestion_stem_music();
            String questionStemPic = questionItem.getQuestion_stem_pic();
            String questionProblemMusic = questionItem.getQuestion_problem_music();
            // Only the first question can add the declare item, so a category shows the type
            // description once, at the top. It appears only when that question's
            // show_question_describe flag is set, and it uses that question's type.
            if(i == 0){
                // 试卷类型标题
                PaperTypeAdapter.TypeItem typeItem = new PaperTypeAdapter.TypeItem(type);

                // 大题题型说明
                if (questionItem.isShow_question_describe() && describePoints != null && describeCounts != null) {
                    TypeDeclareAdapter.DeclareItem declareItem = new TypeDeclareAdapter.DeclareItem(type, describeCounts, describePoints);
                    items.add(declareItem);
                }
            }

            if(questionStem!=null && !TextUtils.isEmpty(questionStem)){
                QuestionStemAdapter.StemItem stemItem = new QuestionStemAdapter.StemItem(questionStem);
                items.add(stemItem);
            }
            if(!TextUtils.isEmpty(questionStemPic)){
                // Several images are separated by semicolons, and each ImageItem gets the whole
                // path array plus its own index; "a.png;b.png" gives two items with indexes 0 and
                // 1. String.split drops trailing empty parts, so "a.png;" gives one item.
                String[] imagePaths = questionStemPic.split(";");
                for(int k = 0; k< imagePaths.length; k++) {
                    QuestionImageAdapter.ImageItem imageItem = new QuestionImageAdapter.ImageItem(imagePaths, imagePaths[k], k);
                    items.add(imageItem);
                }
            }
            if(!TextUtils.isEmpty(questionStemMusic)){
                // Each semicolon-separated audio path is prefixed in place with
                // BaseConstant.getCDNPrefix() before its item is made, so "x.mp3" becomes the
                // prefix followed by "x.mp3".
                String[] musicUrls = questionStemMusic.split(";");
                for(int k = 0; k<musicUrls.length; k++){
                    musicUrls[k] = BaseConstant.getCDNPrefix() + musicUrls[k];
                }
                for(String url: musicUrls) {
                    AudioAdapter.AudioItem audioItem = new AudioAdapter.AudioItem(url);
                    items.add(audioItem);
                }
            }

            // The handled types share a common pattern: a topic item, the problem's images and
            // audio, the options, an analysis item when questionAnswer is non-empty, and a
            // continue button on the last question in exam mode 1. They differ in how the options
            // are shown.
            switch(type){
                case 1:
                    // Set as soon as any question of this type appears; later questions never
                    // clear it.
                    result.singleChoice = true;
                    TopicAdapter.TopicItem topicItem1 = new TopicAdapter.TopicItem(sortId, questionProblem, type);
                    items.add(topicItem1);

                    if(!TextUtils.isEmpty(questionProblemPic)){
                        String[] problemPaths = questionProblemPic.split(";");
                        for(int j = 0; j<problemPaths.length; j++){
                            QuestionImageAdapter.ImageItem imageItem = new QuestionImageAdapter.ImageItem(problemPaths, problemPaths[j], j);
                            items.add(imageItem);
                        }
                    }
                    if(!TextUtils.isEmpty(questionProblemMusic)){
                        String[] musicUrls = questionProblemMusic.split(";");
                        for(int l = 0; l<musicUrls.length; l++){
                            musicUrls[l] = BaseConstant.getCDNPrefix() + musicUrls[l];
                        }
                        for(String url: musicUrls) {
                            AudioAdapter.AudioItem audioItem = new AudioAdapter.AudioItem(url);
                            items.add(audioItem);
                        }
                    }

                    // Four parallel lists with one entry per option in stored order, so index n of
                    // each list describes the same option.
                    ArrayList<String> chooseTypes = new ArrayList<>();
                    ArrayList<String> chooseContents = new ArrayList<>();
                    ArrayList<String> answerIds = new ArrayList<>();
                    ArrayList<String> choosePics = new ArrayList<>();

                    // 添加答案项
                    for(int q = 0; q < answers.size(); q++){
                        AnswerEntry answerEntry = answers.get(q);
                        String chooseType = answerEntry.getChoose_type();
                        String chooseContent = answerEntry.getChoose_content();
                        String answerId = answerEntry.getAnswer_id();
                        String choosePic = answerEntry.getChoose_pic();
                        chooseTypes.add(chooseType);
                        chooseContents.add(chooseContent);
                        answerIds.add(answerId);
                        choosePics.add(choosePic);
                    }
                    // Differs from the type 3 option item only in the eighth argument, which is
                    // true here and false there.
                    AnswerOptionAdapter.OptionItem optionItem = new AnswerOptionAdapter.OptionItem(myAnswer, questionId, chooseTypes, chooseContents, false, examMode, questionAnswer, true, answerIds, choosePics);
                    items.add(optionItem);

                    // 添加答案解析项
                    if (!TextUtils.isEmpty(questionAnswer)) {
                        // The analysis item is added only when the question has a stored correct
                        // answer; the exam point and analysis text may still be empty.
                        ExamPointParseAdapter.ParseItem parseItem1 = new ExamPointParseAdapter.ParseItem(questionExamPoint, questionAnswerAnalysis, questionAnswer, myAnswer);
                        items.add(parseItem1);
                    }

                    // 添加继续答题按钮
                    if (1 == examMode && 1 == showFlag && size-1 == i) {
                        // Only the last question gets the button, and for this type both examMode
                        // and showFlag must be 1; with size 5, only i == 4 qualifies.
                        ContinueButtonAdapter.ContinueItem continueItem = new ContinueButtonAdapter.ContinueItem();
                        items.add(continueItem);
                    }

                    break;
                // Laid out like type 1, except that the option item gets false in place of true
                // and the continue button ignores showFlag.
                case 3:
                    // 添加题干项
                    TopicAdapter.TopicItem topicItem3 = new TopicAdapter.TopicItem(sortId, questionProblem, type);
                    items.add(topicItem3);

                    if(!TextUtils.isEmpty(questionProblemPic)){
                        String[] problemPaths = questionProblemPic.split(";");
                        for(int j = 0; j<problemPaths.length; j++){

                            QuestionImageAdapter.ImageItem imageItem = new QuestionImageAdapter.ImageItem(problemPaths, problemPaths[j], j);
                            items.add(imageItem);
                        }
                    }
                    if(!TextUtils.isEmpty(questionProblemMusic)){
                        String[] musicUrls = questionProblemMusic.split(";");
                        for(int l = 0; l<musicUrls.length; l++){
                            musicUrls[l] = BaseConstant.getCDNPrefix() + musicUrls[l];
                        }
                        for(String url: musicUrls) {
                            AudioAdapter.AudioItem audioItem = new AudioAdapter.AudioItem(url);
                            items.add(audioItem);
                        }
                    }

                    ArrayList<String> chooseTypes3 = new ArrayList<>();
                    ArrayList<String> chooseContents3 = new ArrayList<>();
                    ArrayList<String> answerIds3 = new ArrayList<>();
                    ArrayList<String> choosePics3 = new ArrayList<>();

                    // 添加答案项
                    for(int q = 0; q < answers.size(); q++){
                        AnswerEntry answerEntry = answers.get(q);
                        String chooseType = answerEntry.getChoose_type();
                        String chooseContent = answerEntry.getChoose_content();
                        String answerId = answerEntry.getAnswer_id();
                        String choosePic = answerEntry.getChoose_pic();
                        chooseTypes3.add(chooseType);
                        chooseContents3.add(chooseContent);
                        answerIds3.add(answerId);
                        choosePics3.add(choosePic);
                    }
                    AnswerOptionAdapter.OptionItem optionItem3 = new AnswerOptionAdapter.OptionItem(myAnswer, questionId, chooseTypes3, chooseContents3, false, examMode, questionAnswer, false, answerIds3, choosePics3);
                    items.add(optionItem3);

                    // 添加答案解析项
                    if (!TextUtils.isEmpty(questionAnswer)) {
                        ExamPointParseAdapter.ParseItem parseItem3 = new ExamPointParseAdapter.ParseItem(questionExamPoint, questionAnswerAnalysis, questionAnswer, myAnswer);
                        items.add(parseItem3);
                    }

                    // 添加继续答题按钮
                    if (1 == examMode && size-1 == i) {
                        ContinueButtonAdapter.ContinueItem continueItem3 = new ContinueButtonAdapter.ContinueItem();
                        items.add(continueItem3);
                    }

                    break;
                case 4:
                    // The first question's options are listed once as plain answer items before
                    // its topic, so later questions of this type show only their choose types.
                    if(i == 0){
                        for(int j = 0; j< answers.size(); j++){
                            AnswerEntry answerEntry = answers.get(j);
                            String chooseType = answerEntry.getChoose_type();
                            String chooseContent = answerEntry.getChoose_content();

                            AnswerAdapter.AnswerItem answerItem = new AnswerAdapter.AnswerItem(chooseType, chooseContent);
                            items.add(answerItem);
                        }
                    }
                    // Only choose types and answer ids are kept here; option contents appear
                    // solely in the top list built for the first question.
                    ArrayList<String> chooseTypes2 = new ArrayList<>();
                    ArrayList<String> answerIds2 = new ArrayList<>();
                    for (int q = 0; q < answers.size(); q++) {
                        AnswerEntry answerEntry = answers.get(q);
                        String chooseType = answerEntry.getChoose_type();
                        String answerId = answerEntry.getAnswer_id();
                        chooseTypes2.add(chooseType);
                        answerIds2.add(answerId);
                    }
                    TopicAdapter.TopicItem topicItem2 = new TopicAdapter.TopicItem(sortId, questionProblem, type);
                    items.add(topicItem2);

                    if(!TextUtils.isEmpty(questionProblemPic)){
                        String[] problemPaths = questionProblemPic.split(";");
                        for(int j = 0; j<problemPaths.length; j++){
                            QuestionImageAdapter.ImageItem imageItem = new QuestionImageAdapter.ImageItem(problemPaths, problemPaths[j], j);
                            items.add(imageItem);
                        }
                    }
                    if(!TextUtils.isEmpty(questionProblemMusic)){
                        String[] musicUrls = questionProblemMusic.split(";");
                        for(int l = 0; l<musicUrls.length; l++){
                            musicUrls[l] = BaseConstant.getCDNPrefix() + musicUrls[l];
                        }
                        for(String url: musicUrls) {
                            AudioAdapter.AudioItem audioItem = new AudioAdapter.AudioItem(url);
                            items.add(audioItem);
                        }
                    }

                    // 添加答案项

                    HorizonAnswerAdapter.HorizonAnswerItem otherAnswerItem = new HorizonAnswerAdapter.HorizonAnswerItem(chooseTypes2, false, questionId, myAnswer, examMode, questionAnswer, answerIds2);
                    // The horizontal answer item receives the choose types and answer ids rather
                    // than full option rows, along with the user's answer and the correct answer.
                    items.add(otherAnswerItem);

                    // 添加答案解析项
                    if(!TextUtils.isEmpty(questionAnswer)){
                        ExamPointParseAdapter.ParseItem parseItem = new ExamPointParseAdapter.ParseItem(questionExamPoint, questionAnswerAnalysis, questionAnswer, myAnswer);
                        items.add(parseItem);
                    }

                    // 添加继续答题按钮
                    if(1 == examMode && size-1 == i){
                        ContinueButtonAdapter.ContinueItem continueItem = new ContinueButtonAdapter.ContinueItem();
                        items.add(continueItem);
                    }
                    break;
                case 5:
                    // Each question of this type replaces result.myAnswers and myAnswerIds with
                    // new arrays holding its answer and answer id under key 5, so the result keeps
                    // the values of the last such question.
                    SparseArray<String> sparseAnswer = new SparseArray<>();
                    SparseArray<String> sparseAnswerId = new SparseArray<>();
                    sparseAnswer.put(5, myAnswer);
                    sparseAnswerId.put(5, myAnswerId);
                    result.myAnswers = sparseAnswer;
                    result.myAnswerIds = sparseAnswerId;

                    TopicAdapter.TopicItem topicItem5 = new TopicAdapter.TopicItem(sortId, questionProblem, type);
                    items.add(topicItem5);

                    if(!TextUtils.isEmpty(questionProblemPic)){
                        String[] problemPaths = questionProblemPic.split(";");
                        for(int j = 0; j<problemPaths.length; j++){
                            QuestionImageAdapter.ImageItem imageItem = new QuestionImageAdapter.ImageItem(problemPaths, problemPaths[j], j);
                            items.add(imageItem);
                        }
                    }
                    if(!TextUtils.isEmpty(questionProblemMusic)){
                        String[] musicUrls = questionProblemMusic.split(";");
                        for(int l = 0; l<musicUrls.length; l++){
                            musicUrls[l] = BaseConstant.getCDNPrefix() + musicUrls[l];
                        }
                        for(String url: musicUrls) {
                            AudioAdapter.AudioItem audioItem = new AudioAdapter.AudioItem(url);
                            items.add(audioItem);
                        }
                    }

                    // Each option becomes its own item, followed immediately by its own images, so
                    // pictures sit under the option they belong to instead of being kept in
                    // parallel lists.
                    for(int q = 0; q < answers.size(); q++){
                        AnswerEntry answerEntry = answers.get(q);
                        String chooseType = answerEntry.getChoose_type();
                        String chooseContent = answerEntry.getChoose_content();
                        String answerId = answerEntry.getAnswer_id();

                        MultipleAnswerAdapter.MultipleAnswerItem optionItemType = new MultipleAnswerAdapter.MultipleAnswerItem(false, myAnswer, questionId, chooseType, chooseContent, examMode, questionAnswer, answerId);
                        items.add(optionItemType);

                        String choosePic = answerEntry.getChoose_pic();
                        if(!TextUtils.isEmpty(choosePic)) {
                            String[] chooseContentPaths = choosePic.split(";");
                            for (int k = 0; k < chooseContentPaths.length; k++) {
                                QuestionImageAdapter.ImageItem imageItem = new QuestionImageAdapter.ImageItem(chooseContentPaths, chooseContentPaths[k], k);
                                items.add(imageItem);
                            }
                        }
                    }
                    // 添加答案解析项
                    if(!TextUtils.isEmpty(questionAnswer)){
                        ExamPointParseAdapter.ParseItem parseItem = new ExamPointParseAdapter.ParseItem(questionExamPoint, questionAnswerAnalysis, questionAnswer, myAnswer);
                        items.add(parseItem);
                    }

                    // 添加继续答题按钮
                    if(1 == examMode && size-1 == i){
                        ContinueButtonAdapter.ContinueItem continueItem = new ContinueButtonAdapter.ContinueItem();
                        items.add(continueItem);
                    }
                    break;
            }
        }

        // The first title number comes from the first question; size counts all questions,
        // including those of types the switch skipped.
        result.firstTitleNumber = question.get(0).getFirst_title_number();
        result.size = size;
        result.items = items;
        result.answeredCount = answeredCount;
        return result;
    }

    /**
     * Holds the built items and counters. The fields are package-private so the loader can fill
     * them directly, and only the getters are public. Fields that are never set, such as myAnswers
     * when no question has type 5, stay null or zero.
     */
    public static class QuestionBankResult {
        ArrayList<Item> items;
        boolean singleChoice;
        int size;
        int firstTitleNumber;
        SparseArray<String> myAnswers;
        SparseArray<String> myAnswerIds;
        int answeredCount;

        public int getAnsweredCount(){
            return answeredCount;
        }

        public SparseArray<String> getMyAnswerIds(){
            return myAnswerIds;
        }

        public SparseArray<String> getMyAnswers() {
            return myAnswers;
        }

        public int getFirstTitleNumber() {
            return firstTitleNumber;
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        public int getSize() {
            return size;
        }

    }
}
