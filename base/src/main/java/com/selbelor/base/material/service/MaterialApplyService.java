package com.selbelor.base.material.service;

import com.selbelor.sinolifesdk.service.ResultProcessService;

/**
 * Applies the workflow result of a material application (物料申请单).
 */
public interface MaterialApplyService extends ResultProcessService {
}
