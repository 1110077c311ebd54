/*
 * Checks how server replies are turned into text: ResponseCode maps a known code to its message
 * and an unknown one to a default or to a caller's fallback, and BaseApi.getRequestCode takes a
 * reply's "message" field, returning an empty string when the body is not JSON.
 */
package com.tordeza.base.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseCodeTest {

    @Test
    public void aKnownCodeShowsItsTextAndAnUnknownOneTheFallback() {
        assertEquals("账号或密码输入不正确", ResponseCode.getMsg("3001"));
        // With no fallback given, an unknown code gets the general unknown-error text.
        assertEquals("未知错误", ResponseCode.getMsg("99999"));
        assertEquals("网络错误", ResponseCode.getMsg("99999", "网络错误"));
    }

    @Test
    public void theRequestCodeIsTheReplysMessageAndEmptyForABodyThatIsNoJson() {
        assertEquals("0003", BaseApi.getRequestCode("{\"message\":\"0003\",\"status\":\"fail\"}"));
        // A body that is not JSON gives an empty code instead of an exception.
        assertEquals("", BaseApi.getRequestCode("<html>502 Bad Gateway</html>"));
    }
}
