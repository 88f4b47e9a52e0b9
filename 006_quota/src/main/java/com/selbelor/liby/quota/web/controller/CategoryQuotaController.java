/*
 * Serves the HTTP endpoints for category quota rows: create, edit, disable, sibling lookup, paged
 * search, Excel import and two Excel exports, plus an import template download. Every read and
 * write goes through CategoryQuotaService, with query conditions built as CategoryQuotaExample
 * criteria. Two column layouts drive the spreadsheets: getTitleAndModelKey is used for import and
 * the template, and getTitleAndModelKeys for both exports. The exports first register an empty
 * stored file with createEmptyPDF, write the workbook into it and return that FileData. The
 * template is instead streamed straight into the servlet response.
 */
package com.selbelor.liby.quota.web.controller;

import com.selbelor.base.auth.entity.User;
import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.ObjToStrConverter;
import com.selbelor.base.utils.excel.StrToObjConverter;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.quota.entity.CategoryQuota;
import com.selbelor.liby.quota.entity.CategoryQuotaExample;
import com.selbelor.liby.quota.entity.SupplierCategoryQuota;
import com.selbelor.liby.quota.service.CategoryQuotaService;
import com.selbelor.liby.quota.util.ConfirmOverdueConverter;
import com.selbelor.liby.quota.util.ContentCheckerConverter;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.gson.Gson;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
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
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 品类配额管理Controller
 */

@Api("品类配额管理")
@Controller
@RequestMapping("categoryQuota")
public class CategoryQuotaController {
    /**
     * Logs the parsed import data and any export or template failures; nothing else here writes to
     * it.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Injected service; the controller never touches persistence itself, so filtering on isEnable
     * and the other fields happens only through the examples built here.
     */
    @Resource
    protected CategoryQuotaService categoryQuotaService;

    /**
     * The logged-in user goes to the service together with the body. The response carries whatever
     * id the passed object holds after add returns, so it reports a generated id only if the
     * service sets it on this same instance.
     */
    @ApiOperation(httpMethod = "POST", value = "创建品类配额管理")
    @RequestMapping("service/create")
    @ResponseBody
    public ResponseResult<String> create(@RequestBody CategoryQuota categoryQuota) {
        User loginUser = SpringSecurityUtils.getLoginUser();
        categoryQuotaService.add(categoryQuota, loginUser);
        return ResponseResult.success(categoryQuota.getId());
    }

    /**
     * The body is passed to modifyObj unchecked and without the login user; success is returned
     * whenever the service call does not throw.
     */
    @ApiOperation(httpMethod = "POST", value = "编辑品类配额管理")
    @RequestMapping("service/edit")
    @ResponseBody
    public ResponseResult<String> edit(@RequestBody CategoryQuota categoryQuota) {
        categoryQuotaService.modifyObj(categoryQuota);
        return ResponseResult.success();
    }

    /**
     * The body is required, so a request without one is rejected during binding, before the
     * service runs. The list is named agreementNo but is handed as is to updateisEnable.
     */
    @ApiOperation(httpMethod = "POST", value = "删除品类配额管理")
    @RequestMapping("service/deleteByIds")
    @ResponseBody
    public ResponseResult<String> deleteByIds(@RequestBody(required = true) List<String> agreementNo) {
        categoryQuotaService.updateisEnable(agreementNo);
        return ResponseResult.success();
    }

