/*
 * Handles MasterOrderItem records over HTTP: plain create, edit, delete and paged query through
 * MasterOrderItemService, plus a paged list of rows awaiting price confirmation and an endpoint
 * that confirms prices for chosen rows. Queries build a MasterOrderItemExample with paging, fixed
 * conditions where needed, and optional QueryParamWapper conditions merged last. Price
 * confirmation does not use the service; it wraps the ids, the logged-in user and the current
 * company in a ConfirmMasterOrderItemPriceCommand and runs it through OrderCommandInvoker.
 */
package com.selbelor.liby.masterOrder.web.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.masterOrder.command.ConfirmMasterOrderItemPriceCommand;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;
import com.selbelor.liby.masterOrder.service.MasterOrderItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Routes live under masterOrderItem; the mappings set no HTTP method, so any method reaches them.
 */
@Api(tags = {"总控订单行"})
@Controller
@RequestMapping("masterOrderItem")
public class MasterOrderItemController {

    // Executes the price-confirmation command; only confirmMasterOrderItemPrice uses it.
    @Resource
    protected OrderCommandInvoker invoker;

    // Backs every endpoint except confirmMasterOrderItemPrice, which goes through the invoker.
    @Resource
    protected MasterOrderItemService masterOrderItemService;

    @ApiOperation(httpMethod = "POST", value = "创建总控订单行")
    @RequestMapping("service/create")
    @ResponseBody
    public ResponseResult<String> create(@RequestBody MasterOrderItem masterOrderItem) {
        masterOrderItemService.addObj(masterOrderItem);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "编辑总控订单行")
    @RequestMapping("service/edit")
    @ResponseBody
    public ResponseResult<String> edit(@RequestBody MasterOrderItem masterOrderItem) {
        // Checked before modifyObj so that a row sent without an id fails here with this message.
        Assert.isNotBlank(masterOrderItem.getId(), "id 为空，保存失败");
        masterOrderItemService.modifyObj(masterOrderItem);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "删除总控订单行")
    @RequestMapping("service/deleteByIds")
    @ResponseBody
    public ResponseResult<String> deleteByIds(@RequestBody(required = true) List<String> ids) {
        // The ids must be non-empty; they form one IN condition, so every matching row is deleted
        // by the single deleteByExample call.
        Assert.isNotEmpty(ids, "删除失败,id不能为空");
        MasterOrderItemExample example = new MasterOrderItemExample();
        example.createCriteria().andIdIn(ids);
        masterOrderItemService.deleteByExample(example);
        return ResponseResult.success();
    }
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 MasterOrderItem", paramType = "body", dataType = "QueryParamWapper")}
    )
    @ApiOperation(httpMethod = "POST", value = "查询总控订单行")
    @RequestMapping("service/findByPage")
    @ResponseBody
    public ResponseResult<PageView<MasterOrderItem>> findByPage(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper) {
        MasterOrderItemExample example = new MasterOrderItemExample();
        example.setPageView(new PageView(pageNo, pageSize));
        // Opens an empty criteria group; wrapper conditions, if any, are merged into the example
        // afterwards, otherwise all rows are paged.
        example.createCriteria();
        if(wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<MasterOrderItem> pageData = masterOrderItemService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }
    @ApiOperation(httpMethod = "POST", value = "查询需要确认价格的订单行")
    @RequestMapping("service/findMasterOrderItemForPrice")
    @ResponseBody
    public ResponseResult<PageView<MasterOrderItem>> findMasterOrderItemForPrice(@ApiParam(value = "所在页", defaultValue = "0") @RequestParam(defaultValue = "0") int pageNo, @ApiParam(value = "每页数量", defaultValue = "10")  @RequestParam(defaultValue = "10") int pageSize, @ApiParam(value = "查询条件,属性名请参考 PurchaseOrderHeader" ) @RequestBody(required = false) QueryParamWapper wapper) {
        MasterOrderItemExample example = new MasterOrderItemExample();
        example.setPageView(new PageView(pageNo, pageSize));
        // Sorts agreements newest-number first and items upward inside each, so rows of agreement
        // B come before A, and within B item 10 precedes item 20.
        example.setOrderByClause("AGREEMENT_NO DESC, AGREEMENT_ITEM_NO ASC");
        MasterOrderItemExample.Criteria criteria = example.createCriteria();
        // Fixed filters on every call: the refuse-price flag must equal Constant.YES_INT and the
        // factory code must equal "8000".
        criteria.andIsRefusePriceEqualTo(Constant.YES_INT).andFactoryCodeEqualTo("8000");
        // Wrapper conditions are merged only after the fixed filters are set, so they are applied
        // in addition to those filters.
        if(wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<MasterOrderItem> pageData = masterOrderItemService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    @ApiOperation(httpMethod = "POST", value = "确认价格的订单行")
    @RequestMapping("service/confirmMasterOrderItemPrice")
    @ResponseBody
    public ResponseResult<String> confirmMasterOrderItemPrice(@RequestBody List<String> orderItemIdList) {
        // An empty list is refused before any command is built.
        Assert.isNotEmpty(orderItemIdList, "订单行Id不能为空");
        // The command gets the ids first, then the logged-in user and current company, all set
        // before invoke so they are in place when the invoker runs it.
        ConfirmMasterOrderItemPriceCommand cmd = new ConfirmMasterOrderItemPriceCommand(orderItemIdList);
        cmd.setPurUser(SpringSecurityUtils.getLoginUser());
        cmd.setPurCompany(CompanyUtils.currentCompany());
        invoker.invoke(cmd);
        // Success is returned only after invoke comes back; there is no result data in the
        // response.
        return ResponseResult.success();
    }
}
