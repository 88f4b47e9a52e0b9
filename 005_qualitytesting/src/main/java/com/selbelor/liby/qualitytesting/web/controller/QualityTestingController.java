/*
 * Serves quality-inspection records over HTTP under the qualityTesting path, in a supplier view
 * that limits rows to the current company's SAP codes and a purchaser view that does not. List and
 * export endpoints each build a QualityTestingExample with the enabled flag, newest-first ordering
 * by CREATE_TIME and any caller conditions from QueryParamWapper, then pass it to
 * QualityTestingService. Exports then register an empty file through createEmptyPDF and write an
 * .xls workbook into it, using the column layout from createExcel or createSupExcel, and return
 * the FileData. Other endpoints mark records published, hand QMS report rows to a command invoker
 * for synchronization, and send a test message about an unqualified record.
 */
package com.selbelor.liby.qualitytesting.web.controller;

import com.selbelor.base.auth.entity.User;
import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.liby.qualitytesting.command.QualityTestingCommandInvoker;
import com.selbelor.liby.qualitytesting.command.SynchronizeQmsQualityReportCmd;
import com.selbelor.liby.qualitytesting.entity.QmsQualityReportPo;
import com.selbelor.liby.qualitytesting.entity.QualityTesting;
import com.selbelor.liby.qualitytesting.entity.QualityTestingExample;
import com.selbelor.liby.qualitytesting.entity.SynchronizeQmsQualityReportRequest;
import com.selbelor.liby.qualitytesting.service.QualityTestingService;
import com.selbelor.liby.qualitytesting.utils.QualifiedConverter;
import com.selbelor.liby.qualitytesting.utils.SendConverter;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "质检")
@Controller
@RequestMapping("qualityTesting")
public class QualityTestingController {
    /**
     * Used only in the export methods, to log a failed workbook write before the exception is
     * rethrown.
     */
    private static Logger logger = LoggerFactory.getLogger(QualityTestingController.class);
    /**
     * Runs every query and update in this controller, as well as the QMS report lookup and the
     * test message send.
     */
    @Resource
    protected QualityTestingService qualityTestingService;
    /**
     * Executes the QMS synchronization command built in synchronizeQmsQualityReport.
     */
    @Resource
    protected QualityTestingCommandInvoker qualityTestingCommandInvoker;


