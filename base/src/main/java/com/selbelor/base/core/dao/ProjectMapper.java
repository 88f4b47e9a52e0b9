/*
 * MyBatis mapper that reads one project by its primary key.
 */
package com.selbelor.base.core.dao;

import com.selbelor.base.core.entity.project.Project;

public interface ProjectMapper {

    Project selectByPrimaryKey(String id);
}
