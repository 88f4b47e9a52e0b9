/*
 * Loads material documents into the file store and links them to materials through commands run by
 * BaseCommandInvoker. Two endpoints upload content: a recursive scan of a directory under the
 * configured import path, and a single multipart upload whose code, type, name and suffix come as
 * request parameters. Both write each file through FileManagerFactory with fixed project, company,
 * encryption and source values, then run UploadFileForMaterialCmd with the file code. Two other
 * endpoints import material-to-file links and category purchasers from JSON. Supplier notification
 * after a link import or an upload runs inside a try block, so its failure is only logged.
 */
package com.selbelor.liby.material.web.controller;

import com.selbelor.base.core.command.BaseCommandInvoker;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManagerFactory;
import com.selbelor.base.material.command.ImportCategoryPurchaserCmd;
import com.selbelor.base.material.command.ImportMaterialFileCmd;
import com.selbelor.base.material.command.UploadFileForMaterialCmd;
import com.selbelor.base.material.entity.CateoryPurchaser;
import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.base.material.entity.MaterialFileExample;
import com.selbelor.base.material.service.MaterialFileService;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.command.NotifySupCompanyByMaterialFileCmd;
import com.selbelor.liby.material.entity.MaterialFileRefVo;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping
public class MaterialFileImportController {
    
    private static final Logger log = LoggerFactory.getLogger(MaterialFileImportController.class);
    
    @Resource
    protected BaseCommandInvoker invoker;

    /**
     * Base directory for importMaterialFileFromLocalFile; each requested path is resolved relative
     * to it.
     */
    @Value("${file.import.path}")
    private String importPath;
    
    @ResponseBody
    @RequestMapping("materialFileImport/front/importMaterialFileFromLocalFile")
    public ResponseResult<String> importMaterialFileFromLocalFile(String filePath) throws IOException {
        Assert.isNotBlank(filePath, "文件路径不能为空");
        
        File directory = new File(importPath, filePath);
        // Containment check on canonical paths, which resolve ".." and symbolic links; adding the
        // separator to both sides stops a sibling directory that shares the prefix from passing.
        // Example: with base /data/import, "../import2" becomes /data/import2/, which does not
        // start with /data/import/ and is rejected, while "." gives /data/import/ and passes.
        if (!(directory.getCanonicalPath() + File.separator).startsWith(new File(importPath).getCanonicalPath() + File.separator)) {
            throw new CommonException("文件路径须在导入目录内");
        }
        // Lists every file in the tree, recursing into subdirectories, with no extension filter
        // (null); directories themselves are not returned.
        List<File> fileList = (List<File>) FileUtils.listFiles(directory, null, true);
        for(File file : fileList) {
            String fileName = file.getName();
            // The file code is the name minus its last extension: "ABC-01.pdf" gives code "ABC-01"
            // and suffix "pdf", and because of the lowercasing below "X.PDF" also yields "pdf".
            String fileCode = FilenameUtils.getBaseName(fileName);
            
            FileData fileUpload = new FileData();
            // These are the same fixed project and company identifiers, encrypt flag "N" and
            // source type "NPD" that importMaterialFile uses.
            fileUpload.setProjectId("20180521121350-39be1c82d75a4fbf9");
            fileUpload.setCompanyId("20170623111117-7147d39a28ad40e8a");
            fileUpload.setFileName(fileName);
            fileUpload.setFileSuffix(FilenameUtils.getExtension(fileName).toLowerCase());
            fileUpload.setIsEncrypt("N");
            fileUpload.setSourceType("NPD");
            
            // The FileData returned by the write, not the one built here, goes to the command with
            // the code. Files are handled one at a time, so a failure stops the loop and leaves
            // the earlier files stored.
            FileData result = FileManagerFactory.getFileManager().write(file, fileUpload);
            UploadFileForMaterialCmd cmd = new UploadFileForMaterialCmd(fileCode, result);
            invoker.invoke(cmd);
        }
        
        return ResponseResult.success();
    }
    
    @ResponseBody
    @RequestMapping({"materialFileImport/front/importMaterialFileRef"})
    public ResponseResult<String> importMaterialFileRef(@RequestBody MaterialFileRefVo materialFileRefVo) {
        Assert.isNotNull(materialFileRefVo, "物料文件关系为空！");
        // initData on the VO builds the MaterialFile rows; the import command returns the stored
        // rows, and an empty result ends the request with an error before any notification.
        List<MaterialFile> list = materialFileRefVo.initData();
        
        ImportMaterialFileCmd cmd = new ImportMaterialFileCmd(list);
        List<MaterialFile> materialFiles = (List<MaterialFile>)invoker.invoke(cmd);
        Assert.isNotEmpty(materialFiles, "导入数据为空");
        // Notification is best effort: a failure is logged with the VO's material code and the
        // request still returns success.
        try {
            NotifySupCompanyByMaterialFileCmd companyCmd = new NotifySupCompanyByMaterialFileCmd(materialFiles);
            invoker.invoke(companyCmd);
        } catch (Exception e) {
            log.error(String.format("物料编码%s文档通知失败", materialFileRefVo.getMaterialCode()), e);
        }
        
        return ResponseResult.success();
    }
    
