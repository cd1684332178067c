package com.valritor.sweets;

//a live view of the keys in a map.
class MapKeys
{
	c_Map6 map = null;

	public final MapKeys initMapKeys(c_Map6 m)
	{
		map = m;
		return this;
	}
	
	public final c_KeyEnumerator p_ObjectEnumerator()
	{
		// enumeration starts from map.firstNode(); the map is read live, not copied.
		return new c_KeyEnumerator().m_KeyEnumerator_new(map.p_FirstNode());
	}

	public final MapKeys initMapKeys2()
	{
		return this;
	}
}//end class MapKeys
