package com.selbelor.base.utils.excel;

/**
 * One Excel column: its title, the (dotted) property path of the row it shows, whether an import
 * needs it, and the converters and checker of its cell text.
 */
public class TitleAndModelKey {

    private final String title;

    private final String modelKey;

    private final boolean required;

    private ObjToStrConverter<?> toStrConverter;

    private StrToObjConverter<?> toObjConverter;

    private IContentChecker contentChecker;

    public TitleAndModelKey(String title, String modelKey, boolean required) {
        this.title = title;
        this.modelKey = modelKey;
        this.required = required;
    }

    public String getTitle() {
        return title;
    }

    public String getModelKey() {
        return modelKey;
    }

    public boolean isRequired() {
        return required;
    }

    public ObjToStrConverter<?> getToStrConverter() {
        return toStrConverter;
    }

    public void setToStrConverter(ObjToStrConverter<?> toStrConverter) {
        this.toStrConverter = toStrConverter;
    }

    public StrToObjConverter<?> getToObjConverter() {
        return toObjConverter;
    }

    public void setToObjConverter(StrToObjConverter<?> toObjConverter) {
        this.toObjConverter = toObjConverter;
    }

    public IContentChecker getContentChecker() {
        return contentChecker;
    }

    public void setContentChecker(IContentChecker contentChecker) {
        this.contentChecker = contentChecker;
    }
}
