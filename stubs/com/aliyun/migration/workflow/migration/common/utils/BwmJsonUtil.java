// Stand-in for the migration tool's JSON helper, handed on to Jackson.
package com.aliyun.migration.workflow.migration.common.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

public class BwmJsonUtil {
    public static final ObjectMapper MAPPER = new ObjectMapper();

    public static <T> T deepCopy(T value, Class<T> type) {
        return MAPPER.convertValue(value, type);
    }
}
