/*
 * Sends receiving records to SAP and records the outcome on each. getXmlParams turns the records
 * into an XML parameter fragment, and OemDeliveryBackSapUtil.backToSap submits it. Each returned
 * ZSRMRFCOBDRS row is matched back to receiving records by its ZDSHPZ value, which the request
 * filled from the receiving voucher number. Rows with TYPE "S" go through confirmSuccess and all
 * others through confirmFail, and both update the stored records by voucher number. The voucher
 * numbers of the successful rows are returned to the caller.
 */
package com.selbelor.liby.receiving.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInsteadExample;
import com.selbelor.liby.sap.BAPI2017GMHEADRET;
import com.selbelor.liby.sap.BAPIRET2;
import com.selbelor.liby.sap.ZSRMDSHRFCRETPZ;
import com.selbelor.liby.sap.ZSRMRFCDELIVERYCONResponse;
import com.selbelor.liby.sap.ZSRMRFCOBDRS;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemDeliveryBackSapUtil;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.springframework.util.CollectionUtils;

public class CollectedBackSapCommand extends AbstractCommand<List<String>> {

    // leading zeros used to pad material codes to 18 characters for SAP
    private static String PAT ="000000000000000000";

    /**
     * Each record needs a non-null materialCode, since getXmlParams calls its length().
     */
    private List<OemReceivingInstead> oemReceivingInsteads;

    public CollectedBackSapCommand(List<OemReceivingInstead> oemReceivingInsteads) {
        this.oemReceivingInsteads = oemReceivingInsteads;
    }

    @Override
    public List<String> execute(ICommandInvoker context) {
        String xmlParams = getXmlParams(oemReceivingInsteads);
        ZSRMRFCDELIVERYCONResponse response = OemDeliveryBackSapUtil.backToSap(xmlParams);
        List<ZSRMRFCOBDRS> lists = response.getETINFODATA().getItem();
        // An empty row list fails the whole command with this message before any record is
        // updated.
        Assert.isNotEmpty(lists, "SAP生成凭证失败");
        List<String> VoucherCodes = lists.stream().map(z->{
            String code = z.getZDSHPZ();
            // Only TYPE "S" counts as success; any other value, including null, is handled as a
            // failure.
            if("S".equals(z.getTYPE())){
                // The row's PZITEM items are passed on so that the first one can supply the move
                // type and the material document number.
                confirmSuccess(code,z.getPZITEM().getItem());
                return code;
            }else{
                try {
                    // Takes the first return message of the first document line; when any level on
                    // the way is null or empty, the row-level MSG is used instead.
                    BAPIRET2 ret = z.getPZITEM().getItem().get(0).getRETURN().getItem().get(0);
                    confirmFail(code,ret.getMESSAGE());
                }catch (NullPointerException | IndexOutOfBoundsException nullPointerException){
                    confirmFail(code,z.getMSG());
                }
                // Failed rows map to null here. The filter below removes them, and it also drops a
                // successful row whose code is blank, so the result holds only non-blank codes of
                // successful rows.
                return null;
            }
        }).filter(code->StringUtils.isNotBlank(code)).collect(Collectors.toList());
        return VoucherCodes;
    }

    /**
     * Marks the records with this receiving voucher number as COLLECTED with the current time.
     * Only the first PZITEM entry is read. With no entries the move type is null and the SAP
     * voucher number is an empty string, and the same empty string is stored when that entry has
     * no BAPIRET.
     */
    private void confirmSuccess(String code,List<ZSRMDSHRFCRETPZ> pzLists) {
        ZSRMDSHRFCRETPZ pz = CollectionUtils.isEmpty(pzLists)? null:pzLists.get(0);
        BAPI2017GMHEADRET doc = pz==null? null :pz.getBAPIRET();
        OemReceivingInstead instead = new OemReceivingInstead();
        instead.setConfirmDate(new Date());
        instead.setReceivingMoveType(pz==null? null :pz.getBWART());
        instead.setReceivingSapVoucherNo(doc==null? "": doc.getMATDOC());
        instead.setConfirmStatus(OemConfirmStatusEnum.COLLECTED.getValue());
        OemReceivingInsteadExample example = new OemReceivingInsteadExample();
        example.createCriteria().andReceivingVoucherNoEqualTo(code);
        OemContextUtils.getOemReceivingInsteadService().modifybyExample(instead, example);
    }

