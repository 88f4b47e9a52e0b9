/*
 * Serves material-extension records carrying a per-factory JIT flag: paged search, Excel template
 * download, Excel import, Excel export, setting and clearing the flag, and a write-back of chosen
 * records through MaterialExtToSapService. The search, import and export are each limited to the
 * factory codes the logged-in user is authorised for, fetched through UserOrganizationUtils on
 * every call. The template download and the import share createExcelHeaderColumn, so the columns a
 * user downloads are the ones the import parses. The export uses its own wider column list from
 * downloadExcelHeaderColumn.
 */
package com.selbelor.liby.material.web.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.material.entity.MaterialExt;
import com.selbelor.base.material.entity.MaterialExtExample;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.mould.master.utils.ExcelFileData;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.material.service.MaterialExtService;
import com.selbelor.liby.material.service.MaterialExtToSapService;
import com.selbelor.liby.organization.utils.OrganizationTypeEnum;
import com.selbelor.liby.organization.utils.UserOrganizationUtils;
import com.selbelor.liby.utils.MaterialExtJitItemConverter;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import jxl.write.WritableWorkbook;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Api(tags = "物料详情")
@Controller
@RequestMapping("material")
public class MaterialExtController {
    
    @Resource
    protected MaterialService materialService;
    
    @Resource
    protected MaterialExtService materialExtService;
    
    /**
     * Performs the write-back for backSAP, receiving the loaded records together with the current
     * login user.
     */
    @Resource
    protected MaterialExtToSapService materialExtToSapService;
    
    @ApiOperation(value = "回写SAP", httpMethod = "POST")
    @RequestMapping("service/backSAP")
    @ResponseBody
    public ResponseResult<String> backSAP(@RequestBody List<String> ids) {
        // An empty id list is rejected before any query; ids that match no record are simply
        // absent from the list handed to the write-back.
        Assert.isNotEmpty(ids, "id不能为空");
        MaterialExtExample example = new MaterialExtExample();
        example.createCriteria().andIdIn(ids);
        List<MaterialExt> materialExts = materialExtService.queryAllObjByExample(example);
        materialExtToSapService.writeBackSap(materialExts,SpringSecurityUtils.getLoginUser());
        // Success is returned once writeBackSap has returned without throwing.
        return ResponseResult.success();
    }
    
    @ApiOperation(value = "下载导入模板", httpMethod = "POST")
    @RequestMapping("service/exportToExcel")
    @ResponseBody
    public void exportToExcel(HttpServletResponse response) {
        try {
            // reset clears any status, headers and buffered body already on the response, so the
            // workbook is its only content.
            response.reset();
            StringBuffer header = new StringBuffer("attachment;");
            // The file name contains non-ASCII text, so it is URL-encoded as UTF-8 before it goes
            // into the Content-Disposition header value.
            header.append("filename=\"" + URLEncoder.encode("JIT物料标识Excel模板.xls", "UTF-8") + "\";");
            response.setHeader("Content-Disposition", header.toString());
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/vnd.ms-excel");
            OutputStream outputStream = response.getOutputStream();
            List<TitleAndModelKey> titleAndModelKeys = createExcelHeaderColumn();
            // The template is built from the same column list that importFromExcel parses; the
            // data argument is null.
            WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(outputStream, titleAndModelKeys, null, "JIT物料标识Excel模板", null, 0);
            // With jxl, write() must run before close(); the stream is flushed after the workbook
            // is written and is closed only after the workbook.
            writableWorkbook.write();
            outputStream.flush();
            writableWorkbook.close();
            outputStream.close();
        } catch(Exception e) {
            e.printStackTrace();
            // Any exception, including one part-way through writing, ends in status 417 rather
            // than a thrown error.
            response.setStatus(417);
        }
    }
    
