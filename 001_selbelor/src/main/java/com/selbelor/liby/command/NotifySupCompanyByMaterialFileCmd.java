/*
 * Handles a batch of material files in two ways. Material codes that already appear on purchase
 * order lines are mapped to their supplier codes. For each supplier, one
 * CreateMaterialFileNoticeCmd is run through the command context with the files for that
 * supplier's materials. Files whose material code appears on no order line are treated as new and
 * announced by in-site message to their category purchaser, one message per purchaser. execute
 * always returns null.
 */
package com.selbelor.liby.command;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.core.command.BaseCommand;
import com.selbelor.base.core.command.ICommandInvoker;
import com.selbelor.base.material.command.CreateMaterialFileNoticeCmd;
import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

public class NotifySupCompanyByMaterialFileCmd extends BaseCommand<String> {

	private static final long serialVersionUID = 1L;

	/**
	 * 物料文档
	 */
	private static final String MATERIAL_FILE_MST_TYPE = "MATERIAL_FILE_MST_TYPE";
	
	private List<MaterialFile> materialFileList;
	
	public NotifySupCompanyByMaterialFileCmd(List<MaterialFile> materialFileList) {
		this.materialFileList = materialFileList;
	}

	@Override
	public String execute(ICommandInvoker context) {
		// 查询订单中的供应商和物料的关系
		List<Map<String, String>> companySapCodeAndMaterialCodeMap = queryCompanyAndMaterialByOrderItem(this.materialFileList);
		List<String> materialCodeInOrderItem = null;
		if (CollectionUtils.isNotEmpty(companySapCodeAndMaterialCodeMap)) {
			// 根据供应商和物料的映射生成通知单
			creatematerialFileNotice(companySapCodeAndMaterialCodeMap, this.materialFileList);
			// 订单行中的物料编码可能重复，需要在此去重
			materialCodeInOrderItem = companySapCodeAndMaterialCodeMap.stream().map(map -> map.get("MATERIALCODE"))
					.distinct().collect(Collectors.toList());
		}
		// E.g. take files for materials A, B and C, with order lines A to S1, A to S2 and B to S1.
		// Notices go to S1 with the A and B files and to S2 with the A file, and only the C file
		// reaches sendMsg.
		List<MaterialFile> newMaterialList = new ArrayList<>();
		// 过滤出新的物料集合
		if (CollectionUtils.isNotEmpty(materialCodeInOrderItem)) {
			for (MaterialFile materialFile : this.materialFileList) {
				if (!materialCodeInOrderItem.contains(materialFile.getMaterialCode())) {
					newMaterialList.add(materialFile);
				}
			}
		} else {
			// When no order line matches at all, every file counts as new.
			newMaterialList.addAll(this.materialFileList);
		}
		if (CollectionUtils.isNotEmpty(newMaterialList)) {
			// 发送站内信
			sendMsg(newMaterialList);
		}
		return null;
	}

	/**
	 * 查询公司和物料的关系
	 * @param materialFileList
	 * @return
	 */
	private List<Map<String, String>> queryCompanyAndMaterialByOrderItem(List<MaterialFile> materialFileList) {
		// Codes are de-duplicated before the IN query. Each returned row is read below by its
		// SUPCOMPANYSAPCODE and MATERIALCODE keys.
		List<String> materialCodes = materialFileList.stream().map(MaterialFile::getMaterialCode).distinct().collect(Collectors.toList());
		PurchaseOrderItemExample example = new PurchaseOrderItemExample();
		example.createCriteria().andMaterialCodeIn(materialCodes);
		return ContextUtils.getPurchaseOrderItemService().queryCompanySapCodeByMaterialCode(example);
	}

	/**
	 * 生成物料文档通知单
	 * @param companySapCodeAndMaterialCodeMap
	 * @param materialFileList
	 */
	private void creatematerialFileNotice(List<Map<String, String>> companySapCodeAndMaterialCodeMap,
			List<MaterialFile> materialFileList) {
		// Rows are grouped by supplier code in a HashMap, so rows without a supplier code share
		// one null-keyed group.
		Map<String, List<Map<String, String>>> group = new HashMap<>();
		for (Map<String, String> map : companySapCodeAndMaterialCodeMap) {
			String companyCode = map.get("SUPCOMPANYSAPCODE");
			if (group.get(companyCode) != null) {
				group.get(companyCode).add(map);
			} else {
				List<Map<String, String>> list = new ArrayList<>();
				list.add(map);
				group.put(companyCode, list);
			}
		}
		companySapCodeAndMaterialCodeMap.stream().collect(Collectors.groupingBy(map -> {
			String companyCode = map.get("SUPCOMPANYSAPCODE");
			return StringUtils.defaultString(companyCode);
		}));
		group.forEach((supCompanySapCode, list) -> {
			// A file matches when its material code is one of the supplier's codes, so one file
			// can go to several suppliers.
			List<String> materialCodeList = list.stream().map(map -> map.get("MATERIALCODE")).distinct().collect(Collectors.toList());
			List<MaterialFile> matchMaterialFile = materialFileList.stream()
					.filter(materialFile -> materialCodeList.contains(materialFile.getMaterialCode()))
					.collect(Collectors.toList());
			CreateMaterialFileNoticeCmd cmd = new CreateMaterialFileNoticeCmd(supCompanySapCode, matchMaterialFile);
			context.invoke(cmd);
		});
	}

	/**
	 * 发送站内信，通知价格服目专员，有新物料添加
	 */
	private void sendMsg(List<MaterialFile> materialFileList) {
		// 根据价格服务专员分多组
		Map<String, List<MaterialFile>> userMap = materialFileList.stream()
				.filter(file -> StringUtils.isNotBlank(file.getCategoryPurchaserId()))
				.collect(Collectors.groupingBy(MaterialFile::getCategoryPurchaserId));
		// Files with a blank category purchaser id are left out, and if none remain no message is
		// sent.
		if (MapUtils.isEmpty(userMap)) {
			return;
		}
		// 给每个专员发个站内信
		userMap.forEach((userId, fileList) -> {
			// Each file becomes text in the form 物料code-文档[fileCode-fileName]; repeats are dropped
			// and the rest are joined with commas.
			String fileName = fileList.stream().map(file -> {
				return String.format("物料%s-文档[%s-%s]", file.getMaterialCode(),file.getFileCode(), file.getFileName());
			}).distinct().collect(Collectors.joining(","));
			String defaultMsg = String.format("您有新物料设计文档需要通知供应商:%s", fileName);
			Map<String, Object> data = new HashMap<>();
			data.put("defaultMsg", defaultMsg);
			// The message carries the readable text under defaultMsg and the purchaser's full file
			// list under data.
			data.put("data", fileList);
			Message<Map<String, Object>> msg = Message.init(data)
					.setCompanyCode("51000000")
					.setBusinessTypeCode(MATERIAL_FILE_MST_TYPE)
					.setSenderId("20170623111117-7147d39a28ad40e8a")
					.addReceiverId(userId)
					.setMsgLevel(MessageLevelEnum.HIGH);
			MessageSendUtils.sendMessage(msg);
		});
	}
}
