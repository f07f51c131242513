/*
 * Builds a PlainConverter from compact JSON, runs convertSelf and compares the result and the task
 * statistics as JSON. The cases check three things: the result is a new object with project and
 * workflow fields stamped onto workflows and nodes, a missing package or project is passed
 * through, and ServiceLoader registration works.
 */
package com.aliyun.migration.transform.plain.converter.module;

import static com.aliyun.migration.workflow.migration.common.utils.BwmJsonUtil.MAPPER;
import static org.junit.Assert.*;

import com.aliyun.migration.api.WorkflowProjectPackage;
import com.aliyun.migration.workflow.migration.common.spi.BwmPluginRegisterSupervisor;
import java.util.ServiceLoader;
import org.junit.Test;

public class PlainConverterTest {
    /**
     * Single quotes become double quotes so the test JSON needs no escaping, which means no value
     * may contain an apostrophe.
     */
    private static PlainConverter converterOf(String json) throws Exception {
        PlainConverter converter = new PlainConverter();
        converter.setWorkflowPackage(MAPPER.readValue(json.replace('\'', '"'), WorkflowProjectPackage.class));
        return converter;
    }

    /**
     * This reverses the quote swap so expected strings can be written with single quotes.
     */
    private static String json(Object value) throws Exception {
        return MAPPER.writeValueAsString(value).replace('"', '\'');
    }

    @Test
    public void stampsAndCountsEveryWorkflowAndNodeInACopy() throws Exception {
        String project = "'projectId':'p','projectName':'P'";
        String workflow = "'workflowId':'w1','workflowName':'W1'";
        // The project's name field reappears as projectName on each workflow and node, and w2 has
        // neither a name nor nodes.
        PlainConverter converter = converterOf("{'workflowProject':{'projectId':'p','name':'P'},'workflowList':[{"
                + workflow + ",'workflowNodes':[{'nodeId':'n1'},{'nodeId':'n2'}]},{'workflowId':'w2'}]}");
        WorkflowProjectPackage result = converter.convertSelf();

        assertNotSame(converter.getWorkflowPackage(), result);
        // w2 still gets the project fields, but its null name and null node list stay null.
        assertEquals("[{" + workflow + "," + project + ",'workflowNodes':[{'nodeId':'n1'," + project + "," + workflow
                + "},{'nodeId':'n2'," + project + "," + workflow + "}]},{'workflowId':'w2','workflowName':null,"
                + project + ",'workflowNodes':null}]", json(result.getWorkflowList()));
        // Each id appears once in both the total and success lists, and w2 counts even without
        // nodes.
        assertEquals("{'workflowTotalStatisticOp':['w1','w2'],'workflowSuccessStatisticOp':['w1','w2'],"
                + "'workflowNodeTotalStatisticOp':['n1','n2'],'workflowNodeSuccessStatisticOp':['n1','n2']}",
                json(converter.getTaskContext().getStatisticOp()));
    }

    @Test
    public void skipsMissingPackageAndProject() throws Exception {
        // With no package set, the converter returns null rather than throwing.
        assertNull(new PlainConverter().convertSelf());

        PlainConverter converter = converterOf("{'workflowList':[{'workflowNodes':[{}]}]}");
        // Without workflowProject, the output serializes the same as the input and nothing is
        // stamped or counted.
        assertEquals(json(converter.getWorkflowPackage()), json(converter.convertSelf()));
        assertTrue(converter.getTaskContext().getStatisticOp().getWorkflowTotalStatisticOp().isEmpty());
    }

    @Test
    public void isFoundAndRegisteredUnderItsKeyword() {
        ServiceLoader.load(BwmPluginRegisterSupervisor.class).forEach(BwmPluginRegisterSupervisor::register);
        assertEquals(PlainConverter.class.getName(), BwmPluginRegisterSupervisor.REGISTRY.get("plain-converter"));
    }
}
