/*
 * Replaces the stored consumption batches of one order instead record with a new list. execute
 * validates first, so a rejected list leaves the entries and the stored rows untouched. It then
 * stamps creation data, fresh ids and storage locations on each entry. Finally it deletes the rows
 * stored under the first entry's instead id and inserts the whole list. The list must be non-empty
 * and its entries must share one instead id, because both the storage-location lookup and the
 * delete read only the first entry.
 */
package com.selbelor.liby.collection.oem.command.batch;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatchExample;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.util.OemContextUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CreateBatchCommand extends AbstractCommand {

    private List<OemOrderInsteadBatch> batchs;

    /**
     * When false, entries whose material code starts with "8" may omit the batch number; the other
     * checks in vaid still apply.
     */
    private Boolean collectStatus;

    /**
     * This constructor requires batch numbers, because it sets the flag to true.
     */
    public CreateBatchCommand(List<OemOrderInsteadBatch> batchs) {
        this.batchs = batchs;
        this.collectStatus = true;
    }

    public CreateBatchCommand(List<OemOrderInsteadBatch> batch, Boolean collectStatus) {
        this.batchs = batch;
        this.collectStatus = collectStatus;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        vaid(batchs);
        init(batchs);
        save(batchs);
        return null;
    }

    private void init(List<OemOrderInsteadBatch> batch) {
        batch.stream().forEach(b -> {
            b.setCreateTime(new Date());
            b.setCreateUserId(getSupUser().getId());
            b.setCreateUserName(getSupUser().getNickName());
            // Every entry gets a new id, even one it already had, so the rows inserted by save
            // never reuse earlier ids.
            b.setId(UUIDGenerator.generateUUID());
        });
        // This runs after the stamping loop and before save, so the stored rows carry the derived
        // storage location.
        initStorageocation(batch);
    }

    /**
     * (非8开头的物料)根据发料工厂和隐形库存地点，回写库存地点
     * (8开头的物料)根据工厂、C310／Z310两种订单类型以及采购组回写对应的生产库存地点
     */
    private void initStorageocation(List<OemOrderInsteadBatch> batchs) {
        // The order type and purchase group come from the instead record of the first entry and
        // apply to every entry in the list.
        OemOrderInstead instead = OemContextUtils.getOemOrderInsteadService().queryObjById(batchs.get(0).getOemInsteadId());
        for (OemOrderInsteadBatch batch : batchs) {
            if (!batch.getMaterialCode().startsWith("8")) {
                // Factory and warehouse are joined with an underscore, so factory "8702" with
                // warehouse "6160" gives "1010" and any other pair gives "1000".
                if ("8702_6160".equals(batch.getFactory() + "_" + batch.getWarehouseLocation())) {
                    batch.setStorageLocation("1010");
                } else {
                    batch.setStorageLocation("1000");
                }
            } else {
                OrganizationExample example = new OrganizationExample();
                OrganizationExample.Criteria criteria = example.createCriteria();
                criteria.andFactorycodeEqualTo(batch.getFactory());
                // Two cases look for an organization code ending in 4 with "半成品" in the
                // description: C310 or Z310 with purchase group "011", and every other order type.
                // Only C310 or Z310 with another purchase group looks for a code ending in 3 with
                // "待处理".
                if ("C310".equals(instead.getOrderType()) || "Z310".equals(instead.getOrderType())) {
                    if ("011".equals(instead.getPurchaseGroup())) {
                        criteria.andCodeLike("%4");
                        criteria.andDescriptionLike("%半成品%");
                    } else {
                        criteria.andCodeLike("%3");
                        criteria.andDescriptionLike("%待处理%");
                    }
                } else {
                    criteria.andCodeLike("%4");
                    criteria.andDescriptionLike("%半成品%");
                }
                List<Organization> list = OemContextUtils.getOrganizationService().queryAllObjByExample(example);
                // The first matching organization's code is used and further matches are ignored;
                // an empty result ends in an exception from get(0).
                batch.setStorageLocation(list.get(0).getCode());
            }
        }
    }

    /**
     * 8开头的物料：根据不同的物料编码，其消耗批次数量总和=需求数量
     */
    private void vaid(List<OemOrderInsteadBatch> batch) {
        // Only entries whose code starts with "8" are checked; all others pass through without
        // validation.
        List<OemOrderInsteadBatch> mustLists = batch.stream().filter(b -> b.getMaterialCode().startsWith("8")).collect(Collectors.toList());
        mustLists.stream().forEach(b -> {
            Assert.isNotBlank(b.getMaterialCode(), "物料编码为空");
            Assert.isNotBlank(b.getMaterialDesc(), "物料描述为空");
            if (collectStatus) {
                Assert.isNotBlank(b.getBatchNumber(), "消耗批次为空");
            }
            // compareTo treats 0 and 0.00 alike, so a zero quantity of any scale is rejected, as
            // is a missing one.
            if (b.getBatchQuantity() == null || b.getBatchQuantity().compareTo(BigDecimal.ZERO) == 0) {
                throw new CommonException("消耗数量为空");
            }
        });
        Map<String, List<OemOrderInsteadBatch>> group = mustLists.stream().collect(Collectors.groupingBy(OemOrderInsteadBatch::getMaterialCode));
        for (String key : group.keySet()) {
            List<OemOrderInsteadBatch> lists = group.get(key);
            // Each group holds at least one entry, so the reduce always has a value. Example:
            // batches of 3 and 2 for one material with required quantity 5 pass, while 3 and 3
            // throw.
            BigDecimal total = lists.stream().map(b -> b.getBatchQuantity()).reduce((x, y) -> x.add(y)).get();
            // The required quantity is read from the group's first entry only, so entries of one
            // material are expected to carry the same figure; compareTo ignores scale, so 5.0
            // equals 5.00.
            if (total.compareTo(lists.get(0).getRequiredQuantity()) != 0) {
                throw new CommonException("物料编号：" + lists.get(0).getMaterialCode() + "消耗数量总和不等于需求数量");
            }
        }
    }

    private void save(List<OemOrderInsteadBatch> batchs) {
        OemOrderInsteadBatchExample example = new OemOrderInsteadBatchExample();
        example.createCriteria().andOemInsteadIdEqualTo(batchs.get(0).getOemInsteadId());
        // Delete then add replaces the set, so rows absent from the new list are gone afterwards.
        OemContextUtils.getOemOrderInsteadBatchService().deleteByExample(example);
        OemContextUtils.getOemOrderInsteadBatchService().addAll(batchs);
    }
}
