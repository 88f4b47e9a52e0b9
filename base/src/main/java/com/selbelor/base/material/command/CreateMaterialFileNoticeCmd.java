/*
 * Sends one high-level in-site message to every user linked to a supplier company's SAP code,
 * telling them of new material documents. The text lists each distinct material and document pair
 * once, and the full document list travels with it as data. A blank SAP code or an empty list
 * sends nothing.
 */
package com.selbelor.base.material.command;

import com.selbelor.base.company.service.CompanyUserRefService;
import com.selbelor.base.core.command.BaseCommand;
import com.selbelor.base.core.command.ICommandInvoker;
import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.utils.SpringContextHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Notifies the users of a supplier company (by SAP code) of the new documents of materials it
 * supplies, as one in-site message.
 */
public class CreateMaterialFileNoticeCmd extends BaseCommand<Void> {

    private static final long serialVersionUID = 1L;

    /**
     * Business type code attached to every message this command sends, which marks it as a
     * material document notice.
     */
    private static final String MATERIAL_FILE_NOTICE_TYPE = "MATERIAL_FILE_NOTICE_TYPE";

    private String supCompanySapCode;

    private List<MaterialFile> materialFileList;

    public CreateMaterialFileNoticeCmd(String supCompanySapCode, List<MaterialFile> materialFileList) {
        this.supCompanySapCode = supCompanySapCode;
        this.materialFileList = materialFileList;
    }

    @Override
    public Void execute(ICommandInvoker context) {
        // A null list is not guarded and would throw here. A blank code or an empty list returns
        // before any lookup, so no message is sent.
        if (StringUtils.isBlank(supCompanySapCode) || materialFileList.isEmpty()) {
            return null;
        }
        // Receivers are every user tied to the supplier's SAP code. The same code is also set as
        // the message's company code below.
        List<String> userIds = SpringContextHolder.getOneBean(CompanyUserRefService.class)
                .queryUserOfcompanySapCode(supCompanySapCode);
        // Each document gives one entry of the form 物料<material>-文档[<fileCode>-<fileName>]. For
        // example, two rows for material M1 and document F1 named a.pdf give the single entry
        // 物料M1-文档[F1-a.pdf], because distinct drops the repeat. Entries for different documents
        // are joined with commas.
        String fileName = materialFileList.stream()
                .map(file -> String.format("物料%s-文档[%s-%s]", file.getMaterialCode(), file.getFileCode(), file.getFileName()))
                .distinct().collect(Collectors.joining(","));
        Map<String, Object> data = new HashMap<>();
        data.put("defaultMsg", String.format("您有新的物料设计文档:%s", fileName));
        // The data holds the whole list as given, so a repeat removed from the text by distinct is
        // still present here.
        data.put("data", materialFileList);
        MessageSendUtils.sendMessage(Message.init(data).setCompanyCode(supCompanySapCode)
                .setBusinessTypeCode(MATERIAL_FILE_NOTICE_TYPE).addReceiverIdList(userIds)
                .setMsgLevel(MessageLevelEnum.HIGH));
        return null;
    }
}
