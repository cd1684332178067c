/*
 * A JSON object backed by the app's saved state string. m_init parses any saved state into a new
 * instance, and p_commit writes the whole object back, optionally bumping an integer "ver" counter
 * first.
 */
package com.valritor.sweets;

	class c_SharedPreferences extends c_JSONObject
	{
		public final c_SharedPreferences m_SharedPreferences_new()
		{
			super.m_JSONObject_new();
			return this;
		}
		public static c_SharedPreferences m_init()
		{
			String json = bb_app.g_LoadState();
			c_SharedPreferences instance = new c_SharedPreferences().m_SharedPreferences_new();			
			// Empty saved state leaves an empty object; otherwise the parsed root, which must be a
			// JSON object, supplies the values.
			if(json.length() > 0)
			{
				instance.m_values = bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(json)).m_values;
			}
			return instance;
		}
		//-----------------------------------------------------------------------------------------------------------------------
		public final void p_commit(boolean useVersioning)
		{
			if(useVersioning)
			{
				// A missing counter reads as 0, so the first versioned commit stores 1.
				int ver = p_GetItem3("ver", 0);
				p_AddPrim2("ver", ver + 1);
			}
			bb_app.g_SaveState(p_ToJSONString());
		}
		//-----------------------------------------------------------------------------------------------------------------------
}
