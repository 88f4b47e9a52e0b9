/*
 * Fixes the project id as a constant and loads that project on every call. It fetches the
 * ProjectService bean from the Spring context rather than by injection, so static code can use it,
 * and nothing is cached between calls.
 */
package com.selbelor.base.core.utils.project;

import com.selbelor.base.core.entity.project.Project;
import com.selbelor.base.core.service.project.ProjectService;
import com.selbelor.base.utils.SpringContextHolder;

/**
 * The program serves one project, the seeded row with this id.
 */
public abstract class ProjectUtils {

    public static final String PROJECT_ID = "20180521121350-39be1c82d75a4fbf9";

    public static String getProjectId() {
        return PROJECT_ID;
    }

    public static Project getProject() {
        return SpringContextHolder.getOneBean(ProjectService.class).queryObjById(PROJECT_ID);
    }
}