    /**
     * 品类下配额管理下的查询
     *
     * @param id
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "查询品类下配额管理--查询")
    @RequestMapping("service/selectByCategory")
    @ResponseBody
    public ResponseResult<CategoryQuota> selectByCategory(@RequestParam(required = true) String id) {
        // A blank id is rejected before any query runs.
        Assert.isNotBlank(id, "查询失败,id不能为空");
        CategoryQuotaExample example = new CategoryQuotaExample();
        // Matches on id alone, with no isEnable filter, so the first lookup also finds a row that
        // is no longer enabled; the sibling query below applies that filter.
        example.createCriteria().andIdEqualTo(id);
        List<CategoryQuota> CategoryQuotalist = categoryQuotaService.queryAllObjByExample(example);
        // The matched row supplies the category and agreement number used to find its siblings.
        Assert.isNotEmpty(CategoryQuotalist, "查询失败,配额协议不存在或已删除");
        // Only the first match is used; an id is expected to match at most one row.
        String category = CategoryQuotalist.get(0).getCategory();
        CategoryQuotaExample examples = new CategoryQuotaExample();
        // Siblings share the category and agreement number of the looked-up row and must be
        // enabled (isEnable 1).
        CategoryQuotaExample.Criteria siblings = examples.createCriteria().andCategoryEqualTo(category).andAgreementNoEqualTo(CategoryQuotalist.get(0).getAgreementNo()).andIsEnableEqualTo(1);
        // An expired agreement (isOverdue 0) is opened with its own, equally expired rows.
        if (!Integer.valueOf(0).equals(CategoryQuotalist.get(0).getIsOverdue())) {
            // Integer.valueOf(0).equals(null) is false, so a row with a null isOverdue is treated
            // like isOverdue 1. For example, looking up a row with isOverdue 1 returns only
            // siblings whose isOverdue is not 0.
            siblings.andIsOverdueNotEqualTo(0);
        }
        List<CategoryQuota> CategoryQuotaLists = categoryQuotaService.queryAllObjByExample(examples);
        // A row disabled through the delete endpoint has no enabled siblings.
        Assert.isNotEmpty(CategoryQuotaLists, "查询失败,配额协议不存在或已删除");
        // Each sibling is reduced to its supplier-level fields (company, max number, quota,
        // remarks, id, descTime). Category, factory and validity fields stay only on the returned
        // parent row.
        List<SupplierCategoryQuota> lst = new ArrayList<>();
        CategoryQuotaLists.forEach(aQuota -> {
            SupplierCategoryQuota qt = new SupplierCategoryQuota();
            qt.setCompanyCode(aQuota.getCompanyCode());
            qt.setCompanyName(aQuota.getCompanyName());
            qt.setMaxNumber(aQuota.getMaxNumber());
            qt.setQuota(aQuota.getQuota());
            qt.setRemarks(aQuota.getRemarks());
            qt.setId(aQuota.getId());
            qt.setDescTime(aQuota.getDescTime());
            lst.add(qt);
        });
        // The first row of the sibling query carries the whole sibling list, itself included, and
        // is the only row returned.
        CategoryQuotaLists.get(0).setSupplierCategoryQuotaList(lst);
        return ResponseResult.success(CategoryQuotaLists.get(0));
    }

    @ApiOperation(httpMethod = "POST", value = "查询品类配额管理")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 CategoryQuota", paramType = "body"
                    , dataType = "QueryParamWapper")})
    @RequestMapping("service/findByPage")
    @ResponseBody
    public ResponseResult<PageView<CategoryQuota>> findByPage(@RequestParam(defaultValue = "0")
                                                              int pageNo, @RequestParam(defaultValue = "10") int pageSize,
                                                              Date validityPerioStart, Date validityPerioEnd, @RequestBody(required = false) QueryParamWapper wapper) {
        // pageNo defaults to 0 and pageSize to 10. Newest rows come first, and rows without a
        // create time sort after all others.
        CategoryQuotaExample example = new CategoryQuotaExample();
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause("CREATE_TIME DESC NULLS LAST");
        CategoryQuotaExample.Criteria criteria = example.createCriteria();
        // The date filter applies only when both bounds are given; one bound alone is ignored.
        // When it applies, a row matches only if its validity window lies inside the requested
        // range (start at or after the given start, end at or before the given end).
        if (validityPerioStart != null && validityPerioEnd != null) {
            criteria.andValidityPerioStartGreaterThanOrEqualTo(validityPerioStart).andValidityPerioEndLessThanOrEqualTo(validityPerioEnd);
        }
        // Only enabled rows are paged, so rows with any other isEnable value never appear in this
        // list.
        criteria.andIsEnableEqualTo(1);
        if (wapper != null) {
            // Conditions from the body are added by CriteriaUtils after the fixed date and
            // isEnable conditions.
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<CategoryQuota> pageData = categoryQuotaService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    /**
     * 通过excel导入品类配额信息
     *
     * @param request
     * @return
     * @throws Exception
     */
    @ApiOperation(httpMethod = "POST", value = "通过excel导入品类配额信息")
    @ResponseBody
    @RequestMapping("service/importCategoryQuotaByExcel")
    public ResponseResult<String> importCategoryQuotaByExcel(MultipartHttpServletRequest request) throws Exception {
        Map<String, MultipartFile> fileMap = request.getFileMap();
        // Throws when no file was uploaded; if several were sent, only one of them is imported.
        MultipartFile file = vaildFile(fileMap);
        String fileName = file.getOriginalFilename();//文件基本信息
        InputStream inputStream = file.getInputStream();//文件读取流
        // The check is case-sensitive and exact, so "quota.XLS" or "quota.xlsx" is rejected. The
        // stream is closed before throwing because the finally block below is never reached on
        // this path.
        if (!file.getOriginalFilename().endsWith(".xls")) {
            inputStream.close();
            throw new CommonException("导入文件的格式不正确，目前只支持xls");
        }
        // Uses the same layout as the template download, so a filled-in template maps back to
        // CategoryQuota fields.
        List<TitleAndModelKey> titleAndModelKeyList = getTitleAndModelKey();
        List<CategoryQuota> dataSet = new ArrayList<>();
        try {
            // Each sheet row becomes a CategoryQuota according to the import layout, including its
            // date conversion and content checks.
            dataSet = ExcelUtils.importExcelDataToMap(inputStream, 0, 1, 0, titleAndModelKeyList, CategoryQuota.class);//Excel列表对象数据
        } catch (Exception e) {
            // If conversion throws, dataSet is still the empty list, so the log shows an empty
            // array. The original message is rethrown as a CommonException, and the stream is
            // closed in finally on both paths.
            e.printStackTrace();
            this.logger.info("转换失败dataSet={}", new Gson().toJson(dataSet));
            throw new CommonException(e.getMessage());
        } finally {
            inputStream.close();
        }
        this.logger.info(String.format("event=通过excel导入品类配额信息|file_name=%s|dataSet=%s", new Object[]{fileName, new Gson().toJson(dataSet)}));
        // An empty or header-only sheet is rejected before anything is passed to the service.
        if (CollectionUtils.isEmpty(dataSet)) {
            throw new CommonException("导入数据不能为空");
        }
        // The whole parsed list goes to addImport in one call. The reported count is the number of
        // parsed rows: 12 rows yields "成功导入12条记录".
        this.categoryQuotaService.addImport(dataSet);
        return ResponseResult.success("成功导入" + dataSet.size() + "条记录");
    }

