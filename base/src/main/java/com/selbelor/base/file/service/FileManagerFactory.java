package com.selbelor.base.file.service;

import com.selbelor.base.utils.SpringContextHolder;

/**
 * Static access to the file manager for code that is not a bean.
 */
public abstract class FileManagerFactory {

    public static FileManager getFileManager() {
        return SpringContextHolder.getOneBean(FileManager.class);
    }
}
