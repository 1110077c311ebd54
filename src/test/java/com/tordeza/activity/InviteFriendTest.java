/*
 * Opens the invite screen from the last entry of the Me tab's menu and checks its weekly ranking
 * against the seeded server data. It checks the top inviter, the row count, and the invite-code
 * line built from a string resource with the code as its argument.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.model.response.InviteRankInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inviting friends: the week's invite ranking from the "Me" tab. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    @Test
    public void theWeeklyRankListsTheInvitersByThisWeeksInvites() {
        NewMainActivity main = mainScreen();
        click(view(main, R.id.rb_my));
        RecyclerView menu = (RecyclerView) view(main, R.id.rv_menu);
        // Waiting for the user's name in the menu makes sure its data is in before scrolling to
        // the last item.
        showing(main, R.id.rv_menu, "李伟");
        // The invitation entry is near the end, and a RecyclerView binds only rows near the
        // visible range, so it is scrolled into view before its text is searched.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        click(showing(main, R.id.rv_menu, main.getString(R.string.my_invitation)));
        InviteFriendActivity invite = next(InviteFriendActivity.class);
        showing(invite, R.id.lv_rank_week, "李伟");
        ListView rank = invite.findViewById(R.id.lv_rank_week);
        assertEquals("张敏", ((InviteRankInfoModel) rank.getAdapter().getItem(0)).getUser_name());
        // Two inviters are ranked for the week, with the top one as the adapter's first item.
        assertEquals(2, rank.getAdapter().getCount());
        showing(invite, R.id.tv_invite_code, invite.getString(R.string.invite_friend_sent_points_1, "LW10001"));
    }
}