    /**
     * Marks the records with this voucher number as COLLECTED_FAIL and stores the given SAP
     * message as the reason.
     */
    private void confirmFail(String code,String msg){
        OemReceivingInstead instead = new OemReceivingInstead();
        instead.setConfirmStatus(OemConfirmStatusEnum.COLLECTED_FAIL.getValue());
        instead.setConfirmFailReason(msg);
        OemReceivingInsteadExample example = new OemReceivingInsteadExample();
        example.createCriteria().andReceivingVoucherNoEqualTo(code);
        OemContextUtils.getOemReceivingInsteadService().modifybyExample(instead, example);
    }

    /**
     * Each record becomes one IT_DATAS item holding exactly one ITEMS item, which in turn holds
     * one DETAL item with ETENR set to 1, so records are never grouped, even when they share a
     * voucher number. BLDAT and BUDAT both carry the record's createTime as yyyy-MM-dd.
     */
    private String getXmlParams(List<OemReceivingInstead> oemReceivingInsteads) {
        StringBuffer sb = new StringBuffer();
        sb.append("<IT_DATAS>");
        oemReceivingInsteads.stream().forEach(o->{
            sb.append(" <item>");
            sb.append(" <ZDSHPZ>"+ escapeXml(o.getReceivingVoucherNo())+"</ZDSHPZ>");
            sb.append(" <BLDAT>"+ DateFormatUtils.format(o.getCreateTime(),"yyyy-MM-dd")+"</BLDAT>");
            sb.append(" <WERKS>"+ escapeXml(o.getReceivingFactory())+"</WERKS>");
            sb.append(" <BKTXT>"+ escapeXml(o.getReceivingRemarks())+"</BKTXT>");
            sb.append(" <ITEMS>");
            sb.append(" <item>");
            sb.append(" <ZDSHPZ>"+ escapeXml(o.getReceivingVoucherNo())+"</ZDSHPZ>");
            sb.append(" <ZDSHHH>"+ escapeXml(o.getReceivingVoucherItemNo())+"</ZDSHHH>");
            sb.append(" <VBELN>"+ escapeXml(o.getDeliveryOrderNo())+"</VBELN>");
            sb.append(" <POSNR>"+ escapeXml(o.getDeliveryOrderItemNo())+"</POSNR>");
            // Left-pads the code with zeros to 18 characters before escaping it. For example,
            // "12345" gets 13 zeros and becomes "000000000000012345".
            sb.append(" <MATNR>"+ escapeXml((PAT.substring(0,PAT.length() - o.getMaterialCode().length())) + o.getMaterialCode())+"</MATNR>");
            sb.append(" <WERKS>"+ escapeXml(o.getReceivingFactory())+"</WERKS>");
            sb.append(" <LGORT>"+ escapeXml(o.getReceivingStorehouse())+"</LGORT>");
            sb.append(" <BUDAT>"+ DateFormatUtils.format(o.getCreateTime(),"yyyy-MM-dd")+"</BUDAT>");
            sb.append(" <VGBEL>"+ escapeXml(o.getTransferOrderNo())+"</VGBEL>");
            sb.append(" <VGPOS>"+ escapeXml(o.getTransferOrderItemNo())+"</VGPOS>");
            sb.append(" <DETAL>");
            sb.append(" <item>");
            sb.append(" <ETENR>1</ETENR>");
            sb.append(" <CHARG>"+ escapeXml(o.getDeliveryBatchNo())+"</CHARG>");
            sb.append(" <LFIMG>"+ escapeXml(o.getDeliveryQuantity())+"</LFIMG>");
            sb.append(" <VRKME>"+ escapeXml(o.getUnit())+"</VRKME>");
            sb.append(" </item>");
            sb.append(" </DETAL>");
            sb.append(" </item>");
            sb.append(" </ITEMS>");
            sb.append(" </item>");
        });
        sb.append("</IT_DATAS>");
        // IV_DSHLX follows the closing IT_DATAS tag as a sibling, so the result is a fragment with
        // two top-level elements rather than one rooted document.
        sb.append("<IV_DSHLX>I</IV_DSHLX>");
        return sb.toString();
    }

    /**
     * An unset field is sent as an empty string.
     */
    private static String escapeXml(Object value) {
        // Non-null values go through String.valueOf, so numbers and other objects are sent as
        // their toString text. XML special characters are escaped, so "A&B" becomes "A&amp;B".
        return StringEscapeUtils.escapeXml(value == null ? "" : String.valueOf(value));
    }
}
