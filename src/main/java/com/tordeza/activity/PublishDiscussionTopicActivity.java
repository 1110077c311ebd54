/*
 * Collects a discussion topic's case, module (plate), title, content and images, then publishes it
 * through TopicCreatePresenter. publishType picks the path: 1 needs a case and calls createTopic,
 * while 2 hides the case row and calls createModuleTopic. Without images, submitTopic sends the
 * request at once. With images, it compresses them and hands them to CDNResourceService, and
 * uploadCDNComplete sends the request when the uploaded paths arrive on RxBus. The submitting flag
 * blocks repeat submissions until a presenter callback or a failed upload clears it, and the RxBus
 * registration made in initActivity is undone in onDestroy.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.PublishImageAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.support.imageloader.EmojiFilter;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.FileUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.GridView4ScrollView;
import com.tordeza.model.request.CreateModuleTopicReqModel;
import com.tordeza.model.request.CreateTopicReqModel;
import com.tordeza.model.response.CreateTopicModel;
import com.tordeza.presenter.TopicCreatePresenter;
import com.tordeza.service.CDNResourceService;
import com.tordeza.view2.TopicCreateView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布讨论话题
 */
public class PublishDiscussionTopicActivity extends BaseActivity implements View.OnClickListener, PublishImageAdapter.OnAddImageListener, TopicCreateView {

    private TextView caseView;
    EditText titleEdit;
    EditText contentEdit;
    TextView contentCountView;
    private GridView4ScrollView imagesGrid;
    private TextView moduleView;
    PublishImageAdapter imageAdapter;
    private TopicCreatePresenter presenter;
    String caseId;
    String plateId;
    int publishType;
    private String caseName;
    private String plateName;
    private String caseNum;
    /**
     * True from the moment a request or upload starts until a presenter callback or an upload
     * failure resets it; submitTopic returns early while it is set.
     */
    private boolean submitting;
    boolean caseReady;
    boolean moduleReady;
    boolean titleReady;
    boolean contentReady;
    /**
     * Passed to GalleryFinal by onAddImageClick; it is built with this activity so it can deliver
     * the picked images back here.
     */
    private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryCallback = new PublishTopicImageCallback(this);

