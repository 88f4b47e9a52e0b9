/*
 * Looks up roles by example; RoleServiceImpl answers through RoleMapper.
 */
package com.selbelor.base.auth.service;

import com.selbelor.base.auth.entity.Role;
import com.selbelor.base.auth.entity.RoleExample;

import java.util.List;

public interface RoleService {

    List<Role> queryAllObjByExample(RoleExample example);
}
