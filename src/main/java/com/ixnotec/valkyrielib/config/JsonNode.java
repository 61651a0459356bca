/*
 * A named tree of nodes, each holding child nodes and JsonCustomElement entries, with its own Gson
 * adapter. Serializing writes the keys "name", "subnodes" and "elements". The two arrays are
 * written even when empty, and children go through the same static Gson, so the whole subtree is
 * written. Deserializing reverses this recursively and points each rebuilt child's masterNode at
 * its new parent.
 */
package com.ixnotec.valkyrielib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.ixnotec.vliblegacy.util.io.IJsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Node element
 * Used to create a tree structure of nodes and elements
 */
public class JsonNode implements IJsonSerializer<JsonNode> {

	
	/**
	 * The adapter instance comes from the private constructor; serialize and deserialize use the
	 * node passed in, not this instance.
	 */
	protected static final Gson serializer = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(JsonNode.class, new JsonNode()).create();
	
	protected String nodeName;
	
	/**
	 * Parent link; null marks a root.
	 */
	protected JsonNode masterNode;
	/**
	 * Neither list is set by any constructor, so nodes built in code hold null lists until filled;
	 * the has* checks guard against that.
	 */
	protected List<JsonNode> subNodes;
	protected List<JsonCustomElement> elements;
	
	// Used for the serializer instance
	private JsonNode() {
		// Adapter-only node with no name and no parent.
		this(null);
	}
	
	public JsonNode(String nodeName) {
		this(nodeName, null);
	}
	
	
	public JsonNode(String nodeName, JsonNode masterNode) {
		this.nodeName = nodeName;
		this.masterNode = masterNode;
	}
	
	public boolean hasMaster() {
		return this.masterNode != null;
	}
	
	/**
	 * Null and empty lists both count as no elements.
	 */
	public boolean hasElements() {
		if(this.elements != null) {
			return (this.elements.size() > 0);
		}else {
			return false;
		}
	}
	
	public boolean hasSubNodes() {
		if(this.subNodes != null) {
			return (this.subNodes.size() > 0);
		}else {
			return false;
		}
	}
	
	public String getName() {
		return this.nodeName;
	}
	
	@Override
	public JsonElement serialize(JsonNode node, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject jobj = new JsonObject();
		// A null name is written as JSON null, and deserialize maps that back to a null name.
		jobj.addProperty("name", node.nodeName);
		
		JsonArray subNodeArray = new JsonArray();
		if(node.hasSubNodes()) {
			for(JsonNode gn:node.subNodes) {
				subNodeArray.add(serializer.toJsonTree(gn));
			}
		}
		jobj.add("subnodes", subNodeArray);
		
		JsonArray elementArray = new JsonArray();
		if(node.hasElements()) {
			for(JsonCustomElement element:node.elements) {
				
				// Elements are written by JsonCustomElement's own Gson rather than this one.
				elementArray.add(JsonCustomElement.getSerializer().toJsonTree(element));
			}
		}
		jobj.add("elements", elementArray);
		
		return jobj;
	}

	@Override
	public JsonNode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		
		// Anything other than an object returns null (see end), and the loops below drop null
		// children.
		if(json.isJsonObject()) {
			JsonObject jobj = (JsonObject) json;
			
			List<JsonNode> tmpNodes = new ArrayList<JsonNode>();
			List<JsonCustomElement> tmpElements = new ArrayList<JsonCustomElement>();
			
			// A missing or non-array key leaves the list empty instead of failing.
			if(jobj.has("subnodes") && jobj.get("subnodes").isJsonArray()) {
				JsonArray jarr = (JsonArray) jobj.get("subnodes");
				Iterator<JsonElement> iter = jarr.iterator();
				
				while(iter.hasNext()) {
					
					JsonElement jele = iter.next();
					
					JsonNode jnode = serializer.fromJson(jele, JsonNode.class);
					if(jnode != null) {
						tmpNodes.add(jnode);
					}
				}
			}
			
			if(jobj.has("elements") && jobj.get("elements").isJsonArray()) {
				
				JsonArray jarr = (JsonArray) jobj.get("elements");
				Iterator<JsonElement> iter = jarr.iterator();
				
				while(iter.hasNext()) {
					
					JsonElement jele = iter.next();
					
					JsonCustomElement element = JsonCustomElement.getSerializer().fromJson(jele, JsonCustomElement.class);
					if(element != null) {
						tmpElements.add(element);
					}
				}
			}
			
			JsonElement name = jobj.get("name");
			JsonNode node = new JsonNode(name == null || name.isJsonNull() ? null : name.getAsString());
			// Children get their parent only after the new node exists; the node returned here has
			// no master of its own.
			tmpNodes.forEach(sub -> sub.masterNode = node);
			// Unlike constructed nodes, deserialized ones always have non-null, possibly empty
			// lists.
			node.subNodes = tmpNodes;
			node.elements = tmpElements;
			return node;
		}
		
		return null;
	}
	
}
