/*
 * Fetches the service contact config from the server and hands it to UserSettingManager, which
 * caches and persists it.
 */
package com.qualedex.application.manager;

import androidx.lifecycle.ViewModel;

import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.model.ServiceInfo;

public class UserSettingViewModel extends ViewModel  {

    public void loadServiceInfo() {
        CommonTask.GetServiceInfo task = new CommonTask.GetServiceInfo();
        task.setCallback(new SimpleCallback<ServiceInfo>() {
            @Override
            public void onSuccess(ServiceInfo serviceInfo) {
                UserSettingManager.getInstance().setServiceInfo(serviceInfo);
            }

            // Errors are ignored, so getServiceInfo keeps returning the stored or bundled config.
            @Override
            public void onFailure(int errorCode, String errMsg) {

            }
        });
        task.sendGet(this);
    }

}
