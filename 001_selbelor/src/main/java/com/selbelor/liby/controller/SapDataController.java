/*
 * HTTP entry points that start pulls of SAP data (suppliers, materials, organization, users,
 * purchase vouchers and BOM) by handing request values to injected services or by wrapping the
 * work in commands run by the CommandInvoker. Each handler returns ResponseResult.success() once
 * its delegate returns, so errors reach the caller only as exceptions, such as those thrown by
 * Assert or CommonException. Some handlers read a JSON body and others read plain request
 * parameters or a multipart file. The user import maps Excel columns to User fields through a
 * fixed title template and then overwrites each login name with the work number before saving.
 */
package com.selbelor.liby.controller;

import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.entity.project.Project;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetMaterialFileFromSapCommand;
import com.selbelor.liby.command.UpdateMaterailFromFileCommand;
import com.selbelor.liby.entity.RequestFrom;
import com.selbelor.liby.entity.RequestVoucherDate;
import com.selbelor.liby.entity.SynchroSapUserRequest;
import com.selbelor.liby.material.service.MaterialSap2SrmService;
import com.selbelor.liby.service.CompanySap2SrmService;
import com.selbelor.liby.service.OrganizationSap2SrmService;
import com.selbelor.liby.service.SapPurVoucherService;
import com.selbelor.liby.service.SapStockBomService;
import com.selbelor.liby.service.SapUserService;
import com.selbelor.liby.service.impl.SapReceiveVoucherServiceImp;
import com.google.gson.Gson;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
* @ClassName: SapDataController
* @Description: sap获取数据接口
**/
@Api(tags = "SAP基础数据")
@RestController
@RequestMapping("SapDataController")
public class SapDataController {


    private static final Logger logger = LoggerFactory.getLogger(SapDataController.class);
    @Resource
    private CompanySap2SrmService companySap2SrmService;

    /**
     * Bound by bean name rather than by type, so this field always receives the bean registered as
     * materialSap2SrmServiceImpl.
     */
    @Resource(name = "materialSap2SrmServiceImpl")
    private MaterialSap2SrmService materialSap2SrmService;

    @Resource
    private OrganizationSap2SrmService organizationSap2SrmService;

    @Resource
    private SapUserService sapUserService;

    @Resource
    private CommandInvoker invoker;

    /**
     * Base directory for material import files; front/getMaterialDataBySap resolves its filePath
     * parameter against it and rejects any path that lands outside it.
     */
    @Value("${file.import.path}")
    private String importPath;

    @Resource
    private SapPurVoucherService sapPurVoucherService;


    @Resource
    private SapStockBomService sapStockBomService;

    /**
     * Injected as the concrete implementation class; only front/getPurVoucherBySap uses it.
     */
    @Resource
    SapReceiveVoucherServiceImp sapReceiveVoucherServiceImp;

