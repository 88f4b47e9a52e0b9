/*
 * Serves paged queries and Excel exports of OemDeliveryOrderItem rows from three viewpoints:
 * purchaser, delivering company and receiving company. Each endpoint builds an
 * OemDeliveryOrderItemExample with fixed filters, then merges optional QueryParamWapper conditions
 * through CriteriaUtils. Posting type "A" is a filter everywhere. The delivering and receiving
 * views add company and enable flags. Paged queries call
 * OemDeliveryOrderItemService.queryObjByPage. Exports load every matching row with
 * queryAllObjByExample and pass the rows, a file name and the servlet response to an
 * ExportOemDeliveryItemCommand run by the OrderCommandInvoker.
 */
package com.selbelor.liby.delivery.controller;

import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.delivery.command.deliveryOrder.ExportOemDeliveryItemCommand;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItemExample;
import com.selbelor.liby.delivery.service.OemDeliveryOrderItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * All endpoints return their data as the response body, except the exports, which return null
 * after the command runs.
 */
@Api(tags = {"OEM发货单"})
@Controller
@RequestMapping("oemDeliveryItem")
public class OemDeliveryItemController {

    // Runs only the export commands in this controller.
    @Resource
    protected OrderCommandInvoker invoker;
    // Source of both paged and unpaged row queries.
    @Resource
    protected OemDeliveryOrderItemService oemDeliveryOrderItemService;

