/*
 * Stand-in for UserInfo of the QQ Open SDK (com.tencent.connect, served by no registry). The app
 * only declares a field of this type (activity/LoginActivity) and calls none of its members.
 */
package com.tencent.connect;

public class UserInfo {
}
