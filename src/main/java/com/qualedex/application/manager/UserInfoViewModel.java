/*
 * Turns UserInfoManager's listener callbacks into LiveData events for the UI, and can refresh the
 * profile from the server.
 */
package com.qualedex.application.manager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.UserInfo;
import com.qualedex.application.ui.AppScopeViewModel;

public class UserInfoViewModel extends ViewModel implements AppScopeViewModel,
        OnUserInfoUpdateListener {

    private MutableLiveData<Object> mLoginChangedLiveData = new MutableLiveData<>();

    private MutableLiveData<UserInfo> mUserLiveData = new MutableLiveData<>();

    public UserInfoViewModel() {
        UserInfoManager.getInstance().addUserInfoUpdateListener(this);
    }

    @Override
    protected void onCleared() {
        // Unregisters so the shared manager stops holding and calling this cleared model.
        UserInfoManager.getInstance().removeUserInfoUpdateListener(this);
    }

    public MutableLiveData<Object> loginChangedLiveData() {
        return mLoginChangedLiveData;
    }

    public MutableLiveData<UserInfo> userInfoLiveData() {
        return mUserLiveData;
    }

    @Override
    public void loginChanged() {
        // postValue is used because broadcasts may arrive off the main thread; a fresh Object is
        // posted each time since the event carries no data.
        mLoginChangedLiveData.postValue(new Object());
    }

    @Override
    public void changed(UserInfo userInfo) {
        mUserLiveData.postValue(userInfo);
    }

    public void loadUserInfo() {
        UserTask.GetUserInfo task = new UserTask.GetUserInfo();
        task.setCallback(new SimpleCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // setUserInfo already broadcasts, and updateUserInfo broadcasts again, so
                // observers receive the new profile twice.
                UserInfoManager.getInstance().setUserInfo(userInfo);
                UserInfoManager.getInstance().updateUserInfo();
            }

            // On failure nothing changes and the cached profile stays as it was.
            @Override
            public void onFailure(int errorCode, String errMsg) {
            }
        });
        task.sendGet(this);
    }

}
