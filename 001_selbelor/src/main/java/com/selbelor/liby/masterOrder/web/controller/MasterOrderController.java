/*
 * Serves HTTP endpoints for master order headers and their item lines. The endpoints cover create,
 * edit and delete, paged queries scoped by project, planner, supplier company and status, and
 * manual SAP sync. Sending, whole-order confirm or refuse, line refusal and detail viewing are
 * each wrapped in a command object and run through an OrderCommandInvoker. The company and login
 * user are attached to the command first. Printing builds a PDF from a header plus filtered items
 * using a configured font path. Every Excel export follows one path: load headers, load their
 * items by order id, keep enabled items, pair each item with its header in transfer, register an
 * empty file in createEmptyPDF, then write rows using the column list from
 * createExcelMasterOrderHeader or createExcelSign.
 */
package com.selbelor.liby.masterOrder.web.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.OrderCommandInvoker;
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
import com.selbelor.base.purchase.utils.ConfirmStatusConverter;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderSendStatusEnum;
import com.selbelor.base.purchase.utils.SendStatusConverter;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.base.utils.excel.YesOrNoIntegerConverter;
import com.selbelor.base.utils.excel.YesOrNoStringConverter;
import com.selbelor.liby.masterOrder.command.BatchSendMasterOrderCommand;
import com.selbelor.liby.masterOrder.command.ConfirmTheWholeMasterOrderCommand;
import com.selbelor.liby.masterOrder.command.RefusePartOfMasterOrderCommand;
import com.selbelor.liby.masterOrder.command.RefuseTheWholeMasterOrderCommand;
import com.selbelor.liby.masterOrder.command.ViewMasterOrderDetailCommand;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderExample;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;
import com.selbelor.liby.masterOrder.service.MasterOrderItemService;
import com.selbelor.liby.masterOrder.service.MasterOrderService;
import com.selbelor.liby.masterOrder.service.MasterSap2SrmService;
import com.selbelor.liby.masterOrder.utils.MasterOrderPrintUtils;
import com.selbelor.liby.masterOrder.utils.YesOrIntegerConverter;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring MVC controller mounted under masterOrder; every handler returns a ResponseResult
 * serialized as the body. It keeps no per-request state in fields: project, company and user come
 * from ProjectUtils, CompanyUtils and SpringSecurityUtils on each call.
 */
@Api(tags = {"总控订单头"})
@Controller
@RequestMapping("masterOrder")
public class MasterOrderController {
	
	private static Logger logger = LoggerFactory.getLogger(MasterOrderController.class);
			
	// Font file path read from the delivery.order.print.font.path property; print rejects the
	// request with an assertion error while this is blank, so the PDF generator never receives an
	// empty path.
	@Value("${delivery.order.print.font.path}")
	protected String fontPathStr;
	
	@Resource
	private MasterSap2SrmService masterSap2SrmService;
	
	// Invoker used by masterOrderRefuseOrComfirm and masterOrderItemRefuse; the field named
	// invoker, of the same type, serves sendMasterOrderToSupplier and findById.
	@Resource
	protected OrderCommandInvoker orderComandInvoker;
	
    @Resource
    protected MasterOrderService masterOrderService;
    
    @Resource
    protected MasterOrderItemService masterOrderItemService;
    
    // Second injected OrderCommandInvoker, used by sendMasterOrderToSupplier and findById.
    @Resource
	protected OrderCommandInvoker invoker;
    
    @ApiOperation(httpMethod = "POST", value = "创建总控订单头")
    @RequestMapping(value = "service/create")
    @ResponseBody
    public ResponseResult<String> create(@RequestBody MasterOrder masterOrder) {
        // The posted header is passed to the service as received; no id or project check is made
        // here, so any defaults or validation are left to addObj.
        masterOrderService.addObj(masterOrder);
        return ResponseResult.success();
    }
    
    @ApiOperation(httpMethod = "POST", value = "编辑总控订单头")
    @RequestMapping(value = "service/edit")
    @ResponseBody
    public ResponseResult<String> edit(@RequestBody MasterOrder masterOrder) {
    	// Edit requires an id so modifyObj targets an existing row; a blank id fails here with the
    	// given message before the service is called.
    	Assert.isNotBlank(masterOrder.getId(),"id 为空，保存失败");
        masterOrderService.modifyObj(masterOrder);
        return ResponseResult.success();
    }
    
    @ApiOperation(httpMethod = "POST", value = "删除总控订单头")
    @RequestMapping(value = "service/deleteByIds")
    @ResponseBody
    public ResponseResult<String> deleteByIds(@RequestBody(required = true) List<String> ids) {
		// An empty or missing id list is rejected up front, so deleteByExample never runs with an
		// empty IN condition.
		Assert.isNotEmpty(ids,"删除失败,id不能为空");
	    // Deletes every header whose id is in the list; ids that match no row are simply not
	    // matched, and duplicates in the list have no extra effect.
	    MasterOrderExample example = new MasterOrderExample();
	    example.createCriteria().andIdIn(ids);
		masterOrderService.deleteByExample(example);
        return ResponseResult.success();
    }
    
    @ApiOperation(httpMethod = "POST", value = "手工同步SAP")
    @RequestMapping(value = "front/sendSapMasterOrder")
    @ResponseBody
    public ResponseResult<String> sendSapMasterOrder(String agreementNo, String agreementItemNo) throws Exception {
    	// Both parameters are bound by name from the request and may be absent, in which case null
    	// is passed; the first two arguments are always null from this endpoint.
    	masterSap2SrmService.masterlDataBySap(null, null, agreementNo, agreementItemNo);
        return ResponseResult.success();
    }
    
