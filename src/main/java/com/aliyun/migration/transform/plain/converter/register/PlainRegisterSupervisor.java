/*
 * Registers the plain converter with the plugin registry under the keyword "plain-converter",
 * using the static helper on the supervisor interface.
 */
package com.aliyun.migration.transform.plain.converter.register;

import com.aliyun.migration.transform.plain.converter.module.PlainConverter;
import com.aliyun.migration.workflow.migration.common.spi.BwmPluginRegisterSupervisor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 插件注册清单
 *
 */
public class PlainRegisterSupervisor implements BwmPluginRegisterSupervisor {
    private static final Logger log = LoggerFactory.getLogger(PlainRegisterSupervisor.class);

    @Override
    public String keyword() {
        return "plain-converter";
    }

    @Override
    public void register() {
        try {
            // Only the class name is passed, so no converter is created here.
            BwmPluginRegisterSupervisor.register(keyword(), PlainConverter.class.getName());
        } catch (Exception e) {
            // Failures are logged, not rethrown, so the caller cannot tell that registration
            // failed.
            log.error("failed to register:{} transform error:{}", keyword(), e);
        }
    }
}
