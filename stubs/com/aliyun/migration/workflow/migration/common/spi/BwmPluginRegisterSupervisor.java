// Stand-in for the migration tool's plug-in registry.
package com.aliyun.migration.workflow.migration.common.spi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface BwmPluginRegisterSupervisor {
    Map<String, String> REGISTRY = new ConcurrentHashMap<>();

    String keyword();

    void register();

    static void register(String keyword, String className) throws ClassNotFoundException {
        Class.forName(className);
        REGISTRY.put(keyword, className);
    }
}
