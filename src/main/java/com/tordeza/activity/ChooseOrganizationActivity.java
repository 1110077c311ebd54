/*
 * Shows the organizations passed in the "organizationList" intent extra as a list grouped by first
 * letter, with a side A–Z strip and a keyword search overlay. initActivity reads the list,
 * initView wires the views and listeners, and initData gives each entry a letter index, sorts the
 * entries and hands them to OrganizationAdapter. The letter strip is built once, on the first
 * window focus change, because its row height comes from the layout's measured height. Picking a
 * school from the search results, or getting a reply from the add-school screen, returns its name
 * as "orgName" with RESULT_OK and closes the screen.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.OrganizationAdapter;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.model.entry.OrganizationEntry;
import com.tordeza.model.request.OrganizationModel;
import com.tordeza.provider.SchoolSearchAdapter;
import com.tordeza.tools.PinyinTable;
import com.tordeza.tools.PinyinUtils;
import com.tordeza.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//选择机构
public class ChooseOrganizationActivity extends BaseActivity implements TextWatcher, View.OnClickListener, OrganizationAdapter.IndexSelectedListener, SchoolSearchAdapter.OnSchoolSelectedListener {

    PinnedHeaderListView listView;
    TextView indexHint;
    OrganizationAdapter indexAdapter;
    private LinearLayout indexLayout;
    /**
     * Null when the intent carried no "organizationList" extra; searchOrganizations and initData
     * then do nothing.
     */
    private ArrayList<OrganizationModel.DataModel> organizations;

    String[] LETTERS = {"A", "B", "C",
            "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W",
            "X", "Y", "Z"};
    /**
     * One TextView per letter, filled once by createIndexViews; while it is empty the strip has
     * not been built and onSectionSelected ignores calls.
     */
    List<TextView> indexViews;
    /**
     * Position in LETTERS of the letter currently drawn in blue; it starts at 0, so the first
     * highlight first resets "A" to gray.
     */
    int selectedIndex;
    /**
     * Row height of one letter in the strip, set in onWindowFocusChanged.
     */
    int itemHeight;

    private TextView searchIcon;
    private RecyclerView searchResultList;
    private BaseMultiTypeAdapter searchAdapter;

    /**
     * Set only when a search finds at least one match; onBackPressed reads it to close the results
     * before leaving the screen.
     */
    private boolean searching=false;
    @Override
    protected void initActivity() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_choose_organization);
        organizations=getIntent().getParcelableArrayListExtra("organizationList");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.choose_organization);
        findViewById(R.id.ib_back).setOnClickListener(new ChooseOrganizationBackListener(this));
        listView = (PinnedHeaderListView) findViewById(R.id.lv_org);
        TextView tvNotFindSchool = (TextView) findViewById(R.id.tv_not_find_school);
        tvNotFindSchool.setOnClickListener(this);
        tvNotFindSchool.setCompoundDrawablesWithIntrinsicBounds(null, null, ImageUtils.changeColor(ContextCompat.getDrawable(this, R.mipmap.ic_right_arrow_white), ContextCompat.getColor(this, R.color.gray1)), null);

        searchIcon=(TextView) findViewById(R.id.tv_search_icon);
        EditText etSearch = (EditText) findViewById(R.id.et_search);
        searchResultList = (RecyclerView) findViewById(R.id.rc_search);
        searchResultList.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        searchAdapter = new BaseMultiTypeAdapter(new ArrayList<>());
        searchAdapter.register(SchoolSearchAdapter.SchoolItem.class, new SchoolSearchAdapter(this));
        searchResultList.setAdapter(searchAdapter);

        View headView = getLayoutInflater().inflate(
                R.layout.item_header, listView, false);
        listView.setPinnedHeader(headView);

        indexLayout = (LinearLayout) findViewById(R.id.layout_index_list);
        indexLayout.setBackgroundColor(Color.parseColor("#00ffffff"));//设置字母索引布局透明
        indexHint = (TextView) findViewById(R.id.tv_index);
        indexHint.setVisibility(View.INVISIBLE);
        indexViews = new ArrayList<>();


        // These watcher callbacks only switch the search icon on and off; they do not run a search
        // themselves.
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(new ChooseOrganizationSearchListener(this));
    }

    /**
     * An organization matches when its name contains the keyword as typed, or its code contains
     * the upper-cased keyword. For example, "ab" matches code "XAB1" but matches a name only if
     * the name contains "ab". An empty keyword matches every organization, because contains("") is
     * true.
     */
    void searchOrganizations(String keyword) {
        if (organizations!=null){
            List<OrganizationEntry> entries = new ArrayList<>();
            for (int i = 0, count = organizations.size(); i < count; i++) {
                OrganizationModel.DataModel organization=organizations.get(i);
                String name = organization.getOrg_name();
                String orgCode = organization.getOrg_code();
                if (name.contains(keyword)||orgCode.contains(keyword.toUpperCase())) {
                    entries.add(new OrganizationEntry(name, organization.getId(),organization.getOrg_status()));
                }
            }
            // A non-empty result shows the list and sets searching. An empty result only clears
            // the items and leaves both the visibility and the flag as they were.
            if (entries.size()!=0){
                if (searchResultList.getVisibility()==View.GONE){
                    searchResultList.setVisibility(View.VISIBLE);
                }

                searching=true;
                ArrayList<SchoolSearchAdapter.SchoolItem> items=new ArrayList<SchoolSearchAdapter.SchoolItem>();
                for (int i = 0; i < entries.size(); i++) {
                    items.add(new SchoolSearchAdapter.SchoolItem(entries.get(i)));
                }
                searchAdapter.setItems(items);
                searchAdapter.notifyDataSetChanged();
            } else {
                searchAdapter.setItems(new ArrayList<SchoolSearchAdapter.SchoolItem>());
                searchAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The first back press during a search clears and hides the results; only a press when no
        // search is showing leaves the activity.
        if (searching){
            searchAdapter.setItems(new ArrayList<SchoolSearchAdapter.SchoolItem>());
            searchResultList.setVisibility(View.GONE);
            searching=false;
        }else {
            super.onBackPressed();
        }

    }

    @Override
    protected void initData() {
        // Each entry's index starts as the first letter of the pinyin of its name. If the name
        // begins with a character listed in PinyinTable, that table's pinyin is put in front of
        // the name and converted instead, so the table decides the letter. Because the loop has no
        // break, the last matching table entry wins.
        if (organizations != null) {
            List<OrganizationEntry> entries = new ArrayList<>();
            for (int i = 0, count = organizations.size(); i < count; i++) {
                OrganizationModel.DataModel organization = organizations.get(i);
                String name = organization.getOrg_name();
                OrganizationEntry entry = new OrganizationEntry(name, organization.getId(),organization.getOrg_status());
                entry.setIndex(String.valueOf(PinyinUtils.convertToPinyin(name).charAt(0)));
                for (PinyinTable.PinyinEntry pinyinEntry : PinyinTable.pinyinTable) {
                    if (name.startsWith(pinyinEntry.getCharacter())) {
                        entry.setIndex(String.valueOf(PinyinUtils.convertToPinyin(pinyinEntry.getPinyin() + name).charAt(0)));
                    }
                }

                entries.add(entry);
            }
            // Collections.sort is stable, so entries with the same letter keep the order they had
            // in the intent list.
            Collections.sort(entries, new EntryIndexComparator());

            // The adapter gets this activity as its IndexSelectedListener and is also set as the
            // list's scroll listener.
            indexAdapter = new OrganizationAdapter(this, entries, LETTERS, this);
            listView.setAdapter(indexAdapter);
            listView.setOnScrollListener(indexAdapter);
            listView.setOnItemClickListener(new ChooseOrganizationItemClickListener(this));
        }
    }





    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus can change many times, so the empty-list check builds the strip only once. Integer
        // division drops the remainder: a 530 px layout gives 530 / 26 = 20 px per letter.
        if (indexViews.isEmpty()) {
            itemHeight = indexLayout.getHeight() / LETTERS.length;
            createIndexViews();
        }
    }

    public void createIndexViews() {
        // A single LayoutParams object is shared by all 26 letter views.
        LinearLayout.LayoutParams itemlayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                itemHeight);

        for (int i = 0; i < LETTERS.length; i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(itemlayoutParams);
            textView.setText(LETTERS[i]);

            textView.setTextColor(ContextCompat.getColor(this, R.color.gray));
            textView.setPadding(10, 0, 10, 0);

            indexLayout.addView(textView);
            indexViews.add(textView);

            // Each pass replaces the layout's touch listener, so after the loop the layout keeps a
            // single listener.
            indexLayout.setOnTouchListener(new ChooseOrganizationIndexTouchListener(this));
        }

    }

    @Override
    public void onSectionSelected(String section) {
        // The previous letter is reset to gray before the matching one turns blue. A section that
        // is not in LETTERS changes nothing.
        if (indexViews.size() > 0) {
            for (int i = 0; i < LETTERS.length; i++) {
                if (LETTERS[i].equals(section)) {
                    indexViews.get(selectedIndex).setTextColor(ContextCompat.getColor(this, R.color.gray));
                    indexViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.blue));
                    this.selectedIndex = i;
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Opens the add-school screen with the same organization list, under request code 101.
        if (R.id.tv_not_find_school == v.getId()) {
            Intent i = new Intent(this, IdentificationAddSchoolActivity.class);
            i.putParcelableArrayListExtra("organizationList", organizations);
            startActivityForResult(i, 101);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply that has a data Intent is forwarded, whatever the request or result code. Its
        // "orgName" is passed on even when it is null.
        if (data != null) {
            String orgName = data.getStringExtra("orgName");

            Intent result = new Intent();
            result.putExtra("orgName", orgName);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spaces are removed before the length check, so input made only of spaces keeps the
        // search icon visible.
        String textWithoutSpace=s.toString().replaceAll(" ","");
        if (textWithoutSpace.length() > 0) {
            searchIcon.setVisibility(View.GONE);
        } else {
            searchIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Orders entries by their one-letter index string, for example "B" before "Z".
     */
    public static class EntryIndexComparator implements Comparator<OrganizationEntry> {
        public int compare(OrganizationEntry o1, OrganizationEntry o2) {
            return o1.getIndex().compareTo(o2.getIndex());
        }
    }

    @Override
    public void onSchoolSelected(OrganizationEntry entry) {
        // Called from the search list; returns the chosen name in the same "orgName" form that
        // onActivityResult uses.
        Intent intent = new Intent();
        intent.putExtra("orgName", entry.getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
