/*
 * Serves supplier quota records: form-based create and edit stamped with the logged-in user,
 * lookup by code or by material and factory, delete by codes or by filter, paged listing, and
 * Excel import and export. getTitleAndModelKeys defines one column layout shared by import,
 * template download and export, so changing it changes all three at once. Both downloads call
 * setDownLoadHeader, which resets the response before writing headers. That is why it runs before
 * the output stream is taken and the workbook is written. Query-style endpoints turn a
 * QueryParamWapper into SupplierQuotaExample criteria through CriteriaUtils.
 */
package com.selbelor.liby.quota.web.controller;

import com.selbelor.base.auth.entity.User;
import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.ResponseCode;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.quota.entity.SupplierQuota;
import com.selbelor.liby.quota.entity.SupplierQuotaExample;
import com.selbelor.liby.quota.entity.SupplierQuotaForm;
import com.selbelor.liby.quota.service.SupplierQuotaService;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.gson.Gson;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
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

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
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

@Api(value="配额管理")
@Controller
@RequestMapping(value="supplierQuota")
public class SupplierQuotaController {

	private Logger logger = LoggerFactory.getLogger(getClass());
	
	@Resource
	protected SupplierQuotaService supplierQuotaService;

	
	@ApiOperation(value="创建配额管理",httpMethod="POST")
	@RequestMapping("service/create")
	@ResponseBody
	public ResponseResult<String> create(@RequestBody SupplierQuotaForm supplierQuotaForm  ){
		// The current user from Spring Security is passed to the service together with the form;
		// the same happens in edit and in the Excel import.
		User loginUser = SpringSecurityUtils.getLoginUser();
		supplierQuotaService.add(supplierQuotaForm, loginUser);
		return ResponseResult.success();
	}
	@ApiOperation(value="编辑配额管理",httpMethod="POST")
	@RequestMapping("service/edit")
	@ResponseBody
	public ResponseResult<String> edit(@RequestBody SupplierQuotaForm supplierQuotaForm){
		User loginUser = SpringSecurityUtils.getLoginUser();
		supplierQuotaService.modify(supplierQuotaForm ,loginUser);
		return ResponseResult.success();
	}

	@ApiOperation(value = "根据标识号获取配额信息", httpMethod = "POST")
	@RequestMapping("service/getQuotaByCode")
	@ResponseBody
	public ResponseResult<SupplierQuotaForm> getQuotaByCode(@RequestParam String code) {
		SupplierQuotaForm form = supplierQuotaService.getQuotaByCode(code);
		return ResponseResult.success(form);
	}

	@ApiOperation(value = "获取配额信息", httpMethod = "POST")
	@RequestMapping("service/getQuotaByMaterAndFactory")
	@ResponseBody
	public ResponseResult<SupplierQuotaForm> getQuotaByMaterAndFactory(@RequestBody SupplierQuotaForm supplierQuotaForm) {
		// The lookup takes two steps: first resolve a quota code from material and factory, then
		// load the full form by that code. If no code is found, the request still succeeds, but
		// with null data rather than an error.
		String code = supplierQuotaService.getQuotaByMaterAndFactory(supplierQuotaForm.getMaterialCode(),supplierQuotaForm.getFactoryCode());
		if (StringUtils.isNotBlank(code)) {
			SupplierQuotaForm form = supplierQuotaService.getQuotaByCode(code);
			return ResponseResult.success(form);
		}
		return ResponseResult.success(null);
	}

	
	@ApiOperation(value="删除配额管理,参数：标识号",httpMethod="POST")
	@RequestMapping("service/delete")
	@ResponseBody
	public ResponseResult<String> delete(@RequestBody List<String> codes){
		// Codes, not ids, identify quotas here. An empty or missing list is rejected before the IN
		// criterion is built.
		Assert.isNotEmpty(codes, "删除失败,标识号不能为空");
		SupplierQuotaExample example = new SupplierQuotaExample();
		example.createCriteria().andCodeIn(codes);
		supplierQuotaService.deleteByExample(example);
		return ResponseResult.success();
	}
	@ApiOperation(value="删除所有配额管理",httpMethod="POST")
	@ApiImplicitParams({
		@ApiImplicitParam(name="wapper",required=false,value="查询条件,属性名请参考 SupplierQuota",paramType="body", dataType = "QueryParamWapper")
	})
	@RequestMapping("service/deleteAll")
	@ResponseBody
	public ResponseResult<String> deleteAll(@RequestBody(required=false) QueryParamWapper wapper){
		// Unlike findByPage, createCriteria is not called here. With a null wapper no condition at
		// all is added, so the delete is not narrowed by any filter.
		SupplierQuotaExample example = new SupplierQuotaExample();
		if(wapper != null){
			CriteriaUtils.addExample(example, wapper);
		}
		supplierQuotaService.deleteByExample(example);
		return ResponseResult.success();
	}
	
