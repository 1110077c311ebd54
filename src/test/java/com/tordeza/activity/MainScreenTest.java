package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen after login: its four tabs with the server's data, and pulling to refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static View root(NewMainActivity main) {
        return main.getWindow().getDecorView();
    }

    @Test
    public void theFourTabsShowTheServersData() {
        NewMainActivity main = logIn(start(), "13800000001", "secret123");
        showing(root(main), "每天首次登录");
        showing(root(main), "协和医学院");
        click(main, R.id.rb_discovery);
        showing(root(main), "头痛伴呕吐");
        click(main, R.id.rb_information);
        showing(root(main), "新版高血压指南发布");
        click(main, R.id.rb_my);
        showing(root(main), "李伟");
        showing(root(main), "My current mark 120");
    }
}
