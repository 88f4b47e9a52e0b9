/*
 * Sends a batch of feeds to the SAP SOAP service configured in the static fields and records each
 * returned voucher's outcome. execute first gives every feed a SAP batch number, keeping it both
 * on the feed and in a voucher-to-batch map. getXmlParams then turns the feeds into two XML
 * tables, and getDataFromSap posts them. Each returned entry updates the stored feeds with its
 * voucher code: to collected on type S, or to collect-failed with SAP's message otherwise. Only
 * the codes of successful entries are returned.
 */
package com.selbelor.liby.collection.feed.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.liby.collection.batchRule.BatchRuleUtils;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.feed.entity.OemFeedExample;
import com.selbelor.liby.collection.feed.sap.BAPI2017GMHEADRET;
import com.selbelor.liby.collection.feed.sap.ZSRMDSHRFCRET;
import com.selbelor.liby.collection.feed.sap.ZSRMDSHRFCRETPZ;
import com.selbelor.liby.collection.feed.sap.ZSRMRFCJGLDSRKResponse;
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

public class CollectedBackSapCommand extends AbstractCommand<List<String>> {

    private static final Logger log = LoggerFactory.getLogger(CollectedBackSapCommand.class);

    /**
     * These connection settings are read once, when the class is initialized, and shared by every
     * instance.
     */
    private static String username = OemSapConfUtils.getServiceUsername();
    private static String password = OemSapConfUtils.getServicePassword();
    private static String serviceUrl = OemSapConfUtils.getOemFeedUrl();
    private static String serviceNameSpace = OemSapConfUtils.getNameSpace();
    private static String serviceMethod = OemSapConfUtils.getOemFeedServiceMethod();
    /**
     * Zero padding for material codes, which are left-padded to the length of this string, 18
     * characters.
     */
    private static String PAT = "000000000000000000";

    private List<OemFeed> oemFeeds;

    public CollectedBackSapCommand(List<OemFeed> oemFeeds) {
        this.oemFeeds = oemFeeds;
    }

    @Override
    public List<String> execute(ICommandInvoker context) {
        //生成sap批次号 并将  代收凭证与sap批次号对应起来
        Map<String,String> SapBacthMap = new HashMap<>();
        // Must run before getDataFromSap, because getXmlParams reads each feed's batch number into
        // the CHARG element.
        initSapBatchNum(oemFeeds, SapBacthMap);
        ZSRMRFCJGLDSRKResponse response = getDataFromSap(oemFeeds);
        List<ZSRMDSHRFCRET> lists = response.getETINFO().getItem();
        // An empty item list from SAP throws here, so no feed is updated.
        Assert.isNotEmpty(lists, "SAP生成凭证失败");
        //sap返回为一条代收凭证
        List<String> VoucherCodes = lists.stream().map(z -> {
            String code = z.getZDSHPZ();
            //成功
            if ("S".equals(z.getTYPE())) {
                confirmSuccess(code, z.getPZITEM().getItem(), SapBacthMap);
                return code;
            } else {
                //失败
                confirmFail(code, z.getMSG());
                return null;
            }
        }).filter(code -> StringUtils.isNotBlank(code)).collect(Collectors.toList());
        return VoucherCodes;
    }

    /**
     * Computes each batch from the feed's order type, the current date and its factory, writes it
     * onto the feed object itself and records it under the feed's voucher code.
     */
    private void initSapBatchNum(List<OemFeed> oemFeeds, Map<String, String> sapBacthMap) {
        oemFeeds.stream().forEach(feed -> {
            String sapBatch = BatchRuleUtils.getFeedBatch(feed.getOrderType(),new Date(),feed.getFactory());
            feed.setSapBatchNumber(sapBatch);
            sapBacthMap.put(feed.getInsteadReceiptVoucher(),sapBatch);
        });
    }

