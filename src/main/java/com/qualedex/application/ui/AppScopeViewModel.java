package com.qualedex.application.ui;

/**
 * 整个app_rss存活的vm的父类。 其唯一用处 是标识，子类vm 需要 从{@link AppUIKit#getAppScopeViewModel(Class)} 获取
 */
public interface AppScopeViewModel {

}
