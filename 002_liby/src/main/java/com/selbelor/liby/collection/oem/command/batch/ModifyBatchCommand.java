/*
 * Saves an edited batch list for one order instead record. vaid checks entries whose material code
 * starts with "8", and init gives fresh ids only to repeated ids. updateBatch then deletes the
 * rows stored under the first entry's instead id and inserts the list. Unlike CreateBatchCommand,
 * it always requires batch numbers and leaves the storage location and creation data of existing
 * entries as they arrive.
 */
package com.selbelor.liby.collection.oem.command.batch;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatchExample;
import com.selbelor.liby.util.OemContextUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ModifyBatchCommand extends AbstractCommand {

    private List<OemOrderInsteadBatch> batchs;

    public ModifyBatchCommand(List<OemOrderInsteadBatch> batchs) {
        this.batchs = batchs;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        vaid(batchs);
        init(batchs);
        updateBatch(batchs);
        return null;
    }

    private void updateBatch(List<OemOrderInsteadBatch> batchs) {
        OemOrderInsteadBatchExample example = new OemOrderInsteadBatchExample();
        // Only the first entry's instead id is used, so every entry must belong to the same record
        // and the list must not be empty.
        example.createCriteria().andOemInsteadIdEqualTo(batchs.get(0).getOemInsteadId());
        OemContextUtils.getOemOrderInsteadBatchService().deleteByExample(example);
        OemContextUtils.getOemOrderInsteadBatchService().addAll(batchs);
    }

    /**
     * 8开头的物料：根据不同的物料编码，其消耗批次数量总和=需求数量
     */
    private void vaid(List<OemOrderInsteadBatch> batch) {
        List<OemOrderInsteadBatch> mustLists = batch.stream().filter(b -> b.getMaterialCode().startsWith("8")).collect(Collectors.toList());
        mustLists.stream().forEach(b -> {
            Assert.isNotBlank(b.getMaterialCode(), "物料编码为空");
            Assert.isNotBlank(b.getMaterialDesc(), "物料描述为空");
            // Batch numbers are always required here; no flag relaxes this check.
            Assert.isNotBlank(b.getBatchNumber(), "消耗批次为空");
            if (b.getBatchQuantity() == null || b.getBatchQuantity().compareTo(BigDecimal.ZERO) == 0) {
                throw new CommonException("消耗数量为空");
            }
        });
        Map<String, List<OemOrderInsteadBatch>> group = mustLists.stream().collect(Collectors.groupingBy(OemOrderInsteadBatch::getMaterialCode));
        for (String key : group.keySet()) {
            List<OemOrderInsteadBatch> lists = group.get(key);
            // Groups are never empty, so get() on the reduce result always succeeds. Example:
            // required 10 with batches of 4 and 6 passes, while 4 and 5 throws.
            BigDecimal total = lists.stream().map(b -> b.getBatchQuantity()).reduce((x, y) -> x.add(y)).get();
            if (total.compareTo(lists.get(0).getRequiredQuantity()) != 0) {
                throw new CommonException("物料编号：" + lists.get(0).getMaterialCode() + "消耗数量总和不等于需求数量");
            }
        }
    }

    private void init(List<OemOrderInsteadBatch> batch) {
        Set<String> idSet = new HashSet<>();
        batch.stream().forEach(b -> {
            // Set.add returns false for an id already seen, so the first entry with an id keeps it
            // and later entries with the same id get new ones. With ids A, A, B, only the second A
            // is changed; a second null id also counts as a repeat.
            if (!idSet.add(b.getId())) {
                b.setCreateTime(new Date());
                b.setCreateUserId(getSupUser().getId());
                b.setCreateUserName(getSupUser().getNickName());
                b.setId(UUIDGenerator.generateUUID());
            }
        });
    }
}
