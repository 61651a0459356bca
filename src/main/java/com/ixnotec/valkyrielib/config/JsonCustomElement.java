package com.ixnotec.valkyrielib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.ixnotec.vliblegacy.util.io.IJsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Individual element that can hold properties.
 * Example: Damage Element (Damage Value, Chance, Effect Bool)
 *
 */
public class JsonCustomElement implements IJsonSerializer<JsonCustomElement> {

	/*
	Properties Behave similar to Targetable Folder Elements
	세  +   Properties Folder
	세    세  
	세    세  세  File1: {"PropertyElem1", 47}
	세    세  세  File2: {"PropertyElem1", 40}
	세    세  세  File3: {"PropertyElem2", 2.9f}

	reads top down overriding old values
	*/
	
	protected static final Gson serializer = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(JsonCustomElement.class, new JsonCustomElement()).create();
	
	/**
	 * All elements share one lazily created registry.
	 */
	public static CustomPropertyRegistry getPropertyRegistry() {
		return CustomPropertyRegistry.getInstance();
	}
	
	/**
	 * Shared pretty-printing Gson with this class as its adapter. JsonNode uses it for both
	 * writing and reading elements.
	 */
	public static Gson getSerializer() {
		return serializer;
	}
	
	private List<IJsonProperty> properties;
	
	public JsonCustomElement() {
		// Properties start as an empty list, not null.
		this.properties = new ArrayList<>();
	}
	
	@Override
	public JsonElement serialize(JsonCustomElement src, Type typeOfSrc, JsonSerializationContext context) {
		
		return null;
	}

	@Override
	public JsonCustomElement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		
		return null;
	}
	
	public static class CustomPropertyRegistry{
		
		private static List<IJsonPropertyHandler> registry;
		
		private static CustomPropertyRegistry instance;
		
		/**
		 * Created on the first call; later calls return the same instance.
		 */
		public static CustomPropertyRegistry getInstance() {
			if(instance == null) {
				instance = new CustomPropertyRegistry();
			}
			return instance;
		}
		
		/**
		 * Private, so getInstance is the only way to get one.
		 */
		private CustomPropertyRegistry() {
			
		}
		
		public void addPropertyHandler(IJsonPropertyHandler handler) {
			
		}
		
		public boolean hasPropertyHandler() {
			// TODO
			return false;
		}
		
		public IJsonPropertyHandler getPropertyHandler(String propertyName) {
			// TODO
			return null;
		}
	}
}
