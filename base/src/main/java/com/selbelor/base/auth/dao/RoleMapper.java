/*
 * Declares the one query that reads Role rows matching a RoleExample.
 */
package com.selbelor.base.auth.dao;

import com.selbelor.base.auth.entity.Role;
import com.selbelor.base.auth.entity.RoleExample;

import java.util.List;

public interface RoleMapper {

    List<Role> selectByExample(RoleExample example);
}