    /**
     * Each extra is read back in initActivity under the same key. If publishType is absent it
     * defaults to -1, which matches neither 1 nor 2, so a submit would send nothing.
     */
    public static void launch(Context context, String caseId, String caseName, String caseNum, String plateName, String plateId, int publishType) {
        Intent intent = new Intent(context, PublishDiscussionTopicActivity.class);
        intent.putExtra("caseId", caseId);
        intent.putExtra("caseName", caseName);
        intent.putExtra("caseNum", caseNum);
        intent.putExtra("publishType", publishType);
        intent.putExtra("plateId", plateId);
        intent.putExtra("plateName", plateName);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setStatusBarColor();
        RxBus.get().register(this);
        setContentView(R.layout.activity_publish_discussion_topic);
        caseId = getIntent().getStringExtra("caseId");
        caseName = getIntent().getStringExtra("caseName");
        caseNum = getIntent().getStringExtra("caseNum");
        publishType = getIntent().getIntExtra("publishType", -1);
        plateName = getIntent().getStringExtra("plateName");
        plateId = getIntent().getStringExtra("plateId");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.publish_discussion_topic);
        TextView menuView = (TextView) findViewById(R.id.tv_menu);
        menuView.setText(R.string.publish);
        menuView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.blue));
        menuView.setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        caseView = (TextView) findViewById(R.id.tv_case);
        titleEdit = (EditText) findViewById(R.id.et_topic);
        contentEdit = (EditText) findViewById(R.id.et_desc);
        contentCountView = (TextView) findViewById(R.id.tv_content_count);
        imagesGrid = (GridView4ScrollView) findViewById(R.id.gv_images);
        // The title is capped at 100 characters and the content at 1000, and emoji input is
        // filtered from both.
        titleEdit.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});
        contentEdit.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(1000)});
        moduleView = (TextView) findViewById(R.id.tv_module);
        moduleView.setOnClickListener(this);
        caseView.setOnClickListener(this);
        // Module topics (type 2) have no case, so the case row is hidden.
        if (2 == publishType) {
            findViewById(R.id.ll_case).setVisibility(View.GONE);
        }
        // The counter starts at 0 of 1000, matching the content LengthFilter.
        contentCountView.setText(getString(R.string.limit_number, 0, 1000));
        caseView.addTextChangedListener(new PublishTopicWatcher(this));
        moduleView.addTextChangedListener(new PublishDetailWatcher(this));
        titleEdit.addTextChangedListener(new PublishTypeWatcher(this));
        contentEdit.addTextChangedListener(new PublishCharCountWatcher(this));
    }

    @Override
    protected void initData() {
        // A plate passed in by launch is shown directly. Otherwise the prompt stays until
        // loadDefaultPlate, via showDefaultPlate, or the user's choice fills it.
        if (plateId != null && !plateId.isEmpty()) {
            moduleView.setText(plateName);
        } else {
            moduleView.setText(R.string.please_choose_module);
        }
        // Only case topics show the case label: the choose-case prompt in gray when no caseId was
        // given, otherwise "【num】name".
        if (1 == publishType) {
            if (caseId.isEmpty()) {
                caseView.setText(getString(R.string.please_choose_case));
                caseView.setTextColor(ContextCompat.getColor(this, R.color.gray1));
            } else {
                caseView.setText("【" + caseNum + "】" + caseName);
            }
        }
        imageAdapter = new PublishImageAdapter(PublishDiscussionTopicActivity.this);
        // The adapter starts with one type-0 item. submitTopic uploads only type-1 items, so this
        // entry is never sent.
        imageAdapter.add(new PublishImageAdapter.ImageAdapterItem(0));
        imagesGrid.setAdapter(imageAdapter);
        // The presenter must exist before loadDefaultPlate runs on the next line.
        presenter = new TopicCreatePresenter(this, PublishDiscussionTopicActivity.this);
        loadDefaultPlate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The add-image listener is attached only between onResume and onPause, so picker requests
        // are handled only while this screen is in the foreground.
        if (imageAdapter != null) {
            imageAdapter.setAddImageListener(PublishDiscussionTopicActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (imageAdapter != null) {
            imageAdapter.clearAddImageListener();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_menu:
                submitTopic();
                break;
            case R.id.tv_case:
                // Request code 1 is handled by case 1 in onActivityResult.
                ActivityUtils.openActivityForResult(this, ChooseCaseActivity.class, 1);
                break;
            case R.id.tv_module:
                // Request code 2 is handled by case 2 in onActivityResult.
                DiscussionZoneModuleChooseActivity.start(PublishDiscussionTopicActivity.this, publishType, 2);
                break;
        }
    }

    /**
     * Checks run in this order: plate chosen, case chosen (type 1 only), no submit in flight, tap
     * throttle, non-blank title, non-blank content, content at least 5 characters. Length is
     * counted on the untrimmed text, so "  ab  " (6 characters) passes.
     */
    private void submitTopic() {
        if (plateId.isEmpty()) {
            CommUtils.showToast(getApplicationContext(), R.string.error_discussion_plate_is_empty);
            return;
        }
        if (1 == publishType && caseId.isEmpty()) {
            CommUtils.showToast(getApplicationContext(), R.string.please_choose_case);
            return;
        }
        if (submitting) {
            return;
        }
        if (checkClickQuick()) {
            return;
        }
        String title = titleEdit.getText().toString();
        if (TextUtils.isEmpty((title.trim()))) {
            CommUtils.showToast(getApplicationContext(), R.string.error_discussion_title_is_empty);
            return;
        }
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty((content.trim()))) {
            CommUtils.showToast(getApplicationContext(), R.string.error_discussion_content_is_empty);
            return;
        }
        if (content.length() < 5) {
            CommUtils.showToast(getApplicationContext(), R.string.error_discussion_content_too_short);
            return;
        }
        // Both request models are filled from the same inputs, but only the one matching
        // publishType is sent.
        final CreateModuleTopicReqModel reqModule = new CreateModuleTopicReqModel();
        reqModule.setPlate_id(plateId);
        reqModule.setTitle(title);
        reqModule.setContent(content);
        final CreateTopicReqModel reqCase = new CreateTopicReqModel();
        reqCase.setCase_id(caseId);
        reqCase.setPlate_id(plateId);
        reqCase.setContent(content);
        reqCase.setTitle(title);
        reqCase.setDispose_id(0);
        reqCase.setStatus_id(0);

        // Walks every adapter item. Each type-1 item is compressed and saved under the app's
        // images directory, and that saved path goes into both the file list and the upload paths.
        int max = imageAdapter.getCount() - 1;
        List<File> files = new ArrayList<>();
        List<String> imagePaths = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            try {
                PublishImageAdapter.ImageAdapterItem adapterItem = imageAdapter.getItem(i);
                if (adapterItem != null && adapterItem.getType() == 1) {
                    String p = ImageUtils.saveFile(ImageUtils.compressImageFromFile(((PublishImageAdapter.ImagePathItem) adapterItem).getPath()), FileUtils.getAppDir() + "images");
                    files.add(new File(p));
                    imagePaths.add(p);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // stop at the first image that fails and do not publish
                CommUtils.showToast(getApplicationContext(), getString(R.string.publish_fail));
                return;
            }
        }
        // Set before anything is sent so that further taps return early.
        submitting = true;
        // No images: the empty list is attached and the request is sent immediately, with no
        // loading indicator.
        if (files.size() == 0) {
            reqCase.setList_icon(files);
            reqModule.setList_icon(files);
            if (1 == publishType) {
                presenter.createTopic(reqCase);
            } else if (2 == publishType) {
                presenter.createModuleTopic(reqModule);
            }
            return;
        }
        // The loading indicator stays up until the CDN_UPLOAD_DISCUSS event reaches
        // uploadCDNComplete.
        showLoading();
        CDNResourceService.startUpload("intent_upload_type_discuss",
                imagePaths.toArray(new String[imagePaths.size()]));
    }

    /**
     * Rebuilds the requests from the current text fields without re-running submitTopic's checks,
     * so any edits made during the upload are what gets published. Uploaded paths [a, b] become
     * pic_content "a;b". An empty path list counts as failure: loading is hidden and submitting is
     * cleared so the user can retry.
     */
    @Subscribe(
            tags = {
                    @Tag("CDN_UPLOAD_DISCUSS")
            }
    )
    public void uploadCDNComplete(CDNResourceService.UploadResult result) {
        String debug = result.toString();
        LogUtils.d("----------------------", debug);
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        final CreateModuleTopicReqModel reqModule = new CreateModuleTopicReqModel();
        reqModule.setPlate_id(plateId);
        reqModule.setTitle(title);
        reqModule.setContent(content);
        final CreateTopicReqModel reqCase = new CreateTopicReqModel();
        reqCase.setCase_id(caseId);
        reqCase.setPlate_id(plateId);
        reqCase.setContent(content);
        reqCase.setTitle(title);
        reqCase.setDispose_id(0);
        reqCase.setStatus_id(0);

        if (result.getUploadedPaths().size() > 0) {
            String strings = joinWithSeparator(result.getUploadedPaths(), ';');
            reqCase.setPic_content(strings);
            reqModule.setPic_content(strings);
            if (1 == publishType) {
                presenter.createTopic(reqCase);
            } else if (2 == publishType) {
                presenter.createModuleTopic(reqModule);
            }
        } else {
            CommUtils.showToast(this, "网络异常,上传失败。");
            hideLoading();
            submitting = false;
        }
    }

    @Override
    public void onAddImageClick() {
        // With 10 items already in the adapter, no more picking is allowed.
        if (imageAdapter.getCount() == 10) {
            CommUtils.showToast(getApplicationContext(), R.string.max_image_arrived);
            return;
        }
        // Request code 100; camera, editing, cropping and preview are off. The selection limit is
        // 10 minus the item count: with 1 item (as initData leaves it) up to 9 can be picked, and
        // with 4 items up to 6.
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(100, new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .setMutiSelectMaxSize(9 - imageAdapter.getCount() + 1)
                .setEnableCamera(false)
                .setEnableEdit(false)
                .setEnableCrop(false)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(false)
                .build(), galleryCallback);
    }

    /**
     * Opens the new topic's detail screen and closes this one. A null model only clears the flag,
     * so the form stays open.
     */
    @Override
    public void showTopicCreated(CreateTopicModel model) {
        submitting = false;
        if (model != null) {
            DiscussionTopicDetailActivity.startFromActivity(this, model.getTopic_id(), 0);
            finish();
        }
    }

    @Override
    public void showTopicCreateError(String msg) {
        submitting = false;
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
    }

    /**
     * A draft result is handled the same way as a created topic.
     */
    @Override
    public void showTopicDraft(CreateTopicModel model) {
        submitting = false;
        if (model != null) {
            DiscussionTopicDetailActivity.startFromActivity(this, model.getTopic_id(), 0);
            finish();
        }
    }

    /**
     * Unlike showTopicCreateError, this also hides the loading indicator.
     */
    @Override
    public void showTopicCreateTip(String msg) {
        hideLoading();
        submitting = false;
        CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
    }

    /**
     * Applies the presenter's default only while no plate is set, so a plate passed in or already
     * chosen by the user is not overwritten.
     */
    @Override
    public void showDefaultPlate(String plateId, String plateName) {
        if (TextUtils.isEmpty(this.plateId)) {
            this.plateId = plateId;
            moduleView.setText(plateName);
            moduleView.setTextColor(ContextCompat.getColor(this, R.color.gray1));
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * A message equal to "413" shows an image-too-large toast; any other message shows the generic
     * publish failure.
     */
    @Override
    public void showFailure(int code, String msg) {
        submitting = false;
        if (!TextUtils.isEmpty(msg) && msg.equals("413")) {
            CommUtils.showToast(getApplicationContext(), "图片过大");
        } else {
            CommUtils.showToast(getApplicationContext(), getString(R.string.publish_fail));
        }
    }

    /**
     * Only results with RESULT_OK and non-null data are used. Case 1 stores the chosen case's id
     * and number and shows the label in blue; case 2 stores the chosen plate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    caseId = data.getStringExtra("id");
                    String title = data.getStringExtra("name");
                    caseNum = data.getStringExtra("num");
                    caseView.setText("【" + caseNum + "】" + title);
                    caseView.setTextColor(ContextCompat.getColor(this, R.color.blue));
                    break;
                case 2:
                    plateId = data.getStringExtra("plateId");
                    String moduleName = data.getStringExtra("plateName");
                    moduleView.setText(moduleName);
                    moduleView.setTextColor(ContextCompat.getColor(this, R.color.gray1));
                    break;
            }
        }
    }

    /**
     * Asks the presenter only when launch supplied no plate; its answer comes back through
     * showDefaultPlate.
     */
    private void loadDefaultPlate() {
        if (TextUtils.isEmpty(plateId)) {
            presenter.loadDefaultPlate(publishType);
        }
    }

    /**
     * Puts the separator after every element except the last, so ["x","y","z"] with ';' gives
     * "x;y;z", and an empty list gives "".
     */
    public String joinWithSeparator(List list, char separator) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {

                sb.append(list.get(i));
            } else {
                sb.append(list.get(i));
                sb.append(separator);
            }

        }

        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initActivity so this activity stops receiving upload events
        // after it is destroyed.
        RxBus.get().unregister(this);
    }
}
