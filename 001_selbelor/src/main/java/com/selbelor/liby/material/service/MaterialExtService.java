/*
 * Service contract for MaterialExt records: the inherited BaseService CRUD, plus setting, clearing
 * and bulk-importing the JIT flag, each taking the acting user.
 */
package com.selbelor.liby.material.service;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.service.BaseService;
import com.selbelor.base.material.entity.MaterialExt;
import com.selbelor.base.material.entity.MaterialExtExample;

import java.util.List;

public interface MaterialExtService extends BaseService<MaterialExt, MaterialExtExample, String> {

	// 签约jit
	void signJit(MaterialExt materialExt, User user, String jitItem);

	// 取消jit
	void cancelJit(MaterialExt example, User user, String jitItem);
	
	// 导入JIT信息
	void importData(List<MaterialExt> materialExts, User user);
	

}
