/*
 * Attaches an uploaded file to material documents through the file code. A selective update sets
 * the file id on every enabled document row with the code. If no row matched, a new enabled row
 * with no material is inserted instead. ImportMaterialFileCmd later takes its file id from that
 * row.
 */
package com.selbelor.base.material.command;

import com.selbelor.base.core.command.BaseCommand;
import com.selbelor.base.core.command.ICommandInvoker;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.material.dao.MaterialFileMapper;
import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.base.material.entity.MaterialFileExample;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.base.utils.uuid.UUIDGenerator;

import java.util.Date;

/**
 * Links a stored file to the enabled documents with its file code. When no document has the code
 * yet, a document row without material keeps the file until ImportMaterialFileCmd links it.
 */
public class UploadFileForMaterialCmd extends BaseCommand<Void> {

    private static final long serialVersionUID = 1L;

    private String fileCode;

    private FileData fileData;

    public UploadFileForMaterialCmd(String fileCode, FileData fileData) {
        this.fileCode = fileCode;
        this.fileData = fileData;
    }

    @Override
    public Void execute(ICommandInvoker context) {
        MaterialFileMapper mapper = SpringContextHolder.getOneBean(MaterialFileMapper.class);
        MaterialFileExample example = new MaterialFileExample();
        // Matches enabled rows of any material with this code, so one upload updates the documents
        // of all of them.
        example.createCriteria().andFileCodeEqualTo(fileCode).andIsEnableEqualTo(Constant.YES_INT);
        MaterialFile record = new MaterialFile();
        // record holds only the file id at this point, so the update writes just file_id.
        record.setFileId(fileData.getId());
        // A zero count means no enabled row has the code yet. For example, uploading code F1
        // before any import inserts one row with F1 and this file. A second upload of F1 then
        // updates that row instead of adding another. The same record object is filled out for the
        // insert.
        if (mapper.updateByExampleSelective(record, example) == 0) {
            record.setId(UUIDGenerator.generateUUID());
            record.setFileCode(fileCode);
            record.setFileName(fileData.getFileName());
            record.setProjectId(fileData.getProjectId());
            record.setCompanyId(fileData.getCompanyId());
            record.setIsEnable(Constant.YES_INT);
            record.setCreateTime(new Date());
            mapper.insertSelective(record);
        }
        return null;
    }
}
