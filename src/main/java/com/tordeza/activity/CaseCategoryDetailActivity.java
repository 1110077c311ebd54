/*
 * Shows one category as two pager tabs: an introduction tab backed by KnowledgeFragment at index 0
 * and a disease list at index 1. The screen opens on the disease list. On the introduction tab, a
 * back-to-top button and a catalog button appear. The catalog button opens a right-hand drawer
 * holding a KnowledgeCatalogFragment. The knowledge fragment reports its catalog through
 * onCatalogReady, which fills the drawer. A selection in the drawer closes it and scrolls the
 * knowledge fragment to that entry, while its scroll start and end callbacks hide and restore the
 * back-to-top button. A RESULT_OK result from a launched screen restarts this screen with the
 * returned category.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.DiseaseListFragment;
import com.tordeza.activity.fragment.KnowledgeCatalogFragment;
import com.tordeza.activity.fragment.KnowledgeFragment;
import com.tordeza.adapter.TitledFragmentPagerAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.model.entry.CatalogModel;
import com.tordeza.view.NavigationPopMenu;
import com.tordeza.view.StickyNavLayout;

import java.util.ArrayList;

public class CaseCategoryDetailActivity extends BaseActivity implements View.OnClickListener,
        KnowledgeCatalogFragment.OnCatalogSelectListener, KnowledgeFragment.CatalogCallback{

    private String categoryId;
    private String categoryName;

    DrawerLayout drawerLayout;
    ImageButton backToTopButton;
    ImageButton catalogButton;

    /**
     * Read only by onScrollEnd, where any value other than 1 lets the back-to-top button reappear.
     * It starts at 0.
     */
    int tabState;

    private ViewPager viewPager;
    /**
     * Filled lazily by ensureKnowledgeFragment from whatever instance the pager adapter returns
     * for position 0, not from the object created in initView.
     */
    KnowledgeFragment knowledgeFragment;
    private TitledFragmentPagerAdapter pagerAdapter;
    private KnowledgeCatalogFragment catalogFragment;

    private NavigationPopMenu catalogPopup;
    private StickyNavLayout stickyNavLayout;

    public static void start(Context context, String id, String name) {
        Intent intent = new Intent(context, CaseCategoryDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setStatusBarColor();
        setContentView(R.layout.activity_case_category_detail);
        // Both extras are set by start(), which is also used for the relaunch in onActivityResult.
        // categoryId goes to both tab fragments and categoryName becomes the title.
        categoryId = getIntent().getStringExtra("id");
        categoryName = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.et_search).setOnClickListener(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        TextView title = (TextView) findViewById(R.id.tv_title);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        backToTopButton = (ImageButton) findViewById(R.id.ib_back_to_top);
        catalogButton = (ImageButton) findViewById(R.id.ib_catalog);
        stickyNavLayout = (StickyNavLayout) findViewById(R.id.sticknavlayout);
        backToTopButton.setOnClickListener(this);
        catalogButton.setOnClickListener(this);

        EditText searchEdit = (EditText) findViewById(R.id.et_search);
        ImageUtils.setBackground(searchEdit, this, R.drawable.bg_radius_translucence, R.color.bg_search_gray);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_search_small);
        drawable = ImageUtils.changeColor(drawable, ContextCompat.getColor(this, R.color.gray4));
        searchEdit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        title.setText(categoryName);

        tabLayout.setTabTextColors(
                ContextCompat.getColor(getApplicationContext(), R.color.gray4),
                ContextCompat.getColor(getApplicationContext(), R.color.blue));
        tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(getApplicationContext(), R.color.blue));

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The introduction fragment must stay at index 0, because ensureKnowledgeFragment and the
        // page listener both assume that position. Titles are added in the same order as the
        // fragments.
        fragments.add(KnowledgeFragment.newInstance(1, categoryId, false, 1, -1, 0));
        fragments.add(DiseaseListFragment.newInstance(categoryId));

        ArrayList<String> titles = new ArrayList<>();
        titles.add("简介");
        titles.add("疾病");

        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the disease tab at index 1.
        viewPager.setCurrentItem(1, true);

        // Locked closed so the drawer cannot be swiped open by the user. It is opened
        // programmatically by onCatalogClicked and closed by onCatalogSelected or Back.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Shows the back-to-top and catalog buttons only while the introduction tab (page 0) is
        // selected, and hides them for the disease tab.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    backToTopButton.setVisibility(View.VISIBLE);
                    catalogButton.setVisibility(View.VISIBLE);
                } else {
                    backToTopButton.setVisibility(View.GONE);
                    catalogButton.setVisibility(View.GONE);
                }
            }
        });

        // The catalog fragment is looked up from the layout by id, so it may be null.
        // onCatalogReady checks for that before passing the catalog on.
        catalogFragment = (KnowledgeCatalogFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Override
    protected void initData() {
        // The popup is created here, after the views, so onBackPressed and onDestroy check it for
        // null in case they run earlier.
        initCatalogPopup();
    }

    private void initCatalogPopup() {
        //initialize the pop up
        catalogPopup = new NavigationPopMenu(this);
        catalogPopup.setNavigateListener(new NavigationPopMenu.OnNavigateListener() {
            @Override
            public void onNavigated() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The right drawer is closed when isDrawerOpen(Gravity.RIGHT) is true. Otherwise an open catalog
        // popup is dismissed. Default back handling runs only when neither applies.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (catalogPopup != null && catalogPopup.isShowing()) {
            catalogPopup.dismiss();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both listeners before dismissing, so the popup no longer calls into this finished
        // activity.
        if (catalogPopup != null) {
            catalogPopup.removeMenuListener();
            catalogPopup.clearNavigateListener();
            catalogPopup.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.et_search:
                ActivityUtils.openActivity(this, SearchActivity.class, null, 0, 0);
                break;
            case R.id.ib_catalog:
                onCatalogClicked();
                break;
            case R.id.ib_back_to_top:
                scrollToTop();
                break;
            default:break;
        }
    }

    /**
     * Resolves page 0 once and caches it. Later calls from scrollToTop and onCatalogSelected reuse
     * the same instance.
     */
    final void ensureKnowledgeFragment() {
        if (knowledgeFragment == null)
            knowledgeFragment = (KnowledgeFragment) pagerAdapter.instantiateItem(viewPager, 0);
    }

    private void scrollToTop() {
        ensureKnowledgeFragment();
        if (knowledgeFragment != null) {
            knowledgeFragment.scrollToTop();
        }
    }

    @Override
    public void onCatalogClicked() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    private void closeCatalog() {
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onScrollStart() {
        backToTopButton.setVisibility(View.GONE);
    }

    @Override
    public void onScrollEnd() {
        // The button comes back only when scrolling stops on the introduction tab. This keeps it
        // hidden on the disease tab even though the knowledge fragment still reports scrolls.
        if (viewPager.getCurrentItem() == 0 && tabState != 1) {
            backToTopButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCatalogSelected(int position) {
        closeCatalog();
        ensureKnowledgeFragment();
        // Scrolls the sticky layout down by the top view height before the inner scroll, so the
        // tab strip sits at the top and the catalog entry is not hidden under the header.
        stickyNavLayout.scrollTo(0, stickyNavLayout.getTopViewHeight());
        knowledgeFragment.scrollToCatalog(position);
    }

    @Override
    public void onCatalogReady(ArrayList<CatalogModel> catalogs) {
        if (catalogFragment != null)
            catalogFragment.setCatalogList(catalogs);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result with id and name replaces this screen with a fresh one for that
        // category. This is the same shape of result that CaseCategoryActivity returns when it was
        // not launched through its start().
        if (resultCode == RESULT_OK && data != null) {
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            start(this, id, name);
            finish();
        }
    }
}
