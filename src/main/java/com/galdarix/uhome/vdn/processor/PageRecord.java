/*
 * Holds one @Page class's name, url, parameter JSON and class name while AnnotationProcessor
 * gathers them; setters return this so calls chain.
 */
package com.galdarix.uhome.vdn.processor;

public class PageRecord {
    /**
     * Fields stay null until set; AnnotationProcessor sets all four for each page it meets.
     */
    private String url;
    private String name;
    private String className;
    private String parameterJson;

    public String getName() {
        return name;
    }

    public PageRecord setName(String name) {
        this.name = name;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public PageRecord setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getClassName() {
        return className;
    }

    public PageRecord setClassName(String className) {
        this.className = className;
        return this;
    }

    public String getParameterJson() {
        return parameterJson;
    }

    public PageRecord setParameterJson(String parameterJson) {
        this.parameterJson = parameterJson;
        return this;
    }

    @Override
    public String toString() {
        return "PageRecord :\n" +
                "           url = " + url + "\n" +
                "          name = " + name + "\n" +
                "     className = " + className + "\n" +
                " parameterJson = " + parameterJson;
    }
}
