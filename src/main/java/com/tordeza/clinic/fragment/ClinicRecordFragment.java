/*
 * Shows one patient's clinic record as six tabs in a ViewPager, with a status catalog list that
 * the catalog button shows and hides. The patient entry comes in through the "entry" argument in
 * onCreate and is handed to every tab fragment. initTabs uses the viewPager and tabLayout found in
 * initView, so those views must be looked up first. Picking a catalog row scrolls the "all" tab to
 * that section. The "all" tab reports its current status back through onRecordSelected, so the
 * catalog highlight follows it.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.tordeza.base.adapter.BaseFragmentPagerAdapter;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.StatusCatalogAdapter;
import com.tordeza.clinic.model.entry.PatientInfoEntry;

import java.util.ArrayList;
import java.util.List;

public class ClinicRecordFragment extends BaseFragment implements View.OnClickListener,
        StatusCatalogAdapter.CatalogSelectListener, RecordAllFragment.RecordsCallback {

    /**
     * Read from the arguments in onCreate, and used for the tab titles, for the tab fragments and
     * for the number of catalog rows.
     */
    private PatientInfoEntry patientInfo;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    RecyclerView catalogList;
    ImageButton catalogButton;
    private BaseMultiTypeAdapter adapter;
    private StatusCatalogAdapter statusAdapter;

    /**
     * Tracks whether catalogList is showing; onClick flips it and hideCatalog resets it, so the
     * next tap on the button shows the list again.
     */
    boolean catalogVisible = false;
    private RecordAllFragment allRecordFragment;
    /**
     * Starts at 1 because refreshStatusList numbers its rows from 1, so the first row is
     * highlighted until a record reports another status.
     */
    private int selectedStatus = 1;


    public static ClinicRecordFragment newInstance(PatientInfoEntry entry) {
        Bundle args = new Bundle();
        ClinicRecordFragment fragment = new ClinicRecordFragment();
        // Stored under "entry", the same key onCreate reads back, so the fragment should be
        // created through this method.
        args.putParcelable("entry", entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patientInfo = getArguments().getParcelable("entry");
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clinic_record, container, false);
    }

    @Override
    protected void initView(View view) {
        catalogButton = (ImageButton) view.findViewById(R.id.ib_catalog);
        catalogButton.setOnClickListener(this);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        catalogList = (RecyclerView) view.findViewById(R.id.rv_catalog);
        catalogList.setLayoutManager(new BaseWrapContentLinearLayoutManager(getActivity()));
        adapter = new BaseMultiTypeAdapter(new ArrayList<Object>());
        statusAdapter = new StatusCatalogAdapter(this);
        // Rows of type StatusCatalogItem are bound by statusAdapter, which reports taps to
        // onSelected because this fragment is its listener.
        adapter.register(StatusCatalogAdapter.StatusCatalogItem.class, statusAdapter);

        catalogList.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        initTabs();
        // Opens on the first tab, which is the "all" records page.
        selectTab(0);
    }

    private void initTabs() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        allRecordFragment = RecordAllFragment.newInstance(patientInfo);
        fragmentList.add(allRecordFragment);
        // Indices 0 to 4 are read, so disposeName needs at least five entries; entries 4 and 3 are
        // swapped so they match the diagnose page and then the treat page added below.
        String[] disposeName = patientInfo.getDisposeName();
        // titles, icons and fragmentList are matched by position, and the loop below reads
        // titles[i] and icons[i] for each page, so all three must keep the same order and length
        // (six).
        String[] titles = {
                getString(R.string.all),
                disposeName[0], disposeName[1],
                disposeName[2], disposeName[4], disposeName[3]
        };
        int[] icons = {
                R.drawable.ic_clinic_tab_all,
                R.drawable.ic_clinic_tab_inquiry,
                R.drawable.ic_clinic_tab_check,
                R.drawable.ic_clinic_tab_accessory_check,
                R.drawable.ic_clinic_tab_diagnose,
                R.drawable.ic_clinic_tab_treat,
        };

        fragmentList.add(RecordInquiryFragment.newInstance(patientInfo.getPatientId()));
        fragmentList.add(RecordCheckFragment.newInstance(patientInfo.getPatientId(), disposeName[1]));
        fragmentList.add(RecordAccessoryCheckFragment.newInstance(patientInfo.getPatientId()));
        fragmentList.add(RecordDiagnoseFragment.newInstance(patientInfo.getPatientId(), disposeName[4]));
        fragmentList.add(RecordTreatFragment.newInstance(patientInfo.getPatientId(), disposeName[3]));

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // This creates one tab per adapter page, which is why the custom views can only be applied
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        int size = fragmentList.size();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The custom layout is set before the text and icon are applied to the tab.
                tab.setCustomView(R.layout.layout_clinic_tab);
                tab.setText(titles[i]).setIcon(ContextCompat.getDrawable(getContext(), icons[i]));
            }
        }
        tabLayout.addOnTabSelectedListener(new ClinicRecordTabListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_catalog) {
            // The list is rebuilt each time it is shown, so it reflects the patient's current
            // status id at that moment.
            catalogVisible = !catalogVisible;
            if (catalogVisible) {
                catalogList.setVisibility(View.VISIBLE);
                refreshStatusList();
            } else {
                catalogList.setVisibility(View.GONE);
            }
        }
    }

    private void selectTab(int index) {
        // An index equal to the tab count passes this check, but getTabAt returns null for it, and
        // the null check below then skips it.
        if (index < 0 || index > tabLayout.getTabCount()) return;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    private void refreshStatusList() {
        List<StatusCatalogAdapter.StatusCatalogItem> items = new ArrayList<>();
        // Adds one row per status, from 1 up to the current status id. For example, an id of 3
        // gives rows 1, 2 and 3, and an id of 0 or less leaves the list empty.
        if (patientInfo.getCurrentStatusId() > 0) {
            for (int i = 1; i <= patientInfo.getCurrentStatusId(); i++) {
                items.add(new StatusCatalogAdapter
                        .StatusCatalogItem(i, getString(R.string.status_index, i)));
            }
        }

        // The highlight is set before the rows are replaced, so the redraw shows the stored
        // selectedStatus.
        statusAdapter.setSelectedIndex(selectedStatus);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws the catalog so the highlight follows the tap. It then scrolls the "all" page only
     * while that fragment is attached, passing the position unchanged.
     */
    @Override
    public void onSelected(int position) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (allRecordFragment != null && allRecordFragment.isAdded()) {
            allRecordFragment.scrollToSection(position);
        }
    }

    @Override
    public void onRecordSelected(int status) {
        // Kept so that a later refreshStatusList highlights the same status.
        this.selectedStatus = status;
        statusAdapter.setSelectedIndex(status);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRecordsRefreshed() {

    }

    @Override
    public void onRecordsCleared() {

    }

    /**
     * Public so the host can close the catalog. The null check covers calls made before initView,
     * and the flag is reset so the button state stays in step with the list.
     */
    public void hideCatalog() {
        if (catalogList != null && catalogList.getVisibility() == View.VISIBLE) {
            catalogList.setVisibility(View.GONE);
            catalogVisible = false;
        }

    }
}