    @ApiOperation(value = "订单选中导出Excel", httpMethod = "GET")
    @RequestMapping(value = "service/downloadExcelBySelect")
    @ResponseBody
    public ResponseResult<FileData> exportQuota(@RequestBody(required = false) List<String> ids,
                                                HttpServletRequest request, HttpServletResponse response)
            throws CloneNotSupportedException, JsonParseException, JsonMappingException, IOException, ParseException,
            WriteException {
        CategoryQuotaExample example = new CategoryQuotaExample();
        // Without a body every agreement row is exported.
        if (ids != null) {
            // Unlike the other queries in this class, neither branch filters on isEnable, so
            // listed ids are exported whatever their isEnable value.
            example.createCriteria().andIdIn(ids);
        }
        example.setOrderByClause("CREATE_TIME DESC");
        List<CategoryQuota> list = categoryQuotaService.queryAllObjByExample(example);
        // The stored file name carries today's date formatted as yyyyMMdd.
        String fileName = String.format("品类配额信息%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
        // The stored file record is created empty before any data is written; toFile then gives
        // the local file that backs it.
        FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
        File file = fileData.toFile();
        FileOutputStream os = new FileOutputStream(file);
        // The export layout leads with isOverdue and agreementNo and has no quota column, so an
        // exported sheet does not match the import template's columns.
        List<TitleAndModelKey> titleAndModelKeys = getTitleAndModelKeys();
        // The stream stays open while the workbook writes into it; the finally block closes the
        // workbook first and then the stream.
        WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, list, "品类配额信息", null, 0);
        // Write errors are logged and rethrown, so the caller receives no FileData for a failed write.
        try {
            writableWorkbook.write();
            os.flush();
        } catch (Exception e) {
            this.logger.error("导出文件失败", e);
            throw e;
        } finally {
            writableWorkbook.close();
            os.close();
        }
        // Returns the file's metadata rather than its bytes; the stored file expires 30 minutes
        // after createEmptyPDF ran.
        return ResponseResult.success(fileData);
    }

