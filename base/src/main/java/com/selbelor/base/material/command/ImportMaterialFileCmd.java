/*
 * Saves a tree of material documents depth-first and returns every inserted row, with each parent
 * before its sub files. For each document it reuses a stored file id with the same file code. It
 * disables earlier rows of the same material and file code, and fills in a blank description and
 * category purchaser from the material master. Finally it inserts a new enabled row whose parentId
 * links it to its parent.
 */
package com.selbelor.base.material.command;

import com.selbelor.base.core.command.BaseCommand;
import com.selbelor.base.core.command.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.material.dao.CateoryPurchaserMapper;
import com.selbelor.base.material.dao.MaterialFileMapper;
import com.selbelor.base.material.entity.CateoryPurchaser;
import com.selbelor.base.material.entity.CateoryPurchaserExample;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.base.material.entity.MaterialFileExample;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.base.utils.uuid.UUIDGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Stores the documents of a material (a tree of subFiles) and returns every stored row. A document
 * of the same material and file code stored before is disabled; a file uploaded before under the
 * file code is linked; the material's description and the purchaser of its category are filled in.
 */
public class ImportMaterialFileCmd extends BaseCommand<List<MaterialFile>> {

    private static final long serialVersionUID = 1L;

    private List<MaterialFile> materialFileList;

    public ImportMaterialFileCmd(List<MaterialFile> materialFileList) {
        this.materialFileList = materialFileList;
    }

    @Override
    public List<MaterialFile> execute(ICommandInvoker context) {
        List<MaterialFile> result = new ArrayList<>();
        // Top-level documents get a null parentId. result is shared by the whole recursion, so the
        // returned list is flat.
        save(materialFileList, null, result);
        return result;
    }

    /**
     * Recursion depth follows the nesting of subFiles. Each level gets the mapper bean anew.
     */
    private void save(List<MaterialFile> files, String parentId, List<MaterialFile> result) {
        MaterialFileMapper mapper = SpringContextHolder.getOneBean(MaterialFileMapper.class);
        for (MaterialFile file : files) {
            // A blank file code fails the whole import at this document. Rows inserted earlier in
            // this call are not undone here.
            Assert.isNotBlank(file.getFileCode(), "文件编码不能为空");
            MaterialFileExample uploaded = new MaterialFileExample();
            // Matches enabled rows of any material with this file code, including a row that
            // UploadFileForMaterialCmd inserted with no material.
            uploaded.createCriteria().andFileCodeEqualTo(file.getFileCode()).andIsEnableEqualTo(Constant.YES_INT);
            // Only a document without a file id takes one, namely the first non-null file id among
            // the matches. This lookup runs before the disable step below, because disabled rows
            // no longer match the enabled filter.
            if (file.getFileId() == null) {
                mapper.selectByExample(uploaded).stream().map(MaterialFile::getFileId).filter(Objects::nonNull)
                        .findFirst().ifPresent(file::setFileId);
            }
            // Every earlier row with the same file code and material code is disabled, whether
            // enabled or not. This runs before the insert, so the new row itself stays enabled.
            // Rows of other materials with this code are left as they are.
            MaterialFileExample old = new MaterialFileExample();
            old.createCriteria().andFileCodeEqualTo(file.getFileCode()).andMaterialCodeEqualTo(file.getMaterialCode());
            // Only isEnable is set, so the selective update writes just that column on the matched
            // rows.
            MaterialFile disabled = new MaterialFile();
            disabled.setIsEnable(Constant.NO_INT);
            mapper.updateByExampleSelective(disabled, old);

            // If no material has this code, the description and purchaser stay as the caller gave
            // them.
            Material material = SpringContextHolder.getOneBean(MaterialService.class).queryObjByCode(file.getMaterialCode());
            if (material != null) {
                if (StringUtils.isBlank(file.getDescription())) {
                    file.setDescription(material.getDescription());
                }
                // The purchaser comes from the first category-purchaser row whose category equals
                // the material's materialCategory, not its category field. If no row matches, the
                // purchaser stays blank.
                if (StringUtils.isBlank(file.getCategoryPurchaserId()) && material.getMaterialCategory() != null) {
                    CateoryPurchaserExample example = new CateoryPurchaserExample();
                    example.createCriteria().andCategoryEqualTo(material.getMaterialCategory());
                    SpringContextHolder.getOneBean(CateoryPurchaserMapper.class).selectByExample(example).stream()
                            .map(CateoryPurchaser::getPurchaserId).findFirst().ifPresent(file::setCategoryPurchaserId);
                }
            }
            // Each save gets a new id, so importing the same document again adds a row rather than
            // updating the old one. Sub files receive this id as their parentId.
            file.setId(UUIDGenerator.generateUUID());
            file.setParentId(parentId);
            file.setIsEnable(Constant.YES_INT);
            file.setCreateTime(new Date());
            mapper.insertSelective(file);
            result.add(file);
            // Sub files are saved only after their parent's insert, so their parentId names a
            // stored row.
            if (CollectionUtils.isNotEmpty(file.getSubFiles())) {
                save(file.getSubFiles(), file.getId(), result);
            }
        }
    }
}
