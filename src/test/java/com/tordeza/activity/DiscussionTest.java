/*
 * Walks the discussion zone end to end under Robolectric against the server replacement. Each test
 * logs in from the app's start, moves through the screens as a user would, and checks both what
 * they show and which rows the replacement's tables hold afterwards. Rows are found by their text;
 * recyclers are scrolled and the main looper is idled so that rows get bound first. Tables are
 * read back as parsed JSON arrays. Screens opened for a result only show its effect after result
 * hands it back to the caller.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.nextForResult;
import static com.tordeza.activity.AccountTesting.result;
import static com.tordeza.activity.AccountTesting.settle;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.toastShows;
import static com.tordeza.activity.AccountTesting.type;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tordeza.R;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The discussion zone as the seeded user meets it from the main screen, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionTest {

    /** Logs in from the app's start and opens the zone from the home tab. */
    private static DiscussionZoneActivity zone() {
        // The test logs in with the seeded account's phone number and password. waitFor then
        // returns the zone entry of the home tab once it exists.
        NewMainActivity main = logIn(start(), "13800000001", "secret123");
        HomeTesting.click(waitFor(() -> main.findViewById(R.id.tv_discussion)));
        return next(DiscussionZoneActivity.class);
    }

    private static ListView topics(DiscussionZoneActivity zone, int count) {
        ListView list = zone.findViewById(R.id.lv_list);
        // Waits for this exact count, so each call also checks how many topics the list holds.
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /** Taps the row of the list that the adapter shows at the position. */
    private static void tapRow(AdapterView<?> list, int position) {
        // getView with no recycled view builds a fresh row from the adapter. performItemClick then
        // fires the list's item listener without needing a laid-out child.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The topic detail opened from the zone's row with the title. */
    private static DiscussionTopicDetailActivity topic(DiscussionZoneActivity zone, String title) {
        ListView list = topics(zone, 4);
        int position = 0;
        while (!title.equals(((com.tordeza.model.response.DiscussionTopicListItemModel) list.getAdapter().getItem(position)).getTitle())) position++;
        tapRow(list, position);
        DiscussionTopicDetailActivity detail = next(DiscussionTopicDetailActivity.class);
        // The detail screen is returned only once its list shows the title, so callers act on a
        // loaded screen.
        row(detail, title);
        return detail;
    }

    /** The shown text view of the screen's list whose text holds the text, scrolling the list to it. */
    private static TextView row(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.rv_recycler);
        return waitFor(() -> {
            // The adapter can still be null before the data arrives, so the count is read only
            // when the adapter exists. Idling after each scroll runs the pending layout, so that
            // position's rows are bound.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                TextView found = holding(list, text);
                if (found != null) return found;
            }
            return null;
        });
    }

    private static TextView holding(View view, String text) {
        // A match needs the text to be contained, not equal, and the view to be shown, so hidden
        // or recycled views are skipped. The search is depth first and the first match wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = holding(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the screen's list that shows the text. */
    private static View rowOf(Activity screen, String text) {
        View view = row(screen, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Clicks the item of the action sheet that the screen shows. */
    private static void sheet(String item) {
        // The action sheet is taken as the latest dialog, and the item is looked up by its text in
        // the dialog's decor view.
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        showing(dialog.getWindow().getDecorView(), item).performClick();
    }

    /** The invite mark beside the user that a search by this name finds. */
    private static TextView inviteMark(DiscussionInvitationActivity invite, String name) {
        EditText search = invite.findViewById(R.id.et_search);
        search.setText(name);
        // Firing the search editor action runs the search. The invite mark is a sibling of the
        // found name under the same parent.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View user = showing(invite.findViewById(R.id.lv_search_history), name);
        return ((View) user.getParent()).findViewById(R.id.tv_invite);
    }

    private static JSONArray rows(String table) {
        return JSON.parseArray(ServerReplacement.get(table));
    }

    private static JSONObject row(String table, String field, Object value) {
        for (Object o : rows(table)) {
            // Both sides are compared as strings, so a value passed as 3 or as "3" matches the
            // same field. The first matching row is returned, or null if none matches.
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) return (JSONObject) o;
        }
        return null;
    }

    /** The list of a tab of my discussions once it shows a row (the footer row aside). */
    private static ListView list(android.support.v4.app.FragmentPagerAdapter tabs, int tab) {
        // The tab fragment's view exists only once the pager creates it. The count must exceed 1
        // because the footer row counts as one of the adapter's items.
        ListView list = waitFor(() -> tabs.getItem(tab).getView()).findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return list;
    }

    // ---- jobs ----

    @Test
    public void theZoneListsTopicsAndAPlateShowsItsOwn() {
        DiscussionZoneActivity zone = zone();
        ListView list = topics(zone, 4);
        assertEquals("执医备考经验分享", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_discussion_theme)).getText().toString());

        // the followed plate has a tab of its own, which lists only that plate's topics
        TabLayout tabs = zone.findViewById(R.id.tab);
        // Three tabs are expected, the third being the followed plate. Selecting it narrows the
        // list from four topics to three.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("病例讨论", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        topics(zone, 3);

        // all plates, then one of them from the followed grid
        click(zone, R.id.rl_see_more_module);
        DiscussionModuleManageActivity plates = next(DiscussionModuleManageActivity.class);
        showing(plates.findViewById(R.id.gv_my), "病例讨论").performClick();
        DiscussionPlateTopicListActivity plate = next(DiscussionPlateTopicListActivity.class);
        TextView title = plate.findViewById(R.id.tv_title);
        waitFor(() -> "病例讨论".equals(title.getText().toString()));
        ViewPager pager = plate.findViewById(R.id.pager);
        // The plate screen's pager opens on the page listing all of its topics.
        RecyclerView all = pager.getChildAt(0).findViewById(R.id.recycler);
        waitFor(() -> all.getAdapter().getItemCount() == 3);
    }

    @Test
    public void followedPlatesAreManagedAndChosen() {
        DiscussionZoneActivity zone = zone();
        click(zone, R.id.rl_see_more_module);
        DiscussionModuleManageActivity plates = next(DiscussionModuleManageActivity.class);
        View grid = plates.findViewById(R.id.gv_my);
        View parts = plates.findViewById(R.id.elv_list_part);
        // edit mode: a plate of a part moves into the followed grid, then the grid is saved
        showing(grid, plates.getString(R.string.manage_attention)).performClick();
        showing(parts, "心血管").performClick();
        showing(grid, "心血管");
        showing(grid, plates.getString(R.string.save_attention)).performClick();
        toastShows(plates.getString(R.string.focus_success));
        JSONArray followed = new JSONArray();
        // Plate ids are collected in table order. Plates 1 and 2 mean the plate followed before is
        // kept and the newly added plate is saved after it.
        for (Object f : rows("plate_focus")) followed.add(((JSONObject) f).getString("plate_id"));
        assertEquals(JSON.parseArray("[\"1\",\"2\"]"), followed);

        // out of edit mode a plate opens its topics, where the user follows it
        showing(parts, "考研交流").performClick();
        DiscussionPlateTopicListActivity plate = next(DiscussionPlateTopicListActivity.class);
        TextView follow = plate.findViewById(R.id.tv_focus);
        waitFor(() -> plate.getString(R.string.attention).equals(follow.getText().toString()));
        HomeTesting.click(follow);
        waitFor(() -> plate.getString(R.string.cancel_focus).equals(follow.getText().toString()));
        // The new focus row for plate 3 belongs to user 10001, the signed-in user.
        assertEquals("10001", row("plate_focus", "plate_id", "3").getString("user_id"));
    }

    @Test
    public void aPlateUnfollowedAfterComingBackFromFollowingAnotherIsNoLongerFollowed() {
        DiscussionZoneActivity zone = zone();
        click(zone, R.id.rl_see_more_module);
        DiscussionModuleManageActivity plates = HomeTesting.next(DiscussionModuleManageActivity.class);
        View grid = plates.findViewById(R.id.gv_my);
        View parts = plates.findViewById(R.id.elv_list_part);
        // the user follows a plate from its topics and comes back, so the plates load again
        showing(parts, "心血管").performClick();
        DiscussionPlateTopicListActivity plate = next(DiscussionPlateTopicListActivity.class);
        TextView follow = plate.findViewById(R.id.tv_focus);
        waitFor(() -> plate.getString(R.string.attention).equals(follow.getText().toString()));
        HomeTesting.click(follow);
        waitFor(() -> plate.getString(R.string.cancel_focus).equals(follow.getText().toString()));
        click(plate, R.id.ib_back);
        // Coming back to the manage screen reloads the plates, and the plate followed from its
        // topics now shows in the grid.
        HomeTesting.back(plates);
        showing(grid, "心血管");
        // then he unfollows the plate he followed before and saves the grid
        showing(grid, plates.getString(R.string.manage_attention)).performClick();
        showing(grid, "病例讨论").performClick();
        showing(grid, plates.getString(R.string.save_attention)).performClick();
        toastShows(plates.getString(R.string.focus_success));
        // Plate 1 is gone while plate 2 is kept. So the save used the reloaded follows, not the
        // list from before the visit.
        assertEquals(null, row("plate_focus", "plate_id", "1"));
        assertEquals("10001", row("plate_focus", "plate_id", "2").getString("user_id"));
    }

    @Test
    public void aTopicShowsItsDiscussionsAndADiscussionItsReplies() {
        DiscussionTopicDetailActivity detail = topic(zone(), "急性胸痛的鉴别");
        row(detail, "还要看心肌酶的动态变化");
        HomeTesting.click(rowOf(detail, "下壁导联抬高注意右室受累"));
        DiscussionDetailActivity thread = next(DiscussionDetailActivity.class);
        row(thread, "下壁导联抬高注意右室受累");
        // The reply appears in the thread's content view.
        assertEquals(R.id.tv_content, row(thread, "同意，要加做V4R").getId());
    }

    @Test
    public void aTopicIsDiscussedLikedFollowedRepliedToAndTheDiscussionDeleted() {
        DiscussionTopicDetailActivity detail = topic(zone(), "心衰患者的利尿剂");
        click(detail, R.id.ll_discussion);
        type(detail, R.id.et_content, "补钾要跟上");
        click(detail, R.id.btn_send);
        toastShows(detail.getString(R.string.publish_success));
        JSONObject discussion = row("discussions", "content", "补钾要跟上");
        // The new discussion is stored against topic 3, the topic that was opened.
        assertEquals("3", discussion.getString("topic_id"));

        // the topic's like and follow
        HomeTesting.click(rowOf(detail, "心衰患者的利尿剂").findViewById(R.id.tv_up));
        toastShows(detail.getString(R.string.hit_up_success));
        // A single like leaves the count at 2, so the topic starts with one like.
        assertEquals(2, row("topics", "topic_id", "3").getIntValue("like_cnt"));
        HomeTesting.click(rowOf(detail, "心衰患者的利尿剂").findViewById(R.id.ib_more));
        sheet(detail.getString(R.string.attention));
        // The follow is written in the background, so the table is polled until the row appears.
        waitFor(() -> row("topic_focus", "topic_id", "3") != null);

        // a reply in the new discussion's thread
        HomeTesting.click(rowOf(detail, "补钾要跟上"));
        DiscussionDetailActivity thread = next(DiscussionDetailActivity.class);
        row(thread, "补钾要跟上");
        type(thread, R.id.et_content, "还有镁");
        click(thread, R.id.btn_send);
        row(thread, "还有镁");
        // The reply row is linked to the id of the discussion it answers.
        assertEquals(discussion.getString("discus_id"), row("replies", "content", "还有镁").getString("discus_id"));

        // the user deletes his discussion from the topic
        HomeTesting.click(rowOf(detail, "补钾要跟上").findViewById(R.id.ib_more));
        sheet(detail.getString(R.string.delete));
        toastShows(detail.getString(R.string.delete_success));
        assertEquals(null, row("discussions", "content", "补钾要跟上"));
        // Deleting a discussion also removes its replies from the server.
        assertEquals(null, row("replies", "content", "还有镁"));
    }

    @Test
    public void aUserFoundByNameIsInvitedToTheTopic() {
        DiscussionTopicDetailActivity detail = topic(zone(), "溶栓还是介入");
        click(detail, R.id.ll_invite);
        DiscussionInvitationActivity invite = next(DiscussionInvitationActivity.class);
        HomeTesting.click(inviteMark(invite, "张敏"));
        toastShows(invite.getString(R.string.discuss_invite_success));
        // The message row's param holds the topic id, 2. It is addressed to the found user and
        // names the inviter and the topic's title.
        JSONObject message = row("messages", "param", "2");
        assertEquals("10002", message.getString("user_id"));
        assertEquals("李伟 邀请你参与讨论：溶栓还是介入", message.getString("msg_content"));
    }

    @Test
    public void theInvitedMarkOfAUserFoundAgainInvitesNobodyElse() {
        DiscussionTopicDetailActivity detail = topic(zone(), "溶栓还是介入");
        click(detail, R.id.ll_invite);
        DiscussionInvitationActivity invite = next(DiscussionInvitationActivity.class);
        HomeTesting.click(inviteMark(invite, "张敏"));
        toastShows(invite.getString(R.string.discuss_invite_success));
        // another user found, and left uninvited
        inviteMark(invite, "赵磊");
        // the first one found again shows she is invited, and a tap on that mark invites nobody
        TextView invited = inviteMark(invite, "张敏");
        assertEquals(invite.getString(R.string.case_discussion_have_invite), invited.getText().toString());
        HomeTesting.click(invited);
        // settle lets any pending work run, so the check below cannot pass just because a write
        // had not happened yet.
        settle();
        assertNull(row("topic_invites", "invited_user_id", "10004"));
    }

    @Test
    public void aDiscussionIsReportedOnlyWithAReason() {
        DiscussionTopicDetailActivity detail = topic(zone(), "溶栓还是介入");
        HomeTesting.click(rowOf(detail, "超过12小时一般不再溶栓").findViewById(R.id.ib_more));
        sheet(detail.getString(R.string.report));
        DiscussionReportActivity report = next(DiscussionReportActivity.class);
        assertEquals("超过12小时一般不再溶栓", ((TextView) report.findViewById(R.id.tv_content)).getText().toString());
        // no reason chosen yet: submitting is not offered
        assertFalse(report.findViewById(R.id.btn_submit).isEnabled());
        // The grid's label carries trailing spaces, but the report stores the bare reason, as
        // checked below.
        HomeTesting.click(showing(report.findViewById(R.id.gv_reason), "广告        "));
        click(report, R.id.btn_submit);
        toastShows(report.getString(R.string.report_success));
        assertTrue(report.isFinishing());
        JSONObject filed = row("reports", "content_id", "3");
        assertEquals("广告", filed.getString("report_reason"));
        // The report points at discussion 3 and carries content type 2.
        assertEquals(2, filed.getIntValue("content_type"));
    }

    @Test
    public void aReportSubmittedOnceSignedOutAsksForALoginAndLeavesNoLoadingUp() {
        DiscussionTopicDetailActivity detail = topic(zone(), "溶栓还是介入");
        HomeTesting.click(rowOf(detail, "超过12小时一般不再溶栓").findViewById(R.id.ib_more));
        sheet(detail.getString(R.string.report));
        DiscussionReportActivity report = next(DiscussionReportActivity.class);
        HomeTesting.click(showing(report.findViewById(R.id.gv_reason), "广告        "));
        // the session ends while the screen is open, as a logout clears it
        com.tordeza.application.MyApplication.getInstance().saveLoginInfo(null);
        click(report, R.id.btn_submit);
        toastShows(report.getString(R.string.no_login));
        // There may be no dialog at all. instanceof is false on null, so the check still holds in
        // that case.
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest instanceof com.tordeza.base.view.LoadingDialog && latest.isShowing());
        assertNull(row("reports", "content_id", "3"));
    }

    @Test
    public void myTopicsRepliesAndFollowsHaveTheirTabs() {
        NewMainActivity main = logIn(start(), "13800000001", "secret123");
        // The test waits for the home pager's adapter so the main screen is built before it
        // switches to the me tab.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter());
        click(main, R.id.rb_my);
        RecyclerView menu = waitFor(() -> main.findViewById(R.id.rv_menu));
        HomeTesting.click(waitFor(() -> {
            for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getItemCount(); i++) {
                menu.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                for (int c = 0; c < menu.getChildCount(); c++) {
                    View name = menu.getChildAt(c).findViewById(R.id.tv_menu);
                    // Menu rows are matched by the activity class tagged on their name view, not
                    // by their text.
                    if (name != null && MyDiscussionActivity.class.equals(name.getTag(R.id.tv_menu))) return name;
                }
            }
            return null;
        }));
        MyDiscussionActivity mine = next(MyDiscussionActivity.class);
        ViewPager pager = mine.findViewById(R.id.tab_viewpager);
        android.support.v4.app.FragmentPagerAdapter tabs = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        TabLayout bar = mine.findViewById(R.id.tab_layout);
        // new replies to me and in followed topics are marked on their tabs
        waitFor(() -> bar.getTabAt(1).getCustomView() != null);
        // A tab's mark is drawn as a background, so a non-null background means the tab has new
        // replies.
        assertTrue(bar.getTabAt(1).getCustomView().findViewById(R.id.v_new_message_discussion).getBackground() != null);
        assertTrue(bar.getTabAt(0).getCustomView().findViewById(R.id.v_new_message_discussion).getBackground() == null);
        ListView themes = list(tabs, 0);
        assertEquals("执医备考经验分享", ((com.tordeza.model.response.DiscussionTopicListItemModel) themes.getAdapter().getItem(0)).getTitle());
        bar.getTabAt(1).select();
        ListView joined = list(tabs, 1);
        // the reply to my discussion of the chest pain topic, not read yet, comes first
        com.tordeza.model.response.ContentListModel.FocusModel reply =
                (com.tordeza.model.response.ContentListModel.FocusModel) joined.getAdapter().getItem(0);
        // The first row of the joined tab has related type 3 and is still unread.
        assertEquals(3, reply.getRelated_type());
        assertEquals("同意，要加做V4R", reply.getContent());
        assertEquals(0, reply.getIf_read());
        bar.getTabAt(2).select();
        ListView followed = list(tabs, 2);
        assertEquals("溶栓还是介入", ((com.tordeza.model.response.DiscussionTopicListItemModel) followed.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void aTopicWithAPictureAndACaseIsPublishedToItsPlate() throws Exception {
        DiscussionZoneActivity zone = zone();
        click(zone, R.id.action_case);
        PublishDiscussionTopicActivity publish = next(PublishDiscussionTopicActivity.class);
        TextView plate = publish.findViewById(R.id.tv_module);
        waitFor(() -> "病例讨论".equals(plate.getText().toString()));

        // the case comes from the cases the user studied
        click(publish, R.id.tv_case);
        ChooseCaseActivity cases = nextForResult(publish, ChooseCaseActivity.class);
        HomeTesting.click(rowOf(cases, "急性胸痛").findViewById(R.id.rl_main));
        result(publish, cases);
        assertEquals("【XH-101】急性胸痛", ((TextView) publish.findViewById(R.id.tv_case)).getText().toString());
        type(publish, R.id.et_topic, "胸痛患者的床旁超声");
        type(publish, R.id.et_desc, "床旁超声能很快排除心包填塞");

        // a picture from the phone's gallery
        java.io.File picture = new java.io.File(publish.getCacheDir(), "echo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A 40 × 30 PNG is written to the cache directory to serve as the gallery's picked
            // picture.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeTesting.click(waitFor(() -> publish.findViewById(R.id.ib_add)));
        Activity gallery = next(cn.finalteam.galleryfinal.PhotoSelectActivity.class);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        // The test answers the gallery's own request for a result with the picture's file URI, as
        // a system picker would.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        waitFor(() -> publish.findViewById(R.id.iv_image));

        click(publish, R.id.tv_menu);
        // The upload work lives in a service, which the test runs itself before the publish
        // completes.
        AccountTesting.runService(com.tordeza.service.CDNResourceService.class);
        DiscussionTopicDetailActivity topic = next(DiscussionTopicDetailActivity.class);
        row(topic, "胸痛患者的床旁超声");
        JSONObject created = row("topics", "title", "胸痛患者的床旁超声");
        assertEquals("101", created.getString("case_id"));
        assertEquals("1", created.getString("plate_id"));
        // The picture is stored as a relative path under upload/. The viewer below gets the CDN
        // base joined with that path.
        assertTrue(created.getString("pic_content").startsWith("upload/"));
        // its picture, from the CDN, opens full screen
        android.widget.GridView pictures = rowOf(topic, "胸痛患者的床旁超声").findViewById(R.id.gv_images);
        tapRow(pictures, 0);
        android.content.Intent viewer = shadowOf(topic).getNextStartedActivity();
        assertEquals(com.tordeza.base.activity.MultipleImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://cdn.medcase.example/" + created.getString("pic_content"), viewer.getStringArrayExtra("addressArray")[0]);
        // The viewer stays open when started with this intent, so its extras are enough for it to
        // show the picture.
        assertFalse(org.robolectric.Robolectric.buildActivity(com.tordeza.base.activity.MultipleImageActivity.class, viewer).setup().get().isFinishing());

        // the plate's tab lists it first
        TabLayout tabs = zone.findViewById(R.id.tab);
        tabs.getTabAt(2).select();
        // The case plate's tab goes from three topics to four, with the new topic at the top.
        ListView list = topics(zone, 4);
        assertEquals("胸痛患者的床旁超声", ((com.tordeza.model.response.DiscussionTopicListItemModel) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void aTalkTopicIsPublishedToThePlateChosenForIt() {
        DiscussionZoneActivity zone = zone();
        click(zone, R.id.action_theme);
        PublishDiscussionTopicActivity publish = next(PublishDiscussionTopicActivity.class);
        TextView plate = publish.findViewById(R.id.tv_module);
        waitFor(() -> "考研交流".equals(plate.getText().toString()));
        // A talk topic has no case, so its case row is hidden.
        assertEquals(View.GONE, publish.findViewById(R.id.ll_case).getVisibility());

        // the chooser lists the talk plates by part; another one is chosen
        click(publish, R.id.tv_module);
        DiscussionZoneModuleChooseActivity choose = nextForResult(publish, DiscussionZoneModuleChooseActivity.class);
        HomeTesting.click(showing(choose.findViewById(R.id.elv_list), "执医备考"));
        result(publish, choose);
        assertEquals("执医备考", plate.getText().toString());

        type(publish, R.id.et_topic, "执医笔试时间安排");
        type(publish, R.id.et_desc, "上午做题下午复盘效果好");
        click(publish, R.id.tv_menu);
        DiscussionTopicDetailActivity topic = next(DiscussionTopicDetailActivity.class);
        row(topic, "执医笔试时间安排");
        JSONObject created = row("topics", "title", "执医笔试时间安排");
        assertEquals("4", created.getString("plate_id"));
        // The topic is stored under plate 4, the one chosen, and has no case id.
        assertEquals(null, created.getString("case_id"));
    }

    // ---- rules ----

    @Test
    public void aTopicIsNotPublishedWithoutItsCase() {
        DiscussionZoneActivity zone = zone();
        click(zone, R.id.action_case);
        PublishDiscussionTopicActivity publish = next(PublishDiscussionTopicActivity.class);
        waitFor(() -> "病例讨论".equals(((TextView) publish.findViewById(R.id.tv_module)).getText().toString()));
        type(publish, R.id.et_topic, "没有病例的话题");
        type(publish, R.id.et_desc, "这个话题没有选择病例");
        click(publish, R.id.tv_menu);
        toastShows(publish.getString(R.string.please_choose_case));
        // When the case is missing the publish screen stays open, and nothing reaches the topics
        // table.
        assertFalse(publish.isFinishing());
        assertEquals(null, row("topics", "title", "没有病例的话题"));
    }

    @Test
    public void aTopicDeletedByItsAuthorLeavesTheZoneList() {
        DiscussionZoneActivity zone = zone();
        topics(zone, 4);
        tapRow(zone.findViewById(R.id.lv_list), 0);
        // The detail is opened for a result. Handing that result back to the zone is what makes it
        // reload, after which the list drops from four topics to three.
        DiscussionTopicDetailActivity detail = nextForResult(zone, DiscussionTopicDetailActivity.class);
        HomeTesting.click(rowOf(detail, "执医备考经验分享").findViewById(R.id.ib_more));
        sheet(detail.getString(R.string.delete));
        toastShows(detail.getString(R.string.delete_success));
        result(zone, detail);
        ListView list = topics(zone, 3);
        assertEquals("心衰患者的利尿剂", ((com.tordeza.model.response.DiscussionTopicListItemModel) list.getAdapter().getItem(0)).getTitle());
        // The deleted topic is topic 4, the one that was listed first, so the next topic moves to
        // the top.
        assertEquals(null, row("topics", "topic_id", "4"));
    }
}
