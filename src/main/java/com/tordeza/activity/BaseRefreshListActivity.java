/*
 * Base class for paged list screens: a ListView inside a custom SwipeRefreshLayout with
 * pull-to-refresh and load-more. Subclasses supply loadData and onItemClick. This class holds
 * pageIndex and totalCount, which loadMore compares to decide whether another page exists. refresh
 * resets the page and clears the adapter before loading. If no list view has been found yet,
 * setTitle, initTitleBar, setAdapter and getListView first install activity_refresh_list through
 * loadMoreNews, and onContentChanged then wires views and listeners. Each concrete method defers
 * to a Robust patch when one claims it.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 创建List的基类Activity
 * list init
 */
public abstract class BaseRefreshListActivity extends BaseActivity {
    static public ChangeQuickRedirect patchRedirect;
    /**列表控件*/
    private ListView listView;

    /**
     * The v_empty container toggled by setEmptyVisible. It is null when the content has no such
     * view, and then that method does nothing.
     */
    protected View emptyView;

    /**对应List中显示的Item（新闻）的总数*/
    protected int totalCount;

    /**当前页码，开始为0*/
    protected int pageIndex = 0;

    /**标题栏标题*/
    private TextView titleView;

    /**Item对应View为空的时候显示的View*/
    private TextView emptyTitleView,emptyContentView;
    /**
     * Filled in by onContentChanged. showEmptyState changes nothing unless this view and both
     * empty text views were found.
     */
    private ImageView emptyImageView;

    /**
     * Kept so refresh can clear it. While it is null, refresh only stops the indicators.
     */
    private BaseAbstractAdapter adapter;

    /**
     * Null when the content has no R.id.refresh_layout. In that case onContentChanged attaches no
     * refresh or load listeners.
     */
    protected SwipeRefreshLayout refreshLayout;

    /**
     * 设置列表为空时显示的空界面内容
     * @param imageId   图片资源ID
     * @param emptyTitle    提示标题
     * @param emptyContent  提示内容
     */
    protected void showEmptyState(int imageId,String emptyTitle,String emptyContent){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{imageId,emptyTitle,emptyContent},this,patchRedirect,false,2332)){
            PatchProxy.accessDispatchVoid(new Object[]{imageId,emptyTitle,emptyContent},this,patchRedirect,false,2332);
            return;
        }
        if(emptyImageView!=null && emptyTitleView !=null&& emptyContentView !=null){
            emptyImageView.setImageResource(imageId);
            emptyTitleView.setText(emptyTitle);
            emptyContentView.setText(emptyContent);
        }

    }

    /**
     * 获得当前的列表控件
     */
    public ListView getListView(){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2333)){
            return (ListView)PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,2333);
        }
        // Ensures the default list layout is set first, so a subclass that calls this before any
        // setContentView still gets the list from activity_refresh_list.
        loadMoreNews();
        return listView;
    }

    /**
     * 设置列表适配器
     * */
    public void setAdapter(BaseAbstractAdapter adapter){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{adapter},this,patchRedirect,false,2330)){
            PatchProxy.accessDispatchVoid(new Object[]{adapter},this,patchRedirect,false,2330);
            return;
        }
        synchronized (this){
            // listView is null until a layout is installed, so the layout must be ensured before
            // the adapter is set on it.
            loadMoreNews();
            this.adapter = adapter;
            listView.setAdapter(adapter);
        }
    }

    /**
     * 设置空界面是否显示
     * */
    protected void setEmptyVisible(boolean visible){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{visible},this,patchRedirect,false,2331)){
            PatchProxy.accessDispatchVoid(new Object[]{visible},this,patchRedirect,false,2331);
            return;
        }
        if(emptyView!=null){
            if ((visible)){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onContentChanged() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2339)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2339);
            return;
        }
        // After super, each view is looked up again, because this runs both after any
        // setContentView and when loadMoreNews calls it directly.
        super.onContentChanged();
        emptyView  = findViewById(R.id.v_empty);
        emptyImageView = (ImageView)findViewById(R.id.iv_not_find);
        emptyContentView = (TextView)findViewById(R.id.tv_empty_content);
        emptyTitleView = (TextView)findViewById(R.id.tv_empty_title);
        listView = (ListView)findViewById(R.id.lv_list);

        refreshLayout =  (SwipeRefreshLayout)findViewById(R.id.refresh_layout);
        if(refreshLayout != null){
            refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            refreshLayout.setOnRefreshListener(new BaseRefreshListener(this));
            refreshLayout.setOnLoadListener(new BaseRefreshLoadListener(this));
        }
        if(listView != null){
            // Row taps go through this listener to the subclass's onItemClick.
            listView.setOnItemClickListener(new BaseRefreshListItemClickListener(this));
        }

    }

    protected void loadMore(){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2340)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2340);
            return;
        }
        int networkStatus = CommUtils.getNetworkStatus(this);
        // -1 表示无网络
        if (networkStatus == -1) {
            CommUtils.showToast(this,R.string.error_network);
            stopRefreshing();
            return;
        }else if(pageIndex * 10 < totalCount){
            loadData();
        }else{
            CommUtils.showToast(this, R.string.no_data_toast);
            // Only the load-more indicator is cleared here; the pull-down indicator is left as it
            // is.
            refreshLayout.setLoading(false);
        }
    }
    /**刷新新闻，或刷新列表*/
    protected void refresh(){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2341)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2341);
            return;
        }
        int networkStatus = CommUtils.getNetworkStatus(this);
        if (networkStatus == -1) {
            CommUtils.showToast(this,R.string.error_network);
            stopRefreshing();
        }else if(adapter != null){
            // The page is reset and the adapter emptied before loadData, so loadData starts from
            // page 0 with an empty list.
            pageIndex = 0;
            adapter.removeAll();
            loadData();
        }else{
            stopRefreshing();
        }
    }

    protected void stopRefreshing(){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2342)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2342);
            return;
        }
        // Clears both the pull-down and the load-more indicators.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    /**
     * Subclass handler for row taps. onContentChanged installs the listener on lv_list that leads
     * here.
     */
    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * Called by loadMore when another page remains, and by refresh after pageIndex is set to 0 and
     * the adapter is emptied.
     */
    protected abstract void loadData();

    private void loadMoreNews() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2335)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2335);
            return;
        }
        // A null listView means the list content is not installed yet. Setting
        // activity_refresh_list and calling onContentChanged fills in the view fields.
        if (listView == null) {
            setContentView(R.layout.activity_refresh_list);
            onContentChanged();
        }
    }

    /**
     * 设置标题
     * @param title 标题
     */
    protected void setTitle(String title){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{title},this,patchRedirect,false,2337)){
            PatchProxy.accessDispatchVoid(new Object[]{title},this,patchRedirect,false,2337);
            return;
        }
        // The title view is looked up lazily, on the first setTitle.
        if(titleView == null){
            initTitleBar();
        }
        titleView.setText(title);
    }

    protected void initTitleBar(){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2338)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2338);
            return;
        }
        // The list layout is ensured first, since subclasses set the title before the adapter.
        loadMoreNews();
        titleView  = (TextView)findViewById(R.id.tv_title);
        // Stops at once with an exception when the content has no tv_title, rather than failing
        // later with a null view.
        if(titleView == null) throw new RuntimeException("Your content must have img_case_free_banner_small TextView whose id attribute is 'R.id.tv_title'");
        ImageButton backBtn  = (ImageButton)findViewById(R.id.ib_back);
        // The back button is optional; when it is present it gets the shared back listener.
        if(backBtn!=null){
            backBtn.setOnClickListener(new BaseRefreshListClickListener(this));
        }
    }

}
