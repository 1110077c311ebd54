/*
 * Runs the accessory check step of a patient's care flow: a screen listing check items under a
 * laboratory tab and an imaging tab, where the user picks items and executes them. initData builds
 * the list adapter and calls reloadMenu, and the presenter then reports back through showItems,
 * updateRange and setTabVisibility. Chosen items collect in selectedItems. execute sends their
 * ids, ordered by parent id, through a PatientFlowLoader, and the reply comes back in
 * showFlowItems, which opens the result screen, or in showNetworkError. The selected and maximum
 * counts are passed to ClinicMainActivity whenever this activity finishes.
 */
package com.tordeza.clinic.activity;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.AccessoryCheckAdapter;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.tordeza.clinic.loader.PatientFlowPresenter;
import com.tordeza.clinic.loader2.MenuLoader;
import com.tordeza.clinic.loader2.PatientFlowLoader;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.DisposeCountEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.view2.FlowListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 辅检
 */
public class ClinicAccessoryCheckActivity extends ClinicBaseDisposeActivity implements View.OnClickListener, FlowListCallback {
    RecyclerView recyclerView;
    ImageView laboratoryRoomView;
    ImageView imageRoomView;
    TextView chosenCountView;
    private TextView operationView;
    AccessoryCheckAdapter checkItemBinder;
    private BaseMultiTypeAdapter adapter;
    ArrayList<me.drakeet.multitype.Item> items;
    /**
     * Maps each chosen dispose id to its parent id; execute reads it to build the request and
     * showFlowItems clears it after a reply.
     */
    HashMap<String, Integer> selectedItems = new HashMap<>();
    private PatientFlowPresenter presenter;
    /**
     * Both flags start true, so tab clicks only show an empty-tab message until setTabVisibility
     * reports that a tab has content.
     */
    private boolean laboratoryEmpty = true;
    private boolean imageRoomEmpty = true;
    private RecyclerView.OnScrollListener scrollListener = new ClinicAccessoryScrollListener(this);

