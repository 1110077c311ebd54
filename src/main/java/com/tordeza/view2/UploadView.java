/*
 * Marked deprecated; it carries an upload result, raw data bytes, error and tip strings, plus
 * hide, reset and clear.
 */
package com.tordeza.view2;

@Deprecated
public interface UploadView extends BaseView {
    void showUploadResult(String message);

    void showUploadData(byte[] bytes);

    void showUploadError(String message);

    void showUploadTip(String message);

    void hideUpload();

    void resetUpload();

    void clearUpload();
}
