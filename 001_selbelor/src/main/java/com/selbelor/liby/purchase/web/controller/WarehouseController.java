/*
 * Exposes HTTP endpoints under "warehouse" that maintain warehouse contact records, build
 * printable delivery-order and purchase-order PDFs, and record receipt of delivery items.
 * Warehouse lookups only see rows whose enable flag equals Constant.YES_INT, and both create and
 * edit refuse a warehouse code that another enabled row already holds. Both print endpoints first
 * require the configured font path, then load the order and its planner user through the injected
 * services, fill in contact fields and pass the object to a print utility that returns a FileData.
 * Receiving hands the item to the warehouse service along with the current company and logged-in
 * user.
 */
package com.selbelor.liby.purchase.web.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.delivery.command.ViewDeliveryOrderDetailCmd;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.base.delivery.entity.DeliveryOrderPrint;
import com.selbelor.base.delivery.service.DeliveryOrderService;
import com.selbelor.base.delivery.utils.DeliveryOrderPrintUtils;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.purchase.service.PurchaseOrderItemService;
import com.selbelor.base.purchase.service.PurchaseOrderService;
import com.selbelor.base.purchase.utils.PurchaseOrderPrintUtils;
import com.selbelor.liby.purchase.entity.Warehouse;
import com.selbelor.liby.purchase.entity.WarehouseExample;
import com.selbelor.liby.purchase.service.WarehouseService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "工厂收货联系人关系")
@Controller
@RequestMapping("warehouse")
public class WarehouseController {

    private static Logger logger = LoggerFactory.getLogger(WarehouseController.class);

    /**
     * Font path taken from the property delivery.order.print.font.path; each print endpoint
     * asserts it is non-blank before doing any lookup.
     */
    @Value("${delivery.order.print.font.path}")
    protected String fontPathStr;
    /**
     * Executes command objects; the delivery print endpoint uses it to load order detail by id.
     */
    @Resource
    protected OrderCommandInvoker invoker;

    @Resource
    protected WarehouseService warehouseService;

    @Resource
    protected UserService userService;

    @Resource
    protected DeliveryOrderService deliveryOrderService;

    @Resource
    protected PurchaseOrderService purchaseOrderHeaderService;
    @Resource
    protected PurchaseOrderItemService purchaseOrderItemService;

