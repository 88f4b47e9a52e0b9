/*
 * MyBatis mapper for users; the method ending in ByPage is paged by the page interceptor when its
 * example carries a PageView.
 */
package com.selbelor.base.core.dao;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.entity.user.UserExample;

import java.util.List;

public interface UserMapper {

    User selectByPrimaryKey(String id);

    List<User> selectByExample(UserExample example);

    List<User> selectByExampleByPage(UserExample example);

    int insertSelective(User record);

    int updateByPrimaryKeySelective(User record);
}
