/*
 * Plain data record for one resource package, carrying two sets of public fields for id, address
 * and flags; toString hands the whole object to a_2.a.
 */
package com.galdarix.uhome.uphybrid.plugin.cache.resource;

import java.util.List;

import name.ilab.http.a_2;

/**
 * 单个资源包信息
 */
public class ResourcePackage {

    /**
     * 资源包id
     */
    public String id;
    /**
     * 资源包url
     */
    public String url;
    /**
     * 资源包md5签名
     */
    public String md5;
    /**
     * 资源包版本号
     */
    public String version;
    /**
     * 资源包是否需要覆盖安装
     */
    public boolean force;
    /**
     * 资源包中包含的资源列表
     */
    public List<String> resources;

    // the names ResourcePackageManager reads
    public String name;
    public String downloadUrl;
    public boolean immediate;
    public List<String> homePageUrlList;

    @Override
    public String toString() {
        return a_2.a(this);
    }

}
