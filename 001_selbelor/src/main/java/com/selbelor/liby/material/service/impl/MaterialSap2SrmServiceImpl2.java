/*
 * Loads material master data from SAP on demand, on a cron schedule, or as a bulk history load.
 * Each load fetches a data file through GetMaterialFileFromSapCommand and then applies it with
 * UpdateMaterailFromFileCommand, both run by the injected command invoker. The history load fans
 * this work out over a thread pool.
 */
package com.selbelor.liby.material.service.impl;

import com.selbelor.base.material.service.MaterialService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetMaterialFileFromSapCommand;
import com.selbelor.liby.command.UpdateMaterailFromFileCommand;
import com.selbelor.liby.material.service.MaterialSap2SrmService;
import com.selbelor.liby.utils.GetMaterialCodeListUtils;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("materialSap2SrmServiceImpl")
public class MaterialSap2SrmServiceImpl2 implements MaterialSap2SrmService {
    
    
	private static final Logger log = LoggerFactory.getLogger(MaterialSap2SrmServiceImpl2.class);

	@Resource
	private MaterialService materialService;
	@Resource
	private ThreadPoolTaskExecutor threadPoolTaskExecutor;
	@Resource
	private CommandInvoker invoker;
	
	
	@Override
	@Transactional(rollbackFor={Exception.class})
	public void materialDataBySap(Date start, Date end, String flag, String factoryCode, String scope) {
		try {
			File materialFile = invoker.invoke(new GetMaterialFileFromSapCommand(start
					, end
					, flag
					, factoryCode
					, scope));
			if (materialFile == null) {
				log.warn("物料数据文件为空无法操作");
				FileUtils.forceDelete(materialFile);
				return;
			}
			// The update runs only when a file came back; an IOException from either step is
			// logged and swallowed, so it causes no rollback.
			invoker.invoke(new UpdateMaterailFromFileCommand(materialFile));
		} catch (IOException e) {
			log.error("物料主数据导入失败", e);
		}
	}
	
	@Override
	@Transactional
	@Scheduled(cron = "${timer.materialDataBySap.cron}")
	public void materialDataBySapTimer() {
		// The scheduled run passes flag "D" with no dates, factory or scope.
		materialDataBySap(null, null, "D", null, null);
	}
	
	@Override
	@Transactional(rollbackFor={Exception.class})
	public void saveHistoryMaterial() {
		List<String> materialCodeList = GetMaterialCodeListUtils.getMaterialCodeList();
		List<String> factoryCodeList =  GetMaterialCodeListUtils.getFactoryCodeList();
		//工厂按15个一组切分集合
		List<List<String>> factoryCodeLists = Lists.partition(factoryCodeList, 15);
		// For example, 40 factory codes give groups of 15, 15 and 10, one pool task each. Each
		// task calls materialDataBySap with flag "F" for every factory and material pair, passing
		// the material code as scope. The tasks run on pool threads, so this method returns once
		// they are queued, and they do not share its transaction.
		factoryCodeLists.forEach(subFactoryCodeList -> {
			log.info("线程启动" + subFactoryCodeList.size());
			threadPoolTaskExecutor.execute(
				new Runnable() {
					@Override
					public void run() {
						subFactoryCodeList.stream().forEach(factoryCode -> {
							materialCodeList.stream().forEach(materialCode -> {
								materialDataBySap(null, null, "F",factoryCode , materialCode);
							});
						});
					}
				});
		});
	}
	
}
