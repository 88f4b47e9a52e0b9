/*
 * Serves monthly category quota records over HTTP: a paged query and two Excel exports, one for
 * chosen ids and one for every row matching an optional filter. Each endpoint builds a
 * CategoryQuotaMonthlyExample, fills its criteria and passes it to the injected service. Both
 * exports then follow the same steps: load matching rows newest first, create a dated .xls file
 * through ExcelUtil, write the rows with the column layout from getTitleAndModelKeys, and return
 * the FileData describing that file.
 */
package com.selbelor.liby.quota.web.controller;

import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.liby.quota.entity.CategoryQuotaMonthly;
import com.selbelor.liby.quota.entity.CategoryQuotaMonthlyExample;
import com.selbelor.liby.quota.service.CategoryQuotaMonthlyService;
import com.selbelor.liby.quota.util.ExcelUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.lang.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "品类配额月度")
@Controller
@RequestMapping("categoryQuotaMonthly")
public class CategoryQuotaMonthlyController {

    /**
     * Used only by the two export methods, to record a failure before it is rethrown.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    protected CategoryQuotaMonthlyService categoryQuotaMonthlyService;

    @ApiOperation(httpMethod = "POST", value = "查询品类配额月度")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 CategoryQuotaMonthly", paramType = "body", dataType = "QueryParamWapper")
    })
    @RequestMapping(value = {"service/findByPage"})
    @ResponseBody
    public ResponseResult<PageView<CategoryQuotaMonthly>> findByPage(@RequestParam(defaultValue = "0")
            														 int pageNo, @RequestParam(defaultValue = "10") int pageSize,
            														 @RequestBody(required = false)
            														 QueryParamWapper wapper) {
        // Paging is set on the example before any criteria, so the service receives page position
        // and filters in one object.
        CategoryQuotaMonthlyExample example = new CategoryQuotaMonthlyExample();
        // pageNo and pageSize reach PageView as received (defaults 0 and 10); this method does not
        // check them for negative or zero values.
        example.setPageView(new PageView(pageNo, pageSize));
        // Creates a criteria group before any filter is added, so one exists even when no body is
        // sent.
        example.createCriteria();
        // A missing body means no filters, so the page is taken from all rows.
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<CategoryQuotaMonthly> pageData = categoryQuotaMonthlyService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    @ApiOperation(value = "品类配额执行月度报表（导出选中）", httpMethod = "POST")
    @RequestMapping(value = "service/downloadSupExcel")
    @ResponseBody
    public ResponseResult<FileData> downloadSupExcel(@RequestBody(required = false)
            						                 List<String> ids) throws IOException, ParseException, WriteException {
        // Runs before any query or file creation, so an empty or missing id list creates no file.
        Assert.isNotEmpty(ids, "请选择要导出的数据");
        CategoryQuotaMonthlyExample example = new CategoryQuotaMonthlyExample();
        // Newest rows first; the sheet keeps this order.
        example.setOrderByClause(" CREATE_TIME DESC");
        // The only filter here is the id list, so other request conditions cannot widen the
        // export.
        example.createCriteria().andIdIn(ids);
        List<CategoryQuotaMonthly> qualityTestingList = categoryQuotaMonthlyService.queryAllObjByExample(example);

        // The name carries only the day, in the pattern yyyyMMdd, so every export made on the same
        // day gets the same name.
        String fileName = String.format("品类配额执行月度报表%s.xls",
                DateFormatUtils.format(new Date(), "yyyyMMdd"));
        // The file is placed using the current project id and the caller's company id.
        FileData fileData = ExcelUtil.createExcelFile(ProjectUtils.getProjectId(),
                CompanyUtils.currentCompanyId(), fileName);
        File file = fileData.toFile();
        // Opened by hand, so each later step has to close it on its own error path.
        FileOutputStream os = new FileOutputStream(file);
        List<TitleAndModelKey> titleAndModelKeys = getTitleAndModelKeys();
        WritableWorkbook writableWorkbook;
        // The workbook is not yet assigned if this call throws, so only the stream can be closed
        // before the Throwable is rethrown.
        try {
            writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, qualityTestingList, "品类配额执行月度报表", null, 0);
        } catch (Throwable t) {
            os.close();
            throw t;
        }
        // write() puts the workbook's content into the stream, and flush() then pushes any
        // buffered bytes into the file.
        try {
            writableWorkbook.write();
            os.flush();
        } catch (Exception e) {
            logger.error("导出文件失败", e);
            throw e;
        } finally {
            writableWorkbook.close();
            os.close();
        }
        // The result holds the FileData for the file just written, not the rows themselves.
        return ResponseResult.success(fileData);
    }
    
    /**
     * Same export steps as downloadSupExcel, but rows are chosen by the optional query body, not
     * by ids.
     */
    @ApiOperation(value = "品类配额执行月度报表（导出全部）", httpMethod = "POST")
    @RequestMapping(value = "service/downloadExcelByAll")
    @ResponseBody
    public ResponseResult<FileData> downloadExcelByAll(@ApiParam("查询条件,属性名请参考 CategoryQuotaMonthly")
	            									   @RequestBody(required = false) 
	            									   QueryParamWapper wapper) throws IOException, ParseException, WriteException {
        // No createCriteria call here; CriteriaUtils receives a bare example when a body is sent.
        CategoryQuotaMonthlyExample example = new CategoryQuotaMonthlyExample();
        example.setOrderByClause(" CREATE_TIME DESC");
        // With no body, no filter is added and every row goes into the file.
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        List<CategoryQuotaMonthly> qualityTestingList = categoryQuotaMonthlyService.queryAllObjByExample(example);

        String fileName = String.format("品类配额执行月度报表%s.xls",
                DateFormatUtils.format(new Date(), "yyyyMMdd"));
        FileData fileData = ExcelUtil.createExcelFile(ProjectUtils.getProjectId(),
                CompanyUtils.currentCompanyId(), fileName);
        File file = fileData.toFile();
        FileOutputStream os = new FileOutputStream(file);
        List<TitleAndModelKey> titleAndModelKeys = getTitleAndModelKeys();
        WritableWorkbook writableWorkbook;
        try {
            writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, qualityTestingList, "品类配额执行月度报表", null, 0);
        } catch (Throwable t) {
            os.close();
            throw t;
        }
        try {
            writableWorkbook.write();
            os.flush();
        } catch (Exception e) {
            logger.error("导出文件失败", e);
            throw e;
        } finally {
            writableWorkbook.close();
            os.close();
        }
        return ResponseResult.success(fileData);
    }

    /**
     * Column order in the sheet follows the order of this list: each entry pairs a header with a
     * CategoryQuotaMonthly property name. Only the three date columns get a converter. For
     * example, createTime is written as yyyy-MM-dd HH:mm:ss, while the validity start and end show
     * the date only.
     */
    public List<TitleAndModelKey> getTitleAndModelKeys() {
        // Full date-time format, used only for the createTime column.
        DateConverter dateConverter = new DateConverter();
        dateConverter.setDateFormat("yyyy-MM-dd HH:mm:ss");

        // Date-only format, shared by the validity start and end columns.
        DateConverter dateConver= new DateConverter();
        dateConver.setDateFormat("yyyy-MM-dd");
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("月份", "monthlyTime"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类配额协议号", "agreementNo"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类编码", "category"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类名称", "materialCategoryDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类编码", "largeClass"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类名称", "largeClassDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码", "factoryCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂名称", "factoryName"));
        // The converter is attached before the entry is added, so the list is complete when it is
        // returned.
        TitleAndModelKey validityPerioStart = ExcelUtils.createTitleAndModelKey("生效日期", "validityPerioStart"); 
        validityPerioStart.setToStrConverter(dateConver);
        titleAndModelKeys.add(validityPerioStart);
        TitleAndModelKey validityPerioEnd = ExcelUtils.createTitleAndModelKey("失效日期", "validityPerioEnd"); 
        validityPerioEnd.setToStrConverter(dateConver);
        titleAndModelKeys.add(validityPerioEnd);
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP#", "companyCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "companyName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("目标配额%", "quota"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("累积订单数量", "orderTotal"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("数量执行%", "numberExecute"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("数量差异", "numberDifference"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("比例差异%", "proportionDifference"));
        // createTime is also the sort column of both exports, so this is the column that shows the
        // row order.
        TitleAndModelKey createTime = ExcelUtils.createTitleAndModelKey("生成时间", "createTime"); 
        createTime.setToStrConverter(dateConverter);
        titleAndModelKeys.add(createTime);
        return titleAndModelKeys;
    }

}
