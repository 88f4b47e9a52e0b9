/*
 * Serves the supplier-dimension performance table over HTTP: it triggers full or date-range
 * generation, pages the table for buyers or for the current supplier, and exports it to an Excel
 * file. The paging and export handlers each build a CompanyDimensionExample that always filters on
 * the enabled flag. That example sorts by month descending, then by delivery rate ascending, and
 * caller-supplied conditions are added before querying through CompanyDimensionService. Date-range
 * generation is handed to CompanyTimeToChooseComand through the shared CommandInvoker. The export
 * reuses one criteria object, so every condition added to it narrows the same query.
 */
package com.selbelor.liby.performance.controller;

import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.mould.master.utils.ExcelFileData;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.entity.RequestVoucherDate;
import com.selbelor.liby.performance.command.CompanyTimeToChooseComand;
import com.selbelor.liby.performance.entity.CompanyDimension;
import com.selbelor.liby.performance.entity.CompanyDimensionExample;
import com.selbelor.liby.performance.service.CompanyDimensionService;
import com.selbelor.liby.performance.utils.DeliveryRateConverter;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: [供应商维度]
 */
@Api(tags = { "绩效管理-供应商维度" })
@Controller
@RequestMapping("companyDimension")
public class CompanyDimensionController {

    // Source of all queries here and of the full create run.
    @Resource
    protected CompanyDimensionService companyDimensionService;

    // Runs command objects; here it is used only for date-range generation.
    @Resource
    private CommandInvoker invoker;

    @ApiOperation(httpMethod = "POST", value = "创建绩效管理-供应商维度")
    @RequestMapping(value = "service/create")
    @ResponseBody
    public ResponseResult<String> create() {
        // Takes no input; what gets generated is decided entirely inside the service.
        companyDimensionService.create();
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "按照时间选择创建工厂维度")
    @RequestMapping(value = "service/timeToChoose")
    @ResponseBody
    public ResponseResult<String> timeToChoose(@RequestBody RequestVoucherDate date) {
        // Both bounds are checked with Assert before any command is built.
        Assert.isNotNull(date.getStartTime(), "开始时间不能为空");
        Assert.isNotNull(date.getEndTime(), "结束时间不能为空");
        // Only the two dates are passed on; no other field of the request body is used.
        invoker.invoke(new CompanyTimeToChooseComand(date.getStartTime(),date.getEndTime()));
        return ResponseResult.success();
    }


