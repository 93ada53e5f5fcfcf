/*
 * Holds constant endpoint paths that are meant to be joined to baseUrl, which ends with a slash
 * while the paths start without one.
 */
package com.galrozo.com.invitation.entity;

/**
 * 接口配置类
 */
public class ApiConfig {
    public static  final  String baseUrl = "http://api.example/m/";
    public static  final  String getPolicyInfo = "api/getPolicyInfo";
    public static  final  String queryConfigByKey = "api/queryConfigByKey";
}
