/*
 * Builds category quota execution rows from stored quota items and forecast demand data, and
 * returns them either as one page or as a generated .xls file. Both endpoints go through
 * getDataByItem, which loads the quota items matching the query, groups them by category and
 * factory, and sums their quantities and money. It then adds forecast quantities from each
 * supplier's most recently received demand form and emits one CategoryQuotaExecute per supplier
 * through buildCategoryQuotaExecute. Paging is done in memory after the full list is built, so
 * every page request recomputes all rows.
 */
package com.selbelor.liby.quota.web.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.liby.forecast.entity.ForecastDemand;
import com.selbelor.liby.forecast.entity.ForecastDemandDetail;
import com.selbelor.liby.forecast.entity.ForecastDemandDetailExample;
import com.selbelor.liby.forecast.entity.ForecastDemandExample;
import com.selbelor.liby.forecast.service.ForecastDemandDetailService;
import com.selbelor.liby.forecast.service.ForecastDemandService;
import com.selbelor.liby.quota.entity.CategoryQuotaExecute;
import com.selbelor.liby.quota.entity.CategoryQuotaItem;
import com.selbelor.liby.quota.entity.CategoryQuotaItemExample;
import com.selbelor.liby.quota.service.CategoryQuotaItemService;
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
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.collections.CollectionUtils;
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

/**
 * Stateless controller: the only fields are the logger and the injected services, so requests
 * share no data.
 */
@Api(value = "品类配额历史")
@Controller
@RequestMapping("categoryQuotaHistory")
public class CategoryQuotaHistoryController {

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Resource
	protected CategoryQuotaItemService categoryQuotaItemService;

	@Resource
	protected ForecastDemandDetailService forecastDemandDetailService;

	@Resource
	protected ForecastDemandService forecastDemandService;

	@Resource
	protected MaterialService materialService;

	/**
	 * Query endpoint; with no wrapper or no query conditions it returns an empty page for the
	 * requested pageNo and pageSize without touching any service.
	 */
	@ApiOperation(httpMethod = "POST", value = "查询品类配额历史")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
			@ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
			@ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 CategoryQuotaHistory", paramType = "body", dataType = "QueryParamWapper") })
	@RequestMapping(value = "service/findByPage")
	@ResponseBody
	public ResponseResult<PageView<CategoryQuotaExecute>> findByPage(
			String category,
			Date validityPerioStart,
			Date validityPerioEnd,
			@RequestParam(defaultValue="0") int pageNo,
			@RequestParam(defaultValue="10") int pageSize,
			@RequestBody(required = false) QueryParamWapper wapper) {
		// Without at least one condition the item query would be unrestricted, so an empty
		// condition list yields an empty page instead.
		if (wapper == null || CollectionUtils.isEmpty(wapper.getQueryParams())) {
			return ResponseResult.success(new PageView<CategoryQuotaExecute>(pageNo, pageSize));
		}
		PageView<CategoryQuotaExecute> pageData = getDataByPage(pageNo,pageSize,wapper);
		return ResponseResult.success(pageData);
	}


