/*
 * Answers user-role lookups through UserRoleMapper. queryAllObjByExample passes the caller's
 * example straight through, while queryUserIdsForRoleId builds its own roleId condition and keeps
 * only each row's userId.
 */
package com.selbelor.base.auth.service.impl;

import com.selbelor.base.auth.dao.UserRoleMapper;
import com.selbelor.base.auth.entity.UserRole;
import com.selbelor.base.auth.entity.UserRoleExample;
import com.selbelor.base.auth.service.UserRoleService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultUserRoleService")
public class UserRoleServiceImpl implements UserRoleService {

    @Resource
    protected UserRoleMapper userRoleMapper;

    @Override
    public List<UserRole> queryAllObjByExample(UserRoleExample example) {
        return userRoleMapper.selectByExample(example);
    }

    @Override
    public List<String> queryUserIdsForRoleId(String roleId) {
        UserRoleExample example = new UserRoleExample();
        example.createCriteria().andRoleIdEqualTo(roleId);
        // Gives one id per matching row with duplicates kept, so a user linked to the role twice
        // appears twice.
        return userRoleMapper.selectByExample(example).stream().map(UserRole::getUserId).collect(Collectors.toList());
    }
}
