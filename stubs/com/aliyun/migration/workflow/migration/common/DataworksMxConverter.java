// Stand-in for the migration tool's converter base.
package com.aliyun.migration.workflow.migration.common;

import com.aliyun.migration.api.WorkflowProjectPackage;
import java.util.ArrayList;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

public abstract class DataworksMxConverter {
    @Getter
    protected final TaskContext taskContext = new TaskContext();
    @Getter
    @Setter
    private WorkflowProjectPackage workflowPackage;

    public abstract WorkflowProjectPackage convertSelf();

    @Data
    public static class TaskContext {
        private WorkflowProjectPackage workflowProjectPackage;
        private final StatisticOp statisticOp = new StatisticOp();
    }

    @Getter
    public static class StatisticOp {
        private final IdCounter workflowTotalStatisticOp = new IdCounter(), workflowSuccessStatisticOp = new IdCounter(),
                workflowNodeTotalStatisticOp = new IdCounter(), workflowNodeSuccessStatisticOp = new IdCounter();
    }

    public static class IdCounter extends ArrayList<String> {
        public void incrementOne(String id) {
            add(id);
        }
    }
}
