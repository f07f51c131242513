/*
 * Takes the workflow package from the base converter and stores it in the task context. It then
 * stamps each workflow with the project's id and name, and each node with both project and
 * workflow identity. Each stamped workflow and node is counted in both total and success
 * statistics. The call returns a deep copy of the package; node content itself is not rewritten.
 */
package com.aliyun.migration.transform.plain.converter.module;

import com.aliyun.migration.api.WorkflowProjectPackage;
import com.aliyun.migration.teleport.common.element.meta.workflow.Workflow;
import com.aliyun.migration.teleport.common.element.meta.workflow.WorkflowNode;
import com.aliyun.migration.workflow.migration.common.DataworksMxConverter;
import com.aliyun.migration.workflow.migration.common.utils.BwmJsonUtil;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlainConverter extends DataworksMxConverter {
    private static final Logger log = LoggerFactory.getLogger(PlainConverter.class);

    @Override
    public WorkflowProjectPackage convertSelf() {
        WorkflowProjectPackage workflowProjectPackage = getWorkflowPackage();
        // A missing package ends the call with null before the task context is touched, so callers
        // must handle a null result.
        if (Objects.isNull(workflowProjectPackage)) {
            log.warn("not found flow package");
            return null;
        }

        // 设置信息在任务上下文中
        taskContext.setWorkflowProjectPackage(workflowProjectPackage);
        // Without a project, the package is still stored and copied, but no workflow or node is
        // stamped or counted.
        if (workflowProjectPackage.getWorkflowProject() != null) {
            String projectId = workflowProjectPackage.getWorkflowProject().getProjectId();
            String projectName = workflowProjectPackage.getWorkflowProject().getName();

            if (workflowProjectPackage.getWorkflowList() != null) {
                for (Workflow workflow : workflowProjectPackage.getWorkflowList()) {
                    // 设置全局相关
                    taskContext.getStatisticOp().getWorkflowTotalStatisticOp().incrementOne(workflow.getWorkflowId());
                    taskContext.getStatisticOp().getWorkflowSuccessStatisticOp().incrementOne(workflow.getWorkflowId());

                    String workflowId = workflow.getWorkflowId();
                    String workflowName = workflow.getWorkflowName();
                    // The project id or name may itself be null and is copied onto the workflow as
                    // is.
                    workflow.setProjectId(projectId);
                    workflow.setProjectName(projectName);

                    if (workflow.getWorkflowNodes() != null) {
                        for (WorkflowNode workflowNode : workflow.getWorkflowNodes()) {
                            // 设置全局相关
                            taskContext.getStatisticOp().getWorkflowNodeTotalStatisticOp().incrementOne(workflowNode.getNodeId());
                            taskContext.getStatisticOp().getWorkflowNodeSuccessStatisticOp().incrementOne(workflowNode.getNodeId());

                            workflowNode.setProjectId(projectId);
                            workflowNode.setProjectName(projectName);
                            workflowNode.setWorkflowId(workflowId);
                            workflowNode.setWorkflowName(workflowName);
                        }
                    }
                }
            }
        }

        // The caller gets a copy, not the instance set in the task context above.
        return BwmJsonUtil.deepCopy(workflowProjectPackage, WorkflowProjectPackage.class);
    }
}
