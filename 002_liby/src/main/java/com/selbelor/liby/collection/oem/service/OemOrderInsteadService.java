/*
 * Adds to the generic base service an update by example, a lookup of the newest record whose
 * receipt voucher starts with a prefix, and a lookup by exact voucher number.
 */
package com.selbelor.liby.collection.oem.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadExample;

public interface OemOrderInsteadService extends BaseService<OemOrderInstead, OemOrderInsteadExample, String>{

	void modifybyExample(OemOrderInstead OemOrderInstead, OemOrderInsteadExample oemOrderInsteadExample);

	OemOrderInstead getMaxCodeOemOrderInstead(String format);

	OemOrderInstead queryObjByInsteadVoucher(String id);

}
