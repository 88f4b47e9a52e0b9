/*
 * Stand-in for the OA workflow system (an outside host that cannot be had here). The OA system
 * reports an approval result by calling this program's callback beans; nothing in the program
 * publishes them, so this bean lets the OA's call be made by hand as an HTTP post:
 *
 *   POST /oaStandIn/front/callBackForOA/{bidding|allocation|consuming}
 *        {"flowId":"..","templateId":"..","templateVersion":"..","opinion":"Y"|"N","remark":"..",
 *         "createFlowParam":{"biddingNo":".."},"history":[{..}]}
 *        -> the callBackForOA of that callback bean; answers a ResponseResult.
 *   POST /oaStandIn/front/applyCall/{businessType}   (body: the result map, e.g.
 *        {"flowId":"..","opinion":"Y","remark":".."} or {"orderNo":"..","opinion":"N"})
 *        -> OtherApplyCallService.applyCall; answers the returned map.
 */
package com.selbelor.stubs.oa;

import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.business.service.AllocationApprovalCallBackService;
import com.selbelor.business.service.BiddingApprovalCallBackService;
import com.selbelor.liby.consuming.service.ConsumingApprovalCallBackService;
import com.selbelor.sinolifesdk.service.OtherApplyCallService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("oaStandIn/front")
public class OaStandInController {

    @Resource
    private BiddingApprovalCallBackService biddingApprovalCallBackService;

    @Resource
    private AllocationApprovalCallBackService allocationApprovalCallBackService;

    @Resource
    private ConsumingApprovalCallBackService consumingApprovalCallBackService;

    @Resource
    private OtherApplyCallService otherApplyCallService;

    /** The OA's callback arguments. */
    public static class FlowResult {
        public String flowId;
        public String templateId;
        public String templateVersion;
        public String opinion;
        public String remark;
        public Map<String, Object> createFlowParam = new HashMap<>();
        public List<Map<String, Object>> history = new ArrayList<>();
    }

    @RequestMapping("callBackForOA/{flow}")
    public ResponseResult<Object> callBackForOA(@PathVariable String flow, @RequestBody FlowResult r) {
        if ("bidding".equals(flow)) {
            biddingApprovalCallBackService.callBackForOA(r.flowId, r.templateId, r.templateVersion, r.opinion, r.remark, r.createFlowParam, r.history);
        } else if ("allocation".equals(flow)) {
            allocationApprovalCallBackService.callBackForOA(r.flowId, r.templateId, r.templateVersion, r.opinion, r.remark, r.createFlowParam, r.history);
        } else if ("consuming".equals(flow)) {
            consumingApprovalCallBackService.callBackForOA(r.flowId, r.templateId, r.templateVersion, r.opinion, r.remark, r.createFlowParam, r.history);
        } else {
            throw new CommonException("unknown flow: " + flow);
        }
        return ResponseResult.success();
    }

    @RequestMapping("applyCall/{businessType}")
    public Map<String, Object> applyCall(@PathVariable String businessType, @RequestBody Map<String, Object> result) {
        return otherApplyCallService.applyCall(result, businessType);
    }
}
