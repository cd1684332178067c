package com.valritor.sweets;

//an object that contains all keys in a map.
class MapKeys
{
	KeyMap map = null;

	public final MapKeys initMapKeys(KeyMap m)
	{
		map = m;
		return this;
	}
	
	public final KeyEnumerator objectEnumerator()
	{
		// enumeration starts from map.firstNode(); the map is read live, not copied.
		return new KeyEnumerator().initKeyEnumerator(map.firstNode());
	}

	public final MapKeys initMapKeys2()
	{
		return this;
	}
}//end class MapKeys
