// Stand-in for the migration tool's plug-in registry and its start.
package com.aliyun.migration.workflow.migration.common.spi;

import static com.aliyun.migration.workflow.migration.common.utils.BwmJsonUtil.MAPPER;

import com.aliyun.migration.api.WorkflowProjectPackage;
import com.aliyun.migration.workflow.migration.common.DataworksMxConverter;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

public interface BwmPluginRegisterSupervisor {
    Map<String, String> REGISTRY = new HashMap<>();

    String keyword();

    void register();

    static void register(String keyword, String className) throws ClassNotFoundException {
        Class.forName(className);
        REGISTRY.put(keyword, className);
    }

    static void main(String[] args) throws Exception {
        ServiceLoader.load(BwmPluginRegisterSupervisor.class).forEach(BwmPluginRegisterSupervisor::register);
        DataworksMxConverter converter = (DataworksMxConverter) Class.forName(REGISTRY.get(args[0])).getConstructor().newInstance();
        converter.setWorkflowPackage(MAPPER.readValue(System.in, WorkflowProjectPackage.class));
        System.out.println(MAPPER.writeValueAsString(converter.convertSelf()));
        System.out.println(MAPPER.writeValueAsString(converter.getTaskContext().getStatisticOp()));
    }
}
