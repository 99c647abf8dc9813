/*
 * Declares a single callback that receives an integer type code and a string payload.
 */
package com.project.yaonight.interfaces;

/**
 * @des 请求结果回调通用接口
 */
public interface OnRequestListener {

    void onCallback(int iType,String sData);
}
