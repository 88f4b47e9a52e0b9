/*
 * Creates a batch of delivery notes, called instead rows here, from rows a caller has filled in
 * against delivery order lines. It checks each row's batch number and quantity first. It then
 * groups the rows by order line, loads each line and fills every row from it. It rejects any group
 * whose total exceeds the line's can-deliver quantity. Only after all of that does it add each
 * row's quantity to its line's in-transit amount and insert all rows. The list passed in is filled
 * in place and returned.
 */
package com.selbelor.liby.delivery.command.deliveryInstead;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.delivery.command.ModifyOemDeliveryOrderOnWayQuantityCmd;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.util.GetVoucherNoUtil;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemReceivingStatusEnum;
import com.selbelor.liby.util.OemSendStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 送货单行-前端发货新增送货单接口
 * 新增多条交货单行（修改交货单行.在途数量）
 */
public class BatchCreateDeliveryInsteadCmd extends AbstractCommand<List<OemDeliveryInstead>>{
	/**
	 * Caller-supplied rows; each must already carry the delivery order line id, order number, line
	 * number, batch number and quantity, because only the other fields are filled here.
	 */
	private List<OemDeliveryInstead> oemDeliveryInsteads;

	public BatchCreateDeliveryInsteadCmd(List<OemDeliveryInstead> oemDeliveryInsteads) {
		this.oemDeliveryInsteads = oemDeliveryInsteads;
	}

	/**
	 * The order matters: validation and the per-line total check throw before any in-transit
	 * quantity changes, so a rejected batch leaves all lines untouched.
	 */
	@Override
	public List<OemDeliveryInstead> execute(ICommandInvoker context) {
		//校验
		vaild(oemDeliveryInsteads);
		//初始化字段
		init(oemDeliveryInsteads);
		//变更“在途数量”
		updateOnwayQuantity(oemDeliveryInsteads);
		//新增 插入送货单
		OemContextUtils.getOemDeliveryInsteadService().addAll(oemDeliveryInsteads);		
		
		return oemDeliveryInsteads;
	}
	/**
	 *  变更“在途数量”
	 * @param oemDeliveryInsteads
	 */
	private void updateOnwayQuantity(List<OemDeliveryInstead> oemDeliveryInsteads) {
		// One in-transit update per row, so two rows on the same line add to that line twice, in
		// list order.
		oemDeliveryInsteads.stream().forEach(oemDeliveryInstead -> {					
			ModifyOemDeliveryOrderOnWayQuantityCmd cmd = new ModifyOemDeliveryOrderOnWayQuantityCmd(oemDeliveryInstead.getDeliveryOrderItemId(),oemDeliveryInstead.getDeliveryQuantity());	
			context.invoke(cmd);		
		});		
	}
	
