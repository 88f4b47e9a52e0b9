/*
 * Spring MVC controller with test endpoints for delivery orders, each returning a ResponseResult
 * as the response body. writeBackSap loads an order's detail through the command invoker and then
 * passes that order to a SAP write-back command. The two receive handlers gather delivery items
 * that are not fully received, query their purchase order items, and run the SAP receive-voucher
 * query for a time window. testDeleteDeliveryOrder finds orders by number in the live tables first
 * and then in the history tables, and sets the enable flag to NO_INT on each order and its items.
 */
package com.selbelor.liby.purchase.web.controller;

import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.delivery.command.ViewDeliveryOrderDetailCmd;
import com.selbelor.base.delivery.command.WriteBackToErpCommand;
import com.selbelor.base.delivery.dao.DeliveryOrderItemMapper;
import com.selbelor.base.delivery.dao.DeliveryOrderMapper;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderExample;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.base.delivery.entity.DeliveryOrderItemExample;
import com.selbelor.base.delivery.service.DeliveryOrderItemService;
import com.selbelor.base.delivery.service.DeliveryOrderWriteBackService;
import com.selbelor.base.delivery.utils.DeliveryStatusEnum;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.purchase.service.PurchaseOrderItemService;
import com.selbelor.liby.command.DeliveryInfoWriteBackSapCommand;
import com.selbelor.liby.service.impl.SapReceiveVoucherServiceImp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(tags = "发货单头")
@Controller
@RequestMapping("deliveryOrder")
public class DeliveryOrderTestController {

    /**
     * Runs command objects. writeBackSap uses it twice in sequence: once to load the detail and
     * once to write back.
     */
    @Resource
    protected OrderCommandInvoker orderComandInvoker;
    /**
     * Its executeQuery takes only a start and end time, so the receive handlers pass their time
     * window straight through.
     */
    @Resource
    protected SapReceiveVoucherServiceImp sapReceiveVoucherServiceImp;
    @Resource
    protected DeliveryOrderItemService deliveryOrderItemService;
    @Resource
    protected PurchaseOrderItemService purchaseOrderItemService;
    @Resource
    protected DeliveryOrderWriteBackService deliveryOrderWriteBackService;

    /**
     * The private helpers use the mappers directly because they need both the live select and the
     * history-table paged select.
     */
    @Resource
    protected DeliveryOrderMapper deliveryOrderMapper;
    @Resource
    protected DeliveryOrderItemMapper deliveryOrderItemMapper;


    /**
     * The detail is loaded first because the write-back command is built from the full
     * DeliveryOrder, and WHOLE_ORDER selects the whole-order write-back type.
     */
    @ApiOperation(httpMethod = "GET", value = "送回单回写sap-测试")
    @RequestMapping(value = {"service/writeBackSap"})
    @ResponseBody
    public ResponseResult<DeliveryOrder> writeBackSap(@ApiParam("发货单号Id") String deliveryOrderId) {
        // A null, empty or whitespace-only id is rejected before any command runs, using message
        // key do_not_exists with the argument shown.
        if (StringUtils.isBlank(deliveryOrderId)) {
            throw new CommonException("查询失败,发货号不存在", "do_not_exists", new Object[]{"发货号"});
        }
        ViewDeliveryOrderDetailCmd viewDeliveryOrderDetailCmd = new ViewDeliveryOrderDetailCmd(deliveryOrderId);
        // The invoker's result is cast, so the detail command must produce a DeliveryOrder or a
        // ClassCastException is thrown here.
        DeliveryOrder order = (DeliveryOrder) orderComandInvoker.invoke(viewDeliveryOrderDetailCmd);
       orderComandInvoker.invoke(new DeliveryInfoWriteBackSapCommand(order, WriteBackToErpCommand.WriteBackType.WHOLE_ORDER));
        // The response carries the order loaded before the write-back, not a result from the
        // write-back command.
        return ResponseResult.success(order);
    }

    /**
     * Only items of the given order whose delivery status is not ALL_RECEIVED are selected, and
     * the SAP query window comes from startTime and endTime.
     */
    @ApiOperation(httpMethod = "GET", value = "送货单收货")
    @RequestMapping(value = {"service/receiveDeliveryOrderById"})
    @ResponseBody
    public ResponseResult<String> receiveDeliveryOrderById(String deliveryOrderId, Date startTime, Date endTime) {
        DeliveryOrderItemExample deliveryOrderItemExample = new DeliveryOrderItemExample();
        deliveryOrderItemExample.createCriteria().andDeliveryOrderIdEqualTo(deliveryOrderId)
                .andDeliveryStatusNotEqualTo(DeliveryStatusEnum.ALL_RECEIVED.getValue());
        List<DeliveryOrderItem> deliveryOrderItems = deliveryOrderItemService.queryAllObjByExample(deliveryOrderItemExample);
        // One purchase item id is collected per delivery item, with duplicates kept. For example,
        // two delivery items on the same purchase item yield that id twice in the IN list.
        List<String> orderItemIdList = deliveryOrderItems.stream().map(DeliveryOrderItem::getPurOrderItemId).collect(Collectors.toList());
        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        example.createCriteria().andIdIn(orderItemIdList);
        purchaseOrderItemService.queryAllObjByExample(example);
        sapReceiveVoucherServiceImp.executeQuery(startTime,endTime);
        return ResponseResult.success();
    }

