/*
 * Exposes HTTP endpoints for receiving vouchers recorded against orders for buyer-supplied
 * material: batch create, edit, delete, paged lists for the buyer and supplier sides, order
 * lookups, and the submit, confirm, reject and write-off state changes. Most writes build a
 * command object and run it through the injected OrderCommandInvoker; create, edit and
 * createAndSend first attach the logged-in user to the command. Delete, the supplier-side lists
 * and the order lookups limit rows to the factories returned by OemOrderItemUtils.getOemFactory(),
 * while the buyer-side lists add no factory filter. Every paged list sorts by creation time,
 * newest first, and appends any caller-supplied QueryParamWapper conditions through CriteriaUtils.
 */
package com.selbelor.liby.collection.feed.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.ResponseCode;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.purchase.service.PurchaseOrderService;
import com.selbelor.liby.collection.command.ViewOemInsteadOrderCommand;
import com.selbelor.liby.collection.command.ViewOemOrderCommand;
import com.selbelor.liby.collection.feed.command.BatchCreateFeedInsteadCmd;
import com.selbelor.liby.collection.feed.command.CollectedCommand;
import com.selbelor.liby.collection.feed.command.CreateAndSendFeedInsteadCmd;
import com.selbelor.liby.collection.feed.command.ModifyFeedInsteadCommand;
import com.selbelor.liby.collection.feed.command.ReturnBackCommand;
import com.selbelor.liby.collection.feed.command.SendCommand;
import com.selbelor.liby.collection.feed.command.WriteOffCommand;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.feed.entity.OemFeedExample;
import com.selbelor.liby.collection.feed.service.OemFeedService;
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

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 代收货管理
 */
@Api(value = "甲供物料采购")
@Controller
@RequestMapping("oemInstead")
public class OemInsteadController {

    /**
     * Used directly for delete and the paged queries. Creation and every state change go through
     * the invoker instead.
     */
    @Resource
    protected OemFeedService oemFeedService;

    @Resource
    protected PurchaseOrderService purchaseOrderHeaderService;


    /**
     * Runs each command built in this controller. Its return value is what the order lookups pass
     * back as response data and what the confirm endpoint reads as its result list.
     */
    @Resource
    protected OrderCommandInvoker invoker;


    /**
     * 批量创建代收货
     *
     * @param oemFeeds
     * @return
     */
    @ApiOperation(value = "批量创建代收货", httpMethod = "POST")
    @RequestMapping(value = {"service/create"})
    @ResponseBody
    public ResponseResult<String> create(@RequestBody List<OemFeed> oemFeeds) {
        // The list is passed on as received, with no emptiness check here, unlike the submit,
        // confirm, reject and write-off endpoints.
        BatchCreateFeedInsteadCmd command = new BatchCreateFeedInsteadCmd(oemFeeds);
        command.setSupUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }

    /**
     * 编辑代收货
     *
     * @param oemFeed
     * @return
     */
    @ApiOperation(value = "编辑代收货", httpMethod = "POST")
    @RequestMapping(value = {"service/edit"})
    @ResponseBody
    public ResponseResult<String> edit(@RequestBody OemFeed oemFeed) {
        // Only the presence of the id is checked before the command runs; an edit without an id
        // fails with the given message.
        Assert.isNotBlank(oemFeed.getId(),"id 为空，保存失败");
        ModifyFeedInsteadCommand command = new ModifyFeedInsteadCommand(oemFeed);
        command.setSupUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }

    /**
     * 批量删除代收货
     *
     * @param ids
     * @return
     */
    @ApiOperation(value = "删除代收货", httpMethod = "POST")
    @RequestMapping(value = {"service/deleteByIds"})
    @ResponseBody
    public ResponseResult<String> deleteByIds(@RequestBody(required = true) List<String> ids) {
        // Rejects a null or empty id list before any query is built.
        Assert.isNotEmpty( ids,"删除失败,id不能为空");
        OemFeedExample example = new OemFeedExample();
        // The delete matches both the id and the current user's factories. Ids belonging to other
        // factories are simply not matched, and the response is still success.
        example.createCriteria().andIdIn(ids).andFactoryIn(OemOrderItemUtils.getOemFactory());
        oemFeedService.deleteByExample(example);
        return ResponseResult.success();
    }

