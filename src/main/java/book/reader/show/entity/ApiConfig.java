/*
 * Constants for the remote API: a base address plus two relative paths, one for fetching
 * configuration by key and one for the privacy policy.
 */
package book.reader.show.entity;

public class ApiConfig {
    //baseUrl
    public static final String baseUrl = "http://203.0.113.10/m/";
    /*
     * 获取配置信息
     * */
    public static final String queryConfigByKey = "api/queryConfigByKey";
    /*
     * 隐私协议
     * */
    public static final String getPolicy = "api/getPolicy";

}
