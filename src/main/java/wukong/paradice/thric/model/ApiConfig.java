/*
 * Base address and relative paths of the policy and config endpoints.
 */
package wukong.paradice.thric.model;

public class ApiConfig {
    public static final String baseUrl = "http://api.example/m/";
    public static final String getPolicyInfo = "api/getPolicyInfo";
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
