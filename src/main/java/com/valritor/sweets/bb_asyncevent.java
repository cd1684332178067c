/*
 * Registry of async event sources polled one after another by g_UpdateAsyncEvents. g__current
 * marks the source being polled, which blocks nested polling and lets a source remove itself
 * mid-loop without the next one being skipped.
 */
package com.valritor.sweets;

class bb_asyncevent {
    static c_Stack2 g__sources;
    static c_IAsyncEventSource g__current;

    public static int g_UpdateAsyncEvents() {
        // A call made while a source is being polled returns at once.
        if (g__current != null) {
            return 0;
        }
        for (int i = 0; i < g__sources.p_Length2(); ) {
            g__current = g__sources.p_Get2(i);
            g__current.p_UpdateAsyncEvents();
            // a source that removed itself keeps the index, the next one has moved into its slot
            if (g__current != null) {
                i++;
            }
        }
        // Reset so the next call is not mistaken for a nested one.
        g__current = null;
        return 0;
    }

    public static void g_AddAsyncEventSource(c_IAsyncEventSource source) {
        // Adding a source that is already registered is an error.
        if (g__sources.p_Contains5(source)) {
            bb_std_lang.error("Async event source is already active");
        }
        g__sources.p_Push4(source);
    }

    public static void g_RemoveAsyncEventSource(c_IAsyncEventSource source) {
        if (source == g__current) {
            // Clearing g__current tells the polling loop not to advance its index.
            g__current = null;
        }
        g__sources.p_RemoveEach(source);
    }
}
