/*
 * Static facade over the single BBGame held in g__game, which must be set before any method here
 * runs. Most methods forward straight to it, with data paths passed through g_FixDataPath first.
 * Device size and display modes are cached in fields: g_ValidateDeviceWindow refreshes the size,
 * g_EnumDisplayModes the mode list, and g_DeviceWidth and g_DeviceHeight only read the cache.
 */
package com.valritor.sweets;

class bb_app {
    static BBGame g__game;
    static c_App g__app;
    static int g__updateRate;
    static c_GameDelegate g__delegate;
    static int g__devWidth;
    static int g__devHeight;
    static c_DisplayMode[] g__displayModes;
    static c_DisplayMode g__desktopMode;

    public static String g_LoadState() {
        return g__game.LoadState();
    }

    public static void g_EndApp() {
        bb_std_lang.error("");
    }

    public static void g_SetUpdateRate(int updateRate) {
        // Kept here as well so the current rate can be read without asking the game.
        g__updateRate = updateRate;
        g__game.SetUpdateRate(updateRate);
    }

    public static void g_SaveState(String state) {
        g__game.SaveState(state);
    }

    public static int g_Millisecs() {
        return g__game.Millisecs();
    }

    public static String g_LoadString(String path) {
        return g__game.LoadString(bb_data.g_FixDataPath(path));
    }

    public static void g_ValidateDeviceWindow(boolean notifyResize) {
        int width = g__game.GetDeviceWidth();
        int height = g__game.GetDeviceHeight();
        // Only a real change counts: a 1080x1920 screen turning into 1920x1080 updates both fields
        // and, if notifyResize is true, calls p_OnResize once; a repeat call with the same size
        // returns here.
        if (width == g__devWidth && height == g__devHeight) {
            return;
        }
        g__devWidth = width;
        g__devHeight = height;
        if (notifyResize) {
            g__app.p_OnResize();
        }
    }

    public static int g_DeviceWidth() {
        return g__devWidth;
    }

    public static int g_DeviceHeight() {
        return g__devHeight;
    }

    public static void g_EnumDisplayModes() {
        BBDisplayMode[] modes = g__game.GetDisplayModes();
        c_IntMap seenModes = new c_IntMap().m_IntMap_new();
        c_Stack uniqueModes = new c_Stack().m_Stack_new();
        for (int i = 0; i < bb_std_lang.length(modes); i++) {
            // width and height packed into one key to skip duplicate modes
            int key = (modes[i].width << 16) | modes[i].height;
            // For 1920x1080 the key is 1920*65536+1080 = 125830200; the packing assumes heights
            // below 65536.
            if (!seenModes.p_Contains3(key)) {
                c_DisplayMode mode = new c_DisplayMode().m_DisplayMode_new(modes[i].width, modes[i].height);
                seenModes.p_Insert(key, mode);
                uniqueModes.p_Push(mode);
            }
        }
        // Modes keep the order in which they first appeared.
        g__displayModes = uniqueModes.p_ToArray();
        BBDisplayMode desktopMode = g__game.GetDesktopMode();
        // Without a desktop mode from the game, the cached device size is used, so it reflects the
        // last g_ValidateDeviceWindow call.
        if (desktopMode != null) {
            g__desktopMode = new c_DisplayMode().m_DisplayMode_new(desktopMode.width, desktopMode.height);
        } else {
            g__desktopMode = new c_DisplayMode().m_DisplayMode_new(g_DeviceWidth(), g_DeviceHeight());
        }
    }

    public static void g_GetDate(int[] date) {
        g__game.GetDate(date);
    }

    public static int[] g_GetDate2() {
        // GetDate fills the seven slots of this fresh array.
        int[] date = new int[7];
        g_GetDate(date);
        return date;
    }

    public static void g_OpenUrl(String url) {
        g__game.OpenUrl(url);
    }
}