    /**
     * 代收货凭证管理（采购方）
     *
     * @param pageNo
     * @param pageSize
     * @param wapper
     * @return
     */
    @ApiOperation(value = "代收货凭证管理（采购方）", httpMethod = "POST")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemFeed", paramType = "body", dataType = "QueryParamWapper"),
    })
    @RequestMapping(value = {"service/pur/findByPage"})
    @ResponseBody
    public ResponseResult<PageView<OemFeed>> purfindByPage(
            @RequestParam(defaultValue = "0") int pageNo,
            @RequestParam(defaultValue = "10") int pageSize,
            @RequestBody(required = false) QueryParamWapper wapper) {
        OemFeedExample example = new OemFeedExample();
        // Page number and size come from the query string and default to 0 and 10 when absent.
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause(" CREATE_TIME DESC");
        // Opens an empty first criteria group. Without a wapper the query therefore lists every
        // voucher across all factories, page by page.
        example.createCriteria();
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }

        PageView<OemFeed> pageData = oemFeedService.queryObjByPage(example);

        return ResponseResult.success(pageData);
    }

    /**
     * 代处理代收货凭证管理（采购方）
     *
     * @param pageNo
     * @param pageSize
     * @param wapper
     * @return
     */
    @ApiOperation(value = "代处理代收货凭证管理（采购方）", httpMethod = "POST")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemFeed", paramType = "body", dataType = "QueryParamWapper"),
    })
    @RequestMapping(value = {"service/pur/findUntreatedByPage"})
    @ResponseBody
    public ResponseResult<PageView<OemFeed>> findUnCollectedByPage(
            @RequestParam(defaultValue = "0") int pageNo,
            @RequestParam(defaultValue = "10") int pageSize,
            @RequestBody(required = false) QueryParamWapper wapper) {

        OemFeedExample example = new OemFeedExample();
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause(" CREATE_TIME DESC");

        OemFeedExample.Criteria criteria = example.createCriteria();
        // The buyer's to-do list: vouchers that are submitted, not written off, and either
        // uncollected or failed confirmation. A voucher that is confirmed, returned, unsubmitted
        // or written off never appears here.
        criteria.andConfirmStatusIn(Arrays.asList(OemConfirmStatusEnum.UNCOLLECTED.getValue(), OemConfirmStatusEnum.COLLECTED_FAIL.getValue()))
                .andSendStatusEqualTo(OemSendStatusEnum.SUBMITTED.getValue())
                .andWriteOffFlagEqualTo(OemWriteOffEnum.UN_WRITE_OFF.getValue());

        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<OemFeed> pageData = oemFeedService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    /**
     * 代收货凭证管理（供应商）
     *
     * @param pageNo
     * @param pageSize
     * @param wapper
     * @return
     */
    @ApiOperation(value = "代收货凭证管理（供应商）", httpMethod = "POST")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemFeed", paramType = "body", dataType = "QueryParamWapper"),
    })
    @RequestMapping(value = {"service/sup/findByPage"})
    @ResponseBody
    public ResponseResult<PageView<OemFeed>> supfindByPage(
            @RequestParam(defaultValue = "0") int pageNo,
            @RequestParam(defaultValue = "10") int pageSize,
            @RequestBody(required = false) QueryParamWapper wapper) {
        OemFeedExample example = new OemFeedExample();
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause(" CREATE_TIME DESC");

        // 只查当前用户的合作工厂
        List<String> oemFactorys = OemOrderItemUtils.getOemFactory();

        OemFeedExample.Criteria criteria = example.createCriteria();
        criteria.andFactoryIn(oemFactorys);
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<OemFeed> pageData = oemFeedService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    /**
     * 待处理代收货凭证管理（供应商）
     * 注：未提交+未冲销；已被拒收+未冲销,状态：已被拒收、确认失败
     *
     * @param pageNo
     * @param pageSize
     * @param wapper
     * @return
     */
    @ApiOperation(value = "待处理代收货凭证管理（供应商）", httpMethod = "POST")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemFeed", paramType = "body", dataType = "QueryParamWapper"),
    })
    @RequestMapping(value = {"service/sup/findUntreatedByPage"})
    @ResponseBody
    public ResponseResult<PageView<OemFeed>> findUnsbumitByPage(
            @RequestParam(defaultValue = "0") int pageNo,
            @RequestParam(defaultValue = "10") int pageSize,
            @RequestBody(required = false) QueryParamWapper wapper) {
        OemFeedExample example = new OemFeedExample();
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause(" CREATE_TIME DESC");

        List<String> oemFactorys = OemOrderItemUtils.getOemFactory();
        OemFeedExample.Criteria criteria = example.createCriteria();
        // First OR group: vouchers not yet submitted and not written off within the user's
        // factories.
        criteria.andSendStatusNotEqualTo(OemSendStatusEnum.SUBMITTED.getValue())
                .andWriteOffFlagEqualTo(OemWriteOffEnum.UN_WRITE_OFF.getValue())
                .andFactoryIn(oemFactorys);


        // Second OR group: returned or confirm-failed vouchers that are not written off. The
        // factory filter is repeated because conditions in one OR group do not carry over to the
        // other. Example: a submitted voucher the buyer returned fails the first group but matches
        // the second.
        example.or()
                .andConfirmStatusIn(Arrays.asList(OemConfirmStatusEnum.RETURN_BACK.getValue(), OemConfirmStatusEnum.COLLECTED_FAIL.getValue()))
                .andWriteOffFlagEqualTo(OemWriteOffEnum.UN_WRITE_OFF.getValue()).andFactoryIn(oemFactorys);

        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<OemFeed> pageData = oemFeedService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    /**
     * 查询代收货甲供物料采购订单
     *
     * @param wapper
     * @return
     */
    @ApiOperation(value = "查询代收货甲供物料采购订单", httpMethod = "POST")
    @RequestMapping(value = {"service/findInsteadFeedOrder"})
    @ResponseBody
    public ResponseResult<OemOrderItems> findInsteadFeedOrder(@ApiParam(value = "查询条件,属性名请参考 PurchaseOrderHeader") @RequestBody(required = false) QueryParamWapper wapper) {
        // These four order type codes restrict which purchase orders the lookup returns.
        // findReedOrder uses the same literal list, so a change to one list should be mirrored in
        // the other.
        List<String> types = Arrays.asList("C200", "Z200", "C100", "Z100");

        List<String> oemFactorys = OemOrderItemUtils.getOemFactory();
        ViewOemInsteadOrderCommand cmd = new ViewOemInsteadOrderCommand(types, oemFactorys, wapper);

        // The command's result is returned unchanged as the response data, typed as OemOrderItems
        // by the method signature.
        return ResponseResult.success(invoker.invoke(cmd));
    }

    /**
     * 查询甲供物料采购订单
     *
     * @param wapper
     * @return
     */
    @ApiOperation(value = "查询甲供物料采购订单", httpMethod = "POST")
    @RequestMapping(value = {"service/findReedOrder"})
    @ResponseBody
    public ResponseResult<OemOrderItems> findReedOrder(@ApiParam(value = "查询条件,属性名请参考 PurchaseOrderHeader") @RequestBody(required = false) QueryParamWapper wapper) {
        // Same order types and factory scope as findInsteadFeedOrder, but a different view command
        // is run.
        List<String> types = Arrays.asList("C200", "Z200", "C100", "Z100");

        List<String> oemFactorys = OemOrderItemUtils.getOemFactory();
        ViewOemOrderCommand cmd = new ViewOemOrderCommand(types, oemFactorys, wapper);

        return ResponseResult.success(invoker.invoke(cmd));
    }

    /**
     * 批量提交
     *
     * @param oemFeeds
     * @return
     */
    @ApiOperation(value = "批量提交", httpMethod = "POST")
    @RequestMapping(value = {"service/submitByIds"})
    @ResponseBody
    public ResponseResult<String> submitByIds(@RequestBody(required = true) List<OemFeed> oemFeeds) {
        // Only emptiness is checked here; the vouchers themselves are passed to SendCommand as
        // received.
        Assert.isNotEmpty( oemFeeds,"提交失败,id不能为空");
        SendCommand command = new SendCommand(oemFeeds);
        invoker.invoke(command);
        return ResponseResult.success();
    }

    /**
     * 批量确认
     *
     * @param oemFeeds
     * @return
     */
    @ApiOperation(value = "批量确认", httpMethod = "POST")
    @RequestMapping(value = {"service/collectedByIds"})
    @ResponseBody
    public ResponseResult<String> collectedByIds(@RequestBody(required = true) List<OemFeed> oemFeeds) {
        Assert.isNotEmpty( oemFeeds,"确认失败,id不能为空");
        CollectedCommand command = new CollectedCommand(oemFeeds);
        // The command's result is cast to a list of strings, and its size is treated as the number
        // of vouchers that were confirmed.
        List<String> results = (List<String>) invoker.invoke(command);
        // An empty result list fails here with a generic "confirm failed" message, before the
        // count checks below run.
        Assert.isNotEmpty(results,"确认失败");

        // Compares the confirmed count with the request size. Example: 3 vouchers sent and 2
        // results returned gives "部分确认成功，成功：2条，失败：1", still with a success code.
        if(oemFeeds.size()>1){
            if(results.size()<oemFeeds.size()){
                return ResponseResult.success("部分确认成功，成功："+results.size()+"条，失败："+(oemFeeds.size()-results.size()));
            }
        }else{
            // For a single voucher, exactly one result means success. Any other count returns the
            // Fail response code rather than success.
            if(results.size()==1){
                return ResponseResult.success("确认成功");
            }else{
                return new ResponseResult<>(ResponseCode.Fail.getCode(),"确认失败",null);
            }
        }
        // Reached when more than one voucher was sent and the result count is at least the request
        // size.
        return ResponseResult.success("确认成功");
    }

    /**
     * 批量拒收
     *
     * @param oemFeeds
     * @return
     */
    @ApiOperation(value = "批量拒收", httpMethod = "POST")
    @RequestMapping(value = {"service/returnBackByIds"})
    @ResponseBody
    public ResponseResult<String> returnBackByIds(@RequestBody(required = true) List<OemFeed> oemFeeds) {
        // Only emptiness is checked; the vouchers are handed to ReturnBackCommand as received.
        Assert.isNotEmpty(oemFeeds,"拒收失败,id不能为空");
        ReturnBackCommand command = new ReturnBackCommand(oemFeeds);
        invoker.invoke(command);
        return ResponseResult.success();
    }

    /**
     * 批量冲销
     *
     * @param oemFeeds
     * @return
     */
    @ApiOperation(value = "批量冲销", httpMethod = "POST")
    @RequestMapping(value = {"service/WriteOffByIds"})
    @ResponseBody
    public ResponseResult<String> WriteOffByIds(@RequestBody(required = true) List<OemFeed> oemFeeds) {
        Assert.isNotEmpty( oemFeeds,"冲销失败,id不能为空");
        // WriteOffCommand reloads each voucher by id, so only the ids in this request body affect
        // the outcome.
        WriteOffCommand command = new WriteOffCommand(oemFeeds);
        invoker.invoke(command);
        return ResponseResult.success();
    }

    /**
     * 创建且发送代收货
     *
     * @param oemFeeds
     * @return
     */
    @ApiOperation(value = "创建且发送代收货", httpMethod = "POST")
    @RequestMapping(value = {"service/createAndSend"})
    @ResponseBody
    public ResponseResult<String> createAndSend(@RequestBody List<OemFeed> oemFeeds) {
        // Built like create, with the same logged-in user attached, but runs the command that both
        // creates and sends the vouchers; the list is also not checked for emptiness.
        CreateAndSendFeedInsteadCmd command = new CreateAndSendFeedInsteadCmd(oemFeeds);
        command.setSupUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }
}
