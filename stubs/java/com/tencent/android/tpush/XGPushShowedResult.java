/*
 * Stand-in for XGPushShowedResult of Tencent XG push (com.tencent.android.tpush, served by no
 * registry). The app's receiver only logs it; the stand-in shows no notifications, so none is
 * reported.
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
