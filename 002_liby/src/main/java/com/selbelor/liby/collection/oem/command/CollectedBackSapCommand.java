/*
 * Posts OEM instead records to SAP as goods receipts and records each outcome on the stored
 * records. The list is turned into a hand-built XML table and sent as a web service call, with
 * Basic authentication when a username is set. Each result row in the reply then updates the
 * stored records by voucher code: a success stores the material document from the movement type
 * 101 entry, and a failure stores SAP's message. The command returns the voucher codes SAP
 * accepted. Connection settings are read into static fields when the class loads.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadExample;
import com.selbelor.liby.collection.oem.sap.order.BAPI2017GMHEADRET;
import com.selbelor.liby.collection.oem.sap.order.ZSRMDSHRFCRET;
import com.selbelor.liby.collection.oem.sap.order.ZSRMDSHRFCRETPZ;
import com.selbelor.liby.collection.oem.sap.order.ZSRMRFCOEMDSRKResponse;
import com.selbelor.liby.quota.service.SoapServiceRequestText;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemSapConfUtils;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 替代单确认回写sap
 *
 */
public class CollectedBackSapCommand extends AbstractCommand<List<String>>{

    private static final Logger log = LoggerFactory.getLogger(CollectedBackSapCommand.class);

    /**
     * These are read once when the class loads and never reassigned, so later configuration
     * changes do not reach this class.
     */
    private static String username = OemSapConfUtils.getServiceUsername();
    private static String password = OemSapConfUtils.getServicePassword();
    private static String serviceUrl = OemSapConfUtils.getOemInsteadUrl();
    private static String serviceNameSpace = OemSapConfUtils.getNameSpace();
    private static String serviceMethod = OemSapConfUtils.getOemInsteadServiceMethod();

    private List<OemOrderInstead> oemOrderInsteads;
    public CollectedBackSapCommand(List<OemOrderInstead> oemOrderInsteads){
        this.oemOrderInsteads=oemOrderInsteads;

    }

    @Override
    public List<String> execute(ICommandInvoker context) {
        //1取出需要确认回写的过滤出需要回写的
        ZSRMRFCOEMDSRKResponse response = getDataFromSap(oemOrderInsteads);
        // An empty result list stops the command with an exception, and no record is updated.
        List<ZSRMDSHRFCRET> lists = response.getETINFO().getItem();
        Assert.isNotEmpty(lists, "SAP生成凭证失败");
        List<String> VoucherCodes = lists.stream().map(z -> {
            String code = z.getZDSHPZ();
            // Type S means SAP posted the voucher. Any other type is handled as a failure, and
            // returning null lets the filter below drop that code from the result.
            if("S".equals(z.getTYPE())) {
                confirmSuccess(code, z.getPZITEM().getItem());
                return code;
            } else {
                confirmFail(code, z.getMSG());
                return null;
            }
        }).filter(code -> StringUtils.isNotBlank(code)).collect(Collectors.toList());
        return VoucherCodes;
    }

    /**
     * 替代单确认成功
     * @param code
     * @param pzLists
     */
    private void confirmSuccess(String code, List<ZSRMDSHRFCRETPZ> pzLists) {
        // Only the movement type 101 entry supplies the document year and material document, and
        // get(0) throws if the reply has no such entry.
        List<ZSRMDSHRFCRETPZ> voucher = pzLists.stream().filter(p -> "101".equals(p.getBWART())).collect(Collectors.toList());
        ZSRMDSHRFCRETPZ pz = voucher.get(0);
        BAPI2017GMHEADRET doc = pz.getBAPIRET();
        OemOrderInstead instead = new OemOrderInstead();
        instead.setConfirmDate(new Date());
        instead.setBwart(pz.getBWART());
        instead.setDocyear(doc.getDOCYEAR());
        instead.setSapReceiptVoucher(doc.getMATDOC());
        instead.setConfirmFailReason("无");
        instead.setConfirmStatus(OemConfirmStatusEnum.COLLECTED.getValue());
        OemOrderInsteadExample example = new OemOrderInsteadExample();
        // The update matches on voucher code, so every line of that voucher gets the same document
        // number and status.
        example.createCriteria().andInsteadReceiptVoucherEqualTo(code);
        OemContextUtils.getOemOrderInsteadService().modifybyExample(instead, example);
    }

