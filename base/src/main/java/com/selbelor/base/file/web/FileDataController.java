/*
 * Download endpoint at file/front/download/{id}. It loads the record, rejects unknown files,
 * expired files and files missing on disk with CommonException, and streams the content as an
 * attachment under its stored display name.
 */
package com.selbelor.base.file.web;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.file.service.FileManager;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Serves a stored file (an export or print the program made, or an uploaded file) by its id.
 */
@Controller
@RequestMapping("file")
public class FileDataController {

    @Resource
    private FileManager fileManager;

    @RequestMapping("front/download/{id}")
    public void download(@PathVariable("id") String id, HttpServletResponse response) throws IOException {
        FileData fileData = fileManager.queryFileById(id);
        if (fileData == null) {
            throw new CommonException("文件不存在");
        }
        // A null expiry never expires; otherwise, the file is refused once the expiry lies before
        // now.
        if (fileData.getExpiryDay() != null && fileData.getExpiryDay().before(new Date())) {
            throw new CommonException("文件已过期");
        }
        File file = fileData.toFile();
        if (!file.isFile()) {
            throw new CommonException("文件不存在");
        }
        // URLEncoder turns spaces into plus signs, so these are replaced by %20: a b.pdf becomes
        // a%20b.pdf.
        String name = URLEncoder.encode(fileData.getFileName(), "UTF-8").replace("+", "%20");
        response.setContentType("application/octet-stream");
        // The encoded name goes into both filename and the UTF-8 filename* form, so clients that
        // read either one get the full name.
        response.setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"; filename*=UTF-8''" + name);
        response.setContentLengthLong(file.length());
        FileUtils.copyFile(file, response.getOutputStream());
    }
}
