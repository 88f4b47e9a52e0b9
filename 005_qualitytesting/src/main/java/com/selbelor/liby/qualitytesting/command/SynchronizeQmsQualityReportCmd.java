/*
 * Turns a batch of QMS quality reports into QualityTesting records and stores them in three
 * passes. Reports with a blank material voucher number are dropped, and each remaining report is
 * mapped field by field and filled in from the first matching purchase voucher and material. Next,
 * every stored record with a matching voucher number is disabled. Then the new records are
 * inserted in batches of 100, and each unqualified record sends a high-level message to its
 * supplier's users. The disabling must run before the insert, because its criterion would also
 * catch the new rows.
 */
package com.selbelor.liby.qualitytesting.command;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.delivery.entity.PurVoucherExample;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.qualitytesting.entity.QmsQualityReportPo;
import com.selbelor.liby.qualitytesting.entity.QualityTesting;
import com.selbelor.liby.qualitytesting.entity.QualityTestingExample;
import com.selbelor.liby.qualitytesting.service.QualityTestingService;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * @Description 同步QMS质检报告
 */
public class SynchronizeQmsQualityReportCmd extends AbstractQualityTestingCommand<Void> {

    /**
     * Business type code put on every message this command sends; the failure case is the only one
     * here.
     */
    private static final String TESTING_FAILURE = "QUALITY_TESTING_FAILURE";

    /**
     * Fetched from the Spring context in the constructor, so the command can be created with new
     * but needs that context to be running.
     */
    private QualityTestingService qualityTestingService;

    /**
     * Input reports; null or empty makes execute return at once without any database work.
     */
    private List<QmsQualityReportPo> qmsQualityReportList;

    public SynchronizeQmsQualityReportCmd(List<QmsQualityReportPo> qmsQualityReportList) {
        this.qualityTestingService = SpringContextHolder.getOneBean(QualityTestingService.class);
        this.qmsQualityReportList = qmsQualityReportList;
    }

    @Override
    public Void execute(QualityTestingCommandInvoker context) {
        if (CollectionUtils.isEmpty(qmsQualityReportList)) {
            return null;
        }
        // Each kept report becomes one new record, with publish status and enable flag set to yes
        // and create and update time set to now.
        List<QualityTesting> qualityTestingList = qmsQualityReportList.stream()
                .filter(qmsQualityReport -> StringUtils.isNotBlank(qmsQualityReport.getMblnr()))
                .map(qmsQualityReport -> {
                    QualityTesting qt = new QualityTesting();
                    //1是同步 0否
                    qt.setPublishStatus(Constant.YES_INT);
                    //检验日期
                    String reportInspectDate = qmsQualityReport.getInspectDate();
                    if(StringUtils.isNotBlank(reportInspectDate)){
                        // Text that doesn't match yyyy-MM-dd makes Joda throw, and because mapping
                        // finishes before any write, nothing from the batch is stored.
                        qt.setInspectionDate(strToDate(reportInspectDate,"yyyy-MM-dd"));
                    }
                    //凭证号
                    qt.setReceiptVoucherNumber(qmsQualityReport.getMblnr());
                    //单据日期
                    qt.setReceiptDate(qmsQualityReport.getBudat());
                    //物料
                    qt.setMaterialNumber(qmsQualityReport.getMatnr());
                    //批次
                    qt.setBatchNumber(qmsQualityReport.getCharg());
                    //结论
                    String conclustion = qmsQualityReport.getConclustion();
                    if(StringUtils.isNotBlank(conclustion)){
                        // Only the exact text 合格 counts as qualified; any other non-blank text
                        // gives NO_INT, and a blank conclusion leaves the flag null.
                        if("合格".equals(conclustion)){
                            qt.setIsQualified(Constant.YES_INT);
                        } else{
                            qt.setIsQualified(Constant.NO_INT);
                        }
                    }
                    //不合格日期
                    String reportDate = qmsQualityReport.getReportDate();
                    if(StringUtils.isNotBlank(reportDate)){
                        qt.setUnqualifiedDate(strToDate(reportDate,"yyyy-MM-dd"));
                    }
                    //不合格描述
                    qt.setUnqualifiedDescription(qmsQualityReport.getInferiorDesc());
                    //供应商编码
                    qt.setSupSapCode(qmsQualityReport.getLifnr());
                    //供应商名称
                    qt.setSupName(qmsQualityReport.getName1());
                    //最后更新、创建时间、是否有效
                    qt.setCreateTime(new Date());
                    qt.setUpdateTime(new Date());
                    qt.setIsEnable(Constant.YES_INT);
                    // A manual sync records the purchaser user who started it.
                    if (getPurUser() != null) {
                        qt.setUpdateUserId(getPurUser().getId());
                        qt.setUpdateUserName(getPurUser().getLoginName());
                    }
                    //获取采购订单信息
                    getPurVoucher(qt);
                    //获取物料信息
                    getMaterial(qt);
                    return qt;
                }).collect(Collectors.toList());
        // Disables all existing records with the same voucher number, so syncing again replaces
        // earlier results instead of duplicating them; a voucher that appears twice in the batch
        // is just disabled twice.
        for (QualityTesting qualityTesting : qualityTestingList) {
            String receiptVoucherNumber = qualityTesting.getReceiptVoucherNumber();
            QualityTesting record = new QualityTesting();
            record.setIsEnable(Constant.NO_INT);
            QualityTestingExample example = new QualityTestingExample();
            example.createCriteria().andReceiptVoucherNumberEqualTo(receiptVoucherNumber);
            //修改是否有效是0
            qualityTestingService.updateByExample(record, example);
        }
        // Inserts in slices of at most 100; for example, 250 records go in as 100, 100 and 50.
        Lists.partition(qualityTestingList, 100).forEach(partitionList ->
                qualityTestingService.addAll(partitionList)
        );
        // Only records flagged NO_INT get a message; records whose conclusion was blank have a
        // null flag and are skipped.
        qualityTestingList.stream().forEach(q -> {
            //如果不合格
            if (Constant.NO_INT.equals(q.getIsQualified())) {
                sendMsg(q, TESTING_FAILURE);
            }
        });
        return null;
    }

