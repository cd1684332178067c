/*
 * Read-only accessors for the price, ownership flag and identifier fields that it inherits from
 * BBProduct.
 */
package com.valritor.sweets;

class c_Product extends BBProduct{
	public final String p_Price(){
		return this.price;
	}
	public final boolean p_isOwned(){
		return this.owned;
	}
	public final String p_Identifier(){
		return this.identifier;
	}
	public final c_Product m_Product_new(){
		return this;
	}
}
