/*
 * Stand-in for XGPushClickedResult of Tencent XG push (com.tencent.android.tpush, served by no
 * registry). The app's receiver takes it in a callback and reads nothing; the stand-in shows no
 * notifications, so none is ever clicked.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
