/*
 * Replaces the category-to-purchaser assignments for every category named in the list. It first
 * checks that each row has a category and a purchaser. It then deletes all stored rows of those
 * categories and batch-inserts the given rows. Categories not in the list keep their rows.
 */
package com.selbelor.base.material.command;

import com.selbelor.base.core.command.BaseCommand;
import com.selbelor.base.core.command.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.material.dao.CateoryPurchaserMapper;
import com.selbelor.base.material.entity.CateoryPurchaser;
import com.selbelor.base.material.entity.CateoryPurchaserExample;
import com.selbelor.base.utils.SpringContextHolder;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Sets the purchaser of each given material category; the purchaser stored before for the category
 * is replaced.
 */
public class ImportCategoryPurchaserCmd extends BaseCommand<Void> {

    private static final long serialVersionUID = 1L;

    private List<CateoryPurchaser> cateoryPurchaserList;

    public ImportCategoryPurchaserCmd(List<CateoryPurchaser> cateoryPurchaserList) {
        this.cateoryPurchaserList = cateoryPurchaserList;
    }

    @Override
    public Void execute(ICommandInvoker context) {
        // An empty list changes nothing and skips both database calls.
        if (cateoryPurchaserList.isEmpty()) {
            return null;
        }
        // Every row is checked before anything is deleted, so one blank field fails the command
        // with no row removed.
        for (CateoryPurchaser cateoryPurchaser : cateoryPurchaserList) {
            Assert.isNotBlank(cateoryPurchaser.getCategory(), "物料品类不能为空");
            Assert.isNotBlank(cateoryPurchaser.getPurchaserId(), "品类采购员不能为空");
        }
        CateoryPurchaserMapper mapper = SpringContextHolder.getOneBean(CateoryPurchaserMapper.class);
        CateoryPurchaserExample example = new CateoryPurchaserExample();
        // distinct only shortens the IN list. Two input rows for the same category are still both
        // inserted.
        example.createCriteria().andCategoryIn(
                cateoryPurchaserList.stream().map(CateoryPurchaser::getCategory).distinct().collect(Collectors.toList()));
        // Delete runs before insert. In the reverse order, the rows just inserted would match the
        // category filter and be deleted too.
        mapper.deleteByExample(example);
        mapper.insertBatch(cateoryPurchaserList);
        return null;
    }
}