    /**
     * 获取sap的供应商数据
     *
     * @param from
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "获取SAP的供应商数据,flag:F（全量），D（增量）")
    @RequestMapping(value = "service/getCompanyDataBySap")
    public ResponseResult<String> getCompanyDataBySap(@RequestBody RequestFrom from) {
        // Start, end and flag are passed through unchecked; per the API note, F asks for a full
        // load and D for an incremental one.
        companySap2SrmService.companyDataBySap(from.getStart(), from.getEnd(), from.getFlag());
        return ResponseResult.success();
    }


    /**
     * 获取sap的物料数据
     *
     * @param from
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "获取SAP物料数据，flag:F（全量），D（增量）")
    @RequestMapping(value = "service/getMaterialDataBySap")
    public ResponseResult<String> getMaterialDataBySap(@RequestBody RequestFrom from) {
        // The last two arguments are null here, while getMaterialBySapAndCode uses the fifth to
        // name a single material.
        materialSap2SrmService.materialDataBySap(from.getStart(), from.getEnd(), from.getFlag(), null, null);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "获取SAP物料数据，flag:F（全量），D（增量）")
    @RequestMapping(value = "front/getMaterialDataBySap")
    public ResponseResult<String> getMaterialDataBySap(String filePath) throws IOException {
        // filePath is a raw request parameter and may contain .. segments; new File(parent, child)
        // only joins the two strings, so the check below does the containment test.
        File materialFile = new File(importPath, filePath);
        // Canonical paths resolve .. and symlinks, and the separator appended to both sides stops
        // a sibling from passing a plain prefix test: with base /data/imp, the file
        // /data/import2/x gives /data/import2/x/, which does not start with /data/imp/. An empty
        // filePath resolves to the base directory itself and passes.
        if (!(materialFile.getCanonicalPath() + File.separator).startsWith(new File(importPath).getCanonicalPath() + File.separator)) {
            throw new CommonException("文件路径须在导入目录内");
        }
        // The command receives the joined File, not its canonical form.
        invoker.invoke(new UpdateMaterailFromFileCommand(materialFile));
        return ResponseResult.success();
    }

    /**
     * 获取sap的物料数据
     *
     * @param from
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "获取SAP物料数据，flag:F（全量），D（增量）")
    @RequestMapping(value = "front/getMaterialFileDataBySap")
    public ResponseResult<String> getMaterialFileDataBySap(@RequestBody RequestFrom from) {
        // Only start and end reach the command; the flag in the body is ignored.
        invoker.invoke(new GetMaterialFileFromSapCommand(from.getStart(), from.getEnd()));
        return ResponseResult.success();
    }

    /**
     * 获取sap的物料数据
     *
     * @param
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "获取SAP物料数据，flag:F（全量），D（增量）")
    @RequestMapping(value = "front/getMaterialByCode")
    public ResponseResult<String> getMaterialBySapAndCode(String materialCode) {
        // Example: a 5-character code 12345 takes the first 13 zeros, giving 000000000000012345. A
        // code longer than 18 characters gives a negative substring end and throws
        // StringIndexOutOfBoundsException, and a null code throws NullPointerException.
        String PAT = "000000000000000000";
        // 物料编码左侧补零至18位
        materialCode = PAT.substring(0, PAT.length() - materialCode.length()) + materialCode;
        // Flag F with no dates; the padded code is sent twice, joined by a comma, as in
        // 000000000000012345,000000000000012345.
        materialSap2SrmService.materialDataBySap(null, null, "F", null, materialCode + "," + materialCode);
        return ResponseResult.success();
    }

    /**
     * 获取sap的历史物料数据
     *
     * @param
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "获取SAP历史物料数据，flag:F（全量），D（增量）")
    @RequestMapping(value = "front/getMaterialFileHistoryDataBySap")
    public ResponseResult<String> getMaterialFileHistoryDataBySap() {
        // Same delegate call as service/getMaterialDataByHis, exposed under the front/ path.
        materialSap2SrmService.saveHistoryMaterial();
        return ResponseResult.success();
    }

    /**
     * 获取sap的组织架构数据
     *
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "获取SAP组织架构数据")
    @RequestMapping(value = "service/getOrganizationDataBySap")
    public ResponseResult<String> getOrganizationDataBySap() {
        organizationSap2SrmService.organizationDataBySap();
        return ResponseResult.success();
    }


    /**
     * 同步sap系统用户
     *
     * @param synchroSapUserRequest
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "同步SAP用户数据到srm")
    @RequestMapping(value = "service/synchronizeSapUser")
    @ResponseBody
    public ResponseResult<String> synchronizeHcmUser(@RequestBody SynchroSapUserRequest synchroSapUserRequest) {
        String check = synchroSapUserRequest.getCheck();
        Date begda = synchroSapUserRequest.getBegda();
        Date endda = synchroSapUserRequest.getEndda();

        // All three fields must be present; each Assert stops the request with its message before
        // anything is logged or sent to the service.
        Assert.isNotNull(check, "传输状态check不能为空");
        Assert.isNotNull(begda, "修改开始时间不能为空");
        Assert.isNotNull(endda, "修改结束时间不能为空");

        // The project comes from the current ProjectUtils context, and the whole request is logged
        // as JSON alongside its ids.
        Project project = ProjectUtils.getProject();
        logger.info(String.format("EVENT=同步SAP用户数据到srm|COMPANY_ID=%s|PROJECT_ID=%s|REQUEST_CONTENT=%s",
                project.getCompanyId(), project.getId(), new Gson().toJson(synchroSapUserRequest)));

        // The service receives eight-digit year-month-day strings, so any time of day in begda or
        // endda is dropped.
        String begdaString = DateFormatUtils.format(begda, "yyyyMMdd");
        String enddaString = DateFormatUtils.format(endda, "yyyyMMdd");
        sapUserService.synchronizeSapUser(check, begdaString, enddaString, project);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "用户定时任务接口")
    @RequestMapping(value = "service/synchronizeSapUserTimer")
    @ResponseBody
    public ResponseResult<String> synchronizeSapUserTimer() {
        sapUserService.synchronizeSapUseTimer();
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "通过excel导入用户信息")
    @RequestMapping(value = "service/importSapUserByExcel")
    @ResponseBody
    public ResponseResult<String> importSapUserByExcel(MultipartFile file) throws Exception {
        String fileName = file.getOriginalFilename();
        InputStream inputStream = file.getInputStream();
        List<TitleAndModelKey> templateTitleAndModelKeys = getTemplateTitleAndModelKeys();
        // The sheet's header titles are matched to User properties through the template built by
        // getTemplateTitleAndModelKeys.
        List<User> userList = ExcelUtils.importExcelDataToMap(inputStream, 0, 1, 0,
                templateTitleAndModelKeys, User.class);
        // The parsed list is logged before the emptiness check, so an empty sheet is still logged,
        // with an empty data set, before Assert rejects it.
        logger.info(String.format("EVENT=通过excel导入sap用户信息|FILE_NAME=%s|DATA_SET=%s",
                fileName, new Gson().toJson(userList)));
        Assert.isNotEmpty(userList, "导入数据不能为空");
        Project project = ProjectUtils.getProject();
        // Every row's login name is replaced by its work number, so the 账号 column read from the
        // sheet never reaches the service; a row with no work number ends up with a null login
        // name.
        for (User user : userList) {
            String workNum = user.getWorkNum();
            user.setLoginName(workNum);
        }
        sapUserService.saveSapUser(userList, project);
        return ResponseResult.success();
    }

    /**
     * Builds the column template for importSapUserByExcel, pairing each Chinese header title with
     * the User property it fills.
     */
    private List<TitleAndModelKey> getTemplateTitleAndModelKeys() {
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("姓名", "nickName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("账号", "loginName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("手机号码", "mobilePhone"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工号", "workNum"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("邮箱", "email"));
        return titleAndModelKeys;
    }


    /**
     * 获取sap的物料数据
     *
     * @param
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "获取SAP物料数据，flag:F（全量），D（增量）")
    @RequestMapping(value = "service/getMaterialDataByHis")
    public ResponseResult<String> getMaterialDataByHis() {
        // Same call as front/getMaterialFileHistoryDataBySap, exposed under the service/ path.
        materialSap2SrmService.saveHistoryMaterial();
        return ResponseResult.success();
    }


    /**
     * 获取采购凭证
     *
     * @return
     */
    @ApiOperation(httpMethod = "POST", value = "获取SAP采购凭证，flag:F(全量)")
    @RequestMapping(value = "front/getPurVoucherBySap")
    public ResponseResult<String> getPurVoucherBySap(@RequestBody RequestVoucherDate date) {
        // Both bounds are required; the count field of the same body type is not used by this
        // handler.
        Assert.isNotNull(date.getStartTime(), "开始时间不能为空");
        Assert.isNotNull(date.getEndTime(), "结束时间不能为空");
        sapReceiveVoucherServiceImp.executeQuery(date.getStartTime(), date.getEndTime());
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "获取SAP的bom数据(安全库存使用)")
    @RequestMapping(value = "service/getSafetyBomBySap")
    public ResponseResult<String> getSafetyBomBySap() {
        sapStockBomService.getBomBySap();
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "获取采购凭证数据(定时任务手动调用接口，用来展示未对账的凭证)")
    @RequestMapping(value = "service/getVoucherBySap")
    public ResponseResult<String> getVoucherBySap(@RequestBody RequestVoucherDate date) throws ParseException {
        // Runs one import per day for count days, passing the same day as both from and to. For
        // example, count 3 imports startTime, startTime + 1 day and startTime + 2 days. A count of
        // zero or less imports nothing. startTime is not checked here, so a null value makes
        // DateUtils.addDays throw IllegalArgumentException on the first pass.
        for (int i = 0; i < date.getCount(); i++) {
            sapPurVoucherService.importByVoucherDate(DateUtils.addDays(date.getStartTime(), i), DateUtils.addDays(date.getStartTime(), i));
        }
        return ResponseResult.success();
    }


}