    /**
     * 创建工厂收货联系人
     *
     * @param warehouse 工厂收货联系人
     */
    @ApiOperation(httpMethod = "POST", value = "创建工厂收货联系人信息")
    @RequestMapping("service/create")
    @ResponseBody
    public ResponseResult<String> create(@RequestBody Warehouse warehouse) {
        Assert.isNotNull(warehouse, "添加信息不能为空");
        // The code is required because the duplicate check below matches on it.
        Assert.isNotBlank(warehouse.getWarehouseCode(), "仓库编码不能为空");
        WarehouseExample example = new WarehouseExample();
        WarehouseExample.Criteria criteria = example.createCriteria();
        // Only enabled rows count, so a disabled record with the same warehouse code does not
        // block a new one.
        criteria.andIsEnableEqualTo(Constant.YES_INT).andWarehouseCodeEqualTo(warehouse.getWarehouseCode());
        List<Warehouse> list = warehouseService.queryAllObjByExample(example);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new CommonException("此工厂已有联系人，不能重复建立！");
        }
        warehouseService.addObj(warehouse);
        // The id is read from the same object after addObj, so the response carries whatever id
        // addObj left on it.
        return ResponseResult.success(warehouse.getId());
    }

    /**
     * 修改工厂收货联系人
     *
     * @param warehouse 工厂收货联系人
     */
    @ApiOperation(httpMethod = "POST", value = "修改工厂收货联系人信息")
    @RequestMapping("service/edit")
    @ResponseBody
    public ResponseResult<String> edit(@RequestBody Warehouse warehouse) {
        Assert.isNotBlank(warehouse.getId(), "id 为空，保存失败");
        Assert.isNotBlank(warehouse.getWarehouseCode(), "仓库编码不能为空");
        WarehouseExample example = new WarehouseExample();
        WarehouseExample.Criteria criteria = example.createCriteria();
        // Excluding the record's own id lets it keep its code: editing record A with code W1
        // passes, while moving A to code W2 held by enabled record B throws.
        criteria.andIsEnableEqualTo(Constant.YES_INT).andWarehouseCodeEqualTo(warehouse.getWarehouseCode())
                .andIdNotEqualTo(warehouse.getId());
        List<Warehouse> list = warehouseService.queryAllObjByExample(example);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new CommonException("此工厂已有联系人，不能重复建立！");
        }
        warehouseService.modifyObj(warehouse);
        return ResponseResult.success();
    }

    /**
     * 删除工厂收货联系人
     */
    @ApiOperation(httpMethod = "POST", value = "删除工厂收货联系人信息")
    @RequestMapping("service/deleteWarehouse")
    @ResponseBody
    public ResponseResult<String> deleteByIds(@RequestBody(required = true) List<String> ids) {
        // An empty id list is rejected here before the service is called.
        Assert.isNotEmpty(ids, "删除失败,id不能为空");
        warehouseService.deleteWarehouse(ids);
        return ResponseResult.success();
    }

    /**
     * 查询工厂收货联系人
     *
     * @return 工厂收货联系人分页数据
     */
    @ApiOperation(httpMethod = "POST", value = "查询工厂收货联系人信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String",
                    defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String",
                    defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 Warehouse", paramType = "body", dataType = "QueryParamWapper") })

    @RequestMapping("service/findByPage")
    @ResponseBody
    public ResponseResult<PageView<Warehouse>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                          @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper) {

        WarehouseExample example = new WarehouseExample();
        // Newest records come first.
        example.setOrderByClause("CREATE_TIME DESC");

        // Page number and size come straight from the request parameters, defaulting to 0 and 10.
        example.setPageView(new PageView(pageNo, pageSize));
        WarehouseExample.Criteria criteria = example.createCriteria();
        // The enabled filter is always applied, and caller conditions from the body are added to
        // the same example only when a body is sent.
        criteria.andIsEnableEqualTo(Constant.YES_INT);
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }

        PageView<Warehouse> pageData = warehouseService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }


    @ApiOperation(httpMethod = "POST", value = "供应商送货-送货单管理-打印送货单PDF。送货单打印:入参:DeliveryOrderPrint对象包括行项目")
    @RequestMapping("service/print")
    @ResponseBody
    public ResponseResult<FileData> print(@RequestBody DeliveryOrderPrint deliveryOrderPrint) throws Exception {
        Assert.isNotBlank(fontPathStr, "打印的字体还没有设置，请联系管理员");
        ViewDeliveryOrderDetailCmd viewDeliveryOrderDetailCmd = new ViewDeliveryOrderDetailCmd(deliveryOrderPrint.getId());
        // Loads the stored delivery order for the id sent in the print request.
        DeliveryOrder deliveryOrder = (DeliveryOrder) invoker.invoke((AbstractCommand) viewDeliveryOrderDetailCmd);
        // Commons BeanUtils copyProperties takes the destination first, so readable properties of
        // the loaded order overwrite same-named properties on the request object; client values
        // survive only where the order has no matching property.
        BeanUtils.copyProperties(deliveryOrderPrint, deliveryOrder);
        // Items are read from the request object after that copy and must not be empty.
        List<DeliveryOrderItem> items = deliveryOrderPrint.getItems();
        Assert.isNotEmpty(items, "送货单行数据为空");
        if (StringUtils.isBlank(deliveryOrderPrint.getReceiveAddress())) {
            // When no receive address is set, the first item's delivery location is used instead.
            deliveryOrderPrint.setReceiveAddress(items.get(0).getDeliveryLocation());
        }
        // The order's purchasing user supplies the purchaser name and phone printed on the
        // document.
        User planer = (User) userService.queryObjById(deliveryOrder.getPurUserId());
        deliveryOrderPrint.setPurchasePerson(planer.getNickName());
        deliveryOrderPrint.setPurchaseTel(planer.getMobilePhone());
        deliveryOrderPrint.setFontPath(fontPathStr);
        // The layout size is chosen by the printSizeType carried on the request object.
        FileData fileData = DeliveryOrderPrintUtils.generateDeliveryOrderPdf(deliveryOrderPrint, deliveryOrderPrint.getPrintSizeType());
        return ResponseResult.success(fileData);
    }

    @ApiOperation(httpMethod = "POST", value = "采购单协同管理-采购单查询-打印采购单PDF。送货单打印:入参:采购订单id对象包括行项目")
    @RequestMapping("service/printPurchaseOrder")
    @ResponseBody
    public ResponseResult<FileData> print(@RequestParam(required = true) String id) throws Exception {
        Assert.isNotBlank(fontPathStr, "打印的字体还没有设置，请联系管理员");
        logger.info("字体为[{}]",fontPathStr);

        // Only the header is loaded here; its items are queried separately below.
        PurchaseOrder purchaseOrder = (PurchaseOrder) purchaseOrderHeaderService.queryObjById(id);

        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        // Restricts to enabled items belonging to this order.
        example.createCriteria().andOrderIdEqualTo(purchaseOrder.getId())
                .andIsEnableEqualTo(Constant.YES_INT);
        List<PurchaseOrderItem> purchaseOrderItems = purchaseOrderItemService.queryAllObjByExample(example);

        // An order with no enabled items fails here, with a different message from the filtered
        // case below.
        if (CollectionUtils.isEmpty(purchaseOrderItems)){
            throw new CommonException("订单内的项目全部都已经被删除或关闭，不能打印");
        }

        // 去掉已关闭且没有收货的行
        purchaseOrderItems = purchaseOrderItems.stream()
                .filter(item->{
                    // Drops a line only when it is finished ("Y") and its received quantity is
                    // zero or less: flag Y with 0 received is dropped, flag Y with 5 received is
                    // kept, flag N with 0 received is kept.
                    if("Y".equals(item.getFinishFlag()) && BigDecimal.ZERO.compareTo(item.getReceivedQuantity()) >=0){
                        return false;
                    }
                    return true;
                }).collect(Collectors.toList());

        // Fails when every enabled line was dropped by the filter.
        if (CollectionUtils.isEmpty(purchaseOrderItems)){
            throw new CommonException("订单内的项目已全部被关闭并且没有收货，不能打印");
        }
        // Replaces the order's items with the filtered list, so the PDF shows only the kept lines.
        purchaseOrder.setItems(purchaseOrderItems);

        // The planner is looked up by purPlanerId, and the planner's mobile phone is stored in the
        // salePerson field.
        User planer = (User) userService.queryObjById(purchaseOrder.getPurPlanerId());
        purchaseOrder.setSalePerson(planer.getMobilePhone());

        // The font path is passed as an argument here, whereas the delivery print sets it on the
        // print object.
        FileData fileData = PurchaseOrderPrintUtils.generatePurchaseOrderPdf(purchaseOrder, fontPathStr);
        return ResponseResult.success(fileData);
    }

    @ApiOperation(httpMethod = "POST", value = "富德采购商收货")
    @RequestMapping("service/receivingItem")
    @ResponseBody
    public ResponseResult<String> receivingItem(@RequestBody DeliveryOrderItem item) {
        // Only the item, its received quantity and its received date are checked here; all other
        // fields go to the service unchecked.
        Assert.isNotNull(item, "数据不能为空，收货失败");
        Assert.isNotNull(item.getReceivedQuantity(), "收货数量不能为空");
        Assert.isNotNull(item.getReceivedDate(), "收货日期不能为空");
        // Company and user are resolved from the current request context at call time.
        warehouseService.receiving(item,CompanyUtils.currentCompany(),SpringSecurityUtils.getLoginUser());
        return ResponseResult.success();
    }
}
