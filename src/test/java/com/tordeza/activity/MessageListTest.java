/*
 * Checks the unread badge on the main screen. It shows 2 at first. After one unread message is
 * opened, its web page and the list are closed and back is pressed on the main screen, it shows 1.
 */
package com.tordeza.activity;

import static com.tordeza.activity.HomeTesting.around;
import static com.tordeza.activity.HomeTesting.back;
import static com.tordeza.activity.HomeTesting.click;
import static com.tordeza.activity.HomeTesting.mainScreen;
import static com.tordeza.activity.HomeTesting.next;
import static com.tordeza.activity.HomeTesting.showing;
import static com.tordeza.activity.HomeTesting.view;

import com.tordeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message list: reading an unread message lowers the main screen's unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    @Test
    public void readingAMessageLowersTheUnreadCount() {
        NewMainActivity main = mainScreen();
        showing(main, R.id.tv_message_count, "2");
        click(view(main, R.id.iv_message));
        MessageListActivity messages = next(MessageListActivity.class);
        // The click goes to the row's `R.id.layout` view that `around` finds for the message text,
        // not to the text view itself.
        click(around(showing(messages, R.id.rv_recycler, "欢迎使用临床病例学习"), R.id.layout));
        next(WebActivity.class).finish();
        messages.finish();
        // The badge is checked only after returning to the main screen, where the lowered count
        // must appear.
        back(main);
        showing(main, R.id.tv_message_count, "1");
    }
}