    /**
     * Supplier-side paged list: shows enabled records whose supplier SAP code belongs to the
     * logged-in company, newest first.
     */
    @ApiOperation(value = "查询质检列表-供应商方", httpMethod = "POST")
    @ApiImplicitParams({@ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 QualityTesting", paramType = "body", dataType = "QueryParamWapper")})
    @RequestMapping("service/sup/findByPage")
    @ResponseBody
    public ResponseResult<PageView<QualityTesting>> findSupByPage(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper) {
        // The current company supplies the SAP code list that scopes the query to this supplier's
        // own records.
        Company company = CompanyUtils.currentCompany();

        QualityTestingExample example = new QualityTestingExample();
        // pageNo and pageSize come from the query string and default to 0 and 10 when absent.
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause(" CREATE_TIME DESC");
        QualityTestingExample.Criteria criteria = example.createCriteria();

        criteria.andIsEnableEqualTo(Constant.YES_INT);
        // This condition is the only thing that distinguishes this list from findPurByPage;
        // dropping it would expose other suppliers' records.
        criteria.andSupSapCodeIn(company.getCompanySapCodeList());

        // The body is optional, and when it is present CriteriaUtils merges its conditions into
        // the same example after the fixed criteria have been set.
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }

        // The service applies the page view and ordering held on the example and returns the page
        // data.
        PageView<QualityTesting> pageData = qualityTestingService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    /**
     * Purchaser-side paged list: uses the same steps as findSupByPage but has no supplier filter,
     * so every enabled record is eligible unless the wapper narrows the result.
     */
    @ApiOperation(value = "查询质检列表-采购方", httpMethod = "POST")
    @ApiImplicitParams({@ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 QualityTesting", paramType = "body", dataType = "QueryParamWapper")})
    @RequestMapping("service/pur/findByPage")
    @ResponseBody
    public ResponseResult<PageView<QualityTesting>> findPurByPage(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper) {
        QualityTestingExample example = new QualityTestingExample();
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause(" CREATE_TIME DESC");
        QualityTestingExample.Criteria criteria = example.createCriteria();

        criteria.andIsEnableEqualTo(Constant.YES_INT);

        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }

        PageView<QualityTesting> pageData = qualityTestingService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }


    /**
     * Marks all listed records as published in a single update-by-example call and stamps them
     * with the current user as updater.
     */
    @ApiOperation(value = "发布质检", httpMethod = "POST")
    @RequestMapping("service/publish")
    @ResponseBody
    public ResponseResult<String> publish(@RequestBody List<String> idList) {
        // Checked before the login user is read or any update is built, so an empty or missing
        // list is rejected with this message.
        Assert.isNotEmpty(idList, "发布失败,idList不能为空");
        User loginUser = SpringSecurityUtils.getLoginUser();
        // The record holds only the publish status and the update audit fields, and
        // updateByExample applies it to every row whose id is in idList.
        QualityTesting record = new QualityTesting();
        record.setPublishStatus(Constant.YES_INT);
        record.setUpdateTime(new Date());
        // The updater's id and login name are taken from the security context, so the call needs a
        // logged-in user.
        record.setUpdateUserId(loginUser.getId());
        record.setUpdateUserName(loginUser.getLoginName());
        QualityTestingExample example = new QualityTestingExample();
        example.createCriteria().andIdIn(idList);
        qualityTestingService.updateByExample(record, example);

        return ResponseResult.success();
    }

    /**
     * Loads the QMS quality report rows for one inspection date and hands them to the command
     * invoker, tagged with the calling user.
     */
    @ApiOperation(value = "同步qms质量报表", httpMethod = "POST")
    @RequestMapping("service/synchronizeQmsQualityReport")
    @ResponseBody
    public ResponseResult<String> synchronizeQmsQualityReport(@RequestBody SynchronizeQmsQualityReportRequest reportRequest) {
        Date inspectDate = reportRequest.getInspectDate();
        // The inspection date is required because it is the only input to queryQmsQualityReport.
        Assert.isNotNull(inspectDate, "质检日期不能为空");
        List<QmsQualityReportPo> qmsQualityReportList = qualityTestingService.queryQmsQualityReport(inspectDate);
        SynchronizeQmsQualityReportCmd synchronizeQmsQualityReportCmd = new SynchronizeQmsQualityReportCmd(qmsQualityReportList);
        User loginUser = SpringSecurityUtils.getLoginUser();
        // The command receives the login user through setPurUser before it is invoked, so that
        // user is set whenever the command runs.
        synchronizeQmsQualityReportCmd.setPurUser(loginUser);
        qualityTestingCommandInvoker.invoke(synchronizeQmsQualityReportCmd);
        return ResponseResult.success();
    }

    /**
     * Finds the records whose isQualified field equals Constant.NO_INT and passes the first of
     * them to the service's testIm with the key QUALITY_TESTING_FAILURE.
     */
    @ApiOperation(value = "testIm", httpMethod = "POST")
    @RequestMapping("front/testIm")
    @ResponseBody
    public ResponseResult<String> testIm() {
        QualityTestingExample example = new QualityTestingExample();
        example.createCriteria().andIsQualifiedEqualTo(Constant.NO_INT);
        List<QualityTesting> lists = qualityTestingService.queryAllObjByExample(example);
        // At least one such record must exist, because get(0) is called on the query result.
        qualityTestingService.testIm(lists.get(0), "QUALITY_TESTING_FAILURE");
        return ResponseResult.success();
    }


    /**
     * Purchaser-side export of selected records: filters by the given ids among enabled rows,
     * writes them with the purchaser column layout, and returns the stored file's FileData.
     */
    @ApiOperation(value = "质检结果查询-采购方", httpMethod = "POST")
    @RequestMapping("service/downloadExcel")
    @ResponseBody
    public ResponseResult<FileData> downloadExcel(@RequestBody(required = false) List<String> ids) throws IOException, ParseException, WriteException {
        // Stops the export when no ids are given, before any file is created.
        Assert.isNotEmpty(ids, "请选择要导出的数据");

        //获取质检列表
        QualityTestingExample example = new QualityTestingExample();
        example.setOrderByClause(" CREATE_TIME DESC");
        // Criteria built in one chain are combined, so only enabled rows whose id is in the list
        // are exported; ids that do not match are skipped without error.
        example.createCriteria().andIsEnableEqualTo(1).andIdIn(ids);
        List<QualityTesting> qualityTestingList = qualityTestingService.queryAllObjByExample(example);

        //创建一个输出file对象
        String fileName = String.format("质检结果（采购方）%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
        // Registers an empty, unencrypted .xls that expires after 30 minutes; toFile then gives
        // the local file that the workbook is written into.
        FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
        File file = fileData.toFile();
        FileOutputStream os = null;
        os = new FileOutputStream(file);

        //开始导出数据excel结构
        List<TitleAndModelKey> titleAndModelKeys = createExcel();
        // Column order and headers come from createExcel, and every QualityTesting in the list
        // becomes one row on the sheet named 质检结果查询.
        WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, qualityTestingList, "质检结果查询", null, 0);
        // 写入数据
        try {
            // write() must run before close() for the rows to reach the stream, and flush pushes
            // any buffered bytes into the file.
            writableWorkbook.write();
            os.flush();
        } catch (Exception e) {
            // The error is logged and then rethrown, so the request fails rather than returning a
            // file that may be incomplete.
            logger.error("导出文件失败", e);
            throw e;
        } finally {
            // 关闭文件
            writableWorkbook.close();
            // The workbook is closed before the stream it writes to, and the finally block closes
            // both on success as well as on failure.
            os.close();
        }

        // The response carries the FileData describing the stored file, not the file's bytes.
        return ResponseResult.success(fileData);
    }

    /**
     * Supplier-side export of selected records: same flow as downloadExcel, but the query is also
     * limited to the current company's SAP codes and the supplier column layout is used.
     */
    @ApiOperation(value = "质检结果查询-供应商", httpMethod = "POST")
    @RequestMapping("service/downloadSupExcel")
    @ResponseBody
    public ResponseResult<FileData> downloadSupExcel(@RequestBody(required = false) List<String> ids) throws IOException, ParseException, WriteException {
        Assert.isNotEmpty(ids, "请选择要导出的数据");
        Company company = CompanyUtils.currentCompany();

        //获取质检列表
        QualityTestingExample example = new QualityTestingExample();
        example.setOrderByClause(" CREATE_TIME DESC");
        // The SAP code condition is combined with the id list, so any ids belonging to other
        // suppliers' records are left out of the file.
        example.createCriteria().andIsEnableEqualTo(1).andIdIn(ids).andSupSapCodeIn(company.getCompanySapCodeList());
        List<QualityTesting> qualityTestingList = qualityTestingService.queryAllObjByExample(example);

        //创建一个输出file对象
        String fileName = String.format("质检结果（供应商）%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
        FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
        File file = fileData.toFile();
        FileOutputStream os = null;
        os = new FileOutputStream(file);

        //开始导出数据excel结构
        List<TitleAndModelKey> titleAndModelKeys = createSupExcel();
        WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, qualityTestingList, "质检结果查询", null, 0);
        // 写入数据
        try {
            writableWorkbook.write();
            os.flush();
        } catch (Exception e) {
            logger.error("导出文件失败", e);
            throw e;
        } finally {
            // 关闭文件
            writableWorkbook.close();
            os.close();
        }

        return ResponseResult.success(fileData);
    }

    /**
     * Purchaser-side export of every enabled record that matches the optional wapper, with no id
     * list and no paging.
     */
    @ApiOperation(value = "质检结果查询-采购方", httpMethod = "GET")
    @RequestMapping("service/downloadExcelByAll")
    @ResponseBody
    public ResponseResult<FileData> downloadExcelByAll(@ApiParam(value = "查询条件,属性名请参考 CategoryQuotaItem") @RequestBody(required = false) QueryParamWapper wapper) throws IOException, ParseException, WriteException {
        //获取质检列表
        QualityTestingExample example = new QualityTestingExample();
        // No page view is set on this example, so queryAllObjByExample returns every matching row
        // in a single sheet.
        example.setOrderByClause(" CREATE_TIME DESC");
        QualityTestingExample.Criteria criteria = example.createCriteria();
        criteria.andIsEnableEqualTo(Constant.YES_INT);

        // Without a body, every enabled record of every supplier is exported.
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        List<QualityTesting> qualityTestingList = qualityTestingService.queryAllObjByExample(example);

        //创建一个输出file对象
        String fileName = String.format("质检结果查询（采购方）%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
        // The file name embeds the current day as yyyyMMdd, so several exports made on the same
        // day get the same name.
        FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
        File file = fileData.toFile();
        FileOutputStream os = null;
        os = new FileOutputStream(file);


        //开始导出数据excel结构
        List<TitleAndModelKey> titleAndModelKeys = createExcel();
        WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, qualityTestingList, "质检结果查询", null, 0);
        // 写入数据
        try {
            writableWorkbook.write();
            os.flush();
        } catch (Exception e) {
            logger.error("导出文件失败", e);
            throw e;
        } finally {
            // 关闭文件
            writableWorkbook.close();
            os.close();
        }

        return ResponseResult.success(fileData);
    }

    /**
     * Supplier-side export of every enabled record for the current company's SAP codes, further
     * narrowed by the optional wapper.
     */
    @ApiOperation(value = "质检结果查询-供应商", httpMethod = "GET")
    @RequestMapping("service/downloadExcelBySupAll")
    @ResponseBody
    public ResponseResult<FileData> downloadExcelBySupAll(@ApiParam(value = "查询条件,属性名请参考 CategoryQuotaItem") @RequestBody(required = false) QueryParamWapper wapper) throws IOException, ParseException, WriteException {
        Company company = CompanyUtils.currentCompany();
        //获取质检列表
        QualityTestingExample example = new QualityTestingExample();
        example.setOrderByClause(" CREATE_TIME DESC");
        // The company scope is set before the wapper conditions are merged in, so caller
        // conditions are applied on top of the supplier restriction.
        example.createCriteria().andIsEnableEqualTo(Constant.YES_INT).andSupSapCodeIn(company.getCompanySapCodeList());

        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        List<QualityTesting> qualityTestingList = qualityTestingService.queryAllObjByExample(example);

        //创建一个输出file对象
        String fileName = String.format("质检结果（供应商）%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
        FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
        File file = fileData.toFile();
        FileOutputStream os = null;
        os = new FileOutputStream(file);


        //开始导出数据excel结构
        List<TitleAndModelKey> titleAndModelKeys = createSupExcel();
        // Uses the supplier layout, matching downloadSupExcel, so both supplier exports share the
        // same columns.
        WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, qualityTestingList, "质检结果查询", null, 0);
        // 写入数据
        try {
            writableWorkbook.write();
            os.flush();
        } catch (Exception e) {
            logger.error("导出文件失败", e);
            throw e;
        } finally {
            // 关闭文件
            writableWorkbook.close();
            os.close();
        }

        return ResponseResult.success(fileData);
    }


    /**
     * Builds the file metadata for an export and has the file manager create it empty, so callers
     * can then write into fileData.toFile().
     */
    private FileData createEmptyPDF(String projectId, String companyId, String filename) throws UnsupportedEncodingException, IOException {
        FileData pdfFile = new FileData();
        pdfFile.setProjectId(projectId);
        pdfFile.setCompanyId(companyId);
        pdfFile.setFileName(filename);
        // The suffix is fixed to xls regardless of the method name, which matches the jxl workbook
        // written by every caller.
        pdfFile.setFileSuffix("xls");
        pdfFile.setIsEncrypt(String.valueOf(Constant.NO_INT));
        // Expiry is set to 30 minutes after creation; a file made at 10:00 expires at 10:30, so
        // clients must fetch it within that window.
        pdfFile.setExpiryDay(DateUtils.addMinutes(new Date(), 30));
        // Creation must happen before toFile is called in the exports, because the callers open an
        // output stream on the file returned from it.
        FileManagerFactory.getFileManager().createEmptyFile(pdfFile);
        return pdfFile;
    }

    /**
     * excel表头
     *
     * @return List<TitleAndModelKey>
     */
    private List<TitleAndModelKey> createExcel() {
        // Purchaser column layout: headers in list order, each bound to a QualityTesting property
        // name, with converters on status, qualification and date fields.
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<TitleAndModelKey>();
        // A single DateConverter instance is shared by all three date columns, so each of them
        // renders as yyyy-MM-dd.
        DateConverter dateConverter = new DateConverter().setDateFormat("yyyy-MM-dd");
        QualifiedConverter qualifiedConverter = new QualifiedConverter();
        SendConverter sendConverter = new SendConverter();

        // Publish status goes through SendConverter in both directions, so the sheet shows the
        // converter's text rather than the raw numeric value.
        TitleAndModelKey publishStatus = ExcelUtils.createTitleAndModelKey("发布状态", "publishStatus");
        publishStatus.setToObjConverter(sendConverter);
        publishStatus.setToStrConverter(sendConverter);
        titleAndModelKeys.add(publishStatus);

        TitleAndModelKey inspectionDate = ExcelUtils.createTitleAndModelKey("检验日期", "inspectionDate");
        inspectionDate.setToObjConverter(dateConverter);
        inspectionDate.setToStrConverter(dateConverter);
        titleAndModelKeys.add(inspectionDate);

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货凭证号", "receiptVoucherNumber"));

        TitleAndModelKey receiptDate = ExcelUtils.createTitleAndModelKey("收货日期", "receiptDate");
        receiptDate.setToObjConverter(dateConverter);
        receiptDate.setToStrConverter(dateConverter);
        titleAndModelKeys.add(receiptDate);

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编号", "materialNumber"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料描述", "materialDescription"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("送货单号", "deliveryOrderNo"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("采购订单号", "orderNo"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("采购订单行号", "orderItemNo"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("批次号", "batchNumber"));

        // Qualification uses QualifiedConverter both for writing a cell and for reading a value
        // back.
        TitleAndModelKey isQualified = ExcelUtils.createTitleAndModelKey("合格情况", "isQualified");
        isQualified.setToObjConverter(qualifiedConverter);
        isQualified.setToStrConverter(qualifiedConverter);
        titleAndModelKeys.add(isQualified);

        TitleAndModelKey unqualifiedDate = ExcelUtils.createTitleAndModelKey("不合格日期", "unqualifiedDate");
        unqualifiedDate.setToObjConverter(dateConverter);
        unqualifiedDate.setToStrConverter(dateConverter);
        titleAndModelKeys.add(unqualifiedDate);

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("不合格描述", "unqualifiedDescription"));

        // The supplier SAP code and name columns appear only in this purchaser layout.
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP", "supSapCode"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "supName"));

        return titleAndModelKeys;
    }

    /**
     * excel表头
     *
     * @return List<TitleAndModelKey>
     */
    private List<TitleAndModelKey> createSupExcel() {
        // Supplier column layout: it has no publish status and no supplier columns, and it places
        // the delivery and order columns before the material columns.
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<TitleAndModelKey>();
        // The date format matches the purchaser layout, so dates look the same in both kinds of
        // export.
        DateConverter dateConverter = new DateConverter().setDateFormat("yyyy-MM-dd");
        QualifiedConverter qualifiedConverter = new QualifiedConverter();
        SendConverter sendConverter = new SendConverter();

        TitleAndModelKey inspectionDate = ExcelUtils.createTitleAndModelKey("检验日期", "inspectionDate");
        inspectionDate.setToObjConverter(dateConverter);
        inspectionDate.setToStrConverter(dateConverter);
        titleAndModelKeys.add(inspectionDate);

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货凭证号", "receiptVoucherNumber"));

        TitleAndModelKey receiptDate = ExcelUtils.createTitleAndModelKey("收货日期", "receiptDate");
        receiptDate.setToObjConverter(dateConverter);
        receiptDate.setToStrConverter(dateConverter);
        titleAndModelKeys.add(receiptDate);

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("送货单号", "deliveryOrderNo"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("采购订单号", "orderNo"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("采购订单行号", "orderItemNo"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编号", "materialNumber"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料描述", "materialDescription"));

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("批次号", "batchNumber"));

        // Qualification and unqualified-date columns are set up exactly as in createExcel, so both
        // layouts render these values the same way.
        TitleAndModelKey isQualified = ExcelUtils.createTitleAndModelKey("合格情况", "isQualified");
        isQualified.setToObjConverter(qualifiedConverter);
        isQualified.setToStrConverter(qualifiedConverter);
        titleAndModelKeys.add(isQualified);

        TitleAndModelKey unqualifiedDate = ExcelUtils.createTitleAndModelKey("不合格日期", "unqualifiedDate");
        unqualifiedDate.setToObjConverter(dateConverter);
        unqualifiedDate.setToStrConverter(dateConverter);
        titleAndModelKeys.add(unqualifiedDate);

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("不合格描述", "unqualifiedDescription"));

        return titleAndModelKeys;
    }
}