	/**
	 * 校验
	 * @param oemDeliveryInsteads
	 */
	private void vaild(List<OemDeliveryInstead> oemDeliveryInsteads) {
		// Rows are checked one by one and the first bad row throws; the messages name its order
		// number and line number.
		oemDeliveryInsteads.stream().forEach(oemDeliveryInstead -> {	
			//交货批次
			Assert.isNotBlank(oemDeliveryInstead.getDeliveryBatchNo(), MessageFormat.format("交货单：{0}，{1}行交货批次为空", oemDeliveryInstead.getDeliveryOrderNo(),oemDeliveryInstead.getDeliveryOrderItemNo()));
			//交货批次长度不能大于10
			if(oemDeliveryInstead.getDeliveryBatchNo().length() > 10) {
				throw new CommonException(MessageFormat.format("交货单：{0}，{1}行交货批次长度大于10", oemDeliveryInstead.getDeliveryOrderNo(),oemDeliveryInstead.getDeliveryOrderItemNo()));
			}
			//交货数量
			if(oemDeliveryInstead.getDeliveryQuantity() == null || BigDecimal.ZERO.compareTo(oemDeliveryInstead.getDeliveryQuantity())==0) {
				throw new CommonException(MessageFormat.format("交货单：{0}，{1}行交货数量为空", oemDeliveryInstead.getDeliveryOrderNo(),oemDeliveryInstead.getDeliveryOrderItemNo()));
			}
			// Catches negatives: -3 passes the zero check above but fails here.
			if(BigDecimal.ZERO.compareTo(oemDeliveryInstead.getDeliveryQuantity()) > 0) {
				throw new CommonException(MessageFormat.format("交货单：{0}，{1}行交货数量必须大于0", oemDeliveryInstead.getDeliveryOrderNo(),oemDeliveryInstead.getDeliveryOrderItemNo()));
			}
			
		});	
	}
	/**
	 * 初始化送货单对象
	 * @param oemDeliveryInsteads
	 */
	private void init(List<OemDeliveryInstead> oemDeliveryInsteads) {
		// Grouping lets each order line be loaded once and the quantity check use the group total.
		// groupingBy throws NullPointerException for a row with a null line id.
		Map<String,List<OemDeliveryInstead>> map = oemDeliveryInsteads.stream().collect(Collectors.groupingBy(OemDeliveryInstead::getDeliveryOrderItemId));
		map.entrySet().forEach(entry->{
			String deliveryOrderItemId = entry.getKey();
			List<OemDeliveryInstead> groupInsteads = entry.getValue();
			OemDeliveryOrderItem item = OemContextUtils.getOemDeliveryOrderItemService().queryObjById(deliveryOrderItemId);
			if(item == null) {
				// A line that no longer exists fails the whole batch. Rows in earlier groups may
				// already be filled in, but nothing has been saved yet.
				throw new CommonException(MessageFormat.format("交货单：{0}，{1}行发货单行不存在或已变更，请刷新后重试", groupInsteads.get(0).getDeliveryOrderNo(),groupInsteads.get(0).getDeliveryOrderItemNo()));
			}
			groupInsteads.stream().forEach(oemDeliveryInstead->{
				buildIndtead(oemDeliveryInstead,item);
			});
			//校验数量
			BigDecimal deliveryQuantityTotal = groupInsteads.stream().map(OemDeliveryInstead::getDeliveryQuantity).reduce((x,y)->x.add(y)).get();
			// Compared against the stored can-deliver quantity, before this batch changes
			// anything. Rows of 3 and 4 on a line with 6 available give 7 > 6 and throw; 3 and 3
			// pass.
			if(deliveryQuantityTotal.compareTo(item.getCanDeliveryQuantity())>0) {
				throw new CommonException(MessageFormat.format("交货单：{0}，{1}行交货数量大于发货单可发货数量{2}", item.getDeliveryOrderNo(),item.getDeliveryOrderItemNo(),item.getCanDeliveryQuantity()));
			}
		});
		
	}
	/**
	 * 赋值
	 * @param oemDeliveryInstead 
	 * @param item 
	 */
	private void buildIndtead(OemDeliveryInstead oemDeliveryInstead, OemDeliveryOrderItem item) {
		// Each row gets a new id and its own voucher number, drawn for the line's delivery
		// factory.
		oemDeliveryInstead.setId(UUIDGenerator.generateUUID());	
		oemDeliveryInstead.setInsteadVoucherNo(GetVoucherNoUtil.getOemDeliveryVoucher(item.getDeliveryFactory()));
		// The voucher item number is fixed at "1", so each row is the only item on its voucher,
		// matching the single item per voucher sent to SAP.
		oemDeliveryInstead.setInsteadVoucherItemNo("1");
		//送货单行从发货单行复制
		//1.物料信息
		oemDeliveryInstead.setMaterialId(item.getMaterialId());
		
		//2.订单项信息
		oemDeliveryInstead.setDeliveryOrderId(item.getDeliveryOrderId());
		// The order line's own quantity is copied, not the delivery quantity, which stays as the
		// caller set it.
		oemDeliveryInstead.setQuantity(item.getQuantity());
		oemDeliveryInstead.setUnit(item.getUnit());
		oemDeliveryInstead.setExpectDeliveryTime(item.getExpectDeliveryTime());
		oemDeliveryInstead.setExpectArriveTime(item.getExpectArriveTime());
		
		//3.采购发货方信息
		oemDeliveryInstead.setDeliveryFactory(item.getDeliveryFactory());
		oemDeliveryInstead.setDeliveryFactoryName(item.getDeliveryFactoryName());
		oemDeliveryInstead.setDeliveryStorehouse(item.getDeliveryStorehouse());
		oemDeliveryInstead.setDeliveryStorehouseDesc(item.getDeliveryStorehouseDesc());
		oemDeliveryInstead.setDeliveryCompanyId(item.getDeliveryCompanyId());
		oemDeliveryInstead.setDeliveryCompanySapCode(item.getDeliveryCompanySapCode());
		oemDeliveryInstead.setDeliveryCompanySrmCode(item.getDeliveryCompanySrmCode());
		oemDeliveryInstead.setDeliveryCompanyName(item.getDeliveryCompanyName());
		
		//4.采购接收方信息
		oemDeliveryInstead.setAllotOrderType(item.getAllotOrderType());
		oemDeliveryInstead.setReceivingFactory(item.getReceivingFactory());
		oemDeliveryInstead.setReceivingFactoryName(item.getReceivingFactoryName());
		oemDeliveryInstead.setReceivingStorehouse(item.getReceivingStorehouse());
		oemDeliveryInstead.setReceivingStorehouseDesc(item.getReceivingStorehouseDesc());
		oemDeliveryInstead.setReceivingCompanyId(item.getReceivingCompanyId());
		oemDeliveryInstead.setReceivingCompanySapCode(item.getReceivingCompanySapCode());
		oemDeliveryInstead.setReceivingCompanySrmCode(item.getReceivingCompanySrmCode());
		oemDeliveryInstead.setReceivingCompanyName(item.getReceivingCompanyName());
		
		//5.采购订单信息
		oemDeliveryInstead.setTransferOrderNo(item.getTransferOrderNo());
		oemDeliveryInstead.setTransferOrderItemNo(item.getTransferOrderItemNo());
		
		//6.创建人录入时间
		oemDeliveryInstead.setCreateTime(new Date());
		// Creator and updater are the same user at insert time.
		oemDeliveryInstead.setCreateUserId(getSupUser().getId());
		oemDeliveryInstead.setCreateUserName(getSupUser().getNickName());
		oemDeliveryInstead.setUpdateTime(new Date());
		oemDeliveryInstead.setUpdateUserId(getSupUser().getId());
		oemDeliveryInstead.setUpdateUserName(getSupUser().getNickName());
		
		//7.单据状态、确认、冲抵、收货
		oemDeliveryInstead.setSendStatus(OemSendStatusEnum.UNSUBMITTED.getValue());
		oemDeliveryInstead.setConfirmStatus(OemConfirmStatusEnum.UNCOLLECTED.getValue());
		oemDeliveryInstead.setWriteoffFlag(OemWriteOffEnum.UN_WRITE_OFF.getValue());
		oemDeliveryInstead.setReceivingStatus(OemReceivingStatusEnum.UNRECEIVE.getValue());
	}

}