	/**
	 * Export endpoint; a null wrapper exports a sheet with headers only, because data stays an
	 * empty list.
	 */
	@ApiOperation(value = "品类配额历史信息，导出Excel", httpMethod = "POST")
	@RequestMapping(value = "service/exportQuota", method = RequestMethod.POST)
	@ResponseBody
	public ResponseResult<FileData> downloadExcelBySelect(@ApiParam(value = "查询条件,属性名请参考 CategoryQuotaItem") @RequestBody(required = false) QueryParamWapper wapper,
			String queryParams, HttpServletResponse response) throws IOException, ParseException, WriteException{
		List<CategoryQuotaExecute> data = new ArrayList<>();
		if (wapper != null) {
			data = getDataByItem(wapper);
		}
		List<TitleAndModelKey> titleAndModelKeys = getTitleAndModelKeys();
		// The file name carries the current day as yyyyMMdd before the .xls suffix.
		String fileName = String.format("品类配额历史信息%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
		// The file is registered with the file manager before anything is written, and the
		// returned FileData is what the client gets back to fetch it.
		FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
		File file = fileData.toFile();
		// Close order matters: the workbook is closed before the stream it writes to, and the
		// stream is closed even when writing or closing the workbook throws.
		FileOutputStream os = new FileOutputStream(file);
		try {
			WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, data, "品类配额信息", null, 0);
			try {
				writableWorkbook.write();
				os.flush();
			} catch (Exception e) {
				logger.error("导出文件失败", e);
				// The failure is logged and rethrown, so the caller gets the exception rather than
				// a FileData pointing at a partial file.
				throw e;
			} finally {
				writableWorkbook.close();
			}
		} finally {
			os.close();
		}
		return ResponseResult.success(fileData);
	}
	/**
	 * Fills in project, company, name and xls suffix, marks the file as not encrypted, and sets it
	 * to expire 30 minutes from now before asking the file manager to create the empty file.
	 */
	private FileData createEmptyPDF(String projectId, String companyId, String filename)
			throws UnsupportedEncodingException, IOException {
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
	/**
	 * Clears the response, then sets an attachment Content-Disposition with the URL-encoded file
	 * name, UTF-8 encoding and a download content type; reset must come first or it would wipe
	 * these headers.
	 */
	private void setDownLoadHeader(HttpServletResponse response, String fileName)
			throws UnsupportedEncodingException {
		response.reset();
		StringBuffer header = new StringBuffer("attachment;");
		header.append("filename=\"" + URLEncoder.encode(fileName, "UTF-8") + "\";");
		response.setHeader("Content-Disposition", header.toString());
		response.setCharacterEncoding("UTF-8");
		response.setContentType("application/x-msdownload;");
	}
	/**
	 * Pairs each sheet header with the CategoryQuotaExecute property read for that column; the
	 * keys match the fields set in buildCategoryQuotaExecute, such as orderTotal, numberExecute
	 * and predictionExecute.
	 */
	public List<TitleAndModelKey> getTitleAndModelKeys() {
		DateConverter dateConverter = new DateConverter();
		dateConverter.setDateFormat("yyyyMMdd");
		List<TitleAndModelKey> titleAndModelKeys = new ArrayList<TitleAndModelKey>();
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类编码 *", "category", true));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("品类名称", "materialCategoryDesc", true));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类编码", "largeClass", true));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("大类名称", "largeClassDesc", true));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码", "factoryCode"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂名称", "factoryName"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP#", "companyCode"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "companyName"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("累积订单数量", "orderTotal"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("数量执行%", "numberExecute"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("累积订单金额", "totalPrice"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("金额执行%", "moneyExecute"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("需求预测", "predictionTotal"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("需求预测百分比%", "predictionExecute"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("生成时间", "createTime"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("操作人%", "createName"));
		return titleAndModelKeys;
	}
	/**
	 * Builds the whole result list and then slices it; rowCount is the full list size, not the
	 * size of the returned page.
	 */
	private PageView<CategoryQuotaExecute> getDataByPage(Integer pageNo,Integer pageSize, QueryParamWapper wapper) {
		List<CategoryQuotaExecute> list = getDataByItem(wapper);
		PageView<CategoryQuotaExecute> pageData = new PageView<>(pageNo, pageSize);
		if (CollectionUtils.isEmpty(list)) {
			return pageData;
		}
		pageData.setRowCount(list.size());
		List<List<CategoryQuotaExecute>> subSets = Lists.partition(list, pageSize);
		// pageNo is 1-based. With 25 rows and pageSize 10 there are 3 slices: pageNo 3 returns the
		// last 5 rows, while pageNo 0 or 4 falls back to the first slice. Lists.partition throws
		// for a pageSize of zero or less.
		if (pageNo != 0 && subSets.size() >=  pageNo) {
			pageData.setQueryResult(subSets.get(pageNo -1));
		} else {
			pageData.setQueryResult(subSets.get(0));
		}
		return pageData;
	}
	/**
	 * Returns a stateful filter that passes only the first element seen for each key, because
	 * putIfAbsent returns null just once per key. A null key throws, since ConcurrentHashMap
	 * rejects null keys.
	 */
	private static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor){
		Map<Object, Boolean> seen = new ConcurrentHashMap<>();
		return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
	}
	/**
	 * Produces one row per supplier within each category and factory group, together with group
	 * totals that serve as denominators for the percentage fields.
	 */
	private List<CategoryQuotaExecute> getDataByItem(QueryParamWapper wapper) {
		List<CategoryQuotaExecute> list = new ArrayList<>();
		if(CollectionUtils.isEmpty(wapper.getQueryParams())) {
			return list;
		}
		String  getValue = null;
		String lteValue = null;
		// Picks out the orderDate bounds: gte sets the lower bound and lte the upper; if several
		// conditions match, the last one wins.
		for (int i = 0; i < wapper.getQueryParams().size(); i++) {
			if (wapper.getQueryParams().get(i).getProperty().equals("orderDate")) {
				if (wapper.getQueryParams().get(i).getCondition().equals("gte")) {
					getValue = wapper.getQueryParams().get(i).getValue();

				}
				if (wapper.getQueryParams().get(i).getCondition().equals("lte")) {
					lteValue = wapper.getQueryParams().get(i).getValue();

				}
			}
		}
		Long getValues = 0L;
		Long lteValues = 0L;
		// Both bounds must be present and not the literal text "null"; otherwise both stay 0 and
		// forecast rows are not filtered by date. A value that is not a whole number makes
		// parseLong throw.
		if (!"null".equals(getValue) && null !=getValue && !"null".equals(lteValue) && null !=lteValue) {
			getValues = Long.parseLong(getValue.trim());
			lteValues = Long.parseLong(lteValue.trim());
		}
		Long finalGetValues = getValues;
		Long finalLteValues = lteValues;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		CategoryQuotaItemExample example = new CategoryQuotaItemExample();
		CriteriaUtils.addExample(example, wapper);
		// The same wrapper conditions, orderDate included, are applied to the quota items through
		// CriteriaUtils.
		List<CategoryQuotaItem> itemList = categoryQuotaItemService.queryAllObjByExample(example);

		if (CollectionUtils.isEmpty(itemList)) {
			return list;
		}
		// The grouping key joins category and factory with an underscore, so each group holds the
		// items for one category at one factory across all suppliers.
		Map<String, List<CategoryQuotaItem>> map = itemList.stream().collect(
				Collectors.groupingBy(item -> item.getCategory() + "_" + item.getFactory()));
		map.forEach((agrementNo,values) -> {
			// The group is never empty, so get() always has a value; a null quantity on any item
			// would throw inside add.
			BigDecimal orderTotal = values.stream().map(CategoryQuotaItem:: getQuantity).reduce((x, y) -> x.add(y)).get();
			// Groups whose quantities sum to zero produce no rows, which also keeps the later
			// division by orderTotal from dividing by zero.
			if (BigDecimal.ZERO.compareTo(orderTotal) == 0) return;
			BigDecimal orderTotalPrice = values.stream().map(CategoryQuotaItem:: getAvailableApplyMoney).reduce((x, y) -> x.add(y)).get();
			BigDecimal forecastNumbers = BigDecimal.ZERO;
			// When the query filters on category, materials are looked up by the group's own
			// category; otherwise by the categories of all items in the group.
			List categoryList = wapper.getQueryParams().stream().filter(b -> b.getProperty().equals("category")).collect(Collectors.toList());
			MaterialExample materialExample = new MaterialExample();
			if (CollectionUtils.isNotEmpty(categoryList)) {
				materialExample.createCriteria().andMaterialCategoryEqualTo(values.get(0).getCategory());
			} else {
				List<String> categorys = values.stream().map(CategoryQuotaItem:: getCategory).collect(Collectors.toList());
				materialExample.createCriteria().andMaterialCategoryIn(categorys);
			}
			List<Material> materialList = materialService.queryAllObjByExample(materialExample);
			List<String> codeLists = new ArrayList<>();
			if (CollectionUtils.isNotEmpty(materialList)) {
				List<String> materialCodesList = materialList.stream().map(Material::getMaterialCode).collect(Collectors.toList());
				// Each material code is prefixed with eight zeros so it can be compared with
				// forecast detail codes, for example 12345678 becomes 0000000012345678.
				codeLists = materialCodesList.stream().map(code -> code.replace(code, "00000000" + code)).collect(Collectors.toList());
			}
			List<String> supCompanyCodeList = values.stream().map(CategoryQuotaItem::getSupCompanySapCode).collect(Collectors.toList());
			List<String> demandFormIdList = new ArrayList<>();
			// For each supplier code, only the id of the first demand form in descending
			// RECEIVE_TIME order is kept. The codes are not deduplicated, so a supplier with
			// several items adds the same id more than once.
			supCompanyCodeList.forEach(code -> {
				ForecastDemandExample forecastDemandExample = new ForecastDemandExample();
				forecastDemandExample.setOrderByClause("RECEIVE_TIME DESC");
				forecastDemandExample.createCriteria().andSupCompanySapCodeEqualTo(code);
				List<ForecastDemand> forecastDemandList = forecastDemandService.queryAllObjByExample(forecastDemandExample);
				if (CollectionUtils.isNotEmpty(forecastDemandList)) {
					demandFormIdList.add(forecastDemandList.get(0).getId());
				}
			});
			List<String> codelist = new ArrayList<>();
			BigDecimal forecastNumberTotal = BigDecimal.ZERO;
			// Forecast figures are looked up only when at least one supplier has a demand form;
			// otherwise both forecast totals stay zero.
			if (CollectionUtils.isNotEmpty(demandFormIdList)) {
				ForecastDemandDetailExample forecastDemandDetailExamples = new ForecastDemandDetailExample();
				ForecastDemandDetailExample.Criteria criteria = forecastDemandDetailExamples.createCriteria();
				criteria.andDemandFormIdIn(demandFormIdList);
				criteria.andFactoryCodeEqualTo(values.get(0).getFactory());
				List<ForecastDemandDetail> forecastDemandDetailLists = forecastDemandDetailService.queryAllObjByExample(forecastDemandDetailExamples);
				if (CollectionUtils.isNotEmpty(forecastDemandDetailLists)) {
					List<String> finalCodeLists = codeLists;
					forecastDemandDetailLists.forEach(forecastDemandDetail -> {
						// Keeps only detail rows whose code belongs to the group's padded material
						// codes; codelist can hold the same code several times.
						if (finalCodeLists.contains(forecastDemandDetail.getMaterialCode())) {
							codelist.add(forecastDemandDetail.getMaterialCode());
						}
					});
				}
				if (CollectionUtils.isNotEmpty(codelist)) {
					ForecastDemandDetailExample example1 = new ForecastDemandDetailExample();
					ForecastDemandDetailExample.Criteria criterias = example1.createCriteria();
					criterias.andDemandFormIdIn(demandFormIdList);
					criterias.andFactoryCodeEqualTo(values.get(0).getFactory());
					// Codes go in chunks of at most 999 so that no single IN list reaches 1000
					// entries. Each further chunk is an OR'd criteria with the same conditions.
					List<List<String>> group = Lists.partition(codelist, 999);
					for (int g = 0; g < group.size(); g++) {
						ForecastDemandDetailExample.Criteria chunk = g == 0 ? criterias
								: example1.or().andDemandFormIdIn(demandFormIdList).andFactoryCodeEqualTo(values.get(0).getFactory());
						chunk.andMaterialCodeIn(group.get(g));
					}
					List<ForecastDemandDetail> forecastDemandDetailList = forecastDemandDetailService.queryAllObjByExample(example1);
					// Dates are applied only when both bounds were parsed. forecastTime is read as
					// yyyy-MM-dd and its epoch milliseconds must fall within the bounds
					// inclusively; a value that fails to parse drops the row.
					if (finalGetValues != 0 && finalLteValues != 0) {
						forecastDemandDetailList = forecastDemandDetailList.stream().filter(b -> {
							try {
								System.out.println(Long.parseLong(String.valueOf(sdf.parse(b.getForecastTime()).getTime())));
								if (finalGetValues  <= Long.parseLong(String.valueOf(sdf.parse(b.getForecastTime()).getTime())) && Long.parseLong(String.valueOf(sdf.parse(b.getForecastTime()).getTime())) <= finalLteValues) {
									return true;
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}
							return false;
						}).collect(Collectors.toList());
					}
					if (CollectionUtils.isNotEmpty(forecastDemandDetailList)) {
						// Sum of forecast quantities for the whole category and factory group
						// across all selected demand forms; every supplier row of the group uses
						// it as the denominator base.
						forecastNumberTotal = forecastDemandDetailList.stream().map(ForecastDemandDetail::getForecastNumber).reduce((x,y) -> x.add(y)).get();
						System.out.println("总需求数量"+forecastNumberTotal);
					}
				}
			}
			// Splits the group by supplier code; each supplier's sums are the numerators against
			// the group totals computed above.
			Map<String,List<CategoryQuotaItem>> mapCompanys = values.stream().collect(Collectors.groupingBy(CategoryQuotaItem::getSupCompanySapCode));
			BigDecimal finalForecastNumberTotal = forecastNumberTotal;
			mapCompanys.forEach((companyCode,v) -> {
				BigDecimal companyOrderTotal = v.stream().map(CategoryQuotaItem:: getQuantity).reduce((x, y) -> x.add(y)).get();
				BigDecimal companyOrderTotalPrice = v.stream().map(CategoryQuotaItem:: getAvailableApplyMoney).reduce((x, y) -> x.add(y)).get();
				BigDecimal forecastNumber = BigDecimal.ZERO;
				// The same detail query is repeated with a supplier filter added, so each
				// supplier's forecast counts only its own lines.
				if (CollectionUtils.isNotEmpty(demandFormIdList) && CollectionUtils.isNotEmpty(codelist)) {
					ForecastDemandDetailExample forecastDemandDetailExample = new ForecastDemandDetailExample();
					ForecastDemandDetailExample.Criteria criteria6 = forecastDemandDetailExample.createCriteria();
					criteria6.andSupCompanySapCodeEqualTo(companyCode);
					criteria6.andDemandFormIdIn(demandFormIdList);
					criteria6.andFactoryCodeEqualTo(v.get(0).getFactory());
					List<List<String>> group1 = Lists.partition(codelist, 999);
					for (int g = 0; g < group1.size(); g++) {
						ForecastDemandDetailExample.Criteria chunk = g == 0 ? criteria6
								: forecastDemandDetailExample.or().andSupCompanySapCodeEqualTo(companyCode).andDemandFormIdIn(demandFormIdList).andFactoryCodeEqualTo(v.get(0).getFactory());
						chunk.andMaterialCodeIn(group1.get(g));
					}
					List<ForecastDemandDetail> forecastDemandDetailList1 = forecastDemandDetailService.queryAllObjByExample(forecastDemandDetailExample);
					if (finalGetValues != 0 && finalLteValues!= 0) {
						forecastDemandDetailList1 = forecastDemandDetailList1.stream().filter(b -> {
							try {
								if (finalGetValues  <= Long.parseLong(String.valueOf(sdf.parse(b.getForecastTime()).getTime())) && Long.parseLong(String.valueOf(sdf.parse(b.getForecastTime()).getTime())) <= finalLteValues) {
									return true;
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}
							return false;
						}).collect(Collectors.toList());
					}
					if (CollectionUtils.isNotEmpty(forecastDemandDetailList1)) {
						forecastNumber = forecastDemandDetailList1.stream().map(ForecastDemandDetail::getForecastNumber).reduce((x,y) -> x.add(y)).get();
					}
				}
				// The supplier's first item supplies the category, factory and supplier fields of
				// the row.
				CategoryQuotaExecute execute = buildCategoryQuotaExecute(v.get(0),orderTotal,orderTotalPrice,companyOrderTotal,companyOrderTotalPrice, finalForecastNumberTotal,forecastNumber);
				list.add(execute);
			});
		});
		return list;
	}
	/**
	 * Sets the identifying fields, stamps the current time and the logged-in user's nickname, and
	 * derives three percentages from the supplier and group totals.
	 */
	private CategoryQuotaExecute buildCategoryQuotaExecute(CategoryQuotaItem item,BigDecimal orderTotal,BigDecimal orderTotalPrice,
														   BigDecimal companyOrderTotal,BigDecimal companyOrderTotalPrice,
														   BigDecimal finalForecastNumbers,BigDecimal forecastNumber){
		CategoryQuotaExecute categoryQuotaExecute = new CategoryQuotaExecute();
		categoryQuotaExecute.setCategory(item.getCategory());
		categoryQuotaExecute.setFactoryCode(item.getFactory());
		categoryQuotaExecute.setFactoryName(item.getFactoryName());
		categoryQuotaExecute.setCompanyCode(item.getSupCompanySapCode());
		categoryQuotaExecute.setCompanyName(item.getSupCompanyName());
		categoryQuotaExecute.setCreateTime(new Date());
		categoryQuotaExecute.setCreateName(SpringSecurityUtils.getLoginUser().getNickName());
		categoryQuotaExecute.setOrderTotal(companyOrderTotal);
		// Quantity share at 4 decimals: a supplier with 30 of a group's 120 gives 0.2500, times
		// 100 is 25.0000; orderTotal is nonzero because zero groups are skipped.
		BigDecimal orderExecute = companyOrderTotal.divide(orderTotal, 4, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(100));
		categoryQuotaExecute.setNumberExecute(orderExecute);
		categoryQuotaExecute.setTotalPrice(companyOrderTotalPrice);
		// Money share follows the same rule but yields zero when the group's money total is zero.
		BigDecimal moneyExecute = BigDecimal.ZERO.compareTo(orderTotalPrice) == 0 ? BigDecimal.ZERO : companyOrderTotalPrice.divide(orderTotalPrice, 4, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(100));
		categoryQuotaExecute.setMoneyExecute(moneyExecute);
		// Any zero forecast is stored as plain BigDecimal.ZERO, so a zero with a scale such as
		// 0.00 becomes 0.
		if (forecastNumber.signum() == 0) {
			categoryQuotaExecute.setPredictionTotal(BigDecimal.ZERO);
		} else {
			categoryQuotaExecute.setPredictionTotal(forecastNumber);
		}
		System.out.println("单个供应商数量"+forecastNumber);
		System.out.println("总需求数量" + finalForecastNumbers);
		// Prediction share combines orders and forecasts: supplier orders 30 plus forecast 20 over
		// group orders 120 plus total forecast 80 is 50 / 200 = 0.25000, times 100 and rounded
		// half-up to one decimal gives 25.0.
		BigDecimal forecastNumberTotal = companyOrderTotal.add(forecastNumber);
		BigDecimal forecastNumberTotals = orderTotal.add(finalForecastNumbers);
		categoryQuotaExecute.setPredictionExecute(forecastNumberTotal.divide(forecastNumberTotals, 5, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(100)).setScale(1,BigDecimal.ROUND_HALF_UP));
		return categoryQuotaExecute;
	}
}
