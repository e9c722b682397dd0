/*
 * Callback contract through which UserInfoManager tells observers about login state changes and
 * profile changes.
 */
package com.qualedex.application.manager;

import com.qualedex.application.model.UserInfo;

public interface OnUserInfoUpdateListener {

    void loginChanged();

    void changed(UserInfo userInfo);
}
