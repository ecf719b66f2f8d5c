/*
 * Callback pair that hands the device and an operation ID to its receiver after an operation
 * succeeds or fails.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDevice;

public interface OperationCallback {
    //当操作成功后, 通过回调传递至ui层
    void operationSucceed(RSDevice device, int operationID);

    //当操作失败后, 通过回调传递至ui层
    void operationFailed(RSDevice device, int operationID);
}
