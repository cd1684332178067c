/*
 * Static scene-management state shared across the game. g_replaceScene pauses the activity,
 * optionally destroys the current scene, installs the new one and optionally calls its onCreate,
 * then resumes the activity. g_uiLanguageCode turns g_uiLanguageId into a code from the short or
 * long table.
 */
package com.valritor.sweets;

class bb_director {
    static c_Scene g_activeScene;
    static c_MainActivity g_activity;
    static boolean g_invalidated;
    static boolean g_onlyDrawInvalidated;
    static int g_PAUSED_FPS;
    static int g_NORMAL_FPS;
    static c_ArrayList g_sceneStack;
    static float g_scrollThreshold;
    static c_SharedPreferences g_sharedPreferences;
    static c_ImagePool g_imagePool;
    static c_SoundManager g_soundManager;
    static String[] g_langCodesLong;
    static String[] g_langCodesShort;
    static int g_uiLanguageId;

    public static void g_replaceScene(c_Scene scene, boolean create, boolean destroyCurrent) {
        c_MainActivity activity = g_activity;
        if (activity != null) {
            activity.p_pause(false);
        }
        // With destroyCurrent false the old scene gets no onDestroy call.
        if (destroyCurrent && g_activeScene != null) {
            g_activeScene.p_onDestroy();
        }
        g_activeScene = scene;
        if (create) {
            scene.p_onCreate();
        }
        // Re-read after the swap, so resume goes to whatever g_activity holds now, which may
        // differ from the activity paused above.
        c_MainActivity currentActivity = g_activity;
        if (currentActivity != null) {
            currentActivity.p_resume(false);
        }
    }

    public static String g_uiLanguageCode(boolean shortCode) {
        String[] codes = bb_std_lang.emptyStringArray;
        if (shortCode) {
            codes = g_langCodesShort;
        } else {
            codes = g_langCodesLong;
        }
        // With three codes, ids 0 to 2 return a code, while -1 or 3 returns an empty string.
        return (g_uiLanguageId < 0 || g_uiLanguageId >= bb_std_lang.length(codes)) ? "" : codes[g_uiLanguageId];
    }
}
