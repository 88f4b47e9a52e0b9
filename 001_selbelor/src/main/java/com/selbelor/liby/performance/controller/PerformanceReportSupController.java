/*
 * Serves the supplier-level performance report under the performanceReportSup path, where rows
 * carry several rates per supplier and month. Generation runs through the service either with no
 * arguments or with a start and end time taken from the body. The timed run calls the service
 * directly rather than going through a command invoker. findByPage returns enabled rows a page at
 * a time, newest month first. createExcelHeaderColumnDown defines an .xls column layout with four
 * converter-formatted rate columns.
 */
package com.selbelor.liby.performance.controller;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.liby.entity.RequestVoucherDate;
import com.selbelor.liby.performance.entity.PerformanceReportSup;
import com.selbelor.liby.performance.entity.PerformanceReportSupExample;
import com.selbelor.liby.performance.service.PerformanceReportSupService;
import com.selbelor.liby.performance.utils.DeliveryRateConverter;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = {"绩效报表(根据供应商维度)"})
@Controller
@RequestMapping("performanceReportSup")
public class PerformanceReportSupController {

	// Injected by name; it handles generation for both create endpoints and the paged query.
	@Resource
	protected PerformanceReportSupService performanceReportSupService;

    @ApiOperation(
            httpMethod = "POST" ,
            value = "创建绩效报表(根据供应商维度)"
    )
    @RequestMapping("service/create")
    @ResponseBody
    public ResponseResult<String> create(){
        performanceReportSupService.create();
        return ResponseResult.success();
    }

    @ApiOperation(
            httpMethod = "POST" ,
            value = "根据指定时间创建绩效报表(根据供应商维度)"
    )
    @RequestMapping("service/createByTime")
    @ResponseBody
    public ResponseResult<String> createByTime(@RequestBody RequestVoucherDate date) throws Exception {
        // Both bounds are checked before the request reaches the service.
        Assert.isNotNull(date.getStartTime(),"开始时间不能为空");
        Assert.isNotNull(date.getEndTime(),"结束时间不能为空");
        // The whole RequestVoucherDate is passed on, so the service reads both bounds itself after
        // they have been checked for null above.
        performanceReportSupService.createByTime(date);
        return ResponseResult.success();
    }

    @ApiOperation(
            httpMethod = "POST" ,
            value = "test"
    )
    @RequestMapping("service/test")
    @ResponseBody
    public ResponseResult<String> test(@RequestBody RequestVoucherDate date) throws Exception {
        // Checks the bounds the same way as createByTime but saves nothing. It only echoes the
        // bound start and end times back in the result text.
        Assert.isNotNull(date.getStartTime(),"开始时间不能为空");
        Assert.isNotNull(date.getEndTime(),"结束时间不能为空");

        return ResponseResult.success("开始时间:"+date.getStartTime()+",结束时间:"+date.getEndTime());
    }

	
	@ApiOperation(
	        httpMethod = "POST" ,
	        value = "查询绩效报表(根据供应商维度)"
	)
    @ApiImplicitParams({
        @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
        @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
        @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 PerformanceReportSup", paramType = "body", dataType = "QueryParamWapper")
    })
	@RequestMapping("service/findByPage")
	@ResponseBody
	public ResponseResult<PageView<PerformanceReportSup>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                                     @RequestParam(defaultValue = "10") int pageSize,
                                                                     @RequestBody(required = false) QueryParamWapper wapper) {
		PerformanceReportSupExample example = new PerformanceReportSupExample();
		example.setPageView(new PageView(pageNo, pageSize));
        // Sorted on month only, so rows within one month have no order set here.
        example.setOrderByClause("MONTH DESC");
		PerformanceReportSupExample.Criteria criteria = example.createCriteria();
		// Keeps only rows whose enable flag equals Constant.YES_INT, the same base filter as the
		// factory-level report.
		criteria.andIsEnableEqualTo(Constant.YES_INT);
		if (wapper != null) {
			// Wrapper conditions are applied only when a body is present.
			CriteriaUtils.addExample(example, wapper);
		}
		PageView<PerformanceReportSup> pageData = performanceReportSupService.queryObjByPage(example);
		return ResponseResult.success(pageData);
	}

	private List<TitleAndModelKey> createExcelHeaderColumnDown() {
		List<TitleAndModelKey> list = new ArrayList<>();

        // One converter instance is shared by the four rate columns; the other columns are filled
        // without one.
        DeliveryRateConverter rateConverter = new DeliveryRateConverter();

        // Entries are added in column order, and each pairs a header title with a model key.
        list.add(ExcelUtils.createTitleAndModelKey("月份", " month"));
        list.add(ExcelUtils.createTitleAndModelKey("供应商SAP#", "supCompanySapCode"));
        list.add(ExcelUtils.createTitleAndModelKey("供应商名称", "supCompanyName"));
        // Each rate column is created, given the converter, and then added, so it takes this
        // position among the columns.
        TitleAndModelKey supChangeRate = ExcelUtils.createTitleAndModelKey("供方修改率", "supChangeRate");
        supChangeRate.setToStrConverter(rateConverter);
        list.add(supChangeRate);
        TitleAndModelKey qualityRate = ExcelUtils.createTitleAndModelKey("质量合格率", "qualityRate");
        qualityRate.setToStrConverter(rateConverter);
        list.add(qualityRate);
        TitleAndModelKey supResponseRate = ExcelUtils.createTitleAndModelKey("供方响应及时率", "supResponseRate");
        supResponseRate.setToStrConverter(rateConverter);
        list.add(supResponseRate);
        TitleAndModelKey emergencyOrderRate = ExcelUtils.createTitleAndModelKey("紧急订单满足率", "emergencyOrderRate");
        emergencyOrderRate.setToStrConverter(rateConverter);
        list.add(emergencyOrderRate);

        list.add(ExcelUtils.createTitleAndModelKey("供应商属性", "supplyProperties"));
        list.add(ExcelUtils.createTitleAndModelKey("供应商账户组", "supAccountGroup"));


		return list;
	}

}
