package com.selbelor.liby.material.service;

import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.liby.material.entity.MaterialFileRefVo;
import com.selbelor.liby.material.entity.MaterialFileVo;

import java.io.IOException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * 物料附件服务接口
 */
@WebService
public interface MaterialFileImportService {

	/**
	 * 导入物料与附件的关联
	 */
	@WebMethod
	ResponseResult<String> importMaterialFileRef(@WebParam MaterialFileRefVo materialFileRef);

	/**
	 * 导入物料附件
	 */
	@WebMethod
	ResponseResult<String> importMaterialFile(@WebParam MaterialFileVo materialFile)
			throws IOException;
}
