/*
 * Exposes HTTP endpoints for OEM purchase order receipt records ("instead" records), and drives
 * their create, send, confirm, reject, write-off and posting-time changes. Each change wraps the
 * request body in a command object and runs it through the shared OrderCommandInvoker. Paged
 * queries build an OemOrderInsteadExample with a fixed sort order, paging, and per-view status and
 * factory filters, then merge in the optional wrapper criteria. Each non-empty page is then
 * enriched by saveBatch, which attaches batch rows to every record. Factory scoping from
 * OemOrderItemUtils.getOemFactory applies to deletes and to the supplier views, but not to the
 * purchaser views.
 */
package com.selbelor.liby.collection.oem.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.ResponseCode;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.collection.command.ViewOemInsteadOrderCommand;
import com.selbelor.liby.collection.command.ViewOemOrderCommand;
import com.selbelor.liby.collection.oem.command.BatchCreateOemInsteadCmd;
import com.selbelor.liby.collection.oem.command.CollectedCommand;
import com.selbelor.liby.collection.oem.command.CreateAndSendOemInsteadCmd;
import com.selbelor.liby.collection.oem.command.ModifyOemOrderInsteadCommand;
import com.selbelor.liby.collection.oem.command.ModifyPostingTimeCommand;
import com.selbelor.liby.collection.oem.command.ReturnCommand;
import com.selbelor.liby.collection.oem.command.SendCommand;
import com.selbelor.liby.collection.oem.command.WriteOffCommand;
import com.selbelor.liby.collection.oem.command.batch.GetMaterialBatchCommand;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadExample;
import com.selbelor.liby.collection.oem.sap.materialBatch.ZSRMRFCWLPC2;
import com.selbelor.liby.collection.oem.service.OemOrderInsteadBatchService;
import com.selbelor.liby.collection.oem.service.OemOrderInsteadService;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.collection.utils.OemOrderItems;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemSendStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api("Oem采购订单代收货")
@Controller
@RequestMapping("oemOrderInstead")
public class OemOrderInsteadController {

    /**
     * Used directly for deletes and for every paged query; other changes go through commands
     * instead.
     */
    @Resource
    protected OemOrderInsteadService oemOrderInsteadService;

    /**
     * Read only by saveBatch, to load the batch rows for each record in a page.
     */
    @Resource
    protected OemOrderInsteadBatchService oemOrderInsteadBatchService;

    /**
     * Every command passes through this invoker. The view and batch-lookup endpoints return its
     * result unchanged as the response body, while the confirm endpoint casts it to a list.
     */
    @Resource
    private OrderCommandInvoker invoker;

    @ApiOperation(httpMethod = "POST", value = "创建Oem采购订单代收货")
    @RequestMapping("service/create")
    @ResponseBody
    public ResponseResult<String> create(@RequestBody List<OemOrderInstead> oemOrderInsteads) {
        // No non-empty check precedes this, unlike the send and confirm endpoints, so an empty
        // list reaches the command unchanged.
        BatchCreateOemInsteadCmd command = new BatchCreateOemInsteadCmd(oemOrderInsteads);
        // The login user is set after construction because the constructor only takes the list; it
        // must be set before invoke for the command to see it.
        command.setSupUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "编辑Oem采购订单代收货")
    @RequestMapping("service/edit")
    @ResponseBody
    public ResponseResult<String> edit(@RequestBody OemOrderInstead oemOrderInstead) {
        // The id must be non-blank before the modify command is built; a blank id stops the
        // request here.
        Assert.isNotBlank(oemOrderInstead.getId(), "id 为空，保存失败");

        ModifyOemOrderInsteadCommand command = new ModifyOemOrderInsteadCommand(oemOrderInstead);
        invoker.invoke(command);
        return ResponseResult.success();
    }


    @ApiOperation(httpMethod = "POST", value = "删除Oem采购订单代收货")
    @RequestMapping("service/deleteByIds")
    @ResponseBody
    public ResponseResult<String> deleteByIds(@RequestBody List<String> ids) {
        Assert.isNotEmpty(ids, "删除失败,id不能为空");

        OemOrderInsteadExample example = new OemOrderInsteadExample();
        // The delete matches only ids that also belong to the caller's OEM factories. Ids from
        // other factories are skipped without error, and duplicate ids collapse inside the IN
        // clause.
        example.createCriteria().andIdIn(ids).andFactoryIn(OemOrderItemUtils.getOemFactory());
        oemOrderInsteadService.deleteByExample(example);
        return ResponseResult.success();
    }


