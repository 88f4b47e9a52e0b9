/*
 * Serves the warehouse HTTP endpoints under "warehouse": two print actions that gather data and
 * pass it to PDF utilities, and one receipt action that delegates to WarehouseService. Both print
 * actions first require the configured font path, which is also passed into PDF generation. The
 * delivery print loads the stored delivery order, merges it onto the request object, and fills in
 * the address and purchaser contacts from the first line. The purchase print loads the order,
 * keeps its enabled and still-relevant lines, and adds the planner's phone.
 */
package com.selbelor.business.purchase.web.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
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
import com.selbelor.business.purchase.service.WarehouseService;

import io.swagger.annotations.Api;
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

@Api(tags = "送货单收货、打印-恒远")
@Controller
@RequestMapping("warehouse")
public class WarehouseController {

    private static Logger logger = LoggerFactory.getLogger(WarehouseController.class);
    /**
     * Font file location injected from configuration; both print endpoints reject the request when
     * it is blank, and it is handed to the PDF generators.
     */
    @Value("${delivery.order.print.font.path}")
    protected String fontPathStr;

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

    @ApiOperation(httpMethod = "POST", value = "供应商送货-送货单管理-打印送货单PDF。送货单打印:入参:DeliveryOrderPrint对象包括行项目")
    @RequestMapping(value = "service/print")
    @ResponseBody
    public ResponseResult<FileData> print(@RequestBody DeliveryOrderPrint deliveryOrderPrint) throws Exception {
        //第1步，参数校验
        Assert.isNotBlank(fontPathStr, "打印的字体还没有设置，请联系管理员");
        //第2步,查询送货单信息
        ViewDeliveryOrderDetailCmd viewDeliveryOrderDetailCmd = new ViewDeliveryOrderDetailCmd(deliveryOrderPrint.getId());
        // The command result is typed as Object, so it is cast. BeanUtils.copyProperties below
        // takes (destination, source), so the loaded order's readable properties are written onto
        // the request object deliveryOrderPrint.
        DeliveryOrder deliveryOrder = (DeliveryOrder) invoker.invoke(viewDeliveryOrderDetailCmd);

        //第3步，拷贝送货单头数据，修改过的行项目数据，和打印参形成DeliveryOrderPrint对象
        BeanUtils.copyProperties(deliveryOrderPrint, deliveryOrder);

        // Items are read from the request object after the copy. An empty list stops the request
        // here, which also guards the get(0) calls below.
        List<DeliveryOrderItem> items = deliveryOrderPrint.getItems();
        Assert.isNotEmpty(items, "送货单行数据为空");
        //默认送货地址是送货单上的物流地址
        if (StringUtils.isBlank(deliveryOrderPrint.getReceiveAddress())) {
            // Only a blank receive address is replaced, using the first line's delivery location;
            // an address supplied by the caller is kept.
            deliveryOrderPrint.setReceiveAddress(items.get(0).getDeliveryLocation());
        }

        //采购人信息
        PurchaseOrderItem orderItem = (PurchaseOrderItem) purchaseOrderItemService.queryObjById(items.get(0).getPurOrderItemId());
        // Purchaser name and phone come only from the purchase order line referenced by the first
        // delivery line; other lines are not consulted.
        deliveryOrderPrint.setPurchasePerson(orderItem.getConsignee());
        deliveryOrderPrint.setPurchaseTel(orderItem.getPurchasePhone());

        //第4步,生成pdf
        deliveryOrderPrint.setFontPath(fontPathStr);
        // The font path is set on the print object just before generation, and the caller's print
        // size type is passed as a separate argument.
        FileData fileData = DeliveryOrderPrintUtils.generateDeliveryOrderPdf(deliveryOrderPrint, deliveryOrderPrint.getPrintSizeType());
        return ResponseResult.success(fileData);
    }

    /**
     * Overloads print by parameter type under its own URL and takes the purchase order id as a
     * required request parameter.
     */
    @ApiOperation(httpMethod = "POST", value = "采购单协同管理-采购单查询-打印采购单PDF。送货单打印:入参:采购订单id对象包括行项目")
    @RequestMapping(value = "service/printPurchaseOrder")
    @ResponseBody
    public ResponseResult<FileData> print(@RequestParam(required = true) String id) throws Exception {
        //第1步，参数校验
        Assert.isNotBlank(fontPathStr, "打印的字体还没有设置，请联系管理员");
        logger.info("字体为[{}]", fontPathStr);
        PurchaseOrder purchaseOrder = (PurchaseOrder) purchaseOrderHeaderService.queryObjById(id);

        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        // Only lines whose enable flag equals Constant.YES_INT are loaded; if none exist, printing
        // is refused.
        example.createCriteria().andOrderIdEqualTo(purchaseOrder.getId()).andIsEnableEqualTo(Constant.YES_INT);
        List<PurchaseOrderItem> purchaseOrderItems = purchaseOrderItemService.queryAllObjByExample(example);
        if (CollectionUtils.isEmpty(purchaseOrderItems)) {
            throw new CommonException("订单内的项目全部都已经被删除或关闭，不能打印");
        }
        // 筛选掉已完结并且没有收货的行
        purchaseOrderItems = purchaseOrderItems.stream().filter(item -> {
            // Drops a line only when its finish flag is "Y" and its received quantity is zero or
            // less. A finished line with 0 received is removed, a finished line with 5 received
            // stays, and an unfinished line always stays.
            if ("Y".equals(item.getFinishFlag()) && BigDecimal.ZERO.compareTo(item.getReceivedQuantity()) >= 0) {
                return false;
            }
            return true;
        }).collect(Collectors.toList());
        // This second empty check fires when lines existed but every one was finished with nothing
        // received.
        if (CollectionUtils.isEmpty(purchaseOrderItems)) {
            throw new CommonException("订单内的项目已全部被关闭并且没有收货，不能打印");
        }
        purchaseOrder.setItems(purchaseOrderItems);

        // The planner's mobile phone is stored in the order's salePerson field, and the order then
        // goes to the purchase PDF generator.
        User planer = (User) userService.queryObjById(purchaseOrder.getPurPlanerId());
        purchaseOrder.setSalePerson(planer.getMobilePhone());
        FileData fileData = PurchaseOrderPrintUtils.generatePurchaseOrderPdf(purchaseOrder, fontPathStr);

        return ResponseResult.success(fileData);
    }

    @ApiOperation(httpMethod = "POST", value = "恒远采购商收货")
    @RequestMapping(value = "service/receivingItem")
    @ResponseBody
    public ResponseResult<String> receivingItem(@RequestBody DeliveryOrderItem item) {
        // Only the body, received quantity and received date are checked here before delegating.
        Assert.isNotNull(item, "数据不能为空，收货失败");
        Assert.isNotNull(item.getReceivedQuantity(), "收货数量不能为空");
        Assert.isNotNull(item.getReceivedDate(), "收货日期不能为空");
        // Company and user come from the current context rather than the request body, and are
        // passed to the service with the item.
        warehouseService.receiving(item, CompanyUtils.currentCompany(), SpringSecurityUtils.getLoginUser());
        return ResponseResult.success();
    }
}
