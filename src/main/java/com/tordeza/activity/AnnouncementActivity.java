/*
 * Displays a web page whose address arrives in the "address" intent extra. The page loads in a
 * WebView created in code and added to the layout with margins. start() builds that intent;
 * initView creates and places the WebView, and initData sets its client, JavaScript and user agent
 * and loads the address. handleUrl either closes the screen or loads a new URL in the same view.
 * onDestroy detaches the WebView from its parent and destroys it.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * announcement page activity
 */
public class AnnouncementActivity extends BaseActivity {
    static public ChangeQuickRedirect patchRedirect;
    private WebView webView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity, such as the
     * application context.
     */
    public static void start(Context context,String address){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{context,address},null,patchRedirect,true,2321)){
            PatchProxy.accessDispatchVoid(new Object[]{context,address},null,patchRedirect,true,2321);
            return;
        }
        Intent intent = new Intent(context,AnnouncementActivity.class);
        intent.putExtra("address",address);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2322)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2322);
            return;
        }
        setContentView(R.layout.activity_announcement);
    }

    @Override
    protected void initView() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2323)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2323);
            return;
        }
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.rl_layout);
        // The WebView is built with the application context, so it holds no reference to this
        // activity.
        webView  = new WebView(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins of 5dp on the sides and 40dp at top and bottom, converted to pixels by dip2px.
        params.setMargins(CommUtils.dip2px(getApplicationContext(),5.0F),
                CommUtils.dip2px(getApplicationContext(),40.0F),
                CommUtils.dip2px(getApplicationContext(),5.0F),
                CommUtils.dip2px(getApplicationContext(),40.0F)
                );
        layout.addView(webView,params);

    }

    @Override
    protected void initData() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2324)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2324);
            return;
        }
        webView.setWebViewClient(new AnnouncementWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = webView.getSettings().getUserAgentString();
        // " Android" is appended to the default user agent. For example, "...Mobile Safari/537.36"
        // becomes "...Mobile Safari/537.36 Android".
        webView.getSettings().setUserAgentString(userAgent + " Android");
        String address = getIntent().getStringExtra("address");
        webView.loadUrl(address);
        LogUtils.e("ua","ua-------------->" + webView.getSettings().getUserAgentString());
    }

    final void handleUrl(String url){
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{url},this,patchRedirect,false,2325)){
            PatchProxy.accessDispatchVoid(new Object[]{url},this,patchRedirect,false,2325);
            return;
        }
        // A null or empty URL closes the screen. So does any URL containing "close" anywhere, for
        // example a query ending in "action=close". Any other URL loads in the same WebView.
        if (TextUtils.isEmpty(url)){
            finish();
        }else if(url.contains("close")){
            finish();
        }else{
            webView.loadUrl(url);
        }

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initView never ran. The view is removed from its
        // parent before destroy().
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }
}