    /**
     * 替代单确认失败
     * @param code
     * @param msg
     */
    private void confirmFail(String code, String msg) {
        // Only the status and SAP's message are set, and they go to every record with this voucher
        // code.
        OemOrderInstead instead = new OemOrderInstead();
        instead.setConfirmStatus(OemConfirmStatusEnum.COLLECTED_FAIL.getValue());
        instead.setConfirmFailReason(msg);
        OemOrderInsteadExample example = new OemOrderInsteadExample();
        example.createCriteria().andInsteadReceiptVoucherEqualTo(code);
        OemContextUtils.getOemOrderInsteadService().modifybyExample(instead, example);
    }

    /**
     * Returns the parsed reply only when the HTTP status is between 200 and 299 and the body is
     * not null; any other outcome throws CommonException.
     */
    private ZSRMRFCOEMDSRKResponse getDataFromSap(List<OemOrderInstead> oemOrderInsteads) {
        log.debug("【OEM确认回写SAP】serviceUrl为[{}]",serviceUrl);
        HttpRequest request = new SoapServiceRequestText();
        //服务地址
        request.setUrl(serviceUrl);
        //命名空间(选填)
        if(StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }
        //验证信息
        if(!StringUtils.isEmpty(username)){
            // The trimmed username and password are joined by a colon and Base64 encoded. For
            // example, user a with password b gives the header value Basic YTpi.
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization","Basic " + encoding);
            request.addHeaders(headers);
        }
        //方法名
        request.setMethodName(serviceMethod);

        //请求参数
        String xmlParams = getXmlParams(oemOrderInsteads);
        request.setXmlParams(xmlParams);
        log.debug("【OEM确认回写SAP】请求参数为[{}]",xmlParams);
        log.debug("【OEM确认回写SAP】开始调用sap接口");
        long startTime = System.currentTimeMillis();
        HttpCallbackResultVO<ZSRMRFCOEMDSRKResponse> vo  = request.execute(ZSRMRFCOEMDSRKResponse.class);
        long endTime = System.currentTimeMillis();
        log.debug("【OEM确认回写SAP】结束调用sap接口,用时为[{}]", endTime - startTime);
        if(vo.getStatus()>=200 && vo.getStatus()<=299){
            log.debug("【OEM确认回写SAP】返回结果为[{}]",vo.getResult());
            ZSRMRFCOEMDSRKResponse respone = (ZSRMRFCOEMDSRKResponse)vo.getResult();
            if (respone == null) {
                throw new CommonException("甲供料回写SAP,返回数据为空");

            }
            log.info("【OEM确认回写SAP】1.获取到数据");
            return respone;
        }
        throw new CommonException("OEM确认回写SAP接口异常");
    }



