/*
 * Checks the organisation case search history store on the Robolectric application: after clearing
 * it, twelve distinct words and one repeat are added, then the recent list and the lookups are
 * checked.
 */
package com.tordeza.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordeza.model.entry.OrgCaseSearchHistoryRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The organisation search history: each word once, the newest ten shown, "ab" not taken for "abc". */
@RunWith(RobolectricTestRunner.class)
public class OrgCaseSearchHistoryDaoTest {

    @Test
    public void keepsEachWordOnceAndShowsTheNewestTen() {
        OrgCaseSearchHistoryDao history = new OrgCaseSearchHistoryDao(RuntimeEnvironment.getApplication());
        // Clearing first keeps records left by other tests from changing the counts below.
        history.clearRecords();
        for (int i = 1; i <= 12; i++) history.addRecordIfAbsent("胸痛" + i);
        // 胸痛12 is already stored, so this call must not add a row; twelve distinct records remain.
        history.addRecordIfAbsent("胸痛12");

        List<OrgCaseSearchHistoryRecordModel> recent = history.getRecentRecords();
        assertEquals(10, recent.size());
        // Of twelve records, dropping the two oldest (胸痛1 and 胸痛2) leaves 胸痛3 first and 胸痛12 last,
        // so the list runs oldest to newest.
        assertEquals("胸痛3", recent.get(0).getRecord());
        assertEquals("胸痛12", recent.get(9).getRecord());
        // 胸痛1 has dropped out of the recent ten but is still found, so the ten-item limit applies
        // only to the list.
        assertTrue(history.hasRecord("胸痛1"));
        assertFalse(history.hasRecord("胸痛"));
    }
}