    @ApiOperation(httpMethod = "POST", value = "查询采购方总控订单头")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 MasterOrder", paramType = "body", dataType = "QueryParamWapper")})
    @RequestMapping(value = "service/findByPageAll")
    @ResponseBody
    public ResponseResult<PageView<MasterOrder>> findByPageAll(
            @RequestParam(defaultValue = "0")int pageNo, 
            @RequestParam(defaultValue = "10")int pageSize, 
            @RequestBody(required = false) QueryParamWapper wapper) {
        // Purchaser view of all headers: newest send time first, then newest order time, paged by
        // pageNo and pageSize, which default to 0 and 10.
        MasterOrderExample example = new MasterOrderExample();
        example.setOrderByClause(" SEND_TIME DESC , ORDER_TIME DESC");
        example.setPageView(new PageView(pageNo, pageSize));
        String projectId = ProjectUtils.getProjectId();
        // Fixed filters are the caller's project and isEnable equal to 1, so disabled headers and
        // other projects never appear whatever the wrapper contains.
        example.createCriteria().andProjectIdEqualTo(projectId).andIsEnableEqualTo(1);
        if (wapper != null){
            // Optional user conditions from the request body are added to the same example after
            // the fixed criteria; with no body only the fixed filters apply.
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<MasterOrder> pageData = masterOrderService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }
    
    @ApiOperation(httpMethod = "POST", value = "查询采购方总控订单头---计划员")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 MasterOrder", paramType = "body", dataType = "QueryParamWapper")})
    @RequestMapping(value = "service/findByPlanPageAll")
    @ResponseBody
    public ResponseResult<PageView<MasterOrder>> findByPlanPageAll(
            @RequestParam(defaultValue = "0")int pageNo, 
            @RequestParam(defaultValue = "10")int pageSize, 
            @RequestBody(required = false) QueryParamWapper wapper) {
        // Same as findByPageAll, but limited to headers whose planner id equals the logged-in
        // user's id.
        MasterOrderExample example = new MasterOrderExample();
        example.setOrderByClause(" SEND_TIME DESC , ORDER_TIME DESC");
        example.setPageView(new PageView(pageNo, pageSize));
        String projectId = ProjectUtils.getProjectId();
        // The planner condition is chained onto the project and isEnable criteria, so a planner
        // sees only their own enabled headers in the current project.
        example.createCriteria().andProjectIdEqualTo(projectId).andIsEnableEqualTo(1).andPurPlanerIdEqualTo(SpringSecurityUtils.getLoginUserId());
        if (wapper != null){
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<MasterOrder> pageData = masterOrderService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }
    
    @ApiOperation(httpMethod = "POST", value = "发送总控订单给供应商")
    @RequestMapping(value = "service/sendMasterOrderToSupplier")
    @ResponseBody
    public ResponseResult<String> sendMasterOrderToSupplier(@RequestBody(required = false) List<MasterOrder> masterOrderList) {
    	// A null or empty body is rejected with a CommonException before any command is built.
    	if(CollectionUtils.isEmpty(masterOrderList)) {
    		throw new CommonException("数据不能为空");
    	}
    	// Only the ids of the posted headers are kept; any other fields in the request are ignored
    	// for sending. A header with a null id yields a null entry in the list.
    	List<String> orderIdList =  masterOrderList.stream().map(MasterOrder::getId).collect(Collectors.toList());
    	// One batch command carries all ids, so the whole selection is sent in a single invoke;
    	// the purchaser user is attached before invoking.
    	BatchSendMasterOrderCommand sendMasterOrderCommand = new BatchSendMasterOrderCommand(orderIdList);
    	sendMasterOrderCommand.setPurUser(SpringSecurityUtils.getLoginUser());
    	invoker.invoke(sendMasterOrderCommand);
        return ResponseResult.success();
    }
    
    @ApiOperation(httpMethod = "POST", value = "查询供应商总控订单头")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 MasterOrder", paramType = "body", dataType = "QueryParamWapper")})
    @RequestMapping(value = "service/findByPageOrderAll")
    @ResponseBody
    public ResponseResult<PageView<MasterOrder>> findByPageOrderAll(
            @RequestParam(defaultValue = "0")int pageNo, 
            @RequestParam(defaultValue = "10")int pageSize, 
            @RequestBody(required = false) QueryParamWapper wapper) {
    	 // Supplier view: only headers whose send status is SENDED or UPDATE_SENDED, so unsent
    	 // drafts stay hidden from suppliers.
    	 List<Integer> orderStatusList = new ArrayList<>();//查询状态
    	 orderStatusList.add(PurchaseOrderSendStatusEnum.SENDED.getValue());//已发布
    	 orderStatusList.add(PurchaseOrderSendStatusEnum.UPDATE_SENDED.getValue());//已更新
	     MasterOrderExample example = new MasterOrderExample();
         example.setOrderByClause(" SEND_TIME DESC , ORDER_TIME DESC");
         example.setPageView(new PageView(pageNo, pageSize));
         String projectId = ProjectUtils.getProjectId();
         // The supplier company filter comes from CompanyUtils.currentCompany(), so a supplier
         // sees only headers addressed to its own company within the current project and enabled.
         example.createCriteria().andProjectIdEqualTo(projectId)
         .andSupCompanyIdEqualTo(CompanyUtils.currentCompany().getId())
         .andOrderSendStatusIn(orderStatusList).andIsEnableEqualTo(1);
         if (wapper != null){
            CriteriaUtils.addExample(example, wapper);
         }
         PageView<MasterOrder> pageData = masterOrderService.queryObjByPage(example);
         return ResponseResult.success(pageData);
    }
    
    
    @ApiOperation(httpMethod = "POST", value = "查询供应商所有未确认的总控订单头-回签")
    @RequestMapping(value = "service/findByPage")
    @ResponseBody
    public ResponseResult<PageView<MasterOrder>> findByPage(
            @RequestParam(defaultValue = "0")int pageNo, 
            @RequestParam(defaultValue = "10")int pageSize, 
            @RequestBody(required = false) QueryParamWapper wapper) {
    	 // Supplier sign-back list: the same send-status filter as findByPageOrderAll, narrowed to
    	 // confirm status PART_REFUSE or UNCONFIRM, i.e. headers still awaiting the supplier's
    	 // response.
    	 List<Integer> orderStatusList = new ArrayList<>();//查询状态
    	 orderStatusList.add(PurchaseOrderSendStatusEnum.SENDED.getValue());//已发布
    	 orderStatusList.add(PurchaseOrderSendStatusEnum.UPDATE_SENDED.getValue());//已更新
    	 MasterOrderExample example = new MasterOrderExample();
         example.setOrderByClause(" SEND_TIME DESC , ORDER_TIME DESC");
         example.setPageView(new PageView(pageNo, pageSize));
         String projectId = ProjectUtils.getProjectId();
         // All five conditions are chained on one criteria: project, isEnable 1, send status,
         // supplier company and confirm status. For example, a header with send status SENDED but
         // confirm status CONFIRM is excluded.
         example.createCriteria().andProjectIdEqualTo(projectId).andIsEnableEqualTo(1).andOrderSendStatusIn(orderStatusList).andSupCompanyIdEqualTo(CompanyUtils.currentCompany().getId())
         .andOrderStatusIn(Arrays.asList(PurchaseOrderConfirmStatusEnum.PART_REFUSE.getValue(),PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue()));
         if (wapper != null){
            CriteriaUtils.addExample(example, wapper);
         }
         PageView<MasterOrder> pageData = masterOrderService.queryObjByPage(example);
         return ResponseResult.success(pageData);
    }
    
    @ApiOperation(httpMethod = "POST", value = "查询供应商未确认-采购方")
    @RequestMapping(value = "service/findToDoMasterOrder")
    @ResponseBody
    public ResponseResult<PageView<MasterOrder>> findToDoMasterOrder(
            @ApiParam(value="所在页",defaultValue="0")  @RequestParam(defaultValue = "0") int pageNo,
            @ApiParam(value="每页数量",defaultValue="10") @RequestParam(defaultValue = "10") int pageSize,
            @ApiParam("查询条件,属性名请参考 PurchaseOrderHeader") @RequestBody(required = false) QueryParamWapper wapper) {
    	 // Purchaser to-do list, paged and sorted like the other queries.
    	 MasterOrderExample example = new MasterOrderExample();
         example.setOrderByClause(" SEND_TIME DESC , ORDER_TIME DESC");
         example.setPageView(new PageView(pageNo, pageSize));
         // The only fixed condition is an order status other than 2; unlike the other purchaser
         // queries, no project, isEnable or planner filter is added here, so any such limits must
         // come from the wrapper.
         example.createCriteria().andOrderStatusNotEqualTo(2);
         if (wapper != null){
            CriteriaUtils.addExample(example, wapper);
         }
         PageView<MasterOrder> pageData = masterOrderService.queryObjByPage(example);
         return ResponseResult.success(pageData);
    }
    
    @ApiOperation(httpMethod = "POST", value = "查询供应商未确认-采购方-计划员")
    @RequestMapping(value = "service/findToPlanDoMasterOrder")
    @ResponseBody
    public ResponseResult<PageView<MasterOrder>> findToPlanDoMasterOrder(
            @ApiParam(value="所在页",defaultValue="0")  @RequestParam(defaultValue = "0") int pageNo,
            @ApiParam(value="每页数量",defaultValue="10") @RequestParam(defaultValue = "10") int pageSize,
            @ApiParam("查询条件,属性名请参考 PurchaseOrderHeader") @RequestBody(required = false) QueryParamWapper wapper) {
    	 // Planner to-do list: excludes headers in CONFIRM and in UNCONFIRM status and keeps only
    	 // those whose planner is the logged-in user.
    	 MasterOrderExample example = new MasterOrderExample();
         example.setOrderByClause(" SEND_TIME DESC , ORDER_TIME DESC");
         example.setPageView(new PageView(pageNo, pageSize));
         // The two NotEqualTo conditions are chained, so a header must differ from both statuses
         // to appear; a PART_REFUSE header, for instance, passes both. No project or isEnable
         // filter is applied.
         example.createCriteria().andOrderStatusNotEqualTo(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue()).andOrderStatusNotEqualTo(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue()).andPurPlanerIdEqualTo(SpringSecurityUtils.getLoginUserId());
         if (wapper != null){
            CriteriaUtils.addExample(example, wapper);
         }
         PageView<MasterOrder> pageData = masterOrderService.queryObjByPage(example);
         return ResponseResult.success(pageData);
    }
    
    @ApiOperation(value = "查询订单详情",httpMethod = "GET")
    @RequestMapping(value = "service/findById")
    @ResponseBody
	public ResponseResult<MasterOrder> findById(@RequestParam(required = true) String id) {
		// The detail lookup is done by the command rather than the service directly; whatever the
		// invoker returns for it is wrapped as the response data.
		ViewMasterOrderDetailCommand cmd = new ViewMasterOrderDetailCommand(id);
		return ResponseResult.success(invoker.invoke(cmd));
	}
    
    @ApiOperation(httpMethod = "POST", value = "整单拒绝或确认")
    @RequestMapping(value = "service/masterOrderRefuseOrComfirm")
    @ResponseBody
    public ResponseResult<String> masterOrderRefuseOrComfirm(@RequestBody List<MasterOrder> masterOrderList) {
    	// The extra key argument is passed alongside the message when the list is null or empty,
    	// so the failure carries both.
    	Assert.isNotEmpty(masterOrderList, "数据不能为空", "base_canot_be_null");
    	// Each posted header is handled separately and in list order with its own invoke; if one
    	// command throws, the loop stops and later headers are not processed.
    	for(MasterOrder masterOrder : masterOrderList) {
    		AbstractCommand<String> command = null;
    		// The requested action is read from the posted orderStatus. Only ALL_REFUSE selects
    		// the refuse command; any other value, including null, leads to the confirm command.
    		// For example, status UNCONFIRM sent here confirms the whole order.
    		if(PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue().equals(masterOrder.getOrderStatus())) {
    			logger.info("orderSatus[{}]", masterOrder.getOrderStatus());
    			command = new RefuseTheWholeMasterOrderCommand(masterOrder);
    		}else{
    			command = new ConfirmTheWholeMasterOrderCommand(masterOrder);
    		}
    		// Both command types get the current company and login user as the supplier side
    		// before being invoked.
    		command.setSupCompany(CompanyUtils.currentCompany());
    		command.setSupUser(SpringSecurityUtils.getLoginUser());
    		orderComandInvoker.invoke(command);
    	}
        return ResponseResult.success();
    }
    
    @ApiOperation(httpMethod = "POST", value = "进行行回签")
    @RequestMapping(value = "service/masterOrderItemRefuse")
    @ResponseBody
    public ResponseResult<String> masterOrderItemRefuse(@RequestBody MasterOrder masterOrder) {
	    // Null check on the header first, so the following getItems call cannot run on a null
	    // body.
	    Assert.isNotNull(masterOrder, "数据不能为空");
	    // Line refusal needs at least one item; the posted items carry the per-line data the
	    // command works on.
	    Assert.isNotEmpty(masterOrder.getItems(), "数据不能为空", "base_canot_be_null");
	    // Unlike masterOrderRefuseOrComfirm, this always builds the partial-refuse command,
	    // regardless of the posted orderStatus.
	    RefusePartOfMasterOrderCommand command = new RefusePartOfMasterOrderCommand(masterOrder);
	    command.setSupCompany(CompanyUtils.currentCompany());
	    command.setSupUser(SpringSecurityUtils.getLoginUser());
	    orderComandInvoker.invoke(command);
        return ResponseResult.success();
    }
    
    @ApiOperation(httpMethod = "POST", value = "总控订单协同管理-供应商总控订单-打印采购单PDF。送货单打印:入参:总控订单id对象包括行项目")
    @RequestMapping(value = "service/print")
    @ResponseBody
    public ResponseResult<FileData> print(
    		@RequestParam(required = true) String id)
            throws Exception {
    	// The font path must be configured before any database work; a blank property fails with
    	// the given message.
    	Assert.isNotBlank(fontPathStr, "打印的字体还没有设置，请联系管理员");
    	logger.info("字体为[{}]",fontPathStr);
    	// The header is loaded by id from the service, not taken from the request, so the PDF
    	// reflects stored data.
    	MasterOrder masterOrder = masterOrderService.queryObjById(id);
    	// A header whose isEnable equals Constant.NO_INT is treated as deleted and cannot be
    	// printed.
    	if(Constant.NO_INT.equals(masterOrder.getIsEnable())){
    		throw new CommonException("该订单已经被删除，无法打印");
    	}
    	// Items are matched by the header's agreement number, not by its id, so every item sharing
    	// that agreement number is fetched.
    	MasterOrderItemExample example = new MasterOrderItemExample();
    	example.createCriteria().andAgreementNoEqualTo(masterOrder.getAgreementNo());
    	List<MasterOrderItem> itemList = masterOrderItemService.queryAllObjByExample(example);
		// Keeps items whose deleteFalg is not exactly "Y" and whose factoryCode is exactly "8000".
		// A null deleteFalg passes the first filter, while a null factoryCode fails the second.
		// For example, items with flags (null, "8000"), ("Y", "8000") and ("N", "9000") leave only
		// the first.
		List<MasterOrderItem> masterOrderItem = itemList.stream().filter(item -> !"Y".equals(item.getDeleteFalg())).filter(item->"8000".equals(item.getFactoryCode())).collect(Collectors.toList());
    	// The filtered items replace the header's item list before generation, so the generator
    	// sees only those lines.
    	masterOrder.setItems(masterOrderItem);
    	// The PDF generator receives the header with its items and the configured font path and
    	// returns the file metadata sent to the client.
    	FileData fileData = MasterOrderPrintUtils.generatePurchaseOrderPdf(masterOrder, fontPathStr);
        return ResponseResult.success(fileData);
    }
    
    @ApiOperation(value = "总控订单管理选中导出Excel---采购方", httpMethod = "GET")
	@RequestMapping(value = "service/downloadExcelByMasterOrderHeader")
	@ResponseBody
	public ResponseResult<FileData> downloadExcelByMasterOrderHeader(@RequestBody(required = false) List<String> ids, HttpServletRequest request,
			HttpServletResponse response) throws CloneNotSupportedException, JsonParseException, JsonMappingException,
			IOException, ParseException, WriteException {
    	// Exports the purchaser-selected headers. The ids come from the request body and are used
    	// directly as an IN condition, with no project or isEnable filter on the headers.
    	MasterOrderExample masterOrderOrderExample = new MasterOrderExample();
    	masterOrderOrderExample.createCriteria().andIdIn(ids);
    	List<MasterOrder> masterOrderList = masterOrderService.queryAllObjByExample(masterOrderOrderExample);
    	// Starts as an empty list so the later steps work when no header matched. No header
    	// produces no items and therefore an export with no data rows.
    	List<MasterOrderItem> purOrderItemList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(masterOrderList)){
			List<String> purOrderIdList = masterOrderList.stream().map(MasterOrder::getId).collect(Collectors.toList());// 找到所有id
			// Items are fetched in one call for all matched header ids, which avoids one query per
			// header.
			purOrderItemList = masterOrderItemService.queryByOrderIdList(purOrderIdList);
		}
		if(CollectionUtils.isNotEmpty(purOrderItemList)){
			// Only items whose isEnable equals Constant.YES_INT are exported; disabled lines are
			// dropped here rather than in the query.
			purOrderItemList = purOrderItemList.stream().filter(item -> Constant.YES_INT.equals(item.getIsEnable())).collect(Collectors.toList());
		}
		// One row map per remaining item, each carrying the item and its header. A header with no
		// enabled items contributes no row: two headers with 3 and 0 enabled items give 3 rows.
		List<Map<String, Object>> orderAndItemMap = transfer(masterOrderList,purOrderItemList);
		// The file name ends with today's date as yyyyMMdd, so exports on the same day share a
		// name.
		String fileName = String.format("总控订单管理%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
		// Registers the empty target file with the file manager under the current project and
		// company, then the workbook is written into it through a stream.
		FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
		File file = fileData.toFile();
		FileOutputStream os = new FileOutputStream(file);
		List<TitleAndModelKey> titleAndModelKeys = createExcelMasterOrderHeader();
		// Sheet name and column definitions are fixed for this export; the null and 0 arguments
		// are passed to ExcelUtils unchanged.
		WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, orderAndItemMap, "总控订单管理", (String)null, 0);
		// write must run before the stream is flushed and closed, or the file stays empty. Any
		// failure is logged and rethrown, and the finally block still closes the workbook and then
		// the stream.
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
		// Returns the metadata of the file just written; the client fetches the content through
		// it.
		return ResponseResult.success(fileData);
	}
    
    @ApiOperation(value = "总控订单管理（计划员）选中导出Excel---采购方", httpMethod = "GET")
   	@RequestMapping(value = "service/downloadExcelByMasterPlanerHeader")
   	@ResponseBody
   	public ResponseResult<FileData> downloadExcelByMasterPlanerHeader(@RequestBody(required = false) List<String> ids, HttpServletRequest request,
   			HttpServletResponse response) throws CloneNotSupportedException, JsonParseException, JsonMappingException,
   			IOException, ParseException, WriteException {
       	// Planner variant of the header export: the same selection-by-ids path and column set,
       	// differing only in file and sheet name. No planner filter is applied to the ids.
       	MasterOrderExample masterOrderOrderExample = new MasterOrderExample();
       	masterOrderOrderExample.createCriteria().andIdIn(ids);
       	List<MasterOrder> masterOrderList = masterOrderService.queryAllObjByExample(masterOrderOrderExample);
       	List<MasterOrderItem> purOrderItemList = new ArrayList<>();
   		if(CollectionUtils.isNotEmpty(masterOrderList)){
   			List<String> purOrderIdList = masterOrderList.stream().map(MasterOrder::getId).collect(Collectors.toList());// 找到所有id
   			purOrderItemList = masterOrderItemService.queryByOrderIdList(purOrderIdList);
   		}
   		if(CollectionUtils.isNotEmpty(purOrderItemList)){
   			// As in the other exports, only items with isEnable equal to Constant.YES_INT are
   			// kept.
   			purOrderItemList = purOrderItemList.stream().filter(item -> Constant.YES_INT.equals(item.getIsEnable())).collect(Collectors.toList());
   		}
   		List<Map<String, Object>> orderAndItemMap = transfer(masterOrderList,purOrderItemList);
   		String fileName = String.format("总控订单管理(计划员)%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
   		// The empty file record is created before the stream is opened, so fileData.toFile() has a
   		// registered file to point at.
   		FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
   		File file = fileData.toFile();
   		FileOutputStream os = new FileOutputStream(file);
   		List<TitleAndModelKey> titleAndModelKeys = createExcelMasterOrderHeader();
   		WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, orderAndItemMap, "总控订单管理(计划员)", (String)null, 0);
   		// The same write, flush, log and rethrow, and close sequence as
   		// downloadExcelByMasterOrderHeader.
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
    
    
    @ApiOperation(value = "总控订单未确认选中导出Excel---采购方", httpMethod = "GET")
   	@RequestMapping(value = "service/downloadExcelByMasterConfirm")
   	@ResponseBody
   	public ResponseResult<FileData> downloadExcelByMasterConfirm(@RequestBody(required = false) List<String> ids, HttpServletRequest request,
   			HttpServletResponse response) throws CloneNotSupportedException, JsonParseException, JsonMappingException,
   			IOException, ParseException, WriteException {
       	// Export of selected headers named for the unconfirmed list; it loads headers only by the
       	// posted ids and applies no confirm-status filter of its own.
       	MasterOrderExample masterOrderOrderExample = new MasterOrderExample();
       	masterOrderOrderExample.createCriteria().andIdIn(ids);
       	List<MasterOrder> masterOrderList = masterOrderService.queryAllObjByExample(masterOrderOrderExample);
       	List<MasterOrderItem> purOrderItemList = new ArrayList<>();
   		if(CollectionUtils.isNotEmpty(masterOrderList)){
   			List<String> purOrderIdList = masterOrderList.stream().map(MasterOrder::getId).collect(Collectors.toList());// 找到所有id
   			purOrderItemList = masterOrderItemService.queryByOrderIdList(purOrderIdList);
   		}
   		if(CollectionUtils.isNotEmpty(purOrderItemList)){
   			// Disabled items are removed before pairing, so they never reach the sheet.
   			purOrderItemList = purOrderItemList.stream().filter(item -> Constant.YES_INT.equals(item.getIsEnable())).collect(Collectors.toList());
   		}
   		List<Map<String, Object>> orderAndItemMap = transfer(masterOrderList,purOrderItemList);
   		String fileName = String.format("总控订单未确认%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
   		FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
   		File file = fileData.toFile();
   		FileOutputStream os = new FileOutputStream(file);
   		List<TitleAndModelKey> titleAndModelKeys = createExcelMasterOrderHeader();
   		// Uses the same purchaser column list as the other purchaser exports, only the sheet and
   		// file names differ.
   		WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, orderAndItemMap, "总控订单未确认", (String)null, 0);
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
    
    
    @ApiOperation(value = "总控订单未确认（计划员）选中导出Excel---采购方", httpMethod = "GET")
   	@RequestMapping(value = "service/downloadExcelByMasterPlanerConfirm")
   	@ResponseBody
   	public ResponseResult<FileData> downloadExcelByMasterPlanerConfirm(@RequestBody(required = false) List<String> ids, HttpServletRequest request,
   			HttpServletResponse response) throws CloneNotSupportedException, JsonParseException, JsonMappingException,
   			IOException, ParseException, WriteException {
       	// Planner variant of the unconfirmed export; selection is by posted ids only, with the
       	// same loading and filtering steps.
       	MasterOrderExample masterOrderOrderExample = new MasterOrderExample();
       	masterOrderOrderExample.createCriteria().andIdIn(ids);
       	List<MasterOrder> masterOrderList = masterOrderService.queryAllObjByExample(masterOrderOrderExample);
       	List<MasterOrderItem> purOrderItemList = new ArrayList<>();
   		if(CollectionUtils.isNotEmpty(masterOrderList)){
   			List<String> purOrderIdList = masterOrderList.stream().map(MasterOrder::getId).collect(Collectors.toList());// 找到所有id
   			purOrderItemList = masterOrderItemService.queryByOrderIdList(purOrderIdList);
   		}
   		if(CollectionUtils.isNotEmpty(purOrderItemList)){
   			purOrderItemList = purOrderItemList.stream().filter(item -> Constant.YES_INT.equals(item.getIsEnable())).collect(Collectors.toList());
   		}
   		List<Map<String, Object>> orderAndItemMap = transfer(masterOrderList,purOrderItemList);
   		String fileName = String.format("总控订单未确认（计划员）%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
   		FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
   		File file = fileData.toFile();
   		FileOutputStream os = new FileOutputStream(file);
   		List<TitleAndModelKey> titleAndModelKeys = createExcelMasterOrderHeader();
   		// Same columns as the other purchaser exports; only the sheet and file names differ.
   		WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, orderAndItemMap, "总控订单未确认（计划员）", (String)null, 0);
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
    
   	@ApiOperation(value = "总控订单管供应商回签选中导出Excel---供应商", httpMethod = "GET")
   	@RequestMapping(value = "service/downloadExcelBySign")
   	@ResponseBody
   	public ResponseResult<FileData> downloadExcelBySign(@RequestBody(required = false) List<String> ids, HttpServletRequest request,
   			HttpServletResponse response) throws CloneNotSupportedException, JsonParseException, JsonMappingException,
   			IOException, ParseException, WriteException {
   		// Supplier sign-back export of selected headers; it loads by ids alone, without
   		// restricting to the current supplier company.
   		MasterOrderExample example = new MasterOrderExample();
   		example.createCriteria().andIdIn( ids);
   		List<MasterOrder> masterOrderList = masterOrderService.queryAllObjByExample(example);
   		List<MasterOrderItem> purOrderItemList = new ArrayList<>();
   		if(CollectionUtils.isNotEmpty(masterOrderList)){
   			List<String> purOrderIdList = masterOrderList.stream().map(MasterOrder::getId).collect(Collectors.toList());// 找到所有id
   			purOrderItemList = masterOrderItemService.queryByOrderIdList(purOrderIdList);
   		}
   		if(CollectionUtils.isNotEmpty(purOrderItemList)){
   			purOrderItemList = purOrderItemList.stream().filter(item -> Constant.YES_INT.equals(item.getIsEnable())).collect(Collectors.toList());
   		}
   		List<Map<String, Object>> orderAndItemMap = transfer(masterOrderList,purOrderItemList);
   		String fileName = String.format("总控订单管理回签%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
   		FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
   		File file = fileData.toFile();
   		FileOutputStream os = new FileOutputStream(file);
   		// Uses the sign-back column list, which adds an operation column and a header-level remark
   		// ahead of the shared columns.
   		List<TitleAndModelKey> titleAndModelKeys = createExcelSign();
   		WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, orderAndItemMap, "总控订单管理回签", (String)null, 0);
   		// Same write and close sequence: errors are logged, rethrown, and the workbook and stream
   		// are closed in finally either way.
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
   	
   	@ApiOperation(value = "总控订单回签批量导出Excel---供应商", httpMethod = "GET")
   	@RequestMapping(value = "service/downloadExcelBySignSelect")
   	@ResponseBody
   	public ResponseResult<FileData> downloadExcelBySignSelect(@ApiParam("查询条件,属性名请参考 CategoryQuotaItem")
   			@RequestBody(required = false) QueryParamWapper wapper, String queryParams, HttpServletResponse response)
   			throws IOException,ParseException,WriteException {
   		// Batch sign-back export: instead of posted ids it selects every header meeting fixed
   		// conditions. The wapper body and queryParams parameter do not affect the selection.
   		List<Integer> orderStatusList = new ArrayList<Integer>(); // 发布状态集合
    	orderStatusList.add(PurchaseOrderSendStatusEnum.SENDED.getValue());
    	orderStatusList.add(PurchaseOrderSendStatusEnum.UPDATE_SENDED.getValue());
        MasterOrderExample example = new MasterOrderExample();
        // Conditions: enabled, send status SENDED or UPDATE_SENDED, supplier company equal to the
        // current company, and confirm status UNCONFIRM only. PART_REFUSE headers, which
        // findByPage lists, are not included here, and no project filter is applied.
        example.createCriteria().andIsEnableEqualTo(1).andOrderSendStatusIn(orderStatusList)
        .andSupCompanyIdEqualTo(CompanyUtils.currentCompany().getId()).andOrderStatusEqualTo(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
        // All matching headers are loaded without paging, so the export size grows with the
        // supplier's full backlog.
        List<MasterOrder> masterOrderList = masterOrderService.queryAllObjByExample(example);
        List<MasterOrderItem> purOrderItemList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(masterOrderList)){
			List<String> purOrderIdList = masterOrderList.stream().map(MasterOrder::getId).collect(Collectors.toList());// 找到所有id
			purOrderItemList = masterOrderItemService.queryByOrderIdList(purOrderIdList);
		}
		if(CollectionUtils.isNotEmpty(purOrderItemList)){
			purOrderItemList = purOrderItemList.stream().filter(item -> Constant.YES_INT.equals(item.getIsEnable())).collect(Collectors.toList());
		}
		// Pairing works the same as in the selected exports: one row per enabled item, each with
		// its header.
		List<Map<String, Object>> orderAndItemMap = transfer(masterOrderList,purOrderItemList);
        String fileName = String.format("总控订单回签%s.xls", DateFormatUtils.format(new Date(), "yyyyMMdd"));
   		FileData fileData = createEmptyPDF(ProjectUtils.getProjectId(), CompanyUtils.currentCompanyId(), fileName);
   		File file = fileData.toFile();
   		FileOutputStream os = new FileOutputStream(file);
   		List<TitleAndModelKey> titleAndModelKeys = createExcelSign();
   		// The sheet uses the sign-back column list, as downloadExcelBySign does.
   		WritableWorkbook writableWorkbook = ExcelUtils.exportDataToExcel(os, titleAndModelKeys, orderAndItemMap, "总控订单回签", (String)null, 0);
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
    
    
    // Builds the row list consumed by ExcelUtils. Each map has exactly two keys, order and
    // orderItem, which the model keys in the column lists prefix. Rows follow the order of
    // listOrderItem.
    private List<Map<String, Object>> transfer(List<MasterOrder> orderList, List<MasterOrderItem> listOrderItem) {
		/**
		 * 业务数据转为导出的数据格式。
		 */
    	List<Map<String, Object>> orderAndItemMap = listOrderItem.stream().map(orderItem -> {
			// A new map per item, so rows never share state.
			Map<String, Object> orderAndItem = new HashMap<>();
			// The header is looked up by the item's orderId in the already loaded header list,
			// with no further database access.
			MasterOrder order = filterOrder(orderList, orderItem);
			orderAndItem.put("order", order);
			orderAndItem.put("orderItem", orderItem);
			return orderAndItem;
		}).collect(Collectors.toList());
		return orderAndItemMap;
	}

	// Linear scan of the header list comparing each header id with the item's orderId, so cost is
	// headers times items. findAny returns some matching header when ids repeat. Calls getId on
	// each header, so every header in the list needs an id.
	private MasterOrder filterOrder(List<MasterOrder> purOrderList, MasterOrderItem listOrderItem) {
		return purOrderList.stream().filter(purOrder-> purOrder.getId().equals(listOrderItem.getOrderId())).findAny().orElseGet(null);
	}
	
	// Despite its name it registers an xls file: suffix xls, not encrypted, expiring 30 minutes
	// from now. The file manager creates the empty file so that toFile() can then give a writable
	// location.
	private FileData createEmptyPDF(String projectId, String companyId, String filename)throws UnsupportedEncodingException, IOException {
		FileData pdfFile = new FileData();
		pdfFile.setProjectId(projectId);
		pdfFile.setCompanyId(companyId);
		pdfFile.setFileName(filename);
		pdfFile.setFileSuffix("xls");
		// The encryption flag is stored as the string form of Constant.NO_INT.
		pdfFile.setIsEncrypt(String.valueOf(Constant.NO_INT));
		// Expiry is 30 minutes after creation, computed with DateUtils.addMinutes on the current
		// time.
		pdfFile.setExpiryDay(DateUtils.addMinutes(new Date(), 30));
		FileManagerFactory.getFileManager().createEmptyFile(pdfFile);
		return pdfFile;
	}
	
	// Column definitions for the purchaser exports. Each entry pairs a sheet title with a model
	// key: keys starting with order read from the header, and keys starting with orderItem read
	// from the item in each row map.
	private List<TitleAndModelKey> createExcelMasterOrderHeader(){
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<>();
        // Converter instances are created once per call and reused across every column that needs
        // the same mapping.
        ConfirmStatusConverter converter = new ConfirmStatusConverter();
        YesOrIntegerConverter yesOrIntegerConverter = new YesOrIntegerConverter(); // 是/否 Integer类
        YesOrNoIntegerConverter yesNoIntConverter = new YesOrNoIntegerConverter(); // 是/否 Integer类
        YesOrNoStringConverter yesNoStringConverter = new YesOrNoStringConverter(); // 是/否 String类
        // Every date column built here uses this converter, so header and item dates appear as
        // yyyy-MM-dd, for example 2 March renders as year-03-02.
        DateConverter dateConverter = new DateConverter().setDateFormat("yyyy-MM-dd");
        SendStatusConverter sendStatusConverter = new SendStatusConverter();
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("协议号", "order.agreementNo")); // 总控订单头
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("协议项目号", "orderItem.agreementItemNo")); // 总控订单行
        // Columns that need value mapping get the same converter for both directions (to object
        // and to string), so reading back and writing use one mapping.
        TitleAndModelKey agreementTime = ExcelUtils.createTitleAndModelKey("协议日期", "order.agreementTime");
		agreementTime.setToObjConverter(dateConverter);
		agreementTime.setToStrConverter(dateConverter);
		titleAndModelKeys.add(agreementTime);
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("币别", "order.currency"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("协议类型", "order.agreementType"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "order.supCompanyName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP编号", "order.supCompanySapCode"));
        // The confirm status is shown through ConfirmStatusConverter rather than as its raw
        // integer.
        TitleAndModelKey orderStatus = ExcelUtils.createTitleAndModelKey("确认状态", "order.orderStatus"); // 总控订单头
        orderStatus.setToObjConverter(converter);
        orderStatus.setToStrConverter(converter);
        titleAndModelKeys.add(orderStatus);
 	 	
	 	// The send status goes through SendStatusConverter, the same pairing used in
	 	// createExcelSign.
	 	TitleAndModelKey orderSendStatus = ExcelUtils.createTitleAndModelKey("发布状态", "order.orderSendStatus");
    	orderSendStatus.setToObjConverter(sendStatusConverter);
    	orderSendStatus.setToStrConverter(sendStatusConverter);
 	 	titleAndModelKeys.add(orderSendStatus);
 	 	
        TitleAndModelKey sendTime = ExcelUtils.createTitleAndModelKey("发布日期", "order.sendTime"); // 总控订单头
        sendTime.setToObjConverter(dateConverter);
        sendTime.setToStrConverter(dateConverter);
        titleAndModelKeys.add(sendTime);
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("下单负责人", "order.purPlanerName")); // 总控订单头
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商备注", "orderItem.supRemark"));
        // The two refusal flags are integer yes/no fields rendered through
        // YesOrNoIntegerConverter.
        TitleAndModelKey isRefuseQuantity = ExcelUtils.createTitleAndModelKey("拒绝数量", "orderItem.isRefuseQuantity");
		isRefuseQuantity.setToObjConverter(yesNoIntConverter); // 是/否
		isRefuseQuantity.setToStrConverter(yesNoIntConverter);
		titleAndModelKeys.add(isRefuseQuantity);
        TitleAndModelKey isRefusePrice = ExcelUtils.createTitleAndModelKey("拒绝价格", "orderItem.isRefusePrice");
		isRefusePrice.setToObjConverter(yesNoIntConverter); // 是/否
		isRefusePrice.setToStrConverter(yesNoIntConverter);
		titleAndModelKeys.add(isRefusePrice);
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编码", "orderItem.materialCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料描述", "orderItem.shortTxt"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("目标数量", "orderItem.targetQuantity"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("批准订单量", "orderItem.approvalOrderQuantity"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("剩余数量", "orderItem.surplusQuantity"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("订单单位", "orderItem.orderUnit"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("价格单位", "orderItem.priceUnit"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料组", "orderItem.materialCategory"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码", "orderItem.factoryCode"));
        
        // Price, quantities, units and codes are written as their raw values with no converter.
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("净订购价(含税单价)", "orderItem.taxUnitPrice"));
        TitleAndModelKey priceTime = ExcelUtils.createTitleAndModelKey("价格日期", "orderItem.priceTime");
		priceTime.setToObjConverter(dateConverter);
		priceTime.setToStrConverter(dateConverter);
		titleAndModelKeys.add(priceTime);
		
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("税码", "orderItem.taxCode"));
	        // The over-delivery flag, close flag and delete flag are string fields and use the
	        // string yes/no converter, unlike the integer flags above.
	        TitleAndModelKey ovrdeliveryType = ExcelUtils.createTitleAndModelKey("标识：允许未限制的过量交货", "orderItem.ovrdeliveryType");
	        ovrdeliveryType.setToObjConverter(yesNoStringConverter);
	        ovrdeliveryType.setToStrConverter(yesNoStringConverter);
	        titleAndModelKeys.add(ovrdeliveryType);
	        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("交货不足限度", "orderItem.deliverylack"));
	        
	        TitleAndModelKey closeFalg = ExcelUtils.createTitleAndModelKey("关闭状态", "orderItem.closeFalg");
	        closeFalg.setToObjConverter(yesNoStringConverter);
	        closeFalg.setToStrConverter(yesNoStringConverter);
	        titleAndModelKeys.add(closeFalg);
	        TitleAndModelKey deleteFalg = ExcelUtils.createTitleAndModelKey("删除标识", "orderItem.deleteFalg");
	        deleteFalg.setToObjConverter(yesNoStringConverter);
	        deleteFalg.setToStrConverter(yesNoStringConverter);
	        titleAndModelKeys.add(deleteFalg);
	        
		// The item isEnable column uses the integer yes/no converter. Only items with isEnable
		// YES_INT reach the export after filtering, so every exported row has the same value here.
		TitleAndModelKey isEnable = ExcelUtils.createTitleAndModelKey("是否删除", "orderItem.isEnable");
		isEnable.setToObjConverter(yesNoIntConverter); // 是/否
		isEnable.setToStrConverter(yesNoIntConverter);
		titleAndModelKeys.add(isEnable);
		
		// The estimated-price flag uses YesOrIntegerConverter from this module, not the shared
		// YesOrNoIntegerConverter.
		TitleAndModelKey isOfficialPrice = ExcelUtils.createTitleAndModelKey("暂估价标识", "orderItem.isOfficialPrice");// 是/否
		isOfficialPrice.setToObjConverter(yesOrIntegerConverter);
		isOfficialPrice.setToStrConverter(yesOrIntegerConverter);
		titleAndModelKeys.add(isOfficialPrice);
		
		// The last four columns, priceDate and deliveryDate included, have no converter set, so
		// they are written as stored rather than through the date converter.
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("价格时间", "orderItem.priceDate"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("从属物料", "orderItem.subordinateMaterial"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("从属物料编号", "orderItem.subordinateMaterialNo"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("交货日期", "orderItem.deliveryDate"));
	    return titleAndModelKeys;
    }
	
   	// Column definitions for the supplier sign-back exports. They are built from the same model
   	// keys as createExcelMasterOrderHeader, in a different arrangement with header fields first.
   	private  List<TitleAndModelKey> createExcelSign(){
   	   List<TitleAndModelKey> titleAndModelKeys = new ArrayList<TitleAndModelKey>();
   	   ConfirmStatusConverter converter = new ConfirmStatusConverter();
   	   YesOrNoIntegerConverter yesNoIntConverter = new YesOrNoIntegerConverter(); // 是/否 Integer类
   	   YesOrIntegerConverter yesOrIntegerConverter = new YesOrIntegerConverter(); // 是/否 Integer类
   	   YesOrNoStringConverter yesNoStringConverter = new YesOrNoStringConverter(); // 是/否 String类
   	   SendStatusConverter sendStatusConverter = new SendStatusConverter();
   	   DateConverter dateConverter = new DateConverter().setDateFormat("yyyy-MM-dd");
   	   // The first column, titled as the operation column, is bound to order.orderStatus with
   	   // ConfirmStatusConverter, so the confirm status appears twice in each row, here and in the
   	   // confirm status column.
   	   TitleAndModelKey orderStatu = ExcelUtils.createTitleAndModelKey("操作", "order.orderStatus");
   	   orderStatu.setToObjConverter(converter);
   	   orderStatu.setToStrConverter(converter);
	   titleAndModelKeys.add(orderStatu);
	   // The remark here reads the header's supRemark, while the supplier remark column further on
	   // reads the item's supRemark.
	   titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("备注", "order.supRemark"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("协议号", "order.agreementNo"));
       TitleAndModelKey orderStatus = ExcelUtils.createTitleAndModelKey("确认状态", "order.orderStatus");
       orderStatus.setToObjConverter(converter);
       orderStatus.setToStrConverter(converter);
       titleAndModelKeys.add(orderStatus);
       TitleAndModelKey orderSendStatus = ExcelUtils.createTitleAndModelKey("发布状态", "order.orderSendStatus");
	   orderSendStatus.setToObjConverter(sendStatusConverter);
	   orderSendStatus.setToStrConverter(sendStatusConverter);
	   titleAndModelKeys.add(orderSendStatus);
	   TitleAndModelKey sendTime = ExcelUtils.createTitleAndModelKey("发布日期", "order.sendTime"); // 总控订单头
   	   sendTime.setToObjConverter(dateConverter);
   	   sendTime.setToStrConverter(dateConverter);
       titleAndModelKeys.add(sendTime);
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("下单负责人", "order.purPlanerName")); // 总控订单头
       TitleAndModelKey agreementTime = ExcelUtils.createTitleAndModelKey("协议日期", "order.agreementTime");
       agreementTime.setToObjConverter(dateConverter);
       agreementTime.setToStrConverter(dateConverter);
       titleAndModelKeys.add(agreementTime);
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("币别", "order.currency"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("协议类型", "order.agreementType"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商SAP编号", "order.supCompanySapCode"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "order.supCompanyName"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商备注", "orderItem.supRemark"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("协议项目号", "orderItem.agreementItemNo")); // 总控订单行
       // From this point the item columns and converters match createExcelMasterOrderHeader,
       // except that the item isEnable column is left out.
       TitleAndModelKey isRefuseQuantity = ExcelUtils.createTitleAndModelKey("拒绝数量", "orderItem.isRefuseQuantity");
	   isRefuseQuantity.setToObjConverter(yesNoIntConverter); // 是/否
	   isRefuseQuantity.setToStrConverter(yesNoIntConverter);
	   titleAndModelKeys.add(isRefuseQuantity);
       TitleAndModelKey isRefusePrice = ExcelUtils.createTitleAndModelKey("拒绝价格", "orderItem.isRefusePrice");
	   isRefusePrice.setToObjConverter(yesNoIntConverter); // 是/否
	   isRefusePrice.setToStrConverter(yesNoIntConverter);
	   titleAndModelKeys.add(isRefusePrice);
	   titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编码", "orderItem.materialCode"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料描述", "orderItem.shortTxt"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("目标数量", "orderItem.targetQuantity"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("批准订单量", "orderItem.approvalOrderQuantity"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("剩余数量", "orderItem.surplusQuantity"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("订单单位", "orderItem.orderUnit"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("价格单位", "orderItem.priceUnit"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料组", "orderItem.materialCategory"));
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂代码", "orderItem.factoryCode"));
       
       titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("净订购价(含税单价)", "orderItem.taxUnitPrice"));
       TitleAndModelKey priceTime = ExcelUtils.createTitleAndModelKey("价格日期", "orderItem.priceTime");
		priceTime.setToObjConverter(dateConverter);
		priceTime.setToStrConverter(dateConverter);
		titleAndModelKeys.add(priceTime);
		
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("税码", "orderItem.taxCode"));
	        TitleAndModelKey ovrdeliveryType = ExcelUtils.createTitleAndModelKey("标识：允许未限制的过量交货", "orderItem.ovrdeliveryType");
	        ovrdeliveryType.setToObjConverter(yesNoStringConverter);
	        ovrdeliveryType.setToStrConverter(yesNoStringConverter);
	        titleAndModelKeys.add(ovrdeliveryType);
	        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("交货不足限度", "orderItem.deliverylack"));
	        
	        TitleAndModelKey closeFalg = ExcelUtils.createTitleAndModelKey("关闭状态", "orderItem.closeFalg");
	        closeFalg.setToObjConverter(yesNoStringConverter);
	        closeFalg.setToStrConverter(yesNoStringConverter);
	        titleAndModelKeys.add(closeFalg);
	        TitleAndModelKey deleteFalg = ExcelUtils.createTitleAndModelKey("删除标识", "orderItem.deleteFalg");
	        deleteFalg.setToObjConverter(yesNoStringConverter);
	        deleteFalg.setToStrConverter(yesNoStringConverter);
	        titleAndModelKeys.add(deleteFalg);
		
		// The estimated-price flag uses YesOrIntegerConverter, as in the purchaser column list.
		TitleAndModelKey isOfficialPrice = ExcelUtils.createTitleAndModelKey("暂估价标识", "orderItem.isOfficialPrice");// 是/否
		isOfficialPrice.setToObjConverter(yesOrIntegerConverter);
		isOfficialPrice.setToStrConverter(yesOrIntegerConverter);
		titleAndModelKeys.add(isOfficialPrice);
		
		// The trailing columns have no converter set and are written as stored.
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("价格时间", "orderItem.priceDate"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("从属物料", "orderItem.subordinateMaterial"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("从属物料编号", "orderItem.subordinateMaterialNo"));
		titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("交货日期", "orderItem.deliveryDate"));
	    return titleAndModelKeys;
   }
}