    /**
     * sap返回成功,更新feed的状态
     * @param code
     * @param pzLists
     */
    private void confirmSuccess(String code, List<ZSRMDSHRFCRETPZ> pzLists, Map<String,String> sapBacthMap) {
        // Only the first document item is read, and the update applies to every stored feed whose
        // voucher equals code, so all rows of one voucher get the same material document and year.
        ZSRMDSHRFCRETPZ pz = pzLists.get(0);
        BAPI2017GMHEADRET doc = pz.getBAPIRET();
        OemFeed feed = new OemFeed();
        feed.setConfirmDate(new Date());
        feed.setBwart(pz.getBWART());
        feed.setDocyear(doc.getDOCYEAR());
        feed.setSapReceiptVoucher(doc.getMATDOC());
        // A single space replaces any earlier failure reason.
        feed.setConfirmFailReason(" ");
        feed.setConfirmStatus(OemConfirmStatusEnum.COLLECTED.getValue());
        // Null when SAP returns a voucher code that was not in the sent batch.
        feed.setSapBatchNumber(sapBacthMap.get(code));
        OemFeedExample example = new OemFeedExample();
        example.createCriteria().andInsteadReceiptVoucherEqualTo(code);
        OemContextUtils.getOemFeedService().modifybyExample(feed,example);
    }


    /**
     * sap返回失败,更新feed的状态
     * @param code
     * @param msg
     */
    private void confirmFail(String code, String msg) {
        // Records SAP's message as the failure reason for every stored feed with this voucher
        // code.
        OemFeed feed = new OemFeed();
        feed.setConfirmStatus(OemConfirmStatusEnum.COLLECTED_FAIL.getValue());
        feed.setConfirmFailReason(msg);
        OemFeedExample example = new OemFeedExample();
        example.createCriteria().andInsteadReceiptVoucherEqualTo(code);
        OemContextUtils.getOemFeedService().modifybyExample(feed,example);
    }

    /**
     * 调用sap接口
     * @param oemFeeds
     */
    private ZSRMRFCJGLDSRKResponse getDataFromSap(List<OemFeed> oemFeeds) {

        log.debug("【甲供料回写SAP】serviceUrl为[{}]", serviceUrl);

        // The request body is the XML from getXmlParams; the namespace is set only when it is
        // configured as non-blank.
        HttpRequest request = new SoapServiceRequestText();
        request.setUrl(serviceUrl);
        if (StringUtils.isNotBlank(serviceNameSpace)) {
            request.setNamespace(serviceNameSpace);
        }

        //通过basic auth方式认证处理
        if (!StringUtils.isEmpty(username)) {
            String src = username.trim() + ":" + password.trim();
            String encoding = new String(Base64.encodeBase64(src.getBytes()));
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization", "Basic "+encoding);
            request.addHeaders(headers);
        }

        request.setMethodName(serviceMethod);
        String xmlParams = getXmlParams(oemFeeds);
        request.setXmlParams(xmlParams);

        log.debug("【甲供料回写SAP】请求参数为[{}]", xmlParams);
        log.debug("【甲供料回写SAP】开始调用sap接口");
        long startTime = System.currentTimeMillis();
        HttpCallbackResultVO<ZSRMRFCJGLDSRKResponse> vo = request.execute(ZSRMRFCJGLDSRKResponse.class);
        long endTime = System.currentTimeMillis();
        log.debug("【甲供料回写SAP】结束调用sap接口,用时为[{}]",endTime - startTime);
        // Any 2xx status counts as success, but a null body still throws; other statuses are
        // logged and turned into a generic CommonException.
        if (vo.getStatus() >= 200 && vo.getStatus() <= 299) {
            log.debug("【甲供料回写SAP】返回结果为[{}]",vo.getResult());
            ZSRMRFCJGLDSRKResponse respone = vo.getResult();
            if (respone == null) {
                throw new CommonException("甲供料回写SAP,返回数据为空");
            }
            log.info("【甲供料回写SAP】1.获取到数据");
            return respone;
        } else {
            log.error("--> http status {}", vo.getStatus());
            log.error("--> ReasonPhrase {}", vo.getReasonPhrase());
            log.error("--> error {}", vo.getError());
            throw new CommonException("500 SAP Internal Server Error");
        }
    }

