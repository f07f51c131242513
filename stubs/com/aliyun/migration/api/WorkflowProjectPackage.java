// Stand-in for the migration tool's workflow package.
package com.aliyun.migration.api;

import com.aliyun.migration.teleport.common.element.meta.workflow.Workflow;
import java.util.List;
import lombok.Data;

@Data
public class WorkflowProjectPackage {
    private WorkflowProject workflowProject;
    private List<Workflow> workflowList;

    @Data
    public static class WorkflowProject {
        private String projectId;
        private String name;
    }
}
