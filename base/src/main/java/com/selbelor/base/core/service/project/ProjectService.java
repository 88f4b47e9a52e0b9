/*
 * Looks up a single project by its key; ProjectUtils.getProject uses it.
 */
package com.selbelor.base.core.service.project;

import com.selbelor.base.core.entity.project.Project;

public interface ProjectService {

    Project queryObjById(String id);
}