    @ResponseBody
    @RequestMapping({"materialFileImport/front/importMaterialFile", "resources/front/importMaterialFile"})
    public ResponseResult<String> importMaterialFile(MultipartHttpServletRequest request) throws IOException {
        Map<String, MultipartFile> fileMap = request.getFileMap();
        
        if(MapUtils.isEmpty(fileMap)) {
            throw new CommonException("上传文件为空", "file_isNull");
        }
        
        String fileCode = request.getParameter("fileCode");
        Assert.isNotBlank(fileCode, "文件编码不能为空");
        // Each of the four required parameters is URL-decoded as UTF-8 after its blank check, so
        // clients may send them percent-encoded.
        fileCode = URLDecoder.decode(fileCode, "UTF-8");
    
        String fileType = request.getParameter("fileType");
        Assert.isNotBlank(fileType, "文件类型不能为空");
        fileType = URLDecoder.decode(fileType, "UTF-8");
    
        String fileName = request.getParameter("fileName");
        Assert.isNotBlank(fileName, "文件名称不能为空");
        fileName = URLDecoder.decode(fileName, "UTF-8");
    
        String fileSuffix = request.getParameter("fileSuffix");
        Assert.isNotBlank(fileSuffix, "文件后缀不能为空");
        fileSuffix = URLDecoder.decode(fileSuffix, "UTF-8");
    
        Set<String> fileKeySet = fileMap.keySet();
        // Only a single part is accepted, so the loop below just picks up that one entry.
        if(fileKeySet.size() > 1) {
            throw new CommonException("不接受多个文件上传", "file_upload_not_accepted");
        }
        MultipartFile file = null;
        Iterator<String> keyIterator = fileKeySet.iterator();
        while(keyIterator.hasNext()) {
            file = fileMap.get(keyIterator.next());
        }
    
        FileData fileUpload = new FileData();
        fileUpload.setProjectId("20180521121350-39be1c82d75a4fbf9");
        fileUpload.setCompanyId("20170623111117-7147d39a28ad40e8a");
        // The stored name joins the decoded name and suffix with a dot: "spec" and "PDF" give
        // "spec.PDF", while the suffix field holds "pdf".
        fileUpload.setFileName(fileName + "." + fileSuffix);
        fileUpload.setFileSuffix(fileSuffix.toLowerCase());
        fileUpload.setIsEncrypt("N");
        fileUpload.setSourceType("NPD");
    
        FileData result = FileManagerFactory.getFileManager().write(file, fileUpload);
        UploadFileForMaterialCmd cmd = new UploadFileForMaterialCmd(fileCode, result);
        invoker.invoke(cmd);
    
        MaterialFileExample materialFileExample = new MaterialFileExample();
        // After linking, enabled rows with this file code and a non-null material code are loaded,
        // and suppliers are notified only when there is at least one. A failed notification is
        // logged and does not fail the upload.
        materialFileExample.createCriteria().andFileCodeEqualTo(fileCode).andIsEnableEqualTo(Constant.YES_INT).andMaterialCodeIsNotNull();
        MaterialFileService materialFileService = SpringContextHolder.getOneBean(MaterialFileService.class);
        List<MaterialFile> materialFileList = materialFileService.queryAllObjByExample(materialFileExample);
        if(CollectionUtils.isNotEmpty(materialFileList)) {
            try {
                NotifySupCompanyByMaterialFileCmd companyCmd = new NotifySupCompanyByMaterialFileCmd(materialFileList);
                invoker.invoke(companyCmd);
            } catch (Exception e) {
                log.error(String.format("文档编码%s文档通知失败", fileCode), e);
            }
        }
        
        return ResponseResult.success(fileUpload.getId());
    }
    
    @ResponseBody
    @RequestMapping("materialFileImport/front/importMaterialCategory")
    public ResponseResult<String> importMaterialCategory(@RequestBody List<CateoryPurchaser> CateoryPurchaser) {
        // Only null is rejected; an empty list still goes on to ImportCategoryPurchaserCmd.
        Assert.isNotNull(CateoryPurchaser, "导入的数据不能为空");
        
        ImportCategoryPurchaserCmd cmd = new ImportCategoryPurchaserCmd(CateoryPurchaser);
        invoker.invoke(cmd);
        
        return ResponseResult.success();
    }
    
   
}
