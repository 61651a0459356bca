/*
 * Builds a three-level tree of JsonNode objects, writes it with the shared serializer and reads it
 * back. It then checks the names, the child counts, the parent link and that serializing again
 * gives the same text.
 */
package com.ixnotec.valkyrielib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class JsonNodeTest {

	@Test
	void aTreeOfNodesSurvivesTheJsonRoundTrip() {
		JsonNode root = new JsonNode("root");
		JsonNode branch = new JsonNode("branch", root);
		JsonNode leaf = new JsonNode("leaf", branch);
		root.subNodes = new ArrayList<>(List.of(branch, new JsonNode("empty", root)));
		branch.subNodes = new ArrayList<>(List.of(leaf));

		String json = JsonNode.serializer.toJson(root);
		JsonNode read = JsonNode.serializer.fromJson(json, JsonNode.class);

		assertEquals(2, read.subNodes.size());
		JsonNode readBranch = read.subNodes.get(0);
		assertEquals("root", read.getName());
		assertEquals("leaf", readBranch.subNodes.get(0).getName());
		// The parent link is rebuilt on reading: the read branch points to the very root object
		// that was read.
		assertSame(read, readBranch.masterNode);
		assertEquals(1, readBranch.subNodes.size());
		assertFalse(readBranch.subNodes.get(0).hasSubNodes());
		assertFalse(read.subNodes.get(1).hasSubNodes());
		assertFalse(read.hasElements());
		assertTrue(json.contains("\"subnodes\""));
		// Equal output on the second write shows the read tree keeps everything the writer emits.
		assertEquals(json, JsonNode.serializer.toJson(read));
	}
}