	@ApiOperation(value="查询配额管理",httpMethod="POST")
	@ApiImplicitParams({
		@ApiImplicitParam(name="pageNo",required=false,value="所在页",paramType="query", dataType = "String", defaultValue="0"),
		@ApiImplicitParam(name="pageSize",required=false,value="每页数量",paramType="query", dataType = "String", defaultValue="10"),
		@ApiImplicitParam(name="wapper",required=false,value="查询条件,属性名请参考 SupplierQuota",paramType="body", dataType = "QueryParamWapper")
	})
	@RequestMapping("service/findByPage")
	@ResponseBody
	public ResponseResult<PageView<SupplierQuota>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
			@RequestParam(defaultValue = "10") int pageSize,
			@RequestBody(required=false) QueryParamWapper wapper){
		SupplierQuotaExample example = new SupplierQuotaExample();
		// Pages are ordered newest first by CREATE_TIME. Wrapper conditions are added to the same
		// example afterwards.
		example.setOrderByClause("CREATE_TIME DESC");
		example.setPageView(new PageView(pageNo, pageSize));
		example.createCriteria();
		if(wapper != null){
			CriteriaUtils.addExample(example, wapper);
		}
		PageView<SupplierQuota> pageData = supplierQuotaService.queryObjByPage(example);
		return ResponseResult.success(pageData);
	}

	@ApiOperation(value="通过excel导入配额信息",httpMethod="POST")
	@ResponseBody
	@RequestMapping("service/importQuotaByExcel")
	public ResponseResult<String> importQuotaByExcel(MultipartHttpServletRequest request) throws Exception {
		Map<String, MultipartFile> fileMap = request.getFileMap();
		// vaildFile guarantees exactly one uploaded file, or throws before anything is read.
		MultipartFile file = vaildFile(fileMap);
		String fileName = file.getOriginalFilename();
		InputStream inputStream = file.getInputStream();
		List<TitleAndModelKey> titleAndModelKeyList = getTitleAndModelKeys();
		List<SupplierQuota> quotas = new ArrayList<>();
		// If conversion throws, quotas is still the initial empty list, so the log line shows an
		// empty dataset. The cause's message is then rethrown as a CommonException.
		try {
			quotas = ExcelUtils.importExcelDataToMap(inputStream, 0, 1, 0, titleAndModelKeyList, SupplierQuota.class);
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("转换失败dataSet={}",new Gson().toJson(quotas));
			throw new CommonException(e.getMessage());
		}
		logger.info(String.format("event=通过excel导入配额信息|file_name=%s|dataSet=%s", fileName, new Gson().toJson(quotas)));
		// A sheet that yields no rows gets an error response rather than an exception.
		if (CollectionUtils.isEmpty(quotas)) {
			return  ResponseResult.fail(ResponseCode.ERROR, "导入数据不能为空");
		}
		User loginUser = SpringSecurityUtils.getLoginUser();
		// The message reports the number of parsed rows and, separately, the count returned by
		// addImport. For example, 5 rows that addImport reports as 2 produce "成功导入5条记录；共2条协议".
		int successMun = supplierQuotaService.addImport(quotas, loginUser);
		return ResponseResult.success("成功导入"+quotas.size()+"条记录；共"+ successMun+"条协议");
	}

	@ApiOperation(value = "下载导入excel模板", httpMethod = "GET")
	@RequestMapping(value = "service/exportQuotaTemplateFile", method = RequestMethod.GET)
	@ResponseBody public ResponseResult<String> exportQuotaTemplateFile(HttpServletResponse response) {
		try {
			// The file name has the form 配额管理-yyyyMMdd.xls, with the current date formatted to
			// eight digits.
			String dateStr = DateFormatUtils.format(new Date(), "yyyyMMdd");
			setDownLoadHeader(response, MessageFormat.format("配额管理-{0}.xls", dateStr));
			OutputStream outputStream = response.getOutputStream();
			// No data rows are passed, so the template carries only the column layout from
			// getTitleAndModelKeys.
			WritableWorkbook writableWorkbook = ExcelUtils
					.exportDataToExcel(outputStream, getTitleAndModelKeys(), null,
							"配额管理", null, 0);
			writableWorkbook.write();
			writableWorkbook.close();
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("导入模板下载失败",e);
		}
		return null;
	}

	@ApiOperation(value = "配额信息，导出Excel", httpMethod = "GET")
	@RequestMapping(value = "service/exportQuota", method = RequestMethod.GET)
	@ResponseBody public ResponseResult<String> exportQuota(
			@RequestParam(required=false) String queryParams,
			HttpServletRequest request ,HttpServletResponse response) throws CloneNotSupportedException, JsonParseException, JsonMappingException, IOException {
		QueryParamWapper wapper = null;
		// A GET request has no body, so the filter arrives as a JSON string in the queryParams
		// parameter and is converted here. When it is blank, no wrapper filter is applied.
		if(StringUtils.isNotBlank(queryParams)) {
			wapper = JsonUtils.convertValue(queryParams, QueryParamWapper.class);
		}
		List<SupplierQuota> quotaList = new ArrayList<>();
		SupplierQuotaExample example = new SupplierQuotaExample();
		SupplierQuotaExample.Criteria criteria = example.createCriteria();
		// Only records with isEnable equal to 1 are exported. Any wrapper conditions are added on
		// top of this one in the same example.
		criteria.andIsEnableEqualTo(1);
		if (wapper != null) {
			CriteriaUtils.addExample(example, wapper);
		}
		quotaList = supplierQuotaService.queryAllObjByExample(example);	
		List<TitleAndModelKey> titleAndModelKeys = getTitleAndModelKeys();
		// A 回写状态 column mapped to reason is inserted at index 0, so it becomes the first column.
		// This leaves the template and import layouts untouched because getTitleAndModelKeys
		// builds a new list on every call.
		titleAndModelKeys.add(0,ExcelUtils.createTitleAndModelKey("回写状态", "reason"));
	
		String dateStr = DateFormatUtils.format(new Date(), "yyyyMMdd");
		// Headers are set only after the query has run. The response is therefore reset and turned
		// into a download only once the data is in hand.
		setDownLoadHeader(response, MessageFormat.format("配额管理-{0}.xls", dateStr));
		OutputStream outputStream = response.getOutputStream();
		WritableWorkbook writableWorkbook;
		try {
			writableWorkbook = ExcelUtils.exportDataToExcel(outputStream, titleAndModelKeys, quotaList,
					"配额管理", null, 0);
			writableWorkbook.write();
			// The stream is flushed after the workbook is written and closed after the workbook.
			// Any failure is rethrown as a CommonException carrying the cause's message.
			outputStream.flush();
			writableWorkbook.close();
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new CommonException(e.getMessage());
		}
		return null;
	}
	
	private MultipartFile vaildFile(Map<String, MultipartFile> fileMap) {
		// An empty or null map fails with the file_isNull code, and more than one file is refused.
		// After these checks the map holds exactly one entry.
		if (MapUtils.isEmpty(fileMap)) {
			throw new CommonException("上传文件为空", "file_isNull");
		}
		if (fileMap.size() > 1) {
			throw new CommonException("只接受单个文件导入");
		}
		Set<String> fileKeySet = fileMap.keySet();
		Iterator<String> keyIterator = fileKeySet.iterator();
		MultipartFile file = null;
		// Since the map has exactly one entry, the loop runs once and leaves file set to that
		// single upload.
		while (keyIterator.hasNext()) {
			file = fileMap.get(keyIterator.next());
		}
		return file;
	}

	private List<TitleAndModelKey> getTitleAndModelKeys() {
		// One converter with the yyyyMMdd pattern serves both validity columns, so both dates are
		// read as eight-digit year-month-day values.
		DateConverter dateConverter = new DateConverter();
		dateConverter.setDateFormat("yyyyMMdd");
		List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
		// List order is column order. The true flag appears on exactly the columns whose titles
		// say 必填: material, purchase type, factory, both validity dates, supplier SAP number and
		// quota.
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编码（必填）", "materialCode", true));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("采购类型（必填）", "purchaseType", true));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码（必填）", "factoryCode", true));
		TitleAndModelKey start = ExcelUtils.createTitleAndModelKey("有效期从（必填）", "validityPerioStart", true);
		start.setToObjConverter(dateConverter);
		titleAndModelKeys.add(start);
		TitleAndModelKey end = ExcelUtils.createTitleAndModelKey("有效期至（必填）", "validityPerioEnd", true);
		end.setToObjConverter(dateConverter);
		titleAndModelKeys.add(end);
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("最少分配量（可选输入）", "distribution"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP#（必填）", "companyCode", true));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称（选填）", "companyName"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("配额%（必填）", "quota", true));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("最大数量（可选输入）","maxNumber"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("最大批量尺寸（可选输入）","maxBatchSize"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("最小批量尺寸（可选输入）","minBatchSize"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("备注（可选输入）","remarks"));
		return titleAndModelKeys;
	}
	/**
	 * 设置文件下载请求头
	 * 
	 * @param response
	 * @param fileName
	 * @throws UnsupportedEncodingException
	 */
	private void setDownLoadHeader(HttpServletResponse response, String fileName) throws UnsupportedEncodingException {
		// reset discards any buffered content and previously set headers before the download
		// headers are written. URLEncoder encodes the file name as UTF-8 so the Chinese characters
		// survive in Content-Disposition; note that it turns spaces into '+'.
		response.reset();
		StringBuffer header = new StringBuffer("attachment;");
		header.append("filename=\"" + URLEncoder.encode(fileName, "UTF-8") + "\";");
		response.setHeader("Content-Disposition", header.toString());
		response.setCharacterEncoding("UTF-8");
		response.setContentType("application/x-msdownload;");
	}
}
