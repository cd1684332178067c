package com.valritor.sweets;

/**
 * Stand-in for the native store's product record (Monkey X's BBProduct in the Android billing
 * bridge): the fields c_MonkeyStore and c_Product read and set.
 */
class BBProduct{
	String identifier="";
	// The store's formatted price; empty while no store has priced the product.
	String price="";
	// 1 = consumable, 2 = non-consumable.
	int type=0;
	// Set by the store when it knows the product.
	boolean valid=false;
	boolean owned=false;
	// A purchase left unfinished by an earlier run.
	boolean interrupted=false;
}