    /**
     * @Description 发送站内信
     */
    private void sendMsg(QualityTesting q, String testingType) {
        List<String> companyUserRefIdList = getSupCompanyRef(q.getSupSapCode());
        // The payload is the record itself, and the receivers are every user linked to the
        // supplier's SAP code; the company and sender identifiers are fixed.
        Message<QualityTesting> msg = Message.init(q)
                .setCompanyCode("51034215")
                .setBusinessTypeCode(testingType)
                .setSenderId("20180705030515-30df16cdc1154995b")
                .setMsgLevel(MessageLevelEnum.HIGH)
                .addReceiverIdList(getSupCompanyRef(q.getSupSapCode()));
        MessageSendUtils.sendMessage(msg);
    }

    /**
     * @Description 查询供应商接收消息的userId
     */
    private List<String> getSupCompanyRef(String supSapCode) {
        // The SAP code passed in is the supplier code copied from the report's lifnr.
        return ContextUtils.getCompanyUserRefService().queryUserOfcompanySapCode(supSapCode);
    }

    /**
     * @Description  查询采购单相关信息，赋值
     */
    private void getPurVoucher(QualityTesting qt) {
        PurVoucherExample example = new PurVoucherExample();
        example.createCriteria().andMaterialVoucherNoEqualTo(qt.getReceiptVoucherNumber());
        List<PurVoucher> lists = ContextUtils.getPurVoucherService().queryAllObjByExample(example);
        // When several vouchers match, only the first is used; when none match, order number, item
        // number, delivery number and factory stay null.
        if (lists.size() > 0) {
            PurVoucher voucher = lists.get(0);
            //采购单号
            qt.setOrderNo(voucher.getPurchaseOrderNo());
            //行项目号
            qt.setOrderItemNo(voucher.getPurchaseOrderItemNo());
            //发货单号
            qt.setDeliveryOrderNo(voucher.getDeliveryOrderNo());
            //工厂
            qt.setFactoryCode(voucher.getFactory());
        }
    }

    /**
     * @Description  查询物料相关信息，赋值
     */
    private void getMaterial(QualityTesting qt) {
        MaterialExample example = new MaterialExample();
        example.createCriteria().andMaterialCodeEqualTo(qt.getMaterialNumber());
        List<Material> lists = ContextUtils.getMaterialService().queryAllObjByExample(example);
        // Only the description is copied, from the first material with that code; with no match it
        // stays null.
        if (lists.size() > 0) {
            Material material = lists.get(0);
            //物料描述
            qt.setMaterialDescription(material.getDescription());
        }
    }

    /**
     * Joda parses in the JVM's default time zone, so the pattern yyyy-MM-dd gives midnight of that
     * day as a java.util.Date.
     */
    private Date strToDate(String dateTimeStr, String formatStr) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(formatStr);
        DateTime dateTime = dateTimeFormatter.parseDateTime(dateTimeStr);
        return dateTime.toDate();
    }
}
