package com.selbelor.base.auth.web;

import com.selbelor.base.auth.entity.User;
import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.core.service.user.UserService;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Sign-in stand-in (sign-in is not rebuilt): the request names its user by id in the header
 * X-User-Id, and that user is the login user for the request. Without the header, or with an
 * unknown id, the request has no login user.
 */
@Component
public class LoginUserFilter extends OncePerRequestFilter {

    public static final String USER_HEADER = "X-User-Id";

    @Resource
    protected UserService userService;

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String userId = request.getHeader(USER_HEADER);
        com.selbelor.base.core.entity.user.User user = StringUtils.isBlank(userId) ? null : userService.queryObjById(userId);
        User loginUser = null;
        if (user != null) {
            loginUser = new User();
            BeanUtils.copyProperties(user, loginUser);
        }
        SpringSecurityUtils.setLoginUser(loginUser);
        try {
            chain.doFilter(request, response);
        } finally {
            SpringSecurityUtils.setLoginUser(null);
        }
    }
}