    /**
     * Writes one header item per record inside IT_OEMDSH_DATA, and each holds a single ITEMDATA
     * line followed by its ETENRDAT consumable lines. Values go through escapeXml, so a null field
     * is written as the text null.
     */
    private String getXmlParams(List<OemOrderInstead> oemOrderInsteads) {
        StringBuffer sb = new StringBuffer();
        //头信息
        sb.append("<IT_OEMDSH_DATA>");
        oemOrderInsteads.stream().forEach(o->{
            sb.append(" <item>");
            sb.append(" <ZDSHPZ>" + escapeXml(o.getInsteadReceiptVoucher()) + "</ZDSHPZ>");//替代单单号
            // Both BUDAT dates need a non-null value and are written as year, month and day
            // separated by hyphens.
            sb.append(" <BUDAT>" + DateFormatUtils.format(o.getInsteadReceiptDate(), "yyyy-MM-dd") + "</BUDAT>");//物料凭证日期
            sb.append(" <WERKS>" + escapeXml(o.getFactory()) + "</WERKS>");//工厂
            sb.append(" <LIFNR>" + escapeXml(o.getSupCompanySapCode()) + "</LIFNR>");//供应商
            sb.append(" <BKTXT>" + escapeXml(o.getRemark()) + "</BKTXT>");
            //行信息
            sb.append(" <ITEMDATA>");
            sb.append(" <item>");
            sb.append(" <ZDSHPZ>" + escapeXml(o.getInsteadReceiptVoucher()) + "</ZDSHPZ>");//替代单单号分头一样
            sb.append("  <ZDSHHH>" + escapeXml(o.getReceiptVoucherIitemNo()) + "</ZDSHHH>");//替代单单号行号
            // A literal 0 is put before the order number, so order 4500 is sent as 04500.
            sb.append(" <EBELN>0" + escapeXml(o.getOrderNo()) + "</EBELN>");//订单号
            sb.append(" <EBELP>" + escapeXml(o.getOrderItemNo()) + "</EBELP>");//行号

            // The order type comes from looking up the order number in the current project;
            // defaultString turns a missing order into an empty element instead of the text null.
            sb.append("  <BSART>" + escapeXml(StringUtils.defaultString(getOrderType(o.getOrderNo()))) + "</BSART>");//单据类型

            sb.append("  <MATNR>" + escapeXml(o.getMaterialCode()) + "</MATNR>");//物料号
            sb.append(" <MENGE>" + escapeXml(o.getReceivedQuantity()) + "</MENGE>");//数量

            sb.append(" <MEINS>" + escapeXml(o.getOrderUnit()) + "</MEINS>");//计量单位

            sb.append(" <BUDAT>" + DateFormatUtils.format(o.getPostingTime(), "yyyy-MM-dd") + "</BUDAT>");//过帐日期

            //接受库位
            if(o.getWarehouseName()!=null && o.getWarehouseName().length()>0 && o.getWarehouseName().length()<=4) {
                sb.append(" <UMLGO>" + (o.getWarehouseName() == null ? "" : escapeXml(o.getWarehouseName())) + "</UMLGO>");//接收仓位
            }
            sb.append(" <CHARG>" + escapeXml(o.getBatchNumber()) + "</CHARG>");//批次号
            // FHDNO and FHDHH are left out when blank, while most other fields are always written.
            if(StringUtils.isNotBlank(o.getDeliveryOrderNo())) {
                sb.append(" <FHDNO>" + escapeXml(o.getDeliveryOrderNo()) + "</FHDNO>");//发货单
            }
            if(StringUtils.isNotBlank(o.getDeliveryOrderItemNo())) {
                sb.append(" <FHDHH>" + escapeXml(o.getDeliveryOrderItemNo()) + "</FHDHH>");//发货单行号
            }
            // LGORT is written empty, not as the text null, when no location is set.
            sb.append(" <LGORT>" + (o.getWarehouseLocation() == null ? "" : escapeXml(o.getWarehouseLocation())) + "</LGORT>");//发出库位
            // The consumable lines must be nested inside this line item, so this call has to stay
            // before the closing tags.
            getConsumableDetail(sb, o.getId());
            sb.append(" </item>");
            sb.append(" </ITEMDATA>");
            sb.append(" </item>");
        });
        sb.append("</IT_OEMDSH_DATA>");
        return sb.toString();
    }

    /**
     * Loads the batch rows stored under the record's id and writes one ETENRDAT item for each row.
     * When there are no rows, an empty ETENRDAT element is still written.
     */
    private void getConsumableDetail(StringBuffer sb, String id) {
        List<OemOrderInsteadBatch> lists = OemContextUtils.getOemOrderInsteadBatchService().queryAllObjByInsteadId(id);
        sb.append("  <ETENRDAT>");
        lists.stream().forEach(batch -> {
            sb.append(" <item>");
            sb.append("  <MATNR>" + escapeXml(batch.getMaterialCode()) + "</MATNR>");
            sb.append("  <CHARG>" + (StringUtils.isNotBlank(batch.getBatchNumber())? escapeXml(batch.getBatchNumber()): "") + "</CHARG>");
            sb.append("  <WERKS>" + escapeXml(batch.getFactory()) + "</WERKS>");
            sb.append("  <LGORT>" + escapeXml(batch.getStorageLocation()) + "</LGORT>");
            sb.append("  <UMWRK>" + escapeXml(batch.getFactory()) + "</UMWRK>");
            // The special stock indicator is fixed to O, and the batch's factory fills both WERKS
            // and UMWRK.
            sb.append("  <SOBKZ>" + "O" + "</SOBKZ>");
            sb.append("  <MEINS>" + (batch.getBomItemUnit() == null?"":escapeXml(batch.getBomItemUnit())) + "</MEINS>");
            sb.append("  <MENGE>" + escapeXml(batch.getBatchQuantity()) + "</MENGE>");
            sb.append("  </item>");
        });
        sb.append("  </ETENRDAT>");
    }

    /**
     * String.valueOf turns null into the text null and turns numbers such as quantities into their
     * toString form before escaping.
     */
    private static String escapeXml(Object value) {
        return StringEscapeUtils.escapeXml(String.valueOf(value));
    }

    /**
     * Returns null when no purchase order matches; the caller replaces that with an empty string.
     */
    private String getOrderType(String orderNo) {
        PurchaseOrder order = OemContextUtils.getPurchaseOrderService().queryByOrderNo(ProjectUtils.getProjectId(), orderNo);
        if (order == null) {
            return null;
        }
        return order.getOrderType();
    }
}
