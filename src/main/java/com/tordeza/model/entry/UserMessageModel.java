/*
 * Models one user message: read state, ids, timestamps, type, sub-scene, link type and a raw JSON
 * content string, with constants for read states and message types. After msg_content is set,
 * createMessageContent must be called to parse it. Only then does getMessageContentModel return
 * the first element of the parsed array. If the content is empty or parses to nothing, the parsed
 * model keeps its previous value, which is null on a fresh object.
 */
package com.tordeza.model.entry;

import android.text.TextUtils;

import com.tordeza.base.tools.JsonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class UserMessageModel {

    public static final int UNREAD = 0;
    public static final int READ = 1;
    public static final int DELETE = 3;

    // 考试消息
    public static final int MESSAGE_TYPE_EXAM = 1;
    // 争霸赛
    public static final int MESSAGE_TYPE_MATCH = 2;
    // 任务
    public static final int MESSAGE_TYPE_MISSION = 3;
    // 讨论
    public static final int MESSAGE_TYPE_DISCUSS = 4;
    // 其他信息
    public static final int MESSAGE_TYPE_OTHER = 6;
    // 认证
    public static final int MESSAGE_TYPE_IDENTIFY = 7;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * creater : 1
     * if_read : 0
     * msg_id : 4               // 消息id
     * msg_time : 1500696333910 // 消息时间戳
     * msg_type : 1             // 消息类型
     * sub_scene : 7            // 用来判断二级消息是什么
     * msg_type_id : 1915 模拟考试的id
     * msg_content : [{"1":"2b5e832b5924294aac28aaf6af9801f9",
     * "2":"ab2bd8d57f35507c165d12cf0a0f874f","3":""}]//json数据，各个字段依需求决定
     */

    private int creater;
    private String create_time;
    private int if_read;
    private int msg_id;
    private String msg_time;
    private int msg_type;

    private int sub_scene;          // 二级消息
    private String msg_type_id;     // 每种消息的id， 可以用来做链接
    private int push_type;          // 跳转的链接
    private String msg_content;      // 每种消息对应的数据

    // json转模型
    private MessageContentModel messageContentModel;

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getSub_scene() {
        return sub_scene;
    }

    public void setSub_scene(int sub_scene) {
        this.sub_scene = sub_scene;
    }

    public String getMsg_type_id() {
        return msg_type_id;
    }

    public void setMsg_type_id(String msg_type_id) {
        this.msg_type_id = msg_type_id;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIf_read() {
        return if_read;
    }

    public void setIf_read(int if_read) {
        this.if_read = if_read;
    }

    /**
     * Parses msg_content as a JSON array of MessageContentModel and keeps only element 0, so a
     * two-element array keeps the first object and drops the second.
     */
    public void createMessageContent() {
        // When a Robust patch supports this method, the patched version replaces the parse
        // completely and returns early.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5423)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5423);
            return;
        }
        // Null or empty content skips parsing entirely, so a previously parsed model is not
        // cleared.
        if (!TextUtils.isEmpty(msg_content)) {
            List<MessageContentModel> messageContentModels = JsonUtils.readJson2Array(msg_content, MessageContentModel.class);
            // A null result or an empty list also leaves the field untouched, so
            // getMessageContentModel keeps returning whatever it held before, null on a fresh
            // object.
            if (messageContentModels != null && messageContentModels.size() > 0) {
                messageContentModel = messageContentModels.get(0); // 取第一个值
            }
        }
    }

    /**
     * Returns null until createMessageContent has found at least one element; it does not parse on
     * demand.
     */
    public MessageContentModel getMessageContentModel() {
        return messageContentModel;
    }
}
