/*
 * Declares one operation, writeBackSap, which takes a list of MaterialExt records and the acting
 * user.
 */
package com.selbelor.liby.material.service;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.material.entity.MaterialExt;

import java.util.List;

public interface MaterialExtToSapService {

	public void writeBackSap(List<MaterialExt> materialExts, User user);

}
