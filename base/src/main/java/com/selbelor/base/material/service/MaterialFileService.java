package com.selbelor.base.material.service;

import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.base.material.entity.MaterialFileExample;

import java.util.List;

public interface MaterialFileService {

    List<MaterialFile> queryAllObjByExample(MaterialFileExample example);

    /** Sets the non-null fields of the file on every row the example matches. */
    void modifyByExample(MaterialFile materialFile, MaterialFileExample example);
}
