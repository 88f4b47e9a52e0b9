/*
 * Answers project lookups by passing the id straight to the ProjectMapper primary-key select, with
 * no checks or caching. It is registered under the bean name defaultProjectService.
 */
package com.selbelor.base.core.service.project.impl;

import com.selbelor.base.core.dao.ProjectMapper;
import com.selbelor.base.core.entity.project.Project;
import com.selbelor.base.core.service.project.ProjectService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultProjectService")
public class ProjectServiceImpl implements ProjectService {

    @Resource
    protected ProjectMapper projectMapper;

    @Override
    public Project queryObjById(String id) {
        return projectMapper.selectByPrimaryKey(id);
    }
}
