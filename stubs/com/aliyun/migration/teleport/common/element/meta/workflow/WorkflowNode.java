// Stand-in for the migration tool's workflow node.
package com.aliyun.migration.teleport.common.element.meta.workflow;

import lombok.Data;

@Data
public class WorkflowNode {
    private String nodeId;
    private String projectId;
    private String projectName;
    private String workflowId;
    private String workflowName;
}