    @ApiOperation(value = "品类配额信息，导出Excel", httpMethod = "POST")
    @RequestMapping(value = "service/exportQuota", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseResult<FileData> downloadExcelBySelect(@ApiParam("查询条件,属性名请参考 CategoryQuota") @RequestBody(required = false) QueryParamWapper wapper,
                                                          String queryParams, HttpServletResponse response, Date validityPerioStart,
                                                          Date validityPerioEnd) throws IOException, ParseException, WriteException {
        // Applies the same enabled-only and date-window rules as findByPage but without paging,
        // and without the NULLS LAST ordering.
        CategoryQuotaExample example = new CategoryQuotaExample();
        CategoryQuotaExample.Criteria criteria = example.createCriteria();
        criteria.andIsEnableEqualTo(1);
        if (validityPerioStart != null && validityPerioEnd != null) {
            criteria.andValidityPerioStartGreaterThanOrEqualTo(validityPerioStart).andValidityPerioEndLessThanOrEqualTo(validityPerioEnd);
        }
        example.setOrderByClause("CREATE_TIME DESC");
        // A non-blank queryParams string replaces the body wapper entirely; if both are sent, the
        // body's conditions are dropped.
        if (StringUtils.isNotBlank(queryParams)) {
            wapper = (QueryParamWapper) JsonUtils.convertValue(queryParams, QueryParamWapper.class);
        }
        if (wapper != null) {
            // The conditions are added after the fixed ones, as in findByPage.
            CriteriaUtils.addExample(example, wapper);
        }
        // No PageView is set here, unlike findByPage.
        List<CategoryQuota> list = categoryQuotaService.queryAllObjByExample(example);
        List<TitleAndModelKey> titleAndModelKeys = getTitleAndModelKeys();
        String fileName = String.format("品类配额信息%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
        FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
        File file = fileData.toFile();
        FileOutputStream os = new FileOutputStream(file);
        WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, list, "品类配额信息", null, 0);
        // Failures are logged and rethrown, and the workbook and then the stream are closed on
        // every path.
        try {
            writableWorkbook.write();
            os.flush();
        } catch (Exception e) {
            this.logger.error("导出文件失败", e);
            throw e;
        } finally {
            writableWorkbook.close();
            os.close();
        }
        return ResponseResult.success(fileData);
    }

    /**
     * Builds the file record that both exports write into: suffix xls, not encrypted
     * (Constant.NO_INT), expiring 30 minutes after creation, so a file created at 10:00 expires at
     * 10:30. The file manager creates the empty file before the record is returned.
     */
    private FileData createEmptyPDF(String projectId, String currentCompanyId, String fileName)
            throws UnsupportedEncodingException, IOException {
        FileData pdfFile = new FileData();
        pdfFile.setProjectId(projectId);
        pdfFile.setCompanyId(currentCompanyId);
        pdfFile.setFileName(fileName);
        pdfFile.setFileSuffix("xls");
        pdfFile.setIsEncrypt(String.valueOf(Constant.NO_INT));
        pdfFile.setExpiryDay(DateUtils.addMinutes(new Date(), 30));
        FileManagerFactory.getFileManager().createEmptyFile(pdfFile);
        return pdfFile;
    }

    @ApiOperation(httpMethod = "GET", value = "下载导入excel模板")
    @RequestMapping(value = "service/exportCategoryQuotaTemplateFile", method = RequestMethod.GET)
    @ResponseBody
    public ResponseResult<String> exportCategoryQuotaTemplateFile(HttpServletResponse response) {
        try {
            // The date stamp makes the download name end in an eight-digit yyyyMMdd value before
            // ".xls".
            String dateStr = DateFormatUtils.format(new Date(), "yyyyMMdd");
            // Headers must be set before getOutputStream, because setDownLoadHeader resets the
            // response and would discard anything already buffered.
            setDownLoadHeader(response, MessageFormat.format("品类配额信息-{0}.xls", new Object[]{dateStr}));
            OutputStream outputStream = response.getOutputStream();
            // Passing null data gives a workbook with the import layout's header row only, so its
            // titles are exactly what the import endpoint expects.
            WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(outputStream, getTitleAndModelKey(), null, "品类配额信息", null, 0);
            writableWorkbook.write();
            writableWorkbook.close();
        } catch (Exception e) {
            e.printStackTrace();
            this.logger.error("导入模板下载失败", e);
        }
        return null;
    }


    private void setDownLoadHeader(HttpServletResponse response, String fileName) throws UnsupportedEncodingException {
        // reset clears any headers and buffered content set earlier on this response.
        response.reset();
        StringBuffer header = new StringBuffer("attachment;");
        // The name is URL-encoded as UTF-8, so non-ASCII characters such as the Chinese title
        // travel as percent-escaped bytes inside the header.
        header.append("filename=\"" + URLEncoder.encode(fileName, "UTF-8") + "\";");
        response.setHeader("Content-Disposition", header.toString());
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/x-msdownload;");
    }

    /**
     * Throws CommonException with code "file_isNull" when the map is null or empty.
     */
    private MultipartFile vaildFile(Map<String, MultipartFile> fileMap) {
        MultipartFile file = null;
        if (MapUtils.isEmpty(fileMap)) {
            throw new CommonException("上传文件为空", "file_isNull");
        } else {
            Set<String> fileKeySet = fileMap.keySet();
            Iterator<String> keyIterator = fileKeySet.iterator();
            // Each pass overwrites file, so the result is the value under the last key in the
            // map's iteration order. With a single uploaded file, that file is returned.
            while (keyIterator.hasNext()) {
                file = fileMap.get(keyIterator.next());
            }
        }
        return file;
    }

    /**
     * Export layout shared by both export endpoints. isOverdue is the only column with converters
     * attached: ConfirmOverdueConverter converts in both directions.
     */
    public List<TitleAndModelKey> getTitleAndModelKeys() {
        DateConverter dateConverter = new DateConverter();
        ConfirmOverdueConverter confirmOverdueConverter = new ConfirmOverdueConverter();
        dateConverter.setDateFormat("yyyyMMdd");
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        // The converter is cast to each converter interface so that the one instance serves both
        // reading and writing of the isOverdue column.
        TitleAndModelKey isOverdue = ExcelUtils.createTitleAndModelKey("是否生效", "isOverdue");
        isOverdue.setToObjConverter((StrToObjConverter) confirmOverdueConverter);
        isOverdue.setToStrConverter((ObjToStrConverter) confirmOverdueConverter);
        titleAndModelKeys.add(isOverdue);
        // The remaining columns map straight to CategoryQuota properties; the optional third
        // argument is passed for some columns and left off for others.
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("协议号", "agreementNo", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类", "category", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类名称", "materialCategoryDesc", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类编码", "largeClass", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类名称", "largeClassDesc", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码", "factoryCode", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂名称", "factoryName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("生效日期", "validityPerioStart"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("失效日期", "validityPerioEnd"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP", "companyCode", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "companyName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("备注", "remarks"));
        return titleAndModelKeys;
    }

    /**
     * Import and template layout. Titles marked with * are the columns a filled-in template is
     * expected to supply, and the quota column appears only in this layout.
     */
    public List<TitleAndModelKey> getTitleAndModelKey() {
        DateConverter dateConverter = new DateConverter();
        // One DateConverter set to yyyyMMdd is shared by both validity columns, for reading cells
        // into dates and for writing dates back as text.
        dateConverter.setDateFormat("yyyyMMdd");
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类编码 *", "category", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类名称", "materialCategoryDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类编码", "largeClass"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类名称", "largeClassDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码 *", "factoryCode", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂名称", "factoryName"));
        TitleAndModelKey validityPerioStart = ExcelUtils.createTitleAndModelKey("生效日期 *（格式YYYYMMDD）", "validityPerioStart");
        validityPerioStart.setToObjConverter(dateConverter);
        validityPerioStart.setToStrConverter(dateConverter);
        // Each date column also gets its own ContentCheckerConverter, which the import applies to
        // that column's cell content.
        validityPerioStart.setContentChecker(new ContentCheckerConverter());
        titleAndModelKeys.add(validityPerioStart);
        TitleAndModelKey validityPerioEnd = ExcelUtils.createTitleAndModelKey("失效日期(YYYYMMDD)", "validityPerioEnd");
        validityPerioEnd.setToObjConverter(dateConverter);
        validityPerioEnd.setToStrConverter(dateConverter);
        validityPerioEnd.setContentChecker(new ContentCheckerConverter());
        titleAndModelKeys.add(validityPerioEnd);
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP# *", "companyCode", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "companyName"));
        // The quota percentage maps to the quota property, which selectByCategory later copies
        // into each supplier entry.
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("配额% *", "quota", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("备注", "remarks"));
        return titleAndModelKeys;
    }
}
