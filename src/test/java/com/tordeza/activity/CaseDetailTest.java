/*
 * Opens case detail screens, from the discover tab or directly with a caseId extra through detail,
 * and checks what their tabs show and what buying and commenting do. Most tests sign in through
 * CaseTesting first and rely on the server's seeded cases, visits, topics and points; a test that
 * needs other rows sets them with ServerReplacement before the screen loads. caseCard finds a
 * case's card by the model tag its view carries, so the discover test can click it.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.text;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.waitFor;
import static com.tordeza.activity.CaseTesting.open;
import static com.tordeza.activity.CaseTesting.points;
import static com.tordeza.activity.CaseTesting.scrolledTo;
import static com.tordeza.activity.CaseTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.R;
import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A case from the discover tab: its tabs, buying it with points, and commenting on it. Its RMB price
 * (the pay screen, which ends unpaid) is PayOrderTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseDetailTest {

    /**
     * Opens the screen with the case id as the caseId extra and waits until its base info has
     * loaded, so tabs and buttons act on a loaded case.
     */
    private static CaseDetailActivity detail(String caseId) {
        CaseDetailActivity screen = open(CaseDetailActivity.class, new Intent().putExtra("caseId", caseId));
        waitFor(() -> screen.caseBaseInfo != null);
        return screen;
    }

    /**
     * Depth-first search for the first shown view tagged under R.id.model with this case's
     * CaseListInfoModel; null when no such view exists yet.
     */
    private static View caseCard(View view, String caseId) {
        Object tag = view.getTag(R.id.model);
        if (tag instanceof CaseListInfoModel && caseId.equals(((CaseListInfoModel) tag).getCase_id()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = caseCard(((ViewGroup) view).getChildAt(i), caseId);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn under the start command (LaunchApp)
    public void aCaseFromTheDiscoverTabShowsItsInfoRecordAndDiscussion() {
        NewMainActivity main = logIn(start(), "13800000001", "secret123");
        // The discover tab is clicked only once the pager has an adapter.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
        click(main, R.id.rb_discovery);
        scrolledTo(main.findViewById(R.id.recycler), list -> caseCard(list, "101")).performClick();
        CaseDetailActivity screen = next(CaseDetailActivity.class);

        // Null while the name is empty keeps waitFor polling until the case has loaded.
        assertEquals("急性胸痛", waitFor(() -> text(screen, R.id.tv_name).isEmpty() ? null : text(screen, R.id.tv_name)));
        // its rate 4.0 fills four of the five stars
        assertEquals(4.0f, ((RatingBar) screen.findViewById(R.id.rb_rate)).getRating(), 0.01f);
        // the author line stands whole above the tab bar
        TextView author = screen.findViewById(R.id.tv_author);
        // The measurements need the text set and no layout pending; otherwise heights and
        // positions could be from before the text arrived.
        waitFor(() -> !text(screen, R.id.tv_author).isEmpty() && !author.isLayoutRequested());
        int[] authorAt = new int[2], tabsAt = new int[2];
        author.getLocationInWindow(authorAt);
        screen.findViewById(R.id.id_stickynavlayout_tab).getLocationInWindow(tabsAt);
        // The view must be at least as tall as its text layout plus top and bottom padding, so no
        // line of the author text is cut off.
        assertTrue(author.getHeight() >= author.getLayout().getHeight() + author.getTotalPaddingTop() + author.getTotalPaddingBottom());
        // In window coordinates, the author's bottom edge, its top plus its height, must not pass
        // below the top of the tab bar.
        assertTrue(authorAt[1] + author.getHeight() <= tabsAt[1]);
        View pages = screen.findViewById(R.id.id_stickynavlayout_viewpager);
        showing(pages, "掌握急性胸痛的诊断思路");
        ((ViewPager) pages).setCurrentItem(1);
        // Page 1 is the record tab; its best visit shows a score of 90.
        showing(pages, "得分：90");
        // the best visit's score, and its report with the same score
        showing(pages, screen.getString(R.string.case_mark, 90));
        // The score detail opens the case report, which must show the same 90.
        HomeTesting.click(pages.findViewById(R.id.tv_score_detail));
        HomeTesting.showing(HomeTesting.next(CaseReportActivity.class), R.id.rv_recycler, "90分");
        ((ViewPager) pages).setCurrentItem(2);
        showing(pages, "溶栓还是介入");
        // The discussion total counts the case's two seeded topics.
        assertTrue(((TextView) screen.findViewById(R.id.tv_theme_total)).getText().toString().contains("2"));
    }

    @Test
    public void theRecordTabShowsTheGradeAndCostsOfItsVisitsReport() {
        signIn();
        // The record tab is page 1 of the case's pager.
        ViewPager pages = detail("101").findViewById(R.id.id_stickynavlayout_viewpager);
        pages.setCurrentItem(1);
        // the best visit: grade A (its gold letter) and 350 spent of 360; its row in the earlier history: A
        showing(pages, pages.getContext().getString(R.string.case_use_money, 350, 360));
        // The grade is checked by the drawable resource the image was created from.
        assertEquals(R.mipmap.ic_score_grad_a, shadowOf(((ImageView) pages.findViewById(R.id.iv_grade)).getDrawable()).getCreatedFromResId());
        // Tapping the earlier row, as its list handles a row tap, must bring up that visit's grade
        // A.
        AccountTesting.tapRow(showing(pages, "更早"));
        showing(pages, "A");
        HomeTesting.click(pages.findViewById(R.id.tv_score_detail));
        CaseReportActivity report = HomeTesting.next(CaseReportActivity.class);
        // its score analysis, down the report: the same grade and costs
        String grade = report.getString(R.string.case_report_score_analysis_grade, "A");
        // The report list is scrolled until the grade text shows; its parent is the analysis block
        // then searched for the costs.
        View analysis = (View) scrolledTo(report.findViewById(R.id.rv_recycler), list -> HomeTesting.find(list, grade)).getParent();
        showing(analysis, report.getString(R.string.case_report_score_analysis_price_cost, 350, 360));
    }

    @Test
    public void buyingWithPointsSpendsThemAndOpensTheCase() {
        signIn();
        CaseDetailActivity screen = detail("101");
        click(screen, R.id.btn_buy_case);
        // The buy dialog is the latest one shown; its buy-now button pays with points.
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        dialog.findViewById(R.id.btn_buy_now).performClick();

        // Buying starts an intent carrying the clinic action and the case id.
        Intent clinic = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.tordeza.clinic", clinic.getAction());
        assertEquals("101", clinic.getStringExtra("caseId"));
        // The point balance read after the purchase has dropped to 90.
        assertEquals(90, points());
    }

    @Test
    public void tooFewPointsOfferTheOtherWaysToPay() {
        signIn();
        // Case 102 costs more points than the user holds, so buying shows the pay-confirm
        // fragment, found by its tag, instead of spending.
        CaseDetailActivity screen = detail("102");
        click(screen, R.id.btn_buy_case);
        android.app.DialogFragment confirm = waitFor(() ->
                (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("PayConfirmDialogFragment"));
        // Its view exists only once the fragment has created it.
        waitFor(() -> confirm.getView() != null);
        // The confirm shows the balance of 120, and the server's balance stays 120 since nothing
        // was spent.
        assertTrue(((TextView) confirm.getView().findViewById(R.id.shyu_jifen_tv)).getText().toString().contains("120"));
        assertEquals(120, points());
    }

    @Test
    public void theCommentScreensConfirmToPayComesBackWithItsPointsAfterARotation() {
        signIn();
        // a comment on case 102, whose 500 points are more than the user's 120
        ServerReplacement.set("case_comments", "[{\"comment_id\":2,\"case_id\":\"102\",\"user_id\":10002,\"score\":4,\"content\":\"很好\",\"created\":1709254800000}]");
        // The comment screen is started directly with the case's id, an isFree of 0 and the buy
        // label for 500 points.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseCommentActivity.class).putExtra("caseId", "102")
                .putExtra("isFree", 0).putExtra("buyCase", RuntimeEnvironment.getApplication().getString(R.string.buy_the_case, 500));
        ActivityController<CaseCommentActivity> comments = Robolectric.buildActivity(CaseCommentActivity.class, intent).setup();
        // The push-comment label must differ from the plain comment string before the tap.
        waitFor(() -> !text(comments.get(), R.id.tv_push_comment).equals(comments.get().getString(R.string.comment)));
        click(comments.get(), R.id.rl_push_comment);
        waitFor(() -> comments.get().getFragmentManager().findFragmentByTag("PayConfirmDialogFragment"));
        // recreate stands for a rotation: the fragment manager restores the dialog fragment by its
        // tag in the new activity, and the restored dialog must still show the user's points.
        comments.recreate();
        // Read from the recreated activity's fragment manager, not the old one.
        android.app.DialogFragment confirm = (android.app.DialogFragment) comments.get().getFragmentManager().findFragmentByTag("PayConfirmDialogFragment");
        waitFor(() -> confirm.getView() != null);
        assertTrue(((TextView) confirm.getView().findViewById(R.id.shyu_jifen_tv)).getText().toString().contains("120"));
    }

    @Test
    public void aCommentOnAFreeCaseIsShownWithTheCase() {
        signIn();
        // Case 104 is free, and its comment tab shows a prompt to write the first comment.
        CaseDetailActivity screen = detail("104");
        View pages = screen.findViewById(R.id.id_stickynavlayout_viewpager);
        waitFor(() -> pages.findViewById(R.id.tv_not_comment).isShown());
        pages.findViewById(R.id.tv_not_comment).performClick();
        PushCommentActivity push = next(PushCommentActivity.class);
        ((TextView) push.findViewById(R.id.et_comment)).setText("酮症的补液讲得很好");
        ((RatingBar) push.findViewById(R.id.rb_rate)).setRating(3);
        click(push, R.id.tv_publish_comment);
        // The toast confirms the server took the comment.
        toastShows("评论成功");

        // Opening the case again reloads it with the new comment and rate.
        CaseDetailActivity again = detail("104");
        View comment = showing(again.findViewById(R.id.id_stickynavlayout_viewpager), "酮症的补液讲得很好");
        // three stars of five: the case's rate, and the comment's shown out of ten
        assertEquals(again.getString(R.string.case_rate, "3.0"), text(again, R.id.tv_rate));
        // The comment row shows 6: its three of five stars doubled to a score out of ten.
        showing((View) comment.getParent(), again.getString(R.string.case_rate, "6"));
    }

    @Test
    public void theDiscussionTabKeepsItsTopicCountWhenTheNextPageLoads() {
        signIn();
        // eleven more topics on case 101: its reflection and twelve others, ten of them a page
        JSONArray topics = JSON.parseArray(ServerReplacement.get("topics"));
        // Clones the second seeded topic eleven times with ids 101 to 111 and titles ending 1 to
        // 11, so the case has 13 topics over two pages of ten.
        for (int i = 1; i <= 11; i++) {
            JSONObject topic = topics.getJSONObject(1).clone();
            topic.put("topic_id", String.valueOf(100 + i));
            topic.put("title", "胸痛讨论" + i);
            topics.add(topic);
        }
        // The server gets the whole list back before the screen loads it.
        ServerReplacement.set("topics", topics.toJSONString());
        CaseDetailActivity screen = detail("101");
        ViewPager pages = screen.findViewById(R.id.id_stickynavlayout_viewpager);
        pages.setCurrentItem(2);
        View first = showing(pages, "溶栓还是介入");
        TextView total = screen.findViewById(R.id.tv_theme_total);
        waitFor(() -> !total.getText().toString().isEmpty());
        // The total is the case's count of 13, more than the ten rows of the first page.
        assertEquals(screen.getString(R.string.case_discussion_all_theme_count, "13"), total.getText().toString());

        // scrolled to its end, the tab loads the second page; the count stays the case's
        View scroll = first;
        while (!(scroll instanceof ScrollView)) scroll = (View) scroll.getParent();
        // The loop above walked up from the first topic to its ScrollView; scrolling to the height
        // of its content reaches the end, which makes the tab load the next page.
        scroll.scrollTo(0, ((ScrollView) scroll).getChildAt(0).getHeight());
        showing(pages, "胸痛讨论11");
        // After the load the total still reads 13, not a count of the rows now shown.
        assertEquals(screen.getString(R.string.case_discussion_all_theme_count, "13"), total.getText().toString());
    }
}
