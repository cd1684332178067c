/*
 * JSON array node (type 2): items are kept in a c_List in insertion order, searched by numeric
 * value in p_Contains3, and written out using the shared c_JSONData formatting state.
 */
package com.valritor.sweets;

/**
 * A JSON array: items in order.
 */
class c_JSONArray extends c_JSONDataItem{
	c_List m_values;
	c_JSONArray(){
		m_values=null;
	}
	public final c_JSONArray m_JSONArray_new(){
		super.m_JSONDataItem_new();
		this.m_dataType=2;
		this.m_values=new c_List().m_List_new();
		return this;
	}
	public final void p_AddItem2(c_JSONDataItem t_dataItem){
		m_values.addLast(t_dataItem);
	}
	public final void p_AddPrim6(int t_value){
		p_AddItem2(new c_JSONInteger().m_JSONInteger_new(t_value));
	}
	/**
	 * Whether a number item equal to t_value is in the array.
	 */
	public final boolean p_Contains3(int t_value){
		c_Enumerator t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_item=t_.p_NextObject();
			// Integers and floats both compare through p_ToFloat, so 3 matches a float item 3.0;
			// strings, bools and nested items never match.
			if((t_item.m_dataType==4 || t_item.m_dataType==3) && t_item.p_ToFloat()==(float)t_value){
				return true;
			}
		}
		return false;
	}
	@Override
	public String p_ToJSONString(){
		StringBuilder t_out=new StringBuilder();
		t_out.append("[");
		// The shared tab depth rises for the items and falls before the closing bracket, so nested
		// arrays and objects indent one level deeper.
		c_JSONData.m_tabCount+=1;
		boolean t_first=true;
		c_Enumerator t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			if(!t_first){
				t_out.append(",");
			}
			t_first=false;
			if(c_JSONData.m_humanReadable){
				t_out.append("\n").append(c_JSONData.m_Tabs(c_JSONData.m_tabCount));
			}
			t_out.append(t_.p_NextObject().p_ToJSONString());
		}
		c_JSONData.m_tabCount-=1;
		// An empty array gets no line break, giving [] rather than a bracket on its own line.
		if(c_JSONData.m_humanReadable && !t_first){
			t_out.append("\n").append(c_JSONData.m_Tabs(c_JSONData.m_tabCount));
		}
		t_out.append("]");
		return t_out.toString();
	}
}
