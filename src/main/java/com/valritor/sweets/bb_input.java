package com.valritor.sweets;

/**
 * The input module: every query forwards to g_device, the c_InputDevice that g_SetInputDevice
 * installs.
 */
class bb_input{
	static c_InputDevice g_device;
	public static int g_SetInputDevice(c_InputDevice t_dev){
		g_device=t_dev;
		return 0;
	}
	public static int g_KeyDown(int t_key){
		return g_device.p_KeyDown(t_key);
	}
	public static int g_KeyHit(int t_key){
		return g_device.p_KeyHit(t_key);
	}
	/**
	 * Button of joystick unit; joystick buttons are key codes from 256, 32 a unit.
	 */
	public static int g_JoyHit(int t_button,int t_unit){
		// Shift binds tighter than OR: unit 1, button 2 gives 256|32|2 = 290; units 0 to 3 stay
		// below the touch codes at 384.
		return g_device.p_KeyHit(256|t_unit<<5|t_button);
	}
	public static int g_TouchDown(int t_index){
		// Touch index i is key code 384+i.
		return g_device.p_KeyDown(384+t_index);
	}
	public static int g_TouchHit(int t_index){
		return g_device.p_KeyHit(384+t_index);
	}
	public static float g_TouchX(int t_index){
		return g_device.p_TouchX(t_index);
	}
	public static float g_TouchY(int t_index){
		return g_device.p_TouchY(t_index);
	}
}
