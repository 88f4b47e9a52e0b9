/*
 * Writes supplier quota rows back to SAP and records the result on each row. One endpoint selects
 * rows by a list of codes and writes them back within the request. The other selects rows by
 * caller conditions, queues the write-back on a shared thread pool and answers at once. Both end
 * in backSap, which makes one SAP call for the whole list and then updates each row's status and
 * reason.
 */
package com.selbelor.liby.web.controller;

import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.SupplierQuotaBackSapCommand;
import com.selbelor.liby.quota.entity.SupplierQuota;
import com.selbelor.liby.quota.entity.SupplierQuotaExample;
import com.selbelor.liby.quota.service.SupplierQuotaService;
import com.selbelor.liby.quota.util.QuotaStatusEnum;
import com.selbelor.liby.sap.quota.ZSRMRFCQUOTA2;
import com.selbelor.liby.sap.quota.ZSRMRFCQUOTAResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 描述：供应商配额回写SAP
 *
 */
@Api(tags = {"配额管理"})
@Controller
@RequestMapping("supplierQuota")
public class SupplierQuotaBackSapController {
    
    private static Logger logger = LoggerFactory.getLogger(SupplierQuotaBackSapController.class);
    
    @Resource
    protected SupplierQuotaService supplierQuotaService;

    // The named bean mainSapComandInvoker runs the SAP commands used here.
    @Resource(name = "mainSapComandInvoker")
    protected CommandInvoker commandInvoker;

    @Resource
    protected ThreadPoolTaskExecutor defaultThreadPool;

    @ApiOperation(value = "配额管理，回写SAP", httpMethod = "POST")
	@RequestMapping("service/backSAP")
	@ResponseBody
	public ResponseResult<String> backSAP(@RequestBody List<String> codes) {
        SupplierQuotaExample example = new SupplierQuotaExample();
        example.createCriteria().andCodeIn(codes);
        // This runs synchronously, so an SAP failure reaches the caller of this request.
        backSap(supplierQuotaService.queryAllObjByExample(example));
        return ResponseResult.success();
    }

	@ApiOperation(value = "配额管理，根据条件回写SAP", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 " + "SupplierQuota", paramType = "body", dataType = "QueryParamWapper") })
	@RequestMapping("service/backSapByParams")
	@ResponseBody
	public ResponseResult<String> backSapByParams(HttpSession session,
			@RequestBody(required = false) QueryParamWapper wapper) {
        SupplierQuotaExample example = new SupplierQuotaExample();
        CriteriaUtils.addExample(example, wapper);
        // The query runs in the request thread; only the SAP call and the row updates move to the
        // pool.
        List<SupplierQuota> quotas = supplierQuotaService.queryAllObjByExample(example);
        // Errors in the background task are only logged, so the caller sees success even when the
        // write-back fails and has to refresh to see each row's status.
        defaultThreadPool.execute(() -> {
            try {
                backSap(quotas);
            } catch (Exception e) {
                logger.error("配额回写SAP失败", e);
            }
        });
        return ResponseResult.success("正在回写，请3分钟后刷新");
	}

    /**
     * Sends the quota rows to SAP and stores SAP's answer on each row: the row's own line of
     * IT_QUOTA (matched by code and supplier) or else ES_INFO; TYPE S moves the row to written back,
     * anything else to failed, and MSG becomes the reason.
     */
    private void backSap(List<SupplierQuota> quotas) {
        // An empty selection returns before any SAP call is made.
        if (quotas.isEmpty()) {
            return;
        }
        // One command carries all the rows, so SAP answers the whole batch in a single response.
        ZSRMRFCQUOTAResponse response = commandInvoker.invoke(new SupplierQuotaBackSapCommand(quotas));
        for (SupplierQuota quota : quotas) {
            // ES_INFO is the default outcome and is read again for each row, so a row without its
            // own line gets the batch-wide TYPE and MSG.
            String type = response.getESINFO().getTYPE();
            String msg = response.getESINFO().getMSG();
            if (response.getITQUOTA() != null) {
                for (ZSRMRFCQUOTA2 line : response.getITQUOTA().getItem()) {
                    // A line matches when its ZCODE equals the quota code and its LIFNR equals the
                    // company code; lines with a null TYPE are skipped, and if several lines
                    // match, the last one wins.
                    if (quota.getCode().equals(line.getZCODE()) && quota.getCompanyCode().equals(line.getLIFNR()) && line.getTYPE() != null) {
                        type = line.getTYPE();
                        msg = line.getMSG();
                    }
                }
            }
            SupplierQuota record = new SupplierQuota();
            if ("S".equals(type)) {
                // A row that was EDITINIT becomes EDITSUCCESS, and any other status becomes
                // SUCCESS. For example, a row in EDITINIT whose line has TYPE S ends as
                // EDITSUCCESS, while TYPE E on the same row gives ERROR.
                record.setStatus(QuotaStatusEnum.EDITINIT.getCode().equals(quota.getStatus())
                        ? QuotaStatusEnum.EDITSUCCESS.getCode() : QuotaStatusEnum.SUCCESS.getCode());
            } else {
                record.setStatus(QuotaStatusEnum.ERROR.getCode());
            }
            record.setReason(msg);
            record.setUpdateTime(new Date());
            SupplierQuotaExample example = new SupplierQuotaExample();
            // The update matches on code and company code, so every stored row with that pair gets
            // the same status, reason and time.
            example.createCriteria().andCodeEqualTo(quota.getCode()).andCompanyCodeEqualTo(quota.getCompanyCode());
            supplierQuotaService.modifyByExample(record, example);
        }
    }
}
