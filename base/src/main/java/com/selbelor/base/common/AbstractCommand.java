package com.selbelor.base.common;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.core.entity.user.User;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A unit of work run by an ICommandInvoker; R is what execute returns. The acting users and
 * companies travel with the command and are handed to nested commands by copyProperties.
 */
public abstract class AbstractCommand<R> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected transient Logger logger = LoggerFactory.getLogger(getClass());

    protected transient ICommandInvoker context;

    private User supUser;

    private User purUser;

    private Company supCompany;

    private Company purCompany;

    public abstract R execute(ICommandInvoker context);

    public void setContext(ICommandInvoker context) {
        this.context = context;
    }

    /** Takes over the acting users and companies of the command that starts this one. */
    public void copyProperties(AbstractCommand<?> from) {
        this.supUser = from.supUser;
        this.purUser = from.purUser;
        this.supCompany = from.supCompany;
        this.purCompany = from.purCompany;
    }

    public User getSupUser() {
        return supUser;
    }

    public void setSupUser(User supUser) {
        this.supUser = supUser;
    }

    public User getPurUser() {
        return purUser;
    }

    public void setPurUser(User purUser) {
        this.purUser = purUser;
    }

    public void setSupCompany(Company supCompany) {
        this.supCompany = supCompany;
    }

    public void setPurCompany(Company purCompany) {
        this.purCompany = purCompany;
    }
}
