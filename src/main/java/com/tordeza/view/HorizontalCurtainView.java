/*
 * Hosts four pull ropes and four content panels inside a sliding curtain, moving this layout's
 * scroll offset between -maxScrollDistance (closed) and 0 (open). Each rope feeds onTouch: a press
 * highlights the rope and picks its panel, and a tap or a horizontal drag ends in toggleCurtain or
 * startScroll. Those calls drive the Scroller, which computeScroll steps frame by frame. isOpen,
 * isScrolling and selectedRopeId are the shared state: isScrolling blocks touches while an
 * animation runs, and selectedRopeId decides whether a tap on an open curtain closes it or only
 * switches tabs. Open, close and restore events go to the ChatCallback, and the public setters
 * hand server data to the matching panel.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.tordeza.R;
import com.tordeza.adapter.CheckupItem;
import com.tordeza.adapter.InquiryEvent;
import com.tordeza.net.response.AdviceMenuModel;
import com.tordeza.net.response.AdviceSelectedModel;
import com.tordeza.net.response.BaseModel;
import com.tordeza.net.response.CheckupListModel;
import com.tordeza.net.response.DiagnoseListModel;
import com.tordeza.net.response.DiagnoseMenuModel;
import com.tordeza.net.response.InquiryAnswerModel;
import com.tordeza.net.response.InquiryQuestionModel;
import com.tordeza.pojo.DataModel;
import com.tordeza.pojo.ExaminationResultModel;
import com.tordeza.pojo.InfoFlowModel;
import com.tordeza.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalCurtainView extends RelativeLayout implements View.OnTouchListener, CurtainActionListener {

    private static String TAG = "HorizontalCurtainView";
    private Context context;

    private CurtainInquiryView inquiryView;
    private CurtainExaminationView examinationView;
    private CurtainAdviceView adviceView;
    private CurtainDiagnoseView diagnoseView;
    /**
     * Panels in rope order: index 0 inquiry, 1 examination, 2 advice, 3 diagnose. showTabContent
     * and ropeViews use the same indices.
     */
    private List<View> contentViews;

    private Scroller scroller;
    private View curtainBackground;
    private ImageView[] ropeViews;
    LinearLayout pageLayout;
    /**
     * Id of the rope last toggled, dragged or tapped to switch. It is 0 until then, and
     * openSelectedTab treats that as the first rope.
     */
    private int selectedRopeId;
    private CurtainTabListener tabListener;
    ChatCallback callback;

    private int lastX = Integer.MIN_VALUE;

    //用于滑动计算
    private int screenWidth = 0;
    int screenHeight = 0;
    private int downX = 0;
    private int moveX = 0;
    private int moveDeltaX = 0;
    private int upX = 0;
    /**
     * Stays 0 until assigned; with 0, a toggle animates by zero pixels.
     */
    int maxScrollDistance = 0; //滚动的总距离

    //用开关 判断窗帘当前状态
    private boolean isOpen = false;
    //是否在滚动
    private boolean isScrolling = false;

    /**
     * Scroller durations in milliseconds.
     */
    private int openDuration = 1000;
    private int closeDuration = 1000;

    public HorizontalCurtainView(Context context) {
        super(context);
        initView(context);
    }

    public HorizontalCurtainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HorizontalCurtainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;

        scroller = new Scroller(context);
        screenWidth = CommonUtils.getScreenWidth(context);
        screenHeight = CommonUtils.getScreenHeight(context);
        // Inflated without a parent and then added as this layout's child, so the whole tree,
        // ropes included, moves when this view's scroll offset changes.
        View view = LayoutInflater.from(context).inflate(R.layout.horizontal_curtain,null);
        curtainBackground = view.findViewById(R.id.curtain_bg);
        curtainBackground.setBackgroundColor(Color.TRANSPARENT);
        pageLayout = (LinearLayout) view.findViewById(R.id.page_ll);
        ImageView ropeView1 = (ImageView) view.findViewById(R.id.curtain_rope_one);
        ImageView ropeView2 = (ImageView) view.findViewById(R.id.curtain_rope_two);
        ImageView ropeView3 = (ImageView) view.findViewById(R.id.curtain_rope_three);
        ImageView ropeView4 = (ImageView) view.findViewById(R.id.curtain_rope_four);

        addView(view);

        // Deferred through pageLayout's post, so it runs on the UI thread after the inflated tree
        // has been attached.
        pageLayout.post(new LayoutReadyRunnable(this));

        // All four ropes share this onTouch handler, which tells them apart by view id.
        ropeView1.setOnTouchListener(this);
        ropeView2.setOnTouchListener(this);
        ropeView3.setOnTouchListener(this);
        ropeView4.setOnTouchListener(this);
        ropeViews = new ImageView[4];
        ropeViews[0] = ropeView1;
        ropeViews[1] = ropeView2;
        ropeViews[2] = ropeView3;
        ropeViews[3] = ropeView4;

        getViewTreeObserver()
                .addOnScrollChangedListener(new ScrollChangeListener(this));

        contentViews = new ArrayList<>();
        inquiryView = (CurtainInquiryView) view.findViewById(R.id.content_inquiry);
        examinationView = (CurtainExaminationView) view.findViewById(R.id.content_examination);
        adviceView = (CurtainAdviceView) view.findViewById(R.id.content_advice);
        diagnoseView = (CurtainDiagnoseView) view.findViewById(R.id.content_diagnose);

        inquiryView.setActionCallback(this);
        examinationView.setActionCallback(this);
        adviceView.setActionCallback(this);
        diagnoseView.setActionCallback(this);

        contentViews.add(inquiryView);
        contentViews.add(examinationView);
        contentViews.add(adviceView);
        contentViews.add(diagnoseView);

    }

    /**
     * Only the first rope's image changes.
     */
    public void setHandleImg(int resId) {
        ropeViews[0].setImageResource(resId);
    }

    /**
     * Only the first rope is adjusted, and the value is used as a raw margin. The bottom margin
     * adds the rope's current height, which is 0 before layout.
     */
    public void setHandleTopMargin(int topDp) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ropeViews[0].getLayoutParams();
        lp.setMargins(0,topDp,0,topDp + ropeViews[0].getHeight());
    }

    public void setContentBackgroundColor(int color) {
        pageLayout.setBackgroundColor(color);
    }

    /**
     * The new Scroller starts finished, so an animation in progress stops at its current offset.
     * The interpolator applies from the next startScroll.
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller = new Scroller(context,interpolator);
    }

    public void setTabListener(CurtainTabListener listener) {
        tabListener = listener;
    }
    /**
     * Rope ids map to indices 0..3 for showTabContent. With no tabListener set, neither the
     * listener call nor the panel switch runs.
     */
    private void dispatchTabClick(View selectedView) {
        if (tabListener != null) {
            switch (selectedView.getId()) {
                case R.id.curtain_rope_one:
                    tabListener.onInquiryTab();
                    showTabContent(0);
                    break;
                case R.id.curtain_rope_two:
                    tabListener.onExaminationTab();
                    showTabContent(1);
                    break;
                case R.id.curtain_rope_three:
                    tabListener.onAdviceTab();
                    showTabContent(2);
                    break;
                case R.id.curtain_rope_four:
                    tabListener.onDiagnoseTab();
                    showTabContent(3);
                    break;
            }
        }
    }

    /**
     * The second argument goes to Scroller as a distance added to startX, not a target:
     * startScroll(-600, 600, d) runs from -600 to 0. isScrolling is set at once, so onTouch
     * ignores input until computeScroll sees the Scroller finish.
     */
    public void startScroll(int startX, int toX, int duration) {
        isScrolling = true;
        scroller.startScroll(startX,0,toX,0,duration);
        invalidate();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Runs during each draw. While the Scroller still has frames, it applies the current offset
     * and posts another invalidate, which keeps the animation stepping. Once computeScrollOffset
     * returns false, touches are accepted again.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(),scroller.getCurrY());
            postInvalidate();
            isScrolling = true;
        } else {
            isScrolling = false;
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches during an animation are not consumed here and are left to the rope's own
        // handling.
        if (isScrolling) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                // On a closed curtain the rope is highlighted and its panel shown at press time,
                // so the panel is ready before the curtain opens.
                if (!isOpen) {
                    setRopeBackground(v);
                    dispatchTabClick(v);
                }
                // 只有按下事件被消费
                return true;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getRawX();
                moveDeltaX = moveX - downX;

                if (moveDeltaX > 0) {
                    // A rightward drag on an open curtain makes the offset follow the finger from
                    // 0 toward negative: a 200 px drag gives scrollTo(-200). The limit also allows
                    // for pageLayout's left position.
                    if (isOpen && moveDeltaX <= (maxScrollDistance + pageLayout.getLeft())) {
                        scrollTo(-moveDeltaX,0);
                    }
                }
                else {
                    // A leftward drag on a closed curtain is measured from the closed position:
                    // with maxScrollDistance 600, a 200 px drag gives scrollTo(200 - 600) = -400.
                    if (!isOpen && -moveDeltaX <= maxScrollDistance) {
                        scrollTo(-moveDeltaX - maxScrollDistance,0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = (int)event.getRawX();

                // Under 10 px between press and release counts as a tap, whatever the finger did
                // during ACTION_MOVE.
                if (Math.abs(upX - downX) < 10) { //单击
                    if (isOpen) { //已拉开时点其他tab则切换高亮，点当前tab则关闭
                        if (selectedRopeId == v.getId()) {
                            toggleCurtain(v);
                        }
                        else {
                            setRopeBackground(v);
                            dispatchTabClick(v);
                            selectedRopeId = v.getId();
                        }
                    }
                    else {
                        // A tap on a closed curtain opens it; the panel was already chosen on
                        // ACTION_DOWN.
                        toggleCurtain(v);
                    }

                    break;
                }
                else {
                    // Any drag release makes this rope the selected one, even when the curtain
                    // ends where it started.
                    selectedRopeId = v.getId();
                }
                // moveDeltaX here is the last value from ACTION_MOVE, and it is compared with half
                // the distance to decide which end the animation goes to.
                if (downX < upX) {   //向右滑动
                    if (isOpen) {
                        if (moveDeltaX > maxScrollDistance/2) {
                            // From the dragged offset to -maxScrollDistance: with max 600 and
                            // scrollX -400, dx is -200.
                            startScroll(getScrollX(),-maxScrollDistance - getScrollX(),openDuration);
                            isOpen = false;
                            callback.onCurtainClosed();
                        } else {
                            // Snaps back to offset 0, so the curtain stays open.
                            startScroll(getScrollX(), -getScrollX(), openDuration);
                            callback.onCurtainRestored();
                            isOpen = true;
                        }
                    }
                }
                else if (!isOpen) {  //向左滑动
                    // A left swipe on an open curtain does nothing. Past half the distance the curtain
                    // ends at 0 (open); otherwise it ends at -max (closed).
                    if (Math.abs(moveDeltaX) > maxScrollDistance/2) {
                        startScroll(getScrollX(), -getScrollX(), closeDuration);
                        callback.onCurtainOpened();
                        isOpen = true;
                    }
                    else {
                        startScroll(getScrollX(), -maxScrollDistance - getScrollX(), closeDuration);
                        callback.onCurtainRestored();
                        isOpen = false;
                    }
                }
                break;
        }

        // Move and release events are reported as not consumed.
        return false;
    }

    /**
     * Animates the full distance from a fixed end position whatever the current offset is, then
     * flips isOpen and records the rope. callback must be set before this runs, since it is called
     * directly.
     */
    public void toggleCurtain(View ropeView) {
        if (!isOpen) {
            startScroll(-maxScrollDistance,maxScrollDistance,openDuration);
            callback.onCurtainOpened();
        }
        else {
            startScroll(0,-maxScrollDistance,closeDuration);
            callback.onCurtainClosed();
        }
        isOpen = !isOpen;
        selectedRopeId = ropeView.getId();
    }

    public boolean isOpen() {
        return isOpen;
    }
    /**
     * Toggles with the rope matching selectedRopeId and falls back to the first rope when none
     * matches. On an open curtain this closes it.
     */
    public void openSelectedTab() {
        if (selectedRopeId == ropeViews[1].getId()) {
            toggleCurtain(ropeViews[1]);
        }
        else if (selectedRopeId == ropeViews[2].getId()) {
            toggleCurtain(ropeViews[2]);
        }
        else if (selectedRopeId == ropeViews[3].getId()) {
            toggleCurtain(ropeViews[3]);
        }
        else {
            toggleCurtain(ropeViews[0]);
        }
    }

    private void setRopeBackground(View selectedView) {
        switch (selectedView.getId()) {
            case R.id.curtain_rope_one:
                pageLayout.setBackgroundResource(R.color.blue);
                break;
            case R.id.curtain_rope_two:
                pageLayout.setBackgroundResource(R.color.green);
                break;
            case R.id.curtain_rope_three:
                pageLayout.setBackgroundResource(R.color.yellow);
                break;
            case R.id.curtain_rope_four:
                pageLayout.setBackgroundResource(R.color.red);
                break;
        }
    }

    @Override
    public void selectTab(int tabIndex) {
        showTabContent(tabIndex);
        setRopeBackground(ropeViews[tabIndex]);
    }

    @Override
    public void openTab(int tabIndex) {
        // Only indices below ropeViews.length pass. The curtain toggles, but the panel and
        // highlight stay as they are.
        if (tabIndex < ropeViews.length && ropeViews[tabIndex] != null) {
            toggleCurtain(ropeViews[tabIndex]);
        }
    }

    /**
     * Unlike openTab, this also switches panel and highlight before toggling, so on an open
     * curtain it shows the new panel and then closes.
     */
    public void switchTab(int tabIndex) {
        if (tabIndex < ropeViews.length && ropeViews[tabIndex] != null) {
            showTabContent(tabIndex);
            setRopeBackground(ropeViews[tabIndex]);
            toggleCurtain(ropeViews[tabIndex]);
        }
    }

    /**
     * An index outside 0..3 hides every panel.
     */
    private void showTabContent(int tabIndex) {
        for (int i = 0; i < contentViews.size(); i++) {
            if (tabIndex == i) {
                contentViews.get(i).setVisibility(View.VISIBLE);
            }
            else {
                contentViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hands the same callback to each panel and registers this view as their action callback
     * again.
     */
    public void setCallback(ChatCallback callback) {
        this.callback = callback;
        inquiryView.setCallback(callback);
        examinationView.setCallback(callback);
        adviceView.setCallback(callback);
        diagnoseView.setCallback(callback);

        inquiryView.setActionCallback(this);
        examinationView.setActionCallback(this);
        adviceView.setActionCallback(this);
        diagnoseView.setActionCallback(this);
    }

    /**
     * Releases each panel. callback stays null until setCallback runs again.
     */
    public void clearCallbacks() {
        this.callback = null;
        inquiryView.release();
        examinationView.release();
        adviceView.release();
        diagnoseView.release();
    }

    //数据或事件分发
    public void setInquiryData(InquiryQuestionModel model) {
        inquiryView.setData(model);
    }
    public void setAdviceData(AdviceMenuModel model) {
        adviceView.setData(model);
    }
    public void setAdviceSelection(AdviceSelectedModel advice) {
        adviceView.setSelectedAdvice(advice);
    }
    public void setDiagnoseData(DiagnoseMenuModel menuModel) {
        diagnoseView.setData(menuModel);
    }

    public void setInquiryAnswer(InquiryAnswerModel inquiryAnswerModel) {
        inquiryView.onAnswerReceived(inquiryAnswerModel);
    }
    public void setExaminationResult(ExaminationResultModel model) {
        examinationView.onResultReceived(model);
    }
    public void setExaminationData(CheckupListModel model) {
        examinationView.setData(model);
    }
    public void setDiagnoseResult(BaseModel baseModel) {
        diagnoseView.onSubmitResult(baseModel);
    }

    public void setDiagnoseDetail(BaseModel baseModel) {
        diagnoseView.onToggleResult(baseModel);
    }

    public void setDiagnoseList(DiagnoseListModel model) {
        diagnoseView.onListLoaded(model);
    }

    public void setAvatarAddress(String avatar) {
        inquiryView.setAvatarAddress(avatar);
    }

    /**
     * Refreshes the inquiry and examination timelines and moves the advice panel on to its next
     * tab; the diagnose panel is left as is.
     */
    public void reloadContent() {
        inquiryView.refreshTimeline();
        examinationView.refreshTimeline();
        adviceView.switchToNextTab();
    }

    public void setInquiryItem(InquiryEvent inquiryEvent) {
        inquiryView.onInquiryEvent(inquiryEvent);
    }

    public void setExaminationItem(CheckupItem checkupItem) {
        examinationView.onInfoFlowEvent(checkupItem);

    }

    /**
     * infoFlowType is passed to the advice panel unchanged.
     */
    public void setInfoFlow(InfoFlowModel model,int infoFlowType) {
        adviceView.addInfoFlow(model,infoFlowType);
    }

    public void setAdviceList(List<DataModel> datas) {
        adviceView.updateItemStatus(datas);
    }
}