    @ApiOperation(httpMethod = "POST", value = "待处理Oem采购订单代收货(采购方)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemOrderInstead", paramType = "body", dataType = "QueryParamWapper")})
    @RequestMapping("service/pur/findUntreatedByPage")
    @ResponseBody
    public ResponseResult<PageView<OemOrderInstead>> purFindUncollectedByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                                              @RequestParam(defaultValue = "10") int pageSize,
                                                                              @RequestBody(required = false) QueryParamWapper wapper) {
        OemOrderInsteadExample example = new OemOrderInsteadExample();
        // The leading space is part of the raw clause, and every paged view sorts by voucher in
        // descending order.
        example.setOrderByClause(" INSTEAD_RECEIPT_VOUCHER DESC");
        // The request defaults give page 0 with 10 rows when pageNo or pageSize is omitted.
        example.setPageView(new PageView(pageNo, pageSize));
        OemOrderInsteadExample.Criteria criteria = example.createCriteria();

        // Purchaser pending view: the confirm status is either uncollected or collection failed,
        // the record is submitted, and it is not written off. No factory limit is applied.
        criteria.andConfirmStatusIn(Arrays.asList(OemConfirmStatusEnum.UNCOLLECTED.getValue(), OemConfirmStatusEnum.COLLECTED_FAIL.getValue()))
                .andSendStatusEqualTo(OemSendStatusEnum.SUBMITTED.getValue())
                .andWriteOffFlagEqualTo(OemWriteOffEnum.UN_WRITE_OFF.getValue());
        // Wrapper fields are added on top of the fixed filters; a missing body leaves only the
        // fixed filters.
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<OemOrderInstead> pageData = oemOrderInsteadService.queryObjByPage(example);
        // An empty page is returned at once, skipping the per-row batch queries.
        if (CollectionUtils.isEmpty(pageData.getQueryResult())) {
            return ResponseResult.success(pageData);
        }
        //组装批次
        saveBatch(pageData.getQueryResult());
        return ResponseResult.success(pageData);
    }

    @ApiOperation(httpMethod = "POST", value = "管理Oem采购订单代收货(采购方)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemOrderInstead", paramType = "body", dataType = "QueryParamWapper")})
    @RequestMapping("service/pur/findByPage")
    @ResponseBody
    public ResponseResult<PageView<OemOrderInstead>> purFindByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                                   @RequestParam(defaultValue = "10") int pageSize,
                                                                   @RequestBody(required = false) QueryParamWapper wapper) {
        OemOrderInsteadExample example = new OemOrderInsteadExample();
        example.setOrderByClause(" INSTEAD_RECEIPT_VOUCHER DESC");
        example.setPageView(new PageView(pageNo, pageSize));
        // The criteria is created with no conditions, so apart from wrapper fields the purchaser
        // management view has no status or factory filter.
        example.createCriteria();

        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<OemOrderInstead> pageData = oemOrderInsteadService.queryObjByPage(example);
        if (CollectionUtils.isEmpty(pageData.getQueryResult())) {
            return ResponseResult.success(pageData);
        }
        //组装批次
        saveBatch(pageData.getQueryResult());
        return ResponseResult.success(pageData);
    }


    @ApiOperation(httpMethod = "POST", value = "待处理Oem采购订单代收货(供应商)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemOrderInstead", paramType = "body", dataType = "QueryParamWapper")})
    @RequestMapping("service/sup/findUntreatedByPage")
    @ResponseBody
    public ResponseResult<PageView<OemOrderInstead>> findUnsbumitByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                                        @RequestParam(defaultValue = "10") int pageSize,
                                                                        @RequestBody(required = false) QueryParamWapper wapper) {
        OemOrderInsteadExample example = new OemOrderInsteadExample();
        example.setOrderByClause(" INSTEAD_RECEIPT_VOUCHER DESC");
        example.setPageView(new PageView(pageNo, pageSize));

        // The factory list is fetched once and shared by both OR branches below, so each branch
        // carries its own factory limit.
        List<String> oemFactorys = OemOrderItemUtils.getOemFactory();
        OemOrderInsteadExample.Criteria criteria = example.createCriteria();
        // First branch: records not yet submitted and not written off, within the caller's
        // factories.
        criteria.andSendStatusNotEqualTo(OemSendStatusEnum.SUBMITTED.getValue()).andWriteOffFlagEqualTo(OemWriteOffEnum.UN_WRITE_OFF.getValue()).andFactoryIn(oemFactorys);

        // or() starts a second criteria group joined with OR, so a row qualifies if it matches
        // either group. For example, a submitted row with status COLLECTED_FAIL fails the first
        // branch but matches this one, so it appears here and also in the purchaser pending view.
        example.or().andConfirmStatusIn(Arrays.asList(OemConfirmStatusEnum.RETURN_BACK.getValue(), OemConfirmStatusEnum.COLLECTED_FAIL.getValue()))
                .andWriteOffFlagEqualTo(OemWriteOffEnum.UN_WRITE_OFF.getValue()).andFactoryIn(oemFactorys);

        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<OemOrderInstead> pageData = oemOrderInsteadService.queryObjByPage(example);
        if (CollectionUtils.isEmpty(pageData.getQueryResult())) {
            return ResponseResult.success(pageData);
        }
        //组装批次
        saveBatch(pageData.getQueryResult());
        return ResponseResult.success(pageData);
    }


    @ApiOperation(httpMethod = "POST", value = "管理Oem采购订单代收货(供应商)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemOrderInstead", paramType = "body", dataType = "QueryParamWapper")})
    @RequestMapping("service/sup/findByPage")
    @ResponseBody
    public ResponseResult<PageView<OemOrderInstead>> supFindByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                                   @RequestParam(defaultValue = "10") int pageSize,
                                                                   @RequestBody(required = false) QueryParamWapper wapper) {
        OemOrderInsteadExample example = new OemOrderInsteadExample();
        example.setOrderByClause(" INSTEAD_RECEIPT_VOUCHER DESC");
        example.setPageView(new PageView(pageNo, pageSize));

        List<String> oemFactorys = OemOrderItemUtils.getOemFactory();
        OemOrderInsteadExample.Criteria criteria = example.createCriteria();
        // Supplier management view: the only fixed filter is the caller's factories.
        criteria.andFactoryIn(oemFactorys);

        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<OemOrderInstead> pageData = oemOrderInsteadService.queryObjByPage(example);
        if (CollectionUtils.isEmpty(pageData.getQueryResult())) {
            return ResponseResult.success(pageData);
        }
        //组装批次
        saveBatch(pageData.getQueryResult());
        return ResponseResult.success(pageData);
    }

    @ApiOperation(value = "查询代收货OEM采购订单", httpMethod = "POST")
    @RequestMapping("service/findInsteadOEMOrder")
    @ResponseBody
    public ResponseResult<OemOrderItems> findInsteadOEMOrder(@ApiParam("查询条件,属性名请参考 PurchaseOrderHeader") @RequestBody(required = false) QueryParamWapper wapper) {
        // This fixed list of six order type codes is repeated in findOEMOrder, so a change to one
        // list needs the same change in the other. The codes, the caller's factories and the
        // optional wrapper are passed to the view command.
        List<String> types = Arrays.asList("C300", "C301", "C310", "Z300", "Z301", "Z310");
        List<String> oemFactorys = OemOrderItemUtils.getOemFactory();
        ViewOemInsteadOrderCommand cmd = new ViewOemInsteadOrderCommand(types, oemFactorys, wapper);
        return ResponseResult.success(invoker.invoke(cmd));
    }


    @ApiOperation(value = "查询OEM采购订单", httpMethod = "POST")
    @RequestMapping("service/findOEMOrder")
    @ResponseBody
    public ResponseResult<OemOrderItems> findOEMOrder(@ApiParam("查询条件,属性名请参考 PurchaseOrderHeader") @RequestBody(required = false) QueryParamWapper wapper) {
        // Same type list and factory scope as findInsteadOEMOrder; only the command class differs.
        List<String> types = Arrays.asList("C300", "C301", "C310", "Z300", "Z301", "Z310");
        List<String> oemFactorys = OemOrderItemUtils.getOemFactory();
        ViewOemOrderCommand cmd = new ViewOemOrderCommand(types, oemFactorys, wapper);
        return ResponseResult.success(invoker.invoke(cmd));
    }

    /**
     * 查询物料批次
     */
    @ApiOperation(value = "查询查询物料批次", httpMethod = "POST")
    @RequestMapping("service/findMaterialBatch")
    @ResponseBody
    public ResponseResult<List<ZSRMRFCWLPC2>> findMaterialBatch(@RequestParam String factory, String materialCode, String warehouseLocation) {
        // Only the factory is required. materialCode and warehouseLocation are plain optional
        // parameters and may reach the command as null.
        Assert.isNotBlank(factory, "工厂编码 为空，查询失败");
        GetMaterialBatchCommand command = new GetMaterialBatchCommand(factory, materialCode, warehouseLocation);
        return ResponseResult.success(invoker.invoke(command));
    }

    @ApiOperation(httpMethod = "POST", value = "批量发送")
    @RequestMapping("service/submitByOemOrderInsteads")
    @ResponseBody
    public ResponseResult<String> submitByOemOrderInsteads(@RequestBody List<OemOrderInstead> oemOrderInsteads) {
        // An empty list is rejected before any command is built.
        Assert.isNotEmpty(oemOrderInsteads, "发送失败,发送数据不能为空");
        SendCommand command = new SendCommand(oemOrderInsteads);
        invoker.invoke(command);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "批量确认")
    @RequestMapping("service/collectedByOemOrderInsteads")
    @ResponseBody
    public ResponseResult<String> collectedByOemOrderInsteads(@RequestBody List<OemOrderInstead> oemOrderInsteads) {
        Assert.isNotEmpty(oemOrderInsteads, "确认失败,确认数据不能为空");
        CollectedCommand command = new CollectedCommand(oemOrderInsteads);
        // The raw cast treats the invoker's result as a list of strings. Its size is read as the
        // number of records confirmed successfully.
        List<String> results = (List) invoker.invoke(command);

        // For more than one record, a shorter result list gives a success response with partial
        // counts. For example, 5 sent and 3 returned gives "成功：3条，失败：2". A result at least as long
        // falls through to full success.
        if (oemOrderInsteads.size() > 1) {
            if (results.size() < oemOrderInsteads.size()) {
                return ResponseResult.success("部分确认成功，成功：" + results.size() + "条，失败：" + (oemOrderInsteads.size() - results.size()));
            }
        } else if (results.size() != 1) {
            // With a single record, any result size other than exactly one counts as failure. This
            // branch is the only fail response in the endpoint.
            return ResponseResult.fail(ResponseCode.Fail, "确认失败");
        }
        return ResponseResult.success("确认成功");
    }


    @ApiOperation(httpMethod = "POST", value = "批量拒收")
    @RequestMapping("service/returnBackByOemOrderInsteads")
    @ResponseBody
    public ResponseResult<String> returnBackByOemOrderInsteads(@RequestBody List<OemOrderInstead> oemOrderInsteads) {
        // Rejects an empty list before the reject command runs.
        Assert.isNotEmpty(oemOrderInsteads, "拒收失败,拒收数据不能为空");
        ReturnCommand command = new ReturnCommand(oemOrderInsteads);
        invoker.invoke(command);
        return ResponseResult.success();
    }


    @ApiOperation(httpMethod = "POST", value = "批量冲销")
    @RequestMapping("service/WriteOffByOemOrderInsteads")
    @ResponseBody
    public ResponseResult<String> WriteOffByOemOrderInsteads(@RequestBody List<OemOrderInstead> oemOrderInsteads) {
        // Rejects an empty list before the write-off command runs.
        Assert.isNotEmpty(oemOrderInsteads, "冲销失败,冲销数据不能为空");
        WriteOffCommand command = new WriteOffCommand(oemOrderInsteads);
        invoker.invoke(command);
        return ResponseResult.success();
    }


    @ApiOperation(httpMethod = "POST", value = "获取当前用户的OEM工厂代码")
    @RequestMapping("service/getOemFactory")
    @ResponseBody
    public ResponseResult<String> getOemFactory() {
        // List.toString gives a form like "[A, B]", and the substring strips the brackets to
        // return "A, B". An empty list gives "[]" and so returns an empty string.
        String oemFactorys = OemOrderItemUtils.getOemFactory().toString();
        return ResponseResult.success(oemFactorys.substring(1, oemFactorys.length() - 1));
    }


    @ApiOperation(httpMethod = "POST", value = "创建且发送代收货")
    @RequestMapping("service/createAndSend")
    @ResponseBody
    public ResponseResult<String> createAndSend(@RequestBody List<OemOrderInstead> oemOrderInsteads) {
        // Mirrors create but runs the combined create-and-send command. There is no empty-list
        // check, and the login user is again set before invoke.
        CreateAndSendOemInsteadCmd command = new CreateAndSendOemInsteadCmd(oemOrderInsteads);
        command.setSupUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "修改过账时间")
    @RequestMapping("service/ModifyPostingTime")
    @ResponseBody
    public ResponseResult<String> ModifyPostingTime(@RequestBody List<OemOrderInstead> oemOrderInsteads) {
        // A non-empty list is required before the posting-time command runs.
        Assert.isNotEmpty(oemOrderInsteads, "修改记录为空");
        ModifyPostingTimeCommand command = new ModifyPostingTimeCommand(oemOrderInsteads);
        invoker.invoke(command);
        return ResponseResult.success();
    }

    /**
     * Attaches batch rows to each record of the page in memory; the only service call is a query.
     * It runs one query per record, so a 10-row page makes 10 calls. The records are changed in
     * place, and the caller then returns them.
     */
    private void saveBatch(List<OemOrderInstead> data) {

        data.stream().forEach(instead -> {
            List<OemOrderInsteadBatch> batches = oemOrderInsteadBatchService.queryAllObjByInsteadId(instead.getId());
            // batchNumList serves only as a test that at least one row has a non-blank batch
            // number; its contents are not stored.
            List<OemOrderInsteadBatch> batchNumList = batches.stream().filter(b -> StringUtils.isNotBlank(b.getBatchNumber())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(batchNumList)) {
                // The full list is set, including any rows with blank batch numbers. When no row
                // has a number, the record's batch list is left untouched.
                instead.setBatchList(batches);
            }
        });

    }

}
