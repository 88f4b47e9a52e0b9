/*
 * Serves the factory-dimension performance table over HTTP: it starts full or date-range
 * generation, pages the table, and exports it to Excel. Paging and export build a
 * FactoryDimensionExample that always keeps only enabled rows and sorts by month descending, then
 * delivery rate ascending. Caller conditions are then added, and the query runs through
 * FactoryDimensionService. Date-range generation is delegated to FactoryTimeToChooseComand through
 * the CommandInvoker. Unlike the supplier controller, no query here is limited to the current
 * company.
 */
package com.selbelor.liby.performance.controller;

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
import com.selbelor.liby.performance.command.FactoryTimeToChooseComand;
import com.selbelor.liby.performance.entity.FactoryDimension;
import com.selbelor.liby.performance.entity.FactoryDimensionExample;
import com.selbelor.liby.performance.service.FactoryDimensionService;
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
 * @Description: [工厂维度]
 */
@Api(tags = { "绩效管理-工厂维度" })
@Controller
@RequestMapping("factoryDimension")
public class FactoryDimensionController {

    // Backs every query here and the full create run.
    @Resource
    protected FactoryDimensionService factoryDimensionService;

    // Used only to run the date-range command.
    @Resource
    private CommandInvoker invoker;

    @ApiOperation(httpMethod = "POST", value = "创建绩效管理-工厂维度")
    @RequestMapping(value = "service/create")
    @ResponseBody
    public ResponseResult<String> create() {
        // Takes no parameters; the service alone decides what is generated.
        factoryDimensionService.create();
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "按照时间选择创建工厂维度")
    @RequestMapping(value = "service/timeToChoose")
    @ResponseBody
    public ResponseResult<String> timeToChoose(@RequestBody RequestVoucherDate date) {
        // Both ends of the range must be present; they are checked before the command is
        // constructed.
        Assert.isNotNull(date.getStartTime(), "开始时间不能为空");
        Assert.isNotNull(date.getEndTime(), "结束时间不能为空");
        // Only the start and end times are passed on to the command.
        invoker.invoke(new FactoryTimeToChooseComand(date.getStartTime(), date.getEndTime()));
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "查询绩效管理-工厂维度")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 FactoryDimension", paramType = "body", dataType = "QueryParamWapper") })
    @RequestMapping(value = "service/findByPage")
    @ResponseBody
    public ResponseResult<PageView<FactoryDimension>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                                         @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper) {
        FactoryDimensionExample example = new FactoryDimensionExample();
        // Missing pageNo and pageSize default to 0 and 10.
        example.setPageView(new PageView(pageNo, pageSize));
        // Newest month first; within a month, the lowest delivery rate comes first.
        example.setOrderByClause("MONTH DESC,DELIVERY_RATE ASC");
        FactoryDimensionExample.Criteria criteria = example.createCriteria();
        // Only enabled rows are kept; the optional wrapper's conditions are added to the example
        // afterwards.
        criteria.andIsEnbleEqualTo(Constant.YES_INT);
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<FactoryDimension> pageData = factoryDimensionService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    @ApiOperation(value = "导出Excel", httpMethod = "POST")
    @RequestMapping("service/downloadExcel")
    @ResponseBody
    public ResponseResult<FileData> exportForCompanyVerDownload(@RequestBody(required = false) List<String> ids, String queryParams) throws Exception {
        // No page view is set, so the export pulls every matching row.
        FactoryDimensionExample factoryExample = new FactoryDimensionExample();
        factoryExample.setOrderByClause("MONTH DESC,DELIVERY_RATE ASC");
        FactoryDimensionExample.Criteria criteria = factoryExample.createCriteria();
        criteria.andIsEnbleEqualTo(Constant.YES_INT);
        // Extra filters come as a JSON string parameter because the request body holds the id
        // list. They are merged into the same criteria.
        if(StringUtils.isNotEmpty(queryParams)){
            //如果查询条件不为空
            QueryParamWapper queryParamWapper = JsonUtils.convertValue(queryParams, QueryParamWapper.class);
            CriteriaUtils.addCriterion(criteria, queryParamWapper);
        }
        List<FactoryDimension> factoryDimension = null;
        // Without ids, everything matching is exported and an empty result is rejected. With ids,
        // only those rows are exported and no emptiness check is made.
        if(CollectionUtils.isEmpty(ids)){
            //ids如果是空的
            factoryDimension = factoryDimensionService.queryAllObjByExample(factoryExample);
            Assert.isNotEmpty(factoryDimension, "导出的数据为空");
        }else{
            //ids如果不是空的
            criteria.andIdIn(ids);
            factoryDimension = factoryDimensionService.queryAllObjByExample(factoryExample);
        }
        // Sheet columns follow the order of createExcelHeaderColumnDown; file and sheet are named
        // for factory-dimension performance.
        FileData fileData = ExcelFileData.createExcelFileOutputStream(createExcelHeaderColumnDown(), factoryDimension,
                "工厂维度绩效.xls", "工厂维度绩效", 0);
        return ResponseResult.success(fileData);
    }

    /**
     * @description 导出excel表头
     */
    private List<TitleAndModelKey> createExcelHeaderColumnDown() {

        // Each entry maps a column title to the FactoryDimension property read for it, in column
        // order.
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        DeliveryRateConverter rateConverter = new DeliveryRateConverter();
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("月份", "month"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码", "factoryCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂名称", "factoryName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("交货单总数", "deliveryPlanNumber"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("时间不合格-延迟单数", "delayTimeNumber"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("时间不合格-提前单数", "advanceTimeNumber"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("数量不合格单数", "quantityFailNumber"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("按时交货单数", "deliverySchedulNumber"));
        TitleAndModelKey deliveryRate = ExcelUtils.createTitleAndModelKey("准时交货率", "deliveryRate");
        // Only the delivery rate column is given DeliveryRateConverter; the code, name and count
        // columns have no converter.
        deliveryRate.setToStrConverter(rateConverter);
        titleAndModelKeys.add(deliveryRate);
        return titleAndModelKeys;
    }
}
