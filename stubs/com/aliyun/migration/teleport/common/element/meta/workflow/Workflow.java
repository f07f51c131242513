// Stand-in for the migration tool's workflow.
package com.aliyun.migration.teleport.common.element.meta.workflow;

import java.util.List;
import lombok.Data;

@Data
public class Workflow {
    private String workflowId;
    private String workflowName;
    private String projectId;
    private String projectName;
    private List<WorkflowNode> workflowNodes;
}
