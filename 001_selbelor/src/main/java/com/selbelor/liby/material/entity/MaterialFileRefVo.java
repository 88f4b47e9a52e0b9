/*
 * Carries a material code and a tree of MaterialFile records. initData asserts that both are
 * present, then stamps the code and fixed project and company values onto every file and,
 * recursively, onto its sub-files. It changes the list in place and returns that same list.
 */
package com.selbelor.liby.material.entity;

import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.material.entity.MaterialFile;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class MaterialFileRefVo {

	/*** 物料编码 */
	private String materialCode;

	private List<MaterialFile> materialFileList;

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public List<MaterialFile> getMaterialFileList() {
		return materialFileList;
	}

	public void setMaterialFileList(List<MaterialFile> materialFileList) {
		this.materialFileList = materialFileList;
	}

	public List<MaterialFile> initData() {
		Assert.isNotBlank(materialCode, "物料编码不能为空");
		Assert.isNotEmpty(materialFileList, "文档列表不能为空");
		initData(materialCode, materialFileList);
		return materialFileList;
	}

	// 递归设置物料编码、项目和公司
	private void initData(String materialCode, List<MaterialFile> materialFileList) {
		// Recursion descends only into non-empty sub-file lists, so a file with null or empty
		// subFiles ends that branch.
		materialFileList.forEach(materialFile -> {
			materialFile.setMaterialCode(materialCode);
			materialFile.setProjectId("20180521121350-39be1c82d75a4fbf9");
			materialFile.setCompanyId("20170623111117-7147d39a28ad40e8a");
			if (CollectionUtils.isNotEmpty(materialFile.getSubFiles())) {
				initData(materialCode, materialFile.getSubFiles());
			}
		});
	}

}
