/*
 * Serves the per-factory, per-supplier performance report over HTTP under the performanceReport
 * path. Two endpoints start report generation: one calls the service with no arguments, and one
 * sends a chosen start and end time through the command invoker. The other two endpoints read rows
 * back. Both read paths build a PerformanceReportExample that keeps only enabled rows and sorts by
 * month and then by delivery rate. One returns a JSON page and the other writes the full result to
 * an .xls file whose columns come from createExcelHeaderColumnDown.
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
import com.selbelor.liby.performance.command.ReportTimeToChooseComand;
import com.selbelor.liby.performance.entity.PerformanceReport;
import com.selbelor.liby.performance.entity.PerformanceReportExample;
import com.selbelor.liby.performance.service.PerformanceReportService;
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

@Api(tags = {"绩效报表"})
@Controller
@RequestMapping("performanceReport")
public class PerformanceReportController {

	// Injected by name through @Resource; it runs generation, the paged query and the unpaged
	// export query.
	@Resource
	protected PerformanceReportService performanceReportService;

	// Runs the command built by timeToChoose, so generation for a chosen period goes through it
	// rather than straight to the service.
	@Resource
	private CommandInvoker invoker;

	@ApiOperation(
	        httpMethod = "POST" ,
	        value = "创建绩效报表"
	)
	@RequestMapping("service/create")
	@ResponseBody
	public ResponseResult<String> create(){
		// No request data is passed, so any choice of period is left to the service.
		performanceReportService.create();
		return ResponseResult.success();
	}

    @ApiOperation(
            httpMethod = "POST" ,
            value = "按照时间选择创建绩效报表"
    )
    @RequestMapping("service/timeToChoose")
    @ResponseBody
    public ResponseResult<String> timeToChoose(@RequestBody RequestVoucherDate date) throws Exception {
        // Both bounds are checked here, before ReportTimeToChooseComand is built with them as two
        // separate arguments.
        Assert.isNotNull(date.getStartTime(),"开始时间不能为空");
        Assert.isNotNull(date.getEndTime(),"结束时间不能为空");
        invoker.invoke(new ReportTimeToChooseComand(date.getStartTime(), date.getEndTime()));
        return ResponseResult.success();
    }

	
	@ApiOperation(
	        httpMethod = "POST" ,
	        value = "查询绩效报表"
	)
    @ApiImplicitParams({
        @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
        @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
        @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 PerformanceReport", paramType = "body", dataType = "QueryParamWapper")
    })
	@RequestMapping("service/findByPage")
	@ResponseBody
	public ResponseResult<PageView<PerformanceReport>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
															@RequestParam(defaultValue = "10") int pageSize,
                                                              @RequestBody(required = false) QueryParamWapper wapper) {
		PerformanceReportExample example = new PerformanceReportExample();
		example.setPageView(new PageView(pageNo, pageSize));
        // Puts the newest month first and, within one month, the lowest delivery rate first. For
        // example, rates 0.80 and 0.95 in the same month come out as 0.80 then 0.95. The export
        // uses the same clause, so the page and the file list rows in the same order.
        example.setOrderByClause("MONTH DESC,DELIVERY_RATE ASC");
		PerformanceReportExample.Criteria criteria = example.createCriteria();
		// Only rows whose enable flag equals Constant.YES_INT are returned, and any wrapper
		// conditions are added after this base filter.
		criteria.andIsEnableEqualTo(Constant.YES_INT);
		if (wapper != null) {
			// Skipped when no body is sent, which leaves the enabled-only query.
			CriteriaUtils.addExample(example, wapper);
		}
		PageView<PerformanceReport> pageData = performanceReportService.queryObjByPage(example);
		return ResponseResult.success(pageData);
	}

	@ApiOperation(value = "导出Excel", httpMethod = "POST")
	@RequestMapping("service/downloadExcel")
	@ResponseBody
	public ResponseResult<FileData> exportForCompanyVerDownload(@RequestBody(required = false) List<String> ids, String queryParams) throws Exception {
        PerformanceReportExample example = new PerformanceReportExample();
        example.setOrderByClause("MONTH DESC,DELIVERY_RATE ASC");
        PerformanceReportExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIsEnableEqualTo(Constant.YES_INT);
        if (StringUtils.isNotEmpty(queryParams)) {
            // The string is parsed into the same wrapper type that findByPage receives, and its
            // conditions go onto the criteria that already holds the enabled filter.
            QueryParamWapper queryParamWapper = JsonUtils.convertValue(queryParams, QueryParamWapper.class);
            CriteriaUtils.addCriterion(createCriteria, queryParamWapper);
        }
        List<PerformanceReport> list = null;
        // With no ids, the whole filtered set is exported and an empty result is rejected with a
        // message. With ids, rows are narrowed to those ids and no emptiness check is made.
        if (CollectionUtils.isEmpty(ids)) {
            list = performanceReportService.queryAllObjByExample(example);
            Assert.isNotEmpty(list, "导出的数据为空.");
        } else {
            createCriteria.andIdIn(ids);
            list = performanceReportService.queryAllObjByExample(example);
        }

		FileData fileData = ExcelFileData.createExcelFileOutputStream(createExcelHeaderColumnDown(), list,
				"绩效报表.xls", "绩效报表", 0);
		return ResponseResult.success(fileData);
	}

	private List<TitleAndModelKey> createExcelHeaderColumnDown() {
		List<TitleAndModelKey> list = new ArrayList<>();

        // A single converter instance formats the delivery rate column; the other columns are
        // filled without a converter.
        DeliveryRateConverter rateConverter = new DeliveryRateConverter();

        // Entries are added in column order, and each pairs a header title with the model key
        // whose value fills that column.
        list.add(ExcelUtils.createTitleAndModelKey("月份", "month"));
        list.add(ExcelUtils.createTitleAndModelKey("工厂代码", "factoryCode"));
        list.add(ExcelUtils.createTitleAndModelKey("工厂名称", "factoryName"));
        list.add(ExcelUtils.createTitleAndModelKey("供应商SAP#", "supCompanySapCode"));
        list.add(ExcelUtils.createTitleAndModelKey("供应商名称", "supCompanyName"));
        TitleAndModelKey deliveryRate = ExcelUtils.createTitleAndModelKey("准时交货率", "deliveryRate");
        deliveryRate.setToStrConverter(rateConverter);
        list.add(deliveryRate);
        list.add(ExcelUtils.createTitleAndModelKey("供应商属性", "supplyProperties"));
        list.add(ExcelUtils.createTitleAndModelKey("供应商账户组", "supAccountGroup"));


		return list;
	}

}
