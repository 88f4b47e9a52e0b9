/*
 * Stores file content on local disk under a configured folder and records each file as a FileData
 * row. Every storing method goes through prepare, which assigns a new id, a creation time and an
 * absolute path and creates the parent folders. Only after that does the method insert the row, so
 * a failure while creating or copying the file leaves no row behind.
 */
package com.selbelor.base.file.service;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.file.dao.FileDataMapper;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.utils.uuid.UUIDGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Keeps file contents in the local folder of the setting file.store.path and one FileData row per
 * file. Each method gives the passed record its id and path, stores it and returns it.
 */
@Component
public class FileManager {

    @Value("${file.store.path}")
    private String storePath;

    @Resource
    private FileDataMapper fileDataMapper;

    /** Registers the record with an empty file, which the caller then writes through toFile(). */
    public void createEmptyFile(FileData fileData) {
        // Any IOException from prepare or from creating the file is rethrown unchecked as
        // CommonException.
        try {
            File file = prepare(fileData);
            file.createNewFile();
        } catch (IOException e) {
            throw new CommonException(e);
        }
        fileDataMapper.insertSelective(fileData);
    }

    public FileData write(File source, FileData fileData) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            // The stream is opened and closed here; the InputStream overload does the copy.
            return write(in, fileData);
        }
    }

    public FileData write(MultipartFile source, FileData fileData) throws IOException {
        try (InputStream in = source.getInputStream()) {
            return write(in, fileData);
        }
    }

    public FileData write(InputStream source, FileData fileData) throws IOException {
        FileUtils.copyInputStreamToFile(source, prepare(fileData));
        fileDataMapper.insertSelective(fileData);
        return fileData;
    }

    public FileData queryFileById(String id) {
        return fileDataMapper.selectByPrimaryKey(id);
    }

    private File prepare(FileData fileData) throws IOException {
        fileData.setId(UUIDGenerator.generateUUID());
        fileData.setCreateTime(new Date());
        // With id abc and suffix pdf the stored name is abc.pdf; a blank suffix leaves just abc,
        // and fileName plays no part in the path.
        String name = StringUtils.isBlank(fileData.getFileSuffix()) ? fileData.getId()
                : fileData.getId() + "." + fileData.getFileSuffix();
        // getAbsoluteFile resolves a relative store folder now, so the saved filePath does not
        // depend on the working directory when it is read later.
        File file = new File(storePath, name).getAbsoluteFile();
        FileUtils.forceMkdirParent(file);
        fileData.setFilePath(file.getPath());
        return file;
    }
}