    /**
     * Same steps as receiveDeliveryOrderById, but across all orders, and limited to enabled items
     * (isEnable equal to YES_INT).
     */
    @ApiOperation(httpMethod = "GET", value = "送货单未收货的全部收货")
    @RequestMapping(value = {"service/receiveDeliveryOrder"})
    @ResponseBody
    public ResponseResult<String> receiveDeliveryOrder(Date startTime, Date endTime) {
        DeliveryOrderItemExample deliveryOrderItemExample = new DeliveryOrderItemExample();
        deliveryOrderItemExample.createCriteria().andDeliveryStatusNotEqualTo(DeliveryStatusEnum.ALL_RECEIVED.getValue())
                .andIsEnableEqualTo(Constant.YES_INT);
        List<DeliveryOrderItem> deliveryOrderItems = deliveryOrderItemService.queryAllObjByExample(deliveryOrderItemExample);
        List<String> orderItemIdList = deliveryOrderItems.stream().map(DeliveryOrderItem::getPurOrderItemId).collect(Collectors.toList());
        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        example.createCriteria().andIdIn(orderItemIdList);
        purchaseOrderItemService.queryAllObjByExample(example);
        sapReceiveVoucherServiceImp.executeQuery(startTime,endTime);
        return ResponseResult.success();
    }

    /**
     * Hidden from the Swagger docs. The body is a JSON array of delivery order numbers.
     */
    @ApiIgnore
    @RequestMapping(value = {"service/testDeleteDeliveryOrder"})
    @ResponseBody
    public ResponseResult<String> testDeleteDeliveryOrder(@RequestBody List<String> deliveryOrderNoList) {

        // A null or empty request list is rejected before any query runs.
        if (CollectionUtils.isEmpty(deliveryOrderNoList)) {
            throw new CommonException("数据为空");
        }
        List<DeliveryOrder> allOrder = new ArrayList<>();
        // Live records are looked up first so that only numbers missing there are sent to the
        // history lookup.
        List<DeliveryOrder> existDeliveryOrder = queryExistDeliveryOrder(deliveryOrderNoList);
        if (CollectionUtils.isNotEmpty(existDeliveryOrder)) {
            allOrder.addAll(existDeliveryOrder);
        }
        // Keeps each requested number that no live order matches. For example, a request of [A, B,
        // C] where only A is live sends [B, C] to the history query.
        List<String> deletedDeliveryOrderNoList = deliveryOrderNoList.stream()
                .filter(deliveryOrderNo -> existDeliveryOrder.stream().noneMatch(deliveryOrder ->
                        deliveryOrderNo.equals(deliveryOrder.getDeliveryOrderNo())))
                .collect(Collectors.toList());

        // That helper returns null for an empty input, so the isNotEmpty check also covers the
        // case where every number was found live.
        List<DeliveryOrder> deletedDeliveryOrder = queryDeletedDeliveryOrder(deletedDeliveryOrderNoList);
        if (CollectionUtils.isNotEmpty(deletedDeliveryOrder)) {
            allOrder.addAll(deletedDeliveryOrder);
        }
        // Throws if neither the live lookup nor the history lookup found any order.
        if (CollectionUtils.isEmpty(allOrder)) {
            throw new CommonException("数据为空");
        }
        // Every collected order, live or historical, and each of its loaded items gets isEnable
        // set to NO_INT.
        for (DeliveryOrder deliveryOrder : allOrder) {
            deliveryOrder.setIsEnable(Constant.NO_INT);
            deliveryOrder.getItems().forEach(item -> item.setIsEnable(Constant.NO_INT));
        }

        return ResponseResult.success();
    }

    /**
     * Looks up orders in the history tables by number, taking only the first page of 99 rows, and
     * then loads each order's history items with the same page limit. Returns null when the input
     * list is empty.
     */
    private List<DeliveryOrder> queryDeletedDeliveryOrder(List<String> deletedDeliveryOrderNoList) {
        if (CollectionUtils.isEmpty(deletedDeliveryOrderNoList)) {
            return null;
        }
        DeliveryOrderExample example = new DeliveryOrderExample();
        example.setPageView(new PageView(1, 99));
        example.createCriteria().andDeliveryOrderNoIn(deletedDeliveryOrderNoList);
        List<DeliveryOrder> deliveryOrderHisList = deliveryOrderMapper.selectHisByExampleByPage(example);

        if (CollectionUtils.isNotEmpty(deliveryOrderHisList)) {
            for (DeliveryOrder deliveryOrder :
                    deliveryOrderHisList) {
                DeliveryOrderItemExample itemExample = new DeliveryOrderItemExample();
                itemExample.setPageView(new PageView(1, 99));
                itemExample.createCriteria().andDeliveryOrderIdEqualTo(deliveryOrder.getId());
                List<DeliveryOrderItem> itemList = deliveryOrderItemMapper.selectHisByExampleByPage(itemExample);
                deliveryOrder.setItems(itemList);
            }
        }

        return deliveryOrderHisList;
    }

    /**
     * Looks up live orders by number with no paging, then attaches each order's items with a
     * separate query keyed by the order id.
     */
    private List<DeliveryOrder> queryExistDeliveryOrder(List<String> deliveryOrderNoList) {
        DeliveryOrderExample example = new DeliveryOrderExample();
        example.createCriteria().andDeliveryOrderNoIn(deliveryOrderNoList);
        List<DeliveryOrder> deliveryOrderList = deliveryOrderMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(deliveryOrderList)) {
            for (DeliveryOrder deliveryOrder :
                    deliveryOrderList) {
                DeliveryOrderItemExample itemExample = new DeliveryOrderItemExample();
                itemExample.createCriteria().andDeliveryOrderIdEqualTo(deliveryOrder.getId());
                List<DeliveryOrderItem> itemList = deliveryOrderItemMapper.selectByExample(itemExample);
                deliveryOrder.setItems(itemList);
            }

        }
        return deliveryOrderList;
    }
}