    /**
     * Puts the patient entry under the "entry" extra, which initData reads back, and starts this
     * screen for a result with the caller's request code.
     */
    public static void start(Activity activity, PatientInfoEntry entry, int requestCode) {
        Intent intent = new Intent(activity, ClinicAccessoryCheckActivity.class);
        intent.putExtra("entry", entry);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.clinic_dispose_in, R.anim.clinic_dispose_out);
    }

    @Override
    protected void initActivity() {
        // Registers the activity on the shared stack so that commitPaper's finishAll reaches it;
        // onDestroy takes it off again.
        ActivityStack.getInstance().push(this);
        super.initActivity();
        setContentView(R.layout.activity_clinic_accessory_check);
    }

    @Override
    protected int getActivityType() {
        return 3;
    }

    @Override
    protected void setStage(int id) {

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.rv_recycler);
        titleIcon.setImageResource(R.mipmap.ic_clinic_accessory_check_middle);
        laboratoryRoomView = findViewById(R.id.iv_laboratory_room);
        imageRoomView = findViewById(R.id.iv_img_room);
        operationView = findViewById(R.id.tv_operation_type);
        operationView.setText(R.string.star_execute);
        chosenCountView = findViewById(R.id.tv_had_choose_counts);

        // Each tab image takes half the window width less 30dp, and its height keeps a 171:333
        // ratio; for example, with a 1080px window and 90px for 30dp, width is 495 and height is
        // 495*171/333 = 254 after integer division.
        int width = (CommUtils.getWindowWidth(getApplicationContext()) - CommUtils.dip2px(getApplicationContext(), 30)) / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width * 171 / 333);
        laboratoryRoomView.setLayoutParams(layoutParams);
        imageRoomView.setLayoutParams(new LinearLayout.LayoutParams(width, width * 171 / 333));

        // The 5dp inner padding on each image leaves a gap between the two tabs.
        laboratoryRoomView.setPadding(0, 0, CommUtils.dip2px(getApplicationContext(), 5), 0);
        imageRoomView.setPadding(CommUtils.dip2px(getApplicationContext(), 5), 0, 0, 0);

        // The laboratory tab starts out drawn as selected; setTabVisibility switches this when the
        // laboratory list is empty.
        laboratoryRoomView.setImageResource(R.mipmap.bg_access_check_laboratory_select);
        imageRoomView.setImageResource(R.mipmap.bg_access_check_img_check_room_no_select);
        laboratoryRoomView.setOnClickListener(this);
        imageRoomView.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The entry extra must be present, and its dispose name array needs at least five elements
        // because indices 2, 3 and 4 are read here and in execute.
        entry = getIntent().getParcelableExtra("entry");
        String[] disposeNameArray = entry.getDisposeName();
        setStage(entry.getCurrentStatusId());
        titleText.setText(disposeNameArray[2]);
        changeDiagnoseButton.setText(disposeNameArray[4]);

        // The presenter and adapter must exist before reloadMenu runs, since the menu load calls
        // back into showItems and updateRange.
        presenter = new PatientFlowPresenter(this, getSupportLoaderManager());
        adapter = new BaseMultiTypeAdapter(new ArrayList<me.drakeet.multitype.Item>());
        checkItemBinder = new AccessoryCheckAdapter(new AccessoryCheckCallback(this), this);
        // Registers two row types, check items and section titles, so the adapter can render a
        // mixed list.
        adapter.register(AccessoryCheckAdapter.AccessoryCheckItem.class, checkItemBinder);
        adapter.register(DisposeTitleAdapter.DisposeTitleItem.class, new DisposeTitleAdapter());
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        reloadMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from request 1 always finishes this screen, and checkIndex is set to 4 only
        // when the returned "jump" extra equals 4; a result from request 50 sets checkIndex to 4
        // and finishes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int rs = data.getIntExtra("jump", 0);
                if (rs == 4) {
                    checkIndex = 4;
                }
            }
            finish();
        } else if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            checkIndex = 4;
            finish();
        }
    }

    @Override
    public void finish() {
        // Any call to finish reports the current counts and checkIndex first, so closing through a
        // result or through back navigation both pass the same data.
        ClinicMainActivity.setJumpResult(this, new DisposeCountEntry(selectCount, maxCount), checkIndex);
        super.finish();
    }

    private void execute() {
        String[] disposeNameArray = entry.getDisposeName();
        // The limit warning is checked before the empty-selection warning, so when the maximum is
        // already reached and nothing is pending the user sees the limit message.
        if (pageIndex == 0 && maxCount == selectCount) {
            showTitleTip(getString(R.string.warning_dispose_count_beyond_max, disposeNameArray[2], disposeNameArray[4], disposeNameArray[3]));
        } else if (selectedItems.size() == 0) {
            showTitleTip(getString(R.string.warning_dispose_execute_empty, disposeNameArray[2]));
        } else {
            showProgress();
            ArrayList<KeyCount> temp = new ArrayList<>();
            Set<Map.Entry<String, Integer>> entrySet = selectedItems.entrySet();
            for (Map.Entry<String, Integer> kv : entrySet) {
                String disposeId = kv.getKey();
                Integer parentId = kv.getValue();
                // Items whose parent id is null are left out of the request.
                if (parentId != null) {
                    temp.add(new KeyCount(disposeId, parentId));
                }
            }
            // Keys are sent in ascending order of their parent id. The sort is stable, so
            // keys with equal parent ids keep the HashMap's iteration order, which is not defined.
            Collections.sort(temp, new EntryCountComparator());
            ArrayList<String> keys = new ArrayList<>();
            for (KeyCount keyCount : temp) {
                keys.add(keyCount.key);
            }
            // The fixed type 3 matches getActivityType; the sorted keys are sent as a string array
            // for the current patient and status.
            presenter.loadFlow(new PatientFlowLoader(this, entry.getPatientId(), entry.getCurrentStatusId(), 3, keys.toArray(new String[0])));
        }
    }

    @Override
    public void showItems(ArrayList<me.drakeet.multitype.Item> items) {
        // The list passed in becomes the adapter's data, and the scroll listener is attached only
        // once items exist.
        this.items = items;
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void updateRange(int maxCount, int selectCount) {
        this.selectCount = selectCount;
        this.maxCount = maxCount;
        // pageSize is the remaining capacity; for example, max 5 and selected 2 gives pageSize 3
        // and leaves items enabled, while max 5 and selected 5 disables them.
        pageSize = maxCount - selectCount;
        checkItemBinder.setEnabled(this.maxCount != selectCount);
        titleCountText.setText(buildCountTitle(entry.getDisposeName()[2]));
        if (maxCount == selectCount) {
            checkItemBinder.setEnabled(false);
        }
    }

    @Override
    public void setTabVisibility(boolean laboratoryEmpty, boolean imageRoomEmpty) {
        this.laboratoryEmpty = laboratoryEmpty;
        this.imageRoomEmpty = imageRoomEmpty;
        // Only the laboratory flag changes the images; when it is true the imaging tab is drawn as
        // selected, otherwise the images from initView stay.
        if (this.laboratoryEmpty) {
            laboratoryRoomView.setImageResource(R.mipmap.bg_access_check_laboratory_no_select);
            imageRoomView.setImageResource(R.mipmap.bg_access_check_img_check_room_select);
        }
    }

    @Override
    public void showFlowItems(List<PatientFlowInfoItemModel> list) {
        hideProgress();
        // A null list only hides the progress indicator and leaves the selection and counts
        // unchanged.
        if (list != null) {
            // Pending picks become committed; for example, selectCount 2 with pageIndex 1 gives 3,
            // and pageIndex resets to 0.
            selectCount += pageIndex;
            pageIndex = 0;
            chosenCountView.setText("");
            chosenCountView.setVisibility(View.INVISIBLE);
            selectedItems.clear();
            adapter.notifyDataSetChanged();
            ClinicAccessoryCheckResultActivity.launch(this, entry, maxCount, selectCount, list, 1, showPopTip);
            // The pop tip flag goes to the result screen only on the first successful execute,
            // since it is cleared straight after.
            showPopTip = false;
        }
    }

    @Override
    public void showNetworkError() {
        hideProgress();
        CommUtils.showToast(getApplication(), R.string.clinic_error_network);
    }

    @Override
    public void selectPosition(int position) {
        ((BaseWrapContentLinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void reloadMenu() {
        MenuLoader menuLoader = new MenuLoader(this, entry.getPatientId(), entry.getCurrentStatusId());
        presenter.loadPatientInfo(menuLoader);

    }

    @Override
    public void onClick(View v) {
        // The superclass handles its own click targets first; this method then handles execute and
        // the two tabs.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.rl_execute) {
            execute();
        } else if (id == R.id.iv_laboratory_room) {
            // An empty tab is not selected; the user gets a message instead and the presenter is
            // not asked to switch lists.
            if (laboratoryEmpty) {
                showMessageRes(R.string.empty_laboratory_check);
            } else {
                laboratoryRoomView.setImageResource(R.mipmap.bg_access_check_laboratory_select);
                imageRoomView.setImageResource(R.mipmap.bg_access_check_img_check_room_no_select);
                presenter.showPending();
            }
        } else if (id == R.id.iv_img_room) {
            if (imageRoomEmpty) {
                showMessageRes(R.string.empty_image_check);
            } else {
                laboratoryRoomView.setImageResource(R.mipmap.bg_access_check_laboratory_no_select);
                imageRoomView.setImageResource(R.mipmap.bg_access_check_img_check_room_select);
                presenter.showFinished();
            }
        }
    }

    /**
     * location holds the start point in window coordinates; a small dot is added to the window's
     * decor view and moved along a curve to the centre of the execute label.
     */
    public void playFlyAnimation(int[] location) {
        ImageView ivCircle = new ImageView(this);
        ivCircle.setImageResource(R.mipmap.ic_check_dot_select);//小圆圈图片
        ivCircle.setScaleType(ImageView.ScaleType.MATRIX);

        //将小圆圈添加到至布局中
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        rootView.addView(ivCircle);

        int[] parentLocation = new int[2];
        operationView.getLocationInWindow(parentLocation);

        Point startPoint = new Point(location[0], location[1]);
        Point endPoint = new Point(parentLocation[0] + operationView.getWidth() / 2, parentLocation[1] + operationView.getHeight() / 2);
        // The control point sits 100px left of the horizontal midpoint and 200px above the start,
        // which bends the path upwards; for start (100,800) and end (500,100) it is (200,600).
        int px = (startPoint.x + endPoint.x) / 2 - 100;
        int py = startPoint.y - 200;
        Point controlPoint = new Point(px, py);

        ValueAnimator anim = ValueAnimator.ofObject(new BezierPointEvaluator(controlPoint), startPoint, endPoint);
        anim.start();
        // Both listeners receive the dot view so they can move it on each frame and take it off
        // the decor view.
        anim.addUpdateListener(new ClinicAccessoryImageMoveListener(this, ivCircle));
        anim.addListener(new ClinicAccessoryImageRemoveListener(this, ivCircle));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    /**
     * 计算坐标点
     */
    public class BezierPointEvaluator implements TypeEvaluator {
        private Point control;

        public BezierPointEvaluator(Point control) {
            this.control = control;
        }

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            return evaluatePoint(t, (Point) startValue, (Point) endValue);
        }

        /**
         * t:0->1
         */
        public Point evaluatePoint(float t, Point startValue, Point endValue) {
            // For t=0.5, start (100,800), control (200,600) and end (500,100): x = 25+100+125 =
            // 250 and y = 200+300+25 = 525, truncated to int.
            int x = (int) (startValue.x * (1 - t) * (1 - t) + control.x * 2 * t * (1 - t) + endValue.x * t * t);
            int y = (int) (startValue.y * (1 - t) * (1 - t) + control.y * 2 * t * (1 - t) + endValue.y * t * t);
            return new Point(x, y);
        }
    }

    /**
     * Callbacks for check item events: the limit being reached, an item being unchecked by dispose
     * id, and an item being checked with its dispose id and parent id.
     */
    public interface ExecuteCallback {
        void onLimitReached();

        void onItemUnchecked(String disposeId);

        void onItemChecked(String disposeId, int parentId);
    }

    /**
     * Pairs a dispose id with its parent id so execute can sort the keys before sending them.
     */
    static class KeyCount {
        String key;
        int parentId;

        public KeyCount(String key, int parentId) {
            this.key = key;
            this.parentId = parentId;
        }
    }

    static class EntryCountComparator implements Comparator<KeyCount> {
        @Override
        public int compare(KeyCount left, KeyCount right) {
            // For parent ids 7 and 3 this returns 1, so the key with parent 3 is sent first.
            int l = left.parentId;
            int r = right.parentId;
            // Ascending order by parent id; equal ids compare as 0.
            return (l > r) ? 1 : ((l == r) ? 0 : -1);
        }
    }

    @Override
    public void commitPaper() {
        // Stores true under the "preventCheatDischarge" preference before every activity
        // registered on the stack is finished.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }
}
