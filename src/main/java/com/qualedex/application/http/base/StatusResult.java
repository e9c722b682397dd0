package com.qualedex.application.http.base;

/**
 * 只关心成功与否的接口结果，内容不读取
 */
public class StatusResult {
}
