/*
 * Implements RoleService by passing each example unchanged to RoleMapper and returning its list as
 * is, with no caching or filtering of its own.
 */
package com.selbelor.base.auth.service.impl;

import com.selbelor.base.auth.dao.RoleMapper;
import com.selbelor.base.auth.entity.Role;
import com.selbelor.base.auth.entity.RoleExample;
import com.selbelor.base.auth.service.RoleService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultRoleService")
public class RoleServiceImpl implements RoleService {

    @Resource
    protected RoleMapper roleMapper;

    @Override
    public List<Role> queryAllObjByExample(RoleExample example) {
        return roleMapper.selectByExample(example);
    }
}
