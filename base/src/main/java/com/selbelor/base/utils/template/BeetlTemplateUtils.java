/*
 * Renders classpath templates through one lazily built Beetl GroupTemplate that all calls share.
 * renderFromFile looks up the named template under templates/, binds the params map as its
 * variables and returns the rendered text.
 */
package com.selbelor.base.utils.template;

import java.io.IOException;
import java.util.Map;

import org.beetl.core.Configuration;
import org.beetl.core.GroupTemplate;
import org.beetl.core.ReThrowConsoleErrorHandler;
import org.beetl.core.Template;
import org.beetl.core.resource.ClasspathResourceLoader;

/**
 * Renders the Beetl templates in the classpath folder templates/.
 */
public abstract class BeetlTemplateUtils {

    private static GroupTemplate groupTemplate;

    /**
     * synchronized, so concurrent first calls build only one GroupTemplate; later calls still take
     * the lock but only read the field.
     */
    private static synchronized GroupTemplate groupTemplate() throws IOException {
        if (groupTemplate == null) {
            groupTemplate = new GroupTemplate(new ClasspathResourceLoader("templates/"), Configuration.defaultConfiguration());
            // This handler rethrows template errors, so a render fails instead of returning
            // partial output.
            groupTemplate.setErrorHandler(new ReThrowConsoleErrorHandler());
        }
        return groupTemplate;
    }

    public static String renderFromFile(String name, Map<String, Object> params) throws IOException {
        Template template = groupTemplate().getTemplate(name);
        template.binding(params);
        return template.render();
    }
}