    /**
     * 查询OemDeliveryOrderItem
     */
    @ApiOperation(httpMethod = "POST",value = "查询OEM发货单行（采购商）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemDeliveryOrderItem", paramType = "body", dataType = "QueryParamWapper") })
    @RequestMapping(value = "service/pur/findDeliveryOrderByPage")
    public @ResponseBody ResponseResult<PageView<OemDeliveryOrderItem>> purFindDeliveryOrderByPage(
            @RequestParam(defaultValue = "0") int pageNo,
            @RequestParam(defaultValue = "10") int pageSize,
            @RequestBody(required = false) QueryParamWapper wapper) {
        OemDeliveryOrderItemExample example = new OemDeliveryOrderItemExample();
        // Purchaser results come newest-updated first. The delivering and receiving paged queries
        // set no order clause.
        example.setOrderByClause("LAST_UPDATE_TIME DESC");
        example.setPageView(new PageView(pageNo,pageSize));
        // The only fixed filter for the purchaser view is posting type "A". No company id is
        // applied here, unlike the other two views.
        example.createCriteria().andPostingTypeEqualTo("A");
        if (wapper != null) {
            CriteriaUtils.addExample(example,wapper);
        }
        PageView<OemDeliveryOrderItem> pageData = oemDeliveryOrderItemService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }
    /**
     * 查询OemDeliveryOrderItem
     */
    @ApiOperation(httpMethod = "POST",value = "查询OEM发货单行（发出工厂）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemDeliveryOrderItem", paramType = "body", dataType = "QueryParamWapper") })
    @RequestMapping(value = "service/delivery/findDeliveryOrderByPage")
    public @ResponseBody ResponseResult<PageView<OemDeliveryOrderItem>> deliveryFindDeliveryOrderByPage(
            @RequestParam(defaultValue = "0") int pageNo,
            @RequestParam(defaultValue = "10") int pageSize,
            @RequestBody(required = false) QueryParamWapper wapper) {
        OemDeliveryOrderItemExample example = new OemDeliveryOrderItemExample();
        example.setPageView(new PageView(pageNo,pageSize));
        OemDeliveryOrderItemExample.Criteria criteria = example.createCriteria();
        Company company = CompanyUtils.currentCompany();
        // Restricts to rows whose delivering company is the current company.
        criteria.andDeliveryCompanyIdEqualTo(company.getId());
        // Both the can-deliver and enabled flags must equal Constant.YES_INT, so rows failing
        // either are hidden from the delivering side.
        criteria.andIsCanDeliveryEqualTo(Constant.YES_INT);
        criteria.andIsEnableEqualTo(Constant.YES_INT);
        // The same posting type filter as the purchaser view keeps the three views over the same
        // kind of row.
        criteria.andPostingTypeEqualTo("A");
        if (wapper != null) {
            CriteriaUtils.addExample(example,wapper);
        }
        PageView<OemDeliveryOrderItem> pageData = oemDeliveryOrderItemService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }
    /**
     * 查询OemDeliveryOrderItem
     */
    @ApiOperation(httpMethod = "POST",value = "查询OEM发货单行（接收工厂）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemDeliveryOrderItem", paramType = "body", dataType = "QueryParamWapper") })
    @RequestMapping(value = "service/receiving/findDeliveryOrderByPage")
    public @ResponseBody ResponseResult<PageView<OemDeliveryOrderItem>> receiveFindDeliveryOrderByPage(
            @RequestParam(defaultValue = "0") int pageNo,
            @RequestParam(defaultValue = "10") int pageSize,
            @RequestBody(required = false) QueryParamWapper wapper) {
        OemDeliveryOrderItemExample example = new OemDeliveryOrderItemExample();
        example.setPageView(new PageView(pageNo,pageSize));
        OemDeliveryOrderItemExample.Criteria criteria = example.createCriteria();
        Company company = CompanyUtils.currentCompany();
        // The receiving view filters on the receiving company id. It checks the enabled flag but
        // not the can-deliver flag.
        criteria.andReceivingCompanyIdEqualTo(company.getId());
        criteria.andIsEnableEqualTo(Constant.YES_INT);
        criteria.andPostingTypeEqualTo("A");
        if (wapper != null) {
            CriteriaUtils.addExample(example,wapper);
        }
        PageView<OemDeliveryOrderItem> pageData = oemDeliveryOrderItemService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    // A GET endpoint, so conditions arrive as a JSON string in queryParams instead of a request
    // body.
    @ApiOperation(value = "导出数据Excel（发出工厂）", httpMethod = "GET")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemShipment"),
            @ApiImplicitParam(name = "ids", required = false, value = "id数组", dataType = "List<String>")
    })
    @RequestMapping(value = "/service/delivery/exportExcel", method = RequestMethod.GET)
    public @ResponseBody ResponseResult<String> deliveryExportExcel(@RequestParam(required = false)String queryParams, @RequestParam(required = false)List<String> ids, HttpServletResponse response) throws IOException {
        // Stays null when queryParams is blank or absent, and then no extra conditions are merged.
        QueryParamWapper wapper = null;
        if(StringUtils.isNotBlank(queryParams)){
            // The JSON text is converted into a QueryParamWapper so the same CriteriaUtils merge
            // used by the paged queries can apply.
            wapper = JsonUtils.convertValue(queryParams,QueryParamWapper.class);
        }
        // File name handed to the export command for the delivering-side workbook.
        String fileName = "发货单（发出工厂）";
        OemDeliveryOrderItemExample example = new OemDeliveryOrderItemExample();
        // Exported rows follow the same newest-updated-first order as the purchaser query.
        example.setOrderByClause("LAST_UPDATE_TIME DESC");
        OemDeliveryOrderItemExample.Criteria criteria = example.createCriteria();
        Company company = CompanyUtils.currentCompany();
        // These four filters repeat the delivering-side paged query exactly, so an export covers
        // the same rows that view can list.
        criteria.andDeliveryCompanyIdEqualTo(company.getId());
        criteria.andIsCanDeliveryEqualTo(Constant.YES_INT);
        criteria.andIsEnableEqualTo(Constant.YES_INT);
        criteria.andPostingTypeEqualTo("A");
        // Explicit ids take precedence over the JSON conditions. With ids=[a,b] and a non-blank
        // queryParams, only a and b (still within the fixed filters) are exported and the wrapper
        // is ignored.
        if(CollectionUtils.isEmpty(ids)){
            if (wapper != null){
                CriteriaUtils.addExample(example, wapper);
            }
        }else{
            criteria.andIdIn(ids);
        }
        // No PageView is set, so every matching row is loaded into memory for the export.
        List<OemDeliveryOrderItem> data = oemDeliveryOrderItemService.queryAllObjByExample(example);
        // The command receives the servlet response along with the rows, so producing the download
        // is left to it.
        ExportOemDeliveryItemCommand command = new ExportOemDeliveryItemCommand(fileName, data, response);
        invoker.invoke(command);
        // The method returns no ResponseResult. The command holds the response through which the
        // file is delivered.
        return null;
    }

    @ApiOperation(value = "导出数据Excel（接收工厂）", httpMethod = "GET")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemShipment"),
            @ApiImplicitParam(name = "ids", required = false, value = "id数组", paramType = "body", dataType = "List<String>")
    })
    @RequestMapping(value = "/service/receiving/exportExcel", method = RequestMethod.GET)
    public @ResponseBody ResponseResult<String> receivingExportExcel(@RequestParam(required = false)String queryParams,@RequestParam(required = false) List<String> ids, HttpServletResponse response) throws IOException {
        // Same JSON-to-wrapper step as the delivering export. Blank input leaves the wrapper null.
        QueryParamWapper wapper = null;
        if(StringUtils.isNotBlank(queryParams)){
            wapper = JsonUtils.convertValue(queryParams,QueryParamWapper.class);
        }
        // File name used for the receiving-side workbook.
        String fileName = "发货单（接收工厂）";
        OemDeliveryOrderItemExample example = new OemDeliveryOrderItemExample();
        example.setOrderByClause("LAST_UPDATE_TIME DESC");
        OemDeliveryOrderItemExample.Criteria criteria = example.createCriteria();
        Company company = CompanyUtils.currentCompany();
        // Mirrors the receiving paged query: receiving company, enabled flag and posting type "A",
        // without the can-deliver flag.
        criteria.andReceivingCompanyIdEqualTo(company.getId());
        criteria.andIsEnableEqualTo(Constant.YES_INT);
        criteria.andPostingTypeEqualTo("A");
        // As in the delivering export, a non-empty id list replaces the wrapper conditions instead
        // of combining with them.
        if(CollectionUtils.isEmpty(ids)){
            if (wapper != null){
                CriteriaUtils.addExample(example, wapper);
            }
        }else{
            criteria.andIdIn(ids);
        }
        // All matching rows are loaded without paging, then passed with the response to the export
        // command.
        List<OemDeliveryOrderItem> data = oemDeliveryOrderItemService.queryAllObjByExample(example);
        ExportOemDeliveryItemCommand command = new ExportOemDeliveryItemCommand(fileName, data, response);
        invoker.invoke(command);
        return null;
    }
}