    @ApiOperation(httpMethod = "POST", value = "采购商查询绩效管理-供应商维度")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 CompanyDimension", paramType = "body", dataType = "QueryParamWapper") })
    @RequestMapping(value = "service/findByPage")
    @ResponseBody
    public ResponseResult<PageView<CompanyDimension>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                                         @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper) {
        // pageNo and pageSize default to 0 and 10 when absent from the query string.
        CompanyDimensionExample example = new CompanyDimensionExample();
        example.setPageView(new PageView(pageNo, pageSize));
        // Latest month first, and within a month the lowest delivery rates first.
        example.setOrderByClause("MONTH DESC,DELIVERY_RATE ASC");
        CompanyDimensionExample.Criteria criteria = example.createCriteria();
        // Buyer view: no supplier restriction is added, so enabled rows of any supplier can be
        // returned.
        criteria.andIsEnbleEqualTo(Constant.YES_INT);
        if (wapper != null) {
            // The optional body's conditions are added to the whole example, on top of the enabled
            // filter.
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<CompanyDimension> pageData = companyDimensionService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    @ApiOperation(httpMethod = "POST", value = "供应商查询绩效管理-供应商维度")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 CompanyDimension", paramType = "body", dataType = "QueryParamWapper") })
    @RequestMapping(value = "service/findByPageSup")
    @ResponseBody
    public ResponseResult<PageView<CompanyDimension>> findByPageSup(@RequestParam(defaultValue = "0") int pageNo,
                                                                         @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper) {
        CompanyDimensionExample example = new CompanyDimensionExample();
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause("MONTH DESC,DELIVERY_RATE ASC");
        CompanyDimensionExample.Criteria criteria = example.createCriteria();
        // Supplier view: rows are also limited to the logged-in company's id as supplier.
        criteria.andIsEnbleEqualTo(Constant.YES_INT).andSupCompanyIdEqualTo(CompanyUtils.currentCompany().getId());
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<CompanyDimension> pageData = companyDimensionService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    /**
     * @description 供应商导出excel
     */
    @ApiOperation(value = "导出Excel", httpMethod = "POST")
    @RequestMapping("service/downloadExcel")
    @ResponseBody
    public ResponseResult<FileData> exportForCompanyVerDownload(@RequestBody(required = false) List<String> ids, String queryParams) throws Exception {
        // No page view is set, so the export queries every matching row.
        CompanyDimensionExample companyExample = new CompanyDimensionExample();
        companyExample.setOrderByClause("MONTH DESC,DELIVERY_RATE ASC");
        CompanyDimensionExample.Criteria criteria = companyExample.createCriteria();
        criteria.andIsEnbleEqualTo(Constant.YES_INT);
        // queryParams arrives as a JSON string instead of a body because the body carries the id
        // list. It is converted to a wrapper, and its conditions are added to the same criteria.
        if(StringUtils.isNotEmpty(queryParams)){
            //如果查询条件不为空
            QueryParamWapper queryParamWapper = JsonUtils.convertValue(queryParams, QueryParamWapper.class);
            CriteriaUtils.addCriterion(criteria, queryParamWapper);
        }
        List<CompanyDimension> companyDimension = null;
        // With no ids the export covers everything that matches the filters, and an empty result
        // is rejected with the message that the export data is empty.
        if(CollectionUtils.isEmpty(ids)){
            //ids如果是空的
            if(CompanyUtils.isSupCompany()){
                // Suppliers are limited to their own rows in both branches; buyers are not.
                criteria.andSupCompanyIdEqualTo(CompanyUtils.currentCompany().getId());
            }
            companyDimension=companyDimensionService.queryAllObjByExample(companyExample);
            Assert.isNotEmpty(companyDimension, "导出的数据为空");
        }else{
            //ids如果不是空的
            if(CompanyUtils.isSupCompany()){
                criteria.andSupCompanyIdEqualTo(CompanyUtils.currentCompany().getId());
            }
            // With ids, only those rows are exported, still subject to the enabled, supplier and
            // query filters. This branch has no emptiness check.
            criteria.andIdIn(ids);
            companyDimension = companyDimensionService.queryAllObjByExample(companyExample);
        }
        // The sheet's column order follows the header list; both file and sheet are named for
        // supplier-dimension performance.
        FileData fileData = ExcelFileData.createExcelFileOutputStream(createExcelHeaderColumnDown(), companyDimension,
                "供应商维度绩效.xls", "供应商维度绩效", 0);
        return ResponseResult.success(fileData);
    }

    /**
     * @description 导出excel表头
     */
    private List<TitleAndModelKey> createExcelHeaderColumnDown() {

        // Each entry pairs a column title with the CompanyDimension property read for it, in sheet
        // order.
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        DeliveryRateConverter rateConverter = new DeliveryRateConverter();
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("月份", "month"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP编号", "supCompanySapCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "supCompanyName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("交货单总数", "deliveryPlanNumber"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("时间不合格-延迟单数", "delayTimeNumber"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("时间不合格-提前单数", "advanceTimeNumber"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("数量不合格单数", "quantityFailNumber"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("按时交货单数", "deliverySchedulNumber"));
        TitleAndModelKey deliveryRate = ExcelUtils.createTitleAndModelKey("准时交货率", "deliveryRate");
        // Only the delivery rate column is rendered through DeliveryRateConverter; the other
        // columns get no converter.
        deliveryRate.setToStrConverter(rateConverter);
        titleAndModelKeys.add(deliveryRate);
        // The last two columns, supplier properties and account group, appear in this export but
        // not in the factory export.
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商属性", "supplyProperties"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商账户组", "supAccountGroup"));
        return titleAndModelKeys;
    }
}
