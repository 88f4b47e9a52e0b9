package com.selbelor.liby.receiving.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInsteadExample;

public interface OemReceivingInsteadService extends BaseService<OemReceivingInstead, OemReceivingInsteadExample, String> {
    /**
     * Applies instead to every row matched by the example, then clears the receiving cache.
     */
    void modifybyExample(OemReceivingInstead instead, OemReceivingInsteadExample example);

    /** The newest receiving instead whose voucher number starts with voucherBegin, or null. */
    OemReceivingInstead getMaxVoucherNo(String voucherBegin);
}
