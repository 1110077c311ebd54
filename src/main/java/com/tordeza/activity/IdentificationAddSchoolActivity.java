/*
 * Lets the user type a school name, lists matching organizations from the "organizationList"
 * intent extra, and on save returns the typed text as "orgName" with RESULT_OK. Each text change
 * strips spaces and rebuilds the suggestion list from organizations whose name or code contains
 * the input. Choosing a suggestion writes its name into the input field, which triggers filtering
 * again. The back button closes the screen without setting a result.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.model.entry.OrganizationEntry;
import com.tordeza.model.request.OrganizationModel;
import com.tordeza.provider.SchoolSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class IdentificationAddSchoolActivity extends BaseActivity implements TextWatcher, View.OnClickListener,SchoolSearchAdapter.OnSchoolSelectedListener {
    /**
     * Null when the extra is absent; filtering then returns at once and no suggestions ever
     * appear.
     */
    private ArrayList<OrganizationModel.DataModel> organizations;
    private EditText nameInput;
    private BaseMultiTypeAdapter adapter;
    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_identification_add_school);
    }

    @Override
    protected void initView() {
        TextView titleText=(TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.identity_add_school);

        nameInput=(EditText) findViewById(R.id.et_input_name);

        RecyclerView recyclerView=(RecyclerView)findViewById(R.id.rv);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        // Starts with no items, and only SchoolItem is registered, so every suggestion must be
        // wrapped in that type.
        adapter=new BaseMultiTypeAdapter(new ArrayList());
        adapter.register(SchoolSearchAdapter.SchoolItem.class, new SchoolSearchAdapter(this));
        recyclerView.setAdapter(adapter);

        nameInput.addTextChangedListener(this);

        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        organizations=getIntent().getParcelableArrayListExtra("organizationList");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_save:
                Intent intent = new Intent();
                // The trimmed field text is returned, whether it came from a chosen suggestion or
                // was typed freely; an empty string is also returned as is.
                intent.putExtra("orgName",nameInput.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
    private void filterOrganizations( String input){
        if(organizations==null){
            return;
        }
        List<OrganizationEntry> list = new ArrayList<>();
        for (int i = 0,count=organizations.size(); i <count; i++) {
            OrganizationModel.DataModel organization= organizations.get(i);
            String name=organization.getOrg_name();
            String code=organization.getOrg_code();
            // The name is matched case-sensitively against the input, and the code against the
            // upper-cased input. For example, input "abc" matches a code containing "ABC".
            if( name.contains(input)||code.contains(input.toUpperCase())) {
                list.add(new OrganizationEntry(name,organization.getId(),organization.getOrg_status()));

            }


        }
        // When nothing matches, the previous suggestions stay on screen rather than being cleared.
        if(list.size()==0){
            return;
        }
        ArrayList<Object> schoolItems = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            SchoolSearchAdapter.SchoolItem schoolItem = new SchoolSearchAdapter.SchoolItem(list.get(i));
            schoolItems.add(schoolItem);
        }
        adapter.setItems(schoolItems);
        adapter.notifyDataSetChanged();

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All spaces are removed before matching, so "a b" is searched as "ab". Input that is
        // empty after removal does not filter, and the old list stays.
        String input=s.toString().replaceAll(" ","");
        if(input.length()>0){
            filterOrganizations(input);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSchoolSelected(OrganizationEntry organizationEntry) {
        // setText fires onTextChanged, so the list is filtered again on the chosen name.
        nameInput.setText(organizationEntry.getName());
    }
}