    /**
     * Builds two tables with one item per feed in each: IT_DSH01 holds the voucher header (posting
     * date, factory, supplier, remark) and IT_DSH02 the order line, and IT_DSH02 is appended after
     * IT_DSH01. Only the remark is XML-escaped, and values are joined by string concatenation, so
     * a null field becomes the text null.
     */
    private String getXmlParams(List<OemFeed> oemFeeds) {
        StringBuffer dsh01 = new StringBuffer();
        dsh01.append(" <IT_DSH01>");
        oemFeeds.stream().forEach(feed -> {
            dsh01.append(" <item>");
        dsh01.append(" <ZDSHPZ>"+ feed.getInsteadReceiptVoucher()+"</ZDSHPZ>");
        dsh01.append(" <BUDAT>"+ DateFormatUtils.format(feed.getInsteadReceiptDate(),"yyyy-MM-dd")+"</BUDAT>");
        dsh01.append(" <WERKS>"+ feed.getFactory()+"</WERKS>");
        dsh01.append(" <LIFNR>"+ feed.getSupCompanySapCode()+"</LIFNR>");
        dsh01.append(" <BKTXT>"+StringEscapeUtils.escapeXml(feed.getRemark()) +"</BKTXT>");
            dsh01.append("  </item>");
        });
        dsh01.append(" </IT_DSH01>");
        //行项目
        StringBuffer dsh02 = new StringBuffer();
        dsh02.append(" <IT_DSH02>");
        oemFeeds.stream().forEach(feed -> {
            dsh02.append(" <item>");
            dsh02.append(" <ZDSHPZ>"+feed.getInsteadReceiptVoucher()+"</ZDSHPZ>");
            dsh02.append("  <ZDSHHH>"+feed.getReceiptVoucherIitemNo()+"</ZDSHHH>");
            // The order number is sent with one literal zero in front, so 4500000123 becomes
            // 04500000123.
            dsh02.append(" <EBELN>0"+ feed.getOrderNo() +"</EBELN>");
            dsh02.append(" <EBELP>"+ feed.getOrderItemNo() +"</EBELP>");
            // This runs one order query per feed. An unknown order number gives an empty element.
            dsh02.append("  <BSART>"+ StringUtils.defaultString(getOrderType(feed.getOrderNo())) +"</BSART>");
            // Left-pads the material code with zeros to 18 characters, e.g. 12345 becomes 13 zeros
            // followed by 12345; a code longer than 18 throws StringIndexOutOfBoundsException.
            dsh02.append("  <MATNR>"+ PAT.substring(0, PAT.length() - feed.getMaterialCode().length()) + feed.getMaterialCode()+"</MATNR>");
            dsh02.append(" <MENGE>"+ feed.getReceivedQuantity() +"</MENGE>");
            dsh02.append(" <MEINS>"+ feed.getOrderUnit() +"</MEINS>");
            dsh02.append(" <BUDAT>"+ DateFormatUtils.format(feed.getCreateTime(),"yyyy-MM-dd") +"</BUDAT>");
            // UMLGO is written only for a warehouse name of one to four characters and is omitted
            // otherwise.
            if (feed.getWarehouseName()!=null && feed.getWarehouseName().length() > 0 && feed.getWarehouseName().length() <= 4) {
                dsh02.append(" <UMLGO>"+(feed.getWarehouseName() == null ? "":feed.getWarehouseName())+"</UMLGO>");
            }
            dsh02.append(" <CHARG>"+ feed.getSapBatchNumber() +"</CHARG>");
            dsh02.append(" <FHDNO>"+ feed.getDeliveryOrderNo() +"</FHDNO>");
            // A null delivery item number or warehouse location is sent as an empty element.
            dsh02.append(" <FHDHH>"+ ( feed.getDeliveryOrderItemNo() == null ? "":feed.getDeliveryOrderItemNo())+"</FHDHH>");
            dsh02.append(" <LGORT>"+ ( feed.getWarehouseLocation() == null ? "":feed.getWarehouseLocation())+"</LGORT>");
            dsh02.append(" </item>");
        });
        dsh02.append(" </IT_DSH02>");
        dsh01.append(dsh02);

        return dsh01.toString();
    }

    /**
     * Looks the order up within the current project and returns null when no order matches.
     */
    private String getOrderType(String orderNo) {
        PurchaseOrder order = OemContextUtils.getPurchaseOrderService().queryByOrderNo(ProjectUtils.getProjectId(),orderNo);
        if (order == null) {
            return null;
        }
        return order.getOrderType();
    }

}
