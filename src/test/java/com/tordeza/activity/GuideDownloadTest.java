/*
 * Follows a guide from the discover tab, through the guide list and its web detail page, to a
 * download that opens in MuPDF's DocumentActivity. The checks read the opened file from disk and
 * require a PDF header and trailer. They then watch the downloads fragment of the same guide list
 * screen until it lists exactly one file.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.click;
import static com.tordeza.activity.AccountTesting.logIn;
import static com.tordeza.activity.AccountTesting.next;
import static com.tordeza.activity.AccountTesting.showing;
import static com.tordeza.activity.AccountTesting.start;
import static com.tordeza.activity.AccountTesting.waitFor;
import static com.tordeza.activity.CaseTesting.scrolledTo;
import static com.tordeza.activity.CaseTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.tordeza.R;
import com.tordeza.activity.fragment.MedicineGuideListDownLoadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A clinical guide from the discover tab, downloaded from the CDN and opened in the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class GuideDownloadTest {

    @Test
    public void aGuideIsDownloadedAndOpensInTheViewer() throws Exception {
        NewMainActivity main = logIn(start(), "13800000001", "secret123");
        // The pager's adapter is set some time after the main screen opens, so the test waits for
        // it before switching tabs.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
        click(main, R.id.rb_discovery);
        // The guide entry sits somewhere down the discover list; the finder given to scrolledTo
        // returns the entry only when it exists and is shown, and null otherwise, so scrolling
        // goes on until it is visible.
        scrolledTo(main.findViewById(R.id.recycler), list -> {
            View guide = list.findViewById(R.id.tv_guide);
            return guide != null && guide.isShown() ? guide : null;
        }).performClick();
        MedicineGuideListActivity guides = next(MedicineGuideListActivity.class);
        tap(showing(guides.findViewById(R.id.viewpager), "胸痛诊疗指南"));
        // The detail page is taken and its download button pressed in one step; the viewer below
        // is looked for only after that.
        click(next(MedicineDetailWebActivity.class), R.id.btn_download_article);

        // The viewer's intent data is the downloaded file's URI, whose last segment is the guide
        // title plus .pdf.
        Uri opened = next(DocumentActivity.class).getIntent().getData();
        assertEquals("胸痛诊疗指南.pdf", opened.getLastPathSegment());
        // US-ASCII decoding is enough because only the leading and trailing markers are compared;
        // the endsWith check needs the whole file written, final newline included.
        String pdf = new String(Files.readAllBytes(new File(opened.getPath()).toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf.startsWith("%PDF-") && pdf.endsWith("%%EOF\n"));
        // the downloads tab now lists the file
        RecyclerView downloads = guides.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MedicineGuideListDownLoadFragment).findFirst().get().getView().findViewById(R.id.rv);
        // The downloads list can fill after the viewer opens, so its count is polled until it is
        // exactly one.
        waitFor(() -> downloads.getAdapter().getItemCount() == 1);
    }
}
