/*
 * Receives material document data, exposed both as a Spring bean and as a SOAP web service on the
 * MaterialFileImportService interface. importMaterialFileRef turns the request into MaterialFile
 * rows, imports them through a command, and then tries to notify supplier companies about the
 * imported rows. importMaterialFile checks the file metadata, stores the file stream through the
 * file manager, and links the stored file to the file code with another command. Both return a
 * plain success result once their steps finish.
 */
package com.selbelor.liby.material.service.impl;

import com.selbelor.base.core.command.BaseCommandInvoker;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.material.command.ImportMaterialFileCmd;
import com.selbelor.base.material.command.UploadFileForMaterialCmd;
import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.liby.command.NotifySupCompanyByMaterialFileCmd;
import com.selbelor.liby.material.entity.MaterialFileRefVo;
import com.selbelor.liby.material.entity.MaterialFileVo;
import com.selbelor.liby.material.service.MaterialFileImportService;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.jws.WebService;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("materialFileImportService")
@WebService(name = "materialFileImportService", serviceName = "materialFileImportService", targetNamespace = "http://service.vendor.example/", endpointInterface = "com.selbelor.liby.material.service.MaterialFileImportService")
public class MaterialFileImportServiceImpl implements MaterialFileImportService {

    private static final Logger log = LoggerFactory.getLogger(MaterialFileImportServiceImpl.class);

    @Resource
    protected BaseCommandInvoker invoker;

    @Override
    public ResponseResult<String> importMaterialFileRef(MaterialFileRefVo materialFileRefVo) {

        Assert.isNotNull(materialFileRefVo,"物料文件关系为空！");
        List<MaterialFile> list = materialFileRefVo.initData();
        ImportMaterialFileCmd cmd = new ImportMaterialFileCmd(list);
        List<MaterialFile> materialFiles = invoker.invoke(cmd);

        // Notification runs only when the import returned rows, and any exception from it is
        // caught and logged at debug level, so a failed notice never changes the success response.
        if(CollectionUtils.isNotEmpty(materialFiles)){
            try{
                NotifySupCompanyByMaterialFileCmd companyCmd = new NotifySupCompanyByMaterialFileCmd(materialFiles);
                invoker.invoke(companyCmd);
            }catch (Exception e){
                log.debug("物料编码{}文档通知失败",materialFileRefVo.getMaterialCode());
            }
        }
        return ResponseResult.success();
    }

    @Override
    public ResponseResult<String> importMaterialFile(MaterialFileVo materialFileVo) throws IOException{

        //参数校验
        Assert.isNotNull(materialFileVo, "文件不能为空");
        Assert.isNotBlank(materialFileVo.getFileCode(), "文件编码不能为空");
        Assert.isNotBlank(materialFileVo.getFileType(), "文件类型不能为空");
        Assert.isNotBlank(materialFileVo.getFileName(), "文件名称不能为空");
        Assert.isNotBlank(materialFileVo.getFileSuffix(), "文件后缀不能为空");
        Assert.isNotBlank(materialFileVo.getFileVersion(), "文件版本号不能为空");
        Assert.isNotNull(materialFileVo.getFileData(), "文件流不能为空");

        //上传文件
        FileData fileUpload = new FileData();
        // The stored file gets fixed project and company ids, the NPD source type and no
        // encryption; only the name and suffix come from the request, with the suffix lowercased,
        // so "PDF" becomes "pdf".
        fileUpload.setProjectId("20180521121350-39be1c82d75a4fbf9");
        fileUpload.setCompanyId("20170623111117-7147d39a28ad40e8a");
        fileUpload.setFileName(materialFileVo.getFileName());
        fileUpload.setFileSuffix(materialFileVo.getFileSuffix().toLowerCase());
        fileUpload.setIsEncrypt("N");
        fileUpload.setSourceType("NPD");

        // The FileData returned by the file manager after writing, not the request object, is what
        // the command ties to the file code.
        FileData result = FileManagerFactory.getFileManager().write(materialFileVo.getFileData().getInputStream(), fileUpload);

        UploadFileForMaterialCmd cmd = new UploadFileForMaterialCmd(materialFileVo.getFileCode(), result);
        invoker.invoke(cmd);

        return ResponseResult.success();
    }
}
