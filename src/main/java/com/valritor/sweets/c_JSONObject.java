/*
 * JSON object node backed by a c_StringMap: the p_AddPrim helpers wrap Java values in item nodes,
 * the typed getters convert whatever item is stored, and p_ToJSONString walks the map from
 * p_FirstNode through p_NextNode.
 */
package com.valritor.sweets;

/**
 * A JSON object: items by key, written out in key order. The typed getters return the default
 * when the key is absent.
 */
class c_JSONObject extends c_JSONDataItem{
	c_StringMap m_values;
	c_JSONObject(){
		m_values=null;
	}
	public final c_JSONObject m_JSONObject_new(){
		super.m_JSONDataItem_new();
		this.m_dataType=1;
		this.m_values=new c_StringMap().m_StringMap_new();
		return this;
	}
	/**
	 * Stores the item under the key, replacing any item already there.
	 */
	public final void p_AddItem(String t_name,c_JSONDataItem t_dataItem){
		m_values.p_Set(t_name,t_dataItem);
	}
	public final void p_AddPrim(String t_name,boolean t_value){
		p_AddItem(t_name,new c_JSONBool().m_JSONBool_new(t_value));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		p_AddItem(t_name,new c_JSONInteger().m_JSONInteger_new(t_value));
	}
	public final void p_AddPrim3(String t_name,float t_value){
		p_AddItem(t_name,new c_JSONFloat().m_JSONFloat_new(t_value));
	}
	public final void p_AddPrim4(String t_name,String t_value){
		p_AddItem(t_name,new c_JSONString().m_JSONString_new(t_value));
	}
	public final void p_RemoveItem(String t_name){
		m_values.p_Remove(t_name);
	}
	/**
	 * The item under the key, or null.
	 */
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	/**
	 * A present item of another kind is converted rather than defaulted: a number gives its JSON
	 * text, a string its raw value.
	 */
	public final String p_GetItem2(String t_name,String t_defaultValue){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item!=null){
			return t_item.p_ToString();
		}
		return t_defaultValue;
	}
	/**
	 * A string or bool item under the key gives 0 from the base p_ToInt, not the default, and a
	 * float is truncated.
	 */
	public final int p_GetItem3(String t_name,int t_defaultValue){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item!=null){
			return t_item.p_ToInt();
		}
		return t_defaultValue;
	}
	public final float p_GetItem4(String t_name,float t_defaultValue){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item!=null){
			return t_item.p_ToFloat();
		}
		return t_defaultValue;
	}
	/**
	 * Only a bool item can give true; any other present item gives false whatever the default.
	 */
	public final boolean p_GetItem5(String t_name,boolean t_defaultValue){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item!=null){
			return t_item.p_ToBool();
		}
		return t_defaultValue;
	}
	/**
	 * Compact by default; with c_JSONData.m_humanReadable each item goes on its own line, indented
	 * by m_tabCount tabs.
	 */
	@Override
	public String p_ToJSONString(){
		StringBuilder t_out=new StringBuilder();
		t_out.append("{");
		// The depth rises before the items are written, so each item and any nested value indents
		// one tab deeper than the braces.
		c_JSONData.m_tabCount+=1;
		c_Node t_node=m_values.p_FirstNode();
		boolean t_first=true;
		while(t_node!=null){
			if(!t_first){
				t_out.append(",");
			}
			t_first=false;
			if(c_JSONData.m_humanReadable){
				t_out.append("\n").append(c_JSONData.m_Tabs(c_JSONData.m_tabCount));
			}
			// Keys are escaped the same way as string values, so a quote or control character in a
			// key still gives valid text.
			t_out.append("\"").append(c_JSONData.m_EscapeJSON(t_node.p_Key())).append("\":");
			if(c_JSONData.m_humanReadable){
				t_out.append(" ");
			}
			t_out.append(t_node.p_Value().p_ToJSONString());
			t_node=t_node.p_NextNode();
		}
		c_JSONData.m_tabCount-=1;
		// An empty object writes {} with no line break inside.
		if(c_JSONData.m_humanReadable && !t_first){
			t_out.append("\n").append(c_JSONData.m_Tabs(c_JSONData.m_tabCount));
		}
		t_out.append("}");
		return t_out.toString();
	}
}
