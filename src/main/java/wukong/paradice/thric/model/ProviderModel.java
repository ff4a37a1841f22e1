package wukong.paradice.thric.model;

import java.util.Map;

/**
 * The filing API's answer, parsed by Gson. Code 200 means the query ran; data is null when the
 * number is not on file.
 */
public class ProviderModel {
    private int code;
    private Map<String, String> data;

    public int getCode() {
        return code;
    }

    public Map<String, String> getData() {
        return data;
    }
}
