/*
 * Serves the per-SKU quota execution data stored through CategoryQuotaSukService: paged queries,
 * an Excel export, and a builder that turns a purchase order item plus supplier and overall totals
 * into a row with execution percentages. Each query path reads the same conditions from the
 * QueryParamWapper: factory and materialCode as JSON string arrays, largeClass and
 * materialCategory as plain strings. All of them pass those conditions to
 * categoryQuotaSukService.query. Paging is then done in memory over the full result list, not by
 * the query. The export writes the same rows into a temporary file whose columns are listed by
 * getTitleAndModelKeys.
 */
package com.selbelor.liby.quota.web.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.core.utils.query.QueryParam;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.service.PurchaseOrderItemService;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.quota.entity.CategoryQuotaSuk;
import com.selbelor.liby.quota.service.CategoryQuotaSukService;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = { "配额执行SUK维度表" })
@Controller
@RequestMapping("categoryQuotaSuk")
public class CategoryQuotaSukController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    // Source of every row returned or exported here; its query method takes material codes,
    // factories, an optional date range, large class and category.
    @Resource
    protected CategoryQuotaSukService categoryQuotaSukService;
    // Used by no method shown here.
    @Resource
    protected PurchaseOrderItemService purchaseOrderItemService;
    // Looked up per row by initMaterial to fill in material type and group details.
    @Resource
    protected MaterialService materialService;

    @ApiOperation(httpMethod = "POST", value = "查询配额执行SUK维度表")
    @ApiImplicitParams({ @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 CategoryQuotaSuk", paramType = "body", dataType = "QueryParamWapper") })
    @RequestMapping("service/findByPage")
    @ResponseBody
    public ResponseResult<PageView<CategoryQuotaSuk>> findByPage(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize,
                                                                 @RequestBody(required = false) QueryParamWapper wapper) throws IOException {
        // With no body or no conditions, the endpoint returns an empty page without querying, so
        // getDataByPage is reached only with at least one condition.
        if (wapper == null || CollectionUtils.isEmpty(wapper.getQueryParams())) {
            return ResponseResult.success(new PageView<CategoryQuotaSuk>(pageNo, pageSize));
        }
        PageView<CategoryQuotaSuk> pageData = getDataByPage(pageNo, pageSize, wapper);
        return ResponseResult.success(pageData);
    }

    @ApiOperation(value = "SKU历史收货比例信息，导出Excel", httpMethod = "POST")
    @RequestMapping(value = "service/exportQuotaSuk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseResult<FileData> downloadExcelBySelect(@ApiParam("查询条件,属性名请参考 CategoryQuotaItem") @RequestBody(required = false) QueryParamWapper wapper, String queryParams, Date startTime,
                                                          Date endTime, HttpServletResponse response) throws IOException, ParseException, WriteException {

        // 查询条件
        List<String> factoryList = null;
        // Each condition is read only when a body was sent; without one, every filter stays null
        // and the query runs with only the date range.
        String factory = wapper == null ? null : wapper.getParamCondition("factory");
        if (StringUtils.isNotBlank(factory)) {
            factoryList = JsonUtils.convertCollection(factory, List.class, null, String.class);
        }
        List<String> materialCodeList = null;
        String materialCode = wapper == null ? null : wapper.getParamCondition("materialCode");
        if (StringUtils.isNotBlank(materialCode)) {
            materialCodeList = JsonUtils.convertCollection(materialCode, List.class, null, String.class);
        }
        String largeClass = wapper == null ? null : wapper.getParamCondition("largeClass");
        String materialCategory = wapper == null ? null : wapper.getParamCondition("materialCategory");
        // startTime and endTime come from request parameters, not from the body, and bound the
        // query here, unlike in findByPage.
        List<CategoryQuotaSuk> categoryQuotaSukList = categoryQuotaSukService.query(materialCodeList, factoryList, startTime, endTime, largeClass, materialCategory);


        List<TitleAndModelKey> titleAndModelKeys = getTitleAndModelKeys();
        // The file name carries today's date as yyyyMMdd, e.g. a suffix of 20240131 for an export
        // made on 31 January 2024.
        String fileName = String.format("SKU历史收货比例%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
        //生成导出文件
        FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
        // The backing file was created empty by the file manager; the workbook is written straight
        // into it, and the same FileData is returned so the client can fetch it.
        File file = fileData.toFile();
        FileOutputStream os = new FileOutputStream(file);
        WritableWorkbook writableWorkbook = null;
        try {
            writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, categoryQuotaSukList,
                "SKU历史收货比例", null, 0);
            writableWorkbook.write();
            os.flush();
        } catch (Exception e) {
            logger.error("导出文件失败", e);
            throw new CommonException("导出文件失败");
        }finally {
            // The nested finally closes the output stream even when closing the workbook throws.
            try {
                if (writableWorkbook != null) {
                    writableWorkbook.close();
                }
            } finally {
                os.close();
            }
        }
        return ResponseResult.success(fileData);
    }

    // Builds the metadata for an unencrypted .xls file scoped to the current project and company,
    // expiring 30 minutes from now. It then has the file manager create the empty file, which the
    // caller fills.
    private FileData createEmptyPDF(String projectId, String companyId, String filename) throws UnsupportedEncodingException, IOException {

        // 创建相关的信息
        FileData pdfFile = new FileData();
        pdfFile.setProjectId(projectId);
        pdfFile.setCompanyId(companyId);
        pdfFile.setFileName(filename);
        pdfFile.setFileSuffix("xls");
        pdfFile.setIsEncrypt(String.valueOf(Constant.NO_INT));
        pdfFile.setExpiryDay(DateUtils.addMinutes(new Date(), 30));

        FileManagerFactory.getFileManager().createEmptyFile(pdfFile);

        return pdfFile;
    }
    // Column order in the sheet follows the order of this list. Each second argument is the
    // CategoryQuotaSuk property shown under the Chinese title, matching the fields set in
    // buildCategoryQuotaSuk.
    public List<TitleAndModelKey> getTitleAndModelKeys() {
        // 处理日期格式
        DateConverter dateConverter = new DateConverter();
        dateConverter.setDateFormat("yyyyMMdd");

        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<TitleAndModelKey>();
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编号", "materialCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料描述", "supMaterialDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料组", "materialGroup"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料组描述", "materialGroupDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("外部物料组", "externalMaterialGroup"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("外部物料组描述", "externalMaterialGroupDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料类型", "materialType"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料类型描述", "materialTypeDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类编码", "largeClass"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类描述", "largeClassDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类编码", "materialCategory"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类描述", "materialCategoryDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("目标配额", "quota"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码", "factory"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂名称", "factoryName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP#", "companyCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "companyName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("累积订单数量", "orderTotal"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("数量执行%", "numberExecute"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("累积订单金额", "totalPrice"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("金额执行%", "moneyExecute"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("需求预测数量", "predictionTotal"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("需求预测百分比%", "predictionExecute"));
        return titleAndModelKeys;
    }

    // Requires a factory condition, throwing a CommonException otherwise, because getDataByItem
    // parses factory without a blank check. Loads every matching row, then cuts out one page.
    public PageView<CategoryQuotaSuk> getDataByPage(int pageNo, int pageSize, QueryParamWapper wapper) throws IOException {
        List<String> valueList = new ArrayList<>();
        // Only the property names are collected here; the factory value itself is not checked for
        // blankness.
        for (int i = 0; wapper != null && CollectionUtils.isNotEmpty(wapper.getQueryParams()) && i < wapper.getQueryParams().size(); i++) {
            valueList.add(((QueryParam) wapper.getQueryParams().get(i)).getProperty());
        }
        boolean hasFactory = false;

        if (valueList.contains("factory")) {
            hasFactory = true;
        }
        if(!hasFactory){
            throw new CommonException("工厂代码不能为空");
        }
        List<CategoryQuotaSuk> list = getDataByItem(wapper);
        //生成分页数据
        PageView<CategoryQuotaSuk> pageData = new PageView<CategoryQuotaSuk>(pageNo, pageSize);
        if (CollectionUtils.isEmpty(list)) {
            return pageData;
        }
        pageData.setRowCount(list.size());
        // Partitions are pageSize long, with the last one shorter. For example, 25 rows with
        // pageSize 10 give partitions of 10, 10 and 5.
        List<List<CategoryQuotaSuk>> subSets = Lists.partition(list, pageSize);
        // pageNo is 1-based here. A pageNo of 0, or one past the last partition, falls back to the
        // first page. With 3 partitions, pageNo 3 returns the 5-row tail, while pageNo 4 returns
        // the first 10 rows.
        if (pageNo == 0 || subSets.size() < pageNo) {
            pageData.setQueryResult(subSets.get(0));
        } else {
            pageData.setQueryResult(subSets.get(pageNo - 1));
        }

        return pageData;
    }

    // No date range is applied on this path; both dates are passed as null.
    public List<CategoryQuotaSuk> getDataByItem(QueryParamWapper wapper) throws IOException {
        // Unlike materialCode, factory is converted unconditionally, relying on getDataByPage
        // having confirmed the condition is present.
        List<String> factoryList = JsonUtils.convertCollection(wapper.getParamCondition("factory"), List.class, null, String.class);
        List<String> materialCodeList = null;
        String materialCode = wapper.getParamCondition("materialCode");
        if (StringUtils.isNotBlank(materialCode)) {
            materialCodeList = JsonUtils.convertCollection(materialCode, List.class, null, String.class);
        }
        return categoryQuotaSukService.query(materialCodeList, factoryList, null, null, wapper.getParamCondition("largeClass"), wapper.getParamCondition("materialCategory"));
    }

    // Combines one order item with totals into a row. orderTotal and orderTotalPrice are overall
    // totals, companyOrderTotal and companyOrderTotalPrice are this supplier's share, and
    // finalForecastNumbers and forecastNumber are the overall and supplier forecasts. None of the
    // BigDecimal arguments may be null, since each is used in arithmetic or comparison.
    public CategoryQuotaSuk buildCategoryQuotaSuk(PurchaseOrderItem item, BigDecimal orderTotal, BigDecimal orderTotalPrice,
                                                  BigDecimal companyOrderTotal, BigDecimal companyOrderTotalPrice, BigDecimal finalForecastNumbers,
                                                  BigDecimal forecastNumber) {
        CategoryQuotaSuk categoryQuotaSuk = new CategoryQuotaSuk();
        categoryQuotaSuk.setMaterialCode(item.getMaterialCode());
        categoryQuotaSuk.setSupMaterialDesc(item.getMaterialName());
        // Must come after the material code is set only for readability; it reads the code from
        // its argument and fills type and group fields.
        initMaterial(categoryQuotaSuk, item.getMaterialCode());
        categoryQuotaSuk.setFactory(item.getFactory());
        categoryQuotaSuk.setFactoryName(item.getFactoryName());
        categoryQuotaSuk.setCompanyCode(item.getSupCompanySapCode());
        categoryQuotaSuk.setCompanyName(item.getSupCompanyName());
        categoryQuotaSuk.setCreateTime(new Date());
        categoryQuotaSuk.setCreateName(SpringSecurityUtils.getLoginUser().getNickName());
        categoryQuotaSuk.setOrderTotal(companyOrderTotal);
        //数量执行%
        BigDecimal orderExecute = companyOrderTotal.divide(orderTotal, 4, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(100));
        categoryQuotaSuk.setNumberExecute(orderExecute);
        categoryQuotaSuk.setTotalPrice(companyOrderTotalPrice);
        //金额执行%
        BigDecimal moneyExecute = BigDecimal.ZERO.compareTo(orderTotalPrice) == 0 ? BigDecimal.ZERO : companyOrderTotalPrice.divide(orderTotalPrice, 4, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(100));
        categoryQuotaSuk.setMoneyExecute(moneyExecute);
        // intValue truncates, so any forecast between -1 and 1 exclusive, such as 0.4, is stored
        // as zero here.
        if (forecastNumber.intValue() == 0) {
            categoryQuotaSuk.setPredictionTotal(BigDecimal.ZERO);
        } else {
            categoryQuotaSuk.setPredictionTotal(forecastNumber);
        }
        System.out.println("单个供应商数量" + forecastNumber);
        System.out.println("总需求数量" + finalForecastNumbers);
        //需求预测百分比
        BigDecimal forecastNumberTotal = companyOrderTotal.add(forecastNumber);
        BigDecimal forecastNumberTotals = orderTotal.add(finalForecastNumbers);
        // Supplier orders plus forecast over all orders plus all forecasts, divided to 5 decimals,
        // times 100, then rounded half up to 1 decimal. For example, (30+20)/(120+80) = 0.25000
        // gives 25.0, and 1/3 = 0.33333 gives 33.3. The sum 'orderTotal plus finalForecastNumbers'
        // must be non-zero.
        categoryQuotaSuk.setPredictionExecute(forecastNumberTotal.divide(forecastNumberTotals, 5, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(100)).setScale(1, BigDecimal.ROUND_HALF_UP));
        return categoryQuotaSuk;
    }

    // When no material matches the code, the type and group fields are left unset rather than
    // failing.
    private void initMaterial(CategoryQuotaSuk categoryQuotaSuk, String materialCode) {
        Material material = materialService.queryObjByCode(materialCode);
        if (material != null) {
            categoryQuotaSuk.setMaterialType(material.getMaterialType());
            categoryQuotaSuk.setMaterialTypeDesc(material.getMaterialTypeDesc());
            categoryQuotaSuk.setMaterialGroup(material.getMaterialGroup());
            categoryQuotaSuk.setMaterialGroupDesc(material.getMaterialGroupDesc());
            categoryQuotaSuk.setExternalMaterialGroup(material.getExternalMaterialGroup());
            categoryQuotaSuk.setExternalMaterialGroupDesc(material.getExternalMaterialGroupDesc());
        }
    }
    // Same conditions as the export, but the factory condition is optional and startTime and
    // endTime filter the query. An empty or missing body returns an empty page without querying.
    @RequestMapping("service/findQuotaSkuByPage")
    @ResponseBody
    public ResponseResult<PageView<CategoryQuotaSuk>> findQuotaSkuByPage(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize,
                                                                         Date startTime, Date endTime,
                                                                         @RequestBody(required = false) QueryParamWapper wapper) throws JsonParseException, JsonMappingException, IOException {
        if (wapper == null || CollectionUtils.isEmpty(wapper.getQueryParams())) {
            return ResponseResult.success(new PageView<CategoryQuotaSuk>(pageNo, pageSize));
        }
        // 查询条件
        List<String> factoryList = null;
        String factory = wapper.getParamCondition("factory");
        if (StringUtils.isNotBlank(factory)) {
            factoryList = JsonUtils.convertCollection(factory, List.class, null, String.class);
        }
        List<String> materialCodeList = null;
        String materialCode = wapper.getParamCondition("materialCode");
        if (StringUtils.isNotBlank(materialCode)) {
            materialCodeList = JsonUtils.convertCollection(materialCode, List.class, null, String.class);
        }
        String largeClass = wapper.getParamCondition("largeClass");
        String materialCategory = wapper.getParamCondition("materialCategory");
        List<CategoryQuotaSuk> list = categoryQuotaSukService.query(materialCodeList, factoryList, startTime, endTime, largeClass, materialCategory);
        PageView<CategoryQuotaSuk> pageView = new PageView<>(pageNo, pageSize);
        // The row count is set before the page bounds are read from the PageView. The whole result
        // is loaded, and only the window between PageView's start and end row numbers is returned.
        pageView.setRowCount(list.size());
        pageView.setQueryResult(list.subList(pageView.getStartRowNo(), pageView.getEndRowNo()));
        return ResponseResult.success(pageView);
    }
}
