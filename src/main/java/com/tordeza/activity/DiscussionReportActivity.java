/*
 * Lets a signed-in user report one piece of discussion content by picking a reason and submitting
 * it. A caller opens the screen through start, which packs the content id, content type, and the
 * author and text shown for context into Intent extras. initActivity reads them back under the
 * same keys, initView binds the widgets, and initData fills them and the reason grid. Picking a
 * reason in ReportReasonAdapter calls back into clickItem, which enables the submit button.
 * submitReport hands a ReportContentReqModel to ReportContentPresenter, whose InputView callbacks
 * close the screen on success or show a toast otherwise. Each method first asks PatchProxy whether
 * a replacement exists for its id under patchRedirect and, if so, runs that instead of its own
 * body.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.request.ReportContentReqModel;
import com.tordeza.presenter.ReportContentPresenter;
import com.tordeza.view2.InputView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 举报
 */

public class DiscussionReportActivity extends BaseActivity implements View.OnClickListener,
        IClickItemListener, InputView {
    /**
     * Shared by the methods of this activity; while it is null, each of them runs its own body
     * without asking PatchProxy.
     */
    public static ChangeQuickRedirect patchRedirect;
    private CircleImageView avatarView;
    private TextView nameView, caseView, contentView;
    private GridView reasonGrid;
    private Button submitButton;
    private ReportReasonAdapter reasonAdapter;
    /**
     * Copied from the launching Intent in initActivity. contentId is required: initData closes the
     * screen when it is empty or null.
     */
    private String contentId, userAvatar, userName, caseName, content;
    /**
     * Read with a default of 0 when the "type" extra is absent, and sent unchanged as the report's
     * content type.
     */
    private int contentType;
    private ReportContentPresenter reportPresenter;


    @Override
    protected void initActivity() {
        if (!(patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2888))) {
            setStatusBarColor();
            setContentView(R.layout.activity_discussion_report);
            // The keys read here must match the ones start writes. A missing string extra leaves
            // its field null.
            contentType = getIntent().getIntExtra("type", 0);
            contentId = getIntent().getStringExtra("id");
            userAvatar = getIntent().getStringExtra("userAvatar");
            userName = getIntent().getStringExtra("userName");
            caseName = getIntent().getStringExtra("caseName");
            content = getIntent().getStringExtra("content");
        } else
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2888);
    }

    /**
     * Starts the report screen from activity, with each argument carried as an Intent extra under
     * a fixed key. Renaming a key here needs the same change in initActivity, or the value arrives
     * as null or 0.
     */
    public static void start(Activity activity, int type, String id, String userAvatar
            , String userName, String caseName, String content) {

        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{activity, new Integer(type), id, userAvatar, userName, caseName, content}, null, patchRedirect, true, 2887)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(type), id, userAvatar, userName, caseName, content}, null, patchRedirect, true, 2887);
            return;
        }
        Intent intent = new Intent(activity, DiscussionReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("userAvatar", userAvatar);
        intent.putExtra("userName", userName);
        intent.putExtra("caseName", caseName);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2889)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2889);
            return;
        }
        // Only finds views and wires listeners; initData fills them later and relies on these
        // fields already being set.
        TextView viewLabel = (TextView) findViewById(R.id.tv_title);
        viewLabel.setText(R.string.report);

        View backView = findViewById(R.id.ib_back);
        backView.setOnClickListener(this);

        avatarView = (CircleImageView) findViewById(R.id.civ_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        caseView = (TextView) findViewById(R.id.tv_case);
        contentView = (TextView) findViewById(R.id.tv_content);
        reasonGrid = (GridView) findViewById(R.id.gv_reason);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2890)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2890);
            return;
        }
        reportPresenter = new ReportContentPresenter(this, this);
        // With an empty or null contentId, an error toast is shown and the screen finishes before
        // the header or the reason grid is filled.
        if (TextUtils.isEmpty(contentId)) {
            CommUtils.showToast(getApplicationContext(), R.string.error_common);
            finish();
            return;
        }
        ImageUtils.showUserAvatar(userAvatar, avatarView);
        nameView.setText(userName);
        caseView.setText(caseName);
        contentView.setText(content);

        // The activity listens for reason picks so that clickItem can enable the submit button.
        // The order of the add calls sets each reason's grid position, which is what
        // selectedPosition indexes.
        reasonAdapter = new ReportReasonAdapter(this);
        reasonAdapter.setItemClickListener(this);
        reasonAdapter.add("淫秽色情");
        // Several labels carry trailing spaces. submitReport trims the selected label, so the
        // request receives it without the padding.
        reasonAdapter.add("广告        ");
        reasonAdapter.add("恶意营销");
        reasonAdapter.add("人身攻击");
        reasonAdapter.add("政治谣言");
        reasonAdapter.add("暴恐宣传");
        reasonAdapter.add("欺诈        ");
        reasonAdapter.add("其他        ");

        reasonGrid.setAdapter(reasonAdapter);
    }

    @Override
    public void onClick(View view) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2891)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 2891);
            return;
        }
        // Only the back button and the submit button have this activity as their listener, so any
        // other id falls through and does nothing.
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_submit) {
            submitReport();
        }

    }

    private void submitReport() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2892)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2892);
            return;
        }
        // Reporting needs a signed-in user. An empty or null id only shows the not-logged-in toast
        // and sends nothing.
        String userId = MyApplication.getInstance().getCurrentUserId();
        if (!TextUtils.isEmpty(userId)) {
            // The loading indicator shown here is cleared when the presenter calls hideProgress.
            showLoading();
            try {
                ReportContentReqModel model = new ReportContentReqModel();
                model.setContent_id(contentId);
                model.setContent_type(contentType);
                // While no reason is picked, getSelectedReason returns an empty string, so trim
                // never sees null here.
                model.setReport_reason(reasonAdapter.getSelectedReason().trim());
                reportPresenter.reportContent(model);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            CommUtils.showToast(getApplicationContext(), R.string.no_login);
        }
    }

    @Override
    public void clickItem(View view, int position) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 2893)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 2893);
            return;
        }
        // Any first pick enables submit, and later picks leave it enabled. The adapter only calls
        // back when the selection moves to a different position.
        if (!submitButton.isEnabled()) {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void resetInput() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2894)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2894);
            return;
        }
        // Called by the presenter after a successful report: it shows the success toast and closes
        // the screen.
        CommUtils.showToast(getApplicationContext(), getString(R.string.report_success));
        finish();
    }

    @Override
    public void showInputError(String errorCode) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{errorCode}, this, patchRedirect, false, 2895)) {
            PatchProxy.accessDispatchVoid(new Object[]{errorCode}, this, patchRedirect, false, 2895);
            return;
        }
        // errorCode is turned into a readable message by ResponseCode.getMsg before it is shown.
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(errorCode));
    }

    @Override
    public void hideProgress() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2896)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 2896);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String errorCode) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), errorCode}, this, patchRedirect, false, 2897)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), errorCode}, this, patchRedirect, false, 2897);
            return;
        }
        // Shows one generic failure message whatever code and errorCode carry. The screen stays
        // open, so the user can submit again.
        CommUtils.showToast(getApplicationContext(), getString(R.string.report_fail));
    }

    /**
     * Grid adapter over the reason labels that keeps a single selection. selectedPosition is -1
     * until the user taps a reason.
     */
    public static class ReportReasonAdapter extends BaseAbstractAdapter<String> {
        public static ChangeQuickRedirect patchRedirect;
        int selectedPosition = -1;
        IClickItemListener itemClickListener;

        public ReportReasonAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 2885)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 2885);
            }
            // Rows are recycled, so the holder caches the RadioButton and every call rebinds the
            // checked state, text and listener for the current position. For example, a view first
            // used for position 0 and reused for position 5 gets 5's label, and it is checked only
            // if selectedPosition is 5.
            ReasonViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ReasonViewHolder();
                convertView = mInflater.inflate(R.layout.item_report_reason, parent, false);
                viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.rb_reason);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ReasonViewHolder) convertView.getTag();
            }
            viewHolder.radioButton.setChecked(selectedPosition == position);
            viewHolder.radioButton.setText(list.get(position));
            // The listener is replaced on each bind, so it captures this call's position. A tap on
            // a new position stores it and redraws the grid, so the previously checked button
            // turns off. A tap on the already-selected position does nothing and does not notify
            // itemClickListener.
            viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedPosition != position) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        if (itemClickListener != null) {
                            itemClickListener.clickItem(view, position);
                        }
                    }
                }
            });
            return convertView;
        }

        public void setItemClickListener(IClickItemListener clickListener) {
            itemClickListener = clickListener;
        }

        /**
         * Returns the label at selectedPosition, or an empty string while nothing is selected and
         * selectedPosition is still -1.
         */
        public String getSelectedReason() {
            return patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2886) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2886) : (selectedPosition < 0 || selectedPosition > list.size()) ? "" : list.get(selectedPosition);
        }

        static class ReasonViewHolder {
            RadioButton radioButton;
        }
    }
}