    @ApiOperation(value = "导入Excel", httpMethod = "POST")
    @RequestMapping("service/importFromExcel")
    @ResponseBody
    public ResponseResult<String> importFromExcel(MultipartHttpServletRequest request) throws Exception {
        Map<String, MultipartFile> fileMap = request.getFileMap();
        // vaildFile ensures there is exactly one uploaded part whose name ends in .xls before
        // anything is parsed.
        MultipartFile file = vaildFile(fileMap);
        List<TitleAndModelKey> titleAndModelKeys = createExcelHeaderColumn();
        // Rows are mapped to MaterialExt through the shared column list; the jitItem column passes
        // through MaterialExtJitItemConverter on the way in.
        List<MaterialExt> materialExtsInExcel = ExcelUtils.importExcelDataToMap(file.getInputStream(), 0, 1, 0, titleAndModelKeys, MaterialExt.class);
        List<String> factoryCodesInExcel = materialExtsInExcel.stream().map(MaterialExt::getFactory).distinct().collect(Collectors.toList());
        List<String> factoryCodeList = UserOrganizationUtils.getUserAuthedCode(SpringSecurityUtils.getLoginUserId(), OrganizationTypeEnum.FACTORY.getValue());
        // Every distinct factory code in the sheet must be in the user's authorised list. Example:
        // rows for F1, F1 and F2 give [F1, F2]; with authorised [F1] the error names F2 and
        // nothing is imported, because importData runs only after this check passes.
        List<String> inVaildFactory = factoryCodesInExcel.stream().filter(factoryCode -> !factoryCodeList.contains(factoryCode)).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(inVaildFactory)) {
            throw new CommonException(String.format("没权限修改工厂[%s]的物料JIT标识", StringUtils.join(inVaildFactory, ",")));
        }
        materialExtService.importData(materialExtsInExcel, SpringSecurityUtils.getLoginUser());
        return ResponseResult.success("导入成功");
    }
    
    /**
     * Returns the single uploaded file. An empty or missing map and more than one part are both
     * rejected, so the loop only picks up the sole entry. The name must end in ".xls" exactly, so
     * ".XLS" or ".xlsx" is refused.
     */
    private MultipartFile vaildFile(Map<String, MultipartFile> fileMap) {
        if(MapUtils.isEmpty(fileMap)) {
            throw new CommonException("上传文件为空", "file_isNull");
        }
        if(fileMap.size() > 1) {
            throw new CommonException("只接受单个文件导入");
        }
        Set<String> fileKeySet = fileMap.keySet();
        Iterator<String> keyIterator = fileKeySet.iterator();
        MultipartFile file = null;
        while(keyIterator.hasNext()) {
            file = fileMap.get(keyIterator.next());
        }
        if(!file.getOriginalFilename().endsWith(".xls")) {
            throw new CommonException("导入文件的格式不正确，目前只支持xls");
        }
        return file;
    }
    
    /**
     * Column list shared by the template download and the import: cell title, MaterialExt
     * property, and true as the third argument for all three. The jitItem column gets one
     * converter instance used in both directions, so the same mapping turns cell text into the
     * stored value and back.
     */
    private List<TitleAndModelKey> createExcelHeaderColumn() {
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编号*", "materialCode", true));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码*", "factory", true));
        TitleAndModelKey jitItem = ExcelUtils.createTitleAndModelKey("是否JIT*", "jitItem", true);
        MaterialExtJitItemConverter converter = new MaterialExtJitItemConverter();
        jitItem.setToObjConverter(converter);
        jitItem.setToStrConverter(converter);
        titleAndModelKeys.add(jitItem);
        return titleAndModelKeys;
    }
    
    @ApiOperation(httpMethod = "POST", value = "标识JIT物料标识管理")
    @RequestMapping("service/signJit")
    @ResponseBody
    public ResponseResult<String> signJit(@RequestBody MaterialExt materialExt, @ApiParam("是传1,否传0") String jitItem) {
        // Only the id is checked here; the rest of the body and the jitItem parameter (1 or 0 per
        // its API note) go unchanged to signJit, together with the login user.
        Assert.isNotBlank(materialExt.getId(), "id为空,标识失败");
        materialExtService.signJit(materialExt, SpringSecurityUtils.getLoginUser(), jitItem);
        return ResponseResult.success();
    }
    
    @ApiOperation(httpMethod = "POST", value = "取消JIT物料标识管理")
    @RequestMapping("service/cancelJit")
    @ResponseBody
    public ResponseResult<String> cancelJit(@RequestBody MaterialExt materialExt, @ApiParam("是传1,否传0") String jitItem) {
        // Mirrors signJit: the id is required and everything else is handed to cancelJit.
        Assert.isNotBlank(materialExt.getId(), "id 为空，取消失败");
        materialExtService.cancelJit(materialExt, SpringSecurityUtils.getLoginUser(), jitItem);
        return ResponseResult.success();
    }
    
    @ApiOperation(value = "导出Excel", httpMethod = "POST")
    @RequestMapping("service/downloadExcel")
    @ResponseBody
    public ResponseResult<FileData> exportForPurCompanyVerDownload(@RequestBody(required = false) List<String> ids,
                                                                   String queryParams
    ) throws Exception {
        
        MaterialExtExample example = new MaterialExtExample();
        MaterialExtExample.Criteria criteria = example.createCriteria();
        // 自定义查询条件组装方法
        if(StringUtils.isNotEmpty(queryParams)) {
            // queryParams arrives as a JSON string parameter, not as the body; when present, its
            // conditions join the same criteria that the factory and id filters are added to.
            QueryParamWapper queryParamWapper = JsonUtils.convertValue(queryParams, QueryParamWapper.class);
            CriteriaUtils.addCriterion(criteria, queryParamWapper);
        }
        List<String> factoryCodeList = UserOrganizationUtils.getUserAuthedCode(SpringSecurityUtils.getLoginUserId(), OrganizationTypeEnum.FACTORY.getValue());
        // An empty authorised list aborts with the "export data empty" message before any query
        // runs.
        Assert.isNotEmpty(factoryCodeList, "导出的数据为空");
        List<MaterialExt> materialExts = null;
        // Without ids, every record in the user's factories that matches queryParams is exported,
        // and an empty result is an error. With ids, only those ids inside the user's factories
        // are kept and no emptiness check follows, so an empty sheet can be produced.
        if(CollectionUtils.isEmpty(ids)) {
            criteria.andFactoryIn(factoryCodeList);
            materialExts = materialExtService.queryAllObjByExample(example);
            Assert.isNotEmpty(materialExts, "导出的数据为空");
        } else {
            criteria.andIdIn(ids);
            criteria.andFactoryIn(factoryCodeList);
            materialExts = materialExtService.queryAllObjByExample(example);
        }
        for(MaterialExt materialExt : materialExts) {
            // factoryName is overwritten with a write-back label because the export's first column
            // reads factoryName. backStatus null or 1 gives "未回写", 2 gives "已回写", and any other
            // value, such as 3, gives "回写失败". Records are changed only in memory for the export
            // and are not saved.
            if(null == materialExt.getBackStatus() || 1 == materialExt.getBackStatus()) {
                materialExt.setFactoryName("未回写");
            } else {
                if(2 == materialExt.getBackStatus()) {
                    materialExt.setFactoryName("已回写");
                } else {
                    materialExt.setFactoryName("回写失败");
                }
            }
            // jitItem "" or "0" becomes "否" and "1" becomes "是"; null and any other value pass
            // through unchanged. The second test runs after the first, but "否" never equals "1",
            // so only one relabel can apply.
            if("".equals(materialExt.getJitItem()) || "0".equals(materialExt.getJitItem())) {
                materialExt.setJitItem("否");
            }
            if("1".equals(materialExt.getJitItem())) {
                materialExt.setJitItem("是");
            }
        }
        List<TitleAndModelKey> titleAndModelKeys = downloadExcelHeaderColumn();
        // Sheet and file are both named "JIT物料标识"; the file comes back in the response body as
        // FileData instead of being streamed the way the template is.
        FileData fileData = ExcelFileData.createExcelFileOutputStream(titleAndModelKeys, materialExts,
                "JIT物料标识", "JIT物料标识", 0);
        return ResponseResult.success(fileData);
    }
    
    private List<TitleAndModelKey> downloadExcelHeaderColumn() {
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        // The first title is the write-back status, although it reads the factoryName property
        // filled in by the export loop.
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("回写状态", "factoryName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编号", "materialCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料描述", "materialDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码", "factory"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("是否JIt", "jitItem"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("时间戳", "updateTime"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("操作人", "updateUserName"));
        return titleAndModelKeys;
    }
    
    @ApiOperation(httpMethod = "POST", value = "查询物料明细")
    @RequestMapping("service/findByMaterialExtPage")
    @ResponseBody
    public ResponseResult<PageView<MaterialExt>> findByMaterialExtPage(@ApiParam(value = "所在页", defaultValue = "0") @RequestParam(defaultValue = "0") int pageNo,
                                                                       @ApiParam(value = "每页数量", defaultValue = "10") @RequestParam(defaultValue = "10") int pageSize,
                                                                       @ApiParam("查询条件,属性名请参考 MaterialExt") @RequestBody(required = false) QueryParamWapper queryParamWapper) {
        List<String> factoryCodeList = UserOrganizationUtils.getUserAuthedCode(SpringSecurityUtils.getLoginUserId(), OrganizationTypeEnum.FACTORY.getValue());
        // A user with no authorised factories gets an empty PageView without any query.
        if(CollectionUtils.isEmpty(factoryCodeList)) {
            return ResponseResult.success(new PageView<MaterialExt>());
        }
        MaterialExtExample extexample = new MaterialExtExample();
        extexample.setPageView(new PageView(pageNo, pageSize));
        // 工厂代码分批放入 or 条件，每批不超过 999 个
        List<List<String>> group = Lists.partition(factoryCodeList, 999);
        for(List<String> list : group) {
            // Each batch becomes its own or() criteria, so a record matches if its factory is in
            // any batch. Example: 2,500 codes give batches of 999, 999 and 502, which makes three
            // OR'd IN conditions.
            MaterialExtExample.Criteria criterias = extexample.or();
            criterias.andFactoryIn(list);
        }
        if(queryParamWapper != null) {
            // The optional body conditions are added through CriteriaUtils.addExample after the
            // factory criteria have been built.
            CriteriaUtils.addExample(extexample, queryParamWapper);
        }
        PageView<MaterialExt> pageData = materialExtService.queryObjByPage(extexample);
        return ResponseResult.success(pageData);
    }
    
}
