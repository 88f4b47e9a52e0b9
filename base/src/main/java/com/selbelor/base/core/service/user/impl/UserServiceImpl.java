/*
 * Implements the user service over UserMapper. Inserts get a generated UUID key when none is
 * given, updates go by key, and reads go by key or by example. The two finders each build a
 * UserExample with one equality criterion and take the first row. If login names or work numbers
 * are duplicated, the result is whichever row the mapper returns first.
 */
package com.selbelor.base.core.service.user.impl;

import com.selbelor.base.core.dao.UserMapper;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.entity.user.UserExample;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("defaultUserService")
public class UserServiceImpl implements UserService {

    @Resource
    protected UserMapper userMapper;

    @Override
    public void addObj(User user) {
        // A null, empty or whitespace id is replaced, while a caller-chosen id is kept. Either way
        // the final id can be read from the passed object after the call.
        if (StringUtils.isBlank(user.getId())) {
            user.setId(UUIDGenerator.generateUUID());
        }
        userMapper.insertSelective(user);
    }

    @Override
    public void modifyObj(User user) {
        // A blank id throws CommonException before any update is attempted, because the update is
        // keyed by id.
        Assert.isNotBlank(user.getId(), "id 为空，无法修改");
        userMapper.updateByPrimaryKeySelective(user);
    }

    @Override
    public User queryObjById(String id) {
        return userMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<User> queryAllObjByExample(UserExample example) {
        return userMapper.selectByExample(example);
    }

    @Override
    public User findByUserLoginName(String loginName) {
        UserExample example = new UserExample();
        example.createCriteria().andLoginNameEqualTo(loginName);
        List<User> users = userMapper.selectByExample(example);
        return users.isEmpty() ? null : users.get(0);
    }

    @Override
    public boolean findUserIsExist(User user) {
        // A blank work number returns false without querying. On a match, the found row's id is
        // written into the caller's user object.
        if (StringUtils.isBlank(user.getWorkNum())) {
            return false;
        }
        UserExample example = new UserExample();
        example.createCriteria().andWorkNumEqualTo(user.getWorkNum());
        List<User> users = userMapper.selectByExample(example);
        if (users.isEmpty()) {
            return false;
        }
        user.setId(users.get(0).getId());
        return true;
    }
}
